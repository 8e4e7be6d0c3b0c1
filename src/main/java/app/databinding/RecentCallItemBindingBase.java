/*
 * Gives a data-binding subclass one typed field per view of a recent-call row, so row code can
 * reach the views without lookups. The binding component, root view and local field count go
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the recent-call row (row_recent_calls). The row's views are kept in final fields set
 * once in the constructor.
 */
public abstract class RecentCallItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivDeleteRecentCall;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivOutgoingCalls;
    @NonNull
    public final LinearLayout rlRecent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public RecentCallItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivDeleteRecentCall, ImageView ivInfo,
                                     ImageView ivOutgoingCalls, LinearLayout rlRecent,
                                     TextView tvName, TextView tvTime) {
        // Java requires the super call first, so ViewDataBinding holds the root before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteRecentCall = ivDeleteRecentCall;
        this.ivInfo = ivInfo;
        this.ivOutgoingCalls = ivOutgoingCalls;
        this.rlRecent = rlRecent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
