package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.StatusResponseCallback;

/**
 * Dialog click handler that posts the comment to markers/comments/create_comment.php and then
 * cancels the dialog.
 */
public final class CommentSubmitListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public CommentSubmitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int zeroId = Main_Activity.ZERO_ID;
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

        final Main_Activity.CommentRequestHolder holder = activity.new CommentRequestHolder();

        // Тело запроса: user_id, pos_id, pos_type, comment_text
        p6.u_2.a_2 bodyBuilder = new p6.u_2.a_2();
        bodyBuilder.d(p6.u_2.g);
        bodyBuilder.a("user_id", activity.getUserId());
        bodyBuilder.a("pos_id", String.valueOf(activity.selectedMarkerPosId));
        bodyBuilder.a("pos_type", String.valueOf(activity.selectedMarkerType));
        bodyBuilder.a("comment_text", activity.markerText);
        p6.u_2 body = bodyBuilder.c();

        p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
        B1.z_2.b(new StringBuilder(), activity.currentServer, "markers/comments/create_comment.php", requestBuilder);
        requestBuilder.c("POST", body);
        p6.x_2 createCommentRequest = requestBuilder.a();

        p6.v_2 client = holder.client;
        I4.s_2.a(client, client, createCommentRequest, false).e(new StatusResponseCallback(holder));

        // The toast shows as soon as the request is handed off, without waiting for
        // StatusResponseCallback.
        String result = activity.getResources().getString(R.string.comment_added);
        activity.showToastAsync(result);
        dialog.cancel();
    }
}
