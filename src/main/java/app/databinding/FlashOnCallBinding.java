/*
 * Holds typed references to the views of the flash-on-call screen, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through inflate, which passes the new
 * root to bind, or hands an already inflated root to bind directly. bind finds each required child
 * in a fixed order, throws at the first one absent, and otherwise builds the binding through the
 * constructor. Every field is final and set once, so a binding stays tied to the single view tree
 * it was built from.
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

import com.google.android.material.slider.Slider;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_flash_on_call.
 */
public final class FlashOnCallBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not the raw view but a TaskCallbackWrapper that bind builds around the container_native_item
   * FrameLayout, passing that frame as both constructor arguments.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final LinearLayout llBtmLay;

  @NonNull
  public final ImageView onOffFlashlight;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final Slider sliderOffTime;

  @NonNull
  public final Slider sliderOnTime;

  @NonNull
  public final TextView tvTestTxt;

  /** Names the listeners use for onOffFlashlight, tvTestTxt and llBtmLay. */
  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final LinearLayout layoutFlashSettings;

  /**
   * Only stores what it is given and does no lookups or checks; a caller other than bind must pass
   * non-null views taken from the same tree.
   */
  public FlashOnCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskCallbackWrapper containerNativeItem, @NonNull LinearLayout llBtmLay,
      @NonNull ImageView onOffFlashlight, @NonNull RelativeLayout rlAdsLay,
      @NonNull Slider sliderOffTime, @NonNull Slider sliderOnTime, @NonNull TextView tvTestTxt) {
    this.rootView = rootView;
    this.containerNativeItem = containerNativeItem;
    this.llBtmLay = llBtmLay;
    this.onOffFlashlight = onOffFlashlight;
    this.rlAdsLay = rlAdsLay;
    this.sliderOffTime = sliderOffTime;
    this.sliderOnTime = sliderOnTime;
    this.tvTestTxt = tvTestTxt;
    // The three extra names point at the same objects, not copies, so a listener or state set
    // through either name lands on one view.
    this.ivToggle = onOffFlashlight;
    this.tvTest = tvTestTxt;
    this.layoutFlashSettings = llBtmLay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashOnCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashOnCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so the view is added at most once, below.
    View root = inflater.inflate(R.layout.fragment_flash_on_call, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FlashOnCallBinding bind(@NonNull View root) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // A view of another type under this id throws ClassCastException here instead of reaching
      // the missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      id = R.id.ll_btm_lay;
      LinearLayout llBtmLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llBtmLay == null) {
        break missingId;
      }

      id = R.id.onOffFlashlight;
      ImageView onOffFlashlight = (ImageView) ViewFinder.findChildViewById(root, id);
      if (onOffFlashlight == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      id = R.id.slider_off_time;
      Slider sliderOffTime = (Slider) ViewFinder.findChildViewById(root, id);
      if (sliderOffTime == null) {
        break missingId;
      }

      id = R.id.slider_on_time;
      Slider sliderOnTime = (Slider) ViewFinder.findChildViewById(root, id);
      if (sliderOnTime == null) {
        break missingId;
      }

      id = R.id.tv_test_txt;
      TextView tvTestTxt = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvTestTxt == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FlashOnCallBinding((RelativeLayout) root, containerNativeItem, llBtmLay,
          onOffFlashlight, rlAdsLay, sliderOffTime, sliderOnTime, tvTestTxt);
    }
    // Reached only through a break; if slider_on_time is absent, id still holds
    // R.id.slider_on_time and the message ends with its resource name, "id/slider_on_time".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
