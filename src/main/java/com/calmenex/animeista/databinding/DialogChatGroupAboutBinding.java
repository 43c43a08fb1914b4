/*
 * Gives typed access to the views of the dialog_chat_group_about layout, whose root must be a
 * LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up the five required child views by id and builds the binding only when all are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogChatGroupAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind's cast requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final ImageView starIcon;

  private DialogChatGroupAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionOk, @NonNull LinearLayout content,
      @NonNull TextView createdBy, @NonNull TextView creationDate, @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.content = content;
    this.createdBy = createdBy;
    this.creationDate = creationDate;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatGroupAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGroupAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent.
    // Attaching is left to the explicit addView below, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_chat_group_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGroupAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the lookup
    // that failed. Only when all five are found does the return inside end the method.
    missingId: {
      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.creation_date;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // even when every child was found.
      return new DialogChatGroupAboutBinding((LinearLayout) rootView, actionOk, content, createdBy,
          creationDate, starIcon);
    }
    // getResourceName gives the full package:type/entry name. If created_by were absent, for
    // example, the message would end in id/created_by.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
