/*
 * Holds one target object and serves three callback interfaces with it, casting target to the type
 * each callback needs. When an ad finishes, it replaces the fake-caller screen with the success
 * screen. As a task body, it schedules every active contact record. On a task error, it passes
 * target, cast as an exception, to the error callback it is given.
 */
package app.dialer.listeners;

import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import callbacks.ResultNotifier;
import errors.ErrorCallback;
import records.ContactRecord;
import runner.TaskRunner;
import sync.ContactSyncTask;

public final class ActionCallbacks implements AdsManager.InternalAdListener, TaskRunner.TaskCallback, ResultNotifier.AdCallback {
    public final Object target;

    public ActionCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        // target must be a FakeCallerInfoActivity on this path, or the cast throws
        // ClassCastException.
        FakeCallerInfoActivity activity =(FakeCallerInfoActivity)target;
        Intent intent = new Intent(activity, SuccessFunctionActivity.class);
        intent.putExtra("fromSuccess", "FakeCallerInfo");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public Object runTask() {
        ContactSyncTask task =(ContactSyncTask)target;
        for (ContactRecord record : task.recordStore.loadActiveRecords()) {
            // Each active record is scheduled with the argument 1. The loop runs once per record
            // returned by loadActiveRecords.
            task.scheduler.schedule(record, 1);
        }
        return null;
    }

    @Override
    public void onTaskError(Object e) {
        // Here target holds the exception, and the argument e is the ErrorCallback that receives
        // it.
        Exception exception =(Exception) target;
        ((ErrorCallback) e).onError(exception);
    }
}
