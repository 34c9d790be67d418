/*
 * Runnable that shows a user's avatar and name in two views on the group messages screen. With a
 * non-empty avatar name it makes both views visible and builds the image URL from the activity's
 * baseUrl, the small-avatars folder, a sub-folder and the name plus .jpg. Picasso then loads that
 * URL through an ImageTransformer into the image view and reports to a GroupImageLoadCallback. The
 * name view's text is set to the fallback text in every case.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tat.example.ildar.seer.groups.GroupImageLoadCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class LoadAvatarTask implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String avatarName;
    public final ImageView avatarView;
    public final TextView nameView;
    public final String fallbackText;

    public LoadAvatarTask(Group_Messages_List_Activity activityRef, String avatarName, ImageView iv, TextView tv, String fallback) {
        this.activity = activityRef;
        this.avatarName = avatarName;
        this.avatarView = iv;
        this.nameView = tv;
        this.fallbackText = fallback;
    }

    @Override
    public final void run() {
        // With an empty avatar name, neither view's visibility is changed here and no image is
        // requested.
        if (!this.avatarName.equals("")) {
            ImageView iv = this.avatarView;
            String name = this.avatarName;
            iv.setVisibility(View.VISIBLE);
            this.nameView.setVisibility(View.VISIBLE);
            // avatars are stored in sub-folders named after the first three characters
            String subdir = name.substring(0, 3);
            Picasso loader = Picasso.get();
            StringBuilder path = new StringBuilder();
            textutil.TextJoiner.append(path, this.activity.baseUrl, "images/users/avatars/small/", subdir, "/");
            RequestCreator request = loader.load(path.append(name).append(".jpg").toString());
            transforms.ImageTransformer transformer = new transforms.ImageTransformer();
            request.transform(transformer);
            request.into(iv, new GroupImageLoadCallback(this.activity, this.fallbackText, iv, name));
        }

        this.nameView.setText(this.fallbackText);
    }
}
