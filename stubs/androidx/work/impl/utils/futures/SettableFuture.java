// Stand-in for androidx.work.impl.utils.futures.SettableFuture (androidx.work, internal): a future completed by set(value) or by another future.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SettableFuture<V> extends CompletableFuture<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    // The library takes a ListenableFuture; any Future is waited for here.
    public boolean setFuture(Future<? extends V> future) {
        if (isDone()) {
            return false;
        }
        try {
            return complete(future.get());
        } catch (Exception e) {
            return completeExceptionally(e);
        }
    }
}
