/*
 * Handles activity results for two screens by kind, each with its own target type. Kind 2 reloads
 * the messages list when the comments changed. Kind 1 takes a gallery pick for the group create
 * screen. The object passed in must be an ActivityResult, and nothing happens unless the result
 * code is RESULT_OK.
 */
package app.handlers;

import tat.example.ildar.seer.groups.Group_Create_Activity;
import java.io.File;
import android.net.Uri;
import android.database.Cursor;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.squareup.picasso.Picasso;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Activity-result handler. Kind 2: the comments screen closed; when it returns RESULT_OK with
 * updatecomment "true", the messages screen reloads (as ActivityResultHandler does for a new
 * message). Kind 1 belongs to the group create screen.
 */
public final class GroupImageOrCommentsResultHandler implements androidx.activity.result.a_2 {
    public final int kind;
    public final Object target;

    public GroupImageOrCommentsResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 2: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // String.valueOf turns a missing extra into "null", so only the exact text
                    // "true" starts the reload.
                    if (data != null && String.valueOf(data.getStringExtra("updatecomment")).equals("true")) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        // scrollCounter is reset to 0 before refreshContent, so the reload starts
                        // from a zero count.
                        activity.scrollCounter = 0;
                        activity.refreshContent();
                    }
                }
                break;
            }
            case 1: {
                // The gallery pick of the group create screen: the "_data" path of the picked
                // image is kept, shown and marked as chosen (imageSelected), which makes a
                // successful create go on to the image upload.
                Group_Create_Activity activity = (Group_Create_Activity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    // path stays null when the query gives no row or throws, and in that case the
                    // pick is dropped without a message.
                    String path = null;
                    try {
                        Cursor query = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                        if (query != null && query.moveToFirst()) {
                            path = query.getString(query.getColumnIndexOrThrow("_data"));
                            query.close();
                        }
                    } catch (IllegalArgumentException | NullPointerException ignored) {
                    }
                    if (path == null) {
                        break;
                    }
                    // The extension is the text after the last dot: "/storage/pics/cat.png" gives
                    // "png". A path with no dot gives lastIndexOf -1, so the whole path becomes
                    // the extension and is refused.
                    String extension = path.substring(path.lastIndexOf(".") + 1);
                    // The check is an exact, case-sensitive match against these six extensions.
                    if (extension.equals("img") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("gif") || extension.equals("png") || extension.equals("bmp")) {
                        File file = new File(path);
                        // If the file at the path no longer exists, nothing is stored or shown and
                        // no message appears.
                        if (file.exists()) {
                            activity.imagePath = path;
                            activity.imageSelected = true;
                            Picasso.get().load(file).into(activity.imageView, null);
                            // The remove button is shown only once an image has actually been set.
                            activity.removeImageButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other extension only shows a message; an earlier imagePath and
                        // imageSelected are left as they were.
                        activity.showMessage(activity.getResources().getString(2131886318));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
