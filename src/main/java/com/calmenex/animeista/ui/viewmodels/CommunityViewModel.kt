/*
 * Holds the UI state for community posts and turns repository calls into that state. Each piece of
 * state is a private or internal MutableLiveData with a read-only LiveData getter. Most network
 * actions share one pattern: the repository flow is collected with launchIn(viewModelScope),
 * onStart posts Loading, mapLatest maps the response status to Success or Error and can put its
 * message in the toast, and catch turns a thrown exception into Error. Draft and cache operations
 * run on Dispatchers.IO and report nothing back. Several unrelated actions write the same
 * loadingStatus, so an observer sees whichever action updated it last.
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

import com.calmenex.animeista.R
import app.model.GivenStars
import app.model.Hashtag
import app.model.PhotoUri
import app.model.PostDraft
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.CommunityRepository
import com.calmenex.animeista.ui.sheets.PostOptionsMenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The repository is internal rather than private, so code elsewhere in the module can use it
 * through this instance; the photo-posting path passes the whole view model on.
 */
class CommunityViewModel(internal val repository: CommunityRepository) : ViewModel() {

    /**
     * Holds a string resource id, not text, so the observer resolves it against its own resources;
     * it is set on a 403 edit and after a successful save or unsave.
     */
    internal val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    /**
     * Takes the server or exception message as is, so it can hold null when the response or
     * exception carries no message.
     */
    internal val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    /**
     * Shared by the options menu, save, follow, pin, comments toggle, status update and report
     * actions; an observer cannot tell which of them produced the current value.
     */
    internal val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    /**
     * Internal, unlike the editing and stars statuses, so module code outside this class can also
     * report post-creation progress here.
     */
    internal val _postingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val postingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _postingLoadingStatus

    private val _editingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val editingLoadingStatus: LiveData<NetworkResultStatus>
        get() = _editingLoadingStatus

    /**
     * Written both when stars are loaded and when the author gives stars, so both flows drive one
     * indicator.
     */
    private val _givenStarsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val givenStarsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _givenStarsLoadingStatus

    private val _givenStars = MutableLiveData<GivenStars>()
    val givenStars: LiveData<GivenStars>
        get() = _givenStars

    private val _trendingHashtagsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val trendingHashtagsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _trendingHashtagsLoadingStatus

    private val _trendingHashtags = MutableLiveData<List<Hashtag>>()
    val trendingHashtags: LiveData<List<Hashtag>>
        get() = _trendingHashtags

    private val _optionsMenuResult = MutableLiveData<PostOptionsMenu>()
    val optionsMenuResult: LiveData<PostOptionsMenu>
        get() = _optionsMenuResult

    /**
     * Set only by loadPostFlow; the post data itself does not arrive through this view model.
     */
    private val _postLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val postLoadingStatus: LiveData<NetworkResultStatus>
        get() = _postLoadingStatus

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers, and
     * distinctUntilChanged drops an emission that equals the previous one, so an unchanged draft
     * does not redraw the screen.
     */
    val draftedPost = repository.getDraftedPost.asLiveData().distinctUntilChanged()

    /**
     * Builds a new LiveData on every call, so a caller that calls this again on each redraw ends
     * up observing several copies.
     */
    fun loadCachedPost(postId: Int) = repository.getCachedPost(postId).asLiveData().distinctUntilChanged()

    val draftedPostPhotos = repository.getDraftedPostPhotos.asLiveData().distinctUntilChanged()

    /**
     * Only the status is kept: 200 gives Success, any other code gives Error. The value returned
     * is the Job from launchIn, which the caller can cancel. Collection happens on
     * viewModelScope's main dispatcher, which LiveData.value requires.
     */
    fun loadPostFlow(userId: Int, postId: Int, language: String, openFrom: Int) = repository.loadPost(userId, postId, language, openFrom)
        .mapLatest { if (it.status != 200) _postLoadingStatus.value = NetworkResultStatus.Error else _postLoadingStatus.value = NetworkResultStatus.Success }
        .onStart { _postLoadingStatus.value = NetworkResultStatus.Loading }.catch { _postLoadingStatus.value = NetworkResultStatus.Error }.launchIn(viewModelScope)

    /**
     * Returns the repository pager unchanged; no loading status or toast is tracked for feeds
     * here.
     */
    fun loadFeedsFlow(userId: Int, loadType: Int, language: String, communityLanguage: String,
                      authorId: Int, hashtag: String, animeId: Int, mangaId: Int, characterId: Int, startVideoId: Int, eventId: Int,
                      mentionedUserId: Int) =
        repository.loadFeedsPager(userId, loadType, language, communityLanguage, authorId,
            hashtag, animeId, mangaId, characterId, startVideoId, eventId, mentionedUserId)

    fun loadTrendingHashtags(userId: Int, language: String) {
        // The response is read with safe calls, so a null emission counts as a failure:
        // null?.status is null, null != 200 is true, and the toast receives a null message with
        // Error.
        repository.loadTrendingHashtags(userId, language).mapLatest {
            if (it?.status != 200) {
                _responseToast.value = it?.message
                _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _trendingHashtags.value = it?.data
                _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Success
            }
        }.onStart { _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _trendingHashtagsLoadingStatus.value = NetworkResultStatus.Error }.launchIn(viewModelScope)
    }

