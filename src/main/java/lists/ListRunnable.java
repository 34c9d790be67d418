/*
 * Hides the groups list's third tab for kind 1 through the static
 * Groups_List_Activity.hideThirdTab. Other kinds do nothing.
 */
package lists;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * UI-thread work of the groups list; the kind names the work.
 * Kind 1: a followed-groups reply flagged "as" = "0", so the third tab (my groups) is hidden.
 */
public final class ListRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ListRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                Groups_List_Activity.hideThirdTab((Groups_List_Activity) this.target);
                break;
            // Any kind other than 1 leaves the tabs as they are.
            default:
                break;
        }
    }
}
