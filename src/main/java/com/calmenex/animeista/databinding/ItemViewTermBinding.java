/*
 * Binds item_view_term, a LinearLayout root holding two text views, heading and term. Either
 * inflate overload builds the tree and calls bind. bind finds heading, then term, by ID and throws
 * NullPointerException naming the first one that is absent.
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

public final class ItemViewTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView term;

  private ItemViewTermBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull TextView term) {
    this.rootView = rootView;
    this.heading = heading;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root is detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so only the addView below attaches the root. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTermBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is heading, then term. If both are absent, id still holds R.id.heading at the
    // break, so only heading is named.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a root of another class that
      // contains both views throws ClassCastException here.
      return new ItemViewTermBinding((LinearLayout) rootView, heading, term);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
