/*
 * Serves three callbacks and reads target as a different type in each. After an ad it is a
 * SettingsMainFragment whose detail 11 opens. Against a SQLiteDatabase it is a
 * CallerInfoRepository whose dropped-event rows are reset. As a state event it is a
 * StateController.Update whose details are forwarded to a listener.
 */
package app.listener;

import android.database.sqlite.SQLiteDatabase;

import repository.CallerInfoRepository;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import state.EventDispatcher;
import state.StateController;
import state.StateInfo;
import state.StateSource;

import java.util.Objects;

import logging.LogTag;

public final class MetricsResetListener implements AdsManager.InternalAdListener, CallerInfoRepository.CallerInfoCallback, EventDispatcher.Event {
    public final Object target;

    public MetricsResetListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        ((SettingsMainFragment) this.target).openSettingDetails(11);
    }

    @Override
    public Object apply(Object block) {
        CallerInfoRepository callerInfoRepository = (CallerInfoRepository) this.target;
        SQLiteDatabase database = (SQLiteDatabase) block;
        LogTag logTag = CallerInfoRepository.LOG_TAG;
        // Throws NullPointerException before any statement runs, so a null repository leaves both
        // tables untouched.
        Objects.requireNonNull(callerInfoRepository);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock value is concatenated into the SQL as a plain number, so a time of 1234 gives
        // SET last_metrics_upload_ms=1234. With no WHERE clause, every row of the table is
        // updated.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + callerInfoRepository.clock.getTime()).execute();
        return null;
    }

    @Override
    public void invoke(StateSource.Listener listener) {
        StateInfo info = ((StateController.Update) this.target).info;
        listener.onDetailsChanged(info.details, info.result.values);
    }
}
