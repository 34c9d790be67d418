/*
 * Runs one of three screen actions chosen by kind, each casting target to its own type, so the
 * kind and target must have been paired at construction. Kinds 1 and 2 act on screens reached
 * through callback objects, and kind 3 acts directly on a group header holder.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 3: the first follower of a group has arrived, so the header's follower-preview rows are
 * shown (UI thread). Kind 1 is the map screen's (see below); kind 2 belongs to another screen.
 */
public final class U6 implements Runnable {
    public final int kind;
    public final Object target;

    public U6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The first-open answer flags this device's ad clicks (ConfigCallback): the
                // banner is taken off the map screen.
                tat.example.ildar.seer.Main_Activity.removeBanner(
                        ((tat.example.ildar.seer.ConfigCallback) this.target).owner.activity);
                break;
            case 3: {
                Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder holder =
                        (Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder) this.target;
                // Both preview rows are made visible together, and nothing here hides them again.
                holder.rowView1.setVisibility(View.VISIBLE);
                holder.rowView2.setVisibility(View.VISIBLE);
                break;
            }
            case 2:
                // The change screen's group info answer was handled (GroupInfoListCallback), so
                // its loading progress is hidden.
                ((tat.example.ildar.seer.groups.GroupInfoListCallback) this.target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Unknown kinds, including any not listed, do nothing.
            default:
                break;
        }
    }
}
