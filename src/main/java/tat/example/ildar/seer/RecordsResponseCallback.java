package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import http.HttpBody;
import http.HttpCallback;
import http.HttpResponse;

public final class RecordsResponseCallback implements HttpCallback {

   public final Main_Activity.CreateMarkerRequest activityHolder;

   public RecordsResponseCallback(Main_Activity.CreateMarkerRequest request) {
      this.activityHolder = request;
   }

   @Override
   public final void onResponse(HttpResponse response) {
      Main_Activity.CreateMarkerRequest holder = this.activityHolder;
      try {
         if (response.isSuccessful()) {
            HttpBody body = response.body;
            // A missing body becomes "". That fails JSON parsing and lands in the JSONException
            // catch.
            String bodyString = body != null ? body.string() : "";
            JSONArray h = new JSONArray(new JSONTokener(bodyString));
            if (h.length() != 0) {
               Main_Activity activity = holder.activity;
               // Skips reloading while markers are already requested or a check is busy.
               // markerText is cleared only when a reload starts.
               if (!activity.markersRequested && !activity.markerCheckBusy) {
                  activity.markerText = "";
                  Main_Activity.LoadMarkersRequest loadReq = activity.new LoadMarkersRequest();
                  Main_Activity activity2 = holder.activity;
                  Main_Activity.LoadMarkersRequest.requestMarkers(loadReq, activity2.currentLat, activity2.currentLng);
               }
            }
         } else {
            // Sends non-success codes to the same catch as body read errors.
            throw new IOException("Unexpected code " + response);
         }
      } catch (IOException error) {
         error.printStackTrace();
      } catch (JSONException jsonError) {
         jsonError.printStackTrace();
      }
   }

   @Override
   public final void onFailure(IOException error) {
      error.printStackTrace();
   }
}
