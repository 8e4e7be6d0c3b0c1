/*
 * Holds five untyped values that submitRequest reads as an executor service, a consumer, an atomic
 * reference and two option values. It submits a task that returns those two options as an array.
 * It stores the task's future in the reference under the reference's lock, then passes the same
 * future to the consumer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;


public final class DeferredLoadAction {
  public final Object holder;
  public final Object callback;
  public final Object scope;
  public final Object request;
  public final Object result;

  public DeferredLoadAction(RelativeLayout rootView, TaskCallbackWrapper header, ImageView firstImage,
      ImageView secondImage, RelativeLayout contentLayout) {
    this.callback = rootView;
    this.request = header;
    this.result = firstImage;
    this.holder = secondImage;
    this.scope = contentLayout;
  }

  public DeferredLoadAction(Object holder, Object callback, Object scope, Object request, Object result) {
    this.holder = holder;
    this.callback = callback;
    this.scope = scope;
    this.request = request;
    this.result = result;
  }

  public void a() {
  }

  public void c() {
  }

  public void submitRequest(View view) {
    Consumer<Object> callback = (Consumer<Object>) this.callback;
    ExecutorService service = (ExecutorService) holder;
    AtomicReference<Object> result = (AtomicReference<Object>) this.result;
    // Throws NullPointerException before any task is built if no executor service was supplied.
    Objects.requireNonNull(service);
    Object[] options = {scope, request};
    // The task does no work beyond returning the array captured here, so the future completes with
    // {scope, request}.
    Future<Object[]> future = service.submit(() -> options);
    // the result object is shared, so the pending work is published under its lock
    synchronized (result) {
      result.set(future);
    }
    // The callback runs only after the future has been published on result.
    callback.accept(future);
  }
}
