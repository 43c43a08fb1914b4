/*
 * Binds item_view_hyper_text_alphabet, whose two text views are found by bind and kept as final
 * fields. inflate creates the layout and delegates to bind, which throws naming the first id it
 * cannot find.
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

/** Binds layout item_view_hyper_text_alphabet. */
public final class ItemViewHyperTextAlphabetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this view and textUnselected are required, and bind looks this one up first, so it is the
   * one reported when both are absent.
   */
  @NonNull
  public final TextView textSelected;

  @NonNull
  public final TextView textUnselected;

  private ItemViewHyperTextAlphabetBinding(@NonNull LinearLayout rootView, @NonNull TextView textSelected, @NonNull TextView textUnselected) {
    this.rootView = rootView;
    this.textSelected = textSelected;
    this.textUnselected = textUnselected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHyperTextAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHyperTextAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_hyper_text_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHyperTextAlphabetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_selected;
      TextView textSelected = ViewBindings.findChildViewById(rootView, id);
      if (textSelected == null) {
        break missingId;
      }

      id = R.id.text_unselected;
      TextView textUnselected = ViewBindings.findChildViewById(rootView, id);
      if (textUnselected == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemViewHyperTextAlphabetBinding((LinearLayout) rootView, textSelected, textUnselected);
    }
    // Only reached by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
