/*
 * Wraps the views of the item_view_post_shared_anime_editing layout in one object whose public
 * final fields give typed access to its required children. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the instance
 * through the private constructor. Every field is assigned once, so a binding stays tied to the
 * same views for as long as it is held.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostSharedAnimeEditingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot, which returns
   * it typed as a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionDetails;

  @NonNull
  public final LinearLayout actionRemove;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout headerInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info1;

  @NonNull
  public final View info1Separator;

  @NonNull
  public final TextView info2;

  @NonNull
  public final View info2Separator;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemViewPostSharedAnimeEditingBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton actionDetails,
      @NonNull LinearLayout actionRemove, @NonNull RelativeLayout content, @NonNull ImageView cover,
      @NonNull LinearLayout headerInfo, @NonNull ImageView image, @NonNull TextView info1,
      @NonNull View info1Separator, @NonNull TextView info2, @NonNull View info2Separator,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull LinearLayout infoParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDetails = actionDetails;
    this.actionRemove = actionRemove;
    this.content = content;
    this.cover = cover;
    this.headerInfo = headerInfo;
    this.image = image;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.info4 = info4;
    this.infoParent = infoParent;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemViewPostSharedAnimeEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostSharedAnimeEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // still returning the inflated root rather than the parent itself; attaching is then done by
    // hand just below.
    View root = inflater.inflate(R.layout.item_view_post_shared_anime_editing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and ViewBindings.findChildViewById searches only below
   * rootView, never rootView itself. The first missing child stops the search, so a layout lacking
   * both cover and title reports only cover.
   */
  @NonNull
  public static ItemViewPostSharedAnimeEditingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below, with id still set to the view that was not found.
    missingId: {
      id = R.id.action_details;
      com.google.android.material.button.MaterialButton actionDetails = ViewBindings.findChildViewById(rootView, id);
      if (actionDetails == null) {
        break missingId;
      }

      id = R.id.action_remove;
      LinearLayout actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.header_info;
      LinearLayout headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_1_separator;
      View info1Separator = ViewBindings.findChildViewById(rootView, id);
      if (info1Separator == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_2_separator;
      View info2Separator = ViewBindings.findChildViewById(rootView, id);
      if (info2Separator == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info_4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException even when every child was found.
      return new ItemViewPostSharedAnimeEditingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionDetails, actionRemove, content, cover, headerInfo, image, info1, info1Separator, info2, info2Separator, info3, info4, infoParent, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
