/*
 * Builds a settings screen whose child views are all required: onCreateView inflates the layout,
 * looks up each child by ID and builds a MainLayoutBinding only if every lookup succeeds,
 * otherwise it throws with the missing ID's resource name. The Fragment lifecycle calls
 * onViewCreated after onCreateView returns, so the binding field is set before it is read.
 * onViewCreated loads a native ad into the container frame and attaches one click listener to each
 * of 16 binding fields, passing each this fragment and an int. openSettingDetails starts
 * SettingDetailsActivity with an int extra.
 */
package com.app.dialer.iosphonedialer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.databinding.MainLayoutBinding;
import app.databinding.TaskCallbackWrapper;

import app.listener.ActionClickListener;

import views.ViewFinder;

import app.dialer.listeners.ActionClickListener2;
import app.dialer.listeners.QuickActionClickListener;
import app.dialer.listeners.ActionClickListener3;
import app.dialer.listeners.SettingsClickListener;
import app.dialer.listeners.PermissionClickHandler;
import app.dialer.listeners.SettingsItemClickListener;
import app.dialer.listeners.MainClickHandler;
import app.dialer.listeners.ActionClickListener4;
import app.dialer.listeners.IncomingCallClickListener;
import app.dialer.listeners.SettingsClickListener2;
import app.dialer.listeners.SettingDetailsClickListener;
import app.dialer.listeners.DarkModeClickListener;
import app.dialer.listeners.PermissionClickListener;
import app.dialer.listeners.ActionClickListener5;
import app.dialer.listeners.SettingsDialogClickListener;

/**
 * Holds the view binding for the current view; the fragment keeps no other state of its own.
 */
