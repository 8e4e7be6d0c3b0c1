/*
 * Lets the user choose one of six delays before the fake call rings. All six option listeners get
 * the same Intent for FakeCallService, so any extra one of them puts on it is still there when
 * another option is clicked later. selectOption keeps exactly one option marked as selected. Back
 * goes through an interstitial.
 */
package com.app.dialer.iosphonedialer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.service.FakeCallService;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.AdCallbackListener;
import app.dialer.listeners.ContactsClickListener;
import app.dialer.listeners.DialogActionClickListener;
import app.dialer.listeners.FakeCall10SecClickListener;
import app.dialer.listeners.FakeCall30SecClickListener;
import app.dialer.listeners.FakeCall60SecClickListener;
import app.dialer.listeners.FakeCall15MinClickListener;
import app.dialer.listeners.FakeCall5MinClickListener;

/**
 * Picks when the fake call rings (10 s to 30 min); each option starts the fake-call service with
 * extra fake_call_time in seconds and closes the screen.
 */
public class FakeScheduleCallActivity extends AppCompatActivity {
    public static int initState = 0;
    public Binding binding;
    public Binding viewBinding;

    public static final class Binding {
        public View option10Sec, option30Sec, option60Sec, fiveMinuteView, fifteenMinuteView, option30Min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_schedule_call);
        binding = new Binding();
        // viewBinding and binding are one object, so listeners reading either field see the same
        // views.
        viewBinding = binding;
        binding.option10Sec = findViewById(R.id.ll_10_sec);
        binding.option30Sec = findViewById(R.id.ll_30_sec);
        binding.option60Sec = findViewById(R.id.ll_60_sec);
        binding.fiveMinuteView = findViewById(R.id.ll_5_min);
        binding.fifteenMinuteView = findViewById(R.id.ll_15_min);
        binding.option30Min = findViewById(R.id.ll_30_min);
        // This single Intent is shared by every option instead of one being built per click.
        Intent intent = new Intent(this, FakeCallService.class);
        binding.option10Sec.setOnClickListener(new FakeCall10SecClickListener(this, intent));
        binding.option30Sec.setOnClickListener(new FakeCall30SecClickListener(this, intent));
        binding.option60Sec.setOnClickListener(new FakeCall60SecClickListener(this, intent));
        binding.fiveMinuteView.setOnClickListener(new FakeCall5MinClickListener(this, intent));
        binding.fifteenMinuteView.setOnClickListener(new FakeCall15MinClickListener(this, intent));
        // The 30-minute option uses DialogActionClickListener in mode 1 rather than a listener of
        // its own.
        binding.option30Min.setOnClickListener(new DialogActionClickListener(this, intent, 1));
        findViewById(R.id.iv_back).setOnClickListener(new ContactsClickListener(this, 0));
    }

    /** Marks the chosen option. */
    public void selectOption(View option) {
        binding.option10Sec.setSelected(false);
        binding.option30Sec.setSelected(false);
        binding.option60Sec.setSelected(false);
        binding.fiveMinuteView.setSelected(false);
        binding.fifteenMinuteView.setSelected(false);
        binding.option30Min.setSelected(false);
        option.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // Back goes through an interstitial, with AdCallbackListener in mode 1 deciding what
        // follows.
        AdsManager.showInterstitial(this, new AdCallbackListener(this, 1));
    }
}
