/*
 * Handles the reply to the request behind My_Profile_Activity.UploadSmallImageRequest. If the
 * first element's "result" is "1", it starts the large-image upload with a new
 * UploadLargeImageRequest on the same activity. Any other result, a non-2xx status, a read or
 * parse error, or a transport failure takes one fallback path: show a toast unless the activity's
 * hasLocalImage is set, then clear hasLocalImage. An empty array takes neither path.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProfileBlockCallback implements Callback {
    public final My_Profile_Activity.UploadSmallImageRequest holder;

    public ProfileBlockCallback(My_Profile_Activity.UploadSmallImageRequest holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responseData = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responseData));
            if (array.length() != 0) {
                JSONObject jsonObject = array.getJSONObject(0);
                // A missing "result" key throws JSONException and lands in the same fallback as a
                // failed upload.
                String outcome = jsonObject.getString("result");
                if (outcome.equals("1")) {
                    My_Profile_Activity.UploadLargeImageRequest.uploadLargeImage(holder.activity.new UploadLargeImageRequest());
                } else {
                    My_Profile_Activity act = holder.activity;
                    // The toast appears only when hasLocalImage is false, and the flag is cleared
                    // either way. For example, if it was true, the first failure is silent and the
                    // next one shows the toast.
                    if (!act.hasLocalImage) {
                        act.showToast(act.getResources().getString(2131886316));
                    }
                    holder.activity.hasLocalImage = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            My_Profile_Activity act = holder.activity;
            if (!act.hasLocalImage) {
                act.showToast(act.getResources().getString(2131886316));
            }
            holder.activity.hasLocalImage = false;
        } catch (JSONException e) {
            e.printStackTrace();
            My_Profile_Activity act = holder.activity;
            if (!act.hasLocalImage) {
                act.showToast(act.getResources().getString(2131886316));
            }
            holder.activity.hasLocalImage = false;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        My_Profile_Activity act = holder.activity;
        if (!act.hasLocalImage) {
            act.showToast(act.getResources().getString(2131886316));
        }
        holder.activity.hasLocalImage = false;
    }
}
