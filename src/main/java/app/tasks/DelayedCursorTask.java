/*
 * Run switches on the kind; kind 4 casts the target to the group compose activity and works on its
 * messageInput field.
 */
package app.tasks;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Posted with a delay. Kind 4: after "#" was put into the empty message field of the group
 * compose screen, the cursor is moved to the end of the text. Other kinds belong to the map
 * screen.
 */
public final class DelayedCursorTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedCursorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
                // A selection at the text length puts the caret after the last character: for the
                // text "#" the length is 1, so the caret lands at position 1.
                activity.messageInput.setSelection(activity.messageInput.getText().length());
                break;
            }
            default:
                break;
        }
    }
}
