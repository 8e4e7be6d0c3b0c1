// Stand-in for com.airbnb.lottie.LottieComposition (lottie): a parsed animation's size, frames and frame rate (its layers are not kept).
package com.airbnb.lottie;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieComposition {
    private final Rect bounds;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;

    private LottieComposition(Rect bounds, float startFrame, float endFrame, float frameRate) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    static LottieComposition parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        int width = o.getInt("w");
        int height = o.getInt("h");
        float start = (float) o.optDouble("ip", 0);
        float end = (float) o.optDouble("op", 0);
        float rate = (float) o.optDouble("fr", 0);
        return new LottieComposition(new Rect(0, 0, width, height), start, end, rate);
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public float getDuration() {
        return frameRate > 0 ? (endFrame - startFrame) / frameRate * 1000f : 0f;
    }

    @Override
    public String toString() {
        return "LottieComposition " + bounds.width() + "x" + bounds.height() + " frames " + startFrame + "-" + endFrame;
    }
}
