/*
 * Controls flashing the torch on incoming calls and lets the user test the blink. onCreateView
 * binds seven required views into a FlashOnCallBinding or throws if any is missing. onViewCreated
 * publishes this instance in a static field, loads the stored on time, and uses the "is_flash_on"
 * preference to set the toggle image and show or hide the bottom controls. It then attaches the
 * toggle and test listeners. The on-time slider writes each new value back to preferences and
 * stops any running test blink, and isFlashing and the test label are kept in step with the torch
 * state. onDestroy stops the blink so it does not outlive the fragment.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.google.android.material.slider.Slider;
import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

import app.dialer.listeners.ActionButtonClickListener;
import app.dialer.listeners.CallInfoSmsFlashClickListener;
import app.databinding.FlashOnCallBinding;
import app.databinding.TaskCallbackWrapper;

public class FlashOnCallFragment extends Fragment {
    public FlashOnCallBinding binding;
    /**
     * Static reference to the fragment that most recently reached onViewCreated. This class sets
     * it but does not clear it.
     */
    public static FlashOnCallFragment currentInstance;
    /**
     * True while a test blink is running. Every path here that stops the blink resets it to false.
     */
    public boolean isFlashing = false;
    /**
     * Blink on time in the slider's units. It stays 500 unless a stored "flash_on_time" replaces
     * it in onViewCreated.
     */
    public int flashOnTime = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached, because the fragment manager adds the returned root to the
        // container.
        View view = inflater.inflate(R.layout.fragment_flash_on_call, container, false);
        int viewId = R.id.container_native_item;
        View containerNativeItem = ViewFinder.findChildView(view, viewId);
        if (containerNativeItem != null) {
            FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
            TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);
            viewId = R.id.ll_btm_lay;
            LinearLayout llBtmLay = (LinearLayout) ViewFinder.findChildView(view, viewId);
            if (llBtmLay != null) {
                viewId = R.id.onOffFlashlight;
                ImageView onOffFlashlight = (ImageView) ViewFinder.findChildView(view, viewId);
                if (onOffFlashlight != null) {
                    viewId = R.id.rl_ads_lay;
                    RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, viewId);
                    if (rlAdsLay != null) {
                        viewId = R.id.slider_off_time;
                        Slider offTimeSlider = (Slider) ViewFinder.findChildView(view, viewId);
                        if (offTimeSlider != null) {
                            viewId = R.id.slider_on_time;
                            Slider onTimeSlider = (Slider) ViewFinder.findChildView(view, viewId);
                            if (onTimeSlider != null) {
                                viewId = R.id.tv_test_txt;
                                TextView tvTestTxt = (TextView) ViewFinder.findChildView(view, viewId);
                                if (tvTestTxt != null) {
                                    // The inflated root must be a RelativeLayout for this cast to
                                    // succeed.
                                    RelativeLayout root = (RelativeLayout) view;
                                    this.binding = new FlashOnCallBinding(root, containerNativeItemBinding, llBtmLay, onOffFlashlight, rlAdsLay, offTimeSlider, onTimeSlider, tvTestTxt);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the ID of the first lookup that returned null, so the message names that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any running blink is stopped whenever onDestroy runs.
        turnOffFlash();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));

        // Assigned before the listeners are attached, so any code reading currentInstance from
        // then on sees this fragment.
        currentInstance = this;
        // The instance is discarded; it is constructed before the static SharedPref.context is
        // read on the next lines.
        new SharedPref(getContext());

        int defaultValue = this.flashOnTime;
        // The field's current value, 500 on a fresh fragment, is the fallback when "flash_on_time"
        // has never been stored.
        this.flashOnTime = SharedPref.context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getInt("flash_on_time", defaultValue);
        // With call flashing enabled, any blink still running is stopped and the test label reset,
        // so a new test starts from the off state.
        if (new SharedPref(getContext()).getBoolean("is_flash_on")) {
            FlashLight.getInstance(getContext()).stopBlink();
            this.isFlashing = false;
            this.binding.tvTestTxt.setText("Test Off");
            this.binding.onOffFlashlight.setImageResource(R.drawable.on_toggle);
            this.binding.llBtmLay.setVisibility(View.VISIBLE);
        } else {
            this.binding.onOffFlashlight.setImageResource(R.drawable.off_toggle);
            // With call flashing disabled, the bottom controls (test and sliders) are hidden.
            this.binding.llBtmLay.setVisibility(View.GONE);
        }
        // The toggle and the test text each get a listener holding this fragment and a mode
        // number. Their actions are defined in those listener classes.
        this.binding.onOffFlashlight.setOnClickListener(new ActionButtonClickListener(this, 1));

        this.binding.tvTestTxt.setOnClickListener(new CallInfoSmsFlashClickListener(this, 1));

        // The off-time slider's listener does nothing: the blink uses one period,
        // the on time, for both phases
        Slider sliderOffTime = this.binding.sliderOffTime;
        sliderOffTime.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
            }
        });

        // Moving the on-time slider stores the value as "flash_on_time" and stops the test blink
        Slider sliderOnTime = this.binding.sliderOnTime;
        sliderOnTime.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // The float is truncated toward zero, so a slider value of 750.6 becomes 750 for
                // both the field and the stored preference.
                FlashOnCallFragment.this.flashOnTime = (int) value;
                new SharedPref(FlashOnCallFragment.this.getContext()).putInt("flash_on_time", FlashOnCallFragment.this.flashOnTime);
                FlashOnCallFragment.this.binding.tvTestTxt.setText("Test Off");
                // The blink is stopped so that a new on time takes effect only when the user
                // starts the test again.
                FlashLight.getInstance(FlashOnCallFragment.this.getContext()).stopBlink();
                FlashOnCallFragment.this.isFlashing = false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops the test blink in either phase, lit or dark, and leaves the torch off.
     */
    public void turnOffFlash() {
        // The flag is cleared before the torch is stopped, so it already reads false while the
        // torch goes off.
        this.isFlashing = false;
        FlashLight.getInstance(getContext()).stopBlink();
    }
}
