/*
 * Fills the profile screen from a JSON array reply, taking only its first object, when the kind is
 * 2. After parsing, whether or not it worked, it sets the avatar entry count from pendingFlag and,
 * when the flag is set, loads the small avatar through Picasso.
 */
package profileupdates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.profile.listeners.ProfileLoadCallback;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.UsimStatusCallback;

/**
 * UI-thread task with a reply body; the kind names the reply.
 * Kind 2: users/profiles/load_my_profile.php (UsimStatusCallback): nm is the name (empty shows
 * the no-name text), mc, pcmm, plmm and mr the counters (messages, comments, likes, markers). When
 * usim marked an avatar (pendingFlag), the small avatar is loaded and the avatar menu offers view,
 * upload and delete; otherwise it goes straight to the upload.
 */
public final class ProfileDataRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public ProfileDataRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                My_Profile_Activity activity = ((UsimStatusCallback) this.target).holder.activity;
                try {
                    JSONArray array = new JSONArray(new JSONTokener(this.text));
                    // An empty array leaves the screen and entry count untouched, because break
                    // skips the avatar step too.
                    if (array.length() == 0) {
                        break;
                    }
                    JSONObject profile = array.getJSONObject(0);
                    String name = profile.getString("nm");
                    activity.nameText.setText(name.isEmpty() ? activity.getResources().getString(R.string.no_name) : name);
                    activity.messagesText.setText(profile.getString("mc"));
                    activity.commentsText.setText(profile.getString("pcmm"));
                    activity.likesText.setText(profile.getString("plmm"));
                    activity.markersText.setText(profile.getString("mr"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The entry count is 3 when an avatar is marked and 0 otherwise, which matches the
                // view, upload and delete choices against going straight to upload.
                activity.entryCount = activity.pendingFlag ? 3 : 0;
                if (activity.pendingFlag) {
                    showAvatar(activity);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The small avatar, images/users/avatars/small/<first three digits of the id>/<id>.jpg, read
     * past the memory cache so a new upload shows; ProfileLoadCallback records the load.
     */
    public static void showAvatar(My_Profile_Activity activity) {
        String userId = activity.getUserId();
        // For example, id 123456 gives images/users/avatars/small/123/123456.jpg. An id shorter
        // than three characters makes substring throw.
        String url = activity.serverUrl + "images/users/avatars/small/" + userId.substring(0, 3) + "/" + userId + ".jpg";
        // The placeholder is shown when the image fails to load, and ProfileLoadCallback receives
        // the result either way.
        com.squareup.picasso.Picasso.get()
                .load(url)
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE)
                .error(R.drawable.avatar_placeholder)
                .into(activity.avatarView, new ProfileLoadCallback(activity));
    }
}
