/*
 * Round avatar built in code from a full-size ImageView and a TextView stacked in a FrameLayout,
 * with one of them visible at a time. Asking for the image view switches to photo mode, and
 * setLetterAndColor switches to letter mode on a fresh oval background. The letter view starts
 * hidden, so the view begins in photo mode.
 */
package com.app.dialer.iosphonedialer.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Round contact avatar: the photo, or the first letter on a coloured circle.
 */
public class CircularContactView extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;

    public CircularContactView(Context context) {
        // Delegates with null attributes, so both constructors build the same two children.
        this(context, null);
    }

    public CircularContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // Fixed 32sp letter size whatever the avatar's size.
        textView.setTextSize(32);
        textView.setVisibility(View.GONE);
        // The image is added first and the text second, so the letter layer is drawn above the
        // photo.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Calling this also hides the letter, so fetch it only when a photo will be shown.
     */
    public ImageView getImageView() {
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        return imageView;
    }

    /**
     * Returns the view without changing either child's visibility.
     */
    public TextView getTextView() {
        return textView;
    }

    public void setLetterAndColor(String letter, int color) {
        // A new drawable per call keeps each avatar's colour separate; the oval fills the text
        // view's bounds, so it is a circle only when the view is square.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        textView.setBackground(circle);
        textView.setText(letter);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }
}
