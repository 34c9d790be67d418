package tat.example.ildar.seer;

import app.listeners.StartupRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;
import p6.f_2;

public final class AdCheckCallback implements f_2 {
    public final Main_Activity.AdCheckHandler owner;

    public AdCheckCallback(Main_Activity.AdCheckHandler owner) {
        this.owner = owner;
    }

    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }

    @Override
    public void a(B_2 response) {
        try {
            try {
                // A false result is turned into an IOException so it shares the catch below with
                // read errors. On that path the exception is only printed and no state changes.
                if (!response.d())
                    throw new IOException("Unexpected code " + response);
                D_2 body = response.i;
                String responseBody = (body != null) ? body.f() : "";
                // A missing body leaves an empty string, which org.json rejects with a
                // JSONException. That exception is only printed.
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                if (jsonArray.length() != 0) {
                    Main_Activity context = owner.activity;
                    String message = context.getResources().getString(R.string.ad_removed);
                    context.showToastAsync(message);
                    owner.activity.runOnUiThread(new StartupRunnable(owner.activity, 1));
                    // pendingUserId is cleared only when the array has at least one element.
                    owner.activity.pendingUserId = "";
                    // A new marker request starts only while markersRequested and markerCheckBusy
                    // are both false, so repeated answers do not stack requests.
                    if (!owner.activity.markersRequested && !owner.activity.markerCheckBusy) {
                        Main_Activity.LinkFetchHandler linkHandler = owner.activity.new LinkFetchHandler();
                        Main_Activity.LinkFetchHandler.requestMarkers(linkHandler,
                                owner.activity.currentLat, owner.activity.currentLng);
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
