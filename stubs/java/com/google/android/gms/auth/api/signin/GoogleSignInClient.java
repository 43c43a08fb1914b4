package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in sign-in client: its intent opens nothing and signs nobody in. */
public final class GoogleSignInClient {
    private final Context context;
    GoogleSignInClient(Context context) { this.context = context; }
    /** Nobody is signed in: signing out always succeeds. */
    public Task<Void> signOut() { return Tasks.forResult(null); }
    /**
     * The intent is aimed at the app's own package, not the real sign-in screen.
     */
    public Intent getSignInIntent() { return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName()); }
}
