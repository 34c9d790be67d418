/*
 * Validates a group form and, if it passes, posts it to the server, for the change screen (mode 0)
 * or the create screen (any other mode). Each mode copies the name and description fields into
 * fields of the screen and sets a busy flag. It then creates a holder shared by an
 * ErrorDisplayRunnable posted to the UI thread and by the OkHttp callback, and enqueues a
 * multipart POST whose reply goes to GroupChangeCallback or GroupIdCallback.
 */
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

import okhttp3.MultipartBody;
import okhttp3.Request;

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
				// While a change request is in flight the click does nothing, so repeated taps
				// cannot send a second request.
				if (!changeActivity.loading) {
					// valid starts at 1 and drops to 0 at the first failing check. Every later
					// check is guarded by valid, so only the first failure's message is shown and
					// focus moves to that field.
					valid = 1;
					// The name must hold 1 to 30 characters. An empty name gets one message; a
					// 31-character name gets another and is not stored.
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
					if (valid != 0) {
						// The description must hold 31 to 999 characters, and empty, too short
						// (e.g. 30 characters) and too long (1000 or more) each get their own
						// message. On success it is stored in photoPath, which is sent as
						// text_snippet.
						if (!changeActivity.descriptionInput.getText().toString().equals("")) {
							if (changeActivity.descriptionInput.getText().toString().length() > 30) {
								if (changeActivity.descriptionInput.getText().toString().length() < 1000) {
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
					// location is set to "1" whatever the outcome and is sent as show_admin.
					changeActivity.location = "1";
					if (valid != 0) {
						Group_Change_Activity.RequestHolder requestHolderA = changeActivity.new RequestHolder();
						changeActivity.runOnUiThread(new ErrorDisplayRunnable(1, requestHolderA));
						// loading is set before the request is built, so this listener and
						// ActivityCancelClickListener ignore clicks while it stays set.
						changeActivity.loading = true;
						MultipartBody.Builder formBuilder = new MultipartBody.Builder();
						formBuilder.setType(MultipartBody.FORM);
						formBuilder.addFormDataPart("user_id", AccountIds.getUserId(changeActivity.getContentResolver()));
						formBuilder.addFormDataPart("group_id", changeActivity.groupId);
						formBuilder.addFormDataPart("text_title", changeActivity.serverName);
						formBuilder.addFormDataPart("text_snippet", changeActivity.photoPath);
						formBuilder.addFormDataPart("show_admin", changeActivity.location);
						// admin_email and admin_accid carry the screen's title and description
						// fields, as in the delete request.
						formBuilder.addFormDataPart("admin_email", changeActivity.title);
						formBuilder.addFormDataPart("admin_accid", changeActivity.description);
						MultipartBody formBody = formBuilder.build();
						Request.Builder httpRequestBuilder = new Request.Builder();
						UrlBuilder.appendUrl(new StringBuilder(), changeActivity.serverUrl, "groups/control/change_group.php", httpRequestBuilder);
						httpRequestBuilder.method("POST", formBody);
						Request request = httpRequestBuilder.build();
						requestHolderA.client.newCall(request)
								.enqueue(new GroupChangeCallback(requestHolderA));
					}
				}
				break;
			default:
				createActivity = (Group_Create_Activity) host;
				// The create path follows the same name and description rules, storing into
				// groupName and groupDescription. It is guarded by uploading instead of loading.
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
					// The create form also needs notifyCheckBox ticked and termsAccepted true.
					// Each of these is checked only if every check before it passed.
					if (valid != 0 && !createActivity.notifyCheckBox.isChecked()) {
						createActivity.showMessage(createActivity.getResources().getString(2131886749));
						valid = 0;
					}
					if (valid != 0 && !createActivity.termsAccepted) {
						createActivity.showMessage(createActivity.getResources().getString(2131886743));
						valid = 0;
					}
					if (valid != 0) {
						// groupId holds the privacy choice, "1" when privacyCheckBox is ticked and
						// "0" otherwise, and is sent as open_wall.
						if (createActivity.privacyCheckBox.isChecked()) {
							createActivity.groupId = "1";
						} else {
							createActivity.groupId = "0";
						}
					}
					// lat is "1" whatever the outcome and is sent as show_admin.
					createActivity.lat = "1";
					if (valid != 0) {
						Group_Create_Activity.CallHolder callHolder = createActivity.new CallHolder();
						createActivity.runOnUiThread(new ErrorDisplayRunnable(2, callHolder));
						createActivity.uploading = true;
						MultipartBody.Builder formBuilder2 = new MultipartBody.Builder();
						formBuilder2.setType(MultipartBody.FORM);
						formBuilder2.addFormDataPart("user_id", AccountIds.getUserId(createActivity.getContentResolver()));
						formBuilder2.addFormDataPart("text_title", createActivity.groupName);
						formBuilder2.addFormDataPart("text_snippet", createActivity.groupDescription);
						// text_country and text_city carry groupNameHint and groupDescriptionHint,
						// which this listener does not set.
						formBuilder2.addFormDataPart("text_country", createActivity.groupNameHint);
						formBuilder2.addFormDataPart("text_city", createActivity.groupDescriptionHint);
						formBuilder2.addFormDataPart("open_wall", createActivity.groupId);
						formBuilder2.addFormDataPart("show_admin", createActivity.lat);
						// admin_lang is the device locale's language code, such as "en".
						formBuilder2.addFormDataPart("admin_lang", Locale.getDefault().getLanguage());
						MultipartBody formBody2 = formBuilder2.build();
						Request.Builder httpRequestBuilder2 = new Request.Builder();
						UrlBuilder.appendUrl(new StringBuilder(), createActivity.serverUrl, "groups/control/create_group.php", httpRequestBuilder2);
						httpRequestBuilder2.method("POST", formBody2);
						Request request2 = httpRequestBuilder2.build();
						callHolder.request.newCall(request2)
								.enqueue(new GroupIdCallback(callHolder));
					}
				}
				break;
		}
	}
}
