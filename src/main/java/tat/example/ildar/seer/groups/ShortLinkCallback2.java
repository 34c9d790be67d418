/*
 * Reads the reply body as a single JSON object rather than an array. Its "shortLink" string is
 * passed to setShortLink together with the activity of a Group_Comments_List_Activity.ExitHandler.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Passes a short link to the exit handler's client. Every path through onResponse() sets one, using "" when
 * no link can be read.
 */
public final class ShortLinkCallback2 implements Callback {
    public final Group_Comments_List_Activity.ExitHandler callback;

    public ShortLinkCallback2(Group_Comments_List_Activity.ExitHandler exitHandler) {
        this.callback = exitHandler;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which is not a JSON object, so it reaches the JSONException
            // branch and sets "".
            String str = body != null ? body.string() : "";
            JSONObject jsonObject = new JSONObject(new JSONTokener(str));
            // length() counts keys, so only "{}" takes the else branch. An object with keys but no
            // "shortLink" makes getString throw, which also ends with "".
            if (jsonObject.length() != 0) {
                String shortLink = jsonObject.getString("shortLink");
                Group_Comments_List_Activity.setShortLink(this.callback.activity, shortLink);
            } else {
                Group_Comments_List_Activity.setShortLink(this.callback.activity, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Group_Comments_List_Activity.setShortLink(this.callback.activity, "");
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Comments_List_Activity.setShortLink(this.callback.activity, "");
        }
    }

    /**
     * A transport failure sets "", like the failures in onResponse().
     */
    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        Group_Comments_List_Activity.setShortLink(this.callback.activity, "");
    }
}
