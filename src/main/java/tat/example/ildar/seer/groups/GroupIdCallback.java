package tat.example.ildar.seer.groups;

import app.listeners.UiTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads "mes_id" from the first array element. If the activity is resumed, it stores that value as
 * imageName and starts a SmallImageUpload.
 */
public final class GroupIdCallback implements p6.f_2 {
    public final Group_Create_Activity.CallHolder owner;

    public GroupIdCallback(Group_Create_Activity.CallHolder callHolder) {
        this.owner = callHolder;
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
            // An empty array is ignored, and errors are only logged, so in those cases no upload
            // starts and imageName keeps its old value.
            if (jsonArray.length() != 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Group_Create_Activity activity = this.owner.client;
                // When the activity is not resumed, "mes_id" is not stored and the work goes to
                // the UI thread instead.
                if (activity.imageSelected) {
                    activity.imageName = jsonObject.getString("mes_id");
                    Group_Create_Activity.SmallImageUpload.upload(this.owner.client.new SmallImageUpload());
                } else {
                    activity.runOnUiThread(new UiTaskRunnable(3, activity));
                }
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
