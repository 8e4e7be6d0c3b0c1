package core;

/**
 * Told when a state turns on or off.
 */
public interface StateCallback {
    void onStateChanged(boolean z);
}
