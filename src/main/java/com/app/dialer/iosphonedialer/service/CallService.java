package com.app.dialer.iosphonedialer.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.model.call.CallObject;
import com.app.dialer.iosphonedialer.notification.CallLogNotificationsService;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Locale;

import app.call.CallStateHolder;

/**
 * Telecom binds this as the default dialer's in-call service. It publishes the calls and their
 * states on the event bus, opens the in-call screen, blinks the torch and announces the caller
 * (the call announcer's settings) while ringing, asks for the missed-call notification when a ringing call ends unanswered,
 * and opens the after-call popup when a call ends.
 */
public class CallService extends InCallService {
    public CallStateHolder callStateHolder;
    public TextToSpeech tts;

    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            if (state != Call.STATE_RINGING) {
                FlashLight.getInstance(CallService.this).stopBlink();
                stopAnnouncing();
            }
            LiveEventBus.get("update_call_state", CallObject.class).post(new CallObject(call, state));
        }

        // Calls merged into or split from a conference: the screen rebuilds its call list.
        @Override
        public void onChildrenChanged(Call call, List<Call> children) {
            LiveEventBus.get("update_call_to_conference", Call.class).post(call);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ((ICallApplication) getApplicationContext()).callService = this;
        callStateHolder = new CallStateHolder(this);
    }

    @Override
    public void onDestroy() {
        ICallApplication application = (ICallApplication) getApplicationContext();
        if (application.callService == this) {
            application.callService = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        call.registerCallback(callCallback);
        if (call.getState() == Call.STATE_RINGING && new SharedPref(this).getBoolean("is_flash_on")) {
            FlashLight.getInstance(this).startBlink(getSharedPreferences(SharedPref.PREFS_NAME, MODE_PRIVATE).getInt("flash_on_time", 500), Integer.MAX_VALUE);
        }
        if (call.getState() == Call.STATE_RINGING) {
            announce(call);
        }
        LiveEventBus.get("update_call_list", Call.class).post(call);
        startActivity(new Intent(this, ParentCallActivity.class).putExtra("isNew", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        FlashLight.getInstance(this).stopBlink();
        stopAnnouncing();
        // A call that ended without being answered is a missed (or rejected) call.
        if (call.getDetails().getConnectTimeMillis() == 0 && call.getDetails().getCallDirection() == Call.Details.DIRECTION_INCOMING) {
            startService(new Intent(this, CallLogNotificationsService.class).setAction("com.sampleapps.CallerId.service.UPDATE_MISSED_CALL_NOTIFICATIONS"));
        }
        // Every ended call opens the after-call popup for its number.
        if (call.getDetails().getHandle() != null) {
            startActivity(new Intent(this, ActivityCallInfoDialog.class).putExtra("phone_number", call.getDetails().getHandle().getSchemeSpecificPart()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        LiveEventBus.get("update_call_list", Call.class).post(call);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        LiveEventBus.get("CallAudioState", CallAudioState.class).post(audioState);
    }

    /**
     * Speaks "say before" + name + "say after" (the name for a contact when "caller name" is on, the
     * number for an unknown caller when "unknown number" is on), as many times as "time to announce"
     * with "announce duration" seconds of silence after each; in vibrate or silent mode only when
     * that mode's switch is on. Rate and pitch as the settings' preview uses them.
     */
    private void announce(Call call) {
        SharedPref pref = new SharedPref(this);
        int ringerMode = ((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_VIBRATE && !pref.getBoolean("is_announ_in_vibrate"))
                || (ringerMode == AudioManager.RINGER_MODE_SILENT && !pref.getBoolean("is_announ_in_silent"))) {
            return;
        }
        String number = call.getDetails().getHandle() == null ? null : call.getDetails().getHandle().getSchemeSpecificPart();
        String name = PhoneBookUtils.lookupDisplayName(this, number);
        String caller = name != null ? (pref.getBoolean("is_caller_name") ? name : null)
                : (pref.getBoolean("is_unknown_number") ? number : null);
        if (caller == null) {
            return;
        }
        String text = pref.getString("say_before_str") + caller + pref.getString("say_after_str");
        int times = pref.getInt("time_to_announce") + 1;
        long silence = (pref.getInt("announce_duration") + 1) * 1000L;
        SharedPreferences prefs = getSharedPreferences(SharedPref.PREFS_NAME, MODE_PRIVATE);
        stopAnnouncing();
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.ERROR || tts == null) {
                return;
            }
            tts.setLanguage(Locale.US);
            tts.setSpeechRate(Math.max(0.1F, prefs.getFloat("speech_rate", 1.0F)));
            tts.setPitch(Math.max(0.1F, prefs.getFloat("speech_pitch", 1.0F)));
            for (int i = 0; i < times; i++) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                tts.playSilentUtterance(silence, TextToSpeech.QUEUE_ADD, null);
            }
        });
    }

    private void stopAnnouncing() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }
}
