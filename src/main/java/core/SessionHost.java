package core;

/**
 * Owns sessions and refreshes itself when one changes.
 */
public interface SessionHost {
    void refresh();
}
