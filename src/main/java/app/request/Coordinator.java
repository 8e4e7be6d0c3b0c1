/*
 * Parent-side contract that decides which child request may set images or report status, and that
 * receives child outcomes.
 */
package app.request;

public interface Coordinator {

    boolean isComplete();

    boolean canSetImage(Request request);

    Coordinator getRoot();

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCleared(Request request);

    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);
}
