/*
 * Binds the views of the item_view_company_list layout, a company row with name, Japanese name,
 * logo, favorites count and a delete control, into one immutable holder. inflate creates the
 * layout and then calls bind; bind can also be used on a root that already exists. Each required
 * child is found by id in a fixed order. The holder is built only if none is missing, and
 * otherwise a NullPointerException names the missing id. getRoot and the parent field return the
 * same ConstraintLayout.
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

public final class ItemViewCompanyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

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
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemViewCompanyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull TextView favorites, @NonNull LinearLayout favoritesParent, @NonNull TextView jpName,
      @NonNull ImageView logo, @NonNull ImageView logoLabel, @NonNull RelativeLayout logoParent,
      @NonNull TextView name, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.favorites = favorites;
    this.favoritesParent = favoritesParent;
    this.jpName = jpName;
    this.logo = logo;
    this.logoLabel = logoLabel;
    this.logoParent = logoParent;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so the attach happens only through the explicit addView. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A null result breaks out of this block with that
    // id still set, and the code below reports it.
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
        break missingId;
      }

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

      // The root is reused as parent instead of being searched for. A root of any other class
      // throws ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Reached only when all nine lookups returned non-null views, so every public field of the
      // holder is set.
      return new ItemViewCompanyListBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, favorites, favoritesParent, jpName, logo, logoLabel, logoParent, name,
          parent);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
