/*
 * Applies the configuration array returned for Main_Activity.FirstOpenRequest. The first object's
 * "p" chooses between enabling the banner with sendRequest(0, ...) and the pending-ads path with
 * sendRequest(1, ...). A "v" of 1 posts an extra UI task, and "ns" sets the activity's clock
 * offset. The retry counter is then reset, and an overlay is shown if setup is not done. Network
 * failure, bad status, read errors and JSON errors all call Main_Activity.retryFirstOpen, while
 * finishConfigCheck runs after any parsed array.
 */
package tat.example.ildar.seer;

import app.ui.ShowOverlayRunnable;

import com.yandex.mobile.ads.impl.U6;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ConfigCallback implements Callback {
    public final Main_Activity.FirstOpenRequest owner;

    public ConfigCallback(Main_Activity.FirstOpenRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Every transport failure goes straight to a retry of the first-open request.
        Main_Activity.retryFirstOpen(owner.activity);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                String responseBody = "";
                if (body != null) {
                    responseBody = body.string();
                } else {
                    Main_Activity.retryFirstOpen(owner.activity);
                }
                JSONArray jsonArray = new JSONArray(new JSONTokener(responseBody));
                if (jsonArray.length() != 0) {
                    JSONObject obj = jsonArray.getJSONObject(0);
                    int adsPriority = obj.getInt("p");
                    // Any non-zero "p", negatives included, takes the else branch.
                    if (adsPriority == 0) {
                        owner.activity.bannerAllowed = true;
                        owner.activity.sendRequest(0, "adsfrod");
                    } else {
                        owner.activity.sendRequest(1, "adsfrod");
                        owner.activity.adsPending = true;
                        owner.activity.runOnUiThread(new U6(1, this));
                    }
                    int update = obj.getInt("v");
                    if (update == 1)
                        owner.activity.runOnUiThread(new androidx.activity.l_2(3, owner.activity));
                    // If "nm" is missing, getString throws, which sends the whole answer to the
                    // retry path.
                    String status = obj.getString("nm");
                    // "ns" is in seconds, and the offset is local time minus server time in
                    // milliseconds. For example, a local time of 10,000 ms and an ns of 7 give
                    // 10,000 - 7,000 = 3,000.
                    owner.activity.timeOffset =
                            System.currentTimeMillis() - (obj.getLong("ns") * 1000);
                    // The counter is reset only after every key above has been read, so a partial
                    // answer does not clear it.
                    owner.activity.retryCount = 0;
                    if (!owner.activity.setupDone)
                        owner.activity.runOnUiThread(new ShowOverlayRunnable(2, owner.activity));
                }
                // Runs for an empty and a non-empty answer alike
                owner.activity.finishConfigCheck();
            } catch (IOException e) {
                e.printStackTrace();
                Main_Activity.retryFirstOpen(owner.activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Main_Activity.retryFirstOpen(owner.activity);
        }
    }
}
