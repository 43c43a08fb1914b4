/*
 * Turns each profile picture upload response into view model state: status 200 or 201 sets
 * Success, and any other status sets Error.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus

class ChangeProfilePictureMapper(private val viewModel: UserViewModel) : suspend (UserResponse) -> Unit {
    override suspend
    operator fun invoke(response: UserResponse) {
        when(response.status){
            200 , 201 -> {
                // Only a 201 also shows the server message as a toast, so a 200 sets Success
                // without a toast.
                if(response.status==201) viewModel._responseToast.value = response.message
                viewModel._updateProfilePictureLoadingStatus.value = NetworkResultStatus.Success
            }
                else ->{
                viewModel._updateProfilePictureLoadingStatus.value = NetworkResultStatus.Error
            }
        }
    }
}
