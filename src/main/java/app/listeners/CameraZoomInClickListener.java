/*
 * For kind 1 the map screen first runs its ad check. It then builds a camera update from the
 * CameraUpdateFactory delegate held in J6.b0_2.c and animates the map with it and the activity's
 * camera callback. Finally it turns follow mode off and sets a return as pending. A
 * NullPointerException anywhere in that sequence ends it quietly, and showPendingMessage runs on
 * every kind-1 click either way.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: the click on Main_Activity's start_changing button (sideButton5), the zoom-in twin of
 * CameraZoomClickListener on stop_changing: the camera zooms in one step and follow mode pauses
 * until the camera returns. Other kinds belong to other screens.
 */
public final class CameraZoomInClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CameraZoomInClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                Main_Activity mainActivity = (Main_Activity) this.target;
                try {
                    mainActivity.loadAdsIfEnabled();
                    S2.b_2 cameraUpdate;
                    try {
                        m3.a_2 factory = J6.b0_2.c;
                        J2.i_2.i(factory, "CameraUpdateFactory is not initialized");
                        S2.b_2 wrapper = factory.d2();
                        J2.i_2.h(wrapper);
                        cameraUpdate = wrapper;
                    } catch (RemoteException e) {
                        // RemoteException is a checked exception, so it is rethrown as the
                        // unchecked RuntimeRemoteException used by the maps library.
                        throw new RuntimeRemoteException(e);
                    }
                    mainActivity.cameraAnimating = true;
                    l3.a_2 map = mainActivity.map;
                    l3.a_2.a_3 callback = mainActivity.cameraCallback;
                    try {
                        // The callback is wrapped in l3.f_2 only when it exists; a null
                        // cameraCallback passes null to G2.
                        map.a.G2(cameraUpdate, callback == null ? null : new l3.f_2(callback));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // The follow flags change only after G2 has returned. An exception from the
                    // animation call leaves follow mode as it was and propagates out of onClick.
                    mainActivity.followMode = false;
                    mainActivity.returnToFollowPending = true;
                } catch (NullPointerException unused) {
                }
                mainActivity.showPendingMessage();
                return;
            }
            default:
                return;
        }
    }
}
