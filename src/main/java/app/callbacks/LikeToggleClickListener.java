/*
 * Flips the like on a city message. The message id is looked up in the activity's
 * ids_like_messages array. The icon, counter colour and counter text are then updated at once. The
 * change is recorded with setMessageLike, and a background thread is started with the owner, a
 * kind and the message. An unlike runs CityMessageRemovalTask with kind 1, and a like runs E7 with
 * kind 2.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.E7;

import java.util.ArrayList;

import app.ads.CityMessageRemovalTask;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/** Likes or unlikes a city message and updates its icon and counter. */
public final class LikeToggleClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity.CityMessagesAdapter owner;
    public final City_Messages_List_Activity.MessageItem message;
    public final ImageView icon;
    public final TextView countView;

    public LikeToggleClickListener(City_Messages_List_Activity.CityMessagesAdapter owner,
                                    City_Messages_List_Activity.MessageItem message,
                                    ImageView icon, TextView countView) {
        this.owner = owner;
        this.message = message;
        this.icon = icon;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        ArrayList list = City_Messages_List_Activity.messages;
        City_Messages_List_Activity activity = owner.activity;
        activity.playClickSound();
        String messageIdStr = message.messageId;
        // parseInt throws NumberFormatException if the message id is not numeric text.
        int messageIdInt = Integer.parseInt(messageIdStr);
        int[] likedIds = activity.ids_like_messages;
        int isLiked = 0;
        // A null array counts as nothing liked, so the click adds a like.
        if (likedIds != null) {
            for (int id : likedIds) {
                if (id == messageIdInt) { isLiked = 1; break; }
            }
        }

        if (isLiked != 0) {
            icon.setImageResource(2131231007);
            countView.setTextColor(activity.getResources().getColor(2131099703));
            int currentLikes = message.likes;
            // The counter never drops below zero. Example: 1 becomes 0 and the text is cleared
            // rather than showing "0", and 5 becomes 4 and shows "4".
            if (currentLikes > 0) {
                int decremented = currentLikes - 1;
                message.likes = decremented;
                if (decremented == 0) {
                    countView.setText("");
                } else {
                    String likesText = String.valueOf(message.likes);
                    countView.setText(likesText);
                }
            }
            // Удаляем лайк из списка где мы его ранее установили
            City_Messages_List_Activity.setMessageLike(activity, 0, message.messageId);

            new Thread(new CityMessageRemovalTask(owner, 1, message)).start();

        } else {
            icon.setImageResource(2131231008);
            countView.setTextColor(activity.getResources().getColor(2131099704));
            // A like always adds one, so a count of 0 shows "1".
            int incremented = message.likes + 1;
            message.likes = incremented;
            String likesText = String.valueOf(incremented);
            countView.setText(likesText);

            // Flag 1 records the like locally, and the unlike branch passes 0 to remove it.
            City_Messages_List_Activity.setMessageLike(activity, 1, message.messageId);
            new Thread(new E7(owner, 2, message)).start();
        }
    }
}
