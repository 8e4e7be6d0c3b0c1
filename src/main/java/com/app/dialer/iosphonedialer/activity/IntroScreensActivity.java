/*
 * Shows four intro fragments in a ViewPager through a TabPagerAdapter. The pages appear in the
 * order they are added. The Next button's IntroClickListener, in mode 1, moves through the pages
 * and decides when to leave.
 */
package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.icall.callscreen.icalldialer.R;

import app.adapter.TabPagerAdapter;
import app.dialer.listeners.IntroClickListener;
import app.intro.IntroPageFourFragment;
import app.intro.IntroPageOneFragment;
import app.intro.IntroPageThreeFragment;
import app.intro.IntroPageTwoFragment;

/**
 * The four intro pages in a ViewPager; "Next" steps through them and leaves from the last one
 * once the app is the default dialer.
 */
public class IntroScreensActivity extends AppCompatActivity {
    public Binding binding;

    public static final class Binding {
        public ViewPager viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screens);
        binding = new Binding();
        binding.viewPager = findViewById(R.id.view_pager);
        // Adding order sets the page index: page one is index 0 and page four is index 3.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new IntroPageOneFragment());
        adapter.fragments.add(new IntroPageTwoFragment());
        adapter.fragments.add(new IntroPageThreeFragment());
        adapter.fragments.add(new IntroPageFourFragment());
        binding.viewPager.setAdapter(adapter);
        // binding must be set before this listener is attached, since the listener reaches the
        // pager through it.
        findViewById(R.id.tv_next).setOnClickListener(new IntroClickListener(this, 1));
    }
}
