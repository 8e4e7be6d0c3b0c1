/*
 * Abstract data-binding holder for a blocked-contact row. Subclasses pass in the inflated views,
 * which are kept as final public fields, and implement setBlockedContact to receive the model. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view twice: once under its layout name and once under the name the adapter uses.
 * Both names always refer to the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.BlockedContactList;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BlockedContactBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUnblock;
    @NonNull
    public final RelativeLayout nsvMain;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /** Names the adapter uses for tvName, tvNumber and ivUnblock. */
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView numberView;
    @NonNull
    public final ImageView unblockIcon;

    public BlockedContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivContactThumb,
                                     ImageView ivUnblock, RelativeLayout nsvMain, TextView tvName,
                                     TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUnblock = ivUnblock;
        this.nsvMain = nsvMain;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.nameView = tvName;
        this.numberView = tvNumber;
        this.unblockIcon = ivUnblock;
    }

    /**
     * Subclasses decide whether the model is stored and whether it marks the binding dirty.
     */
    public abstract void setBlockedContact(@Nullable BlockedContactList blockedContact);
}
