package app.transition;

/**
 * How a loaded resource replaces what a target showed before; the targets here take it as given.
 */
public interface Transition<R> {
}
