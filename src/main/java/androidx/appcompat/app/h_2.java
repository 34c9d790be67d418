/*
 * Runs UI-thread work for the map screen by kind. Kind 1 applies the stored traffic setting to the
 * map. Kind 2 hides the progress bar after an empty marker answer, reaching the activity through
 * the ProfileCallback's owner.
 */
package androidx.appcompat.app;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ProfileCallback;

/**
 * App work posted to the UI thread (R8 lambda under an AndroidX name).
 * Kind 1: Main_Activity's settings were read (MultiTaskRunnable kind 0); the traffic layer follows
 * the ProbkiInfo setting (speechReady).
 * Kind 2: the marker info answer was empty (ProfileCallback); the progress bar is hidden.
 * Other kinds belong to other screens.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // The settings can arrive before the map exists; while map is null the setting is
                // simply not applied here.
                if (activity.map != null) {
                    try {
                        activity.map.a.B2(activity.speechReady);
                    } catch (RemoteException e) {
                        // The map call goes over a remote interface. Because run cannot throw
                        // checked exceptions, its RemoteException is rethrown unchecked, wrapped
                        // in the maps library's RuntimeRemoteException.
                        throw new RuntimeRemoteException(e);
                    }
                }
                break;
            }
            case 2:
                ((ProfileCallback) this.target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
