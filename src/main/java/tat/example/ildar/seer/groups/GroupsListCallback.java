/*
 * Turns a page of the all-groups list into UI rows. Each JSON element is read for its group id,
 * name, unread and message counts. A GroupItemAddRunnable tagged with the loader's reload counter
 * is then posted to the UI thread. Each element's "rm" updates the activity's pageOffset, and an
 * "as" of "0" in any element sets the activity's refreshing flag, which then posts
 * IntentLocationRunnable. An empty page posts the empty-list message. For a current reply
 * GroupsListProgressHideRunnable with code 3 always follows, but loading is cleared only when
 * parsing completes.
 */
package tat.example.ildar.seer.groups;

import app.listeners.IntentLocationRunnable;

import app.handlers.GroupItemAddRunnable;

import display.MessageRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupsListCallback implements Callback {
    public final Groups_List_Activity.AllGroupsLoader holder;

    public GroupsListCallback(Groups_List_Activity.AllGroupsLoader holder) {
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
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                Log.d("llll", String.valueOf(jsonArray));
                if (jsonArray.length() != 0) {
                    Log.d("kkkk1", String.valueOf(jsonArray));
                    for (int i = 0; i < jsonArray.length(); i++) {


                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Overwritten on every element, so pageOffset ends as the last element's
                        // "rm": for rm values 20 then 21 it becomes 21.
                        holder.activity.pageOffset = jsonObject.getInt("rm");
                        String groupId = jsonObject.getString("gi");
                        String groupName = jsonObject.getString("gn");
                        int unreadCount = jsonObject.getInt("uc");
                        int msgCount = jsonObject.getInt("mc");
                        // Passes the element's index and the page size, e.g. i=1 of 2, so the UI
                        // step knows the row's position within this page.
                        GroupItemAddRunnable row = new GroupItemAddRunnable(unreadCount, msgCount, i, jsonArray.length(), groupId, groupName, holder.activity);
                        // Tags the row with the reload that requested it, so the UI step can
                        // compare it against the activity's reloads.
                        row.reload = holder.reload;
                        holder.activity.runOnUiThread(row);
                        String isActive = jsonObject.getString("as");
                        if (isActive.equals("0")) {
                            // This callback only ever sets refreshing to true, so a value left
                            // true by an earlier page also triggers the runnable below.
                            holder.activity.refreshing = true;
                        }
                    }
                    if (holder.activity.refreshing) {
                        holder.activity.runOnUiThread(new IntentLocationRunnable(holder.activity, 1));
                    }
                } else {
                    String emptyListMessage = holder.activity.getResources().getString(R.string.empty_list);
                    holder.activity.runOnUiThread(new MessageRunnable(holder.activity, 3, emptyListMessage));

                }
                // Skipped when a status or parse error jumps to a catch, leaving loading as it
                // was.
                holder.activity.loading = false;

            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after success and after caught errors, but not for a stale page or a transport
        // failure.
        holder.activity.runOnUiThread(new app.runnables.GroupsListProgressHideRunnable(3, this));


    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
