package callbacks;

/**
 * Holds the marker type of a callback that is told when an ad result is ready.
 */
public final class ResultNotifier {

    private ResultNotifier() {
    }

    public interface AdCallback {
    }
}
