/*
 * Holds the coroutine bodies of LoadByMagazineActivity, chosen by clientId. Case 1 runs case 0
 * inside repeatOnLifecycle(STARTED), so load states are collected only while the activity is
 * started. That collection is cancelled when the activity stops and starts again when it starts.
 * The default case builds a Pager over MangaPageSource and sends each PagingData to the same
 * pagingAdapter whose load states case 0 watches.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.MangaPageSource
import app.viewmodel.StatisticsViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies of LoadByMagazineActivity; [clientId] selects which one runs.
 */
class LoadByMagazineCoroutine : suspend (CoroutineScope) -> Unit {
    val activity: LoadByMagazineActivity

    val clientId: Int
    constructor(activity: LoadByMagazineActivity, clientId: Int) {
        this.activity = activity
        this.clientId = clientId
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (clientId) {
            0 -> {
                // collect does not return by itself; it ends only when the surrounding coroutine
                // is cancelled.
                activity.pagingAdapter.loadStateFlow.collect(
                    LoadStateCollector(activity, 7)
                )
            }
            1 -> {
                // Suspends until the lifecycle is destroyed, and starts a new case-0 body every
                // time it reaches STARTED.
                activity.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    LoadByMagazineCoroutine(activity, 0)
                )
            }
            else -> {
                // The cast throws ClassCastException if the view model is not a
                // StatisticsViewModel.
                val statisticsViewModel = activity.stateViewModel.value as StatisticsViewModel
                // A missing request or magazine id becomes 0 before it is passed to the page
                // source.
                val mangaId = activity.pendingRequest?.mstaId ?: 0
                val magazineId = activity.magazineId ?: 0
                val languageCode = activity.resources.getString(R.string.app_language_code)
                val repository = statisticsViewModel.repository

                // Pages of 25 items without placeholders, so the adapter only holds items that
                // have already loaded.
                val pagingConfig = PagingConfig(
                    pageSize = 25,
                    enablePlaceholders = false
                )
                val pagingSourceFactory = MangaPageSource(mangaId, repository, languageCode, magazineId, 0)

                // collectLatest cancels a submitData that is still running when a newer PagingData
                // arrives.
                Pager(
                    config = pagingConfig,
                    pagingSourceFactory = pagingSourceFactory
                ).flow.collectLatest { data ->
                    activity.pagingAdapter.submitData(
                        data
                    )
                }
            }
        }
    }
}
