/*
 * Switches the camera torch on and off through CameraManager and can also blink it on a Timer. One
 * shared instance comes from getInstance, which uses the first camera id. isTorchOn tracks the
 * torch state, so setTorch calls the camera service only when the wanted state differs. startBlink
 * replaces any running Timer and counts one cycle each time the torch goes off. stopBlink cancels
 * the timer and switches the torch off.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Timer;
import java.util.TimerTask;

public class FlashLight
{
    public Timer timer;

    public CameraManager cameraManager;

    public static FlashLight instance;
    /**
     * Holds the first id in the camera list, or null if the list could not be read; while it is
     * null, setTorch does nothing.
     */
    public String cameraId;

    // Number of completed on/off cycles of the current blink sequence
    public int blinkCount = 0;

    public boolean isTorchOn = false;

    /**
     * Looks up the camera id again while it is still null; an empty list or a null cameraManager
     * ends in the inner catch and leaves the id null. isTorchOn changes only after setTorchMode
     * returns, so a CameraAccessException leaves the tracked state as it was.
     */
    public void setTorch(boolean on) {
        try {
            try {
                if (cameraId == null) {
                    cameraId = this.cameraManager.getCameraIdList()[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = cameraId;
            if (id != null && this.isTorchOn != on) {
                this.cameraManager.setTorchMode(id, on);
                this.isTorchOn = on;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public FlashLight(Context context) {
        if (context != null) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            this.cameraManager = cameraManager;
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The context from the first call creates the shared instance, and later contexts are ignored;
     * a null first context leaves cameraManager null for good.
     */
    public static FlashLight getInstance(Context context) {
        if (instance == null) {
            instance = new FlashLight(context);
        }
        return instance;
    }

    /**
     * Ticks start at once and repeat every period milliseconds; a period of zero or less makes
     * schedule throw IllegalArgumentException, which is caught below. With count 3 and the torch
     * off, the ticks go on, off, on, off, on, off, and the sixth tick cancels the timer. A count
     * of zero or less is never reached, so the blinking goes on until stopBlink or another
     * startBlink.
     */
    public void startBlink(final int period, final int count) {
        try {
            this.blinkCount = 0;
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            Timer newTimer = new Timer();
            this.timer = newTimer;
            newTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    try {
                        // Toggle the torch; a cycle is counted each time it is switched off
                        if (FlashLight.this.isTorchOn) {
                            FlashLight.this.blinkCount++;
                            FlashLight.this.setTorch(false);
                        } else {
                            FlashLight.this.setTorch(true);
                        }
                        // Its own timer: a later startBlink may already have replaced the field.
                        if (FlashLight.this.blinkCount == count) {
                            newTimer.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0L, period);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer is cancelled first so that no later tick turns the torch back on after it has been
     * switched off.
     */
    public void stopBlink() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        if (this.isTorchOn) {
            setTorch(false);
        }
        setTorch(false);
    }

}
