package core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A listener in another process, told of errors.
 */
public interface RemoteListener {
    void onError(Bundle error) throws RemoteException;
}
