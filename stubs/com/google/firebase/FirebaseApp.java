// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the default app, made on first use as the library's start-up provider would.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            FirebaseOptions options = FirebaseOptions.fromResource(app);
            defaultApp = new FirebaseApp(app, options != null ? options : new FirebaseOptions.Builder().build());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultApp = new FirebaseApp(app, options);
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(null, new FirebaseOptions.Builder().build());
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
