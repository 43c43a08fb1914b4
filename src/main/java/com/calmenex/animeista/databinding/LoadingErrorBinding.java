/*
 * Wraps the loading_error layout: a NestedScrollView root holding an error icon, a message
 * TextView and a MaterialButton for retrying. inflate creates the tree and passes its root to
 * bind. bind fetches three children by id and reuses the root as errorParent. A missing child
 * makes bind throw a NullPointerException that names it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class LoadingErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMsg;

  /**
   * errorParent is the root view itself, so it is the same object that getRoot() returns, not a
   * nested container.
   */
  @NonNull
  public final NestedScrollView errorParent;

  @NonNull
  public final MaterialButton retryButton;

  private LoadingErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorMsg, @NonNull NestedScrollView errorParent,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMsg = errorMsg;
    this.errorParent = errorParent;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up layout params from parent without being
    // attached. inflate then returns the root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root is cast rather than searched for, because findChildViewById does not consider
      // rootView itself. The cast throws ClassCastException unless the root is a NestedScrollView.
      NestedScrollView errorParent = (NestedScrollView) rootView;

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LoadingErrorBinding((NestedScrollView) rootView, errorIcon, errorMsg, errorParent,
          retryButton);
    }
    // Because id was last set to the failing lookup, this reports error_icon, error_msg or
    // retry_button, whichever was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
