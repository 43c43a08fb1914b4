/*
 * Holds typed references to the four required child views of the flagged-word item layout, two
 * image actions and two text fields, under a RelativeLayout root. Views come from either inflate
 * method, which delegates to bind, or from a view passed straight to bind. Bind either finds all
 * four or throws.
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

public final class ItemViewFlaggedWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionShow;

  @NonNull
  public final TextView intensity;

  @NonNull
  public final TextView word;

  private ItemViewFlaggedWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionDelete, @NonNull ImageView actionShow, @NonNull TextView intensity,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionShow = actionShow;
    this.intensity = intensity;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlaggedWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlaggedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; addView does the attaching, so
    // the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.item_view_flagged_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlaggedWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete, show, intensity, word; when several are absent, only the
    // first in that order is named in the exception, since id is overwritten before each lookup.
    missingId: {
      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_show;
      ImageView actionShow = ViewBindings.findChildViewById(rootView, id);
      if (actionShow == null) {
        break missingId;
      }

      id = R.id.intensity;
      TextView intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemViewFlaggedWordBinding((RelativeLayout) rootView, actionDelete, actionShow,
          intensity, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
