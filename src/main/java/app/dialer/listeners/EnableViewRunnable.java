/*
 * Re-enables the given view whenever run, so code that disabled it can schedule the re-enable as a
 * Runnable.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

public class EnableViewRunnable implements Runnable {
    private final View view;
    
    public EnableViewRunnable(ActivityCallInfoDialog activity, View view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
