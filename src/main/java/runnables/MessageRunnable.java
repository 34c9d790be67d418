/*
 * Meant to run on the UI thread, it casts host to the screen that kind names and acts on the
 * stored message; kinds other than 1 and 2 do nothing. Kind 1 keeps the screen's single toast in
 * its toast field and cancels the old one before showing the new one. Kind 2 reads the selected
 * marker's fields from Main_Activity to build the text it shares.
 */
package runnables;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * A message handed to a screen on the UI thread; the kind names the screen.
 * Kind 2: Main_Activity has the short link of the selected marker (or "" when shortening failed)
 * and opens the share sheet with the marker's type name and the link. An empty link falls back to
 * the long link built from the marker's id and coordinates.
 * Kind 1: City_Comments_List_Activity.showMessage and showToast, a long centred toast replacing
 * the screen's previous one.
 */
public final class MessageRunnable implements Runnable {
    public final FragmentActivity host;
    public final int kind;
    public final String message;

    public MessageRunnable(FragmentActivity host, int kind, String message) {
        this.host = host;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
                // Showing a toast while the window is going away can throw BadTokenException; it
                // is swallowed and the message is lost.
                try {
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                        // 17 is Gravity.CENTER.
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
            case 2: {
                Main_Activity activity = (Main_Activity) host;
                String link = message;
                // Kind 2 needs a non-null message, since equals is called on it directly.
                if (link.equals("")) {
                    link = String.valueOf(Main_Activity.buildShareUri(activity.posIdText, activity.latText, activity.lngText));
                }
                // The progress bar is hidden before the chooser opens, whichever link is used.
                activity.progressBar.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", activity.markerTypeName + " \n" + link);
                intent.setType("text/plain");
                // The chooser has an empty title; the shared text is the marker type name, a
                // newline and then the link.
                activity.startActivity(Intent.createChooser(intent, ""));
                break;
            }
            default:
                break;
        }
    }
}
