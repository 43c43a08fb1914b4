/*
 * Exposes the views of the item_view_character_most_popular_list layout as typed final fields.
 * This layout adds an unloves counter to the rank, crown and loves views. inflate builds the tree
 * and passes its root to bind. bind looks up ten children by id in field order and uses the root
 * itself as parent. It constructs the binding only when nothing is missing, so every public field
 * of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCharacterMostPopularListBinding implements ViewBinding {
  /**
   * getRoot returns this reference. parent refers to the same view, so it may be used through
   * either name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView localeName;

  @NonNull
  public final TextView loves;

  @NonNull
  public final TextView name;

  /**
   * bind sets parent from the cast root, not from an id lookup. For this reason parent never
   * causes the missing-view error.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoLabel;

  @NonNull
  public final RelativeLayout photoParent;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankCrownIcon;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView unloves;

  private ItemViewCharacterMostPopularListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localeName, @NonNull TextView loves, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo, @NonNull ImageView photoLabel,
      @NonNull RelativeLayout photoParent, @NonNull TextView rank,
      @NonNull ImageView rankCrownIcon, @NonNull TextView role, @NonNull TextView unloves) {
    this.rootView = rootView;
    this.localeName = localeName;
    this.loves = loves;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
    this.role = role;
    this.unloves = unloves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterMostPopularListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterMostPopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root rather than
    // parent. Attaching happens in the next step, which calls addView on parent and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_character_most_popular_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterMostPopularListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return. id keeps the failing view's
    // id for the error message.
    missingId: {
      id = R.id.locale_name;
      TextView localeName = ViewBindings.findChildViewById(rootView, id);
      if (localeName == null) {
        break missingId;
      }

      id = R.id.loves;
      TextView loves = ViewBindings.findChildViewById(rootView, id);
      if (loves == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This step assigns no id, so a wrong root type fails here with ClassCastException, not with
      // the missing-view message.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_label;
      ImageView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.photo_parent;
      RelativeLayout photoParent = ViewBindings.findChildViewById(rootView, id);
      if (photoParent == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_crown_icon;
      // The assignment casts the lookup result to ImageView, so a view with this id of another
      // class throws instead of being treated as absent.
      ImageView rankCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCrownIcon == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.unloves;
      TextView unloves = ViewBindings.findChildViewById(rootView, id);
      if (unloves == null) {
        break missingId;
      }

      // Six arguments are TextViews (localeName, loves, name, rank, role, unloves). The compiler
      // cannot catch a swap among them, so their order must follow the constructor's parameters
      // exactly.
      return new ItemViewCharacterMostPopularListBinding((ConstraintLayout) rootView, localeName,
          loves, name, parent, photo, photoLabel, photoParent, rank, rankCrownIcon, role, unloves);
    }
    // The failing id is turned into its resource name for the message. For example, if
    // rankCrownIcon and unloves are both absent, it names rankCrownIcon, because unloves is looked
    // up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
