// Stand-in for com.airbnb.lottie.LottieCompositionFactory (lottie): parses animations from JSON, assets or raw resources, with a cache by key.
package com.airbnb.lottie;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LottieCompositionFactory {
    private static final Map<String, LottieComposition> CACHE = new HashMap<>();

    private LottieCompositionFactory() {
    }

    public static void clearCache(Context context) {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    public static LottieTask<LottieComposition> fromJsonString(String json, String cacheKey) {
        if (cacheKey != null) {
            synchronized (CACHE) {
                LottieComposition cached = CACHE.get(cacheKey);
                if (cached != null) {
                    return new LottieTask<>(cached, null);
                }
            }
        }
        try {
            LottieComposition composition = LottieComposition.parse(json);
            if (cacheKey != null) {
                synchronized (CACHE) {
                    CACHE.put(cacheKey, composition);
                }
            }
            return new LottieTask<>(composition, null);
        } catch (Exception e) {
            return new LottieTask<>(null, e);
        }
    }

    public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return fromJsonString(read(in), "asset_" + fileName);
        } catch (IOException e) {
            return new LottieTask<>(null, e);
        }
    }

    public static LottieTask<LottieComposition> fromRawRes(Context context, int rawRes) {
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            return fromJsonString(read(in), "rawRes_" + rawRes);
        } catch (IOException | RuntimeException e) {
            return new LottieTask<>(null, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
