// Stand-in for com.bumptech.glide.Glide (glide): hands out a RequestManager for a Context or Activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        if (context instanceof Activity) {
            return with((Activity) context);
        }
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return new RequestManager(activity);
    }
}
