/*
 * Tests speed dial slots stored in "speed_dial_prefs" under speed_dial_num_N. A slot is set either
 * from the settings detail screen (fragmentFlag 8) or from a long press on a keypad key. pick()
 * follows the whole picking flow: it feeds each screen's next started intent into the next screen,
 * from ContactList1Activity to SuccessFunctionActivity and back to SettingDetailsActivity.
 * Contacts come from ContactsProviderFixture, where the asserts show row 0 carrying 5550101 and
 * row 1 carrying 777. Calls are checked on the shadow of the TelecomManager that
 * KeypadTest.telecom() returns.
 */
package app.fragment;

import static android.os.Looper.getMainLooper;
import static com.app.dialer.iosphonedialer.fragment.KeypadTest.telecom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.fragment.ContactsProviderFixture;
import com.app.dialer.iosphonedialer.fragment.KeypadTest;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the posted setup work of each screen in the chain.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Picks the contact in the given row, then continues on the success screen back to the settings page. */
    private static void pick(Intent picking, int row) throws Exception {
        ContactList1Activity picker = start(ContactList1Activity.class, picking);
        // The adapter is set only once the contacts have loaded in the background, so the row
        // click waits for it.
        ContactsProviderFixture.await(() -> picker.adapter != null);
        // getView builds the row view for the given position; clicking its root_click picks that
        // contact.
        picker.adapter.getView(row, null, picker.binding.lvContacts).findViewById(R.id.root_click).performClick();
        SuccessFunctionActivity success = start(SuccessFunctionActivity.class, shadowOf(picker).getNextStartedActivity());
        success.findViewById(R.id.tv_continue).performClick();
        start(SettingDetailsActivity.class, shadowOf(success).getNextStartedActivity());
    }

    private static Dialog longPress2(MainActivity main, String shows) {
        // A long press on key 2 opens the slot dialog, whose tv_number text names the stored
        // number.
        main.findViewById(R.id.btn2).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(shows, ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
        return dialog;
    }

    @Test
    public void slotPickedInSettingsSurvivesARestartAndLongPressCallsIt() throws Exception {
        // A keypad search leaves Constant.contactsList holding Bob alone; the pick must still store Alice.
        KeypadTest.openKeypad().findViewById(R.id.btn7).performClick();
        // Waits until the search has narrowed the shared list to one contact before the settings
        // page uses it.
        ContactsProviderFixture.await(() -> Constant.contactsList.size() == 1);
        SettingDetailsActivity settings = start(SettingDetailsActivity.class, new Intent().putExtra("fragmentFlag", 8));
        // Key 2 on the settings page opens the slot dialog, and its set button starts the contact
        // picker.
        settings.findViewById(R.id.btn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_set).performClick();
        // Row 0 is the contact whose number 5550101 the next long press shows.
        pick(shadowOf(settings).getNextStartedActivity(), 0);

        MainActivity main = KeypadTest.openKeypad();
        // Set in the long-press dialog of a filled slot places a call to the stored number.
        longPress2(main, "Speed dial for 5550101").findViewById(R.id.tv_set).performClick();
        assertEquals("tel:5550101", shadowOf(telecom()).getLastOutgoingCall().address.toString());

        // Edit on the keypad gives slot 2 to Bob.
        longPress2(main, "Speed dial for 5550101").findViewById(R.id.tv_cancel).performClick();
        pick(shadowOf(main).getNextStartedActivity(), 1);
        // The dialog now shows 777, so the pick overwrote slot 2.
        longPress2(main, "Speed dial for 777");
    }

    @Test
    public void keypadEditOfKey4StoresUnderKey4Only() throws Exception {
        SharedPreferences slots = RuntimeEnvironment.getApplication().getSharedPreferences("speed_dial_prefs", 0);
        // commit writes at once, so the keypad sees both slots when it opens.
        slots.edit().putString("speed_dial_num_2", "111").putString("speed_dial_num_4", "444").commit();
        MainActivity main = KeypadTest.openKeypad();
        // The long press on key 4 opens its dialog, and cancel there starts the picker for key 4.
        main.findViewById(R.id.btn4).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        pick(shadowOf(main).getNextStartedActivity(), 1);
        assertEquals("777", slots.getString("speed_dial_num_4", ""));
        // Slot 2 keeping 111 shows the pick stored under the long-pressed key only.
        assertEquals("111", slots.getString("speed_dial_num_2", ""));
    }

    @Test
    public void emptySlotIsAssignedFromItsDialogAndKeysThatCannotHoldANumberOnlyToast() throws Exception {
        MainActivity main = KeypadTest.openKeypad();
        // An empty key shows the toast and also opens the assign dialog used below.
        main.findViewById(R.id.btn3).performLongClick();
        assertEquals("No Speed Dialer Assigned", ShadowToast.getTextOfLatestToast());
        Dialog assign = ShadowDialog.getLatestDialog();
        assign.findViewById(R.id.tv_set).performClick();
        pick(shadowOf(main).getNextStartedActivity(), 1);
        assertEquals("777", RuntimeEnvironment.getApplication().getSharedPreferences("speed_dial_prefs", 0)
                .getString("speed_dial_num_3", ""));

        // A long press on * only toasts: the latest dialog is still the assign dialog, and no call
        // is placed.
        main.findViewById(R.id.btnStar).performLongClick();
        assertEquals("* can not be set on speed dial", ShadowToast.getTextOfLatestToast());
        assertEquals(assign, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(telecom()).getAllOutgoingCalls().isEmpty());
    }
}
