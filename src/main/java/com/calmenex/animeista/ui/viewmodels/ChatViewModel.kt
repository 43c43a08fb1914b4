/*
 * Connects a chat repository to the UI. Paging flows and cached-record flows are passed through,
 * and the cached ones are turned into LiveData. Each server action is collected in viewModelScope
 * and its reply is folded into status LiveData. Every action method builds the same pipeline:
 * onStart posts Loading, mapLatest maps the reply's status code to Success or Error and may push
 * toast text or a snackbar string resource, catch turns a thrown exception into Error, and
 * launchIn starts the pipeline and returns the Job. Many actions write the same status field, so
 * the UI sees whichever result lands last, while uploads go to separate action objects that
 * receive this ViewModel and write its internal fields.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.ChatContact
import app.model.ChatGroup
import app.model.ChatGroupJoinRequest
import app.model.ChatWallpaper
import app.model.Message
import app.model.MessageReaction
import app.model.MessageReactionStat
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import android.content.Context
import android.net.Uri
import com.calmenex.animeista.R
import app.model.ChatGroupResponse
import app.model.ChatMessageResponse
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import app.model.ChatContactResponse
import kotlinx.coroutines.Dispatchers

/**
 * Holds only the repository, and all observable state lives in the LiveData fields below. Every
 * coroutine started here runs in viewModelScope, so pending collections are cancelled when the
 * ViewModel is cleared.
 */
