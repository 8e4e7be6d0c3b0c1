/*
 * Runs a primary request with a secondary fallback and tracks each one's status under a shared
 * lock. begin starts only the primary. When the primary fails, the secondary is started, and only
 * a secondary failure is passed up to the parent. Until the primary fails, only the primary may
 * set an image or send notifications; after that the secondary may too. Each permission check also
 * asks the parent, with this coordinator as the requester, so every level of the chain must agree.
 */
package app.request;

public final class RequestCoordinator implements Coordinator, Request {

    public volatile Request primary;

    public volatile Request secondary;

    public final Object lock;

    public final Coordinator parent;

    // Status codes: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int primaryStatus = 3;

    public int secondaryStatus = 3;

    public RequestCoordinator(Object lock, Coordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            // Either child finishing counts, so a completed fallback makes the pair complete.
            return primary.isComplete() || secondary.isComplete();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // A null parent means this coordinator is the root and only isValidRequester decides.
            return (parent == null || parent.canSetImage(this)) && isValidRequester(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            return (parent == null || parent.canNotifyStatusChanged(this)) && isValidRequester(request);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            return (parent == null || parent.canNotifyCleared(this)) && isValidRequester(request);
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryStatus == 3 && secondaryStatus == 3;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            primaryStatus = 3;
            // The primary is always cleared, but the secondary is cleared only if it was started
            // or finished, meaning its status is not already 3.
            primary.clear();
            if (secondaryStatus != 3) {
                secondaryStatus = 3;
                secondary.clear();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        if (request instanceof RequestCoordinator) {
            RequestCoordinator other = (RequestCoordinator) request;
            // Equivalence is checked pair by pair, primary against primary and secondary against
            // secondary; any other Request type is never equivalent.
            return primary.isEquivalentTo(other.primary) && secondary.isEquivalentTo(other.secondary);
        }
        return false;
    }

    @Override
    public Coordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (primaryStatus == 1) {
                primaryStatus = 2;
                primary.pause();
            }
            if (secondaryStatus == 1) {
                secondaryStatus = 2;
                secondary.pause();
            }
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // The secondary is never started here; only onRequestFailed starts it.
            if (primaryStatus != 1) {
                primaryStatus = 1;
                primary.begin();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryStatus == 1 || secondaryStatus == 1;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Success from either child marks that child as 4 and is always forwarded to the
            // parent as this coordinator's success.
            if (request.equals(primary)) {
                primaryStatus = 4;
            } else if (request.equals(secondary)) {
                secondaryStatus = 4;
            }
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public boolean isSuccess() {
        synchronized (lock) {
            return primaryStatus == 4 || secondaryStatus == 4;
        }
    }

    @Override
    public void onRequestFailed(Request request){
        synchronized (lock) {
            // Any request that is not the secondary counts as the primary. For example, if the
            // primary fails while the secondary is at 3, primaryStatus becomes 5, secondaryStatus
            // becomes 1 and the secondary begins, and the parent hears nothing until the secondary
            // also fails.
            if (request.equals(secondary)) {
                secondaryStatus = 5;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
            } else {
                primaryStatus = 5;
                if (secondaryStatus != 1) {
                    secondaryStatus = 1;
                    secondary.begin();
                }
            }
        }
    }

    public final boolean isValidRequester(Request request) {
        // For example, with primaryStatus 1 the secondary is rejected; once primaryStatus is 5,
        // both the primary and the secondary are accepted.
        return request.equals(primary) || (primaryStatus == 5 && request.equals(secondary));
    }
}
