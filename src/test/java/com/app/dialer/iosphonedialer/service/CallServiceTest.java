/*
 * Tests CallService as Telecom drives it through TelecomHost. A ringing call opens
 * ParentCallActivity with isNew, blinks the camera torch when "is_flash_on" is set, and speaks the
 * caller with TextToSpeech according to the announcer preferences and the ringer mode. announced
 * adds a ringing call and, if a new engine was created, completes its init and returns what was
 * spoken. The LiveEventBus channels are cleared before and after each test, and the FlashLight
 * singleton is dropped so each test builds its own.
 */
package com.app.dialer.iosphonedialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;

/** J51: Telecom hands the call service a call; it opens the in-call screen, blinks the torch, announces the caller. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TelecomHost telecom;

    @After
    public void leave() {
        // Clearing again afterwards keeps observers left by this test's screens away from later
        // test classes.
        TelecomHost.resetBus();
    }

    @Before
    public void host() {
        TelecomHost.resetBus();
        FlashLight.instance = null; // a fresh process: the torch singleton is built on this host
        HostDataProvider.contacts().contactRow(1, "Alice", HostDataProvider.PHONE, "5550001", 2);
        telecom = new TelecomHost();
    }

    private static boolean torch(CameraManager cameras, boolean on) throws InterruptedException {
        // Polls camera "0" for at most 400 × 5 ms = 2 s until its torch mode equals on, then
        // reports whether it does.
        for (int i = 0; i < 400 && shadowOf(cameras).getTorchMode("0") != on; i++) {
            Thread.sleep(5);
        }
        return shadowOf(cameras).getTorchMode("0") == on;
    }

    /** What the announcer speaks for a ringing call from number once the engine is ready (null: no engine asked for). */
    private List<String> announced(String number) {
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        telecom.add(number, Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The same instance means the service created no engine for this call, so no announcement
        // was requested.
        if (tts == before) return null;
        // Robolectric never initialises the engine itself, so onInit(SUCCESS) is called here; the
        // spoken list is read right after it.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getSpokenTextList();
    }

    @Test
    public void ringingCallOpensScreenBlinksTorchAndAnnouncesUntilAnswered() throws Exception {
        new SharedPref(app).putBoolean("is_flash_on", true);
        new SharedPref(app).putInt("flash_on_time", 100);
        new SharedPref(app).putBoolean("is_caller_name", true);
        new SharedPref(app).putString("say_before_str", "Call from ");
        new SharedPref(app).putString("say_after_str", ", pick up");
        new SharedPref(app).putInt("time_to_announce", 1); // "2" times
        CameraManager cameras = telecom.service.getSystemService(CameraManager.class);
        // The torch can only be read and switched on a camera that exists, so camera "0" is added
        // first.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        // Building the service in TelecomHost must already have registered it on the application.
        assertSame(telecom.service, ((ICallApplication) app).callService);
        List<String> spoken = announced("5550001");
        // Each line is say_before_str + contact name + say_after_str, and time_to_announce 1
        // yields two lines.
        assertEquals(Arrays.asList("Call from Alice, pick up", "Call from Alice, pick up"), spoken);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentCallActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(screen.getBooleanExtra("isNew", false));
        assertTrue(torch(cameras, true));

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Answering must shut the engine down at once; the 200 ms sleep then gives the blinking
        // time to switch the torch off.
        telecom.setState(telecom.service.getCalls().get(0), Call.STATE_ACTIVE);
        assertTrue(shadowOf(tts).isShutdown());
        Thread.sleep(200);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void announcerFollowsItsSwitches() {
        // All announcer switches are off by default, so no engine is made.
        assertNull(announced("5550001")); // nothing switched on
        new SharedPref(app).putBoolean("is_unknown_number", true);
        // The unknown-number switch covers only numbers without a contact, and 5550001 is Alice.
        assertNull(announced("5550001")); // a contact needs "caller name"
        // An unknown number is spoken as its bare digits, since no before or after text is set in
        // this test.
        assertEquals(Arrays.asList("5550009"), announced("5550009"));

        // In vibrate mode the announcer stays silent until "is_announ_in_vibrate" is set.
        telecom.service.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(announced("5550009"));
        new SharedPref(app).putBoolean("is_announ_in_vibrate", true);
        assertEquals(Arrays.asList("5550009"), announced("5550009"));

        telecom.service.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // In silent mode it stays silent even with the vibrate switch on.
        assertNull(announced("5550009"));
    }
}
