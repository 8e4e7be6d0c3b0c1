/*
 * Contract between a load and where its result goes: size query, request attachment and callbacks
 * for load start, failure, result and clearing, plus LifecycleListener events.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleListener;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
  void getSize(SizeReadyCallback cb);

  app.request.Request getRequest();

  void removeCallback(SizeReadyCallback cb);

  void setRequest(app.request.Request request);

  void onLoadStarted(Drawable placeholderDrawable);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(R resource, Transition<? super R> transition);

  void onLoadCleared(Drawable placeholder);
}
