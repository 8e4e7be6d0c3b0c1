// Stand-in for com.bumptech.glide.request.BaseRequestOptions (glide): the placeholder and the crop of a request.
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    /** How the loaded bitmap is reshaped. */
    protected enum Shape { NONE, CENTER_CROP, CIRCLE_CROP }

    protected int placeholderId;
    protected Shape shape = Shape.NONE;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T centerCrop() {
        shape = Shape.CENTER_CROP;
        return self();
    }

    public T circleCrop() {
        shape = Shape.CIRCLE_CROP;
        return self();
    }

    public T autoClone() {
        return self();
    }
}
