/*
 * Binds the views of the item_view_character_quote layout: four action icons in a button row, the
 * quote text with its icon, and the character's name and photo. The inflate overloads build the
 * tree and give its root to bind. bind looks up twelve children by id and stores the root as
 * parent. It calls the private constructor only when every lookup succeeds, and otherwise throws
 * an error naming the first absent id. Callers read the public fields directly, and no field
 * changes after construction.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewCharacterQuoteBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, and the same object becomes both this field and
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  /**
   * actionCopy, actionDislike, actionLike and actionShare are separate ImageViews, each found by
   * its own id. bind does not check whether they sit inside actionButtons.
   */
  @NonNull
  public final ImageView actionCopy;

  @NonNull
  public final ImageView actionDislike;

  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final LinearLayout characterParent;

  @NonNull
  public final TextView name;

  /**
   * parent is the root cast to ConstraintLayout, not a child lookup. It is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * The declared type is ShapeableImageView, not plain ImageView. A layout that defines photo as
   * an ordinary ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ImageView photoLabel;

  @NonNull
  public final TextView quote;

  @NonNull
  public final ImageView quoteIcon;

  @NonNull
  public final RelativeLayout quoteIconParent;

  private ItemViewCharacterQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull ImageView actionCopy,
      @NonNull ImageView actionDislike, @NonNull ImageView actionLike,
      @NonNull ImageView actionShare, @NonNull LinearLayout characterParent,
      @NonNull TextView name, @NonNull ConstraintLayout parent,
      @NonNull ShapeableImageView photo, @NonNull ImageView photoLabel, @NonNull TextView quote,
      @NonNull ImageView quoteIcon, @NonNull RelativeLayout quoteIconParent) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.actionCopy = actionCopy;
    this.actionDislike = actionDislike;
    this.actionLike = actionLike;
    this.actionShare = actionShare;
    this.characterParent = characterParent;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.quote = quote;
    this.quoteIcon = quoteIcon;
    this.quoteIconParent = quoteIconParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as attaching
    // during inflate, but it guarantees that bind gets the layout root. The addView call requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_view_character_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterQuoteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id before searching, so a break from any step leaves the right id for the
    // error message below the block.
    missingId: {
      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.action_copy;
      ImageView actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_dislike;
      ImageView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.action_like;
      ImageView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.character_parent;
      LinearLayout characterParent = ViewBindings.findChildViewById(rootView, id);
      if (characterParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This step sets no id, and a cast failure here surfaces as ClassCastException rather than
      // the missing-view message.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      // The generic lookup is cast to ShapeableImageView on assignment, so a view with this id of
      // a plainer class fails here rather than being reported as absent.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_label;
      ImageView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_icon;
      ImageView quoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.quote_icon_parent;
      RelativeLayout quoteIconParent = ViewBindings.findChildViewById(rootView, id);
      if (quoteIconParent == null) {
        break missingId;
      }

      // The constructor takes five ImageViews in a row, from actionCopy through actionShare.
      // Reordering them would compile and silently swap which icon each field holds, so the order
      // must match the parameter list.
      return new ItemViewCharacterQuoteBinding((ConstraintLayout) rootView, actionButtons,
          actionCopy, actionDislike, actionLike, actionShare, characterParent, name, parent, photo,
          photoLabel, quote, quoteIcon, quoteIconParent);
    }
    // Only one id is reported, the first one missing in lookup order. For example, if actionLike
    // and quote are both absent, the message names actionLike, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
