/*
 * Binds the shimmer_item_view_character_quote layout, a ConstraintLayout root whose two buttons,
 * photo, name and quote texts and two container layouts are exposed, along with the root again as
 * parent. Both inflate overloads end in bind. bind looks up seven children in a fixed order and
 * creates the object only if all are present; otherwise it throws a NullPointerException naming
 * the first one it could not find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemViewCharacterQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionCopy;

  @NonNull
  public final MaterialButton actionShare;

  @NonNull
  public final LinearLayout characterParent;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; it is the layout root, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final TextView quote;

  @NonNull
  public final RelativeLayout quoteIconParent;

  private ShimmerItemViewCharacterQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionCopy, @NonNull MaterialButton actionShare,
      @NonNull LinearLayout characterParent, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ShapeableImageView photo,
      @NonNull TextView quote, @NonNull RelativeLayout quoteIconParent) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.actionShare = actionShare;
    this.characterParent = characterParent;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.quote = quote;
    this.quoteIconParent = quoteIconParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewCharacterQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewCharacterQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, addView below needs
    // it non-null.
    View root = inflater.inflate(R.layout.shimmer_item_view_character_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewCharacterQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the failing view. For instance, if
    // action_copy and action_share exist but character_parent does not, id is
    // R.id.character_parent and name, photo, quote and quote_icon_parent are never looked up.
    missingId: {
      id = R.id.action_copy;
      MaterialButton actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_share;
      MaterialButton actionShare = ViewBindings.findChildViewById(rootView, id);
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

      // parent needs no lookup and no null check, since it is the root cast to ConstraintLayout;
      // the cast throws ClassCastException for any other root type.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_icon_parent;
      RelativeLayout quoteIconParent = ViewBindings.findChildViewById(rootView, id);
      if (quoteIconParent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent, so both fields point to one view.
      return new ShimmerItemViewCharacterQuoteBinding((ConstraintLayout) rootView, actionCopy,
          actionShare, characterParent, name, parent, photo, quote, quoteIconParent);
    }
    // In the example above the message ends with com.calmenex.animeista:id/character_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
