package pending;

import java.util.concurrent.Future;

/**
 * The result a worker will give, as a future another worker's result can be set from.
 */
public interface PendingRequest<V> extends Future<V> {
}
