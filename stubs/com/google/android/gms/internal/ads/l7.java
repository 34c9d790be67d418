package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for a Google Mobile Ads internal receiver (internal.ads.l7): receives nothing.
 */
public class l7 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
