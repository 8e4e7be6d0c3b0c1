// Stand-in for androidx.activity.OnBackPressedDispatcher (androidx.activity): gives a back press to the activity's own back handling.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        if (fallback != null) {
            fallback.run();
        }
    }
}
