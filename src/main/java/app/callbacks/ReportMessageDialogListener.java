package app.callbacks;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.ReportCommentCallback;

// Options dialog for a message: 0 reports the message with vipStatus; 1 acts on its author.
public final class ReportMessageDialogListener implements DialogInterface.OnClickListener {

	public final String text;
	public final City_Comments_List_Activity activity;

	public ReportMessageDialogListener(City_Comments_List_Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		switch (item) {
			case 0: {
				activity.playClickSound();
				// A new holder per click. Its client sends the request, and ReportCommentCallback
				// receives the same holder.
				City_Comments_List_Activity.ReportRequestHolder holder = activity.new ReportRequestHolder();
				MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
				bodyBuilder.setType(MultipartBody.FORM);
				bodyBuilder.addFormDataPart("user_id", activity.getUserId());
				// selectedId must already name the target message before this dialog opens.
				bodyBuilder.addFormDataPart("message_id", activity.selectedId);
				// Sent as String.valueOf(vipStatus), so a value of 1 goes out as "1".
				bodyBuilder.addFormDataPart("st_or_vip", String.valueOf(activity.vipStatus));
				MultipartBody body = bodyBuilder.build();
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.url(activity.serverUrl + "cities/messages/report_message.php");
				requestBuilder.method("POST", body);
				Request request = requestBuilder.build();
				OkHttpClient client = holder.client;
				client.newCall(request).enqueue(new ReportCommentCallback(holder));
				break;
			}
			case 1: {
				// isBlocked picks unblockUser, otherwise blockUser. Both get the author id
				// given at construction.
				if (activity.isBlocked) {
					activity.unblockUser(text);
				} else {
					activity.blockUser(text);
				}
				break;
			}
			default: {
				break;
			}
		}
	}
}
