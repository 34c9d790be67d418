/*
 * After the ad step, sends a confirmation for the selected map marker unless the selection is
 * blocked. A camera selection shows the speed warning, and a far one shows the distance warning,
 * checked in that order.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainSubscribeClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainSubscribeClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity main = activity;
        main.loadAdsIfEnabled();
        if (!main.selectedIsCamera) {
            if (!main.selectedIsFar) {
                // With no selected position, nothing is sent and the bottom sheet keeps its state.
                // Otherwise String.valueOf passes latitude and longitude to the request as decimal
                // strings.
                if (main.selectedMarkerPosition != null) {
                    Main_Activity.ConfirmMarkerRequest.send(main.new ConfirmMarkerRequest(),
                            String.valueOf(main.selectedMarkerPosition.latitude),
                            String.valueOf(main.selectedMarkerPosition.longitude));
                    main.bottomSheetBehavior.setState(5);
                }
            } else {
                main.showToastAsync(main.getResources().getString(R.string.distance_warning));
            }
        } else {
            main.showToastAsync(main.getResources().getString(R.string.speed_warning));
        }
    }
}
