/*
 * Positive-button handler for a comment dialog on Main_Activity. It takes the text from
 * dialogEditText, stores it in markerText, and posts it together with the user id and the selected
 * marker's id and type to the comment script. The request runs asynchronously through
 * StatusResponseCallback, while the toast is shown and the dialog is closed straight away, without
 * waiting for the server's reply.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.StatusResponseCallback;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class CommentSubmitListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public CommentSubmitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Main_Activity activity = this.activity;

        activity.loadAdsIfEnabled();

        String userText = activity.dialogEditText.getText().toString();
        // An empty input sends nothing and just closes the dialog.
        if (activity.dialogEditText.getText().toString().length() > 0) {
            activity.markerText = userText;
        } else {
            dialog.cancel();
            return;
        }

        // A new CommentRequestHolder is made for each click; it supplies the client that sends the
        // call and is passed to the callback.
        final Main_Activity.CommentRequestHolder holder = activity.new CommentRequestHolder();

        // Тело запроса: user_id, pos_id, pos_type, comment_text
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("user_id", activity.getUserId());
        // pos_id and pos_type are the activity's selectedMarkerPosId and selectedMarkerType,
        // turned into text with String.valueOf.
        bodyBuilder.addFormDataPart("pos_id", String.valueOf(activity.selectedMarkerPosId));
        bodyBuilder.addFormDataPart("pos_type", String.valueOf(activity.selectedMarkerType));
        bodyBuilder.addFormDataPart("comment_text", activity.markerText);
        MultipartBody body = bodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        // setUrl places the address on requestBuilder, which is why the POST method and build
        // follow it.
        UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/comments/create_comment.php", requestBuilder);
        requestBuilder.method("POST", body);
        Request createCommentRequest = requestBuilder.build();

        OkHttpClient client = holder.client;
        client.newCall(createCommentRequest).enqueue(new StatusResponseCallback(holder));

        // The toast is queued before any reply arrives, so it appears whatever the server later
        // answers.
        String result = activity.getResources().getString(R.string.comment_added);
        activity.showToastAsync(result);
        dialog.cancel();
    }
}
