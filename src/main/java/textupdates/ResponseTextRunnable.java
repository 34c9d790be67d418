package textupdates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileTextCallback;

/**
 * UI-thread task with a reply body; the kind names the reply.
 * Kind 3: users/profiles/change_my_name.php (ProfileTextCallback). A non-empty answer carries the
 * stored name in "nm", which is shown; an empty one changes nothing.
 */
public final class ResponseTextRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public ResponseTextRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                My_Profile_Activity activity = ((ProfileTextCallback) this.target).holder.activity;
                try {
                    JSONArray array = new JSONArray(new JSONTokener(this.text));
                    if (array.length() != 0) {
                        activity.nameText.setText(array.getJSONObject(0).getString("nm"));
                        activity.showToast(activity.getResources().getString(R.string.name_changed));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
