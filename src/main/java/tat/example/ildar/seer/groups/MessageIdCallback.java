/*
 * Stores the "mes_id" of the first element of a JSON array reply as the messageId of the
 * Group_Create_Message_Activity held by a MessageIdHandler owner, then posts a CommentsRefreshTask
 * to the UI thread. Failures of any kind are only printed.
 */
package tat.example.ildar.seer.groups;

import app.callbacks.CommentsRefreshTask;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageIdCallback implements Callback {
    public final Group_Create_Message_Activity.MessageIdHandler owner;

    public MessageIdCallback(Group_Create_Message_Activity.MessageIdHandler messageIdHandler) {
        this.owner = messageIdHandler;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which does not parse as a JSON array, so it is only printed
            // in the JSONException branch.
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            // An empty array, a false isSuccessful() or a missing "mes_id" leaves messageId unchanged and
            // schedules nothing.
            if (jsonArray.length() != 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // The id is assigned before the task is posted, so messageId already holds the new
                // value by the time the posted task runs.
                this.owner.client.messageId = jsonObject.getString("mes_id");
                this.owner.client.runOnUiThread(new CommentsRefreshTask(1, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }
}
