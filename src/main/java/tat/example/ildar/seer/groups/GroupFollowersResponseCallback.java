/*
 * Turns the server's follower list into rows on the followers screen. onResponse reads the body as
 * a JSON array and, for each element, updates the activity's totalCount and posts a
 * FollowerItemAddRunnable carrying the element's index, the array length and its fields. An empty
 * array instead posts a ShareOrToastRunnable with a resource string. Whatever happens during
 * parsing, a ViewHideRunnable is posted at the end. The activity's loading flag is cleared only
 * after a parse that finished.
 */
package tat.example.ildar.seer.groups;

import app.click.ShareOrToastRunnable;
import app.click.ViewHideRunnable;
import app.handlers.FollowerItemAddRunnable;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Callback, handling response from server.
 */
public final class GroupFollowersResponseCallback implements Callback {
    /**
     * Main activity to make some operations on it.
     */
    public final Group_Followers_List_Activity.FollowersLoader activityCallback;

    public GroupFollowersResponseCallback(
            Group_Followers_List_Activity.FollowersLoader activityCallback
    ) {
        this.activityCallback = activityCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Followers_List_Activity.FollowersLoader callback = this.activityCallback;

        try {
            if(!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            else{
                ResponseBody responseBody = response.body();
                String resultMessage = "";
                if (responseBody != null) resultMessage = responseBody.string();
                // A null body leaves the text empty, and parsing "" throws JSONException, so no
                // rows are added and loading is not cleared.
                JSONArray messageJsonArray = new JSONArray(new JSONTokener(resultMessage));
                Log.d("hhhh", ""+messageJsonArray);
                if (messageJsonArray.length() != 0){
                    // Example: a three-element array posts three runnables with indexes 0, 1 and
                    // 2, each told the total is 3. If element 1 lacks a key, getInt or getString
                    // throws, row 0 is already posted and the loop stops there.
                    for(int i=0; i<messageJsonArray.length(); i++) {
                        JSONObject jo = messageJsonArray.getJSONObject(i);

                        Group_Followers_List_Activity activity = callback.activity;
                        // Written from every element, so the value from the last element read is
                        // the one that stays.
                        activity.totalCount = jo.getInt("rm");

                        String name = jo.getString("name");
                        int itemCount = messageJsonArray.length();
                        int artCount = jo.getInt("number");
                        String id = jo.getString("id");
                        String uo = jo.getString("uo");
                        callback.activity
                                        .runOnUiThread(
                                                new FollowerItemAddRunnable(
                                                        i,
                                                        itemCount,
                                                        artCount,
                                                        id,
                                                        name,
                                                        uo,
                                                        activity
                                                )
                                        );
                    }
                } else {
                    Group_Followers_List_Activity activity = callback.activity;
                    String text;
                    text = activity.getResources()
                            .getString(2131886523);
                    // Posted to the UI thread because this callback runs on the HTTP client's
                    // thread; the runnable gets the activity, the text and 1.
                    activity.runOnUiThread(
                            new ShareOrToastRunnable(
                                    activity,
                                    text,
                                    1
                            )
                    );
                }

                Log.d("ttt", String.valueOf(messageJsonArray));
                // Reached only when the whole array was parsed; an IOException or JSONException
                // skips it and leaves loading as it was.
                callback.activity.loading = false;
            }
        } catch (IOException ioExcep) {
            ioExcep.printStackTrace();
        } catch (JSONException jsonExcep) {
            jsonExcep.printStackTrace();
        }

        // Placed outside the try so it runs after success, an empty result and a parse failure
        // alike; it receives this callback and 1.
        callback.activity.runOnUiThread(new ViewHideRunnable(this, 1));
    }

    @Override
    public final void onFailure(Call httpCall, IOException call) {
        call.printStackTrace();
    }
}
