/*
 * Handles the reply to a comment request. When a successful reply parses to a non-empty JSON
 * array, markers are reloaded at the stored coordinates if no load or scan is running, and the
 * marker text is cleared either way. Errors are only printed.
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

public final class StatusResponseCallback implements Callback {

   public final Main_Activity.CommentRequestHolder activityHolder;

   public StatusResponseCallback(Main_Activity.CommentRequestHolder holder) {
      this.activityHolder = holder;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      Main_Activity.CommentRequestHolder holder = this.activityHolder;
      try {
         if (response.isSuccessful()) {
            ResponseBody body = response.body();
            String bodyString = body != null ? body.string() : "";
            // "" from a missing body fails to parse and lands in the JSONException handler; "[]"
            // parses to length 0 and changes nothing.
            JSONArray h = new JSONArray(new JSONTokener(bodyString));
            if (h.length() != 0) {
               Main_Activity activity = holder.activity;
               if (!(activity.markersLoading || activity.scanInProgress)) {
                  Main_Activity mainActivity = holder.activity;
                  Main_Activity.MarkersLoadRequest.send(mainActivity.new MarkersLoadRequest(), mainActivity.latitude, mainActivity.longitude);
               }
               // Sits outside the load check, so the text is cleared even when the reload is
               // skipped.
               holder.activity.markerText = "";
            }
         } else {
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
