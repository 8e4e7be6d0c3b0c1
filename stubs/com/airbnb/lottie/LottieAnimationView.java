// Stand-in for com.airbnb.lottie.LottieAnimationView (lottie): an ImageView that keeps its composition and image folder; draws no frames.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private LottieComposition composition;
    private String imageAssetsFolder;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }
}
