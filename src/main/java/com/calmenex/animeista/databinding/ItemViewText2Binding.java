/*
 * Binds item_view_text2, a FrameLayout root with a single text view found by the text ID. inflate
 * builds the tree and bind looks up that view, returning a binding or throwing with the ID's
 * resource name when it is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewText2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout. The cast in bind happens only after the text view is found, so a root of
   * another class fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemViewText2Binding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewText2Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching; the addView below attaches only
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_view_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewText2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup there is a single break, so a failure always names R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewText2Binding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
