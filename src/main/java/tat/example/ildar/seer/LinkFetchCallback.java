/*
 * Fetches marker data for Main_Activity.MarkersLoadRequest and hands the raw body text, unparsed,
 * to MarkerDataOrOrderIdRunnable on the UI thread. On any failure it clears markersLoading and
 * shows the errorcode_two toast.
 */
package tat.example.ildar.seer;

import app.listeners.MarkerDataOrOrderIdRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LinkFetchCallback implements Callback {
    public final Main_Activity.MarkersLoadRequest owner;

    public LinkFetchCallback(Main_Activity.MarkersLoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // The flag is cleared first because the other callbacks skip new loads while it is true,
        // so a failed fetch must not leave it set.
        owner.activity.markersLoading = false;
        Main_Activity context = owner.activity;
        String error = context.getResources().getString(R.string.errorcode_two);
        context.showToastAsync(error);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            ResponseBody body = response.body();
            String responseBody = "";
            // A missing body is passed on as an empty string.
            if (body != null)
                responseBody = body.string();
            owner.activity.runOnUiThread(new MarkerDataOrOrderIdRunnable(this, 1, responseBody));
        } catch (IOException e) {
            // A non-success status lands here too, with the same flag reset and toast as a network
            // failure.
            e.printStackTrace();
            owner.activity.markersLoading = false;
            Main_Activity context = owner.activity;
            String error = context.getResources().getString(R.string.errorcode_two);
            context.showToastAsync(error);
        }
    }
}
