/*
 * Abstract result of an image request: a Drawable plus RatingApi metadata.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

public abstract class ImageRequestResult {
    public abstract Drawable getDrawable();
    public abstract RatingApi getMetadata();
}
