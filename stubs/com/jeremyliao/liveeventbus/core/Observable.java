// Stand-in for com.jeremyliao.liveeventbus.core.Observable (live-event-bus-x): one channel of the bus: post values, observe them.
package com.jeremyliao.liveeventbus.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observe(LifecycleOwner owner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void removeObserver(Observer<T> observer);
}
