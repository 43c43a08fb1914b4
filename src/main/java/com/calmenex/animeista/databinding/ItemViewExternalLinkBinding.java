/*
 * Gives typed access to the two views of the item_view_external_link layout, a favicon ImageView
 * and a url TextView, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind finds favicon and then url, and throws a NullPointerException naming the first absent
 * ID, so a returned binding holds both views.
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

public final class ItemViewExternalLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final TextView url;

  private ItemViewExternalLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView favicon,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.favicon = favicon;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root that bind needs; attaching happens
    // afterwards only on request.
    View root = inflater.inflate(R.layout.item_view_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExternalLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // favicon is checked first, so if both views are absent the exception names favicon and url
      // is never searched.
      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after both
      // children were found.
      return new ItemViewExternalLinkBinding((LinearLayout) rootView, favicon, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
