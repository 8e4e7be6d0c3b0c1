// Stand-in for com.bumptech.glide.request.BaseRequestOptions (glide): placeholder, error, fallback, size and transformation options of a request.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /** How the loaded bitmap is reshaped. */
    protected enum Shape { NONE, CENTER_CROP, CENTER_INSIDE, FIT_CENTER, CIRCLE_CROP }

    protected int placeholderId;
    protected Drawable placeholderDrawable;
    protected int errorId;
    protected Drawable errorPlaceholder;
    protected int fallbackId;
    protected Drawable fallbackDrawable;
    protected Shape shape = Shape.NONE;
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected boolean skipMemoryCache;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorPlaceholder = null;
        return self();
    }

    public T error(Drawable drawable) {
        errorPlaceholder = drawable;
        errorId = 0;
        return self();
    }

    public T fallback(int resourceId) {
        fallbackId = resourceId;
        fallbackDrawable = null;
        return self();
    }

    public T fallback(Drawable drawable) {
        fallbackDrawable = drawable;
        fallbackId = 0;
        return self();
    }

    public T centerCrop() {
        shape = Shape.CENTER_CROP;
        return self();
    }

    public T centerInside() {
        shape = Shape.CENTER_INSIDE;
        return self();
    }

    public T fitCenter() {
        shape = Shape.FIT_CENTER;
        return self();
    }

    public T circleCrop() {
        shape = Shape.CIRCLE_CROP;
        return self();
    }

    public T dontTransform() {
        shape = Shape.NONE;
        return self();
    }

    public T dontAnimate() {
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T override(int size) {
        return override(size, size);
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return self();
    }

    public T apply(BaseRequestOptions<?> o) {
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if (o.errorId != 0 || o.errorPlaceholder != null) {
            errorId = o.errorId;
            errorPlaceholder = o.errorPlaceholder;
        }
        if (o.fallbackId != 0 || o.fallbackDrawable != null) {
            fallbackId = o.fallbackId;
            fallbackDrawable = o.fallbackDrawable;
        }
        if (o.shape != Shape.NONE) {
            shape = o.shape;
        }
        if (o.overrideWidth > 0 && o.overrideHeight > 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        skipMemoryCache |= o.skipMemoryCache;
        return self();
    }

    public T lock() {
        return self();
    }

    public T autoClone() {
        return self();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T clone() {
        try {
            return (T) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
