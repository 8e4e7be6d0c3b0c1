package app.dialer.listeners;

import android.util.TypedValue;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

/**
 * After an ad closes: kind 0 expects FakeInComingCallActivity, and any other kind expects
 * MainActivity and switches it to the favourites tab. MainClickHandler creates it with kind 1.
 */
public final class FavouriteTabAdListener implements AdsManager.InternalAdListener {
    private final int kind;
    private final Object target;

    public FavouriteTabAdListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = (FakeInComingCallActivity) target;
                activity.B.b();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.findViewById(R.id.container_banner).setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = activity.G();
                // Swaps the main container to a new FavouriteMainFragment and commits, before the
                // tab icons and labels are redrawn.
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.f(R.id.main_lay_container, new FavouriteMainFragment());
                transaction.c();
                activity.resetTabIcons();
                activity.resetTabLabels();
                activity.highlightTab(activity.binding.tvFavourites);
                activity.binding.ivFavourites.setImageResource(R.drawable.ic_main_favourites_s);
                // Shown first, then possibly hidden again by the permission check below.
                activity.binding.ivAddFavourite.setVisibility(View.VISIBLE);
                activity.binding.btnEdit.setVisibility(View.GONE);
                // the add button stays only when both contact permissions are granted
                int readContacts = b0.a_2.a(activity, "android.permission.READ_CONTACTS");
                if (b0.a_2.a(activity, "android.permission.WRITE_CONTACTS") + readContacts != 0) {
                    activity.binding.ivAddFavourite.setVisibility(View.GONE);
                } else {
                    activity.binding.ivAddFavourite.setVisibility(View.VISIBLE);
                }
                TypedValue value = new TypedValue();
                // resolveRefs is true, so resourceId points at the final colour resource.
                activity.getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, value, true);
                int statusBarColor = b0.a_2.d_2.a(activity, value.resourceId);
                activity.getWindow().setStatusBarColor(statusBarColor);
                activity.binding.favouriteHeader.setVisibility(View.VISIBLE);
                activity.binding.searchHeader.setVisibility(View.GONE);
                TypedValue textValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.app_txt_color, textValue, true);
                b0.a_2.d_2.a(activity, textValue.resourceId);
                return;
            }
        }
    }
}