    /**
     * Passed straight through from the repository, with no status tracking, just as for the
     * gifters pager below.
     */
    fun loadPostReactors(userId: Int, postId: Int, reaction: Int) =
        repository.loadPostReactorsPager(userId, postId, reaction)

    fun loadPostGifters(userId: Int, postId: Int) =
        repository.loadPostGiftersPager(userId, postId)

    /**
     * Fire-and-forget on the IO dispatcher; the caller gets no completion signal and the write is
     * cancelled if the view model is cleared first.
     */
    fun draftPost(post: PostDraft) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftPost(post)
        }
    }

    /**
     * Delegates to the repository's deleteCachedPosts.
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

    fun cachePostImages(imgUris: List<PhotoUri>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cachePostImages(imgUris)
        }
    }

    /**
     * Removes a single cached image that matches both id and label, while
     * clearDraftedPhotosImageByLabel below removes every image with that label.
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

    //posting data
    fun postCreate(
        userId: Int, type: Int,
        language: String,
        body: String,
        bodyColor: String,
        gifUrl: String,
        gifPreviewUrl: String,
        youtubeVideoId: String,
        pollType: Int,
        pollLength: Int,
        sharedId: Int,
        eventId: Int,
        commentsOff: Int,
        spoiler: Int,
        pollChoices: String,
        pollChoicesIcons: String,
        openFrom: Int,
        token: String) {
        // The outer launch only builds the chain; launchIn starts a separate collection job in
        // viewModelScope, so the outer coroutine ends at once. Only status 200 counts as success,
        // and both a non-200 response and a thrown exception send their message to the toast.
        viewModelScope.launch {
            repository.postCreate(userId, type, language, body, bodyColor,
                gifUrl, gifPreviewUrl, youtubeVideoId, pollType,
                pollLength, sharedId, eventId, commentsOff, spoiler,
                pollChoices, pollChoicesIcons, openFrom, token)
                .mapLatest {
                    if (it.status != 200) {
                        _responseToast.value = it.message
                        _postingLoadingStatus.value = NetworkResultStatus.Error
                    } else _postingLoadingStatus.value = NetworkResultStatus.Success
                }.onStart {
                    _postingLoadingStatus.value = NetworkResultStatus.Loading
                }.catch {
                    _responseToast.value = it.message
                    _postingLoadingStatus.value = NetworkResultStatus.Error
                }
                .launchIn(viewModelScope)
        }
    }

    fun postCreatePhotos(
        context: Context,
        userId: Int, type: Int,
        language: String,
        body: String,
        bodyColor: String,
        photosLayoutType: Int,
        eventId: Int,
        commentsOff: Int,
        spoiler: Int,
        postImgsUris: List<Uri>,
        label: Int,
        token: String
    ) {
        viewModelScope.launch {
            // The trailing () calls the task's invoke operator right after constructing it. The
            // view model itself is passed in, so the task can use this instance's members.
            PostCreatePhotosTask(postImgsUris, context, this@CommunityViewModel, userId, type, language, body, bodyColor,
                photosLayoutType, eventId, commentsOff, spoiler, label, token)()
        }
    }

    fun postCreateVideos(
        context: Context, userId: Int, type: Int, language: String, body: String,
        bodyColor: String,
        eventId: Int,
        commentsOff: Int,
        spoiler: Int, videoPath: String,
        label: Int, token: String) {
        viewModelScope.launch {

            // Unlike the photo path, this receives only viewModelScope, so any status updates it
            // makes cannot come through this instance.
            postCreateVideosTask(videoPath, context, viewModelScope, userId, type, language, body,
                bodyColor, eventId, commentsOff, spoiler, label, token)
        }
    }

    fun editPost(authorId: Int, postId: Int, body: String, bodyColor: String,
                 commentsEnabled: Int, spoiler: Int, token: String) {
        repository.editPost(authorId, postId, body, bodyColor, commentsEnabled, spoiler, token)
            .mapLatest {
                // A 403 shows a fixed snackbar resource instead of the server message. For
                // example, 403 gives the inappropriate-words snackbar and Error, 500 gives the
                // server message as a toast and Error, and 200 gives Success.
                if (it.status != 200) {
                    if (it.status != 403) {
                        _responseToast.value = it.message
                        _editingLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _editingLoadingStatus.value = NetworkResultStatus.Error
                    }
                } else _editingLoadingStatus.value = NetworkResultStatus.Success

            }.onStart {
                _editingLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _responseToast.value = it.message
                _editingLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    /**
     * The response status is never read either, so the call returns only the collection Job and
     * leaves every LiveData untouched.
     */
    fun postReact(
        posterId: Int, postId: Int, postType: Int, reactorId: Int, react: Int, language: String,
        token: String
    ) = repository.postReact(posterId, postId, postType, reactorId, react, language, token)
        // reaction failures are not reported to the UI
        .catch { }.launchIn(viewModelScope)

    fun loadPostOptionsMenu(userId: Int, postId: Int) =
        repository.loadPostOptionsMenu(userId, postId).mapLatest {
            // The menu data is stored before the shared loadingStatus switches to Success, so an
            // observer that reacts to Success can already read optionsMenuResult.
            if (it.status != 200) {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            } else {
                _optionsMenuResult.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            }
        }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
            _loadingStatus.value = NetworkResultStatus.Error
            _responseToast.value = it.message
        }.launchIn(viewModelScope)

    /**
     * A thrown exception sets Error without a toast, whereas a non-200 response also shows its
     * message.
     */
    fun loadPostGivenStars(userId: Int, postId: Int) =
        repository.loadGivenStars(userId, postId).mapLatest {
            if (it.status != 200) {
                _responseToast.value = it.message
                _givenStarsLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _givenStars.value = it.data
                _givenStarsLoadingStatus.value = NetworkResultStatus.Success
            }
        }.onStart { _givenStarsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
            _givenStarsLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)

    fun authorGiveStars(userId: Int, postId: Int, authorId: Int, numberOfStars: Int,
                        token: String) = repository.authorGiveStars(userId, postId,  authorId, numberOfStars, token)
        .mapLatest {
            // Both 200 and 201 count as success, but only 201 also shows the server message. For
            // example, 200 gives Success silently, 201 gives a toast plus Success, and 400 gives a
            // toast plus Error.
            if (it.status != 200) {
                if(it.status != 201){
                    _responseToast.value = it.message
                    _givenStarsLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _responseToast.value = it.message
                    _givenStarsLoadingStatus.value = NetworkResultStatus.Success
                }
            } else {
                _givenStarsLoadingStatus.value = NetworkResultStatus.Success
            }
        }.onStart { _givenStarsLoadingStatus.value = NetworkResultStatus.Loading }.catch {
            _givenStarsLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)

    fun postSave(isSaved: Boolean, userId: Int, postId: Int, openFrom: Int, token: String) =
        repository.postSave(isSaved, userId, postId, openFrom, token)
            .mapLatest {
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    // isSaved is the state before the call, so true means the post has just been
                    // unsaved: isSaved true leads to post_unsaved and false to post_saved.
                    _responseSnackBar.value = if (isSaved) R.string.post_unsaved else R.string.post_saved
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Follows the same shared loadingStatus pattern as postSave, so a follow that finishes later
     * overwrites the status of any earlier action still shown.
     */
    fun followUser(
        postId: Int, followerId: Int,
        followedId: Int, isFollow: Boolean,
        isAuthor: Boolean, openFrom: Int,
        token: String) =
        repository.followUser(postId, followerId, followedId, isFollow, isAuthor, openFrom, token)
            .mapLatest {
                // Non-200 here shows the message and sets Error, as a thrown exception does.
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else _loadingStatus.value = NetworkResultStatus.Success
            }.onStart {
                _loadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Pinning reports no data on success, only the shared Success status. The pin, comments-toggle
     * and status-update calls below are identical apart from the repository method.
     */
    fun postPin(userId: Int, postId: Int, openFrom: Int, token: String) =
        repository.postPin(userId, postId, openFrom, token)
            .mapLatest {
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * As with postPin, the caller has to refresh the post itself, because this view model stores
     * no changed post state.
     */
    fun postEnableComments(userId: Int, postId: Int, openFrom: Int, token: String) =
        repository.postEnableComments(userId, postId, openFrom, token)
            .mapLatest {
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * The status argument goes straight to the repository; its values are not checked here.
     */
    fun postUpdateStatus(userId: Int, postId: Int, status: Int, openFrom: Int, token: String) =
        repository.postUpdateStatus(userId, postId, status, openFrom, token)
            .mapLatest {
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else {
                    _loadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * The report reason and note are passed on as plain strings, with no validation in this layer.
     */
    fun postReport(userId: Int, postId: Int, report: String, note: String,
                   token: String) =
        repository.postReport(userId, postId, report, note, token)
            .mapLatest {
                // As in followUser, a non-200 response shows the message and sets Error, as does
                // the catch below.
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _loadingStatus.value = NetworkResultStatus.Error
                } else
                    _loadingStatus.value = NetworkResultStatus.Success
            }.onStart { _loadingStatus.value = NetworkResultStatus.Loading }.catch {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Sets no loading status at all. Success is silent, and only a non-200 response or an
     * exception shows a toast.
     */
    fun pollVote(userId: Int, postId: Int, choiceId: Int, openFrom: Int, token: String) {
        repository.pollVote(userId, postId, choiceId, openFrom, token)
            .mapLatest {
                if (it.status != 200) _responseToast.value = it.message
            }.catch {
                _responseToast.value = it.message
            }.launchIn(viewModelScope)
    }


    fun clearErrorObserver() {
        // LiveData hands its latest value to every new observer, so clearing it here stops an old
        // message from being shown again when a screen re-subscribes. Observers must therefore
        // ignore a null value.
        _responseToast.value = null
    }

}
