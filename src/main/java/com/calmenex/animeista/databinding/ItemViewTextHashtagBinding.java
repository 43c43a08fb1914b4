/*
 * Binds item_view_text_hashtag, a LinearLayout root exposed as both getRoot() and parent, holding
 * a stats view and a text view. inflate builds the tree and bind casts the root. bind then finds
 * stats before text and throws NullPointerException naming the first absent ID.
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

public final class ItemViewTextHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's own root, the same object as rootView, and not the container passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView stats;

  @NonNull
  public final TextView text;

  private ItemViewTextHashtagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull TextView stats, @NonNull TextView text) {
    this.rootView = rootView;
    this.parent = parent;
    this.stats = stats;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTextHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root is detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTextHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here is the caller's container, unrelated to the parent field. It
    // supplies LayoutParams, and the addView below attaches only when attachToParent is true,
    // which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_view_text_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTextHashtagBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either child is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Reached only when stats was found, so a missing text is reported only after stats exists.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewTextHashtagBinding((LinearLayout) rootView, parent, stats, text);
    }
    // The message holds the full resource name of the failed ID, such as one ending in id/stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
