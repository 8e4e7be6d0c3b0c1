package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;


import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.AdCloseHandler;
import app.dialer.listeners.ContactActionClickListener;

/**
 * "Saved" screen shown after a settings save (extra fromSuccess); continue routes on after an ad,
 * back goes back.
 */
public class SuccessFunctionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_function);
        findViewById(R.id.iv_back).setOnClickListener(new ContactActionClickListener(this, 2));
        findViewById(R.id.tv_continue).setOnClickListener(v -> AdsManager.showInterstitial(this, new AdCloseHandler(this, 0)));
    }
}
