/*
 * Kind 4 may be run on any thread, because run itself only posts a lambda to the menu screen's UI
 * thread. The lambda touches the views and starts the chooser; other kinds do nothing.
 */
package tasks;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.menu.Menu_Activity;

/**
 * Work of the menu screen; the kind names it.
 * Kind 4 (tell friends, started on its own thread): on the UI thread the share sheet opens with
 * the app's store link and the progress bar is hidden again.
 */
public final class MenuTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MenuTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                Menu_Activity activity = (Menu_Activity) this.target;
                activity.runOnUiThread(() -> {
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The link is the Play store page for this app's own package name, so it
                    // follows the installed package without a stored URL.
                    intent.putExtra("android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    // The text is shared as plain text, so any app that accepts text/plain can
                    // receive the link.
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent, ""));
                });
                break;
            }
            default:
                break;
        }
    }
}
