/*
 * Handles the result of an image picker opened from the create-message screen. It resolves the
 * returned URI to a file path through the content resolver and stores that path on the activity.
 * The image is previewed when its extension is an allowed image type; otherwise an error is shown.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

public final class ImagePickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final City_Create_Message_Activity activity;

    public ImagePickResultCallback(City_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        City_Create_Message_Activity activity = this.activity;
        Intent data;
        // -1 is Activity.RESULT_OK; a cancelled result or any other code is ignored.
        if (result.getResultCode() == -1) {
            try {
                data = result.getData();
                Uri selectedImage = data.getData();
                String filePath = null;
                int columnIndex = -1;

                try {
                    // The query asks only for the _data column. If that column is missing,
                    // getColumnIndexOrThrow throws IllegalArgumentException, which is swallowed
                    // and leaves filePath null.
                    String[] filePathColumn = new String[]{"_data"};
                    Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        filePath = cursor.getString(columnIndex);
                        cursor.close();
                    }
                } catch (IllegalArgumentException e) {
                }

                // imagePath is set even when it is null, so a failed lookup clears any earlier
                // path before the catch below ends the call.
                activity.imagePath = filePath;
                // The extension is the text after the last dot, compared case-sensitively:
                // "photo.JPG" gives "JPG" and is rejected. A path with no dot yields the whole
                // path.
                String fileNameSegments = activity.imagePath.substring(activity.imagePath.lastIndexOf(".") + 1);
                if (fileNameSegments.equals("img") || fileNameSegments.equals("jpg") || fileNameSegments.equals("jpeg") || fileNameSegments.equals("gif") || fileNameSegments.equals("png") || fileNameSegments.equals("bmp")) {
                    activity.setPreviewImage(activity.imagePath);
                } else {
                    activity.showError(activity.getResources().getString(2131886318));
                }
            } catch (NullPointerException e) {
                // No image data or no readable file path was returned
            }
        }

    }
}
