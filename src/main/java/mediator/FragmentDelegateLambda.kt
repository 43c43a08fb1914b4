/*
 * Writes one fetched page of remote paging results into the local Room cache or, in one variant,
 * forwards a suspend block to another object and awaits it. The variant field chooses the branch
 * in invokeSuspend. Variants 0 to 13 cast holder to an owner, source to the LoadType and data to a
 * response type. On REFRESH they drop that list's remote key, and most also clear its table; every
 * one of them then writes a new key at offset plus 25, adjusts items where needed and inserts them
 * in a write transaction. Variant 14 is a two-state resumable step whose state lives in offset,
 * and invoke runs a fresh copy built by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mediator

import androidx.paging.LoadType
import androidx.room.util.performBlocking
import com.calmenex.animeista.data.cache.AppDatabase
import app.sync.CacheRefreshMediator
import dao.DaoInsertFunction
import app.post.dao.DatabaseAction
import app.post.dao.DispatchingFunction
import dao.GroupQueryFunction
import app.post.dao.RemoteConfigQuery
import app.model.AnimeResponse
import app.model.ArticlesResponse
import app.model.CharacterList
import app.model.ChatGroup
import app.model.ChatGroupsResponse
import app.model.CommentsResponse
import app.model.CompaniesResponse
import app.post.dao.DetailCache
import model.GroupSearchResponse
import app.model.MangaResponse
import model.MessagesResponse
import app.model.PeopleResponse
import app.model.PostsResponse
import app.model.RemoteKeys
import app.model.SupportTicketRepliesResponse
import app.model.SupportTicketsResponse
import app.model.UserNotificationsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend blocks that store a loaded page in the cache; [variant] selects the block that runs.
 */
public final class FragmentDelegateLambda : SuspendLambda, Function1<Continuation<Unit>, Any?> {

    /**
     * Branch selector for invokeSuspend: values 0 to 13 pick a cache-writing branch, and any other
     * value, 14 from the first constructor, runs the forwarding branch.
     */
    private val variant: Int

    /**
     * Owner of the branch, cast per variant to ActiveGroup, SimpleRemoteMediator,
     * SearchRemoteMediator, FeedRemoteMediator, AnimeRemoteMediator, RemotePagingSource2,
     * SupportTicketsRemoteMediator or SuspendSource; in variant 14 it holds the k5.g0_2 argument
     * passed on to the forwarded call.
     */
    private val holder: Any?

    private val source: Any?

    private var offset: Int

    /**
     * The fetched response for variants 0 to 13, or the suspend block forwarded in variant 14; a
     * value of the wrong type for the variant fails with ClassCastException at its cast in
     * invokeSuspend.
     */
    private val data: Any?

    constructor(target: m5.o_2, mode: k5.g0_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(1, completion) {
        // Fixes this instance to the forwarding branch and starts offset at 0, which here is a
        // resume label rather than a page offset.
        this.variant = 14
        this.source = target
        this.holder = mode
        this.offset = 0
        // The block must be a SuspendLambda instance, otherwise this cast throws while the object
        // is being built.
        this.data = block as SuspendLambda
    }

    /**
     * Builds a cache-writing instance: offset is the page offset of the response in data and feeds
     * the next remote key, and variant should be 0 to 13 so that create can rebuild it through
     * this same constructor.
     */
    constructor(source: LoadType, holder: Any?, offset: Int, data: Any?, completion: Continuation<Any?>?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.source = source
        this.holder = holder
        this.offset = offset
        this.data = data
    }

    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Copies every field into a new instance bound to the new completion; the variant 14 path
        // does not copy offset, so its copy restarts at label 0.
        return if (variant in 0..13) {
            FragmentDelegateLambda(source as LoadType, holder, offset, data, completion as Continuation<Any?>, variant)
        } else {
            FragmentDelegateLambda(
                source as m5.o_2,
                holder as k5.g0_2,
                data as Function2<Any?, Any?, Any?>,
                completion as Continuation<Any?>
            )
        }
    }

