/*
 * The switch has only a default branch, so every kind performs the reload.
 */
package tasks;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Kind 1: reloads City_Messages_List_Activity from its first page. The shared list is emptied and
 * shown empty, the paging window goes back to 0 and a new load is sent with the current radius,
 * sort direction and tab. Run it on the UI thread.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) this.target;
                // messages is static and shared by every instance of the screen, so clearing it
                // empties the list for all of them.
                City_Messages_List_Activity.messages.clear();
                // Setting the adapter again makes the list view redraw from the now empty data.
                activity.listView.setAdapter(activity.adapter);
                activity.startmessage = 0;
                activity.endmessage = 0;
                // A new MessageLoader inner instance is made for each reload and passed to the
                // static loadMessages.
                City_Messages_List_Activity.MessageLoader.loadMessages(activity.new MessageLoader());
                break;
            }
        }
    }
}
