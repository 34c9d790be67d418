/*
 * Picasso callback for the commenter avatar. When a load fails, it swaps in a bitmap that
 * createAvatarBitmap builds from the activity's userId and userAvatarName. A successful load needs
 * no action.
 */
package app.handlers;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentImageFallback implements Callback {
    public final Group_Comments_List_Activity activity;

    public CommentImageFallback(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Exception e) {
        this.activity.avatarImage.setImageBitmap(this.activity.createAvatarBitmap(this.activity.userId, this.activity.userAvatarName));
    }

    @Override
    public final void onSuccess() {
    }
}
