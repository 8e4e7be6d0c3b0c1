package app.script;

/**
 * Ends script sessions.
 */
public interface ScriptInterface {
    void closeSession(Object session);
}
