/*
 * Holds one shared GoogleSignInHelper, created when Holder is first loaded.
 */
package app.holder;

public final class Holder {
    public static final GoogleSignInHelper instance = new GoogleSignInHelper();
}
