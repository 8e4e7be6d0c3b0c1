package app.imagetarget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.request.Request;

/**
 * A target that shows its result in a view and takes the view's laid-out size as the size wanted.
 */
public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    public final T view;
    public final SizeDeterminer sizeDeterminer;
    public Request request;

    public ViewTarget(T view) {
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        sizeDeterminer.callbacks.remove(cb);
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /** Reports the view's size at once when it is laid out, else keeps the callback for later. */
    public static final class SizeDeterminer {
        public final View view;
        public final List<SizeReadyCallback> callbacks = new ArrayList<>();

        public SizeDeterminer(View view) {
            this.view = view;
        }

        public void getSize(SizeReadyCallback cb) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                cb.onSizeReady(width, height);
            } else if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
        }

        public void clearCallbacks() {
            callbacks.clear();
        }
    }
}
