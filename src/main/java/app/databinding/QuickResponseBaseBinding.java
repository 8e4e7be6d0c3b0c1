/*
 * Abstract binding base for a quick-response row. It keeps the layout and the response text view
 * as final fields and holds the current QuickResponseList in mQuickResponse. setQuickResponse is
 * left to subclasses, which read mQuickResponse when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.QuickResponseList;

public abstract class QuickResponseBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout nsvMain;
    @NonNull
    public final TextView tvResponse;
    public QuickResponseList mQuickResponse;

    public QuickResponseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout nsvMain,
                                    TextView tvResponse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nsvMain = nsvMain;
        this.tvResponse = tvResponse;
    }

    public abstract void setQuickResponse(@Nullable QuickResponseList QuickResponse);
}
