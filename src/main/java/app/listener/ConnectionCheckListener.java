/*
 * Serves two callbacks and reads target differently in each. As an ad listener it treats target as
 * a SettingsMainFragment: it opens detail 3 only when there is a network connection and otherwise
 * shows a toast. As a caller-info callback it treats target as a Map to fill from a Cursor.
 */
package app.listener;

import android.database.Cursor;
import android.widget.Toast;

import repository.CallerInfoRepository;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import logging.LogTag;

public final class ConnectionCheckListener implements AdsManager.InternalAdListener, CallerInfoRepository.CallerInfoCallback {
    public final Object target;

    public ConnectionCheckListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        SettingsMainFragment fragment = (SettingsMainFragment) this.target;
        if (UtilsIos.isNetworkConnected(fragment.requireActivity())) {
            fragment.openSettingDetails(3);
            return;
        }
        Toast.makeText(fragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object apply(Object block) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) block;
        LogTag logTag = CallerInfoRepository.LOG_TAG;
        // Groups rows by the id in column 0 and adds an entry built from columns 1 and 2 to that
        // id's set. For example, rows (5,a,b), (5,c,d) and (7,e,f) give key 5 two entries and key
        // 7 one.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set entries;
            entries = (Set) map.get(id);
            if (entries == null) {
                entries = new HashSet();
                map.put(id, entries);
            }
            entries.add(new CallerInfoRepository.Entry(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }
}
