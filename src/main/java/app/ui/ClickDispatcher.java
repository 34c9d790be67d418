/*
 * Routes a click to one of four actions by kind, casting the target to the type that kind expects.
 * The actions are overlay click handling, opening a profile from the main activity after the ad
 * check, inserting a character and string resource into a group message, or closing the pay screen
 * after a click sound.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;
	
	public ClickDispatcher(int kind, Object target) {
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
				activity.openProfile(activity.listItemId10);
				break;
			}
			
			case 2: {
				Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
				// On empty input the text becomes the escaped character plus the resource string.
				// Otherwise both are appended after the existing text.
				if (activity.messageInput.getText().toString().length() == 0) {
					String police = "\ud83d\ude94" + activity.getResources().getString(2131886170);
					activity.messageInput.setText(police);
					// Placing the cursor at the new end lets typing continue after the inserted
					// text rather than at position 0.
					activity.messageInput.setSelection(activity.messageInput.getText().length());
				} else {
					String police = activity.messageInput.getText().toString() + "\ud83d\ude94" + activity.getResources().getString(2131886170);
					activity.messageInput.setText(police);
					activity.messageInput.setSelection(activity.messageInput.getText().length());
				}

				// The spinner moves to position 1 whichever branch ran.
				activity.typeSpinner.setSelection(1);
				break;
			}
			
			default: {
				((Pay_Activity) target).playClickSound();
				((Pay_Activity) target).finish();
				Log.d("llll", "0");
			}
		}
	}
}
