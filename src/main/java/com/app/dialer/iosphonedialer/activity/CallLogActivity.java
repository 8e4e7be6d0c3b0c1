/*
 * Shows the device's recent calls in two lists, all calls and missed calls, each in its own frame,
 * with a segmented button group to switch between them. onCreate finds the views, attaches the
 * touch, click and tab listeners, registers a content observer on the system call log, and starts
 * an asynchronous load. That load's callback builds each list's adapter and hides the loading
 * layout. Later call-log changes arrive in onCallLogChanged, which reloads through a listener
 * class given this activity; onDestroy unregisters the observer.
 */
package com.app.dialer.iosphonedialer.activity;

import app.adapter.RecentsAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.app.dialer.iosphonedialer.custom.AutofitRecyclerView;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserver;
import com.app.dialer.iosphonedialer.utils.CallLogChangeObserver;
import com.google.android.material.appbar.AppBarLayout;
import com.icall.callscreen.icalldialer.R;

import foreground.BackPressCallback;

import java.util.ArrayList;

import app.dialer.listeners.CallLogTouchListener;
import app.dialer.listeners.CallLogClickListener;
import app.dialer.listeners.CallLogTabSelectListener;
import app.dialer.listeners.CallLogLoadListener;

public class CallLogActivity extends BaseActivity implements CallLogChangeObserver.CallLogChangeListener {

    /**
     * Both adapters stay null until the first load finishes; the null checks in the load callback
     * rely on this to build each one only once.
     */
    public RecentsAdapter missedAdapter, allAdapter;
    public AutofitRecyclerView allRecyclerView;
    public AutofitRecyclerView missedRecyclerView;
    public CallLogChangeObserver callLogObserver;
    public RelativeLayout backLayout, loadingLayout;
    public RelativeLayout componentsLayout;
    public LinearLayout allEmptyLayout, missedEmptyLayout;
    public SegmentedButtonGroup buttonGroup;
    public FrameLayout allFrame, missedFrame;
    public static final int DEFAULT_STATE = 0;

    public FrameLayout adContainer;
    public AppBarLayout appBarLayout;
    public View bottomLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log);

        // Resolves the theme attribute to a resource id first, then to a color, so the status bar
        // matches the themed background.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, typedValue, true);
        int color = ContextCompat.getColor(this, typedValue.resourceId);
        getWindow().setStatusBarColor(color);

        AdsManager.loadBannerAd(this);

        adContainer = findViewById(R.id.adContainerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbarLayout);
        bottomLine = findViewById(R.id.viewBottomLine);
        backLayout = findViewById(R.id.back_layout);
        // componentsLayout is the same view object as backLayout, not a separate lookup.
        componentsLayout = backLayout;
        buttonGroup = findViewById(R.id.buttonGroup_recent);
        loadingLayout = findViewById(R.id.loutProgressBar);

        allFrame = findViewById(R.id.frame_all);
        missedFrame = findViewById(R.id.frame_missed);

        allRecyclerView = findViewById(R.id.recent_all_recycler_view);
        missedRecyclerView = findViewById(R.id.recent_missed_recycler_view);

        allEmptyLayout = findViewById(R.id.recent_all_emptyLayout);
        missedEmptyLayout = findViewById(R.id.recent_missed_emptyLayout);

        backLayout.setOnTouchListener(new CallLogTouchListener(this));
        backLayout.setOnClickListener(new CallLogClickListener(this));
        // Tab switches animate the selection over 200 ms.
        buttonGroup.setSelectionAnimationDuration(200);
        buttonGroup.setOnPositionChangedListener(new CallLogTabSelectListener(this));

        callLogObserver = new CallLogChangeObserver(this);
        // Passing true also reports changes to URIs below the calls URI, so any change there
        // reaches onCallLogChanged.
        getApplicationContext().getContentResolver().registerContentObserver(
                CallLog.Calls.CONTENT_URI, true, callLogObserver);

        // The initial load passes false for both flags; the callback gets raw lists of all and
        // missed calls.
        new CallLogAsyncObserver(this, false, false).loadCallLogs(new CallLogAsyncObserver.CallLogAsyncObserverListener() {
            @Override
            public final void onCallLogsLoaded(ArrayList allCalls, ArrayList missedCalls) {
                // If an adapter already exists, this call leaves that list unchanged and only
                // hides the loading layout.
                if (allAdapter == null) {
                    allRecyclerView.setLayoutManager(new LinearLayoutManager(CallLogActivity.this, LinearLayoutManager.VERTICAL, false));
                    allAdapter = new RecentsAdapter(CallLogActivity.this, allCalls, false);
                    allRecyclerView.setAdapter(allAdapter);
                    // The recycler view is given its empty layout, so an empty call list can show
                    // that layout instead of a blank area.
                    allRecyclerView.setEmptyView(allEmptyLayout);
                }
                if (missedAdapter == null) {
                    missedRecyclerView.setLayoutManager(new LinearLayoutManager(CallLogActivity.this, LinearLayoutManager.VERTICAL, false));
                    missedAdapter = new RecentsAdapter(CallLogActivity.this, missedCalls, false);
                    missedRecyclerView.setAdapter(missedAdapter);
                    missedRecyclerView.setEmptyView(missedEmptyLayout);
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });

        // Show the bottom line only while the app bar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: with a total scroll range of 150, an offset of -150 gives 150 - 150 = 0
                // and shows the line, while -80 gives 70 and hides it.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onCallLogChanged(String number) {
        // The changed number is not used; the reload passes true as the first flag, unlike the
        // initial load.
        new CallLogAsyncObserver(this, true, false).loadCallLogs(new CallLogLoadListener(this));
    }

    /**
     * Fades to transparent over 250 ms, then sets the view to GONE so it stops taking layout
     * space.
     */
    public final void fadeOut(final View view) {
        view.animate().alpha(0.0f).setDuration(250).setListener(
                new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Alpha stays at 0 after this, so fadeIn has to animate it back to 1.
                        view.setVisibility(View.GONE);
                    }

                });
    }

    public final void fadeIn(final View view) {
        // The view is made VISIBLE before the alpha animation starts, otherwise the fade could not
        // be seen.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(200).setListener(
                new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                });
    }

    /**
     * The back button and the system back key share one path through the interstitial ad.
     */
    public void onBackClicked(View view) {
        onBackPressed();
    }

    // Names the tab and back listeners call.
    public final void showFrame(View view) {
        fadeIn(view);
    }

    public final void hideFrame(View view) {
        fadeOut(view);
    }

    /**
     * Delegates to onBackClicked, so this click takes the same ad path.
     */
    public void onViewClicked(View view) {
        onBackClicked(view);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so this method does not finish the activity
        // itself; leaving is left to the callback.
        AdsManager.showInterstitial(this, new BackPressCallback(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the observer was created. Unregistering stops the
        // resolver from calling into a destroyed activity.
        if (callLogObserver != null) getContentResolver().unregisterContentObserver(callLogObserver);
    }

}
