/*
 * Turns the picked image URIs into files and then multipart parts, sends them with the post fields
 * through the view model's repository, and writes each response into the view model's posting
 * status and toast state. The call suspends only while the images are converted; the request flow
 * is then launched in viewModelScope and returns before any response arrives.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.utils.ImageProcessor

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

private class PostCreatePhotosJob(
  val viewModel: SocialViewModel,
  private val userId: Int,
  private val type: Int,
  private val language: String,
  private val body: String,
  private val bodyColor: String,
  private val photosLayoutType: Int,
  private val commentsOff: Int,
  private val spoiler: Int,
  private val label: Int,
  private val token: String,
  private val postImgsUris: List<Uri?>,
  private val context: Context
) {
  @OptIn(ExperimentalCoroutinesApi::class)
  suspend operator fun invoke() {
    // Image conversion finishes before the flow is built, so Loading is set only after it.
    val imgsFiles =
      ImageProcessor.toImagesFilesList(postImgsUris, context)
    val imgsMultipartsList =
      ImageProcessor.toImagesMultipartBodyList(imgsFiles, context)
    viewModel.repository.postCreatePhotos(
      userId,
      type,
      language,
      body,
      bodyColor,
      photosLayoutType,
      commentsOff,
      spoiler,
      imgsMultipartsList,
      label,
      token,
    )
    .mapLatest { response ->
      when (response.status){
        // Only status 200 counts as success; any other status shows the response message and sets
        // Error.
        200 -> {
          viewModel._postingLoadingStatus.value = NetworkResultStatus.Success
        }
        else -> {
          viewModel._responseToast.value = response.message
          viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
        }
      }
    }
    .onStart{
      viewModel._postingLoadingStatus.value = NetworkResultStatus.Loading
    }
    .catch { e->
      viewModel._responseToast.value = e.message
      // Exceptions from the request or mapping also end in Error, with their message as toast.
      viewModel._postingLoadingStatus.value = NetworkResultStatus.Error
    }
    .launchIn(viewModel.viewModelScope)
  }
}
