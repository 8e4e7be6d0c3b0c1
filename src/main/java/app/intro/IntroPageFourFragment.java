/*
 * Last intro page, built on the intro layout shared by all four pages, which shows the alternate
 * title, skip text and allow-access button and hides the description. Skip clicks go to
 * IntroClickListener and allow-access clicks go to MainClickListener, each built with this
 * fragment and the value 3. Each time it resumes it checks whether the app is the default dialer
 * and, if so, leaves the intro.
 */
package app.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import app.databinding.IntroScreenBinding;

import app.dialer.listeners.IntroClickListener;
import app.dialer.listeners.MainClickListener;

public class IntroPageFourFragment extends Fragment {

    public static final int pageIndex = 0;

    public IntroScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = IntroScreenBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // SetDefaultDialerListener starts its default-dialer request from this fragment, so coming
        // back from that system screen resumes this fragment and runs the check below again.
        super.onResume();
        // Whenever this runs while the app is the default dialer, the intro is recorded as done.
        // StartActivity is then started and the activity from getActivity() is finished.
        if (UtilsIos.isDefaultDialer(getContext())) {
            new SharedPref(getContext()).putBoolean("is_intro_done", true);
            startActivity(new Intent(getContext(), StartActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        this.binding.tvTitleInto.setText(getContext().getResources().getString(com.icall.callscreen.icalldialer.R.string.intro_title_4));
        this.binding.imgCenter.setImageResource(com.icall.callscreen.icalldialer.R.drawable.img_intro_4);
        // Visibilities are set explicitly because the layout is shared. This page inverts the
        // pattern of pages one to three: the main title and description are hidden, and the
        // alternate title, skip text and allow-access button are shown.
        this.binding.tvTitleInto.setVisibility(View.GONE);
        this.binding.tvTitleInto1.setVisibility(View.VISIBLE);
        this.binding.tvSkip.setVisibility(View.VISIBLE);
        this.binding.tvDesInto.setVisibility(View.GONE);
        this.binding.ivAllowAllAccess.setVisibility(View.VISIBLE);
        this.binding.tvSkip.setOnClickListener(new IntroClickListener(this, 3));
        this.binding.ivAllowAllAccess.setOnClickListener(new MainClickListener(this, 3));
    }
}
