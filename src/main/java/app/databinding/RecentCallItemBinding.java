/*
 * Binds a recent-call list row through the data binding library, with no bound variables.
 * sViewsWithIds maps six view IDs to binding slots, and mapBindings fills a seven-slot array with
 * the root in slot 0. The constructor hands those views to the base class, and binding passes only
 * clear the dirty flags.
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

import com.icall.callscreen.icalldialer.R;

public class RecentCallItemBinding extends RecentCallItemBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
      // Slot numbers index the array from mapBindings, so they must stay below the 7 passed in the
      // constructor and match the casts made there.
      sViewsWithIds.put(R.id.iv_outgoing_calls, 1);
      sViewsWithIds.put(R.id.iv_delete_recent_call, 2);
      sViewsWithIds.put(R.id.rl_recent, 3);
      sViewsWithIds.put(R.id.tv_name, 4);
      sViewsWithIds.put(R.id.tv_time, 5);
      sViewsWithIds.put(R.id.iv_info, 6);
  }

  public RecentCallItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root in slot 0 plus the six mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }
  private RecentCallItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the library find the existing binding for the view
    // instead of creating another one.
    root.setTag(R.id.dataBinding, this);
    // Field initializers run after super() returns, so this 0x2 overwrites the all-ones initial
    // value. hasPendingBindings() then reports true until executeBindings() clears it.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
