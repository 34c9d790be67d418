/*
 * Requests a short link through an UnblockRequest holder and posts a RepostMessageTask carrying
 * the result to the activity's UI thread. A non-empty JSON object must carry "shortLink", and its
 * value is passed on. An empty object, an unsuccessful status, unparsable text, a missing key or a
 * transport failure each post a task with "" instead, once per outcome.
 */
package tat.example.ildar.seer.groups;

import app.handlers.RepostMessageTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ShortLinkUiCallback implements Callback {
    public final Group_Messages_List_Activity.UnblockRequest holder;

    public ShortLinkUiCallback(Group_Messages_List_Activity.UnblockRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                // A missing body becomes "", which the object parser rejects with a JSONException,
                // so a task with "" is posted.
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONObject jsonObject = new JSONObject(new JSONTokener(myResponse));
                if (jsonObject.length() != 0) {

                    // A non-empty object without "shortLink", such as {"a":1}, throws
                    // JSONException here and ends with an empty link.
                    String compressedLink = jsonObject.getString("shortLink");
                    // OkHttp runs this callback on a worker thread, so the task goes through
                    // runOnUiThread; it gets the link exactly as the server returned it.
                    holder.activity.runOnUiThread(new RepostMessageTask(holder.activity, compressedLink));
                } else {
                    holder.activity.runOnUiThread(new RepostMessageTask(holder.activity, ""));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Reached for non-2xx statuses as well as body read errors.
                holder.activity.runOnUiThread(new RepostMessageTask(holder.activity, ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new RepostMessageTask(holder.activity, ""));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed request posts a RepostMessageTask carrying "", like the other failure cases.
        e.printStackTrace();
        holder.activity.runOnUiThread(new RepostMessageTask(holder.activity, ""));
    }
}
