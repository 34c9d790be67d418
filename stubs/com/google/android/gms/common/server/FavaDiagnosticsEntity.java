package com.google.android.gms.common.server;

/**
 * Stand-in for Play services' FavaDiagnosticsEntity (com.google.android.gms.common.server): a
 * diagnostics record of a version, a name and a value.
 */
public class FavaDiagnosticsEntity {

    public final int versionCode;
    public final String namespace;
    public final int value;

    public FavaDiagnosticsEntity(int versionCode, String namespace, int value) {
        this.versionCode = versionCode;
        this.namespace = namespace;
        this.value = value;
    }
}
