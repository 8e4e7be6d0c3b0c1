// Stand-in for com.bumptech.glide.RequestBuilder (glide): decodes its model (path, file or Uri) at once on the calling thread into an ImageView or a FutureTarget.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    private RequestBuilder<TranscodeType> loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return loadGeneric(string);
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadGeneric(uri);
    }

    public RequestBuilder<TranscodeType> load(File file) {
        return loadGeneric(file);
    }

    /**
     * The whole load runs on the calling thread, and the image is set before this returns. Glide
     * itself requires the main thread here, loads in the background and shows the result later.
     */
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        ViewTarget<ImageView, TranscodeType> target = new ViewTarget<ImageView, TranscodeType>(view) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                this.view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                this.view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
                if (resource instanceof Bitmap) {
                    this.view.setImageBitmap((Bitmap) resource);
                } else {
                    this.view.setImageDrawable((Drawable) resource);
                }
            }
        };
        Drawable placeholder = placeholderId != 0 ? context.getDrawable(placeholderId) : null;
        target.onLoadStarted(placeholder);
        TranscodeType resource = null;
        if (model != null) {
            try {
                // This uses the view's current size, which is zero before layout; a center crop
                // then keeps the whole bitmap, and a circle crop uses the bitmap's shorter side.
                // Glide instead waits until the view has been measured.
                resource = decode(view.getWidth(), view.getHeight());
            } catch (IOException | RuntimeException e) {
                resource = null;
            }
        }
        if (resource != null) {
            target.onResourceReady(resource, null);
        } else {
            // With no error drawable set, a failed load leaves the placeholder.
            target.onLoadFailed(placeholder);
        }
        return target;
    }

    /**
     * The decode finishes on the calling thread before this returns, so get never waits. In Glide
     * the load runs in the background, and get blocks until it is done.
     */
    public FutureTarget<TranscodeType> submit() {
        ResultTarget<TranscodeType> target = new ResultTarget<>();
        if (model == null) {
            target.failure = new IllegalArgumentException("Received null model");
            return target;
        }
        try {
            target.result = decode(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            if (target.result == null) {
                target.failure = new IOException("Failed to load resource for model: " + model);
            }
        } catch (IOException | RuntimeException e) {
            target.failure = e;
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private TranscodeType decode(int width, int height) throws IOException {
        Object m = model;
        if (m instanceof String) {
            String s = (String) m;
            if (s.isEmpty()) {
                return null;
            }
            m = s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
            if (((Uri) m).getScheme() == null) {
                m = Uri.fromFile(new File(s));
            }
        }
        Drawable drawable = null;
        Bitmap bitmap = null;
        if (m instanceof Bitmap) {
            bitmap = (Bitmap) m;
        } else if (m instanceof byte[]) {
            byte[] bytes = (byte[]) m;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (m instanceof Integer) {
            int id = (Integer) m;
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                drawable = context.getDrawable(id);
            }
        } else if (m instanceof File) {
            File file = (File) m;
            if (!file.isFile()) {
                return null;
            }
            bitmap = decodeFile(file);
        } else if (m instanceof Uri) {
            bitmap = decodeUri((Uri) m);
        } else {
            return null;
        }
        if (bitmap == null && drawable == null) {
            return null;
        }
        if (shape != Shape.NONE || Bitmap.class.equals(transcodeClass)) {
            if (bitmap == null) {
                bitmap = toBitmap(drawable);
                drawable = null;
            }
            bitmap = reshape(bitmap, width, height);
        }
        if (Bitmap.class.equals(transcodeClass)) {
            return (TranscodeType) bitmap;
        }
        if (drawable == null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return (TranscodeType) drawable;
    }

    private Bitmap decodeUri(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            if (path != null && path.startsWith("/android_asset/")) {
                try (InputStream in = context.getAssets().open(path.substring("/android_asset/".length()))) {
                    return decodeStream(in);
                }
            }
            if (path == null || !new File(path).isFile()) {
                return null;
            }
            return decodeFile(new File(path));
        }
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            int id = resourceId(uri);
            if (id != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                return bitmap != null ? bitmap : toBitmap(context.getDrawable(id));
            }
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // No network here: a remote image fails to load.
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null ? decodeStream(in) : null;
        }
    }

    // Files and streams are read into memory and decoded from the bytes.
    private static Bitmap decodeFile(File file) throws IOException {
        try (InputStream in = new java.io.FileInputStream(file)) {
            return decodeStream(in);
        }
    }

    private static Bitmap decodeStream(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        byte[] bytes = out.toByteArray();
        // The image is always decoded at full size. Glide's own decoder downsamples it to the
        // target size.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private int resourceId(Uri uri) {
        java.util.List<String> segments = uri.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (segments.size() == 2) {
            return context.getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        }
        return 0;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap reshape(Bitmap in, int width, int height) {
        if (in == null) {
            return null;
        }
        switch (shape) {
            case CIRCLE_CROP: {
                int size = Math.min(in.getWidth(), in.getHeight());
                if (width > 0 && height > 0) {
                    size = Math.min(size, Math.min(width, height));
                }
                Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                float scale = (float) size / Math.min(in.getWidth(), in.getHeight());
                BitmapShader shader = new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate((size - in.getWidth() * scale) / 2f, (size - in.getHeight() * scale) / 2f);
                shader.setLocalMatrix(matrix);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
                return out;
            }
            case CENTER_CROP: {
                if (width <= 0 || height <= 0 || (in.getWidth() == width && in.getHeight() == height)) {
                    return in;
                }
                float scale = Math.max((float) width / in.getWidth(), (float) height / in.getHeight());
                Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate((width - in.getWidth() * scale) / 2f, (height - in.getHeight() * scale) / 2f);
                canvas.drawBitmap(in, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                return out;
            }
            default:
                return in;
        }
    }

    /** The finished result of submit(): the load already ran when submit returned. */
    private static final class ResultTarget<R> implements FutureTarget<R> {
        R result;
        Exception failure;

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public R get() throws ExecutionException {
            if (failure != null) {
                throw new ExecutionException(failure);
            }
            return result;
        }

        @Override
        public R get(long timeout, TimeUnit unit) throws ExecutionException {
            return get();
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
            result = resource;
        }
    }
}
