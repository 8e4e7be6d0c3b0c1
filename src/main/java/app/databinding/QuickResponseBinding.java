/*
 * Binding for a quick-response row that shows the response text. Two slots are mapped with no id
 * table: slot 0 becomes nsvMain and slot 1 becomes tvResponse. setQuickResponse stores the model,
 * sets bit 0x1, notifies property 6 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and, when bit 0x1 or 0x2 is set, writes the text, or null for a null model,
 * via TextAdapter.setText.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.icall.callscreen.icalldialer.R;

import adapters.TextAdapter;

public class QuickResponseBinding extends QuickResponseBaseBinding {

    public long mDirtyFlags = -1L;

    public QuickResponseBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private QuickResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.nsvMain.setTag(null);
        this.tvResponse.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickResponseList quickResponse = mQuickResponse;
        java.lang.String quickResponseText = null;

        // 0x2 is the bit set at construction, so the first pass sets the text view to null even
        // before any response is given.
        if ((dirtyFlags & 0x3L) != 0) {


            if (quickResponse != null) {
                // read quickResponse.text
                quickResponseText = quickResponse.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.setText(this.tvResponse, quickResponseText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuickResponse(@Nullable QuickResponseList QuickResponse) {
        this.mQuickResponse = QuickResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // QuickResponseDeleteBinding notifies the same property id 6 for its model.
        notifyPropertyChanged(6);
        requestRebind();
    }
}
