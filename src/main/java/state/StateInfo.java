package state;

/**
 * A snapshot of the state that is handed to the listeners.
 */
public final class StateInfo {
    public Object details;
    public Result result = new Result();
    public boolean flag;
    public Object value;

    public static final class Result {
        public Object[] values = new Object[0];
    }
}
