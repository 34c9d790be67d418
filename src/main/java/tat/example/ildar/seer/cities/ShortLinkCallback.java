package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;

public final class ShortLinkCallback implements p6.f_2 {
    public final City_Comments_List_Activity.ShareRequestHolder host;

    public ShortLinkCallback(City_Comments_List_Activity.ShareRequestHolder host) {
        this.host = host;
    }

    @Override
    public void a(B_2 response) {
        try {
            if (!response.d())
                throw new IOException("Unexpected code " + response);

            D_2 responseBody = response.i;

            String myResponse = responseBody != null ? responseBody.f() : "";

            // Expects a single JSON object, not the array the other callbacks parse.
            JSONObject obj = new JSONObject(new JSONTokener(myResponse));

            // Every path through a() calls setShortLink once. An empty object, a missing shortLink
            // key, a failed status and a parse error all pass "".
            if (obj.length() != 0) {
                String shortLinkString = obj.getString("shortLink");

                City_Comments_List_Activity.setShortLink(host.activity, shortLinkString);
            } else
                City_Comments_List_Activity.setShortLink(host.activity, "");

        } catch (IOException e) {
            e.printStackTrace();
            City_Comments_List_Activity.setShortLink(host.activity, "");
        } catch (JSONException e) {
            e.printStackTrace();
            City_Comments_List_Activity.setShortLink(host.activity, "");
        }
    }

    /**
     * A transport failure is logged and passes "", like the other failures.
     */
    @Override
    public void d(IOException e) {
        e.printStackTrace();
        City_Comments_List_Activity.setShortLink(host.activity, "");
    }
}
