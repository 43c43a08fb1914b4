/*
 * Holds typed references to the views of the bottom_sheet_comments layout, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind finds each child by id, wraps the view under R.id.loading_error in
 * its own LoadingErrorBinding, and passes everything to the private constructor. The root
 * RelativeLayout is held twice: as the private rootView returned by getRoot and as the public
 * container field. The first absent id aborts binding with a NullPointerException that names it,
 * so callers never receive a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and assigned once in the private constructor, so a binding stays tied to
 * the single view tree it was built from and cannot be pointed at another.
 */
public final class BottomSheetCommentsBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it, and it is the same object
   * stored in container.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed with the shimmer library's ShimmerFrameLayout, so code that uses this binding needs that
   * library on the classpath.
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
   * Not found by id: bind stores the root itself here, so container and getRoot() return the same
   * RelativeLayout.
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
   * A nested binding rather than a View; its child views are reached through its own fields, and
   * its root is the view that bind found under R.id.loading_error.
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
   * Three separate fields, one for each of reaction_1 to reaction_3, with no array, so code that
   * updates them must address each one by name.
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
   * Private, so instances come only from bind, which passes only non-null views; each parameter is
   * stored unchanged in the field of the same name. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swapped pair would still compile.
   */
  private BottomSheetCommentsBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView starsReactionDot) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs; parent, when given, only supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.bottom_sheet_comments, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the inflated root remains a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field-name order and stop at the first absent id, so the exception reports
    // only that one even if several are missing. The code after the block can only be reached by a
    // break, because the block ends in a return.
    missingId: {
      // id has to be set before each lookup; if the assignment came after findChildViewById, a
      // failure would be reported under the previous view's id.
      id = R.id.action_attach_gif;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its result is cast to the declared type here, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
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
      // Declared as TextInputEditText, so the view under comment_edit_text must be that class or a
      // subclass, or the assignment throws ClassCastException.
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

      // The root is taken directly instead of being looked up, and id is left unchanged. If the
      // layout's root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error.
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
      // Held as a plain View because the field stores a binding, not this view; the view found
      // here becomes the root passed to LoadingErrorBinding.bind.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // id in this method turns out to be absent.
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

      // Reached only when every lookup above found its view. rootView is cast again for the
      // rootView parameter, and that yields the same object already held in container.
      return new BottomSheetCommentsBinding((RelativeLayout) rootView, actionAttachGif,
          actionAttachMedia, actionClosePreview, actionCloseSuggestions, actionCommentSend,
          actionCommentsSortBy, actionExpandAttachments, actionLike, actionLikeParent,
          actionMarkSpoiler, actionPostStars, actionRemove, actionUnlike, attachmentsParent,
          commentAttachesParent, commentEditText, commentEditingParent, commentSendActionParent,
          commentSuggestionsParent, commentSuggestionsRecyclerView, commentsProgressShimmer,
          commentsRecyclerView, commentsSortedBy, commentsTurnedOffMessage, container, header, img,
          imgParent, binding_loadingError, loadingErrorParent, postReactions, postReactionsParent,
          postStarsCount, postStarsParent, previewBody, previewDisplayName, previewIcon,
          previewParent, reaction1, reaction2, reaction3, reactionsCount, resultIcon, resultMsg,
          resultsParent, sendCommentActionProgress, starsReactionDot);
    }
    // Example: if comment_edit_text is absent, id still holds R.id.comment_edit_text.
    // getResourceName turns it into a package:type/entry string such as
    // com.calmenex.animeista:id/comment_edit_text, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so any caller of bind or inflate that gets a result
    // can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
