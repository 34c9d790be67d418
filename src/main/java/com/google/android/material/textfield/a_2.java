/*
 * One click listener class serves several screens by kind; kind 1 casts the target to
 * Main_Activity and builds the toast text from a string resource on each click.
 */
package com.google.android.material.textfield;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 1: the click on Main_Activity's time_point text (routeSpeedText, the average speed since
 * the route's start). Like the click on its neighbour segmentSpeedText, it only explains the
 * number in a toast. Other kinds belong to other screens.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // The string is read from resources on every click, not kept in the listener.
                activity.showToastAsync(activity.getResources().getString(R.string.route_speed_info));
                return;
            }
            default:
                return;
        }
    }
}
