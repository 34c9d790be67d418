/*
 * Handles the reply that loads one message for Group_Comments_List_Activity through MessageLoader.
 * An empty JSON array shows not_found and posts a runnable bound to the screen. Otherwise the
 * fields of the first object are copied into the activity, and a second runnable is posted to the
 * UI thread. After every onResponse outcome LoadFinishedRunnable(3, this) is posted, but onFailure
 * only prints a trace and posts nothing.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.util.Log;

import tasks.LoadFinishedRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupDetailsCallback implements Callback {
    public final Group_Comments_List_Activity.MessageLoader target;

    public GroupDetailsCallback(Group_Comments_List_Activity.MessageLoader holder) {
        this.target = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.MessageLoader holder = this.target;

        try {
            // A false isSuccessful() becomes an IOException, so nothing is assigned and only the trace is
            // printed.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            if (array.length() == 0) {
                Group_Comments_List_Activity activity = holder.activity;
                activity.showMessage(activity.getResources().getString(R.string.not_found));
                Activity screen = holder.activity;
                screen.runOnUiThread(new androidx.emoji2.text.n_2(5, screen));
            } else {
                // Only the first object is read; any further rows are ignored.
                JSONObject item = array.getJSONObject(0);
                Group_Comments_List_Activity activity = holder.activity;
                // Fields are assigned one by one as they are read. A missing or mistyped key
                // partway through throws JSONException, leaving the earlier fields overwritten and
                // the runnable below unposted.
                activity.messageBody = item.getString("ms");
                activity.commentType = item.getInt("mt");
                activity.serverNowSeconds = item.getLong("ns");
                activity.sentSeconds = item.getLong("dt");
                // uid and gi are kept as strings here, whereas the comments page parses uid into a
                // long.
                activity.userId = item.getString("uid");
                activity.userAvatarName = item.getString("nm");
                activity.likeCount = item.getInt("lc");
                activity.commentCount = item.getInt("rc");
                activity.pageFlag = item.getInt("is");
                activity.layoutCount = item.getInt("ic");
                activity.groupId = item.getString("gi");
                activity.commentOwnerName = item.getString("aui");
                activity.mediaBaseUrl = item.getString("srv");
                activity.userType = item.getString("ams");
                activity.groupName = item.getString("gn");
                activity.likedStatus = item.getString("uo");
                activity.mediaServer = item.getString("bs");
                activity.userBlockStatus = item.getInt("ubs");
                activity.blurStatus = item.getString("vs");
                // This is posted only after every field above has been assigned, so the runnable
                // sees the full set from this reply.
                activity.runOnUiThread(new androidx.emoji2.text.m_2(5, activity));
                Log.d("uuu67", activity.mediaBaseUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is reached after the empty, filled and both error outcomes of onResponse. A
        // transport failure goes to onFailure and never posts it.
        holder.activity.runOnUiThread(new LoadFinishedRunnable(3, this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
