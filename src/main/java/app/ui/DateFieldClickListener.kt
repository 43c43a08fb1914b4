/*
 * Handles taps on an AddToMyListSheet and picks one of six actions by index: save the entry,
 * confirm and queue deletion, open a start-date or end-date picker, or clear the start or end
 * date. Every action reads and writes fields on the owner sheet, such as date parts, list types,
 * counts, bindings and view models, so those fields must already be set when a tap arrives. Saving
 * and deletion choose between ScheduleViewModel and StatisticsViewModel by the owner's topicType.
 * The clear actions reset the date parts, set the label to the unknown-date text and then call
 * updateButtons.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.dialog.AlertDialogs
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import com.calmenex.animeista.R

class DateFieldClickListener(val index: Int, val owner: AddToMyListSheet) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 ->
                {
                    // Edit mode is switched on before any check below, so it is set even when
                    // nothing is saved.
                    owner.onEditMode = true
                    val suggestedMessageText = owner.binding!!.suggestedMessageText as TextView

                    // Saving is only done when the topic already has a list type
                    val noInitialList = owner.initialMyListType == 0
                    if (!noInitialList) {
                        if (owner.listAdapter != null) {
                            // A date is built only when its year, month and day are all non-empty,
                            // joined with hyphens as year-month-day; if any part is blank the date
                            // is the empty string.
                            val startDate =
                                if (owner.startYear.isNotEmpty() && owner.startMonth.isNotEmpty() && owner.startDay.isNotEmpty()) "${owner.startYear}-${owner.startMonth}-${owner.startDay}" else ""
                            val endDate =
                                if (owner.endYear.isNotEmpty() && owner.endMonth.isNotEmpty() && owner.endDay.isNotEmpty()) "${owner.endYear}-${owner.endMonth}-${owner.endDay}" else ""

                            // Topic type 1 goes to the schedule save, and any other type goes to
                            // the statistics call, which takes volume and chapter counts in place
                            // of episodes. Each list-type or count argument sends the initial
                            // value when the current one is null or differs, so an initial 2 and a
                            // current 3 send 2. The last argument is the password, else the Google
                            // user id, else the empty string.
                            if (owner.topicType == 1) (owner.detailsViewModel.value as ScheduleViewModel).saveSchedule(
                                owner.listAdapter?.mstaId ?: 0,
                                owner.topicId ?: 0,
                                if (owner.myListType == null || owner.initialMyListType != owner.myListType) owner.initialMyListType else owner.myListType ?: 0,
                                if (owner.episodesSeen == null || owner.initialEpisodesSeen != owner.episodesSeen) owner.initialEpisodesSeen else owner.episodesSeen ?: 0,
                                if (startDate == owner.startDate) owner.startDate ?: "" else startDate,
                                if (endDate == owner.endDate) owner.endDate ?: "" else endDate,  owner.listAdapter?.password ?: owner.listAdapter?.googleUserId ?: ""
                            )
                            else (owner.progressViewModel.value as StatisticsViewModel).loadStatistics(
                                owner.listAdapter?.mstaId ?: 0,
                                owner.topicId ?: 0,
                                if (owner.myListType == null || owner.initialMyListType != owner.myListType) owner.initialMyListType else owner.myListType ?: 0,
                                if (owner.volumesSeen == null || owner.initialVolumesSeen != owner.volumesSeen) owner.initialVolumesSeen else owner.volumesSeen ?: 0,
                                if (owner.chaptersSeen == null || owner.initialChaptersSeen != owner.chaptersSeen) owner.initialChaptersSeen else owner.chaptersSeen ?: 0,
                                if (startDate == owner.startDate) owner.startDate ?: "" else startDate,
                                if (endDate == owner.endDate) owner.endDate ?: "" else endDate,  owner.listAdapter?.password ?: owner.listAdapter?.googleUserId ?: ""
                            )

                        } else AlertDialogs.showSignInDialog(
                            owner.requireContext(),
                            owner.requireActivity()
                        )
                    }
                    // The hint text is shown only when the topic had no initial list type and is
                    // hidden otherwise, whether or not a save ran.
                    suggestedMessageText.isVisible = noInitialList
                }

            // Nothing is deleted until the confirm dialog's positive action runs; that action
            // builds the object to delete and then raises the upload flag.
            1 ->
                AlertDialogs.showConfirmDialog(
                    owner.requireContext(),
                    owner.resources.getString(R.string.delete_from_my_list),
                    owner.resources.getString(
                        R.string.delete_from_my_list_confirmation,
                        owner.topicTitle
                    ),
                    owner.resources.getString(R.string.action_delete)
                ) { _, _ ->
                    if (owner.topicType == 1) (owner.detailsViewModel.value as ScheduleViewModel).apply {
                        // Schedule takes topic id, parent and mstaId in that order, while MyList
                        // below takes mstaId before parent. deleteObject is assigned before
                        // uploadState turns true, so the object is already in place when the flag
                        // changes.
                        deleteObject =
                            Schedule(
                                owner.topicId ?: 0,
                                owner.parent,
                                owner.listAdapter?.mstaId ?: 0
                            )
                        uploadState.value = true
                    } else (owner.progressViewModel.value as StatisticsViewModel).apply {
                        deleteObject =
                            MyList(
                                owner.topicId ?: 0,
                                owner.listAdapter?.mstaId ?: 0,
                                owner.parent
                            )
                        uploadState.value =
                            true
                    }
                }

            2 ->
                DatePickerFragment(
                    true,
                    owner,
                    owner.startDay,
                    owner.startMonth,
                    owner.startYear
                ).show(
                    owner.childFragmentManager,
                    "datePicker"
                )

            // Index 3 opens the same picker under the same tag with false as its first argument,
            // again seeded from the start day, month and year.
            3 ->
                DatePickerFragment(
                    false,
                    owner,
                    owner.startDay,
                    owner.startMonth,
                    owner.startYear
                ).show(
                    owner.childFragmentManager,
                    "datePicker"
                )

            4 ->
                {
                    // Emptying all three parts makes the date check in the save branch produce an
                    // empty string for the start date.
                    owner.startYear = ""
                    owner.startMonth = ""
                    owner.startDay = ""
                    owner.binding!!.dataHolder.setText(R.string.date_is_unknown)
                    owner.updateButtons()
                }

            else ->
                {
                    // Any index not matched above, not only 5, clears the end date in the same way
                    // as the start-date branch.
                    owner.endYear = ""
                    owner.endMonth = ""
                    owner.endDay = ""
                    owner.binding!!.trailingText.setText(R.string.date_is_unknown)
                    owner.updateButtons()
                }
        }
    }
}
