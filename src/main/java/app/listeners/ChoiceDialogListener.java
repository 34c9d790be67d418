/*
 * Handles a choice in an alert dialog for one of three screens, with actionId choosing the branch
 * and the cast of target. On Main_Activity it copies the selected marker's id, type and
 * coordinates into text fields, picks a readable type name, and asks a short-link service for a
 * share link. On a city comment list, the first item posts delete_message.php. On
 * My_Profile_Activity, the items open the large avatar, request storage permission or post
 * delete_image_profile.php. Each reply goes to a callback built with the same holder whose client
 * sent the request.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import paths.PathUtil;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ShortLinkCallback;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentsReloadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileRefreshCallback;
import urls.UrlBuilder;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {

    private final int actionId;
    private final FragmentActivity target;


    public ChoiceDialogListener(FragmentActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }



    @Override

    public final void onClick(DialogInterface dialogInterface, int i) {

        // actionId 0 and 1 are fixed branches, and any other value goes to the profile branch. The
        // share branch ignores the dialog item index i.
        switch (this.actionId) {

            case 0:
                {
                    Main_Activity activity = (Main_Activity) this.target;
                    // The share event is logged and the progress bar shown before the request is
                    // queued.
                    activity.logAnalyticsEvent("share_marker");
                    activity.loadAdsIfEnabled();
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // The marker id, type and coordinates are stored as strings on the activity,
                    // which is the form buildShareUri receives below.
                    activity.posIdText = String.valueOf(activity.selectedMarkerPosId);
                    activity.typeText = String.valueOf(activity.selectedMarkerType);
                    activity.latText = String.valueOf(activity.selectedMarkerPosition.latitude);
                    activity.lngText = String.valueOf(activity.selectedMarkerPosition.longitude);
                    // Type 9 is tested before the below-30 range. So 9 gives is_post, 5 gives
                    // hand_touch_post, 30 gives in_place_post, 40 and 45 give is_speedcam, and 50,
                    // 60, 70 and 80 each get their own name. Any other value above 30, such as 35
                    // or 90, leaves markerTypeName unchanged.
                    if (activity.selectedMarkerType == 9) {
                        activity.markerTypeName = activity.getResources().getString(R.string.is_post);
                    } else if (activity.selectedMarkerType < 30) {
                        activity.markerTypeName = activity.getResources().getString(R.string.hand_touch_post);
                    } else if (activity.selectedMarkerType == 30) {
                        activity.markerTypeName = activity.getResources().getString(R.string.in_place_post);
                    } else if (activity.selectedMarkerType != 40 && activity.selectedMarkerType != 45) {
                        if (activity.selectedMarkerType == 50) {
                            activity.markerTypeName = activity.getResources().getString(R.string.parking_post);
                        } else if (activity.selectedMarkerType == 60) {
                            activity.markerTypeName = activity.getResources().getString(R.string.hidden_post);
                        } else if (activity.selectedMarkerType == 70) {
                            activity.markerTypeName = activity.getResources().getString(R.string.accident_post);
                        } else if (activity.selectedMarkerType == 80) {
                            activity.markerTypeName = activity.getResources().getString(R.string.copy_post);
                        }
                    } else {
                        activity.markerTypeName = activity.getResources().getString(R.string.is_speedcam);
                    }

                    Main_Activity.ShortLinkHandler shortLinkHandler = activity.new ShortLinkHandler();
                    JSONObject body = new JSONObject();

                    // If put throws JSONException, the trace is printed and the request is still
                    // sent with a body that lacks longDynamicLink.
                    try {
                        body.put("longDynamicLink", String.valueOf(Main_Activity.buildShareUri(activity.posIdText, activity.latText, activity.lngText)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The JSON is posted with a UTF-8 JSON media type to the URL held in the
                    // short_links_url string resource.
                    MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                    String json = body.toString();
                    RequestBody requestBody = RequestBody.create(mediaType, json);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(activity.getString(R.string.short_links_url));
                    requestBuilder.method("POST", requestBody);
                    Request request = requestBuilder.build();
                    // The call runs on shortLinkHandler's own client and reports to
                    // ShortLinkCallback, which is given that same handler.
                    OkHttpClient client = shortLinkHandler.client;
                    client.newCall(request)
                            .enqueue(new ShortLinkCallback(shortLinkHandler));
                }
                break;

            case 1:
                {
                    City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                    ArrayList comments = City_Comments_List_Activity.comments;
                    // Only the first item (i == 0) sends a delete request. Every other choice does
                    // nothing in this branch.
                    if (i == 0) {
                        activity.playClickSound();
                        City_Comments_List_Activity.DeleteRequestHolder deleteHolder = activity.new DeleteRequestHolder();
                        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                        formBuilder.setType(MultipartBody.FORM);
                        formBuilder.addFormDataPart("user_id", activity.getUserId());
                        formBuilder.addFormDataPart("message_id", activity.messageId);
                        // vipStatus is sent in string form as st_or_vip, next to the user and
                        // message ids.
                        formBuilder.addFormDataPart("st_or_vip", String.valueOf(activity.vipStatus));
                        MultipartBody form = formBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        // applyUrl receives serverUrl and the delete script path along with
                        // requestBuilder.
                        UrlBuilder.applyUrl(new StringBuilder(), activity.serverUrl, "cities/messages/delete_message.php", requestBuilder);
                        requestBuilder.method("POST", form);
                        Request request = requestBuilder.build();
                        OkHttpClient client = deleteHolder.client;
                        // The reply goes to CommentsReloadCallback together with the delete holder
                        // whose client made the call.
                        client.newCall(request)
                                .enqueue(new CommentsReloadCallback(deleteHolder));
                    }
                }
                break;

            default:
                {
                    My_Profile_Activity activity = (My_Profile_Activity) this.target;
                    int maxId = My_Profile_Activity.MAX_ID;
                    // Item 0 opens the large avatar, item 1 asks for storage permission and item 2
                    // deletes the profile image. Any other index does nothing.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                My_Profile_Activity.SmallImageHolder imageHolder = activity.new SmallImageHolder();
                                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                                formBuilder.setType(MultipartBody.FORM);
                                formBuilder.addFormDataPart("user_id", activity.getUserId());
                                MultipartBody form = formBuilder.build();
                                Request.Builder requestBuilder = new Request.Builder();
                                UrlBuilder.applyUrl(new StringBuilder(), activity.serverUrl, "users/profiles/delete_image_profile.php",
                                        requestBuilder);
                                requestBuilder.method("POST", form);
                                Request request = requestBuilder.build();
                                OkHttpClient client = imageHolder.client;
                                client.newCall(request)
                                        .enqueue(new ProfileRefreshCallback(imageHolder));
                                // In the delete path the click sound plays after the request is
                                // queued, while items 0 and 1 play it first.
                                activity.playClickSound();
                            }
                        } else {
                            activity.playClickSound();
                            activity.requestStoragePermission();
                        }
                    } else {
                        activity.playClickSound();
                        // The avatar folder is the first three characters of the user id, so the
                        // id must be at least three characters long or substring throws
                        // StringIndexOutOfBoundsException.
                        String folder = activity.getUserId()
                                .substring(0, 3);
                        Intent intent = new Intent(activity, Open_Image_Activity.class);
                        StringBuilder builder = new StringBuilder();
                        PathUtil.appendAll(builder, activity.serverUrl, "images/users/avatars/large/", folder, "/");
                        // For user id 12345 the folder is "123", and the image_url extra ends in
                        // "12345.jpg". That ending follows whatever PathUtil.appendAll wrote from
                        // serverUrl, the large-avatar path, the folder and a slash.
                        intent.putExtra("image_url", builder.append(activity.getUserId())
                                .append(".jpg")
                                .toString());
                        activity.startActivity(intent);
                    }
                }
        }

    }
}
