/*
 * Fills one group-info row with member previews from a JSON array reply, calling
 * showFollowerPreview from the OkHttp thread for each element in array order. Afterwards it posts
 * TaskRunnable with code 1 to the activity's UI thread. That last step runs after success, an
 * empty array, an unsuccessful status or a parse error alike. A transport failure, handled in
 * onFailure, skips it.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tasks.TaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the members list reply. Each array element must have "ava" and "name"; they are passed
 * with the element's index to showFollowerPreview for this row.
 */
public final class GroupMembersCallback implements Callback {
    /**
     * Gives access to the activity that owns the row.
     */
    public final Group_Messages_List_Activity.FollowersPreviewLoader membersHolder;
    /**
     * The row every preview of this reply is shown in; fixed for the lifetime of the request.
     */
    public final Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder adapterRow;

    public GroupMembersCallback(Group_Messages_List_Activity.FollowersPreviewLoader membersHolder,
            Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder adapterRow) {
        this.membersHolder = membersHolder;
        this.adapterRow = adapterRow;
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
                    // A 3-element array calls showFollowerPreview with indices 0, 1 and 2. If
                    // element 1 lacks "name", the JSONException ends the loop with only index 0
                    // shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Group_Messages_List_Activity.showFollowerPreview(membersHolder.activity, adapterRow, i, jsonObject.getString("ava"),
                                jsonObject.getString("name"));

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside both try blocks, so it is posted whatever the parse outcome.
        membersHolder.activity.runOnUiThread(new TaskRunnable(1, this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
