/*
 * Binding for a language row that writes the language's code into its text view. The id table
 * places ll_main at slot 2 and iv_selected at slot 3 of a four-slot array, with a RelativeLayout
 * at slot 0 and the text view at slot 1. setLanguage stores the model, sets bit 0x1, notifies
 * property 4 and requests a rebind. executeBindings reads and clears the flags under the lock and,
 * when bit 0x1 or 0x2 is set, passes language.code, or null for a null language, to
 * TextAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.LanguageList;
import com.icall.callscreen.icalldialer.R;

import adapters.TextAdapter;

public class LanguageBinding extends LanguageBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
    }

    @NonNull
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;

    public LanguageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes selectedImage and slot 2 the LinearLayout, following the base order of
        // image first, layout second.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        java.lang.String languageCode = null;
        LanguageList language = mLanguage;

        // After construction the flags are 2, and 2 & 3 is nonzero, so the first pass writes even
        // without a language. After a later setLanguage on cleared flags, the value is 1, which
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            if (language != null) {
                // read language.code
                languageCode = language.code;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.setText(this.mboundView1, languageCode);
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
    public void setLanguage(@Nullable LanguageList Language) {
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
