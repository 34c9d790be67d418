/*
 * Click listener over a host activity, cast by mode at click time. Mode 0 opens the profile of the
 * city activity's userId. Mode 1 opens group comment content entirely from the activity's own
 * fields. The default mode closes the followers list.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

// 0=open profile from city comments; 1=open group comment content; other=close followers list.
public final class NavigationClickListener implements View.OnClickListener {

	public final AppCompatActivity host;
	public final int mode;

	public NavigationClickListener(AppCompatActivity attachTo, int what) {
		mode = what;
		host = attachTo;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
				activity.playClickSound();
				activity.openProfile(activity.userId);
				break;
			}

			case 1: {

				Group_Comments_List_Activity activity = (Group_Comments_List_Activity) host;
				// Every argument comes from the activity's fields, with 1 as the second. Unlike
				// the other modes, no click sound plays.
				activity.openMessage(activity.messageId, 1, activity.layoutCount,
						activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
				break;
			}

			default: {

				Group_Followers_List_Activity activity = (Group_Followers_List_Activity) host;
				activity.playClickSound();
				// The click sound starts before finish() closes the screen.
				activity.finish();
				break;
			}
		}
	}
}
