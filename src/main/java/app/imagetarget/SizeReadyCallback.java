package app.imagetarget;

/**
 * Told the width and height a target wants, once they are known.
 */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
