package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in options (no Google service here): only the members the app calls. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {}
        /**
         * This does nothing here, where the real builder adds the email scope.
         */
        public Builder requestEmail() { return this; }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
    }
}
