/*
 * Builds the in-call dialogs as static helpers: a phone-account picker that reports the tapped
 * index, a bottom sheet of conference participants with split and end actions, and a bottom sheet
 * for choosing an audio route or Bluetooth device. Each helper inflates a layout, fills a
 * container with one inflated row per item, and sets click handlers that act on telecom objects
 * and then dismiss the dialog. Contact lookups for conference rows run on a background thread and
 * post results back through runOnUiThread. Callback interfaces carry a chosen index or string back
 * to the caller.
 */
package com.app.dialer.iosphonedialer.utils;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class DialogUtils {
    /**
     * Shows a cancelable dialog with the title and one row per option; tapping row i calls the
     * listener with i and dismisses. An empty options list leaves only the header.
     */
    @SuppressLint("InflateParams")
    public static void showPhoneAccountChooser(Activity activity, String title, ArrayList<String> options, GetPositionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_phone_account_choose, null);
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // show() must come before the findViewById calls: the AlertDialog installs its content
        // only when shown, and the lookups would return null before that.
        dialog.show();
        TextView headerView = dialog.findViewById(R.id.label_header);
        LinearLayout optionsLayout = dialog.findViewById(R.id.layout_option);
        headerView.setText(title);
        // Clears any children the layout declares so only the generated option rows remain.
        optionsLayout.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            View item = activity.getLayoutInflater().inflate(R.layout.item_phone_account_list, null);
            optionsLayout.addView(item);
            MaterialTextView textView = item.findViewById(R.id.textView);
            textView.setText(options.get(i));
            // An effectively final copy of i for the lambda, so the third row reports 2.
            int position = i;
            item.setOnClickListener(v -> {
                listener.onPositionSelected(position);
                dialog.dismiss();
            });
        }
    }

    /**
     * Lists each call as a row in a bottom sheet. The listener receives a null view whenever the
     * sheet is dismissed, whether by close, split, end or another dismissal.
     */
    @SuppressLint("InflateParams")
    public static void showConferenceDialog(Activity activity, List<Call> conferenceList, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_conference, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        dialog.setContentView(view);

        ImageView closeView = dialog.findViewById(R.id.image_close);
        LinearLayout conferenceLayout = dialog.findViewById(R.id.lout_conference_call);
        // If the layout lacks either view, the method returns without showing anything.
        if (closeView == null || conferenceLayout == null) {
            return;
        }
        closeView.setOnClickListener(v -> dialog.dismiss());
        conferenceLayout.removeAllViews();
        for (int i = 0; i < conferenceList.size(); i++) {
            Call call = conferenceList.get(i);
            View item = activity.getLayoutInflater().inflate(R.layout.item_manage_conference, null);
            conferenceLayout.addView(item);
            CircleImageView imageView = item.findViewById(R.id.image_caller);
            MaterialTextView nameView = item.findViewById(R.id.text_contact_name_or_number);
            AppCompatImageView splitView = item.findViewById(R.id.image_split_call);
            AppCompatImageView endCallView = item.findViewById(R.id.image_end_call);
            // The split icon appears only when the call's details report it can be separated from
            // the conference.
            if (call.getDetails().can(Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE))
                splitView.setVisibility(View.VISIBLE);
            else splitView.setVisibility(View.GONE);
            splitView.setOnClickListener(v -> {
                call.splitFromConference();
                dialog.dismiss();
            });
            endCallView.setOnClickListener(v -> {
                call.disconnect();
                dialog.dismiss();
            });
            // Contact name and photo lookups run on a new thread per row; the view updates are
            // posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Takes the part after the scheme, so a handle of tel:12345 yields 12345.
                    String number = call.getDetails().getHandle().getSchemeSpecificPart();
                    String photo = PhoneBookUtils.getContactPhotoUri(activity, number);
                    if (number != null) {
                        String name = PhoneBookUtils.getContactName(activity, number);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Falls back to the raw number when no contact name is found.
                                if (name != null)
                                    nameView.setText(name);
                                else nameView.setText(number);

                                // With a photo URI, Glide loads it cropped to a circle; otherwise
                                // the row shows the default avatar drawable.
                                if (photo != null) {
                                    Objects.requireNonNull(activity,
                                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                                    RequestBuilder<Drawable> request = Glide.with(activity).load(photo);
                                    Objects.requireNonNull(request);
                                    request.circleCrop().into(imageView);
                                } else imageView.setImageResource(R.drawable.avtar);
                            }
                        });
                    }
                }
            }).start();
        }
        // Set before show so that every dismissal path notifies the caller; null is passed because
        // no view triggered it.
        dialog.setOnDismissListener(dismissed -> listener.onClick(null));
        dialog.show();
    }

    /**
     * Offers audio routes and highlights the current one, audioCall, in blue while the others stay
     * black. A non-null availableDevices replaces the generic Bluetooth entry with one row per
     * device; null shows the generic entry instead.
     */
    @SuppressLint("SetTextI18n")
    public static void showSpeakerOptions(Activity activity, Collection<BluetoothDevice> availableDevices, boolean mWiredHeadsetOn, InCallService inCallService, int audioCall, BluetoothDevice selectedDevice) {
        View view = activity.getLayoutInflater().inflate(R.layout.speaker_option_dialog, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        dialog.setContentView(view);
        LinearLayout speakerLayout = dialog.findViewById(R.id.lout_speakers);
        MaterialTextView bluetoothView = dialog.findViewById(R.id.tv_bluetooth);
        MaterialTextView speakerView = dialog.findViewById(R.id.tv_speaker);
        MaterialTextView earView = dialog.findViewById(R.id.tv_ear);
        if (speakerLayout == null || bluetoothView == null || speakerView == null || earView == null) {
            return;
        }

        if (mWiredHeadsetOn)
            earView.setText("Wired Headset");

        bluetoothView.setOnClickListener(v -> {
            inCallService.setAudioRoute(CallAudioState.ROUTE_BLUETOOTH);
            dialog.dismiss();
        });
        speakerView.setOnClickListener(v -> {
            inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            dialog.dismiss();
        });
        earView.setOnClickListener(v -> {
            // ROUTE_WIRED_OR_EARPIECE lets telecom pick the wired headset when plugged in,
            // otherwise the earpiece.
            inCallService.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
            dialog.dismiss();
        });

        // Exactly one branch can match a given value. For example ROUTE_SPEAKER turns only the
        // speaker text blue; a value matching none keeps the layout's colours.
        if (audioCall == CallAudioState.ROUTE_BLUETOOTH) {
            bluetoothView.setTextColor(activity.getResources().getColor(R.color.simple_blue, null));
            speakerView.setTextColor(activity.getResources().getColor(R.color.black, null));
            earView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }
        if (audioCall == CallAudioState.ROUTE_SPEAKER) {
            bluetoothView.setTextColor(activity.getResources().getColor(R.color.black, null));
            speakerView.setTextColor(activity.getResources().getColor(R.color.simple_blue, null));
            earView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }
        if (audioCall == CallAudioState.ROUTE_EARPIECE || audioCall == CallAudioState.ROUTE_WIRED_HEADSET || audioCall == CallAudioState.ROUTE_WIRED_OR_EARPIECE) {
            bluetoothView.setTextColor(activity.getResources().getColor(R.color.black, null));
            speakerView.setTextColor(activity.getResources().getColor(R.color.black, null));
            earView.setTextColor(activity.getResources().getColor(R.color.simple_blue, null));
        }

        speakerLayout.removeAllViews();
        // Any non-null collection, even an empty one, hides the generic Bluetooth entry; an empty
        // collection then shows no Bluetooth choice at all.
        if (availableDevices != null) {
            bluetoothView.setVisibility(View.GONE);
            speakerLayout.setVisibility(View.VISIBLE);
            for (BluetoothDevice bluetoothDevice : availableDevices) {
                View item = activity.getLayoutInflater().inflate(R.layout.item_speaker_option, null);
                speakerLayout.addView(item);
                ImageView iconView = item.findViewById(R.id.iv_icon);
                TextView textView = item.findViewById(R.id.tv_name);
                textView.setText(bluetoothDevice.getName());

                int colorCode;
                // The device equal to selectedDevice gets a blue label and blue icon tint; every
                // other device gets black.
                if (selectedDevice != null && selectedDevice.equals(bluetoothDevice)) {
                    textView.setTextColor(activity.getResources().getColor(R.color.simple_blue, null));
                    colorCode = activity.getResources().getColor(R.color.simple_blue, null);
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.black, null));
                    colorCode = activity.getResources().getColor(R.color.black, null);
                }
                iconView.setColorFilter(colorCode);

                item.setOnClickListener(v -> {
                    // requestBluetoothAudio exists only from API 28; on older versions the tap
                    // just dismisses the sheet.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        inCallService.requestBluetoothAudio(bluetoothDevice);
                    }
                    dialog.dismiss();
                });
            }
        } else {
            speakerLayout.setVisibility(View.GONE);
            bluetoothView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    /**
     * Receives the zero-based index of the tapped option in the list passed to the chooser.
     */
    public interface GetPositionListener {
        void onPositionSelected(int position);
    }

    public interface GetStringInterface {
        void onStringSelected(String string);
    }

    static class ThrowingClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            throw null;
        }
    }

    /**
     * Reports its fixed value to the callback, then dismisses its sheet, so the callback runs
     * before any dismiss listener fires.
     */
    static class StringSelectedClickListener implements View.OnClickListener {
        public final DialogUtils.GetStringInterface listener;
        public final String value;
        public final BottomSheetDialog dialog;

        @Override
        public final void onClick(View view) {
            this.listener.onStringSelected(this.value);
            this.dialog.dismiss();
        }

        public StringSelectedClickListener(DialogUtils.GetStringInterface listener, String value, BottomSheetDialog dialog) {
            this.listener = listener;
            this.value = value;
            this.dialog = dialog;
        }
    }
}
