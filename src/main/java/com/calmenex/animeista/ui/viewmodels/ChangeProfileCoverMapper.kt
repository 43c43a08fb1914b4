/*
 * Turns each cover upload response into view model state: status 200 or 201 sets Success, and any
 * other status sets Error.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

class ChangeProfileCoverMapper(private val viewModel: UserViewModel) : suspend (UserResponse) -> Unit {
    override suspend
    operator fun invoke(response: UserResponse) {
        when(response.status){
            200 , 201 -> {
                // Only a 201 also shows the server message as a toast, so a 200 succeeds silently.
                if(response.status==201) viewModel._responseToast.value = response.message
                viewModel._updateProfileCoverLoadingStatus.value = NetworkResultStatus.Success
            }
            else ->{
                viewModel._updateProfileCoverLoadingStatus.value = NetworkResultStatus.Error
            }
        }
    }
}
