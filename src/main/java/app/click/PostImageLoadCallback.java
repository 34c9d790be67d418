/*
 * Picasso callback for a post image: success leaves the loaded image alone. On error the ImageView
 * gets a bitmap from the activity's createAvatarBitmap, built from the id and URL captured at
 * construction.
 */
package app.click;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

import java.util.ArrayList;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class PostImageLoadCallback implements Callback {
    public final Feed_Posts_List_Activity activity;
    public final ImageView imageView;
    public final long photoId;
    public final String url;

    public PostImageLoadCallback(Feed_Posts_List_Activity activity, ImageView imageView, long photoId, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.photoId = photoId;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        ArrayList<Feed_Posts_List_Activity.PostItem> posts = Feed_Posts_List_Activity.posts;
        ImageView target = this.imageView;
        // The fallback is built at error time, so each failed load creates a new bitmap.
        target.setImageBitmap(this.activity.createAvatarBitmap(this.photoId, this.url));
    }
}
