/*
 * Drives the incoming-call screen of ParentCallActivity. The constructor binds its views and wires
 * the answer, decline, message and remind-me actions. It then shows one of three button layouts
 * according to the saved button style. show stores the telecom Call and sets the button images;
 * answer and reject act on that stored call, so show must run before them. Themed styles read
 * Lottie JSON or webp files from the app's files directory under call_btn/unzip/<style>, and two
 * AsyncTask inner classes read the animation files off the main thread.
 */
package com.app.dialer.iosphonedialer.utils;

import app.adapter.QuickResponseSendAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.telecom.Call;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.app.dialer.iosphonedialer.service.NotificationService;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.icall.callscreen.icalldialer.R;
import com.ncorti.slidetoact.SlideToActView;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import dao.FavouriteDao;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import app.dialer.listeners.ActionClickListener2;
import app.dialer.listeners.DarkModeClickListener;

public class IncomingCallController implements QuickResponseSendAdapter.QuickResponseSendListener
{
    /**
     * Holds every view looked up here and is the context for Glide, the bottom sheets and the
     * database.
     */
    public final ParentCallActivity activity;
    public final Preference preference;
    /**
     * Set by show and null until then, so answer and reject throw if they run before the first
     * show.
     */
    public Call call;
    public RelativeLayout incomingLayout;
    public LinearLayout remindMeLayout;
    public LinearLayout messageLayout;
    public ImageView acceptButton;
    public ImageView declineButton;
    public SlideToActView slideToAnswer;
    public LinearLayout hangUpLayout;
    /**
     * Animated buttons for the Lottie styles; their clicks go to the same handlers as the plain
     * image buttons.
     */
    public LottieAnimationView acceptAnimation;
    public LottieAnimationView declineAnimation;
    /**
     * The constructor makes exactly one of these three containers visible, chosen by the button
     * style.
     */
    public LinearLayout answerThemeLayout;
    public LinearLayout callButtonThemeLayout;
    public LinearLayout mainCallButtonLayout;

