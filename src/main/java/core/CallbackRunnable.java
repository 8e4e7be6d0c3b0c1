package core;

/**
 * Tells a callback of success with no value; kind only says who posted it.
 */
public class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final int kind;

    public CallbackRunnable(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
