/*
 * Wraps the inflated support issue report screen, whose root must be a CoordinatorLayout, and
 * keeps direct references to its named child views so callers never repeat lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each ID once, in a fixed
 * order, and then either constructs the instance or throws, naming the first ID it could not find.
 * The loadingError child is an included layout, so bind wraps it in its own LoadingErrorBinding
 * instead of storing the raw view. Every field is final and set once in the private constructor,
 * so an instance does not change after bind returns.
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

public final class ActivitySupportIssueReportBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the cast in bind is what guarantees this is a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionAttachPhotos;

  @NonNull
  public final MaterialButton actionClearScreenshots;

  @NonNull
  public final MaterialButton actionSendReport;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextInputEditText detailsEditText;

  @NonNull
  public final TextInputLayout detailsInputLayout;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Holds a binding for the included loading error layout, not the view itself, so the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView noRecentReports;

  @NonNull
  public final ShimmerFrameLayout recentReportsProgressShimmer;

  @NonNull
  public final RecyclerView recentReportsRecyclerView;

  @NonNull
  public final LinearLayout reportSendingParent;

  @NonNull
  public final LinearLayout reportSentParent;

  @NonNull
  public final RecyclerView screenshotsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null before calling this.
   */
  private ActivitySupportIssueReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionAttachPhotos, @NonNull MaterialButton actionClearScreenshots,
      @NonNull MaterialButton actionSendReport, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull TextInputEditText detailsEditText,
      @NonNull TextInputLayout detailsInputLayout, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView noRecentReports, @NonNull ShimmerFrameLayout recentReportsProgressShimmer,
      @NonNull RecyclerView recentReportsRecyclerView, @NonNull LinearLayout reportSendingParent,
      @NonNull LinearLayout reportSentParent, @NonNull RecyclerView screenshotsRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAttachPhotos = actionAttachPhotos;
    this.actionClearScreenshots = actionClearScreenshots;
    this.actionSendReport = actionSendReport;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.detailsEditText = detailsEditText;
    this.detailsInputLayout = detailsInputLayout;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.noRecentReports = noRecentReports;
    this.recentReportsProgressShimmer = recentReportsProgressShimmer;
    this.recentReportsRecyclerView = recentReportsRecyclerView;
    this.reportSendingParent = reportSendingParent;
    this.reportSentParent = reportSentParent;
    this.screenshotsRecyclerView = screenshotsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent. The tree stays detached, and the root's layout params from
   * the XML are not applied, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivitySupportIssueReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportIssueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_support_issue_report, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportIssueReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // Lookups follow the same order as the fields, and id is set before each one so that after a
    // break it still holds the ID that failed.
    missingId: {
      id = R.id.action_attach_photos;
      LinearLayout actionAttachPhotos = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachPhotos == null) {
        break missingId;
      }

      id = R.id.action_clear_screenshots;
      MaterialButton actionClearScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (actionClearScreenshots == null) {
        break missingId;
      }

      id = R.id.action_send_report;
      MaterialButton actionSendReport = ViewBindings.findChildViewById(rootView, id);
      if (actionSendReport == null) {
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

      id = R.id.details_edit_text;
      TextInputEditText detailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEditText == null) {
        break missingId;
      }

      id = R.id.details_input_layout;
      TextInputLayout detailsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsInputLayout == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      // The included layout's root is found like any other view and then wrapped by
      // LoadingErrorBinding.bind before the next lookup.
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.no_recent_reports;
      TextView noRecentReports = ViewBindings.findChildViewById(rootView, id);
      if (noRecentReports == null) {
        break missingId;
      }

      id = R.id.recent_reports_progress_shimmer;
      ShimmerFrameLayout recentReportsProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recentReportsProgressShimmer == null) {
        break missingId;
      }

      id = R.id.recent_reports_recycler_view;
      RecyclerView recentReportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentReportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.report_sending_parent;
      LinearLayout reportSendingParent = ViewBindings.findChildViewById(rootView, id);
      if (reportSendingParent == null) {
        break missingId;
      }

      id = R.id.report_sent_parent;
      LinearLayout reportSentParent = ViewBindings.findChildViewById(rootView, id);
      if (reportSentParent == null) {
        break missingId;
      }

      id = R.id.screenshots_recycler_view;
      RecyclerView screenshotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new ActivitySupportIssueReportBinding((CoordinatorLayout) rootView,
          actionAttachPhotos, actionClearScreenshots, actionSendReport, appBar, appBarTitle,
          detailsEditText, detailsInputLayout, homeAsUp, binding_loadingError, loadingErrorParent,
          noRecentReports, recentReportsProgressShimmer, recentReportsRecyclerView,
          reportSendingParent, reportSentParent, screenshotsRecyclerView, toolbar);
    }
    // getResourceName turns the int ID into its full resource name, so a missing
    // details_input_layout gives a message ending in id/details_input_layout instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time and before any field is used, means a layout that no longer
    // matches this class fails at once rather than later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
