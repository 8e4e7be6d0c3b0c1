package app.script;

import java.util.HashSet;

import app.scriptprovider.ScriptRegistry;

/**
 * A running script: the registry its handlers went to and, as (event key, handler) entries, the
 * handlers it registered.
 */
public class ScriptSession implements ScriptContext {
    public final HashSet handlers = new HashSet();
    public final ScriptRegistry registry;

    public ScriptSession(ScriptRegistry registry) {
        this.registry = registry;
    }
}
