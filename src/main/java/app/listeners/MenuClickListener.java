/*
 * Handles menu-style clicks for three screens, chosen by mode. Mode 0 serves Main_Activity and may
 * drop a marker at the current position. Mode 1 serves City_Comments_List_Activity and shows an
 * options list for the selected comment. Any other mode serves My_Profile_Activity and either asks
 * for storage permission or shows a three-item menu. Each mode casts owner to its activity, so a
 * mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks.ReportMessageDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MenuClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentActivity owner;

    public MenuClickListener(FragmentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) owner;
                
                // The analytics event is logged before ads load or any marker work.
                a.logAnalyticsEvent("press_dps_button");
                a.loadAdsIfEnabled();

                // A type-40 marker is created at the current coordinates only once location is
                // ready. showPendingMessage runs either way.
                if (a.locationReady) {
                    a.createMarker(a.latitude, a.longitude, 40, false);
                }
                a.showPendingMessage();
                break;
            }
            
            case 1: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                
                ArrayList comments = City_Comments_List_Activity.comments;
                
                a.playClickSound();

                // Authors of the comment get a one-item menu, and everyone else gets two items. A
                // null userId throws here.
                if (a.userId.equals(a.getUserId())) {
                    // Both branches copy messageId into selectedId before the menu is
                    // shown.
                    a.selectedId = a.messageId;
                    
                    String[] items = new String[]{a.getResources().getString(2131886227)};
                    AlertDialog.Builder builder = new AlertDialog.Builder(a);
                    // Choice mode 1 handles the single item.
                    builder.setItems(items, new ChoiceDialogListener(a, 1));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // The author id is read into a local before the dialog opens. The report
                    // handler keeps that value even if userId later changes.
                    String comment = a.messageId;
                    String authorId = a.userId;
                    a.selectedId = comment;

                    String complainText = a.getResources().getString(2131886589);
                    // The second item's label reflects the current isBlocked state.
                    String censorText = a.isBlocked ? a.getResources().getString(2131886779)
                                       : a.getResources().getString(2131886142);

                    AlertDialog.Builder builder = new AlertDialog.Builder(a);
                    builder.setItems(new String[]{complainText, censorText}, new ReportMessageDialogListener(a, authorId));
                    builder.setCancelable(true);
                    builder.create().show();
                }
                break;
            }
            
            default: {
                My_Profile_Activity a = (My_Profile_Activity) owner;
                
                int clickCount = My_Profile_Activity.clickCount;
                a.playClickSound();

                // Signed-out users only get a toast. Signed-in users with an entryCount of 0 go
                // straight to the storage permission request. Everyone else gets a three-item list
                // handled by ChoiceDialogListener in mode 2.
                if (a.signedIn) {
                    int count = a.entryCount;
                    if (count == 0) {
                        a.requestStoragePermission();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(a);
                        ChoiceDialogListener listener = new ChoiceDialogListener(a, 2);
                        String[] items = new String[]{
                                a.getResources().getString(2131886538),
                                a.getResources().getString(2131886232),
                                a.getResources().getString(2131886227)
                        };
                        builder.setItems(items, listener);
                        builder.setCancelable(true);
                        builder.create().show();
                    }
                } else {
                    a.showToast(a.getResources().getString(2131886765));
                }
                break;
            }
        }
    }
}
