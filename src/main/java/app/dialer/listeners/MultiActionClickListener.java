/*
 * Runs one of three click actions, chosen by kind. With kind 0, the click disables the button,
 * posts CallInfoCloseDelayedAction after 150 ms and closes the call info dialog. With kind 1, the
 * target is StartActivity: an interstitial ad is shown through AdsManager, and the
 * AdCompletionListener then opens MainActivity. With any other kind, the click shows or hides an
 * answer in the help fragment and flips its arrow.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;
import app.fragment.HelpFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityCallInfoDialog activity = (ActivityCallInfoDialog) target;
                v.setEnabled(false);
                v.postDelayed(new CallInfoCloseDelayedAction(activity, v), 150L);
                activity.finish();
                break;
            case 1:
                StartActivity activity1 = (StartActivity) target;
                // Kind 1 must match AdCompletionListener's case 1, which casts the target to
                // StartActivity.
                AdCompletionListener listener = new AdCompletionListener(activity1, 1);
                AdsManager.MyAdsManager adsManager = AdsManager.myAdsManager;
                if (adsManager != null) {
                    AdsManager.MyAdsManager.showInterstitial(adsManager, activity1, listener);
                } else {
                    // With no ads manager, the continuation runs at once, so the user still
                    // reaches MainActivity.
                    listener.onAdFinished();
                }
                break;
            default:
                HelpFragment fragment = (HelpFragment) target;
                // Only VISIBLE counts as shown. INVISIBLE or GONE both lead to the answer being
                // shown.
                if (fragment.binding.layoutAnswer.getVisibility() == View.VISIBLE) {
                    fragment.binding.layoutAnswer.setVisibility(View.GONE);
                    fragment.binding.ivArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    fragment.binding.layoutAnswer.setVisibility(View.VISIBLE);
                    fragment.binding.ivArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
        }
    }
}
