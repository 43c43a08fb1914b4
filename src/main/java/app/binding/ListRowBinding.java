/*
 * Holds the six views of a ConstraintLayout row: root and inner content containers, left and right
 * icons, a label and a divider.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListRowBinding {

    public final ConstraintLayout contentLayout;

    public final View dividerView;

    public final TextView labelText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout rootLayout;

    /**
     * Parameter order (root, content, left icon, right icon, label, divider) differs from field
     * declaration order; callers must follow this list.
     */
    public ListRowBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView leftIcon, ImageView rightIcon, TextView labelText, View dividerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

}
