/*
 * Wires an activity's in-call keypad overlay. The constructor looks up every view by id, so the
 * activity's content view must already contain them. Each digit, star or hash key plays a DTMF
 * tone on the current call when one is set and appends the character to the dial text. The hide
 * label slides the keypad out and restores the header and layouts, and the decline layout hangs up
 * through CallManager. The call field is assigned from outside after construction.
 */
package com.app.dialer.iosphonedialer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.telecom.Call;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.icall.callscreen.icalldialer.R;

public class DialerController {
    public final TextView headerText;
    public View dialerView;
    public TextView keypadDialText;
    public RelativeLayout declineLayout;
    public RelativeLayout topLayout;
    public RelativeLayout fullScreenLayout;
    public ImageView digit1View;
    public ImageView digit2View;
    public ImageView digit3View;
    public ImageView digit4View;
    public ImageView digit5View;
    public ImageView digit6View;
    public ImageView digit7View;
    public ImageView digit8View;
    public ImageView digit9View;
    public ImageView starView;
    public ImageView digit0View;
    public ImageView hashView;
    public TextView hideKeypadText;
    /**
     * Reset to false when the hide animation ends; nothing in this class sets it to true.
     */
    public boolean animating = false;
    public final Activity activity;
    /**
     * Null until assigned from outside; while null, key presses only update the dial text and play
     * no tone.
     */
    public Call call;

    public DialerController(final Activity activity, TextView headerText) {
        this.activity = activity;
        this.headerText = headerText;

        dialerView = activity.findViewById(R.id.dialerView);

        declineLayout = activity.findViewById(R.id.loutDecline_);
        topLayout = activity.findViewById(R.id.top_ll);
        fullScreenLayout = activity.findViewById(R.id.full_screen_view);

        digit1View = activity.findViewById(R.id.loutNum1);
        digit2View = activity.findViewById(R.id.loutNum2);
        digit3View = activity.findViewById(R.id.loutNum3);
        digit4View = activity.findViewById(R.id.loutNum4);
        digit5View = activity.findViewById(R.id.loutNum5);
        digit6View = activity.findViewById(R.id.loutNum6);
        digit7View = activity.findViewById(R.id.loutNum7);
        digit8View = activity.findViewById(R.id.loutNum8);
        digit9View = activity.findViewById(R.id.loutNum9);
        starView = activity.findViewById(R.id.loutStar);
        digit0View = activity.findViewById(R.id.loutNum0);
        hashView = activity.findViewById(R.id.loutHash);

        hideKeypadText = activity.findViewById(R.id.txtHideKeypad);
        keypadDialText = activity.findViewById(R.id.txtKeypadDial);
        // Lets a long digit string scroll inside the text view instead of being cut off.
        keypadDialText.setMovementMethod(new ScrollingMovementMethod());

        hideKeypadText.setOnClickListener(v -> {
            if (dialerView != null) {
                YoYo.with(Techniques.SlideOutDown)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Runs in onAnimationEnd, so the keypad stays visible through the
                                // 200 ms slide before leaving the layout and the hidden views
                                // return.
                                dialerView.setVisibility(View.GONE);
                                topLayout.setVisibility(View.VISIBLE);
                                headerText.setVisibility(View.VISIBLE);
                                fullScreenLayout.setVisibility(View.VISIBLE);
                                animating = false;
                            }
                        })
                        .duration(200)
                        .playOn(dialerView);
            }
        });

        digit1View.setOnClickListener(v -> appendDigit('1'));
        digit2View.setOnClickListener(v -> appendDigit('2'));
        digit3View.setOnClickListener(v -> appendDigit('3'));
        digit4View.setOnClickListener(v -> appendDigit('4'));
        digit5View.setOnClickListener(v -> appendDigit('5'));
        digit6View.setOnClickListener(v -> appendDigit('6'));
        digit7View.setOnClickListener(v -> appendDigit('7'));
        digit8View.setOnClickListener(v -> appendDigit('8'));
        digit9View.setOnClickListener(v -> appendDigit('9'));
        digit0View.setOnClickListener(v -> appendDigit('0'));
        starView.setOnClickListener(v -> appendDigit('*'));
        hashView.setOnClickListener(v -> appendDigit('#'));

        declineLayout.setOnClickListener(v -> CallManager.hangUpActiveCall(activity));
    }

    /**
     * Shared by all twelve key handlers: optionally signals the tone, then extends the displayed
     * string.
     */
    public final void appendDigit(char digit) {
        if (call != null) {
            call.playDtmfTone(digit);
            // Stopping right after starting gives one short tone per press instead of a held tone.
            call.stopDtmfTone();
        }
        // Appends to the current text, for example "12" plus '3' shows "123".
        keypadDialText.setText(keypadDialText.getText().toString() + digit);
    }
}
