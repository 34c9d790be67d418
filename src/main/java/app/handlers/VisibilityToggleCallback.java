package app.handlers;

import com.squareup.picasso.Callback;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class VisibilityToggleCallback implements Callback {
    public final Group_Create_Activity activity;

    public VisibilityToggleCallback(Group_Create_Activity activity) {
        this.activity = activity;
    }

    /**
     * The create button is removed from layout and the remove-image button shown. onError changes
     * nothing.
     */
    @Override
    public void onSuccess() {
        activity.createButton.setVisibility(View.GONE);
        activity.removeImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
    }
}
