/*
 * Binds the views of the dark-mode screen, which has three options (light, dark and system
 * default), each built from a LinearLayout row, an ImageView and a TextView. inflate creates the
 * layout and hands the root to bind, or bind takes a root built elsewhere. bind looks up eleven
 * ids in order, stops at the first one missing and throws, and only when all are found calls the
 * constructor. The constructor also fills six alias fields, two for each option's ImageView, so
 * one view can be reached under three names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_dark_mode.
 */
public final class FragmentDarkModeBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A TaskCallbackWrapper made in bind from the container_native_item FrameLayout, given as both
   * of its constructor arguments.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivSystemDefault;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llSystemDefault;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSystemDefault;

  /** Names the listeners use for the three check marks. */
  @NonNull
  public final ImageView darkCheck;

  /**
   * darkCheck and ivDarkCheck both refer to ivDark; likewise lightCheck and ivLightCheck to
   * ivLight, and systemCheck and ivSystemCheck to ivSystemDefault.
   */
  @NonNull
  public final ImageView ivDarkCheck;

  @NonNull
  public final ImageView lightCheck;

  @NonNull
  public final ImageView ivLightCheck;

  @NonNull
  public final ImageView systemCheck;

  @NonNull
  public final ImageView ivSystemCheck;

  /**
   * Twelve positional arguments where rows, images and texts share types, so the order must match
   * the field meanings; bind follows it.
   */
  public FragmentDarkModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskCallbackWrapper containerNativeItem, @NonNull ImageView ivDark,
      @NonNull ImageView ivLight, @NonNull ImageView ivSystemDefault, @NonNull LinearLayout llDark,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llSystemDefault,
      @NonNull RelativeLayout rlAdsLay, @NonNull TextView tvDark, @NonNull TextView tvLight,
      @NonNull TextView tvSystemDefault) {
    this.rootView = rootView;
    this.containerNativeItem = containerNativeItem;
    this.ivDark = ivDark;
    this.ivLight = ivLight;
    this.ivSystemDefault = ivSystemDefault;
    this.llDark = llDark;
    this.llLight = llLight;
    this.llSystemDefault = llSystemDefault;
    this.rlAdsLay = rlAdsLay;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
    this.tvSystemDefault = tvSystemDefault;
    // Assigned from the parameters, so each alias is the very object held by ivDark, ivLight or
    // ivSystemDefault; toggling a check through any name changes the same image.
    this.darkCheck = ivDark;
    this.ivDarkCheck = ivDark;
    this.lightCheck = ivLight;
    this.ivLightCheck = ivLight;
    this.systemCheck = ivSystemDefault;
    this.ivSystemCheck = ivSystemDefault;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dark_mode, parent, false);
    // A true flag needs a non-null parent, since parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FragmentDarkModeBinding bind(@NonNull View root) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // A container of another type under this id throws ClassCastException rather than the
      // missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      // The order of these lookups decides which id is reported when more than one is missing: the
      // first absent one wins.
      id = R.id.iv_dark;
      ImageView ivDark = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_system_default;
      ImageView ivSystemDefault = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivSystemDefault == null) {
        break missingId;
      }

      id = R.id.ll_dark;
      LinearLayout llDark = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_system_default;
      LinearLayout llSystemDefault = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llSystemDefault == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      TextView tvDark = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_system_default;
      TextView tvSystemDefault = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvSystemDefault == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentDarkModeBinding((RelativeLayout) root, containerNativeItem, ivDark, ivLight,
          ivSystemDefault, llDark, llLight, llSystemDefault, rlAdsLay, tvDark, tvLight,
          tvSystemDefault);
    }
    // If ll_light and tv_dark are both absent, ll_light comes first, so id holds R.id.ll_light and
    // the message ends with "id/ll_light".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
