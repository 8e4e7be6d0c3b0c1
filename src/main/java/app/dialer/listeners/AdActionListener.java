/*
 * Runs a follow-up step once an interstitial ad closes, picking the step by an integer action
 * fixed at construction. The host is stored as Object and cast only inside onAdClosed, so a host
 * of the wrong type for its action fails with ClassCastException at that point, not when the
 * listener is built.
 */
package app.dialer.listeners;

import android.content.Intent;

import app.fragment.CallAnnouncerFragment;
import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.activity.LanguageListActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class AdActionListener implements AdsManager.InternalAdListener {

    // 0 = FakeCallerInfoActivity, 1 = CallAnnouncerFragment
    private final int action;
    private final Object host;

    public AdActionListener(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onAdClosed() {
        switch (action) {
            case 0: {
                FakeCallerInfoActivity activity = (FakeCallerInfoActivity) host;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            // Every action other than 0 takes this branch, not just 1. ModeToggleClickListener
            // builds this listener with action 1 to open the language list.
            default: {
                CallAnnouncerFragment fragment = (CallAnnouncerFragment) host;
                fragment.startActivity(new Intent(fragment.getContext(), LanguageListActivity.class));
                break;
            }
        }
    }
}
