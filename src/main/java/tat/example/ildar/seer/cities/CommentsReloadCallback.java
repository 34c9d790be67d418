package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;

import tat.example.ildar.seer.R;

/**
 * Same flow as CommentsRefreshCallback except for the runnable posted to the UI thread.
 */
public final class CommentsReloadCallback implements p6.f_2 {
    public final City_Comments_List_Activity.DeleteRequestHolder host;

    public CommentsReloadCallback(City_Comments_List_Activity.DeleteRequestHolder host) {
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

            // An empty array returns before the message, the UI post and the clearing of
            // pendingComment.
            if (array.length() == 0)
                return;

            host.activity.showMessage(host.activity.getResources().getString(R.string.send_data_success));

            host.activity.runOnUiThread(new androidx.emoji2.text.n_2(4, host.activity));

            host.activity.pendingComment = "";

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Transport failures are only logged, and pendingComment is left unchanged.
     */
    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }
}
