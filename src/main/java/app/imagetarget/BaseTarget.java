/*
 * Base target that fixes both requested dimensions at Integer.MIN_VALUE and keeps the request
 * given to setRequest. Its lifecycle and load callbacks are empty hooks that subclasses can
 * override.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import app.request.SingleRequest;

import app.util.Util;

public abstract class BaseTarget<T> implements Target<T> {
  public app.request.Request request;
  public final int targetHeight;
  public final int targetWidth;

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Answers the size query at once, without waiting; a callback that is not a SingleRequest
    // throws ClassCastException at the cast.
    int width = this.targetWidth;
    int height = this.targetHeight;
    ((SingleRequest) cb).onSizeReady(width, height);
  }

  @Override
  public final app.request.Request getRequest() {
    return request;
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
  }

  @Override
  public void onLoadStarted(Drawable placeholderDrawable) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
  }

  @Override
  public final void setRequest(app.request.Request request) {
    this.request = request;
  }

  public BaseTarget() {
    // If Util.isValidDimensions rejects Integer.MIN_VALUE for both sides, construction fails
    // before either field is set.
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
    }
    this.targetWidth = Integer.MIN_VALUE;
    this.targetHeight = Integer.MIN_VALUE;
  }
}
