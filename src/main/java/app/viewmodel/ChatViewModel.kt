package app.viewmodel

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
 * Each public method builds a request, runs it on the repository dispatcher, maps its result, adds
 * a loading step and an error step, then launches the chain in this view model's scope. The
 * integer passed to each mapper, loading and error object selects which state it writes, so a new
 * method needs its own unused index.
 */
class ChatViewModel(
    val repository: FavoriteRepository
) : androidx.lifecycle.m1_2() {

    /**
     * These holders are written only by the mapper, loading and error steps, keyed by the integers
     * passed in the methods below.
     */
    val contactsState = androidx.lifecycle.o0<Any>()
    val groupsState = androidx.lifecycle.o0<Any>()

    init {
        // Created and discarded; no property holds it.
        androidx.lifecycle.o0<Any>()
    }

    val messagesState = androidx.lifecycle.o0<Any>()

    val wallpaperState = androidx.lifecycle.o0<Any>()

    val stickersState = androidx.lifecycle.o0<Any>()

    val settingsState = androidx.lifecycle.o0<Any>()
    val notificationsState = androidx.lifecycle.o0<Any>()
    val permissionsState = androidx.lifecycle.o0<Any>()
    val labelsState = androidx.lifecycle.o0<Any>()
    val themeState = androidx.lifecycle.o0<Any>()

    val reactionsState = androidx.lifecycle.o0<Any>()

    fun fetchContactPage(pageIndex: Int, searchQuery: String?, pageSize: Int) {
        // The third argument picks the request kind: 0 here for contacts, 1 for groups, and the
        // same class serves media with 4 and notification settings with 10.
        val request = ContentFetchFlow(pageIndex, pageSize, 0, repository, searchQuery, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 0), flow)
        val withLoading = ul.s_2(ChatLoadingAction(this, null, 0), mapped)
        // The chain is launched, not returned, so callers see results only through the state
        // holders. It stops when this view model's scope ends.
        ul.f1_2.s(ul.s_2(withLoading, ErrorStateLambda(this, null, 0)), androidx.lifecycle.e1_2.j(this))
    }

    fun fetchGroupPage(pageIndex: Int, searchQuery: String?, pageSize: Int) {
        val request = ContentFetchFlow(pageIndex, pageSize, 1, repository, searchQuery, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 1), flow)
        val withLoading = ul.s_2(ChatLoadingAction(this, null, 1), mapped)
        ul.f1_2.s(ul.s_2(withLoading, ErrorStateLambda(this, null, 1)), androidx.lifecycle.e1_2.j(this))
    }

    fun fetchMessagePage(
        chatId: Int,
        pageIndex: Int,
        pageSize: Int,
        searchQuery: String?
    ) {
        // FetchFlowLambda with kind 0 loads messages, with 1 updates status, with 3 updates labels
        // and with 4 deletes. The kind must match the mapper index beside it.
        val request = FetchFlowLambda(chatId, pageIndex, pageSize, 0, repository, searchQuery, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 2), flow)
        val withLoading = ul.s_2(ChatLoadingAction(this, null, 2), mapped)
        ul.f1_2.s(ul.s_2(withLoading, ErrorStateLambda(this, null, 2)), androidx.lifecycle.e1_2.j(this))
    }

    fun fetchMediaPage(chatId: Int, searchQuery: String?, pageIndex: Int) {
        // This call passes the page index where the other ContentFetchFlow calls pass a page size,
        // and has no separate page size.
        val request = ContentFetchFlow(chatId, pageIndex, 4, repository, searchQuery, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 5), flow)
        val withLoading = ul.s_2(ChatLoadingAction(this, null, 5), mapped)
        // Only this method ends with LoadingStateUpdater instead of ErrorStateLambda.
        ul.f1_2.s(ul.s_2(withLoading, LoadingStateUpdater(this, null, 0)), androidx.lifecycle.e1_2.j(this))
    }

    fun deleteGroupMembers(query: String?, chatId: Int, senderId: Int, type: Int, value: Int) {
        // The last argument picks the RoomFetchFlow kind: 0 deletes members, 1 updates the theme,
        // 2 sends a message.
        val request = RoomFetchFlow(repository, chatId, senderId, type, value, query, null, 0)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 8), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 8), mapped)
        // Error indices are not the same as mapper indices (8 against 7), so both must be changed
        // together with care.
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 7)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateChatPermissions(chatId: Int, targetId: Int, ids: String?, query: String?) {
        val request = ItemFlowCollector(chatId, targetId, 1, repository, ids, query, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 12), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 12), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 11)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateMessageStatus(chatId: Int, pageIndex: Int, pageSize: Int, searchQuery: String?) {
        val request = FetchFlowLambda(chatId, pageIndex, pageSize, 1, repository, searchQuery, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 22), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 22), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 19)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateGroupInfo(chatId: Int, userId: Int, value: Int, text: String?) {
        // This is the only FetchFlowLambda call here without an explicit kind argument, so it goes
        // through a different constructor.
        val request = FetchFlowLambda(chatId, userId, value, repository, text, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 26), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 26), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 23)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateChatLabels(chatId: Int, userId: Int, value: Int, text: String?) {
        val request = FetchFlowLambda(chatId, userId, value, 3, repository, text, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 27), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 27), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 24)), androidx.lifecycle.e1_2.j(this))
    }

    /**
     * The returned holder is re-queried when the "chatcontact" table changes. The table name must
     * match the table the DAO query reads, or updates are missed.
     */
    fun observeAllContacts(): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.contactDao().db, arrayOf("chatcontact"), RemoteConfigQuery(4))
            )
        )
    }

    fun observeAllGroups(): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.groupDao().db, arrayOf("chatgroup"), RemoteConfigQuery(7))
            )
        )
    }

    fun updateChatTheme(text: String?, chatId: Int, userId: Int, type: Int, value: Int) {
        val request = RoomFetchFlow(repository, chatId, userId, type, value, text, null, 1)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 28), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 28), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 25)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateNotificationSettings(chatId: Int, text: String?, value: Int) {
        val request = ContentFetchFlow(chatId, value, 10, repository, text, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatResultMapper(this, null, 29), flow)
        val stated = ul.s_2(ChatLoadingAction(this, null, 29), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 26)), androidx.lifecycle.e1_2.j(this))
    }

    fun sendChatMessage(text: String?, chatId: Int, userId: Int, type: Int, value: Int) {
        val request = RoomFetchFlow(repository, chatId, userId, type, value, text, null, 2)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        // Sending, reacting, deleting and blocking use the ChatUpdate mapper and loading classes,
        // whose index range is separate from ChatResultMapper.
        val mapped = ul.f1_2.t(ChatUpdateResultMapper(this, null, 0), flow)
        val stated = ul.s_2(ChatUpdateLoadingAction(this, null, 0), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 27)), androidx.lifecycle.e1_2.j(this))
    }

    /**
     * The page index is passed into the statement, so each call gives a separate observed query.
     */
    fun observeContactsPage(pageIndex: Int): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.contactDao().db, arrayOf("chatcontact"), StatementTask(pageIndex, 8))
            )
        )
    }

    fun observeGroupsPage(pageIndex: Int): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.groupDao().db, arrayOf("chatgroup"), StatementTask(pageIndex, 12))
            )
        )
    }

    fun observeMessagesPage(chatId: Int): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.messageDao().db, arrayOf("message"), StatementTask(chatId, 21))
            )
        )
    }

    /**
     * Both the chat id and the type filter the observed wallpaper rows.
     */
    fun observeWallpaper(chatId: Int, type: Int): androidx.lifecycle.n0_2<*> {
        return androidx.lifecycle.e1_2.e(
            androidx.lifecycle.e1_2.a(
                zh.q_2.f(repository.database.wallpaperDao().db, arrayOf("chatwallpaper"), MultiUpdateStatement(chatId, type, 14))
            )
        )
    }

    fun setEmojiReaction(chatId: Int, messageId: Int, emoji: String, text: String?) {
        val request = ItemFlowCollector(chatId, messageId, 3, repository, emoji, text, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatUpdateResultMapper(this, null, 2), flow)
        val stated = ul.s_2(ChatUpdateLoadingAction(this, null, 2), mapped)
        ul.f1_2.s(ul.s_2(stated, ErrorStateLambda(this, null, 29)), androidx.lifecycle.e1_2.j(this))
    }

    fun deleteMessage(chatId: Int, messageId: Int, value: Int, text: String?) {
        val request = FetchFlowLambda(chatId, messageId, value, 4, repository, text, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatUpdateResultMapper(this, null, 3), flow)
        val stated = ul.s_2(ChatUpdateLoadingAction(this, null, 3), mapped)
        // The last two methods route errors to ChatUpdateErrorAction, indices 1 and 2.
        ul.f1_2.s(ul.s_2(stated, ChatUpdateErrorAction(this, null, 1)), androidx.lifecycle.e1_2.j(this))
    }

    fun setBlockedTypes(
        chatId: Int,
        userId: Int,
        value: Int,
        blockedTypes: String,
        text: String?
    ) {
        // The blocked types are sent as one string. It is not parsed here.
        val request = SyncFlowLambda(repository, chatId, userId, blockedTypes, value, text, null, 0)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(ChatUpdateResultMapper(this, null, 4), flow)
        val stated = ul.s_2(ChatUpdateLoadingAction(this, null, 4), mapped)
        ul.f1_2.s(ul.s_2(stated, ChatUpdateErrorAction(this, null, 2)), androidx.lifecycle.e1_2.j(this))
    }
}
