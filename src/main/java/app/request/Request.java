package app.request;

/**
 * One image load: started, paused and cleared by its owner, and asked for its state.
 */
public interface Request {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isSuccess();

    boolean isEquivalentTo(Request other);
}
