/*
 * Ignores the content of a Main_Activity.RequestHolderR response and uses only its arrival to
 * start a new marker load at the activity's coordinates, provided none is running and no scan is
 * in progress. Failures are printed.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class InterstitialCallback implements Callback {
    public final Main_Activity.RequestHolderR owner;

    public InterstitialCallback(Main_Activity.RequestHolderR owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Status and body are not inspected, so an error response also triggers the reload.
        Main_Activity.RequestHolderR adHandler = owner;

        // Запускаем новый запрос маркеров, если в данный момент они не получены и не находятся в процессе запроса
        if (!adHandler.activity.markersLoading && !adHandler.activity.scanInProgress) {
            Main_Activity.MarkersLoadRequest linkFetchHandler =
                    adHandler.activity.new MarkersLoadRequest();
            Main_Activity.MarkersLoadRequest.send(
                    linkFetchHandler,
                    adHandler.activity.latitude,
                    adHandler.activity.longitude
            );
        }
    }
}
