// Stand-in for com.bumptech.glide.request.RequestOptions (glide): options that can be applied to a request.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    public static RequestOptions errorOf(int resourceId) {
        return new RequestOptions().error(resourceId);
    }

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().circleCrop();
    }

    public static RequestOptions centerCropTransform() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions centerInsideTransform() {
        return new RequestOptions().centerInside();
    }

    public static RequestOptions fitCenterTransform() {
        return new RequestOptions().fitCenter();
    }

    public static RequestOptions overrideOf(int width, int height) {
        return new RequestOptions().override(width, height);
    }
}
