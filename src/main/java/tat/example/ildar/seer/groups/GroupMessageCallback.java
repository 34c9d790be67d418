/*
 * Interprets the reply to a send request for the Group_Create_Message_Activity held by a
 * RequestHolder owner. resetState runs on every path except an empty array: after reading element
 * 0, and on each parse error, status error or transport failure. A "result" of "1" shows
 * comment_send_error and turns sending back on. Any other value calls sendDeleteRequest(2) on a
 * new MessageDeleter and turns sending off.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupMessageCallback implements Callback {
    public final Group_Create_Message_Activity.RequestHolder owner;

    public GroupMessageCallback(Group_Create_Message_Activity.RequestHolder requestHolder) {
        this.owner = requestHolder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            if (jsonArray.length() == 0) {
                return;
            }
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            if (jsonObject.getString("result").equals("1")) {
                Group_Create_Message_Activity.resetState(this.owner.client);
                this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.comment_send_error));
                this.owner.client.setSendEnabled(true);
            } else {
                Group_Create_Message_Activity.resetState(this.owner.client);
                this.owner.client.new MessageDeleter().sendDeleteRequest(2);
                this.owner.client.setSendEnabled(false);
            }
            // A non-zero "ubs" flag gets its own message and disables sending
            if (jsonObject.getInt("ubs") != 0) {
                this.owner.client.new MessageDeleter().sendDeleteRequest(3);
                this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.comment_ban));
                Group_Create_Message_Activity.resetState(this.owner.client);
                this.owner.client.setSendEnabled(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A non-success status also arrives here. It only resets state, and the send control
            // keeps its current setting.
            Group_Create_Message_Activity.resetState(this.owner.client);
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.resetState(this.owner.client);
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Group_Create_Message_Activity.resetState(this.owner.client);
        iOException.printStackTrace();
    }
}
