// Stands in for Google Sign-In's sign-in intent helper: the intent for the sign-in screen, and its
// logger.
package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final Logger logger = new Logger();

    public static Intent create(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("requestEmail", options.requestEmail);
        return intent;
    }

    public static final class Logger {
        /**
         * args is ignored; Play services' Logger formats the message with them.
         */
        public void log(String message, Object[] args) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
