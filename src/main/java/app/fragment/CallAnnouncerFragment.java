/*
 * Builds and runs a settings screen for spoken caller announcements. It finds its views by hand
 * and loads stored values from SharedPref into two text fields, four switches, two spinners and
 * two sliders. Edits to the switches, spinners and sliders are copied into public fields, which
 * any holder of the fragment or of the static instance can read. A TextToSpeech engine lives as
 * long as the view, and the language row and test icon hand their clicks to listener classes that
 * receive this fragment. onCreateView must run before onViewCreated and onResume, because both use
 * the binding it builds.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.google.android.material.slider.Slider;
import com.icall.callscreen.icalldialer.R;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.databinding.CallAnnouncerBinding;
import app.dialer.listeners.ModeToggleClickListener;
import app.dialer.listeners.SpeechControlClickListener;
import views.ViewFinder;

/**
 * Keeps the current choices in public fields instead of saving them here.
 */
public class CallAnnouncerFragment extends Fragment {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null before the first view
     * exists and after the last view goes away.
     */
    public static CallAnnouncerFragment instance;
    /**
     * Null until onCreateView succeeds; every later callback uses it without a null check.
     */
    public CallAnnouncerBinding binding;
    /**
     * Like the next three flags, this starts false, is overwritten from preferences in
     * onViewCreated, and then follows its switch.
     */
    public boolean announceCallerName = false;
    public boolean announceUnknownNumber = false;
    public boolean announceInVibrate = false;
    public boolean announceInSilent = false;
    /**
     * These are only labels; the code keeps the chosen position, not the text, so choosing "3"
     * gives index 2.
     */
    public String[] timeOptions = {"1", "2", "3", "4", "5", "6", "7"};
    /**
     * A zero-based position in timeOptions, kept up to date by the spinner listener.
     */
    public int timeToAnnounceIndex;
    public String[] durationOptions = {"1 seconds", "2 seconds", "3 seconds", "4 seconds", "5 seconds"};
    /**
     * A zero-based position in durationOptions, so "1 seconds" is 0 and "5 seconds" is 4.
     */
    public int announceDurationIndex;
    /**
     * Created in onViewCreated and shut down in onDestroyView; it is null before the view is made.
     */
    public TextToSpeech tts;
    /**
     * This field and speechPitch follow their sliders, including values set from preferences,
     * because the listeners are attached before the stored values are applied.
     */
    public float speechRate = 1.0f;
    public float speechPitch = 1.0f;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_call_announcer, container, false);
        // id always holds the view ID being looked up, so when a lookup fails the exception names
        // the first missing view. For example, if et_say_after is found but et_say_before is not,
        // id is left at et_say_before.
        int id = R.id.et_say_after;
        EditText etSayAfter = (EditText) ViewFinder.findChildViewById(rootView, R.id.et_say_after);
        if (etSayAfter != null) {
            id = R.id.et_say_before;
            EditText etSayBefore = (EditText) ViewFinder.findChildViewById(rootView, R.id.et_say_before);
            if (etSayBefore != null) {
                id = R.id.et_test_text;
                EditText etTestText = (EditText) ViewFinder.findChildViewById(rootView, R.id.et_test_text);
                if (etTestText != null) {
                    id = R.id.iv_test_txt;
                    ImageView ivTestTxt = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_test_txt);
                    if (ivTestTxt != null) {
                        id = R.id.slider_pitch;
                        Slider sliderPitch = (Slider) ViewFinder.findChildViewById(rootView, R.id.slider_pitch);
                        if (sliderPitch != null) {
                            id = R.id.slider_speech_rate;
                            Slider sliderSpeechRate = (Slider) ViewFinder.findChildViewById(rootView, R.id.slider_speech_rate);
                            if (sliderSpeechRate != null) {
                                id = R.id.spinner_announce_duration;
                                Spinner spinnerAnnounceDuration = (Spinner) ViewFinder.findChildViewById(rootView, R.id.spinner_announce_duration);
                                if (spinnerAnnounceDuration != null) {
                                    id = R.id.spinner_time_to_announce;
                                    Spinner spinnerTimeToAnnounce = (Spinner) ViewFinder.findChildViewById(rootView, R.id.spinner_time_to_announce);
                                    if (spinnerTimeToAnnounce != null) {
                                        id = R.id.switch_caller_name;
                                        Switch switchCallerName = (Switch) ViewFinder.findChildViewById(rootView, R.id.switch_caller_name);
                                        if (switchCallerName != null) {
                                            id = R.id.switch_silent_mode;
                                            Switch switchSilentMode = (Switch) ViewFinder.findChildViewById(rootView, R.id.switch_silent_mode);
                                            if (switchSilentMode != null) {
                                                id = R.id.switch_unknown_number;
                                                Switch switchUnknownNumber = (Switch) ViewFinder.findChildViewById(rootView, R.id.switch_unknown_number);
                                                if (switchUnknownNumber != null) {
                                                    id = R.id.switch_vibrate_mode;
                                                    Switch switchVibrateMode = (Switch) ViewFinder.findChildViewById(rootView, R.id.switch_vibrate_mode);
                                                    if (switchVibrateMode != null) {
                                                        id = R.id.tv_language;
                                                        TextView tvLanguage = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_language);
                                                        if (tvLanguage != null) {
                                                            id = R.id.tv_set_language;
                                                            TextView tvSetLanguage = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_set_language);
                                                            if (tvSetLanguage != null) {
                                                                // The cast requires the layout's root to be a
                                                                // RelativeLayout; any other root throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                binding = new CallAnnouncerBinding((RelativeLayout)rootView, etSayAfter, etSayBefore, etTestText, ivTestTxt, sliderPitch, sliderSpeechRate, spinnerAnnounceDuration, spinnerTimeToAnnounce, switchCallerName, switchSilentMode, switchUnknownNumber, switchVibrateMode, tvLanguage, tvSetLanguage);
                                                                return rootView;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the message easy
        // to match to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only once, so a language chosen from another screen shows
        // when the user comes back.
        binding.tvLanguage.setText(new SharedPref(getContext()).getString("selected_language_name"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Published before the listeners are set up, so listener classes given this fragment can
        // also reach it through the static field.
        instance = this;
        // A new SharedPref is built for each read; getContext is non-null here because the
        // fragment is attached while its view exists.
        String say_before = new SharedPref(getContext()).getString("say_before_str");
        String say_after = new SharedPref(getContext()).getString("say_after_str");
        binding.etSayBefore.setText(say_before);
        binding.etSayAfter.setText(say_after);
        announceCallerName = new SharedPref(getContext()).getBoolean("is_caller_name");
        announceUnknownNumber = new SharedPref(getContext()).getBoolean("is_unknown_number");
        announceInVibrate = new SharedPref(getContext()).getBoolean("is_announ_in_vibrate");
        announceInSilent = new SharedPref(getContext()).getBoolean("is_announ_in_silent");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, timeOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTimeToAnnounce.setAdapter(adapter);
        // The stored int is used directly as a position, so it must lie between 0 and 6. Setting
        // the listener afterwards does not skip the callback: the spinner still reports its first
        // selection once laid out, and that fills timeToAnnounceIndex.
        binding.spinnerTimeToAnnounce.setSelection(new SharedPref(getContext()).getInt("time_to_announce"));
        binding.spinnerTimeToAnnounce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is kept; the label string is never stored.
                timeToAnnounceIndex = position;
                TypedValue typedValue = new TypedValue();
                // Resolves the theme attribute to a color resource ID, which ContextCompat then
                // turns into a color int. This only works if the attribute points to a color
                // resource.
                getContext().getTheme().resolveAttribute(R.attr.light_txt_color, typedValue, true);
                Context context = getContext();
                int color = ContextCompat.getColor(context, typedValue.resourceId);
                // Child 0 is the view showing the current item, so each selection recolors it with
                // the theme's light text color.
                TextView selectedText = (TextView) parent.getChildAt(0);
                selectedText.setTextColor(color);
            }

            // Nothing happens here, so the last index is kept.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, durationOptions);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerAnnounceDuration.setAdapter(adapter2);
        // Same rule as the other spinner: the stored position must lie between 0 and 4.
        binding.spinnerAnnounceDuration.setSelection(new SharedPref(getContext()).getInt("announce_duration"));
        binding.spinnerAnnounceDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the position here; the color steps below match the first spinner's.
                announceDurationIndex = position;
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.light_txt_color, typedValue, true);
                Context context = getContext();
                int color = ContextCompat.getColor(context, typedValue.resourceId);
                TextView selectedText = (TextView) parent.getChildAt(0);
                selectedText.setTextColor(color);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // ModeToggleClickListener handles the click and receives this fragment and the mode value
        // 3.
        binding.tvSetLanguage.setOnClickListener(new ModeToggleClickListener(CallAnnouncerFragment.this, 3));
        // These switches are set before their listeners are attached, so loading the stored state
        // does not go through the listener code.
        if (announceCallerName)
            binding.switchCallerName.setChecked(true);
        else binding.switchCallerName.setChecked(false);
        if (announceUnknownNumber)
            binding.switchUnknownNumber.setChecked(true);
        else binding.switchUnknownNumber.setChecked(false);
        if (announceInVibrate)
            binding.switchVibrateMode.setChecked(true);
        else binding.switchVibrateMode.setChecked(false);
        if (announceInSilent)
            binding.switchSilentMode.setChecked(true);
        else binding.switchSilentMode.setChecked(false);

        binding.switchCallerName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Copies the switch state into the field that the rest of the code reads.
                announceCallerName = isChecked;
                // This repeats the state the switch already has; CompoundButton ignores setChecked
                // with an unchanged value, so the listener does not fire again.
                binding.switchCallerName.setChecked(isChecked);
            }
        });
        binding.switchUnknownNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                announceUnknownNumber = isChecked;
                binding.switchUnknownNumber.setChecked(isChecked);
            }
        });
        binding.switchVibrateMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                announceInVibrate = isChecked;
                binding.switchVibrateMode.setChecked(isChecked);
            }
        });
        binding.switchSilentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                announceInSilent = isChecked;
                binding.switchSilentMode.setChecked(isChecked);
            }
        });

        //Text to Speech
        Slider speechRateSlider = binding.sliderSpeechRate;
        Slider.OnChangeListener speechRateListener = new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // fromUser is ignored, so both dragging and programmatic setValue calls update
                // speechRate.
                speechRate = value;
            }
        };
        // Attached before the stored rate is applied below, so that value also reaches speechRate.
        speechRateSlider.addOnChangeListener(speechRateListener);
        Slider pitchSlider = binding.sliderPitch;
        Slider.OnChangeListener pitchListener = new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                speechPitch = value;
            }
        };
        pitchSlider.addOnChangeListener(pitchListener);
        Slider rateSlider = binding.sliderSpeechRate;
        // The constructed SharedPref is thrown away; the next line reads the static
        // SharedPref.context and opens the preferences file directly.
        new SharedPref(getContext());
        // When the key is absent, the default of 1.0 matches the field default and the normal
        // TextToSpeech rate. A stored value outside the slider's range or off its step makes
        // Material Slider throw when it draws.
        rateSlider.setValue(SharedPref.context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getFloat("speech_rate", 1.0F));
        Slider speechPitchSlider = binding.sliderPitch;
        new SharedPref(getContext());
        // Pitch uses the same file and the same 1.0 default as the rate, and the same slider range
        // and step rules apply.
        speechPitchSlider.setValue(SharedPref.context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getFloat("speech_pitch", 1.0F));
        // Engine start-up is asynchronous, so the callback runs after the constructor returns and
        // the field has been set. The lambda reads the field for that reason.
        tts = new TextToSpeech(getContext(), status -> {
            // US English is set only when the engine did not report ERROR; on failure the engine's
            // own default language is left as it is.
            if (status != TextToSpeech.ERROR) {
                tts.setLanguage(Locale.US);
            }
        });
        // SpeechControlClickListener handles the test icon and receives this fragment and the
        // value 1.
        binding.ivTestTxt.setOnClickListener(new SpeechControlClickListener(CallAnnouncerFragment.this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The engine made in onViewCreated goes with its view, and the static instance lets go
        // of this fragment.
        tts.shutdown();
        // The identity check keeps a newer fragment's reference if one has already replaced this
        // one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Only calls super.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
