/*
 * Runs UI-thread work for three screens by kind: kind 4 opens a share sheet from the map screen,
 * kind 5 fills the comments header, and kind 6 reloads the hashtag list. Each kind casts the
 * target to its own type.
 */
package androidx.emoji2.text;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread task. Kind 5: the comments screen's message details have been read, so its header is
 * filled (populateView). Kinds 4 and 6 belong to the map and hashtag screens.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // The map screen's tell-friends answer (ActivityLoadRunnable kind 0): the share
                // sheet opens with the app's store link.
                tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity) this.target;
                android.content.Intent intent = new android.content.Intent();
                // ACTION_SEND with a plain-text type lets any app that accepts text receive the
                // link.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent.setType("text/plain");
                activity.startActivity(android.content.Intent.createChooser(intent, ""));
                break;
            }
            case 5: {
                // The target must be the comments activity itself, not a callback.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                activity.populateView();
                break;
            }
            case 6:
                // delete_hashtag.php answered (GroupHashTagsListThirdCallback): the hashtag list
                // is loaded again.
                ((tat.example.ildar.seer.groups.GroupHashTagsListThirdCallback) this.target).activity.owner.refreshList();
                break;
            default:
                break;
        }
    }
}