    public override fun invoke(completion: Continuation<Unit>): Any? {
        // Each call runs on a fresh copy from create, so a label left by an earlier run never
        // carries into a new one; the Unit result only seeds the first resume.
        return (create(completion) as FragmentDelegateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (this.variant) {
            0 -> {
                val ref = holder as ActiveGroup
                // Rethrows a failure handed to the resume before any database work; the same check
                // opens every cache-writing branch.
                value.throwOnFailure()
                val refresh = source as LoadType
                // Only REFRESH drops the stored key and clears cached rows, so a refresh replaces
                // the list while PREPEND and APPEND pages add to it.
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_favorite_anime")
                    // The clear runs in its own write transaction through performBlocking,
                    // separate from the insert transaction below, so the two do not commit
                    // together.
                    performBlocking(
                        ref.app.favoriteAnimeDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(0)
                    )
                }
                // Builds the key for the next page from the current offset plus 25, so a page
                // loaded at offset 50 records 75; it is written before the page rows.
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_favorite_anime"))
                val dao = ref.app.favoriteAnimeDao()
                val items = (data as AnimeResponse).data
                // Inserts the whole page in one write transaction on the dao's own database.
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(1, dao, items))
                return Unit
            }
            1 -> {
                val ref = holder as ActiveGroup
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_saved_articles")
                    performBlocking(
                        ref.app.savedArticlesDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(1)
                    )
                }
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_saved_articles"))
                val dao = ref.app.savedArticlesDao()
                val items = (data as ArticlesResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(2, dao, items))
                return Unit
            }
            2 -> {
                val ref = holder as ActiveGroup
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_favorite_characters")
                    performBlocking(
                        ref.app.favoriteCharactersDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(2)
                    )
                }
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_favorite_characters"))
                val dao = ref.app.favoriteCharactersDao()
                val items = (data as CharacterList).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(3, dao, items))
                return Unit
            }
            3 -> {
                // Unlike the favourites branches, REFRESH here only drops the key and leaves
                // existing group rows in place.
                val ref = holder as SimpleRemoteMediator
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_groups")
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_groups"))
                val processed = ArrayList<DetailCache>()
                val responseData = data as ChatGroupsResponse
                // For each incoming group, localState and localInfo are copied from a cached row
                // with the same id, so those two fields carry over instead of taking the server
                // values; items with no cached row keep what they arrived with.
                for (item in responseData.data) {
                    // The lookup runs directly on the dao, outside the insert transaction, once
                    // per item.
                    val existing = ref.database.groupsDao().findById(item.id)
                    if (existing != null) {
                        item.localState = existing.localState
                        item.localInfo = existing.localInfo
                    }
                    processed.add(item)
                }
                val dao = ref.database.groupsDao()
                // Inserts the merged list rather than the raw response.
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(4, dao, processed))
                return Unit
            }
            4 -> {
                // Same flow as the groups branch but against the search table, sharing the
                // label_groups key with it.
                val ref = holder as SearchRemoteMediator
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_groups")
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_groups"))
                val processed = ArrayList<ChatGroup>()
                val responseData = data as GroupSearchResponse
                for (item in responseData.data) {
                    val lookupDao = ref.database.searchGroupsDao()
                    // Looks up a cached search row by item id and the current ref.query in a
                    // read-only, non-transactional call; the cast to ChatGroup? lets a missing row
                    // come back as null.
                    val existing = performBlocking(
                        lookupDao.db,
                        isReadOnly = true,
                        inTransaction = false,
                        block = GroupQueryFunction(item.id, ref.query, 4)
                    ) as ChatGroup?
                    if (existing != null) {
                        item.localState = existing.localState
                        item.localInfo = existing.localInfo
                    }
                    processed.add(item)
                }
                // processed holds the same objects as responseData.data, so stamping query here
                // also sets it on every item inserted below.
                for (item in responseData.data) {
                    item.query = ref.query
                }
                val dao = ref.database.searchGroupsDao()
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(6, dao, processed))
                return Unit
            }
            5 -> {
                val ref = holder as FeedRemoteMediator
                // The database is cast to AppDatabase to reach messagesDao and remoteKeysDao.
                val database = ref.database as AppDatabase
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    database.remoteKeysDao().deleteByLabel("label_messages")
                    // The clear receives this mediator's scopeId and scopeType, unlike the
                    // favourites branches whose clears take only a number.
                    performBlocking(
                        database.messagesDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = CacheRefreshMediator(ref.scopeId, ref.scopeType, 12)
                    )
                }
                database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_messages"))
                val items = (data as MessagesResponse).data
                // seen is assigned on every item before the insert, replacing any value the
                // response carried.
                for (item in items) {
                    val senderId = item.senderId
                    // A message counts as seen when it has no sender, was sent by someone other
                    // than the current user, or its id is at or below lastSeenId (how far the
                    // other side has read). For example, with userId 7 and lastSeenId 40, message
                    // 41 from sender 9 is marked seen, while message 41 from sender 7 stays unseen.
                    item.seen = senderId == null || ref.userId != senderId.toInt() || item.id <= ref.lastSeenId
                }
                val dao = database.messagesDao()
                // Messages are inserted only after seen is set, so stored rows carry the computed
                // flag.
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(8, dao, items))
                return Unit
            }
            6 -> {
                val ref = holder as AnimeRemoteMediator
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_comments")
                    performBlocking(
                        ref.database.commentsDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = CacheRefreshMediator(ref.scopeId, ref.scopeType, 16)
                    )
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_comments"))
                val items = (data as CommentsResponse).data
                for (item in items) {
                    // Every comment takes the mediator's targetId before insert, overwriting the
                    // value from the response.
                    item.targetId = ref.targetId
                }
                val dao = ref.database.commentsDao()
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(11, dao, items))
                return Unit
            }
            7 -> {
                val ref = holder as RemotePagingSource2
                val postType = ref.postType
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_posts")
                    // Post type 3 clears with both ownerId and the type, while any other type
                    // clears with the type alone.
                    if (postType == 3) {
                        performBlocking(
                            ref.database.postsDao().db,
                            isReadOnly = false,
                            inTransaction = true,
                            block = CacheRefreshMediator(ref.ownerId, postType, 26)
                        )
                    } else {
                        performBlocking(
                            ref.database.postsDao().db,
                            isReadOnly = false,
                            inTransaction = true,
                            block = DispatchingFunction(postType, 1)
                        )
                    }
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_posts"))
                val items = (data as PostsResponse).data
                for (item in items) {
                    // Every post takes postType read once at the top of the branch, the same value
                    // that chose the clear above.
                    item.postType = postType
                }
                val dao = ref.database.postsDao()
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(19, dao, items))
                return Unit
            }
            8 -> {
                val ref = holder as ActiveGroup
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_favorite_companies")
                    performBlocking(
                        ref.app.favoriteCompaniesDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(9)
                    )
                }
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_favorite_companies"))
                val dao = ref.app.favoriteCompaniesDao()
                val items = (data as CompaniesResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(12, dao, items))
                return Unit
            }
            9 -> {
                val ref = holder as ActiveGroup
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_favorite_manga")
                    performBlocking(
                        ref.app.favoriteMangaDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(11)
                    )
                }
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_favorite_manga"))
                val dao = ref.app.favoriteMangaDao()
                val items = (data as MangaResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(15, dao, items))
                return Unit
            }
            10 -> {
                val ref = holder as ActiveGroup
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.app.remoteKeysDao().deleteByLabel("label_favorite_people")
                    performBlocking(
                        ref.app.favoritePeopleDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(12)
                    )
                }
                ref.app.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_favorite_people"))
                val dao = ref.app.favoritePeopleDao()
                val items = (data as PeopleResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(16, dao, items))
                return Unit
            }
            11 -> {
                val ref = holder as SimpleRemoteMediator
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_support_ticket_replies")
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_support_ticket_replies"))
                // Support ticket replies, like groups, only lose their key on REFRESH; their table
                // is not cleared here.
                val dao = ref.database.supportTicketRepliesDao()
                val items = (data as SupportTicketRepliesResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = DaoInsertFunction(0, dao, items))
                return Unit
            }
            12 -> {
                val ref = holder as SupportTicketsRemoteMediator
                // ticketId is read once before the failure check and used both for the clear and
                // to stamp each item.
                val ticketId = ref.ticketId
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    ref.database.remoteKeysDao().deleteByLabel("label_support_tickets")
                    performBlocking(
                        ref.database.supportTicketsDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = DatabaseAction(ticketId, ref.ownerId, 3)
                    )
                }
                ref.database.remoteKeysDao().insert(RemoteKeys(offset + 25, "label_support_tickets"))
                val items = (data as SupportTicketsResponse).data
                for (item in items) {
                    // Overwrites each ticket's ticketId with the mediator's, so all rows of this
                    // page share it.
                    item.ticketId = ticketId
                }
                val dao = ref.database.supportTicketsDao()
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = androidx.lifecycle.k1_2(28, dao, items))
                return Unit
            }
            13 -> {
                val ref = holder as SuspendSource
                value.throwOnFailure()
                val refresh = source as LoadType
                if (refresh === LoadType.REFRESH) {
                    (ref.database as AppDatabase).remoteKeysDao().deleteByLabel("label_users_notifications")
                    performBlocking(
                        (ref.database as AppDatabase).userNotificationsDao().db,
                        isReadOnly = false,
                        inTransaction = true,
                        block = RemoteConfigQuery(27)
                    )
                }
                (ref.database as AppDatabase).remoteKeysDao().insert(RemoteKeys(offset + 25, "label_users_notifications"))
                // Every access in this branch casts ref.database to AppDatabase before reaching a
                // dao.
                val dao = (ref.database as AppDatabase).userNotificationsDao()
                val items = (data as UserNotificationsResponse).data
                performBlocking(dao.db, isReadOnly = false, inTransaction = true, block = DaoInsertFunction(1, dao, items))
                return Unit
            }
            else -> {
                // Label 1 means the call below suspended and has now resumed.
                if (this.offset != 0) {
                    // Any label other than 0 or 1 means this object was resumed in a state it
                    // never set.
                    if (this.offset != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after suspension: a failure from the awaited call is rethrown here,
                    // otherwise its value is returned below.
                    value.throwOnFailure()
                } else {
                    value.throwOnFailure()
                    // First run: source is the call target, holder its argument and data the block
                    // to forward.
                    val ref = source as m5.o_2
                    val result = holder as k5.g0_2
                    // The label is set before the call so that a resume after suspension takes the
                    // label 1 path.
                    this.offset = 1
                    // This object is passed as the continuation; COROUTINE_SUSPENDED is passed up
                    // unchanged to signal suspension, any other result is returned at once, and a
                    // null result yields null through the safe call.
                    return ref.e(result, data as Function2<Any?, Any?, Any?>, this)?.let {
                        if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else it
                    }
                }
                // Failure was already rethrown above, so getOrNull yields the success value
                // delivered by the resume.
                return value.getOrNull()
            }
        }
    }
}
