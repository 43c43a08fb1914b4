/*
 * Supplies deferred work for the membership screen as a no-argument function whose result depends
 * on the mode. Mode 0 launches a creator fetch for the current user in the view model's scope and
 * returns Unit. Mode 1 returns a ViewModelFactory over one shared RemoteConfigStore. Any other
 * mode returns a ViewModelFactory over a store made on that call.
 */
package app.membership

import androidx.lifecycle.viewModelScope
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.CreatorFetchFlow
import app.sync.RemoteConfigStore
import app.viewmodel.ErrorStateAction
import app.viewmodel.LoadingStateUpdater
import app.viewmodel.ProfileViewModel
import app.viewmodel.StatusUpdateLambda
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.membership.MembershipVerificationActivity
import flows.CombinedFlow
import flows.collectFlow
import flows.flowFrom
import flows.transformFlow
import producers.FlowProducer

class MembershipProviderFactory(private val activity: MembershipVerificationActivity, private val mode: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val viewModel: ProfileViewModel = activity.verificationViewModel.value
                val user = activity.user
                // With no user, the fetch runs with id 0. The key prefers the password and falls
                // back to the Google user id.
                val userId = user?.mstaId ?: 0
                val userKey = user?.password ?: user?.googleUserId ?: ""
                val repository = viewModel.repository
                val fetchFlow = flowFrom(
                    FlowProducer(CreatorFetchFlow(repository, userId, userKey, null, 0)),
                    repository.dispatcher
                )
                // The fetch is wrapped in order by LoadingStateUpdater, ErrorStateAction and
                // StatusUpdateLambda, all bound to the same view model. It is collected in
                // viewModelScope, so it is cancelled when that view model is cleared.
                val startedFlow = transformFlow(LoadingStateUpdater(viewModel, null, 0), fetchFlow)
                val errorHandledFlow = CombinedFlow(ErrorStateAction(viewModel, null, 0), startedFlow)
                collectFlow(
                    CombinedFlow(errorHandledFlow, StatusUpdateLambda(viewModel, null, 0)),
                    viewModel.viewModelScope
                )
                // Callers in this mode get Unit back right after collection is launched, not after
                // the fetch finishes.
                Unit
            }
            1 -> {
                val lock = RemoteConfigStore.lock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiServices()
                // Shared repository instance, created once under the lock
                val repository = RemoteConfigStore.instance ?: synchronized(lock) {
                    // This check is repeated inside the lock so that two threads which both saw
                    // null above do not each build a store. Only the first one publishes its
                    // instance.
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
                }
                ViewModelFactory(repository, 1)
            }
            else -> {
                // Unlike mode 1, this path never reads or sets RemoteConfigStore.instance, so
                // repeated calls build separate stores.
                val factory = RemoteConfigStore.Factory
                val database = AppDatabase.getInstance(activity)
                ViewModelFactory(factory.create(database, ServiceLocator.apiServices()), 16)
            }
        }
    }
}
