package app.callbacks;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.ReportCommentCallback;

// Options dialog for a comment: 0 reports the comment; 1 acts on its author.
public final class CommentOptionsListener implements DialogInterface.OnClickListener {

	public final String text;
	public final City_Comments_List_Activity activity;
	public final boolean own;

	public CommentOptionsListener(City_Comments_List_Activity activity, boolean own, String text) {
		this.activity = activity;
		this.own = own;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		switch (item) {
			case 0: {
				// The click sound plays before the request is queued. ReportCommentCallback handles
				// the result later, off this click.
				activity.playClickSound();
				// The holder is created per click, and the callback gets the same holder whose
				// client sends the request.
				City_Comments_List_Activity.ReportRequestHolder holder = activity.new ReportRequestHolder();
				MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
				bodyBuilder.setType(MultipartBody.FORM);
				bodyBuilder.addFormDataPart("user_id", activity.getUserId());
				// commentId must already name the comment being reported. This listener never
				// sets it.
				bodyBuilder.addFormDataPart("comment_id", activity.commentId);
				MultipartBody body = bodyBuilder.build();
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.url(activity.serverUrl + "cities/comments/report_comment.php");
				requestBuilder.method("POST", body);
				Request request = requestBuilder.build();
				OkHttpClient client = holder.client;
				client.newCall(request).enqueue(new ReportCommentCallback(holder));
				break;
			}
			case 1: {
				// own (blocked) picks unblockUser, otherwise blockUser. Both get the user id captured
				// when the listener was built.
				if (own) {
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
