/*
 * Picasso callback for My_Profile_Activity: a successful load sets avatarLoaded to 1, while an
 * error leaves all state as it was.
 */
package app.profile.listeners;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileLoadCallback implements Callback {
    public final My_Profile_Activity activity;
    public ProfileLoadCallback(My_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onSuccess() {
        activity.avatarLoaded = 1;
    }
    @Override
    public final void onError(Exception e) {
    }
}
