/*
 * Runs one of three startup jobs chosen by kind. Kind 0 starts the ads SDK through the shared
 * AdsSettingManager singleton, registering an AdsReadyListener. It then passes a copy of
 * Main_Activity's marker set to MobileAds with a ListCallback. Kind 1 clears Main_Activity's
 * comment list. Any other kind fills Group_Change_Activity's text fields and loads the group's
 * small avatar. The target must be the activity matching the kind, or the cast throws.
 */
package app.listeners;

import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.xa;

import java.util.ArrayList;

import adsclient.AdsFlags;
import adsclient.AdsSettingManager;
import adsclient.ManagerInitListener;
import adsconfig.ListCallback;
import app.handlers.EmptyRequestCallback;
import com.squareup.picasso.Picasso;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class StartupRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity target;

    public StartupRunnable(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.getClass();
                final AdsReadyListener listener = new AdsReadyListener();
                AdsSettingManager instance = AdsSettingManager.getInstance();
                // The init block is left early in two cases, and the marker-list step after it
                // still runs each time. While initialization is in progress, the listener joins
                // the queue. Once initialization is done, only getInitializationStatus is called
                // and the listener is not added.
                init:
                {
                    // The check and the setting of initializing happen under one lock, so only one
                    // caller goes on to set up the client; callers arriving meanwhile only queue
                    // their listener.
                    synchronized (instance.lock) {
                        if (instance.initializing) {
                            instance.listeners.add(listener);
                            break init;
                        }
                        if (instance.initialized) {
                            instance.getInitializationStatus();
                            break init;
                        }
                        instance.initializing = true;
                        instance.listeners.add(listener);
                    }
                    // The state lock is released before this one is taken, so other callers can
                    // still queue listeners while the client setup below runs.
                    synchronized (instance.settingLock) {
                        try {
                            instance.ensureClient(activity);
                            instance.client.setInitializationListener(new ManagerInitListener(instance));
                            instance.client.setAdapterCreator(new vf());
                            instance.requestConfiguration.getClass();
                            instance.requestConfiguration.getClass();
                        } catch (RemoteException e2) {
                            ck.h("MobileAdsSettingManager initialization failed", e2);
                        }
                        xa.a(activity);
                        // Flags choose where initialization runs. When the first flag and w9 are
                        // true, the runnable goes to Sj.a. Otherwise, when the second flag and w9
                        // are true, it goes to Sj.b. In every other case it runs on the calling
                        // thread.
                        boolean allowed = ((Boolean) hb.a.d()).booleanValue();
                        if (allowed && ((Boolean) AdsFlags.instance.values.get(xa.w9)).booleanValue()) {
                            ck.b("Initializing on bg thread");
                            Sj.a.execute(new com.android.billingclient.api.T_2(instance, activity));
                        } else if (((Boolean) hb.b.d()).booleanValue()
                                && ((Boolean) AdsFlags.instance.values.get(xa.w9)).booleanValue()) {
                            Sj.b.execute(new com.android.billingclient.api.U_2(instance, activity));
                        } else {
                            ck.b("Initializing on calling thread");
                            instance.initialize(activity);
                        }
                    }
                }
                // The list is a snapshot of markerSet taken now; a null markerSet gives an empty
                // list rather than an error.
                ArrayList list = new ArrayList();
                ArrayList markerSet = activity.markerSet;
                list.clear();
                if (markerSet != null) {
                    list.addAll(markerSet);
                }
                MobileAds.a(new ListCallback(list, 1));
                return;
            }
            case 1:
                Main_Activity.clearCommentList((Main_Activity) target);
                return;
            default: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
                // The avatar URL is serverUrl followed by images/groups/avatars/small/, the group
                // id and .jpg; for example, groupId 42 ends in small/42.jpg.
                activity.nameInput.setText(activity.serverName);
                activity.descriptionInput.setText(activity.photoPath);
                Picasso.get()
                        .load(activity.serverUrl + "images/groups/avatars/small/" + activity.groupId + ".jpg")
                        .into(activity.groupImage, new EmptyRequestCallback());
                return;
            }
        }
    }
}
