/*
 * Holder for the views of a call-control screen. The constructor takes nineteen views and keeps
 * eight of them in final fields: the root layout, title icon, avatar, player view, transport
 * controls, switch and the two text views. The other arguments are accepted but not kept, so only
 * these eight are reachable from the holder.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CallControlViews {
  public final ImageView avatarImage;

  /**
   * Holds the transportControls argument, not contentLayout or controls, so code reaching for the
   * content layout through this name gets the transport controls.
   */
  public final RelativeLayout controlsLayout;

  public final PlayerView playerView;

  public final RelativeLayout rootLayout;

  public final Switch toggleSwitch;

  public final MaterialTextView subtitleText;

  public final AppCompatImageView titleIcon;

  public final MaterialTextView titleText;

  public CallControlViews(RelativeLayout rootLayout, RelativeLayout contentLayout,
      AppCompatImageView titleIcon, ImageView avatarImage, LinearLayout infoContainer,
      RelativeLayout actionButtons, LinearLayout iconContainer, LinearLayout controls,
      ImageView thumbnailImage, PlayerView playerView, RelativeLayout transportControls,
      SlideToActView slideAction, Switch toggleSwitch, RelativeLayout controlsOverlay,
      TextView currentTime, TextView totalTime, MaterialTextView titleText,
      MaterialTextView subtitleText, CircleImageView footerImage) {
    this.rootLayout = rootLayout;
    this.titleIcon = titleIcon;
    this.avatarImage = avatarImage;
    this.playerView = playerView;
    this.controlsLayout = transportControls;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
