/*
 * Fills Other_Profile_Activity's views from one profile reply, reaching the activity through the
 * callback's LoadClientHolder. Text fields are copied as given, and an empty nickname shows a
 * string resource instead. genderCode "1" picks one title, color and cover image, and any other
 * value picks the other set. A nonzero hasAvatar loads the avatar through Picasso from serverUrl
 * and avatarName; otherwise a placeholder background is set.
 */
package app.profile.listeners;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import paths.PathUtil;

import transforms.ImageTransformer;

import tat.example.ildar.seer.profile.OtherProfileCallback;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class ProfileUpdateRunnable implements Runnable {

    public final OtherProfileCallback callback;
    public final String nickname, region, city, age, about, hasAvatar, genderCode;

    /**
     * Parameters land in fields by position, not by name: location goes to region, language to
     * city, giftUser to age, detailText to about, and avatarUrl to hasAvatar.
     */
    public ProfileUpdateRunnable(OtherProfileCallback callback, String nickname, String location, String language, String giftUser, String detailText, String avatarUrl, String gender) {
        this.callback = callback; this.nickname = nickname; region = location; city = language;     age = giftUser; this.about = detailText; hasAvatar = avatarUrl;   genderCode = gender;
    }
    @Override
    public final void run() {
        Other_Profile_Activity.LoadClientHolder holder = callback.holder;
        Other_Profile_Activity activity = holder.activity;
        int i = Other_Profile_Activity.INITIAL_STATE;
        // Throws NullPointerException here if the holder has no activity.
        activity.getClass();
        if (!nickname.equals("")) {
            activity.messageText.setText(nickname);
        } else {
            activity.messageText.setText(activity.getResources().getString(2131886131));
        }
        activity.aboutText.setText(region);
        activity.languageText.setText(city);
        activity.hobbyText.setText(age);
        activity.detailText.setText(about);
        if (genderCode.equals("1")) {
            activity.titleText.setText(activity.getResources().getString(2131886683));
            activity.titleText.setTextColor(activity.getResources().getColor(2131099710));
            activity.coverView.setImageResource(2131230988);
        } else {
            activity.titleText.setText(activity.getResources().getString(2131886682));
            activity.titleText.setTextColor(activity.getResources().getColor(2131099699));
            activity.coverView.setImageResource(2131231206);
        }
        // hasAvatar must parse as an int; non-numeric text throws NumberFormatException.
        if (Integer.parseInt(hasAvatar) != 0) {
            activity.serverIndex = 1;
            // avatarName needs at least three characters or substring throws; those three form a
            // folder segment, and the full name plus .jpg ends the URL.
            String cropped = activity.avatarName.substring(0, 3);
            Picasso loader = Picasso.get();
            StringBuilder builder = new StringBuilder();
            PathUtil.append(builder, activity.serverUrl, "images/users/avatars/small/", cropped, "/");
            RequestCreator request = loader.load(builder.append(activity.avatarName).append(".jpg").toString());
            request.placeholder(2131230899);
            // NO_STORE keeps the fetched image out of Picasso's memory cache, and the network
            // policy below keeps it out of the disk cache.
            request.memoryPolicy(MemoryPolicy.NO_STORE);
            request.networkPolicy(NetworkPolicy.NO_STORE);
            request.transform(new ImageTransformer());
            request.into(activity.photoView, null);
        } else {
            activity.photoView.setBackgroundResource(2131230899);
        }
        // It hides the loading bar on both branches.
        activity.loadingBar.setVisibility(View.INVISIBLE);
    }
}
