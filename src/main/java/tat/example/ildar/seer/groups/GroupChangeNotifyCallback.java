/*
 * Posts ActionRunnable with code 2 to the UI thread when the group-notify reply is a non-empty
 * JSON array. Empty arrays, unsuccessful statuses, unparsable bodies and transport failures only
 * print a stack trace.
 */
package tat.example.ildar.seer.groups;

import actions.ActionRunnable;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeNotifyCallback implements Callback {
    public final Group_Change_Activity.GroupNotifyHolder holder;

    public GroupChangeNotifyCallback(Group_Change_Activity.GroupNotifyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                if (jsonArray.length() != 0) {
                    // The array's contents are not read; any non-empty array, such as [{}], is
                    // enough to post the action.
                    holder.activity.runOnUiThread(new ActionRunnable(2, this));
                }

            } catch (IOException e) {
                e.printStackTrace();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
