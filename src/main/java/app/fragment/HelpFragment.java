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

/**
 * Help screen with four question rows. Each row has an icon, an answer layout and its own click
 * listener.
 */
public class HelpFragment extends Fragment {
    public HelpBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set from i2 in both branches below, so the exception always names the last ID tried.
        int i;
        View inflate = layoutInflater.inflate(R.layout.fragment_help, viewGroup, false);
        // i2 is updated before each lookup. On the first null result it therefore holds that
        // view's ID.
        int i2 = R.id.container_native_item;
        View findChildView = ViewFinder.findChildView(inflate, i2);
        if (findChildView != null) {
            FrameLayout frameLayout2 = (FrameLayout) findChildView;
            TaskCallbackWrapper binding2 = new TaskCallbackWrapper(frameLayout2, frameLayout2);
            i2 = R.id.iv_qu_1;
            ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate, i2);
            if (imageView2 != null) {
                i2 = R.id.iv_qu_2;
                ImageView imageView3 = (ImageView) ViewFinder.findChildView(inflate, i2);
                if (imageView3 != null) {
                    i2 = R.id.iv_qu_3;
                    ImageView imageView4 = (ImageView) ViewFinder.findChildView(inflate, i2);
                    if (imageView4 != null) {
                        i2 = R.id.iv_qu_4;
                        ImageView imageView5 = (ImageView) ViewFinder.findChildView(inflate, i2);
                        if (imageView5 != null) {
                            i2 = R.id.ll_ans_1;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, i2);
                            if (linearLayout != null) {
                                i2 = R.id.ll_ans_2;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(inflate, i2);
                                if (linearLayout2 != null) {
                                    i2 = R.id.ll_ans_3;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(inflate, i2);
                                    if (linearLayout3 != null) {
                                        i2 = R.id.ll_ans_4;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(inflate, i2);
                                        if (linearLayout4 != null) {
                                            i2 = R.id.ll_qu_1;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(inflate, i2);
                                            if (relativeLayout != null) {
                                                i2 = R.id.ll_qu_2;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(inflate, i2);
                                                if (relativeLayout2 != null) {
                                                    i2 = R.id.ll_qu_3;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildView(inflate, i2);
                                                    if (relativeLayout3 != null) {
                                                        i2 = R.id.ll_qu_4;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildView(inflate, i2);
                                                        if (relativeLayout4 != null) {
                                                            i2 = R.id.rl_ads_lay;
                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildView(inflate, i2);
                                                            if (relativeLayout5 != null) {
                                                                i2 = R.id.view_lay_1;
                                                                View findChildView2 = ViewFinder.findChildView(inflate, i2);
                                                                if (findChildView2 != null) {
                                                                    // The inflated root must be a RelativeLayout for
                                                                    // this cast to succeed.
                                                                    RelativeLayout root = (RelativeLayout) inflate;
                                                                    HelpBinding binding3 = new HelpBinding(root, binding2, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, findChildView2);
                                                                    this.binding = binding3;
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
            // Reached when a lookup after container_native_item fails; i2 holds that later view's
            // ID.
            i = i2;
        } else {
            // Reached when container_native_item itself is missing.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Each row gets a listener class together with an integer code. When rewiring a row, keep
        // the pair together.
        this.binding.llQu1.setOnClickListener(new MultiActionClickListener(this, 2));
        this.binding.llQu2.setOnClickListener(new ShareOrToggleClickListener(this, 1));
        this.binding.llQu3.setOnClickListener(new ContactsClickListener(this, 3));
        this.binding.llQu4.setOnClickListener(new ArrowToggleClickListener(this, 1));
    }
}
