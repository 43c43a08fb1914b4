/*
 * Holds references to a medal's name, details and icon views from the item_view_user_medal layout.
 * inflate creates the view tree and passes its root to bind, which resolves the four children by
 * ID and throws on the first one missing. The parent field is the root itself, cast to
 * ConstraintLayout, so it and getRoot return the same object.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewUserMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView medalDetails;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final LinearLayout medalIconParent;

  @NonNull
  public final TextView medalName;

  /**
   * Same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemViewUserMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView medalDetails, @NonNull ImageView medalIcon,
      @NonNull LinearLayout medalIconParent, @NonNull TextView medalName,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.medalDetails = medalDetails;
    this.medalIcon = medalIcon;
    this.medalIconParent = medalIconParent;
    this.medalName = medalName;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching afterwards keeps the returned root as
    // the medal item; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // If medal_icon is missing, for example, the break leaves id set to medal_icon, and medal_name
    // is never checked.
    missingId: {
      id = R.id.medal_details;
      TextView medalDetails = ViewBindings.findChildViewById(rootView, id);
      if (medalDetails == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medal_icon_parent;
      LinearLayout medalIconParent = ViewBindings.findChildViewById(rootView, id);
      if (medalIconParent == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemViewUserMedalBinding((ConstraintLayout) rootView, medalDetails, medalIcon,
          medalIconParent, medalName, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
