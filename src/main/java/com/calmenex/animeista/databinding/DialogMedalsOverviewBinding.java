/*
 * Binds the medals overview dialog layout: an OK button, a medal icon and a medal name under a
 * root ConstraintLayout. inflate creates the layout and hands its root to bind, which checks the
 * three children in order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMedalsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final ConstraintLayout parent;

  private DialogMedalsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionOk, @NonNull ImageView medalIcon, @NonNull TextView medalName,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.medalIcon = medalIcon;
    this.medalName = medalName;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a non-null parent only supplies
    // layout parameters, and when attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.dialog_medals_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalsOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so a miss falls through to the exception below
    // with id naming the view that failed.
    missingId: {
      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, R.id.action_ok);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, R.id.medal_icon);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, R.id.medal_name);
      if (medalName == null) {
        break missingId;
      }

      // No lookup is needed because the root is the parent; a root of another type throws
      // ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogMedalsOverviewBinding((ConstraintLayout) rootView, actionOk, medalIcon,
          medalName, parent);
    }
    // For example, if medal_icon is absent, id still holds that ID, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
