/*
 * Inflates the dialog_user_block_choices layout and holds typed references to its ConstraintLayout
 * root and twelve child views: two buttons, two linear layouts, six check boxes, a text view and a
 * progress bar. Both inflate overloads end in bind. bind finds every child by id and only then
 * calls the private constructor, so an instance exists only when all twelve views were found. The
 * references are fixed at construction and point into the one inflated tree, whose root getRoot
 * returns.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUserBlockChoicesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the inflated view
   * itself, not by looking up a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBlock;

  @NonNull
  public final LinearLayout actionBlockParent;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final CheckBox blockCommentsInteractionCheckbox;

  @NonNull
  public final CheckBox blockMessagingCheckbox;

  @NonNull
  public final CheckBox blockPostInteractionCheckbox;

  @NonNull
  public final CheckBox blockProfileViewCheckbox;

  @NonNull
  public final TextView blockUserText;

  @NonNull
  public final CheckBox blockViewHisCommunityPostsCheckbox;

  @NonNull
  public final CheckBox blockViewMyCommunityPostsCheckbox;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private DialogUserBlockChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBlock, @NonNull LinearLayout actionBlockParent,
      @NonNull MaterialButton actionCancel, @NonNull CheckBox blockCommentsInteractionCheckbox,
      @NonNull CheckBox blockMessagingCheckbox, @NonNull CheckBox blockPostInteractionCheckbox,
      @NonNull CheckBox blockProfileViewCheckbox, @NonNull TextView blockUserText,
      @NonNull CheckBox blockViewHisCommunityPostsCheckbox,
      @NonNull CheckBox blockViewMyCommunityPostsCheckbox, @NonNull LinearLayout content,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionBlock = actionBlock;
    this.actionBlockParent = actionBlockParent;
    this.actionCancel = actionCancel;
    this.blockCommentsInteractionCheckbox = blockCommentsInteractionCheckbox;
    this.blockMessagingCheckbox = blockMessagingCheckbox;
    this.blockPostInteractionCheckbox = blockPostInteractionCheckbox;
    this.blockProfileViewCheckbox = blockProfileViewCheckbox;
    this.blockUserText = blockUserText;
    this.blockViewHisCommunityPostsCheckbox = blockViewHisCommunityPostsCheckbox;
    this.blockViewMyCommunityPostsCheckbox = blockViewMyCommunityPostsCheckbox;
    this.content = content;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
   * to apply to, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogUserBlockChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBlockChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead;
    // passing parent still lets the root's layout params be built for that container type.
    final var view = inflater.inflate(R.layout.dialog_user_block_choices, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogUserBlockChoicesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the failing id; the first absent view in this order is the one reported.
    int id;
    // Every successful path returns from inside this labeled block, and each break skips to the
    // error report after it.
    missingId: {
      id = R.id.action_block;
      // findChildViewById yields null when no view under rootView has the id; the result is
      // assigned to the declared type, so a view of another class with this id throws
      // ClassCastException instead.
      MaterialButton actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.action_block_parent;
      LinearLayout actionBlockParent = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockParent == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.block_comments_interaction_checkbox;
      CheckBox blockCommentsInteractionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockCommentsInteractionCheckbox == null) {
        break missingId;
      }

      id = R.id.block_messaging_checkbox;
      CheckBox blockMessagingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockMessagingCheckbox == null) {
        break missingId;
      }

      id = R.id.block_post_interaction_checkbox;
      CheckBox blockPostInteractionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockPostInteractionCheckbox == null) {
        break missingId;
      }

      id = R.id.block_profile_view_checkbox;
      CheckBox blockProfileViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockProfileViewCheckbox == null) {
        break missingId;
      }

      id = R.id.block_user_text;
      TextView blockUserText = ViewBindings.findChildViewById(rootView, id);
      if (blockUserText == null) {
        break missingId;
      }

      id = R.id.block_view_his_community_posts_checkbox;
      CheckBox blockViewHisCommunityPostsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockViewHisCommunityPostsCheckbox == null) {
        break missingId;
      }

      id = R.id.block_view_my_community_posts_checkbox;
      CheckBox blockViewMyCommunityPostsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockViewMyCommunityPostsCheckbox == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new DialogUserBlockChoicesBinding((ConstraintLayout) rootView, actionBlock,
          actionBlockParent, actionCancel, blockCommentsInteractionCheckbox,
          blockMessagingCheckbox, blockPostInteractionCheckbox, blockProfileViewCheckbox,
          blockUserText, blockViewHisCommunityPostsCheckbox, blockViewMyCommunityPostsCheckbox,
          content, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent progress
    // bar gives a message ending in id/progress_bar.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
