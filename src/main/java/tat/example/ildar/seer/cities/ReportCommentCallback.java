/*
 * OkHttp calls it on one of its own threads with the reply to the report request. holder supplies
 * the comments screen, whose showMessage is called with the confirmation text.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Reply to reporting a comment or a message from City_Comments_List_Activity. A non-empty JSON
 * array confirms the report with a message. An empty array, a failed status, a missing body or
 * unparsable JSON is only logged, as is a transport failure.
 */
public final class ReportCommentCallback implements Callback {
    public final City_Comments_List_Activity.ReportRequestHolder holder;

    public ReportCommentCallback(City_Comments_List_Activity.ReportRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Comments_List_Activity activity = holder.activity;
        try {
            // A failed status is thrown as an IOException so that it shares the logging path with
            // read errors.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody responseBody = response.body();
            // A missing body becomes an empty string; JSONArray rejects it with a JSONException,
            // which is only logged.
            String data = responseBody != null ? responseBody.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(data));
            // Only the length matters: any non-empty array, such as [0], confirms, while [] stays
            // silent.
            if (array.length() != 0) {
                activity.showMessage(activity.getResources().getString(R.string.message_report_complete));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
