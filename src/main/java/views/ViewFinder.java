package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view by id below a root view, as the hand-written bindings do.
 */
public class ViewFinder {

    /** Returns the view with this id among root's descendants, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }
}
