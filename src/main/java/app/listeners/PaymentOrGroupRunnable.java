/*
 * Runs one of three jobs picked by kind, each casting target to a different type. Kind 0 may open
 * Pay_Activity once for a matching account type. Kind 1 hides a group change retry's progress bar
 * with INVISIBLE, which keeps its layout space. Other kinds add the current groupId to the
 * "followgroupid" set and reload the followed groups.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupChangeRetryCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Consolidated Runnable for multiple activities.
 * kind=0: Main_Activity.checkForPayment
 * kind=1: hides a group screen's progress bar
 * other kinds: Group_Messages_List_Activity follows the group
 */
public final class PaymentOrGroupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PaymentOrGroupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            Main_Activity mainActivity = ((PurchaseQueryResponseListener) target).activity;
            // checkCounter limits this to one pass: it rises only when accountType is one of the
            // twelve multiples of 10 from 10 to 120, and nothing here resets it. For example,
            // accountType 30 with checkCounter 0 opens Pay_Activity and makes checkCounter 1, so
            // later runs skip. accountType 35 matches nothing and leaves checkCounter at 0.
            if (mainActivity.checkCounter == 0) {
                if (mainActivity.accountType == 10 | mainActivity.accountType == 20 | mainActivity.accountType == 30 | mainActivity.accountType == 40 | mainActivity.accountType == 50 | mainActivity.accountType == 60 | mainActivity.accountType == 70 | mainActivity.accountType == 80 |
                        mainActivity.accountType == 90 | mainActivity.accountType == 100 | mainActivity.accountType == 110 | mainActivity.accountType == 120
                ) {

                    if (!mainActivity.isFinishing()) {
                        if (!mainActivity.paymentRequired) {
                            mainActivity.payFlag = true;
                            mainActivity.startActivity(new Intent(mainActivity, Pay_Activity.class));
                        }
                    }
                    // The counter advances even when the activity is finishing or paymentRequired
                    // is true, so a skipped launch is not retried.
                    mainActivity.checkCounter++;
                }
            }
            // Runs on every kind 0 call, whether or not the block above ran.
            mainActivity.loadAdsIfEnabled();
            break;
            case 1:
            ((GroupChangeRetryCallback) target).target.activity.progressBar.setVisibility(View.INVISIBLE);
            break;
            default:
            Group_Messages_List_Activity messagesActivity = (Group_Messages_List_Activity) target;
            String linkId = messagesActivity.groupId;
            if (messagesActivity.prefs.contains("followgroupid")) {
                // The stored set is copied into a new HashSet before adding, so the collection
                // returned by i0_2.b is not modified. HashSet.add ignores a groupId that is
                // already present.
                Set<String> followgroupid = new HashSet<>((Collection<String>) androidx.appcompat.widget.i0_2.b(messagesActivity.prefs, "followgroupid"));

                followgroupid.add(linkId);
                androidx.appcompat.widget.h0_2.b(messagesActivity.prefs, "followgroupid", followgroupid);
            } else {
                // With no stored key, a set holding only this groupId is passed to h0_2.b under
                // the same key.
                Set<String> followgroupid = new HashSet<>();
                followgroupid.add(linkId);
                androidx.appcompat.widget.h0_2.b(messagesActivity.prefs, "followgroupid", followgroupid);
            }

            messagesActivity.loadFollowedGroups();
            break;
        }
    }
}
