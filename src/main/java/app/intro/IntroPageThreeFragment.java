/*
 * Third intro page: inflates the shared intro layout in onCreateView, then in onViewCreated sets
 * the third title, description and image. It shows the main title and description and hides the
 * alternate title, skip text and allow-access button. The binding must come from onCreateView
 * before onViewCreated uses it.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.IntroScreenBinding;

public class IntroPageThreeFragment extends Fragment {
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
        this.binding.tvTitleInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_title_3));
        this.binding.tvDesInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_des_3));
        this.binding.imgCenter.setImageResource(com.icall.callscreen.icalldialer.R.drawable.img_intro_3);
        // Same visibility pattern as pages one and two; only the last page shows the skip and
        // allow-access controls.
        this.binding.tvTitleInto.setVisibility(View.VISIBLE);
        this.binding.tvTitleInto1.setVisibility(View.GONE);
        this.binding.tvSkip.setVisibility(View.GONE);
        this.binding.tvDesInto.setVisibility(View.VISIBLE);
        this.binding.ivAllowAllAccess.setVisibility(View.GONE);
    }
}
