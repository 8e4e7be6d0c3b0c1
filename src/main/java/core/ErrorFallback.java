package core;

/**
 * Reports a step's failure to the chain's callback and lets the chain go on with no value.
 */
public class ErrorFallback {
    public final ResultCallback callback;

    public ErrorFallback(ResultCallback callback) {
        this.callback = callback;
    }

    public Object apply(Throwable failure) {
        callback.onFailure(failure);
        return null;
    }
}
