package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/** Stand-in sign-in client: its intent opens nothing and signs nobody in. */
public final class GoogleSignInClient {
    private final Context context;
    GoogleSignInClient(Context context) { this.context = context; }
    public Intent getSignInIntent() { return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName()); }
}
