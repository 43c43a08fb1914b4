/*
 * Binds the article header shimmer layout: a ConstraintLayout root holding an author LinearLayout,
 * a heading TextView and a ShapeableImageView profile photo. inflate creates the tree and hands it
 * to bind. bind checks the three children in order and throws, naming the first one missing, so a
 * returned binding has all three.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerArticleContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shimmerAuthor;

  @NonNull
  public final TextView shimmerHeading;

  @NonNull
  public final ShapeableImageView shimmerProfilePhoto;

  /**
   * Private, so a binding exists only after bind has verified every child.
   */
  private ShimmerArticleContentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shimmerAuthor, @NonNull TextView shimmerHeading,
      @NonNull ShapeableImageView shimmerProfilePhoto) {
    this.rootView = rootView;
    this.shimmerAuthor = shimmerAuthor;
    this.shimmerHeading = shimmerHeading;
    this.shimmerProfilePhoto = shimmerProfilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent only lends layout
    // params unless attachToParent asks for a manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_article_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerArticleContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is shimmer_author, shimmer_heading, shimmer_profile_photo. id is updated before
    // each, so a layout missing both heading and photo reports only shimmer_heading.
    missingId: {
      id = R.id.shimmer_author;
      LinearLayout shimmerAuthor = ViewBindings.findChildViewById(rootView, R.id.shimmer_author);
      if (shimmerAuthor == null) {
        break missingId;
      }

      id = R.id.shimmer_heading;
      TextView shimmerHeading = ViewBindings.findChildViewById(rootView, R.id.shimmer_heading);
      if (shimmerHeading == null) {
        break missingId;
      }

      id = R.id.shimmer_profile_photo;
      ShapeableImageView shimmerProfilePhoto = ViewBindings.findChildViewById(rootView, R.id.shimmer_profile_photo);
      if (shimmerProfilePhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ShimmerArticleContentHeaderBinding((ConstraintLayout) rootView, shimmerAuthor,
          shimmerHeading, shimmerProfilePhoto);
    }
    // The resource name gives the XML ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
