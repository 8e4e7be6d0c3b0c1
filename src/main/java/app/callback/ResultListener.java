package app.callback;

import app.imagetarget.Target;

public interface ResultListener {
    /**
     * The default does nothing, so implementers override it only when they need the delivered
     * target.
     */
    default void deliver(Target target) {
    }
}
