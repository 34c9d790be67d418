package tat.example.ildar.seer.feed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;
import p6.f_2;

public final class FeedShortLinkCallback implements f_2 {
    public final Feed_Posts_List_Activity.ClientHolder owner;

    public FeedShortLinkCallback(Feed_Posts_List_Activity.ClientHolder owner) {
        this.owner = owner;
    }
    /**
     * showMessage gets the shortLink on success. It gets "" for an empty object, a failed check, a
     * missing body or unparsable JSON.
     */
    @Override public final void a(B_2 response) {
        try {
            try {
                if (!response.d())
                    throw new IOException("Unexpected code " + response);
                D_2 responseBody = response.i;
                String data = (responseBody != null) ? responseBody.f() : "";
                // A non-empty object lacking "shortLink" throws at getString and also ends with
                // "".
                JSONObject details = new JSONObject(new JSONTokener(data));
                if (details.length() == 0)
                    Feed_Posts_List_Activity.showMessage(owner.activity, "");
                else {
                    String message = details.getString("shortLink");
                    Feed_Posts_List_Activity.showMessage(owner.activity, message);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Feed_Posts_List_Activity.showMessage(owner.activity, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Feed_Posts_List_Activity.showMessage(owner.activity, "");
        }
    }
    @Override public final void d(IOException e) {
        e.printStackTrace();
        Feed_Posts_List_Activity.showMessage(owner.activity, "");
    }
}
