/*
 * Hosts a pager with two wallpaper tabs, Photo and Video, behind a storage-permission panel.
 * onCreateView binds the layout's views into a PagerScreenHolder. onViewCreated then loads a
 * native ad, fills the TabPagerAdapter, wires the grant button and picks the permission title text
 * from the saved theme mode. onResume shows either the pager with ads or the permission panel,
 * checking the storage grants again on every return to the foreground.
 */
package app.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.PagerScreenHolder;
import app.databinding.TaskCallbackWrapper;
import app.dialer.listeners.PermissionClickListener2;
import app.listener.VideoWallpaperFragment;
import app.listener.WallpaperPickerFragment;
import views.ViewFinder;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

public class WallpaperPermissionFragment extends Fragment {


    /**
     * Static handle to the most recently set-up fragment, assigned in onViewCreated.
     */
    public static WallpaperPermissionFragment instance;
    /**
     * Set in onCreateView; the lifecycle methods below read its views through casts, so each cast
     * must match the type stored in that field.
     */
    public PagerScreenHolder binding;
    public TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_wall_paper, container, false);
        // id always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_grant_permission);
        if (btnGrantPermission != null) {
            id = R.id.container_native_item;
            View containerNativeItem = ViewFinder.findChildViewById(view, R.id.container_native_item);
            if (containerNativeItem != null) {
                FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
                TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);
                id = R.id.ll_permission;
                LinearLayout llPermission = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_permission);
                if (llPermission != null) {
                    id = R.id.rl_ads_lay;
                    RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rl_ads_lay);
                    if (rlAdsLay != null) {
                        id = R.id.tv_per_title;
                        TextView tvPerTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_per_title);
                        if (tvPerTitle != null) {
                            id = R.id.viewpager;
                            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewpager);
                            if (pager != null) {
                                // The inflated layout's root must be a RelativeLayout, or this
                                // cast throws ClassCastException.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new PagerScreenHolder(root, btnGrantPermission, containerNativeItemBinding, llPermission, rlAdsLay, tvPerTitle, pager);
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // grants are held. For example, read granted and write denied gives 0 + -1 = -1, which
        // shows the permission panel and hides the pager and ad area.
        if ((ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) != 0) {
            ((ViewPager) binding.pager).setVisibility(View.GONE);
            ((LinearLayout) binding.label).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.webView).setVisibility(View.GONE);

        } else {
            ((ViewPager) binding.pager).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.label).setVisibility(View.GONE);
            ((RelativeLayout) binding.webView).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ad is placed into container_native_item, and requireActivity() must be an AppCompatActivity for this cast to
        // succeed.
        AdsManager.loadNativeAdIn((androidx.appcompat.app.AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        WallpaperPermissionFragment.instance = this;
        // Built with the child fragment manager, so the tab fragments belong to this fragment.
        // Fragments and titles are added in matching order: index 0 pairs WallpaperPickerFragment
        // with "Photo", and index 1 pairs VideoWallpaperFragment with "Video".
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.fragments.add(new WallpaperPickerFragment());
        pagerAdapter.titles.add("Photo");
        pagerAdapter.fragments.add(new VideoWallpaperFragment());
        pagerAdapter.titles.add("Video");
        ((ViewPager) binding.pager).setAdapter(this.pagerAdapter);
        ((ImageView) this.binding.items).setOnClickListener(new PermissionClickListener2(this, 2));
        // A saved mode of 0 selects permission_title and 1 selects permission_title1; any other
        // value leaves the layout's text unchanged.
        if (new SharedPref(getContext()).getInt("dark_light_mode") == 0) {
            ((TextView) binding.titleText).setText(R.string.permission_title);
        } else if (new SharedPref(getContext()).getInt("dark_light_mode") == 1) {
            ((TextView) binding.titleText).setText(R.string.permission_title1);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


}
