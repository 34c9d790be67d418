/*
 * Handles the reply for a MessageDeleter of Group_Messages_List_Activity. When a successful body
 * parses to a non-empty JSON array, whatever its elements, the owner shows a message from a string
 * resource, refreshes its content and resets selectedMessageId. An empty array, a bad status or a
 * transport failure leaves the screen untouched, and failures are only printed.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupMessagesLoadCallback implements Callback {
    public final Group_Messages_List_Activity.MessageDeleter activity;

    public GroupMessagesLoadCallback(Group_Messages_List_Activity.MessageDeleter activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : "";

                JSONArray array = new JSONArray(new JSONTokener(json));
                // Only the length is checked; the elements are never read.
                if (array.length() != 0) {
                    final Group_Messages_List_Activity owner = this.activity.owner;
                    String
                            message = owner.getResources().getString(2131886752);
                    owner.showErrorMessage(message);
                    owner.refreshContent();
                    owner.selectedMessageId = "";
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
