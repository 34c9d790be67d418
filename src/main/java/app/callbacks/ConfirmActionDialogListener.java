/*
 * Dialog handler shared by three screens, chosen by kind. Kind 0 deletes the comment whose id the
 * comments activity holds. Kind 1 normalises the hashtag typed on the hashtags screen and saves it
 * for the group. Any other kind shows a centred toast on the content screen. Kinds 0 and 1 each
 * build a multipart form, point a POST at an endpoint under the activity's base URL, and enqueue
 * it on the client of a fresh holder object. The reply goes to CommentsRefreshCallback or
 * GroupHashTagsListSecondCallback. target must be the activity that matches kind, or the cast in
 * onClick fails.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import identity.UserIdProvider;
import urls.UrlHelper;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentsRefreshCallback;
import tat.example.ildar.seer.groups.GroupHashTagsListSecondCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/** Dialog choices: delete a comment, save a hashtag, or confirm on the content screen. */
public final class ConfirmActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the comments screen, 1 the hashtags screen, and any other value the content
     * screen.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ConfirmActionDialogListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int k = kind;
        final Object t = target;
        switch (k) {
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) t;
                ArrayList list = City_Comments_List_Activity.comments;
                // Dialog buttons report negative which values, so this branch runs only for the
                // first row of an item list. Other choices do nothing and do not cancel the dialog
                // here.
                if (which == 0) {
                    activity.playClickSound();
                    City_Comments_List_Activity.DeleteRequestHolder task = activity.new DeleteRequestHolder();

                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();

                    formBuilder.setType(MultipartBody.FORM);

                    String userId = activity.getUserId();
                    formBuilder.addFormDataPart("user_id", userId);

                    // commentId must be set on the activity before the dialog opens. It is read
                    // here at click time.
                    String commentId = activity.commentId;
                    formBuilder.addFormDataPart("comment_id", commentId);

                    MultipartBody formBody = formBuilder.build();

                    Request.Builder requestBuilder = new Request.Builder();

                    String baseUrl = activity.serverUrl;
                    String endpoint = "cities/comments/delete_comment.php";
                    UrlHelper.applyUrl(new StringBuilder(), baseUrl, endpoint, requestBuilder);

                    requestBuilder.method("POST", formBody);
                    Request request = requestBuilder.build();

                    OkHttpClient client = task.client;
                    // The call runs asynchronously. CommentsRefreshCallback receives the
                    // DeleteRequestHolder, so its work stays tied to this comments activity.
                    client.newCall(request)
                            .enqueue(new CommentsRefreshCallback(task));
                }
                break;
            }
            case 1: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) t;
                ArrayList list = Group_HashTags_List_Activity.hashTags;
                activity.playClickSound();
                EditText inputField = activity.inputField;
                String inputText = inputField.getText().toString();
                // Empty text and whitespace-only text both skip the request, and the dialog is
                // still cancelled further down.
                if (inputText.length() > 0) {
                    String text = activity.inputField.getText().toString();
                    if (!text.trim().equals("")) {
                        // spaces become underscores and the name always starts with '#'
                        String trimmed = text.trim();
                        String regex = " +";
                        String replacement = " ";
                        // Example: "  summer  fun day " trims to "summer  fun day", collapses to
                        // "summer fun day", becomes "summer_fun_day" and then "#summer_fun_day".
                        // Input of "#tag one" ends as "#tag_one" with no extra '#'.
                        String normalized = trimmed.replaceAll(regex, replacement);
                        String searchText = normalized.replace(replacement, "_");

                        // substring(0, 1) cannot throw here, because the trimmed text was checked
                        // to be non-empty above.
                        String firstChar = searchText.substring(0, 1);
                        if (!firstChar.equals("#")) {
                            searchText = "#" + searchText;
                        }
                        // The normalised name is stored on the activity first, and the
                        // hashtag_name field below reads it back from there.
                        activity.searchText = searchText;
                        Group_HashTags_List_Activity.SessionHolderB task = activity.new SessionHolderB();

                        MultipartBody.Builder formBuilder = new MultipartBody.Builder();

                        formBuilder.setType(MultipartBody.FORM);

                        ContentResolver resolver = activity.getContentResolver();
                        // Unlike kind 0, the user id comes from UserIdProvider through the
                        // activity's ContentResolver.
                        String userId = UserIdProvider.get(resolver);
                        formBuilder.addFormDataPart("user_id", userId);

                        String groupId = activity.groupId;
                        formBuilder.addFormDataPart("group_id", groupId);

                        String hashTagName = activity.searchText;
                        formBuilder.addFormDataPart("hashtag_name", hashTagName);

                        MultipartBody formBody = formBuilder.build();

                        Request.Builder requestBuilder = new Request.Builder();

                        String baseUrl = activity.baseUrl;
                        String endpoint = "groups/hashtags/set_hashtag_name.php";
                        UrlHelper.applyUrl(new StringBuilder(), baseUrl, endpoint, requestBuilder);

                        requestBuilder.method("POST", formBody);
                        Request request = requestBuilder.build();

                        okhttp3.OkHttpClient client = task.httpClient;
                        client.newCall(request)
                                .enqueue(new GroupHashTagsListSecondCallback(task));
                    }
                }
                // This runs on every path of kind 1, including empty or blank input.
                dialog.cancel();
                break;
            }
            default: {
                Group_Open_Content_Activity a = (Group_Open_Content_Activity) t;
                int s = Group_Open_Content_Activity.START_PAGE;
                // Only the first choice gives feedback. Other choices leave without a toast.
                if (which == 0) {
                    a.playClickSound();
                    android.content.res.Resources res = a.getResources();
                    // The toast text comes from a string resource referenced by its raw numeric
                    // id.
                    String copied = res.getString(2131886767);
                    try {
                        // No toast is shown once the activity is finishing. A BadTokenException
                        // from a stale window is caught and ignored, so the click cannot crash the
                        // screen.
                        if (!a.isFinishing()) {
                            Toast toast = Toast.makeText(a.getApplicationContext(), copied, Toast.LENGTH_LONG);
                            // 17 equals Gravity.CENTER, so the toast appears in the middle of the
                            // screen with no offset.
                            toast.setGravity(17, 0, 0);
                            toast.show();
                        }
                    } catch (WindowManager.BadTokenException e) {}
                }
                break;
            }
        }
    }
}