class ChatViewModel(
    internal val repository: ChatRepository
) : ViewModel() {

    /**
     * Each backing MutableLiveData is exposed through a read-only LiveData getter, so observers
     * can read values but only code with access to the backing field can post them.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    private val _optionsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val optionsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _optionsLoadingStatus

    /**
     * Internal rather than private, so helpers given this@ChatViewModel can set it. It is the
     * status written by most one-shot actions: settings, blocking, message edits and reactions,
     * group admin calls and the typing observer. One observer therefore sees all of them in turn.
     */
    internal val _actionLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val actionLoadingStatus: LiveData<NetworkResultStatus>
        get() = _actionLoadingStatus

    /**
     * Written only by acceptMessageRequest, so that result stays separate from the shared action
     * status.
     */
    private val _acceptMessageRequestLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val acceptMessageRequestLoadingStatus: LiveData<NetworkResultStatus>
        get() = _acceptMessageRequestLoadingStatus

    /**
     * Written only by loadMessageReactionsStats. It moves to Success after reactionsStats has been
     * replaced, so reading the list on Success gives the new data.
     */
    private val _reactionsStatsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val reactionsStatsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _reactionsStatsLoadingStatus

    /**
     * Set only by changeContactStatus, and only to Success, when the server accepts a status other
     * than 1.
     */
    private val _deleteLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val deleteLoadingStatus: LiveData<NetworkResultStatus>
        get() = _deleteLoadingStatus

    /**
     * Shared by createGroup and editGroup, so a screen using both observes one status.
     */
    private val _createGroupLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val createGroupLoadingStatus: LiveData<NetworkResultStatus>
        get() = _createGroupLoadingStatus

    /**
     * Internal so the photo and video upload actions, which receive this ViewModel, can report
     * through the same status as text messages.
     */
    internal val _createMessageLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val createMessageLoadingStatus: LiveData<NetworkResultStatus>
        get() = _createMessageLoadingStatus

    /**
     * Carries server-supplied text to show as a toast. It is internal so code holding this
     * ViewModel in the same module can post to it as well.
     */
    internal val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    /**
     * Holds a string resource id rather than text, and the observer resolves it. Here it is set
     * for the 403 inappropriate-words replies.
     */
    internal val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    /**
     * Set only by addContact, from the data of a reply with status 200.
     */
    private val _contact = MutableLiveData<ChatContact>()
    val contact: LiveData<ChatContact>
        get() = _contact

    /**
     * Replaced as a whole on each 200 reply to loadMessageReactionsStats. An error reply leaves
     * the previous list in place.
     */
    private val _reactionsStats = MutableLiveData<List<MessageReactionStat>>()
    val reactionsStats: LiveData<List<MessageReactionStat>>
        get() = _reactionsStats



    /**
     * Returns the repository's paging flow unchanged, with no caching applied here, so each call
     * yields whatever flow the repository builds. loadType is a String here but an Int in
     * contactsListPager.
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
     * Same pass-through as groupsListFlow, but for contacts and without a search term.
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


    /**
     * Forwards the ids and latestMessageSeen as given. This ViewModel does not interpret
     * latestMessageSeen itself.
     */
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

    /**
     * Forwards the message id and emoji unchanged to the repository pager.
     */
    fun messageReactionsListFlow(
        userId: Int,
        messageId: Int,
        emoji: String

    ): Flow<PagingData<MessageReaction>> =
        repository.messageReactionsListPager(userId, messageId, emoji)

    /**
     * Pass-through pager keyed by userId and groupId only. It needs no token, unlike
     * groupJoinRequestsListFlow.
     */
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
     * asLiveData collects the repository flow only while the LiveData has active observers.
     * distinctUntilChanged drops a value equal to the previous one, so an emission that leaves the
     * group unchanged does not notify observers. Each call builds a new LiveData, so keep and
     * observe the returned object instead of calling this again per observation.
     */
    fun loadCachedGroup(groupId: Int): LiveData<ChatGroup?>? =
        repository.loadCachedGroupFlow(groupId).asLiveData().distinctUntilChanged()

    /**
     * Same conversion as loadCachedGroup, but the returned LiveData itself is declared non-null.
     */
    fun loadCachedContact(contactId: Int): LiveData<ChatContact?> =
        repository.loadCachedContactFlow(contactId).asLiveData().distinctUntilChanged()

    fun loadCachedMessage(messageId: Int): LiveData<Message?>? =
        repository.loadCachedMessageFlow(messageId).asLiveData().distinctUntilChanged()

    /**
     * Repeated equal values are filtered out, so observers are notified only when the Int changes,
     * including changes to or from null.
     */
    fun isNewGroupMessagesInMessenger(): LiveData<Int?>? =
        repository.isNewGroupMessagesInMessenger().asLiveData().distinctUntilChanged()

    fun isNewContactMessagesInMessenger(): LiveData<Int?>? =
        repository.isNewContactMessagesInMessenger().asLiveData().distinctUntilChanged()

    /**
     * Same flow-to-LiveData conversion as the other cached reads, with consecutive duplicates
     * removed.
     */
    fun newJoinRequests(): LiveData<Int?>? =
        repository.newJoinRequests().asLiveData().distinctUntilChanged()

    /**
     * Reads the draft for one contactId; draftContactMessage writes drafts for the same id on
     * Dispatchers.IO.
     */
    fun loadContactDraftedMessage(contactId: Int): LiveData<String?>? =
        repository.loadContactDraftedMessage(contactId).asLiveData().distinctUntilChanged()

    fun loadGroupDraftedMessage(groupId: Int): LiveData<String?>? =
        repository.loadGroupDraftedMessage(groupId).asLiveData().distinctUntilChanged()

    /**
     * Both recipientId and recipientType are forwarded. saveChatWallpaper takes the same pair, so
     * a lookup must pass the type it was saved with.
     */
    fun loadChatCachedWallpaperUri(
        recipientId: Int,
        recipientType: Int
    ): LiveData<ChatWallpaper?>? =
        repository.loadChatWallpaperFlow(recipientId, recipientType).asLiveData()
            .distinctUntilChanged()

    /**
     * Collects the typing flow for as long as the returned Job lives. mapLatest with an empty
     * block discards every value, so only a thrown exception has an effect: it sets
     * actionLoadingStatus to Error. Each call starts one more collection, and it stops only when
     * its Job is cancelled or the ViewModel is cleared.
     */
    fun messageTypingObserve(
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        recipientUserId: Int,
        token: String
    ) =
        repository.messageTypingObserve(userId, recipientId, recipientType, recipientUserId, token)
            .mapLatest { }.catch {
                _actionLoadingStatus.value =
                    NetworkResultStatus.Error //TODO: MUST BE WORKED
            }
            .launchIn(viewModelScope)





    /**
     * Status mapping: 200 gives Success, and a null status or any other code gives Error. For
     * example, a reply with status 500 sets Error and shows no toast.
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
        // onStart runs before the repository flow is collected, so Loading is posted before any
        // reply or error for this call.
        _actionLoadingStatus.value = NetworkResultStatus.Loading

    }.catch {
        // catch handles exceptions from the repository flow and from the mapLatest block above it.
        // It only sets Error and shows no message.
        _actionLoadingStatus.value =
            NetworkResultStatus.Error // TODO: MUST BE WORKED
    }.launchIn(viewModelScope)


    /**
     * Same status mapping as changeGroupNotificationSettings, written to the same shared status
     * field.
     */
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
        _actionLoadingStatus.value = NetworkResultStatus.Loading

    }.catch {
        _actionLoadingStatus.value =
            NetworkResultStatus.Error // TODO: MUST BE WORKED
    }.launchIn(viewModelScope)




    /**
     * A null status also lands in the Error branch, because null != 200 is true in Kotlin.
     */
    fun changeContactNotificationSettings(userId: Int, contactId: Int, token: String) =
        repository.changeContactNotificationSettings(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Reports through its own status field: 200 is Success, and anything else, or an exception, is
     * Error.
     */
    fun acceptMessageRequest(userId: Int, contactId: Int, token: String) =
        repository.acceptMessageRequest(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _acceptMessageRequestLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * Same 200-or-Error rule as changeContactNotificationSettings, written to the shared action
     * status.
     */
    fun changeContactPinnedSettings(userId: Int, contactId: Int, token: String) =
        repository.changeContactPinnedSettings(userId, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * blockedId, blockedTypes and contactId are forwarded separately. This method checks only
     * whether the reply status is 200.
     */
    fun userBlockContact(
        userId: Int,
        blockedId: Int,
        blockedTypes: String,
        contactId: Int,
        token: String
    ) =
        repository.userBlockContact(userId, blockedId, blockedTypes, contactId, token)
            .mapLatest { response ->
                if (response.status != 200){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }.onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)



    //                                MESSAGES

    // Show loading states for createMessage.

    // Show messages responses as a snackbar.

    // Show response messages as a toast.

    fun createMessage(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        gifId: String,
        gifPreviewId: String,
        gifSource: String,
        stickerId: Int,
        replyToMessageId: Int,
        token: String
    ) {
        // Each send is a separate collection. mapLatest only cancels work within one flow, so two
        // quick sends both run, and the last reply to arrive decides createMessageLoadingStatus.
        repository.createMessage(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            gifId,
            gifPreviewId,
            gifSource,
            stickerId,
            replyToMessageId,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _createMessageLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // A 201 reply counts as a failed send here, with the server's message shown as
                    // a toast. createGroup treats 201 as Success.
                    201 -> {
                        _responseToast.value = response.message
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    403 -> { // Inappropriate words
                        // Posts a resource id, not text, for the snackbar observer to resolve.
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        // Any other code, including a null status, is an Error with no user
                        // message.
                        _createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _createMessageLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _createMessageLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun createMessagePhotos(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        photoUris: List<Uri>,
        replyToMessageId: Int,
        token: String
    ) {
        // The action object is invoked with this launched coroutine's scope, so its work is
        // cancelled along with viewModelScope. It receives the Context and this ViewModel, which
        // lets it report through the internal status and message fields.
        viewModelScope.launch {
            CreateMessagePhotosAction(
                photoUris,
                context,
                this@ChatViewModel,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                token
            )(this)
        }
    }

    fun createMessageVideos(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        videoPath: String,
        replyToMessageId: Int,
        token: String
    ) {
        viewModelScope.launch {
            // Same pattern as createMessagePhotos, but with a single file path instead of a list
            // of Uris.
            CreateMessageVideosAction(
                videoPath,
                context,
                this@ChatViewModel,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                token
            )(this)
        }
    }

    fun createMessageVoiceNote(
        context: Context,
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        voiceNotePath: String,
        voiceNoteDuration: Int,
        replyToMessageId: Int,
        token: String
    ) {
        viewModelScope.launch {
            // replyToMessageId is passed before voiceNoteDuration, the reverse of this method's
            // parameter order. Both are Int, so a swap would not be caught by the compiler. Unlike
            // the photo and video paths, no Context is passed.
            sendVoiceNoteMessage(
                voiceNotePath,
                clientId,
                userId,
                recipientId,
                recipientType,
                body,
                type,
                replyToMessageId,
                voiceNoteDuration,
                token
            )
        }
    }

    //                                  GROUPS

    // Show loading states for createGroup and editGroup.

    fun createGroup(
        userId: Int,
        groupName: String,
        groupIntro: String,
        membersIds: String,
        token: String
    ) = repository.createGroup(userId, groupName, groupIntro, membersIds, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _createGroupLoadingStatus.value = NetworkResultStatus.Success
                    }

                    // Unlike createMessage, a 201 reply is a Success here, and the server message
                    // is still shown as a toast.
                    201 -> {
                        _responseToast.value = response.message
                        _createGroupLoadingStatus.value = NetworkResultStatus.Success
                    }

                    403 -> { // Inappropriate words
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _createGroupLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        _createGroupLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _createGroupLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _createGroupLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)


    /**
     * There is no 201 branch, so a 201 reply falls to else and reports Error. isAdminEdit is an
     * Int forwarded unchanged.
     */
    fun editGroup(
        userId: Int,
        groupId: Int,
        groupName: String,
        groupIntro: String,
        isAdminEdit: Int,
        token: String
    ) = repository.editGroup(userId, groupId, groupName, groupIntro, isAdminEdit, token)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _createGroupLoadingStatus.value = NetworkResultStatus.Success
                }
                403 -> { // Inappropriate words
                    _responseSnackBar.value = R.string.system_detected_inappropriate_words
                    _createGroupLoadingStatus.value = NetworkResultStatus.Error
                }
                else -> {
                    _createGroupLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart { _createGroupLoadingStatus.value = NetworkResultStatus.Loading }
        .catch { _createGroupLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * The wallpaperUri argument, the context and this ViewModel go to ChangeGroupIconCoroutine,
     * which is then invoked with the launched coroutine's scope.
     */
    fun changeGroupIcon(context: Context, userId: Int, groupId: Int, wallpaperUri: Uri, token: String) {
        viewModelScope.launch {
            ChangeGroupIconCoroutine(wallpaperUri, context, this@ChatViewModel, userId, groupId, token)(this)
        }
    }

    /**
     * Same pattern as changeGroupIcon, but handing the Uri to ChangeGroupWallpaperCoroutine.
     */
    fun changeGroupWallpaper(context: Context, userId: Int, groupId: Int, wallpaperUri: Uri, token: String) {
        viewModelScope.launch {
            ChangeGroupWallpaperCoroutine(wallpaperUri, context, this@ChatViewModel, userId, groupId, token)(this)
        }
    }




    /**
     * HTTP_OK is 200, so the same rule holds as in the other actions: only 200 is Success.
     */
    fun deleteGroupWallpaper(userId: Int, groupId: Int, token: String) =
        repository.deleteGroupWallpaper(userId, groupId, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    fun changeGroupLanguage(userId: Int, groupId: Int, language: String, token: String) =
        repository.changeGroupLanguage(userId, groupId, language, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    fun changeGroupType(userId: Int, groupId: Int, type: String, token: String) =
        repository.changeGroupType(userId, groupId, type, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    /**
     * messageId is forwarded together with the group id. The outcome is only Success or Error on
     * the shared status.
     */
    fun deleteGroupMessages(userId: Int, groupId: Int, messageId: Int, token: String) =
        repository.deleteGroupMessages(userId, groupId, messageId, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)

    fun changeGroupStatus(userId: Int, groupId: Int, status: Int, token: String) =
        repository.changeGroupStatus(userId, groupId, status, token)
            .mapLatest { response ->
                if (response.status != HttpURLConnection.HTTP_OK){
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _actionLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)



    /**
     * On 200, a status other than 1 also posts Success to deleteLoadingStatus before the shared
     * status is set. For example, status 0 accepted gives deleteLoadingStatus Success and then
     * actionLoadingStatus Success, while status 1 updates only actionLoadingStatus.
     */
    fun changeContactStatus(userId: Int, contactId: Int, status: Int, token: String): Job =
        repository.changeContactStatus(userId, contactId, status, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    if (status != 1) {
                        _deleteLoadingStatus.value = NetworkResultStatus.Success
                    }
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch {
                // Unlike most actions, a thrown exception's message is shown as a toast.
                // Throwable.message is nullable, so the posted value can be null.
                _responseToast.value = it.message
                _actionLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)

    fun changeMessageStatus(userId: Int, messageId: Int, status: Int, token: String): Job =
        repository.changeMessageStatus(userId, messageId, status, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    /**
     * A 403 (HTTP_FORBIDDEN) reply posts the inappropriate-words snackbar, and every other non-200
     * code is a silent Error. For example, 403 gives the snackbar plus Error, and 500 gives Error
     * only.
     */
    fun editMessage(userId: Int, messageId: Int, body: String, token: String): Job =
        repository.editMessage(userId, messageId, body, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    if (it.status != HttpURLConnection.HTTP_FORBIDDEN) {
                        _actionLoadingStatus.value = NetworkResultStatus.Error
                    } else {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _actionLoadingStatus.value = NetworkResultStatus.Error
                    }
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)

    /**
     * Only the status is updated, and reaction stats are not reloaded here. Call
     * loadMessageReactionsStats to refresh them.
     */
    fun messageReact(userId: Int, messageId: Int, emoji: String, token: String): Job =
        repository.messageReact(userId, messageId, emoji, token)
            .mapLatest {
                if (it.status != HttpURLConnection.HTTP_OK) {
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _actionLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)



    // Message Reaction Stats
    // Starts empty so observers never receive null before the first successful load.
    // Each call launches a new collection in viewModelScope and returns its Job; earlier calls are
    // not cancelled here.
    fun loadMessageReactionsStats(userId: Int, messageId: Int) = repository
        .loadMessageReactionsStats(userId, messageId)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    // The list is set before the status, so an observer reacting to Success
                    // already reads the new data.
                    _reactionsStats.value = response.data
                    _reactionsStatsLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    // A non-200 reply keeps the last list, and only the status shows Error.
                    _reactionsStatsLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _reactionsStatsLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _reactionsStatsLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    // Group chat
    // Shared by every group action below, so overlapping calls overwrite each other's status; the
    // last emission wins.
    
    fun addGroupMember(userId: Int, groupId: Int, memberId: Int, token: String) = repository
        .addGroupMember(userId, groupId, memberId, token)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                // 204 is still a Success, and the reply's message is shown as a toast.
                204 -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    // Any other code, including a null status, shows the reply's message and sets
                    // Error.
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    /**
     * Only 200 is Success. Every other reply shows its message as a toast.
     */
    fun joinGroupRequest(userId: Int, groupId: Int, token: String) = repository
        .joinGroupRequest(userId, groupId, token)
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    /**
     * Inside mapLatest, the lambda parameter named response shadows the Int argument of the same
     * name. There, response is the server reply; the Int is used only in the repository call.
     */
    fun joinGroupRequestResponse(userId: Int, groupId: Int, memberId: Int, response: Int, token: String) = repository
        .joinGroupRequestResponse(userId, groupId, memberId, response, token) 
        .mapLatest { response ->
            when (response.status) {
                200 -> {
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                204 -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Success
                }
                else -> {
                    _responseToast.value = response.message
                    _actionLoadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            _actionLoadingStatus.value = NetworkResultStatus.Loading
        }
        .catch {
            _actionLoadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)





    /**
     * On 200, the reply's data replaces contact before Success is posted. On failure, the reply
     * message goes to the toast.
     */
    fun addContact(userId: Int, contactUserId: Int, token: String) = repository.addContact(userId,contactUserId,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _responseToast.value = it.message
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _contact.value = it.data
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * status is forwarded as given. Only 200 is distinguished from everything else.
     */
    fun exitGroup(userId: Int, groupId: Int, status: Int, token: String) = repository.exitGroup(userId,groupId,status,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * adminId and userId are both Int and forwarded in that order, so a swap at the call site
     * would not be caught by the compiler.
     */
    fun removeGroupMember(adminId: Int, userId: Int, groupId: Int, token: String) = repository.removeGroupMember(adminId,userId,groupId,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * Four Int arguments precede token, so the call-site order must match the repository's. Any
     * non-200 reply is an Error.
     */
    fun changeGroupMembership(userId: Int, groupId: Int, memberId: Int, membership: Int, token: String) = repository.changeGroupMembership(userId,groupId,memberId,membership,token)
        .mapLatest {
            if (it.status == null || it.status != 200) {
                _actionLoadingStatus.value = NetworkResultStatus.Error
            } else {
                _actionLoadingStatus.value = NetworkResultStatus.Success
            }
        }
        .onStart { _actionLoadingStatus.value = NetworkResultStatus.Loading }
        .catch{ _actionLoadingStatus.value = NetworkResultStatus.Error }
        .launchIn(viewModelScope)

    /**
     * Runs on viewModelScope's default main dispatcher and reports no status. Whatever the
     * repository call returns is dropped here.
     */
    fun loadContact(userId: Int, contactId: Int) {
        viewModelScope.launch {
            repository.loadContact(userId, contactId)
        }
    }

    fun loadGroup(userId: Int, groupId: Int) {
        viewModelScope.launch {
            repository.loadGroup(userId, groupId)
        }
    }


    fun markAsReadGroup(groupId: Int) {
        // Runs on Dispatchers.IO and touches no LiveData. LiveData.value may only be set on the
        // main thread, so a status update added here would need postValue or a switch back to
        // Main.
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsReadGroup(groupId)
        }
    }

    fun markAsReadContact(contactId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsReadContact(contactId)
        }
    }

    fun draftContactMessage(contactId: Int, message: String) {
        // Launched on Dispatchers.IO without reporting back. loadContactDraftedMessage reads
        // drafts for the same contactId.
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftContactMessage(contactId, message)
        }
    }

    fun draftGroupMessage(groupId: Int, message: String) {
        // Group counterpart of draftContactMessage. loadGroupDraftedMessage reads drafts for the
        // same groupId.
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftGroupMessage(groupId, message)
        }
    }

    fun clearMessenger() {
        // Forwards to the repository on Dispatchers.IO. None of this ViewModel's LiveData fields
        // are reset here.
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearMessenger()
        }
    }

    fun queueMessage(message: Message) {
        // Hands the Message to the repository off the main thread. Unlike createMessage, it sets
        // no status.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queueMessage(message)
        }
    }

    fun saveChatWallpaper(recipientId: Int, recipientType: Int, uri: String) {
        // uri is passed as a String, while loadChatCachedWallpaperUri reads a ChatWallpaper for
        // the same recipientId and recipientType.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveChatWallpaper(recipientId, recipientType, uri)
        }
    }

    fun clearChatWallpaper() {
        // Takes no recipient, so the repository call carries no id.
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearChatWallpaper()
        }
    }
}
