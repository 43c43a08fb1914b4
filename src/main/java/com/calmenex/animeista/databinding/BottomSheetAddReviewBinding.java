/*
 * Gives direct, typed references to the views of the review bottom sheet, so callers don't have to
 * look each one up again. inflate builds the view tree from the bottom_sheet_add_review layout and
 * passes its root to bind. bind finds each required child by ID, wraps the nested loading/error
 * view in its own binding, and hands everything to the private constructor. If any view is
 * missing, bind throws a NullPointerException that names the first missing ID, so an instance
 * exists only when every public field holds a view.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances never change after construction: every field is final and is set once by the
 * constructor, and all the views come from the same inflated tree whose top is rootView.
 */
public final class BottomSheetAddReviewBinding implements ViewBinding {
  /**
   * This is the top LinearLayout of the layout, returned by getRoot; it is the view callers add to
   * a container or hand to a dialog, and every other field is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCancelReview;

  @NonNull
  public final MaterialButton actionEditReview;

  @NonNull
  public final ImageView actionMarkSpoiler;

  @NonNull
  public final ImageView actionRemoveRating;

  @NonNull
  public final MaterialButton actionSendReview;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final RelativeLayout editingParent;

  @NonNull
  public final ImageView image;

  /**
   * This is a binding for the nested layout, not a view: bind builds it from the child with ID
   * loading_error, so that layout's own views are reached through this object.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout notSure;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar ratingProgressBar;

  @NonNull
  public final TextView ratingRequiredMessage;

  @NonNull
  public final RecyclerView ratingsRecyclerView;

  @NonNull
  public final LinearLayout recommended;

  @NonNull
  public final TextView reviewActionTitle;

  @NonNull
  public final TextView reviewBodyCharacterCounter;

  @NonNull
  public final TextInputEditText reviewEditText;

  @NonNull
  public final LinearLayout reviewEditTextParent;

  @NonNull
  public final LinearLayout reviewMetadataParent;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewsHeadTitle;

  /**
   * This is typed as a plain View because bind looks it up without a narrower type, so only
   * generic View operations are available on it.
   */
  @NonNull
  public final View spoilerSeparator;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final LinearLayout unrecommended;

  @NonNull
  public final LinearLayout viewingParent;

