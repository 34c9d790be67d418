/*
 * Holds a kind and an untyped target, and on run casts target to the type that kind expects. A
 * mismatched pair therefore fails with ClassCastException when it runs, not when it is built.
 * MapLocationRunnable posts kind 0 through runOnUiThread for points beyond its distance limit.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Consolidated Runnable for multiple activities.
 * kind=0: Main_Activity.showSlowInternetMessage
 * kind=1: Group_Change_Activity shows its progress bar
 * kind=2: Group_Create_Activity.showLoadingIndicator
 * other kinds: Groups_List_Activity.hideThirdTab
 */
public final class ErrorDisplayRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorDisplayRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            Main_Activity mainActivity = (Main_Activity) target;
            mainActivity.showToastAsync(mainActivity.getResources().getString(2131886760));
            break;
            case 1:
            ((Group_Change_Activity.RequestHolder) target).activity.progressBar.setVisibility(View.VISIBLE);
            break;
            case 2:
            ((Group_Create_Activity.CallHolder) target).client.progressBar.setVisibility(View.VISIBLE);
            break;
            default:
            // Every kind other than 0, 1 and 2 ends up here, so any unexpected kind is treated as
            // a Groups_List_Activity target.
            Groups_List_Activity.hideThirdTab((Groups_List_Activity) target);
            break;
        }
    }
}
