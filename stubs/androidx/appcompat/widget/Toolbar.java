// Stand-in for androidx.appcompat.widget.Toolbar (androidx.appcompat): a bar holding the views the layout puts in it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
