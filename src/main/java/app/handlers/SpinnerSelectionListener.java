/*
 * Copies the spinner's selected position into the activity's themeMessage, so the activity holds
 * the chosen index.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Tracks the selected spinner item index.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Group_Create_Message_Activity activity;

    public SpinnerSelectionListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Stores the zero-based position, not the row id; selecting the first item gives 0.
        activity.themeMessage = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
