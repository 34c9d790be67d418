/*
 * Handles a click for one of two screens, chosen by mode. In mode 0 it toggles the radius panel on
 * Main_Activity by flipping radiusPanelVisible and showing or hiding radiusPanelButton and
 * radiusButton together, then shows the pending message. In other modes it hides the keyboard on
 * Group_Open_Content_Activity and offers a one-item list handled by ConfirmActionDialogListener in
 * mode 2.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ConfirmActionDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

public final class ToggleVisibilityOrOptionsClickListener implements View.OnClickListener {

    public final int mode;

    public final FragmentActivity target;

    public ToggleVisibilityOrOptionsClickListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                // Hiding also resets radiusPanelTicks to 0, while showing leaves it unchanged.
                // Both views always take the same visibility, VISIBLE or GONE, so no layout space
                // is kept while hidden.
                if (!activity.radiusPanelVisible) {
                    activity.radiusPanelVisible = true;
                    activity.radiusPanelButton.setVisibility(View.VISIBLE);
                    activity.radiusButton.setVisibility(View.VISIBLE);
                } else {
                    activity.radiusPanelVisible = false;
                    activity.radiusPanelTicks = 0;
                    activity.radiusPanelButton.setVisibility(View.GONE);
                    activity.radiusButton.setVisibility(View.GONE);
                }
                activity.showPendingMessage();
                return;
            }
            default: {
                // The list has exactly one entry, so any pick reaches the listener with index 0.
                String[] items = new String[1];
                Group_Open_Content_Activity activity = (Group_Open_Content_Activity) this.target;
                activity.hideKeyboard();
                items[0] = activity.getResources().getString(2131886588);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(items, new ConfirmActionDialogListener(activity, 2));
                // The dialog can be dismissed without choosing, in which case the listener is not
                // called.
                builder.setCancelable(true);
                builder.create().show();
                return;
            }
        }
    }
}
