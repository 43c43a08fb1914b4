/*
 * Turns the item_view_anime_top_list layout into an object holding typed references to its views.
 * The two inflate methods build the view tree and hand its root to bind. bind finds sixteen
 * children by id, in a fixed order, and passes them with the root to the private constructor, so
 * bind is the only way an instance is made. A caller keeps the returned binding and reads its
 * public fields instead of searching the tree again. If any id is absent, bind throws and no
 * binding is returned.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewAnimeTopListBinding implements ViewBinding {
  /**
   * Holds the root that bind received, typed as ConstraintLayout because bind casts it; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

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
  public final LinearLayout infoParent;

  @NonNull
  public final TextView longInfo1;

  @NonNull
  public final TextView longInfo2;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself rather than
   * finding a child with that id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankCrownIcon;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleParent;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null;
   * it just stores the references.
   */
  private ItemViewAnimeTopListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageLabel, @NonNull TextView info1, @NonNull View info1Separator,
      @NonNull TextView info2, @NonNull View info2Separator, @NonNull TextView info3,
      @NonNull LinearLayout infoParent, @NonNull TextView longInfo1, @NonNull TextView longInfo2,
      @NonNull ConstraintLayout parent, @NonNull TextView rank, @NonNull ImageView rankCrownIcon,
      @NonNull TextView score, @NonNull LinearLayout scoreParent, @NonNull TextView title,
      @NonNull FrameLayout titleParent) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.infoParent = infoParent;
    this.longInfo1 = longInfo1;
    this.longInfo2 = longInfo2;
    this.parent = parent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
    this.score = score;
    this.scoreParent = scoreParent;
    this.title = title;
    this.titleParent = titleParent;
  }

  /**
   * Implements ViewBinding; the returned view is what the caller adds to a container or returns as
   * its item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ItemViewAnimeTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_view_anime_top_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, but the lookups search only below root, so the
    // result is the same either way.
    return bind(root);
  }

  /**
   * Stops at the first id that is absent; a view of a different class than its field fails with
   * ClassCastException at that assignment, since the lookup's result is generic.
   */
  @NonNull
  public static ItemViewAnimeTopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so any code after it runs with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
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

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.long_info_1;
      TextView longInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (longInfo1 == null) {
        break missingId;
      }

      id = R.id.long_info_2;
      TextView longInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (longInfo2 == null) {
        break missingId;
      }

      // The root is cast, not searched for; if it is not a ConstraintLayout, this throws
      // ClassCastException after the first ten lookups have already passed.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_crown_icon;
      ImageView rankCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCrownIcon == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_parent;
      LinearLayout scoreParent = ViewBindings.findChildViewById(rootView, id);
      if (scoreParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_parent;
      FrameLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      // At this point all sixteen lookups returned views, and rootView and parent receive the same
      // reference.
      return new ItemViewAnimeTopListBinding((ConstraintLayout) rootView, image, imageLabel, info1,
          info1Separator, info2, info2Separator, info3, infoParent, longInfo1, longInfo2, parent,
          rank, rankCrownIcon, score, scoreParent, title, titleParent);
    }
    // Example: if info_2 is absent, the lookups pass image through info_1_separator, id is set to
    // info_2, the null result breaks out, and this resolves id to its full resource name ending in
    // id/info_2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a layout that lacks a required id, and no partially filled
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
