/*
 * A zero-argument lambda for CreateEventFragment in which switchIndex picks one of five jobs.
 * Indices 0, 3 and the default build a ViewModelFactory over a shared store or repository. Index 1
 * submits an edit of an existing event and index 2 creates a new one. Both submit paths turn
 * endYear, endMonth and endDay into a UTC midnight string, gather the form fields and session
 * credential, and wrap them in an EditEventBlock or a CreateEventBlock. They launch the resulting
 * flow in the view model's scope with response, loading and error handlers, and both return Unit.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.CreateEventBlock
import app.sync.EditEventBlock
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import androidx.preference.PreferenceManager
import app.viewmodel.ErrorHandlerLambda
import app.viewmodel.LoadingStateLambda2
import app.viewmodel.ResponseHandlerLambda
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class SubmitFormLambda(val form: CreateEventFragment, val switchIndex: Int) : () -> Any {
    override operator fun invoke(): Any {
        return when (switchIndex) {
            0 -> {
                val context = form.Q()
                val lock = RemoteConfigStore.lock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.getApiServices()
                // The first read skips the lock; the second read inside synchronized stops two
                // racing callers from each creating a RemoteConfigStore, so only one instance is
                // stored.
                var store = RemoteConfigStore.instance
                if (store == null) {
                    store = synchronized(lock) {
                        var created = RemoteConfigStore.instance
                        if (created == null) {
                            created = RemoteConfigStore(database, apiService, 0)
                            RemoteConfigStore.instance = created
                        }
                        created
                    }
                }
                ViewModelFactory(store, 1)
            }
            1 -> {
                // Stays null unless both the date conversion and the formatting succeed.
                var endDate: String? = null
                try {
                    // Missing end fields become 0, and LocalDate.of rejects a month or day of 0 by
                    // throwing, so an unset end date leaves endDate null and the submit is skipped.
                    val date = LocalDate.of(form.endYear ?: 0, form.endMonth ?: 0, form.endDay ?: 0)
                    // The date becomes midnight at UTC. A year Y, month M, day D ends up as
                    // "Y-MM-DD 00:00:00".
                    val startOfDay = Date.from(date.atStartOfDay(ZoneOffset.UTC).toInstant())
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    // The formatter uses UTC to match that midnight; in the device zone the hour,
                    // and possibly the day, would shift.
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    endDate = format.format(startOfDay)
                } catch (e: Exception) {
                    // a formatting failure leaves endDate null and nothing is sent
                }
                if (endDate != null) {
                    val viewModel = form.createEventViewModel
                    // A missing session gives mstaId 0, and a missing eventId gives 0.
                    val mstaId = form.userSession?.mstaId ?: 0
                    val eventId = form.eventId ?: 0
                    val eventName = form.eventName
                    val eventDescription = form.eventDescription
                    val eventHashtags = form.eventHashtags
                    val eventRewards = form.eventRewards
                    // Uses the event's own language setting, or "en" when eventSettings or its
                    // language is null.
                    val language = form.eventSettings?.language ?: "en"
                    // startMonth and startDay hold the 1 or 0 values written by
                    // FormCheckChangeListener.
                    val showVotesUntilEnd = form.startMonth
                    val showWinnersVotes = form.startDay
                    // joinToString uses ", " as its separator, so moderators 3 and 7 become "3,
                    // 7".
                    val moderatorsIds = form.moderators.joinToString()
                    // A null isAdminEdit counts as false and sends 0.
                    val isAdminEdit = if (form.isAdminEdit == true) 1 else 0
                    // Uses credential, then fallbackCredential, and otherwise an empty string.
                    val credential = form.userSession?.credential ?: form.userSession?.fallbackCredential ?: ""
                    val repository = viewModel.repository
                    val block = EditEventBlock(
                        repository, mstaId, eventId, eventName, eventDescription, eventHashtags, eventRewards,
                        language, showVotesUntilEnd, showWinnersVotes, endDate, moderatorsIds, isAdminEdit,
                        credential, null
                    )
                    // Runs the block on the repository's dispatcher and launches it in the view
                    // model's scope. The handlers get variant 3 here, whereas the create path uses
                    // variant 1.
                    val flow = m1.t_2(block).flowOn(repository.dispatcher)
                    val responseFlow = ul.f1_2.t(ResponseHandlerLambda(viewModel, null, 3), flow)
                    val loadingFlow = ul.s_2(LoadingStateLambda2(viewModel, null, 3), responseFlow)
                    ul.s_2(loadingFlow, ErrorHandlerLambda(viewModel, null, 3)).launchIn(viewModel.viewModelScope)
                }
                // Returned whether or not a request was launched.
                Unit
            }
            2 -> {
                var endDate: String? = null
                try {
                    val date = LocalDate.of(form.endYear ?: 0, form.endMonth ?: 0, form.endDay ?: 0)
                    val startOfDay = Date.from(date.atStartOfDay(ZoneOffset.UTC).toInstant())
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    endDate = format.format(startOfDay)
                } catch (e: Exception) {
                    // a formatting failure leaves endDate null and nothing is sent
                }
                if (endDate != null) {
                    val viewModel = form.createEventViewModel
                    val mstaId = form.userSession?.mstaId ?: 0
                    // When form.section is null, section 2 is sent.
                    val section = form.section ?: 2
                    val eventName = form.eventName
                    val eventDescription = form.eventDescription
                    val eventHashtags = form.eventHashtags
                    val eventRewards = form.eventRewards
                    // Uses the session's communityLanguage first, then the stored preference under
                    // preference_user_community_language; the trailing "en" also covers a stored
                    // null value.
                    var language = form.userSession?.communityLanguage
                    if (language == null) {
                        val context = form.Q()
                        val key = form.getString(R.string.preference_user_community_language)
                        language = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "en") ?: "en"
                    }
                    val showVotesUntilEnd = form.startMonth
                    val showWinnersVotes = form.startDay
                    val moderatorsIds = form.moderators.joinToString()
                    val credential = form.userSession?.credential ?: form.userSession?.fallbackCredential ?: ""
                    val repository = viewModel.repository
                    val block = CreateEventBlock(
                        repository, mstaId, section, eventName, eventDescription, eventHashtags, eventRewards,
                        language, showVotesUntilEnd, showWinnersVotes, endDate, moderatorsIds, credential, null
                    )
                    val flow = m1.t_2(block).flowOn(repository.dispatcher)
                    val responseFlow = ul.f1_2.t(ResponseHandlerLambda(viewModel, null, 1), flow)
                    val loadingFlow = ul.s_2(LoadingStateLambda2(viewModel, null, 1), responseFlow)
                    ul.s_2(loadingFlow, ErrorHandlerLambda(viewModel, null, 1)).launchIn(viewModel.viewModelScope)
                }
                // Returned whether or not a request was launched.
                Unit
            }
            3 -> {
                val context = form.Q()
                val provider = RemoteConfigStore.provider
                val database = AppDatabase.getInstance(context)
                // Here the provider supplies the store, instead of the inline locked creation used
                // for index 0.
                val store = provider.getInstance(database, ServiceLocator.getApiServices())
                ViewModelFactory(store, 16)
            }
            else -> {
                val context = form.Q()
                val lock = FavoriteRepository.lock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.getApiServices()
                // Uses the same check, lock and re-check pattern as index 0, so only one
                // FavoriteRepository is created and stored.
                var repository = FavoriteRepository.instance
                if (repository == null) {
                    repository = synchronized(lock) {
                        var created = FavoriteRepository.instance
                        if (created == null) {
                            created = FavoriteRepository(database, apiService, 6)
                            FavoriteRepository.instance = created
                        }
                        created
                    }
                }
                ViewModelFactory(repository, 8)
            }
        }
    }
}
