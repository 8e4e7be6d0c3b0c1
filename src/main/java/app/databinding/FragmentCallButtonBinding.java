/*
 * Gives typed access to the views of the call-button screen, among them a RecyclerView, a
 * SlideToActView and a ShimmerFrameLayout. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks ten child ids in a fixed
 * order and throws at the first one missing, so a binding exists only when every view is present.
 * Several public fields are extra names for the list and the selected marker, filled from the same
 * objects in the constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ncorti.slidetoact.SlideToActView;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_change_call_btn. The native-ad container is held as its own small binding.
 */
public final class FragmentCallButtonBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGrantPermission;

  /**
   * Built in bind around the container_native_item FrameLayout, which is passed to the
   * TaskCallbackWrapper constructor twice.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final ImageView ivDefaultSelected;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RelativeLayout rlAdsLay;

  @NonNull
  public final RelativeLayout rlSlideToAns;

  @NonNull
  public final RecyclerView rvCallBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SlideToActView slider;

  @NonNull
  public final TextView tvPerTitle;

  /** Names the listeners use for rvCallBtn and ivDefaultSelected. */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Together with recyclerView and callButtonsContainer this makes three names for the one
   * rvCallBtn, so an adapter or layout manager set through any of them is what the others see.
   */
  @NonNull
  public final RecyclerView callButtonList;

  @NonNull
  public final RecyclerView callButtonsContainer;

  @NonNull
  public final ImageView defaultStyleMarker;

  /**
   * Eleven positional arguments, several of the same type, so two swapped ImageViews or
   * RelativeLayouts would still compile; bind passes them in declaration order.
   */
  public FragmentCallButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGrantPermission, @NonNull TaskCallbackWrapper containerNativeItem,
      @NonNull ImageView ivDefaultSelected, @NonNull LinearLayout llPermission,
      @NonNull RelativeLayout rlAdsLay, @NonNull RelativeLayout rlSlideToAns,
      @NonNull RecyclerView rvCallBtn, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SlideToActView slider, @NonNull TextView tvPerTitle) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.containerNativeItem = containerNativeItem;
    this.ivDefaultSelected = ivDefaultSelected;
    this.llPermission = llPermission;
    this.rlAdsLay = rlAdsLay;
    this.rlSlideToAns = rlSlideToAns;
    this.rvCallBtn = rvCallBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slider = slider;
    this.tvPerTitle = tvPerTitle;
    // Aliases are assigned from the parameters, not looked up again, so they cannot differ from
    // rvCallBtn and ivDefaultSelected.
    this.recyclerView = rvCallBtn;
    this.callButtonList = rvCallBtn;
    this.callButtonsContainer = rvCallBtn;
    this.defaultStyleMarker = ivDefaultSelected;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params here; the add, if any, happens once in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_change_call_btn, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FragmentCallButtonBinding bind(@NonNull View root) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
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
      // The wrapper is created before the remaining lookups; if a later id is missing it is simply
      // dropped with the throw.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      id = R.id.iv_default_selected;
      ImageView ivDefaultSelected = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivDefaultSelected == null) {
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

      id = R.id.rl_slide_to_ans;
      RelativeLayout rlSlideToAns = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlSlideToAns == null) {
        break missingId;
      }

      id = R.id.rv_call_btn;
      RecyclerView rvCallBtn = (RecyclerView) ViewFinder.findChildViewById(root, id);
      if (rvCallBtn == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The cast needs the view to be the library ShimmerFrameLayout; a plain FrameLayout under
      // this id throws ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.findChildViewById(root, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.slider;
      SlideToActView slider = (SlideToActView) ViewFinder.findChildViewById(root, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_per_title;
      TextView tvPerTitle = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed, and the root must be a RelativeLayout for this
      // cast.
      return new FragmentCallButtonBinding((RelativeLayout) root, btnGrantPermission,
          containerNativeItem, ivDefaultSelected, llPermission, rlAdsLay, rlSlideToAns, rvCallBtn,
          shimmerViewContainer, slider, tvPerTitle);
    }
    // For example, if only tv_per_title is absent, the nine earlier lookups pass, id holds
    // R.id.tv_per_title, and the message ends with "id/tv_per_title".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
