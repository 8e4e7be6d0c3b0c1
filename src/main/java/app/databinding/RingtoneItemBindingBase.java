/*
 * Declares the six typed views of a ringtone row and the current RingtoneItemItem, and leaves
 * rebinding to the subclass through setRingtoneItem. The constructor passes the binding component,
 * root and local field count to ViewDataBinding. It stores the views in the order given, which the
 * subclass must match.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ringtone.RingtoneItemItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RingtoneItemBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundedImageView contactImg;
  @NonNull
  public final ImageView ringtoneImg;
  @NonNull
  public final ImageView ringtoneDownloadImg;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView nameText;
  /**
   * Null until setRingtoneItem is called; executeBindings treats null as having no uri.
   */
  public RingtoneItemItem mRingtoneItem;

  public RingtoneItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RoundedImageView contactImg
      , ImageView ringtoneImg
      , ImageView ringtoneDownloadImg
      , RelativeLayout rootLayout
      , TextView durationText
      , TextView nameText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImg = contactImg;
    this.ringtoneImg = ringtoneImg;
    this.ringtoneDownloadImg = ringtoneDownloadImg;
    this.rootLayout = rootLayout;
    this.durationText = durationText;
    this.nameText = nameText;
  }

  public abstract void setRingtoneItem(@Nullable RingtoneItemItem RingtoneItem);
}
