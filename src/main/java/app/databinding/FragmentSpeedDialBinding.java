/*
 * Binds the views of the speed-dial screen: a keypad of ImageView buttons for the ten digits plus
 * call, hash and star, a dialpad row, an ad area and a description text. inflate builds the layout
 * and passes the root to bind, which can also work on a root inflated elsewhere. bind looks up
 * seventeen ids in a fixed order and throws at the first one absent, so a binding always has every
 * field set. Unlike the other bindings here it wraps its container in a NativeItemContainerBinding
 * and defines no alias fields.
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
 * Views of fragment_speed_dial.
 */
public final class FragmentSpeedDialBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btn0 through btn9 are looked up from ids btn0 to btn9 in that order, so each field matches the
   * id with the same digit.
   */
  @NonNull
  public final ImageView btn0;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView btn4;

  @NonNull
  public final ImageView btn5;

  @NonNull
  public final ImageView btn6;

  @NonNull
  public final ImageView btn7;

  @NonNull
  public final ImageView btn8;

  @NonNull
  public final ImageView btn9;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnHash;

  @NonNull
  public final ImageView btnStar;

  /**
   * A NativeItemContainerBinding built in bind from the container_native_item FrameLayout, passed
   * as both of its constructor arguments.
   */
  @NonNull
  public final NativeItemContainerBinding containerNativeItem;

  @NonNull
  public final LinearLayout llDialpad;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final TextView tvDes;

  /**
   * Eighteen positional arguments, thirteen of them ImageView in a row, so swapping two digits
   * would compile silently; bind passes them as btn0 to btn9, then btnCall, btnHash, btnStar.
   */
  public FragmentSpeedDialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btn0,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
      @NonNull ImageView btn4, @NonNull ImageView btn5, @NonNull ImageView btn6,
      @NonNull ImageView btn7, @NonNull ImageView btn8, @NonNull ImageView btn9,
      @NonNull ImageView btnCall, @NonNull ImageView btnHash, @NonNull ImageView btnStar,
      @NonNull NativeItemContainerBinding containerNativeItem, @NonNull LinearLayout llDialpad,
      @NonNull RelativeLayout rlAdsLay, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCall = btnCall;
    this.btnHash = btnHash;
    this.btnStar = btnStar;
    this.containerNativeItem = containerNativeItem;
    this.llDialpad = llDialpad;
    this.rlAdsLay = rlAdsLay;
    this.tvDes = tvDes;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_speed_dial, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FragmentSpeedDialBinding bind(@NonNull View root) {
    // Declared outside the labeled block so its last value names the failed lookup after a break.
    int id;
    missingId: {
      // All thirteen keypad images are checked before the container, so a missing btn5 is reported
      // even if the container is missing too.
      id = R.id.btn0;
      ImageView btn0 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      ImageView btn1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ImageView btn2 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ImageView btn3 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ImageView btn4 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      ImageView btn5 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ImageView btn6 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      ImageView btn7 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      ImageView btn8 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      ImageView btn9 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnHash;
      ImageView btnHash = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ImageView btnStar = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // A view under container_native_item that is not a FrameLayout throws ClassCastException
      // here, not the missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      // Made before the last three lookups; if one of them fails, this object is discarded with
      // the throw.
      NativeItemContainerBinding containerNativeItem = new NativeItemContainerBinding(frame, frame);

      id = R.id.ll_dialpad;
      LinearLayout llDialpad = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llDialpad == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root must itself be a RelativeLayout
      // for the cast.
      return new FragmentSpeedDialBinding((RelativeLayout) root, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnCall, btnHash, btnStar, containerNativeItem, llDialpad,
          rlAdsLay, tvDes);
    }
    // If tv_des is the only absent view, every earlier check passes, id holds R.id.tv_des and the
    // message ends with "id/tv_des".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
