/*
 * Binds a ringtone list row to a RingtoneItemItem. In mDirtyFlags, bit 0x1 marks a newly set item
 * and bit 0x2 marks the first bind after construction. executeBindings copies and clears the flags
 * under the lock. If either bit was set, it writes the item's uri into nameText through
 * TextAdapter, or null when no item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapters.TextAdapter;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ringtone.RingtoneItemItem;
import com.icall.callscreen.icalldialer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RingtoneItemBinding extends RingtoneItemBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
      // Slots 0 and 1 are not listed here, yet the constructor reads them as rootLayout and
      // nameText, so mapBindings must fill them from the layout itself.
      sViewsWithIds.put(R.id.iv_contact_img, 2);
      sViewsWithIds.put(R.id.tv_duration, 3);
      sViewsWithIds.put(R.id.iv_ringtone, 4);
      sViewsWithIds.put(R.id.iv_ringtone_download, 5);
  }

  public RingtoneItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private RingtoneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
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

  @Override
  public void executeBindings() {
    // Copying and clearing the flags in one locked step means a setRingtoneItem call that lands
    // during this pass sets 0x1 again and gets a later pass of its own.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String ringtoneItemUri = null;
    RingtoneItemItem ringtoneItem = mRingtoneItem;

    // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the text is
    // written even though no item has been set, giving null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (ringtoneItem != null) {
          // read ringtoneItem.uri
          ringtoneItemUri = ringtoneItem.uri;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs only when a flag was set; a pass that finds the flags already 0 leaves nameText
        // untouched.
        TextAdapter.setText(this.nameText, ringtoneItemUri);
    }
  }

  @Override
  public void setRingtoneItem(@Nullable RingtoneItemItem RingtoneItem) {
    this.mRingtoneItem = RingtoneItem;
    synchronized(this) {
      // The flag is set before notifyPropertyChanged(7) and requestRebind() so any pass they trigger sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
