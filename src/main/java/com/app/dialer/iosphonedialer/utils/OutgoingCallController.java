/*
 * Wires the in-call buttons of ParentCallActivity to the bound Call and to the app's CallService.
 * The constructor finds the views and registers every listener once. bindCall swaps in the call
 * those listeners act on, and updateAudioState mirrors audio changes onto the buttons' selected
 * state. Mute and speaker go through the CallService read at each click, so they do nothing while
 * it is null. Hold, hang-up and conference act on the bound call and do nothing while it is null.
 */
package com.app.dialer.iosphonedialer.utils;

import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.ImageView;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.service.CallService;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

/**
 * The in-call button panel of an answered or outgoing call: mute, speaker (the audio-route chooser
 * when Bluetooth is offered), hold, keypad and hang up, and the conference button beside the caller
 * name (the conference manager).
 */
public class OutgoingCallController {
    public final ParentCallActivity activity;
    public final MaterialTextView nameView;
    public final ImageView conferenceButton;
    public final View container;
    public final ImageView muteButton;
    public final ImageView speakerButton;
    public final ImageView holdButton;
    public final ImageView hangUpButton;
    public final ImageView keypadButton;
    public final DialerController dialerController;
    /**
     * Assigned only by bindCall. Listeners read it at click time, so rebinding redirects every
     * button without registering them again.
     */
    public Call call;

    public OutgoingCallController(ParentCallActivity activity, MaterialTextView nameView, ImageView conferenceButton) {
        this.activity = activity;
        this.nameView = nameView;
        this.conferenceButton = conferenceButton;
        container = activity.findViewById(R.id.ll_center_lay);
        muteButton = activity.findViewById(R.id.imgMute);
        speakerButton = activity.findViewById(R.id.imgVolume);
        holdButton = activity.findViewById(R.id.imgHold);
        hangUpButton = activity.findViewById(R.id.imgHangup);
        keypadButton = activity.findViewById(R.id.imgKeypad);
        // bindCall keeps this controller's call in step with the panel's call.
        dialerController = new DialerController(activity, activity.contactNameText);
        muteButton.setOnClickListener(v -> {
            CallService service = callService();
            // The audio state can be null before audio is set up. Mute flips the service's current
            // state rather than keeping its own.
            if (service != null && service.getCallAudioState() != null) {
                service.setMuted(!service.getCallAudioState().isMuted());
            }
        });
        speakerButton.setOnClickListener(v -> {
            CallService service = callService();
            CallAudioState state = service == null ? null : service.getCallAudioState();
            // When Bluetooth is a supported route, a chooser replaces the toggle. It is told
            // whether a wired headset is also offered, plus the current route and the active
            // device.
            if (state != null && (state.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0) {
                DialogUtils.showSpeakerOptions(activity, state.getSupportedBluetoothDevices(),
                        (state.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, service, state.getRoute(), state.getActiveBluetoothDevice());
            } else if (state != null) {
                // Without Bluetooth this is a toggle: speaker goes to ROUTE_WIRED_OR_EARPIECE, and
                // any other route goes to speaker.
                boolean speaker = service.getCallAudioState().getRoute() == CallAudioState.ROUTE_SPEAKER;
                service.setAudioRoute(speaker ? CallAudioState.ROUTE_WIRED_OR_EARPIECE : CallAudioState.ROUTE_SPEAKER);
            }
        });
        holdButton.setOnClickListener(v -> {
            if (call != null) {
                // The call's own state picks the direction. The button's selected look changes
                // only when bindCall runs again.
                if (call.getState() == Call.STATE_HOLDING) {
                    call.unhold();
                } else {
                    call.hold();
                }
            }
        });
        hangUpButton.setOnClickListener(v -> {
            if (call != null) {
                call.disconnect();
            }
        });
        // The keypad covers the screen until its "Hide" (DialerController) brings these back.
        keypadButton.setOnClickListener(v -> {
            dialerController.dialerView.setVisibility(View.VISIBLE);
            dialerController.topLayout.setVisibility(View.GONE);
            dialerController.fullScreenLayout.setVisibility(View.GONE);
            dialerController.headerText.setVisibility(View.GONE);
        });
        // Closing the conference manager (after a split or an end) redraws the calls.
        conferenceButton.setOnClickListener(v -> {
            if (call != null) {
                DialogUtils.showConferenceDialog(activity, call.getChildren(), view -> activity.refreshCallList());
            }
        });
    }

    private CallService callService() {
        // Read on every click, so a service attached after construction is still used.
        return ((ICallApplication) activity.getApplicationContext()).callService;
    }

    /**
     * Shows the panel for this call; the conference button only for a conference.
     */
    public void bindCall(Call call, boolean isConference) {
        this.call = call;
        dialerController.call = call;
        container.setVisibility(View.VISIBLE);
        conferenceButton.setVisibility(isConference ? View.VISIBLE : View.GONE);
        // A null call leaves hold unselected.
        holdButton.setSelected(call != null && call.getState() == Call.STATE_HOLDING);
    }

    public void updateAudioState(CallAudioState state) {
        // Dereferences state directly, so callers must pass a non-null CallAudioState.
        muteButton.setSelected(state.isMuted());
        speakerButton.setSelected(state.getRoute() == CallAudioState.ROUTE_SPEAKER);
    }
}
