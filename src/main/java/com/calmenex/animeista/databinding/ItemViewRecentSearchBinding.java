/*
 * Binds a recent-search row, a LinearLayout root with one required title TextView. inflate builds
 * the tree from R.layout.item_view_recent_search and bind resolves the title. The parent field is
 * the root itself, not a separate child, so only one lookup can fail.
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

public final class ItemViewRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, assigned by casting rootView in bind instead of searching by ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView recentSearchTitle;

  private ItemViewRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull TextView recentSearchTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.recentSearchTitle = recentSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root; the parent, if any, just supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_view_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup and without an ID, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recent_search_title;
      TextView recentSearchTitle = ViewBindings.findChildViewById(rootView, R.id.recent_search_title);
      if (recentSearchTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent.
      return new ItemViewRecentSearchBinding((LinearLayout) rootView, parent, recentSearchTitle);
    }
    // Can only report recent_search_title, the sole ID that is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
