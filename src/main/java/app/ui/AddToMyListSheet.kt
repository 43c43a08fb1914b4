package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppHelpers
import app.binding.BottomSheetAddToLibraryBinding
import app.dispatch2.MultiHolder
import app.model.User
import app.ui.adapter.ActionClickListener3
import app.ui.adapter.LibraryOptionAdapter
import app.ui.adapter.MyListOptionItem
import app.ui.base.BaseFragment
import app.ui.callbacks3.RatingChangeListener
import app.ui.callbacks3.StatusCallback
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import com.calmenex.animeista.R

/**
 * Holds the state of one list entry while the user edits it, fills the layout from the fragment
 * arguments, and keeps the submit button in step with whether anything differs from the loaded
 * values.
 */
class AddToMyListSheet : BaseFragment() {
	val detailsViewModel: ScheduleViewModel by activityViewModels()
	val progressViewModel: StatisticsViewModel by activityViewModels()
	val myListViewModel: ProfileViewModel by activityViewModels()

	/**
	 * Set in onCreateView; updateButtons dereferences it with !!, so it may only be called once
	 * the view has been created.
	 */
	var binding: BottomSheetAddToLibraryBinding? = null

	/**
	 * Filled from the arguments in onCreate; Bundle.getInt returns 0 for a missing key, so the Int
	 * fields below are only null when the fragment has no arguments at all.
	 */
	var user: User? = null
	var topicId: Int? = null
	var topicType: Int? = null
	var topicStatus: Int? = null
	var topicTitle: String? = null
	var myListType: Int? = null
	var topicMaxEpisodes: Int? = null
	var topicMaxVolumes: Int? = null
	var topicMaxChapters: Int? = null
	var episodesSeen: Int? = null
	var volumesSeen: Int? = null
	var chaptersSeen: Int? = null
	var startDate: String? = null
	var endDate: String? = null
	/**
	 * Baselines that updateButtons compares against; initialMyListType is set only when the sheet
	 * opens on an existing entry (myListType above 0).
	 */
	var initialMyListType: Int = 0
	var initialEpisodesSeen: Int = 0
	var initialVolumesSeen: Int = 0
	var initialChaptersSeen: Int = 0
	var pendingAction: Int = 0
	/**
	 * Built in onCreate only when arguments exist, yet read in onCreateView, so the fragment must
	 * be given arguments or the lateinit read throws.
	 */
	lateinit var myListTypesList: ArrayList<MyListOptionItem>
	var isSaving: Boolean = false

