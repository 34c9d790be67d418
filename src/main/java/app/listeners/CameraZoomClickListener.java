/*
 * Handles a tap on a map control of Main_Activity. It calls loadAdsIfEnabled, gets an object from
 * factory.h4 and passes it, with the activity's cameraCallback, to map.a.G2. It then sets
 * cameraAnimating, clears followMode and raises returnToFollowPending. A RemoteException from
 * either remote step is rethrown as the unchecked RuntimeRemoteException, and showPendingMessage
 * runs at the end.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

public final class CameraZoomClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public CameraZoomClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity mainActivity = this.activity;
        mainActivity.getClass();
        try {
            mainActivity.loadAdsIfEnabled();
            S2.b_2 cameraUpdate;
            try {
                m3.a_2 factory = J6.b0_2.c;
                J2.i_2.i(factory, "CameraUpdateFactory is not initialized");
                S2.b_2 wrapper = factory.h4();
                J2.i_2.h(wrapper);
                cameraUpdate = wrapper;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The flag is set before G2 is called, so it is already true for the whole call.
            mainActivity.cameraAnimating = true;
            l3.a_2 map = mainActivity.map;
            l3.a_2.a_3 callback = mainActivity.cameraCallback;
            try {
                // The callback is wrapped in l3.f_2 only when cameraCallback is present; a null
                // callback is passed on as null.
                map.a.G2(cameraUpdate, callback == null ? null : new l3.f_2(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            mainActivity.followMode = false;
            mainActivity.returnToFollowPending = true;
        } catch (NullPointerException unused) {
        }
        // This runs after the try block whenever no RuntimeRemoteException escapes it.
        mainActivity.showPendingMessage();
    }
}
