package tat.example.ildar.seer.groups;

import app.callbacks.CommentsRefreshTask;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stores "mes_id" from the first array element as client.messageId, then schedules
 * CommentsRefreshTask on the UI thread.
 */
public final class MessageIdCallback implements p6.f_2 {
    public final Group_Create_Message_Activity.MessageIdHandler owner;

    public MessageIdCallback(Group_Create_Message_Activity.MessageIdHandler messageIdHandler) {
        this.owner = messageIdHandler;
    }

    @Override
    public final void a(p6.B_2 response) {
        try {
            if (!response.d()) {
                throw new IOException("Unexpected code " + response);
            }
            p6.D_2 body = response.i;
            String str = body != null ? body.f() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            // An empty array, a false d() or a missing "mes_id" leaves messageId unchanged and
            // schedules nothing.
            if (jsonArray.length() != 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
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
    public final void d(IOException iOException) {
        iOException.printStackTrace();
    }
}
