/*
 * Button handler in a location dialog that opens the activity's marker comment dialog for the
 * stored location with the value 80, titled with first_location_message and showing
 * second_location_message.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class SendLocationListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng location;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SendLocationListener(Main_Activity activity, LatLng location, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.location = location;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int none = Main_Activity.NONE;
        Main_Activity activity = this.activity;
        activity.getClass();
        LatLng position = location;
        double latitude = position.latitude;
        String title = activity.getResources().getString(R.string.first_location_message);
        String message = activity.getResources().getString(R.string.second_location_message);
        // The enclosing dialog is dismissed only after showMarkerCommentDialog returns;
        // SendLocationAltListener passes 45 here instead.
        activity.showMarkerCommentDialog(80, latitude, position.longitude, title, message);
        dialog.dismiss();
    }
}
