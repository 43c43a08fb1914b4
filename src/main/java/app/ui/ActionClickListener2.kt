/*
 * Handles a click on one of several controls of a NotificationOptionsSheet, with the branch chosen
 * by the action code given at construction. Codes 1 and 2 open a confirmation dialog whose confirm
 * callback is a ModelLoaderFunction bound to the same sheet. Code 0 only refreshes the sheet's
 * loading visibility. Any other code builds a fetch flow from the sheet's profile and notification
 * id and starts collecting it in the sheet's view model scope.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogs
import app.sync.FetchEmitter
import app.viewmodel.ErrorStateSetter
import app.viewmodel.LoadingStateUpdater
import app.viewmodel.StatusUpdateLambda
import com.calmenex.animeista.R
import m1.t_2
import ul.f1_2
import ul.s_2
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class ActionClickListener2(val owner: NotificationOptionsSheet, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            1 -> {
                // The mark-all-as-read confirmation passes code 2 to ModelLoaderFunction, while
                // the delete branch below passes 1, so these codes differ from this listener's
                // own.
                AlertDialogs.showConfirmDialog(owner.requireContext(), owner.resources.getString(R.string.read_all_notifications_confirm), owner.resources.getString(R.string.read_all_notifications_confirm_message), owner.resources.getString(R.string.action_mark_all_as_read), ModelLoaderFunction(owner, 2))
            }
            0 -> {
                owner.updateLoadingVisibility()
            }
            2 -> {
                AlertDialogs.showConfirmDialog(owner.requireContext(), owner.resources.getString(R.string.delete_all_notifications_confirm), owner.resources.getString(R.string.delete_all_notifications_confirm_message), owner.resources.getString(R.string.action_delete), ModelLoaderFunction(owner, 1))
            }
            else -> {

            val viewModel = owner.viewModel.value
            // The profile id and notification id fall back to 0 when absent, so a request is still
            // built without them.
            val message = owner.userProfile?.mstaId ?: 0
            val notificationId = owner.notificationId ?: 0
            // The credential is taken from password first, then from googleUserId, and only then
            // from the empty fallback.
            val remoteTokenAuthentication = owner.userProfile?.password ?: owner.userProfile?.googleUserId ?: ""
            val repository = viewModel.repository
            // Builds the request flow on the repository's dispatcher and launches it in the view model's scope
            val requestFlow = t_2(FetchEmitter(repository, message, notificationId, remoteTokenAuthentication, null, 0)).flowOn(repository.dispatcher)
            // Collection is tied to viewModelScope, so it stops when the view model is cleared,
            // not when the sheet closes.
            val startedFlow = f1_2.t(LoadingStateUpdater(viewModel, null, 5), requestFlow)
            val handledFlow = s_2(ErrorStateSetter(viewModel, null, 5), startedFlow)
            s_2(handledFlow, StatusUpdateLambda(viewModel, null, 1)).launchIn(viewModel.viewModelScope)
            }
        }
    }
}
