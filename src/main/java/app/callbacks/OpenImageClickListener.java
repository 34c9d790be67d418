/*
 * Click listener that opens the full-size image of the activity's current message in
 * Open_Image_Activity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;

// open full image intent.
public final class OpenImageClickListener implements View.OnClickListener {

	public final City_Comments_List_Activity activity;

	public OpenImageClickListener(City_Comments_List_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		City_Comments_List_Activity host = activity;
		// The click sound plays before the image screen starts.
		host.playClickSound();
		Intent intent = new Intent(host, Open_Image_Activity.class);
		// The path is imageBaseUrl + "images/messages/large/" + messageId + ".jpg". For example,
		// messageId 42 ends in images/messages/large/42.jpg.
		intent.putExtra("image_url", host.imageBaseUrl + "images/messages/large/" + host.messageId + ".jpg");
		host.startActivity(intent);
	}
}
