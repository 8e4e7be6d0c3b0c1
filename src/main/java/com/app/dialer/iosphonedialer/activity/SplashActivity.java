package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.SplashNavigationListener;

/**
 * The launcher. Starts the ads bootstrap; when it is done SplashNavigationListener opens the
 * intro, start or main screen and finishes this one.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A newer version stored by an earlier run's remote config stops the startup here.
        if (AdsManager.Utils.checkVersion(this)) {
            AdsManager.initAds(this, new SplashNavigationListener(this));
        }
    }
}
