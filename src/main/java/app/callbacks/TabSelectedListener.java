package app.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TabSelectedListener implements TabLayout.d_2 {
    public final City_Messages_List_Activity activity;

    public TabSelectedListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        City_Messages_List_Activity activity;
        if (tab.d == 1) {
            activity = this.activity;
            if (!activity.verified) {
                AlertDialog.Builder aVar = new AlertDialog.Builder(activity);
                aVar.c(2131886727);
                aVar.b(2131886150);
                AlertDialog.Builder negativeButton = aVar.setPositiveButton(2131886157, new PayDialogClickListener(activity)).setNegativeButton(2131886177, new TrialDialogClickListener(activity));
                DialogCancelListener dialogCancelListener = new DialogCancelListener(activity);
                negativeButton.a.l = dialogCancelListener;
                aVar.create().show();
                activity.refreshing = true;
                return;
            }
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(2131886788));
            activity.reloadMessages();
            activity.refreshing = false;
            return;
        }
        activity = this.activity;
        if (activity.verified) {
            activity.vipStatus = "0";
            activity.showToast(activity.getResources().getString(2131886662));
            activity.reloadMessages();
            activity.refreshing = false;
        }
    }
}
