/*
 * Wraps the bottom_sheet_add_to_library layout so callers get typed, non-null references to its
 * views instead of looking each one up themselves. The static inflate overloads build the view
 * tree and pass its root to bind, which resolves every required child by ID in a fixed order and
 * hands them to the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. A nested LoadingErrorOptionMenusBinding covers the included loading_error
 * view, so its children are reached through that object. Instances hold only final references set
 * once, and no method changes the view tree after binding.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * layout's view types.
 */
public final class BottomSheetAddToLibraryBinding implements ViewBinding {
  /**
   * The inflated root, typed as LinearLayout because bind casts the root view to that type; it is
   * private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionAddDetailedInfo;

  @NonNull
  public final MaterialButton actionAddToMyList;

  @NonNull
  public final TextView actionEndDateChange;

  @NonNull
  public final TextView actionEndDateRemove;

  @NonNull
  public final MaterialButton actionRemoveFromMyList;

  @NonNull
  public final TextView actionStartDateChange;

  @NonNull
  public final TextView actionStartDateRemove;

  @NonNull
  public final LinearLayout chapsVolsSeenParent;

  @NonNull
  public final TextView chaptersMax;

  @NonNull
  public final TextInputEditText chaptersSeenEditText;

  @NonNull
  public final TextView chaptersSeenTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView episodesMax;

  @NonNull
  public final TextInputEditText episodesSeenEditText;

  @NonNull
  public final LinearLayout episodesSeenParent;

  @NonNull
  public final TextView episodesSeenTitle;

  @NonNull
  public final TextView error;

  /**
   * Holds a binding for the included loading_error view rather than the view itself, so its
   * children are reached as loadingError's own fields.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView myListChoiceIsRequiredMessage;

  @NonNull
  public final LinearLayout myListDetailedInfo;

  @NonNull
  public final RecyclerView myListOptionsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startEndTitle;

  @NonNull
  public final TextView volumesMax;

  @NonNull
  public final TextInputEditText volumesSeenEditText;

  @NonNull
  public final TextView volumesSeenTitle;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which check that every
   * argument was found before construction.
   */
  private BottomSheetAddToLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionAddDetailedInfo, @NonNull MaterialButton actionAddToMyList,
      @NonNull TextView actionEndDateChange, @NonNull TextView actionEndDateRemove,
      @NonNull MaterialButton actionRemoveFromMyList, @NonNull TextView actionStartDateChange,
      @NonNull TextView actionStartDateRemove, @NonNull LinearLayout chapsVolsSeenParent,
      @NonNull TextView chaptersMax, @NonNull TextInputEditText chaptersSeenEditText,
      @NonNull TextView chaptersSeenTitle, @NonNull LinearLayout content, @NonNull TextView endDate,
      @NonNull TextView episodesMax, @NonNull TextInputEditText episodesSeenEditText,
      @NonNull LinearLayout episodesSeenParent, @NonNull TextView episodesSeenTitle,
      @NonNull TextView error, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView myListChoiceIsRequiredMessage, @NonNull LinearLayout myListDetailedInfo,
      @NonNull RecyclerView myListOptionsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView startDate, @NonNull TextView startDateTitle, @NonNull TextView startEndTitle,
      @NonNull TextView volumesMax, @NonNull TextInputEditText volumesSeenEditText,
      @NonNull TextView volumesSeenTitle) {
    this.rootView = rootView;
    this.actionAddDetailedInfo = actionAddDetailedInfo;
    this.actionAddToMyList = actionAddToMyList;
    this.actionEndDateChange = actionEndDateChange;
    this.actionEndDateRemove = actionEndDateRemove;
    this.actionRemoveFromMyList = actionRemoveFromMyList;
    this.actionStartDateChange = actionStartDateChange;
    this.actionStartDateRemove = actionStartDateRemove;
    this.chapsVolsSeenParent = chapsVolsSeenParent;
    this.chaptersMax = chaptersMax;
    this.chaptersSeenEditText = chaptersSeenEditText;
    this.chaptersSeenTitle = chaptersSeenTitle;
    this.content = content;
    this.endDate = endDate;
    this.episodesMax = episodesMax;
    this.episodesSeenEditText = episodesSeenEditText;
    this.episodesSeenParent = episodesSeenParent;
    this.episodesSeenTitle = episodesSeenTitle;
    this.error = error;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.myListChoiceIsRequiredMessage = myListChoiceIsRequiredMessage;
    this.myListDetailedInfo = myListDetailedInfo;
    this.myListOptionsRecyclerView = myListOptionsRecyclerView;
    this.progressBar = progressBar;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.startEndTitle = startEndTitle;
    this.volumesMax = volumesMax;
    this.volumesSeenEditText = volumesSeenEditText;
    this.volumesSeenTitle = volumesSeenTitle;
  }

  /**
   * Returns the same root view that bind received, cast to LinearLayout, so it is the top of the
   * tree whose children the other fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a container and must be added by the caller.
   */
  @NonNull
  public static BottomSheetAddToLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with a
   * parent and false, the parent only supplies layout params for the root.
   */
  @NonNull
  public static BottomSheetAddToLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout root itself
    // rather than the parent, which bind needs in order to cast it and search its children.
    View root = inflater.inflate(R.layout.bottom_sheet_add_to_library, parent, false);
    // The root is attached by hand after inflation, which gives the same visible result as
    // attaching during inflation while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID, in lookup order, that is not found
   * under rootView; for example, if every view before chapters_max is present and chapters_max is
   * absent, the message ends with the full resource name for id/chapters_max and none of the later
   * IDs are checked.
   */
  @NonNull
  public static BottomSheetAddToLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below;
    // reaching its end means every lookup succeeded, and the method returns from inside it.
    missingId: {
      id = R.id.action_add_detailed_info;
      MaterialButton actionAddDetailedInfo = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child of rootView carries this ID, and that is the only condition
      // that leaves the block early.
      if (actionAddDetailedInfo == null) {
        break missingId;
      }

      id = R.id.action_add_to_my_list;
      MaterialButton actionAddToMyList = ViewBindings.findChildViewById(rootView, id);
      if (actionAddToMyList == null) {
        break missingId;
      }

      id = R.id.action_end_date_change;
      TextView actionEndDateChange = ViewBindings.findChildViewById(rootView, id);
      if (actionEndDateChange == null) {
        break missingId;
      }

      id = R.id.action_end_date_remove;
      TextView actionEndDateRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionEndDateRemove == null) {
        break missingId;
      }

      id = R.id.action_remove_from_my_list;
      MaterialButton actionRemoveFromMyList = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveFromMyList == null) {
        break missingId;
      }

      id = R.id.action_start_date_change;
      TextView actionStartDateChange = ViewBindings.findChildViewById(rootView, id);
      if (actionStartDateChange == null) {
        break missingId;
      }

      id = R.id.action_start_date_remove;
      TextView actionStartDateRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionStartDateRemove == null) {
        break missingId;
      }

      id = R.id.chaps_vols_seen_parent;
      LinearLayout chapsVolsSeenParent = ViewBindings.findChildViewById(rootView, id);
      if (chapsVolsSeenParent == null) {
        break missingId;
      }

      id = R.id.chapters_max;
      TextView chaptersMax = ViewBindings.findChildViewById(rootView, id);
      if (chaptersMax == null) {
        break missingId;
      }

      id = R.id.chapters_seen_edit_text;
      TextInputEditText chaptersSeenEditText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersSeenEditText == null) {
        break missingId;
      }

      id = R.id.chapters_seen_title;
      TextView chaptersSeenTitle = ViewBindings.findChildViewById(rootView, id);
      if (chaptersSeenTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.episodes_max;
      TextView episodesMax = ViewBindings.findChildViewById(rootView, id);
      if (episodesMax == null) {
        break missingId;
      }

      id = R.id.episodes_seen_edit_text;
      TextInputEditText episodesSeenEditText = ViewBindings.findChildViewById(rootView, id);
      if (episodesSeenEditText == null) {
        break missingId;
      }

      id = R.id.episodes_seen_parent;
      LinearLayout episodesSeenParent = ViewBindings.findChildViewById(rootView, id);
      if (episodesSeenParent == null) {
        break missingId;
      }

      id = R.id.episodes_seen_title;
      TextView episodesSeenTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesSeenTitle == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View, because only the nested binding below is stored.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Hands the found view to LoadingErrorOptionMenusBinding.bind, so the null check above
      // confirms only that the included root exists, and the returned binding is what the
      // constructor receives.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.my_list_choice_is_required_message;
      TextView myListChoiceIsRequiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (myListChoiceIsRequiredMessage == null) {
        break missingId;
      }

      id = R.id.my_list_detailed_info;
      LinearLayout myListDetailedInfo = ViewBindings.findChildViewById(rootView, id);
      if (myListDetailedInfo == null) {
        break missingId;
      }

      id = R.id.my_list_options_recycler_view;
      RecyclerView myListOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myListOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_end_title;
      TextView startEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (startEndTitle == null) {
        break missingId;
      }

      id = R.id.volumes_max;
      TextView volumesMax = ViewBindings.findChildViewById(rootView, id);
      if (volumesMax == null) {
        break missingId;
      }

      id = R.id.volumes_seen_edit_text;
      TextInputEditText volumesSeenEditText = ViewBindings.findChildViewById(rootView, id);
      if (volumesSeenEditText == null) {
        break missingId;
      }

      id = R.id.volumes_seen_title;
      TextView volumesSeenTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumesSeenTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // throws ClassCastException here instead of a missing-ID error.
      return new BottomSheetAddToLibraryBinding((LinearLayout) rootView, actionAddDetailedInfo,
          actionAddToMyList, actionEndDateChange, actionEndDateRemove, actionRemoveFromMyList,
          actionStartDateChange, actionStartDateRemove, chapsVolsSeenParent, chaptersMax,
          chaptersSeenEditText, chaptersSeenTitle, content, endDate, episodesMax,
          episodesSeenEditText, episodesSeenParent, episodesSeenTitle, error, binding_loadingError,
          loadingErrorParent, myListChoiceIsRequiredMessage, myListDetailedInfo,
          myListOptionsRecyclerView, progressBar, startDate, startDateTitle, startEndTitle,
          volumesMax, volumesSeenEditText, volumesSeenTitle);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever built with a null field, which matches the @NonNull
    // declarations that callers rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
