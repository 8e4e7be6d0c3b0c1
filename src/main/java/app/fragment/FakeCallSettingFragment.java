/*
 * Shows a fake-call settings screen that only becomes usable once both storage permissions and the
 * draw-over-other-apps permission are granted. onCreateView inflates the layout, looks up nine
 * required child views in a fixed order and wraps them in a FakeCallSettingBinding, or throws if
 * any is missing. onViewCreated then loads a native ad, attaches the row and grant-button click
 * listeners and picks the permission title text by theme mode. onResume and
 * onRequestPermissionsResult both switch between the settings layout (llLay with the ad area
 * rlAdsLay) and the permission prompt (llPermission). Both rely on the binding that onCreateView
 * built.
 */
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

public class FakeCallSettingFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public FakeCallSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_fake_call_setting, container, false);
        // id always holds the ID being looked up, so the first failed lookup is the one named in
        // the exception.
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildView(view, id);
        if (btnGrantPermission != null) {
            id = R.id.container_native_item;
            View containerNativeItem = ViewFinder.findChildView(view, id);
            if (containerNativeItem != null) {
                FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
                // The native-ad FrameLayout is passed as both constructor arguments of its
                // wrapper.
                TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);
                id = R.id.ll_lay;
                LinearLayout llLay = (LinearLayout) ViewFinder.findChildView(view, id);
                if (llLay != null) {
                    id = R.id.ll_permission;
                    LinearLayout llPermission = (LinearLayout) ViewFinder.findChildView(view, id);
                    if (llPermission != null) {
                        id = R.id.rl_ads_lay;
                        RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, id);
                        if (rlAdsLay != null) {
                            id = R.id.tv_caller_info;
                            LinearLayout tvCallerInfo = (LinearLayout) ViewFinder.findChildView(view, id);
                            if (tvCallerInfo != null) {
                                id = R.id.tv_per_title;
                                TextView tvPerTitle = (TextView) ViewFinder.findChildView(view, id);
                                if (tvPerTitle != null) {
                                    id = R.id.tv_schedule_call;
                                    LinearLayout tvScheduleCall = (LinearLayout) ViewFinder.findChildView(view, id);
                                    if (tvScheduleCall != null) {
                                        id = R.id.tv_set_ringtone;
                                        LinearLayout tvSetRingtone = (LinearLayout) ViewFinder.findChildView(view, id);
                                        if (tvSetRingtone != null) {
                                            // The layout's root must be a RelativeLayout,
                                            // otherwise this cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            // The binding is assigned only after all nine lookups
                                            // succeed. Every later method here dereferences it.
                                            this.binding = new FakeCallSettingBinding(root, btnGrantPermission, containerNativeItemBinding, llLay, llPermission, rlAdsLay, tvCallerInfo, tvPerTitle, tvScheduleCall, tvSetRingtone);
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
        // getResourceName yields a name such as package:id/ll_lay, so the message names the
        // missing view rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both storage permissions granted (sum 0) and overlay allowed: show the settings, else the permission prompt
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // Storage alone is not enough: the settings layout also needs the overlay permission.
            if (Settings.canDrawOverlays(getContext())) {
                this.binding.llLay.setVisibility(View.VISIBLE);
                this.binding.llPermission.setVisibility(View.GONE);
                this.binding.rlAdsLay.setVisibility(View.VISIBLE);
                return;
            }
            // Storage granted but overlay not allowed: the permission prompt is shown and the ad
            // area hidden.
            this.binding.llLay.setVisibility(View.GONE);
            this.binding.llPermission.setVisibility(View.VISIBLE);
            this.binding.rlAdsLay.setVisibility(View.GONE);
            return;
        }
        // At least one storage permission is not granted. The sum is then non-zero because
        // PERMISSION_DENIED is -1.
        this.binding.llLay.setVisibility(View.GONE);
        this.binding.llPermission.setVisibility(View.VISIBLE);
        this.binding.rlAdsLay.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 101 shows the settings layout without reading any result. Because 101 is
        // not 100, the check below then returns.
        if (requestCode == 101) {
            this.binding.llLay.setVisibility(View.VISIBLE);
            this.binding.llPermission.setVisibility(View.GONE);
            this.binding.rlAdsLay.setVisibility(View.VISIBLE);
        }
        // Only request code 100 goes on to the storage-permission check. Any other code ends here.
        if (requestCode != 100) {
            return;
        }
        // Both storage keys are seeded as denied first, so one the result arrays leave out (an
        // interrupted request gives empty ones) counts as denied and the lookups never see null.
        HashMap map = new HashMap();
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_DENIED);
        map.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_DENIED);
        // grantResults is read at the same index as permissions, so it must be at least as long.
        for (int index = 0; index < permissions.length; index++) {
            // A later duplicate of the same permission overwrites an earlier one. Example:
            // permissions holding only READ_EXTERNAL_STORAGE with grantResults [0] leaves READ at
            // 0 and WRITE at -1, so the settings dialog below is shown.
            map.put(permissions[index], grantResults[index]);
        }
        // The casts work because the map holds only autoboxed Integer values put in above.
        if (((Integer) map.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED && ((Integer) map.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED) {
            this.binding.llLay.setVisibility(View.VISIBLE);
            this.binding.llPermission.setVisibility(View.GONE);
            this.binding.rlAdsLay.setVisibility(View.VISIBLE);
            return;
        }
        // When either storage permission is missing, the layouts are left unchanged and the user
        // gets the go-to-settings dialog instead.
        UtilsIos.showGoToSettingsDialog(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ad is loaded into the same container_native_item view that onCreateView already
        // required, so the lookup here cannot return null.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Each listener receives this fragment and a mode number. The numbers select the
        // listener's action and are passed through unchanged.
        this.binding.tvCallerInfo.setOnClickListener(new SettingsItemClickListener(this, 2));
        this.binding.tvSetRingtone.setOnClickListener(new ActionClickListener(this, 1));
        this.binding.tvScheduleCall.setOnClickListener(new ActionClickListener4(this, 3));
        this.binding.btnGrantPermission.setOnClickListener(new PermissionClickListener(this, 3));
        // Theme mode 0 and 1 each pick their own title string. Any other stored value leaves the
        // title as inflated from the layout.
        if (new SharedPref(getContext()).getInt("dark_light_mode") == 0) {
            this.binding.tvPerTitle.setText(R.string.permission_title);
        } else if (new SharedPref(getContext()).getInt("dark_light_mode") == 1) {
            this.binding.tvPerTitle.setText(R.string.permission_title1);
        }
    }
}
