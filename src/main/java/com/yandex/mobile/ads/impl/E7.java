/*
 * One Runnable has three uses chosen by kind, with target and data cast per kind: the cities
 * activity and a String for kind 1, the messages adapter and a MessageItem for kind 2, and a
 * TextView and a String for every other kind.
 */
package com.yandex.mobile.ads.impl;

import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Kind 1: shows a long centred toast on Cities_List_Activity (UI thread).
 * Kind 2: adds a liked city message's id to the stored "mesidlike" set and reloads the liked ids
 * (background thread; the reverse of CityMessageRemovalTask).
 * Kind 3: puts the text into a TextView (UI thread).
 */
public final class E7 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public E7(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Cities_List_Activity activity = (Cities_List_Activity) this.target;
                // A finishing activity gets no toast. A BadTokenException from a window token that
                // is gone is caught, and the message is dropped.
                try {
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            // Cancelling the toast kept in activity.toast lets a new message
                            // replace the old one at once instead of waiting behind it.
                            previous.cancel();
                        }
                        activity.toast = Toast.makeText(activity, (String) this.data, Toast.LENGTH_LONG);
                        // 17 is Gravity.CENTER.
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
            case 2: {
                City_Messages_List_Activity.CityMessagesAdapter adapter = (City_Messages_List_Activity.CityMessagesAdapter) this.target;
                City_Messages_List_Activity.MessageItem message = (City_Messages_List_Activity.MessageItem) this.data;
                City_Messages_List_Activity activity = adapter.activity;
                HashSet<String> likedIds;
                // Without the key the set starts empty, so the first like stores a set with one
                // id.
                if (activity.preferences.contains("mesidlike")) {
                    // The stored set is copied into a new HashSet before the add, so the set
                    // object taken from the preferences is not changed in place.
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.preferences, "mesidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                // A HashSet ignores a repeated id, so liking the same message twice stores it only
                // once.
                likedIds.add(message.messageId);
                h0_2.b(activity.preferences, "mesidlike", likedIds);
                // The liked ids are reloaded only after the write call.
                activity.loadLikedMessages();
                break;
            }
            // Every kind other than 1 and 2 takes this branch, not only kind 3.
            default: {
                ((TextView) this.target).setText((String) this.data);
                break;
            }
        }
    }
}
