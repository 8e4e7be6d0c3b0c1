// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks): Tasks that have already succeeded.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new SucceededTask<>(result);
    }

    /** A Task that succeeded: complete and success listeners run at the main thread's next turn, the others never. */
    private static final class SucceededTask<TResult> extends Task<TResult> {
        private final TResult result;

        SucceededTask(TResult result) {
            this.result = result;
        }

        private static void onMain(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public <X extends Throwable> TResult getResult(Class<X> exceptionType) {
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            // The activity argument is ignored here; the library removes a listener scoped to an
            // activity when that activity stops.
            onMain(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
            onMain(() -> listener.onSuccess(result));
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            return this;
        }

        @Override
        public Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
            return this;
        }
    }
}
