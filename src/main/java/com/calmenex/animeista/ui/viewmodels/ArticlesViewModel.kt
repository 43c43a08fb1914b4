/*
 * Exposes article screen state as LiveData, fed by flows from ArticlesRepository. Each of the
 * three load methods collects one repository flow in viewModelScope and drives its own status
 * field. That status is Loading when collection starts, Success on status 200, and Error on any
 * other status or on an exception thrown upstream. loadArticle and loadOptionsMenu both write the
 * shared article field, so observers see whichever of those responses arrived last. Each method
 * returns the collecting Job, so the caller can cancel it.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import app.model.Article
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ArticlesRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ArticlesViewModel(private val repository: ArticlesRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int> = _responseSnackBar

    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String> = _responseToast

    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus> = _loadingStatus

    private val _optionsMenuLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val optionsMenuLoadingStatus: LiveData<NetworkResultStatus> = _optionsMenuLoadingStatus

    private val _saveLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val saveLoadingStatus: LiveData<NetworkResultStatus> = _saveLoadingStatus

    private val _article = MutableLiveData<Article>()
    val article: LiveData<Article> = _article

    fun articlesListFlow(
        userId: Int,
        loadType: Int,
        language: String
    ): Flow<PagingData<Article>> {
        // Passed through unchanged, and none of the status fields below track paging loads.
        return repository.articlesListPager(userId, loadType, language)
    }

    fun loadArticle(userId: Int, articleId: Int, language: String): Job {
        // Values are assigned with .value directly because viewModelScope collects on the main
        // dispatcher, where LiveData.value may be written.
        return repository.loadArticle(userId, articleId, language).mapLatest { response ->
            _responseToast.value = "${response.status}"
            when (response.status) {
                200 -> {
                    _article.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
                else -> _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun loadOptionsMenu(userId: Int, articleId: Int): Job {
        return repository.loadOptionsMenu(userId, articleId).mapLatest { response ->
            when (response.status) {
                200 -> {
                    // Replaces any article set by loadArticle with the options-menu payload.
                    _article.value = response.data
                    _optionsMenuLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> _optionsMenuLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart { _optionsMenuLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _optionsMenuLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun articleSave(userId: Int, articleId: Int, token: String): Job {
        return repository.articleSave(userId, articleId, token).mapLatest { response ->
            when (response.status) {
                200 -> {
                    // Only the status is used here, and the response body is ignored, so article
                    // is not updated by a save.
                    _saveLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> _saveLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart { _saveLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _saveLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }
}
