/*
 * Runs one of two Main_Activity tasks chosen by kind. Kind 0 passes the activity's launch intent
 * to g4.b_2.c().b, then hands the returned linkTask the activity together with a
 * secondSignInResultListener of kind 3, and afterwards an IndexedFailureListener of kind 16. Any
 * other kind tries to open a market: details page through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import handlers.IndexedFailureListener;
import links.secondSignInResultListener;
import tat.example.ildar.seer.Main_Activity;

public final class IndexedStoreRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public IndexedStoreRunnable(Main_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Main_Activity main_activity = this.activity;
                main_activity.getClass();
                // An IllegalStateException from any call in this block ends run quietly and skips
                // every call after it.
                try {
                    app.tasks.A_2 linkTask = g4.b_2.c().b(main_activity.getIntent());
                    linkTask.p(main_activity, new secondSignInResultListener(3, main_activity));
                    linkTask.o(main_activity, new IndexedFailureListener(16));
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            default:
                Main_Activity marketActivity = this.activity;
                marketActivity.getClass();
                // startActivity throws ActivityNotFoundException if no installed app handles
                // market: URIs. In that case nothing is opened.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.example.app"));
                try {
                    marketActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
                return;
        }
    }
}
