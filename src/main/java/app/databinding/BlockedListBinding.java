/*
 * Holds the views of the blocked-users screen: permission and default-app buttons with their
 * layouts, an ad container, the blocked-contact RecyclerView and its empty-list text. inflate
 * inflates fragment_blocked_users_list and hands the root to bind, which looks up eight ids in
 * order and either returns a complete instance or throws for the first absent id. The ad container
 * is not stored as a plain view but wrapped in a TaskCallbackWrapper while binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_blocked_users_list.
 */
public final class BlockedListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGrantPermission;

  @NonNull
  public final ImageView btnMakeDefault;

  /**
   * Holds the wrapper, not the FrameLayout; bind builds it with the same frame passed as both
   * constructor arguments.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final LinearLayout llDefaultLay;

  @NonNull
  public final LinearLayout llPermissionLay;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final RecyclerView rvBlockedContact;

  @NonNull
  public final TextView tvEmptyBlockList;

  public BlockedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGrantPermission, @NonNull ImageView btnMakeDefault,
      @NonNull TaskCallbackWrapper containerNativeItem, @NonNull LinearLayout llDefaultLay,
      @NonNull LinearLayout llPermissionLay, @NonNull RelativeLayout rlAdsLay,
      @NonNull RecyclerView rvBlockedContact, @NonNull TextView tvEmptyBlockList) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.btnMakeDefault = btnMakeDefault;
    this.containerNativeItem = containerNativeItem;
    this.llDefaultLay = llDefaultLay;
    this.llPermissionLay = llPermissionLay;
    this.rlAdsLay = rlAdsLay;
    this.rvBlockedContact = rvBlockedContact;
    this.tvEmptyBlockList = tvEmptyBlockList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; the root is added
    // by hand below, and asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_blocked_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static BlockedListBinding bind(@NonNull View root) {
    int id;
    // id is assigned before every lookup, so after any break it names the view that was missing.
    missingId: {
      id = R.id.btn_grant_permission;
      ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.btn_make_default;
      ImageView btnMakeDefault = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnMakeDefault == null) {
        break missingId;
      }

      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // The cast requires container_native_item to be a FrameLayout; any other class throws
      // ClassCastException rather than the missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      // The wrapper is built before the five remaining lookups, so if a later id is missing it is
      // dropped along with the thrown exception.
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      id = R.id.ll_default_lay;
      LinearLayout llDefaultLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llDefaultLay == null) {
        break missingId;
      }

      id = R.id.ll_permission_lay;
      LinearLayout llPermissionLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llPermissionLay == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      id = R.id.rv_blocked_contact;
      RecyclerView rvBlockedContact = (RecyclerView) ViewFinder.findChildViewById(root, id);
      if (rvBlockedContact == null) {
        break missingId;
      }

      id = R.id.tv_empty_block_list;
      TextView tvEmptyBlockList = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvEmptyBlockList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a RelativeLayout.
      return new BlockedListBinding((RelativeLayout) root, btnGrantPermission, btnMakeDefault,
          containerNativeItem, llDefaultLay, llPermissionLay, rlAdsLay, rvBlockedContact,
          tvEmptyBlockList);
    }
    // For example, an absent blocked-contact list leaves id at R.id.rv_blocked_contact, and
    // getResourceName turns it into the name that ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
