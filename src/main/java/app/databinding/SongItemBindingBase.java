/*
 * Declares the four typed views of a song row and the current SongList, and leaves setSongList to
 * the subclass that tracks dirty flags. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and keeps the views in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.SongList;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SongItemBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundedImageView artImage;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView artistText;
  /**
   * Null until setSongList runs.
   */
  public SongList mSongList;

  public SongItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RoundedImageView artImage
      , RelativeLayout rootLayout
      , TextView titleText
      , TextView artistText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artImage = artImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  public abstract void setSongList(@Nullable SongList SongList);
}
