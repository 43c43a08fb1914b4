/*
 * Runs profile and account operations from the UI: picture uploads, visibility, registration,
 * profile loading, text and field edits, follow and block, credentials, language and notification
 * settings. Picture uploads launch a coroutine object directly. Every other method builds a flow
 * from a coroutine object, moves that source onto repository.dispatcher, chains three action
 * stages that receive this view model and an integer code, and collects it in viewModelScope. Each
 * operation has its own result, loading and error LiveData, while user mirrors the repository's
 * current-user flow.
 */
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
import app.sync.NotificationSettingsCoroutine
import app.sync.ProfileFetchCoroutine
import app.sync.ProfileFieldCoroutine
import app.sync.ProfileTextCoroutine
import app.sync.RegisterUserCoroutine
import app.sync.RemoteConfigStore
import app.sync.UserRelationCoroutine
import app.sync.VisibilityCoroutine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ProfileViewModel(val repository: RemoteConfigStore) : ViewModel() {
    /**
     * Holders come in result, loading and error triples per operation. They are typed as Any, so
     * observers cast what they receive. Because they are public and mutable, the action objects
     * that are handed this view model can write them.
     */
    val profilePictureResult: MutableLiveData<Any> = MutableLiveData()
    val profilePictureLoading: MutableLiveData<Any> = MutableLiveData()
    val profilePictureError: MutableLiveData<Any> = MutableLiveData()
    val coverPictureResult: MutableLiveData<Any> = MutableLiveData()
    val coverPictureLoading: MutableLiveData<Any> = MutableLiveData()
    val coverPictureError: MutableLiveData<Any> = MutableLiveData()
    val visibilityResult: MutableLiveData<Any> = MutableLiveData()
    val visibilityLoading: MutableLiveData<Any> = MutableLiveData()
    val visibilityError: MutableLiveData<Any> = MutableLiveData()
    val registrationResult: MutableLiveData<Any> = MutableLiveData()
    val registrationLoading: MutableLiveData<Any> = MutableLiveData()
    val registrationError: MutableLiveData<Any> = MutableLiveData()
    val profileResult: MutableLiveData<Any> = MutableLiveData()
    val profileLoading: MutableLiveData<Any> = MutableLiveData()
    val profileError: MutableLiveData<Any> = MutableLiveData()
    val bioResult: MutableLiveData<Any> = MutableLiveData()
    val bioLoading: MutableLiveData<Any> = MutableLiveData()
    val bioError: MutableLiveData<Any> = MutableLiveData()
    val statusResult: MutableLiveData<Any> = MutableLiveData()
    val statusLoading: MutableLiveData<Any> = MutableLiveData()
    val statusError: MutableLiveData<Any> = MutableLiveData()
    val usernameResult: MutableLiveData<Any> = MutableLiveData()
    val usernameLoading: MutableLiveData<Any> = MutableLiveData()
    val usernameError: MutableLiveData<Any> = MutableLiveData()
    val relationResult: MutableLiveData<Any> = MutableLiveData()
    val relationLoading: MutableLiveData<Any> = MutableLiveData()
    val relationError: MutableLiveData<Any> = MutableLiveData()
    val credentialsResult: MutableLiveData<Any> = MutableLiveData()
    val credentialsLoading: MutableLiveData<Any> = MutableLiveData()
    val credentialsError: MutableLiveData<Any> = MutableLiveData()
    val languageResult: MutableLiveData<Any> = MutableLiveData()
    val languageLoading: MutableLiveData<Any> = MutableLiveData()
    val languageError: MutableLiveData<Any> = MutableLiveData()
    val settingsResult: MutableLiveData<Any> = MutableLiveData()
    val settingsLoading: MutableLiveData<Any> = MutableLiveData()
    val settingsError: MutableLiveData<Any> = MutableLiveData()
    /**
     * This is built once at construction and shared by every observer. asLiveData collects
     * currentUser only while the LiveData is observed, and distinctUntilChanged skips values equal
     * to the last one.
     */
    val user: LiveData<*> = repository.currentUser.asLiveData().distinctUntilChanged()

    fun uploadProfilePicture(context: Context?, compress: Boolean, userId: Int, pictureUri: Uri, token: String?) {
        // This is launched directly on viewModelScope's main dispatcher without flowOn, so the
        // coroutine object itself decides where the work runs. The compress flag and a possibly
        // null context are passed through unchanged.
        viewModelScope.launch(
            block = PictureUploadCoroutine(pictureUri, context, compress, this, userId, token, null, 0)
        )
    }

    /**
     * This is identical to uploadProfilePicture except for the final integer, which is 1 here
     * instead of 0.
     */
    fun uploadCoverPicture(context: Context?, compress: Boolean, userId: Int, pictureUri: Uri, token: String?) {
        viewModelScope.launch(
            block = PictureUploadCoroutine(pictureUri, context, compress, this, userId, token, null, 1)
        )
    }

    fun updateVisibility(userId: Int, targetId: Int, token: String?, visible: Boolean) {
        // The constructor takes targetId before userId, which is the reverse of this method's
        // parameter order.
        val source = flowFrom(VisibilityCoroutine(repository, targetId, userId, token, visible, null))
            .flowOn(repository.dispatcher)
        // flowOn moves only the source onto repository.dispatcher; this stage and the two after it
        // stay on viewModelScope's main thread, where LiveData values may be set directly.
        val started = source.mapLatestWith(ProfileStartAction(this, null, 7))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 7))
        // launchIn starts a fresh collection on every call and the Job is dropped. Repeated calls
        // therefore run side by side, and only clearing the view model cancels them.
        guarded.catchWith(ProfileResultAction(this, null, 5)).launchIn(viewModelScope)
    }

    fun registerUser(
        provider: String?,
        userId: String,
        displayName: String,
        email: String,
        profilePhotoUrl: String,
        birthday: String,
        gender: String?,
        token: String?
    ) {
        // provider and gender may be null and are forwarded as they are; no field is checked here.
        val source = flowFrom(RegisterUserCoroutine(
                repository, provider, userId, displayName, email, profilePhotoUrl, birthday, gender, token, null
            )).flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 9))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 9))
        guarded.catchWith(ProfileResultAction(this, null, 7)).launchIn(viewModelScope)
    }

    fun loadProfile(userId: Int, token: String?) {
        val source = flowFrom(ProfileFetchCoroutine(repository, userId, token, null, 2))
            .flowOn(repository.dispatcher)
        // Start and failure actions share one code per method (14 here) while the result action
        // takes its own (9), so copying a method means changing all three values.
        val started = source.mapLatestWith(ProfileStartAction(this, null, 14))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 14))
        guarded.catchWith(ProfileResultAction(this, null, 9)).launchIn(viewModelScope)
    }

    fun updateBio(userId: Int, targetId: Int, text: String?, token: String?) {
        // Bio, status and language all go through ProfileTextCoroutine and differ only in the
        // final integer: 0, 1 and 2.
        val source = flowFrom(ProfileTextCoroutine(repository, userId, targetId, text, token, null, 0))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 15))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 15))
        // Unlike updateStatus, this method ends with ProfileUpdateResultAction, as updateWebsite
        // does.
        guarded.catchWith(ProfileUpdateResultAction(this, null, 5)).launchIn(viewModelScope)
    }

    fun updateStatus(userId: Int, targetId: Int, text: String?, token: String?) {
        val source = flowFrom(ProfileTextCoroutine(repository, userId, targetId, text, token, null, 1))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 20))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 20))
        guarded.catchWith(ProfileResultAction(this, null, 12)).launchIn(viewModelScope)
    }

    fun updateUsername(userId: Int, text: String?, token: String?) {
        // Username and website share ProfileFieldCoroutine, with final integers 1 and 3; a null
        // text is forwarded unchanged.
        val source = flowFrom(ProfileFieldCoroutine(repository, userId, text, token, null, 1))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 21))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 21))
        guarded.catchWith(ProfileResultAction(this, null, 13)).launchIn(viewModelScope)
    }

    fun follow(userId: Int, targetId: Int, type: Int, token: String?) {
        // follow and block pass the same arguments to UserRelationCoroutine and differ only in the
        // final integer, 0 here and 1 in block.
        val source = flowFrom(UserRelationCoroutine(repository, userId, targetId, type, token, null, 0))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 24))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 24))
        guarded.catchWith(ProfileResultAction(this, null, 16)).launchIn(viewModelScope)
    }

    fun updateCredentials(email: String?, currentPassword: String?, newPassword: String?, token: String?) {
        // The email and both passwords go from the parameters straight into the source with no
        // checks here, so any null is passed on.
        val source = flowFrom(androidx.lifecycle.x0_2(repository, email, currentPassword, newPassword, token, null, 1)).flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 25))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 25))
        guarded.catchWith(ProfileResultAction(this, null, 17)).launchIn(viewModelScope)
    }

    fun updateWebsite(userId: Int, text: String?, token: String?) {
        val source = flowFrom(ProfileFieldCoroutine(repository, userId, text, token, null, 3))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileStartAction(this, null, 26))
        val guarded = started.onStartWith(ProfileFailureAction(this, null, 26))
        guarded.catchWith(ProfileUpdateResultAction(this, null, 8)).launchIn(viewModelScope)
    }

    fun updateLanguage(userId: Int, targetId: Int, language: String, token: String?) {
        // language is non-null here but fills the same nullable text slot that updateBio and
        // updateStatus use.
        val source = flowFrom(ProfileTextCoroutine(repository, userId, targetId, language, token, null, 2))
            .flowOn(repository.dispatcher)
        // This method, updateNotificationSettings and block use the ProfileSettings start and
        // failure actions (codes 1, 3, 5) but the plain ProfileResultAction (codes 22, 24, 26).
        val started = source.mapLatestWith(ProfileSettingsStartAction(this, null, 1))
        val guarded = started.onStartWith(ProfileSettingsFailureAction(this, null, 1))
        guarded.catchWith(ProfileResultAction(this, null, 22)).launchIn(viewModelScope)
    }

    fun updateNotificationSettings(
        userId: Int,
        comments: Int,
        replies: Int,
        likes: Int,
        follows: Int,
        mentions: Int,
        messages: Int,
        updates: Int,
        token: String?
    ) {
        // The seven preference integers are forwarded in the same order as this method's
        // parameters, with no range check here.
        val source = flowFrom(NotificationSettingsCoroutine(
                repository, userId, comments, replies, likes, follows, mentions, messages, updates, token, null
            )).flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileSettingsStartAction(this, null, 3))
        val guarded = started.onStartWith(ProfileSettingsFailureAction(this, null, 3))
        guarded.catchWith(ProfileResultAction(this, null, 24)).launchIn(viewModelScope)
    }

    fun block(userId: Int, targetId: Int, type: Int, token: String?) {
        val source = flowFrom(UserRelationCoroutine(repository, userId, targetId, type, token, null, 1))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ProfileSettingsStartAction(this, null, 5))
        val guarded = started.onStartWith(ProfileSettingsFailureAction(this, null, 5))
        guarded.catchWith(ProfileResultAction(this, null, 26)).launchIn(viewModelScope)
    }
}
