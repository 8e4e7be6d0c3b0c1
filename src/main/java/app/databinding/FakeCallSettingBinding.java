/*
 * Holds the views of the fake-call settings screen: a permission button and layout, an ad
 * container, a title text and three rows for caller info, scheduling and ringtone. inflate
 * inflates fragment_fake_call_setting and passes the root to bind, which resolves nine ids in
 * order and throws for the first one missing. The container_native_item frame is stored wrapped in
 * a TaskCallbackWrapper built during binding.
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
 * Views of fragment_fake_call_setting.
 */
public final class FakeCallSettingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGrantPermission;

  /**
   * Holds the wrapper, not the frame; bind builds it with the same FrameLayout as both constructor
   * arguments.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final LinearLayout llLay;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RelativeLayout rlAdsLay;

  /**
   * Holds a LinearLayout; bind casts the view with id tv_caller_info to LinearLayout, so that id
   * must name one in the layout.
   */
  @NonNull
  public final LinearLayout tvCallerInfo;

  /**
   * The only field here with the tv prefix that bind casts to TextView.
   */
  @NonNull
  public final TextView tvPerTitle;

  /**
   * Also a LinearLayout, under the same cast rule as tvCallerInfo.
   */
  @NonNull
  public final LinearLayout tvScheduleCall;

  /**
   * Also a LinearLayout, under the same cast rule as tvCallerInfo.
   */
  @NonNull
  public final LinearLayout tvSetRingtone;

  public FakeCallSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGrantPermission, @NonNull TaskCallbackWrapper containerNativeItem,
      @NonNull LinearLayout llLay, @NonNull LinearLayout llPermission,
      @NonNull RelativeLayout rlAdsLay, @NonNull LinearLayout tvCallerInfo,
      @NonNull TextView tvPerTitle, @NonNull LinearLayout tvScheduleCall,
      @NonNull LinearLayout tvSetRingtone) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.containerNativeItem = containerNativeItem;
    this.llLay = llLay;
    this.llPermission = llPermission;
    this.rlAdsLay = rlAdsLay;
    this.tvCallerInfo = tvCallerInfo;
    this.tvPerTitle = tvPerTitle;
    this.tvScheduleCall = tvScheduleCall;
    this.tvSetRingtone = tvSetRingtone;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_fake_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FakeCallSettingBinding bind(@NonNull View root) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the
    // missing view.
    missingId: {
      id = R.id.btn_grant_permission;
      ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // The cast requires container_native_item to be a FrameLayout; another class throws
      // ClassCastException rather than the missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      // Built before the six remaining lookups, so the wrapper is discarded if any of them fails.
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      id = R.id.ll_lay;
      LinearLayout llLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llLay == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      id = R.id.tv_caller_info;
      LinearLayout tvCallerInfo = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (tvCallerInfo == null) {
        break missingId;
      }

      id = R.id.tv_per_title;
      TextView tvPerTitle = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_call;
      LinearLayout tvScheduleCall = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (tvScheduleCall == null) {
        break missingId;
      }

      id = R.id.tv_set_ringtone;
      LinearLayout tvSetRingtone = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (tvSetRingtone == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a RelativeLayout.
      return new FakeCallSettingBinding((RelativeLayout) root, btnGrantPermission,
          containerNativeItem, llLay, llPermission, rlAdsLay, tvCallerInfo, tvPerTitle,
          tvScheduleCall, tvSetRingtone);
    }
    // For example, an absent ringtone row leaves id at R.id.tv_set_ringtone, and its resource name
    // completes the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
