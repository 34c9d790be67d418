/*
 * Appends one hashtag entry, built from the id, name, type and extra captured at construction, to
 * the static hashTags list of Group_HashTags_List_Activity, then sets the activity's adapter on
 * its list view again so the new row shows. The activity's ready flag splits a load into a first
 * run, which empties the list before appending, and later runs, which only append.
 */
package app.handlers;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class AddHashTagRunnable implements java.lang.Runnable {
    public final tat.example.ildar.seer.groups.Group_HashTags_List_Activity activity;
    public final java.lang.String tagId;
    public final java.lang.String tagName;
    public final java.lang.String type;
    public final java.lang.String extra;

    public AddHashTagRunnable(tat.example.ildar.seer.groups.Group_HashTags_List_Activity activity, String tagId, String tagName, String type, String extra) {
        this.activity = activity;
        this.tagId = tagId;
        this.tagName = tagName;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Group_HashTags_List_Activity activity = this.activity;
        // ready is left true after this branch, so only the first runnable of a load clears the
        // list; every later one goes straight to the append below.
        if (!activity.ready) {
            // first item: drop whatever the list held before
            activity.ready = true;
            ArrayList list = Group_HashTags_List_Activity.hashTags;
            list.clear();
            activity.hashTagList.setAdapter(activity.adapter);
        }
        String type = this.type;
        Group_HashTags_List_Activity.HashTagItem hashTagItem = new Group_HashTags_List_Activity.HashTagItem(this.tagId, this.tagName, type, this.extra);
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        list.add(hashTagItem);
        // The adapter is set again after every add; no other change notification is sent here, so
        // this call is what makes the view show the new item.
        activity.hashTagList.setAdapter(activity.adapter);
        // With control 1, an item of type "0" sets confirmExit; with any other control value the
        // type is not checked.
        if (activity.control == 1 && type.equals("0")) {
            activity.confirmExit = true;
        }
    }
}
