/*
 * Binds the post reaction picker layout, whose root is a LinearLayout, to eight typed image
 * fields, one per reaction. inflate builds the root and passes it to bind. bind looks up each
 * reaction image by id in a fixed order and throws on the first that is missing. The private
 * constructor runs only after all eight lookups succeed, so no field of an instance is null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostActionReactsBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. Unlike the person item bindings, there is no
   * separate parent field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reactionAngry;

  @NonNull
  public final ImageView reactionBored;

  @NonNull
  public final ImageView reactionCare;

  @NonNull
  public final ImageView reactionLaugh;

  @NonNull
  public final ImageView reactionLike;

  @NonNull
  public final ImageView reactionLove;

  @NonNull
  public final ImageView reactionSad;

  @NonNull
  public final ImageView reactionWow;

  private ItemViewPostActionReactsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reactionAngry, @NonNull ImageView reactionBored,
      @NonNull ImageView reactionCare, @NonNull ImageView reactionLaugh,
      @NonNull ImageView reactionLike, @NonNull ImageView reactionLove,
      @NonNull ImageView reactionSad, @NonNull ImageView reactionWow) {
    this.rootView = rootView;
    this.reactionAngry = reactionAngry;
    this.reactionBored = reactionBored;
    this.reactionCare = reactionCare;
    this.reactionLaugh = reactionLaugh;
    this.reactionLike = reactionLike;
    this.reactionLove = reactionLove;
    this.reactionSad = reactionSad;
    this.reactionWow = reactionWow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostActionReactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes go unapplied and the picker is not
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostActionReactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is passed for layout params. A false attach flag makes inflate return the
    // picker root rather than the container, which is what bind must receive; attaching, if asked
    // for, follows.
    View root = inflater.inflate(R.layout.item_view_post_action_reacts, parent, false);
    // Attaching needs a non-null parent; null is acceptable only with a false flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostActionReactsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in field order, so if several reactions are missing, the earliest in this
      // sequence is the one reported.
      id = R.id.reaction_angry;
      ImageView reactionAngry = ViewBindings.findChildViewById(rootView, id);
      if (reactionAngry == null) {
        break missingId;
      }

      id = R.id.reaction_bored;
      ImageView reactionBored = ViewBindings.findChildViewById(rootView, id);
      if (reactionBored == null) {
        break missingId;
      }

      id = R.id.reaction_care;
      ImageView reactionCare = ViewBindings.findChildViewById(rootView, id);
      if (reactionCare == null) {
        break missingId;
      }

      id = R.id.reaction_laugh;
      ImageView reactionLaugh = ViewBindings.findChildViewById(rootView, id);
      if (reactionLaugh == null) {
        break missingId;
      }

      id = R.id.reaction_like;
      ImageView reactionLike = ViewBindings.findChildViewById(rootView, id);
      if (reactionLike == null) {
        break missingId;
      }

      id = R.id.reaction_love;
      ImageView reactionLove = ViewBindings.findChildViewById(rootView, id);
      if (reactionLove == null) {
        break missingId;
      }

      id = R.id.reaction_sad;
      ImageView reactionSad = ViewBindings.findChildViewById(rootView, id);
      if (reactionSad == null) {
        break missingId;
      }

      id = R.id.reaction_wow;
      ImageView reactionWow = ViewBindings.findChildViewById(rootView, id);
      if (reactionWow == null) {
        break missingId;
      }

      // The LinearLayout cast is made only here, after all eight lookups. A root of another type
      // therefore throws ClassCastException at this point, not at the start.
      return new ItemViewPostActionReactsBinding((LinearLayout) rootView, reactionAngry,
          reactionBored, reactionCare, reactionLaugh, reactionLike, reactionLove, reactionSad,
          reactionWow);
    }
    // id still holds the failing lookup. For example, if reaction_like and reaction_wow are both
    // absent, the checks stop at reaction_like, and its package:type/entry name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
