/*
 * Binds a compact video item with a RelativeLayout root: a play icon, an image and a title text,
 * with parent standing for the root. inflate builds the tree, and bind looks up the three children
 * in order, casting the root between lookups. bind throws NullPointerException naming the first
 * absent id; otherwise it returns a holder whose fields all point into that one tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVideoPvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; it is obtained by a cast in bind, not by a lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView title;

  /**
   * actionPlay and img are both ImageViews, so swapping them in the call from bind would still
   * compile.
   */
  private ItemViewVideoPvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionPlay,
      @NonNull ImageView img, @NonNull RelativeLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.img = img;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoPvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoPvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // with addView, and with a null parent it is not given container layout parameters.
    View root = inflater.inflate(R.layout.item_view_video_pv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoPvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout; otherwise this
      // throws ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemViewVideoPvBinding((RelativeLayout) rootView, actionPlay, img, parent, title);
    }
    // For example, a layout lacking img fails here with id holding R.id.img; title is never looked
    // up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
