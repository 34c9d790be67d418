/*
 * Test-side client for the replacement server: it creates and reads city messages and uploads
 * their pictures through the same endpoints the app uses. It also lets the looper and the server
 * exchange replies. Tests seed data here first, then open a screen and wait for the data to
 * appear.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.AppTest;

/** Puts data on the replacement server as the app's users would (the app's own multipart POSTs). */
public final class Backend {
    private Backend() {
    }

    /** The first row of a JSON array reply, or null when the reply is empty. */
    public static JSONObject first(String reply) throws JSONException {
        // Throws JSONException when the reply is not a JSON array, such as an empty string, unlike
        // AppTest.postFormForJsonArray.
        JSONArray rows = new JSONArray(reply);
        return rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    /** A city message by user at lat/lon on the tab vip ("0" or "1"), as the create screen posts it; its id. */
    public static String cityMessage(String user, String lat, String lon, String text, String vip) throws Exception {
        // radius is fixed at 2 and media_server is left empty; when the reply has no rows, first
        // returns null and the getString call throws NullPointerException.
        return first(AppTest.postForm("cities/messages/create_message.php", "user_id", user, "lat", lat, "lon", lon, "radius", "2",
                "text_message", text, "vip_status", vip, "media_server", "")).getString("mes_id");
    }

    /** The message as the comments screen header loads it, or null once it is gone. */
    public static JSONObject cityMessage(String messageId) throws Exception {
        return first(AppTest.postForm("cities/messages/load_one_message.php", "user_id", "observer", "message_id", messageId,
                "vip_status", "0"));
    }

    /** Uploads a small picture for a city message as the create screen does (multipart "image" named <id>.jpg). */
    public static void cityMessagePicture(String user, String messageId) throws IOException {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", messageId + ".jpg",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2}))
                .build();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:8089/app/v2/cities/messages/upload_small_message_image.php").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read only to finish the exchange before the next request; its text is
            // ignored.
            response.body().string();
        }
        // Runs after the upload has completed, so the two requests reach the server in that order.
        AppTest.postForm("cities/messages/set_image_status.php", "user_id", user, "message_id", messageId, "vip_status", "0");
    }

    /** Lets the main looper and the server exchange for a moment, for checks that nothing changed. */
    public static void settle() throws InterruptedException {
        // Ten rounds of idle plus 40 ms, about 0.4 s, with no exit condition: it cannot prove
        // nothing changed, only give changes a chance to show.
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }
}