	/**
	 * Date parts kept as strings, with an empty string meaning unset; updateButtons joins them
	 * with '-' and compares the result to the stored date.
	 */
	var startDay: String = ""
	var startMonth: String = ""
	var startYear: String = ""
	var endDay: String = ""
	var endMonth: String = ""
	var endYear: String = ""

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = BottomSheetAddToLibraryBinding.inflate(inflater, container, false)
		binding!!.apply {
			val myListView = myListOptionsRecyclerView

			myListViewModel.profileState.observe(viewLifecycleOwner, NotificationStateObserver(this@AddToMyListSheet, 2))

			actionAddToMyList.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 0))
			actionRemoveFromMyList.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 1))

			requireContext().apply {
				actionAddDetailedInfo.apply {
					// A positive myListType means the topic already has an entry, so the button
					// offers to edit it rather than add to it.
					icon = getDrawable(if ((myListType ?: 0) > 0) R.drawable.ic_baseline_pencil_24 else R.drawable.ic_plus_24)
					text = if ((myListType ?: 0) > 0) resources.getString(R.string.view_update_detailed_info) else resources.getString(R.string.add_detailed_info)
				}
			}
			actionAddDetailedInfo.setOnClickListener(ActionClickListener3(16, this@AddToMyListSheet, actionAddDetailedInfo))

			episodesSeenEditText.addTextChangedListener(NumberInputWatcher(this@AddToMyListSheet, 0))
			volumesSeenEditText.addTextChangedListener(NumberInputWatcher(this@AddToMyListSheet, 1))
			chaptersSeenEditText.addTextChangedListener(NumberInputWatcher(this@AddToMyListSheet, 2))

			actionStartDateChange.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 2))
			actionEndDateChange.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 3))
			actionStartDateRemove.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 4))
			actionEndDateRemove.setOnClickListener(DateFieldClickListener(this@AddToMyListSheet, 5))

			dialog?.setOnShowListener(BottomSheetShowListener(1))

			// Only positive counts prefill their field, so a count of 0 leaves the field empty.
			if ((episodesSeen ?: 0) > 0) {
				(episodesSeenEditText as TextView).text = (episodesSeen ?: 0).toString()
			}

			if ((volumesSeen ?: 0) > 0) {
				(volumesSeenEditText as TextView).text = (volumesSeen ?: 0).toString()
			}

			if ((chaptersSeen ?: 0) > 0) {
				(chaptersSeenEditText as TextView).text = (chaptersSeen ?: 0).toString()
			}

			// Removing only makes sense for an existing entry, so the button is hidden when
			// myListType is 0 or null.
			actionRemoveFromMyList.visibility = if ((myListType ?: 0) > 0) View.VISIBLE else View.GONE

			// Topic 1 tracks episodes, topic 2 tracks chapters and volumes
			episodesSeenParent.visibility = if (topicType == 1) View.VISIBLE else View.GONE

			chapsVolsSeenParent.visibility = if (topicType == 2) View.VISIBLE else View.GONE

			// Example: topicMaxEpisodes 12 shows "/12", while 0 or null shows a slash followed by
			// the question-mark string, because the total is not known.
			episodesMax.text = if ((topicMaxEpisodes ?: 0) > 0) "/" + topicMaxEpisodes else "/ " + resources.getString(R.string.question_mark)
			volumesMax.text = if ((topicMaxVolumes ?: 0) > 0) "/" + topicMaxVolumes else "/ " + resources.getString(R.string.question_mark)
			chaptersMax.text = if ((topicMaxChapters ?: 0) > 0) "/" + topicMaxChapters else "/ " + resources.getString(R.string.question_mark)

			// Removing the item animator stops RecyclerView from running change animations when
			// the selected option is redrawn.
			myListView.itemAnimator = null
			myListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			myListView.adapter = LibraryOptionAdapter(requireContext(), myListTypesList, MultiHolder(17, this@AddToMyListSheet, myListView))

			if ((myListType ?: 0) > 0) {
				// myListType is the option's number, 1 to 5, and the adapter index is that number
				// minus 1. For example, type 3 selects index 2, the on-hold item.
				initialMyListType = myListType ?: 0
				(myListView.adapter as LibraryOptionAdapter).setSelectedIndex((myListType ?: 0) - 1)
			}

			// Inside binding.apply the names startDate and endDate refer to the layout's views, so
			// the fragment's date strings need this@AddToMyListSheet. For example, "2020-04-15"
			// splits into year "2020", month "04" and day "15".
			this@AddToMyListSheet.startDate?.let { date ->
				val dateSplit = date.split('-')
				if (dateSplit.size >= 3) {
					startYear = dateSplit[0]
					startMonth = dateSplit[1]
					startDay = dateSplit[2]
				} else {
					startDate.setText(R.string.date_is_unknown)
				}
			}

			this@AddToMyListSheet.endDate?.let { date ->
				val dateSplit = date.split('-')
				if (dateSplit.size >= 3) {
					endYear = dateSplit[0]
					endMonth = dateSplit[1]
					endDay = dateSplit[2]
				} else {
					endDate.setText(R.string.date_is_unknown)
				}
			}

			// This runs after the parsing above and decides the final label, so any non-empty
			// stored date is formatted even if it did not split into three parts.
			startDate.text = if (this@AddToMyListSheet.startDate.isNullOrEmpty())
				resources.getString(R.string.date_is_unknown)
			else
				AppHelpers.formatShortDate(requireContext(), this@AddToMyListSheet.startDate + "")
			endDate.text = if (this@AddToMyListSheet.endDate.isNullOrEmpty())
				resources.getString(R.string.date_is_unknown)
			else
				AppHelpers.formatShortDate(requireContext(), this@AddToMyListSheet.endDate + "")

			// Called only after the counts, the list type and the date parts have been loaded, so
			// the first enable state reflects the stored entry.
			updateButtons()

			// Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
			// destroyed, even while the fragment lives on.
			detailsViewModel.scheduleState.observe(viewLifecycleOwner, NotificationStateObserver(this@AddToMyListSheet, 3))
			detailsViewModel.statusState.observe(viewLifecycleOwner, CallbackObserver(0))
			progressViewModel.rangeState.observe(viewLifecycleOwner, NotificationStateObserver(this@AddToMyListSheet, 0))
			progressViewModel.errorState.observe(viewLifecycleOwner, CallbackObserver(1))
			detailsViewModel.noteState.observe(viewLifecycleOwner, NotificationStateObserver(this@AddToMyListSheet, 1))
		}

		return binding!!.root
	}

	// Enables the submit button only when something differs from the stored entry
	fun updateButtons() {
		// A null value counts as a change, so the comparison is never made against a missing
		// field.
		val listChange = myListType == null || initialMyListType != myListType
		val episodeChange = episodesSeen == null || initialEpisodesSeen != episodesSeen
		val volumeChange = volumesSeen == null || initialVolumesSeen != volumesSeen
		val chapterChange = chaptersSeen == null || initialChaptersSeen != chaptersSeen
		val currentStartDate = "$startYear-$startMonth-$startDay"
		// When no date is stored, all three parts are empty and the join gives "--", which is the
		// value used for a null or empty date. The two therefore match and the date counts as
		// unchanged.
		val startDateUnchanged = currentStartDate == (if (startDate.isNullOrEmpty()) "--" else startDate)
		val currentEndDate = "$endYear-$endMonth-$endDay"
		val endDateUnchanged = currentEndDate == (if (endDate.isNullOrEmpty()) "--" else endDate)

		binding!!.apply {
			// A remove-date button is shown only when year, month and day are all set.
			actionStartDateRemove.visibility = if (startYear.isNotEmpty() && startMonth.isNotEmpty() && startDay.isNotEmpty()) View.VISIBLE else View.GONE
			actionEndDateRemove.visibility = if (endYear.isNotEmpty() && endMonth.isNotEmpty() && endDay.isNotEmpty()) View.VISIBLE else View.GONE
			actionAddToMyList.apply {
				val hasChanged = listChange || episodeChange || volumeChange || chapterChange || !startDateUnchanged || !endDateUnchanged
				// If nothing has changed, the label falls back to the add text and the button is
				// disabled, so an identical entry cannot be submitted.
				setText(
					if (hasChanged) {
						if ((myListType ?: 0) > 0) R.string.action_update_my_list else R.string.action_add_to_my_list
					} else {
						R.string.action_add_to_my_list
					}
				)
				isEnabled = hasChanged
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.apply {
			// A missing "topic" key yields 0, which matches neither 1 nor 2, so both progress
			// groups in onCreateView stay hidden.
			topicType = getInt("topic")
			topicId = getInt("topic_id")
			topicTitle = getString("topic_title")
			topicStatus = getInt("topic_status")
			myListType = getInt("my_list_type")
			topicMaxEpisodes = getInt("topic_max_episodes")
			topicMaxVolumes = getInt("topic_max_volumes")
			topicMaxChapters = getInt("topic_max_chapters")
			episodesSeen = getInt("episodes_seen")
			volumesSeen = getInt("volumes_seen")
			chaptersSeen = getInt("chapters_seen")
			startDate = getString("start_date")
			endDate = getString("end_date")

			// The option numbers 1 to 5 follow list order, which is what lets onCreateView convert
			// myListType to an index by subtracting 1. The completed option is enabled only when
			// topicStatus is neither 1 nor 3.
			myListTypesList = arrayListOf(
				MyListOptionItem(if (topicType == 1) R.string.watching else R.string.reading, 1, true),
				MyListOptionItem(R.string.completed, 2,
					(topicStatus != 1 && topicStatus != 3)),
				MyListOptionItem(R.string.on_hold, 3, true),
				MyListOptionItem(R.string.dropped, 4, true),
				MyListOptionItem(if (topicType == 1) R.string.plan_to_watch else R.string.plan_to_read, 5, true)
			)
		}
	}

	companion object {
		@JvmField
		var userSettings: RatingChangeListener? = null

		@JvmField
		var sessionCache: StatusCallback? = null
	}
}
