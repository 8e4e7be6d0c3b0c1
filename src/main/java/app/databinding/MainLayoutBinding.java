/*
 * Holds seventeen RelativeLayout sections of the main screen as final fields. The constructor
 * takes many more views, among them an included view, seventeen icons and an extra layout, but
 * stores only the sections. The icons and those other views therefore cannot be reached through
 * this object.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class MainLayoutBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final RelativeLayout dialLayout;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout keypadLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RelativeLayout recentLayout;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final RelativeLayout tailLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout voicemailLayout;

  /**
   * Arguments are positional and many share a type, so swapping two RelativeLayout arguments still
   * compiles but binds the wrong section; whatever builds this must keep the argument order in
   * step with this list.
   */
  public MainLayoutBinding(@NonNull RelativeLayout actionLayout,
      @NonNull RelativeLayout bannerLayout, @NonNull RelativeLayout contactLayout,
      @NonNull RelativeLayout dialLayout, @NonNull RelativeLayout favoriteLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TaskCallbackWrapper includedView,
      @NonNull RelativeLayout historyLayout, @NonNull RelativeLayout iconLayout,
      @NonNull RelativeLayout keypadLayout, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout overlayLayout,
      @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull ImageView icon8, @NonNull ImageView icon9,
      @NonNull ImageView icon10, @NonNull ImageView icon11,
      @NonNull ImageView icon12, @NonNull ImageView icon13,
      @NonNull ImageView icon14, @NonNull ImageView icon15,
      @NonNull ImageView icon16,
      @NonNull RelativeLayout recentLayout, @NonNull RelativeLayout settingsLayout,
      @NonNull RelativeLayout tailLayout, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout extraLayout, @NonNull RelativeLayout voicemailLayout) {
    this.actionLayout = actionLayout;
    this.bannerLayout = bannerLayout;
    this.contactLayout = contactLayout;
    this.dialLayout = dialLayout;
    this.favoriteLayout = favoriteLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    // includedView is skipped between headerLayout and historyLayout, as are the icons and
    // extraLayout further on, which is why the assignments do not follow the parameter list one to
    // one.
    this.historyLayout = historyLayout;
    this.iconLayout = iconLayout;
    this.keypadLayout = keypadLayout;
    this.nameLayout = nameLayout;
    this.overlayLayout = overlayLayout;
    this.recentLayout = recentLayout;
    this.settingsLayout = settingsLayout;
    this.tailLayout = tailLayout;
    this.timeLayout = timeLayout;
    // Each stored field is assigned exactly once here; a new section must be added both as a
    // parameter and as an assignment here, or its final field will not compile.
    this.voicemailLayout = voicemailLayout;
  }

}
