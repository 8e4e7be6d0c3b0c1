/*
 * Shows the in-call screen over the lock screen: it wakes the display, plays a muted looping video
 * or a still image as the background, and keeps the caller's name, number, photo, account label
 * and call timer current. Call changes arrive as LiveEventBus events, and each one becomes
 * CallUiUpdater tasks that run on the UI thread. Contact and phone-account lookups run on plain
 * background threads that post their results back with runOnUiThread. While audio goes to the
 * earpiece a proximity wake lock is held, and pause, stop and destroy each release it. The static
 * player is rebuilt on every resume that finds a video wallpaper and released on destroy.
 */
package com.app.dialer.iosphonedialer.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.model.call.CallObject;
import com.app.dialer.iosphonedialer.model.call.NotificationModel;
import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.utils.CallManager;
import com.app.dialer.iosphonedialer.utils.ImageCache;
import com.app.dialer.iosphonedialer.utils.IncomingCallController;
import com.app.dialer.iosphonedialer.utils.OutgoingCallController;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;

import java.io.InputStream;
import java.util.List;

import app.dialer.listeners.ActiveCallNotifier;
import app.dialer.listeners.CallUiUpdater;
import app.dialer.listeners.CallerInfoUpdateTask;
import app.dialer.listeners.ParentCallEnableRunnable;
import app.dialer.listeners.ParentCallFinishRunnable;
import app.dialer.listeners.ParentCallNoOpTouchListener;
import app.dialer.listeners.ParentCallPlayerListener;
import app.dialer.listeners.ParentCallPlayerViewListener;

import receiver.ScreenEventReceiver;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

public class ParentCallActivity extends AppCompatActivity {
    /**
     * Static, so one player is shared by every instance of this screen; onResume releases any
     * existing player before making a new one, and onDestroy releases it.
     */
    public static SimpleExoPlayer player;
    public PlayerView playerView;
    public PowerManager.WakeLock wakeLock;
    /**
     * When true, updateCallDisplay shows the conference layout instead of looking up the caller;
     * the worker thread checks it again, so a change during the lookup still takes effect.
     */
    public boolean cancelled = false;

    /**
     * Last four characters of the saved wallpaper path, for example ".mp4" for "clip.mp4"; it
     * stays empty when no wallpaper is saved, which sends onResume to the image branch.
     */
    public String wallpaperExtension = "";
    public String callButtonStyle = "";
    public ImageView themeBackground;
    public ScreenEventReceiver screenReceiver;
    public CircleImageView userImage;
    public ImageView accountImage;
    public ImageView conferenceInfoButton;
    public MaterialTextView contactNameView;
    public Group holdDetailsGroup;
    public TextView contactNameText;
    public TextView contactNumberText;
    public Chronometer callTimer;
    // CallerInfoUpdateTask reads the contact name, number line and photo under these names.
    public TextView nameText;
    public TextView infoText;
    public ImageView photoView;
    public MediaSource mediaSource;

    /**
     * Written by the lookup thread in updateCallDisplay from the call's phone account and shown as
     * the subtitle by showConferenceCall; it keeps its previous value when the account or its
     * label is missing.
     */
    public String accountLabel;
    public Drawable accountIcon;

