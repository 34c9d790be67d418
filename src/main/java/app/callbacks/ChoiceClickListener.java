/*
 * Dialog button handler whose behaviour depends on type: type 0 cancels the dialog, which also
 * triggers any cancel listener set on it, and every other type returns without touching the
 * dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public ChoiceClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = City_Messages_List_Activity.messages;
                dialogInterface.cancel();
                break;
            default:
                ArrayList<Group_Messages_List_Activity.Message2> arrayList2 = Group_Messages_List_Activity.messages;
                break;
        }
    }
}
