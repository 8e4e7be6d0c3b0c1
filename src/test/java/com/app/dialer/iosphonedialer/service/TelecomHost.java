package com.app.dialer.iosphonedialer.service;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallAdapter;
import android.telecom.PhoneAccountHandle;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowInCallService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The host's telecom for tests: binds CallService as Telecom does, hands it calls, moves them through their
 * states, and records what the app asks of Telecom ("answerCall 0", "rejectCall false null", "disconnectCall",
 * "holdCall", "playDtmfTone 5", ...; the call id is left out).
 */
public class TelecomHost {
    public final CallService service = Robolectric.buildService(CallService.class).create().get();
    public final List<String> requests = new ArrayList<>();
    /** The phone account (SIM) new calls come through, if set. */
    public PhoneAccountHandle account;
    private final InCallAdapter adapter;
    private int ids;

    public TelecomHost() {
        try {
            Class<?> type = Class.forName("com.android.internal.telecom.IInCallAdapter");
            Object binder = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
                List<Object> rest = args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
                if (!rest.isEmpty() && rest.get(0) instanceof String) rest.remove(0);
                StringBuilder request = new StringBuilder(method.getName());
                for (Object arg : rest) request.append(' ').append(arg);
                requests.add(request.toString());
                return null;
            });
            adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(type, binder));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A fresh process for the event bus: drops the observers that in-call screens of earlier tests left on it
     * (observeForever), which would otherwise redraw and notify for those tests' calls.
     */
    public static void resetBus() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(LiveEventBus.class, "CHANNELS").clear();
    }

    /** A call Telecom hands the service (onCallAdded), in the given state, from or to the number. */
    public Call add(String number, int state, int direction) {
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(android.telecom.Phone.class, null),
                ClassParameter.from(String.class, "call" + ++ids), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(String.class, service.getPackageName()), ClassParameter.from(int.class, 35));
        ShadowCall shadow = Shadow.extract(call);
        shadow.setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setCallDirection(direction).setState(state).setAccountHandle(account).build());
        shadow.setState(state);
        ((ShadowInCallService) Shadow.extract(service)).addCall(call);
        service.onCallAdded(call);
        return call;
    }

    /** Telecom moved the call to state (connected now when it becomes active) and tells its callbacks. */
    public void setState(Call call, int state) {
        ShadowCall shadow = Shadow.extract(call);
        CallDetailsBuilder details = CallDetailsBuilder.newBuilder(call.getDetails()).setState(state);
        if (state == Call.STATE_ACTIVE && call.getDetails().getConnectTimeMillis() == 0) {
            details.setConnectTimeMillis(System.currentTimeMillis());
        }
        shadow.setDetails(details.build());
        shadow.setState(state);
        shadow.triggerStateChanged(state);
    }

    /** Telecom merged calls into or split them from the conference call (its children list already changed). */
    public void childrenChanged(Call conference) {
        for (Object record : ReflectionHelpers.<List<?>>getField(conference, "mCallbackRecords")) {
            ReflectionHelpers.<Call.Callback>callInstanceMethod(record, "getCallback").onChildrenChanged(conference, conference.getChildren());
        }
    }

    /** The call ended: disconnected, then removed from the service (onCallRemoved). */
    public void remove(Call call) {
        setState(call, Call.STATE_DISCONNECTED);
        ((ShadowInCallService) Shadow.extract(service)).removeCall(call);
        service.onCallRemoved(call);
    }

    /** The audio routes the device offers (CallAudioState.ROUTE_* mask); Telecom reports the current state. */
    public void audio(int supportedRoutes) {
        ((ShadowInCallService) Shadow.extract(service)).setSupportedRouteMask(supportedRoutes);
        reportAudio();
    }

    /** Telecom reports the audio state the service asked for (setMuted / setAudioRoute). */
    public CallAudioState reportAudio() {
        CallAudioState state = service.getCallAudioState();
        service.onCallAudioStateChanged(state);
        return state;
    }
}
