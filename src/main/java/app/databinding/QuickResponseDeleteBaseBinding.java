/*
 * Abstract binding base for a quick-response row with two delete images. It keeps the four views
 * as final fields and adds three alias fields that point to the same objects as tvResponse,
 * ivDelete and ivDeleteResponse1. It holds the current QuickResponseList in mQuickResponse for
 * subclasses, which must implement setQuickResponse.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.QuickResponseList;

public abstract class QuickResponseDeleteBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDeleteResponse1;
    @NonNull
    public final RelativeLayout nsvMain;
    @NonNull
    public final TextView tvResponse;
    /**
     * Not final, and null until setQuickResponse runs. Subclasses read it during executeBindings.
     */
    public QuickResponseList mQuickResponse;

    /** Names the adapter uses for tvResponse, ivDelete and ivDeleteResponse1. */
    @NonNull
    public final TextView responseText;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView deleteAltImage;

    public QuickResponseDeleteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete,
                                          ImageView ivDeleteResponse1, RelativeLayout nsvMain, TextView tvResponse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivDeleteResponse1 = ivDeleteResponse1;
        this.nsvMain = nsvMain;
        this.tvResponse = tvResponse;
        this.responseText = tvResponse;
        this.deleteImage = ivDelete;
        this.deleteAltImage = ivDeleteResponse1;
    }

    public abstract void setQuickResponse(@Nullable QuickResponseList QuickResponse);
}
