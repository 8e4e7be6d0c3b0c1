package swipe;

import android.app.Application;

/**
 * Process start hook of the media module: keeps the application and the user-agent name its
 * players report.
 */
public class SwipeLayoutListener {
    public static Application application;
    public static String userAgent;

    public static void init(Application application, String name) {
        SwipeLayoutListener.application = application;
        SwipeLayoutListener.userAgent = name;
    }
}
