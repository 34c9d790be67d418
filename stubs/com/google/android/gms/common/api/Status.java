/*
 * Keeps an API call's status code and message, with an optional pending intent and connection
 * result.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' Status (com.google.android.gms.common.api): the status code and
 * message of an API call.
 */
public class Status {

    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent,
            ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode, String statusMessage) {
        this(1, statusCode, statusMessage, null, null);
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
