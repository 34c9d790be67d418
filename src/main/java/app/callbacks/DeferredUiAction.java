package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.cities.CityMessagesLoadCallback;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** UI updates run on the main thread; {@code kind} selects which one. */
public final class DeferredUiAction implements Runnable {
    /**
     * Selects the update: 0 hides the city load progress bar, 1 hides the given progress bar, and
     * any other value builds the group screen list.
     */
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a CityMessagesLoadCallback for 0, a ProgressBar for 1, and a
     * Group_Messages_List_Activity otherwise, or run throws ClassCastException.
     */
    public DeferredUiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int k = kind;
        final Object t = target;
        switch (k) {
            case 0: {
                ((CityMessagesLoadCallback) t).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                ProgressBar progressBar = (ProgressBar) t;
                int state = Group_Create_Message_Activity.state;
                progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                // Puts the group header in front of the messages and shows both in one list
                Group_Messages_List_Activity a = (Group_Messages_List_Activity) t;
                // Index 0 keeps the header ahead of every other entry in the shared static list,
                // and each run inserts one more entry.
                Group_Messages_List_Activity.groupInfos.add(0,
                    new Group_Messages_List_Activity.GroupInfo(a.groupName, a.groupDescription,
                        a.adminId, a.adminName,
                        String.valueOf(a.userCount), String.valueOf(a.messageCount)));
                RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[] { a.groupInfoAdapter, a.messageAdapter };
                ConcatAdapter concat = new ConcatAdapter(adapters);
                a.recyclerView.setAdapter(concat);
                // Only the exact string "0" hides the join button, and any other value, empty
                // included, shows it. A null followState throws.
                if (a.ownerStatus.equals("0")) {
                    a.joinButton.setVisibility(View.GONE);
                } else {
                    a.joinButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
