/*
 * Binds the search sort popup: ten RadioButtons pairing five sort keys (most favorited, most
 * popular, name, top score, year) with an ascending and a descending choice, under a LinearLayout
 * root that is also exposed as parent. inflate builds the layout and passes it to bind. bind looks
 * up each button by ID in a fixed order, stops at the first one absent and throws an exception
 * naming it. A returned binding therefore always has all ten buttons. Checked state and listeners
 * are not handled here.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class PopupOptionsMenuSearchSortsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each key has an Ascending and a Descending field. Adding a key means adding two fields, two
   * constructor parameters, two lookups in bind and two arguments in matching positions.
   */
  @NonNull
  public final RadioButton actionMostFavoritedAscending;

  @NonNull
  public final RadioButton actionMostFavoritedDescending;

  @NonNull
  public final RadioButton actionMostPopularAscending;

  @NonNull
  public final RadioButton actionMostPopularDescending;

  @NonNull
  public final RadioButton actionNameAscending;

  @NonNull
  public final RadioButton actionNameDescending;

  @NonNull
  public final RadioButton actionTopScoreAscending;

  @NonNull
  public final RadioButton actionTopScoreDescending;

  @NonNull
  public final RadioButton actionYearAscending;

  @NonNull
  public final RadioButton actionYearDescending;

  /**
   * Same object as rootView, made public so callers can reach the root without going through
   * getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * The parameters are positional and all but the first and last are RadioButtons, so a swapped
   * argument in bind compiles but binds the wrong button to a field; keep the order matching this
   * list.
   */
  private PopupOptionsMenuSearchSortsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton actionMostFavoritedAscending,
      @NonNull RadioButton actionMostFavoritedDescending,
      @NonNull RadioButton actionMostPopularAscending,
      @NonNull RadioButton actionMostPopularDescending, @NonNull RadioButton actionNameAscending,
      @NonNull RadioButton actionNameDescending, @NonNull RadioButton actionTopScoreAscending,
      @NonNull RadioButton actionTopScoreDescending, @NonNull RadioButton actionYearAscending,
      @NonNull RadioButton actionYearDescending, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.actionMostFavoritedAscending = actionMostFavoritedAscending;
    this.actionMostFavoritedDescending = actionMostFavoritedDescending;
    this.actionMostPopularAscending = actionMostPopularAscending;
    this.actionMostPopularDescending = actionMostPopularDescending;
    this.actionNameAscending = actionNameAscending;
    this.actionNameDescending = actionNameDescending;
    this.actionTopScoreAscending = actionTopScoreAscending;
    this.actionTopScoreDescending = actionTopScoreDescending;
    this.actionYearAscending = actionYearAscending;
    this.actionYearDescending = actionYearDescending;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from its layout_ attributes until it
   * is added to a ViewGroup.
   */
  @NonNull
  public static PopupOptionsMenuSearchSortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the popup root, not parent. Attaching
   * happens manually afterwards and needs a non-null parent.
   */
  @NonNull
  public static PopupOptionsMenuSearchSortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_options_menu_search_sorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionsMenuSearchSortsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failed lookups. id is assigned before each
    // lookup, so when a button is missing, id identifies it. For example, a layout without
    // action_year_ascending passes eight lookups, fails the ninth, and the exception names that
    // ID.
    missingId: {
      id = R.id.action_most_favorited_ascending;
      RadioButton actionMostFavoritedAscending = ViewBindings.findChildViewById(rootView, R.id.action_most_favorited_ascending);
      if (actionMostFavoritedAscending == null) {
        break missingId;
      }

      id = R.id.action_most_favorited_descending;
      RadioButton actionMostFavoritedDescending = ViewBindings.findChildViewById(rootView, R.id.action_most_favorited_descending);
      if (actionMostFavoritedDescending == null) {
        break missingId;
      }

      id = R.id.action_most_popular_ascending;
      RadioButton actionMostPopularAscending = ViewBindings.findChildViewById(rootView, R.id.action_most_popular_ascending);
      if (actionMostPopularAscending == null) {
        break missingId;
      }

      id = R.id.action_most_popular_descending;
      RadioButton actionMostPopularDescending = ViewBindings.findChildViewById(rootView, R.id.action_most_popular_descending);
      if (actionMostPopularDescending == null) {
        break missingId;
      }

      id = R.id.action_name_ascending;
      RadioButton actionNameAscending = ViewBindings.findChildViewById(rootView, R.id.action_name_ascending);
      if (actionNameAscending == null) {
        break missingId;
      }

      id = R.id.action_name_descending;
      RadioButton actionNameDescending = ViewBindings.findChildViewById(rootView, R.id.action_name_descending);
      if (actionNameDescending == null) {
        break missingId;
      }

      id = R.id.action_top_score_ascending;
      RadioButton actionTopScoreAscending = ViewBindings.findChildViewById(rootView, R.id.action_top_score_ascending);
      if (actionTopScoreAscending == null) {
        break missingId;
      }

      id = R.id.action_top_score_descending;
      RadioButton actionTopScoreDescending = ViewBindings.findChildViewById(rootView, R.id.action_top_score_descending);
      if (actionTopScoreDescending == null) {
        break missingId;
      }

      id = R.id.action_year_ascending;
      RadioButton actionYearAscending = ViewBindings.findChildViewById(rootView, R.id.action_year_ascending);
      if (actionYearAscending == null) {
        break missingId;
      }

      // This is the last lookup; reaching past it means all ten buttons exist.
      id = R.id.action_year_descending;
      RadioButton actionYearDescending = ViewBindings.findChildViewById(rootView, R.id.action_year_descending);
      if (actionYearDescending == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left at the last button's ID. Only the cast can fail
      // here, with ClassCastException rather than the missing-view exception.
      LinearLayout parent = (LinearLayout) rootView;

      // The arguments must follow the constructor's parameter order exactly.
      return new PopupOptionsMenuSearchSortsBinding((LinearLayout) rootView,
          actionMostFavoritedAscending, actionMostFavoritedDescending, actionMostPopularAscending,
          actionMostPopularDescending, actionNameAscending, actionNameDescending,
          actionTopScoreAscending, actionTopScoreDescending, actionYearAscending,
          actionYearDescending, parent);
    }
    // Reached only through a break, so the message always names a button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
