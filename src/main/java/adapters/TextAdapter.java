package adapters;

import android.widget.TextView;

/**
 * Sets a bound text on a TextView, skipping the set when the text shown is already the same.
 */
public final class TextAdapter {
    private TextAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
