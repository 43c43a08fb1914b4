/*
 * Holds typed references to the views of the bottom_sheet_rating layout: three MaterialButtons,
 * four RecyclerViews, a progress bar, a text view and their LinearLayout and FrameLayout
 * containers. Both inflate overloads hand the inflated root to bind. bind checks each id in
 * field-name order and builds the object only when all of them are present; otherwise it throws,
 * naming the first absent id. The root itself, cast to LinearLayout, backs both getRoot and
 * parent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final MaterialButton actionRate;

  @NonNull
  public final FrameLayout actionRateParent;

  @NonNull
  public final MaterialButton actionRemoveRate;

  /**
   * The four RecyclerView fields are separate lists, each found by its own id; this class attaches
   * no adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView charactersRatingsRecyclerView;

  @NonNull
  public final RecyclerView graphicsRatingsRecyclerView;

  @NonNull
  public final RecyclerView musicRatingsRecyclerView;

  /**
   * Not looked up by id: bind stores the cast root here, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout starsParent;

  @NonNull
  public final RecyclerView storyRatingsRecyclerView;

  @NonNull
  public final LinearLayout typesParent;

  /**
   * Only bind calls this. The four RecyclerView parameters share a type, so an order mismatch with
   * the call in bind would compile but put a list in the wrong field.
   */
  private BottomSheetRatingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancel, @NonNull MaterialButton actionRate,
      @NonNull FrameLayout actionRateParent, @NonNull MaterialButton actionRemoveRate,
      @NonNull RecyclerView charactersRatingsRecyclerView,
      @NonNull RecyclerView graphicsRatingsRecyclerView,
      @NonNull RecyclerView musicRatingsRecyclerView, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull TextView rate,
      @NonNull LinearLayout starsParent, @NonNull RecyclerView storyRatingsRecyclerView,
      @NonNull LinearLayout typesParent) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionRate = actionRate;
    this.actionRateParent = actionRateParent;
    this.actionRemoveRate = actionRemoveRate;
    this.charactersRatingsRecyclerView = charactersRatingsRecyclerView;
    this.graphicsRatingsRecyclerView = graphicsRatingsRecyclerView;
    this.musicRatingsRecyclerView = musicRatingsRecyclerView;
    this.parent = parent;
    this.progressBar = progressBar;
    this.rate = rate;
    this.starsParent = starsParent;
    this.storyRatingsRecyclerView = storyRatingsRecyclerView;
    this.typesParent = typesParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so bind receives the
    // layout's own root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    // For example, if action_rate and types_parent were both absent, id would still hold
    // action_rate at the break, since the search stops at the first failure and action_rate comes
    // earlier in the order.
    missingId: {
      id = R.id.action_cancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_rate;
      MaterialButton actionRate = ViewBindings.findChildViewById(rootView, id);
      if (actionRate == null) {
        break missingId;
      }

      id = R.id.action_rate_parent;
      FrameLayout actionRateParent = ViewBindings.findChildViewById(rootView, id);
      if (actionRateParent == null) {
        break missingId;
      }

      id = R.id.action_remove_rate;
      MaterialButton actionRemoveRate = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveRate == null) {
        break missingId;
      }

      id = R.id.characters_ratings_recycler_view;
      RecyclerView charactersRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (charactersRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.graphics_ratings_recycler_view;
      RecyclerView graphicsRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (graphicsRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.music_ratings_recycler_view;
      RecyclerView musicRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicRatingsRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here, before progress_bar is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.stars_parent;
      LinearLayout starsParent = ViewBindings.findChildViewById(rootView, id);
      if (starsParent == null) {
        break missingId;
      }

      id = R.id.story_ratings_recycler_view;
      RecyclerView storyRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.types_parent;
      LinearLayout typesParent = ViewBindings.findChildViewById(rootView, id);
      if (typesParent == null) {
        break missingId;
      }

      // Every reference is non-null at this point; rootView is passed twice, as the private root
      // and as parent.
      return new BottomSheetRatingBinding((LinearLayout) rootView, actionCancel, actionRate,
          actionRateParent, actionRemoveRate, charactersRatingsRecyclerView,
          graphicsRatingsRecyclerView, musicRatingsRecyclerView, parent, progressBar, rate,
          starsParent, storyRatingsRecyclerView, typesParent);
    }
    // Builds the message from the resource name of the failing id, for example one ending in
    // id/stars_parent when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
