/*
 * Abstract binding base for a contact-detail row. It stores the five inflated views, plus three
 * alias fields that point to the same objects as nsvMain, ivContactInfo and ivContactImg. mContact
 * holds the model last passed to the subclass's setContact, and ContactDetailBinding reads it when
 * bindings execute.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ContactsList;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivContactImg;
    /**
     * Not final: setContact sets it and executeBindings reads it, so it is null until the first
     * setContact call.
     */
    public ContactsList mContact;
    @NonNull
    public final ImageView ivContactInfo;
    @NonNull
    public final RelativeLayout nsvMain;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /** Names the adapter uses for nsvMain, ivContactInfo and ivContactImg. */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final CircleImageView thumbImage;

    public ContactDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivContactImg,
                                    ImageView ivContactInfo, RelativeLayout nsvMain, TextView tvName,
                                    TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContactImg = ivContactImg;
        this.ivContactInfo = ivContactInfo;
        this.nsvMain = nsvMain;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.rootLayout = nsvMain;
        this.infoImage = ivContactInfo;
        this.thumbImage = ivContactImg;
    }

    public abstract void setContact(@Nullable ContactsList Contact);
}
