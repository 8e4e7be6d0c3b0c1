// Stand-in for androidx.work.Operation (androidx.work): the handle WorkManager.enqueue returns.
package androidx.work;

public interface Operation {
}
