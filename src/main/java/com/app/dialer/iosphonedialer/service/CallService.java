package com.app.dialer.iosphonedialer.service;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.model.call.CallObject;
import com.app.dialer.iosphonedialer.notification.CallLogNotificationsService;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.call.CallStateHolder;

/**
 * Telecom binds this as the default dialer's in-call service. It publishes the calls and their
 * states on the event bus, opens the in-call screen, blinks the torch while ringing when flash on
 * call is set, and asks for the missed-call notification when a ringing call ends unanswered.
 */
public class CallService extends InCallService {
    public CallStateHolder callStateHolder;

    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            if (state != Call.STATE_RINGING) {
                FlashLight.getInstance(CallService.this).stopBlink();
            }
            LiveEventBus.get("update_call_state", CallObject.class).post(new CallObject(call, state));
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
        if (call.getState() == Call.STATE_RINGING && new SharedPref(this).getBoolean2("is_flash_on")) {
            FlashLight.getInstance(this).startBlink(getSharedPreferences(SharedPref.PREFS_NAME, MODE_PRIVATE).getInt("flash_on_time", 500), Integer.MAX_VALUE);
        }
        LiveEventBus.get("update_call_list", Call.class).post(call);
        startActivity(new Intent(this, ParentCallActivity.class).putExtra("isNew", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        FlashLight.getInstance(this).stopBlink();
        // A call that ended without being answered is a missed (or rejected) call.
        if (call.getDetails().getConnectTimeMillis() == 0 && call.getDetails().getCallDirection() == Call.Details.DIRECTION_INCOMING) {
            startService(new Intent(this, CallLogNotificationsService.class).setAction("com.sampleapps.CallerId.service.UPDATE_MISSED_CALL_NOTIFICATIONS"));
        }
        LiveEventBus.get("update_call_list", Call.class).post(call);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        LiveEventBus.get("CallAudioState", CallAudioState.class).post(audioState);
    }
}
