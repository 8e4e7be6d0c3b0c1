/*
 * Opens the settings detail screen with fragmentFlag 11 and clicks each of its four question rows
 * twice. The first click must show that row's answer and set its arrow from ic_arrow_up. The
 * second must hide the answer (GONE) and set the arrow back from ic_arrow_down. Rows are checked
 * in order on one screen, so each row starts from whatever state the earlier rows' clicks left it
 * in.
 */
package app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: each help question opens and closes its own answer and flips its own arrow. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void questionsToggleTheirAnswers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class).putExtra("fragmentFlag", 11);
        SettingDetailsActivity activity = Robolectric.buildActivity(SettingDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each triple holds the question row, its answer view and its arrow image, in that order.
        int[][] rows = {{R.id.ll_qu_1, R.id.ll_ans_1, R.id.iv_qu_1}, {R.id.ll_qu_2, R.id.ll_ans_2, R.id.iv_qu_2},
                {R.id.ll_qu_3, R.id.ll_ans_3, R.id.iv_qu_3}, {R.id.ll_qu_4, R.id.ll_ans_4, R.id.iv_qu_4}};
        for (int[] row : rows) {
            View question = activity.findViewById(row[0]);
            View answer = activity.findViewById(row[1]);
            ImageView arrow = activity.findViewById(row[2]);
            question.performClick();
            assertEquals(View.VISIBLE, answer.getVisibility());
            // getCreatedFromResId names the drawable resource the arrow image was built from,
            // which is how up and down are told apart.
            assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            question.performClick();
            assertEquals(View.GONE, answer.getVisibility());
            assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
    }
}
