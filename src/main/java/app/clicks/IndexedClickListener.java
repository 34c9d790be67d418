/*
 * Click listener whose kind picks the screen. Kind 1 plays the click sound, marks the groups list
 * for a reload, and opens the profile screen with the list's server type.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Click listener; the kind picks the screen.
 * Kind 1: the groups list's account button opens the profile screen on the same server; the list
 * reloads on return (needsReload), as it does after the no-account dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public IndexedClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1: {
                Groups_List_Activity activity = (Groups_List_Activity) this.activity;
                activity.playClickSound();
                // needsReload is set before leaving, so the list refreshes on return even when
                // nothing changed on the profile screen.
                activity.needsReload = true;
                Intent intent = new Intent(activity, My_Profile_Activity.class);
                // The "server" extra carries serverType so the profile screen works against the
                // same server as the list.
                intent.putExtra("server", activity.serverType);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
