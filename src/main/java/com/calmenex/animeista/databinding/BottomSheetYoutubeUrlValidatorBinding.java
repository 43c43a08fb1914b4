/*
 * Gives typed access to the bottom_sheet_youtube_url_validator layout: an OK button, a heading, a
 * URL text input and a validity icon under a RelativeLayout root. The inflate overloads build the
 * tree and pass it to bind. bind finds each view by ID and either returns a filled instance or
 * throws, naming the first missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetYoutubeUrlValidatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionOk;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so container never
   * triggers a missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextInputEditText urlEditText;

  @NonNull
  public final ImageView validityIcon;

  private BottomSheetYoutubeUrlValidatorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionOk, @NonNull RelativeLayout container,
      @NonNull TextView heading, @NonNull TextInputEditText urlEditText,
      @NonNull ImageView validityIcon) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.container = container;
    this.heading = heading;
    this.urlEditText = urlEditText;
    this.validityIcon = validityIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetYoutubeUrlValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so the
   * returned binding wraps the layout's own root, which is added to parent by hand.
   */
  @NonNull
  public static BottomSheetYoutubeUrlValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_youtube_url_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetYoutubeUrlValidatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.url_edit_text;
      TextInputEditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.validity_icon;
      ImageView validityIcon = ViewBindings.findChildViewById(rootView, id);
      if (validityIcon == null) {
        break missingId;
      }

      return new BottomSheetYoutubeUrlValidatorBinding((RelativeLayout) rootView, actionOk,
          container, heading, urlEditText, validityIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