public class SettingsMainFragment extends Fragment {
    /**
     * Null until onCreateView finishes without throwing, and replaced each time the view is
     * recreated; onViewCreated dereferences it without a null check.
     */
    public MainLayoutBinding binding;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container still supplies layout parameters for the root.
        View view = inflater.inflate(R.layout.fragment_settigns_main, container, false);
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed, which the error message below reports.
        int id;
        // Binds every required child view; the first one that is missing is reported below
        missingView:
        {
            // Each lookup sets id before searching. If, say, call_blocker is absent, the break
            // leaves id equal to R.id.call_blocker and the later lookups never run.
            id = R.id.about_us;
            // A cast of null succeeds, so a missing view reaches the null check. A view of the
            // wrong type fails here with ClassCastException instead.
            RelativeLayout aboutUs = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (aboutUs == null) break missingView;
            id = R.id.call_announcer;
            RelativeLayout callAnnouncer = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (callAnnouncer == null) break missingView;
            id = R.id.call_blocker;
            RelativeLayout callBlocker = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (callBlocker == null) break missingView;
            id = R.id.change_call_btn_style;
            RelativeLayout changeCallBtnStyle = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (changeCallBtnStyle == null) break missingView;
            id = R.id.change_ringtone;
            RelativeLayout changeRingtone = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (changeRingtone == null) break missingView;
            id = R.id.change_wallpaper;
            RelativeLayout changeWallpaper = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (changeWallpaper == null) break missingView;
            id = R.id.container_native_item;
            // Fetched as a plain View and null-checked before the cast to FrameLayout, unlike the
            // other lookups, which cast first.
            View containerNativeItem = ViewFinder.findChildViewById(view, id);
            if (containerNativeItem == null) break missingView;
            FrameLayout nativeFrame = (FrameLayout) containerNativeItem;
            // The same FrameLayout is passed for both constructor arguments, and the resulting
            // object goes into the binding rather than the raw frame.
            TaskCallbackWrapper nativeItemBinding = new TaskCallbackWrapper(nativeFrame, nativeFrame);
            id = R.id.dark_mode;
            RelativeLayout darkMode = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (darkMode == null) break missingView;
            id = R.id.fake_call;
            RelativeLayout fakeCall = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (fakeCall == null) break missingView;
            id = R.id.flash_on_call;
            RelativeLayout flashOnCall = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (flashOnCall == null) break missingView;
            id = R.id.general_setting;
            RelativeLayout generalSetting = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (generalSetting == null) break missingView;
            id = R.id.help_setting;
            RelativeLayout helpSetting = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (helpSetting == null) break missingView;
            id = R.id.iv_view_1;
            ImageView ivView1 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView1 == null) break missingView;
            id = R.id.iv_view_10;
            ImageView ivView10 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView10 == null) break missingView;
            id = R.id.iv_view_11;
            ImageView ivView11 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView11 == null) break missingView;
            id = R.id.iv_view_111;
            ImageView ivView111 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView111 == null) break missingView;
            id = R.id.iv_view_12;
            ImageView ivView12 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView12 == null) break missingView;
            id = R.id.iv_view_13;
            ImageView ivView13 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView13 == null) break missingView;
            id = R.id.iv_view_14;
            ImageView ivView14 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView14 == null) break missingView;
            id = R.id.iv_view_15;
            ImageView ivView15 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView15 == null) break missingView;
            id = R.id.iv_view_16;
            ImageView ivView16 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView16 == null) break missingView;
            id = R.id.iv_view_2;
            ImageView ivView2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView2 == null) break missingView;
            id = R.id.iv_view_3;
            ImageView ivView3 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView3 == null) break missingView;
            id = R.id.iv_view_4;
            ImageView ivView4 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView4 == null) break missingView;
            id = R.id.iv_view_5;
            ImageView ivView5 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView5 == null) break missingView;
            id = R.id.iv_view_6;
            ImageView ivView6 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView6 == null) break missingView;
            id = R.id.iv_view_7;
            ImageView ivView7 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView7 == null) break missingView;
            id = R.id.iv_view_8;
            ImageView ivView8 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView8 == null) break missingView;
            id = R.id.iv_view_9;
            ImageView ivView9 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivView9 == null) break missingView;
            id = R.id.manage_speed;
            RelativeLayout manageSpeed = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (manageSpeed == null) break missingView;
            id = R.id.privacy_policy;
            RelativeLayout privacyPolicy = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (privacyPolicy == null) break missingView;
            id = R.id.quick_response;
            RelativeLayout quickResponse = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (quickResponse == null) break missingView;
            id = R.id.rate_on_play;
            RelativeLayout rateOnPlay = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (rateOnPlay == null) break missingView;
            id = R.id.rl_ads_lay;
            RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (rlAdsLay == null) break missingView;
            id = R.id.terms_conditions;
            RelativeLayout termsConditions = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (termsConditions == null) break missingView;

            // The layout's root element must be a RelativeLayout, or this cast throws
            // ClassCastException after all the lookups have already passed.
            RelativeLayout root = (RelativeLayout) view;
            // The binding is assigned only when every lookup succeeded, so it is never left partly
            // built. Each row goes to the field whose listener opens its feature; the icons follow the
            // lexical order of the IDs, which puts iv_view_10, 11,
            // 111 and so on before iv_view_2. A new view must go in the slot the constructor
            // expects, not the slot that looks numerically right.
            binding = new MainLayoutBinding(aboutUs, callAnnouncer, flashOnCall, generalSetting, changeRingtone,
                    quickResponse, root, nativeItemBinding, darkMode, callBlocker, changeWallpaper,
                    privacyPolicy, rateOnPlay, ivView1, ivView10, ivView11, ivView111, ivView12, ivView13,
                    ivView14, ivView15, ivView16, ivView2, ivView3, ivView4, ivView5, ivView6, ivView7,
                    ivView8, ivView9, manageSpeed, helpSetting, termsConditions, changeCallBtnStyle, rlAdsLay,
                    fakeCall);
            // Returns the inflated view itself, which is the same object as view. onViewCreated
            // therefore receives this root.
            return root;
        }
        // Reached only through a break. getResourceName turns the integer ID into its package,
        // type and entry name, so the message names the missing view instead of a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Failing here stops view creation outright, so the fragment never shows a half-wired
        // screen.
        throw new NullPointerException(message);
    }

    /**
     * Only delegates to the superclass. Nothing is restored from savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Looks the frame up again from the root rather than reading it from the binding.
        // onCreateView already checked that it exists, so this is non-null.
        ViewGroup container = view.findViewById(R.id.container_native_item);

        // requireActivity throws IllegalStateException if the fragment is detached, and the cast
        // requires the host activity to be an AppCompatActivity.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), container);

        // Each listener is given this fragment and an int literal (0, 1 or 2). Which row a binding
        // field holds is fixed by the MainLayoutBinding constructor order in onCreateView, not by
        // the field's name, so check that order before rewiring a row.
        binding.voicemailLayout.setOnClickListener(new MainClickHandler(SettingsMainFragment.this,1));

        binding.bannerLayout.setOnClickListener(new IncomingCallClickListener(SettingsMainFragment.this,1));

        binding.historyLayout.setOnClickListener(new SettingsClickListener(SettingsMainFragment.this,1));

        binding.dialLayout.setOnClickListener(new SettingsItemClickListener(SettingsMainFragment.this,1));

        // iconLayout is the only field given 0; the others get 1 or 2.
        binding.iconLayout.setOnClickListener(new ActionClickListener(SettingsMainFragment.this,0));

        // From here the listeners mostly get 2, while the earlier four and the last two get 1.
        // Changing a literal changes what that listener receives, not which view it is on.
        binding.keypadLayout.setOnClickListener(new ActionClickListener4(SettingsMainFragment.this,2));

        binding.footerLayout.setOnClickListener(new PermissionClickListener(SettingsMainFragment.this,2));

        binding.timeLayout.setOnClickListener(new SettingsClickListener2(SettingsMainFragment.this,2));

        binding.recentLayout.setOnClickListener(new SettingDetailsClickListener(SettingsMainFragment.this,2));

        binding.favoriteLayout.setOnClickListener(new SettingsDialogClickListener(SettingsMainFragment.this, 2));

        binding.contactLayout.setOnClickListener(new PermissionClickHandler(SettingsMainFragment.this, 1));

        binding.settingsLayout.setOnClickListener(new QuickActionClickListener(SettingsMainFragment.this, 2));

        binding.overlayLayout.setOnClickListener(new ActionClickListener3(SettingsMainFragment.this, 2));

        binding.actionLayout.setOnClickListener(new ActionClickListener5(SettingsMainFragment.this, 2));

        // These last two listeners are set like the rest. Both run after the ad load has started,
        // so a slow ad does not hold up wiring the rows.
        binding.tailLayout.setOnClickListener(new DarkModeClickListener(SettingsMainFragment.this,1));
        binding.nameLayout.setOnClickListener(new ActionClickListener2(SettingsMainFragment.this,1));

    }

    /**
     * Public and final so code holding a reference to this fragment, such as the listeners built
     * above, can call it. It must be called while the fragment is attached, because
     * Fragment.startActivity throws IllegalStateException otherwise.
     */
    public final void openSettingDetails(int flag) {
        Intent intent = new Intent(getContext(), SettingDetailsActivity.class);
        // The activity must read the int under the exact key "fragmentFlag". A reader that
        // supplies a default for a missing extra cannot tell it apart from a flag that was really
        // passed.
        intent.putExtra("fragmentFlag", flag);
        // Launched from the fragment rather than the activity, so the new screen opens on top of
        // the host and this fragment stays in place.
        startActivity(intent);
    }

}
