package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Puts data on the replacement server as the app's users would (the app's own multipart POSTs). */
public final class Backend {
    private Backend() {
    }

    /** POSTs the fields (name, value, name, value ...) to the app's endpoint and returns the reply. */
    public static String post(String path, String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:8089/app/v2/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The first row of a JSON array reply, or null when the reply is empty. */
    public static JSONObject first(String reply) throws JSONException {
        JSONArray rows = new JSONArray(reply);
        return rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    /**
     * What a device has and Robolectric doesn't set up: an ANDROID_ID (the app hashes it for ad test
     * devices) and the manifest's Picasso provider (which gives Picasso its context).
     */
    public static void device() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "android_id", "5150");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "tat.example.ildar.seer.com.squareup.picasso");
    }

    /** The user id the app sends for this device. */
    public static String appUser() {
        return identity.UserIds.getUserId(RuntimeEnvironment.getApplication().getContentResolver());
    }

    /** A city message by user at lat/lon on the tab vip ("0" or "1"), as the create screen posts it; its id. */
    public static String cityMessage(String user, String lat, String lon, String text, String vip) throws Exception {
        return first(post("cities/messages/create_message.php", "user_id", user, "lat", lat, "lon", lon, "radius", "2",
                "text_message", text, "vip_status", vip, "media_server", "")).getString("mes_id");
    }

    /** The message as the comments screen header loads it, or null once it is gone. */
    public static JSONObject cityMessage(String messageId) throws Exception {
        return first(post("cities/messages/load_one_message.php", "user_id", "observer", "message_id", messageId,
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
            response.body().string();
        }
        post("cities/messages/set_image_status.php", "user_id", user, "message_id", messageId, "vip_status", "0");
    }

    /** Lets the main looper and the server exchange for a moment, for checks that nothing changed. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }
}
