// Stands in for Firebase Messaging: n is the token store, b the instance-id token source (none
// here), h the executor the token fetch runs on. The token is made once per install.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import fbapp.AppRegistry;
import tokens.TokenSource;

public final class FirebaseMessaging {
    public static final a_2 n = new a_2();
    private static FirebaseMessaging instance;
    public final AppRegistry app;
    public final TokenSource b = null;
    public final Executor h = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(AppRegistry app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(AppRegistry app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
