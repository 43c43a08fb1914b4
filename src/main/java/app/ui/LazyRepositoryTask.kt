/*
 * Acts as a deferred task whose result depends on the action code fixed at construction. Code 0
 * builds a ViewModelFactory over the FavoriteRepository instance made from the app database and
 * API service. Every other code deletes the fragment's current comment and returns Unit.
 */
package app.ui

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase

class LazyRepositoryTask(
    private val fragment: CommentDetailFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when(action) {
            0 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ApiServices.instance
                ViewModelFactory(FavoriteRepository.getInstance(database, apiService), 5)
            }
            1 -> {
                // A missing user or comment id falls back to 0. The credential prefers the
                // password, then the Google user id, then an empty string.
                fragment.commentViewModel.deleteComment(fragment.user?.mstaId?:0, fragment.user?.password?: fragment.user?.googleUserId?:"", fragment.commentId?:0)
                return Unit
            } else -> {
                fragment.commentViewModel.deleteComment(fragment.user?.mstaId?:0, fragment.user?.password?: fragment.user?.googleUserId?:"", fragment.commentId?:0)
                return Unit
            }
        }
    }
}
