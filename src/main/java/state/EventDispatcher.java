package state;

/**
 * Sends one event to a listener.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public interface Event {
        void invoke(StateSource.Listener listener);
    }
}
