/*
 * Binds the loading_error_small layout to typed final fields for its icon, message text, retry
 * button and LinearLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and builds the instance only after every lookup succeeds. bind
 * can also be called on a view inflated elsewhere, and a missing child makes it throw a
 * NullPointerException that names that id.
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

public final class LoadingErrorSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout errorParent;

  @NonNull
  public final MaterialButton retryButton;

  private LoadingErrorSmallBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView errorIcon,
      @NonNull final TextView errorMsg,
      @NonNull final LinearLayout errorParent,
      @NonNull final MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMsg = errorMsg;
    this.errorParent = errorParent;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's
    // layout_* attributes are dropped and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. Attaching is
    // done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loading_error_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorSmallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // errorParent is not looked up: it is the root itself, so errorParent and getRoot() return
      // the same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout errorParent = (LinearLayout) rootView;

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LoadingErrorSmallBinding((LinearLayout) rootView, errorIcon, errorMsg, errorParent,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
