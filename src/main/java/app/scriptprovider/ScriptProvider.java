package app.scriptprovider;

/**
 * Makes script engines.
 */
public interface ScriptProvider {
    Object createEngine();
}
