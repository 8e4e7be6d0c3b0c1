/*
 * Puts loaded, placeholder and error images into an ImageView. When a resource is Animatable, it
 * is started when shown and is started or stopped along with onStart and onStop.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

  public Animatable animation;

  /**
   * A null resource is never instanceof Animatable, so passing null also clears the animation
   * reference.
   */
  public final void setResource(Z resource) {
    showResource(resource);
    if (resource instanceof Animatable) {
      animation = (Animatable) resource;
      animation.start();
    } else {
      animation = null;
    }
  }

  public ImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  public abstract void showResource(Z resource);

  @Override public void onStop() {
    if (animation != null) {
      animation.stop();
    }
  }

  @Override public void onResourceReady(Z resource, Transition<? super Z> transition) {
    setResource(resource);
  }

  @Override public void onLoadStarted(Drawable placeholder) {
    // setResource(null) runs first, so the placeholder set on the next line is what stays on
    // screen.
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  @Override public void onLoadFailed(Drawable errorDrawable) {
    setResource(null);
    view.setImageDrawable(errorDrawable);
  }

  @Override public void onLoadCleared(Drawable placeholder) {
    sizeDeterminer.clearCallbacks();
    // Stopped before setResource(null) drops the reference; after that the animation could no
    // longer be stopped.
    if (animation != null) {
      animation.stop();
    }
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  @Override public void onStart() {
    if (animation != null) {
      animation.start();
    }
  }
}
