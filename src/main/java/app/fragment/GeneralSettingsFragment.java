package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

import app.dialer.listeners.ActionClickListener;
import app.databinding.RowViews;
import app.databinding.TaskChainHandler;

/**
 * General settings screen, with one click handler on contentLayout and an ad loaded into
 * container_native_view.
 */
public class GeneralSettingsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public RowViews binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_general_settign, viewGroup, false);
        // i tracks the ID currently being looked up, so the exception below names the first
        // missing view.
        int i = R.id.call_back_screen;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(inflate, i);
        if (relativeLayout != null) {
            i = R.id.container_native_view;
            View findChildView = ViewFinder.findChildView(inflate, i);
            if (findChildView != null) {
                FrameLayout frameLayout = (FrameLayout) findChildView;
                // The same FrameLayout is passed as both arguments of the ad wrapper.
                TaskChainHandler binding = new TaskChainHandler(frameLayout, frameLayout);
                i = R.id.iv_view_1;
                ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, i);
                if (imageView != null) {
                    i = R.id.iv_view_2;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate, i);
                    if (imageView2 != null) {
                        i = R.id.rl_ads_lay;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(inflate, i);
                        if (relativeLayout2 != null) {
                            i = R.id.sim_preference;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildView(inflate, i);
                            if (relativeLayout3 != null) {
                                i = R.id.view_lay_1;
                                View findChildView2 = ViewFinder.findChildView(inflate, i);
                                if (findChildView2 != null) {
                                    // The inflated root must be a RelativeLayout, or this cast
                                    // fails.
                                    RelativeLayout root = (RelativeLayout) inflate;
                                    RowViews binding2 = new RowViews(root, relativeLayout, binding, imageView, imageView2, relativeLayout2, relativeLayout3, findChildView2);
                                    this.binding = binding2;
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ViewGroup container = view.findViewById(R.id.container_native_view);
        AdsManager.MyAdsManager myAdsManager = AdsManager.myAdsManager;
        // With no myAdsManager the ad step is skipped, but the click listener is still attached.
        if (myAdsManager != null) {
            AdsManager.MyAdsManager.startInterstitial(myAdsManager, activity, container);
        }
        this.binding.contentLayout.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
