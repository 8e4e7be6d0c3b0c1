// Stand-in for com.jeremyliao.liveeventbus.LiveEventBus (live-event-bus-x): an in-memory event bus; each key is a channel, values reach observers on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Channel<Object>> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        Channel<Object> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel<>();
            CHANNELS.put(key, channel);
        }
        return (Observable<T>) (Observable<?>) channel;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** A key's channel. Every post gets a version; an observer gets each version once while it is
     *  active (forever, or its owner at least STARTED), only versions posted after it came. Only the main thread touches the state. */
    private static final class Channel<T> implements Observable<T> {
        private final List<Wrapper> wrappers = new ArrayList<>();
        private int version = 0;
        private T latest;

        private final class Wrapper implements LifecycleEventObserver {
            final Observer<T> observer;
            final LifecycleOwner owner;
            int lastVersion;

            Wrapper(Observer<T> observer, LifecycleOwner owner) {
                this.observer = observer;
                this.owner = owner;
                this.lastVersion = version;
            }

            /**
             * An owned observer counts as active here only from STARTED on. The library, with its
             * default lifecycleObserverAlwaysActive setting, also delivers to owners that are only
             * CREATED. So a stopped screen that would get each post there waits here until it is
             * STARTED again, and then gets only the latest value.
             */
            boolean isActive() {
                return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            }

            void considerNotify() {
                if (isActive() && lastVersion < version && wrappers.contains(this)) {
                    lastVersion = version;
                    observer.onChanged(latest);
                }
            }

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    removeObserver(observer);
                } else {
                    considerNotify();
                }
            }
        }

        @Override
        public void post(T value) {
            onMain(() -> {
                latest = value;
                version++;
                for (Wrapper w : new ArrayList<>(wrappers)) {
                    w.considerNotify();
                }
            });
        }

        private void add(LifecycleOwner owner, Observer<T> observer) {
            onMain(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                for (Wrapper w : wrappers) {
                    if (w.observer == observer) {
                        if (w.owner != owner) {
                            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
                        }
                        return;
                    }
                }
                Wrapper wrapper = new Wrapper(observer, owner);
                wrappers.add(wrapper);
                if (owner != null) {
                    owner.getLifecycle().addObserver(wrapper);
                }
                wrapper.considerNotify();
            });
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            add(owner, observer);
        }

        @Override
        public void observeForever(Observer<T> observer) {
            add(null, observer);
        }

        @Override
        public void removeObserver(Observer<T> observer) {
            onMain(() -> {
                for (Wrapper w : new ArrayList<>(wrappers)) {
                    if (w.observer == observer) {
                        wrappers.remove(w);
                        if (w.owner != null) {
                            w.owner.getLifecycle().removeObserver(w);
                        }
                    }
                }
            });
        }
    }
}
