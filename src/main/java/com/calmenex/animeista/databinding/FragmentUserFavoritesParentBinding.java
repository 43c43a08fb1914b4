/*
 * Exposes final references to the ten views of fragment_user_favorites_parent, including a
 * ViewPager2, a MaterialButtonToggleGroup and five type Buttons. Inflation and direct binding both
 * end in bind, which resolves the ids in a fixed order and throws a NullPointerException naming
 * the first missing one. No nested binding is involved, so every field comes from a single
 * findChildViewById lookup.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentUserFavoritesParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as a plain View, so bind accepts whatever view type carries the tab_layout_separator id.
   */
  @NonNull
  public final View tabLayoutSeparator;

  @NonNull
  public final Button typeAnime;

  @NonNull
  public final Button typeCharacters;

  @NonNull
  public final Button typeCompanies;

  @NonNull
  public final Button typeManga;

  @NonNull
  public final Button typePeople;

  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  @NonNull
  public final HorizontalScrollView typesButtonsToggleScrollView;

  /**
   * Private; its only caller is bind, and only after all ten lookups returned non-null.
   */
  private FragmentUserFavoritesParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull ViewPager2 pager,
      @NonNull View tabLayoutSeparator, @NonNull Button typeAnime, @NonNull Button typeCharacters,
      @NonNull Button typeCompanies, @NonNull Button typeManga, @NonNull Button typePeople,
      @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup,
      @NonNull HorizontalScrollView typesButtonsToggleScrollView) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.pager = pager;
    this.tabLayoutSeparator = tabLayoutSeparator;
    this.typeAnime = typeAnime;
    this.typeCharacters = typeCharacters;
    this.typeCompanies = typeCompanies;
    this.typeManga = typeManga;
    this.typePeople = typePeople;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
    this.typesButtonsToggleScrollView = typesButtonsToggleScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFavoritesParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFavoritesParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies matching LayoutParams, while false keeps the return value as the
    // inflated root, which bind requires, rather than parent.
    View root = inflater.inflate(R.layout.fragment_user_favorites_parent, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFavoritesParentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path can report exactly the id that came back
    // null.
    int id;
    // For example, if type_companies is absent, the first five lookups succeed, the break leaves
    // id at R.id.type_companies, and the remaining lookups never run.
    missingId: {
      id = R.id.action_change_list_style;
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_separator;
      View tabLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.type_anime;
      Button typeAnime = ViewBindings.findChildViewById(rootView, id);
      if (typeAnime == null) {
        break missingId;
      }

      id = R.id.type_characters;
      Button typeCharacters = ViewBindings.findChildViewById(rootView, id);
      if (typeCharacters == null) {
        break missingId;
      }

      id = R.id.type_companies;
      Button typeCompanies = ViewBindings.findChildViewById(rootView, id);
      if (typeCompanies == null) {
        break missingId;
      }

      id = R.id.type_manga;
      Button typeManga = ViewBindings.findChildViewById(rootView, id);
      if (typeManga == null) {
        break missingId;
      }

      id = R.id.type_people;
      Button typePeople = ViewBindings.findChildViewById(rootView, id);
      if (typePeople == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_scroll_view;
      HorizontalScrollView typesButtonsToggleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleScrollView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new FragmentUserFavoritesParentBinding((ConstraintLayout) rootView,
          actionChangeListStyle, pager, tabLayoutSeparator, typeAnime, typeCharacters, typeCompanies,
          typeManga, typePeople, typesButtonsToggleGroup, typesButtonsToggleScrollView);
    }
    // Converts the int id to its resource name for the exception text, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
