/*
 * Holds direct references to the views of the activity_fake_in_coming_call layout so callers skip
 * repeated id lookups. inflate builds the layout from resources and hands its root to bind, which
 * finds each required view by id in a fixed order and stops at the first one absent. The
 * constructor stores every found view once, then fills a second set of fields with those same
 * objects under other names, so two or three fields can point at one view and a change made
 * through any of them shows in all. All fields are final, so a binding never changes which views
 * it holds.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ncorti.slidetoact.SlideToActView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of activity_fake_in_coming_call.
 */
public final class FakeInComingCallBinding {
  /**
   * The inflated layout root, cast from the View given to bind; unlike every other field it is not
   * looked up by id, so it has no missing-view check.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animIvAccept;

  @NonNull
  public final LottieAnimationView animIvDecline;

  /**
   * btn0 to btn9, btnHash and btnStar are all LinearLayouts, each bound from the id of the same
   * name.
   */
  @NonNull
  public final LinearLayout btn0;

  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final LinearLayout btn3;

  @NonNull
  public final LinearLayout btn4;

  @NonNull
  public final LinearLayout btn5;

  @NonNull
  public final LinearLayout btn6;

  @NonNull
  public final LinearLayout btn7;

  @NonNull
  public final LinearLayout btn8;

  @NonNull
  public final LinearLayout btn9;

  /**
   * btnCall and btnCancel are ImageViews, unlike btn0 to btn9, so code handling all btn fields
   * together cannot treat them as one view group type.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout btnHash;

  @NonNull
  public final LinearLayout btnStar;

  /**
   * The only EditText in the binding, bound from id edPad.
   */
  @NonNull
  public final EditText edPad;

  /**
   * imageViewProfile and imageViewProfile1 are CircleImageViews; only the first has a second name,
   * profileImage.
   */
  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final CircleImageView imageViewProfile1;

  /**
   * img0 to img11 are twelve ImageViews; img10 and img11 sit right after img1 here, in the
   * constructor parameters and in the call at the end of bind, so the three orders stay aligned.
   */
  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final ImageView imgAdd;

  /**
   * imgAddCall, like imgFaceTime, imgKeypad, imgMute, imgVolume and imgcontact, is a LinearLayout,
   * not an ImageView, despite its prefix.
   */
  @NonNull
  public final LinearLayout imgAddCall;

  @NonNull
  public final ImageView imgAns1;

  @NonNull
  public final ImageView imgDecline1;

  @NonNull
  public final LinearLayout imgFaceTime;

  @NonNull
  public final ImageView imgHangup;

  @NonNull
  public final ImageView imgHold;

  @NonNull
  public final LinearLayout imgKeypad;

  @NonNull
  public final ImageView imgKeypadImg;

  /**
   * A TextView despite its prefix, bound from id img_Keypad_new, so ImageView setters do not apply
   * to it.
   */
  @NonNull
  public final TextView imgKeypadNew;

  @NonNull
  public final LinearLayout imgMute;

  /**
   * imgProfile and imgProfile1 are plain ImageViews, separate views from the CircleImageViews
   * imageViewProfile and imageViewProfile1.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfile1;

  /**
   * Bound from id img_speker_new; the field name keeps that id's spelling.
   */
  @NonNull
  public final ImageView imgSpekerNew;

  @NonNull
  public final LinearLayout imgVolume;

  @NonNull
  public final LinearLayout imgcontact;

  @NonNull
  public final ImageView ivBgImg;

  /**
   * Bound from id iv_divide, as ivBgImg above is bound from iv_bg_img.
   */
  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final LinearLayout layAns1;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final LinearLayout layDecline1;

  /**
   * layDialpad, layPRof and layPRof1 are RelativeLayouts, while the other lay fields are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layDialpad;

  @NonNull
  public final LinearLayout layHangUp1;

  @NonNull
  public final LinearLayout layNumberDial;

  @NonNull
  public final RelativeLayout layPRof;

  @NonNull
  public final RelativeLayout layPRof1;

  /**
   * Bound from ll_call_animation_theme; ll_call_btn_theme, ll_center_lay, ll_center_lay1 and
   * ll_main_call_btn_theme map the same way onto the camel-case fields below.
   */
  @NonNull
  public final LinearLayout llCallAnimationTheme;

