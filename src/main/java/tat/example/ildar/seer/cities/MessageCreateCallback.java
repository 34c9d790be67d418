/*
 * Handles the reply to creating a message from the AvatarRequestHolder's activity. For users who
 * are not paid, MainTaskRunnable is posted and an error is shown. For paid users, mes_id from the
 * first array element is stored as imageName. Without a picked picture they get a sent notice and
 * the same runnable; with one, a new SmallImageUploader is started. Parse and transport failures
 * are only logged.
 */
package tat.example.ildar.seer.cities;

import app.listeners.MainTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

/**
 * Starts SmallImageUploader only for a paid user who received a non-empty reply and picked a
 * picture.
 */
public final class MessageCreateCallback implements Callback {
    public final City_Create_Message_Activity.AvatarRequestHolder host;

    public MessageCreateCallback(City_Create_Message_Activity.AvatarRequestHolder host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            if (array.length() == 0)
                return;

            // Only element 0 is read; further elements are ignored.
            JSONObject obj = array.getJSONObject(0);

            // For unpaid users, the runnable is posted before showError is called below, and the
            // method then returns without reading mes_id.
            if (!host.activity.isPaid)
                host.activity.runOnUiThread(new MainTaskRunnable(1, host.activity));

            if (!host.activity.isPaid) {
                host.activity.showError(host.activity.getResources().getString(R.string.error_paid_user));
                return;
            }

            // Stored before the picture check, so imageName holds this message's id both on the
            // sent-without-picture path and on the upload path.
            host.activity.imageName = obj.getString("mes_id");

            // Without a picked picture the message is complete: it is reported sent and the
            // screen closes, as after the picture's upload.
            if (!host.activity.imageSelected) {
                host.activity.showError(host.activity.getResources().getString(R.string.message_sent));
                host.activity.runOnUiThread(new MainTaskRunnable(1, host.activity));
                return;
            }

            City_Create_Message_Activity.SmallImageUploader.uploadSmallImage(host.activity.new SmallImageUploader());

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
