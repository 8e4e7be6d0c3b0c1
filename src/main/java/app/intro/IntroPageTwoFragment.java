/*
 * Second intro page: inflates the shared intro layout and, once the view is created, loads the
 * second title, description and image into it. The main title and description are made visible,
 * while the alternate title, skip text and allow-access button are hidden. Only the resources
 * chosen differ from the first and third pages.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.IntroScreenBinding;

public class IntroPageTwoFragment extends Fragment {
    public IntroScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = IntroScreenBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.binding.tvTitleInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_title_2));
        this.binding.tvDesInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_des_2));
        this.binding.imgCenter.setImageResource(com.icall.callscreen.icalldialer.R.drawable.img_intro_2);
        // Each element's visibility is set every time, since the layout is reused by pages that
        // show different elements.
        this.binding.tvTitleInto.setVisibility(View.VISIBLE);
        this.binding.tvTitleInto1.setVisibility(View.GONE);
        this.binding.tvSkip.setVisibility(View.GONE);
        this.binding.tvDesInto.setVisibility(View.VISIBLE);
        this.binding.ivAllowAllAccess.setVisibility(View.GONE);
    }
}
