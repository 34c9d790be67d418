// Stands in for Google Sign-In's GoogleSignInOptions: which account data is asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public class GoogleSignInOptions implements Api.ApiOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);
    public final boolean requestEmail;

    public GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    /**
     * Only requestEmail is kept, while Google Sign-In's builder also takes scopes and token
     * requests.
     */
    public static final class Builder {
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
