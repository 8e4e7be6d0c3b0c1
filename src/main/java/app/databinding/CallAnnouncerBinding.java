/*
 * Holds the views of the call-announcer settings screen: three text inputs, a test icon, pitch and
 * speech-rate sliders, two spinners, four switches and two language texts. inflate inflates
 * fragment_call_announcer and passes the root to bind, which looks up fourteen ids in order and
 * throws for the first one not found. The constructor takes fifteen views and fills five more
 * fields itself as extra references to the three EditTexts, so several fields name the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

/**
 * Views of fragment_call_announcer.
 */
public final class CallAnnouncerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etSayAfter;

  @NonNull
  public final EditText etSayBefore;

  @NonNull
  public final EditText etTestText;

  @NonNull
  public final ImageView ivTestTxt;

  @NonNull
  public final Slider sliderPitch;

  @NonNull
  public final Slider sliderSpeechRate;

  @NonNull
  public final Spinner spinnerAnnounceDuration;

  @NonNull
  public final Spinner spinnerTimeToAnnounce;

  @NonNull
  public final Switch switchCallerName;

  @NonNull
  public final Switch switchSilentMode;

  @NonNull
  public final Switch switchUnknownNumber;

  @NonNull
  public final Switch switchVibrateMode;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSetLanguage;

  /** Names the listeners use for the three EditTexts. */
  @NonNull
  public final EditText sayAfterInput;

  /**
   * Same object as etSayBefore.
   */
  @NonNull
  public final EditText sayBeforeInput;

  /**
   * Same object as etSayBefore and sayBeforeInput, so text set through any of the three appears in
   * one input.
   */
  @NonNull
  public final EditText prefixText;

  /**
   * Same object as etSayAfter and sayAfterInput.
   */
  @NonNull
  public final EditText suffixText;

  /**
   * Same object as etTestText.
   */
  @NonNull
  public final EditText nameText;

  public CallAnnouncerBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSayAfter,
      @NonNull EditText etSayBefore, @NonNull EditText etTestText, @NonNull ImageView ivTestTxt,
      @NonNull Slider sliderPitch, @NonNull Slider sliderSpeechRate,
      @NonNull Spinner spinnerAnnounceDuration, @NonNull Spinner spinnerTimeToAnnounce,
      @NonNull Switch switchCallerName, @NonNull Switch switchSilentMode,
      @NonNull Switch switchUnknownNumber, @NonNull Switch switchVibrateMode,
      @NonNull TextView tvLanguage, @NonNull TextView tvSetLanguage) {
    this.rootView = rootView;
    this.etSayAfter = etSayAfter;
    this.etSayBefore = etSayBefore;
    this.etTestText = etTestText;
    this.ivTestTxt = ivTestTxt;
    this.sliderPitch = sliderPitch;
    this.sliderSpeechRate = sliderSpeechRate;
    this.spinnerAnnounceDuration = spinnerAnnounceDuration;
    this.spinnerTimeToAnnounce = spinnerTimeToAnnounce;
    this.switchCallerName = switchCallerName;
    this.switchSilentMode = switchSilentMode;
    this.switchUnknownNumber = switchUnknownNumber;
    this.switchVibrateMode = switchVibrateMode;
    this.tvLanguage = tvLanguage;
    this.tvSetLanguage = tvSetLanguage;
    // The five extra fields come from the parameters rather than being passed in, so no caller can
    // point them at views other than the three EditTexts.
    this.sayAfterInput = etSayAfter;
    this.sayBeforeInput = etSayBefore;
    this.prefixText = etSayBefore;
    this.suffixText = etSayAfter;
    this.nameText = etTestText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallAnnouncerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallAnnouncerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_call_announcer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing ends in a NullPointerException naming it. */
  @NonNull
  public static CallAnnouncerBinding bind(@NonNull View root) {
    int id;
    // Every lookup assigns id first and breaks out of this labeled block when its view is absent,
    // skipping the constructor; the id left behind is the missing one.
    missingId: {
      id = R.id.et_say_after;
      EditText etSayAfter = (EditText) ViewFinder.findChildViewById(root, id);
      if (etSayAfter == null) {
        break missingId;
      }

      id = R.id.et_say_before;
      EditText etSayBefore = (EditText) ViewFinder.findChildViewById(root, id);
      if (etSayBefore == null) {
        break missingId;
      }

      id = R.id.et_test_text;
      EditText etTestText = (EditText) ViewFinder.findChildViewById(root, id);
      if (etTestText == null) {
        break missingId;
      }

      id = R.id.iv_test_txt;
      ImageView ivTestTxt = (ImageView) ViewFinder.findChildViewById(root, id);
      if (ivTestTxt == null) {
        break missingId;
      }

      id = R.id.slider_pitch;
      // The cast needs the Material Components Slider class; a view of any other type under
      // slider_pitch throws ClassCastException instead of the missing-view message.
      Slider sliderPitch = (Slider) ViewFinder.findChildViewById(root, id);
      if (sliderPitch == null) {
        break missingId;
      }

      id = R.id.slider_speech_rate;
      Slider sliderSpeechRate = (Slider) ViewFinder.findChildViewById(root, id);
      if (sliderSpeechRate == null) {
        break missingId;
      }

      id = R.id.spinner_announce_duration;
      Spinner spinnerAnnounceDuration = (Spinner) ViewFinder.findChildViewById(root, id);
      if (spinnerAnnounceDuration == null) {
        break missingId;
      }

      id = R.id.spinner_time_to_announce;
      Spinner spinnerTimeToAnnounce = (Spinner) ViewFinder.findChildViewById(root, id);
      if (spinnerTimeToAnnounce == null) {
        break missingId;
      }

      id = R.id.switch_caller_name;
      // Switch here is android.widget.Switch, so a switch of an unrelated class under this id
      // fails the cast.
      Switch switchCallerName = (Switch) ViewFinder.findChildViewById(root, id);
      if (switchCallerName == null) {
        break missingId;
      }

      id = R.id.switch_silent_mode;
      Switch switchSilentMode = (Switch) ViewFinder.findChildViewById(root, id);
      if (switchSilentMode == null) {
        break missingId;
      }

      id = R.id.switch_unknown_number;
      Switch switchUnknownNumber = (Switch) ViewFinder.findChildViewById(root, id);
      if (switchUnknownNumber == null) {
        break missingId;
      }

      id = R.id.switch_vibrate_mode;
      Switch switchVibrateMode = (Switch) ViewFinder.findChildViewById(root, id);
      if (switchVibrateMode == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      TextView tvSetLanguage = (TextView) ViewFinder.findChildViewById(root, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a RelativeLayout.
      return new CallAnnouncerBinding((RelativeLayout) root, etSayAfter, etSayBefore, etTestText,
          ivTestTxt, sliderPitch, sliderSpeechRate, spinnerAnnounceDuration, spinnerTimeToAnnounce,
          switchCallerName, switchSilentMode, switchUnknownNumber, switchVibrateMode, tvLanguage,
          tvSetLanguage);
    }
    // For example, if only tv_set_language is absent, id is R.id.tv_set_language here and its
    // resource name completes the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
