package com.google.android.gms.common.api.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' BasePendingResult (com.google.android.gms.common.api.internal): a
 * result still to come; subclasses say what a failed result is.
 */
public abstract class BasePendingResult<R> {

    public final Looper looper;

    protected BasePendingResult(Looper looper) {
        this.looper = looper;
    }

    public abstract R createFailedResult(Status status);
}
