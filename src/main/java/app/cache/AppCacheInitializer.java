/*
 * Offers one static start-up step that touches the app's cache directory through the given
 * context. The private constructor keeps the class from being instantiated.
 */
package app.cache;

import android.content.Context;

/**
 * Prepares the app's cache at start-up (app.ui.MultiTaskRunnable kind 2, on its own thread from
 * Main_Activity.onCreate, with the application context). Callers hold the class lock, so two runs
 * never overlap.
 */
public final class AppCacheInitializer {
    private AppCacheInitializer() {
    }

    /** Makes sure the cache directory exists; getCacheDir creates it when it is missing. */
    public static void initialize(Context context) {
        context.getCacheDir();
    }
}
