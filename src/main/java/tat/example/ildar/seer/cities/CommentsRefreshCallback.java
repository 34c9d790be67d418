package tat.example.ildar.seer.cities;

import app.callbacks.CommentsRefreshTask;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;

import tat.example.ildar.seer.R;

/**
 * Handles the reply after a comment is sent. Only a non-empty JSON array shows the success message
 * and clears pendingComment.
 */
public final class CommentsRefreshCallback implements p6.f_2 {
    public final City_Comments_List_Activity.DeleteRequestHolder host;

    public CommentsRefreshCallback(City_Comments_List_Activity.DeleteRequestHolder host) {
        this.host = host;
    }

    @Override
    public void a(B_2 response) {
        try {
            // A false response.d() is routed into the IOException handler, so it is only logged,
            // the same as a parse failure.
            if (!response.d())
                throw new IOException("Unexpected code " + response);

            D_2 responseBody = response.i;

            String myResponse = responseBody != null ? responseBody.f() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            // An empty array ends here silently: no message, no refresh, and pendingComment keeps
            // its text.
            if (array.length() == 0)
                return;

            host.activity.showMessage(host.activity.getResources().getString(R.string.send_data_success));

            host.activity.runOnUiThread(new CommentsRefreshTask(0, host.activity));

            host.activity.pendingComment = "";

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }
}
