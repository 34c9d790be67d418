package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Passes a short link to the exit handler's client. Every path through a() sets one, using "" when
 * no link can be read.
 */
public final class ShortLinkCallback2 implements p6.f_2 {
    public final Group_Comments_List_Activity.ExitHandler callback;

    public ShortLinkCallback2(Group_Comments_List_Activity.ExitHandler exitHandler) {
        this.callback = exitHandler;
    }

    @Override
    public final void a(p6.B_2 response) {
        try {
            if (!response.d()) {
                throw new IOException("Unexpected code " + response);
            }
            p6.D_2 body = response.i;
            String str = body != null ? body.f() : "";
            JSONObject jsonObject = new JSONObject(new JSONTokener(str));
            // An empty object sets "" directly instead of letting getString fail on the missing
            // key.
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
     * A transport failure sets "", like the failures in a().
     */
    @Override
    public final void d(IOException iOException) {
        iOException.printStackTrace();
        Group_Comments_List_Activity.setShortLink(this.callback.activity, "");
    }
}
