/*
 * Holds typed references to the twenty-four views of the fragment_company_anime layout under a
 * ConstraintLayout root. These are header views, a position-filter LinearLayout and four
 * TextViews, seven type Buttons and a MaterialButtonToggleGroup, a result icon and message, a
 * RecyclerView with SwipeRefreshLayout and ShimmerFrameLayout, and a nested LoadingErrorBinding.
 * inflate builds the tree and forwards it to bind, which resolves every ID in a fixed order before
 * the private constructor stores the results. Lookups stop at the first absent ID, which is then
 * reported by name in a NullPointerException.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentCompanyAnimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerSeparator;

  /**
   * A nested binding for the included loading_error view, not a raw View; its inner views are
   * reached through it.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout positionFilter;

  @NonNull
  public final TextView positionFilterAll;

  @NonNull
  public final TextView positionFilterLicensor;

  @NonNull
  public final TextView positionFilterProducer;

  @NonNull
  public final TextView positionFilterStudio;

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

  /**
   * The seven type fields are typed as plain Button, so callers get Button methods only; the
   * lookup cast in bind only checks that the found view is a Button or a subclass of it.
   */
  @NonNull
  public final Button typeAll;

  @NonNull
  public final Button typeMovies;

  @NonNull
  public final Button typeOna;

  @NonNull
  public final Button typeOther;

  @NonNull
  public final Button typeOva;

  @NonNull
  public final Button typeSpecial;

  @NonNull
  public final Button typeTv;

  /**
   * Looked up by its own ID like the buttons; bind does not check that the seven Button views are
   * its children.
   */
  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  /**
   * Private, so instances only come from bind, after all twenty-four lookups have produced
   * non-null views; the fields are final and never change afterwards.
   */
  private FragmentCompanyAnimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull RelativeLayout header,
      @NonNull View headerSeparator, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout positionFilter,
      @NonNull TextView positionFilterAll, @NonNull TextView positionFilterLicensor,
      @NonNull TextView positionFilterProducer, @NonNull TextView positionFilterStudio,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Button typeAll, @NonNull Button typeMovies, @NonNull Button typeOna,
      @NonNull Button typeOther, @NonNull Button typeOva, @NonNull Button typeSpecial,
      @NonNull Button typeTv, @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.positionFilter = positionFilter;
    this.positionFilterAll = positionFilterAll;
    this.positionFilterLicensor = positionFilterLicensor;
    this.positionFilterProducer = positionFilterProducer;
    this.positionFilterStudio = positionFilterStudio;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.typeAll = typeAll;
    this.typeMovies = typeMovies;
    this.typeOna = typeOna;
    this.typeOther = typeOther;
    this.typeOva = typeOva;
    this.typeSpecial = typeSpecial;
    this.typeTv = typeTv;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, since the inflater has no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding controls attaching; parent only supplies layout params
    // here. The addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyAnimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so whichever check breaks out leaves id naming that
    // view. The order below decides which ID is reported when several are absent, for example
    // header before type_tv.
    missingId: {
      id = R.id.action_change_list_style;
      // findChildViewById walks the root's descendants and returns null when none has this ID. The
      // assignment casts to ImageView, so an ID found on a view of another class throws
      // ClassCastException here rather than taking the missing-ID path.
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Created as soon as its view is found, before the other twenty lookups; if one of those
      // fails, this nested binding is discarded.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.position_filter;
      LinearLayout positionFilter = ViewBindings.findChildViewById(rootView, id);
      if (positionFilter == null) {
        break missingId;
      }

      id = R.id.position_filter_all;
      TextView positionFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (positionFilterAll == null) {
        break missingId;
      }

      id = R.id.position_filter_licensor;
      TextView positionFilterLicensor = ViewBindings.findChildViewById(rootView, id);
      if (positionFilterLicensor == null) {
        break missingId;
      }

      id = R.id.position_filter_producer;
      TextView positionFilterProducer = ViewBindings.findChildViewById(rootView, id);
      if (positionFilterProducer == null) {
        break missingId;
      }

      id = R.id.position_filter_studio;
      TextView positionFilterStudio = ViewBindings.findChildViewById(rootView, id);
      if (positionFilterStudio == null) {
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

      id = R.id.type_all;
      Button typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_movies;
      Button typeMovies = ViewBindings.findChildViewById(rootView, id);
      if (typeMovies == null) {
        break missingId;
      }

      id = R.id.type_ona;
      Button typeOna = ViewBindings.findChildViewById(rootView, id);
      if (typeOna == null) {
        break missingId;
      }

      id = R.id.type_other;
      Button typeOther = ViewBindings.findChildViewById(rootView, id);
      if (typeOther == null) {
        break missingId;
      }

      id = R.id.type_ova;
      Button typeOva = ViewBindings.findChildViewById(rootView, id);
      if (typeOva == null) {
        break missingId;
      }

      id = R.id.type_special;
      Button typeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (typeSpecial == null) {
        break missingId;
      }

      id = R.id.type_tv;
      Button typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      // Last lookup; reaching the constructor means all twenty-four IDs resolved.
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID exception.
      return new FragmentCompanyAnimeBinding((ConstraintLayout) rootView, actionChangeListStyle,
          header, headerSeparator, binding_loadingError, loadingErrorParent, positionFilter,
          positionFilterAll, positionFilterLicensor, positionFilterProducer, positionFilterStudio,
          progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent, swipeRefresh,
          typeAll, typeMovies, typeOna, typeOther, typeOva, typeSpecial, typeTv,
          typesButtonsToggleGroup);
    }
    // Converts the numeric id into its package:type/entry resource name, for example one ending in
    // id/type_ova, because the raw integer alone would not say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the only place the absent ID is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
