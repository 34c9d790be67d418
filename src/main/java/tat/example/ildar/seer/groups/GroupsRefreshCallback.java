/*
 * Turns a page of the user's own groups into UI rows, posting one GroupItemAddRunnable per element
 * to the UI thread. Each row is tagged with the loader's reload counter, and 0 is passed as the
 * message count. An "as" of "0" in any element sets the activity's refreshing flag, which posts
 * ErrorDisplayRunnable with code 3. An empty page posts the empty-list message. For a current
 * reply UiTaskRunnable with code 4 always follows, but loading is cleared only when parsing
 * completes.
 */
package tat.example.ildar.seer.groups;

import app.listeners.ErrorDisplayRunnable;
import app.listeners.UiTaskRunnable;

import app.handlers.GroupItemAddRunnable;

import display.MessageRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupsRefreshCallback implements Callback {
    public final Groups_List_Activity.MyGroupsLoader holder;

    public GroupsRefreshCallback(Groups_List_Activity.MyGroupsLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A reload (a new search or tab while this request was in flight) has emptied the list for
        // its own rows; this stale page is dropped.
        if (holder.reload != holder.activity.reloads) {
            // The body is not read on this path, so closing the response releases it.
            response.close();
            return;
        }
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            // Read outside the inner try, so a read error reaches the outer IOException handler.
            String myResponse = response.body() != null ? response.body().string() : "";
            try {
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));

                if (jsonArray.length() != 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String groupId = jsonObject.getString("gi");
                        String groupName = jsonObject.getString("gn");
                        int unreadCount = jsonObject.getInt("uc");
                        // Passes the element's index and the page size, e.g. i=0 of 3, so the UI
                        // step knows the row's position within this page.
                        GroupItemAddRunnable row = new GroupItemAddRunnable(unreadCount, 0, i, jsonArray.length(), groupId, groupName, holder.activity);
                        row.reload = holder.reload;
                        holder.activity.runOnUiThread(row);

                        // A missing "as" throws JSONException after this element's row was already
                        // posted, ending the page there.
                        if (jsonObject.getString("as").equals("0")) {
                            // This callback only ever sets refreshing to true, so a value left
                            // true by an earlier page also triggers the runnable below.
                            holder.activity.refreshing = true;
                        }
                    }

                    if (holder.activity.refreshing) {
                        holder.activity.runOnUiThread(new ErrorDisplayRunnable(3, holder.activity));
                    }
                } else {
                    String emptyListMessage = holder.activity.getResources().getString(R.string.empty_list);
                    holder.activity.runOnUiThread(new MessageRunnable(holder.activity, 3, emptyListMessage));

                }

                // Skipped when a parse error jumps to the catch, leaving loading as it was.
                holder.activity.loading = false;


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after success and after caught errors, but not for a stale page or a transport
        // failure.
        holder.activity.runOnUiThread(new UiTaskRunnable(4, this));

    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
