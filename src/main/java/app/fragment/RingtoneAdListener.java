/*
 * Opens FakeSetRingtoneActivity from the fragment given to the constructor when an ad closes.
 * requireNonNull makes a null fragment fail with NullPointerException at that point, not when the
 * listener is built.
 */
package app.fragment;

import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import java.util.Objects;

public final class RingtoneAdListener implements AdsManager.InternalAdListener {
    public final FakeCallSettingFragment fragment;

    @Override
    public final void onAdClosed() {
        FakeCallSettingFragment fakeCallSettingFragment = this.fragment;
        Objects.requireNonNull(fakeCallSettingFragment);
        fakeCallSettingFragment.startActivity(new Intent(fakeCallSettingFragment.getContext(), FakeSetRingtoneActivity.class));
    }

    public RingtoneAdListener(FakeCallSettingFragment fragment) {
        this.fragment = fragment;
    }
}
