package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.ChatGroupJoinRequest
import com.calmenex.animeista.data.models.ChatWallpaper
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.MessageReaction
import com.calmenex.animeista.data.models.MessageReactionStat
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ChatViewModel(
    private val repository: ChatRepository
) : ViewModel() {

    /**
     * Each operation family has its own status LiveData, so one screen's spinner does not react to
     * another request. The exception is actionLoadingStatus, which several methods share.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    private val _optionsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val optionsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _optionsLoadingStatus

    private val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val actionLoadingStatus: LiveData<NetworkResultStatus>
        get() = _actionLoadingStatus

    private val _acceptMessageRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val acceptMessageRequestLoadingStatus: LiveData<NetworkResultStatus>
        get() = _acceptMessageRequestLoadingStatus

    private val _reactionsStatsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val reactionsStatsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _reactionsStatsLoadingStatus

    private val _deleteLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val deleteLoadingStatus: LiveData<NetworkResultStatus>
        get() = _deleteLoadingStatus

    private val _createGroupLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val createGroupLoadingStatus: LiveData<NetworkResultStatus>
        get() = _createGroupLoadingStatus

    private val _createMessageLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val createMessageLoadingStatus: LiveData<NetworkResultStatus>
        get() = _createMessageLoadingStatus

    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    /**
     * Carries an Int rather than text. responseToast carries a String.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    private val _contact = MutableLiveData<ChatContact>()
    val contact: LiveData<ChatContact>
        get() = _contact

    private val _reactionsStats = MutableLiveData<List<MessageReactionStat>>()
    val reactionsStats: LiveData<List<MessageReactionStat>>
        get() = _reactionsStats



    /**
     * Each call creates a new paging flow. Callers should cache the result, for example with
     * cachedIn, rather than call this again on recomposition or rebinding.
     */
    fun groupsListFlow(
        userId: Int,
        loadType: String,
        searchTerm: String,
        language: String,
        communityLanguage: String

    ): Flow<PagingData<ChatGroup>> =
        repository.groupsListPager(
            userId,
            loadType,
            searchTerm,
            language,
            communityLanguage
        )

    /**
     * loadType is an Int here but a String in groupsListFlow. The two are passed through as given.
     */
    fun contactsListPager(
        userId: Int,
        loadType: Int,
        language: String,
        communityLanguage: String
    ): Flow<PagingData<ChatContact>> =
        repository.contactsListPager(
            userId,
            loadType,
            language,
            communityLanguage
        )


    fun messagesListFlow(
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        latestMessageSeen: Int

    ): Flow<PagingData<Message>> =
        repository.messagesListPager(
            userId,
            recipientId,
            recipientType,
            latestMessageSeen
        )

    fun messageReactionsListFlow(
        userId: Int,
        messageId: Int,
        emoji: String

    ): Flow<PagingData<MessageReaction>> =
        repository.messageReactionsListPager(userId, messageId, emoji)

    fun groupMembersListFlow(
        userId: Int,
        groupId: Int

    ): Flow<PagingData<User>> =
        repository.groupMembersListPager(userId, groupId)


    fun groupJoinRequestsListFlow(
        userId: Int,
        token: String

    ): Flow<PagingData<ChatGroupJoinRequest>> =
        repository.groupJoinRequestsListPager(
            userId = userId,
            token = token
        )

    /**
     * distinctUntilChanged stops a repeated equal value from the cached flow from reaching
     * observers again. Each call builds a new LiveData, so callers should observe the result once,
     * not call this again on every update.
     */
    fun loadCachedGroup(groupId: Int): LiveData<ChatGroup?>? =
        repository.loadCachedGroupFlow(groupId).asLiveData().distinctUntilChanged()

    /**
     * Unlike the other cached loaders, this returns a non-null LiveData of a non-null ChatContact.
     * It is separate from the contact property, which nothing here sets.
     */
    fun loadCachedContact(contactId: Int): LiveData<ChatContact> =
        repository.loadCachedContactFlow(contactId).asLiveData().distinctUntilChanged()

    fun loadCachedMessage(messageId: Int): LiveData<Message?>? =
        repository.loadCachedMessageFlow(messageId).asLiveData().distinctUntilChanged()

    /**
     * Emissions are de-duplicated, so an observer only fires when the count or flag actually
     * changes.
     */
    fun isNewGroupMessagesInMessenger(): LiveData<Int?>? =
        repository.isNewGroupMessagesInMessenger().asLiveData().distinctUntilChanged()

    fun isNewContactMessagesInMessenger(): LiveData<Int?>? =
        repository.isNewContactMessagesInMessenger().asLiveData().distinctUntilChanged()

    fun newJoinRequests(): LiveData<Int?>? =
        repository.newJoinRequests().asLiveData().distinctUntilChanged()

    fun loadContactDraftedMessage(contactId: Int): LiveData<String?>? =
        repository.loadContactDraftedMessage(contactId).asLiveData().distinctUntilChanged()

    fun loadGroupDraftedMessage(groupId: Int): LiveData<String?>? =
        repository.loadGroupDraftedMessage(groupId).asLiveData().distinctUntilChanged()

    fun loadChatCachedWallpaperUri(
        recipientId: Int,
        recipientType: Int
    ): LiveData<ChatWallpaper?>? =
        repository.loadChatWallpaperFlow(recipientId, recipientType).asLiveData()
            .distinctUntilChanged()

    fun messageTypingObserve(
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        recipientUserId: Int,
        token: String
    ) =
        repository.messageTypingObserve(userId, recipientId, recipientType, recipientUserId, token)
            .mapLatest { }.catch {
                // A failure here writes to actionLoadingStatus, which the group settings actions
                // also use. Observers of that status may see an Error that came from typing
                // observation.
                _actionLoadingStatus.value =
                    NetworkResultStatus.Error //TODO: MUST BE WORKED
            }
            .launchIn(viewModelScope)





    /**
     * Returns the Job from launchIn. Each call starts a new collection in viewModelScope, and
     * earlier calls are not cancelled.
     */
    fun changeGroupNotificationSettings(
        userId: Int,
        groupId: Int,
        label: String,
        token: String
    ) =
        repository.changeGroupNotificationSettings(
            userId,
            groupId,
            label,
            token
        ).mapLatest { response ->
        _actionLoadingStatus.value =
            if (response.status == null || response.status != 200) {
                NetworkResultStatus.Error
            } else {
                NetworkResultStatus.Success
            }

    }.onStart {
        // Set before the repository flow emits, so observers see Loading first and then Success or
        // Error. The Success or Error comes from mapLatest, or from catch if the flow throws.
        _actionLoadingStatus.value = NetworkResultStatus.Loading

    }.catch {
        // Any exception thrown upstream ends this flow and is reported on the same LiveData as a
        // non-200 response. The UI cannot tell a transport failure from a rejected request.
        _actionLoadingStatus.value =
            NetworkResultStatus.Error // TODO: MUST BE WORKED
    }.launchIn(viewModelScope)


    fun changeGroupPinnedSettings(
        userId: Int,
        groupId: Int,
        label: String,
        token: String
    ) =
        repository.changeGroupPinnedSettings(
            userId,
            groupId,
            label,
            token
        ).mapLatest { response ->
        _actionLoadingStatus.value =
            if (response.status == null || response.status != 200) {
                NetworkResultStatus.Error
            } else {
                NetworkResultStatus.Success
            }

    }.onStart {
        // Same Loading, Success and Error sequence as changeGroupNotificationSettings, on the same
        // actionLoadingStatus. If both calls run at once, their states interleave on one observer.
        _actionLoadingStatus.value = NetworkResultStatus.Loading

    }.catch {
        _actionLoadingStatus.value =
            NetworkResultStatus.Error // TODO: MUST BE WORKED
    }.launchIn(viewModelScope)

}
