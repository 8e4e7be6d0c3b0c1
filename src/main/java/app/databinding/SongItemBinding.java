/*
 * Binds a song list row to a SongList through the data binding library. setSongList stores the
 * song, sets dirty bit 0x1 and requests a rebind, and the constructor sets bit 0x2 so the first
 * pass runs. executeBindings takes and clears the flags under the lock. If either bit was set, it
 * writes the song's path into titleText and its title into artistText, or null into both when no
 * song is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapters.TextAdapter;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.SongList;
import com.icall.callscreen.icalldialer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SongItemBinding extends SongItemBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
      // Only the art image needs an ID mapping; slots 0, 2 and 1 are read in the constructor as
      // rootLayout, titleText and artistText, so mapBindings must fill them from the layout.
      sViewsWithIds.put(R.id.iv_contact_img, 3);
  }

  public SongItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }
  private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.artistText.setTag(null);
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
    // Copying and clearing the flags in one locked step means a setSongList call that lands during
    // this pass sets 0x1 again and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String songListTitle = null;
    java.lang.String songListPath = null;
    SongList songList = mSongList;

    if ((dirtyFlags & 0x3L) != 0) {
        if (songList != null) {
          // read songList.title
          songListTitle = songList.title;
          // read songList.path
          songListPath = songList.path;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextAdapter.setText(this.titleText, songListPath);
        TextAdapter.setText(this.artistText, songListTitle);
    }
  }

  @Override
  public void setSongList(@Nullable SongList SongList) {
    this.mSongList = SongList;
    synchronized(this) {
      // The flag is set before notifyPropertyChanged(8) and requestRebind() so any pass they trigger sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
