// Stands in for Google Sign-In's GoogleSignInClient under the shrunk name B2.a_2 (e is signOut);
// the client ApiClientHolder describes.
package B2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 extends auth.ApiClientHolder {
    public a_2(Context context, GoogleSignInOptions options) {
        super(context, options);
    }

    public app.tasks.A_2 e() {
        // Signs out right here, synchronously; Play services' client signs out asynchronously.
        GoogleSignIn.signOut();
        app.tasks.A_2 task = new app.tasks.A_2();
        task.setResult(null);
        return task;
    }
}
