/*
 * Click handler that runs one of four behaviours chosen by the action code, casting the host
 * activity to the type that behaviour needs. Code 0 toggles the main screen's bottom sheet between
 * collapsed and expanded. Code 1 checks the typed message and posts it as a multipart form,
 * handing the response to MessageCreateCallback. Code 2 and any other code check gallery
 * permissions, then either request them or open an image picker, for changing or creating a group.
 * Each branch reads and writes the host's fields directly, so the host type must match the code.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.MessageCreateCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class ClickActionListener implements View.OnClickListener {

    public final FragmentActivity host;
    /**
     * Any value other than 0, 1 or 2 selects the group-creation branch, so the host must then be a
     * Group_Create_Activity.
     */
    public final int action;

    public ClickActionListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) host;
                activity.loadAdsIfEnabled();
                int currentState = activity.bottomSheetBehavior.getState();
                // Only the two settled states toggle; while the sheet is dragging, settling or
                // hidden, a tap changes nothing.
                if (currentState == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            case 1: {
                City_Create_Message_Activity activity = (City_Create_Message_Activity) host;
                if (activity.soundEnabled) {
                    // SoundPool.play gets left and right volume 0.12, priority 1, loop 0 (play
                    // once) and rate 1.0 (normal speed).
                    activity.soundPool.play(activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
                }
                // equals("") catches only a truly empty field; whitespace such as "  " passes this
                // check and is sent as the message.
                if (activity.messageField.getText().toString().equals("")) {
                    activity.showError(activity.getResources().getString(R.string.empty_message));
                    return;
                }
                if (activity.messageField.getText().toString().length() > 0) {
                    // sending guards against double taps: a tap while it is true returns here, and
                    // it is raised before the request is queued. Nothing in this method clears it
                    // again.
                    if (activity.sending) return;
                    activity.sending = true;
                    activity.progressBar.setVisibility(View.VISIBLE);

                    // messageText holds the snapshot of the field that is sent as text_message.
                    activity.messageText = activity.messageField.getText().toString();

                    // The holder is created with activity.new, so it is an inner instance tied to
                    // this activity; it provides the apiCall client and is also handed to
                    // MessageCreateCallback.
                    final City_Create_Message_Activity.AvatarRequestHolder holder = activity.new AvatarRequestHolder();

                    // Тело запроса: user_id, lat, lon, radius, text_message, vip_status, media_server
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    // FORM makes the body multipart/form-data, so each addFormDataPart below
                    // becomes one named field.
                    bodyBuilder.setType(MultipartBody.FORM);
                    bodyBuilder.addFormDataPart("user_id", activity.getUserId());
                    // Coordinates go out as String.valueOf text; a latitude of 55.75, for example,
                    // is sent as "55.75".
                    bodyBuilder.addFormDataPart("lat", String.valueOf(activity.latitude));
                    bodyBuilder.addFormDataPart("lon", String.valueOf(activity.longitude));
                    // The radius is always the fixed text "2"; nothing in this branch lets it
                    // vary.
                    bodyBuilder.addFormDataPart("radius", "2");
                    bodyBuilder.addFormDataPart("text_message", activity.messageText);
                    bodyBuilder.addFormDataPart("vip_status", activity.vipStatus);
                    bodyBuilder.addFormDataPart("media_server", activity.uploadServerName);
                    MultipartBody body = bodyBuilder.build();

                    Request.Builder requestBuilder = new Request.Builder();
                    // No url() call appears here, so setUrl must place the address on
                    // requestBuilder before build(), which OkHttp rejects without a URL.
                    UrlBuilder.setUrl(new StringBuilder(), activity.serverName, "cities/messages/create_message.php", requestBuilder);
                    requestBuilder.method("POST", body);
                    Request createMessageRequest = requestBuilder.build();

                    OkHttpClient client = holder.apiCall;
                    // enqueue runs the call on OkHttp's dispatcher threads and returns at once;
                    // the outcome reaches MessageCreateCallback, so onClick never waits for the
                    // server.
                    client.newCall(createMessageRequest).enqueue(new MessageCreateCallback(holder));
                } else {
                    activity.showError(activity.getResources().getString(R.string.empty_message));
                }
                return;
            }
            case 2: {
                Group_Change_Activity activity = (Group_Change_Activity) host;
                // A tap while loading is true is ignored.
                if (activity.loading) return;
                // Проверяем разрешения при выборе изображения
                if (Build.VERSION.SDK_INT >= 33) { // Android 13 и выше
                    // From API 33 the media permissions are checked. The prompt appears only when
                    // every listed check fails; if any one of them is granted, pickImage runs at
                    // once.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        // No permission prompt is started for an activity that is already
                        // finishing.
                        if (!activity.isFinishing()) {
                            String[] permissions = new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            // 808 is the request code; the user's answer arrives in the activity's
                            // onRequestPermissionsResult with it, and this click does not open the
                            // picker.
                            ActivityCompat.requestPermissions(activity, permissions, 808);
                        }
                    } else {
                        activity.pickImage();
                    }
                } else { // Android 12 и ниже
                    // Below API 33 the storage permissions are checked instead; as above, both
                    // must be missing for the prompt, otherwise pickImage runs.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!activity.isFinishing()) {
                            String[] permissions = new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            ActivityCompat.requestPermissions(activity, permissions, 808);
                        }
                    } else {
                        activity.pickImage();
                    }
                }
                return;
            }
            // Repeats the same permission flow for Group_Create_Activity, with uploading as the
            // guard and openGallery as the picker.
            default: {
                Group_Create_Activity activity = (Group_Create_Activity) host;
                if (activity.uploading) return;
                if (Build.VERSION.SDK_INT >= 33) { // Android 13+
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        if (!activity.isFinishing()) {
                            String[] permissions = new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            ActivityCompat.requestPermissions(activity, permissions, 808);
                        }
                    } else {
                        activity.openGallery();
                    }
                } else { // Android 12 и ниже
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!activity.isFinishing()) {
                            String[] permissions = new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            ActivityCompat.requestPermissions(activity, permissions, 808);
                        }
                    } else {
                        activity.openGallery();
                    }
                }
            }
        }
    }
}
