/*
 * Shows which sound fake calls ring with, as one of two check marks. The choice is read from the
 * boolean is_default_ring in onResume, so coming back from the ringtone picker refreshes the
 * marks. The listeners on the two rows and on back do the actual switching.
 */
package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.ContactActionClickListener;
import app.dialer.listeners.PermissionClickListener2;
import app.dialer.listeners.RingtoneOrFavouriteClickListener;

/**
 * Fake call ring sound: the system default or a song picked in SelectRingtoneActivity
 * (is_default_ring true means a picked song).
 */
public class FakeSetRingtoneActivity extends BaseActivity {
    public static int DEFAULT_FLAG = 0;
    public Binding viewBinding;

    public static final class Binding {
        public View defaultRingtoneView, customRingtoneView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_set_ringtone);
        viewBinding = new Binding();
        viewBinding.defaultRingtoneView = findViewById(R.id.iv_default_check);
        viewBinding.customRingtoneView = findViewById(R.id.iv_custom_check);
        findViewById(R.id.ll_default_ringtone).setOnClickListener(new RingtoneOrFavouriteClickListener(this, 0));
        findViewById(R.id.ll_custom_ringtone).setOnClickListener(new ContactActionClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new PermissionClickListener2(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Despite its name, true here means a picked song, so the custom mark shows and the
        // default mark hides.
        boolean custom = new SharedPref(this).getBoolean("is_default_ring");
        // The two visibilities are always opposite, so exactly one check mark is visible.
        viewBinding.defaultRingtoneView.setVisibility(custom ? View.GONE : View.VISIBLE);
        viewBinding.customRingtoneView.setVisibility(custom ? View.VISIBLE : View.GONE);
    }
}
