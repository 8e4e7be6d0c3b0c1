/*
 * Lists the announcer languages held in the shared static Constant.languages, with this activity
 * as the adapter's listener. Back, whether from the arrow or the system, goes through an
 * interstitial.
 */
package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.LanguageList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import java.util.Locale;

import app.adapter.LanguageAdapter;
import app.dialer.listeners.LanguageAdListener;

/**
 * Announcer language picker over Constant.languages; a tap (LanguageClickListener) saves
 * selected_language_code/name and closes the screen.
 */
public class LanguageListActivity extends AppCompatActivity implements LanguageAdapter.LanguageAdapterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_list);
        // The list is static and outlives this screen, so it is filled only while empty; opening
        // the screen again reuses it without adding duplicates.
        if (Constant.languages.isEmpty()) {
            for (Locale locale : new Locale[]{Locale.US, Locale.UK, Locale.FRANCE, Locale.GERMANY, Locale.ITALY, Locale.JAPAN, Locale.KOREA, Locale.CHINA}) {
                // For example, Locale.US gives the tag "en-US" and the English display name
                // "English (United States)".
                Constant.languages.add(new LanguageList(locale.toLanguageTag(), locale.getDisplayName(Locale.US)));
            }
        }
        RecyclerView list = findViewById(R.id.rv_language);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LanguageAdapter(this, Constant.languages, this));
        // The arrow goes through onBackPressed, so it shows the same interstitial as the system
        // back key.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // LanguageAdListener decides what follows the ad.
        AdsManager.showInterstitial(this, new LanguageAdListener(this));
    }
}
