/*
 * Binds the dialog layout for unlocking a stickers pack: a get button, name and price text,
 * progress, done and error indicators, and a star icon under a root ConstraintLayout. inflate
 * creates the layout and passes its root to bind, which checks every required child in a fixed
 * order. bind builds the binding only when all of them are found, and otherwise throws with the
 * resource name of the first one missing. Every field is final and non-null once construction
 * succeeds.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class DialogUnlockStickersPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionGet;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView doneCheck;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView starIcon;

  private DialogUnlockStickersPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionGet, @NonNull LinearLayout content,
      @NonNull ImageView doneCheck, @NonNull ImageView errorIcon,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull TextView price, @NonNull ProgressBar progressBar,
      @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.actionGet = actionGet;
    this.content = content;
    this.doneCheck = doneCheck;
    this.errorIcon = errorIcon;
    this.loadingErrorParent = loadingErrorParent;
    this.name = name;
    this.parent = parent;
    this.price = price;
    this.progressBar = progressBar;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockStickersPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockStickersPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; a given parent supplies layout
    // parameters, and when attachToParent is true it must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_unlock_stickers_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogUnlockStickersPackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id holding the ID just tried, skipping the constructor; only
    // a complete run returns from inside.
    missingId: {
      // Order matters for the message: if loading_error_parent and price were both absent, only
      // loading_error_parent would be named.
      id = R.id.action_get;
      MaterialButton actionGet = ViewBindings.findChildViewById(rootView, R.id.action_get);
      if (actionGet == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.done_check;
      ImageView doneCheck = ViewBindings.findChildViewById(rootView, R.id.done_check);
      if (doneCheck == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, R.id.error_icon);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, R.id.loading_error_parent);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root itself becomes parent, so id is unchanged here; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, R.id.star_icon);
      if (starIcon == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the binding never holds a missing view.
      return new DialogUnlockStickersPackBinding((ConstraintLayout) rootView, actionGet, content,
          doneCheck, errorIcon, loadingErrorParent, name, parent, price, progressBar, starIcon);
    }
    // Reached only through a break; getResourceName maps the numeric ID to its package:type/entry
    // name, which the thrown NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
