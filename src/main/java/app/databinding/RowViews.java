/*
 * Holder for a row layout that takes eight arguments and keeps three: the root layout, the
 * divider, and buttonsContainer, which is stored as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RowViews {
  public final RelativeLayout contentLayout;

  public final View divider;

  public final RelativeLayout rootLayout;

  public RowViews(RelativeLayout rootLayout, RelativeLayout content, TaskChainHandler container,
      ImageView action, ImageView iconView, RelativeLayout iconContainer,
      RelativeLayout buttonsContainer, View divider) {
    this.rootLayout = rootLayout;
    this.contentLayout = buttonsContainer;
    this.divider = divider;
  }
}
