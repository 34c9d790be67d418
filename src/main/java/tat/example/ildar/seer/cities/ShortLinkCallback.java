/*
 * Reads a short link from a JSON object reply for the ShareRequestHolder's activity and passes it
 * to City_Comments_List_Activity.setShortLink. A transport failure also leads to one setShortLink
 * call, with an empty string, so the activity gets a value back whether or not a link arrived.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ShortLinkCallback implements Callback {
    public final City_Comments_List_Activity.ShareRequestHolder host;

    public ShortLinkCallback(City_Comments_List_Activity.ShareRequestHolder host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            // A null body becomes an empty string, which JSONObject cannot parse, so that case
            // also reaches the JSONException handler and passes "".
            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONObject obj = new JSONObject(new JSONTokener(myResponse));

            // Every path through onResponse() calls setShortLink once. An empty object, a missing shortLink
            // key, a failed status and a parse error all pass "".
            if (obj.length() != 0) {
                String shortLinkString = obj.getString("shortLink");

                City_Comments_List_Activity.setShortLink(host.activity, shortLinkString);
            } else
                City_Comments_List_Activity.setShortLink(host.activity, "");

        } catch (IOException e) {
            e.printStackTrace();
            City_Comments_List_Activity.setShortLink(host.activity, "");
        } catch (JSONException e) {
            e.printStackTrace();
            City_Comments_List_Activity.setShortLink(host.activity, "");
        }
    }

    /**
     * A transport failure is logged and passes "", like the other failures.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        City_Comments_List_Activity.setShortLink(host.activity, "");
    }
}
