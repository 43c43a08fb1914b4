/*
 * Binds item_view_hyper_text3. inflate builds the layout, and bind finds dot, parent and text
 * under the root, throwing with the resource name if one is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;

/** Binds layout item_view_hyper_text3. */
public final class ItemViewHyperText3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dot;

  /**
   * A child container whose id is parent, separate from the root and from inflate's parent
   * argument.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView text;

  private ItemViewHyperText3Binding(@NonNull LinearLayout rootView, @NonNull TextView dot, @NonNull LinearLayout parent, @NonNull TextView text) {
    this.rootView = rootView;
    this.dot = dot;
    this.parent = parent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHyperText3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHyperText3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_hyper_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHyperText3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root's own id would not satisfy these
      // lookups.
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Returning here skips the throw; the cast needs the root to be a LinearLayout.
      return new ItemViewHyperText3Binding((LinearLayout) rootView, dot, parent, text);
    }
    // When control breaks out to here, id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
