package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.IntroClickListener;
import app.dialer.listeners.MainClickListener;

/**
 * Asks to leave the app: yes closes every activity of the task, no goes back.
 */
public class ExitActivity extends AppCompatActivity {
    public static int initState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.tv_yes).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.tv_no).setOnClickListener(new IntroClickListener(this, 0));
    }
}
