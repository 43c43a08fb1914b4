/*
 * Binds the item_view_slider_progress_indicator layout, a FrameLayout root with two FrameLayout
 * descendants, selected and unselected. inflate builds the tree and calls bind. bind casts the
 * root, finds both children and returns a holder of all three references. It throws with the
 * missing id if either child is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewSliderProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final FrameLayout unselected;

  private ItemViewSliderProgressIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parent, @NonNull FrameLayout selected,
      @NonNull FrameLayout unselected) {
    this.rootView = rootView;
    this.parent = parent;
    this.selected = selected;
    this.unselected = unselected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSliderProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSliderProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_slider_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSliderProgressIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so it can only fail with ClassCastException.
      // Every break below happens after id has been set.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.selected;
      // findChildViewById searches beneath rootView and has a generic return type, so the result
      // is assigned as a FrameLayout without a written cast. A view of another type under this id
      // would throw ClassCastException on assignment.
      FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.unselected;
      FrameLayout unselected = ViewBindings.findChildViewById(rootView, id);
      if (unselected == null) {
        break missingId;
      }

      return new ItemViewSliderProgressIndicatorBinding((FrameLayout) rootView, parent, selected,
          unselected);
    }
    // Example: if selected exists but unselected does not, id was last set to R.id.unselected, so
    // the exception names that resource rather than selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
