/*
 * Handles the reply to the marker-create request. A successful, non-empty JSON array clears the
 * typed marker text and reloads markers at the stored latitude and longitude, unless a marker load
 * or scan is already running. Failures and bad JSON are only printed.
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

public final class RecordsResponseCallback implements Callback {

   public final Main_Activity.MarkerCreateRequest activityHolder;

   public RecordsResponseCallback(Main_Activity.MarkerCreateRequest request) {
      this.activityHolder = request;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      Main_Activity.MarkerCreateRequest holder = this.activityHolder;
      try {
         if (response.isSuccessful()) {
            ResponseBody body = response.body();
            String bodyString = body != null ? body.string() : "";
            // A missing body becomes "", which fails to parse and lands in the JSONException
            // handler; "[]" parses to length 0 and changes nothing.
            JSONArray h = new JSONArray(new JSONTokener(bodyString));
            if (h.length() != 0) {
               Main_Activity activity = holder.activity;
               // markerText is cleared only inside this check, so when a load or scan is running
               // the text stays as typed.
               if (!activity.markersLoading && !activity.scanInProgress) {
                  activity.markerText = "";
                  Main_Activity.MarkersLoadRequest loadReq = activity.new MarkersLoadRequest();
                  Main_Activity activity2 = holder.activity;
                  Main_Activity.MarkersLoadRequest.send(loadReq, activity2.latitude, activity2.longitude);
               }
            }
         } else {
            // Routes a non-2xx reply into the IOException handler below, where it is printed.
            throw new IOException("Unexpected code " + response);
         }
      } catch (IOException error) {
         error.printStackTrace();
      } catch (JSONException jsonError) {
         jsonError.printStackTrace();
      }
   }

   @Override
   public final void onFailure(Call call, IOException error) {
      error.printStackTrace();
   }
}
