/*
 * Wraps the view tree of the activity_user_favorites layout in an object whose final fields point
 * at twelve named children. These are toolbar views, a ViewPager2, five Buttons, a
 * MaterialButtonToggleGroup and a HorizontalScrollView. inflate builds the tree and passes it to
 * bind, which must find every child by id before the private constructor runs. An instance
 * therefore exists only when all twelve are present and the root is a CoordinatorLayout; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityUserFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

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
   * Private, so bind is the only way to build an instance; it assigns the views without checks
   * because bind found each one first.
   */
  private ActivityUserFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull ImageView homeAsUp,
      @NonNull ViewPager2 pager, @NonNull Toolbar toolbar, @NonNull Button typeAnime,
      @NonNull Button typeCharacters, @NonNull Button typeCompanies, @NonNull Button typeManga,
      @NonNull Button typePeople, @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup,
      @NonNull HorizontalScrollView typesButtonsToggleScrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.homeAsUp = homeAsUp;
    this.pager = pager;
    this.toolbar = toolbar;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes have no container to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root for bind.
    // Attaching happens afterward through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the exception code after it, while success
    // returns from inside. Example: if type_manga is missing, eight lookups have passed, id holds
    // R.id.type_manga, and the message ends with ":id/type_manga".
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_anime;
      // Each of the five buttons is found by its own id from rootView, not through the toggle
      // group, so each needs an id in the layout wherever it sits.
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
      // The group is bound as a separate field from its buttons, so callers can reach either the
      // group or a single button directly.
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_scroll_view;
      HorizontalScrollView typesButtonsToggleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleScrollView == null) {
        break missingId;
      }

      // The cast comes only after every lookup, so a missing child is reported first; a root of
      // another type then fails here with ClassCastException.
      return new ActivityUserFavoritesBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          homeAsUp, pager, toolbar, typeAnime, typeCharacters, typeCompanies, typeManga, typePeople,
          typesButtonsToggleGroup, typesButtonsToggleScrollView);
    }
    // Reached only through a break, so id is the first id not found; getResourceName turns it into
    // a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
