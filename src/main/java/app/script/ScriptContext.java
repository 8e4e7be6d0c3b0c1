package app.script;

/**
 * What a script runs in.
 */
public interface ScriptContext {
}
