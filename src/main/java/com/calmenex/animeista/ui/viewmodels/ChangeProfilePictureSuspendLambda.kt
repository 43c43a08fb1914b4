/*
 * Starts a profile picture upload by building a multipart body from the picture Uri and sending it
 * with the id and token through the repository. The returned flow gets the picture mapper, start
 * and catch handlers, which together drive the picture upload status.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.calmenex.animeista.utils.Media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ChangeProfilePictureSuspendLambda(
    private  val pictureUri: Uri,
    private val  context: Context,
    private val compress :Boolean,
    private val viewModel: UserViewModel,
    private val id: Int,
    private val token: String
): suspend (CoroutineScope) -> Unit {
    override suspend  operator fun invoke(scope: CoroutineScope) {
        // The body is built before the flow exists, so an exception here escapes invoke rather
        // than reaching the catch handler.
        val body = with(Media) { pictureUri.toPictureMultipartBody(context, compress) }
        viewModel.repository.run {
            // The catch handler covers only the request and mapper above it. launchIn uses
            // viewModelScope rather than the scope passed in, so invoke returns without waiting.
            changeProfilePicture(id, body, token)
                .mapLatest(ChangeProfilePictureMapper(viewModel)::invoke)
                .onStart(ChangeProfilePictureOnStart(viewModel)::invoke)
                .catch(ChangeProfilePictureCatch(viewModel)::invoke)
                .launchIn(viewModel.viewModelScope)
        }
    }

}
