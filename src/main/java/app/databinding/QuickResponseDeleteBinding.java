/*
 * Binding for a quick-response row with delete buttons, showing the response text in tvResponse. A
 * four-slot array is mapped using an id table for the two delete images. The constructor clears
 * the tags of the layout and text view, marks the binding dirty and requests a rebind.
 * setQuickResponse stores the model, sets bit 0x1, notifies property 6 and requests a rebind.
 * executeBindings clears the flags and writes the text, or null, when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.icall.callscreen.icalldialer.R;

import adapters.TextAdapter;

public class QuickResponseDeleteBinding extends QuickResponseDeleteBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // iv_delete_response1 goes to slot 2, which the constructor passes as ivDeleteResponse1,
        // and iv_delete_response goes to slot 3, passed as ivDelete. Changing an index here
        // requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete_response1, 2);
        sViewsWithIds.put(R.id.iv_delete_response, 3);
    }

    public long mDirtyFlags = -1L;

    public QuickResponseDeleteBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private QuickResponseDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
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

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the text null, and the view is still updated with that null.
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
        notifyPropertyChanged(6);
        requestRebind();
    }
}
