// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): holds a state and tells observers of each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private final Map<LifecycleObserver, State> observerStates = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        observerStates.put(observer, State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
        observerStates.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check is made here; the library's registry throws when its state is changed
     * off the main thread.
     */
    public void setCurrentState(State state) {
        this.state = state;
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    // Moves one observer step by step to the registry's state, sending each event on the way.
    private void sync(LifecycleObserver observer) {
        while (observers.containsKey(observer)) {
            State current = observerStates.get(observer);
            Event event;
            if (current.compareTo(state) < 0) {
                event = Event.upFrom(current);
            } else if (current.compareTo(state) > 0) {
                event = Event.downFrom(current);
            } else {
                return;
            }
            if (event == null) {
                return;
            }
            observerStates.put(observer, event.getTargetState());
            observers.get(observer).onStateChanged(owner, event);
        }
    }
}
