/*
 * Handles taps for four targets chosen by actionId. It takes target as a plain Object and casts it
 * per branch. The branches show comment actions on Main_Activity, open a group message in a mode
 * derived from its layout count, start media picking for a new group message, and show a group
 * avatar full-size from the group info adapter.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MultiActionClickListener implements View.OnClickListener {
	private final int actionId;
	private final Object target;

	/**
	 * The argument order is actionId then target, the reverse of the other listeners in this
	 * package.
	 */
	public MultiActionClickListener(int actionId, Object target) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.actionId) {
			case 0:
				{
					Main_Activity activity = (Main_Activity) this.target;
					activity.loadAdsIfEnabled();
					// Passes list slot listItemId5 together with the matching tag "5".
					activity.showCommentActions(activity.listItemId5, "5");
					break;
				}

			case 1:
				{
					Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
					// Layout count 3 opens in mode 2, and counts 4, 5, 7 and 8 open in mode 3.
					// Every other count, such as 1 or 6, opens in mode 4.
					if (activity.layoutCount == 3) {
						activity.openMessage(activity.messageId, 2, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
					} else if (activity.layoutCount != 4 && activity.layoutCount != 5 && activity.layoutCount != 7 && activity.layoutCount != 8) {
						activity.openMessage(activity.messageId, 4, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
					} else {
						activity.openMessage(activity.messageId, 3, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
					}
					break;
				}

			case 2:
				{
					Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
					int requestCode = Group_Create_Message_Activity.REQUEST_CODE;
					activity.prepareForSend();
					// Media picking is offered only while fewer than nine images are attached. At
					// nine or more the tap does nothing after prepareForSend.
					if (activity.imageCount < 9) {
						// Below API 33 the legacy storage permissions are requested, and from 33
						// on the media permissions are requested. Both requests use code 808, and
						// a finishing activity is never asked.
						if (Build.VERSION.SDK_INT < 33) {
							if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
								if (!activity.isFinishing()) {
									String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
									ActivityCompat.requestPermissions(activity, permissions, 808);
								}
							} else {
								// When the permission test does not lead to a request, the
								// activity's requestMediaPermission is called instead.
								activity.requestMediaPermission();
							}
						} else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
							if (!activity.isFinishing()) {
								String[] permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"};
								ActivityCompat.requestPermissions(activity, permissions, 808);
							}
						} else {
							activity.requestMediaPermission();
						}
					}
					break;
				}

			default:
				{
					Group_Messages_List_Activity.GroupInfoAdapter adapter = (Group_Messages_List_Activity.GroupInfoAdapter) this.target;
					ArrayList messageList = Group_Messages_List_Activity.messages;
					// For group 42 the image_url extra is the owner's baseUrl followed by
					// images/groups/avatars/large/42.jpg.
					adapter.owner.playClickSound();
					Intent intent = new Intent(adapter.owner, Open_Image_Activity.class);
					intent.putExtra("image_url", (new StringBuilder()).append(adapter.owner.baseUrl).append("images/groups/avatars/large/").append(adapter.owner.groupId).append(".jpg").toString());
					adapter.owner.startActivity(intent);
				}
		}

	}
}
