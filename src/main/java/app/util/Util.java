package app.util;

/**
 * Size checks for image targets.
 */
public final class Util {
    /** Integer.MIN_VALUE stands for "the resource's own size". */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    private Util() {
    }

    /** True when both sizes are positive or the original-size marker. */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == SIZE_ORIGINAL;
    }
}
