/*
 * Binds a single reaction item, a LinearLayout root with an ImageView for the reaction and a
 * TextView for its count. inflate creates the tree from R.layout.item_view_reaction and bind
 * resolves both children. bind throws a NullPointerException carrying the resource name of the
 * first child it cannot find, so a returned binding always has both fields filled.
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

public final class ItemViewReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image for this reaction; it is found by R.id.reaction among the views under the root.
   */
  @NonNull
  public final ImageView reaction;

  @NonNull
  public final TextView reactionsCount;

  private ItemViewReactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView reaction,
      @NonNull TextView reactionsCount) {
    this.rootView = rootView;
    this.reaction = reaction;
    this.reactionsCount = reactionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; attaching is done manually
    // below when the caller requests it.
    View root = inflater.inflate(R.layout.item_view_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReactionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is reaction, then reactions_count, and each step sets id first. So if only
    // the count view is missing, the exception text names reactions_count.
    missingId: {
      id = R.id.reaction;
      ImageView reaction = ViewBindings.findChildViewById(rootView, R.id.reaction);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reactions_count;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, R.id.reactions_count);
      if (reactionsCount == null) {
        break missingId;
      }

      return new ItemViewReactionBinding((LinearLayout) rootView, reaction, reactionsCount);
    }
    // Runs only after a break and converts the stored ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
