package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class VisibilityToggleCallback implements I4.e_2 {
    public final Group_Create_Activity activity;

    public VisibilityToggleCallback(Group_Create_Activity activity) {
        this.activity = activity;
    }

    /**
     * The create button is removed from layout and the remove-image button shown. onError changes
     * nothing.
     */
    @Override
    public void b() {
        activity.createButton.setVisibility(View.GONE);
        activity.removeImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