    /**
     * Names the folder under call_btn/unzip and picks the layout; the constructor compares it with
     * style1 to style6.
     */
    public String callBtnStyle = "";
    public String callerName;
    public String callerNumber;
    /**
     * Either SIM 1, SIM 2 or an empty string, as set by setCallInfo.
     */
    public String simSlot;
    public FavouriteDao quickResponseDao;
    public List<QuickResponseList> quickResponses;
    /**
     * Holds whichever sheet was opened last; the message and remind-me actions each overwrite it
     * with a new dialog.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * The activity's layout must already contain every view id below, because listeners are
     * attached to them without null checks.
     */
    public IncomingCallController(ParentCallActivity activity, Preference preference, String callBtnStyle) {
        String[] split = new String[]{"Hello", "Abc", "XYZ"};
        this.activity = activity;
        this.preference = preference;
        this.callBtnStyle = callBtnStyle;
        incomingLayout = activity.findViewById(R.id.lay_incoming);
        remindMeLayout = activity.findViewById(R.id.loutRemindMe);
        messageLayout = activity.findViewById(R.id.loutMessage);
        acceptButton = activity.findViewById(R.id.btnAccept);
        declineButton = activity.findViewById(R.id.btnDecline);
        slideToAnswer = activity.findViewById(R.id.slide_to_answer);
        hangUpLayout = activity.findViewById(R.id.layHangUp1);
        acceptAnimation = activity.findViewById(R.id.anim_iv_accept);
        declineAnimation = activity.findViewById(R.id.anim_iv_decline);
        answerThemeLayout = activity.findViewById(R.id.ll_call_animation_theme);
        callButtonThemeLayout = activity.findViewById(R.id.ll_call_btn_theme);
        mainCallButtonLayout = activity.findViewById(R.id.ll_main_call_btn_theme);
        // Answering starts as soon as the slide-complete animation begins rather than when it
        // ends; the other three callbacks do nothing.
        slideToAnswer.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {
            @Override
            public void onSlideCompleteAnimationStarted(SlideToActView view, float percent) {
                answer();
            }

            @Override
            public void onSlideCompleteAnimationEnded(SlideToActView view) {
            }

            @Override
            public void onSlideResetAnimationEnded(SlideToActView view) {
            }

            @Override
            public void onSlideResetAnimationStarted(SlideToActView view) {
            }
        });
        // The plain button and its animation share one handler, so a tap works whichever style is
        // visible.
        acceptButton.setOnClickListener(v -> onAcceptClick());
        acceptAnimation.setOnClickListener(v -> onAcceptClick());
        declineButton.setOnClickListener(v -> onDeclineClick());
        declineAnimation.setOnClickListener(v -> onDeclineClick());
        // The hang-up area always rejects, whatever AnswerLeft says.
        hangUpLayout.setOnClickListener(v -> reject(null));
        // Builds a new sheet on every tap. setCancelable(false) stops back and outside taps from
        // closing it, so its cancel view gets a DarkModeClickListener built with this controller.
        messageLayout.setOnClickListener(v -> {
            quickResponses = new ArrayList<>();
            quickResponseDao = DBDatabase.getInstance(activity).getDao();
            bottomSheet = new BottomSheetDialog(activity, R.style.CustomDialog);
            bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheet.setCancelable(false);
            bottomSheet.setContentView(R.layout.dialog_list_quick_response);
            // A transparent window background lets the layout's own shape show instead of the
            // dialog's default frame.
            bottomSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView quickResponsesRecycle = bottomSheet.findViewById(R.id.rv_list_quick_response);
            TextView cancelText = bottomSheet.findViewById(R.id.tv_cancel);
            cancelText.setOnClickListener(new DarkModeClickListener(this, 3));
            // Reads the saved quick responses from the database through getAll on the main thread,
            // replacing the empty list created above.
            quickResponses = quickResponseDao.getAll();
            quickResponsesRecycle.setLayoutManager(new LinearLayoutManager(activity));
            // This controller is passed as the QuickResponseSendListener, so the adapter reports
            // back through that interface.
            QuickResponseSendAdapter adapter = new QuickResponseSendAdapter(activity, quickResponses, true, this);
            quickResponsesRecycle.setAdapter(adapter);
            bottomSheet.show();
        });
        remindMeLayout.setOnClickListener(v -> {
            bottomSheet = new BottomSheetDialog(activity, R.style.CustomDialog);
            bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheet.setCancelable(false);
            bottomSheet.setContentView(R.layout.dialog_reminder_notify);
            bottomSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView min5 = bottomSheet.findViewById(R.id.tv_5_min);
            TextView min10 = bottomSheet.findViewById(R.id.tv_10_min);
            TextView min30 = bottomSheet.findViewById(R.id.tv_30_min);
            TextView hour1 = bottomSheet.findViewById(R.id.tv_1_hour);
            TextView cancelText = bottomSheet.findViewById(R.id.tv_cancel);
            // A null callerName becomes an empty string before it reaches the snooze listeners.
            String reminderCallerName = "";
            if (callerName != null && !callerName.equals("")) {
                reminderCallerName = callerName;
            }
            cancelText.setOnClickListener(new ActionClickListener2(this, 2));
            // One Intent aimed at NotificationService is shared by all four snooze listeners, each
            // also given this controller and the caller name.
            Intent serviceIntent = new Intent(activity, NotificationService.class);
            min5.setOnClickListener(new ReminderSnooze5MinClickListener(this, serviceIntent, reminderCallerName));
            min10.setOnClickListener(new ReminderSnooze10MinClickListener(this, serviceIntent, reminderCallerName));
            min30.setOnClickListener(new ReminderSnooze30MinClickListener(this, serviceIntent, reminderCallerName));
            hour1.setOnClickListener(new ReminderSnooze60MinClickListener(this, serviceIntent, reminderCallerName));
            bottomSheet.show();
        });

        split[0] = "Hello";
        // The folder holding the unpacked theme files for the chosen style, for example
        // files/call_btn/unzip/style2/incoming_answer.webp.
        String pathUnzip = activity.getFilesDir() + "/call_btn/unzip/" + callBtnStyle;
        // All three containers start hidden, and each branch below makes exactly one of them
        // visible.
        answerThemeLayout.setVisibility(View.GONE);
        callButtonThemeLayout.setVisibility(View.GONE);
        mainCallButtonLayout.setVisibility(View.GONE);

