/*
 * Handles the reply to a group details request sent through the activity's GroupInfoLoader. It
 * parses a JSON array and copies the first object's fields into the owning
 * Group_Messages_List_Activity, then posts UI work back to that activity. A non-success status, a
 * null body or a missing key ends parsing early and the error is printed; fields assigned before
 * the failure keep their new values. onFailure only prints the error.
 */
package tat.example.ildar.seer.groups;

import app.callbacks.DeferredUiAction;
import app.handlers.ViewActionRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupInfoCallback implements Callback {

	public final Group_Messages_List_Activity.GroupInfoLoader owner;

	public GroupInfoCallback(Group_Messages_List_Activity.GroupInfoLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(Call call, Response response) {

		try {
			if (!response.isSuccessful()) {
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody responseBody = response.body();
			String responseText = responseBody != null ? responseBody.string() : "";

			JSONArray jsonArray = new JSONArray(new JSONTokener(responseText));

			// An empty array leaves every activity field untouched and skips DeferredUiAction;
			// only the final runnable is posted.
			if (jsonArray.length() != 0) {
				JSONObject jsonObject = jsonArray.getJSONObject(0);

				Group_Messages_List_Activity activity = owner.activity;
				activity.userName = jsonObject.getString("mynm");
				activity.groupName = jsonObject.getString("gn");
				// These two values are read but not stored, so a reply lacking gts or gvs still
				// throws JSONException before gd and the later fields are assigned.
				jsonObject.getString("gts");
				jsonObject.getString("gvs");

				activity.groupDescription = jsonObject.getString("gd");
				activity.ownerStatus = jsonObject.getString("ows");
				activity.isAdmin = jsonObject.getString("sas");
				activity.adminId = jsonObject.getString("aui");
				activity.adminName = jsonObject.getString("an");
				activity.userCount = jsonObject.getInt("uc");
				activity.messageCount = jsonObject.getInt("mc");

				// Negative counts from the server are clamped to 0, e.g. uc = -1 is stored as 0.
				if (activity.userCount < 0) {
					activity.userCount = 0;
				}

				if (activity.messageCount < 0) {
					activity.messageCount = 0;
				}

				// finish() only schedules the activity to close, so the DeferredUiAction below is
				// still posted.
				if (jsonObject.getString("gvs").equals("0")) {
					activity.finish();
				}

				activity.runOnUiThread(new DeferredUiAction(2, activity));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		// Runs after the try block whatever it caught, including non-success codes and empty
		// arrays, but it is not reached from onFailure.
		this.owner.activity.runOnUiThread(new ViewActionRunnable(1, this));
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}
}
