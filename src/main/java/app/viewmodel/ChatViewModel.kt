/*
 * Exposes chat operations as flow pipelines launched in the background and as Room-backed
 * observers. Each fetch or update method builds a request object from app.sync and turns it into a
 * flow with flowFrom. It moves that flow onto repository.dispatcher, chains a result mapper, a
 * start action and a catch handler, and launches the chain in viewModelScope; each of the three is
 * handed this view model and an integer code. None of these methods returns data or a Job, so any
 * output passes through those handlers. The observe methods instead return LiveData built from
 * Room table flows, which callers must hold and observe.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.post.dao.MultiUpdateStatement
import app.post.dao.RemoteConfigQuery
import app.post.dao.StatementTask
import app.sync.ContentFetchFlow
import app.sync.FavoriteRepository
import app.sync.FetchFlowLambda
import app.sync.ItemFlowCollector
import app.sync.RoomFetchFlow
import app.sync.SyncFlowLambda

/**
 * The state fields are public, typed Any and start with no value. Nothing in this class writes
 * them, so any update comes from code that holds this instance.
 */
class ChatViewModel(
    val repository: FavoriteRepository
) : androidx.lifecycle.ViewModel() {

    val contactsState = androidx.lifecycle.MutableLiveData<Any>()
    val groupsState = androidx.lifecycle.MutableLiveData<Any>()

    init {
        // Created and discarded; no property holds it.
        androidx.lifecycle.MutableLiveData<Any>()
    }

    val messagesState = androidx.lifecycle.MutableLiveData<Any>()

    val wallpaperState = androidx.lifecycle.MutableLiveData<Any>()

    val stickersState = androidx.lifecycle.MutableLiveData<Any>()

    val settingsState = androidx.lifecycle.MutableLiveData<Any>()
    val notificationsState = androidx.lifecycle.MutableLiveData<Any>()
    val permissionsState = androidx.lifecycle.MutableLiveData<Any>()
    val labelsState = androidx.lifecycle.MutableLiveData<Any>()
    val themeState = androidx.lifecycle.MutableLiveData<Any>()

    val reactionsState = androidx.lifecycle.MutableLiveData<Any>()

    /**
     * Each call launches a new, independent collection tied to viewModelScope. An earlier call is
     * not cancelled, so two quick calls with different pages can both deliver results, and the
     * collection stops only when the view model is cleared.
     */
    fun fetchContactPage(pageIndex: Int, searchQuery: String?, pageSize: Int) {
        // The literal 0 is what fetchGroupPage replaces with 1. Here the mapper, start action and
        // catch handler all use code 0.
        val request = ContentFetchFlow(pageIndex, pageSize, 0, repository, searchQuery, null)
        // flowOn sits directly after flowFrom, so only the request flow runs on
        // repository.dispatcher. The mapper, start action and catch handler added after it run in
        // the collector's context.
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 0))
        val withLoading = mapped.onStartWith(ChatLoadingAction(this, null, 0))
        (withLoading.catchWith(ErrorStateLambda(this, null, 0))).launchIn(this.viewModelScope)
    }

    /**
     * The pipeline is the same as fetchContactPage; only the ContentFetchFlow literal and every
     * handler code change from 0 to 1.
     */
    fun fetchGroupPage(pageIndex: Int, searchQuery: String?, pageSize: Int) {
        val request = ContentFetchFlow(pageIndex, pageSize, 1, repository, searchQuery, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 1))
        val withLoading = mapped.onStartWith(ChatLoadingAction(this, null, 1))
        (withLoading.catchWith(ErrorStateLambda(this, null, 1))).launchIn(this.viewModelScope)
    }

    fun fetchMessagePage(
        chatId: Int,
        pageIndex: Int,
        pageSize: Int,
        searchQuery: String?
    ) {
        // FetchFlowLambda takes chatId first, then the paging values, then literal 0.
        // updateMessageStatus builds the same shape with 1.
        val request = FetchFlowLambda(chatId, pageIndex, pageSize, 0, repository, searchQuery, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 2))
        val withLoading = mapped.onStartWith(ChatLoadingAction(this, null, 2))
        (withLoading.catchWith(ErrorStateLambda(this, null, 2))).launchIn(this.viewModelScope)
    }

    /**
     * Unlike its neighbours, the catch step uses LoadingStateUpdater rather than ErrorStateLambda.
     * The mapper and start action take code 5, while the catch handler takes 0.
     */
    fun fetchMediaPage(chatId: Int, searchQuery: String?, pageIndex: Int) {
        // chatId fills the slot that fetchContactPage uses for pageIndex, and pageIndex fills the
        // pageSize slot. There is no page size argument, and the literal is 4.
        val request = ContentFetchFlow(chatId, pageIndex, 4, repository, searchQuery, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 5))
        val withLoading = mapped.onStartWith(ChatLoadingAction(this, null, 5))
        (withLoading.catchWith(LoadingStateUpdater(this, null, 0))).launchIn(this.viewModelScope)
    }

    fun deleteGroupMembers(query: String?, chatId: Int, senderId: Int, type: Int, value: Int) {
        // RoomFetchFlow takes the repository first and a trailing literal: 0 here, 1 in
        // updateChatTheme and 2 in sendChatMessage, which otherwise pass the same argument shape.
        // query fills the text slot.
        val request = RoomFetchFlow(repository, chatId, senderId, type, value, query, null, 0)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        // The mapper and start action share code 8, while the catch handler gets 7. From here on
        // the catch handler codes follow their own sequence (11, 19, 23, ...), apart from the
        // mapper codes.
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 8))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 8))
        (stated.catchWith(ErrorStateLambda(this, null, 7))).launchIn(this.viewModelScope)
    }

    fun updateChatPermissions(chatId: Int, targetId: Int, ids: String?, query: String?) {
        // ItemFlowCollector takes literal 1 here. setEmojiReaction uses 3 and passes the emoji in
        // the slot that ids takes here.
        val request = ItemFlowCollector(chatId, targetId, 1, repository, ids, query, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 12))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 12))
        (stated.catchWith(ErrorStateLambda(this, null, 11))).launchIn(this.viewModelScope)
    }

    fun updateMessageStatus(chatId: Int, pageIndex: Int, pageSize: Int, searchQuery: String?) {
        // This has the same FetchFlowLambda shape as fetchMessagePage, but with literal 1 and
        // codes 22 for the mapper and 19 for the catch handler.
        val request = FetchFlowLambda(chatId, pageIndex, pageSize, 1, repository, searchQuery, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 22))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 22))
        (stated.catchWith(ErrorStateLambda(this, null, 19))).launchIn(this.viewModelScope)
    }

    fun updateGroupInfo(chatId: Int, userId: Int, value: Int, text: String?) {
        // FetchFlowLambda is called here with six arguments, without the integer literal that the
        // other calls pass just before repository.
        val request = FetchFlowLambda(chatId, userId, value, repository, text, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 26))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 26))
        (stated.catchWith(ErrorStateLambda(this, null, 23))).launchIn(this.viewModelScope)
    }

    fun updateChatLabels(chatId: Int, userId: Int, value: Int, text: String?) {
        // Literal 3 here; deleteMessage passes 4 in the same position.
        val request = FetchFlowLambda(chatId, userId, value, 3, repository, text, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 27))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 27))
        (stated.catchWith(ErrorStateLambda(this, null, 24))).launchIn(this.viewModelScope)
    }

    fun observeAllContacts(): androidx.lifecycle.LiveData<*> {
        // createFlow re-runs RemoteConfigQuery(4) whenever Room reports a change to the
        // chatcontact table, outside a transaction. asLiveData collects only while the LiveData
        // has active observers, and distinctUntilChanged drops results equal to the previous one.
        // Each call builds a separate LiveData with its own query.
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.contactDao().db, false, arrayOf("chatcontact"), RemoteConfigQuery(4))).asLiveData()).distinctUntilChanged()
    }

    fun observeAllGroups(): androidx.lifecycle.LiveData<*> {
        // This is the same observer pattern over the chatgroup table, using the groupDao database
        // and RemoteConfigQuery(7).
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.groupDao().db, false, arrayOf("chatgroup"), RemoteConfigQuery(7))).asLiveData()).distinctUntilChanged()
    }

    fun updateChatTheme(text: String?, chatId: Int, userId: Int, type: Int, value: Int) {
        // The trailing literal is 1; the mapper takes code 28 and the catch handler 25.
        val request = RoomFetchFlow(repository, chatId, userId, type, value, text, null, 1)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 28))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 28))
        (stated.catchWith(ErrorStateLambda(this, null, 25))).launchIn(this.viewModelScope)
    }

    fun updateNotificationSettings(chatId: Int, text: String?, value: Int) {
        // chatId and value fill the first two ContentFetchFlow slots, followed by literal 10.
        val request = ContentFetchFlow(chatId, value, 10, repository, text, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatResultMapper(this, null, 29))
        val stated = mapped.onStartWith(ChatLoadingAction(this, null, 29))
        (stated.catchWith(ErrorStateLambda(this, null, 26))).launchIn(this.viewModelScope)
    }

    fun sendChatMessage(text: String?, chatId: Int, userId: Int, type: Int, value: Int) {
        val request = RoomFetchFlow(repository, chatId, userId, type, value, text, null, 2)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        // The mapper and start action switch to ChatUpdateResultMapper and
        // ChatUpdateLoadingAction, whose codes restart at 0. The catch handler stays
        // ErrorStateLambda with code 27.
        val mapped = flow.mapLatestWith(ChatUpdateResultMapper(this, null, 0))
        val stated = mapped.onStartWith(ChatUpdateLoadingAction(this, null, 0))
        (stated.catchWith(ErrorStateLambda(this, null, 27))).launchIn(this.viewModelScope)
    }

    fun observeContactsPage(pageIndex: Int): androidx.lifecycle.LiveData<*> {
        // pageIndex is fixed into StatementTask when the LiveData is built. To watch another page,
        // call this again and observe the new LiveData.
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.contactDao().db, false, arrayOf("chatcontact"), StatementTask(pageIndex, 8))).asLiveData()).distinctUntilChanged()
    }

    fun observeGroupsPage(pageIndex: Int): androidx.lifecycle.LiveData<*> {
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.groupDao().db, false, arrayOf("chatgroup"), StatementTask(pageIndex, 12))).asLiveData()).distinctUntilChanged()
    }

    fun observeMessagesPage(chatId: Int): androidx.lifecycle.LiveData<*> {
        // Re-queries StatementTask(chatId, 21) on every change to the message table.
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.messageDao().db, false, arrayOf("message"), StatementTask(chatId, 21))).asLiveData()).distinctUntilChanged()
    }

    fun observeWallpaper(chatId: Int, type: Int): androidx.lifecycle.LiveData<*> {
        // Watches the chatwallpaper table with both chatId and type fixed at creation.
        return ((androidx.room.coroutines.FlowUtil.createFlow(repository.database.wallpaperDao().db, false, arrayOf("chatwallpaper"), MultiUpdateStatement(chatId, type, 14))).asLiveData()).distinctUntilChanged()
    }

    fun setEmojiReaction(chatId: Int, messageId: Int, emoji: String, text: String?) {
        // emoji is non-null here and passed where updateChatPermissions passes ids, with literal
        // 3.
        val request = ItemFlowCollector(chatId, messageId, 3, repository, emoji, text, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatUpdateResultMapper(this, null, 2))
        val stated = mapped.onStartWith(ChatUpdateLoadingAction(this, null, 2))
        (stated.catchWith(ErrorStateLambda(this, null, 29))).launchIn(this.viewModelScope)
    }

    fun deleteMessage(chatId: Int, messageId: Int, value: Int, text: String?) {
        val request = FetchFlowLambda(chatId, messageId, value, 4, repository, text, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatUpdateResultMapper(this, null, 3))
        // This is the first method to catch with ChatUpdateErrorAction, using code 1. The mapper
        // and start action use code 3.
        val stated = mapped.onStartWith(ChatUpdateLoadingAction(this, null, 3))
        (stated.catchWith(ChatUpdateErrorAction(this, null, 1))).launchIn(this.viewModelScope)
    }

    fun setBlockedTypes(
        chatId: Int,
        userId: Int,
        value: Int,
        blockedTypes: String,
        text: String?
    ) {
        // blockedTypes is a non-null String placed right after userId, and the trailing literal is
        // 0. The catch handler is ChatUpdateErrorAction with code 2.
        val request = SyncFlowLambda(repository, chatId, userId, blockedTypes, value, text, null, 0)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(ChatUpdateResultMapper(this, null, 4))
        val stated = mapped.onStartWith(ChatUpdateLoadingAction(this, null, 4))
        (stated.catchWith(ChatUpdateErrorAction(this, null, 2))).launchIn(this.viewModelScope)
    }
}
