/*
 * Holds typed references to the two text views of the hyper text item layout, named selected and
 * unselected, under a LinearLayout root. Both inflate methods end in bind, which needs both
 * children and throws naming the first absent one.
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

public final class ItemViewHyperText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSelected;

  @NonNull
  public final TextView textUnselected;

  private ItemViewHyperText2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textSelected, @NonNull TextView textUnselected) {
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
  public static ItemViewHyperText2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHyperText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root instead of parent;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_view_hyper_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHyperText2Binding bind(@NonNull View rootView) {
    int id;
    // If text_selected is absent the block exits at once, so the message names it even when
    // text_unselected is missing too.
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

      return new ItemViewHyperText2Binding((LinearLayout) rootView, textSelected, textUnselected);
    }
    // getResourceName yields the package, type and entry of the id, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
