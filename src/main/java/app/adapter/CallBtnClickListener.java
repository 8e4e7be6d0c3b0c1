/*
 * Handles a tap on a call-button style row. It first clears the default-style flag and hides the
 * fragment's default marker. It then does one of three things: stores the row's title as
 * call_btn_style when the unpacked folder exists, starts the fragment's DownloadCallButtonTask
 * with the row's tag when the device is online, or shows a no-internet toast. Whatever the
 * outcome, a new CallBtnAdapter over Constant.callButtons replaces the old one, so every row
 * rebinds against the updated preferences.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import app.fragment.CallButtonFragment;

import java.io.File;
import java.util.Objects;

public final class CallBtnClickListener implements View.OnClickListener {
    public final CallBtnAdapter adapter;
    public final int position;

    public CallBtnClickListener(CallBtnAdapter callBtnAdapter, int position) {
        this.adapter = callBtnAdapter;
        this.position = position;
    }

    /**
     * Applies the tapped call-button style, or downloads it when it is not unpacked yet, then rebuilds the list adapter.
     */
    @Override
    public final void onClick(final View view) {
        CallBtnAdapter.CallBtnListener callBtnListener = this.adapter.listener;
        // The cast requires the adapter's listener to be a CallButtonFragment; a null listener
        // passes the cast and then stops at requireNonNull.
        CallButtonFragment callButtonFragment = (CallButtonFragment) callBtnListener;
        Objects.requireNonNull(callButtonFragment);
        try {
            // The default flag is cleared and the marker hidden even when the style is not
            // applied, for example when there is no network.
            new SharedPref(callButtonFragment.getContext()).putBoolean("default_call_btn_style", false);
            callButtonFragment.binding.defaultStyleMarker.setVisibility(View.GONE);
            // position indexes Constant.callButtons, so the adapter's list must be that same list
            // in the same order, which the rebuild below keeps true.
            final String title = Constant.callButtons.get(position).title;
            File file = new File(callButtonFragment.getContext().getFilesDir() + "/call_btn/unzip/" + title);
            if (file.exists()) {
                new SharedPref(callButtonFragment.getContext()).putString("call_btn_style", title);
            } else if (UtilsIos.isNetworkConnected(callButtonFragment.getContext())) {
                callButtonFragment.new DownloadCallButtonTask(position).execute(new String[]{Constant.callButtons.get(position).tag});
            } else {
                Toast.makeText(callButtonFragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(callButtonFragment.getContext(), "Error: UNZIP", Toast.LENGTH_SHORT).show();
        }
        // Rebuilding the adapter instead of notifying it rebinds every row, so badges and marks
        // reflect the preference just written.
        CallBtnAdapter callBtnAdapter2 = new CallBtnAdapter(callButtonFragment.getContext(), Constant.callButtons, callButtonFragment);
        callButtonFragment.adapter = callBtnAdapter2;
        callButtonFragment.binding.recyclerView.setAdapter(callBtnAdapter2);
    }
}
