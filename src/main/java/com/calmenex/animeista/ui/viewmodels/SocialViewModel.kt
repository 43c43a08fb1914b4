/*
 * Connects a social repository to the UI by turning each repository flow of responses into
 * LiveData state, while paging and cached-draft flows are passed through or converted directly. A
 * typical action sets its status to Loading in onStart. It then maps each response to Success when
 * its status equals 200, and otherwise to Error plus a toast message, and maps thrown exceptions
 * to Error in catch. Collection runs in viewModelScope, so it stops when the ViewModel is cleared
 * and the LiveData writes happen on the main thread. Several actions share one status LiveData and
 * one toast LiveData, so whichever action reports last wins.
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
import app.model.GivenStars
import app.model.Hashtag
import app.model.PhotoUri
import app.model.Post
import app.model.PostDraft
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.SocialRepository
import com.calmenex.animeista.ui.sheets.PostOptionsMenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Takes its repository as a constructor argument, and marks it internal so other code in the same
 * module can reach it directly.
 */
class SocialViewModel(internal val repository: SocialRepository) : ViewModel() {

    /**
     * Holds a string resource id rather than text, and is set only by postSave.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    /**
     * Shared toast text: most actions write the server message or the exception message here. It
     * is internal, so code in the same module can write it too, and null means there is nothing to
     * show.
     */
    internal val _responseToast = MutableLiveData<String?>()
    /**
     * Status shared by the post option actions: options menu, save, follow, pin, enable comments,
     * status update and report. If two of these run at once, the later result overwrites the
     * earlier one.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Shared by postCreate, postCreatePhotos and postCreateVideos, so an observer can't tell which
     * create call finished. It is internal, so code in the same module can also set it.
     */
    internal val _postingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Written only by editPost, so edits never disturb the create or option statuses.
     */
    private val _editingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Written by both loadPostGivenStars and authorGiveStars.
     */
    private val _givenStarsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Updated only on a successful load. An Error leaves the previously loaded value in place.
     */
    private val _givenStars = MutableLiveData<GivenStars?>()
    private val _trendingHashtagsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    /**
     * Takes the response data unchanged, so both the list and its entries may be null.
     */
    private val _trendingHashtags = MutableLiveData<List<Hashtag?>?>()
    /**
     * Set only when the options menu request returns 200, so after a failure it still holds the
     * last menu.
     */
    private val _optionsMenuResult = MutableLiveData<PostOptionsMenu?>()
    /**
     * Unlike the other statuses this one is nullable, and it has no value until loadPostFlow first
     * runs.
     */
    private val _postLoadingStatus = MutableLiveData<NetworkResultStatus?>()


    /**
     * Each public getter exposes its backing MutableLiveData as read-only LiveData, so only this
     * class, or same-module code for the internal fields, can push values.
     */
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar
    val responseToast: LiveData<String?>
        get() = _responseToast
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus
    val postingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _postingLoadingStatus
    val editingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _editingLoadingStatus
    val givenStarsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _givenStarsLoadingStatus
    val givenStars: LiveData<GivenStars?>
        get() = _givenStars

    val trendingHashtagsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _trendingHashtagsLoadingStatus

    val trendingHashtags: LiveData<List<Hashtag?>?>
        get() = _trendingHashtags

    val optionsMenuResult: LiveData<PostOptionsMenu?>
        get() = _optionsMenuResult


    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     * distinctUntilChanged drops any value equal to the previous one, so rewriting an unchanged
     * draft does not notify observers.
     */
    val draftedPost: LiveData<PostDraft?> = repository.getDraftedPost
        .asLiveData()
        .distinctUntilChanged()

    /**
     * Uses the same conversion as draftedPost. Observers hear about the photo list only when it
     * differs by equals from the last one.
     */
    val draftedPostPhotos: LiveData<List<PhotoUri>?> = repository.getDraftedPostPhotos
        .asLiveData()
        .distinctUntilChanged()

    /**
     * Each call builds a new LiveData with its own collection, so two calls for the same postId
     * give two independent streams.
     */
    fun loadCachedPost(postId: Int): LiveData<Post?> {
        return repository.getCachedPost(postId)
            .asLiveData()
            .distinctUntilChanged()
    }

