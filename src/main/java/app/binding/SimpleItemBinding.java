/*
 * Pairs a ConstraintLayout root with one ImageView and one TextView, which the constructor stores,
 * in that argument order, as public final fields.
 */
package app.binding;

public final class SimpleItemBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.ImageView icon;

    public final android.widget.TextView title;

    public SimpleItemBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView imageView, android.widget.TextView textView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.title = textView;
    }

}
