/*
 * Exposes review data and actions to the UI by turning ReviewsRepository flows into LiveData. Each
 * action method collects one repository flow in viewModelScope. It sets the shared loadingStatus
 * to Loading first, then to Success or Error depending on whether the response status is 200. On
 * success it may publish the payload to a matching LiveData, and on failure it may publish a
 * message to responseToast. Because every action writes the same loadingStatus, overlapping calls
 * overwrite each other's status. The paging flow and the cached review are handed straight to the
 * caller.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.Review
import app.model.ReviewInitialization
import com.calmenex.animeista.data.models.ReviewOptionsMenu
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ReviewsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ReviewsViewModel(private val repository: ReviewsRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    private val _responseToast = MutableLiveData<String>()
    /**
     * Shared by every action method below, so an observer cannot tell which request produced a
     * given Loading, Success or Error.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _review = MutableLiveData<Review>()
    private val _reviewOptionsMenu = MutableLiveData<ReviewOptionsMenu>()
    private val _reviewInitialization = MutableLiveData<ReviewInitialization>()

    /**
     * Read-only views of the private mutable fields, so only this class can post values.
     */
    val responseSnackBar: LiveData<Int> get() = _responseSnackBar
    val responseToast: LiveData<String> get() = _responseToast
    val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus
    val review: LiveData<Review> get() = _review
    val reviewOptionMenu: LiveData<ReviewOptionsMenu> get() = _reviewOptionsMenu
    val reviewInitialization: LiveData<ReviewInitialization> get() = _reviewInitialization


    /**
     *  Cached review, emitted only when it changes.
     * */
    fun loadCachedReview(reviewId:Int): LiveData<Review?>
    {
        // asLiveData collects the repository flow only while the LiveData has active observers,
        // and stops shortly after the last one leaves.
        return repository.getCachedReview(reviewId)
            .asLiveData()
            .distinctUntilChanged()
    }

    fun reviewsListFlow(
        userId: Int,
        loadType: Int,
        topic: Int,
        topicId: Int,
        language: String
    ): Flow<PagingData<Review>> {
        // Returned as is, with no caching in viewModelScope; each collector gets whatever the
        // repository flow emits.
        return repository.reviewsListPager(userId, loadType, topic, topicId, language)
    }

    fun review(
        authorId: Int,
        topic:Int,
        topicId: Int,
        language: String,
        body: String,
        spoiler: Int,
        recommendation: Int,
        token: String
    ): Job {
        // Success requires a status of exactly 200, so a 201 or 204 takes the error branch. The
        // failure path puts response.message into the toast and leaves _review unchanged.
        return repository.review(
            authorId,
            topic,
            topicId,
            language,
            body,
            spoiler,
            recommendation,
            token
        )
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    // Publishing the review before flipping the status to Success means an
                    // observer reacting to Success can already read the new review.
                    _review.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { e ->
                _responseToast.value = e.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun updateReviewStatus(authorId: Int, reviewId: Int, status: Int, token: String): Job {
        // Unlike review, neither a non-200 response nor a thrown exception sets a toast here; only
        // loadingStatus becomes Error.
        return repository.updateReviewStatus(authorId, reviewId, status, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _review.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun reviewReport(
        reporterId: Int,
        reviewId: Int,
        report: String,
        note: String,
        token: String
    ): Job {
        // A successful report publishes no data; only loadingStatus changes to Success.
        return repository.reviewReport(reporterId, reviewId, report, note, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { e ->
                _responseToast.value = e.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }


    fun voteReview(userId: Int, reviewId: Int, vote: Int, token: String): Job {
        // Works like reviewReport: nothing besides the status is published on success. Vote
        // results must come from another source, such as the cached review.
        return repository.voteReview(userId, reviewId, vote, token)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { e ->
                _responseToast.value = e.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun loadReviewOptionsMenu(userId: Int, reviewId: Int): Job {
        // A non-200 response sets a toast from response.message, but a thrown exception only sets
        // loadingStatus to Error and leaves the toast untouched.
        return repository.loadReviewOptionsMenu(userId, reviewId)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _reviewOptionsMenu.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }


    /**
     * Follows the same pattern as loadReviewOptionsMenu: on success the data goes into
     * _reviewInitialization, and exceptions set only the Error status.
     */
    fun loadReviewInitialization(userId: Int, topic: Int, topicId: Int): Job {
        return repository.loadReviewInitialization(userId, topic, topicId)
            .mapLatest { response ->
                if (response.status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _reviewInitialization.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }
}
