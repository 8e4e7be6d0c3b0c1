package app.scripthost;

/**
 * Holds the engine factory scripts run on. No script engine ships with the app, so the engine made
 * is a plain object.
 */
public class ScriptEngineHost {
    public static final ScriptEngineHost host = new ScriptEngineHost();

    private final Engine engine = Object::new;

    public Engine getEngine() {
        return engine;
    }

    /** Makes a new engine instance on each call. */
    public interface Engine {
        Object create();
    }
}
