/*
 * Gives typed, non-null access to the views of the item_view_anime_list_with_meta layout, whose
 * root must be a RelativeLayout. Both inflate methods end in bind, and bind can also wrap a view
 * that was inflated elsewhere. bind looks up each child by id, fails on the first one it cannot
 * find, and otherwise passes all of them to the private constructor. The instance holds only final
 * references to the views, so it keeps no other state.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewAnimeListWithMetaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final TextView longInfo1;

  @NonNull
  public final TextView longInfo2;

  /**
   * Not found by id: bind assigns the root view itself here, so parent and getRoot() are always
   * the same instance.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleParent;

  private ItemViewAnimeListWithMetaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent, @NonNull TextView info1,
      @NonNull View info1Separator, @NonNull TextView info2, @NonNull View info2Separator,
      @NonNull TextView info3, @NonNull LinearLayout infoParent, @NonNull TextView longInfo1,
      @NonNull TextView longInfo2, @NonNull RelativeLayout parent, @NonNull TextView score,
      @NonNull LinearLayout scoreParent, @NonNull TextView title, @NonNull FrameLayout titleParent) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.imageParent = imageParent;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.infoParent = infoParent;
    this.longInfo1 = longInfo1;
    this.longInfo2 = longInfo2;
    this.parent = parent;
    this.score = score;
    this.scoreParent = scoreParent;
    this.title = title;
    this.titleParent = titleParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAnimeListWithMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no container and no attachment, so the root gets no layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeListWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is passed only so the inflater can build
    // layout params for the root, and the manual addView below keeps the returned view the layout
    // root and not the parent. A true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_anime_list_with_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeListWithMetaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding the id just tried, which the code after the
    // block reports. Reaching the return inside means every lookup succeeded.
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

      // The root is cast instead of being looked up. If it is not a RelativeLayout,
      // ClassCastException is thrown here, before any later child is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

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

      return new ItemViewAnimeListWithMetaBinding((RelativeLayout) rootView, image, imageLabel,
          imageParent, info1, info1Separator, info2, info2Separator, info3, infoParent, longInfo1,
          longInfo2, parent, score, scoreParent, title, titleParent);
    }
    // getResourceName gives the full package:id/entry name. Because lookups run in order, if score
    // and title are both absent, only score is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
