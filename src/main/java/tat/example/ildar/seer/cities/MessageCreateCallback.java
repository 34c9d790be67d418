package tat.example.ildar.seer.cities;

import app.listeners.MainTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;

import tat.example.ildar.seer.R;

/**
 * Starts SmallImageUploader only for a paid user who received a non-empty reply and picked a
 * picture.
 */
public final class MessageCreateCallback implements p6.f_2 {
    public final City_Create_Message_Activity.AvatarRequestHolder host;

    public MessageCreateCallback(City_Create_Message_Activity.AvatarRequestHolder host) {
        this.host = host;
    }

    @Override
    public void a(B_2 response) {
        try {
            if (!response.d())
                throw new IOException("Unexpected code " + response);

            D_2 responseBody = response.i;

            String myResponse = responseBody != null ? responseBody.f() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            if (array.length() == 0)
                return;

            // Only the first element is read, and any further elements are ignored.
            JSONObject obj = array.getJSONObject(0);

            if (!host.activity.isPaid)
                host.activity.runOnUiThread(new MainTaskRunnable(1, host.activity));

            // A non-paid user gets both the runnable and the error, then returns before mes_id is
            // read, so messageId keeps its old value.
            if (!host.activity.isPaid) {
                host.activity.showError(host.activity.getResources().getString(R.string.error_paid_user));
                return;
            }

            // Set before SmallImageUploader is created and started.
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
    public void d(IOException e) {
        e.printStackTrace();
    }
}
