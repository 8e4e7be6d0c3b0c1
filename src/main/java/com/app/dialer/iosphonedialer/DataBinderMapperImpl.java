/*
 * Maps layout resource ids to their generated data-binding classes for eleven row layouts. A
 * static table turns each R.layout id into a local constant from 1 to 11. The single-view
 * getDataBinder looks the id up, checks that the root view's tag names the same layout, and builds
 * the matching binding class. Layout ids missing from the table return null. collectDependencies
 * adds the base-adapters mapper alongside this one.
 */
package com.app.dialer.iosphonedialer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.icall.callscreen.icalldialer.R;

import app.databinding.RecentCallItemBinding;
import app.databinding.RingtoneItemBinding;
import app.databinding.SongItemBinding;
import app.databinding.ThreeImageBinding;
import app.databinding.BlockedContactBinding;
import app.databinding.CallActionBinding;
import app.databinding.ContactNameBinding;
import app.databinding.ContactDetailBinding;
import app.databinding.LanguageBinding;
import app.databinding.QuickResponseBinding;
import app.databinding.QuickResponseDeleteBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of these layouts"; a new layout needs the next unused number here, a table entry
   * and a switch case.
   */
  private static final int LAYOUT_ROWBLOCKEDCONTACTLIST = 1;

  private static final int LAYOUT_ROWCALLBTN = 2;

  private static final int LAYOUT_ROWCONTACTLIST = 3;

  private static final int LAYOUT_ROWFAVOURITECONTACT = 4;

  private static final int LAYOUT_ROWLANGUAGEANNOUNCER = 5;

  private static final int LAYOUT_ROWQUICKRESPONSE = 6;

  private static final int LAYOUT_ROWQUICKRESPONSE1 = 7;

  private static final int LAYOUT_ROWRECENTCALLS = 8;

  private static final int LAYOUT_ROWRINGTONELIST = 9;

  private static final int LAYOUT_ROWSONGLIST = 10;

  private static final int LAYOUT_ROWWALLPAPER = 11;

  /**
   * Capacity 11 matches the eleven entries put below; the table is filled once, in the static
   * block, when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_blocked_contact_list, LAYOUT_ROWBLOCKEDCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_btn, LAYOUT_ROWCALLBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contact_list, LAYOUT_ROWCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_favourite_contact, LAYOUT_ROWFAVOURITECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language_announcer, LAYOUT_ROWLANGUAGEANNOUNCER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quick_response, LAYOUT_ROWQUICKRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quick_response1, LAYOUT_ROWQUICKRESPONSE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_calls, LAYOUT_ROWRECENTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ringtone_list, LAYOUT_ROWRINGTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_song_list, LAYOUT_ROWSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wallpaper, LAYOUT_ROWWALLPAPER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.row_song_list yields 10 and reaches the row_song_list case, while an
    // unknown id yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and it must be non-null before any layout case is tried,
      // or a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ROWBLOCKEDCONTACTLIST: {
          // Only the exact "_0" tag string is accepted; any other tag throws
          // IllegalArgumentException naming the layout and the tag received, rather than returning
          // a binding for the wrong view.
          if("layout/row_blocked_contact_list_0".equals(tag)) {
            return new BlockedContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_blocked_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALLBTN: {
          if("layout/row_call_btn_0".equals(tag)) {
            return new CallActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_call_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTACTLIST: {
          if("layout/row_contact_list_0".equals(tag)) {
            return new ContactNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAVOURITECONTACT: {
          if("layout/row_favourite_contact_0".equals(tag)) {
            return new ContactDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favourite_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLANGUAGEANNOUNCER: {
          if("layout/row_language_announcer_0".equals(tag)) {
            return new LanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_language_announcer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWQUICKRESPONSE: {
          if("layout/row_quick_response_0".equals(tag)) {
            // The pairing here is crossed relative to the names: row_quick_response builds
            // QuickResponseDeleteBinding, while row_quick_response1 builds QuickResponseBinding.
            return new QuickResponseDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_quick_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWQUICKRESPONSE1: {
          if("layout/row_quick_response1_0".equals(tag)) {
            return new QuickResponseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_quick_response1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECENTCALLS: {
          if("layout/row_recent_calls_0".equals(tag)) {
            return new RecentCallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recent_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRINGTONELIST: {
          if("layout/row_ringtone_list_0".equals(tag)) {
            return new RingtoneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ringtone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSONGLIST: {
          if("layout/row_song_list_0".equals(tag)) {
            return new SongItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLPAPER: {
          if("layout/row_wallpaper_0".equals(tag)) {
            return new ThreeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallpaper is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for layouts with several root views: a null or empty array returns null; for a known
   * layout only the first view's tag is checked for null, and the method then returns null in
   * every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one dependency, the base-adapters mapper from the data binding
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
