/*
 * Wraps the item_view_post_spoiler_view layout: a RelativeLayout root holding a background image
 * and a button labelled by its name as a show-anyway action. inflate builds the layout and passes
 * the root to bind. bind finds the two children by id and reuses the root as spoilerParent. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostSpoilerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionShowAnyWay;

  @NonNull
  public final ImageView spoilerBackgroundImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout spoilerParent;

  private ItemViewPostSpoilerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton actionShowAnyWay,
      @NonNull ImageView spoilerBackgroundImage, @NonNull RelativeLayout spoilerParent) {
    this.rootView = rootView;
    this.actionShowAnyWay = actionShowAnyWay;
    this.spoilerBackgroundImage = spoilerBackgroundImage;
    this.spoilerParent = spoilerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostSpoilerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostSpoilerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited layout params while
    // still returning the root; attaching then happens by hand.
    View root = inflater.inflate(R.layout.item_view_post_spoiler_view, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostSpoilerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.action_show_any_way;
      com.google.android.material.button.MaterialButton actionShowAnyWay = ViewBindings.findChildViewById(rootView, id);
      if (actionShowAnyWay == null) {
        break missingId;
      }

      id = R.id.spoiler_background_image;
      ImageView spoilerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (spoilerBackgroundImage == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is taken directly; the cast
      // requires it to be a RelativeLayout.
      RelativeLayout spoilerParent = (RelativeLayout) rootView;

      return new ItemViewPostSpoilerViewBinding((RelativeLayout) rootView, actionShowAnyWay,
          spoilerBackgroundImage, spoilerParent);
    }
    // Reached only through a break above, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
