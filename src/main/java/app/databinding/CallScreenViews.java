/*
 * Holder for the views of a call screen. The constructor takes fourteen arguments and keeps the
 * root layout and five icons as final fields. The labels, containers, keypad icon and the
 * TaskChainHandler argument are not stored.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CallScreenViews {
  public final ImageView callIcon;

  public final ImageView contactIcon;

  public final ImageView endIcon;

  public final ImageView muteIcon;

  public final RelativeLayout rootLayout;

  public final ImageView speakerIcon;

  /**
   * The second parameter is typed TaskChainHandler rather than a view type.
   */
  public CallScreenViews(RelativeLayout rootLayout, TaskChainHandler codeLabel, ImageView contactIcon,
      ImageView callIcon, ImageView muteIcon, ImageView speakerIcon, ImageView endIcon,
      ImageView keypadIcon, LinearLayout infoContainer, LinearLayout actionsTop,
      RelativeLayout actionsBottom, ConstraintLayout mainContainer, TextView contactName,
      TextView callStatus) {
    this.rootLayout = rootLayout;
    this.contactIcon = contactIcon;
    this.callIcon = callIcon;
    this.muteIcon = muteIcon;
    this.speakerIcon = speakerIcon;
    this.endIcon = endIcon;
  }
}
