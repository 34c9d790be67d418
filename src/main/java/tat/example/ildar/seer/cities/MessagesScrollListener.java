/*
 * Starts loading further messages from scroll events. When the first visible row is near the end
 * of the list, service_is_loaded is false and pageIndex is not 0, it sets updown to 2 and runs a
 * new MessageLoader for the activity.
 */
package tat.example.ildar.seer.cities;

import android.widget.AbsListView;

public final class MessagesScrollListener implements AbsListView.OnScrollListener
{
    public final City_Messages_List_Activity activity;

    public MessagesScrollListener(City_Messages_List_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int rest;

        boolean load = false;

        // Load the next page once the list is scrolled close to its end
        if (totalItemCount > 29)
        {
            // With exactly 30 items the threshold is 11; with 50 it is 50 - 19 = 31, so loading
            // begins once the first visible row index exceeds 31. Lists of 29 or fewer items never
            // trigger it.
            rest = totalItemCount > 30 ? totalItemCount - 19 : 11;

            if (firstVisibleItem > rest)
                load = true;
        }

        if (load && !activity.service_is_loaded && activity.pageIndex != 0)
        {
            activity.updown = 2;

            City_Messages_List_Activity.MessageLoader.loadMessages(activity.new MessageLoader());
        }
    }
}
