/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 confirms the alerted marker on the main screen. Code 1 posts a JSON body to the
 * short-links URL to get a share link for the city message. Code 2 toggles sound for the comments
 * video player. Any other code rounds the map position and posts it as form data for the hashtag.
 * Both network branches enqueue on an OkHttp client held by a freshly created inner holder, and a
 * callback wrapping that holder handles the reply.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceIdProvider;
import urls.RequestUrls;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.ShortLinkCallback;
import tat.example.ildar.seer.groups.GroupHashTagMapCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class LoadActionListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public LoadActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
            activity.loadAdsIfEnabled();
            // Road tracking is switched off and the controls updated before the confirm request
            // goes out. The alerted marker's position is sent as the text of its two doubles.
            activity.cameraButtonsShown = false;
            activity.showCameraButtons(false, true);
            Main_Activity.ConfirmMarkerRequest.send(activity.new ConfirmMarkerRequest(), String.valueOf(activity.alertLat), String.valueOf(activity.alertLon));
                break;
            }
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
        ArrayList list = City_Comments_List_Activity.comments;
        activity.playClickSound();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pendingCityId = activity.messageId;
        activity.pendingCityName = activity.messageText;

        // Generate short link via Firebase Dynamic Links
        City_Comments_List_Activity.ShareRequestHolder task = activity.new ShareRequestHolder();
        // Set before enqueue, so it is already true by the time ShortLinkCallback runs.
        activity.shortLinkLoading = true;
        JSONObject json = new JSONObject();
        // If put throws, the stack trace is printed and the request still goes out with the empty
        // body {}.
        try {
            json.put("longDynamicLink", String.valueOf(City_Comments_List_Activity.buildShareUri(activity.pendingCityId)));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType type = MediaType.get("application/json; charset=utf-8");
        String jsonStr = json.toString();
        // This OkHttp overload takes the media type first and the string second.
        RequestBody body = RequestBody.create(type, jsonStr);
        Request.Builder req = new Request.Builder();
        req.url(activity.getString(R.string.short_links_url));
        req.method("POST", body);
        Request request = req.build();
        OkHttpClient call = task.client;
        // enqueue returns at once. The reply arrives in ShortLinkCallback on an OkHttp worker
        // thread, not on the UI thread.
        call.newCall(request).enqueue(new ShortLinkCallback(task));
                break;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
        // A true autoPlayFlag means sound is on. It becomes false, the icon shows video_mute and
        // the volume drops to 0.0, while the other path sets video_volume and 1.0. A null player
        // only skips the volume change.
        if (activity.autoPlayFlag) {
            activity.autoPlayFlag = false;
            activity.retryButton.setBackgroundResource(R.drawable.video_mute);
            com.google.android.exoplayer2.ExoPlayer muteCommentsPlayer = activity.player;
            if (muteCommentsPlayer != null) {
                muteCommentsPlayer.setVolume(0.0f);
            }
        } else {
            activity.retryButton.setBackgroundResource(R.drawable.video_volume);
            activity.autoPlayFlag = true;
            com.google.android.exoplayer2.ExoPlayer commentsPlayer = activity.player;
            if (commentsPlayer != null) {
                commentsPlayer.setVolume(1.0f);
            }
        }
                break;
            }
            default: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
        // Round the camera target to five decimals and send it as the hashtag position
        double lat = activity.map.c().b.latitude;
        // Math.round returns a long, so the cast and the division by 100000.0 keep five decimals.
        // For example, 55.7963214 gives 5579632.14, which rounds to 5579632 and divides back to
        // 55.79632.
        double rounded = (double) Math.round(lat * 100000.0);
        activity.latitude = rounded / 100000.0;
        lat = activity.map.c().b.longitude;
        rounded = (double) Math.round(lat * 100000.0);
        activity.longitude = rounded / 100000.0;
        StringBuilder hashBuilder = new StringBuilder();
        double latValue = activity.latitude;
        // hashTag ends up holding the rounded latitude as text, for example "55.79632". Values
        // smaller than 0.001 in size print in exponent form, such as "1.0E-4".
        hashBuilder.append(latValue);
        activity.hashTag = String.valueOf(hashBuilder.toString());
        StringBuilder longitudeBuilder = new StringBuilder();
        double longitudeValue = activity.longitude;
        longitudeBuilder.append(longitudeValue);
        activity.longitudeText = String.valueOf(longitudeBuilder.toString());
        Group_HashTag_Map_Activity.CallHolder holder = activity.new CallHolder();
        MultipartBody.Builder form = new MultipartBody.Builder();
        form.setType(MultipartBody.FORM);
        // The form carries four fields: the device id, the hashtag id and the two rounded
        // coordinates as text.
        String deviceId = DeviceIdProvider.getDeviceId(activity.getContentResolver());
        form.addFormDataPart("user_id", deviceId);
        form.addFormDataPart("hashtag_id", activity.id);
        form.addFormDataPart("hashtag_lat", activity.hashTag);
        String longitudeParam = activity.longitudeText;
        form.addFormDataPart("hashtag_lon", longitudeParam);
        MultipartBody formBody = form.build();
        Request.Builder httpBuilder = new Request.Builder();
        // httpBuilder must have its URL set here from serverUrl and the script path, since
        // Request.Builder.build needs a URL.
        RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "groups/hashtags/set_hashtag_coor.php", httpBuilder);
        httpBuilder.method("POST", formBody);
        Request request = httpBuilder.build();
        OkHttpClient call2 = holder.request;

        call2.newCall(request).enqueue(new GroupHashTagMapCallback(holder));
                break;
            }
        }
    }
}
