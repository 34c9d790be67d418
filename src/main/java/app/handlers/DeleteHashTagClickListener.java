/*
 * Click handler for a hashtag row's delete control. It plays the owner's click sound, stores the
 * tag's id in the owner's selectedTag and shows a confirmation dialog. The positive button gets a
 * DialogActionListener2 built from only the owner and mode 1, not the tag, so selectedTag is set
 * before the dialog appears. The negative button just cancels.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.listeners.DialogActionListener2;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class DeleteHashTagClickListener implements android.view.View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagAdapter holder;
    public final Group_HashTags_List_Activity.HashTagItem tag;

    public DeleteHashTagClickListener(Group_HashTags_List_Activity.HashTagAdapter holder, Group_HashTags_List_Activity.HashTagItem tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        holder.getClass();
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        Group_HashTags_List_Activity groupHashTagsOwner = holder.owner;
        groupHashTagsOwner.playClickSound();
        groupHashTagsOwner.selectedTag = tag.id;

        try {
            // isFinishing is checked before building the dialog and again before showing it. A
            // BadTokenException thrown while showing on a window that is gone is swallowed.
            if (!groupHashTagsOwner.isFinishing()) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(groupHashTagsOwner);
                String title = groupHashTagsOwner.getResources().getString(2131886735);
                builder.setTitle(title);
                builder.setMessage(groupHashTagsOwner.getResources().getString(2131886118));
                DialogActionListener2 positiveListener = new DialogActionListener2(groupHashTagsOwner, 1);
                CancelDialogListener negativeListener = new CancelDialogListener();
                builder.setPositiveButton(2131886536, positiveListener)
                        .setNegativeButton(2131886180, negativeListener);
                if (!groupHashTagsOwner.isFinishing()) {
                    Dialog dialog = builder.create();
                    // A non-cancelable dialog leaves its two buttons as the only way to close it.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
