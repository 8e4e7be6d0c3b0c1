/*
 * First intro page: inflates the shared intro layout in onCreateView and, once the view exists,
 * fills it with the first title, description and image. Only the main title and description text
 * are shown. The alternate title, skip text and allow-access button are hidden because they belong
 * to the last page.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.IntroScreenBinding;

public class IntroPageOneFragment extends Fragment {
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
        this.binding.tvTitleInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_title_1));
        this.binding.tvDesInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_des_1));
        this.binding.imgCenter.setImageResource(com.icall.callscreen.icalldialer.R.drawable.img_intro_1);
        // The shared layout has no fixed visibilities per page, so every element is set here
        // rather than relying on defaults.
        this.binding.tvTitleInto.setVisibility(View.VISIBLE);
        this.binding.tvTitleInto1.setVisibility(View.GONE);
        this.binding.tvSkip.setVisibility(View.GONE);
        this.binding.tvDesInto.setVisibility(View.VISIBLE);
        this.binding.ivAllowAllAccess.setVisibility(View.GONE);
    }
}
