/*
 * Keeps the screen size in static fields and scales a view's layout size from a 1080-wide or
 * 1920-tall reference screen to the real one.
 */
package com.app.dialer.iosphonedialer.utils;

import android.view.View;
import android.view.ViewGroup;

public class Help
{
    public static int screenHeight;
    public static int screenWidth;

    // Scales a size given for a 1080x1920 reference screen to the actual screen
    public static void resizeView(View view, int width, int height, boolean isLandscape) {
        ViewGroup.LayoutParams layoutParams;
        int scaledWidth;
        // Integer math truncates. In portrait with screenHeight 2400, height 192 becomes
        // 2400*192/1920 = 240 and width 540 becomes 675. The static sizes must be set first, or
        // every size comes out 0.
        if (isLandscape) {
            view.getLayoutParams().height = (screenWidth * height) / 1080;
            layoutParams = view.getLayoutParams();
            scaledWidth = (screenWidth * width) / 1080;
        } else {
            view.getLayoutParams().height = (screenHeight * height) / 1920;
            layoutParams = view.getLayoutParams();
            scaledWidth = (screenHeight * width) / 1920;
        }
        layoutParams.width = scaledWidth;
    }

}
