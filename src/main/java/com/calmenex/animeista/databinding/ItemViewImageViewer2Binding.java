/*
 * Binds item_view_image_viewer_2, which holds a single required ZoomImageView. inflate builds the
 * layout, and bind looks the view up, throwing with its resource name if it is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.zoomimage.ZoomImageView;

/** Binds layout item_view_image_viewer_2. */
public final class ItemViewImageViewer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the binding of item_view_image_viewer, no progress bar is held here.
   */
  @NonNull
  public final ZoomImageView img;

  private ItemViewImageViewer2Binding(@NonNull ConstraintLayout rootView, @NonNull ZoomImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImageViewer2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageViewer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_image_viewer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageViewer2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // The generic lookup is cast on assignment, so a view with this id of another type throws
      // ClassCastException.
      ZoomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ItemViewImageViewer2Binding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
