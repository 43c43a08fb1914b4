/*
 * Gives typed references to the views of the activity_manga layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up five required children by id and builds
 * the binding only when all of them are found; otherwise it throws a NullPointerException that
 * names the first missing id. The constructor is private, so every instance comes from bind and
 * holds only non-null views.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View Binding for activity_manga.xml
 */
@SuppressWarnings("unused")
public final class ActivityMangaBinding implements ViewBinding {

    /**
     * Not public; callers reach it through getRoot, which narrows ViewBinding's View return type
     * to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final FrameLayout navHost;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMangaBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull ImageView actionBack,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull TextView appBarTitle,
                                 @NonNull FrameLayout navHost,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.navHost = navHost;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMangaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMangaBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching happens separately
        // below, and a true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_manga, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMangaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run in alphabetical order of id name. The first null breaks out with id still
        // holding that view's id: if app_bar is missing, action_back is found first and id is left
        // at R.id.app_bar.
        missingId: {
            id = R.id.action_back;
            ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBack == null) {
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

            id = R.id.nav_host;
            FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views. The cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityMangaBinding((CoordinatorLayout) rootView, actionBack, appBar,
                    appBarTitle, navHost, toolbar);
        }
        // Turns the numeric id into its package:id/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
