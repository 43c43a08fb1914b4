/*
 * Binds the views of the activity_company_details layout to typed, final fields, so callers reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a root that is already inflated. bind
 * looks up each required child id in a fixed order and wraps the included loading-error view in
 * its own binding. Only after that does it call the private constructor, so a built instance never
 * holds a null view. If any id is absent, bind throws instead of returning a partial binding.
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

/**
 * Holds one reference per required view. All fields are final and set once in the constructor, so
 * an instance describes exactly the view tree it was built from, and a fresh inflation needs a
 * fresh binding.
 */
public final class ActivityCompanyDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, and bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each numbered about entry, 1 to 3, has a parent LinearLayout, a title TextView and a body
   * TextView as separate fields, and the three entries share the same types.
   */
  @NonNull
  public final TextView about1Body;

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

  @NonNull
  public final LinearLayout aboutsContent;

  @NonNull
  public final LinearLayout aboutsParent;

  /**
   * actionOfficialWebsite is a LinearLayout, unlike the ImageView actions actionAddFavorite and
   * actionShare, so code that handles all three actions alike must treat them as plain View.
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

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView established;

  @NonNull
  public final LinearLayout establishedParent;

  @NonNull
  public final ShimmerFrameLayout footerProgressShimmer;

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
   * This is not a plain view but the nested binding for the loading_error_small view. bind builds
   * it from that view, so its inner views are reached through this object rather than through
   * fields here.
   */
  @NonNull
  public final LoadingErrorSmallBinding loadingErrorSmall;

  @NonNull
  public final TextView localeNameBody;

  @NonNull
  public final LinearLayout localeNameParent;

  @NonNull
  public final TextView localeNameTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView memberFavoritesBody;

  @NonNull
  public final LinearLayout memberFavoritesParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The short about entries repeat the parent, title and body shape of the about entries, also
   * numbered 1 to 3, with the same field types per slot.
   */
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
  public final Toolbar toolbar;

  @NonNull
  public final TextView website;

  @NonNull
  public final LinearLayout worksHeading;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type,
   * so swapping two TextView or LinearLayout arguments would still compile but wire the wrong view
   * to a field.
   */
  private ActivityCompanyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView about1Body, @NonNull LinearLayout about1Parent,
      @NonNull TextView about1Title, @NonNull TextView about2Body,
      @NonNull LinearLayout about2Parent, @NonNull TextView about2Title,
      @NonNull TextView about3Body, @NonNull LinearLayout about3Parent,
      @NonNull TextView about3Title, @NonNull LinearLayout aboutsContent,
      @NonNull LinearLayout aboutsParent, @NonNull ImageView actionAddFavorite,
      @NonNull LinearLayout actionOfficialWebsite, @NonNull ImageView actionShare,
      @NonNull LinearLayout adSection, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView established, @NonNull LinearLayout establishedParent,
      @NonNull ShimmerFrameLayout footerProgressShimmer, @NonNull LinearLayout header,
      @NonNull LinearLayout headerContent, @NonNull ShimmerFrameLayout headerProgressShimmer,
      @NonNull TextView heading, @NonNull ImageView homeAsUp, @NonNull FrameLayout loadingErrorParent,
      @NonNull LoadingErrorSmallBinding loadingErrorSmall, @NonNull TextView localeNameBody,
      @NonNull LinearLayout localeNameParent, @NonNull TextView localeNameTitle,
      @NonNull ImageView logo, @NonNull TextView memberFavoritesBody,
      @NonNull LinearLayout memberFavoritesParent, @NonNull TextView name,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager2 pager,
      @NonNull TextView shortAbout1Body, @NonNull LinearLayout shortAbout1Parent,
      @NonNull TextView shortAbout1Title, @NonNull TextView shortAbout2Body,
      @NonNull LinearLayout shortAbout2Parent, @NonNull TextView shortAbout2Title,
      @NonNull TextView shortAbout3Body, @NonNull LinearLayout shortAbout3Parent,
      @NonNull TextView shortAbout3Title, @NonNull Toolbar toolbar, @NonNull TextView website,
      @NonNull LinearLayout worksHeading) {
    // These are plain assignments: no view is configured here, so each keeps whatever state
    // inflation gave it.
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
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.established = established;
    this.establishedParent = establishedParent;
    this.footerProgressShimmer = footerProgressShimmer;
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
    this.logo = logo;
    this.memberFavoritesBody = memberFavoritesBody;
    this.memberFavoritesParent = memberFavoritesParent;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.shortAbout1Body = shortAbout1Body;
    this.shortAbout1Parent = shortAbout1Parent;
    this.shortAbout1Title = shortAbout1Title;
    this.shortAbout2Body = shortAbout2Body;
    this.shortAbout2Parent = shortAbout2Parent;
    this.shortAbout2Title = shortAbout2Title;
    this.shortAbout3Body = shortAbout3Body;
    this.shortAbout3Parent = shortAbout3Parent;
    this.shortAbout3Title = shortAbout3Title;
    this.toolbar = toolbar;
    this.website = website;
    this.worksHeading = worksHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast from its argument, which is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters can be resolved, but always passes false for
    // attaching, so inflate returns the layout's own root rather than parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_company_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null: a null parent here throws
      // NullPointerException even though the parameter is marked Nullable.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. The root must be a CoordinatorLayout or the final
   * cast throws ClassCastException, and every required id must exist among its descendants.
   */
  @NonNull
  public static ActivityCompanyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it and skips the constructor
    // call, while a full pass returns from inside. On a break, id still holds the id that was not
    // found.
    missingId: {
      id = R.id.about_1_body;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, and yields null when nothing matches. Lookups run in a fixed order, so when
      // several views are absent only the first in this sequence is reported; for example, if both
      // logo and website are missing, the message names logo.
      TextView about1Body = ViewBindings.findChildViewById(rootView, id);
      if (about1Body == null) {
        break missingId;
      }

      id = R.id.about_1_parent;
      LinearLayout about1Parent = ViewBindings.findChildViewById(rootView, id);
      if (about1Parent == null) {
        break missingId;
      }

      id = R.id.about_1_title;
      TextView about1Title = ViewBindings.findChildViewById(rootView, id);
      if (about1Title == null) {
        break missingId;
      }

      id = R.id.about_2_body;
      TextView about2Body = ViewBindings.findChildViewById(rootView, id);
      if (about2Body == null) {
        break missingId;
      }

      id = R.id.about_2_parent;
      LinearLayout about2Parent = ViewBindings.findChildViewById(rootView, id);
      if (about2Parent == null) {
        break missingId;
      }

      id = R.id.about_2_title;
      TextView about2Title = ViewBindings.findChildViewById(rootView, id);
      if (about2Title == null) {
        break missingId;
      }

      id = R.id.about_3_body;
      TextView about3Body = ViewBindings.findChildViewById(rootView, id);
      if (about3Body == null) {
        break missingId;
      }

      id = R.id.about_3_parent;
      LinearLayout about3Parent = ViewBindings.findChildViewById(rootView, id);
      if (about3Parent == null) {
        break missingId;
      }

      id = R.id.about_3_title;
      TextView about3Title = ViewBindings.findChildViewById(rootView, id);
      if (about3Title == null) {
        break missingId;
      }

      id = R.id.abouts_content;
      LinearLayout aboutsContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutsContent == null) {
        break missingId;
      }

      id = R.id.abouts_parent;
      LinearLayout aboutsParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutsParent == null) {
        break missingId;
      }

      id = R.id.action_add_favorite;
      ImageView actionAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (actionAddFavorite == null) {
        break missingId;
      }

      id = R.id.action_official_website;
      LinearLayout actionOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (actionOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.ad_section;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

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

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.established;
      TextView established = ViewBindings.findChildViewById(rootView, id);
      if (established == null) {
        break missingId;
      }

      id = R.id.established_parent;
      LinearLayout establishedParent = ViewBindings.findChildViewById(rootView, id);
      if (establishedParent == null) {
        break missingId;
      }

      id = R.id.footer_progress_shimmer;
      ShimmerFrameLayout footerProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressShimmer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_progress_shimmer;
      ShimmerFrameLayout headerProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressShimmer == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.loading_error_small;
      // Typed as View because this result is not stored directly; the field holds the binding
      // built from it on the next line.
      View loadingErrorSmall = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorSmall == null) {
        break missingId;
      }
      // Built before the remaining lookups finish, so if a later id is missing this nested binding
      // is simply discarded along with the other locals.
      LoadingErrorSmallBinding binding_loadingErrorSmall = LoadingErrorSmallBinding.bind(loadingErrorSmall);

      id = R.id.locale_name_body;
      TextView localeNameBody = ViewBindings.findChildViewById(rootView, id);
      if (localeNameBody == null) {
        break missingId;
      }

      id = R.id.locale_name_parent;
      LinearLayout localeNameParent = ViewBindings.findChildViewById(rootView, id);
      if (localeNameParent == null) {
        break missingId;
      }

      id = R.id.locale_name_title;
      TextView localeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (localeNameTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.member_favorites_body;
      TextView memberFavoritesBody = ViewBindings.findChildViewById(rootView, id);
      if (memberFavoritesBody == null) {
        break missingId;
      }

      id = R.id.member_favorites_parent;
      LinearLayout memberFavoritesParent = ViewBindings.findChildViewById(rootView, id);
      if (memberFavoritesParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.short_about_1_body;
      TextView shortAbout1Body = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Body == null) {
        break missingId;
      }

      id = R.id.short_about_1_parent;
      LinearLayout shortAbout1Parent = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Parent == null) {
        break missingId;
      }

      id = R.id.short_about_1_title;
      TextView shortAbout1Title = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout1Title == null) {
        break missingId;
      }

      id = R.id.short_about_2_body;
      TextView shortAbout2Body = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Body == null) {
        break missingId;
      }

      id = R.id.short_about_2_parent;
      LinearLayout shortAbout2Parent = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Parent == null) {
        break missingId;
      }

      id = R.id.short_about_2_title;
      TextView shortAbout2Title = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout2Title == null) {
        break missingId;
      }

      id = R.id.short_about_3_body;
      TextView shortAbout3Body = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Body == null) {
        break missingId;
      }

      id = R.id.short_about_3_parent;
      LinearLayout shortAbout3Parent = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Parent == null) {
        break missingId;
      }

      id = R.id.short_about_3_title;
      TextView shortAbout3Title = ViewBindings.findChildViewById(rootView, id);
      if (shortAbout3Title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.works_heading;
      LinearLayout worksHeading = ViewBindings.findChildViewById(rootView, id);
      if (worksHeading == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast assumes the layout's root
      // element is a CoordinatorLayout; any other root type throws here even though all children
      // were found.
      return new ActivityCompanyDetailsBinding((CoordinatorLayout) rootView, about1Body,
          about1Parent, about1Title, about2Body, about2Parent, about2Title, about3Body,
          about3Parent, about3Title, aboutsContent, aboutsParent, actionAddFavorite,
          actionOfficialWebsite, actionShare, adSection, appBar, appBarTitle,
          collapsingToolbarLayout, established, establishedParent, footerProgressShimmer, header,
          headerContent, headerProgressShimmer, heading, homeAsUp, loadingErrorParent,
          binding_loadingErrorSmall, localeNameBody, localeNameParent, localeNameTitle, logo,
          memberFavoritesBody, memberFavoritesParent, name, nestedScrollView, pager, shortAbout1Body,
          shortAbout1Parent, shortAbout1Title, shortAbout2Body, shortAbout2Parent, shortAbout2Title,
          shortAbout3Body, shortAbout3Parent, shortAbout3Title, toolbar, website, worksHeading);
    }
    // Reached only through a break, so id is the last one assigned, which is the first missing
    // view. getResourceName turns it into the full package:type/entry form; a missing logo, for
    // example, gives a message ending in com.calmenex.animeista:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException instead of returning null means callers never receive a
    // binding with absent views, and the message names the exact id to look for in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
