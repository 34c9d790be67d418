// Stands in for Play Core's listener (shrunk name WB) that drops a finished request from the
// connection's pending set.
package com.google.android.gms.internal.ads;

import app.tasks.ResultSource;
import playcore.ServiceConnectionManager;

public final class WB implements t3.c_2 {
    public final ServiceConnectionManager connection;
    public final ResultSource source;

    public WB(ServiceConnectionManager connection, ResultSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(t3.g_2 task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
