package app.script;

/**
 * A script's handler for one named event.
 */
public interface EventHandler {
}
