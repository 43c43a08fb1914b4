/*
 * Binds the loading_error_option_menus layout, whose LinearLayout root holds an error icon, a
 * message and a MaterialButton for retrying. The view ids match those of the loading_error
 * binding, but the root type differs, so each binding works only with its own layout. Both inflate
 * overloads route through bind. bind checks three ids in order and throws a NullPointerException
 * for the first missing one.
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

public final class LoadingErrorOptionMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMsg;

  /**
   * This is not looked up: bind assigns the root itself, so errorParent and getRoot() are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout errorParent;

  @NonNull
  public final MaterialButton retryButton;

  private LoadingErrorOptionMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIcon, @NonNull TextView errorMsg, @NonNull LinearLayout errorParent,
      @NonNull MaterialButton retryButton) {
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
  public static LoadingErrorOptionMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorOptionMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.loading_error_option_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorOptionMenusBinding bind(@NonNull View rootView) {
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

      // This cast throws ClassCastException if the root element is not a LinearLayout. It also
      // means a root that reuses the loading_error layout's NestedScrollView cannot be bound here.
      LinearLayout errorParent = (LinearLayout) rootView;

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LoadingErrorOptionMenusBinding((LinearLayout) rootView, errorIcon, errorMsg,
          errorParent, retryButton);
    }
    // id still holds the value from the check that failed. For example, with no retry button
    // present it equals R.id.retry_button, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
