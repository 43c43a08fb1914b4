/*
 * Holds the root CoordinatorLayout and nine descendant views of the activity_user_my_list layout
 * as final fields, so callers reach them without their own lookups or casts. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each view by id and only then
 * calls the private constructor. bind can also be called directly on a tree that is already
 * inflated. An instance never holds a missing view, because bind throws before construction and
 * the fields never change afterwards.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserMyListBinding implements ViewBinding {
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
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button typeAnime;

  @NonNull
  public final Button typeManga;

  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing.
   */
  private ActivityUserMyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull ImageView homeAsUp,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull Button typeAnime, @NonNull Button typeManga,
      @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.homeAsUp = homeAsUp;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.typeAnime = typeAnime;
    this.typeManga = typeManga;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater gives the layout root no layout params taken from a
   * container.
   */
  @NonNull
  public static ActivityUserMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. The parent, if given, still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_my_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If both pager and toolbar are absent,
    // only pager is reported. A view that exists but has another class fails with
    // ClassCastException at its assignment, not with the message below.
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

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_anime;
      Button typeAnime = ViewBindings.findChildViewById(rootView, id);
      if (typeAnime == null) {
        break missingId;
      }

      id = R.id.type_manga;
      Button typeManga = ViewBindings.findChildViewById(rootView, id);
      if (typeManga == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityUserMyListBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          homeAsUp, pager, tabLayout, toolbar, typeAnime, typeManga, typesButtonsToggleGroup);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // pager gives a message ending in :id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
