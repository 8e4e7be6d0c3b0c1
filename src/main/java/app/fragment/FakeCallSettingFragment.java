package app.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import java.util.HashMap;

import views.ViewFinder;

import androidx.core.content.ContextCompat;

import app.dialer.listeners.SettingsItemClickListener;
import app.dialer.listeners.ActionClickListener4;
import app.dialer.listeners.PermissionClickListener;
import app.listener.ActionClickListener;
import app.databinding.FakeCallSettingBinding;
import app.databinding.TaskCallbackWrapper;

/**
 * Fake-call settings screen. It shows either the option rows or a permission prompt, depending on
 * the storage and overlay permissions.
 */
public class FakeCallSettingFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public FakeCallSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the fragment's container attaches the returned root later.
        View inflate = layoutInflater.inflate(R.layout.fragment_fake_call_setting, viewGroup, false);
        // i always holds the ID being looked up, so the first failed lookup is the one named in
        // the exception.
        int i = R.id.btn_grant_permission;
        ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, i);
        if (imageView != null) {
            i = R.id.container_native_item;
            View findChildView = ViewFinder.findChildView(inflate, i);
            if (findChildView != null) {
                FrameLayout frameLayout = (FrameLayout) findChildView;
                // The same FrameLayout is passed as both arguments of the native-ad wrapper.
                TaskCallbackWrapper binding = new TaskCallbackWrapper(frameLayout, frameLayout);
                i = R.id.ll_lay;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, i);
                if (linearLayout != null) {
                    i = R.id.ll_permission;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(inflate, i);
                    if (linearLayout2 != null) {
                        i = R.id.rl_ads_lay;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(inflate, i);
                        if (relativeLayout != null) {
                            i = R.id.tv_caller_info;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(inflate, i);
                            if (linearLayout3 != null) {
                                i = R.id.tv_per_title;
                                TextView textView = (TextView) ViewFinder.findChildView(inflate, i);
                                if (textView != null) {
                                    i = R.id.tv_schedule_call;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(inflate, i);
                                    if (linearLayout4 != null) {
                                        i = R.id.tv_set_ringtone;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildView(inflate, i);
                                        if (linearLayout5 != null) {
                                            // The layout's root must be a RelativeLayout; any
                                            // other root type fails this cast.
                                            RelativeLayout root = (RelativeLayout) inflate;
                                            FakeCallSettingBinding binding2 = new FakeCallSettingBinding(root, imageView, binding, linearLayout, linearLayout2, relativeLayout, linearLayout3, textView, linearLayout4, linearLayout5);
                                            this.binding = binding2;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, a layout without ll_permission
        // is reported by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both storage permissions granted (sum 0) and overlay allowed: show the settings, else the permission prompt
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            if (Settings.canDrawOverlays(getContext())) {
                // The three visibilities always change together: llLay and rlAdsLay shown with
                // llPermission hidden, or the reverse.
                this.binding.llLay.setVisibility(View.VISIBLE);
                this.binding.llPermission.setVisibility(View.GONE);
                this.binding.rlAdsLay.setVisibility(View.VISIBLE);
                return;
            }
            // Storage granted but overlay denied still leaves only the permission prompt visible.
            this.binding.llLay.setVisibility(View.GONE);
            this.binding.llPermission.setVisibility(View.VISIBLE);
            this.binding.rlAdsLay.setVisibility(View.GONE);
            return;
        }
        this.binding.llLay.setVisibility(View.GONE);
        this.binding.llPermission.setVisibility(View.VISIBLE);
        this.binding.rlAdsLay.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Code 101 shows the settings without looking at the grant results. It then reaches the
        // 100 check below and returns there.
        if (i == 101) {
            this.binding.llLay.setVisibility(View.VISIBLE);
            this.binding.llPermission.setVisibility(View.GONE);
            this.binding.rlAdsLay.setVisibility(View.VISIBLE);
        }
        if (i != 100) {
            return;
        }
        // Both storage keys are seeded as denied first, so one the result arrays leave out (an
        // interrupted request gives empty ones) counts as denied and the lookups never see null.
        HashMap map = new HashMap();
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_DENIED);
        map.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_DENIED);
        // iArr is read at the same index as strArr, so it must be at least as long.
        for (int i2 = 0; i2 < strArr.length; i2++) {
            map.put(strArr[i2], iArr[i2]);
        }
        if (((Integer) map.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED && ((Integer) map.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED) {
            this.binding.llLay.setVisibility(View.VISIBLE);
            this.binding.llPermission.setVisibility(View.GONE);
            this.binding.rlAdsLay.setVisibility(View.VISIBLE);
            return;
        }
        // A denial of either storage permission leads to this dialog instead of the settings.
        UtilsIos.showGoToSettingsDialog(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        this.binding.tvCallerInfo.setOnClickListener(new SettingsItemClickListener(this, 2));
        this.binding.tvSetRingtone.setOnClickListener(new ActionClickListener(this, 1));
        this.binding.tvScheduleCall.setOnClickListener(new ActionClickListener4(this, 3));
        this.binding.btnGrantPermission.setOnClickListener(new PermissionClickListener(this, 3));
        // Mode 0 and mode 1 pick different title strings. Any other stored value keeps the
        // layout's own text.
        if (new SharedPref(getContext()).getInt2("dark_light_mode") == 0) {
            this.binding.tvPerTitle.setText(R.string.permission_title);
        } else if (new SharedPref(getContext()).getInt2("dark_light_mode") == 1) {
            this.binding.tvPerTitle.setText(R.string.permission_title1);
        }
    }
}
