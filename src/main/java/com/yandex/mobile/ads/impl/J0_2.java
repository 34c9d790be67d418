package com.yandex.mobile.ads.impl;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Activity-result handler. Kind 2: the comments screen closed; when it returns RESULT_OK with
 * updatecomment "true", the messages screen reloads (as ActivityResultHandler does for a new
 * message). Kind 1 belongs to the group create screen.
 */
public final class J0_2 implements androidx.activity.result.a_2 {
    public final int kind;
    public final Object target;

    public J0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 2: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null && String.valueOf(data.getStringExtra("updatecomment")).equals("true")) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.scrollCounter = 0;
                        activity.refreshContent();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
