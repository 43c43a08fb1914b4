/*
 * Keeps the root ConstraintLayout of an item card together with its nested content layout, icon
 * and title. The two constructors differ only in parameter order, and each assigns all four final
 * fields unchanged.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding {

    public final ConstraintLayout contentLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final ConstraintLayout container;

    public ItemCardBinding(ConstraintLayout container, ImageView iconView, TextView titleView,
            ConstraintLayout contentLayout) {
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    public ItemCardBinding(ConstraintLayout container, ConstraintLayout contentLayout,
            ImageView iconView, TextView titleView) {
        this.container = container;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
