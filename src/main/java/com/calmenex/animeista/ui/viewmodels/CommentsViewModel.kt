/*
 * Connects comment screens to a CommentsRepository: it reads cached comments, passes paged flows
 * through, and turns network calls into LiveData that the UI observes. Each API method collects a
 * repository Flow in viewModelScope. onStart posts Loading, mapLatest maps each response's status
 * code to Success or Error with an optional message, and catch posts Error for exceptions. Several
 * operations write to the same status, toast and snackbar LiveData, so an observer only sees the
 * latest writer. All of these operators run after the repository flow in the collecting context,
 * which is viewModelScope's main dispatcher, so setting value directly is allowed.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.calmenex.animeista.R
import app.model.Comment
import app.model.CommentOptionsMenuResponse
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.CommentsRepository
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class CommentsViewModel(private val repository: CommentsRepository) : ViewModel() {

    /**
     * Holds a string resource id rather than text; on a 403 from add or edit it is set to
     * R.string.system_detected_inappropriate_words.
     */
    private val _responseSnackBar = MutableLiveData<Int>()

    /**
     * Filled from the server's response.message or from a caught exception's message, depending on
     * the branch.
     */
    private val _responseToast = MutableLiveData<String>()

    /**
     * Written only by commentUpdateStatus.
     */
    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Shared by commentInitOptionsMenu and commentReport, so an observer cannot tell which of them
     * produced a given status.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()

    // for loading comment from API not cache
    private val _commentLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Shared by addComment and addCommentPhotos; both paths report through it the same way.
     */
    private val _sendingLoadingStatus = MutableLiveData<NetworkResultStatus>()

    /**
     * Written only by editComment.
     */
    private val _editingLoadingStatus = MutableLiveData<NetworkResultStatus>()

    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    val responseToast: LiveData<String>
        get() = _responseToast

    val actionLoadingStatus: LiveData<NetworkResultStatus>
        get() = _actionLoadingStatus

    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    val commentLoadingStatus: LiveData<NetworkResultStatus>
        get() = _commentLoadingStatus

    val sendingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _sendingLoadingStatus

    val editingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _editingLoadingStatus

    /**
     * Holds the whole response and is set only on status 200; failures leave the previous value
     * and report through loadingStatus instead.
     */
    private val _optionsResult = MutableLiveData<CommentOptionsMenuResponse>()
    val optionsResult: LiveData<CommentOptionsMenuResponse>
        get() = _optionsResult

    /**
     * Set only by loadCommentFlow on a 200, so an error keeps whatever comment was shown before.
     */
    private val _comment = MutableLiveData<Comment?>()
    val comment: LiveData<Comment?>
        get() = _comment

    /**
     * Has no initial value, so observers receive nothing until commentSortChange is first called.
     */
    private val _commentsSortType = MutableLiveData<Int>()
    val commentsSortType: LiveData<Int>
        get() = _commentsSortType

    fun commentSortChange(sortType: Int) {
        _commentsSortType.value = sortType
    }

    /** Dao functions
     * These functions read from local/cache storage */

    fun loadCachedComment(commentId: Int): LiveData<Comment?> {
        // asLiveData collects the cache flow only while the LiveData is observed;
        // distinctUntilChanged drops emissions equal to the previous Comment, so rewrites of an
        // unchanged row do not notify observers again.
        return repository.getCachedComment(commentId).asLiveData().distinctUntilChanged()
    }

    /** Paging functions
     * These functions return paged data for the adapters */

    fun loadCommentsFlow(
        userId: Int,
        loadType: Int,
        topic: Int,
        topicId: Int,
        language: String,
        loadOrder: Int): Flow<PagingData<Comment>> {

        // Forwards the arguments unchanged and returns the repository's pager flow as is, with no
        // caching applied in this ViewModel.
        return repository.loadCommentsPager(
            userId,
            loadType,
            topic,
            topicId,
            language,
            loadOrder)
    }

    fun loadCommentReactors(
        userId: Int,
        commentId: Int,
        reaction: Int): Flow<PagingData<User>> {

        // Same pass-through pattern for the paged list of users who reacted to a comment with the
        // given reaction.
        return repository.loadCommentReactorsPager(
            userId,
            commentId,
            reaction
        )
    }

    /** API functions
     * These functions talk to the API */

    fun loadCommentFlow(userId: Int,
                        commentId: Int,
                        language: String,
                        sortType: Int) = repository.loadComment(
        userId,
        commentId,
        language,
        sortType)
        .mapLatest { response ->
            when (response.status) {
                // The comment is stored before Success is posted, so an observer reacting to
                // Success already finds the new value in comment.
                200 -> {
                    _comment.value = response.data
                    _commentLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _commentLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }.onStart {
            // Runs before the repository flow starts, so Loading is posted before any response
            // arrives.
            _commentLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            // catch handles exceptions from the repository flow and from mapLatest alike; the
            // comment is not cleared.
            _commentLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)

    /**
     * Every call starts a new collection, and the Job is discarded. Two quick sends therefore both
     * run and both write sendingLoadingStatus, and the one that finishes last decides the final
     * status.
     */
    fun addComment(
        authorId: Int,
        topic: Int,
        topicId: Int,
        type: Int,
        language: String,
        body: String,
        gifUrl: String,
        gifPreviewUrl: String,
        spoiler: Int,
        flag: Int,
        token: String) {

        repository.addComment(
            authorId,
            topic,
            topicId,
            type,
            language,
            body,
            gifUrl,
            gifPreviewUrl,
            spoiler,
            flag,
            token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _sendingLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // 403 goes to the snackbar as a fixed resource, while any other non-200 shows
                    // the server's own message in a toast.
                    403 -> {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _sendingLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _responseToast.value = response.message
                        _sendingLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                _sendingLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _responseToast.value = it.message
                _sendingLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    /**
     * Only photosUris[0] is uploaded. An empty list throws IndexOutOfBoundsException, which the
     * try below catches and reports through a toast and Error.
     */
    fun addCommentPhotos(
        context: Context,
        authorId: Int,
        topic: Int,
        topicId: Int,
        type: Int,
        language: String,
        body: String,
        photosUris: List<Uri>,
        spoiler: Int,
        label: Int,
        token: String) {

        viewModelScope.launch {
            var photo: MultipartBody.Part? = null

            // If the conversion throws, the error is posted before onStart could post Loading, so
            // observers see Error without a preceding Loading.
            photo = try {
                with(Media) { photosUris[0].toPhotoMultipartBody(context) }
            } catch (e: Exception) {
                _responseToast.value = e.message
                _sendingLoadingStatus.value = NetworkResultStatus.Error
                return@launch
            }

            // photo is non-null here, because the catch branch returns from the coroutine. The
            // outer coroutine finishes once launchIn has started the inner collection, which then
            // runs on its own in viewModelScope.
            repository.addCommentPhotos(
                authorId,
                topic,
                topicId,
                type,
                language,
                body,
                photo!!,
                spoiler,
                label,
                token)
                .mapLatest { response ->
                    when (response.status) {
                        // Same status mapping as addComment: 200 is Success, 403 shows the
                        // inappropriate-words snackbar, and anything else shows the server message
                        // in a toast.
                        200 -> {
                            _sendingLoadingStatus.value = NetworkResultStatus.Success
                        }
                        403 -> {
                            _responseSnackBar.value = R.string.system_detected_inappropriate_words
                            _sendingLoadingStatus.value = NetworkResultStatus.Error
                        }
                        else -> {
                            _responseToast.value = response.message
                            _sendingLoadingStatus.value = NetworkResultStatus.Error
                        }
                    }
                }.onStart {
                    _sendingLoadingStatus.value = NetworkResultStatus.Loading
                }.catch {
                    _responseToast.value = it.message
                    _sendingLoadingStatus.value = NetworkResultStatus.Error
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Follows the addComment pattern but reports through editingLoadingStatus, so edit and send
     * progress can be observed separately.
     */
    fun editComment(
        authorId: Int,
        commentId: Int,
        body: String,
        spoiler: Int,
        token: String) {

        repository.editComment(
            authorId,
            commentId,
            body,
            spoiler,
            token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _editingLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // A 403 on edit is treated like a 403 on send and shows the
                    // inappropriate-words snackbar.
                    403 -> {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _editingLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _responseToast.value = response.message
                        _editingLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }.onStart {
                _editingLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _responseToast.value = it.message
                _editingLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    // comments react

    fun commentReact(
        commentId: Int,
        authorId: Int,
        topic: Int,
        topicId: Int,
        reactorId: Int,
        react: Int,
        language: String,
        token: String) = repository.commentReact(
        commentId,
        authorId,
        topic,
        topicId,
        reactorId,
        react,
        language,
        token
    ).catch {
        // errors are ignored
    }.launchIn(viewModelScope)

    /**
     * On 200 only optionsResult changes, and loadingStatus stays at the Loading posted by onStart.
     * Observers detect success through optionsResult, not through the status.
     */
    fun commentInitOptionsMenu(
        userId: Int,
        commentId: Int) = repository.commentInitOptionsMenu(
        userId,
        commentId)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _optionsResult.value = response
                }
                else -> {
                    // Any non-200 sets only the status, with no toast, and optionsResult keeps its
                    // old value.
                    _loadingStatus.value = NetworkResultStatus.Error
                }
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)

    /**
     * Changes a comment's status and reports through actionLoadingStatus. A server rejection shows
     * its message in a toast, but an exception in catch posts Error with no message.
     */
    fun commentUpdateStatus(
        userId: Int,
        commentId: Int,
        status: Int,
        token: String) = repository.commentUpdateStatus(
        userId,
        commentId,
        status,
        token
    ).mapLatest { response ->
        when (response.status) {
            // Success here only changes the status; nothing in this class refreshes the cached
            // comment or the pager afterwards.
            200 -> {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
                _responseToast.value = response.message
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }
        }
    }.onStart {
        _actionLoadingStatus.value = NetworkResultStatus.Loading
    }.catch {
        _actionLoadingStatus.value = NetworkResultStatus.Error
    }.launchIn(viewModelScope)

    /**
     * Sends a report with a reason and a free-text note, reporting progress through the
     * loadingStatus that the options menu also uses.
     */
    fun commentReport(
        userId: Int,
        commentId: Int,
        report: String,
        note: String,
        token: String) = repository.commentReport(
        userId,
        commentId,
        report,
        note,
        token
    ).mapLatest { response ->
        when (response.status) {
            // A report that succeeds leaves loadingStatus at Success, and a following options-menu
            // call will overwrite it with Loading.
            200 -> {
                // TODO: use different live data to show sucessful sending not loading status
                _loadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
                _responseToast.value = response.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }
    }.onStart {
        _loadingStatus.value = NetworkResultStatus.Loading
    }.catch {
        // Unlike commentUpdateStatus, exceptions here also show their message in a toast.
        _responseToast.value = it.message
        _loadingStatus.value = NetworkResultStatus.Error
    }.launchIn(viewModelScope)
}
