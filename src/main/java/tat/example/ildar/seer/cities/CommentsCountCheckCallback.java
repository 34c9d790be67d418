/*
 * Checks a server reply for the LikeRequestHolder's activity. A non-empty JSON array shows the
 * add-user-data error and clears the activity's pendingComment. An empty array, a non-success
 * status, a parse error or a transport failure changes nothing and is at most logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentsCountCheckCallback implements Callback {
    public final City_Comments_List_Activity.LikeRequestHolder host;

    public CommentsCountCheckCallback(City_Comments_List_Activity.LikeRequestHolder host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            // Only the array's length is used and its elements are never read, so any non-empty
            // content, e.g. [{}], triggers the error.
            if (array.length() != 0) {
                host.activity.showMessage(host.activity.getResources().getString(R.string.error_add_user_data));
                host.activity.pendingComment = "";
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
