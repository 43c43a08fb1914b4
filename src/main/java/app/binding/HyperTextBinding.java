/*
 * Wraps the item_view_hyper_text layout: inflate builds the view tree, finds the dot and text
 * children by id and passes them with the LinearLayout root to the constructor, so callers reach
 * the views through final fields. A missing child makes inflate throw instead of returning a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class HyperTextBinding {
    public final LinearLayout root;

    @NonNull
    public final TextView dot;

    @NonNull
    public final TextView text;

    public HyperTextBinding(@NonNull LinearLayout root, @NonNull TextView dot, @NonNull TextView text) {
        this.root = root;
        this.dot = dot;
        this.text = text;
    }

    @NonNull
    public static HyperTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters and may be null; the
        // caller must add root to a parent itself.
        View root = inflater.inflate(R.layout.item_view_hyper_text, parent, false);
        // id tracks the id being looked up, so the exception names the first child that was not
        // found.
        int id = R.id.dot;
        TextView dot = (TextView) ViewBindings.findChildViewById(root, R.id.dot);
        if (dot != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
            if (text != null) {
                // The cast requires the layout's top view to be a LinearLayout, otherwise
                // ClassCastException is thrown here.
                return new HyperTextBinding((LinearLayout) root, dot, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The button is not kept.
    public HyperTextBinding(@NonNull LinearLayout root, @NonNull MaterialButton button, @NonNull TextView dot, @NonNull TextView text) {
        this.root = root;
        this.dot = dot;
        this.text = text;
    }
}
