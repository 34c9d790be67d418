/*
 * Handles a click in one of two ways, chosen by kind at construction. Kind 0 treats the owner as a
 * Group_Change_Activity and shows a confirmation dialog. Its Yes button is handled by
 * DeleteGroupDialogListener and its Cancel button by DialogButtonClickListener. Any other kind
 * treats the owner as a Group_Create_Activity and starts Terms_Of_Use_Activity.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Click listener for simple click events:
 * - Delete group confirmation (kind 0)
 * - Open Terms of Use activity (any other kind)
 */
public final class DialogOrTermsClickListener implements View.OnClickListener {
    /**
     * Must agree with the owner's class: kind 0 needs a Group_Change_Activity and other kinds a
     * Group_Create_Activity, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public DialogOrTermsClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0:
                Group_Change_Activity activity = (Group_Change_Activity) owner;
                try {
                    // Checked before building and again before show, because showing a dialog for
                    // a finishing activity can fail; any BadTokenException that still occurs is
                    // swallowed and nothing is shown.
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(activity);
                        builder.setTitle(
                                activity.getResources().getString(R.string.dialog_del_group_title));
                        String string = activity.getResources().getString(
                                R.string.dialog_del_group_text);
                        builder.setMessage(string);
                        builder.setPositiveButton(R.string.yes, new DeleteGroupDialogListener(activity))
                                .setNegativeButton(R.string.action_cancel,
                                        new DialogButtonClickListener(0));
                        if (!activity.isFinishing()) {
                            Dialog dialog = builder.create();
                            // Not cancelable, so back or an outside touch cannot dismiss it; the
                            // user must pick Yes or Cancel.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            default:
                Context activity2 = (Group_Create_Activity) owner;
                Intent intent = new Intent(activity2, Terms_Of_Use_Activity.class);
                activity2.startActivity(intent);
                break;
        }
    }
}
