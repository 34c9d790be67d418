/*
 * Turns a picked video into an attachment slot. The Uri is resolved to a path through the _data
 * column, and only mp4, mov and 3gp files in all-lower or all-upper case pass. The size then
 * decides between addVideo, compressVideo with a slot label, or a refusal toast.
 */
package app.handlers;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Activity result callback for video selection.
 * Checks the selected file's type and size, then adds it directly or compresses it first.
 */
public final class VideoPickCallback implements ActivityResultCallback<ActivityResult> {
    public final Group_Create_Message_Activity activity;

    public VideoPickCallback(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        String filePath;
        ActivityResult activityResult = (ActivityResult) result;
        Group_Create_Message_Activity activity = this.activity;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            activity.attachmentsLayout.setVisibility(View.VISIBLE);
            // Incremented for every OK result before any check, so refused files still use up a
            // slot number.
            activity.videoCount++;
            // The result Intent must be non-null here.
            Uri data = activityResult.getData().getData();
            try {
                String[] projection = {"_data"};
                Cursor query = activity.getContentResolver().query(data, projection, null, null, null);
                Cursor cursor = query;
                if (cursor != null && cursor.moveToFirst()) {
                    String cursorString = cursor.getString(
                            cursor.getColumnIndexOrThrow("_data"));
                    filePath = cursorString;
                    cursor.close();
                } else {
                    filePath = null;
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws this when the provider has no _data column;
                // filePath stays null and the pick is refused as an unknown type.
                filePath = null;
            }
            // Text after the last dot: "/x/clip.MOV" gives "MOV". With no dot, lastIndexOf is -1,
            // so the whole path is kept; a null path gives an empty string.
            String extension = filePath == null ? "" : filePath.substring(filePath.lastIndexOf(".") + 1);
            if (extension.equals("mp4") || extension.equals("MP4") ||
                extension.equals("mov") || extension.equals("MOV") ||
                extension.equals("3gp") || extension.equals("3GP")) {
                try {
                    activity.showVideoPreview(activity.videoCount, filePath);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(data);
                    File file = new File(filePath);
                    int width = Group_Create_Message_Activity.getVideoDimension(file, "width");
                    int height = Group_Create_Message_Activity.getVideoDimension(file, "height");
                    // Sizes are in KiB: a 3 MiB file is 3072 and is added as is, a 6 MiB file is
                    // 6144 and is compressed, and 500 MiB or more is refused.
                    if (Integer.parseInt(String.valueOf(file.length() / 1024)) < 512000) {
                        if (Integer.parseInt(String.valueOf(file.length() / 1024)) < 5120) {
                            activity.addVideo(activity.videoCount, filePath);
                        } else {
                            int index = activity.videoCount;
                            // Slots 1 to 9 map to statusLabel0 to statusLabel8; any other slot
                            // falls back to statusLabel0.
                            TextView textView = index == 1 ? activity.statusLabel0 :
                                            index == 2 ? activity.statusLabel1 :
                                            index == 3 ? activity.statusLabel2 :
                                            index == 4 ? activity.statusLabel3 :
                                            index == 5 ? activity.statusLabel4 :
                                            index == 6 ? activity.statusLabel5 :
                                            index == 7 ? activity.statusLabel6 :
                                            index == 8 ? activity.statusLabel7 :
                                            index == 9 ? activity.statusLabel8 :
                                            activity.statusLabel0;
                            activity.compressVideo(activity, activity, arrayList, width, height, index, textView);
                        }
                        // Slot numbers are appended without a separator, so slots 1, 2 and 3 give
                        // "123"; refused sizes are not recorded.
                        activity.videoIndices = activity.videoIndices.equals("") ? String.valueOf(activity.videoCount)
                                : activity.videoIndices + activity.videoCount;
                    } else {
                        activity.showToast(activity.getResources().getString(
                                R.string.toast_video_cant_be_larger));
                    }
                } catch (IOException e) {
                    // An IOException from the preview or dimension reads skips the rest of the
                    // try, including the size check.
                    e.printStackTrace();
                }
            } else {
                // A toast with this string resource is shown when the extension is not accepted,
                // including for a null path.
                activity.showToast(activity.getResources().getString(2131886764));
            }
            // Compared with ==, so each row is revealed once, when the slot count reaches exactly
            // 4 or 7.
            if (activity.videoCount == 4) {
                activity.secondRowLayout.setVisibility(View.VISIBLE);
            }
            if (activity.videoCount == 7) {
                activity.thirdRowLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
