/*
 * Loads details for a MapMarker through Main_Activity.MarkerInfoRequest. The first object of the
 * returned array supplies two integers and eight strings; six of the strings are logged under tag
 * "sss1", and all ten values go with the marker to DeferredUploadRunnable on the UI thread. Every
 * other result clears markerInfoLoading before posting a UI task: errors.ErrorRunnable for
 * network, status and read failures, an h_2 instance for an empty array, and TaskRunnable for
 * malformed JSON.
 */
package tat.example.ildar.seer;

import app.listeners.DeferredUploadRunnable;
import app.listeners.TaskRunnable;

import android.util.Log;

import java.io.IOException;

import mapmodel.MapMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProfileCallback implements Callback {
    public final Main_Activity.MarkerInfoRequest owner;
    /**
     * This is the marker whose details were requested; it is passed unchanged to the UI task.
     */
    public final MapMarker callback;

    public ProfileCallback(Main_Activity.MarkerInfoRequest owner, MapMarker callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Clearing the flag before posting the error task lets another info request start.
        owner.activity.markerInfoLoading = false;
        e.printStackTrace();
        owner.activity.runOnUiThread(new errors.ErrorRunnable(2, this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The inner try takes IOException from the status check or body read. The outer try takes
        // JSONException from parsing or from a missing key.
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                String responseBody = "";
                if (body != null)
                    responseBody = body.string();
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                if (jsonArray.length() != 0) {
                    JSONObject obj = jsonArray.getJSONObject(0);
                    // If any of these ten keys is missing or the wrong type, the getter throws
                    // JSONException and the TaskRunnable path runs.
                    int coildRequests = obj.getInt("cr");
                    int cntRequests = obj.getInt("rc");
                    String osId = obj.getString("us_id");
                    String osName = obj.getString("us_nm");
                    String headSombThanks = obj.getString("hs");
                    String headSombInfinityCoild = obj.getString("hi");
                    String headSombMentName = obj.getString("hn");
                    String headSHoopInfinityCoild = obj.getString("gi");
                    String headSHoopMentName = obj.getString("gn");
                    String headMellInfinityCoild = obj.getString("mi");
                    // Only the six strings read last are logged; the counts and the us_id and
                    // us_nm values are not.
                    Log.d("sss1",headSombThanks);
                    Log.d("sss1",headSombInfinityCoild);
                    Log.d("sss1",headSombMentName);
                    Log.d("sss1",headSHoopInfinityCoild);
                    Log.d("sss1",headSHoopMentName);
                    Log.d("sss1",headMellInfinityCoild);
                    // On this path markerInfoLoading is not cleared here; only the empty and
                    // failure branches reset it.
                    owner.activity.runOnUiThread(new DeferredUploadRunnable(this, callback,
                            coildRequests, cntRequests, osId, osName, headSombThanks, headSombInfinityCoild, headSombMentName, headSHoopInfinityCoild, headSHoopMentName, headMellInfinityCoild));
                } else {
                    owner.activity.markerInfoLoading = false;
                    owner.activity.runOnUiThread(new androidx.appcompat.app.h_2(2, this));
                }
            } catch (IOException e) {
                owner.activity.markerInfoLoading = false;
                e.printStackTrace();
                errors.ErrorRunnable errorRunnable = new errors.ErrorRunnable(2, this);
                owner.activity.runOnUiThread(errorRunnable);
            }
        } catch (JSONException e) {
            owner.activity.markerInfoLoading = false;
            e.printStackTrace();
            owner.activity.runOnUiThread(new TaskRunnable(1, this));
        }
    }
}
