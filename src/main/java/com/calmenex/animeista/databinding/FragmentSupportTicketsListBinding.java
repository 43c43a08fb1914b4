/*
 * Gives typed, final references to the views of the fragment_support_tickets_list layout, so
 * callers avoid repeated id lookups and casts. Control always ends in bind: either inflate
 * overload builds the view tree and hands its root to bind, or a caller passes an existing root to
 * bind directly. bind resolves every required id below that root and wraps the
 * loading_error_content subtree in its own LoadingErrorBinding. Only then does it call the private
 * constructor, so an instance never holds a null view; if any id is absent, bind throws instead of
 * returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.NestedScrollableHost;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSupportTicketsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip actionAllTickets;

  @NonNull
  public final ChipGroup actionChipsGroup;

  @NonNull
  public final Chip actionClaimedTickets;

  @NonNull
  public final Chip actionDisclaimedTickets;

  @NonNull
  public final Chip actionMyClaimedTickets;

  @NonNull
  public final Chip actionPendingTickets;

  /**
   * A nested LoadingErrorBinding built over the view with id loading_error_content, not that view
   * itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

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
  public final NestedScrollView resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollableHost ticketsClaimedParent;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor itself just stores the references.
   */
  private FragmentSupportTicketsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip actionAllTickets, @NonNull ChipGroup actionChipsGroup,
      @NonNull Chip actionClaimedTickets, @NonNull Chip actionDisclaimedTickets,
      @NonNull Chip actionMyClaimedTickets, @NonNull Chip actionPendingTickets,
      @NonNull LoadingErrorBinding loadingErrorContent, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NestedScrollableHost ticketsClaimedParent) {
    this.rootView = rootView;
    this.actionAllTickets = actionAllTickets;
    this.actionChipsGroup = actionChipsGroup;
    this.actionClaimedTickets = actionClaimedTickets;
    this.actionDisclaimedTickets = actionDisclaimedTickets;
    this.actionMyClaimedTickets = actionMyClaimedTickets;
    this.actionPendingTickets = actionPendingTickets;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.ticketsClaimedParent = ticketsClaimedParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater builds no LayoutParams from a parent and the
   * returned root is unattached.
   */
  @NonNull
  public static FragmentSupportTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that fit
    // parent while leaving attachment to the next step, so bind receives the inflated root itself
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_support_tickets_list, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketsListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on any break it still holds the id that failed; the statement
    // after the labeled block relies on this to name the missing view.
    int id;
    // Breaking out of this block is the single failure path, and the return at its end is the only
    // success path. Lookups run in field order and stop at the first miss, so if
    // action_chips_group and recycler_view were both absent, only action_chips_group would be
    // reported.
    missingId: {
      id = R.id.action_all_tickets;
      Chip actionAllTickets = ViewBindings.findChildViewById(rootView, id);
      if (actionAllTickets == null) {
        break missingId;
      }

      id = R.id.action_chips_group;
      ChipGroup actionChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionChipsGroup == null) {
        break missingId;
      }

      id = R.id.action_claimed_tickets;
      Chip actionClaimedTickets = ViewBindings.findChildViewById(rootView, id);
      if (actionClaimedTickets == null) {
        break missingId;
      }

      id = R.id.action_disclaimed_tickets;
      Chip actionDisclaimedTickets = ViewBindings.findChildViewById(rootView, id);
      if (actionDisclaimedTickets == null) {
        break missingId;
      }

      id = R.id.action_my_claimed_tickets;
      Chip actionMyClaimedTickets = ViewBindings.findChildViewById(rootView, id);
      if (actionMyClaimedTickets == null) {
        break missingId;
      }

      id = R.id.action_pending_tickets;
      Chip actionPendingTickets = ViewBindings.findChildViewById(rootView, id);
      if (actionPendingTickets == null) {
        break missingId;
      }

      id = R.id.loading_error_content;
      // Looked up as a plain View because it is wrapped in a binding below instead of being stored
      // directly.
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContent == null) {
        break missingId;
      }
      // Runs right after the null check; anything LoadingErrorBinding.bind throws leaves this
      // method before the remaining ids are checked.
      LoadingErrorBinding binding_loadingErrorContent = LoadingErrorBinding.bind(loadingErrorContent);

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
      NestedScrollView resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tickets_claimed_parent;
      NestedScrollableHost ticketsClaimedParent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsClaimedParent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than with the missing-view message.
      return new FragmentSupportTicketsListBinding((ConstraintLayout) rootView, actionAllTickets,
          actionChipsGroup, actionClaimedTickets, actionDisclaimedTickets, actionMyClaimedTickets,
          actionPendingTickets, binding_loadingErrorContent, loadingErrorParent, progressShimmer,
          recyclerView, resultIcon, resultMsg, resultsParent, swipeRefresh, ticketsClaimedParent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
