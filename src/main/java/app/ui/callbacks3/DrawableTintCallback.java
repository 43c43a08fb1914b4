/*
 * Receives the start, end and cancel events of a drawable animation and acts on a target whose
 * kind depends on the type code. At start, types 0 and 1 start the menu fragment's banner or logo
 * animation player, and any other type tints the drawable from the checkbox; at end only type 2
 * does anything. The target is cast by type, so a mismatched type and target fail with
 * ClassCastException.
 */
package app.ui.callbacks3;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.anim.AnimationPlayer;
import app.anim.Playable;

import com.calmenex.animeista.ui.fragments.AppMenuFragment;
import com.google.android.material.checkbox.MaterialCheckBox;

// Animation callback shared by the app menu animations (types 0 and 1) and the checkbox icon tint (type 2).
public final class DrawableTintCallback {
    public final int type;
    public final Object target;
    public Playable playable;

    public DrawableTintCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onAnimationStart(Drawable drawable) {
        switch (this.type) {
            case 0:
                // A null player is skipped, so the start event then does nothing.
                AnimationPlayer bannerAnimation = ((AppMenuFragment) this.target).bannerAnimation;
                if (bannerAnimation != null) {
                    bannerAnimation.start();
                    return;
                }
                return;
            case 1:
                AnimationPlayer logoAnimation = ((AppMenuFragment) this.target).logoAnimation;
                if (logoAnimation != null) {
                    logoAnimation.start();
                    return;
                }
                return;
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) this.target).Q;
                // With no Q list the drawable keeps its current tint.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    public void onAnimationEnd(Drawable drawable) {
        switch (this.type) {
            case 2:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.target;
                ColorStateList colorStateList = materialCheckBox.Q;
                if (colorStateList != null) {
                    // Picks the color for the state set U, falling back to the list's default
                    // color when no entry matches.
                    drawable.setTint(colorStateList.getColorForState(materialCheckBox.U, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onAnimationCancel(Drawable drawable) {
    }
}
