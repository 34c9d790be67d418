/*
 * Button handler in a location dialog that opens the activity's marker comment dialog for the
 * stored location with the value 45, then dismisses the enclosing AlertDialog.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class SendLocationAltListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng location;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SendLocationAltListener(Main_Activity activity, LatLng location, androidx.appcompat.app.AlertDialog dialog) {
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
        // The message is read by a raw resource id rather than a named R.string constant.
        String message = activity.getResources().getString(2131886363);
        // SendLocationListener makes the same call with 80 and second_location_message.
        activity.showMarkerCommentDialog(45, latitude, position.longitude, title, message);
        dialog.dismiss();
    }
}
