/*
 * Click listener whose kind chooses the target type. Kind 0 goes back from the fake caller screen.
 * Any other kind speaks a preview of the call announcement using the fragment's rate and pitch.
 */
package app.dialer.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.fragment.CallAnnouncerFragment;

import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;

public final class SpeechControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SpeechControlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                FakeCallerInfoActivity fakeCallerInfoActivity = (FakeCallerInfoActivity) target;

                fakeCallerInfoActivity.onBackPressed();
                return;

            default:

                CallAnnouncerFragment callAnnouncerFragment = (CallAnnouncerFragment) target;

                // A rate or pitch at or below zero is replaced by 0.1 and written back to the
                // fragment. For example, a rate of 0.0 becomes 0.1, while 1.0, normal speed,
                // passes unchanged.
                if (callAnnouncerFragment.speechRate <= 0.0F) {
                    callAnnouncerFragment.speechRate = 0.1F;
                }
                callAnnouncerFragment.tts.setSpeechRate(callAnnouncerFragment.speechRate);
                if (callAnnouncerFragment.speechPitch <= 0.0F) {
                    callAnnouncerFragment.speechPitch = 0.1F;
                }
                callAnnouncerFragment.tts.setPitch(callAnnouncerFragment.speechPitch);
                // The three texts are joined with no separator. With QUEUE_ADD, repeated clicks
                // queue up instead of interrupting.
                callAnnouncerFragment.tts.speak(callAnnouncerFragment.binding.prefixText.getText().toString() + callAnnouncerFragment.binding.nameText.getText().toString() + callAnnouncerFragment.binding.suffixText.getText().toString(), TextToSpeech.QUEUE_ADD, null);
        }
    }
}
