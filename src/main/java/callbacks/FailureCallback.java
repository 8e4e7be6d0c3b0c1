package callbacks;

import errors.ErrorDetails;

/**
 * Told when a request fails.
 */
public interface FailureCallback {
    void onFailure(ErrorDetails request);
}
