/*
 * Adapter that implements both FailureCallback and StateCallback over two Object fields, and each
 * constructor fills the fields it is given. onFailure casts worker to RemoteListener and forwards
 * the error, logging any RemoteException. onStateChanged casts worker to Trigger and session to
 * Session, fires the trigger, prepares the session, then refreshes the session's host in that
 * order.
 */
package app.databinding;

import android.os.RemoteException;

import callbacks.FailureCallback;
import core.Logging;
import core.RemoteListener;
import core.Session;
import core.SessionHost;
import core.SessionRecord;
import core.StateCallback;
import core.Trigger;
import core.WorkerRecord;
import errors.ErrorDetails;

public final class TaskCallbackWrapper implements FailureCallback, StateCallback {
  public final Object session;

  public final Object worker;

  public TaskCallbackWrapper(Object worker, Object session) {
    this.worker = worker;
    this.session = session;
  }

  public TaskCallbackWrapper(SessionRecord worker) {
    this.worker = null;
    this.session = worker;
  }

  public TaskCallbackWrapper(WorkerRecord worker) {
    this.worker = worker;
    this.session = null;
  }

  @Override
  public void onFailure(ErrorDetails request) {
    try {
      ((RemoteListener) this.worker).onError(request.toRemote());
    } catch(RemoteException remoteException) {
      Logging.error("", remoteException);
    }
  }

  @Override
  public void onStateChanged(boolean on) {
    Trigger trigger = (Trigger) this.worker;
    Session currentSession = (Session) this.session;
    trigger.fire();
    currentSession.prepare();
    ((SessionHost) currentSession.getHost()).refresh();
  }
}
