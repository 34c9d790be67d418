/*
 * Handles the reply to a ReportHolder request on Group_Comments_List_Activity. Only a success
 * status whose body parses as a non-empty JSON array shows comment_added and clears pendingUrl. A
 * bad status, a read error, an empty array, a parse error or a transport failure leaves the screen
 * as it is and at most prints a trace.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentsSubmitCallback implements Callback {
    public final Group_Comments_List_Activity.ReportHolder target;

    public CommentsSubmitCallback(Group_Comments_List_Activity.ReportHolder submitter) {
        this.target = submitter;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.ReportHolder submitter = this.target;

        try {
            // The IOException from a false isSuccessful() is caught by the inner try. Parse errors fall
            // through to the outer catch.
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                ResponseBody body = response.body();
                // A null body is read as an empty string, which the tokenizer rejects, so it
                // reaches the outer JSONException catch.
                String text = body != null ? body.string() : "";

                if (new JSONArray(new JSONTokener(text)).length() != 0) {
                    Group_Comments_List_Activity activity = submitter.activity;
                    activity.showMessage(activity.getResources().getString(R.string.comment_added));
                    // pendingUrl is cleared only after the message has been shown and only on this
                    // path.
                    submitter.activity.pendingUrl = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
