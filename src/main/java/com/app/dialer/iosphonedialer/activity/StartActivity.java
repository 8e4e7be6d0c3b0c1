package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.ArrowToggleClickListener;
import app.dialer.listeners.ContactsClickListener;
import app.dialer.listeners.MultiActionClickListener;
import app.dialer.listeners.MultiActionClickListener3;
import app.dialer.listeners.ShareOrToggleClickListener;

/**
 * Landing screen after the intro: start (to the main screen, after the start ad), rate, share,
 * privacy policy and more.
 */
public class StartActivity extends AppCompatActivity {
    public static int initState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.iv_start).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.iv_rate).setOnClickListener(new MultiActionClickListener3(this, 0));
        findViewById(R.id.iv_share).setOnClickListener(new ShareOrToggleClickListener(this, 0));
        // Utils.handleStart opens the privacy policy, Utils.showAd the developer's other apps.
        findViewById(R.id.iv_privacy).setOnClickListener(new ArrowToggleClickListener(this, 0));
        findViewById(R.id.iv_more).setOnClickListener(new ContactsClickListener(this, 1));
    }
}
