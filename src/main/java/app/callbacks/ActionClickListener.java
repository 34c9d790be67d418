/*
 * One click listener whose mode, fixed at construction, decides how owner and data are cast and
 * what a click does. Mode 0 and the default mode both dismiss the dialog passed as data, set a
 * flag on the owning activity and start Terms_Of_Use_Activity. Modes 1 and 2 read media fields
 * from a list item and pass them to a static opener, with the adapter's outer activity as context.
 * If the owner or data types don't match the mode, the cast throws ClassCastException only when
 * the click happens.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// 0=open terms from city comments; 1=open feed post media; 2=open group message media; other=open terms from profile.
public final class ActionClickListener implements View.OnClickListener {

	public final int mode;
	public final Object owner;
	public final Object data;

	public ActionClickListener(Object owner, int mode, Object data) {
		this.mode = mode;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				City_Comments_List_Activity activity = (City_Comments_List_Activity) owner;
				AlertDialog alert = (AlertDialog) data;
				alert.dismiss();
				// The flag is set before startActivity, so it is already true when the activity is
				// paused for the terms screen.
				activity.showTerms = true;
				Intent intent = new Intent(activity, Terms_Of_Use_Activity.class);
				activity.startActivity(intent);
				break;
			}

			case 1: {

				Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) owner;
				Feed_Posts_List_Activity.PostItem post = (Feed_Posts_List_Activity.PostItem) data;
				int type = post.mediaCount;
				// The third argument is picked from mediaCount. 3 passes 3, then 4, 5, 7 and 8
				// pass 4, and every other value passes 5. For example, mediaCount 7 gives 4 and
				// mediaCount 1 gives 5.
				if (type == 3) {
					Feed_Posts_List_Activity.openGroupContent(adapter.outer, post.mediaName, 3, type, post.videoStatus, post.mediaServer, post.mediaFlags);
				} else if (type != 4 && type != 5 && type != 7 && type != 8) {
					Feed_Posts_List_Activity.openGroupContent(adapter.outer, post.mediaName, 5, type, post.videoStatus, post.mediaServer, post.mediaFlags);
				} else {
					Feed_Posts_List_Activity.openGroupContent(adapter.outer, post.mediaName, 4, type, post.videoStatus, post.mediaServer, post.mediaFlags);
				}
				break;
			}

			case 2: {

				Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) owner;
				Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) data;
				// Passes 2 as the third argument. MessageActionClickListener's default mode passes
				// 3 for the same message fields.
				Group_Messages_List_Activity.openContent(adapter.outer, message.messageId, 2, message.imageCount, message.mediaIds, message.mediaServer, message.attachmentFlags);
				break;
			}

			default: {

				My_Profile_Activity activity = (My_Profile_Activity) owner;
				// Same steps as mode 0, but the flag set here is resumeRefresh on the profile
				// activity.
				AlertDialog termsDialog = (AlertDialog) data;
				int captured = My_Profile_Activity.termsRequestId;
				termsDialog.dismiss();
				activity.resumeRefresh = true;
				Intent intent = new Intent(activity, Terms_Of_Use_Activity.class);
				activity.startActivity(intent);
				break;
			}
		}
	}
}
