/*
 * Click handler for a hashtag row's edit control. It plays a click sound, stores the tag id in the
 * owner's selectedTag and shows a dialog with an inflated input field filled in with the tag's
 * current title. The field is kept in the owner's inputField. The positive
 * HashtagRenameDialogListener (mode 1) receives only the owner, not the field or the tag. The
 * negative button uses DismissAndRefreshListener.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.listeners.HashtagRenameDialogListener;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class EditHashTagClickListener implements android.view.View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagAdapter holder;
    public final Group_HashTags_List_Activity.HashTagItem tag;

    public EditHashTagClickListener(Group_HashTags_List_Activity.HashTagAdapter holder, Group_HashTags_List_Activity.HashTagItem tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        holder.getClass();
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        Group_HashTags_List_Activity groupHashTagsOwner = holder.owner;
        groupHashTagsOwner.playClickSound();
        String currentTitle = this.tag.title;
        // The id is written before the dialog is built, so it is already set whichever button is
        // later pressed.
        this.holder.owner.selectedTag = this.tag.id;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(groupHashTagsOwner);
        View dialogView = View.inflate(groupHashTagsOwner,
                2131558466, null);
        // inputField is replaced on every click, so it always points at the field of the most
        // recently opened edit dialog.
        groupHashTagsOwner.inputField = (EditText) dialogView.findViewById(2131362145);
        groupHashTagsOwner.inputField.setText(currentTitle);
        builder.setView(dialogView);
        String title = groupHashTagsOwner.getResources().getString(2131886735);
        builder.setTitle(title);
        String groupInviteText = groupHashTagsOwner.getResources().getString(2131886127);
        builder.setMessage(groupInviteText);
        HashtagRenameDialogListener hashtagRenameDialogListener = new HashtagRenameDialogListener(groupHashTagsOwner, 1);
        builder.setPositiveButton(2131886536, hashtagRenameDialogListener);
        DismissAndRefreshListener dismissDialogListener = new DismissAndRefreshListener(groupHashTagsOwner);
        builder.setNegativeButton(2131886180, dismissDialogListener);
        // This dialog keeps the builder's default cancelable setting and is shown with no
        // isFinishing check.
        builder.create().show();
    }
}
