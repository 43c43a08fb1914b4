package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Produces a value chosen by index, returned as Any, so callers must know which index yields a
 * ViewModelProvider.Factory and which yields Unit.
 */
class ArticleContentFactory(val activity: ArticleContentActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when(index){
            0 -> return getViewModelsFactory().provideUserViewModelFactory(activity)
            1 -> {
                // Flip the author's follow state and send it
                activity.binding.actionFollow.visibility = if (activity.profile?.authorIsFollowed
                        ?: false) View.VISIBLE else View.GONE
                activity.binding.actionUnfollow.visibility = if (!(activity.profile?.authorIsFollowed
                        ?: false)) View.VISIBLE else View.GONE
                // The flip happens only when a profile is loaded. A null follow state counts as
                // not followed and becomes followed.
                activity.profile?.let {
                    it.authorIsFollowed = !(it.authorIsFollowed ?: false) }
                activity.userViewModel.followUser(
                    activity.user?.mstaId ?: 0,
                    activity.profile?.authorId ?: 0,
                    activity.profile?.authorIsFollowed ?: true,
                    activity.user?.password ?: (activity.user?.googleUserId ?: "")
                )
                return Unit
            }
            2 -> return getViewModelsFactory().provideArticlesViewModelFactory(activity)
            else -> return getViewModelsFactory().provideAppViewModelFactory(activity)
        }
    }
}
