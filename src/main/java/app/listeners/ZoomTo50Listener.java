/*
 * Handles a button in a dialog built around one map point. It calls Main_Activity.createMarker
 * with the point's latitude and longitude, 50 and true, then calls loadAdsIfEnabled and dismisses
 * the dialog holding the button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public final class ZoomTo50Listener implements View.OnClickListener {

    public final Main_Activity activity;

    public final LatLng location;

    public final AlertDialog dialog;

    public ZoomTo50Listener(Main_Activity activity, LatLng location, AlertDialog dialog) {
        this.activity = activity;
        this.location = location;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity mainActivity = this.activity;
        mainActivity.getClass();
        LatLng location = this.location;
        double d = location.latitude;
        double d2 = location.longitude;
        // The marker is created before loadAdsIfEnabled and the dismissal. ZoomTo60Listener and
        // ZoomTo70Listener differ only in this value.
        mainActivity.createMarker(d, d2, 50, true);
        mainActivity.loadAdsIfEnabled();
        this.dialog.dismiss();
    }
}
