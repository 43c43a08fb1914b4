/*
 * Binds the item_view_anime_top_grid layout, whose root is a ConstraintLayout, to final typed
 * fields for its fifteen child views plus the root. Callers get an instance from inflate or bind.
 * inflate only creates the view tree and hands it to bind, which searches for each child by id in
 * a fixed order. It throws on the first absent view and otherwise builds the instance through the
 * private constructor. No state is kept beyond the view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewAnimeTopGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  @NonNull
  public final RelativeLayout imageParent;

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

  /**
   * Assigned from the root view in bind without an id search, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankCrownIcon;

  @NonNull
  public final LinearLayout rankParent;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming each view is non-null. Keep the parameter order in step
   * with the call in bind, since many parameters share the TextView or ImageView type.
   */
  private ItemViewAnimeTopGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent, @NonNull TextView info1,
      @NonNull View info1Separator, @NonNull TextView info2, @NonNull View info2Separator,
      @NonNull TextView info3, @NonNull ConstraintLayout parent, @NonNull TextView rank,
      @NonNull ImageView rankCrownIcon, @NonNull LinearLayout rankParent, @NonNull TextView score,
      @NonNull LinearLayout scoreParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.imageParent = imageParent;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.parent = parent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
    this.rankParent = rankParent;
    this.score = score;
    this.scoreParent = scoreParent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAnimeTopGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeTopGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the parent is
    // added to by hand, so a null parent with true fails at addView with NullPointerException. The
    // returned root is always the layout root given to bind.
    View root = inflater.inflate(R.layout.item_view_anime_top_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeTopGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every missing child exits this block with id naming it. Only a complete set of children
    // reaches the return inside.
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

      id = R.id.image_parent;
      RelativeLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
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

      // The root is cast rather than looked up, and a root of another type throws
      // ClassCastException at this point. Lookups before this line have already succeeded by then.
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

      id = R.id.rank_parent;
      LinearLayout rankParent = ViewBindings.findChildViewById(rootView, id);
      if (rankParent == null) {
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

      // Cast again for the rootView argument, so rootView and parent end up as one object.
      return new ItemViewAnimeTopGridBinding((ConstraintLayout) rootView, image, imageLabel,
          imageParent, info1, info1Separator, info2, info2Separator, info3, parent, rank,
          rankCrownIcon, rankParent, score, scoreParent, title);
    }
    // The message carries the resource name of the first absent view in lookup order. For example,
    // if rank is missing, the error names rank even if title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
