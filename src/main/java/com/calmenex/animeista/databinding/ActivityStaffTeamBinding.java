/*
 * Holds direct references to the views of the staff-team screen layout, so callers don't repeat
 * view lookups. An instance comes only from bind. Callers either call bind on an existing view
 * tree or use one of the inflate methods, which build the tree and then pass its root to bind.
 * bind resolves each required child by ID and wraps the included loading/error section in its own
 * binding. It then either returns a fully populated object or throws, naming the first absent
 * view. All references are final and set once, so each instance stays tied to the one view tree it
 * was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Uses the <code>R.layout.activity_staff_team</code> layout file.
 */
public final class ActivityStaffTeamBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which is how the ViewBinding contract exposes the
     * layout's outer container.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    
    @NonNull
    public final ExtendedFloatingActionButton actionJoinFab;
    
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final TextView appBarTitle;
    
    @NonNull
    public final ImageView homeAsUp;

    /**
     * A nested binding over the included loading/error section rather than a single view; that
     * section's own children are reached through this object.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;
    
    @NonNull
    public final FrameLayout loadingErrorParent;
    
    @NonNull
    public final ShimmerFrameLayout progressShimmer;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final ImageView resultIcon;
    
    @NonNull
    public final TextView resultMsg;
    
    @NonNull
    public final LinearLayout resultsParent;
    
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that every instance passes through bind's checks first; each argument arrives
     * here already confirmed non-null.
     */
    private ActivityStaffTeamBinding(
        @NonNull CoordinatorLayout rootView,
        
        @NonNull ExtendedFloatingActionButton actionJoinFab, 
        @NonNull AppBarLayout appBar, 
        @NonNull TextView appBarTitle, 
        @NonNull ImageView homeAsUp, 
        @NonNull LoadingErrorBinding loadingError, 
        @NonNull FrameLayout loadingErrorParent, 
        @NonNull ShimmerFrameLayout progressShimmer, 
        @NonNull RecyclerView recyclerView, 
        @NonNull ImageView resultIcon, 
        @NonNull TextView resultMsg, 
        @NonNull LinearLayout resultsParent, 
        @NonNull SwipeRefreshLayout swipeRefresh, 
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        
        this.actionJoinFab = actionJoinFab;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.homeAsUp = homeAsUp;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.progressShimmer = progressShimmer;
        this.recyclerView = recyclerView;
        this.resultIcon = resultIcon;
        this.resultMsg = resultMsg;
        this.resultsParent = resultsParent;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same view that was passed to bind, now typed as CoordinatorLayout, which is
        // what a caller adds to the window or to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityStaffTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params from the XML are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffTeamBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Inflating with false and attaching by addView afterwards lets a given parent supply
        // layout params while the caller still decides whether to attach; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_staff_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStaffTeamBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Labelled block: any break skips the constructor call and falls through to the throw
        // below, with id still holding the ID whose lookup just failed.
        missingId: {
            id = R.id.action_join_fab;
            ExtendedFloatingActionButton actionJoinFab = ViewBindings.findChildViewById(rootView, id);
            if (actionJoinFab == null) {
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

            id = R.id.homeAsUp;
            ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
            if (homeAsUp == null) {
                break missingId;
            }

            id = R.id.loading_error;
            // Fetched as a plain View because this is the included layout's root, which
            // LoadingErrorBinding.bind then resolves into its own children.
            View binding_loadingError = ViewBindings.findChildViewById(rootView, id);
            if (binding_loadingError == null) {
                break missingId;
            }
            LoadingErrorBinding loadingError = LoadingErrorBinding.bind(binding_loadingError);

            id = R.id.loading_error_parent;
            FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorParent == null) {
                break missingId;
            }

            id = R.id.progress_shimmer;
            ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
            if (progressShimmer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.result_icon;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.result_msg;
            TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
            if (resultMsg == null) {
                break missingId;
            }

            id = R.id.results_parent;
            LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
            if (resultsParent == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CoordinatorLayout; any other
            // root type fails here with ClassCastException instead of the missing-view message.
            return new ActivityStaffTeamBinding(
                (CoordinatorLayout) rootView, 
                
                actionJoinFab, appBar, appBarTitle, homeAsUp, loadingError, loadingErrorParent, 
                progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent, swipeRefresh, 
                toolbar
            );
        }

        // Reached only through a break. For example, if every view through homeAsUp is found but
        // loading_error is absent, id equals R.id.loading_error and the message ends with that
        // resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
