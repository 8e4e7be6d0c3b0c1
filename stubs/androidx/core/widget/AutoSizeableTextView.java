// Stand-in for androidx.core.widget.AutoSizeableTextView (androidx.core): a text view whose text size can fit its bounds.
package androidx.core.widget;

public interface AutoSizeableTextView {
    void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize,
            int autoSizeStepGranularity, int unit) throws IllegalArgumentException;
}
