/*
 * Dialog click listener whose action is fixed when it is constructed, not by the button pressed.
 */
package app.handlers;

import android.content.DialogInterface;

/**
 * Handles the dialog dismiss event for DialogInterface.OnClickListener.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogDismissListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The field hides the parameter of the same name, so 0 leaves the dialog open and any
        // other value cancels it, whatever button was clicked.
        switch (this.which) {
            case 0:
                // überspringt einfach
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
