// Stands in for Play In-App Review's request-review call under the shrunk name c_2: run on the
// service connection, it would ask the Play Store for review info; without a Play Store it fails.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

import app.tasks.ResultSource;

public final class c_2 implements Runnable {
    public final e_2 a;
    public final ResultSource b;
    public final ResultSource c;

    public c_2(e_2 a, ResultSource b, ResultSource c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        c.setException(new ReviewException(new Status(-1, "Review Error(-1): ")));
    }
}
