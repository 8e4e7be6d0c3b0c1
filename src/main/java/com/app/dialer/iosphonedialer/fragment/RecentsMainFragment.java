/*
 * Hosts the recents screen: it inflates the layout, requires each child view and packs them into a
 * ListenerRegistry, then wires three image buttons to click listeners once the view exists. Each
 * time it resumes, it starts an asynchronous call-log load that reports to a RecentsLoadListener
 * and then re-evaluates permissions. Panel visibility follows a fixed order: contacts access, then
 * call log, then Bluetooth connect on newer releases, then default-dialer status, before the list
 * bars are shown. The static instance points at the fragment while its view is alive, and two
 * helpers fade views in and out.
 */
package com.app.dialer.iosphonedialer.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import app.adapter.RecentsAdapter;
import app.databinding.ListenerRegistry;
import app.listener.RecentsLoadListener;

import com.app.dialer.iosphonedialer.custom.AutofitRecyclerView;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserverRecent;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

import app.dialer.listeners.MainClickListener;
import app.dialer.listeners.MultiActionClickListener2;
import app.dialer.listeners.PickerDialogClickListener;

public class RecentsMainFragment extends Fragment {

    /**
     * Stays null until onCreateView succeeds, so updatePermissionViews and the click wiring must
     * run after it.
     */
    public ListenerRegistry viewBinding;
    public RecentsAdapter allAdapter;
    public RecentsAdapter missedAdapter;
    /**
     * Static handle to the fragment whose view currently exists; set in onViewCreated and cleared
     * in onDestroyView.
     */
    public static RecentsMainFragment instance;
    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    private static final int DEFAULT_DIALER_REQUEST_CODE = 100;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cast to RelativeLayout when building the registry, so the layout's top
        // element must be one.
        View rootView = inflater.inflate(R.layout.fragment_recents_main, container, false);
        // Every view below is required; a missing one aborts with its resource name.
        int id = R.id.btn_grant_permission;
        // Before each lookup, id is set to that view's resource, so when a break leaves this
        // block, id still names the view that failed.
        bind:
        {
            ImageView grantBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (grantBtn == null) break bind;
            id = R.id.btn_grant_permission_blutooth;
            ImageView grantBlutoothBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (grantBlutoothBtn == null) break bind;
            id = R.id.btn_make_default;
            ImageView defaultBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (defaultBtn == null) break bind;
            id = R.id.frame_all;
            FrameLayout frameAll = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameAll == null) break bind;
            id = R.id.frame_missed;
            FrameLayout frameMissed = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameMissed == null) break bind;
            id = R.id.layout_recent;
            RelativeLayout layoutRecent = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutRecent == null) break bind;
            id = R.id.ll_default_lay;
            LinearLayout defaultLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (defaultLay == null) break bind;
            id = R.id.ll_permission_lay;
            LinearLayout permissionLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (permissionLay == null) break bind;
            id = R.id.ll_permission_lay1;
            LinearLayout permissionLay1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (permissionLay1 == null) break bind;
            id = R.id.loutProgressBar;
            RelativeLayout progressBarLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (progressBarLayout == null) break bind;
            id = R.id.recent_all_emptyLayout;
            LinearLayout allEmptyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (allEmptyLayout == null) break bind;
            id = R.id.recent_all_recycler_view;
            AutofitRecyclerView allRecyclerView = (AutofitRecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (allRecyclerView == null) break bind;
            id = R.id.recent_missed_emptyLayout;
            LinearLayout missedEmptyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (missedEmptyLayout == null) break bind;
            id = R.id.recent_missed_recycler_view;
            AutofitRecyclerView missedRecyclerView = (AutofitRecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (missedRecyclerView == null) break bind;

            // Only reached when all fourteen child lookups succeeded; the registry receives the
            // root first, then the children in lookup order.
            viewBinding = new ListenerRegistry((RelativeLayout) rootView, grantBtn, grantBlutoothBtn, defaultBtn,
                    frameAll, frameMissed, layoutRecent, defaultLay, permissionLay, permissionLay1,
                    progressBarLayout, allEmptyLayout, allRecyclerView, missedEmptyLayout, missedRecyclerView);
            return rootView;
        }
        // Reached only through a break, which skips the return inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public RecentsMainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs asynchronously and hands its results to a RecentsLoadListener bound to
        // this fragment, while the panel update below runs right away.
        new CallLogAsyncObserverRecent(getContext(), true, false).load(new RecentsLoadListener(this));
        updatePermissionViews();
    }

    /**
     * Only asks the adapter to redraw from whatever data it currently holds, and does nothing
     * before allAdapter is assigned.
     */
    public void clearAllRecents() {
        if (allAdapter != null) {
            allAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set here, after onCreateView has filled viewBinding, so a holder of the static reference
        // finds a bound view.
        instance = this;
        ((ImageView) viewBinding.imgFirst).setOnClickListener(new MainClickListener(this,2));
        ((ImageView) viewBinding.imgSecond).setOnClickListener(new MultiActionClickListener2(this,3));
        ((ImageView) viewBinding.imgThird).setOnClickListener(new PickerDialogClickListener(this,1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer fragment's view may already have taken the static reference.
        if (instance == this) instance = null;
    }

    /**
     * Fades the view's alpha to 0 over 250 ms and only then sets it GONE, so it stops taking
     * layout space once the fade ends. Alpha is left at 0, so showing the view again needs alpha
     * restored, as fadeInView does.
     */
    public final void fadeOutAndHide(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Panels are refreshed only for the default-dialer request with RESULT_OK; a cancelled
        // request leaves them as they are until the next onResume.
        if (requestCode == DEFAULT_DIALER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    // A failure while refreshing is reported with a short toast and does not
                    // propagate.
                    updatePermissionViews();
                }catch (Exception exception){
                    Toast.makeText(getContext(),"Error: Blocked Users",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Picks one panel set from the first unmet requirement, checked in a fixed order, so a user
     * missing several permissions sees only the earliest prompt. Only the last branch shows the
     * bottom and top bars.
     */
    public void updatePermissionViews() {
        // Above API 30, BLUETOOTH_CONNECT is a runtime permission, so this branch adds a Bluetooth
        // check between call log and default dialer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when both
            // are granted; for example, read granted and write denied gives 0 + -1 = -1, and the
            // contacts panel is shown.
            if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS)) != 0) {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);

            } else if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALL_LOG) + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALL_LOG)) != 0) {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);

            }else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.VISIBLE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);

            } else if (!UtilsIos.isDefaultDialer(getContext())) {
                ((LinearLayout) viewBinding.leftPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);
            }else {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.leftPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.VISIBLE);
                ((RelativeLayout) viewBinding.topBar).setVisibility(View.VISIBLE);
            }
        }
        else {
            // Same sequence as above without the Bluetooth step, since that permission is not
            // requested at runtime below API 31.
            if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS)) != 0) {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);

            } else if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALL_LOG) + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALL_LOG)) != 0) {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);

            } else if (!UtilsIos.isDefaultDialer(getContext())) {
                ((LinearLayout) viewBinding.leftPanel).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.GONE);
            }else {
                ((LinearLayout) viewBinding.centerPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.rightPanel).setVisibility(View.GONE);
                ((LinearLayout) viewBinding.leftPanel).setVisibility(View.GONE);
                ((RelativeLayout) viewBinding.bottomBar).setVisibility(View.VISIBLE);
                ((RelativeLayout) viewBinding.topBar).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the view VISIBLE first so the alpha animation can be seen, then animates alpha to 1
     * over 200 ms.
     */
    public final void fadeInView(@NonNull View view) {
        view.setVisibility(View.VISIBLE);

        // The do-nothing listener replaces any listener fadeOutAndHide left on this view's
        // animator, so the end of this fade does not set the view GONE.
        view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

}
