/*
 * Runs one of three unrelated screen actions chosen by kind, each casting target to the type that
 * kind expects, so the kind and target given together at construction must match or run throws
 * ClassCastException. Kind 1 prepares a city list screen, and kinds 2 and 3 hide a group screen's
 * progress bar after a failed upload.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.GroupChangeCallback2;
import android.view.View;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Kind 1: City_Messages_List_Activity's startup thread. It opens the "mysettings" preferences,
 * then reads the liked message ids and the blocked user ids (the latter reloads the list when any
 * are stored).
 * Kinds 2 and 3 are the group screens' branches (GroupChangeCallback2, GroupCreateResultCallback).
 */
public final class Q0 implements Runnable {
    public final int kind;
    public final Object target;

    public Q0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) this.target;
                // Mode 0 is Context.MODE_PRIVATE. The preferences field is assigned before the two
                // load calls so it is already in place when they run.
                activity.preferences = activity.getSharedPreferences("mysettings", 0);
                activity.loadLikedMessages();
                activity.loadBlockedUsers();
                break;
            }
            case 2:
                // The change screen's large image upload failed (GroupChangeCallback2).
                ((GroupChangeCallback2) this.target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // The create screen's large image upload failed (GroupCreateResultCallback).
                ((GroupCreateResultCallback) this.target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
