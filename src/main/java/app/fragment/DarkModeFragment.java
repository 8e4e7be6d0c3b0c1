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

/**
 * Screen for choosing light, dark or system mode. The pref "dark_light_mode" stores 0 for light
 * and 1 for dark; any other value means system default.
 */
public class DarkModeFragment extends Fragment{

    public static final int DEFAULT_MODE = 0;
    public FragmentDarkModeBinding binding;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dark_mode, viewGroup, false);
        int i = R.id.container_native_item;
        View e = ViewFinder.findChildView(inflate, R.id.container_native_item);
        if (e != null) {
            TaskCallbackWrapper taskCallbackWrapper = new TaskCallbackWrapper((FrameLayout) e, (FrameLayout) e);
            i = R.id.iv_dark;
            ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.iv_dark);
            if (imageView != null) {
                i = R.id.iv_light;
                ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate, R.id.iv_light);
                if (imageView2 != null) {
                    i = R.id.iv_system_default;
                    ImageView imageView3 = (ImageView) ViewFinder.findChildView(inflate, R.id.iv_system_default);
                    if (imageView3 != null) {
                        i = R.id.ll_dark;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, R.id.ll_dark);
                        if (linearLayout != null) {
                            i = R.id.ll_light;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.ll_light);
                            if (linearLayout2 != null) {
                                i = R.id.ll_system_default;
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.ll_system_default);
                                if (linearLayout3 != null) {
                                    i = R.id.rl_ads_lay;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(inflate, R.id.rl_ads_lay);
                                    if (relativeLayout != null) {
                                        i = R.id.tv_dark;
                                        TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.tv_dark);
                                        if (textView != null) {
                                            i = R.id.tv_light;
                                            TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_light);
                                            if (textView2 != null) {
                                                i = R.id.tv_system_default;
                                                TextView textView3 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_system_default);
                                                if (textView3 != null) {
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                    binding = new FragmentDarkModeBinding(relativeLayout2, taskCallbackWrapper, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, relativeLayout, textView, textView2, textView3);
                                                    return relativeLayout2;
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
        // Reached only when a lookup returned null. i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Only one tick is made visible, the one for the stored mode. The others keep their layout
        // visibility. Values other than 0 and 1 fall through to system default.
        if(new SharedPref(getContext()).getInt2("dark_light_mode")==0){
            binding.ivLight.setVisibility(View.VISIBLE);
        }
        else if(new SharedPref(getContext()).getInt2("dark_light_mode")==1){
            binding.ivDark.setVisibility(View.VISIBLE);
        }
        else{
            binding.ivSystemDefault.setVisibility(View.VISIBLE);
        }
        binding.llLight.setOnClickListener(new ActionClickListener3(this,3));
        binding.llDark.setOnClickListener(new ActionClickListener5(this,3));
        binding.llSystemDefault.setOnClickListener(new DarkModeClickListener(this,2));
    }
}
