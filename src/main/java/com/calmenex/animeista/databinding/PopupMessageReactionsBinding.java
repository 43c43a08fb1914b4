/*
 * Wraps the message reactions popup layout: a LinearLayout root containing a RecyclerView and two
 * ImageView actions. inflate creates the view tree and hands it to bind. bind resolves the three
 * children by ID in a fixed order and throws, naming the first one missing. All fields are final,
 * so one binding stays tied to one view tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class PopupMessageReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so a binding only exists after bind has found every child.
   */
  private PopupMessageReactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMore, @NonNull ImageView actionOptionsMenu,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.actionOptionsMenu = actionOptionsMenu;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the popup's own root rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_message_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageReactionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action_more, then action_options_menu, then recycler_view. id tracks the pending
    // one, so the error reports the first absent ID and skips the rest.
    missingId: {
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, R.id.action_more);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, R.id.action_options_menu);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new PopupMessageReactionsBinding((LinearLayout) rootView, actionMore,
          actionOptionsMenu, recyclerView);
    }
    // Reached only by a break, so id always holds the ID of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
