/*
 * Handles the answer to a Main_Activity.RequestHolderL request. A non-empty JSON array counts as a
 * hit: the activity shows the ad_removed toast, a StartupRunnable is posted to the UI thread, the
 * selected comment id is cleared, and a new marker load is sent for the stored coordinates unless
 * markers are loading or a scan runs. Failures only print a stack trace.
 */
package tat.example.ildar.seer;

import app.listeners.StartupRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdCheckCallback implements Callback {
    public final Main_Activity.RequestHolderL owner;

    public AdCheckCallback(Main_Activity.RequestHolderL owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The outer try exists for JSONException from the parser. The inner one takes a
        // non-success status and body read errors, so both kinds end in a printed trace with
        // nothing changed on screen.
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                // A missing body becomes an empty string, which the JSON parser rejects, sending
                // that case to the JSONException handler.
                String responseBody = (body != null) ? body.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                // An empty array "[]" leaves the activity untouched.
                if (jsonArray.length() != 0) {
                    Main_Activity context = owner.activity;
                    String message = context.getResources().getString(R.string.ad_removed);
                    context.showToastAsync(message);
                    owner.activity.runOnUiThread(new StartupRunnable(owner.activity, 1));
                    owner.activity.selectedCommentId = "";
                    // This keeps a second marker request from starting while one is in flight or a
                    // scan is running.
                    if (!owner.activity.markersLoading && !owner.activity.scanInProgress) {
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
