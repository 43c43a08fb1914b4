/*
 * Gives typed, non-null access to every view in the person details layout, rooted at a
 * CoordinatorLayout. The inflate overloads build the view tree from
 * R.layout.activity_person_details and then call bind. bind looks up each required child by id in
 * a fixed order and passes them all to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the resource of the first missing id, so a binding instance only
 * exists when every view was found.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding contains references to all views in a layout resource file.
 */
public final class ActivityPersonDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming root to
   * CoordinatorLayout, so a layout whose top element is another type fails with a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field matches one id in the layout, with snake_case ids turned into camelCase
   * (about_1_body becomes about1Body). Every field is final and non-null because bind refuses to
   * build the object when any lookup returns null.
   */
  @NonNull
  public final TextView about1Body;

  /**
   * The about rows come as numbered triples: a parent LinearLayout wrapping a title TextView and a
   * body TextView. The same pattern repeats for 2 and 3, and again for the shortAbout fields.
   */
  @NonNull
  public final LinearLayout about1Parent;

  @NonNull
  public final TextView about1Title;

  @NonNull
  public final TextView about2Body;

  @NonNull
  public final LinearLayout about2Parent;

  @NonNull
  public final TextView about2Title;

  @NonNull
  public final TextView about3Body;

  @NonNull
  public final LinearLayout about3Parent;

  @NonNull
  public final TextView about3Title;

  /**
   * aboutsContent and aboutsParent are separate containers from the numbered about rows. Nothing
   * in this class records how they nest; only the layout file defines that.
   */
  @NonNull
  public final LinearLayout aboutsContent;

  @NonNull
  public final LinearLayout aboutsParent;

  /**
   * actionAddFavorite and actionShare are plain ImageViews, while actionOfficialWebsite is a
   * LinearLayout. Any click handling set on them applies to those container or image types, not to
   * a Button.
   */
  @NonNull
  public final ImageView actionAddFavorite;

  @NonNull
  public final LinearLayout actionOfficialWebsite;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final LinearLayout adSection;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Single-value rows such as birthday, familyName and givenName pair a value TextView with its
   * parent LinearLayout. Unlike the about rows, no title view is bound for them.
   */
  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final LinearLayout familyNameParent;

  /**
   * footerProgressShimmer and headerProgressShimmer are two separate ShimmerFrameLayout instances.
   * Starting or stopping one has no effect on the other through this class.
   */
  @NonNull
  public final ShimmerFrameLayout footerProgressShimmer;

  @NonNull
  public final TextView givenName;

  @NonNull
  public final LinearLayout givenNameParent;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ShimmerFrameLayout headerProgressShimmer;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * This is a nested binding object, not a View. Its views are reached through its own fields, and
   * it was built by LoadingErrorSmallBinding.bind on the included view found under
   * loading_error_small.
   */
  @NonNull
  public final LoadingErrorSmallBinding loadingErrorSmall;

  /**
   * The localeName group follows the title, body and parent pattern of the about rows.
   * memberFavorites below binds only a body and a parent.
   */
  @NonNull
  public final TextView localeNameBody;

  @NonNull
  public final LinearLayout localeNameParent;

  @NonNull
  public final TextView localeNameTitle;

  @NonNull
  public final TextView memberFavoritesBody;

  @NonNull
  public final LinearLayout memberFavoritesParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * pager and tabLayout are held as independent fields. Nothing here connects the tabs to the
   * ViewPager2 pages.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView shortAbout1Body;

  @NonNull
  public final LinearLayout shortAbout1Parent;

  @NonNull
  public final TextView shortAbout1Title;

  @NonNull
  public final TextView shortAbout2Body;

  @NonNull
  public final LinearLayout shortAbout2Parent;

  @NonNull
  public final TextView shortAbout2Title;

  @NonNull
  public final TextView shortAbout3Body;

  @NonNull
  public final LinearLayout shortAbout3Parent;

  @NonNull
  public final TextView shortAbout3Title;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView website;

  @NonNull
  public final LinearLayout worksHeading;

  /**
   * Private, so bind is the only way in, and it has already checked every view for null. The
   * parameter list is positional, and many parameters share a type. Swapping two TextView
   * arguments would still compile but would wire the wrong views.
   */
  private ActivityPersonDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView about1Body, @NonNull LinearLayout about1Parent,
      @NonNull TextView about1Title, @NonNull TextView about2Body,
      @NonNull LinearLayout about2Parent, @NonNull TextView about2Title,
      @NonNull TextView about3Body, @NonNull LinearLayout about3Parent,
      @NonNull TextView about3Title, @NonNull LinearLayout aboutsContent,
      @NonNull LinearLayout aboutsParent, @NonNull ImageView actionAddFavorite,
      @NonNull LinearLayout actionOfficialWebsite, @NonNull ImageView actionShare,
      @NonNull LinearLayout adSection, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayParent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView familyName,
      @NonNull LinearLayout familyNameParent,
      @NonNull ShimmerFrameLayout footerProgressShimmer, @NonNull TextView givenName,
      @NonNull LinearLayout givenNameParent, @NonNull LinearLayout header,
      @NonNull LinearLayout headerContent,
      @NonNull ShimmerFrameLayout headerProgressShimmer, @NonNull TextView heading,
      @NonNull ImageView homeAsUp, @NonNull FrameLayout loadingErrorParent,
      @NonNull LoadingErrorSmallBinding loadingErrorSmall, @NonNull TextView localeNameBody,
      @NonNull LinearLayout localeNameParent, @NonNull TextView localeNameTitle,
      @NonNull TextView memberFavoritesBody, @NonNull LinearLayout memberFavoritesParent,
      @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewPager2 pager, @NonNull ImageView photo, @NonNull TextView shortAbout1Body,
      @NonNull LinearLayout shortAbout1Parent, @NonNull TextView shortAbout1Title,
      @NonNull TextView shortAbout2Body, @NonNull LinearLayout shortAbout2Parent,
      @NonNull TextView shortAbout2Title, @NonNull TextView shortAbout3Body,
      @NonNull LinearLayout shortAbout3Parent, @NonNull TextView shortAbout3Title,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView website,
      @NonNull LinearLayout worksHeading) {
    // Assignments follow the parameter order. Adding a view means changing the field, the
    // parameter, this assignment, the lookup in bind and the argument in bind's constructor call
    // together.
    this.rootView = rootView;
    this.about1Body = about1Body;
    this.about1Parent = about1Parent;
    this.about1Title = about1Title;
    this.about2Body = about2Body;
    this.about2Parent = about2Parent;
    this.about2Title = about2Title;
    this.about3Body = about3Body;
    this.about3Parent = about3Parent;
    this.about3Title = about3Title;
    this.aboutsContent = aboutsContent;
    this.aboutsParent = aboutsParent;
    this.actionAddFavorite = actionAddFavorite;
    this.actionOfficialWebsite = actionOfficialWebsite;
    this.actionShare = actionShare;
    this.adSection = adSection;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.birthday = birthday;
    this.birthdayParent = birthdayParent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.familyName = familyName;
    this.familyNameParent = familyNameParent;
    this.footerProgressShimmer = footerProgressShimmer;
    this.givenName = givenName;
    this.givenNameParent = givenNameParent;
    this.header = header;
    this.headerContent = headerContent;
    this.headerProgressShimmer = headerProgressShimmer;
    this.heading = heading;
    this.homeAsUp = homeAsUp;
    this.loadingErrorParent = loadingErrorParent;
    this.loadingErrorSmall = loadingErrorSmall;
    this.localeNameBody = localeNameBody;
    this.localeNameParent = localeNameParent;
    this.localeNameTitle = localeNameTitle;
    this.memberFavoritesBody = memberFavoritesBody;
    this.memberFavoritesParent = memberFavoritesParent;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.photo = photo;
    this.shortAbout1Body = shortAbout1Body;
    this.shortAbout1Parent = shortAbout1Parent;
    this.shortAbout1Title = shortAbout1Title;
    this.shortAbout2Body = shortAbout2Body;
    this.shortAbout2Parent = shortAbout2Parent;
    this.shortAbout2Title = shortAbout2Title;
    this.shortAbout3Body = shortAbout3Body;
    this.shortAbout3Parent = shortAbout3Parent;
    this.shortAbout3Title = shortAbout3Title;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.website = website;
    this.worksHeading = worksHeading;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. It is the top of the tree that every
   * other field lives under.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters generated from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of the parent. Passing parent still lets the root's layout attributes be resolved against
    // it.
    View root = inflater.inflate(R.layout.activity_person_details, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      // Attachment happens before bind runs. If bind then fails, the root has already been added
      // to parent.
      parent.addView(root);
    }
    // bind does all id checking, so any inflate call can throw the missing-view
    // NullPointerException.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one created by inflate. The tree must
   * contain every id below with the expected view type.
   */
  @NonNull
  public static ActivityPersonDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null. The error message is built from it.
    int id;
    // Labeled block used as an early exit. Any break jumps past the return to the error path. Only
    // finishing every lookup reaches the constructor call.
    missingId: {
      // Lookups run in this fixed order, which decides which id gets reported. For example, if
      // about_2_title and website are both absent, the break at about_2_title fires first and the
      // message names about_2_title.
      id = R.id.about_1_body;
      // findChildViewById returns null when no view with this id exists under rootView. A view
      // that exists but has another class fails at the cast with a ClassCastException, not the
      // missing-id message.
      TextView about1Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about1Body == null) {
        break missingId;
      }

      // Each step reassigns id before searching, so the value left in id always matches the lookup
      // that failed.
      id = R.id.about_1_parent;
      LinearLayout about1Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (about1Parent == null) {
        break missingId;
      }

      id = R.id.about_1_title;
      TextView about1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about1Title == null) {
        break missingId;
      }

      id = R.id.about_2_body;
      TextView about2Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about2Body == null) {
        break missingId;
      }

      id = R.id.about_2_parent;
      LinearLayout about2Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (about2Parent == null) {
        break missingId;
      }

      id = R.id.about_2_title;
      TextView about2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about2Title == null) {
        break missingId;
      }

      id = R.id.about_3_body;
      TextView about3Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about3Body == null) {
        break missingId;
      }

      id = R.id.about_3_parent;
      LinearLayout about3Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (about3Parent == null) {
        break missingId;
      }

      id = R.id.about_3_title;
      TextView about3Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about3Title == null) {
        break missingId;
      }

      id = R.id.abouts_content;
      LinearLayout aboutsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutsContent == null) {
        break missingId;
      }

      id = R.id.abouts_parent;
      LinearLayout aboutsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutsParent == null) {
        break missingId;
      }

      id = R.id.action_add_favorite;
      ImageView actionAddFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionAddFavorite == null) {
        break missingId;
      }

      id = R.id.action_official_website;
      LinearLayout actionOfficialWebsite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.ad_section;
      LinearLayout adSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_parent;
      LinearLayout birthdayParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (birthdayParent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // Casting to CollapsingToolbarLayout needs the layout element to be that class or a
      // subclass.
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.family_name;
      TextView familyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.family_name_parent;
      LinearLayout familyNameParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyNameParent == null) {
        break missingId;
      }

      id = R.id.footer_progress_shimmer;
      ShimmerFrameLayout footerProgressShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerProgressShimmer == null) {
        break missingId;
      }

      id = R.id.given_name;
      TextView givenName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (givenName == null) {
        break missingId;
      }

      id = R.id.given_name_parent;
      LinearLayout givenNameParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (givenNameParent == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_progress_shimmer;
      ShimmerFrameLayout headerProgressShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerProgressShimmer == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This id is camelCase in the resources, unlike the snake_case ids around it, so the field
      // name keeps it unchanged.
      id = R.id.homeAsUp;
      ImageView homeAsUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.loading_error_small;
      // Kept as a plain View without a cast because it is handed to LoadingErrorSmallBinding.bind,
      // which checks its own child views.
      View loadingErrorSmall = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorSmall == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by the nested bind propagates out
      // of this method before later missing ids here are checked.
      LoadingErrorSmallBinding binding_loadingErrorSmall = LoadingErrorSmallBinding.bind(loadingErrorSmall);

      id = R.id.locale_name_body;
      TextView localeNameBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localeNameBody == null) {
        break missingId;
      }

      id = R.id.locale_name_parent;
      LinearLayout localeNameParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (localeNameParent == null) {
        break missingId;
      }

      id = R.id.locale_name_title;
      TextView localeNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localeNameTitle == null) {
        break missingId;
      }

      id = R.id.member_favorites_body;
      TextView memberFavoritesBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberFavoritesBody == null) {
        break missingId;
      }

      id = R.id.member_favorites_parent;
      LinearLayout memberFavoritesParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberFavoritesParent == null) {
        break missingId;
      }

      // The name TextView is separate from appBarTitle and heading. Each is its own field, and
      // setting one leaves the others unchanged.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.short_about_1_body;
      TextView shortAbout1Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Body == null) {
        break missingId;
      }

      id = R.id.short_about_1_parent;
      LinearLayout shortAbout1Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Parent == null) {
        break missingId;
      }

      id = R.id.short_about_1_title;
      TextView shortAbout1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Title == null) {
        break missingId;
      }

      id = R.id.short_about_2_body;
      TextView shortAbout2Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Body == null) {
        break missingId;
      }

      id = R.id.short_about_2_parent;
      LinearLayout shortAbout2Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Parent == null) {
        break missingId;
      }

      id = R.id.short_about_2_title;
      TextView shortAbout2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Title == null) {
        break missingId;
      }

      id = R.id.short_about_3_body;
      TextView shortAbout3Body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Body == null) {
        break missingId;
      }

      id = R.id.short_about_3_parent;
      LinearLayout shortAbout3Parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Parent == null) {
        break missingId;
      }

      id = R.id.short_about_3_title;
      TextView shortAbout3Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Title == null) {
        break missingId;
      }

      // Views in the app bar area (tabLayout, toolbar) are checked after the content rows only
      // because of this alphabetical sequence. Their place in the tree plays no part.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view is known to be non-null.
      id = R.id.works_heading;
      LinearLayout worksHeading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (worksHeading == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, with the nested binding in
      // place of the raw included view. The CoordinatorLayout cast runs only after every lookup
      // has succeeded.
      return new ActivityPersonDetailsBinding((CoordinatorLayout) rootView, about1Body, about1Parent,
          about1Title, about2Body, about2Parent, about2Title, about3Body, about3Parent, about3Title,
          aboutsContent, aboutsParent, actionAddFavorite, actionOfficialWebsite, actionShare,
          adSection, appBar, appBarTitle, birthday, birthdayParent, collapsingToolbarLayout,
          familyName, familyNameParent, footerProgressShimmer, givenName, givenNameParent, header,
          headerContent, headerProgressShimmer, heading, homeAsUp, loadingErrorParent,
          binding_loadingErrorSmall, localeNameBody, localeNameParent, localeNameTitle,
          memberFavoritesBody, memberFavoritesParent, name, nestedScrollView, pager, photo,
          shortAbout1Body, shortAbout1Parent, shortAbout1Title, shortAbout2Body, shortAbout2Parent,
          shortAbout2Title, shortAbout3Body, shortAbout3Parent, shortAbout3Title, tabLayout, toolbar,
          website, worksHeading);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.calmenex.animeista:id/website" when the website lookup is the first to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
