/*
 * Holds the root and three child views of activity_contact_list1, built either by inflating the
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind, which
 * looks up the children by id in a fixed order, so an instance exists only when every view was
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dialer.iosphonedialer.library.PinnedHeaderListView;
import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of activity_contact_list1: the contact list, its empty view and the section sidebar.
 */
public final class ActivityContactList1Binding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final PinnedHeaderListView lvContacts;

  @NonNull
  public final EasyRecyclerViewSidebar sidebar;

  public ActivityContactList1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull PinnedHeaderListView lvContacts,
      @NonNull EasyRecyclerViewSidebar sidebar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lvContacts = lvContacts;
    this.sidebar = sidebar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so parent only supplies
    // layout params here; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_contact_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static ActivityContactList1Binding bind(@NonNull View root) {
    int id;
    // Each lookup sets id before trying it, and any failure breaks out of this labeled block past
    // the constructor. The id left behind is therefore always the one that was not found.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lv_contacts;
      PinnedHeaderListView lvContacts = (PinnedHeaderListView) ViewFinder.findChildViewById(root, id);
      if (lvContacts == null) {
        break missingId;
      }

      id = R.id.sidebar;
      EasyRecyclerViewSidebar sidebar = (EasyRecyclerViewSidebar) ViewFinder.findChildViewById(root, id);
      if (sidebar == null) {
        break missingId;
      }

      // The root itself is never looked up, but this cast requires the layout's root to be a
      // LinearLayout; anything else throws ClassCastException instead of the missing-view error.
      return new ActivityContactList1Binding((LinearLayout) root, emptyView, lvContacts, sidebar);
    }
    // If only sidebar is absent, the break leaves id at R.id.sidebar, and the message ends with
    // that id's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
