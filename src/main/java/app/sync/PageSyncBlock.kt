/*
 * Syncs one source id and type against the chapter, chat, comment, review and user APIs, reached
 * through a FavoriteRepository. FavoriteRepository bundles the local database, a CacheSource of
 * API clients and a dispatcher, and every method here reaches through it. Each method that takes a
 * collector makes one API call and emits the response. collectContact and collectGroup instead
 * merge the server record with the stored unread count and save it. syncContactSeen updates the
 * contact's last message and marks messages as seen for the current user.
 */
package app.sync

import com.calmenex.animeista.data.cache.AppDatabase
import app.api2.ChapterApi
import app.api2.ChatApi
import app.api2.CommentApi
import app.api2.ReviewApi
import app.api2.StaffSupportApi
import app.api2.UserService
import app.model.ArticleResponse
import app.model.CommentOptionsMenuResponse
import app.model.MessageReactionStatsResponse
import app.model.ReviewOptionsMenuResponse
import app.model.UserOptionsMenuResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PageSyncBlock(
    private val caseId: Int,
    private val sourceId: Int,
    private val source: FavoriteRepository,
    private val sourceType: Int,
) {
    private val token = "YOUR_API_TOKEN"

    suspend fun collectArticle (collector: FlowCollector<ArticleResponse>) {
            val result =
                source.cacheSource.chapterApi.getArticle(sourceId, sourceType, token)
            collector.emit(result)
    }
    suspend fun collectContact () {
            val dao = source.database.chatContactDao()
            // The stored record is read before the API call so its unread count carries into the
            // save. A missing contact counts as 0, so a first sync stores 1 and a stored 4 becomes
            // 5.
            var chatContact = dao.getContact (sourceId)
                val result =
                    source.cacheSource.chatApi.loadContact(sourceType, sourceId, token)
                    result.data?.let {
                        it.newMessagesInt = (chatContact?.newMessagesInt ?: 0) + 1
                        source.database.chatContactDao().saveContact (it)
                    }
            }
    suspend fun collectGroup () {
            val dao = source.database.chatGroupDao()
            var chatContact = dao.getGroup (sourceId)
                val result =
                    source.cacheSource.chatApi.loadGroup(sourceType, sourceId, token)
                    result.data?.let {
                        it.newMessagesInt = (chatContact?.newMessagesInt ?: 0) + 1
                        // Every save gives a group the label PUBLIC, overwriting whatever label
                        // the server returned.
                        it.label = "PUBLIC"
                        source.database.chatGroupDao().saveGroup (it)
                    }
        }
    suspend fun collectReactionStats (collector: FlowCollector<MessageReactionStatsResponse>) {
            val result =
                source.cacheSource.chatApi.getReactionStats (sourceId, sourceType, token)
            collector.emit(result)
        }
    suspend fun syncContactSeen () {
            // Nothing runs when sourceId is 2, or when no current user id above 0 is stored.
            if (sourceId == 2) return
            val userId = source.database.userDao().getCurrentUserId()
            if (userId == null || userId <= 0) return
                val result =
                    source.cacheSource.chatApi.loadContact(userId, sourceType, token)
                    result.data?.let {
                        // A missing lastMessageId is written as 0 both to the contact row and to
                        // the seen mark.
                        source.database.chatContactDao().updateLastMessage (it.lastMessageId ?: 0, it.contactId)
                        source.database.messageDao().markSeen (userId, sourceType, sourceId, it.lastMessageId ?: 0)
                    }
        }
    suspend fun collectCommentMenu (collector: FlowCollector<CommentOptionsMenuResponse>) {
            val result =
                source.cacheSource.commentApi.getCommentOptionsMenu (sourceId, sourceType, token)
            collector.emit(result)
        }
    suspend fun collectReviewMenu (collector: FlowCollector<ReviewOptionsMenuResponse>) {
            val result =
                source.cacheSource.reviewApi.getReviewOptionsMenu (sourceId, sourceType, token)
            collector.emit(result)
        }
    suspend fun collectUserMenu (collector: FlowCollector<UserOptionsMenuResponse>) {
            val result =
                source.cacheSource.userService.getUserOptionsMenu (sourceId, sourceType, token)
            collector.emit(result)
        }
    // Runs the text update on the repository's dispatcher.
    suspend fun applyText (text: String) {
            withContext(source.dispatcher) {
                applyTextUpdate(sourceId, sourceType, source, text)
            }
        }
    }

/**
 * Holds what the sync blocks share: the database, the API clients and the dispatcher that
 * applyText switches to.
 */
class FavoriteRepository(
       val database: AppDatabase,
       val cacheSource: CacheSource,
       val dispatcher: CoroutineDispatcher,
)

/**
 * Groups the API clients so each block reaches them as fields of cacheSource.
 */
class CacheSource(
         val chapterApi: ChapterApi,
               val chatApi: ChatApi,
               val commentApi: CommentApi,
               val reviewApi: ReviewApi,
               val staffSupportApi: StaffSupportApi,
               val userService: UserService
)
