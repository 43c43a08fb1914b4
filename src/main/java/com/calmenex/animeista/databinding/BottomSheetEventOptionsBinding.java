/*
 * Wraps the bottom_sheet_event_options layout and holds typed references to its option rows, the
 * rows that contain them, a progress bar, a report icon and label, and a nested loading/error
 * binding. Callers get an instance from either inflate method or by passing an already inflated
 * view to bind. Both inflate paths end in bind, which finds each required child by id and passes
 * them all to the private constructor. If a child is missing, construction stops with a
 * NullPointerException that names it, so every field of a finished instance is set. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

/**
 * Every reference is final and is set once in the constructor, so an instance always points at the
 * one view tree it was bound to; a new tree needs a new inflate or bind call.
 */
public final class BottomSheetEventOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAdminDeleteEvent;

  @NonNull
  public final LinearLayout actionAdminEditEvent;

  @NonNull
  public final LinearLayout actionCancelEvent;

  @NonNull
  public final LinearLayout actionChangeEventWallpaper;

  @NonNull
  public final LinearLayout actionCopyLink;

  @NonNull
  public final LinearLayout actionEditEvent;

  @NonNull
  public final LinearLayout actionEndEvent;

  @NonNull
  public final LinearLayout actionReportEvent;

  @NonNull
  public final LinearLayout actionResumeEvent;

  @NonNull
  public final LinearLayout actionSelectWinner;

  @NonNull
  public final LinearLayout actionStopEvent;

  @NonNull
  public final LinearLayout adminOptions;

  @NonNull
  public final LinearLayout cancelEventParent;

  @NonNull
  public final LinearLayout editEventParent;

  @NonNull
  public final LinearLayout endEventParent;

  @NonNull
  public final LinearLayout eventCreatorOptions;

  @NonNull
  public final LinearLayout everyoneParent;

  /**
   * Built in bind by passing the child with id loading_error to
   * LoadingErrorOptionMenusBinding.bind, so that layout's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not found by id: bind assigns the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportEventIcon;

  @NonNull
  public final TextView reportEventText;

  @NonNull
  public final LinearLayout reportParent;

  @NonNull
  public final LinearLayout resumeEventParent;

  @NonNull
  public final LinearLayout stopEventParent;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument. Most
   * parameters are LinearLayout, so swapping two in the call at the end of bind would still
   * compile and silently bind the wrong rows.
   */
  private BottomSheetEventOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAdminDeleteEvent, @NonNull LinearLayout actionAdminEditEvent,
      @NonNull LinearLayout actionCancelEvent, @NonNull LinearLayout actionChangeEventWallpaper,
      @NonNull LinearLayout actionCopyLink, @NonNull LinearLayout actionEditEvent,
      @NonNull LinearLayout actionEndEvent, @NonNull LinearLayout actionReportEvent,
      @NonNull LinearLayout actionResumeEvent, @NonNull LinearLayout actionSelectWinner,
      @NonNull LinearLayout actionStopEvent, @NonNull LinearLayout adminOptions,
      @NonNull LinearLayout cancelEventParent, @NonNull LinearLayout editEventParent,
      @NonNull LinearLayout endEventParent, @NonNull LinearLayout eventCreatorOptions,
      @NonNull LinearLayout everyoneParent, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar,
      @NonNull ImageView reportEventIcon, @NonNull TextView reportEventText,
      @NonNull LinearLayout reportParent, @NonNull LinearLayout resumeEventParent,
      @NonNull LinearLayout stopEventParent) {
    this.rootView = rootView;
    this.actionAdminDeleteEvent = actionAdminDeleteEvent;
    this.actionAdminEditEvent = actionAdminEditEvent;
    this.actionCancelEvent = actionCancelEvent;
    this.actionChangeEventWallpaper = actionChangeEventWallpaper;
    this.actionCopyLink = actionCopyLink;
    this.actionEditEvent = actionEditEvent;
    this.actionEndEvent = actionEndEvent;
    this.actionReportEvent = actionReportEvent;
    this.actionResumeEvent = actionResumeEvent;
    this.actionSelectWinner = actionSelectWinner;
    this.actionStopEvent = actionStopEvent;
    this.adminOptions = adminOptions;
    this.cancelEventParent = cancelEventParent;
    this.editEventParent = editEventParent;
    this.endEventParent = endEventParent;
    this.eventCreatorOptions = eventCreatorOptions;
    this.everyoneParent = everyoneParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.reportEventIcon = reportEventIcon;
    this.reportEventText = reportEventText;
    this.reportParent = reportParent;
    this.resumeEventParent = resumeEventParent;
    this.stopEventParent = stopEventParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the
   * three-argument form with null and false.
   */
  @NonNull
  public static BottomSheetEventOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEventOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand below; passing parent still
    // lets the inflater build layout params that match the container's type.
    View root = inflater.inflate(R.layout.bottom_sheet_event_options, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false,
    // the view is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEventOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id still set, for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If action_admin_delete_event exists but
      // action_admin_edit_event does not, id still holds R.id.action_admin_edit_event at the
      // break, so that name appears in the message and none of the later children are searched.
      id = R.id.action_admin_delete_event;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; its result is cast to the variable's type, so a view of another class under this
      // id fails with ClassCastException.
      LinearLayout actionAdminDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeleteEvent == null) {
        break missingId;
      }

      id = R.id.action_admin_edit_event;
      LinearLayout actionAdminEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminEditEvent == null) {
        break missingId;
      }

      id = R.id.action_cancel_event;
      LinearLayout actionCancelEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelEvent == null) {
        break missingId;
      }

      id = R.id.action_change_event_wallpaper;
      LinearLayout actionChangeEventWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeEventWallpaper == null) {
        break missingId;
      }

      id = R.id.action_copy_link;
      LinearLayout actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_edit_event;
      LinearLayout actionEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionEditEvent == null) {
        break missingId;
      }

      id = R.id.action_end_event;
      LinearLayout actionEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionEndEvent == null) {
        break missingId;
      }

      id = R.id.action_report_event;
      LinearLayout actionReportEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionReportEvent == null) {
        break missingId;
      }

      id = R.id.action_resume_event;
      LinearLayout actionResumeEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionResumeEvent == null) {
        break missingId;
      }

      id = R.id.action_select_winner;
      LinearLayout actionSelectWinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectWinner == null) {
        break missingId;
      }

      id = R.id.action_stop_event;
      LinearLayout actionStopEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionStopEvent == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.cancel_event_parent;
      LinearLayout cancelEventParent = ViewBindings.findChildViewById(rootView, id);
      if (cancelEventParent == null) {
        break missingId;
      }

      id = R.id.edit_event_parent;
      LinearLayout editEventParent = ViewBindings.findChildViewById(rootView, id);
      if (editEventParent == null) {
        break missingId;
      }

      id = R.id.end_event_parent;
      LinearLayout endEventParent = ViewBindings.findChildViewById(rootView, id);
      if (endEventParent == null) {
        break missingId;
      }

      id = R.id.event_creator_options;
      LinearLayout eventCreatorOptions = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatorOptions == null) {
        break missingId;
      }

      id = R.id.everyone_parent;
      LinearLayout everyoneParent = ViewBindings.findChildViewById(rootView, id);
      if (everyoneParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Kept as a plain View because only its presence is checked; typed access comes from the
      // nested binding built next.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The constructor receives this wrapper instead of the raw child, and it is built before
      // loading_error_parent and the later ids are looked up.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // The root itself, not a lookup, so there is no null check; a root that is not a
      // LinearLayout throws ClassCastException here, before progress_bar is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_event_icon;
      ImageView reportEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportEventIcon == null) {
        break missingId;
      }

      id = R.id.report_event_text;
      TextView reportEventText = ViewBindings.findChildViewById(rootView, id);
      if (reportEventText == null) {
        break missingId;
      }

      id = R.id.report_parent;
      LinearLayout reportParent = ViewBindings.findChildViewById(rootView, id);
      if (reportParent == null) {
        break missingId;
      }

      id = R.id.resume_event_parent;
      LinearLayout resumeEventParent = ViewBindings.findChildViewById(rootView, id);
      if (resumeEventParent == null) {
        break missingId;
      }

      id = R.id.stop_event_parent;
      LinearLayout stopEventParent = ViewBindings.findChildViewById(rootView, id);
      if (stopEventParent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field, so
      // rootView and parent hold one object.
      return new BottomSheetEventOptionsBinding((LinearLayout) rootView, actionAdminDeleteEvent,
          actionAdminEditEvent, actionCancelEvent, actionChangeEventWallpaper, actionCopyLink,
          actionEditEvent, actionEndEvent, actionReportEvent, actionResumeEvent, actionSelectWinner,
          actionStopEvent, adminOptions, cancelEventParent, editEventParent, endEventParent,
          eventCreatorOptions, everyoneParent, binding_loadingError, loadingErrorParent,
          optionsParent, parent, progressBar, reportEventIcon, reportEventText, reportParent,
          resumeEventParent, stopEventParent);
    }
    // Reached only through a break, so id always names a missing child; getResourceName expands it
    // to package:type/entry form, ending for example in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
