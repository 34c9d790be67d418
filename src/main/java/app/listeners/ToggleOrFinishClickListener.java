/*
 * Handles a click for one of two screens, chosen by mode. In mode 0 it puts a resource string into
 * Main_Activity.pendingMessage, calls loadAdsIfEnabled and shows the message. In other modes it
 * hides the keyboard on Group_Open_Content_Activity and stops any playing media, then finishes the
 * activity.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

public final class ToggleOrFinishClickListener implements View.OnClickListener {

    public final int mode;

    public final FragmentActivity target;

    public ToggleOrFinishClickListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                // pendingMessage is filled before showPendingMessage so that the call has a
                // message to show.
                activity.pendingMessage = activity.getResources().getString(2131886783);
                activity.loadAdsIfEnabled();
                activity.showPendingMessage();
                return;
            }
            default: {
                Group_Open_Content_Activity activity = (Group_Open_Content_Activity) this.target;
                activity.hideKeyboard();
                // stop playback before leaving the screen
                if (activity.playing) {
                    // The player field and the player attached to playerView are handled
                    // separately, each only if non-null. Each is told not to play, stopped and
                    // sought to position 0.
                    com.google.android.exoplayer2.ExoPlayer player = activity.player;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        activity.player.stop();
                        activity.player.seekTo(0L);
                    }
                    if (activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer().setPlayWhenReady(false);
                        activity.playerView.getPlayer().stop();
                        activity.playerView.getPlayer().seekTo(0L);
                    }
                }
                // finish runs whether or not playing was set.
                activity.finish();
                return;
            }
        }
    }
}
