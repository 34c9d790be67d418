package app.handlers;

import android.view.View;

import java.util.Locale;

import app.account.AccountIds;
import urls.UrlBuilder;
import app.listeners.ErrorDisplayRunnable;
import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.GroupIdCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;

/**
 * Save button handler shared by two screens: mode 0 casts the host to Group_Change_Activity, any
 * other mode to Group_Create_Activity. A host of the wrong type throws ClassCastException on
 * click.
 */
public final class GroupFormSaveClickListener implements View.OnClickListener {

	// 0: save changes to an existing group, otherwise create a new group
	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public GroupFormSaveClickListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int valid;
		Group_Change_Activity changeActivity;
		Group_Create_Activity createActivity;
		int mode = this.mode;
		androidx.appcompat.app.AppCompatActivity host = this.activity;
		switch (mode) {
			case 0:
				changeActivity = (Group_Change_Activity) host;
				// Clicks are ignored while loading is true. It is set just before the request is
				// sent, so a second tap during the request sends nothing.
				if (!changeActivity.loading) {
					valid = 1;
					// The name must be non-empty and at most 30 characters. Empty text gets the
					// same message from either branch. For example, 30 characters pass and 31 are
					// rejected.
					if (!changeActivity.nameInput.getText().toString().equals("")) {
						if (changeActivity.nameInput.getText().toString().length() > 0) {
							if (changeActivity.nameInput.getText().toString().length() <= 30) {
								changeActivity.serverName = changeActivity.nameInput.getText().toString();
							} else {
								changeActivity.nameInput.requestFocus();
								changeActivity.showMessage(changeActivity.getResources().getString(2131886742));
								valid = 0;
							}
						} else {
							changeActivity.nameInput.requestFocus();
							changeActivity.showMessage(changeActivity.getResources().getString(2131886748));
							valid = 0;
						}
					} else {
						changeActivity.nameInput.requestFocus();
						changeActivity.showMessage(changeActivity.getResources().getString(2131886748));
						valid = 0;
					}
					// The description is checked only if the name passed, so only one message
					// shows per click.
					if (valid != 0) {
						if (!changeActivity.descriptionInput.getText().toString().equals("")) {
							// The description must be 31 to 999 characters: a length of 30 and a
							// length of 1000 each get their own message.
							if (changeActivity.descriptionInput.getText().toString().length() > 30) {
								if (changeActivity.descriptionInput.getText().toString().length() < 1000) {
									// The accepted description is kept in photoPath, which is sent
									// as text_snippet below.
									changeActivity.photoPath = changeActivity.descriptionInput.getText().toString();
								} else {
									changeActivity.descriptionInput.requestFocus();
									changeActivity.showMessage(changeActivity.getResources().getString(2131886745));
									valid = 0;
								}
							} else {
								changeActivity.descriptionInput.requestFocus();
								changeActivity.showMessage(changeActivity.getResources().getString(2131886746));
								valid = 0;
							}
						} else {
							changeActivity.descriptionInput.requestFocus();
							changeActivity.showMessage(changeActivity.getResources().getString(2131886747));
							valid = 0;
						}
					}
					// location is set to "1" on every click, valid or not, and is sent as
					// show_admin.
					changeActivity.location = "1";
					if (valid != 0) {
						Group_Change_Activity.RequestHolder requestHolderA = changeActivity.new RequestHolder();
						changeActivity.runOnUiThread(new ErrorDisplayRunnable(1, requestHolderA));
						// loading is set before the request is queued. This keeps this handler and
						// the cancel button from acting until loading is cleared again.
						changeActivity.loading = true;
						p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
						formBuilder.d(p6.u_2.g);
						formBuilder.a("user_id", AccountIds.getUserId(changeActivity.getContentResolver()));
						formBuilder.a("group_id", changeActivity.groupId);
						formBuilder.a("text_title", changeActivity.serverName);
						formBuilder.a("text_snippet", changeActivity.photoPath);
						formBuilder.a("show_admin", changeActivity.location);
						// title and description are sent under the admin_email and admin_accid
						// keys.
						formBuilder.a("admin_email", changeActivity.title);
						formBuilder.a("admin_accid", changeActivity.description);
						p6.u_2 formBody = formBuilder.c();
						p6.x_2.a_2 httpRequestBuilder = new p6.x_2.a_2();
						// The request URL is serverUrl joined with this relative script path.
						UrlBuilder.appendUrl(new StringBuilder(), changeActivity.serverUrl, "groups/control/change_group.php", httpRequestBuilder);
						httpRequestBuilder.c("POST", formBody);
						p6.x_2 request = httpRequestBuilder.a();
						I4.s_2.a(requestHolderA.client, requestHolderA.client, request, false)
								.e(new GroupChangeCallback(requestHolderA));
					}
				}
				break;
			default:
				createActivity = (Group_Create_Activity) host;
				// Same guard as above, keyed on uploading for the create screen.
				if (!createActivity.uploading) {
					valid = 1;
					if (!createActivity.nameInput.getText().toString().equals("")) {
						if (createActivity.nameInput.getText().toString().length() > 0) {
							if (createActivity.nameInput.getText().toString().length() <= 30) {
								createActivity.groupName = createActivity.nameInput.getText().toString();
							} else {
								createActivity.nameInput.requestFocus();
								createActivity.showMessage(createActivity.getResources().getString(2131886742));
								valid = 0;
							}
						} else {
							createActivity.nameInput.requestFocus();
							createActivity.showMessage(createActivity.getResources().getString(2131886748));
							valid = 0;
						}
					} else {
						createActivity.nameInput.requestFocus();
						createActivity.showMessage(createActivity.getResources().getString(2131886748));
						valid = 0;
					}
					if (valid != 0) {
						if (!createActivity.descriptionInput.getText().toString().equals("")) {
							if (createActivity.descriptionInput.getText().toString().length() > 30) {
								if (createActivity.descriptionInput.getText().toString().length() < 1000) {
									createActivity.groupDescription = createActivity.descriptionInput.getText().toString();
								} else {
									createActivity.descriptionInput.requestFocus();
									createActivity.showMessage(createActivity.getResources().getString(2131886745));
									valid = 0;
								}
							} else {
								createActivity.descriptionInput.requestFocus();
								createActivity.showMessage(createActivity.getResources().getString(2131886746));
								valid = 0;
							}
						} else {
							createActivity.descriptionInput.requestFocus();
							createActivity.showMessage(createActivity.getResources().getString(2131886747));
							valid = 0;
						}
					}
					// Create also requires notifyCheckBox to be checked and then termsAccepted to
					// be true. Each check runs only if all earlier ones passed, so only the first
					// failure's message is shown.
					if (valid != 0 && !createActivity.notifyCheckBox.isChecked()) {
						createActivity.showMessage(createActivity.getResources().getString(2131886749));
						valid = 0;
					}
					if (valid != 0 && !createActivity.termsAccepted) {
						createActivity.showMessage(createActivity.getResources().getString(2131886743));
						valid = 0;
					}
					if (valid != 0) {
						// The privacy checkbox becomes "1" or "0" and is sent as open_wall.
						if (createActivity.privacyCheckBox.isChecked()) {
							createActivity.groupId = "1";
						} else {
							createActivity.groupId = "0";
						}
					}
					// lat is always "1" and is sent as show_admin.
					createActivity.lat = "1";
					if (valid != 0) {
						Group_Create_Activity.CallHolder callHolder = createActivity.new CallHolder();
						createActivity.runOnUiThread(new ErrorDisplayRunnable(2, callHolder));
						createActivity.uploading = true;
						p6.u_2.a_2 formBuilder2 = new p6.u_2.a_2();
						formBuilder2.d(p6.u_2.g);
						formBuilder2.a("user_id", AccountIds.getUserId(createActivity.getContentResolver()));
						formBuilder2.a("text_title", createActivity.groupName);
						formBuilder2.a("text_snippet", createActivity.groupDescription);
						// The two hint fields are sent as text_country and text_city.
						formBuilder2.a("text_country", createActivity.groupNameHint);
						formBuilder2.a("text_city", createActivity.groupDescriptionHint);
						formBuilder2.a("open_wall", createActivity.groupId);
						formBuilder2.a("show_admin", createActivity.lat);
						// admin_lang is the device default language code, e.g. "en".
						formBuilder2.a("admin_lang", Locale.getDefault().getLanguage());
						p6.u_2 formBody2 = formBuilder2.c();
						p6.x_2.a_2 httpRequestBuilder2 = new p6.x_2.a_2();
						UrlBuilder.appendUrl(new StringBuilder(), createActivity.serverUrl, "groups/control/create_group.php", httpRequestBuilder2);
						httpRequestBuilder2.c("POST", formBody2);
						p6.x_2 request2 = httpRequestBuilder2.a();
						I4.s_2.a(callHolder.request, callHolder.request, request2, false)
								.e(new GroupIdCallback(callHolder));
					}
				}
				break;
		}
	}
}
