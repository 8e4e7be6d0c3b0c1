/*
 * After an ad closes, either presses back on the incoming-call screen (kind 0) or switches the
 * main screen to the favourites tab (any other kind). The tab switch swaps in a new
 * FavouriteMainFragment, resets and re-highlights the tab bar, sets the header and the add and
 * edit buttons, and colours the status bar from a theme attribute.
 */
package app.dialer.listeners;

import android.util.TypedValue;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;
import androidx.core.content.ContextCompat;

public final class FavouriteTabAdListener implements AdsManager.InternalAdListener {
    private final int kind;
    private final Object target;

    /**
     * Declared as AppCompatActivity, yet onAdClosed still casts the target to
     * FakeInComingCallActivity or MainActivity according to kind; MainClickHandler builds it with
     * kind 1.
     */
    public FavouriteTabAdListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = (FakeInComingCallActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.findViewById(R.id.container_banner).setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment is in main_lay_container, so each switch
                // builds a fresh favourites fragment. commit is asynchronous, so the view changes
                // below happen before that fragment attaches.
                transaction.replace(R.id.main_lay_container, new FavouriteMainFragment());
                transaction.commit();
                // Icons and labels are reset first, so that afterwards only the favourites tab is
                // highlighted with its selected icon.
                activity.resetTabIcons();
                activity.resetTabLabels();
                activity.highlightTab(activity.binding.tvFavourites);
                activity.binding.ivFavourites.setImageResource(R.drawable.ic_main_favourites_s);
                // This VISIBLE setting is provisional; the permission check below decides the
                // final state.
                activity.binding.ivAddFavourite.setVisibility(View.VISIBLE);
                activity.binding.btnEdit.setVisibility(View.GONE);
                // the add button stays only when both contact permissions are granted
                int readContacts = ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS");
                // checkSelfPermission returns 0 when a permission is granted and -1 when denied,
                // so the sum is 0 only if both are granted. For example, read granted and write
                // denied gives 0 + -1 = -1, which hides the button.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS") + readContacts != 0) {
                    activity.binding.ivAddFavourite.setVisibility(View.GONE);
                } else {
                    activity.binding.ivAddFavourite.setVisibility(View.VISIBLE);
                }
                TypedValue value = new TypedValue();
                // With resolveRefs true, value.resourceId holds the colour resource id, and
                // getColor turns it into a colour int for the current theme.
                activity.getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, value, true);
                int statusBarColor = ContextCompat.getColor(activity, value.resourceId);
                activity.getWindow().setStatusBarColor(statusBarColor);
                activity.binding.favouriteHeader.setVisibility(View.VISIBLE);
                activity.binding.searchHeader.setVisibility(View.GONE);
                TypedValue textValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.app_txt_color, textValue, true);
                ContextCompat.getColor(activity, textValue.resourceId);
                return;
            }
        }
    }
}
