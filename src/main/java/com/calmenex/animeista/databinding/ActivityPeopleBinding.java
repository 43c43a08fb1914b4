/*
 * Binds the views of the activity_people layout to typed fields, so callers reach the back button,
 * app bar, title, navigation host and toolbar without repeated lookups. Both inflate methods end
 * in bind, and callers can also pass an already inflated root straight to bind. bind looks up each
 * required child by id and builds the binding only when all five are found. Otherwise it throws,
 * naming the first missing id. getRoot hands back the CoordinatorLayout root.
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

public final class ActivityPeopleBinding implements ViewBinding {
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

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every field is
     * non-null.
     */
    private ActivityPeopleBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionBack,
            @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
            @NonNull FrameLayout navHost, @NonNull Toolbar toolbar) {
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
    public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root layout parameters are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root stays the inflated layout root; attachment is
        // done by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeopleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so a break leaves id on the first missing view in
        // this order.
        missingId: {
            id = R.id.action_back;
            ImageView actionBack = ViewBindings.findChildViewById(rootView, R.id.action_back);
            if (actionBack == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_bar_title;
            TextView appBarTitle = ViewBindings.findChildViewById(rootView, R.id.app_bar_title);
            if (appBarTitle == null) {
                break missingId;
            }

            id = R.id.nav_host;
            FrameLayout navHost = ViewBindings.findChildViewById(rootView, R.id.nav_host);
            if (navHost == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityPeopleBinding((CoordinatorLayout) rootView, actionBack, appBar, appBarTitle, navHost, toolbar);
        }
        // getResourceName gives the full "package:id/name" form, e.g.
        // "com.calmenex.animeista:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
