/*
 * Binds the article content shimmer layout: a ConstraintLayout root with one ImageView. bind
 * requires the image child and exposes the root twice, through getRoot and through the parent
 * field. Inflate calls end in bind, so a returned binding always has a non-null image.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerArticleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same instance as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ShimmerArticleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params unless attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.shimmer_article_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerArticleContentBinding bind(@NonNull View rootView) {
    int id;
    // The image is the only lookup, so any break here means R.id.image was not found under the
    // root.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // Casting first means a root that is not a ConstraintLayout throws ClassCastException
      // instead of returning a binding.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The one cast root is passed as both rootView and parent, so the two always refer to the
      // same view.
      return new ShimmerArticleContentBinding(parent, image, parent);
    }
    // Converts the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
