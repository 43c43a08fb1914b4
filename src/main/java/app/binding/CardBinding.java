/*
 * Bundles ten views of a card that have already been found into one object. The constructor copies
 * each argument into the public final field of the same name and does nothing else, so no
 * inflation, lookup or null check happens here and callers must pass views of the declared types.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Arguments bind by position, and several share a type: two ConstraintLayouts, two
     * MaterialButtons and four TextViews. Passing priceText where titleText belongs therefore
     * still compiles and only shows up as the wrong text at runtime.
     */
    public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton primaryButton,
                       @NonNull MaterialButton secondaryButton, @NonNull TextView titleText,
                       @NonNull TextView subtitleText, @NonNull ConstraintLayout bodyLayout,
                       @NonNull ShapeableImageView coverImage, @NonNull TextView priceText,
                       @NonNull TextView ratingText, @NonNull ImageView badgeImage) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.badgeImage = badgeImage;
    }
}
