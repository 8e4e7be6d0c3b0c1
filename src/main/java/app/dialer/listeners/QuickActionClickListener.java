/*
 * Dispatches a click by the type code fixed at construction, casting target to the screen that
 * action needs. Type 0 builds and shows the quick-response picker on the fake incoming-call
 * screen. Types 1 and 2 show an interstitial ad or a settings ad, each with a listener bound to
 * that screen. Any other value switches the call-button fragment to the default style and shows
 * its button list.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;

import app.adapter.CallBtnAdapter;
import app.adapter.QuickResponseManageAdapter;
import app.fragment.CallButtonFragment;
import app.listener.MetricsResetListener;
import app.views.MainActivityAdListener;

public final class QuickActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public QuickActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                FakeInComingCallActivity activity = (FakeInComingCallActivity) target;
                activity.quickResponses = new ArrayList<>();
                // Each click builds a new DAO reference and a new dialog and stores them in
                // activity fields, replacing any earlier dialog reference.
                activity.quickResponseDao = DBDatabase.getInstance(activity).getDao();
                activity.dialog = new Dialog(activity, R.style.CustomDialog);

                // requestWindowFeature must be called before setContentView, or the platform
                // throws AndroidRuntimeException.
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setCancelable(true);
                activity.dialog.setContentView(R.layout.dialog_list_quick_response);

                // A transparent window background lets the layout's own shape show instead of the
                // theme's dialog frame.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                RecyclerView rv_list_response = activity.dialog.findViewById(R.id.rv_list_quick_response);
                // This replaces the empty list assigned above, and the adapter receives the same
                // list instance. The activity is passed as both the first and the fourth adapter
                // argument.
                activity.quickResponses = activity.quickResponseDao.getAll();
                rv_list_response.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                rv_list_response.setAdapter(new QuickResponseManageAdapter(activity, activity.quickResponses, true, activity));

                activity.dialog.show();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                AdsManager.showInterstitial(activity, new MainActivityAdListener(activity));
                break;
            }
            case 2: {
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // The host returned by requireActivity() must be an AppCompatActivity, or this cast throws.
                AdsManager.showSettingsAd((AppCompatActivity) fragment.requireActivity(), new MetricsResetListener(fragment));
                break;
            }
            default:
                CallButtonFragment fragment = (CallButtonFragment) target;
                // The style flag is saved before the list is shown, so the choice persists in
                // preferences even if the fragment is recreated.
                new SharedPref(fragment.getContext()).putBoolean("default_call_btn_style", true);
                fragment.binding.callButtonsContainer.setVisibility(View.VISIBLE);
                // Each click creates a new adapter over Constant.callButtons that replaces
                // fragment.adapter, with the fragment passed as the adapter's third argument.
                fragment.adapter = new CallBtnAdapter(fragment.getContext(), Constant.callButtons, fragment);
                fragment.binding.callButtonList.setAdapter(fragment.adapter);
        }
    }
}
