/*
 * Requests a short link through a BlockRequest holder and hands the result to
 * Group_Messages_List_Activity.showMessageOnUi. A non-empty JSON object must carry "shortLink",
 * and its value is passed on. An empty object, an unsuccessful status, unparsable text, a missing
 * key or a transport failure each pass "" instead, once per outcome.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ShortLinkCallback implements Callback {
    public final Group_Messages_List_Activity.BlockRequest holder;


    public ShortLinkCallback(Group_Messages_List_Activity.BlockRequest holder) {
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
                // so "" is passed on.
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONObject jsonObject = new JSONObject(new JSONTokener(myResponse));
                // {"shortLink":"x"} passes "x" and {} passes "". A non-empty object without that
                // key, such as {"a":1}, throws JSONException and also ends with "".
                if (jsonObject.length() != 0) {

                    String shortLink = jsonObject.getString("shortLink");
                    Group_Messages_List_Activity.showMessageOnUi(holder.activity, shortLink);
                } else {
                    Group_Messages_List_Activity.showMessageOnUi(holder.activity, "");

                }
            } catch (IOException e) {
                e.printStackTrace();
                // Reached for non-2xx statuses as well as body read errors.
                Group_Messages_List_Activity.showMessageOnUi(holder.activity, "");

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Messages_List_Activity.showMessageOnUi(holder.activity, "");

        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures pass "", like the failures in onResponse.
        e.printStackTrace();
        Group_Messages_List_Activity.showMessageOnUi(holder.activity, "");
    }
}
