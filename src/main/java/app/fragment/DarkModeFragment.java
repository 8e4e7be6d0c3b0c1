/*
 * Lets the user pick light, dark or system default appearance. onCreateView looks up each required
 * view in turn and gathers them into binding, throwing with the first missing view's resource
 * name. onViewCreated then loads a native ad into container_native_item and shows the check mark
 * for the mode stored under "dark_light_mode". It also gives each of the three rows its own click
 * listener.
 */
package app.fragment;

import android.os.Bundle;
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
import com.icall.callscreen.icalldialer.R;

import app.databinding.FragmentDarkModeBinding;
import app.databinding.TaskCallbackWrapper;
import app.dialer.listeners.ActionClickListener3;
import app.dialer.listeners.ActionClickListener5;
import app.dialer.listeners.DarkModeClickListener;
import views.ViewFinder;

public class DarkModeFragment extends Fragment{

    public static final int DEFAULT_MODE = 0;
    /**
     * Filled by onCreateView and read by onViewCreated, which the fragment lifecycle calls after
     * it.
     */
    public FragmentDarkModeBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dark_mode, container, false);
        // id follows the lookup chain and is set to each view's id just before that view is
        // sought.
        int id = R.id.container_native_item;
        View containerNativeItem = ViewFinder.findChildView(view, R.id.container_native_item);
        if (containerNativeItem != null) {
            // The same FrameLayout is passed as both the wrapper's root and its content.
            TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper((FrameLayout) containerNativeItem, (FrameLayout) containerNativeItem);
            id = R.id.iv_dark;
            ImageView ivDark = (ImageView) ViewFinder.findChildView(view, R.id.iv_dark);
            if (ivDark != null) {
                id = R.id.iv_light;
                ImageView ivLight = (ImageView) ViewFinder.findChildView(view, R.id.iv_light);
                if (ivLight != null) {
                    id = R.id.iv_system_default;
                    ImageView ivSystemDefault = (ImageView) ViewFinder.findChildView(view, R.id.iv_system_default);
                    if (ivSystemDefault != null) {
                        id = R.id.ll_dark;
                        LinearLayout llDark = (LinearLayout) ViewFinder.findChildView(view, R.id.ll_dark);
                        if (llDark != null) {
                            id = R.id.ll_light;
                            LinearLayout llLight = (LinearLayout) ViewFinder.findChildView(view, R.id.ll_light);
                            if (llLight != null) {
                                id = R.id.ll_system_default;
                                LinearLayout llSystemDefault = (LinearLayout) ViewFinder.findChildView(view, R.id.ll_system_default);
                                if (llSystemDefault != null) {
                                    id = R.id.rl_ads_lay;
                                    RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, R.id.rl_ads_lay);
                                    if (rlAdsLay != null) {
                                        id = R.id.tv_dark;
                                        TextView tvDark = (TextView) ViewFinder.findChildView(view, R.id.tv_dark);
                                        if (tvDark != null) {
                                            id = R.id.tv_light;
                                            TextView tvLight = (TextView) ViewFinder.findChildView(view, R.id.tv_light);
                                            if (tvLight != null) {
                                                id = R.id.tv_system_default;
                                                TextView tvSystemDefault = (TextView) ViewFinder.findChildView(view, R.id.tv_system_default);
                                                if (tvSystemDefault != null) {
                                                    // The inflated root must be a RelativeLayout, or
                                                    // this cast throws ClassCastException.
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    // Reached only after all eleven lookups succeed.
                                                    binding = new FragmentDarkModeBinding(root, containerNativeItemBinding, ivDark, ivLight, ivSystemDefault, llDark, llLight, llSystemDefault, rlAdsLay, tvDark, tvLight, tvSystemDefault);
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
            }
        }
        // Reached only when a lookup returned null. id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the host to be an AppCompatActivity.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Stored mode 0 shows the light check, 1 shows the dark check and any other value shows
        // the system default check; SharedPref is read again for the second test. Only one check
        // is made visible here, so the other two keep the visibility set in the layout.
        if(new SharedPref(getContext()).getInt("dark_light_mode")==0){
            binding.ivLight.setVisibility(View.VISIBLE);
        }
        else if(new SharedPref(getContext()).getInt("dark_light_mode")==1){
            binding.ivDark.setVisibility(View.VISIBLE);
        }
        else{
            binding.ivSystemDefault.setVisibility(View.VISIBLE);
        }
        // Taps go to the whole rows, not to the check icons, and each listener is built with this
        // fragment.
        binding.llLight.setOnClickListener(new ActionClickListener3(this,3));
        binding.llDark.setOnClickListener(new ActionClickListener5(this,3));
        binding.llSystemDefault.setOnClickListener(new DarkModeClickListener(this,2));
    }
}