        // Use the downloaded button theme unless the default style is selected
        SharedPref sharedPref = new SharedPref(activity);
        // When the default flag is set, the style string is ignored and the main layout is used.
        if (sharedPref.getBoolean("default_call_btn_style")) {
            mainCallButtonLayout.setVisibility(View.VISIBLE);

        } else {
            // style1 and style6 play Lottie animations, style2 to style5 load webp images into the
            // plain buttons, and any other value, including an empty one, falls back to the main
            // layout.
            if (callBtnStyle.equals("style1")) {
                answerThemeLayout.setVisibility(View.VISIBLE);
                // Each task reads its own JSON file in the background and then sets its animation
                // view.
                new jsonAnswerCallTask().execute();
                new jsonDeclineCallTask().execute();
            } else if (callBtnStyle.equals("style2")) {
                callButtonThemeLayout.setVisibility(View.VISIBLE);
                // The image loads are posted 100 ms later to the Handler of the constructing
                // thread; Glide shows the notification icons as placeholders until the files load.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(pathUnzip + "/incoming_answer.webp").placeholder(R.drawable.ic_ans_call_notification).into(acceptButton);
                        Glide.with(activity).load(pathUnzip + "/incoming_decline.webp").placeholder(R.drawable.ic_decline_call_notification).into(declineButton);
                    }
                };
                handler.postDelayed(r, 100);
            } else if (callBtnStyle.equals("style3")) {
                callButtonThemeLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(pathUnzip + "/incoming_answer.webp").placeholder(R.drawable.ic_ans_call_notification).into(acceptButton);
                        Glide.with(activity).load(pathUnzip + "/incoming_decline.webp").placeholder(R.drawable.ic_decline_call_notification).into(declineButton);
                    }
                };
                handler.postDelayed(r, 100);
            } else if (callBtnStyle.equals("style4")) {
                callButtonThemeLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(pathUnzip + "/incoming_answer.webp").placeholder(R.drawable.ic_ans_call_notification).into(acceptButton);
                        Glide.with(activity).load(pathUnzip + "/incoming_decline.webp").placeholder(R.drawable.ic_decline_call_notification).into(declineButton);
                    }
                };
                handler.postDelayed(r, 100);
            } else if (callBtnStyle.equals("style5")) {
                callButtonThemeLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(pathUnzip + "/incoming_answer.webp").placeholder(R.drawable.ic_ans_call_notification).into(acceptButton);
                        Glide.with(activity).load(pathUnzip + "/incoming_decline.webp").placeholder(R.drawable.ic_decline_call_notification).into(declineButton);
                    }
                };
                handler.postDelayed(r, 100);
            } else if (callBtnStyle.equals("style6")) {
                answerThemeLayout.setVisibility(View.VISIBLE);
                new jsonAnswerCallTask().execute();
                new jsonDeclineCallTask().execute();
            } else {
                mainCallButtonLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With AnswerLeft true or unset, the accept button answers; when it is false the two buttons
     * swap roles, to match the image swap in show. Exceptions, such as a call that is still null,
     * are only logged.
     */
    public void onAcceptClick() {
        try {
            if (preference.prefs.getBoolean("AnswerLeft", true)) {
                this.answer();
            } else {
                this.reject(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onAcceptClick: it rejects unless AnswerLeft is false, and exceptions are only
     * logged.
     */
    public void onDeclineClick() {
        try {
            if (preference.prefs.getBoolean("AnswerLeft", true)) {
                this.reject(null);
            } else {
                this.answer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call with the ringing Call before answer or reject. The colour names default to the string
     * default; when the accept one contains it, the slider and hang-up area are shown, and
     * otherwise both are hidden so only the image buttons remain. Both strings are parsed as Uris
     * for Glide.
     */
    public void show(Call call) {
        // Puts the slider back at its start after a previous call slid it to the end.
        slideToAnswer.resetSlider();
        this.call = call;
        String accept = this.preference.getString(Constant.greenColorName, "default");
        String decline = this.preference.getString(Constant.redColorName, "default");
        if (accept.contains("default")) {
            this.slideToAnswer.setVisibility(View.VISIBLE);
            this.hangUpLayout.setVisibility(View.VISIBLE);
            this.slideToAnswer.resetSlider();
            this.slideToAnswer.setVisibility(View.VISIBLE);
        } else {
            this.slideToAnswer.setVisibility(View.GONE);
            this.hangUpLayout.setVisibility(View.GONE);
        }
        try {
            // "AnswerLeft" decides which button shows the accept image
            if (this.preference.prefs.getBoolean("AnswerLeft", true)) {
                // When AnswerLeft is false, the accept image goes on declineButton, and
                // onDeclineClick then answers, so the accept image still answers the call.
                Glide.with(this.activity).load(Uri.parse(accept)).into(this.acceptButton);
                Glide.with(this.activity).load(Uri.parse(decline)).into(this.declineButton);
            } else {
                Glide.with(this.activity).load(Uri.parse(accept)).into(this.declineButton);
                Glide.with(this.activity).load(Uri.parse(decline)).into(this.acceptButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.incomingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Answers with the video state the call reports right now, so a video call is answered as
     * video and an audio call as audio.
     */
    public void answer() {
        this.call.answer(this.call.getDetails().getVideoState());
    }

    /**
     * Rejects without sending a text message; the message argument is not passed on.
     */
    public final void reject(String message) {
        this.call.reject(false, null);
    }

    /**
     * Only hides the incoming container; the stored call and any open bottom sheet stay as they
     * are.
     */
    public void hide() {
        this.incomingLayout.setVisibility(View.GONE);
    }

    /**
     * simSlot must not be null. Any value other than SIM 1 or SIM 2 is stored as an empty string.
     * The DAO is fetched here as well, and the message sheet fetches it again.
     */
    public void setCallInfo(String callerName, String callerNumber, String simSlot) {
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        String sim = "";
        if (simSlot.equals("SIM 1")) {
            sim = "SIM 1";
        } else if (simSlot.equals("SIM 2")) {
            sim = "SIM 2";
        }
        this.simSlot = sim;
        quickResponseDao = DBDatabase.getInstance(activity).getDao();
    }

    /**
     * Loads incoming_answer.json for the current style into acceptAnimation: doInBackground reads
     * the file, and onPostExecute parses it and applies it on the main thread.
     */
    public class jsonAnswerCallTask extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {
            // The path is built from callBtnStyle, so it points to the style passed to the
            // constructor.
            String jsonFilePath = activity.getFilesDir() + "/call_btn/unzip/" + callBtnStyle + "/incoming_answer.json";
            Log.i("TAG1", "doInBackground: " + jsonFilePath);
            String json = null;
            // The file is memory-mapped and decoded with the platform's default charset; if it is
            // missing or unreadable, the task returns null instead of throwing.
            try (FileInputStream fis = new FileInputStream(jsonFilePath)) {
                FileChannel channel = fis.getChannel();
                MappedByteBuffer buf = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                json = Charset.defaultCharset().decode(buf).toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        public void onPostExecute(String json) {
            // The parameter json holds the JSON text, or null when reading failed.
            super.onPostExecute(json);
            // Both tasks parse under the same cache key, the app name, so the cache is cleared
            // first; this keeps one task from getting the composition the other stored under that
            // key.
            LottieCompositionFactory.clearCache(activity);
            // Only a success listener is added, so if parsing fails the view keeps what it showed
            // before.
            LottieCompositionFactory.fromJsonString(json, activity.getString(R.string.app_name)).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // Sets the folder in which the animation's image assets are looked up, before
                    // the composition is applied.
                    acceptAnimation.setImageAssetsFolder("images");
                    acceptAnimation.setComposition(composition);
                }
            });
        }
    }

    /**
     * Follows the same steps as jsonAnswerCallTask, but reads incoming_decline.json into
     * declineAnimation.
     */
    public class jsonDeclineCallTask extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {
            String jsonFilePath = activity.getFilesDir() + "/call_btn/unzip/" + callBtnStyle + "/incoming_decline.json";
            Log.i("TAG1", "doInBackground: " + jsonFilePath);
            String json = null;
            try (FileInputStream fis = new FileInputStream(jsonFilePath)) {
                FileChannel channel = fis.getChannel();
                MappedByteBuffer buf = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                json = Charset.defaultCharset().decode(buf).toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        public void onPostExecute(String json) {
            // The parameter json holds the JSON text, or null when reading failed.
            super.onPostExecute(json);
            // Clears the cache for the same reason as the answer task, since both use the app name
            // as the cache key.
            LottieCompositionFactory.clearCache(activity);
            LottieCompositionFactory.fromJsonString(json, activity.getString(R.string.app_name)).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    declineAnimation.setImageAssetsFolder("images");
                    declineAnimation.setComposition(composition);
                }
            });
        }
    }
}