  @NonNull
  public final LinearLayout llCallBtnTheme;

  @NonNull
  public final LinearLayout llCenterLay;

  @NonNull
  public final LinearLayout llCenterLay1;

  @NonNull
  public final LinearLayout llMainCallBtnTheme;

  /**
   * An ExoPlayer PlayerView bound from id playerView; only the view is held here, and no player is
   * created or attached by this class.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlCallerTopLay;

  @NonNull
  public final RelativeLayout rlCallerTopLay1;

  @NonNull
  public final RelativeLayout rlIncomingCall;

  /**
   * rlMessage and rlRemindMe are LinearLayouts, although rlIncomingCall, rlReceiveCall and the
   * rlCallerTopLay pair are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlMessage;

  @NonNull
  public final RelativeLayout rlReceiveCall;

  @NonNull
  public final LinearLayout rlRemindMe;

  /**
   * The SlideToActView from id slider; slideContainer names this same object.
   */
  @NonNull
  public final SlideToActView slider;

  /**
   * textViewCallerName, textViewNumber and their 1-suffixed twins are four distinct TextViews,
   * each with exactly one alias below.
   */
  @NonNull
  public final TextView textViewCallerName;

  @NonNull
  public final TextView textViewCallerName1;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewNumber1;

  /**
   * Bound from id tvText, the last view bind looks up, so its absence is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView tvText;

  /** Names the activity and its listeners use (style 1/6 Lottie, style 2-5 images, default). */
  @NonNull
  public final LinearLayout animationContainer;

  /**
   * Same object as llCallBtnTheme; in the same way animationContainer is llCallAnimationTheme and
   * defaultContainer is llMainCallBtnTheme.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout defaultContainer;

  /**
   * Same object as animIvAccept, which settingsItemButton also names, so state set through any of
   * the three lands on one view.
   */
  @NonNull
  public final LottieAnimationView answerAnimationView;

  /**
   * Same object as animIvDecline, which actionButton2 also names.
   */
  @NonNull
  public final LottieAnimationView declineAnimationView;

  /**
   * answerImage and ivAnswer are both imgAns1: two names, one view.
   */
  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * declineImage and ivDecline are both imgDecline1.
   */
  @NonNull
  public final ImageView declineImage;

  @NonNull
  public final ImageView ivDecline;

  /**
   * The CircleImageView imageViewProfile; imageViewProfile1 has no alias.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Points at imgProfile, not at ivBgImg; the view bound from iv_bg_img is wallpaperImage.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView wallpaperImage;

  /**
   * Same object as textViewCallerName; callerNumber is textViewNumber.
   */
  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView callerNumber;

  /**
   * Same object as textViewCallerName1; callerNumber1 is textViewNumber1.
   */
  @NonNull
  public final TextView callerName1;

  @NonNull
  public final TextView callerNumber1;

  /** Message and remind-me buttons. */
  @NonNull
  public final LinearLayout quickActionButton;

  /**
   * actionButton3 is rlRemindMe, just as quickActionButton above is rlMessage.
   */
  @NonNull
  public final LinearLayout actionButton3;

  /** Answer buttons (image style, Lottie style). */
  @NonNull
  public final LinearLayout settingsButton;

  /**
   * settingsButton is the LinearLayout layAns1, while settingsItemButton is the
   * LottieAnimationView animIvAccept, a different view of a different type.
   */
  @NonNull
  public final LottieAnimationView settingsItemButton;

  /** Buttons that end the fake call. */
  @NonNull
  public final LottieAnimationView actionButton2;

  /**
   * Same object as layDecline1.
   */
  @NonNull
  public final LinearLayout darkModeButton;

  /**
   * Same object as layCancel.
   */
  @NonNull
  public final LinearLayout incomingCallButton;

  /**
   * Same object as layHangUp1, as is hangUpContainer below, so both names reach one LinearLayout.
   */
  @NonNull
  public final LinearLayout actionButton5;

  /** The ringing screen, the answered screen, and the views swapped on slide. */
  @NonNull
  public final RelativeLayout incomingLayout;

  /**
   * Same object as rlReceiveCall; incomingLayout above is rlIncomingCall.
   */
  @NonNull
  public final RelativeLayout answeredLayout;

