/*
 * Drives the quick response screen (fragmentFlag 6) through its add dialog and its row delete
 * buttons, reading the texts straight from the RecyclerView's view holders. The test first tries
 * an empty text, which must be rejected with a toast while the dialog stays open. It then adds two
 * texts and deletes the first of them. Finally it destroys the activity and opens a fresh one,
 * expecting the starting list plus the surviving text, so the list has to outlive the activity.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuickResponseManageAdapter;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J25: the quick-response texts screen (settings detail, fragmentFlag 6). */
@RunWith(RobolectricTestRunner.class)
public class QuickResponseTest {

    private static ActivityController<SettingDetailsActivity> open() {
        ActivityController<SettingDetailsActivity> c = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class).putExtra("fragmentFlag", 6)).setup();
        // Idling lets the list load and lay out its rows before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static List<String> texts(RecyclerView rows) {
        List<String> list = new ArrayList<>();
        // Only child views that are laid out are read, so the result reflects the rows on screen
        // rather than the adapter's full item count.
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add(((QuickResponseManageAdapter.QuickResponseManageViewHolder) rows.getChildViewHolder(rows.getChildAt(i)))
                    .binding.tvResponse.getText().toString());
        }
        return list;
    }

    private static void add(SettingDetailsActivity host, String text) {
        host.findViewById(R.id.iv_add).performClick();
        // The dialog opened by the add button is taken as the most recent one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_quick_response)).setText(text);
        dialog.findViewById(R.id.tv_add_row).performClick();
        // Idling runs the adapter update posted by the add before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTwoDeleteFirst_secondStaysAfterRestart() {
        ActivityController<SettingDetailsActivity> controller = open();
        SettingDetailsActivity host = controller.get();
        RecyclerView rows = host.findViewById(R.id.rv_quick_response_list);
        List<String> before = texts(rows);
        assertEquals("Can't talk right now..", before.get(0));
        // The four fixed replies offer no delete.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.iv_delete_response).getVisibility());

        // An empty text leaves the dialog open with a toast; cancelling it must leave the list
        // exactly as it was.
        add(host, "");
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_dialog).performClick();
        assertEquals(before, texts(rows));

        add(host, "At the gym");
        add(host, "Driving");
        // New texts are appended at the end, so with n rows, row n - 2 is "At the gym" and row n -
        // 1 is "Driving".
        int n = rows.getChildCount();
        assertEquals(List.of("At the gym", "Driving"), texts(rows).subList(n - 2, n));
        View delete = rows.getChildAt(n - 2).findViewById(R.id.iv_delete_response);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Full teardown, so the reopened screen has to read back whatever was saved rather than
        // reuse this instance's list.
        controller.pause().stop().destroy();

        List<String> after = texts((RecyclerView) open().get().findViewById(R.id.rv_quick_response_list));
        // Builds the expected list as the starting list with "Driving" appended. For example, four
        // starting replies should come back as five.
        List<String> expected = new ArrayList<>(before);
        expected.add("Driving");
        assertEquals(expected, after);
    }
}
