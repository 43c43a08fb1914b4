/*
 * Wraps the item_view_post_text layout: a LinearLayout root that holds a header and a footer, each
 * bound through its own binding class. inflate builds the layout and passes its root to bind. bind
 * finds both included views by id, wraps them, and reuses the root as postParent. A missing one
 * ends in a NullPointerException naming its id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Footer is held as a nested binding, so its children are reached through that object rather
   * than through this one.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  /**
   * Same object as rootView, taken from the root itself in bind.
   */
  @NonNull
  public final LinearLayout postParent;

  private ItemViewPostTextBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewPostFooterBinding postFooter, @NonNull ItemViewPostHeaderBinding postHeader,
      @NonNull LinearLayout postParent) {
    this.rootView = rootView;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields layout params fitted to it while returning the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_view_post_text, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The footer is checked before the header, so when both are missing the message names
    // post_footer.
    missingId: {
      id = R.id.post_footer;
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // Created before the header lookup, so the footer binding exists even if the header then
      // turns out to be missing.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // The root itself is used here, because lookups search only its descendants; the cast
      // requires a LinearLayout root.
      LinearLayout postParent = (LinearLayout) rootView;

      return new ItemViewPostTextBinding((LinearLayout) rootView, binding_postFooter,
          binding_postHeader, postParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
