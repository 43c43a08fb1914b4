/*
 * Binds a single-star layout, a LinearLayout root with one required ImageView. inflate creates it
 * from R.layout.item_view_rating_star and bind locates the star, throwing a NullPointerException
 * with the star's resource name if it is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewRatingStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView star;

  private ItemViewRatingStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView star) {
    this.rootView = rootView;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the star layout's own root; attaching,
    // when requested, is the addView call below.
    View root = inflater.inflate(R.layout.item_view_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRatingStarBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean R.id.star was not found under the root.
    missingId: {
      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, R.id.star);
      if (star == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new ItemViewRatingStarBinding((LinearLayout) rootView, star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
