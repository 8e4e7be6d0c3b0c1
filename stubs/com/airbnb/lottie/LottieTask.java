// Stand-in for com.airbnb.lottie.LottieTask (lottie): a finished load; listeners get the result at once, on the main thread.
package com.airbnb.lottie;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class LottieTask<T> {
    private final Set<LottieListener<T>> successListeners = new LinkedHashSet<>();
    private final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();
    private final T value;
    private final Throwable exception;

    LottieTask(T value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public synchronized LottieTask<T> addListener(final LottieListener<T> listener) {
        successListeners.add(listener);
        if (value != null) {
            deliver(() -> {
                if (isListening(listener)) {
                    listener.onResult(value);
                }
            });
        }
        return this;
    }

    public synchronized LottieTask<T> removeListener(LottieListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(final LottieListener<Throwable> listener) {
        failureListeners.add(listener);
        if (exception != null) {
            deliver(() -> {
                boolean listening;
                synchronized (this) {
                    listening = failureListeners.contains(listener);
                }
                if (listening) {
                    listener.onResult(exception);
                }
            });
        }
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(LottieListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    private synchronized boolean isListening(LottieListener<T> listener) {
        return successListeners.contains(listener);
    }

    // On the main thread the listener runs at once; from another thread it is posted to the main thread.
    private static void deliver(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
