/*
 * Holds the views of the contacts screen: a permission button and layout, the option bar, the main
 * layout, a NestedScrollView, and the pinned-header contact list with its section sidebar and
 * empty layout. inflate inflates fragment_contacts_main and hands the root to bind, which resolves
 * eight ids in order and throws for the first one absent. Three of the thirteen fields are second
 * references filled in the constructor, so the list, sidebar and empty view can each be reached
 * under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.app.dialer.iosphonedialer.library.PinnedHeaderListView;
import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_contacts_main. The root is passed twice: as root and as rootLayout.
 */
public final class ContactsMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGrantPermission;

  @NonNull
  public final LinearLayout contactEmptyLayout;

  /**
   * Not found by id: bind passes the root cast to RelativeLayout, so this and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final RelativeLayout llMainLay;

  @NonNull
  public final LinearLayout llPermissionLay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PinnedHeaderListView rvContacts;

  @NonNull
  public final EasyRecyclerViewSidebar sectionSidebar;

  /** Names the list setup uses for rvContacts, sectionSidebar and contactEmptyLayout. */
  @NonNull
  public final PinnedHeaderListView contactList;

  @NonNull
  public final EasyRecyclerViewSidebar sidebar;

  @NonNull
  public final LinearLayout emptyView;

  public ContactsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGrantPermission, @NonNull LinearLayout contactEmptyLayout,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout layoutOption,
      @NonNull RelativeLayout llMainLay, @NonNull LinearLayout llPermissionLay,
      @NonNull NestedScrollView nestedScrollView, @NonNull PinnedHeaderListView rvContacts,
      @NonNull EasyRecyclerViewSidebar sectionSidebar) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.contactEmptyLayout = contactEmptyLayout;
    this.rootLayout = rootLayout;
    this.layoutOption = layoutOption;
    this.llMainLay = llMainLay;
    this.llPermissionLay = llPermissionLay;
    this.nestedScrollView = nestedScrollView;
    this.rvContacts = rvContacts;
    this.sectionSidebar = sectionSidebar;
    // These three come from parameters already stored above, so they always point at the same
    // views as rvContacts, sectionSidebar and contactEmptyLayout.
    this.contactList = rvContacts;
    this.sidebar = sectionSidebar;
    this.emptyView = contactEmptyLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; the root is added
    // by hand below, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_contacts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static ContactsMainBinding bind(@NonNull View root) {
    int id;
    // Each lookup sets id first, and a missing view breaks out of this labeled block past the
    // constructor, leaving id at the id that failed.
    missingId: {
      id = R.id.btn_grant_permission;
      ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.contactEmptyLayout;
      LinearLayout contactEmptyLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (contactEmptyLayout == null) {
        break missingId;
      }

      id = R.id.layoutOption;
      LinearLayout layoutOption = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layoutOption == null) {
        break missingId;
      }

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

      id = R.id.nestedScrollView;
      // NestedScrollView here is the AndroidX class, so the view under this id must be that type
      // or the cast throws ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(root, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      PinnedHeaderListView rvContacts = (PinnedHeaderListView) ViewFinder.findChildViewById(root, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.section_sidebar;
      EasyRecyclerViewSidebar sectionSidebar = (EasyRecyclerViewSidebar) ViewFinder.findChildViewById(root, id);
      if (sectionSidebar == null) {
        break missingId;
      }

      // The same root is cast twice, once for rootView and once for rootLayout, so the layout's
      // top-level view must be a RelativeLayout.
      return new ContactsMainBinding((RelativeLayout) root, btnGrantPermission, contactEmptyLayout,
          (RelativeLayout) root, layoutOption, llMainLay, llPermissionLay, nestedScrollView,
          rvContacts, sectionSidebar);
    }
    // For example, a missing section sidebar leaves id at R.id.section_sidebar, and its resource
    // name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
