package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Click listener. Kind 2: the third picture of a message without video on the comments screen
 * opens the media viewer at picture 3. Kind 1 is the map screen's (see below).
 */
public final class X4_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public X4_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The actions button of comment slot 4 on the map screen's marker sheet.
                tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                activity.showCommentActions(activity.listItemId4, "4");
                break;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                activity.openMessage(activity.messageId, 3, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl,
                        activity.blurStatus);
                break;
            }
            default:
                break;
        }
    }
}
