/*
 * Acts as a lambda whose result depends on the case index. Index 1 runs the restore call on the
 * owner's view model and yields Unit. Index 0 yields a ViewModelFactory over a ProfileRepository,
 * and any other index yields one over a ReportRepository.
 */
package app.staff2

import app.api.ApiService
import app.analytics.ViewModelFactory
import app.repository.ProfileRepository
import app.repository.ReportRepository
import com.calmenex.animeista.data.cache.AppDatabase

class RestoreActionSupplier(
    private val owner: StaffStarsBankFragment,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when(caseIndex) {
            1 -> {

                val viewModel = owner.restoreViewModel

                // A missing staff gives id 0, and the picture falls back to favoritePeople, then
                // to an empty string.
                viewModel.restoreReplies(
                    owner.staff?.id ?: 0,
                    owner.amount,
                    owner.noteType,
                    owner.staff?.googleProfilePicture ?: owner.staff?.favoritePeople ?: ""
                )
                Unit

            }

            0 -> {
                val context = owner.requireContext()
                // Both factory branches need the owner attached to a context, because
                // requireContext throws otherwise.
                val database = AppDatabase.getInstance(context)
                val repository = ProfileRepository.getInstance(database, ApiService.getInstance())

                ViewModelFactory(repository, 16)
            }

            else -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val repository = ReportRepository.getInstance(database, ApiService.getInstance())

                ViewModelFactory(repository, 15)
            }
        }
    }
}
