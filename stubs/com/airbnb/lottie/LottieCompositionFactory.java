// Stand-in for com.airbnb.lottie.LottieCompositionFactory (lottie): parses animations from JSON, with a cache by key.
package com.airbnb.lottie;

import android.content.Context;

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
        synchronized (CACHE) {
            LottieComposition cached = cacheKey != null ? CACHE.get(cacheKey) : null;
            if (cached != null) {
                return new LottieTask<>(cached);
            }
            // This parses at once on the calling thread, unlike the library, which parses in the
            // background. A parse failure here gives a task with no value.
            try {
                LottieComposition composition = LottieComposition.parse(json);
                if (cacheKey != null) {
                    CACHE.put(cacheKey, composition);
                }
                return new LottieTask<>(composition);
            } catch (Exception e) {
                return new LottieTask<>(null);
            }
        }
    }
}
