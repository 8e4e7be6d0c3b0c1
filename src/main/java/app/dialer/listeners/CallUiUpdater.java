/*
 * Redraws a ParentCallActivity for one CallObject against the current list of calls. It reads the
 * conference call from CallManager and the audio route from the application's CallService, then
 * sets the activity's wake lock and cancelled flag. It picks the screen by callObject.state: the
 * incoming controller for ringing, and the outgoing controller for most other states. Holding and
 * active calls are checked against the conference call and the count of top-level calls. Each run
 * ends with a debug log of the state, and any Exception is printed without being rethrown.
 */
package app.dialer.listeners;

import android.telecom.CallAudioState;
import android.telecom.Call;
import android.util.Log;
import android.view.View;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.model.call.CallObject;
import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.utils.CallManager;

import java.util.List;
import java.util.Objects;

public class CallUiUpdater implements Runnable {
    public final ParentCallActivity activity;
    public final CallObject callObject;
    /**
     * A raw List of the current calls, read by CallManager.findHoldingCall and
     * filterTopLevelCalls. An empty list counts as no calls at all.
     */
    public final List calls;

    public CallUiUpdater(ParentCallActivity parentCallActivity, CallObject callObject, List list) {
        this.activity = parentCallActivity;
        this.callObject = callObject;
        this.calls = list;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // With no call object or an empty list there is nothing left to show. The wake lock is
        // released and the activity closes, skipping every later step.
        if (callObject == null || calls == null || calls.size() == 0) {
            activity.releaseWakeLock();
            activity.finish();
            return;
        }
        try {
            Call conferenceCall = CallManager.findConferenceCall(activity.getApplicationContext());
            Call call = callObject.call;
            int state = callObject.state;
            String stateName = null;
            // Worked cases: if a conference call is found and equals call, the flag is true. If
            // none is found and call is non-null, it is false. If none is found and call is null,
            // it is true.
            boolean isConference = conferenceCall == null ? call == null : conferenceCall.equals(call);
            // Here cancelled simply mirrors isConference; the STATE_ACTIVE branch may set it
            // again.
            activity.cancelled = isConference;
            // With no held call among calls, the contact display is refreshed with false before
            // any state-specific update.
            if (CallManager.findHoldingCall(calls) == null) {
                activity.updateContactDisplay(false, call, isConference);
            }
            CallService callService = ((ICallApplication) activity.getApplicationContext()).callService;
            // The wake lock follows the audio route only when the call is not ringing: the
            // earpiece route acquires it and any other route releases it. A ringing call always
            // releases it. With no CallService or no audio state, the wake lock is left as it was.
            if (state != Call.STATE_RINGING) {
                if (callService != null && callService.getCallAudioState() != null) {
                    activity.outgoingCallController.updateAudioState(callService.getCallAudioState());
                    if (callService.getCallAudioState().getRoute() == CallAudioState.ROUTE_EARPIECE) {
                        activity.acquireWakeLock();
                    } else {
                        activity.releaseWakeLock();
                    }
                }
            } else {
                activity.releaseWakeLock();
            }
            if (state == Call.STATE_RINGING) {
                activity.incomingCallController.show(call);
                activity.outgoingCallController.container.setVisibility(View.GONE);
                activity.updateCallInfo(call, isConference);
            } else if (state == Call.STATE_NEW) {
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
                activity.updateCallInfo(call, isConference);
            } else if (state == Call.STATE_CONNECTING) {
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
            } else if (state == Call.STATE_DIALING) {
                activity.showCallNotification(callService, call, isConference);
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
                activity.updateCallInfo(call, isConference);
            } else if (state == Call.STATE_SELECT_PHONE_ACCOUNT) {
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
            } else if (state == Call.STATE_PULLING_CALL) {
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
            } else if (state == Call.STATE_DISCONNECTING) {
                activity.outgoingCallController.bindCall(call, isConference);
                activity.incomingCallController.hide();
            } else if (state == Call.STATE_HOLDING) {
                activity.incomingCallController.hide();
                if (conferenceCall == null) {
                    if ((call != null ? call.getParent() : null) == null) {
                        if (CallManager.filterTopLevelCalls(calls).size() > 1) {
                            activity.updateContactDisplay(true, call, isConference);
                        } else {
                            activity.showCallNotification(callService, call, isConference);
                            activity.updateContactDisplay(false, call, isConference);
                            activity.outgoingCallController.bindCall(call, isConference);
                        }
                    }
                } else if (conferenceCall.equals(call)) {
                    if (CallManager.filterTopLevelCalls(calls).size() <= 1) {
                        activity.showCallNotification(callService, call, isConference);
                        activity.updateContactDisplay(false, call, isConference);
                        if (call != null && call.getState() == Call.STATE_HOLDING) {
                            activity.updateContactDisplay(true, call, isConference);
                        }
                    } else {
                        activity.updateContactDisplay(true, call, isConference);
                    }
                } else if ((call != null ? call.getParent() : null) == null) {
                    if (CallManager.filterTopLevelCalls(calls).size() <= 1) {
                        activity.showCallNotification(callService, call, isConference);
                        activity.updateContactDisplay(false, call, isConference);
                        activity.outgoingCallController.bindCall(call, isConference);
                    } else {
                        activity.updateContactDisplay(true, call, isConference);
                    }
                }
            } else if (state == Call.STATE_ACTIVE) {
                // An active conference call takes precedence over callObject.call. The UI is bound
                // to it with the flag forced true and cancelled set true. Otherwise the UI falls
                // back to call with the computed isConference.
                if (conferenceCall != null && conferenceCall.getState() == Call.STATE_ACTIVE) {
                    activity.outgoingCallController.bindCall(conferenceCall, true);
                    activity.incomingCallController.hide();
                    activity.cancelled = true;
                    activity.updateCallInfo(conferenceCall, true);
                    activity.showCallNotification(callService, conferenceCall, true);
                } else {
                    activity.outgoingCallController.bindCall(call, isConference);
                    activity.incomingCallController.hide();
                    activity.cancelled = isConference;
                    activity.updateCallInfo(call, isConference);
                    activity.showCallNotification(callService, call, isConference);
                }
            }
            // Worked example: state 4 (STATE_ACTIVE) logs "setCallUi: 4 --- STATE_ACTIVE". A state
            // not listed below leaves stateName null, which StringBuilder appends as "null".
            StringBuilder builder = new StringBuilder().append("setCallUi: ").append(state).append(" --- ");
            if (state == Call.STATE_RINGING) {
                stateName = "STATE_RINGING";
            } else if (state == Call.STATE_NEW) {
                stateName = "STATE_NEW";
            } else if (state == Call.STATE_CONNECTING) {
                stateName = "STATE_CONNECTING";
            } else if (state == Call.STATE_DIALING) {
                stateName = "STATE_DIALING";
            } else if (state == Call.STATE_SELECT_PHONE_ACCOUNT) {
                stateName = "STATE_SELECT_PHONE_ACCOUNT";
            } else if (state == Call.STATE_PULLING_CALL) {
                stateName = "STATE_PULLING_CALL";
            } else if (state == Call.STATE_DISCONNECTING) {
                stateName = "STATE_DISCONNECTING";
            } else if (state == Call.STATE_DISCONNECTED) {
                stateName = "STATE_DISCONNECTED";
            } else if (state == Call.STATE_HOLDING) {
                stateName = "STATE_HOLDING";
            } else if (state == Call.STATE_ACTIVE) {
                stateName = "STATE_ACTIVE";
            }
            builder.append(stateName);
            Log.d("erewtherter", builder.toString());
        } catch (Exception e) {
            // An exception stops the remaining steps, but UI changes made before it stay applied.
            e.printStackTrace();
        }
    }
}
