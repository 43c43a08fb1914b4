package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** Stand-in Google account; the stand-in never returns one. */
public final class GoogleSignInAccount {
    /**
     * Every getter returns null, while a real account carries its own data.
     */
    public String getId() { return null; }
    public String getDisplayName() { return null; }
    public String getEmail() { return null; }
    public Uri getPhotoUrl() { return null; }
}
