package app.scriptprovider;

/**
 * The names a script engine is given to see.
 */
public class ScriptBinding {
}
