/*
 * Holds the views of fragment_favourite_main so callers reach them without repeated id lookups.
 * inflate builds the layout and passes its root to bind, which finds six required views in a fixed
 * order, throws on the first one absent, and hands them to the constructor. The layout root is
 * kept twice, as rootView and root, both the same RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_favourite_main.
 */
public final class FavouriteMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddFavourite;

  @NonNull
  public final ImageView btnGrantPermission;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final RelativeLayout llMainLay;

  @NonNull
  public final LinearLayout llPermissionLay;

  @NonNull
  public final RecyclerView rvFavouriteList;

  /**
   * Same object as rootView; set in the constructor, not looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Arguments match by position; btnAddFavourite and btnGrantPermission are both ImageViews, so
   * swapping them would still compile.
   */
  public FavouriteMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddFavourite,
      @NonNull ImageView btnGrantPermission, @NonNull LinearLayout llEmptyList,
      @NonNull RelativeLayout llMainLay, @NonNull LinearLayout llPermissionLay,
      @NonNull RecyclerView rvFavouriteList) {
    this.rootView = rootView;
    this.btnAddFavourite = btnAddFavourite;
    this.btnGrantPermission = btnGrantPermission;
    this.llEmptyList = llEmptyList;
    this.llMainLay = llMainLay;
    this.llPermissionLay = llPermissionLay;
    this.rvFavouriteList = rvFavouriteList;
    this.root = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater take layout params from it; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.fragment_favourite_main, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FavouriteMainBinding bind(@NonNull View root) {
    // Kept outside the labeled block so that after a break it names the failed lookup.
    int id;
    missingId: {
      // Checks run in this order; if btn_add_favourite and rv_favourite_list are both absent,
      // btn_add_favourite is reported.
      id = R.id.btn_add_favourite;
      ImageView btnAddFavourite = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnAddFavourite == null) {
        break missingId;
      }

      id = R.id.btn_grant_permission;
      ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.ll_empty_list;
      LinearLayout llEmptyList = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llEmptyList == null) {
        break missingId;
      }

      // ll_main_lay must be a RelativeLayout despite its prefix; another class fails the cast.
      id = R.id.ll_main_lay;
      RelativeLayout llMainLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.ll_permission_lay;
      LinearLayout llPermissionLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llPermissionLay == null) {
        break missingId;
      }

      id = R.id.rv_favourite_list;
      RecyclerView rvFavouriteList = (RecyclerView) ViewFinder.findChildViewById(root, id);
      if (rvFavouriteList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups pass.
      return new FavouriteMainBinding((RelativeLayout) root, btnAddFavourite, btnGrantPermission,
          llEmptyList, llMainLay, llPermissionLay, rvFavouriteList);
    }
    // Reached only by a break; getResourceName gives the readable name of id for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
