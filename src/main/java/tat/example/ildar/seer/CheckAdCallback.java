/*
 * Processes the answer to Main_Activity.UnconfirmMarkerRequest. When the server returns a
 * non-empty JSON array and the activity is neither loading markers nor scanning, it shows the
 * mark_are_add toast and starts a new marker load at the activity's stored coordinates. Every
 * other outcome only prints a stack trace.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CheckAdCallback implements Callback {
    public final Main_Activity.UnconfirmMarkerRequest owner;

    public CheckAdCallback(Main_Activity.UnconfirmMarkerRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The inner catch covers a non-success status and body read errors. JSON parse errors pass
        // it and reach the outer catch.
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                // An absent body gives "", which the parser rejects.
                String responseBody = (body != null) ? body.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                if (jsonArray.length() != 0) {
                    // The toast sits inside the busy check, so while markers load or a scan runs
                    // the user sees nothing.
                    if (!owner.activity.markersLoading && !owner.activity.scanInProgress) {
                        Main_Activity context = owner.activity;
                        String message = context.getResources().getString(R.string.mark_are_add);
                        context.showToastAsync(message);
                        Main_Activity.MarkersLoadRequest linkHandler = owner.activity.new MarkersLoadRequest();
                        Main_Activity.MarkersLoadRequest.send(linkHandler,
                                owner.activity.latitude, owner.activity.longitude);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
