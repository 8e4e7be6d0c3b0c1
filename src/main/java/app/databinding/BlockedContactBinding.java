/*
 * Concrete binding for the blocked-contact row. A static table maps four layout ids to slots 1 to
 * 4 of the array that mapBindings fills, and the private constructor casts those slots, plus the
 * RelativeLayout in slot 0, to the views the base class expects. Construction marks the binding
 * dirty and requests a rebind. executeBindings then only clears the flags, and hasPendingBindings
 * reports whether any flag is still set.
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

import com.app.dialer.iosphonedialer.model.BlockedContactList;
import com.icall.callscreen.icalldialer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockedContactBinding extends BlockedContactBaseBinding {

    /**
     * Maps a layout id to an array index, and each index must match a cast in the private
     * constructor. For example, R.id.tv_name maps to 2, and bindings[2] is passed as tvName.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_contact_thumb, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.iv_unblock, 4);
    }

    /**
     * Starts with every bit set. The constructor replaces it with 2 before calling requestRebind().
     */
    public long mDirtyFlags = -1L;

    public BlockedContactBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers index 0 for the layout plus indices 1 to 4 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private BlockedContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.nsvMain.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the view can later be mapped
        // back to its binding.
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
            // Any nonzero value, including the 2 set in the constructor, counts as pending until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBlockedContact(@Nullable BlockedContactList BlockedContact) {
    }
}
