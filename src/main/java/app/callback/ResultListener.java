/*
 * Callback hook whose default deliver accepts a Glide target and does nothing.
 */
package app.callback;

import com.bumptech.glide.request.target.Target;

public interface ResultListener {
    default void deliver(Target target) {
    }
}
