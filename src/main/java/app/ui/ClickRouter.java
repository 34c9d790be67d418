/*
 * Routes a click to one of four actions by kind, casting the target to the type that kind expects.
 * The actions are overlay click handling, showing comment actions for the main activity's first
 * list item after the ad check, inserting a character and string resource into a group message, or
 * opening the payment terms screen after a click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import tat.example.ildar.seer.menu.Pay_Terms_Activity;

public final class ClickRouter implements View.OnClickListener {
	public final int kind;
	public final Object target;
	
	public ClickRouter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void onClick(View view) {
		// A target of the wrong type throws ClassCastException. Every kind above 2 reaches the
		// default branch.
		switch (kind) {
			case 0: {
				OverlayController.handleClick((OverlayController) target, view);
				break;
			}
			
			case 1: {
				Main_Activity activity = (Main_Activity) target;
				activity.loadAdsIfEnabled();
				// The fixed "1" is passed along with the first list item's id.
				activity.showCommentActions(activity.listItemId1, "1");
				break;
			}
			
			case 2: {
				Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
				// Empty input is replaced by the escaped character plus the resource string;
				// otherwise both are appended to what is already typed.
				if (activity.messageInput.getText().toString().length() == 0) {
					String police = "\ud83d\udc6e" + activity.getResources().getString(2131886170);
					activity.messageInput.setText(police);
					activity.messageInput.setSelection(activity.messageInput.getText().length());
				} else {
					String police = activity.messageInput.getText().toString() + "\ud83d\udc6e" + activity.getResources().getString(2131886170);
					activity.messageInput.setText(police);
					// The cursor goes to the end so that further typing follows the insertion.
					activity.messageInput.setSelection(activity.messageInput.getText().length());
				}

				activity.typeSpinner.setSelection(1);
				break;
			}
			
			default: {
				Pay_Activity activity = (Pay_Activity) target;
				activity.playClickSound();
				// Unlike the matching listener branch, the pay screen stays open underneath the
				// terms screen.
				activity.startActivity(new Intent(activity, Pay_Terms_Activity.class));
			}
		}
	}
}
