/*
 * Plays the click sound and starts Open_Image_Activity with the URL of the message's large image,
 * built from its photo folder and id.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/** Opens the large image of a city message. */
public final class ImageOpenClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity.CityMessagesAdapter owner;
    public final City_Messages_List_Activity.MessageItem message;

    public ImageOpenClickListener(City_Messages_List_Activity.CityMessagesAdapter owner,
                                   City_Messages_List_Activity.MessageItem message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ArrayList list = City_Messages_List_Activity.messages;
        City_Messages_List_Activity activity = owner.activity;
        activity.playClickSound();
        Intent intent = new Intent(activity, Open_Image_Activity.class);
        // Example: a photo_folder of "base/" and id 42 give "base/images/messages/large/42.jpg".
        // No separator is added, so the folder must already end with '/'.
        String imageUrl = message.photo_folder + "images/messages/large/" + message.messageId + ".jpg";
        intent.putExtra("image_url", imageUrl);
        activity.startActivity(intent);
    }
}
