/*
 * Shows a simulated incoming call screen that can appear over the lock screen and play a ring
 * sound until the user slides to answer. onCreate binds the layout's views, sets up the window,
 * reads caller details, the wallpaper location and the call button style from SharedPref, picks
 * how the answer and decline buttons are drawn, wires click listeners and starts the ring.
 * Completing the slider stops the sound and starts a MM:SS call timer on a main-thread handler,
 * while onResume shows the wallpaper as a muted looping video or as an image. onDestroy stops the
 * sound, cancels the timer and releases the shared video player.
 */
package com.app.dialer.iosphonedialer.activity;

import app.adapter.QuickResponseManageAdapter;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.icall.callscreen.icalldialer.R;
import com.ncorti.slidetoact.SlideToActView;

import dao.FavouriteDao;

import databinding.FakeInComingCallBinding;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

import views.ViewFinder;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

import app.dialer.listeners.IncomingCallImagesRunnable;
import app.dialer.listeners.IncomingCallImagesLoadRunnable;
import app.dialer.listeners.IncomingCallImagesPreloadRunnable;
import app.dialer.listeners.FakeInComingCallPlayerListener;
import app.dialer.listeners.FakeInComingCallEnableRunnable;
import app.dialer.listeners.NoOpTouchListener;
import app.dialer.listeners.FakeCallPlayerListener;
import app.dialer.listeners.IncomingAnimationLoader;
import app.dialer.listeners.ActionClickListener2;
import app.dialer.listeners.QuickActionClickListener;
import app.dialer.listeners.ActionClickListener3;
import app.dialer.listeners.FavouriteTabAdListener;
import app.dialer.listeners.IncomingCallClickListener;
import app.dialer.listeners.DarkModeClickListener;
import app.dialer.listeners.ActionClickListener5;
import app.dialer.listeners.SettingsClickListener;
import app.dialer.listeners.SettingsItemClickListener;

public class FakeInComingCallActivity extends AppCompatActivity implements QuickResponseManageAdapter.QuickResponseManageListener {

