/*
 * Gives typed access to the views of the bottom_sheet_report_options layout: five report option
 * rows with their radio buttons, a note input, a status text, a progress bar and a report button.
 * Callers reach each view through a final field instead of repeated id lookups. Both inflate
 * overloads expand the layout resource and hand its root to bind. bind resolves every required
 * child by id and creates an instance only when all of them are found. Since the private
 * constructor is reached only from bind, every instance holds non-null views that were present in
 * the tree at bind time.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding helper class for the layout file bottom_sheet_report_options.xml.
 */
public final class BottomSheetReportOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and to the
   * parent field, so the two always refer to one view.
   */
  private final LinearLayout rootView;

  public final MaterialButton actionReport;

  public final LinearLayout actionReportFalseInformation;

  public final LinearLayout actionReportHateSpeech;

  public final LinearLayout actionReportOffensiveness;

  public final LinearLayout actionReportOther;

  public final LinearLayout actionReportProhibitedContent;

  public final TextInputEditText noteEditText;

  public final TextInputLayout noteInputLayout;

  /**
   * Not found by id: bind fills it with the root cast to LinearLayout, so it aliases rootView
   * rather than pointing at a separate child.
   */
  public final LinearLayout parent;

  public final TextView profileStatusText;

  public final ProgressBar progressBar;

  public final RadioButton reportFalseInformationRadioButtons;

  public final RadioButton reportHateSpeechRadioButtons;

  public final RadioButton reportOffensivenessRadioButtons;

  public final LinearLayout reportOptionsParent;

  public final RadioButton reportOtherRadioButtons;

  public final RadioButton reportProhibitedContentRadioButtons;

  /**
   * Called only from bind after every lookup has succeeded, so none of the fields it assigns can
   * be null.
   */
  private BottomSheetReportOptionsBinding(LinearLayout rootView,
      MaterialButton actionReport, LinearLayout actionReportFalseInformation,
      LinearLayout actionReportHateSpeech,
      LinearLayout actionReportOffensiveness, LinearLayout actionReportOther,
      LinearLayout actionReportProhibitedContent,
      TextInputEditText noteEditText, TextInputLayout noteInputLayout,
      LinearLayout parent, TextView profileStatusText,
      ProgressBar progressBar, RadioButton reportFalseInformationRadioButtons,
      RadioButton reportHateSpeechRadioButtons,
      RadioButton reportOffensivenessRadioButtons,
      LinearLayout reportOptionsParent, RadioButton reportOtherRadioButtons,
      RadioButton reportProhibitedContentRadioButtons) {
    this.rootView = rootView;
    this.actionReport = actionReport;
    this.actionReportFalseInformation = actionReportFalseInformation;
    this.actionReportHateSpeech = actionReportHateSpeech;
    this.actionReportOffensiveness = actionReportOffensiveness;
    this.actionReportOther = actionReportOther;
    this.actionReportProhibitedContent = actionReportProhibitedContent;
    this.noteEditText = noteEditText;
    this.noteInputLayout = noteInputLayout;
    this.parent = parent;
    this.profileStatusText = profileStatusText;
    this.progressBar = progressBar;
    this.reportFalseInformationRadioButtons = reportFalseInformationRadioButtons;
    this.reportHateSpeechRadioButtons = reportHateSpeechRadioButtons;
    this.reportOffensivenessRadioButtons = reportOffensivenessRadioButtons;
    this.reportOptionsParent = reportOptionsParent;
    this.reportOtherRadioButtons = reportOtherRadioButtons;
    this.reportProhibitedContentRadioButtons = reportProhibitedContentRadioButtons;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root to
   * a container.
   */
  public static BottomSheetReportOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetReportOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching is requested, because LayoutInflater would
    // then return the parent instead of the inflated root, and bind needs the root; parent is used
    // here only to produce layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_report_options, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child under rootView in a fixed order and stops at the first one that is
   * absent. rootView must be a LinearLayout because it is cast for both the root and the parent
   * field; any other type fails with ClassCastException.
   */
  public static BottomSheetReportOptionsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return at its end, so control reaching the code
    // after the block means exactly one lookup returned null and id still holds that lookup's id.
    missingId: {
      id = R.id.action_report;
      MaterialButton actionReport = ViewBindings.findChildViewById(rootView, id);
      if (actionReport == null) {
        break missingId;
      }

      id = R.id.action_report_false_information;
      LinearLayout actionReportFalseInformation = ViewBindings.findChildViewById(rootView, id);
      if (actionReportFalseInformation == null) {
        break missingId;
      }

      id = R.id.action_report_hate_speech;
      LinearLayout actionReportHateSpeech = ViewBindings.findChildViewById(rootView, id);
      if (actionReportHateSpeech == null) {
        break missingId;
      }

      id = R.id.action_report_offensiveness;
      LinearLayout actionReportOffensiveness = ViewBindings.findChildViewById(rootView, id);
      if (actionReportOffensiveness == null) {
        break missingId;
      }

      id = R.id.action_report_other;
      LinearLayout actionReportOther = ViewBindings.findChildViewById(rootView, id);
      if (actionReportOther == null) {
        break missingId;
      }

      id = R.id.action_report_prohibited_content;
      LinearLayout actionReportProhibitedContent = ViewBindings.findChildViewById(rootView, id);
      if (actionReportProhibitedContent == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_input_layout;
      TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      // The root itself supplies this field, so no lookup or null check is needed and id is left
      // unchanged.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.profile_status_text;
      TextView profileStatusText = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_false_information_radio_buttons;
      RadioButton reportFalseInformationRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (reportFalseInformationRadioButtons == null) {
        break missingId;
      }

      id = R.id.report_hate_speech_radio_buttons;
      RadioButton reportHateSpeechRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (reportHateSpeechRadioButtons == null) {
        break missingId;
      }

      id = R.id.report_offensiveness_radio_buttons;
      RadioButton reportOffensivenessRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (reportOffensivenessRadioButtons == null) {
        break missingId;
      }

      id = R.id.report_options_parent;
      LinearLayout reportOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsParent == null) {
        break missingId;
      }

      id = R.id.report_other_radio_buttons;
      RadioButton reportOtherRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherRadioButtons == null) {
        break missingId;
      }

      id = R.id.report_prohibited_content_radio_buttons;
      RadioButton reportProhibitedContentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (reportProhibitedContentRadioButtons == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above returned a view.
      return new BottomSheetReportOptionsBinding((LinearLayout) rootView, actionReport,
          actionReportFalseInformation, actionReportHateSpeech, actionReportOffensiveness,
          actionReportOther, actionReportProhibitedContent, noteEditText, noteInputLayout, parent,
          profileStatusText, progressBar, reportFalseInformationRadioButtons,
          reportHateSpeechRadioButtons, reportOffensivenessRadioButtons, reportOptionsParent,
          reportOtherRadioButtons, reportProhibitedContentRadioButtons);
    }
    // Turns the recorded numeric id into its full resource name, e.g. a missing progress_bar
    // becomes a name of the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null result, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
