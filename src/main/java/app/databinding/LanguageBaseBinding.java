/*
 * Abstract binding base for a language row. It keeps the selection image as a final field and the
 * current LanguageList in mLanguage, and leaves setLanguage to subclasses. The nsvMain argument is
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.LanguageList;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectedImage;
    public LanguageList mLanguage;

    public LanguageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectedImage,
                               LinearLayout nsvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedImage = selectedImage;
    }

    public abstract void setLanguage(@Nullable LanguageList language);
}
