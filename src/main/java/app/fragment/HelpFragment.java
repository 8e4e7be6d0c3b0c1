/*
 * Shows a help screen of four question rows, each paired with an answer layout and an icon, plus a
 * native-ad area. onCreateView inflates the layout and looks up fifteen required child views in
 * order. It stores them in a HelpBinding, or throws naming the first view it could not find.
 * onViewCreated loads the native ad into the container and gives each question row its own
 * click-listener class, built with this fragment and a mode number. The answer layouts and icons
 * are reached through the binding, so the binding must exist before any row is clicked.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import views.ViewFinder;

import app.dialer.listeners.ContactsClickListener;
import app.dialer.listeners.ArrowToggleClickListener;
import app.dialer.listeners.ShareOrToggleClickListener;
import app.dialer.listeners.MultiActionClickListener;
import app.databinding.HelpBinding;
import app.databinding.TaskCallbackWrapper;

public class HelpFragment extends Fragment {
    public HelpBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set from id in both branches below, so the exception always names the last ID tried.
        int missingId;
        // Inflated without attaching to container, which the fragment manager handles.
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // id is updated before each lookup. On the first null result it therefore holds that
        // view's ID.
        int id = R.id.container_native_item;
        View containerNativeItem = ViewFinder.findChildView(view, id);
        if (containerNativeItem != null) {
            FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
            // The ad FrameLayout is passed as both constructor arguments of its wrapper.
            TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);
            id = R.id.iv_qu_1;
            ImageView ivQu1 = (ImageView) ViewFinder.findChildView(view, id);
            if (ivQu1 != null) {
                id = R.id.iv_qu_2;
                ImageView ivQu2 = (ImageView) ViewFinder.findChildView(view, id);
                if (ivQu2 != null) {
                    id = R.id.iv_qu_3;
                    ImageView ivQu3 = (ImageView) ViewFinder.findChildView(view, id);
                    if (ivQu3 != null) {
                        id = R.id.iv_qu_4;
                        ImageView ivQu4 = (ImageView) ViewFinder.findChildView(view, id);
                        if (ivQu4 != null) {
                            id = R.id.ll_ans_1;
                            LinearLayout llAns1 = (LinearLayout) ViewFinder.findChildView(view, id);
                            if (llAns1 != null) {
                                id = R.id.ll_ans_2;
                                LinearLayout llAns2 = (LinearLayout) ViewFinder.findChildView(view, id);
                                if (llAns2 != null) {
                                    id = R.id.ll_ans_3;
                                    LinearLayout llAns3 = (LinearLayout) ViewFinder.findChildView(view, id);
                                    if (llAns3 != null) {
                                        id = R.id.ll_ans_4;
                                        LinearLayout llAns4 = (LinearLayout) ViewFinder.findChildView(view, id);
                                        if (llAns4 != null) {
                                            id = R.id.ll_qu_1;
                                            RelativeLayout llQu1 = (RelativeLayout) ViewFinder.findChildView(view, id);
                                            if (llQu1 != null) {
                                                id = R.id.ll_qu_2;
                                                RelativeLayout llQu2 = (RelativeLayout) ViewFinder.findChildView(view, id);
                                                if (llQu2 != null) {
                                                    id = R.id.ll_qu_3;
                                                    RelativeLayout llQu3 = (RelativeLayout) ViewFinder.findChildView(view, id);
                                                    if (llQu3 != null) {
                                                        id = R.id.ll_qu_4;
                                                        RelativeLayout llQu4 = (RelativeLayout) ViewFinder.findChildView(view, id);
                                                        if (llQu4 != null) {
                                                            id = R.id.rl_ads_lay;
                                                            RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, id);
                                                            if (rlAdsLay != null) {
                                                                id = R.id.view_lay_1;
                                                                View viewLay1 = ViewFinder.findChildView(view, id);
                                                                if (viewLay1 != null) {
                                                                    // The cast requires the layout's root element to be
                                                                    // a RelativeLayout.
                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                    // Built only after all fifteen lookups return
                                                                    // non-null, so every field of the binding holds a
                                                                    // view.
                                                                    this.binding = new HelpBinding(root, containerNativeItemBinding, ivQu1, ivQu2, ivQu3, ivQu4, llAns1, llAns2, llAns3, llAns4, llQu1, llQu2, llQu3, llQu4, rlAdsLay, viewLay1);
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
                    }
                }
            }
            // Reached when a lookup after container_native_item fails; id holds that later view's
            // ID.
            missingId = id;
        } else {
            // The first lookup failed, so id still holds container_native_item.
            missingId = id;
        }
        // Both branches reach this throw, so onCreateView returns only through the successful
        // path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ad goes into the container_native_item view already required above, so findViewById
        // here finds it.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Each question row gets a different listener class with its own mode number. The listener
        // receives this fragment, which gives it access to the binding's answer layouts and icons.
        this.binding.llQu1.setOnClickListener(new MultiActionClickListener(this, 2));
        this.binding.llQu2.setOnClickListener(new ShareOrToggleClickListener(this, 1));
        this.binding.llQu3.setOnClickListener(new ContactsClickListener(this, 3));
        this.binding.llQu4.setOnClickListener(new ArrowToggleClickListener(this, 1));
    }
}
