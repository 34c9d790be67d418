// Stands in for UMP's form-load failure step (shrunk name E5_2): hands the error to the listener.
package com.google.android.gms.internal.ads;

import com.google.android.ump.UserMessagingPlatform;

public final class E5_2 implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;
    public final R3.a_2 listener;

    public E5_2(int kind, R3.a_2 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadFailure(R3.f_2 error) {
        listener.a(error);
    }
}
