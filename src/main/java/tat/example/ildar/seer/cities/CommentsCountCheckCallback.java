package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;

import tat.example.ildar.seer.R;

/**
 * Behaves the same as CommentsEmptyCheckCallback, where a non-empty array is the error case.
 */
public final class CommentsCountCheckCallback implements p6.f_2 {
    public final City_Comments_List_Activity.LikeRequestHolder host;

    public CommentsCountCheckCallback(City_Comments_List_Activity.LikeRequestHolder host) {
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

            // The message is shown and pendingComment is dropped only here. An empty array, a
            // failed status or a parse error leave it untouched.
            if (array.length() != 0) {
                host.activity.showMessage(host.activity.getResources().getString(R.string.error_add_user_data));
                host.activity.pendingComment = "";
            }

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
