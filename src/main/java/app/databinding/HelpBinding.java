/*
 * Binds the views of the help screen, where four question rows each pair with an arrow image and
 * an answer layout, plus an ad area and a separate view. inflate creates the layout and passes its
 * root to bind, or bind takes a root inflated elsewhere. bind looks up sixteen ids in a fixed
 * order, throws at the first one missing, and otherwise calls the constructor. The constructor
 * also sets seven alias fields onto the answer layouts and arrow images, so listeners can use
 * those names for the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_help: four question rows, each with an arrow and an answer.
 */
public final class HelpBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A TaskCallbackWrapper built in bind from the container_native_item FrameLayout, which is
   * passed to it twice.
   */
  @NonNull
  public final TaskCallbackWrapper containerNativeItem;

  @NonNull
  public final ImageView ivQu1;

  @NonNull
  public final ImageView ivQu2;

  @NonNull
  public final ImageView ivQu3;

  @NonNull
  public final ImageView ivQu4;

  @NonNull
  public final LinearLayout llAns1;

  @NonNull
  public final LinearLayout llAns2;

  @NonNull
  public final LinearLayout llAns3;

  @NonNull
  public final LinearLayout llAns4;

  /**
   * The question rows llQu1 to llQu4 are RelativeLayouts despite their prefix; bind casts them so,
   * and a LinearLayout under those ids would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llQu1;

  @NonNull
  public final RelativeLayout llQu2;

  @NonNull
  public final RelativeLayout llQu3;

  @NonNull
  public final RelativeLayout llQu4;

  @NonNull
  public final RelativeLayout rlAdsLay;

  /**
   * Kept as a plain View and never cast, so any view type under view_lay_1 passes the lookup.
   */
  @NonNull
  public final View viewLay1;

  /** Names the row listeners use; rows 1 to 4 go to MultiAction, ShareOrToggle, Contacts, ArrowToggle. */
  @NonNull
  public final LinearLayout layoutAnswer;

  /**
   * Aliases: ivArrow, arrowIcon and arrowImage are ivQu1, ivQu2 and ivQu3; ivQu4 and the four
   * question rows have no second name.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout expandableLayout;

  /**
   * Sixteen positional arguments in which four images, four answers and four rows share types, so
   * their order carries their meaning; bind passes them by number.
   */
  public HelpBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskCallbackWrapper containerNativeItem, @NonNull ImageView ivQu1,
      @NonNull ImageView ivQu2, @NonNull ImageView ivQu3, @NonNull ImageView ivQu4,
      @NonNull LinearLayout llAns1, @NonNull LinearLayout llAns2, @NonNull LinearLayout llAns3,
      @NonNull LinearLayout llAns4, @NonNull RelativeLayout llQu1, @NonNull RelativeLayout llQu2,
      @NonNull RelativeLayout llQu3, @NonNull RelativeLayout llQu4,
      @NonNull RelativeLayout rlAdsLay, @NonNull View viewLay1) {
    this.rootView = rootView;
    this.containerNativeItem = containerNativeItem;
    this.ivQu1 = ivQu1;
    this.ivQu2 = ivQu2;
    this.ivQu3 = ivQu3;
    this.ivQu4 = ivQu4;
    this.llAns1 = llAns1;
    this.llAns2 = llAns2;
    this.llAns3 = llAns3;
    this.llAns4 = llAns4;
    this.llQu1 = llQu1;
    this.llQu2 = llQu2;
    this.llQu3 = llQu3;
    this.llQu4 = llQu4;
    this.rlAdsLay = rlAdsLay;
    this.viewLay1 = viewLay1;
    // Each alias is assigned the same object as its source field, not a copy, so expanding or
    // collapsing through either name affects one view.
    this.layoutAnswer = llAns1;
    this.ivArrow = ivQu1;
    this.detailsLayout = llAns2;
    this.arrowIcon = ivQu2;
    this.answerLayout = llAns3;
    this.arrowImage = ivQu3;
    this.expandableLayout = llAns4;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent gives layout params only; attaching happens once below.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // A true flag with a null parent ends in NullPointerException from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static HelpBinding bind(@NonNull View root) {
    // The id of each attempted lookup is kept here so the exception can name the one that failed.
    int id;
    missingId: {
      id = R.id.container_native_item;
      View containerNativeItemView = ViewFinder.findChildViewById(root, id);
      if (containerNativeItemView == null) {
        break missingId;
      }
      // A container that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view message.
      FrameLayout frame = (FrameLayout) containerNativeItemView;
      TaskCallbackWrapper containerNativeItem = new TaskCallbackWrapper(frame, frame);

      // Images are checked before answers and rows, so a missing iv_qu_3 is reported even if
      // ll_ans_1 is missing too.
      id = R.id.iv_qu_1;
      ImageView ivQu1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivQu1 == null) {
        break missingId;
      }

      id = R.id.iv_qu_2;
      ImageView ivQu2 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivQu2 == null) {
        break missingId;
      }

      id = R.id.iv_qu_3;
      ImageView ivQu3 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivQu3 == null) {
        break missingId;
      }

      id = R.id.iv_qu_4;
      ImageView ivQu4 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivQu4 == null) {
        break missingId;
      }

      id = R.id.ll_ans_1;
      LinearLayout llAns1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llAns1 == null) {
        break missingId;
      }

      id = R.id.ll_ans_2;
      LinearLayout llAns2 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llAns2 == null) {
        break missingId;
      }

      id = R.id.ll_ans_3;
      LinearLayout llAns3 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llAns3 == null) {
        break missingId;
      }

      id = R.id.ll_ans_4;
      LinearLayout llAns4 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llAns4 == null) {
        break missingId;
      }

      id = R.id.ll_qu_1;
      RelativeLayout llQu1 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (llQu1 == null) {
        break missingId;
      }

      id = R.id.ll_qu_2;
      RelativeLayout llQu2 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (llQu2 == null) {
        break missingId;
      }

      id = R.id.ll_qu_3;
      RelativeLayout llQu3 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (llQu3 == null) {
        break missingId;
      }

      id = R.id.ll_qu_4;
      RelativeLayout llQu4 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (llQu4 == null) {
        break missingId;
      }

      id = R.id.rl_ads_lay;
      RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlAdsLay == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds R.id.view_lay_1 and every other view was found.
      id = R.id.view_lay_1;
      View viewLay1 = ViewFinder.findChildViewById(root, id);
      if (viewLay1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HelpBinding((RelativeLayout) root, containerNativeItem, ivQu1, ivQu2, ivQu3, ivQu4,
          llAns1, llAns2, llAns3, llAns4, llQu1, llQu2, llQu3, llQu4, rlAdsLay, viewLay1);
    }
    // If ll_qu_2 is the first absent view, id holds R.id.ll_qu_2 and the message ends with
    // "id/ll_qu_2".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
