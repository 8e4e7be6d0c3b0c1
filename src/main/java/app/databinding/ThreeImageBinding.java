/*
 * Binds a layout of three images with no bound variables, so a binding pass has nothing to update.
 * mapBindings fills a four-slot array, with the root in slot 0 and the three images in slots 1 to
 * 3 as listed in sViewsWithIds. The constructor hands those images to the base class in reverse
 * slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.icall.callscreen.icalldialer.R;

public class ThreeImageBinding extends ThreeImageBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
      // Slot numbers must stay below the 4 passed to mapBindings and match the casts in the
      // constructor: 3 goes to downloadImg, 2 to selectedImg and 1 to wallpaperImg.
      sViewsWithIds.put(R.id.iv_wallpaper, 1);
      sViewsWithIds.put(R.id.iv_selected, 2);
      sViewsWithIds.put(R.id.iv_download, 3);
  }

  public ThreeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }
  private ThreeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // The dataBinding tag on the root is how the library maps the view back to this binding.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * With no variables, executeBindings() only clears the flags. hasPendingBindings() is true once after construction and false
   * after the first executeBindings().
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
