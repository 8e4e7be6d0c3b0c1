package app.scriptprovider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.script.EventHandler;

/**
 * Event handlers by event key, and the binding engines get by default.
 */
public class ScriptRegistry {
    public static final ScriptBinding defaultBinding = new ScriptBinding();

    public final Map<String, List<EventHandler>> handlers = new HashMap<>();

    public void unregister(String key, EventHandler handler) {
        List<EventHandler> list = handlers.get(key);
        if (list != null) {
            list.remove(handler);
        }
    }
}
