/*
 * Handles an activity result in three steps. It resolves the returned Uri to a file path through a
 * MediaStore query, then adds files with a listed image extension through addImage and shows a
 * toast for anything else. It then reveals more image rows as the activity's imageCount grows,
 * changing the activity's fields and views directly.
 */
package app.handlers;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ImagePickerResultCallback implements androidx.activity.result.a_2 {
    public final Group_Create_Message_Activity activity;

    public ImagePickerResultCallback(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        //Handle the returned Uri
        final ActivityResult activityResult = (ActivityResult) result;

        // A cancelled or failed result returns before imageCount or any view is touched.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        try {
            // A result with no Intent throws NullPointerException here; the outer catch swallows
            // it before imageCount changes.
            final Uri imageUri = activityResult.getData().getData();
            activity.imagesLayout.setVisibility(View.VISIBLE);
            // The count is raised before the path is known and lowered again only when no path is
            // found. A file with an unlisted extension keeps the raised count even though no image
            // is added.
            activity.imageCount++;
            String imagePath = null;
            try {
                // hier wird der Pfad wiederhergestellt
                final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                final Cursor cursor = activity.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                    // absent; the catch below then leaves imagePath null, which leads to the
                    // toast.
                    final int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                    cursor.close();
                }
            } catch (IllegalArgumentException ignored) {
            }

            // A path that cannot be resolved takes no slot.
            if (imagePath == null) {
                activity.imageCount--;
                activity.showToast(activity.getResources().getString(R.string.unknown_file));
                return;
            }

            // Takes the text after the last dot, case kept. "/a/b.JPG" gives "JPG", which none of
            // the checks match. A null path never reaches this line.
            String fileExtension = imagePath.substring(imagePath.lastIndexOf(".") + 1);

            if (fileExtension.equals("img") || fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("gif") || fileExtension.equals("png") || fileExtension.equals("bmp")) {
                activity.addImage(activity.imageCount, imagePath);
            } else {
                activity.showToast(activity.getResources().getString(R.string.unknown_file));
            }

            // These are exact matches: the second row is shown when the count is 4 and the third
            // when it is 7, and other counts change no row here.
            if (activity.imageCount == 4) {
                activity.secondImageRow.setVisibility(View.VISIBLE);
            }
            if (activity.imageCount == 7) {
                activity.thirdImageRow.setVisibility(View.VISIBLE);
            }

        } catch (NullPointerException ignored) {
        }
    }
}
