/*
 * Picasso callback for an image in the messages list. When loading fails, the target ImageView
 * gets a bitmap that the activity's createAvatarBitmap generates from the message id and image
 * path held here. A successful load needs nothing further.
 */
package app.handlers;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageImageFallback implements Callback {
    public final Group_Messages_List_Activity activity;
    public final ImageView imageView;
    public final long messageId;
    public final String imagePath;

    public MessageImageFallback(Group_Messages_List_Activity activity, ImageView imageView, long messageId, String imagePath) {
        this.activity = activity;
        this.imageView = imageView;
        this.messageId = messageId;
        this.imagePath = imagePath;
    }

    @Override
    public final void onError(Exception e) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        this.imageView.setImageBitmap(this.activity.createAvatarBitmap(this.messageId, this.imagePath));
    }

    @Override
    public final void onSuccess() {
    }
}
