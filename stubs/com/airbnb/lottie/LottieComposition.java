// Stand-in for com.airbnb.lottie.LottieComposition (lottie): a parsed animation's size and frames (its layers are not kept).
package com.airbnb.lottie;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieComposition {
    private final int width;
    private final int height;
    private final double startFrame;
    private final double endFrame;

    private LottieComposition(int width, int height, double startFrame, double endFrame) {
        this.width = width;
        this.height = height;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** Fails, as the library does, when the text is not an animation with a width and height. */
    static LottieComposition parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new LottieComposition(o.getInt("w"), o.getInt("h"), o.optDouble("ip", 0), o.optDouble("op", 0));
    }

    @Override
    public String toString() {
        return "LottieComposition " + width + "x" + height + " frames " + startFrame + "-" + endFrame;
    }
}
