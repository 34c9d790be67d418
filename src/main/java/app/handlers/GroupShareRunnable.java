/*
 * Builds and launches the group share on the UI thread. The target is the messages screen, and
 * text carries the short link produced before this runs.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 3: shares the group from the messages screen (UI thread). The text is the short link the
 * link service returned, or "" when it gave none, in which case the long link is used. The share
 * text set by the share button and the link go to a chooser; the progress bar is hidden.
 */
public final class GroupShareRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public GroupShareRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.target;
                String url = this.text;
                // An empty text falls back to the long link built from linkGroupId; String.valueOf
                // makes a null result print as "null" rather than fail.
                if (url.equals("")) {
                    url = String.valueOf(Group_Messages_List_Activity.buildGroupShareLink(activity.linkGroupId));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The text is the share text, a space, a newline and the URL: a shareText of
                // "Join" with url "L" gives "Join \nL".
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.shareText + " \n" + url);
                shareIntent.setType("text/html");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The progress bar is hidden just before the chooser opens, because the link work
                // has already finished when this runs.
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.startActivity(Intent.createChooser(shareIntent, ""));
                break;
            }
            default:
                break;
        }
    }
}
