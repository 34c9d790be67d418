/*
 * Takes the "uc" string from the first object of the array returned for
 * Main_Activity.UserCountRequest. It passes that string, with this callback, to an E8 instance run
 * on the UI thread. An empty array, a transport failure, a bad status or malformed JSON leave the
 * UI unchanged and at most print a stack trace.
 */
package tat.example.ildar.seer;

import com.yandex.mobile.ads.impl.E8;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UserCodeCallback implements Callback {
    public final Main_Activity.UserCountRequest owner;

    public UserCodeCallback(Main_Activity.UserCountRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-success status and read errors are caught by the inner handler. Parse errors
            // and a missing "uc" key go to the outer one.
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                // An absent body becomes "", which fails to parse.
                String responseBody = (body != null) ? body.string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                // For "[]" nothing is posted and no error is shown.
                if (jsonArray.length() != 0) {
                    JSONObject obj = jsonArray.getJSONObject(0);
                    String userCode = obj.getString("uc");
                    owner.activity.runOnUiThread(new E8(this, 1, userCode));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
