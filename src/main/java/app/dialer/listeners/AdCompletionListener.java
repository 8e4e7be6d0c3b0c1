/*
 * Runs the step that follows a finished interstitial ad, and also reads caller info rows from a
 * cursor. In onAdFinished, kind 0 sends a back press on the contact list, kind 1 opens
 * MainActivity from StartActivity, and any other kind opens setting details 6 on the settings
 * fragment. The caller must pair each kind with the matching target type.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.database.Cursor;

import androidx.activity.ComponentActivity;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import app.event.DroppedEvent;
import repository.CallerInfoRepository;

/**
 * One object serves two roles: onAdFinished uses kind to pick the target type, while apply always
 * treats target as a CallerInfoRepository.
 */
public final class AdCompletionListener implements AdsManager.InternalAdListener, CallerInfoRepository.CallerInfoCallback {
    public final int kind;
    public final Object target;

    public AdCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        switch (kind) {
            case 0:
                ComponentActivity activity = (ContactList1Activity) target;
                // The back press goes through the dispatcher, so any registered back callbacks run
                // before the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                StartActivity activity1 = (StartActivity) target;
                // StartActivity starts MainActivity here but is not finished by this code.
                activity1.startActivity(new Intent(activity1, MainActivity.class));
                break;
            default:
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                fragment.openSettingDetails(6);
                break;
        }
    }

    @Override
    public Object apply(Object result) {
        CallerInfoRepository store = (CallerInfoRepository) target;
        Cursor cursor = (Cursor) result;
        // Each row holds a count and a name, reported with the retry-limit reason
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedEvent.MessageType.MAX_RETRIES_REACHED, name);
        }
        // The callback produces no value, so it returns null.
        return null;
    }
}
