// Stands in for Firebase's FirebaseApp registry: the default app is set up at start by
// FirebaseInitProvider (as the real one is), holding the application context.
package fbapp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    public static final Object LOCK = new Object();
    public static final Map<String, AppRegistry> INSTANCES = new HashMap<>();
    public final Context context;

    private AppRegistry(Context context) {
        this.context = context;
    }

    /**
     * The default app is made without reading FirebaseOptions from resources, so this never
     * returns null; Firebase returns null when no options can be loaded.
     */
    public static AppRegistry initializeApp(Context context) {
        synchronized (LOCK) {
            AppRegistry app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                Context appContext = context.getApplicationContext();
                app = new AppRegistry(appContext != null ? appContext : context);
                INSTANCES.put("[DEFAULT]", app);
            }
            return app;
        }
    }

    public static AppRegistry getDefault() {
        synchronized (LOCK) {
            AppRegistry app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }
}
