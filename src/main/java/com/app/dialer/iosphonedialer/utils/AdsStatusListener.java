package com.app.dialer.iosphonedialer.utils;

import android.content.Context;

public final class AdsStatusListener implements z8.d_2 {
    public final Context context;

    public AdsStatusListener(Context context) {
        this.context = context;
    }

    /**
     * Sends the finished task to AdsManager's success or failure handler, using the context
     * captured at construction.
     */
    @Override
    public final void c(z8.i_2 task) {
        Context context = this.context;
        if (task.o()) {
            AdsManager.onTaskSuccess(context);
        } else {
            AdsManager.onTaskFailure(context);
        }
    }
}
