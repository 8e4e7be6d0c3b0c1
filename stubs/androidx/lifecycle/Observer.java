// Stand-in for androidx.lifecycle.Observer (androidx.lifecycle:lifecycle-livedata-core): a callback that receives a value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
