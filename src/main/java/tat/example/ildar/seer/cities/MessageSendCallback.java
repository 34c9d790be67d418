/*
 * Completes the large-image step of sending a city message for the LargeImageUploader host. When
 * the first JSON element's result is "1", a DispatchRunnable built with this callback is posted to
 * the UI thread. An empty array, any other result, a non-success status, a parse error or a
 * transport failure shows the city-message-send error and hides the host's progress dialog. On the
 * success path, this class does not hide the dialog.
 */
package tat.example.ildar.seer.cities;

import app.callbacks.DispatchRunnable;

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

public final class MessageSendCallback implements Callback {
    public final City_Create_Message_Activity.LargeImageUploader host;

    public MessageSendCallback(City_Create_Message_Activity.LargeImageUploader host) {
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

            // An empty array shows the error and hides the progress dialog.
            if (array.length() == 0) {
                host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
                City_Create_Message_Activity.hideProgressDialog(host.activity, host.progressDialog);
                return;
            }

            // Only the first element is checked.
            JSONObject obj = array.getJSONObject(0);

            String result = obj.getString("result");

            // The comparison is exact: only the text "1" counts as success, so e.g. "0" or " 1"
            // shows the error and hides the dialog.
            if (!result.equals("1")) {
                host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
                City_Create_Message_Activity.hideProgressDialog(host.activity, host.progressDialog);
                return;
            }

            // The posted runnable receives this callback, whose public host field gives it the
            // activity and progressDialog.
            host.activity.runOnUiThread(new DispatchRunnable(0, this));

        } catch (IOException e) {
            e.printStackTrace();
            // Both catch clauses repeat the error-and-hide pair. A non-success status, thrown
            // above as IOException, therefore ends the same way as an empty array.
            host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
            City_Create_Message_Activity.hideProgressDialog(host.activity, host.progressDialog);
        } catch (JSONException e) {
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
            City_Create_Message_Activity.hideProgressDialog(host.activity, host.progressDialog);
        }
    }

    /**
     * Hides the dialog before showing the error, the reverse of the order used in onResponse().
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        City_Create_Message_Activity.hideProgressDialog(host.activity, host.progressDialog);
        host.activity.showError(host.activity.getResources().getString(R.string.error_city_message_send));
    }
}
