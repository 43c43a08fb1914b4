/*
 * Runs comment operations from the UI: GIF and photo comments, comment actions, deletes, edits, a
 * single-comment stream and a paged comment list. Most methods build a flow from a coroutine
 * object and run that source on repository.dispatcher. They then pass it through three action
 * stages, each given this view model and an integer code, and collect it in viewModelScope, so
 * work ends when the view model is cleared. The file-level opt-in is needed because RemoteMediator
 * is experimental Paging API.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.CommentQuery
import app.sync.CommentActionCoroutine
import app.sync.CommentDeleteCoroutine
import app.sync.CommentEditCoroutine
import app.sync.CommentPagingSourceFactory
import app.sync.CommentRemoteMediator
import app.sync.FavoriteRepository
import app.sync.GifCommentCoroutine
import app.sync.PagingSourceFactoryLambda
import app.sync.PhotoCommentCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class CommentViewModel(val repository: FavoriteRepository) : ViewModel() {
    /**
     * These are public MutableLiveData typed as Any, so observers must cast what they receive, and
     * any object holding this view model can set them.
     */
    val postedComment: MutableLiveData<Any> = MutableLiveData()
    val postLoading: MutableLiveData<Any> = MutableLiveData()
    val postError: MutableLiveData<Any> = MutableLiveData()
    val photoUploadProgress: MutableLiveData<Any> = MutableLiveData()
    val deletedComment: MutableLiveData<Any> = MutableLiveData()
    val deleteLoading: MutableLiveData<Any> = MutableLiveData()
    val deleteError: MutableLiveData<Any> = MutableLiveData()
    val editedComment: MutableLiveData<Any> = MutableLiveData()
    val editLoading: MutableLiveData<Any> = MutableLiveData()
    val editError: MutableLiveData<Any> = MutableLiveData()

    fun postGifComment(
        userId: Int,
        postId: Int,
        parentId: Int,
        type: Int,
        replyTo: String?,
        body: String,
        gifUrl: String,
        gifPreviewUrl: String,
        page: Int,
        limit: Int,
        token: String?
    ) {
        // The constructor takes page, token, limit in that order, unlike this method's page,
        // limit, token, so match the constructor when changing arguments.
        val source = flowFrom(GifCommentCoroutine(
                repository, userId, postId, parentId, type, replyTo, body, gifUrl, gifPreviewUrl, page, token,
                limit, null
            )).flowOn(repository.dispatcher)
        // flowOn affects only what is upstream of it, so the coroutine source runs on
        // repository.dispatcher while this stage and the next two stay on viewModelScope's main
        // thread; moving flowOn below them would move them too.
        val started = source.mapLatestWith(CommentStartAction(this, null, 0))
        val guarded = started.onStartWith(CommentFailureAction(this, null, 0))
        guarded.catchWith(CommentResultAction(this, null, 0)).launchIn(viewModelScope)
    }

    fun postPhotoComment(
        context: Context?,
        userId: Int,
        postId: Int,
        parentId: Int,
        type: Int,
        replyTo: String?,
        body: String,
        photosUris: ArrayList<Uri>,
        page: Int,
        limit: Int,
        token: String?
    ) {
        // There is no flowOn here: the coroutine object is the launched block on viewModelScope's
        // main dispatcher, so any thread switch is up to it. It receives the Context, which may be
        // null, and this view model.
        viewModelScope.launch(
            block = PhotoCommentCoroutine(
                photosUris, context, this, userId, postId, parentId, type, replyTo, body, page, limit, token, null
            )
        )
    }

    fun sendCommentAction(
        userId: Int,
        postId: Int,
        parentId: Int,
        type: Int,
        reason: Int,
        commentId: Int,
        note: String?,
        token: String?
    ) {
        val source = flowFrom(CommentActionCoroutine(repository, userId, commentId, postId, parentId, type, reason, note, token, null)).flowOn(repository.dispatcher)
        // Only one stage is attached, and SilentResultAction is not given this view model, so this
        // method touches none of the LiveData fields itself.
        source.catchWith(SilentResultAction(3, null, 3)).launchIn(viewModelScope)
    }

    fun deleteComment(commentId: Int, token: String?, userId: Int) {
        val source = flowFrom(CommentDeleteCoroutine(commentId, userId, 0, repository, token, null))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(CommentStartAction(this, null, 3))
        val guarded = started.onStartWith(CommentFailureAction(this, null, 3))
        guarded.catchWith(CommentDeleteResultAction(this, null, 0)).launchIn(viewModelScope)
    }

    fun editComment(commentId: Int, userId: Int, postId: Int, body: String, token: String?) {
        val source = flowFrom(CommentEditCoroutine(repository, commentId, userId, body, postId, token, null, 1))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(CommentStartAction(this, null, 4))
        val guarded = started.onStartWith(CommentFailureAction(this, null, 4))
        guarded.catchWith(CommentResultAction(this, null, 3)).launchIn(viewModelScope)
    }

    // Watches the local "comment" table for the given comment.
    fun observeComment(commentId: Int): LiveData<*> {
        // asLiveData collects only while observed. distinctUntilChanged drops repeats, which
        // matters because Room re-runs the query on any write to the comment table, including
        // writes to other comments. Each call returns a new LiveData.
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.commentDao().db, false, arrayOf("comment"), CommentQuery(commentId, 22))).asLiveData()).distinctUntilChanged()
    }

    fun commentPages(userId: Int, postId: Int, parentId: Int, type: Int, token: String?, sort: Int): Flow<*> {
        // With only the page size set to 25, Paging's defaults give a prefetch distance of 25 and
        // a first load of 75 items.
        val config = androidx.paging.PagingConfig(25)
        val mediator = CommentRemoteMediator(
            userId, postId, parentId, type, token, sort, repository.database, repository.api
        )
        val sourceFactory = CommentPagingSourceFactory(postId, repository, parentId, type, userId, 0)
        // Paging calls this lambda again after each invalidation, so the factory must return a
        // fresh PagingSource every time. Each commentPages call also builds a new Pager and
        // mediator.
        return androidx.paging.Pager(config, null, mediator) { (sourceFactory as () -> Any?)() as androidx.paging.PagingSource<Int, Any> }.flow
    }
}
