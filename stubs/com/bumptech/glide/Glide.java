// Stand-in for com.bumptech.glide.Glide (glide): hands out a RequestManager for a Context, Activity or View.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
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

    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
