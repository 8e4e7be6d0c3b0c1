package com.app.dialer.iosphonedialer.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's full screens (call history detail, call log, wallpaper preview).
 */
public class BaseActivity extends AppCompatActivity {
}
