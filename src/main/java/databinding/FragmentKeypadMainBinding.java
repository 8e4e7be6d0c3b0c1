/*
 * Holds typed references to the views of the keypad layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required id in a fixed order and hands the results
 * to the constructor. The constructor sets each final field once. tvAddNumber and tvNumber are set
 * to the same objects as tvFirstName and edPad, so text or visibility changes made through either
 * name show on one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Views of fragment_keypad_main.
 */
public final class FragmentKeypadMainBinding {
  /**
   * The layout's top view; bind casts the view it is given to RelativeLayout to fill this.
   */
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final ImageView btnclear;

  @NonNull
  public final EditText edPad;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final RelativeLayout layDialpad;

  @NonNull
  public final LinearLayout layNumberDial;

  @NonNull
  public final LinearLayout llDialerLay;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvMoreName;

  /** The label that reads "Add Number" when no contact matches. */
  @NonNull
  public final TextView tvAddNumber;

  /** The typed number. */
  @NonNull
  public final EditText tvNumber;

  /**
   * Takes the 23 views bind finds, in the same order as its lookups; the two remaining fields are
   * filled from these arguments rather than passed separately.
   */
  public FragmentKeypadMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btn0,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
      @NonNull ImageView btn4, @NonNull ImageView btn5, @NonNull ImageView btn6,
      @NonNull ImageView btn7, @NonNull ImageView btn8, @NonNull ImageView btn9,
      @NonNull ImageView btnCall, @NonNull ImageView btnHash, @NonNull ImageView btnStar,
      @NonNull ImageView btnclear, @NonNull EditText edPad, @NonNull ImageView ivDivide,
      @NonNull RelativeLayout layDialpad, @NonNull LinearLayout layNumberDial,
      @NonNull LinearLayout llDialerLay, @NonNull RecyclerView rvContactList,
      @NonNull TextView tvFirstName, @NonNull TextView tvMoreName) {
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
    this.btnclear = btnclear;
    this.edPad = edPad;
    this.ivDivide = ivDivide;
    this.layDialpad = layDialpad;
    this.layNumberDial = layNumberDial;
    this.llDialerLay = llDialerLay;
    this.rvContactList = rvContactList;
    this.tvFirstName = tvFirstName;
    this.tvMoreName = tvMoreName;
    // Same object as tvFirstName, not a separate view; for example, setting text on tvAddNumber
    // also changes what tvFirstName shows.
    this.tvAddNumber = tvFirstName;
    // Same object as edPad, so reading the typed number through either field gives the same text.
    this.tvNumber = edPad;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the layout root is inflated without a parent to
   * resolve its layout parameters against.
   */
  @NonNull
  public static FragmentKeypadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeypadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent, not the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_keypad_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so callers never receive a binding with
    // null fields.
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FragmentKeypadMainBinding bind(@NonNull View root) {
    // Declared outside the labelled block so it is still in scope after a break and holds the id
    // whose lookup failed.
    int id;
    // Any null lookup breaks out of this block past the return and reaches the throw below. For
    // example, if btn0 through btn9 are found but btnCall is not, id is R.id.btnCall at the break,
    // and the exception names that id.
    missingId: {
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

      id = R.id.btnclear;
      ImageView btnclear = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnclear == null) {
        break missingId;
      }

      // Cast to EditText; a view with this id of another type fails here with a
      // ClassCastException, not with the missing-view exception.
      id = R.id.edPad;
      EditText edPad = (EditText) ViewFinder.findChildViewById(root, id);
      if (edPad == null) {
        break missingId;
      }

      // The id names here use underscores (iv_divide, ll_dialer_lay and so on) while the fields
      // use camel case, so search by the id when changing the XML.
      id = R.id.iv_divide;
      ImageView ivDivide = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.layDialpad;
      RelativeLayout layDialpad = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (layDialpad == null) {
        break missingId;
      }

      id = R.id.layNumberDial;
      LinearLayout layNumberDial = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layNumberDial == null) {
        break missingId;
      }

      id = R.id.ll_dialer_lay;
      LinearLayout llDialerLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llDialerLay == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = (RecyclerView) ViewFinder.findChildViewById(root, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_more_name;
      TextView tvMoreName = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvMoreName == null) {
        break missingId;
      }

      // Only reached when all 22 lookups succeeded; root itself must be a RelativeLayout or this
      // cast throws.
      return new FragmentKeypadMainBinding((RelativeLayout) root, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnCall, btnHash, btnStar, btnclear, edPad, ivDivide, layDialpad,
          layNumberDial, llDialerLay, rvContactList, tvFirstName, tvMoreName);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/btnCall".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
