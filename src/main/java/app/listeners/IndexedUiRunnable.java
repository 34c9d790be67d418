/*
 * Runs UI work chosen by kind. Kind 0 shows Main_Activity's progressBar. Any other kind takes a
 * MemberListCallback, reaches the Group_Create_Message_Activity through its owner HashtagsLoader,
 * fills messageInput's autocomplete from the hashtags and then shows submitButton.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.MemberListCallback;

public final class IndexedUiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Main_Activity) this.target).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                MemberListCallback memberListCallback = (MemberListCallback) this.target;
                Group_Create_Message_Activity.HashtagsLoader hashtagLoader = memberListCallback.owner;
                Group_Create_Message_Activity activity = hashtagLoader.activity;
                AutoCompleteTextView autoCompleteTextView = activity.messageInput;
                // Each row of hashtags supplies its element 1 as a suggestion, so every row needs
                // at least two entries or the loop throws ArrayIndexOutOfBoundsException. For
                // example, rows {{"a","b"},{"c","d"}} yield suggestions "b" and "d"; with no rows
                // the adapter is empty.
                String[] suggestions = new String[activity.hashtags.length];
                int index = 0;
                while (true) {
                    String[][] rows = activity.hashtags;
                    if (index < rows.length) {
                        suggestions[index] = rows[index][1];
                        index++;
                    } else {
                        // The loop's only exit sets the adapter and then reveals submitButton, so
                        // the button appears only once the suggestions are in place.
                        autoCompleteTextView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, suggestions));
                        Group_Create_Message_Activity ownerActivity = hashtagLoader.activity;
                        ownerActivity.submitButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
        }
    }
}