    /**
     * Reports only a status for the post and stores no part of the response here. The returned Job
     * lets the caller cancel the collection, for example before loading another post.
     */
    fun loadPostFlow(userId: Int, postId: Int, language: String, label: Int): Job {
        return repository.loadPost(userId, postId, language, label)
            .mapLatest { response ->
                val status = response.status
                // status == null || status != 200 behaves the same as status != 200: a status of
                // null, 404 or 201 gives Error, and only 200 gives Success. The other actions
                // below use the same test.
                if (status == null || status != 200) {
                    _postLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _postLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                // onStart runs before the first response arrives, so observers see Loading first
                // and then Success or Error.
                _postLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // catch handles exceptions from the repository flow and from the mapLatest block
                // above it. Here it sets no toast, only the status.
                _postLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    val postLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _postLoadingStatus


    fun loadFeedsFlow(
        userId: Int,
        loadType: Int,
        language: String,
        authorId: Int,
        hashtag: String,
        animeId: Int,
        mangaId: Int,
        characterId: Int,
        startVideoId: Int
    ): Flow<PagingData<Post>> {
        // Returns the pager flow unchanged. This method adds no scope or caching of its own, and
        // every filter argument goes through as given.
        return repository.loadFeedsPager(
            userId,
            loadType,
            language,
            authorId,
            hashtag,
            animeId,
            mangaId,
            characterId,
            startVideoId
        )
    }

    /**
     * Returns no Job, so the caller can't cancel this collection; it ends only when the ViewModel
     * is cleared.
     */
    fun loadTrendingHashtags(userId: Int, language: String) {
        repository.loadTrendingHashtags(userId, language)
            .mapLatest { response ->
                val status = response?.status
                // The response itself may be null here. A null response gives a null status, so
                // Error is set and the toast receives null from response?.message.
                if (status == null || status != 200) {
                    _responseToast.value = response?.message
                    _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    // On success the new list replaces the previous one, while an Error keeps the
                    // last list.
                    _trendingHashtags.value = response?.data
                    _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Passes the reaction filter straight to the repository pager and adds nothing of its own.
     */
    fun loadPostReactors(
        userId: Int,
        postId: Int,
        reaction: Int
    ): Flow<PagingData<User>> {
        return repository.loadPostReactorsPager(userId, postId, reaction)
    }

    fun loadPostGifters(userId: Int, postId: Int): Flow<PagingData<User>> {
        return repository.loadPostGiftersPager(userId, postId)
    }

    /**
     * Draft writes run on Dispatchers.IO inside viewModelScope and send no status or toast back to
     * the UI.
     */
    fun draftPost(post: PostDraft) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftPost(post)
        }
    }

    /**
     * Delegates to the repository's deleteCachedPosts and, like the other IO helpers here, returns
     * nothing the caller could wait on.
     */
    fun clearDraftedPosts() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCachedPosts()
        }
    }

    fun deleteOldPostsCache() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteOldPostsCache()
        }
    }

