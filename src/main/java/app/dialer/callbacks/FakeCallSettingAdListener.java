package app.dialer.callbacks;

import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.fragment.FakeCallSettingFragment;

/**
 * After the ad of the "schedule call" row of the fake-call settings, opens the schedule screen.
 */
public final class FakeCallSettingAdListener implements AdsManager.InternalAdListener {
    private final FakeCallSettingFragment fragment;

    public FakeCallSettingAdListener(FakeCallSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.startActivity(new Intent(fragment.getContext(), FakeScheduleCallActivity.class));
    }
}
