/*
 * Wraps the inflated search-filter bottom sheet and holds a typed, non-null reference to each of
 * its named child views, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads create the view tree from R.layout.bottom_sheet_search_filter and pass it to
 * bind. bind is the one place that resolves every id and calls the private constructor. It checks
 * the children in a fixed alphabetical order and throws a NullPointerException naming the first id
 * it cannot find. A returned binding therefore has all twenty-seven public fields filled from
 * views that were found. The loading-error area is exposed as its own
 * LoadingErrorOptionMenusBinding rather than as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class BottomSheetSearchFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot to meet the ViewBinding
   * contract with a typed root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionApply;

  @NonNull
  public final TextView actionLoadMoreGenres;

  @NonNull
  public final TextView actionLoadMoreStudios;

  @NonNull
  public final MaterialButton actionReset;

  /**
   * Only the genres, studios and years sections get a toggle row and a matching arrow image below.
   * Ratings, seasons, status and types have just a parent layout and a chip group.
   */
  @NonNull
  public final RelativeLayout actionToggleGenresVisibility;

  @NonNull
  public final RelativeLayout actionToggleStudiosVisibility;

  @NonNull
  public final RelativeLayout actionToggleYearsVisibility;

  @NonNull
  public final ChipGroup genresChipGroup;

  @NonNull
  public final LinearLayout genresParent;

  /**
   * Holds the binding of the included loading-error view, not the view itself; bind builds it from
   * the child found under R.id.loading_error.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ChipGroup ratingsChipGroup;

  @NonNull
  public final LinearLayout ratingsParent;

  @NonNull
  public final ChipGroup seasonsChipGroup;

  @NonNull
  public final LinearLayout seasonsParent;

  @NonNull
  public final ChipGroup statusChipGroup;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final ChipGroup studiosChipGroup;

  @NonNull
  public final LinearLayout studiosParent;

  @NonNull
  public final ImageView toggleGenresArrow;

  @NonNull
  public final ImageView toggleStudiosArrow;

  @NonNull
  public final ImageView toggleYearsArrow;

  @NonNull
  public final ChipGroup typesChipGroup;

  @NonNull
  public final LinearLayout typesParent;

  @NonNull
  public final ChipGroup yearsChipGroup;

  @NonNull
  public final LinearLayout yearsParent;

  /**
   * Only stores the views it is given, because all lookups and null checks happen in bind before
   * this runs. The parameter order must match the argument order of the single call there.
   */
  private BottomSheetSearchFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionApply, @NonNull TextView actionLoadMoreGenres,
      @NonNull TextView actionLoadMoreStudios, @NonNull MaterialButton actionReset,
      @NonNull RelativeLayout actionToggleGenresVisibility,
      @NonNull RelativeLayout actionToggleStudiosVisibility,
      @NonNull RelativeLayout actionToggleYearsVisibility, @NonNull ChipGroup genresChipGroup,
      @NonNull LinearLayout genresParent, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ProgressBar progressBar,
      @NonNull ChipGroup ratingsChipGroup, @NonNull LinearLayout ratingsParent,
      @NonNull ChipGroup seasonsChipGroup, @NonNull LinearLayout seasonsParent,
      @NonNull ChipGroup statusChipGroup, @NonNull LinearLayout statusParent,
      @NonNull ChipGroup studiosChipGroup, @NonNull LinearLayout studiosParent,
      @NonNull ImageView toggleGenresArrow, @NonNull ImageView toggleStudiosArrow,
      @NonNull ImageView toggleYearsArrow, @NonNull ChipGroup typesChipGroup,
      @NonNull LinearLayout typesParent, @NonNull ChipGroup yearsChipGroup,
      @NonNull LinearLayout yearsParent) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionLoadMoreGenres = actionLoadMoreGenres;
    this.actionLoadMoreStudios = actionLoadMoreStudios;
    this.actionReset = actionReset;
    this.actionToggleGenresVisibility = actionToggleGenresVisibility;
    this.actionToggleStudiosVisibility = actionToggleStudiosVisibility;
    this.actionToggleYearsVisibility = actionToggleYearsVisibility;
    this.genresChipGroup = genresChipGroup;
    this.genresParent = genresParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressBar = progressBar;
    this.ratingsChipGroup = ratingsChipGroup;
    this.ratingsParent = ratingsParent;
    this.seasonsChipGroup = seasonsChipGroup;
    this.seasonsParent = seasonsParent;
    this.statusChipGroup = statusChipGroup;
    this.statusParent = statusParent;
    this.studiosChipGroup = studiosChipGroup;
    this.studiosParent = studiosParent;
    this.toggleGenresArrow = toggleGenresArrow;
    this.toggleStudiosArrow = toggleStudiosArrow;
    this.toggleYearsArrow = toggleYearsArrow;
    this.typesChipGroup = typesChipGroup;
    this.typesParent = typesParent;
    this.yearsChipGroup = yearsChipGroup;
    this.yearsParent = yearsParent;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the layout_ attributes on the XML
   * root have no parent to build layout parameters from and are not applied.
   */
  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout parameters, and the manual addView below does the attaching, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_search_filter, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers must pair true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child id under rootView and wraps the results. It works on a tree created by
   * inflate or on one inflated elsewhere from the same layout.
   */
  @NonNull
  public static BottomSheetSearchFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. For
    // example, if R.id.action_reset is absent, the three earlier lookups succeed, id is set to
    // R.id.action_reset, and the error message names that id's resource.
    missingId: {
      id = R.id.action_apply;
      MaterialButton actionApply = ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_load_more_genres;
      TextView actionLoadMoreGenres = ViewBindings.findChildViewById(rootView, id);
      if (actionLoadMoreGenres == null) {
        break missingId;
      }

      id = R.id.action_load_more_studios;
      TextView actionLoadMoreStudios = ViewBindings.findChildViewById(rootView, id);
      if (actionLoadMoreStudios == null) {
        break missingId;
      }

      id = R.id.action_reset;
      MaterialButton actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.action_toggle_genres_visibility;
      RelativeLayout actionToggleGenresVisibility = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleGenresVisibility == null) {
        break missingId;
      }

      id = R.id.action_toggle_studios_visibility;
      RelativeLayout actionToggleStudiosVisibility = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleStudiosVisibility == null) {
        break missingId;
      }

      id = R.id.action_toggle_years_visibility;
      RelativeLayout actionToggleYearsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleYearsVisibility == null) {
        break missingId;
      }

      id = R.id.genres_chip_group;
      ChipGroup genresChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (genresChipGroup == null) {
        break missingId;
      }

      id = R.id.genres_parent;
      LinearLayout genresParent = ViewBindings.findChildViewById(rootView, id);
      if (genresParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The included view is wrapped right away, before the later ids are checked, so any failure
      // inside that bind surfaces ahead of the checks for loading_error_parent and the rest.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratings_chip_group;
      ChipGroup ratingsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingsChipGroup == null) {
        break missingId;
      }

      id = R.id.ratings_parent;
      LinearLayout ratingsParent = ViewBindings.findChildViewById(rootView, id);
      if (ratingsParent == null) {
        break missingId;
      }

      id = R.id.seasons_chip_group;
      ChipGroup seasonsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (seasonsChipGroup == null) {
        break missingId;
      }

      id = R.id.seasons_parent;
      LinearLayout seasonsParent = ViewBindings.findChildViewById(rootView, id);
      if (seasonsParent == null) {
        break missingId;
      }

      id = R.id.status_chip_group;
      ChipGroup statusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusChipGroup == null) {
        break missingId;
      }

      id = R.id.status_parent;
      LinearLayout statusParent = ViewBindings.findChildViewById(rootView, id);
      if (statusParent == null) {
        break missingId;
      }

      id = R.id.studios_chip_group;
      ChipGroup studiosChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (studiosChipGroup == null) {
        break missingId;
      }

      id = R.id.studios_parent;
      LinearLayout studiosParent = ViewBindings.findChildViewById(rootView, id);
      if (studiosParent == null) {
        break missingId;
      }

      id = R.id.toggle_genres_arrow;
      ImageView toggleGenresArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleGenresArrow == null) {
        break missingId;
      }

      id = R.id.toggle_studios_arrow;
      ImageView toggleStudiosArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleStudiosArrow == null) {
        break missingId;
      }

      id = R.id.toggle_years_arrow;
      ImageView toggleYearsArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleYearsArrow == null) {
        break missingId;
      }

      id = R.id.types_chip_group;
      ChipGroup typesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesChipGroup == null) {
        break missingId;
      }

      id = R.id.types_parent;
      LinearLayout typesParent = ViewBindings.findChildViewById(rootView, id);
      if (typesParent == null) {
        break missingId;
      }

      id = R.id.years_chip_group;
      ChipGroup yearsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (yearsChipGroup == null) {
        break missingId;
      }

      id = R.id.years_parent;
      LinearLayout yearsParent = ViewBindings.findChildViewById(rootView, id);
      if (yearsParent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A view of another type passed in
      // here throws ClassCastException, even though every child was found.
      return new BottomSheetSearchFilterBinding((NestedScrollView) rootView, actionApply,
          actionLoadMoreGenres, actionLoadMoreStudios, actionReset, actionToggleGenresVisibility,
          actionToggleStudiosVisibility, actionToggleYearsVisibility, genresChipGroup, genresParent,
          binding_loadingError, loadingErrorParent, progressBar, ratingsChipGroup, ratingsParent,
          seasonsChipGroup, seasonsParent, statusChipGroup, statusParent, studiosChipGroup,
          studiosParent, toggleGenresArrow, toggleStudiosArrow, toggleYearsArrow, typesChipGroup,
          typesParent, yearsChipGroup, yearsParent);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view ends here with an exception, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
