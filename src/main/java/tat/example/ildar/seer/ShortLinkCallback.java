/*
 * Turns the JSON object returned for Main_Activity.ShortLinkHandler into a call to
 * Main_Activity.showToastOnUi with its "shortLink" value. Every other outcome (failure, bad
 * status, unreadable body, malformed JSON or an empty object) calls the same method with an empty
 * string. That method therefore receives exactly one call per request.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ShortLinkCallback implements Callback {
    public final Main_Activity.ShortLinkHandler owner;

    public ShortLinkCallback(Main_Activity.ShortLinkHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Main_Activity.showToastOnUi(owner.activity, "");
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                String responseBody = (body != null) ? body.string() : "";
                // This parser expects an object rather than an array, unlike the other callbacks,
                // so an array body fails here with JSONException.
                JSONObject jsonObject = new JSONObject(new JSONTokener(responseBody));
                // length counts keys, so "{}" takes the empty branch. An object with other keys
                // but no "shortLink" throws in getString and reaches the outer handler.
                if (jsonObject.length() != 0) {
                    String shortLink = jsonObject.getString("shortLink");
                    Main_Activity.showToastOnUi(owner.activity, shortLink);
                } else {
                    Main_Activity.showToastOnUi(owner.activity, "");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Main_Activity.showToastOnUi(owner.activity, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Main_Activity.showToastOnUi(owner.activity, "");
        }
    }
}
