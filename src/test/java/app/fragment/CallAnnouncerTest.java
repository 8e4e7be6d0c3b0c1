/*
 * Checks the call announcer page of the settings detail screen (fragmentFlag 1). The Test button
 * speaks the before, test and after texts through the fragment's TextToSpeech at the chosen rate.
 * Save stores every setting, so a new screen shows them again, and leaving the screen shuts the
 * engine down. A language picked in the language list appears on the page and is the only one
 * ticked when the list reopens. open() builds the host through resume, and rate() reads the rate
 * the engine holds.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.LanguageListActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.google.android.material.slider.Slider;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/** J27 call announcer settings and its Test button; J28 the announcer's language picker. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnouncerTest {

    /**
     * Each call builds a new host, and the third test plays a restart this way.
     */
    private static ActivityController<SettingDetailsActivity> open() {
        ActivityController<SettingDetailsActivity> c = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class).putExtra("fragmentFlag", 1)).setup();
        // Runs work the fragment posted during setup, such as filling its spinners and saved
        // values.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The rate the engine is given (percent), as TextToSpeech.setSpeechRate keeps it. */
    private static int rate(TextToSpeech tts) {
        // There is no public getter for the rate, so the bundle is read by reflection. If no rate
        // was ever set, getInt returns 0.
        return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE);
    }

    @Test
    public void testSpeaksAndSaveKeepsSettingsAfterRestart() {
        SettingDetailsActivity host = open().get();
        ((EditText) host.findViewById(R.id.et_say_before)).setText("Call from ");
        ((EditText) host.findViewById(R.id.et_say_after)).setText(" now");
        ((EditText) host.findViewById(R.id.et_test_text)).setText("Ann");
        ((Switch) host.findViewById(R.id.switch_unknown_number)).performClick();
        ((Slider) host.findViewById(R.id.slider_speech_rate)).setValue(1.5f);
        ((Spinner) host.findViewById(R.id.spinner_time_to_announce)).setSelection(2);
        // Lets the slider and spinner listeners finish before the engine is swapped out.
        shadowOf(Looper.getMainLooper()).idle();
        // The engine's rate at the moment the text is queued.
        int[] spokenAt = new int[1];
        ((CallAnnouncerFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container)).tts =
                new TextToSpeech(host, null) {
                    // This subclass replaces the fragment's engine, so the test sees the rate in
                    // force when speak is called rather than whatever the engine holds afterwards.
                    @Override
                    public int speak(String text, int queueMode, HashMap<String, String> params) {
                        spokenAt[0] = rate(this);
                        // Still calls super, so the shadow records the text and queue mode
                        // asserted below.
                        return super.speak(text, queueMode, params);
                    }
                };

        host.findViewById(R.id.iv_test_txt).performClick();
        // The latest engine is the subclass built above, since it was created after the one open()
        // made.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The three fields are joined as typed, with their own spaces: "Call from " + "Ann" + "
        // now".
        assertEquals("Call from Ann now", shadowOf(tts).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(tts).getQueueMode());
        // Slider value 1.5 reaches the engine as 150 percent.
        assertEquals(150, spokenAt[0]);

        host.findViewById(R.id.tv_save).performClick();
        // Save opens the success screen, tagged CallAnnouncer in fromSuccess, and finishes the
        // host.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SuccessFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CallAnnouncer", next.getStringExtra("fromSuccess"));
        assertTrue(host.isFinishing());

        // A new host stands for a restart, so these values can only come from what Save stored.
        SettingDetailsActivity again = open().get();
        assertEquals("Call from ", ((EditText) again.findViewById(R.id.et_say_before)).getText().toString());
        assertEquals(" now", ((EditText) again.findViewById(R.id.et_say_after)).getText().toString());
        assertTrue(((Switch) again.findViewById(R.id.switch_unknown_number)).isChecked());
        // Spinner position 2 holds the item "3", so selection 2 set earlier reads back as "3".
        assertEquals("3", ((Spinner) again.findViewById(R.id.spinner_time_to_announce)).getSelectedItem());
        again.findViewById(R.id.iv_test_txt).performClick();
        // The engine the new screen made speaks at 150, so the saved rate is applied again when
        // the test runs.
        assertEquals(150, rate(ShadowTextToSpeech.getLastTextToSpeechInstance()));
    }

    @Test
    public void leavingShutsTheSpeechEngineDown() {
        ActivityController<SettingDetailsActivity> controller = open();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Takes the host all the way to destroy, the path used when the user leaves.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void pickedLanguageShowsOnAnnouncer() {
        ActivityController<SettingDetailsActivity> controller = open();
        // The language row starts LanguageListActivity; idling lets the click's posted work run
        // first.
        controller.get().findViewById(R.id.tv_set_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LanguageListActivity.class.getName(), next.getComponent().getClassName());

        LanguageListActivity picker = Robolectric.buildActivity(LanguageListActivity.class, next).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_language);
        // Taps the third row (index 2); the picker stores that choice and finishes.
        rows.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        // Resuming the host re-reads the stored language, and the label shows entry 2 of
        // Constant.languages, which shows that the rows follow that list's order.
        controller.pause().resume();
        assertEquals(Constant.languages.get(2).name,
                ((TextView) controller.get().findViewById(R.id.tv_language)).getText().toString());

        // Opened again, the picker ticks the saved language only.
        rows = Robolectric.buildActivity(LanguageListActivity.class, next).setup().get().findViewById(R.id.rv_language);
        // A new picker built from the same intent ticks only the saved row and hides the mark on
        // the others.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
    }
}
