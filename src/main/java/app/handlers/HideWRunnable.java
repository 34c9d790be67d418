package app.handlers;

public final class HideWRunnable implements java.lang.Runnable {
    public final tat.example.ildar.seer.groups.GroupsPageCallback owner;

    public HideWRunnable(tat.example.ildar.seer.groups.GroupsPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 4 is View.INVISIBLE, so the indicator keeps its layout space.
        this.owner.holder.activity.progressBar.setVisibility(4);
    }
}
