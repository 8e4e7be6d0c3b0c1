/*
 * Drives the in-call screen through TelecomHost, a test host that adds calls, changes their state
 * and records in its requests list each call command the app sends. Each test registers a SIM
 * account labelled "SIM 1" and a contact Alice for 5550001. It adds calls and opens
 * ParentCallActivity from the intent the host's service started. Because caller lookup runs on
 * background threads that post to the main looper, tests wait with settle instead of a single
 * idle. The tests cover caller display, video wallpaper, answering and declining, the ongoing
 * notification and its hang-up action, the keypad's DTMF tones, mute, hold, audio routing and the
 * conference manager.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.service.TelecomHost;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.icall.callscreen.icalldialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J44, J45, J48, J53, J54: the in-call screen as Telecom's calls drive it. */
@RunWith(RobolectricTestRunner.class)
public class InCallScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh host is made in host() for each test, so recorded requests and calls never carry
     * over.
     */
    private TelecomHost telecom;

    @After
    public void leave() throws InterruptedException {
        // Any update still posted after the sleep is run here, before the bus is reset, so it
        // cannot land in the next test.
        Thread.sleep(200); // the screen's lookup threads still running post their last updates here
        shadowOf(Looper.getMainLooper()).idle();
        TelecomHost.resetBus();
    }

    @Before
    public void host() {
        // The bus is static and is reset on entry as well, so a test starts clean even if an
        // earlier class left state behind.
        TelecomHost.resetBus();
        // The static instance is cleared so a flashlight made for an earlier test is not reused.
        FlashLight.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "1");
        TelecomManager telecomManager = app.getSystemService(TelecomManager.class);
        // The label "SIM 1" is what the screen prints before the separator and the number, as the
        // assertions expect.
        telecomManager.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1")
                .setIcon(Icon.createWithResource(app, R.drawable.contdefault)).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecomManager).enablePhoneAccount(sim, true);
        // Gives 5550001 the name Alice, so the screen's lookup turns that number into a name;
        // other numbers stay unnamed.
        HostDataProvider.contacts().contactRow(1, "Alice", HostDataProvider.PHONE, "5550001", 2);
        telecom = new TelecomHost();
        telecom.account = sim;
        // Gives the host service's CameraManager one camera with id "0", so code that looks up a
        // camera on it finds one.
        shadowOf(telecom.service.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** Runs the main looper while the screen's lookup threads post to it, until done (at most 5 s). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. Each round idles the main looper so updates that
        // background threads posted can run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failing here on timeout stops the test at the wait instead of at a later, less clear
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The screen the service opened for the call it was handed. */
    private ParentCallActivity screen() throws InterruptedException {
        // Takes the intent the host's service started for the newest call. A name other than
        // "Unknown" means the contact lookup has finished and posted back.
        ParentCallActivity activity = Robolectric.buildActivity(ParentCallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle(() -> !text(activity, R.id.tv_contactName).equals("Unknown"));
        return activity;
    }

    /**
     * Rings 5550001, opens its screen, then makes the call active. It waits for notification 4243,
     * which appears only after the screen has reacted to the active state.
     */
    private ParentCallActivity answered() throws InterruptedException {
        Call call = telecom.add("5550001", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ParentCallActivity activity = screen();
        telecom.setState(call, Call.STATE_ACTIVE);
        settle(() -> shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4243) != null);
        return activity;
    }

    private static String text(ParentCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingCallShowsCallerAndWallpaperAndScreenClosesWhenNoCallIsLeft() throws Exception {
        // A video file as wallpaper makes the screen show the player view and hide the static
        // theme background, as asserted below.
        new SharedPref(app).putString("wallpaper_url", app.getFilesDir() + "/wallpaper/rain.mp4");
        Call call = telecom.add("5550001", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ParentCallActivity activity = screen();

        assertEquals("Alice", text(activity, R.id.tv_contactName));
        assertEquals("SIM 1 \u2981 5550001", text(activity, R.id.tv_contactNumber));
        assertEquals(app.getString(R.string.ringing), text(activity, R.id.chronometer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_incoming).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.themeBG).getVisibility());

        // Removing the only call must make the screen finish itself once the removal reaches it.
        telecom.remove(call);
        settle(activity::isFinishing);
    }

    /** The in-call screen, counting how often a call event redraws the call. */
    public static class CountingScreen extends ParentCallActivity {
        int redraws;

        @Override
        public void updateCallInfo(Call currentCall, boolean isConference) {
            redraws++;
            super.updateCallInfo(currentCall, isConference);
        }
    }

    @Test
    public void screenResumedAgainRedrawsOncePerEventKeepsOnePlayerAndIsLeftAloneOnceDestroyed() throws Exception {
        new SharedPref(app).putString("wallpaper_url", app.getFilesDir() + "/wallpaper/rain.mp4");
        Call call = telecom.add("5550001", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ActivityController<CountingScreen> controller = Robolectric.buildActivity(CountingScreen.class,
                new Intent(app, CountingScreen.class).putExtra("isNew", true)).setup();
        CountingScreen screen = controller.get();
        settle(() -> text(screen, R.id.tv_contactName).equals("Alice"));
        // ParentCallActivity keeps its player in a static field. After pause and resume, this
        // first player must be idle, so no earlier instance keeps playing alongside a new one.
        SimpleExoPlayer first = ParentCallActivity.player;
        controller.pause().resume();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());

        // Redraws from the initial setup are discarded, so only the state change below is counted.
        screen.redraws = 0;
        telecom.setState(call, Call.STATE_ACTIVE);
        settle(() -> screen.redraws > 0);
        // Exactly one redraw after a second resume shows the screen did not register its call
        // listener twice.
        assertEquals(1, screen.redraws);

        // After destroy, a new ringing call must not reach the old screen. The sleep and idle give
        // any stray background post time to land before the count is checked.
        controller.pause().stop().destroy();
        telecom.add("5550002", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.redraws);
    }

    @Test
    public void simWithoutAnIconStillShowsTheCaller() throws Exception {
        TelecomManager telecomManager = app.getSystemService(TelecomManager.class);
        // Registers the same handle again without an icon, replacing the account made in host(),
        // so the caller line must not depend on an icon.
        telecomManager.registerPhoneAccount(PhoneAccount.builder(telecom.account, "SIM 1")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecomManager).enablePhoneAccount(telecom.account, true);
        telecom.add("5550001", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ParentCallActivity activity = screen();
        assertEquals("Alice", text(activity, R.id.tv_contactName));
        assertEquals("SIM 1 \u2981 5550001", text(activity, R.id.tv_contactNumber));
    }

    /**
     * Sends a touch drag across the view at half its height, from x = 1 to width − 1, over 100 ms.
     */
    private static void slide(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
    }

    @Test
    public void slideAnswersDeclineRejectsAndAnswerLeftSwapsTheThemedButtons() throws Exception {
        telecom.add("5550001", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ParentCallActivity activity = screen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_call_btn_theme).getVisibility());
        slide(activity.findViewById(R.id.slide_to_answer));
        activity.findViewById(R.id.layHangUp1).performClick();
        // The recorded strings include the arguments of each command, so both the command and what
        // it was called with are checked.
        assertEquals(Arrays.asList("answerCall 0", "rejectCall false null"), telecom.requests);

        telecom.requests.clear();
        // This style switches to the alternative button layout. With "AnswerLeft" false, the
        // accept and decline views swap roles, so btnAccept rejects and btnDecline answers, as the
        // expected order shows.
        new SharedPref(app).putString("call_btn_style", "style2");
        new Preference(app).editor.putBoolean("AnswerLeft", false).commit();
        telecom.add("5550002", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        activity = screen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_call_btn_theme).getVisibility());
        activity.findViewById(R.id.btnAccept).performClick();
        activity.findViewById(R.id.btnDecline).performClick();
        assertEquals(Arrays.asList("rejectCall false null", "answerCall 0"), telecom.requests);
    }

    @Test
    public void answeredCallIsNotifiedAndItsHangUpEndsIt() throws Exception {
        ParentCallActivity activity = answered();
        assertEquals(View.GONE, activity.findViewById(R.id.lay_incoming).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_center_lay).getVisibility());
        // The timer starts from zero as soon as the call becomes active.
        assertEquals("00:00", text(activity, R.id.chronometer));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(4243);
        assertEquals("Alice", shadowOf(notification).getContentText());
        assertEquals("5550001", shadowOf(notification).getContentTitle());
        // The notification must be ongoing, so the user cannot swipe it away during the call. It
        // must not be insistent, so its sound does not repeat.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(0, notification.flags & Notification.FLAG_INSISTENT);
        // Tapping the notification reopens the screen with "fromNotification" set and the caller's
        // number.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(open.getBooleanExtra("fromNotification", false));
        assertEquals("5550001", open.getStringExtra("incomingNumber"));

        assertEquals("Hang Up", notification.actions[0].title.toString());
        // Sending the action only starts NotificationHandlerService, which Robolectric does not
        // run, so the test builds and starts it from the recorded intent.
        notification.actions[0].actionIntent.send();
        Intent hangUp = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationHandlerService.class, hangUp).create().startCommand(0, 1);
        assertEquals(Arrays.asList("disconnectCall"), telecom.requests);
        // Handling hang-up both asks Telecom to disconnect and cancels the call notification.
        assertNull(shadowOf(manager).getNotification(4243));

        // The screen finishes only when Telecom removes the call, not when the disconnect is
        // requested.
        telecom.remove(telecom.service.getCalls().get(0));
        settle(activity::isFinishing);
    }

    @Test
    public void keypadPlaysEachDigitsToneAndItsDeclineHangsUp() throws Exception {
        ParentCallActivity activity = answered();
        activity.findViewById(R.id.imgKeypad).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialerView).getVisibility());
        // Each key press plays its tone and stops it, so two keys give four tone requests, in
        // press order.
        activity.findViewById(R.id.loutNum5).performClick();
        activity.findViewById(R.id.loutHash).performClick();
        assertEquals("5#", text(activity, R.id.txtKeypadDial));
        activity.findViewById(R.id.txtHideKeypad).performClick();
        // Hiding the keypad is delayed, so 300 ms of looper time must pass before the dialer view
        // is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.dialerView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_contactName).getVisibility());
        activity.findViewById(R.id.loutDecline_).performClick();
        assertEquals(Arrays.asList("playDtmfTone 5", "stopDtmfTone", "playDtmfTone #", "stopDtmfTone", "disconnectCall"),
                telecom.requests);
    }

    @Test
    public void muteHoldAndTheAudioRouteChooser() throws Exception {
        ParentCallActivity activity = answered();
        // The supported-route mask includes Bluetooth, which makes the volume button open a route
        // chooser instead of toggling.
        telecom.audio(CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER | CallAudioState.ROUTE_BLUETOOTH);
        activity.findViewById(R.id.imgMute).performClick();
        assertTrue(telecom.reportAudio().isMuted());
        // The mute request reaches the host at once, but the button's selected state updates only
        // after the posted audio-state change runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.imgMute).isSelected());
        activity.findViewById(R.id.imgHold).performClick();
        assertEquals(Arrays.asList("holdCall"), telecom.requests);

        activity.findViewById(R.id.imgVolume).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_speaker).performClick();
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.reportAudio().getRoute());
        // Without Bluetooth the button toggles between speaker and earpiece. The latest dialog
        // must stay the old chooser, and the route goes from speaker to wired-or-earpiece.
        telecom.audio(CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER); // no Bluetooth: a plain toggle
        Dialog chooser = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.imgVolume).performClick();
        assertEquals(chooser, ShadowDialog.getLatestDialog());
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, telecom.reportAudio().getRoute());
    }

    @Test
    public void conferenceManagerSplitsAndEndsParticipants() throws Exception {
        Call bob = telecom.add("5550002", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        Call carol = telecom.add("5550003", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        // Only Bob may be split from the conference, so Carol's row hides its split icon.
        ReflectionHelpers.setField(bob.getDetails(), "mCallCapabilities", Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE);
        // Cleared so the next started activity read by screen() is the conference's, not the
        // screens started for Bob and Carol.
        shadowOf(app).clearNextStartedActivities();
        // An empty number and the conference property make this call the conference that the
        // screen titles "Conference Call".
        Call conference = telecom.add("", Call.STATE_ACTIVE, Call.Details.DIRECTION_UNKNOWN);
        ((ShadowCall) Shadow.extract(conference)).setDetails(CallDetailsBuilder.newBuilder(conference.getDetails())
                .setCallProperties(Call.Details.PROPERTY_CONFERENCE).build());
        ReflectionHelpers.<List<Call>>getField(conference, "mChildren").addAll(Arrays.asList(bob, carol));
        // The children are placed through reflection, and the cache flag keeps Call from
        // rebuilding the list, so it returns Bob and Carol as set here.
        ReflectionHelpers.setField(conference, "mChildrenCached", true);
        ParentCallActivity activity = screen();
        assertEquals("Conference Call", text(activity, R.id.tv_contactName));

        activity.findViewById(R.id.btnConferenceInfo).performClick();
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.lout_conference_call);
        assertEquals(2, rows.getChildCount());
        TextView name = rows.getChildAt(0).findViewById(R.id.text_contact_name_or_number);
        // Row 0 is Bob. No contact matches 5550002, so the resolved name is the number itself.
        settle(() -> name.getText().toString().equals("5550002"));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.image_split_call).getVisibility());
        // Ending a participant closes the manager dialog, so it is reopened before Bob is split.
        rows.getChildAt(1).findViewById(R.id.image_end_call).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btnConferenceInfo).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lout_conference_call)).getChildAt(0)
                .findViewById(R.id.image_split_call).performClick();
        assertEquals(Arrays.asList("disconnectCall", "splitFromConference"), telecom.requests);

        ReflectionHelpers.<List<Call>>getField(conference, "mChildren").remove(bob); // Telecom split Bob off
        telecom.childrenChanged(conference);
        // With only Carol left as a child, the screen must hide the conference-info button once
        // the change reaches it.
        settle(() -> activity.findViewById(R.id.btnConferenceInfo).getVisibility() == View.GONE);
    }
}
