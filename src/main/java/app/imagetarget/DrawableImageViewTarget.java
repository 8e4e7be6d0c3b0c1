/*
 * Shows each loaded Drawable in the wrapped ImageView with setImageDrawable; the rest of the
 * target behaviour comes from ImageViewTarget.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  @Override
  public void showResource(Drawable resource) {
    this.view.setImageDrawable(resource);
  }
}
