/*
 * Holds typed references to the hashtag item layout: an image and two text fields beneath a
 * LinearLayout root, which is also exposed as hashtagParent. Both inflate methods end in bind.
 * Bind casts the root first, then looks up the three children in order, throwing with the first
 * absent id.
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

public final class ItemViewHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout hashtagParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView title;

  private ItemViewHashtagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hashtagParent, @NonNull ImageView image, @NonNull TextView metadata,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hashtagParent = hashtagParent;
    this.image = image;
    this.metadata = metadata;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; attaching via addView keeps the inflater's return value
    // as the new root.
    View root = inflater.inflate(R.layout.item_view_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHashtagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a wrong root type fails with
      // ClassCastException rather than the missing-view exception; id needs no value here because
      // this step cannot break out.
      LinearLayout hashtagParent = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemViewHashtagBinding((LinearLayout) rootView, hashtagParent, image, metadata,
          title);
    }
    // Reached only by a break, after id was set to the missing view's id; for example, a missing
    // metadata child yields a message ending in the resource name of R.id.metadata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
