/*
 * Exposes a paged news list and runs three one-shot repository flows (news details, options menu,
 * save), turning each response's HTTP status into LiveData the UI observes. Each load method
 * collects its flow in viewModelScope and returns the Job, so the work is cancelled when the
 * ViewModel is cleared. Status goes to Loading on start, then to Success only for HTTP_OK, or to
 * Error for any other status, a null response or a thrown exception. Details and options menu
 * write the same two fields, so whichever emits last wins.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.calmenex.animeista.data.models.News
import com.calmenex.animeista.data.models.NewsDetails
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.NewsRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class NewsViewModel(
    private val repository: NewsRepository
) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    /**
     * Gets the raw status code as text from loadNewsDetails, for example "200", or "null" when the
     * response itself is null.
     */
    private val _responseToast = MutableLiveData<String>()
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Shared by loadNewsDetails and loadOptionsMenu, so an observer cannot tell which call set it.
     */
    private val _newsDetailsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _newsSaveLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Set only on HTTP_OK, and it can still become null if that response carries no data.
     */
    private val _newsDetails = MutableLiveData<NewsDetails?>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    val responseToast: LiveData<String>
        get() = _responseToast

    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    val newsDetailsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _newsDetailsLoadingStatus

    val newsSaveLoadingStatus: LiveData<NetworkResultStatus>
        get() = _newsSaveLoadingStatus

    val newsDetails: LiveData<NewsDetails?>
        get() = _newsDetails

    /**
     * Returns the repository's pager as it is; nothing here tracks its loading state.
     */
    fun newsListFlow(
        userId: Int,
        topic: Int,
        loadType: Int,
        language: String
    ): Flow<PagingData<News>> = repository.newsListPager(
        userId,
        topic,
        loadType,
        language
    )

    fun loadNewsDetails(
        userId: Int,
        newsId: Int,
        language: String
    ): Job = repository.loadNewsDetails(
        userId,
        newsId,
        language
    )
        .mapLatest {
            // Runs before the status check, so a toast value is posted for errors too.
            _responseToast.value = it?.status.toString()
            when (it?.status) {
                HttpURLConnection.HTTP_OK -> {
                    _newsDetails.value = it?.data
                    _newsDetailsLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _newsDetailsLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _newsDetailsLoadingStatus.value = NetworkResultStatus.Loading }
        .catch {
            _newsDetailsLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    /**
     * Writes the same details fields as loadNewsDetails, so a menu response replaces any details
     * shown before.
     */
    fun loadOptionsMenu(
        userId: Int,
        newsId: Int
    ): Job = repository.loadOptionsMenu(
        userId,
        newsId
    )
        .mapLatest {
            when (it?.status) {
                HttpURLConnection.HTTP_OK -> {
                    _newsDetails.value = it?.data
                    _newsDetailsLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _newsDetailsLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _newsDetailsLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { _newsDetailsLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    fun newsSave(
        userId: Int,
        newsId: Int,
        token: String
    ): Job = repository.newsSave(
        userId,
        newsId,
        token
    )
        .mapLatest {
            // The response body is ignored here; only the save status changes.
            when (it?.status) {
                HttpURLConnection.HTTP_OK -> {
                    _newsSaveLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _newsSaveLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _newsSaveLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { _newsSaveLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)
}
