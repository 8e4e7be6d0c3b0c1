/*
 * Binds the ringtone list layout by the same inflate, bind and constructor path. The view with id
 * container_native_item is looked up as a plain View, cast to FrameLayout and wrapped in a
 * TaskCallbackWrapper that receives the same frame twice. titleView is set to the same TextView as
 * tvPerTitle. A missing id stops binding at the first failure and throws.
 */
package databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaskCallbackWrapper;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_ringtone_list.
 */
public final class RingtoneListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGrantPermission;

  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final RecyclerView rvRingtoneList;

  @NonNull
  public final TextView tvPerTitle;

  @NonNull
  public final TextView titleView;

  /**
   * Receives the wrapper already built by bind, not the raw FrameLayout.
   */
  public RingtoneListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGrantPermission, @NonNull TaskCallbackWrapper containerNativeItem,
      @NonNull LinearLayout llPermission, @NonNull RelativeLayout rlAdsLay,
      @NonNull RecyclerView rvRingtoneList, @NonNull TextView tvPerTitle) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.containerNativeItem = containerNativeItem;
    this.llPermission = llPermission;
    this.rlAdsLay = rlAdsLay;
    this.rvRingtoneList = rvRingtoneList;
    this.tvPerTitle = tvPerTitle;
    // Refers to the same object as tvPerTitle; changes made through either field affect one view.
    this.titleView = tvPerTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_ringtone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static RingtoneListBinding bind(@NonNull View root) {
    // Kept outside the block so that, after a break, it still names the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_grant_permission;
      ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.container_native_item;
      // Fetched untyped and checked for null before the cast, so a missing view reaches the
      // NullPointerException path rather than failing on the cast.
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // A view with this id that is not a FrameLayout throws ClassCastException here.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      // The same frame is given as both constructor arguments.
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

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

      id = R.id.rv_ringtone_list;
      RecyclerView rvRingtoneList = (RecyclerView) ViewFinder.findChildViewById(root, id);
      if (rvRingtoneList == null) {
        break missingId;
      }

      id = R.id.tv_per_title;
      TextView tvPerTitle = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; root must be a RelativeLayout.
      return new RingtoneListBinding((RelativeLayout) root, btnGrantPermission, containerNativeItem,
          llPermission, rlAdsLay, rvRingtoneList, tvPerTitle);
    }
    // For example, if rl_ads_lay is absent, id still holds R.id.rl_ads_lay, and its full resource
    // name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
