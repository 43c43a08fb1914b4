/*
 * Gives typed access to the views of activity_content_creator_apply. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id. bind either returns the
 * binding or throws, naming the first missing id. Fields are final and set only by the private
 * constructor, so every binding comes through bind.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

/** Binds layout activity_content_creator_apply. */
public final class ActivityContentCreatorApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionApply;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final TextView membershipTitle;

  private ActivityContentCreatorApplyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionApply, @NonNull ImageView actionBack, @NonNull ImageView background, @NonNull RecyclerView featuresRecyclerView, @NonNull TextView membershipTitle) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionBack = actionBack;
    this.background = background;
    this.featuresRecyclerView = featuresRecyclerView;
    this.membershipTitle = membershipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentCreatorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentCreatorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_creator_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentCreatorApplyBinding bind(@NonNull View rootView) {
    // Holds the id of the view being sought, so after a break it names the one that was missing.
    int id;
    // Leaving this labeled block early always lands on the throw below; only a full match returns.
    missingId: {
      id = R.id.action_apply;
      MaterialButton actionApply = ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.features_recycler_view;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      id = R.id.membership_title;
      TextView membershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityContentCreatorApplyBinding((ConstraintLayout) rootView, actionApply, actionBack, background, featuresRecyclerView, membershipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
