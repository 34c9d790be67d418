// Stands in for Google Sign-In: signed out until a run or test signs an account in with
// GoogleSignIn.signIn(account); the sign-in screen's result hands back that account (or a
// cancelled sign-in when there is none).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class GoogleSignIn {
    private static GoogleSignInAccount account;

    public static synchronized void signIn(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static synchronized void signOut() {
        account = null;
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static B2.a_2 getClient(Activity activity, GoogleSignInOptions options) {
        return new B2.a_2(activity, options);
    }

    public static app.tasks.A_2 getSignedInAccountFromIntent(Intent data) {
        app.tasks.A_2 task = new app.tasks.A_2();
        // The intent is ignored and the task takes the stored account, unlike Google Sign-In,
        // which reads the result the intent carries.
        GoogleSignInAccount signedIn = getLastSignedInAccount(null);
        if (signedIn != null) {
            task.setResult(signedIn);
        } else {
            task.setException(new Exception("12501: sign-in cancelled"));
        }
        return task;
    }
}
