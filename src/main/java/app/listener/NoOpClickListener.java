package app.listener;

import android.view.View;

import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;

/**
 * Shared stateless listener whose click does nothing; reuse INSTANCE.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
        int firstIndex2 = KeypadMainFragment.FIRST_INDEX;
    }
}
