/*
 * Turns a page of the followed-groups list into UI rows, posting one GroupItemAddRunnable per
 * element to the UI thread. Each row is tagged with the loader's reload counter, and 0 is passed
 * as the message count. Elements whose group id reads as "null" add no row. An "as" of "0" in any
 * element sets the activity's refreshing flag, which posts ListRunnable. An empty page posts the
 * empty-list message. For a current reply HideWRunnable always runs at the end, but loading is
 * cleared only when parsing completes.
 */
package tat.example.ildar.seer.groups;

import app.handlers.GroupItemAddRunnable;
import app.handlers.HideWRunnable;

import display.MessageRunnable;

import lists.ListRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupsPageCallback implements Callback {
    public final Groups_List_Activity.FollowGroupsLoader holder;

    public GroupsPageCallback(Groups_List_Activity.FollowGroupsLoader holder) {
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
                        // Skipped elements still count in the index: of 3 elements with the middle
                        // one skipped, rows are posted with i=0 and i=2, both with a page size of
                        // 3.
                        if (!jsonObject.getString("gi").equals("null")) {


                            String groupId = jsonObject.getString("gi");
                            String groupName = jsonObject.getString("gn");
                            int unreadCount = jsonObject.getInt("uc");
                            // Zero stands in the message-count slot because this reply is not read
                            // for one.
                            GroupItemAddRunnable row = new GroupItemAddRunnable(unreadCount, 0, i, jsonArray.length(), groupId, groupName, holder.activity);
                            row.reload = holder.reload;
                            holder.activity.runOnUiThread(row);

                        }
                        // Checked for every element, skipped ones included; a missing "as" throws
                        // JSONException and ends the page.
                        if (jsonObject.getString("as").equals("0")) {
                            // This callback only ever sets refreshing to true, so a value left
                            // true by an earlier page also triggers ListRunnable.
                            holder.activity.refreshing = true;
                        }
                    }

                    if (holder.activity.refreshing) {
                        holder.activity.runOnUiThread(new ListRunnable(holder.activity, 1));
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
        holder.activity.runOnUiThread(new HideWRunnable(this));

    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
