package state;

/**
 * Holds the current state; an Update carries a new snapshot and the reason for it.
 */
public final class StateController {

    private StateController() {
    }

    public static final class Update {
        public final StateInfo info;
        public final int reason;

        public Update(StateInfo info, int reason) {
            this.info = info;
            this.reason = reason;
        }
    }
}
