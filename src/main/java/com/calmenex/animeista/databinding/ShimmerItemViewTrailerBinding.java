/*
 * Binds the shimmer_item_view_trailer layout to typed fields. The inflate overloads build the view
 * tree and hand its root to bind, which checks for the img_parent child and wraps the root. The
 * root LinearLayout is exposed both through getRoot and as the parent field, so both refer to one
 * object.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imgParent;

  @NonNull
  public final LinearLayout parent;

  private ShimmerItemViewTrailerBinding(@NonNull LinearLayout rootView, @NonNull View imgParent,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.imgParent = imgParent;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view; the addView below attaches it only when asked. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_view_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewTrailerBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, break leaves the block with id set to that child's id. The code after
    // the block turns the id into its resource name for the exception message.
    missingId: {
      View imgParent = ViewBindings.findChildViewById(rootView, R.id.img_parent);
      if (imgParent == null) {
        id = R.id.img_parent;
        break missingId;
      }
      // No lookup is done for parent because it is the root itself, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;
      return new ShimmerItemViewTrailerBinding((LinearLayout) rootView, imgParent, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
