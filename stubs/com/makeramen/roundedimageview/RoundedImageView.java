// Stand-in for com.makeramen.roundedimageview.RoundedImageView (roundedimageview): an ImageView (corners are not rounded here).
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
