/*
 * Run switches on the kind; kind 2 takes the comments activity as target and the returned short
 * link as text, resets the activity's loading state, then opens the chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread task. Kind 2 ends a share started from the group comments header: the short link, or
 * the store link built from the message id when none came back, is offered with the message text
 * to the share chooser.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public IndexedRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                // An empty text takes the fallback link from buildShareLink with the activity's
                // unusedText and groupId; any other text is used as it is.
                String link = this.text.equals("")
                        ? String.valueOf(Group_Comments_List_Activity.buildShareLink(activity.unusedText, activity.groupId))
                        : this.text;
                // The loading flag and the progress bar are reset here because the share request
                // ends with this step.
                activity.loadingMore = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is pendingId, a space and a newline, then the link: pendingId
                // "Hi" with link L gives "Hi \nL".
                intent.putExtra(Intent.EXTRA_TEXT, activity.pendingId + " \n" + link);
                intent.setType("text/html");
                activity.startActivity(Intent.createChooser(intent, ""));
                break;
            }
            default:
                break;
        }
    }
}
