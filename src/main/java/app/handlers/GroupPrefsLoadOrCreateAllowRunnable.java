/*
 * Startup and permission work picked by kind. Kind 2 loads the messages screen's stored lists on a
 * background thread. Kind 3 marks the groups list as allowed to create groups, reaching it through
 * the GroupCheckCallback's holder.
 */
package app.handlers;

import tat.example.ildar.seer.groups.GroupCheckCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 2: the group messages screen's startup thread. It opens the "mysettings" preferences and
 * reads the blocked groups, followed groups, liked messages and blocked users from them (the
 * blocked groups first, since the blocked-user reload asks whether the group is blocked).
 * Kind 3 (GroupCheckCallback) belongs to the groups list.
 */
public final class GroupPrefsLoadOrCreateAllowRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupPrefsLoadOrCreateAllowRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.target;
                // prefs is assigned first because each load after it reads from it; mode 0 is
                // Context.MODE_PRIVATE.
                activity.prefs = activity.getSharedPreferences("mysettings", 0);
                activity.loadBlockedGroups();
                activity.loadFollowedGroups();
                activity.loadLikedMessages();
                activity.loadBlockedUsers();
                break;
            }
            case 3: {
                // The server's yes to get_user_acc_id.php (GroupCheckCallback): this account may
                // create groups.
                ((GroupCheckCallback) this.target).holder.activity.canCreateGroup = 1;
                break;
            }
            default:
                break;
        }
    }
}
