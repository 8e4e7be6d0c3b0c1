/*
 * Keeps three untyped values and reads them as different types depending on which method runs, so
 * each caller must build it with the types that method casts to. As a task completion listener it
 * removes a key from a shared map and cancels a scheduled future. executeCallback hands a runnable
 * to an executor. sendToBinder writes a binder and two strings into a parcel and sends them as a
 * one-way transaction.
 */
package app.databinding;

import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class CallbackTaskAdapter implements OnCompleteListener {

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The names WallpaperPickerFragment reads for second (its ProgressBar) and third (its
     * RecyclerView).
     */
    public final Object progressBar;

    public final Object rvImageWallpaper;

    public CallbackTaskAdapter(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.progressBar = second;
      this.rvImageWallpaper = third;
    }

    @Override
    public void onComplete(Task task) {
      Map owner = (Map) this.first;
      String key = (String) this.second;
      ScheduledFuture scheduledFuture = (ScheduledFuture) this.third;
      // The map is locked on itself, so other code that changes it must synchronize on the same
      // object for this removal to be atomic with respect to that code.
      synchronized (owner) {
          owner.remove(key);
      }
      // Passing false lets a run that has already started finish; only a run that has not started
      // yet is stopped.
      scheduledFuture.cancel(false);
    }

	public Object executeCallback(Object database) {
		Executor executor = (Executor) this.first;
		Runnable callback = (Runnable) this.second;
		String str = (String) this.third;
		SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
		// The work goes to the executor rather than running on the calling thread. The method returns
		// null at once.
		executor.execute(callback);
		return null;
	}

	public void sendToBinder(Object binder) {
		IInterface listener = (IInterface) this.first;
		String str = (String) this.second;
		String str2 = (String) this.third;
		IBinder proxy = (IBinder) binder;
		Parcel parcel = Parcel.obtain();
		parcel.writeStrongBinder(listener.asBinder());
		parcel.writeString(str);
		parcel.writeString(str2);
		try {
			// FLAG_ONEWAY makes transact return without waiting for the other side, which is why
			// no reply parcel is passed.
			proxy.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