    /**
     * The field is static, so it outlives the activity instance. Each onResume with an ".mp4"
     * wallpaper releases it and makes a new player; onDestroy releases it.
     */
    public static SimpleExoPlayer player;
    /**
     * Value of the "call_btn_style" preference, read once in onCreate. It picks the button branch
     * and names the folder under files/call_btn/unzip that the animation tasks and runnables read
     * from.
     */
    public String callButtonStyle = "";
    public Dialog dialog;
    public Ringtone ringtone;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the views bound in onCreate; every view access in this class goes through it, so it
     * must be set before anything below runs.
     */
    public FakeInComingCallBinding viewBinding;
    // Listeners read the same binding as binding and viewBinding2.
    public FakeInComingCallBinding binding;
    public FakeInComingCallBinding viewBinding2;
    public Dialog reminderDialog;
    public FavouriteDao quickResponseDao;
    public List<QuickResponseList> quickResponses;
    public FavouriteDao favouriteDao;
    /**
     * Seconds shown by the call timer. The timer increments it, and onPause and onDestroy reset it
     * to 0.
     */
    public int elapsedSeconds = 0;
    /**
     * Bound to the main looper, so timer ticks may touch views. onDestroy clears all of its
     * callbacks with removeCallbacksAndMessages(null).
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public MediaSource mediaSource;
    /**
     * Last four characters of the saved wallpaper location, for example ".mp4" for "clip.mp4". It
     * stays empty when no wallpaper is saved, and onResume then takes the image branch.
     */
    public String wallpaperSuffix = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root view is attached only later, through
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fake_in_coming_call, null, false);

        // Bind every view of the layout; the first missing one ends in the exception below
        FakeInComingCallBinding binding = null;
        int missingId;
        // Labeled block: each lookup first stores its id in missingId, so a break leaves missingId
        // holding the id of the first absent view. For example, if btn3 is absent, the block exits
        // at that check, binding stays null, and the exception below names btn3's resource.
        bindViews:
        {
            missingId = R.id.anim_iv_accept;
            LottieAnimationView animIvAccept = (LottieAnimationView) ViewFinder.findChildView(rootView, missingId);
            if (animIvAccept == null) break bindViews;
            missingId = R.id.anim_iv_decline;
            LottieAnimationView animIvDecline = (LottieAnimationView) ViewFinder.findChildView(rootView, missingId);
            if (animIvDecline == null) break bindViews;
            missingId = R.id.btn0;
            LinearLayout btn0 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn0 == null) break bindViews;
            missingId = R.id.btn1;
            LinearLayout btn1 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn1 == null) break bindViews;
            missingId = R.id.btn2;
            LinearLayout btn2 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn2 == null) break bindViews;
            missingId = R.id.btn3;
            LinearLayout btn3 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn3 == null) break bindViews;
            missingId = R.id.btn4;
            LinearLayout btn4 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn4 == null) break bindViews;
            missingId = R.id.btn5;
            LinearLayout btn5 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn5 == null) break bindViews;
            missingId = R.id.btn6;
            LinearLayout btn6 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn6 == null) break bindViews;
            missingId = R.id.btn7;
            LinearLayout btn7 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn7 == null) break bindViews;
            missingId = R.id.btn8;
            LinearLayout btn8 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn8 == null) break bindViews;
            missingId = R.id.btn9;
            LinearLayout btn9 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btn9 == null) break bindViews;
            missingId = R.id.btnCall;
            ImageView btnCall = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (btnCall == null) break bindViews;
            missingId = R.id.btnCancel;
            ImageView btnCancel = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (btnCancel == null) break bindViews;
            missingId = R.id.btnHash;
            LinearLayout btnHash = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btnHash == null) break bindViews;
            missingId = R.id.btnStar;
            LinearLayout btnStar = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (btnStar == null) break bindViews;
            missingId = R.id.edPad;
            EditText edPad = (EditText) ViewFinder.findChildView(rootView, missingId);
            if (edPad == null) break bindViews;
            missingId = R.id.imageViewProfile;
            CircleImageView imageViewProfile = (CircleImageView) ViewFinder.findChildView(rootView, missingId);
            if (imageViewProfile == null) break bindViews;
            missingId = R.id.imageViewProfile1;
            CircleImageView imageViewProfile1 = (CircleImageView) ViewFinder.findChildView(rootView, missingId);
            if (imageViewProfile1 == null) break bindViews;
            missingId = R.id.img0;
            ImageView img0 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img0 == null) break bindViews;
            missingId = R.id.img1;
            ImageView img1 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img1 == null) break bindViews;
            missingId = R.id.img10;
            ImageView img10 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img10 == null) break bindViews;
            missingId = R.id.img11;
            ImageView img11 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img11 == null) break bindViews;
            missingId = R.id.img2;
            ImageView img2 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img2 == null) break bindViews;
            missingId = R.id.img3;
            ImageView img3 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img3 == null) break bindViews;
            missingId = R.id.img4;
            ImageView img4 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img4 == null) break bindViews;
            missingId = R.id.img5;
            ImageView img5 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img5 == null) break bindViews;
            missingId = R.id.img6;
            ImageView img6 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img6 == null) break bindViews;
            missingId = R.id.img7;
            ImageView img7 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img7 == null) break bindViews;
            missingId = R.id.img8;
            ImageView img8 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img8 == null) break bindViews;
            missingId = R.id.img9;
            ImageView img9 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (img9 == null) break bindViews;
            missingId = R.id.imgAdd;
            ImageView imgAdd = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgAdd == null) break bindViews;
            missingId = R.id.imgAddCall;
            LinearLayout imgAddCall = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgAddCall == null) break bindViews;
            missingId = R.id.imgAns1;
            ImageView imgAns1 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgAns1 == null) break bindViews;
            missingId = R.id.imgDecline1;
            ImageView imgDecline1 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgDecline1 == null) break bindViews;
            missingId = R.id.imgFaceTime;
            LinearLayout imgFaceTime = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgFaceTime == null) break bindViews;
            missingId = R.id.imgHangup;
            ImageView imgHangup = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgHangup == null) break bindViews;
            missingId = R.id.imgHold;
            ImageView imgHold = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgHold == null) break bindViews;
            missingId = R.id.imgKeypad;
            LinearLayout imgKeypad = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgKeypad == null) break bindViews;
            missingId = R.id.imgKeypadImg;
            ImageView imgKeypadImg = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgKeypadImg == null) break bindViews;
            missingId = R.id.img_Keypad_new;
            TextView imgKeypadNew = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (imgKeypadNew == null) break bindViews;
            missingId = R.id.imgMute;
            LinearLayout imgMute = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgMute == null) break bindViews;
            missingId = R.id.imgProfile;
            ImageView imgProfile = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgProfile == null) break bindViews;
            missingId = R.id.imgProfile1;
            ImageView imgProfile1 = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgProfile1 == null) break bindViews;
            missingId = R.id.img_speker_new;
            ImageView imgSpekerNew = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (imgSpekerNew == null) break bindViews;
            missingId = R.id.imgVolume;
            LinearLayout imgVolume = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgVolume == null) break bindViews;
            missingId = R.id.imgcontact;
            LinearLayout imgcontact = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (imgcontact == null) break bindViews;
            missingId = R.id.iv_bg_img;
            ImageView ivBgImg = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (ivBgImg == null) break bindViews;
            missingId = R.id.iv_divide;
            ImageView ivDivide = (ImageView) ViewFinder.findChildView(rootView, missingId);
            if (ivDivide == null) break bindViews;
            missingId = R.id.layAns1;
            LinearLayout layAns1 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (layAns1 == null) break bindViews;
            missingId = R.id.layCancel;
            LinearLayout layCancel = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (layCancel == null) break bindViews;
            missingId = R.id.layDecline1;
            LinearLayout layDecline1 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (layDecline1 == null) break bindViews;
            missingId = R.id.layDialpad;
            RelativeLayout layDialpad = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (layDialpad == null) break bindViews;
            missingId = R.id.layHangUp1;
            LinearLayout layHangUp1 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (layHangUp1 == null) break bindViews;
            missingId = R.id.layNumberDial;
            LinearLayout layNumberDial = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (layNumberDial == null) break bindViews;
            missingId = R.id.layPRof;
            RelativeLayout layPRof = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (layPRof == null) break bindViews;
            missingId = R.id.layPRof1;
            RelativeLayout layPRof1 = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (layPRof1 == null) break bindViews;
            missingId = R.id.ll_call_animation_theme;
            LinearLayout llCallAnimationTheme = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (llCallAnimationTheme == null) break bindViews;
            missingId = R.id.ll_call_btn_theme;
            LinearLayout llCallBtnTheme = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (llCallBtnTheme == null) break bindViews;
            missingId = R.id.ll_center_lay;
            LinearLayout llCenterLay = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (llCenterLay == null) break bindViews;
            missingId = R.id.ll_center_lay1;
            LinearLayout llCenterLay1 = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (llCenterLay1 == null) break bindViews;
            missingId = R.id.ll_main_call_btn_theme;
            LinearLayout llMainCallBtnTheme = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (llMainCallBtnTheme == null) break bindViews;
            missingId = R.id.playerView;
            PlayerView playerView = (PlayerView) ViewFinder.findChildView(rootView, missingId);
            if (playerView == null) break bindViews;
            missingId = R.id.rl_caller_top_lay;
            RelativeLayout rlCallerTopLay = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlCallerTopLay == null) break bindViews;
            missingId = R.id.rl_caller_top_lay1;
            RelativeLayout rlCallerTopLay1 = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlCallerTopLay1 == null) break bindViews;
            missingId = R.id.rl_incoming_call;
            RelativeLayout rlIncomingCall = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlIncomingCall == null) break bindViews;
            missingId = R.id.rl_message;
            LinearLayout rlMessage = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlMessage == null) break bindViews;
            missingId = R.id.rl_receive_call;
            RelativeLayout rlReceiveCall = (RelativeLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlReceiveCall == null) break bindViews;
            missingId = R.id.rl_remind_me;
            LinearLayout rlRemindMe = (LinearLayout) ViewFinder.findChildView(rootView, missingId);
            if (rlRemindMe == null) break bindViews;
            missingId = R.id.slider;
            SlideToActView slider = (SlideToActView) ViewFinder.findChildView(rootView, missingId);
            if (slider == null) break bindViews;
            missingId = R.id.textViewCallerName;
            TextView textViewCallerName = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (textViewCallerName == null) break bindViews;
            missingId = R.id.textViewCallerName1;
            TextView textViewCallerName1 = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (textViewCallerName1 == null) break bindViews;
            missingId = R.id.textViewNumber;
            TextView textViewNumber = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (textViewNumber == null) break bindViews;
            missingId = R.id.textViewNumber1;
            TextView textViewNumber1 = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (textViewNumber1 == null) break bindViews;
            missingId = R.id.tvText;
            TextView tvText = (TextView) ViewFinder.findChildView(rootView, missingId);
            if (tvText == null) break bindViews;
            // Reached only when every lookup above found its view, so the binding never holds a
            // null view.
            binding = new FakeInComingCallBinding((RelativeLayout) rootView, animIvAccept, animIvDecline,
                    btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnCall, btnCancel,
                    btnHash, btnStar, edPad, imageViewProfile, imageViewProfile1,
                    img0, img1, img10, img11, img2, img3, img4, img5, img6, img7, img8, img9,
                    imgAdd, imgAddCall, imgAns1, imgDecline1, imgFaceTime, imgHangup, imgHold,
                    imgKeypad, imgKeypadImg, imgKeypadNew, imgMute, imgProfile, imgProfile1, imgSpekerNew,
                    imgVolume, imgcontact, ivBgImg, ivDivide, layAns1, layCancel, layDecline1, layDialpad,
                    layHangUp1, layNumberDial, layPRof, layPRof1, llCallAnimationTheme, llCallBtnTheme,
                    llCenterLay, llCenterLay1, llMainCallBtnTheme, playerView, rlCallerTopLay, rlCallerTopLay1,
                    rlIncomingCall, rlMessage, rlReceiveCall, rlRemindMe, slider, textViewCallerName,
                    textViewCallerName1, textViewNumber, textViewNumber1, tvText);
        }
        // Turns a missing view into an immediate crash with a readable resource name, rather than
        // a later failure on a null view.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewBinding = binding;
        this.binding = binding;
        viewBinding2 = binding;
        // Locks the screen to portrait before any content is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Adds the fullscreen-layout and sticky-immersive flags to the flags already on the decor
        // view, so the existing flags are kept.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        try {
            // From API 27 the activity methods make it show over the lock screen and wake the
            // display. The window flags below are added on every version, including the newer
            // ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            }
            // FLAG_SHOW_WHEN_LOCKED, DISMISS_KEYGUARD and TURN_SCREEN_ON let the call screen
            // appear and light the display while the device is locked. KEEP_SCREEN_ON keeps it lit
            // while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(viewBinding.rootView);

        // The preference is read again on each use. substring(length - 4) needs a saved value of
        // at least four characters.
        if (!new SharedPref(FakeInComingCallActivity.this).getString("wallpaper_url").isEmpty()) {
            wallpaperSuffix = new SharedPref(FakeInComingCallActivity.this).getString("wallpaper_url").substring(new SharedPref(FakeInComingCallActivity.this).getString("wallpaper_url").length() - 4);
        }

        callButtonStyle = new SharedPref(FakeInComingCallActivity.this).getString("call_btn_style");
        // Folder holding the unzipped files for the chosen style. The style2 to style5 runnables
        // receive it; the Lottie tasks build the same path themselves.
        String callBtnPath = getFilesDir() + "/call_btn/unzip/" + callButtonStyle;

            // style1 and style6 show the Lottie container and load two JSON animations off the
            // main thread. style2 to style5 show the image container and post a style-specific
            // loader 100 ms later. Any other value, including an empty one, shows the default
            // container.
            if (callButtonStyle.equals("style1")) {
                viewBinding.animationContainer.setVisibility(View.VISIBLE);
                // The two tasks run independently, so either the answer or the decline animation
                // may finish loading first.
                new LoadAnswerAnimationTask().execute();
                new LoadDeclineAnimationTask().execute();
            } else if (callButtonStyle.equals("style2")) {
                viewBinding.imageContainer.setVisibility(View.VISIBLE);
                // Posted on a Handler made on this (main) thread, so the loader runs on the UI
                // thread after onCreate has returned.
                new Handler().postDelayed(new IncomingAnimationLoader(this, callBtnPath), 100);
            } else if (callButtonStyle.equals("style3")) {
                viewBinding.imageContainer.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new IncomingCallImagesRunnable(this, callBtnPath), 100);
            } else if (callButtonStyle.equals("style4")) {
                viewBinding.imageContainer.setVisibility(View.VISIBLE);
                viewBinding.imageContainer.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new IncomingCallImagesLoadRunnable(this, callBtnPath), 100);
            } else if (callButtonStyle.equals("style5")) {
                viewBinding.imageContainer.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new IncomingCallImagesPreloadRunnable(this, callBtnPath), 100);
            } else if (callButtonStyle.equals("style6")) {
                viewBinding.animationContainer.setVisibility(View.VISIBLE);
                new LoadAnswerAnimationTask().execute();
                new LoadDeclineAnimationTask().execute();
            } else {
                viewBinding.defaultContainer.setVisibility(View.VISIBLE);
            }

        viewBinding.quickActionButton.setOnClickListener(new QuickActionClickListener(this,0));
        viewBinding.actionButton3.setOnClickListener(new ActionClickListener3(this,0));

        // The thumbnail is kept as Base64 text. When it is present, it is decoded into a bitmap
        // and shown both as the profile picture and as the background.
        if (!new SharedPref(FakeInComingCallActivity.this).getString("fake_caller_thumb").equalsIgnoreCase("")) {
            byte[] photoBytes = Base64.decode(new SharedPref(FakeInComingCallActivity.this).getString("fake_caller_thumb"), Base64.DEFAULT);
            // If the decoded bytes are not a supported image format, decodeByteArray returns null,
            // and the views are set with no bitmap.
            Bitmap photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
            viewBinding.profileImage.setImageBitmap(photo);
            viewBinding.backgroundImage.setImageBitmap(photo);
        }

        // Both caller header variants show the same name and number, falling back to "Boss" and
        // "1111111" when nothing is saved.
        viewBinding.callerName.setText(new SharedPref(FakeInComingCallActivity.this).getStringWithDefault("fake_caller_name", "Boss"));
        viewBinding.callerNumber.setText(new SharedPref(FakeInComingCallActivity.this).getStringWithDefault("fake_caller_number", "1111111"));
        viewBinding.callerName1.setText(new SharedPref(FakeInComingCallActivity.this).getStringWithDefault("fake_caller_name", "Boss"));
        viewBinding.callerNumber1.setText(new SharedPref(FakeInComingCallActivity.this).getStringWithDefault("fake_caller_number", "1111111"));

        viewBinding.actionButton5.setOnClickListener(new ActionClickListener5(this,0));
        viewBinding.darkModeButton.setOnClickListener(new DarkModeClickListener(this,0));
        viewBinding.actionButton2.setOnClickListener(new ActionClickListener2(this,0));
        viewBinding.incomingCallButton.setOnClickListener(new IncomingCallClickListener(this,0));
        viewBinding.settingsButton.setOnClickListener(new SettingsClickListener(this,0));

        // Only the start of the completion animation has work. Ending and resetting the slide do
        // nothing.
        viewBinding.slider.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {
            @Override
            public void onSlideCompleteAnimationStarted(@NonNull SlideToActView view, float threshold) {
                // Swaps the slide area for the hang-up area as soon as the slide completes, before
                // the animation ends.
                viewBinding.slideContainer.setVisibility(View.GONE);
                viewBinding.hangUpContainer.setVisibility(View.VISIBLE);

                // Stop ringtone
                if (ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }

                // Stop media player
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // Each completed slide calls this again, and every call starts another one-second
                // chain on timerHandler.
                startCallTimer();

            }

            @Override
            public void onSlideCompleteAnimationEnded(@NonNull SlideToActView view) {

            }

            @Override
            public void onSlideResetAnimationStarted(@NonNull SlideToActView view) {

            }

            @Override
            public void onSlideResetAnimationEnded(@NonNull SlideToActView view) {

            }
        });

        viewBinding.settingsItemButton.setOnClickListener(new SettingsItemClickListener(this,0));

        // The flag chooses the sound source. When "is_default_ring" is false, the device's default
        // ringtone plays; when it is true, the file at "is_choose_ring_path" plays through a
        // MediaPlayer.
        if (!new SharedPref(FakeInComingCallActivity.this).getBoolean("is_default_ring")){
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
            // Uses the application context, so the Ringtone object does not hold this activity.
            ringtone = RingtoneManager.getRingtone(this.getApplicationContext(), ringtoneUri);
            // Ringtone.setLooping exists only from API 28; older versions play it once. The
            // ringtone keeps playing until stopped by the slider or stopRingtoneAndMedia.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone.setLooping(true); // Loop the ringtone
            ringtone.play();

        }else{
            // The player is created before the try, so it is not null even when setDataSource or
            // prepare fails. The failure is only printed, and the screen keeps working with no
            // sound.
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(new SharedPref(this).getString("is_choose_ring_path"));
                // Synchronous prepare on the main thread, so a local path is needed here. The ring
                // starts before the screen is drawn.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restarting on each completion makes the custom sound loop. After
            // stopRingtoneAndMedia releases and nulls the player, no more completions arrive.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the video player is rebuilt and the image is reloaded each time
        // the screen comes back.
        if (wallpaperSuffix.equals(".mp4")) {
            viewBinding.wallpaperImage.setVisibility(View.GONE);
            viewBinding.playerView.setVisibility(View.VISIBLE);
            // The field is static, so this frees a player left by an earlier resume or an earlier
            // instance before a new one is assigned.
            if (player != null) player.release();
            player = ExoPlayerFactory.newSimpleInstance(FakeInComingCallActivity.this);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.parse(new SharedPref(FakeInComingCallActivity.this).getString("wallpaper_url"));
            // Builds a progressive media source for the saved location. The continue-loading check
            // interval is 1024 * 1024 bytes, that is 1 MiB.
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(uri);
            // LoopingMediaSource with no count repeats the clip without end, so the video
            // background never stops on its own.
            LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
            // resetPosition and resetState are both false, so prepare does not force the playback
            // position back to the start.
            player.prepare(loopingSource, false, false);
            // Volume 0 keeps the video silent, so only the ringtone or chosen ring sound is heard.
            player.setVolume(0.0F);
            player.addListener(new FakeInComingCallPlayerListener(this));

            // The enable runnable runs 100 ms later on the main thread, after the player view has
            // been set up below.
            new Handler().postDelayed(new FakeInComingCallEnableRunnable(this), 100);
            viewBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            viewBinding.playerView.setPlayer(player);
            viewBinding.playerView.hideController();
            // With the controller hidden and disabled, and touches passed to NoOpTouchListener,
            // the video acts as a plain background.
            viewBinding.playerView.setUseController(false);
            viewBinding.playerView.setOnTouchListener(new NoOpTouchListener(this));
            viewBinding.playerView.setControllerVisibilityListener(new FakeCallPlayerListener(this));
        } else {
            // Image branch: the player view is hidden and any player kept in the static field
            // stays as it is.
            viewBinding.playerView.setVisibility(View.GONE);
            viewBinding.wallpaperImage.setVisibility(View.VISIBLE);
            // Glide loads the saved wallpaper location into the image view 100 ms after onResume.
            // An empty value gives no image.
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    Glide.with(FakeInComingCallActivity.this)
                            .load(new SharedPref(FakeInComingCallActivity.this).getString("wallpaper_url")).into(viewBinding.wallpaperImage);
                }
            }, 100);

        }
    }

    // Stops the ringtone and the custom ring sound if they are playing
    public void stopRinging() {
        // Kept as a separate entry point; the work is done in stopRingtoneAndMedia.
        stopRingtoneAndMedia();
    }

    /**
     * Another name for the same stop; it behaves exactly like stopRinging.
     */
    public void stopRingtone() {
        stopRingtoneAndMedia();
    }

    /**
     * Each check lets this run more than once without error. A Ringtone that is not playing is
     * left as it is, and the MediaPlayer is released and nulled only if it is still playing.
     */
    public void stopRingtoneAndMedia() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        // Nulling after release keeps the slider and onDestroy from touching a released player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Reads incoming_answer.json from the chosen style's folder on a background thread, then hands
     * the parsed Lottie composition to AnswerCompositionListener on the main thread.
     */
    public class LoadAnswerAnimationTask extends AsyncTask {
        /**
         * Reference to the outer activity, for code that receives this task rather than the
         * activity.
         */
        public final FakeInComingCallActivity activity = FakeInComingCallActivity.this;

        public LoadAnswerAnimationTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Path is the same folder as callBtnPath in onCreate, with the answer animation file
            // name appended.
            String path = getFilesDir() + "/call_btn/unzip/" + callButtonStyle + "/incoming_answer.json";
            Log.i("TAG1", "doInBackground: " + path);
            String json = null;
            try {
                // A missing or unreadable file raises IOException, which is caught below, and the
                // task then returns null.
                FileInputStream fis = new FileInputStream(path);
                FileChannel fc = fis.getChannel();

                // Map the file read-only and decode it into a CharBuffer
                MappedByteBuffer bbuf = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                // Decoded with the platform's default charset rather than a fixed one.
                CharBuffer cbuf = Charset.defaultCharset().decode(bbuf);
                json = cbuf.toString();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Either the full JSON text or null when reading failed.
            return json;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            String json = (String) result;
            // Clears Lottie's composition cache first. Both tasks pass the app name as the cache
            // key, so they use the same key.
            LottieCompositionFactory.clearCache(FakeInComingCallActivity.this);
            // fromJsonString parses on Lottie's own background task. The listener gets the result
            // on success and applies it to the answer view.
            LottieCompositionFactory.fromJsonString(json, getString(R.string.app_name)).addListener(new AnswerCompositionListener(this));
        }
    }


    /**
     * Same steps as LoadAnswerAnimationTask, but reads incoming_decline.json and hands the result
     * to DeclineCompositionListener.
     */
    public class LoadDeclineAnimationTask extends AsyncTask {
        public final FakeInComingCallActivity activity = FakeInComingCallActivity.this;

        public LoadDeclineAnimationTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Decline animation file in the same style folder as the answer animation.
            String path = getFilesDir() + "/call_btn/unzip/" + callButtonStyle + "/incoming_decline.json";
            Log.i("TAG1", "doInBackground: " + path);
            String json = null;
            try {
                // Failures are caught as in the answer task, and the method then returns null.
                FileInputStream fis = new FileInputStream(path);
                FileChannel fc = fis.getChannel();

                // Map the file read-only and decode it into a CharBuffer
                MappedByteBuffer bbuf = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                CharBuffer cbuf = Charset.defaultCharset().decode(bbuf);
                json = cbuf.toString();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            String json = (String) result;
            LottieCompositionFactory.clearCache(FakeInComingCallActivity.this);
            // Clears the shared cache and reuses the app name as the key, as the answer task does.
            LottieCompositionFactory.fromJsonString(json, getString(R.string.app_name)).addListener(new DeclineCompositionListener(this));
        }
    }

    // Start tracking the duration of the call
    public final void startCallTimer() {
        // Use a Handler to run the timer on the main thread
        // post with no delay shows "00:00" at once. Each tick then reposts itself one second later
        // on the same handler, until onDestroy removes it. Every call to startCallTimer starts
        // another such chain.
        timerHandler.post(new Runnable() {
            // Runs on the main looper, so it may update timerText directly.
            @Override
            public void run() {
                // Calculate minutes and seconds
                int minutes = (elapsedSeconds % 3600) / 60;
                // The hours are dropped from the display. For example, 3725 seconds gives (3725 %
                // 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "02:05".
                int seconds = elapsedSeconds % 60;

                // Format the time as MM:SS
                String currentTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                // The first run shows "00:00" because elapsedSeconds is incremented only after the
                // text is set.
                viewBinding.timerText.setText(currentTime);

                // Increment the counter and repeat the timer
                elapsedSeconds++;
                timerHandler.postDelayed(this, 1000); // 1 second delay for the next tick
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so back does not close the screen directly.
        // Anything that happens after the ad is left to FavouriteTabAdListener.
        AdsManager.showBackInterstitial(FakeInComingCallActivity.this, new FavouriteTabAdListener(this,0));
    }

    @Override
    public void onDestroy() {
        // Stops both sounds, removes every pending timer tick and releases the static video
        // player. The player field is not set to null afterwards.
        super.onDestroy();
        stopRingtoneAndMedia();
        // A null token removes every callback and message on this handler, which ends all timer
        // chains started by startCallTimer.
        timerHandler.removeCallbacksAndMessages(null);
        if (player != null) player.release();
        // Resets the counter so the count starts from zero the next time.
        elapsedSeconds = 0;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the counter is reset. A running timer keeps ticking and continues from zero, for
        // example "00:00" again after the screen returns.
        elapsedSeconds = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the result to the superclass; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(int position) {
        // Needs dialog to be assigned before any quick response item is clicked. The position is
        // ignored, and the activity closes right after the dialog.
        dialog.dismiss();
        finish();
    }

    /**
     * Delete clicks from the quick response list have no effect on this screen.
     */
    @Override
    public void onDeleteClick(int position) {

    }
}
