/*
 * A dialog button listener with an empty body, for buttons whose only effect is the dialog's own
 * dismissal.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing
    }
}
