/*
 * Picasso load listener for a group avatar in Group_Messages_List_Activity. A successful load
 * needs nothing more, while an error with a non-empty imageUrl replaces the view's content with a
 * bitmap from createAvatarBitmap.
 */
package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public final class GroupImageLoadCallback implements Callback {
    public final Group_Messages_List_Activity activity;
    public final String imageUrl;
    public final ImageView imageView;
    public final String groupId;

    public GroupImageLoadCallback(Group_Messages_List_Activity activity, String imageUrl, ImageView imageView, String groupId) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.groupId = groupId;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        if (!this.imageUrl.equals("")) {
            // groupId must be a decimal long; otherwise Long.parseLong throws
            // NumberFormatException out of onError.
            Bitmap bitmap = this.activity.createAvatarBitmap(Long.parseLong(this.groupId), this.imageUrl);
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
