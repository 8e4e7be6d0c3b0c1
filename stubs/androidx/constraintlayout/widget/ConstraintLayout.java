// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout): laid out as a RelativeLayout, so its children use RelativeLayout attributes.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
