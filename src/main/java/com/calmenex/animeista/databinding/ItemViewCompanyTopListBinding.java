/*
 * Collects the views of the item_view_company_top_list layout, a ranked company row with a rank
 * number and a crown icon, into one holder. Callers get it from inflate, which inflates the layout
 * and hands the root to bind, or from bind directly on an inflated root. bind finds each required
 * view by id and stops at the first missing one, throwing a NullPointerException with that id's
 * name. The ConstraintLayout root serves as both getRoot and the parent field. Unlike the other
 * company item holders, this one has no delete or controls views.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCompanyTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final LinearLayout favoritesParent;

  @NonNull
  public final TextView jpName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoLabel;

  @NonNull
  public final RelativeLayout logoParent;

  @NonNull
  public final TextView name;

  /**
   * Refers to the root view itself, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankCrownIcon;

  private ItemViewCompanyTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favorites, @NonNull LinearLayout favoritesParent,
      @NonNull TextView jpName, @NonNull ImageView logo, @NonNull ImageView logoLabel,
      @NonNull RelativeLayout logoParent, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull TextView rank,
      @NonNull ImageView rankCrownIcon) {
    this.rootView = rootView;
    this.favorites = favorites;
    this.favoritesParent = favoritesParent;
    this.jpName = jpName;
    this.logo = logo;
    this.logoLabel = logoLabel;
    this.logoParent = logoParent;
    this.name = name;
    this.parent = parent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCompanyTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCompanyTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_company_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCompanyTopListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it holding the id that was not
    // found.
    missingId: {
      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.favorites_parent;
      LinearLayout favoritesParent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesParent == null) {
        break missingId;
      }

      id = R.id.jp_name;
      TextView jpName = ViewBindings.findChildViewById(rootView, id);
      if (jpName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_label;
      ImageView logoLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoLabel == null) {
        break missingId;
      }

      id = R.id.logo_parent;
      RelativeLayout logoParent = ViewBindings.findChildViewById(rootView, id);
      if (logoParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is reused as parent here. A root that is not a ConstraintLayout throws
      // ClassCastException before the rank lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // rank and rank_crown_icon are checked last. A layout missing several views reports the
      // earliest one in this order.
      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_crown_icon;
      ImageView rankCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCrownIcon == null) {
        break missingId;
      }

      return new ItemViewCompanyTopListBinding((ConstraintLayout) rootView, favorites,
          favoritesParent, jpName, logo, logoLabel, logoParent, name, parent, rank, rankCrownIcon);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
