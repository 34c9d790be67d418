package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Scope (com.google.android.gms.common.api): an OAuth scope uri.
 */
public class Scope {

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        // Empty uris pass here, while Play services' Scope rejects them.
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    public Scope(String scopeUri) {
        this(1, scopeUri);
    }
}
