/*
 * Concrete binding for the call-action item. It maps four image ids into slots of the array filled
 * by mapBindings, casts them into the base constructor, marks itself dirty and requests a rebind.
 * With no model to bind, executeBindings only clears the dirty flags, and hasPendingBindings stays
 * true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.icall.callscreen.icalldialer.R;

public class CallActionBinding extends CallActionBaseBinding {

    /**
     * img_decline is slot 1 and img_answer is slot 2, but the constructor passes slot 2 first as
     * answerImage and slot 1 second as declineImage, following the base parameter order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_decline, 1);
        sViewsWithIds.put(R.id.img_answer, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
        sViewsWithIds.put(R.id.iv_download, 4);
    }

    /**
     * The constructor replaces this with 2 before the first rebind request.
     */
    public long mDirtyFlags = -1L;

    public CallActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private CallActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        this.nsvMain.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This is written under the same lock that executeBindings() and hasPendingBindings() take.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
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
}