    /**
     * Hands the list over as is, so an empty list is passed on too.
     */
    fun cachePostImages(imgUris: List<PhotoUri>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cachePostImages(imgUris)
        }
    }

    /**
     * The id together with the label selects one cached image, while
     * clearDraftedPhotosImageByLabel below removes by label alone.
     */
    fun deleteCachedPostImageById(id: Int, label: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCachedPostImageById(id, label)
        }
    }

    fun clearDraftedPhotosImageByLabel(label: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCachedPostImageByLabel(label)
        }
    }

    /**
     * Forwards all seventeen arguments to the repository in the order given. It returns no Job.
     */
    fun postCreate(
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        gifUrl: String,
        gifPreviewUrl: String,
        youtubeVideoId: String,
        pollType: Int,
        pollLength: Int,
        sharedId: Int,
        commentsOff: Int,
        spoiler: Int,
        pollChoices: String,
        pollChoicesIcons: String,
        label: Int,
        token: String,
    ) {

        // The outer launch only runs the repository call inside a coroutine. launchIn then starts
        // the collection directly in viewModelScope, so that collection is not a child of the
        // outer coroutine and keeps running after it ends.
        viewModelScope.launch {
            repository.postCreate(
                userId,
                type,
                language,
                body,
                bodyColor,
                gifUrl,
                gifPreviewUrl,
                youtubeVideoId,
                pollType,
                pollLength,
                sharedId,
                commentsOff,
                spoiler,
                pollChoices,
                pollChoicesIcons,
                label,
                token
            )
                .mapLatest { response ->
                    val status = response.status
                    if (status == null || status != 200) {
                        // A non-200 response shows the server message. A thrown exception shows
                        // its own message instead, which may be null.
                        _responseToast.value = response.message
                        _postingLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _postingLoadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart { _postingLoadingStatus.value = NetworkResultStatus.Loading }
                .catch { throwable ->
                    _responseToast.value = throwable.message
                    _postingLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this@SocialViewModel.viewModelScope)
        }
    }

    /**
     * Follows the postCreate pattern, but the repository also receives the Context and the image
     * Uris.
     */
    fun postCreatePhotos(
        context: Context,
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        photosLayoutType: Int,
        commentsOff: Int,
        spoiler: Int,
        postImgsUris: List<Uri>,
        label: Int,
        token: String
    ) {
        viewModelScope.launch {
            repository.postCreatePhotos(
                context,
                userId,
                type,
                language,
                body,
                bodyColor,
                photosLayoutType,
                commentsOff,
                spoiler,
                postImgsUris,
                label,
                token
            )
                .mapLatest { response ->
                    val status = response.status
                    if (status == null || status != 200) {
                        _responseToast.value = response.message
                        _postingLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _postingLoadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart { _postingLoadingStatus.value = NetworkResultStatus.Loading }
                .catch { throwable ->
                    _responseToast.value = throwable.message
                    _postingLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this@SocialViewModel.viewModelScope)
        }
    }

    /**
     * Follows the postCreate pattern with a single videoPath string in place of media lists.
     */
    fun postCreateVideos(
        context: Context,
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        commentsOff: Int,
        spoiler: Int,
        videoPath: String,
        label: Int,
        token: String
    ) {
        viewModelScope.launch {
            repository.postCreateVideos(
                context,
                userId,
                type,
                language,
                body,
                bodyColor,
                commentsOff,
                spoiler,
                videoPath,
                label,
                token
            )
                .mapLatest { response ->
                    val status = response.status
                    if (status == null || status != 200) {
                        _responseToast.value = response.message
                        _postingLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _postingLoadingStatus.value = NetworkResultStatus.Success
                    }
                }
                .onStart { _postingLoadingStatus.value = NetworkResultStatus.Loading }
                .catch { throwable ->
                    _responseToast.value = throwable.message
                    _postingLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(this@SocialViewModel.viewModelScope)
        }
    }

    /**
     * Reports through editingLoadingStatus, although the toast is still the shared one. It returns
     * no Job.
     */
    fun editPost(
        authorId: Int,
        postId: Int,
        body: String,
        bodyColor: String,
        commentsEnabled: Int,
        spoiler: Int,
        label: Int,
        token: String,
    ) {
        repository.editPost(
            authorId,
            postId,
            body,
            bodyColor,
            commentsEnabled,
            spoiler,
            label,
            token
        )
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _editingLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _editingLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _editingLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _editingLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * cache defaults to true and is passed straight to the repository. The returned Job is the
     * caller's only handle on the request, since no status is written.
     */
    fun postReact(
        posterId: Int,
        postId: Int,
        postType: Int,
        reactorId: Int,
        react: Int,
        language: String,
        label: Int,
        token: String,
        cache: Boolean = true
    ): Job {
        return repository.postReact(
            posterId,
            postId,
            postType,
            reactorId,
            react,
            language,
            label,
            token,
            cache
        )
            // reaction failures are not reported to the UI
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the options menu only on 200, and drives the shared loadingStatus either way.
     */
    fun loadPostOptionsMenu(userId: Int, postId: Int): Job {
        return repository.loadPostOptionsMenu(userId, postId)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _optionsMenuResult.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _loadingStatus.value = NetworkResultStatus.Error
                _responseToast.value = throwable.message
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fills givenStars on 200, and shows the server message on any other status. An exception sets
     * Error without a toast.
     */
    fun loadPostGivenStars(userId: Int, postId: Int): Job {
        return repository.loadGivenStars(userId, postId)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _givenStarsLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _givenStars.value = response.data
                    _givenStarsLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _givenStarsLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _givenStarsLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }


    /**
     * Shares givenStarsLoadingStatus with loadPostGivenStars, so observers of that status see
     * results from both calls.
     */
    fun authorGiveStars(userId: Int, postId: Int, authorId: Int, label: Int, token: String): Job {
        return repository.authorGiveStars(userId, postId, authorId, label, token)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    // This runs only when status is not 200. A status of 201 fails this test
                    // because 201 != 201 is false, so it takes the else branch and shows the
                    // message with Success. A status of 404 or null shows the message with Error,
                    // and a plain 200 gives Success with no toast.
                    if (status == null || status != 201) {
                        _responseToast.value = response.message
                        _givenStarsLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _responseToast.value = response.message
                        _givenStarsLoadingStatus.value = NetworkResultStatus.Success
                    }
                } else {
                    _givenStarsLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _givenStarsLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _givenStarsLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    /**
     * isSaved is the state before the request. When it is true the call unsaves, so success shows
     * post_unsaved; when it is false, success shows post_saved.
     */
    fun postSave(isSaved: Boolean, userId: Int, postId: Int, label: Int, token: String): Job {
        return repository.postSave(userId, postId, label, token)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _responseSnackBar.value =
                        if (isSaved) R.string.post_unsaved else R.string.post_saved
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun followUser(
        postId: Int,
        followerId: Int,
        followedId: Int,
        isFollow: Boolean,
        isAuthor: Boolean,
        label: Int,
        token: String,
    ): Job {
        // Forwards every argument unchanged. isFollow and isAuthor are not read here, and success
        // sets no snackbar or data.
        return repository.followUser(postId, followerId, followedId, isFollow, isAuthor, label, token)
            .mapLatest { response ->
                val status = response.status
                // A failed follow shows the server message and moves loadingStatus to Error.
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the shared loadingStatus pattern, and success sets no data or snackbar.
     */
    fun postPin(userId: Int, postId: Int, label: Int, token: String): Job {
        return repository.postPin(userId, postId, label, token)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets the same status and toast as postPin, so observers can't tell the two results apart.
     */
    fun postEnableComments(userId: Int, postId: Int, label: Int, token: String): Job {
        return repository.postEnableComments(userId, postId, label, token)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * The response status is read into status1 so it doesn't shadow the status argument sent to
     * the repository. The check itself is the usual 200 test.
     */
    fun postUpdateStatus(userId: Int, postId: Int, status: Int, label: Int, token: String): Job {
        return repository.postUpdateStatus(userId, postId, status, label, token)
            .mapLatest { response ->
                val status1 = response.status
                if (status1 == null || status1 != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    fun postReport(userId: Int, postId: Int, report: String, label: Int, token: String): Job {
        return repository.postReport(userId, postId, report, label, token)
            .mapLatest { response ->
                val status = response.status
                // As with followUser, a non-200 report result raises a toast and moves
                // loadingStatus to Error. A thrown exception does the same.
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { throwable ->
                _responseToast.value = throwable.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shows only failures, as a toast. There is no loading status, a 200 response changes nothing
     * here, and no Job is returned.
     */
    fun pollVote(userId: Int, postId: Int, choiceId: Int, label: Int, token: String) {
        repository.pollVote(userId, postId, choiceId, label, token)
            .mapLatest { response ->
                val status = response.status
                if (status == null || status != 200) {
                    _responseToast.value = response.message
                }
            }
            .catch { throwable -> _responseToast.value = throwable.message }
            .launchIn(viewModelScope)
    }

    /**
     * Resets the shared toast to null. LiveData gives its latest value to each new observer, so
     * without this reset an observer that attaches again would see the old message.
     */
    fun clearErrorObserver() {
        _responseToast.value = null
    }
}
