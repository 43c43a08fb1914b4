/*
 * Gives typed access to the views of the item_view_app_theme_sample layout. inflate builds the
 * tree, with an optional attach to a parent, and then calls bind. bind resolves six child ids in
 * order, treats the root itself as the parent view, and calls the private constructor only when
 * every id is found. Otherwise it throws, naming the first absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewAppThemeSampleBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as ConstraintLayout because bind casts it; getRoot returns this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout footerSquare;

  @NonNull
  public final TextView headerBigLine;

  @NonNull
  public final View innerLine1;

  @NonNull
  public final View innerLine2;

  @NonNull
  public final View innerLine3;

  /**
   * This is the same object as rootView, taken by casting the root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View sideLine;

  /**
   * Reached only from bind once every lookup has succeeded, so all stored references are non-null.
   */
  private ItemViewAppThemeSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout footerSquare, @NonNull TextView headerBigLine, @NonNull View innerLine1,
      @NonNull View innerLine2, @NonNull View innerLine3, @NonNull ConstraintLayout parent,
      @NonNull View sideLine) {
    this.rootView = rootView;
    this.footerSquare = footerSquare;
    this.headerBigLine = headerBigLine;
    this.innerLine1 = innerLine1;
    this.innerLine2 = innerLine2;
    this.innerLine3 = innerLine3;
    this.parent = parent;
    this.sideLine = sideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAppThemeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAppThemeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root, not the parent; a
    // non-null parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_view_app_theme_sample, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAppThemeSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so the lines after it see id set to the
    // lookup that failed.
    missingId: {
      id = R.id.footer_square;
      LinearLayout footerSquare = ViewBindings.findChildViewById(rootView, id);
      if (footerSquare == null) {
        break missingId;
      }

      id = R.id.header_big_line;
      TextView headerBigLine = ViewBindings.findChildViewById(rootView, id);
      if (headerBigLine == null) {
        break missingId;
      }

      id = R.id.inner_line1;
      View innerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (innerLine1 == null) {
        break missingId;
      }

      id = R.id.inner_line2;
      View innerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (innerLine2 == null) {
        break missingId;
      }

      id = R.id.inner_line3;
      View innerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (innerLine3 == null) {
        break missingId;
      }

      // This cast comes after five successful lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.side_line;
      View sideLine = ViewBindings.findChildViewById(rootView, id);
      if (sideLine == null) {
        break missingId;
      }

      return new ItemViewAppThemeSampleBinding((ConstraintLayout) rootView, footerSquare,
          headerBigLine, innerLine1, innerLine2, innerLine3, parent, sideLine);
    }
    // Example: if only side_line is absent, the five earlier lookups and the cast succeed, id is
    // set to side_line, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
