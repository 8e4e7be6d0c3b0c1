/*
 * Casts the single untyped target to whichever type the called method needs. An instance must
 * therefore receive only the callback that matches what was passed to the constructor, since a
 * mismatch throws ClassCastException.
 */
package app.fragment;

import android.content.Intent;
import android.database.Cursor;

import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import java.util.Objects;

import app.event.DroppedEvent;
import logging.LogTag;
import repository.CallerInfoRepository;

// Serves two roles depending on the target: opens the caller info screen after an ad,
// or records the rows of a cursor on a repository.
public final class CallerInfoAdListener implements AdsManager.InternalAdListener, CallerInfoRepository.CallerInfoCallback {
    public final Object target;

    public CallerInfoAdListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        FakeCallSettingFragment fakeCallSettingFragment = (FakeCallSettingFragment) this.target;
        // Casting a null target succeeds, so requireNonNull is what makes it fail, before
        // startActivity.
        Objects.requireNonNull(fakeCallSettingFragment);
        fakeCallSettingFragment.startActivity(new Intent(fakeCallSettingFragment.getContext(), FakeCallerInfoActivity.class));
    }

    @Override
    public final Object apply(Object input) {
        CallerInfoRepository callerInfoRepository = (CallerInfoRepository) this.target;
        Cursor cursor = (Cursor) input;
        LogTag logTag = CallerInfoRepository.LOG_TAG;
        Objects.requireNonNull(callerInfoRepository);
        // Each remaining row gives column 0 as an int and column 1 as a string and is recorded as
        // a MESSAGE_TOO_OLD dropped event. The method always returns null.
        while (cursor.moveToNext()) {
            callerInfoRepository.recordDroppedEvents(cursor.getInt(0), DroppedEvent.MessageType.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
