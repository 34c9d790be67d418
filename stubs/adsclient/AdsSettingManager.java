// Stands in for Google Mobile Ads' settings manager (what MobileAds.initialize runs): initialising
// completes at once and tells the queued listeners; no ad is ever served.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object requestConfiguration = new Object();
    public Client client;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * This gives a fixed string, where the SDK gives a status object with each adapter's state.
     */
    public Object getInitializationStatus() {
        return "initialized";
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    /**
     * Unlike the SDK, initialising ignores the context, starts no adapters and calls the listeners
     * on the calling thread before returning.
     */
    public void initialize(Context context) {
        List<OnInitializationCompleteListener> ready;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : ready) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    public static final class Client {
        public ManagerInitListener initializationListener;
        public Object adapterCreator;

        public void setInitializationListener(ManagerInitListener listener) throws RemoteException {
            initializationListener = listener;
        }

        public void setAdapterCreator(Object creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
