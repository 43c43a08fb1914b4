/*
 * A Function0 whose result depends on kind. Kind 0 builds a ViewModelFactory from the app database
 * and the API service. Other kinds mark the PostOptionsSheet dirty, set selectedIndex to 1, send a
 * report through its view model and return Unit.
 */
package app.ui

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase

class LazyLoadAction(
    private val kind: Int,
    private val owner: PostOptionsSheet
) : Function0<Any> {
override fun invoke(): Any {
        return when (kind) {

         0 -> {

            // requireContext throws if the sheet is not attached, so kind 0 must only run while it
            // is attached.
            val db = AppDatabase
              .getInstance(owner.requireContext())
          val local = ServiceLocator.provideApiService()
                    ViewModelFactory(LocalDataRepository.getRepository(db, local))
          }
         1 -> {
            owner.isDirty = true
              owner.selectedIndex = 1
              owner.optionsViewModel.sendReport(
                postId = owner.postInfo?.mstaId ?: 0,
            userId =
                  owner.authorInfo?.mstaId ?: 0,
            reasonId =
                  when {
                      // The reason is 3 when the author's status is 1, and 0 otherwise; a null
                      // authorInfo also gives 0.
                      owner.authorInfo?.status == 1 -> 3
                      else -> 0
                  },
            password =
                  owner.postInfo?.password
                          ?: owner.postInfo?.googleUserId
                          ?: ""
        )
              // Unit is returned so that this branch satisfies the Any result.
              Unit
            }
         else -> {

            owner.isDirty = true
            owner.selectedIndex = 1
            owner.optionsViewModel.sendReport(
              postId = owner.postInfo?.mstaId ?: 0,
          userId =
                owner.authorInfo?.mstaId ?: 0,
          reasonId =
                when {
                    // In this branch, status 3 maps to reason 1, and any other status, including a
                    // null authorInfo, maps to 2.
                    owner.authorInfo?.status == 3 -> 1
                    else -> 2
                },
          password =
                owner.postInfo?.password
                        ?: owner.postInfo?.googleUserId
                        ?: ""
      )
            Unit
          }

        }

    }

}
