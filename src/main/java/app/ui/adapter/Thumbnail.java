/*
 * Pairs an int id with a byte array. The array is stored by reference, not copied, so the caller's
 * later writes show through.
 */
package app.ui.adapter;

public final class Thumbnail {
    public final byte[] data;
    public final int id;

    public Thumbnail(int i, byte[] bArr) {
        this.id = i;
        this.data = bArr;
    }
}
