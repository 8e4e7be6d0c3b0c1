/*
 * Bundles the context, preferences and one Worker. The Worker runs submitted tasks on a single
 * background thread, in submission order.
 */
package services;

import android.content.Context;

import com.app.dialer.iosphonedialer.utils.Preference;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application's background worker; ICallApplication.shutdownServices stops it.
 */
public class AppServices {
    public final Context context;
    public final Preference preference;
    public final Worker executor = new Worker();

    public AppServices(Context context, Preference preference) {
        this.context = context;
        this.preference = preference;
    }

    public static class Worker {
        /**
         * One thread, so tasks never overlap.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();

        public void execute(Runnable task) {
            service.execute(task);
        }

        /**
         * Drops the queued tasks and interrupts the running one.
         */
        public void stop() {
            service.shutdownNow();
        }

        /**
         * Lets queued and running tasks finish; after this or stop, execute throws
         * RejectedExecutionException.
         */
        public void shutdown() {
            service.shutdown();
        }
    }
}
