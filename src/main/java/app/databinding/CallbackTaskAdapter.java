package app.databinding;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import java.util.concurrent.ScheduledFuture;

import k8.hc_2;
import k8.jc_2;
import k8.m80;
import k8.o51;
import k8.r51;
import k8.un1;
import k8.w40;
import k8.wj1;
import k8.x40;

/**
 * One object serves three interfaces. Each method casts first, second and third to its own types,
 * so an instance must only be used through the interface that matches what it was built with.
 */
public final class CallbackTaskAdapter implements z8.d_2, un1, wj1 {

    public final Object first;

    public final Object second;

    public final Object third;

    public CallbackTaskAdapter(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
    }

    @Override
    public void c(z8.i_2 iVar) {
      w7.c_2 owner = (w7.c_2) this.first;
      String str = (String) this.second;
      ScheduledFuture scheduledFuture = (ScheduledFuture) this.third;
      // The key is removed under the owner map's own lock. cancel(false) lets a run already in
      // progress finish.
      synchronized (owner.a) {
          owner.a.remove(str);
      }
      scheduledFuture.cancel(false);
    }

	@Override
	public Object d_4(Object obj) {
		r51 store = (r51) this.first;
		m80 callback = (m80) this.second;
		String str = (String) this.third;
		SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
		// The work goes to store.v rather than running on the calling thread. The method returns
		// null at once.
		store.v.execute(new o51(sQLiteDatabase, str, callback, 0));
		return null;
	}

	@Override
	public void d(Object obj) {
		w40 listener = (w40) this.first;
		String str = (String) this.second;
		String str2 = (String) this.third;
		hc_2 proxy = (x40) obj;
		Parcel parcel = proxy.A();
		// The write order of listener, str and str2 must match the reading side. 2 is the
		// transaction code.
		jc_2.e(parcel, listener);
		parcel.writeString(str);
		parcel.writeString(str2);
		proxy.n0(2, parcel);
	}
}
