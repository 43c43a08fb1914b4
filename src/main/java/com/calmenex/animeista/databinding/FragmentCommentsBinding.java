/*
 * Holds typed references to the views of the fragment_comments layout so that callers can reach
 * them as fields instead of looking each one up. Both inflate methods build the layout and pass
 * its root to bind. bind checks each required id in a fixed order and calls the private
 * constructor only when every lookup has succeeded. The first missing id ends the search and is
 * raised as a NullPointerException that names it. The loading error area is not stored as a plain
 * view; it is wrapped in its own LoadingErrorBinding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. Every field is final and is set once, in the constructor.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts this view to RelativeLayout partway
   * through its lookups, so a root of another type fails with ClassCastException once the lookups
   * before that cast have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id. None of them can
   * be null, because bind throws before it constructs the object if any lookup fails.
   */
  @NonNull
  public final ImageView actionAttachGif;

  @NonNull
  public final ImageView actionAttachMedia;

  @NonNull
  public final ImageView actionClosePreview;

  @NonNull
  public final ImageView actionCloseSuggestions;

  @NonNull
  public final ImageView actionCommentSend;

  @NonNull
  public final LinearLayout actionCommentsSortBy;

  @NonNull
  public final ImageView actionExpandAttachments;

  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final RelativeLayout actionLikeParent;

  @NonNull
  public final ImageView actionMarkSpoiler;

  @NonNull
  public final LinearLayout actionPostStars;

  @NonNull
  public final ImageView actionRemove;

  @NonNull
  public final ImageView actionUnlike;

  @NonNull
  public final LinearLayout attachmentsParent;

  @NonNull
  public final LinearLayout commentAttachesParent;

  /**
   * Declared as the Material TextInputEditText, so the layout must use that class or a subclass
   * under comment_edit_text; otherwise the assignment in bind fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final LinearLayout commentEditingParent;

  @NonNull
  public final FrameLayout commentSendActionParent;

  @NonNull
  public final RelativeLayout commentSuggestionsParent;

  @NonNull
  public final RecyclerView commentSuggestionsRecyclerView;

  /**
   * The declared type is the shimmer library's ShimmerFrameLayout, so the same matching-type rule
   * applies to the view under comments_progress_shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout commentsProgressShimmer;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView commentsSortedBy;

  @NonNull
  public final TextView commentsTurnedOffMessage;

  /**
   * This is the same object as the root. bind takes it by casting the root rather than by an id
   * lookup, so it is the one view field that has no lookup of its own.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgParent;

  /**
   * A nested binding rather than a view. bind finds the included view under R.id.loading_error and
   * wraps it with LoadingErrorBinding.bind, so that layout's own children are reached through this
   * object.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final RelativeLayout postReactions;

  @NonNull
  public final RelativeLayout postReactionsParent;

  @NonNull
  public final TextView postStarsCount;

  @NonNull
  public final LinearLayout postStarsParent;

  @NonNull
  public final TextView previewBody;

  @NonNull
  public final TextView previewDisplayName;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final RelativeLayout previewParent;

  /**
   * reaction1 to reaction3 are three separate fields bound from reaction_1 to reaction_3, not an
   * array, so code that handles all three must name each one.
   */
  @NonNull
  public final ImageView reaction1;

  @NonNull
  public final ImageView reaction2;

  @NonNull
  public final ImageView reaction3;

  @NonNull
  public final TextView reactionsCount;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final ProgressBar sendCommentActionProgress;

  @NonNull
  public final TextView starsReactionDot;

  /**
   * This is the last lookup in bind, so it is checked only after every other id has been found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so bind is the only route to an instance. The constructor only stores references and
   * does no checking; it relies on bind to supply only non-null values.
   */
  private FragmentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionAttachGif, @NonNull ImageView actionAttachMedia,
      @NonNull ImageView actionClosePreview, @NonNull ImageView actionCloseSuggestions,
      @NonNull ImageView actionCommentSend, @NonNull LinearLayout actionCommentsSortBy,
      @NonNull ImageView actionExpandAttachments, @NonNull ImageView actionLike,
      @NonNull RelativeLayout actionLikeParent, @NonNull ImageView actionMarkSpoiler,
      @NonNull LinearLayout actionPostStars, @NonNull ImageView actionRemove,
      @NonNull ImageView actionUnlike, @NonNull LinearLayout attachmentsParent,
      @NonNull LinearLayout commentAttachesParent, @NonNull TextInputEditText commentEditText,
      @NonNull LinearLayout commentEditingParent, @NonNull FrameLayout commentSendActionParent,
      @NonNull RelativeLayout commentSuggestionsParent,
      @NonNull RecyclerView commentSuggestionsRecyclerView,
      @NonNull ShimmerFrameLayout commentsProgressShimmer,
      @NonNull RecyclerView commentsRecyclerView, @NonNull TextView commentsSortedBy,
      @NonNull TextView commentsTurnedOffMessage, @NonNull RelativeLayout container,
      @NonNull RelativeLayout header, @NonNull ImageView img, @NonNull FrameLayout imgParent,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull RelativeLayout postReactions, @NonNull RelativeLayout postReactionsParent,
      @NonNull TextView postStarsCount, @NonNull LinearLayout postStarsParent,
      @NonNull TextView previewBody, @NonNull TextView previewDisplayName,
      @NonNull ImageView previewIcon, @NonNull RelativeLayout previewParent,
      @NonNull ImageView reaction1, @NonNull ImageView reaction2, @NonNull ImageView reaction3,
      @NonNull TextView reactionsCount, @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull ProgressBar sendCommentActionProgress,
      @NonNull TextView starsReactionDot, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionAttachGif = actionAttachGif;
    this.actionAttachMedia = actionAttachMedia;
    this.actionClosePreview = actionClosePreview;
    this.actionCloseSuggestions = actionCloseSuggestions;
    this.actionCommentSend = actionCommentSend;
    this.actionCommentsSortBy = actionCommentsSortBy;
    this.actionExpandAttachments = actionExpandAttachments;
    this.actionLike = actionLike;
    this.actionLikeParent = actionLikeParent;
    this.actionMarkSpoiler = actionMarkSpoiler;
    this.actionPostStars = actionPostStars;
    this.actionRemove = actionRemove;
    this.actionUnlike = actionUnlike;
    this.attachmentsParent = attachmentsParent;
    this.commentAttachesParent = commentAttachesParent;
    this.commentEditText = commentEditText;
    this.commentEditingParent = commentEditingParent;
    this.commentSendActionParent = commentSendActionParent;
    this.commentSuggestionsParent = commentSuggestionsParent;
    this.commentSuggestionsRecyclerView = commentSuggestionsRecyclerView;
    this.commentsProgressShimmer = commentsProgressShimmer;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentsSortedBy = commentsSortedBy;
    this.commentsTurnedOffMessage = commentsTurnedOffMessage;
    this.container = container;
    this.header = header;
    this.img = img;
    this.imgParent = imgParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.postReactions = postReactions;
    this.postReactionsParent = postReactionsParent;
    this.postStarsCount = postStarsCount;
    this.postStarsParent = postStarsParent;
    this.previewBody = previewBody;
    this.previewDisplayName = previewDisplayName;
    this.previewIcon = previewIcon;
    this.previewParent = previewParent;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reactionsCount = reactionsCount;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.sendCommentActionProgress = sendCommentActionProgress;
    this.starsReactionDot = starsReactionDot;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers get the concrete
   * layout without casting. It returns the same object as container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML have no container to be
   * resolved against and nothing is attached. The caller must add the returned root itself if it
   * needs to.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the parent generate the root's layout
    // parameters while the view stays detached. Attaching, when requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run against root, not parent, so other children of parent can never satisfy an
    // id here.
    return bind(root);
  }

  /**
   * Accepts any inflated view and checks it against this layout's ids. For example, if a root has
   * every id except comment_edit_text, the fifteen lookups before it succeed. id is then set to
   * R.id.comment_edit_text, that lookup returns null, control breaks out of the block, and the
   * exception names that id; the later ids are never checked.
   */
  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives an early exit. Any break missingId skips the return at the end of
    // the block and lands on the throw after it. Control reaches that throw only through a break,
    // because the block otherwise ends in return.
    missingId: {
      id = R.id.action_attach_gif;
      // The result type is inferred from the declared variable. A view whose id matches but whose
      // class differs fails this assignment with ClassCastException, not with the missing-view
      // exception.
      ImageView actionAttachGif = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachGif == null) {
        break missingId;
      }

      id = R.id.action_attach_media;
      ImageView actionAttachMedia = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachMedia == null) {
        break missingId;
      }

      id = R.id.action_close_preview;
      ImageView actionClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (actionClosePreview == null) {
        break missingId;
      }

      id = R.id.action_close_suggestions;
      ImageView actionCloseSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseSuggestions == null) {
        break missingId;
      }

      id = R.id.action_comment_send;
      ImageView actionCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (actionCommentSend == null) {
        break missingId;
      }

      id = R.id.action_comments_sort_by;
      LinearLayout actionCommentsSortBy = ViewBindings.findChildViewById(rootView, id);
      if (actionCommentsSortBy == null) {
        break missingId;
      }

      id = R.id.action_expand_attachments;
      ImageView actionExpandAttachments = ViewBindings.findChildViewById(rootView, id);
      if (actionExpandAttachments == null) {
        break missingId;
      }

      id = R.id.action_like;
      ImageView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_like_parent;
      RelativeLayout actionLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeParent == null) {
        break missingId;
      }

      id = R.id.action_mark_spoiler;
      ImageView actionMarkSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkSpoiler == null) {
        break missingId;
      }

      id = R.id.action_post_stars;
      LinearLayout actionPostStars = ViewBindings.findChildViewById(rootView, id);
      if (actionPostStars == null) {
        break missingId;
      }

      id = R.id.action_remove;
      ImageView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_unlike;
      ImageView actionUnlike = ViewBindings.findChildViewById(rootView, id);
      if (actionUnlike == null) {
        break missingId;
      }

      id = R.id.attachments_parent;
      LinearLayout attachmentsParent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsParent == null) {
        break missingId;
      }

      id = R.id.comment_attaches_parent;
      LinearLayout commentAttachesParent = ViewBindings.findChildViewById(rootView, id);
      if (commentAttachesParent == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_editing_parent;
      LinearLayout commentEditingParent = ViewBindings.findChildViewById(rootView, id);
      if (commentEditingParent == null) {
        break missingId;
      }

      id = R.id.comment_send_action_parent;
      FrameLayout commentSendActionParent = ViewBindings.findChildViewById(rootView, id);
      if (commentSendActionParent == null) {
        break missingId;
      }

      id = R.id.comment_suggestions_parent;
      RelativeLayout commentSuggestionsParent = ViewBindings.findChildViewById(rootView, id);
      if (commentSuggestionsParent == null) {
        break missingId;
      }

      id = R.id.comment_suggestions_recycler_view;
      RecyclerView commentSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentSuggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comments_progress_shimmer;
      ShimmerFrameLayout commentsProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (commentsProgressShimmer == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comments_sorted_by;
      TextView commentsSortedBy = ViewBindings.findChildViewById(rootView, id);
      if (commentsSortedBy == null) {
        break missingId;
      }

      id = R.id.comments_turned_off_message;
      TextView commentsTurnedOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentsTurnedOffMessage == null) {
        break missingId;
      }

      // The root itself is cast here; no id lookup is made for container. If the root is not a
      // RelativeLayout, this cast throws before header or any later id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_parent;
      FrameLayout imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View because only the child binding built from it is stored.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Any exception thrown by this call propagates directly; it does not pass through the
      // missingId exit or its message.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.post_reactions;
      RelativeLayout postReactions = ViewBindings.findChildViewById(rootView, id);
      if (postReactions == null) {
        break missingId;
      }

      id = R.id.post_reactions_parent;
      RelativeLayout postReactionsParent = ViewBindings.findChildViewById(rootView, id);
      if (postReactionsParent == null) {
        break missingId;
      }

      id = R.id.post_stars_count;
      TextView postStarsCount = ViewBindings.findChildViewById(rootView, id);
      if (postStarsCount == null) {
        break missingId;
      }

      id = R.id.post_stars_parent;
      LinearLayout postStarsParent = ViewBindings.findChildViewById(rootView, id);
      if (postStarsParent == null) {
        break missingId;
      }

      id = R.id.preview_body;
      TextView previewBody = ViewBindings.findChildViewById(rootView, id);
      if (previewBody == null) {
        break missingId;
      }

      id = R.id.preview_display_name;
      TextView previewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (previewDisplayName == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.preview_parent;
      RelativeLayout previewParent = ViewBindings.findChildViewById(rootView, id);
      if (previewParent == null) {
        break missingId;
      }

      id = R.id.reaction_1;
      ImageView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      ImageView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      ImageView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reactions_count;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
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

      id = R.id.send_comment_action_progress;
      ProgressBar sendCommentActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentActionProgress == null) {
        break missingId;
      }

      id = R.id.stars_reaction_dot;
      TextView starsReactionDot = ViewBindings.findChildViewById(rootView, id);
      if (starsReactionDot == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, so swapping reaction1 and reaction2, for example, would still compile but would
      // store the wrong views. The root cast here is the same object that was already cast as
      // container.
      return new FragmentCommentsBinding((RelativeLayout) rootView, actionAttachGif,
          actionAttachMedia, actionClosePreview, actionCloseSuggestions, actionCommentSend,
          actionCommentsSortBy, actionExpandAttachments, actionLike, actionLikeParent,
          actionMarkSpoiler, actionPostStars, actionRemove, actionUnlike, attachmentsParent,
          commentAttachesParent, commentEditText, commentEditingParent, commentSendActionParent,
          commentSuggestionsParent, commentSuggestionsRecyclerView, commentsProgressShimmer,
          commentsRecyclerView, commentsSortedBy, commentsTurnedOffMessage, container, header, img,
          imgParent, binding_loadingError, loadingErrorParent, postReactions, postReactionsParent,
          postStarsCount, postStarsParent, previewBody, previewDisplayName, previewIcon,
          previewParent, reaction1, reaction2, reaction3, reactionsCount, resultIcon, resultMsg,
          resultsParent, sendCommentActionProgress, starsReactionDot, swipeRefresh);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, so a missing swipe_refresh produces a message ending in
    // ":id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several are absent, because the search stops
    // at the first failure. NullPointerException is unchecked, so callers of bind and inflate need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
