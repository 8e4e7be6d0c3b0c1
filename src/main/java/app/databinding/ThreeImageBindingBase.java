/*
 * Declares the three image views of a three-image cell as final fields and forwards the binding
 * component, root and local field count to ViewDataBinding. Subclasses supply the views in
 * download, selected, wallpaper order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView downloadImg;
  @NonNull
  public final ImageView selectedImg;
  @NonNull
  public final ImageView wallpaperImg;

  public ThreeImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView downloadImg
      , ImageView selectedImg
      , ImageView wallpaperImg
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadImg = downloadImg;
    this.selectedImg = selectedImg;
    this.wallpaperImg = wallpaperImg;
  }
}
