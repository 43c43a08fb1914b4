package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * View-model factory providers of VideoReelsActivity: kind 0 gives the user's, any other kind the
 * community's.
 */
class ReelsProviderFactory(private val activity: VideoReelsActivity, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            else -> getViewModelsFactory().provideCommunityViewModelFactory(activity)
        }
    }
}
