/*
 * Holds two static helpers: inflate builds a data-binding layout using an inflater from the
 * parent's context, and appendAll appends four values in order.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class ViewUtils {
    public static ViewDataBinding inflate(ViewGroup parent, int layoutId, ViewGroup target, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, target, attach);
    }

    /**
     * No separator is added between spanCount and path: the values 2, ":", 3 and "/x" append
     * 2:3/x.
     */
    public static void appendAll(StringBuilder builder, int rowPosition, String separator, int spanCount, String path) {
        builder.append(rowPosition);
        builder.append(separator);
        builder.append(spanCount);
        builder.append(path);
    }
}