  /**
   * Same object as slider; despite the name it is the SlideToActView itself, not a layout around
   * it.
   */
  @NonNull
  public final SlideToActView slideContainer;

  @NonNull
  public final LinearLayout hangUpContainer;

  /**
   * Same object as tvText.
   */
  @NonNull
  public final TextView timerText;

  /**
   * Arguments are matched by position and many share a type, so two swapped arguments of one type
   * still compile but put views into the wrong fields; the constructor call at the end of bind
   * must keep this parameter order.
   */
  public FakeInComingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animIvAccept, @NonNull LottieAnimationView animIvDecline,
      @NonNull LinearLayout btn0, @NonNull LinearLayout btn1, @NonNull LinearLayout btn2,
      @NonNull LinearLayout btn3, @NonNull LinearLayout btn4, @NonNull LinearLayout btn5,
      @NonNull LinearLayout btn6, @NonNull LinearLayout btn7, @NonNull LinearLayout btn8,
      @NonNull LinearLayout btn9, @NonNull ImageView btnCall, @NonNull ImageView btnCancel,
      @NonNull LinearLayout btnHash, @NonNull LinearLayout btnStar, @NonNull EditText edPad,
      @NonNull CircleImageView imageViewProfile, @NonNull CircleImageView imageViewProfile1,
      @NonNull ImageView img0, @NonNull ImageView img1, @NonNull ImageView img10,
      @NonNull ImageView img11, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView img9,
      @NonNull ImageView imgAdd, @NonNull LinearLayout imgAddCall, @NonNull ImageView imgAns1,
      @NonNull ImageView imgDecline1, @NonNull LinearLayout imgFaceTime,
      @NonNull ImageView imgHangup, @NonNull ImageView imgHold, @NonNull LinearLayout imgKeypad,
      @NonNull ImageView imgKeypadImg, @NonNull TextView imgKeypadNew,
      @NonNull LinearLayout imgMute, @NonNull ImageView imgProfile, @NonNull ImageView imgProfile1,
      @NonNull ImageView imgSpekerNew, @NonNull LinearLayout imgVolume,
      @NonNull LinearLayout imgcontact, @NonNull ImageView ivBgImg, @NonNull ImageView ivDivide,
      @NonNull LinearLayout layAns1, @NonNull LinearLayout layCancel,
      @NonNull LinearLayout layDecline1, @NonNull RelativeLayout layDialpad,
      @NonNull LinearLayout layHangUp1, @NonNull LinearLayout layNumberDial,
      @NonNull RelativeLayout layPRof, @NonNull RelativeLayout layPRof1,
      @NonNull LinearLayout llCallAnimationTheme, @NonNull LinearLayout llCallBtnTheme,
      @NonNull LinearLayout llCenterLay, @NonNull LinearLayout llCenterLay1,
      @NonNull LinearLayout llMainCallBtnTheme, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlCallerTopLay, @NonNull RelativeLayout rlCallerTopLay1,
      @NonNull RelativeLayout rlIncomingCall, @NonNull LinearLayout rlMessage,
      @NonNull RelativeLayout rlReceiveCall, @NonNull LinearLayout rlRemindMe,
      @NonNull SlideToActView slider, @NonNull TextView textViewCallerName,
      @NonNull TextView textViewCallerName1, @NonNull TextView textViewNumber,
      @NonNull TextView textViewNumber1, @NonNull TextView tvText) {
    // Each looked-up view is first stored under its own field, one assignment per parameter.
    this.rootView = rootView;
    this.animIvAccept = animIvAccept;
    this.animIvDecline = animIvDecline;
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
    this.btnCancel = btnCancel;
    this.btnHash = btnHash;
    this.btnStar = btnStar;
    this.edPad = edPad;
    this.imageViewProfile = imageViewProfile;
    this.imageViewProfile1 = imageViewProfile1;
    this.img0 = img0;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgAdd = imgAdd;
    this.imgAddCall = imgAddCall;
    this.imgAns1 = imgAns1;
    this.imgDecline1 = imgDecline1;
    this.imgFaceTime = imgFaceTime;
    this.imgHangup = imgHangup;
    this.imgHold = imgHold;
    this.imgKeypad = imgKeypad;
    this.imgKeypadImg = imgKeypadImg;
    this.imgKeypadNew = imgKeypadNew;
    this.imgMute = imgMute;
    this.imgProfile = imgProfile;
    this.imgProfile1 = imgProfile1;
    this.imgSpekerNew = imgSpekerNew;
    this.imgVolume = imgVolume;
    this.imgcontact = imgcontact;
    this.ivBgImg = ivBgImg;
    this.ivDivide = ivDivide;
    this.layAns1 = layAns1;
    this.layCancel = layCancel;
    this.layDecline1 = layDecline1;
    this.layDialpad = layDialpad;
    this.layHangUp1 = layHangUp1;
    this.layNumberDial = layNumberDial;
    this.layPRof = layPRof;
    this.layPRof1 = layPRof1;
    this.llCallAnimationTheme = llCallAnimationTheme;
    this.llCallBtnTheme = llCallBtnTheme;
    this.llCenterLay = llCenterLay;
    this.llCenterLay1 = llCenterLay1;
    this.llMainCallBtnTheme = llMainCallBtnTheme;
    this.playerView = playerView;
    this.rlCallerTopLay = rlCallerTopLay;
    this.rlCallerTopLay1 = rlCallerTopLay1;
    this.rlIncomingCall = rlIncomingCall;
    this.rlMessage = rlMessage;
    this.rlReceiveCall = rlReceiveCall;
    this.rlRemindMe = rlRemindMe;
    this.slider = slider;
    this.textViewCallerName = textViewCallerName;
    this.textViewCallerName1 = textViewCallerName1;
    this.textViewNumber = textViewNumber;
    this.textViewNumber1 = textViewNumber1;
    this.tvText = tvText;
    // From here each field is set from an argument already stored above rather than from a new
    // parameter, so each alias is the very same view as its source, and, the fields being final,
    // the two can never diverge.
    this.animationContainer = llCallAnimationTheme;
    this.imageContainer = llCallBtnTheme;
    this.defaultContainer = llMainCallBtnTheme;
    this.answerAnimationView = animIvAccept;
    this.declineAnimationView = animIvDecline;
    this.answerImage = imgAns1;
    this.ivAnswer = imgAns1;
    this.declineImage = imgDecline1;
    this.ivDecline = imgDecline1;
    this.profileImage = imageViewProfile;
    this.backgroundImage = imgProfile;
    this.wallpaperImage = ivBgImg;
    this.callerName = textViewCallerName;
    this.callerNumber = textViewNumber;
    this.callerName1 = textViewCallerName1;
    this.callerNumber1 = textViewNumber1;
    this.quickActionButton = rlMessage;
    this.actionButton3 = rlRemindMe;
    this.settingsButton = layAns1;
    // animIvAccept receives its third name here, after answerAnimationView; animIvDecline gets its
    // second alias just below.
    this.settingsItemButton = animIvAccept;
    this.actionButton2 = animIvDecline;
    this.darkModeButton = layDecline1;
    this.incomingCallButton = layCancel;
    this.actionButton5 = layHangUp1;
    this.incomingLayout = rlIncomingCall;
    this.answeredLayout = rlReceiveCall;
    this.slideContainer = slider;
    // layHangUp1 is assigned to a second alias here, after actionButton5.
    this.hangUpContainer = layHangUp1;
    this.timerText = tvText;
  }

  /**
   * Returns the layout root held in rootView, the same view bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent and stays
   * detached.
   */
  @NonNull
  public static FakeInComingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeInComingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so LayoutInflater can build layout params from it, while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_fake_in_coming_call, parent, false);
    // attachToParent true needs a non-null parent; the root is added after inflation completes and
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated tree, so a layout lacking any required id fails here with
    // bind's exception.
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static FakeInComingCallBinding bind(@NonNull View root) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Every break jumps past the constructor call to the exception at the end; the block never
    // falls through because it ends in a return.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if both btn3 and tvText were
      // absent, the message would name btn3, since its check comes first.
      id = R.id.anim_iv_accept;
      // The cast runs before the null check, so a view that exists under this id but is another
      // class throws ClassCastException instead of the missing-view exception.
      LottieAnimationView animIvAccept = (LottieAnimationView) ViewFinder.findChildViewById(root, id);
      if (animIvAccept == null) {
        break missingId;
      }

      id = R.id.anim_iv_decline;
      LottieAnimationView animIvDecline = (LottieAnimationView) ViewFinder.findChildViewById(root, id);
      if (animIvDecline == null) {
        break missingId;
      }

      // btn0 through btn9 come from the ids of the same names, checked in numeric order.
      id = R.id.btn0;
      LinearLayout btn0 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      LinearLayout btn1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      LinearLayout btn2 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      LinearLayout btn3 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      LinearLayout btn4 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      LinearLayout btn5 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      LinearLayout btn6 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      LinearLayout btn7 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      LinearLayout btn8 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      LinearLayout btn9 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewFinder.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHash;
      LinearLayout btnHash = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnStar;
      LinearLayout btnStar = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (btnStar == null) {
        break missingId;
      }

      // edPad must be an EditText; a plain TextView under this id would fail the cast.
      id = R.id.edPad;
      EditText edPad = (EditText) ViewFinder.findChildViewById(root, id);
      if (edPad == null) {
        break missingId;
      }

      // Both profile ids must hold CircleImageViews; a plain ImageView under either would fail the
      // cast.
      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = (CircleImageView) ViewFinder.findChildViewById(root, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageViewProfile1;
      CircleImageView imageViewProfile1 = (CircleImageView) ViewFinder.findChildViewById(root, id);
      if (imageViewProfile1 == null) {
        break missingId;
      }

      id = R.id.img0;
      ImageView img0 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img1 == null) {
        break missingId;
      }

      // img10 and img11 are checked before img2, so a missing img10 is reported ahead of a missing
      // img2.
      id = R.id.img10;
      ImageView img10 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgAddCall;
      LinearLayout imgAddCall = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgAddCall == null) {
        break missingId;
      }

      id = R.id.imgAns1;
      ImageView imgAns1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgAns1 == null) {
        break missingId;
      }

      id = R.id.imgDecline1;
      ImageView imgDecline1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgDecline1 == null) {
        break missingId;
      }

      id = R.id.imgFaceTime;
      LinearLayout imgFaceTime = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgFaceTime == null) {
        break missingId;
      }

      id = R.id.imgHangup;
      ImageView imgHangup = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgHangup == null) {
        break missingId;
      }

      id = R.id.imgHold;
      ImageView imgHold = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgHold == null) {
        break missingId;
      }

      id = R.id.imgKeypad;
      LinearLayout imgKeypad = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgKeypad == null) {
        break missingId;
      }

      id = R.id.imgKeypadImg;
      ImageView imgKeypadImg = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgKeypadImg == null) {
        break missingId;
      }

      // The id is spelled differently from the field, and the view under it must be a TextView.
      id = R.id.img_Keypad_new;
      TextView imgKeypadNew = (TextView) ViewFinder.findChildViewById(root, id);
      if (imgKeypadNew == null) {
        break missingId;
      }

      id = R.id.imgMute;
      LinearLayout imgMute = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfile1;
      ImageView imgProfile1 = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      // Id img_speker_new fills imgSpekerNew.
      id = R.id.img_speker_new;
      ImageView imgSpekerNew = (ImageView) ViewFinder.findChildViewById(root, id);
      if (imgSpekerNew == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      LinearLayout imgVolume = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.imgcontact;
      LinearLayout imgcontact = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (imgcontact == null) {
        break missingId;
      }

      // Snake-case ids such as iv_bg_img and iv_divide map onto camel-case fields.
      id = R.id.iv_bg_img;
      ImageView ivBgImg = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_divide;
      ImageView ivDivide = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.layAns1;
      LinearLayout layAns1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layAns1 == null) {
        break missingId;
      }

      id = R.id.layCancel;
      LinearLayout layCancel = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.layDecline1;
      LinearLayout layDecline1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layDecline1 == null) {
        break missingId;
      }

      id = R.id.layDialpad;
      RelativeLayout layDialpad = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (layDialpad == null) {
        break missingId;
      }

      id = R.id.layHangUp1;
      LinearLayout layHangUp1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layHangUp1 == null) {
        break missingId;
      }

      id = R.id.layNumberDial;
      LinearLayout layNumberDial = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (layNumberDial == null) {
        break missingId;
      }

      id = R.id.layPRof;
      RelativeLayout layPRof = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (layPRof == null) {
        break missingId;
      }

      id = R.id.layPRof1;
      RelativeLayout layPRof1 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (layPRof1 == null) {
        break missingId;
      }

      // The three theme containers are found here; their aliases are set in the constructor, not
      // in bind.
      id = R.id.ll_call_animation_theme;
      LinearLayout llCallAnimationTheme = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llCallAnimationTheme == null) {
        break missingId;
      }

      id = R.id.ll_call_btn_theme;
      LinearLayout llCallBtnTheme = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llCallBtnTheme == null) {
        break missingId;
      }

      id = R.id.ll_center_lay;
      LinearLayout llCenterLay = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llCenterLay == null) {
        break missingId;
      }

      id = R.id.ll_center_lay1;
      LinearLayout llCenterLay1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llCenterLay1 == null) {
        break missingId;
      }

      id = R.id.ll_main_call_btn_theme;
      LinearLayout llMainCallBtnTheme = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (llMainCallBtnTheme == null) {
        break missingId;
      }

      // PlayerView is cast like any other view; bind does not configure it.
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_caller_top_lay;
      RelativeLayout rlCallerTopLay = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlCallerTopLay == null) {
        break missingId;
      }

      id = R.id.rl_caller_top_lay1;
      RelativeLayout rlCallerTopLay1 = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlCallerTopLay1 == null) {
        break missingId;
      }

      id = R.id.rl_incoming_call;
      RelativeLayout rlIncomingCall = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlIncomingCall == null) {
        break missingId;
      }

      id = R.id.rl_message;
      LinearLayout rlMessage = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_receive_call;
      RelativeLayout rlReceiveCall = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (rlReceiveCall == null) {
        break missingId;
      }

      id = R.id.rl_remind_me;
      LinearLayout rlRemindMe = (LinearLayout) ViewFinder.findChildViewById(root, id);
      if (rlRemindMe == null) {
        break missingId;
      }

      // The view under id slider must be a SlideToActView.
      id = R.id.slider;
      SlideToActView slider = (SlideToActView) ViewFinder.findChildViewById(root, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textViewCallerName;
      TextView textViewCallerName = (TextView) ViewFinder.findChildViewById(root, id);
      if (textViewCallerName == null) {
        break missingId;
      }

      id = R.id.textViewCallerName1;
      TextView textViewCallerName1 = (TextView) ViewFinder.findChildViewById(root, id);
      if (textViewCallerName1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = (TextView) ViewFinder.findChildViewById(root, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewNumber1;
      TextView textViewNumber1 = (TextView) ViewFinder.findChildViewById(root, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view exists.
      id = R.id.tvText;
      TextView tvText = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after all lookups, so a wrong root type shows
      // as ClassCastException only when every child view was found.
      return new FakeInComingCallBinding((RelativeLayout) root, animIvAccept, animIvDecline, btn0,
          btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnCall, btnCancel, btnHash, btnStar,
          edPad, imageViewProfile, imageViewProfile1, img0, img1, img10, img11, img2, img3, img4,
          img5, img6, img7, img8, img9, imgAdd, imgAddCall, imgAns1, imgDecline1, imgFaceTime,
          imgHangup, imgHold, imgKeypad, imgKeypadImg, imgKeypadNew, imgMute, imgProfile,
          imgProfile1, imgSpekerNew, imgVolume, imgcontact, ivBgImg, ivDivide, layAns1, layCancel,
          layDecline1, layDialpad, layHangUp1, layNumberDial, layPRof, layPRof1,
          llCallAnimationTheme, llCallBtnTheme, llCenterLay, llCenterLay1, llMainCallBtnTheme,
          playerView, rlCallerTopLay, rlCallerTopLay1, rlIncomingCall, rlMessage, rlReceiveCall,
          rlRemindMe, slider, textViewCallerName, textViewCallerName1, textViewNumber,
          textViewNumber1, tvText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/btn3, which makes the message readable.
    String missingId = root.getResources().getResourceName(id);
    // Reached only through a break, so id here always holds a failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
