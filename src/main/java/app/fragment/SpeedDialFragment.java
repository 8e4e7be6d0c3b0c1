/*
 * Shows a keypad where keys 1 to 9 each open a dialog to view or set a speed-dial number, while 0,
 * # and * only show a toast. onCreateView finds every view and builds the binding, and
 * onViewCreated then loads a native ad and registers the fragment as the keys' click listener.
 * onClick stores the slot's preference key in the static Constant.selectedSong, and
 * showSpeedDialDialog reads the saved number for that key. On a later onResume with
 * Constant.songEnabled set, the number of the contact at Constant.selectedLanguageIndex is saved
 * under that same key, so state passes between these steps only through Constant's static fields.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SpeedDialSharedPref;
import com.icall.callscreen.icalldialer.R;

import app.databinding.FragmentSpeedDialBinding;
import app.databinding.NativeItemContainerBinding;

import app.dialog.DialogFactory;

import views.ViewFinder;

public class SpeedDialFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_SLOT = 0;
    /**
     * Assigned only in onCreateView, and only once every view has been found; onViewCreated
     * dereferences it, so it relies on that earlier successful call.
     */
    public FragmentSpeedDialBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the parent but not attached, so layout params come from container while
        // attaching is left to the caller.
        View view = inflater.inflate(R.layout.fragment_speed_dial, container, false);
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // Each required view is looked up in turn; a missing one ends in an exception naming its id.
        missingId:
        {
            id = R.id.btn0;
            ImageView btn0 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn0 == null) {
                break missingId;
            }
            id = R.id.btn1;
            ImageView btn1 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn1 == null) {
                break missingId;
            }
            id = R.id.btn2;
            ImageView btn2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn2 == null) {
                break missingId;
            }
            id = R.id.btn3;
            ImageView btn3 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn3 == null) {
                break missingId;
            }
            id = R.id.btn4;
            ImageView btn4 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn4 == null) {
                break missingId;
            }
            id = R.id.btn5;
            ImageView btn5 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn5 == null) {
                break missingId;
            }
            id = R.id.btn6;
            ImageView btn6 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn6 == null) {
                break missingId;
            }
            id = R.id.btn7;
            ImageView btn7 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn7 == null) {
                break missingId;
            }
            id = R.id.btn8;
            ImageView btn8 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn8 == null) {
                break missingId;
            }
            id = R.id.btn9;
            ImageView btn9 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btn9 == null) {
                break missingId;
            }
            id = R.id.btnCall;
            ImageView btnCall = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btnCall == null) {
                break missingId;
            }
            id = R.id.btnHash;
            ImageView btnHash = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btnHash == null) {
                break missingId;
            }
            id = R.id.btnStar;
            ImageView btnStar = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btnStar == null) {
                break missingId;
            }
            id = R.id.container_native_item;
            View containerNativeItemView = ViewFinder.findChildViewById(view, id);
            if (containerNativeItemView == null) {
                break missingId;
            }
            FrameLayout containerNativeItem = (FrameLayout) containerNativeItemView;
            // The nested binding is given the same FrameLayout twice, as its root and as its
            // container.
            NativeItemContainerBinding nativeItemBinding = new NativeItemContainerBinding(containerNativeItem, containerNativeItem);
            id = R.id.ll_dialpad;
            LinearLayout llDialpad = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llDialpad == null) {
                break missingId;
            }
            id = R.id.rl_ads_lay;
            RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (rlAdsLay == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView tvDes = (TextView) ViewFinder.findChildViewById(view, id);
            if (tvDes == null) {
                break missingId;
            }
            // The layout's root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout rootView = (RelativeLayout) view;
            this.binding = new FragmentSpeedDialBinding(rootView, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7,
                    btn8, btn9, btnCall, btnHash, btnStar, nativeItemBinding, llDialpad, rlAdsLay, tvDes);
            return rootView;
        }
        // Reached only through a break, so id is the first view in lookup order that was missing;
        // getResourceName gives the full "package:type/entry" form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag decides whether a pending selection should be saved; without it every resume
        // would write to the preferences again.
        if (Constant.songEnabled) {
            // Constructed only for its side effects; the preferences are reached through static members.
            new SpeedDialSharedPref(getContext());
            String speedDial = Constant.selectedSong;
            // Takes the number of the contact at index Constant.selectedLanguageIndex, so that
            // index and Constant.contactsList must already be set when the flag is on.
            String number = Constant.contactsList.get(Constant.selectedLanguageIndex).number;
            // apply() writes to disk in the background, but the new value can be read back at
            // once.
            SharedPreferences.Editor editor = SpeedDialSharedPref.context.getSharedPreferences("speed_dial_prefs", Context.MODE_PRIVATE).edit();
            // The key is the one set in onClick; for example, tapping btn3 sets
            // "speed_dial_num_3", so the contact's number is stored under that key.
            editor.putString(speedDial, number);
            editor.apply();
            // Cleared after the write so that later resumes do not save the same number again.
            Constant.songEnabled = false;
            Constant.songEnabled = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, and the cast requires an
        // AppCompatActivity host.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        binding.btn0.setOnClickListener(this);
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.btn4.setOnClickListener(this);
        binding.btn5.setOnClickListener(this);
        binding.btn6.setOnClickListener(this);
        binding.btn7.setOnClickListener(this);
        binding.btn8.setOnClickListener(this);
        binding.btn9.setOnClickListener(this);

        binding.btnHash.setOnClickListener(this);
        binding.btnStar.setOnClickListener(this);
        // btnCall gets the listener too, but onClick has no branch for its id, so a tap on it
        // changes nothing.
        binding.btnCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each key 1 to 9 sets Constant.selectedSong before the dialog opens. The dialog and the
        // later save in onResume() both read that key, so it must be set first.
        int id = v.getId();
        // Any id that matches no branch falls through with no effect.
        if (id == R.id.btn0) {
            Toast.makeText(getContext(), "0 can not be set on speed dial", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btn1) {
            Constant.selectedSong = "speed_dial_num_1";
            showSpeedDialDialog();
        } else if (id == R.id.btn2) {
            Constant.selectedSong = "speed_dial_num_2";
            showSpeedDialDialog();
        } else if (id == R.id.btn3) {
            Constant.selectedSong = "speed_dial_num_3";
            showSpeedDialDialog();
        } else if (id == R.id.btn4) {
            Constant.selectedSong = "speed_dial_num_4";
            showSpeedDialDialog();
        } else if (id == R.id.btn5) {
            Constant.selectedSong = "speed_dial_num_5";
            showSpeedDialDialog();
        } else if (id == R.id.btn6) {
            Constant.selectedSong = "speed_dial_num_6";
            showSpeedDialDialog();
        } else if (id == R.id.btn7) {
            Constant.selectedSong = "speed_dial_num_7";
            showSpeedDialDialog();
        } else if (id == R.id.btn8) {
            Constant.selectedSong = "speed_dial_num_8";
            showSpeedDialDialog();
        } else if (id == R.id.btn9) {
            Constant.selectedSong = "speed_dial_num_9";
            showSpeedDialDialog();
        } else if (id == R.id.btnHash) {
            Toast.makeText(getContext(), "# can not be set on speed dial", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btnStar) {
            Toast.makeText(getContext(), "* can not be set on speed dial", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the dialog for the slot in Constant.selectedSong. If a number is saved for that key,
     * the buttons become Edit and Call and the text shows the number; an empty result leaves the
     * labels from the layout. Both listeners get this fragment, the cancel view and the dialog,
     * and the call listener also gets the number, which may be empty.
     */
    public final void showSpeedDialDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_speed_dial).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These lookups come after prepare, which is given the dialog layout, so they can find the
        // dialog's views.
        TextView tvNumber = dialog.findViewById(R.id.tv_number);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSet = dialog.findViewById(R.id.tv_set);
        new SpeedDialSharedPref(getContext());
        String speedDial = SpeedDialSharedPref.getSpeedDial(Constant.selectedSong);
        // An empty string is treated as "no number saved for this slot".
        if (!speedDial.equals("")) {
            tvCancel.setText("Edit");
            tvSet.setText("Call");
            tvNumber.setText("Speed dial for " + speedDial);
        }
        tvCancel.setOnClickListener(new SpeedDialEditListener(this, tvCancel, dialog));
        tvSet.setOnClickListener(new SpeedDialCallListener(this, tvCancel, dialog, speedDial));
        dialog.show();
    }

}
