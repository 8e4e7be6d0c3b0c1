/*
 * Shows the general settings screen with two setting rows, a divider and a native-ad area.
 * onCreateView inflates the layout and binds seven required child views into a RowViews object,
 * throwing with the resource name of the first missing view. onViewCreated loads a native ad only
 * when the shared ads manager exists, then attaches a click listener to one row.
 */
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

public class GeneralSettingsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public RowViews binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager can attach the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_general_settign, container, false);
        // id tracks the ID currently being looked up, so the exception below names the first
        // missing view.
        int id = R.id.call_back_screen;
        RelativeLayout callBackScreen = (RelativeLayout) ViewFinder.findChildView(view, id);
        if (callBackScreen != null) {
            id = R.id.container_native_view;
            View containerNativeView = ViewFinder.findChildView(view, id);
            if (containerNativeView != null) {
                FrameLayout containerNativeViewLayout = (FrameLayout) containerNativeView;
                // The ad FrameLayout is passed as both arguments of its wrapper.
                TaskChainHandler containerNativeViewBinding = new TaskChainHandler(containerNativeViewLayout, containerNativeViewLayout);
                id = R.id.iv_view_1;
                ImageView ivView1 = (ImageView) ViewFinder.findChildView(view, id);
                if (ivView1 != null) {
                    id = R.id.iv_view_2;
                    ImageView ivView2 = (ImageView) ViewFinder.findChildView(view, id);
                    if (ivView2 != null) {
                        id = R.id.rl_ads_lay;
                        RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, id);
                        if (rlAdsLay != null) {
                            id = R.id.sim_preference;
                            RelativeLayout simPreference = (RelativeLayout) ViewFinder.findChildView(view, id);
                            if (simPreference != null) {
                                id = R.id.view_lay_1;
                                View viewLay1 = ViewFinder.findChildView(view, id);
                                if (viewLay1 != null) {
                                    // The cast requires the layout root to be a RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) view;
                                    this.binding = new RowViews(root, callBackScreen, containerNativeViewBinding, ivView1, ivView2, rlAdsLay, simPreference, viewLay1);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The view is never bound in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ViewGroup container = view.findViewById(R.id.container_native_view);
        // The static manager is read once into a local, so the null check and the call use the
        // same reference.
        AdsManager.MyAdsManager myAdsManager = AdsManager.myAdsManager;
        if (myAdsManager != null) {
            // When no ads manager exists, the ad container is left empty and no ad is requested.
            AdsManager.MyAdsManager.loadNativeAd(myAdsManager, activity, container);
        }
        // Only this row gets a listener here. The listener holds this fragment and mode 1, which
        // selects its action.
        this.binding.contentLayout.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
