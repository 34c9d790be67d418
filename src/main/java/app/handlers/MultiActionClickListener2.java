/*
 * One listener class serves two unrelated clicks, chosen by action. A value of 0 toggles sound for
 * a message holder's player and the activity's player. Any other value stores termsofuse as 1 in
 * the Terms_Of_Use_Activity preferences and hides a button. target and extra are cast on each
 * click, so a mismatched pair throws ClassCastException then, not at construction.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Handles multiple click events for the onClickListener.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener2(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: onClick_1((Group_Messages_List_Activity.MessageAdapter) target, (Group_Messages_List_Activity.MessageAdapter.MessageHolder) extra); break;
            default: onClick_2((Terms_Of_Use_Activity) target, (Button) extra); break;
        }
    }

    private static void onClick_1(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.MessageAdapter.MessageHolder holder) {
        // soundOn is a field of the activity, not of the holder. The new state is applied to both
        // the holder's player and the activity's player, and each is skipped while it has no
        // player.
        if (adapter.activity.soundOn) {
            adapter.activity.soundOn = false;
            holder.muteButton.setBackgroundResource(R.drawable.mute_not_pressed);
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().setVolume(0);
            }
            if (adapter.activity.playerView.getPlayer() != null) {
                adapter.activity.playerView.getPlayer().setVolume(0);
            }
        } else {
            holder.muteButton.setBackgroundResource(R.drawable.mute_pressed);
            adapter.activity.soundOn = true;
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().setVolume(1);
            }
            if (adapter.activity.playerView.getPlayer() != null) {
                adapter.activity.playerView.getPlayer().setVolume(1);
            }
        }
    }

    private static void onClick_2(Terms_Of_Use_Activity activity, Button button) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result is checked before the button is removed from layout.
        final SharedPreferences.Editor preferenceOne = activity.preferences.edit();
        preferenceOne.putInt("termsofuse", 1);
        preferenceOne.apply();
        button.setVisibility(View.GONE);
    }
}
