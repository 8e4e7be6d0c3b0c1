package app.lifecycle;

/**
 * Told when the screen that owns a load starts, stops or is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
