/*
 * Keeps UI state as private MutableLiveData fields and exposes each one as read-only LiveData, so
 * observers can read state but only this class can change it. Most methods just push a value into
 * one field, and any observer of the matching LiveData reacts to it. The three load methods run
 * repository flows in viewModelScope. Each of them sets its status field to Loading first, then
 * sets Success or Error depending on whether the response status is 200, and sends failure
 * messages to responseToast. Remote config arrives as a flow that is turned into LiveData.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.model.Comment
import app.model.Genre
import app.model.Message
import app.model.RemoteConfig
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.AppRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Every network call goes through the repository. Flows launched in viewModelScope are cancelled
 * when this ViewModel is cleared.
 */
class AppViewModel(private val repository: AppRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    private val _responseToast = MutableLiveData<String>()
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _genresLoadingStatus = MutableLiveData<NetworkResultStatus>()
    private val _genresList = MutableLiveData<List<Genre>>()
    private val _appLanguageCallback = MutableLiveData<String>()
    private val _communityLanguageCallback = MutableLiveData<String>()
    private val _groupLanguageCallback = MutableLiveData<String>()
    /**
     * Nullable, so callers can post null and observers receive it like any other value.
     */
    private val _mainPagerCurrentPosition = MutableLiveData<Int?>()
    /**
     * Nullable, so passing null to openChatMessageEditMode is delivered to observers as a value.
     */
    private val _editModeMessage = MutableLiveData<Message?>()
    private val _replyToMessage = MutableLiveData<Message?>()
    /**
     * None of these fields uses distinctUntilChanged, so posting the same value twice, such as
     * true then true, notifies observers both times.
     */
    private val _loadTypeCallback = MutableLiveData<Int>()
    private val _tabReselectedCallback = MutableLiveData<Boolean>()
    private val _accountUpdateCallback = MutableLiveData<Boolean>()
    private val _refreshListCallback = MutableLiveData<Boolean>()
    private val _toggleBottomNavigationCallback = MutableLiveData<Boolean>()

    private val _commentsEditModeToggle = MutableLiveData<Comment>()
    private val _commentsReplyToggle = MutableLiveData<Comment>()

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     * distinctUntilChanged drops a RemoteConfig equal to the last one delivered.
     */
    internal val remoteConfig: LiveData<RemoteConfig?> = repository.getRemoteConfig.asLiveData().distinctUntilChanged()

    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar
    val responseToast: LiveData<String>
        get() = _responseToast
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus
    val genresLoadingStatus: LiveData<NetworkResultStatus>
        get() = _genresLoadingStatus
    val genresList: LiveData<List<Genre>>
        get() = _genresList
    val appLanguageCallback: LiveData<String>
        get() = _appLanguageCallback
    val communityLanguageCallback: LiveData<String>
        get() = _communityLanguageCallback
    val groupLanguageCallback: LiveData<String>
        get() = _groupLanguageCallback
    val mainPagerCurrentPosition: LiveData<Int?>
        get() = _mainPagerCurrentPosition
    val editModeMessage: LiveData<Message?>
        get() = _editModeMessage
    val replyToMessage: LiveData<Message?>
        get() = _replyToMessage
    val loadTypeCallback: LiveData<Int>
        get() = _loadTypeCallback
    val tabReselectedCallback: LiveData<Boolean>
        get() = _tabReselectedCallback
    val accountUpdateCallback: LiveData<Boolean>
        get() = _accountUpdateCallback
    val refreshListCallback: LiveData<Boolean>
        get() = _refreshListCallback
    val toggleBottomNavigationCallback: LiveData<Boolean>
        get() = _toggleBottomNavigationCallback
    val commentsEditModeToggle: LiveData<Comment>
        get() = _commentsEditModeToggle
    val commentsReplyToggle: LiveData<Comment>
        get() = _commentsReplyToggle



    /**
     * Each setter writes through .value, so it must be called on the main thread.
     */
    fun toggleCommentEditMode(comment: Comment) {
        _commentsEditModeToggle.value = comment
    }

    fun toggleCommentReply(comment: Comment) {
        _commentsReplyToggle.value = comment
    }
    fun openChatMessageEditMode(message: Message?) {
        _editModeMessage.value = message
    }
    fun replyToMessage(message: Message?) {
        _replyToMessage.value = message
    }
    fun onAppLanguageSelected(language: String) {
        _appLanguageCallback.value = language
    }

    fun onCommunityLanguageSelected(language: String) {
        _communityLanguageCallback.value = language
    }

    fun onGroupLanguageSelected(language: String) {
        _groupLanguageCallback.value = language
    }

    fun pagerPositionCallback(position: Int?) {
        _mainPagerCurrentPosition.value = position
    }

    fun loadTypeChange(loadType: Int) {
        _loadTypeCallback.value = loadType
    }

    fun onTabReselected(selected: Boolean) {
        _tabReselectedCallback.value = selected
    }

    fun onAccountUpdated(updated: Boolean) {
        _accountUpdateCallback.value = updated
    }
    fun refreshList(refresh: Boolean) {
        _refreshListCallback.value = refresh
    }

    fun toggleBottomNavigation(toggle: Boolean) {
        _toggleBottomNavigationCallback.value = toggle
    }

    /**
     * Returns the same LiveData instance as the remoteConfig property, not a new one.
     */
    fun getRemoteConfig(): LiveData<RemoteConfig?> {
        return remoteConfig
    }

    /**
     * The flow is collected only for its effect in the repository, and its emissions are discarded
     * here. Because catch swallows every exception, a failure leaves remoteConfig at its last
     * value with no status or message.
     */
    fun loadRemoteConfig() {
        repository.loadRemoteConfig()
            .catch {
                // errors are ignored
            }
            .launchIn(viewModelScope)
    }

    private val _issueReport = MutableLiveData<com.calmenex.animeista.data.models.IssueReport?>()
    val issueReport: LiveData<com.calmenex.animeista.data.models.IssueReport?> get() = _issueReport
    private val _issueReportsList = MutableLiveData<List<com.calmenex.animeista.data.models.IssueReport>>()
    val issueReportsList: LiveData<List<com.calmenex.animeista.data.models.IssueReport>> get() = _issueReportsList
    /**
     * Tracks the list load, while _issueReportSendingLoadingStatus tracks sending, so the two
     * operations never overwrite each other's status.
     */
    private val _issueReportsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val issueReportsLoadingStatus: LiveData<NetworkResultStatus> get() = _issueReportsLoadingStatus
    private val _issueReportSendingLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val issueReportSendingLoadingStatus: LiveData<NetworkResultStatus> get() = _issueReportSendingLoadingStatus

    /**
     * Each call starts a new collection, so two quick calls run side by side and both write the
     * same fields. onStart sets Loading before the first response. A response with status 200
     * stores the data and sets Success. Any other status, for example 404, puts its message on
     * responseToast and sets Error. catch sits below mapLatest and onStart, so exceptions from
     * them and from the repository also become Error, but without a toast.
     */
    fun loadRecentIssueReports(userId: Int, language: String) {
        repository.loadRecentIssueReports(userId, language).mapLatest {
            if (it.status == 200) {
                _issueReportsList.value = it.data
                _issueReportsLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _issueReportsLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart { _issueReportsLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _issueReportsLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    /**
     * Only the uri of each screenshot is passed on. The stored IssueReport is whatever data comes
     * back in a 200 response.
     */
    fun issueReport(context: android.content.Context, userId: Int, reportBody: String, language: String, screenshots: List<app.model.PhotoUri>, token: String) {
        repository.issueReport(userId, reportBody, language, screenshots.map { it.uri }, token).mapLatest {
            if (it.status == 200) {
                _issueReport.value = it.data
                _issueReportSendingLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _issueReportSendingLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart { _issueReportSendingLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _issueReportSendingLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    /**
     * Same flow as loadRecentIssueReports, with the check inverted. A status other than 200 sends
     * the message to the toast and sets Error, while 200 stores the genres. On failure genresList
     * keeps its previous value.
     */
    fun loadGenres(userId: Int, language: String) {
        repository.loadGenres(userId, language)
            .mapLatest {
                if (it.status != 200) {
                    _responseToast.value = it.message
                    _genresLoadingStatus.value = NetworkResultStatus.Error
                } else {
                    _genresList.value = it.data
                    _genresLoadingStatus.value = NetworkResultStatus.Success
                }
            }
            .onStart {
                _genresLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch {
                // An exception sets only the status and posts no toast, unlike a non-200 response.
                _genresLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
    }
}
