package app.script;

/**
 * Marks an object that scripts may see.
 */
public interface ScriptExposable {
}
