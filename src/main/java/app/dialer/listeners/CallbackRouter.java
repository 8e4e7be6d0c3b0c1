/*
 * Handles the end of an ad for two screens and turns a task result bundle into a registration
 * token. For kind 0, MainActivity is set up after the ad: the banner is shown, Recents is loaded
 * and selected, the status bar is coloured and the loading layout is hidden. Any other kind
 * restarts MainActivity from DarkModeFragment. readRegistrationToken returns the first token found
 * in the bundle or throws an IOException named after the error.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.fragment.DarkModeFragment;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import java.io.IOException;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.Task;

/**
 * One callback object serves several interfaces. kind picks the branch in onAdFinished, while
 * readRegistrationToken ignores kind.
 */
public final class CallbackRouter implements AdsManager.InternalAdListener {
    /**
     * Kind 0 selects the MainActivity branch and any other value selects the DarkModeFragment
     * branch. target must be an instance of the matching class, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.findViewById(R.id.container_banner).setVisibility(View.VISIBLE);
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace drops whatever fragment is in main_lay_container before adding a new
                // RecentsMainFragment. commit schedules the change rather than running it
                // immediately.
                fragmentTransaction.replace(R.id.main_lay_container, new RecentsMainFragment());
                fragmentTransaction.commit();
                activity.prepareTabs();
                activity.refreshTabs();
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, typedValue, true);
                int color = typedValue.resourceId;
                ContextCompat.getColor(activity, color);
                activity.selectTab(activity.binding.recentsTab);
                activity.binding.recentsIcon.setImageResource(R.drawable.ic_main_recents_s);
                // Each checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED
                // (-1), so the sum is 0 only when all four permissions are granted. For example,
                // one denied gives -1 and takes the first branch, which only resets typedValue.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") + ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS") + ContextCompat.checkSelfPermission(activity, "android.permission.READ_CALL_LOG") + ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CALL_LOG") != 0) {
                    typedValue = new TypedValue();
                } else {
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.permissionLayout.setVisibility(View.GONE);
                    typedValue = new TypedValue();
                    activity.getTheme().resolveAttribute(R.attr.app_txt_color, typedValue, true);
                    color = typedValue.resourceId;
                    ContextCompat.getColor(activity, color);
                    typedValue = new TypedValue();
                }
                // Whichever branch ran, typedValue is a fresh object here, so the status bar
                // colour is resolved from app_bottom_sheet_bg.
                activity.getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, typedValue, true);
                color = ContextCompat.getColor(activity, typedValue.resourceId);
                activity.getWindow().setStatusBarColor(color);
                activity.binding.loadingLayout.setVisibility(View.GONE);
                // When UtilsIos.hasPermissions reports true, the content layout is shown in place
                // of the permission layout.
                if (UtilsIos.hasPermissions(activity)) {
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.permissionLayout.setVisibility(View.GONE);
                }
                activity.binding.permissionLayout.setVisibility(View.GONE);
                typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.app_txt_color, typedValue, true);
                color = typedValue.resourceId;
                ContextCompat.getColor(activity, color);
                return;
            default:
                androidx.fragment.app.Fragment fragment = (DarkModeFragment) target;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and removes the
                // activities above it, instead of stacking a second copy. finish() then closes the
                // activity from requireActivity().
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
        }
    }

    public Object readRegistrationToken(Task task) {
        try {
            Objects.requireNonNull(target);
            // getResult with IOException.class rethrows an IOException that the task failed with
            // as that type. A null bundle is reported the same way as an unavailable service.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Lookup order is registration_id, then unregistered, and the first non-null value is
            // returned. An error of "RST" becomes INSTANCE_ID_RESET and any other error string
            // becomes the message. A bundle with none of the three keys is logged and reported as
            // SERVICE_NOT_AVAILABLE.
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable th) {
            // Every Throwable, checked IOException included, leaves readRegistrationToken without
            // wrapping, so callers see the original exception type.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) exception;
    }
}
