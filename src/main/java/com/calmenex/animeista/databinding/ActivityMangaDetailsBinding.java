/*
 * Collects the twenty-one required views of the activity_manga_details layout into one immutable
 * object with typed public fields. inflate creates the tree and hands its root to bind. bind
 * searches below that root for each id in alphabetical order of id name, stops at the first one
 * that is absent, and throws a NullPointerException naming it. Only when every lookup succeeds
 * does it call the private constructor, so a built instance never holds a null field. The root
 * itself must be a CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View Binding for activity_manga_details.xml
 */
@SuppressWarnings({"CodeBlock2Expr", "unused"})
public final class ActivityMangaDetailsBinding implements ViewBinding {

    // Private; getRoot returns it with the CoordinatorLayout type rather than ViewBinding's plain
    // View.
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView actionAddFavorite;

    @NonNull
    public final ImageView actionShare;

    // Found by searching the whole tree, so it can sit at any depth below the CoordinatorLayout
    // root.
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    // Typed as plain View, as are statusSeparator and typeSeparator, so only View methods are
    // available on them without a cast.
    @NonNull
    public final View headerBanner;

    @NonNull
    public final LinearLayout headerContent;

    // Typed as the shimmer library's ShimmerFrameLayout, so the lookup fails with
    // ClassCastException if the layout places a different view class under this id.
    @NonNull
    public final ShimmerFrameLayout headerProgressShimmer;

    @NonNull
    public final ImageView homeAsUp;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView scoredMembers;

    @NonNull
    public final TextView status;

    @NonNull
    public final View statusSeparator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView type;

    @NonNull
    public final View typeSeparator;

    @NonNull
    public final TextView year;

    // Parameter order mirrors the lookup order in bind. There are seven TextView, four ImageView
    // and three plain View parameters, so two swapped arguments of the same type would still
    // compile and silently bind the wrong views.
    private ActivityMangaDetailsBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull ImageView actionAddFavorite,
                                        @NonNull ImageView actionShare,
                                        @NonNull AppBarLayout appBar,
                                        @NonNull TextView appBarTitle,
                                        @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                        @NonNull View headerBanner,
                                        @NonNull LinearLayout headerContent,
                                        @NonNull ShimmerFrameLayout headerProgressShimmer,
                                        @NonNull ImageView homeAsUp,
                                        @NonNull ImageView image,
                                        @NonNull ViewPager2 pager,
                                        @NonNull TextView score,
                                        @NonNull TextView scoredMembers,
                                        @NonNull TextView status,
                                        @NonNull View statusSeparator,
                                        @NonNull TabLayout tabLayout,
                                        @NonNull TextView title,
                                        @NonNull Toolbar toolbar,
                                        @NonNull TextView type,
                                        @NonNull View typeSeparator,
                                        @NonNull TextView year) {
        // Plain assignments: each field refers to the same view object that lives in the inflated
        // tree.
        this.rootView = rootView;
        this.actionAddFavorite = actionAddFavorite;
        this.actionShare = actionShare;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerBanner = headerBanner;
        this.headerContent = headerContent;
        this.headerProgressShimmer = headerProgressShimmer;
        this.homeAsUp = homeAsUp;
        this.image = image;
        this.pager = pager;
        this.score = score;
        this.scoredMembers = scoredMembers;
        this.status = status;
        this.statusSeparator = statusSeparator;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.type = type;
        this.typeSeparator = typeSeparator;
        this.year = year;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMangaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root has no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMangaDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater only borrows layout params
        // from parent and the explicit addView below attaches exactly once. Passing attachToParent
        // true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_manga_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMangaDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Acts as a single failure exit: each null result breaks out with id left at the failing
        // lookup's value. If both status and year were missing, id would stop at R.id.status,
        // since status comes first, and the message would name only status.
        missingId: {
            id = R.id.action_add_favorite;
            // findChildViewById searches every level below rootView but not rootView itself. The
            // result's type is inferred from this declaration, so a view with the right id but
            // another class raises ClassCastException here instead of the missing-view error.
            ImageView actionAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (actionAddFavorite == null) {
                break missingId;
            }

            id = R.id.action_share;
            ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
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

            id = R.id.header_banner;
            // Any View subclass satisfies this lookup, unlike the typed ones around it.
            View headerBanner = ViewBindings.findChildViewById(rootView, id);
            if (headerBanner == null) {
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

            // This id is camel case, so it sorts after header_progress_shimmer and before image in
            // the lookup sequence.
            id = R.id.homeAsUp;
            ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
            if (homeAsUp == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.scored_members;
            TextView scoredMembers = ViewBindings.findChildViewById(rootView, id);
            if (scoredMembers == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_separator;
            View statusSeparator = ViewBindings.findChildViewById(rootView, id);
            if (statusSeparator == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.type_separator;
            View typeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (typeSeparator == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Reached only if all twenty-one lookups succeeded. The cast of rootView throws
            // ClassCastException for a root of any other type. bind only reads the tree; it sets
            // no text, visibility or listeners on any view.
            return new ActivityMangaDetailsBinding((CoordinatorLayout) rootView, actionAddFavorite,
                    actionShare, appBar, appBarTitle, collapsingToolbarLayout, headerBanner,
                    headerContent, headerProgressShimmer, homeAsUp, image, pager, score,
                    scoredMembers, status, statusSeparator, tabLayout, title, toolbar, type,
                    typeSeparator, year);
        }
        // getResourceName maps the stored id to a package:id/entry string, for example one ending
        // in id/year, which gives the message a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
