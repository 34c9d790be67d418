/*
 * Only kind 2 acts: it moves the focus back to the compose screen's messageInput. Every other kind
 * returns at once.
 */
package app.jobs;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Posted with a delay. Kind 2: after "#" was added to the message text of the group compose
 * screen, the message field takes the focus again with the cursor at the end. Other kinds belong
 * to the map screen.
 */
public final class DelayedFocusTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedFocusTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
                activity.messageInput.requestFocus();
                // Setting the selection to the text length puts the cursor after the last
                // character. For text "abc#" of length 4 the cursor goes to 4, ready for typing
                // after the hashtag sign.
                activity.messageInput.setSelection(activity.messageInput.getText().length());
                break;
            }
            default:
                break;
        }
    }
}
