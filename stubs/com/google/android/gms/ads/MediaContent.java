// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads): the image or video of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();

    void setMainImage(Drawable drawable);
}
