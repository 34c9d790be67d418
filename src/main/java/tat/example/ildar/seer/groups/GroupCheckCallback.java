/*
 * Checks the reply for an AccountClientHolder request. The body must be a JSON array whose first
 * object has a string "yes". When it equals "1", GroupPrefsLoadOrCreateAllowRunnable with code 3
 * is posted to the activity's UI thread. Any other value, an empty array or any failure posts
 * nothing.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCheckCallback implements Callback {
    public final Groups_List_Activity.AccountClientHolder holder;

    public GroupCheckCallback(Groups_List_Activity.AccountClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            // The body is read outside the inner try, so a read error reaches the outer
            // IOException handler while parse errors are caught inside.
            String myResponse = response.body() != null ? response.body().string() : "";
            try {
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String yes = jsonObject.getString("yes");
                    Log.d("iiii", String.valueOf(yes));
                    // Only the exact text "1" passes: [{"yes":"1"}] posts the runnable,
                    // [{"yes":"0"}] does not. A first element without "yes" throws JSONException,
                    // and later elements are never read.
                    if (yes.equals("1")) {
                        holder.activity.runOnUiThread(new app.handlers.GroupPrefsLoadOrCreateAllowRunnable(3, this));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
