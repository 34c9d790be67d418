package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.ClearChatBCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Handles the message options dialog. Button 0 reports the selected message, and button 1 blocks
 * or unblocks userId. Other indices change nothing.
 */
public final class MessageOptionsClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final boolean isBlocked;
    public final String userId;

    public MessageOptionsClickListener(Group_Messages_List_Activity activity, boolean isBlocked, String userId) {
        this.activity = activity;
        this.isBlocked = isBlocked;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        if (which == 0) {
            // report the selected message
            this.activity.playClickSound();
            // The request is a POST form with the current user and the selected message, sent to
            // baseUrl plus the report path. ClearChatBCallback gets resetHolder to handle the
            // outcome.
            Group_Messages_List_Activity.ReportRequest resetHolder = this.activity.new ReportRequest();
            p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
            formBuilder.d(p6.u_2.g);
            formBuilder.a("user_id", this.activity.getUserId());
            formBuilder.a("message_id", this.activity.selectedMessageId);
            p6.u_2 form = formBuilder.c();
            p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
            B1.z_2.b(new StringBuilder(), this.activity.baseUrl, "groups/messages/report_message.php", requestBuilder);
            requestBuilder.c("POST", form);
            p6.x_2 request = requestBuilder.a();
            p6.v_2 client = resetHolder.client;
            I4.s_2.a(client, client, request, false).e(new ClearChatBCallback(resetHolder));
        } else if (which == 1) {
            // isBlocked is fixed when the listener is built, so it reflects the state at the time
            // the dialog was shown.
            if (this.isBlocked) {
                this.activity.unblockUser(this.userId);
            } else {
                this.activity.blockUser(this.userId);
            }
        } else {
            this.activity.getClass();
        }
    }
}
