package state;

/**
 * Source of state changes; its listeners are told of each kind of change.
 */
public final class StateSource {

    private StateSource() {
    }

    public interface Listener {
        void onDetailsChanged(Object details, Object[] values);

        void onFlagChanged(boolean flag);

        void onValueChanged(int reason, Object value);
    }
}
