/*
 * Wraps list, review, upload and search requests in suspend functions that either emit one network
 * response into a caller's FlowCollector or pass results straight to a view model or fragment. The
 * paging, sorting and filter values fixed at construction are used only by the two loader methods.
 * Each loader calls the repository's API, may touch the local database, and then emits the
 * response whatever its status. The voice note upload and the user list search take their inputs
 * as arguments and report through ChatViewModel callbacks and UserListFragment.showResults.
 */
package app.sync

import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.model.LibraryResponse
import app.model.ReviewResponse
import app.ui.callbacks3.UserListFragment
import app.viewmodel.ChatViewModel
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Each constructor value is passed unchanged to the API calls; loadReviewItems passes query and
 * term ahead of mode and flags, unlike loadMangaList.
 */
class RequestCoroutine constructor(
    private val favoriteRepository: FavoriteRepository,
    private val page: Int, private val limit: Int, private val sortOrder: Int, private val mode: Int,
    private val flags: Int,private val query: String,private val term: String,private val owner:String) {
    suspend fun loadMangaList(collector: FlowCollector<LibraryResponse>) {
        val response=favoriteRepository.cacheSource.mangaApi.updateMyMangaList(this.page,this.limit,this.sortOrder,this.mode,this.flags,this.query,this.term,this.owner)
        // The response is emitted even when statusCode is not 200, so collectors must check it
        // themselves; only a 200 runs the library DAO delete, keyed by the limit value.
        if(response.statusCode==200) {
            favoriteRepository.database.libraryDao().deleteById(this.limit)
        }
      collector.emit(response)

    }
    suspend fun loadReviewItems(collector: FlowCollector<ReviewResponse>) {
        val response=favoriteRepository.cacheSource.reviewApi.loadReviews(this.page,this.limit,this.sortOrder,this.query,this.term,this.mode,this.flags,this.owner)
        // Only a 200 response with non-null data is written to the review table; a null payload is
        // skipped but still emitted.
        if(response.status==200) {
          response.data?.let {
              favoriteRepository.database.reviewDao().insert(it)
          }
        }
        collector.emit(response)
    }




    /**
     * Returns as soon as the flow is launched, and progress arrives later through
     * onVoiceNoteSending, onVoiceNoteFailed and onVoiceNoteSent. Because catch sits before onEach,
     * it handles errors from the repository flow but not errors thrown by onVoiceNoteSent.
     */
    suspend fun uploadVoiceNote(
        viewModel: ChatViewModel,
        filePath: String,
        messageType: String,
        conversationId: Int,
        senderId: Int,
        receiverId: Int,
        senderName: String,
        replyId: Int,
        duration: Int,
        status: Int,
        sentAt: String
    )  {
       val file=File(filePath)
        val name=file.name
       val m=file.asRequestBody("voice_note/*".toMediaTypeOrNull())
        // The multipart field is named voice_note, and the part's filename is the file's bare name
        // without its directories.
        val part=MultipartBody.Part.createFormData("voice_note", name, m)
        // The upload runs in the view model's scope, not in the caller's
        viewModel.repository.sendVoiceNote(messageType, conversationId, senderId, receiverId, senderName, replyId, duration, part, status, sentAt)
            .onStart { viewModel.onVoiceNoteSending() }
            .catch { viewModel.onVoiceNoteFailed(it) }
            .onEach { viewModel.onVoiceNoteSent(it) }
            .launchIn(viewModel.viewModelScope)
    }




    /**
     * Picks one view model search by fragment.listType and suspends in collectLatest, passing each
     * result to fragment.showResults; a newer result cancels unfinished handling of the previous
     * one. List types other than 1, 2, 4, 5, 6 and 8 do nothing.
     */
    suspend fun loadUserList(
        mangaId: List<Int>,
        animeId: List<Int>,
        characterId: List<Int>,
        fragment: UserListFragment,
        searchTerm: String,
        status: Int,
        sort: Int,
        order: Int,
        startYear: Int,
        endYear: Int
    ) {

        // Ids are joined with a trailing comma that is cut off before the request
        var mangaIds=""
        var animeIds=""
        var characterIds=""
        // For mangaId [3, 7] this builds "3,7," and substringBeforeLast(',') later gives "3,7"; an
        // empty list stays "" because substringBeforeLast returns the whole string when it finds
        // no comma.
        for(value in mangaId){
            mangaIds = "$mangaIds$value,"
        }
        for(value in animeId){
            animeIds ="$animeIds$value,"
        }

        for(value in characterId){
            characterIds = "$characterIds$value,"
        }
        when(fragment.listType){
            1-> {
                val viewModel = fragment.viewModel
                // A missing current user is sent as id 0.
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                // The titles language falls back to "en" both when the preference is unset and
                // when the stored value is null.
                val titlesLanguage = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                    .getString(fragment.getString(R.string.preference_app_titles_language), "en") ?: "en"
                viewModel.searchAnime(userId, language, titlesLanguage, searchTerm, status, sort, order, startYear, endYear,
                    mangaIds.substringBeforeLast(','), animeIds.substringBeforeLast(','), characterIds.substringBeforeLast(','))
                    .collectLatest { fragment.showResults(it) }
            }
            2-> {
                val viewModel = fragment.viewModel
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                val titlesLanguage = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                    .getString(fragment.getString(R.string.preference_app_titles_language), "en") ?: "en"
                // The manga search sends only the manga and anime ids; characterIds and the year
                // range are not used for this list type.
                viewModel.searchManga(userId, language, titlesLanguage, searchTerm, status, sort, order,
                    mangaIds.substringBeforeLast(','), animeIds.substringBeforeLast(','))
                    .collectLatest { fragment.showResults(it) }
            }
            // The character, people, studio and user searches send only the user id, term and
            // language, with no id lists or filters.
            4-> {
                val viewModel = fragment.viewModel
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                viewModel.searchCharacters(userId, searchTerm, language)
                    .collectLatest { fragment.showResults(it) }
            }
            6-> {
                val viewModel = fragment.viewModel
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                viewModel.searchPeople(userId, searchTerm, language)
                    .collectLatest { fragment.showResults(it) }
            }
            5-> {
                val viewModel = fragment.viewModel
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                viewModel.searchStudios(userId, searchTerm, language)
                    .collectLatest { fragment.showResults(it) }
            }
            8-> {
                val viewModel = fragment.viewModel
                val userId = fragment.currentUser?.id ?: 0
                val language = fragment.resources.getString(R.string.app_language_code)
                viewModel.searchUsers(userId, searchTerm, language)
                    .collectLatest { fragment.showResults(it) }
            }
        }
    }

}
