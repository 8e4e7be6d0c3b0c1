/*
 * Abstract binding base for a placeholder item. Its constructor takes six views but passes only
 * the binding component, root and field count to ViewDataBinding, so it exposes no view fields and
 * no model setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {

    public PlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView placeholderImage,
                                  ImageView placeholderIcon, ImageView placeholderIcon1, LinearLayout nsvMain,
                                  TextView txtCreatorName, TextView txtNote) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
