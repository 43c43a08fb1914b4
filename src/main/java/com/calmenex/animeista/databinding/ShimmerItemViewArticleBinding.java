/*
 * Binds the shimmer_item_view_article layout, a ConstraintLayout root with two ImageViews and four
 * TextViews exposed as fields. Either inflate overload inflates the layout and hands the root to
 * bind, and bind can also wrap a root inflated elsewhere. The object is built only after all six
 * children are found by ID, so each field is non-null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionOptionMenu;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final TextView shimmerHeading;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final TextView shimmerSeparatingDot;

  @NonNull
  public final TextView shimmerTopic;

  private ShimmerItemViewArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionOptionMenu, @NonNull TextView publishedAt,
      @NonNull TextView shimmerHeading, @NonNull ImageView shimmerImage,
      @NonNull TextView shimmerSeparatingDot, @NonNull TextView shimmerTopic) {
    this.rootView = rootView;
    this.actionOptionMenu = actionOptionMenu;
    this.publishedAt = publishedAt;
    this.shimmerHeading = shimmerHeading;
    this.shimmerImage = shimmerImage;
    this.shimmerSeparatingDot = shimmerSeparatingDot;
    this.shimmerTopic = shimmerTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_view_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewArticleBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order of their fields. For example, if action_option_menu
    // exists but published_at does not, the block is left with id equal to R.id.published_at and
    // the four lookups after it are skipped, so the message names published_at.
    missingId: {
      id = R.id.action_option_menu;
      ImageView actionOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionMenu == null) {
        break missingId;
      }

      id = R.id.published_at;
      TextView publishedAt = ViewBindings.findChildViewById(rootView, id);
      if (publishedAt == null) {
        break missingId;
      }

      id = R.id.shimmer_heading;
      TextView shimmerHeading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeading == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_separating_dot;
      TextView shimmerSeparatingDot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSeparatingDot == null) {
        break missingId;
      }

      id = R.id.shimmer_topic;
      TextView shimmerTopic = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopic == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // six lookups succeeded.
      return new ShimmerItemViewArticleBinding((ConstraintLayout) rootView, actionOptionMenu,
          publishedAt, shimmerHeading, shimmerImage, shimmerSeparatingDot, shimmerTopic);
    }
    // getResourceName gives the package:type/entry form of the failing ID, e.g.
    // com.calmenex.animeista:id/published_at for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
