/*
 * Binds item_view_image_viewer, pairing a ZoomImageView with a ProgressBar. inflate builds the
 * layout, and bind finds img and then progress_bar, throwing with the resource name of the first
 * one missing.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.zoomimage.ZoomImageView;

/** Binds layout item_view_image_viewer. */
public final class ItemViewImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView img;

  /**
   * Required like img, so a layout without progress_bar cannot be bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ItemViewImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomImageView img, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.img = img;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageViewerBinding bind(@NonNull View rootView) {
    // Tracks the id being sought so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.img;
      ZoomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Assigning to ProgressBar casts the found view, so another view type with this id throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ItemViewImageViewerBinding((ConstraintLayout) rootView, img, progressBar);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
