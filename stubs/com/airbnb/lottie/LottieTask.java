// Stand-in for com.airbnb.lottie.LottieTask (lottie): a finished load; a listener gets the result at once on the main thread (posted there from other threads).
package com.airbnb.lottie;

import android.os.Handler;
import android.os.Looper;

public class LottieTask<T> {
    private final T value;

    LottieTask(T value) {
        this.value = value;
    }

    /** A failed load (no value) never calls its listeners. */
    public LottieTask<T> addListener(final LottieListener<T> listener) {
        if (value != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onResult(value);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onResult(value));
            }
        }
        return this;
    }
}