    public IncomingCallController incomingCallController;
    public OutgoingCallController outgoingCallController;
    public String callerName = "";
    public String callerNumber = "";
    /**
     * Kept in a field so the same instance can be passed to removeObserver in onDestroy, since an
     * observer added with observeForever is not removed by any lifecycle.
     */
    private final Observer<Call> callListObserver = call -> refreshCallList();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_call);

        // Portrait is locked on every API level except O itself, where the orientation request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // XOR toggles LAYOUT_STABLE: the flag is cleared if it was already set and set if it was
        // not.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // On O_MR1 and later the activity methods are called in addition to the window flags
        // below, which are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (new SharedPref(ParentCallActivity.this).getString("wallpaper_url").length() != 0) {
            String fileUrl = new SharedPref(ParentCallActivity.this).getString("wallpaper_url");
            wallpaperExtension = fileUrl.substring(fileUrl.length() - 4);
        }
        callButtonStyle = new SharedPref(ParentCallActivity.this).getString("call_btn_style");
        playerView = findViewById(R.id.playerView);
        themeBackground = findViewById(R.id.themeBG);
        userImage = findViewById(R.id.user_img);
        accountImage = findViewById(R.id.image_phone_account);
        conferenceInfoButton = findViewById(R.id.btnConferenceInfo);
        contactNameView = findViewById(R.id.swapContactName);
        holdDetailsGroup = findViewById(R.id.groupHoldDetails);
        contactNameText = findViewById(R.id.tv_contactName);
        contactNumberText = findViewById(R.id.tv_contactNumber);
        callTimer = findViewById(R.id.chronometer);
        // The aliases refer to the same views, so text or images set through either name land in
        // one place.
        nameText = contactNameText;
        infoText = contactNumberText;
        photoView = userImage;

        // Initialize controllers
        Preference preference = new Preference(this);
        incomingCallController = new IncomingCallController(this, preference, callButtonStyle);
        outgoingCallController = new OutgoingCallController(this, contactNameView, conferenceInfoButton);

        // A launch from the notification, or one marked new, reads the current calls at once
        // instead of waiting for the next bus event.
        if (getIntent().getBooleanExtra("fromNotification", false) ||
                getIntent().getBooleanExtra("isNew", false)) {
            refreshCallList();
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);

        // The listener body is empty, so this class adds no reaction of its own to screen-on,
        // screen-off or media-button broadcasts; the receiver is unregistered in onDestroy.
        screenReceiver = new ScreenEventReceiver(new ScreenEventReceiver.Listener() {
        });
        registerReceiver(screenReceiver, filter);

        // Observed once per screen: the call list also while the screen is stopped (removed in
        // onDestroy), the rest while it is started.
        LiveEventBus.get("update_call_list", Call.class).observeForever(callListObserver);

        // LiveData delivers this on the main thread, so runOnUiThread runs the updater at once;
        // the call list is read fresh for each state event.
        LiveEventBus.get("update_call_state", CallObject.class).observe(this, callObject -> {
            List<Call> callList = CallManager.getCalls(getApplicationContext());
            runOnUiThread(new CallUiUpdater(ParentCallActivity.this, callObject, callList));
        });

        // Merging calls into a conference re-reads the whole call list through the same path as
        // update_call_list.
        LiveEventBus.get("update_call_to_conference", Call.class).observe(this, call -> refreshCallList());

        //onChanged audio state updates
        LiveEventBus.get("CallAudioState", CallAudioState.class).observe(this, callAudioState -> {
            outgoingCallController.updateAudioState(callAudioState);
            // Example: a switch to ROUTE_SPEAKER releases the proximity lock so the screen stays
            // on, and a return to ROUTE_EARPIECE acquires it again.
            if (callAudioState.getRoute() == CallAudioState.ROUTE_EARPIECE)
                acquireWakeLock();
            else
                releaseWakeLock();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and the forever observer are removed here because nothing else removes
        // them.
        releaseWakeLock();

        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }

        LiveEventBus.get("update_call_list", Call.class).removeObserver(callListObserver);

        // Frees the shared player's decoders and buffers.
        if (player != null) player.release();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Only an exact lower-case ".mp4" suffix plays as video; any other saved wallpaper, or
        // none, is loaded as an image by Glide.
        if (wallpaperExtension.equals(".mp4")) {
            themeBackground.setVisibility(View.GONE);

            playerView.setVisibility(View.VISIBLE);

            // A player left by an earlier resume is released before its replacement is made.
            if (player != null) player.release();
            player = ExoPlayerFactory.newSimpleInstance(this);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

            // Create a media source pointing to the wallpaper URI
            Uri uri = Uri.parse(new SharedPref(ParentCallActivity.this).getString("wallpaper_url"));
            // Loading continues in steps checked every 1024 * 1024 = 1,048,576 bytes.
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(uri);
            // A LoopingMediaSource with no count repeats the clip without end, and the two false
            // arguments to prepare keep the current position and state instead of resetting them.
            LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
            player.prepare(loopingSource, false, false);
            // Volume 0 keeps the background video silent.
            player.setVolume(0);

            player.addListener(new ParentCallPlayerListener(this));
            // Handler() with no looper binds to the main thread here, so ParentCallEnableRunnable
            // runs there about 100 ms after the resume.
            new Handler().postDelayed(new ParentCallEnableRunnable(this), 100);


            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            playerView.setPlayer(player);
            // The controller is hidden and disabled so touches on the background never bring up
            // playback controls.
            playerView.hideController();
            playerView.setUseController(false);

            playerView.setOnTouchListener(new ParentCallNoOpTouchListener(this));
            playerView.setControllerVisibilityListener(new ParentCallPlayerViewListener(this));
        } else {
            playerView.setVisibility(View.GONE);
            themeBackground.setVisibility(View.VISIBLE);
            // wp_0 is shown while the saved wallpaper loads.
            Glide.with(this).load(new SharedPref(ParentCallActivity.this).getString("wallpaper_url"))
                    .placeholder(R.drawable.wp_0).into(themeBackground);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop both release the proximity lock, so it is held only while the screen is
        // in front; a later earpiece audio-state event acquires it again.
        releaseWakeLock();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseWakeLock();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public void releaseResources() {
        releaseWakeLock();
    }

    /**
     * With no lock it returns at once, so repeated calls do nothing; after a release the field is
     * set to null so acquireWakeLock builds a fresh lock next time. Exceptions are printed and
     * swallowed.
     */
    public void releaseWakeLock() {
        try {
            if (wakeLock == null) return;
            if (wakeLock.isHeld()) wakeLock.release();
            wakeLock = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // MARK: refresh
    public final void refreshCallList() {
        // The work runs on a new thread, and every view change is posted back with runOnUiThread.
        new Thread(() -> {
            List<Call> calls = CallManager.getCalls(getApplicationContext());
            // A null or empty list means no call remains, and only ParentCallFinishRunnable is
            // posted.
            if (calls == null || calls.isEmpty()) {
                runOnUiThread(new ParentCallFinishRunnable(ParentCallActivity.this));
            } else {
                // One CallUiUpdater is posted per call, in list order, each with a freshly read
                // call list; with two calls, getCalls is read three times and two updaters are
                // queued.
                for (Call call : calls) {
                    CallObject callObject = new CallObject(call, call.getState());
                    List<Call> callList = CallManager.getCalls(getApplicationContext());
                    runOnUiThread(new CallUiUpdater(ParentCallActivity.this, callObject, callList));
                }
            }
        }).start();
    }

    public void applyAlternateLayout() {
        showConferenceCall();
    }

    @SuppressLint("SetTextI18n")
    public void showConferenceCall() {
        // Posted to the UI thread, so the lookup thread in updateCallDisplay can call it directly;
        // the subtitle is accountLabel as last set.
        runOnUiThread(() -> {
            contactNameText.setText("Conference Call");
            contactNumberText.setText(accountLabel);
            conferenceInfoButton.setVisibility(View.VISIBLE);
            userImage.setImageResource(R.drawable.contdefault);
        });
    }

    @SuppressLint("WakelockTimeout")
    public void acquireWakeLock() {
        try {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // The lock is created once and then reused; PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the
            // display off while something is near the sensor, such as the ear during an earpiece
            // call.
            if (wakeLock == null && powerManager != null)
                wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "color:Salut_ddd");
            // acquire() without a timeout holds the lock until releaseWakeLock runs; the isHeld
            // check keeps repeated earpiece events from stacking acquisitions that would each need
            // a release.
            if (wakeLock != null && !wakeLock.isHeld())
                wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCallNotification(CallService service, Call currentCall, boolean isConference) {
        NotificationModel notification = new NotificationModel();
        // Contact lookups and bitmap decoding run on a new thread; the finished model goes to
        // ActiveCallNotifier on the UI thread.
        new Thread(() -> {
            // Both the conference property and the isConference flag must hold; a conference call
            // passed with isConference false is shown as a single caller.
            if (currentCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && isConference) {
                notification.text = "Conference Call";
                notification.title = "";
                notification.avatar = BitmapFactory.decodeResource(getResources(), R.drawable.contdefault);
            } else {
                String number = null;
                try {
                    // If reading the handle throws, the conference text and default avatar are
                    // used and number stays null, so the lookup below is skipped.
                    number = currentCall.getDetails().getHandle().getSchemeSpecificPart();
                } catch (Exception e) {
                    e.printStackTrace();
                    notification.text = "Conference Call";
                    notification.title = "";
                    notification.avatar = BitmapFactory.decodeResource(getResources(), R.drawable.contdefault);
                }
                if (number != null) {
                    final String name = PhoneBookUtils.lookupDisplayName(ParentCallActivity.this, number);
                    // Example: a saved contact gives text = name and title = number; an unknown
                    // number gives text = number and an empty title.
                    if (name != null) {
                        notification.text = name;
                        notification.title = number;
                    } else {
                        notification.text = number;
                        notification.title = "";
                    }
                    String contactId = PhoneBookUtils.lookupContactId(ParentCallActivity.this, number);
                    if (contactId != null) {
                        try {
                            InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
                            notification.avatar = BitmapFactory.decodeStream(photoStream);
                            notification.avatar = ImageCache.cache(notification.avatar);
                        } catch (Exception e) {
                            notification.avatar = BitmapFactory.decodeResource(getResources(), R.drawable.contdefault);
                            e.printStackTrace();
                        }
                    } else
                        notification.avatar = BitmapFactory.decodeResource(getResources(), R.drawable.contdefault);
                }
            }
            runOnUiThread(new ActiveCallNotifier(ParentCallActivity.this, service, notification, currentCall, isConference));
        }).start();

    }

    @SuppressLint("SetTextI18n")
    public final void updateContactDisplay(boolean parent, Call call, boolean isConference) {
        // parent true means a second call is on screen: the hold group shows and contactNameView
        // names that call. With false the group is hidden, that name is cleared and the main
        // display is refreshed for the call.
        if (parent)
            holdDetailsGroup.setVisibility(View.VISIBLE);
        else {
            holdDetailsGroup.setVisibility(View.GONE);
            contactNameView.setText("");
            updateCallDisplay(call, isConference);
        }
        if (parent && call != null) {
            // A conference shows the fixed label and returns before any contact lookup.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && isConference) {
                contactNameView.setText("Conference Call");
                return;
            }
            String number = call.getDetails().getHandle().getSchemeSpecificPart();
            if (number == null) return;
            String name = PhoneBookUtils.lookupDisplayName(this, number);
            if (name != null)
                contactNameView.setText(name);
            else
                contactNameView.setText(number);
        }
    }

    public void updateCallInfo(Call currentCall, boolean isConference) {
        updateCallDisplay(currentCall, isConference);
    }

    @SuppressLint("SetTextI18n")
    public void updateCallDisplay(Call currentCall, boolean isConference) {
        if (currentCall != null && callTimer != null) {
            // The timer is stopped first so that any state other than active shows a fixed label;
            // states with no case, such as disconnected, keep whatever the timer last showed.
            callTimer.stop();
            switch (currentCall.getState()) {
                case Call.STATE_ACTIVE:
                    // The base is the elapsedRealtime moment the call connected. Example:
                    // connected 30,000 ms ago, so currentTimeMillis minus the connect time is
                    // 30,000, the base is elapsedRealtime minus 30,000 and the timer reads 00:30.
                    // With no details the base is 0.
                    callTimer.setBase(currentCall.getDetails() == null ? 0 : SystemClock.elapsedRealtime() - (System.currentTimeMillis() - currentCall.getDetails().getConnectTimeMillis()));
                    callTimer.start();
                    break;
                case Call.STATE_DIALING:
                    callTimer.setText(getResources().getString(R.string.dialing));
                    break;
                case Call.STATE_RINGING:
                    callTimer.setText(getResources().getString(R.string.ringing));
                    break;
                case Call.STATE_HOLDING:
                    callTimer.setText(getResources().getString(R.string.hold));
                    break;
                case Call.STATE_CONNECTING:
                    callTimer.setText(getResources().getString(R.string.connecting));
                    break;
                case Call.STATE_DISCONNECTING:
                    callTimer.setText(getResources().getString(R.string.disconnecting));
                    break;
            }
        }
        try {
            // A single call gets a background lookup unless cancelled is set; a conference goes
            // straight to showConferenceCall.
            if (!isConference) {
                conferenceInfoButton.setVisibility(View.GONE);
                String number = currentCall.getDetails().getHandle().getSchemeSpecificPart();
                if (number == null)
                    return;

                // cancelled is read three times: before the thread starts, when it begins and
                // before the result is posted. A change at any of these points switches to the
                // conference layout.
                if (cancelled) {
                    showConferenceCall();
                } else {
                    new Thread(() -> {
                        if (!cancelled) {

                            String name = PhoneBookUtils.lookupDisplayName(this, number);
                            PhoneAccountHandle phoneAccountHandle = currentCall.getDetails().getAccountHandle();
                            PhoneAccount phoneAccount = null;
                            try {
                                // The account is looked up only when CallManager reports at least
                                // one phone account; a SecurityException leaves phoneAccount null,
                                // so the previous label and icon stay.
                                List<PhoneAccountHandle> accountHandles = CallManager.getPhoneAccounts(this);
                                if (accountHandles != null && !accountHandles.isEmpty()) {
                                    TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                                    if (telecomManager != null)
                                        phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle);
                                }
                            } catch (SecurityException exception) {
                                exception.printStackTrace();

                            }
                            if (phoneAccount != null) {
                                // Label and icon are updated together, and only when a label
                                // exists; the icon becomes null when the account has none.
                                if (phoneAccount.getLabel() != null) {
                                    accountLabel = phoneAccount.getLabel().toString();
                                    accountIcon = phoneAccount.getIcon() == null ? null : phoneAccount.getIcon().loadDrawable(this);
                                }
                            }

                            String contactPhotoUri = PhoneBookUtils.getContactPhotoUri(this, number);

                            // accountLabel and accountIcon are set on this thread before the
                            // caller info is posted.
                            if (!cancelled)
                                runOnUiThread(new CallerInfoUpdateTask(ParentCallActivity.this, name, number, contactPhotoUri));
                            else
                                showConferenceCall();
                        } else {
                            showConferenceCall();
                        }
                    }).start();
                }
            } else {
                showConferenceCall();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // MARK: Hardware keys
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Both volume keys call ICallApplication.shutdownServices, here on press and below again
        // on release, and the event still goes to super so the default handling continues.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ICallApplication.shutdownServices(getApplicationContext());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // A single press and release of a volume key therefore calls shutdownServices twice.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ICallApplication.shutdownServices(getApplicationContext());
        }
        return super.onKeyUp(keyCode, event);
    }

}
