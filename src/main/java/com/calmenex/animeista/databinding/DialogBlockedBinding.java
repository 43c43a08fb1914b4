/*
 * Binds the dialog_blocked layout to typed fields: a LinearLayout root, a LinearLayout holding the
 * block action, OK and unblock MaterialButtons, a content LinearLayout, a message TextView and a
 * ProgressBar. Both inflate overloads inflate the layout and call bind. bind finds the six views
 * by ID in a fixed order and throws on the first absent one. The private constructor then stores
 * the references, and an instance holds nothing else.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBlockParent;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final MaterialButton actionUnblock;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, after all six lookups returned non-null, so no field of an instance is
   * null.
   */
  private DialogBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBlockParent, @NonNull MaterialButton actionOk,
      @NonNull MaterialButton actionUnblock, @NonNull LinearLayout content,
      @NonNull TextView message, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionBlockParent = actionBlockParent;
    this.actionOk = actionOk;
    this.actionUnblock = actionUnblock;
    this.content = content;
    this.message = message;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root. It is added to parent
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_block_parent;
      LinearLayout actionBlockParent = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockParent == null) {
        break missingId;
      }

      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.action_unblock;
      MaterialButton actionUnblock = ViewBindings.findChildViewById(rootView, id);
      if (actionUnblock == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. actionOk and actionUnblock share a type, so
      // swapping them would still compile but bind each button to the other's field.
      return new DialogBlockedBinding((LinearLayout) rootView, actionBlockParent, actionOk,
          actionUnblock, content, message, progressBar);
    }
    // For example, with no progress_bar view, the first five lookups succeed, id is left as
    // R.id.progress_bar, and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
