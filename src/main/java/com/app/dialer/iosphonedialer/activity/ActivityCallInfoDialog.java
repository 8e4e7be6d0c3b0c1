/*
 * Fills in the shown number from the launching intent and gives each of the five buttons its own
 * listener object, built with this activity and kind 0. makeCall is the direct-dial entry point.
 */
package com.app.dialer.iosphonedialer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.ActionButtonClickListener;
import app.dialer.listeners.ActionClickListener;
import app.dialer.listeners.CallInfoSmsFlashClickListener;
import app.dialer.listeners.MultiActionClickListener;
import app.dialer.listeners.SettingsDialogClickListener;

/**
 * Popup after a call for the number in extra phone_number: call again, SMS, WhatsApp, block,
 * close.
 */
public class ActivityCallInfoDialog extends AppCompatActivity {
    /**
     * Stays empty when the intent has no phone_number extra.
     */
    public String phoneNumber = "";
    /**
     * Set to this activity in onCreate and null before onCreate runs.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_call_info_dialog);
        context = this;
        if (getIntent().getStringExtra("phone_number") != null) {
            phoneNumber = getIntent().getStringExtra("phone_number");
        }
        ((TextView) findViewById(R.id.tv_number)).setText(phoneNumber);
        findViewById(R.id.iv_call).setOnClickListener(new SettingsDialogClickListener(this, 0));
        findViewById(R.id.iv_sms).setOnClickListener(new CallInfoSmsFlashClickListener(this, 0));
        findViewById(R.id.iv_whatsapp).setOnClickListener(new ActionButtonClickListener(this, 0));
        findViewById(R.id.iv_block).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.iv_close).setOnClickListener(new MultiActionClickListener(this, 0));
    }

    /**
     * Builds a tel: URI, so "555" becomes "tel:555", and starts ACTION_CALL, which dials at once.
     * Without the CALL_PHONE permission, startActivity throws SecurityException.
     */
    public void makeCall(String number) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