  /**
   * The constructor is private, so bind is the only way to create an instance; bind calls it only
   * after every lookup returned non-null, which is why nothing is checked here.
   */
  private BottomSheetAddReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancelReview, @NonNull MaterialButton actionEditReview,
      @NonNull ImageView actionMarkSpoiler, @NonNull ImageView actionRemoveRating,
      @NonNull MaterialButton actionSendReview, @NonNull LinearLayout contentParent,
      @NonNull RelativeLayout editingParent, @NonNull ImageView image,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout notSure,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar ratingProgressBar,
      @NonNull TextView ratingRequiredMessage, @NonNull RecyclerView ratingsRecyclerView,
      @NonNull LinearLayout recommended, @NonNull TextView reviewActionTitle,
      @NonNull TextView reviewBodyCharacterCounter, @NonNull TextInputEditText reviewEditText,
      @NonNull LinearLayout reviewEditTextParent, @NonNull LinearLayout reviewMetadataParent,
      @NonNull TextView reviewText, @NonNull TextView reviewsHeadTitle,
      @NonNull View spoilerSeparator, @NonNull TextView topicTitle,
      @NonNull LinearLayout unrecommended, @NonNull LinearLayout viewingParent) {
    this.rootView = rootView;
    this.actionCancelReview = actionCancelReview;
    this.actionEditReview = actionEditReview;
    this.actionMarkSpoiler = actionMarkSpoiler;
    this.actionRemoveRating = actionRemoveRating;
    this.actionSendReview = actionSendReview;
    this.contentParent = contentParent;
    this.editingParent = editingParent;
    this.image = image;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.notSure = notSure;
    this.progressBar = progressBar;
    this.ratingProgressBar = ratingProgressBar;
    this.ratingRequiredMessage = ratingRequiredMessage;
    this.ratingsRecyclerView = ratingsRecyclerView;
    this.recommended = recommended;
    this.reviewActionTitle = reviewActionTitle;
    this.reviewBodyCharacterCounter = reviewBodyCharacterCounter;
    this.reviewEditText = reviewEditText;
    this.reviewEditTextParent = reviewEditTextParent;
    this.reviewMetadataParent = reviewMetadataParent;
    this.reviewText = reviewText;
    this.reviewsHeadTitle = reviewsHeadTitle;
    this.spoilerSeparator = spoilerSeparator;
    this.topicTitle = topicTitle;
    this.unrecommended = unrecommended;
    this.viewingParent = viewingParent;
  }

  /**
   * Returns the same root object on every call; it is also the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then ignores the root's layout_*
   * attributes, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomSheetAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so LayoutInflater returns the layout's own root rather than the
    // parent. The parent, when given, is still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.bottom_sheet_add_review, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached. A missing view therefore
    // fails here, after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one made by inflate, as long as
   * the root is a LinearLayout; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static BottomSheetAddReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id still holding the failing ID. Lookups run in
    // a fixed order, so only the first missing view is reported: if both image and progress_bar
    // are absent, the error names image.
    missingId: {
      id = R.id.action_cancel_review;
      MaterialButton actionCancelReview = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReview == null) {
        break missingId;
      }

      id = R.id.action_edit_review;
      MaterialButton actionEditReview = ViewBindings.findChildViewById(rootView, id);
      if (actionEditReview == null) {
        break missingId;
      }

      id = R.id.action_mark_spoiler;
      ImageView actionMarkSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkSpoiler == null) {
        break missingId;
      }

      id = R.id.action_remove_rating;
      ImageView actionRemoveRating = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveRating == null) {
        break missingId;
      }

      id = R.id.action_send_review;
      MaterialButton actionSendReview = ViewBindings.findChildViewById(rootView, id);
      if (actionSendReview == null) {
        break missingId;
      }

      id = R.id.content_parent;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.editing_parent;
      RelativeLayout editingParent = ViewBindings.findChildViewById(rootView, id);
      if (editingParent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // The included layout is fetched as a plain View first, because only its root ID is known
      // here.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a view missing inside the included layout fails
      // there rather than in this method.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.not_sure;
      LinearLayout notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar;
      ProgressBar ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_required_message;
      TextView ratingRequiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingRequiredMessage == null) {
        break missingId;
      }

      id = R.id.ratings_recycler_view;
      RecyclerView ratingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommended;
      LinearLayout recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.review_action_title;
      TextView reviewActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewActionTitle == null) {
        break missingId;
      }

      id = R.id.review_body_character_counter;
      TextView reviewBodyCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (reviewBodyCharacterCounter == null) {
        break missingId;
      }

      id = R.id.review_edit_text;
      TextInputEditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.review_edit_text_parent;
      LinearLayout reviewEditTextParent = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditTextParent == null) {
        break missingId;
      }

      id = R.id.review_metadata_parent;
      LinearLayout reviewMetadataParent = ViewBindings.findChildViewById(rootView, id);
      if (reviewMetadataParent == null) {
        break missingId;
      }

      // Unlike the others, this ID is camelCase. The R.id constant mirrors the XML id exactly, so
      // the lookup depends on that spelling.
      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviews_head_title;
      TextView reviewsHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeadTitle == null) {
        break missingId;
      }

      id = R.id.spoiler_separator;
      // The separator's actual widget type is not needed, so a plain View lookup suffices and
      // matches the field type.
      View spoilerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (spoilerSeparator == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.unrecommended;
      LinearLayout unrecommended = ViewBindings.findChildViewById(rootView, id);
      if (unrecommended == null) {
        break missingId;
      }

      id = R.id.viewing_parent;
      LinearLayout viewingParent = ViewBindings.findChildViewById(rootView, id);
      if (viewingParent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The views are passed in the constructor's
      // parameter order, with the nested binding in place of the raw loading_error view.
      return new BottomSheetAddReviewBinding((LinearLayout) rootView, actionCancelReview,
          actionEditReview, actionMarkSpoiler, actionRemoveRating, actionSendReview, contentParent,
          editingParent, image, binding_loadingError, loadingErrorParent, notSure, progressBar,
          ratingProgressBar, ratingRequiredMessage, ratingsRecyclerView, recommended,
          reviewActionTitle, reviewBodyCharacterCounter, reviewEditText, reviewEditTextParent,
          reviewMetadataParent, reviewText, reviewsHeadTitle, spoilerSeparator, topicTitle,
          unrecommended, viewingParent);
    }
    // Turns the numeric ID into its full resource name, so the message shows a readable
    // "package:id/name" form instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
