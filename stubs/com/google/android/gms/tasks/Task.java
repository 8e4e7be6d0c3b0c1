// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): an operation's outcome; its listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * An operation's outcome; this stub has no getException, isComplete or isCanceled, unlike the
 * library.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener);
}
