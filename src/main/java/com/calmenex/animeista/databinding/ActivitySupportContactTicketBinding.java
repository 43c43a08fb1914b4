/*
 * Holds direct references to the views of the support-ticket screen layout: reply editing
 * controls, ticket action buttons, a screenshots list, a replies list with its loading shimmer,
 * and the app bar. An instance comes only from bind, reached directly or through either inflate
 * method, which inflates the layout and then passes its root to bind. bind checks that every one
 * of the twenty required views exists under the root, in a fixed order. It nests a
 * LoadingErrorBinding for the included loading/error section, and it either returns the complete
 * object or throws at the first view it cannot find. The references are final, so an instance
 * describes one inflated tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Uses the <code>R.layout.activity_support_contact_ticket</code> layout file.
 */
public final class ActivitySupportContactTicketBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which satisfies the ViewBinding interface with
     * the layout's outer container.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton actionAddReply;
    
    /**
     * Typed as a LinearLayout although its name reads like an action, so callers get only general
     * View and LinearLayout behaviour from it, such as click listeners, not button styling
     * methods.
     */
    @NonNull
    public final LinearLayout actionAttachPhotos;
    
    @NonNull
    public final MaterialButton actionCancelReply;
    
    @NonNull
    public final MaterialButton actionClear;
    
    @NonNull
    public final MaterialButton actionCloseTicket;
    
    @NonNull
    public final MaterialButton actionSubmitReply;
    
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final TextView appBarTitle;
    
    @NonNull
    public final ImageView homeAsUp;
    
    /**
     * A nested binding for the included loading/error section, built in bind from that section's
     * root view; its inner views are read through this object.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;
    
    @NonNull
    public final FrameLayout loadingErrorParent;
    
    @NonNull
    public final TextInputEditText replyBodyEditText;
    
    @NonNull
    public final FrameLayout replyEditingParent;
    
    /**
     * A second list, separate from ticketRepliesRecyclerView; each needs its own adapter and
     * layout manager set by the caller.
     */
    @NonNull
    public final RecyclerView screenshotsRecyclerView;
    
    @NonNull
    public final TextView status;
    
    @NonNull
    public final TextInputLayout ticketBodyInputLayout;
    
    @NonNull
    public final LinearLayout ticketControlsParent;
    
    @NonNull
    public final ShimmerFrameLayout ticketRepliesProgressShimmer;
    
    @NonNull
    public final RecyclerView ticketRepliesRecyclerView;
    
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so instances exist only after bind has found every view; the arguments arrive in the
     * same order bind looks them up.
     */
    private ActivitySupportContactTicketBinding(
        @NonNull CoordinatorLayout rootView,
        
        MaterialButton actionAddReply, 
        LinearLayout actionAttachPhotos, 
        MaterialButton actionCancelReply, 
        MaterialButton actionClear, 
        MaterialButton actionCloseTicket, 
        MaterialButton actionSubmitReply, 
        AppBarLayout appBar, TextView appBarTitle, 
        ImageView homeAsUp, 
        LoadingErrorBinding loadingError, 
        FrameLayout loadingErrorParent, 
        TextInputEditText replyBodyEditText, 
        FrameLayout replyEditingParent, 
        RecyclerView screenshotsRecyclerView, 
        TextView status, 
        TextInputLayout ticketBodyInputLayout, 
        LinearLayout ticketControlsParent, 
        ShimmerFrameLayout ticketRepliesProgressShimmer, 
        RecyclerView ticketRepliesRecyclerView, 
        Toolbar toolbar
    ) {
        this.rootView = rootView;
        
        this.actionAddReply = actionAddReply;
        this.actionAttachPhotos = actionAttachPhotos;
        this.actionCancelReply = actionCancelReply;
        this.actionClear = actionClear;
        this.actionCloseTicket = actionCloseTicket;
        this.actionSubmitReply = actionSubmitReply;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.homeAsUp = homeAsUp;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.replyBodyEditText = replyBodyEditText;
        this.replyEditingParent = replyEditingParent;
        this.screenshotsRecyclerView = screenshotsRecyclerView;
        this.status = status;
        this.ticketBodyInputLayout = ticketBodyInputLayout;
        this.ticketControlsParent = ticketControlsParent;
        this.ticketRepliesProgressShimmer = ticketRepliesProgressShimmer;
        this.ticketRepliesRecyclerView = ticketRepliesRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root view that bind received, which the caller attaches to the window or to
        // a parent.
        return rootView;
    }

    @NonNull
    public static ActivitySupportContactTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the root's XML layout params are
        // therefore not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupportContactTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so a supplied parent only provides layout params; the view
        // joins that parent only through addView below when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_support_contact_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupportContactTicketBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Labelled block: a failed lookup breaks out past the constructor call to the throw at the
        // end, while id keeps the ID of the view that was not found.
        missingId: {
            id = R.id.action_add_reply;
            // The checks run in this listed order, so when several views are absent the error
            // names whichever comes first here, not the first in the XML.
            MaterialButton actionAddReply = ViewBindings.findChildViewById(rootView, id);
            if (actionAddReply == null) {
                break missingId;
            }

            id = R.id.action_attach_photos;
            LinearLayout actionAttachPhotos = ViewBindings.findChildViewById(rootView, id);
            if (actionAttachPhotos == null) {
                break missingId;
            }

            id = R.id.action_cancel_reply;
            MaterialButton actionCancelReply = ViewBindings.findChildViewById(rootView, id);
            if (actionCancelReply == null) {
                break missingId;
            }

            id = R.id.action_clear;
            MaterialButton actionClear = ViewBindings.findChildViewById(rootView, id);
            if (actionClear == null) {
                break missingId;
            }

            id = R.id.action_close_ticket;
            MaterialButton actionCloseTicket = ViewBindings.findChildViewById(rootView, id);
            if (actionCloseTicket == null) {
                break missingId;
            }

            id = R.id.action_submit_reply;
            MaterialButton actionSubmitReply = ViewBindings.findChildViewById(rootView, id);
            if (actionSubmitReply == null) {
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
            // Fetched as a plain View because it is the included section's root;
            // LoadingErrorBinding.bind then looks up that section's own children beneath it.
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

            // The editable text field and its surrounding FrameLayout are resolved as separate
            // views, so the caller can reach the field directly and the container independently.
            id = R.id.reply_body_edit_text;
            TextInputEditText replyBodyEditText = ViewBindings.findChildViewById(rootView, id);
            if (replyBodyEditText == null) {
                break missingId;
            }

            id = R.id.reply_editing_parent;
            FrameLayout replyEditingParent = ViewBindings.findChildViewById(rootView, id);
            if (replyEditingParent == null) {
                break missingId;
            }

            id = R.id.screenshots_recycler_view;
            RecyclerView screenshotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (screenshotsRecyclerView == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.ticket_body_input_layout;
            TextInputLayout ticketBodyInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketBodyInputLayout == null) {
                break missingId;
            }

            id = R.id.ticket_controls_parent;
            LinearLayout ticketControlsParent = ViewBindings.findChildViewById(rootView, id);
            if (ticketControlsParent == null) {
                break missingId;
            }

            // The shimmer placeholder and the replies list it stands in for are separate views, so
            // the caller controls which of the two is visible.
            id = R.id.ticket_replies_progress_shimmer;
            ShimmerFrameLayout ticketRepliesProgressShimmer = ViewBindings.findChildViewById(rootView, id);
            if (ticketRepliesProgressShimmer == null) {
                break missingId;
            }

            id = R.id.ticket_replies_recycler_view;
            RecyclerView ticketRepliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ticketRepliesRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a CoordinatorLayout; a different root
            // type fails here with ClassCastException, not with the missing-view message.
            return new ActivitySupportContactTicketBinding(
                (CoordinatorLayout) rootView, 
                
                actionAddReply, actionAttachPhotos, actionCancelReply, actionClear, actionCloseTicket, 
                actionSubmitReply, appBar, appBarTitle, homeAsUp, loadingError, loadingErrorParent, 
                replyBodyEditText, replyEditingParent, screenshotsRecyclerView, status, 
                ticketBodyInputLayout, ticketControlsParent, ticketRepliesProgressShimmer, 
                ticketRepliesRecyclerView, toolbar
            );
        }

        // Reached only through a break. For example, if all views up to screenshots_recycler_view
        // are found but status is missing, id equals R.id.status and the message ends with that
        // name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
