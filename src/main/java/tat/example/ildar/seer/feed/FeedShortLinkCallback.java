/*
 * Requests a short link for a feed post and passes the result to the static
 * Feed_Posts_List_Activity.showMessage. On success it passes the shortLink string from a non-empty
 * JSON object. An empty object, an HTTP error, a body that is not a JSON object, a missing
 * shortLink field or a network failure each pass an empty string.
 */
package tat.example.ildar.seer.feed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FeedShortLinkCallback implements Callback {
    public final Feed_Posts_List_Activity.ClientHolder owner;

    public FeedShortLinkCallback(Feed_Posts_List_Activity.ClientHolder owner) {
        this.owner = owner;
    }
    @Override public final void onResponse(Call call, Response response) {
        try {
            try {
                // A non-2xx status is raised as an IOException, so it shares the empty-string
                // fallback below.
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                String data = (responseBody != null) ? responseBody.string() : "";
                // A null body reaches this parse as an empty string and fails with a
                // JSONException.
                JSONObject details = new JSONObject(new JSONTokener(data));
                if (details.length() == 0)
                    Feed_Posts_List_Activity.showMessage(owner.activity, "");
                else {
                    // A missing shortLink throws a JSONException here and is handled by the outer
                    // catch.
                    String message = details.getString("shortLink");
                    Feed_Posts_List_Activity.showMessage(owner.activity, message);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Feed_Posts_List_Activity.showMessage(owner.activity, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Feed_Posts_List_Activity.showMessage(owner.activity, "");
        }
    }
    /**
     * A transport failure reports an empty link in the same way, so showMessage is reached on
     * every handled path of a request.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Feed_Posts_List_Activity.showMessage(owner.activity, "");
    }
}
