// Stand-in for androidx.constraintlayout.widget.Group (androidx.constraintlayout): its visibility is applied to the sibling views named in app:constraint_referenced_ids.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {
    private int[] mReferencedIds = new int[0];

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ids = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        if (ids != null) {
            String[] names = ids.split(",");
            int[] found = new int[names.length];
            int n = 0;
            for (String name : names) {
                int id = context.getResources().getIdentifier(name.trim(), "id", context.getPackageName());
                if (id != 0) {
                    found[n++] = id;
                }
            }
            mReferencedIds = java.util.Arrays.copyOf(found, n);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    private void applyVisibility() {
        if (mReferencedIds == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int id : mReferencedIds) {
            View view = parent.findViewById(id);
            if (view != null) {
                // Only visibility is copied; ConstraintLayout's Group also gives these views its
                // elevation when one is set.
                view.setVisibility(getVisibility());
            }
        }
    }
}
