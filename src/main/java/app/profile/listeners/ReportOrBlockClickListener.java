/*
 * Handles a choice in a list dialog on another user's profile. Item 0 posts that user's id, read
 * from the activity's errorMessage field, as a multipart form to user_report.php, and
 * OtherMessageCallback handles the reply. Item 1 puts the id in the blockuserid string set in
 * SharedPreferences, or takes it out when isBlocked is true, and then reloads the profile.
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Collection;
import java.util.HashSet;

import urls.UrlBuilder;

import tat.example.ildar.seer.profile.OtherMessageCallback;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class ReportOrBlockClickListener implements DialogInterface.OnClickListener {
    public final Other_Profile_Activity activity;
    public ReportOrBlockClickListener(Other_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = Other_Profile_Activity.INITIAL_STATE;
        Other_Profile_Activity activity$this = activity;
        // which is the tapped item's index; only item 0 plays the click sound.
        if (which == 0) { // Report option
            activity$this.playClickSound();
            Other_Profile_Activity.BlockClientHolder holder = activity$this.new BlockClientHolder();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity$this.errorMessage);
            MultipartBody body = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.applyUrl(new StringBuilder(), activity$this.serverUrl, "users/profiles/user_report.php", requestBuilder);
            requestBuilder.method("POST", body);

            Request request = requestBuilder.build();
            OkHttpClient client = holder.client;
            client.newCall(request).enqueue(new OtherMessageCallback(holder));
        } else if (which == 1) { // Block/Unblock option
            if (activity$this.isBlocked) {
                String username = activity$this.errorMessage;
                // If the user is marked blocked but no blockuserid key exists, nothing is saved
                // and the profile is not reloaded.
                if (activity$this.prefs.contains("blockuserid")) {
                    // The stored set is copied into a new HashSet before removal, so the set held
                    // by the preferences object is not edited in place.
                    HashSet<String> blockedUsers = new HashSet<>((Collection) i0_2.b(activity$this.prefs, "blockuserid"));
                    blockedUsers.remove(username);
                    SharedPreferences prefs = activity$this.prefs;
                    // apply updates the in-memory preferences at once, so loadProfile below
                    // already sees the new set even if the disk write is still running.
                    prefs.edit().putStringSet("blockuserid", blockedUsers).apply();
                    activity$this.loadProfile();
                }
            } else {
                String username = activity$this.errorMessage;
                HashSet<String> blockedUsers;
                SharedPreferences prefs;
                SharedPreferences sharedPreferences = activity$this.prefs;
                // The first block creates a set holding just this user; later blocks add to a
                // copy, and an id already present leaves the set unchanged.
                if (!sharedPreferences.contains("blockuserid")) {
                    blockedUsers = new HashSet<>();
                    blockedUsers.add(username);
                    prefs = activity$this.prefs;
                } else {
                    blockedUsers = new HashSet<>((Collection) i0_2.b(activity$this.prefs, "blockuserid"));
                    blockedUsers.add(username);
                    prefs = activity$this.prefs;
                }
                h0_2.b(prefs, "blockuserid", blockedUsers);
                activity$this.loadProfile();
            }
        } else {
            activity$this.getClass();
        }
    }
}
