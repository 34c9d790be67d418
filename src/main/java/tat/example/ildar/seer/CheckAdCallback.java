package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;
import p6.f_2;

public final class CheckAdCallback implements f_2 {
    public final Main_Activity.UnconfirmMarkerRequest owner;

    public CheckAdCallback(Main_Activity.UnconfirmMarkerRequest owner) {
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
                // A false result and parse errors are only printed. No flag is changed and no
                // toast is shown.
                if (!response.d())
                    throw new IOException("Unexpected code " + response);
                D_2 body = response.i;
                String responseBody = (body != null) ? body.f() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                // Any non-empty array counts, and its contents are not read.
                if (jsonArray.length() != 0) {
                    // The toast and the request are skipped together when markers are already
                    // requested or a check is busy. So mark_are_add only appears with a new
                    // request.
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
