/*
 * One Runnable serves two screens. Run casts target to the callback its kind expects, reaches the
 * activity through that callback's owner or holder, and parses text as a JSON array with org.json.
 * Kind 2 fills fixed view arrays by slot index, then copies the ids into the ten listItemId
 * fields. Kind 3 reads only the first element. JSON and number errors are printed and never
 * rethrown.
 */
package callbacks;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ResponseTextCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileTextCallback;

/**
 * Kind 2: the body of markers/comments/load_comment.php, handed over by ResponseTextCallback on the
 * UI thread. The comment list of the marker sheet has 10 slots; slot n shows the author's name in
 * listText(3n-2), the comment in listText(3n-1) and its time in listText(3n), the author's avatar
 * in listImage n (a letter on a coloured circle when there is none) and the actions button
 * listButton n, and keeps the author's id in listItemId n for the name, avatar and button taps.
 * The list is cleared first, so a shorter answer leaves no old rows behind. A body that does not
 * parse leaves the list cleared.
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
            case 2: {
                Main_Activity activity = ((ResponseTextCallback) this.target).owner.activity;
                Main_Activity.clearCommentList(activity);
                // The 30 text views are in slot order, three per slot, so slot index i (from 0)
                // uses texts[3i], texts[3i+1] and texts[3i+2]: for i = 2 these are listText7,
                // listText8 and listText9.
                TextView[] texts = {activity.listText1, activity.listText2, activity.listText3, activity.listText4,
                        activity.listText5, activity.listText6, activity.listText7, activity.listText8, activity.listText9,
                        activity.listText10, activity.listText11, activity.listText12, activity.listText13, activity.listText14,
                        activity.listText15, activity.listText16, activity.listText17, activity.listText18, activity.listText19,
                        activity.listText20, activity.listText21, activity.listText22, activity.listText23, activity.listText24,
                        activity.listText25, activity.listText26, activity.listText27, activity.listText28, activity.listText29,
                        activity.listText30};
                ImageView[] images = {activity.listImage1, activity.listImage2, activity.listImage3, activity.listImage4,
                        activity.listImage5, activity.listImage6, activity.listImage7, activity.listImage8, activity.listImage9,
                        activity.listImage10};
                Button[] buttons = {activity.listButton1, activity.listButton2, activity.listButton3, activity.listButton4,
                        activity.listButton5, activity.listButton6, activity.listButton7, activity.listButton8,
                        activity.listButton9, activity.listButton10};
                // Entries stay null for slots without a comment and become empty strings below.
                String[] ids = new String[10];
                try {
                    JSONArray array = new JSONArray(new JSONTokener(this.text));
                    // Only the first ten entries are shown: an array of 12 gives count 10, and an
                    // array of 3 gives 3, leaving slots 4 to 10 as they were cleared.
                    int count = Math.min(10, array.length());
                    for (int i = 0; i < count; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // Both uid and nm are read before the id is stored, so when either key is
                        // missing the loop stops before that slot gets an id.
                        String userId = obj.getString("uid");
                        String name = obj.getString("nm");
                        ids[i] = userId;
                        // An empty name shows a string resource instead, but the avatar call still
                        // receives the empty name.
                        texts[3 * i].setText(name.equals("") ? activity.getResources().getString(2131886131) : name);
                        texts[3 * i + 1].setText(obj.getString("ct"));
                        texts[3 * i + 2].setText(activity.formatTime(obj.getLong("dt")));
                        texts[3 * i].setVisibility(View.VISIBLE);
                        texts[3 * i + 1].setVisibility(View.VISIBLE);
                        texts[3 * i + 2].setVisibility(View.VISIBLE);
                        buttons[i].setVisibility(View.VISIBLE);
                        // A uid that is not a number makes Long.parseLong throw. By then this
                        // slot's texts and button are already shown and its id is stored, but no
                        // avatar is loaded.
                        activity.loadUserAvatar(Long.parseLong(userId), images[i], name);
                    }
                } catch (JSONException | NumberFormatException e) {
                    // A failure ends the loop: slots filled before it stay shown, and their ids
                    // are kept below.
                    e.printStackTrace();
                }
                // The ids are copied after the try, so they are written even after a failure; a
                // slot without an id gets an empty string, never null.
                activity.listItemId1 = ids[0] == null ? "" : ids[0];
                activity.listItemId2 = ids[1] == null ? "" : ids[1];
                activity.listItemId3 = ids[2] == null ? "" : ids[2];
                activity.listItemId4 = ids[3] == null ? "" : ids[3];
                activity.listItemId5 = ids[4] == null ? "" : ids[4];
                activity.listItemId6 = ids[5] == null ? "" : ids[5];
                activity.listItemId7 = ids[6] == null ? "" : ids[6];
                activity.listItemId8 = ids[7] == null ? "" : ids[7];
                activity.listItemId9 = ids[8] == null ? "" : ids[8];
                activity.listItemId10 = ids[9] == null ? "" : ids[9];
                break;
            }
            case 3: {
                My_Profile_Activity activity = ((ProfileTextCallback) this.target).holder.activity;
                try {
                    JSONArray array = new JSONArray(new JSONTokener(this.text));
                    // An empty array such as "[]" changes nothing and shows no toast; when there
                    // are more elements, only the first is read.
                    if (array.length() != 0) {
                        // The name is set before the toast, so a missing nm throws before either
                        // one changes.
                        activity.nameText.setText(array.getJSONObject(0).getString("nm"));
                        activity.showToast(activity.getResources().getString(R.string.name_changed));
                    }
                } catch (JSONException e) {
                    // Malformed text or a missing key is only printed, and the screen keeps its
                    // old name.
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
