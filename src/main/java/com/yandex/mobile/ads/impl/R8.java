/*
 * The counterpart of Q8: adds a group message's id to the stored like set, creating the set when
 * none is stored yet, then reloads the screen's likes. Unlike Q8 it always writes and reloads.
 */
package com.yandex.mobile.ads.impl;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 1: adds a liked group message's id to the stored "mesidlike" set and reloads the liked message ids (background thread).
 */
public final class R8 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public R8(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) this.target;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) this.data;
                Group_Messages_List_Activity activity = adapter.activity;
                HashSet<String> likedIds;
                // A missing key starts an empty set, so the first like of a screen still gets
                // stored.
                if (activity.prefs.contains("mesidlike")) {
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "mesidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                // HashSet ignores a duplicate, so liking the same message twice leaves one entry.
                likedIds.add(message.messageId);
                // Written before loadLikedMessages so the reload includes the new id.
                h0_2.b(activity.prefs, "mesidlike", likedIds);
                activity.loadLikedMessages();
                break;
            }
            default:
                break;
        }
    }
}
