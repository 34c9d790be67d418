/*
 * Fetches a short link for reposting and hands the result to the activity. Each handled outcome
 * posts one RepostRunnable to the UI thread. On success it carries the response's shortLink
 * string. An empty JSON object, an HTTP error, a malformed body or a network failure each give an
 * empty string.
 */
package tat.example.ildar.seer.cities;

import app.callbacks.RepostRunnable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public final class CityShortLinkCallback implements Callback {
    public final City_Messages_List_Activity.ActionClientHolder owner;

    public CityShortLinkCallback(City_Messages_List_Activity.ActionClientHolder owner) {
        this.owner = owner;
    }
    @Override public final void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                String data = (responseBody != null) ? responseBody.string() : "";
                // The body is parsed as an object, not an array. An empty body fails here with a
                // JSONException and falls back to the empty link.
                JSONObject details = new JSONObject(new JSONTokener(data));
                if (details.length() == 0)
                    owner.activity.runOnUiThread(new RepostRunnable(owner.activity, ""));
                else {
                    // A non-empty object without shortLink throws a JSONException, so it also ends
                    // in a RepostRunnable with an empty string.
                    String message = details.getString("shortLink");
                    owner.activity.runOnUiThread(new RepostRunnable(owner.activity, message));
                }
            } catch (IOException e) {
                e.printStackTrace();
                owner.activity.runOnUiThread(new RepostRunnable(owner.activity, ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.activity.runOnUiThread(new RepostRunnable(owner.activity, ""));
        }
    }
    /**
     * A network failure gets the same empty-link result as a bad response, so the activity still
     * receives a RepostRunnable.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new RepostRunnable(owner.activity, ""));
    }
}
