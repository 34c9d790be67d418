/*
 * Handles the question button: calls loadAdsIfEnabled and logs "press_question_button". Unless the
 * activity is finishing, it then hides loadingPanel, sets questionHintShown and shows a two-button
 * dialog that cannot be cancelled.
 */
package app.listeners;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;

public final class QuestionButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public QuestionButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadAdsIfEnabled();
        activity.logAnalyticsEvent("press_question_button");
        // A BadTokenException from show, thrown when the activity's window is no longer valid, is
        // swallowed and nothing is shown.
        try {
            if (!activity.isFinishing()) {
                activity.loadingPanel.setVisibility(View.GONE);
                // Both updates happen before the dialog is built, so they stay in effect even if
                // show throws.
                activity.questionHintShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131886579);
                builder.setMessage(activity.getResources().getString(2131886578));
                builder.setPositiveButton(2131886536, new CommentSubmitListener2(activity, 0))
                        .setNegativeButton(2131886180, new CancelDialogListener2(activity, 0));
                if (!activity.isFinishing()) {
                    AlertDialog dialog = builder.create();
                    // Back and outside touches cannot close it, so the CommentSubmitListener2 and
                    // CancelDialogListener2 buttons are how it ends.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
