/*
 * Bottom sheet that lets the user choose one of five report reasons, type a note and submit the
 * report. onCreate runs first and copies the topic arguments into fields. onCreateView then
 * inflates the layout, checks that every required child exists, builds the binding, and attaches
 * click listeners, a text watcher and observers on four view models. The listener and observer
 * objects all receive this fragment and read or change its public fields. updateSelection keeps
 * the reason rows, their radio buttons and selectedReason in step.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.model.UserProfile
import app.ui.callbacks.TextInputWatcher
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import sd.BaseFragment

class ReportOptionsSheet : BaseFragment() {
    /**
     * Stays null until onCreateView has found every required view, and updateSelection
     * dereferences it with !!, so it must not run before then.
     */
    var binding: z40? = null
    /**
     * All four view models are scoped to this fragment through viewModels(), so they survive view
     * recreation and last until the fragment is destroyed.
     */
    val reportViewModel: ProfileViewModel by viewModels()
    val optionsViewModel: PostViewModel2 by viewModels()
    val actionViewModel: CommentViewModel by viewModels()
    val statusViewModel: PostViewModel by viewModels()

    /**
     * Holds "OTHER" until a reason row is tapped, after which updateSelection replaces it with the
     * string matched to that row.
     */
    var selectedReason: String = "OTHER"
    var topic: Int? = null
    var topicId: Int? = null
    var topicLoadType: Int = 0
    var topicModel: UserProfile? = null
    var noteText: String = ""

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_report_options, viewGroup, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.action_report
        // Each lookup leaves the block early on null, and missingId still names the view that
        // failed, so the throw after the block reports it; for example, a missing note_edit_text
        // produces an error naming that id.
        run {
            val actionReport = ViewBindings.findChildViewById<View>(view, R.id.action_report) as MaterialButton? ?: return@run
            missingId = R.id.action_report_false_information
            val falseInformationOption = ViewBindings.findChildViewById<View>(view, R.id.action_report_false_information) as LinearLayout? ?: return@run
            missingId = R.id.action_report_hate_speech
            val hateSpeechOption = ViewBindings.findChildViewById<View>(view, R.id.action_report_hate_speech) as LinearLayout? ?: return@run
            missingId = R.id.action_report_offensiveness
            val offensivenessOption = ViewBindings.findChildViewById<View>(view, R.id.action_report_offensiveness) as LinearLayout? ?: return@run
            missingId = R.id.action_report_other
            val otherOption = ViewBindings.findChildViewById<View>(view, R.id.action_report_other) as LinearLayout? ?: return@run
            missingId = R.id.action_report_prohibited_content
            val prohibitedContentOption = ViewBindings.findChildViewById<View>(view, R.id.action_report_prohibited_content) as LinearLayout? ?: return@run
            missingId = R.id.note_edit_text
            val noteEditText = ViewBindings.findChildViewById<View>(view, R.id.note_edit_text) as TextInputEditText? ?: return@run
            missingId = R.id.note_input_layout
            // This child and the status text below are looked up only to prove they exist and are
            // not passed to the binding.
            ViewBindings.findChildViewById<View>(view, R.id.note_input_layout) as TextInputLayout? ?: return@run
            // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
            // fails here with a ClassCastException.
            val root = view as LinearLayout
            missingId = R.id.profile_status_text
            ViewBindings.findChildViewById<View>(view, R.id.profile_status_text) as TextView? ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar? ?: return@run
            missingId = R.id.report_false_information_radio_buttons
            val falseInformationRadio = ViewBindings.findChildViewById<View>(view, R.id.report_false_information_radio_buttons) as RadioButton? ?: return@run
            missingId = R.id.report_hate_speech_radio_buttons
            val hateSpeechRadio = ViewBindings.findChildViewById<View>(view, R.id.report_hate_speech_radio_buttons) as RadioButton? ?: return@run
            missingId = R.id.report_offensiveness_radio_buttons
            val offensivenessRadio = ViewBindings.findChildViewById<View>(view, R.id.report_offensiveness_radio_buttons) as RadioButton? ?: return@run
            missingId = R.id.report_options_parent
            val optionsParent = ViewBindings.findChildViewById<View>(view, R.id.report_options_parent) as LinearLayout? ?: return@run
            missingId = R.id.report_other_radio_buttons
            val otherRadio = ViewBindings.findChildViewById<View>(view, R.id.report_other_radio_buttons) as RadioButton? ?: return@run
            missingId = R.id.report_prohibited_content_radio_buttons
            val prohibitedContentRadio = ViewBindings.findChildViewById<View>(view, R.id.report_prohibited_content_radio_buttons) as RadioButton? ?: return@run
            binding = z40(
                root, actionReport, falseInformationOption, hateSpeechOption,
                offensivenessOption, otherOption, prohibitedContentOption, noteEditText, progressBar,
                falseInformationRadio, hateSpeechRadio, offensivenessRadio, optionsParent,
                otherRadio, prohibitedContentRadio
            )
            dialog?.setOnShowListener(BottomSheetShowListener(22))
            // Only this observer uses viewLifecycleOwner and stops with the view; the observers
            // registered below use the fragment as owner and stay active until the fragment itself
            // is destroyed.
            reportViewModel.updateResult.observe(viewLifecycleOwner, ReportOptionsObserver(this, 4))
            (binding!!.g as LinearLayout).setOnClickListener(ReportOptionClickListener(this, 0))
            (binding!!.e as LinearLayout).setOnClickListener(ReportOptionClickListener(this, 1))
            (binding!!.d as LinearLayout).setOnClickListener(ReportOptionClickListener(this, 2))
            (binding!!.c as LinearLayout).setOnClickListener(ReportOptionClickListener(this, 3))
            (binding!!.f as LinearLayout).setOnClickListener(ReportOptionClickListener(this, 4))
            (binding!!.h as TextInputEditText).addTextChangedListener(TextInputWatcher(this, 10))
            (binding!!.b as MaterialButton).setOnClickListener(ReportOptionClickListener(this, 5))
            // Every observer is a ReportOptionsObserver on this fragment, and its numeric code is
            // what tells them apart.
            reportViewModel.profileResult.observe(this, ReportOptionsObserver(this, 5))
            optionsViewModel.posts.observe(this, ReportOptionsObserver(this, 6))
            actionViewModel.comments.observe(this, ReportOptionsObserver(this, 7))
            statusViewModel.submitResult.observe(this, ReportOptionsObserver(this, 8))
            optionsViewModel.isLoading.observe(this, ReportOptionsObserver(this, 0))
            actionViewModel.commentState.observe(this, ReportOptionsObserver(this, 1))
            statusViewModel.loadingState.observe(this, ReportOptionsObserver(this, 2))
            reportViewModel.visibilityState.observe(this, ReportOptionsObserver(this, 3))
            // This point is reached only when every lookup above succeeded; otherwise control
            // falls through to the throw.
            return binding!!.a as LinearLayout
        }
        // getResourceName returns the full package:type/name form, so the message identifies the
        // exact missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Walks three parallel lists in step, with position i pairing the i-th row, the i-th radio
     * button and the i-th reason string. Only the first iterator is checked, so all three lists
     * must keep the same length and order. Tapping the third row, for example, sets selectedReason
     * to "HATE_SPEECH", checks only the third radio button and gives only that row the
     * primary-stroked background.
     */
    fun updateSelection(view: View) {
        val iterator: Iterator<*> = listOf(
            binding!!.g,
            binding!!.e,
            binding!!.d,
            binding!!.c,
            binding!!.f
        ).iterator()
        val iterator2: Iterator<*> = listOf(
            binding!!.o,
            binding!!.l,
            binding!!.k,
            binding!!.j,
            binding!!.n
        ).iterator()
        val iterator3: Iterator<*> =
            listOf("PROHIBITED_CONTENT", "OFFENSIVE", "HATE_SPEECH", "FALSE_INFORMATION", "OTHER").iterator()
        while (iterator.hasNext()) {
            val linearLayout = iterator.next() as LinearLayout
            val radioButton = iterator2.next() as RadioButton
            val str = iterator3.next() as String
            // selectedReason changes only on a match, so a view id that matches no row clears
            // every row's highlight but leaves the previous reason in place.
            if (view.id == linearLayout.id) {
                selectedReason = str
            }
            // Every row is reset on each call, which clears the earlier selection without tracking
            // it separately.
            radioButton.isChecked = view.id == linearLayout.id
            linearLayout.setBackgroundResource(if (view.id == linearLayout.id) R.drawable.rectangle_large_radius_stroked_primary else R.drawable.rectangle_large_radius_stroked_on_background_surface)
        }
    }

    /**
     * This runs before onCreateView, so the topic fields are already set when the listeners and
     * observers are created.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Bundle.getInt returns 0 for a missing key, so when arguments exist but lack "topic" the
        // field becomes 0; it stays null only when there are no arguments at all.
        arguments?.getInt("topic")?.also {
            topic = it
        }
        arguments?.getInt("topic_id")?.also {
            topicId = it
        }
        arguments?.getInt("topic_load_type")
    }
}
