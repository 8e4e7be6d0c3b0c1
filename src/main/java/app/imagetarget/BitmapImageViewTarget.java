/*
 * Shows each loaded Bitmap in the wrapped ImageView with setImageBitmap; every other part of the
 * target's behaviour comes from ImageViewTarget.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  @Override
  public void showResource(Bitmap resource) {
    this.view.setImageBitmap(resource);
  }
}
