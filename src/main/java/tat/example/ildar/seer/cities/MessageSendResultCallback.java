/*
 * Handles the reply to the small-image upload for the SmallImageUploader host. When the first JSON
 * element's result is "1", uploadLargeImage is called with a new LargeImageUploader of the same
 * activity, so the large upload starts only after this reply. Any other result, a non-success
 * status, a parse error or a transport failure shows the city-message-send error. An empty array
 * returns without any message.
 */
package tat.example.ildar.seer.cities;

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

public final class MessageSendResultCallback implements Callback {
    public final City_Create_Message_Activity.SmallImageUploader host;

    public MessageSendResultCallback(City_Create_Message_Activity.SmallImageUploader host) {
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

            // Unlike a "0" result, an empty array shows no error; the send simply stops here.
            if (array.length() == 0)
                return;

            JSONObject obj = array.getJSONObject(0);

            String result = obj.getString("result");

            if (result.equals("1"))
                City_Create_Message_Activity.LargeImageUploader.uploadLargeImage(host.activity.new LargeImageUploader());
            else
                host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));

        } catch (IOException e) {
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
        } catch (JSONException e) {
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
        }
    }

    /**
     * Shows the same send error as the failure paths in onResponse(). No progress dialog is handled in this
     * class.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
    }
}
