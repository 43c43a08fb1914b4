/*
 * Binds the dialog_banned layout, which has a LinearLayout root, to typed fields for an OK button,
 * a remaining-time TextView and a content LinearLayout. The inflate overloads build the tree and
 * call bind. bind finds each view by ID in order and either builds the instance or throws, naming
 * the first missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final TextView banRemainingTime;

  @NonNull
  public final LinearLayout content;

  private DialogBannedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionOk,
      @NonNull TextView banRemainingTime, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.banRemainingTime = banRemainingTime;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated unattached and
   * then added, so the returned binding wraps the inflated root, not parent.
   */
  @NonNull
  public static DialogBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannedBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup just made returned null, and id still holds that
    // view's ID for the error below. For example, if ban_remaining_time is absent, action_ok is
    // found, the second check breaks, and the message names ban_remaining_time.
    missingId: {
      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.ban_remaining_time;
      TextView banRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (banRemainingTime == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout passes the ID checks and then fails here with ClassCastException.
      return new DialogBannedBinding((LinearLayout) rootView, actionOk, banRemainingTime, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
