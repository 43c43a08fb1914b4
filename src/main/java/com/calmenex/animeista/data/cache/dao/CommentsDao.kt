/*
 * Declares the Room access methods for the comments table. Inserts replace any row whose key
 * conflicts. A single comment can be fetched once or observed as a Flow, and three PagingSource
 * queries page through comments filtered by label, topic, topicId, user or status. The remaining
 * methods change one or two columns of a row chosen by id, including paired +1/-1 updates for each
 * reaction counter. An update or delete whose id matches no row changes nothing.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Comment
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentsDao {
    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one is written, so
     * inserting the same comment again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(comment: Comment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(comments: List<Comment>)

    /**
     * The flow emits again after any change to the comments table, and it emits null while no
     * comment has this id.
     */
    @Query("SELECT * FROM comments WHERE id= :commentId LIMIT 1 ")
    fun getCommentFlow(commentId: Int): Flow<Comment?>

    @Query("SELECT * FROM comments WHERE id= :commentId LIMIT 1")
    fun getComment(commentId: Int): Comment?

    @Query(
        "SELECT * FROM comments WHERE userId =:userId AND label = :label AND topic = :topic AND topicId = :topicId ORDER BY createdAt DESC"
    )
    /**
     * Returns one user's comments for a label/topic/topicId, newest first; the source is
     * invalidated when the table changes, so the pager reloads.
     */
    fun loadComments(
        userId: Int,
        label: Int,
        topic: Int,
        topicId: Int
    ): PagingSource<Int, Comment>

    /**
     * Keeps only rows whose status is 1 or 3, oldest first, and matches any user.
     */
    @Query(
        "SELECT * FROM comments WHERE label = :label AND topic = :topic AND topicId = :topicId AND status IN (1, 3) ORDER BY createdAt ASC"
    )
    fun loadReplies(label: Int, topic: Int, topicId: Int): PagingSource<Int, Comment>

    /**
     * Selects status 2 rows for a label across all topics, newest first.
     */
    @Query(
        "SELECT * FROM comments WHERE label = :label AND status = 2 ORDER BY createdAt DESC"
    )
    fun loadReportedComments(label: Int): PagingSource<Int, Comment>

    /**
     * Removes every comment on the topic pair regardless of label or user.
     */
    @Query("DELETE FROM comments WHERE topic = :topic AND topicId = :topicId")
    fun clearPostComments(topic: Int, topicId: Int)

    @Query("DELETE FROM comments")
    fun clearAll()

    /**
     * Changes only body, while editComment below also sets spoiler.
     */
    @Query("UPDATE comments SET body = :body WHERE id = :commentId")
    fun updateComment(commentId: Int, body: String)

    @Query("UPDATE comments SET body = :body, spoiler = :spoiler WHERE id = :commentId")
    fun editComment(commentId: Int, body: String, spoiler: Int)

    @Query("DELETE FROM comments WHERE id = :commentId")
    fun deleteComment(commentId: Int)

    /**
     * The increment is done inside SQL, so no read-modify-write round trip through Kotlin is
     * needed.
     */
    @Query("UPDATE comments SET repliesCount = repliesCount + 1 WHERE id = :commentId ")
    fun addReplyCount(commentId: Int)

    @Query("UPDATE comments SET status = :status WHERE id = :commentId ")
    fun updateCommentStatus(commentId: Int, status: Int)

    /**
     * Passing null stores SQL NULL in userReaction.
     */
    @Query("UPDATE comments SET userReaction = :userReaction WHERE id = :commentId ")
    fun updateUserReaction(commentId: Int, userReaction: Int?)


    /**
     * Each Up/Down pair below adds or subtracts one on a single counter column in one UPDATE; the
     * Up and Down methods are separate calls, so changing a reaction means calling both.
     */
    @Query("UPDATE comments SET likes = likes + 1 WHERE id = :commentId")
    fun likesUp(commentId: Int)

    @Query("UPDATE comments SET likes = likes - 1 WHERE id = :commentId")
    fun likesDown(commentId: Int)

    @Query("UPDATE comments SET loves =loves + 1 WHERE id = :commentId")
    fun lovesUp(commentId: Int)

    @Query("UPDATE comments SET loves =loves - 1 WHERE id = :commentId")
    fun lovesDown(commentId: Int)

    @Query("UPDATE comments SET cares =cares + 1 WHERE id = :commentId")
    fun caresUp(commentId: Int)

    @Query("UPDATE comments SET cares =cares - 1 WHERE id = :commentId")
    fun caresDown(commentId: Int)

    @Query("UPDATE comments SET laughs =laughs + 1 WHERE id = :commentId")
    fun laughsUp(commentId: Int)

    @Query("UPDATE comments SET laughs =laughs - 1 WHERE id = :commentId")
    fun laughsDown(commentId: Int)

    @Query("UPDATE comments SET wows =wows + 1 WHERE id = :commentId")
    fun wowsUp(commentId: Int)

    @Query("UPDATE comments SET wows =wows - 1 WHERE id = :commentId")
    fun wowsDown(commentId: Int)

    @Query("UPDATE comments SET sads =sads + 1 WHERE id = :commentId")
    fun sadsUp(commentId: Int)

    @Query("UPDATE comments SET sads =sads - 1 WHERE id = :commentId")
    fun sadsDown(commentId: Int)

    @Query("UPDATE comments SET angers =angers + 1 WHERE id = :commentId")
    fun angersUp(commentId: Int)

    @Query("UPDATE comments SET angers =angers - 1 WHERE id = :commentId")
    fun angersDown(commentId: Int)

    /**
     * The column written here is boredes, as spelled in the SQL.
     */
    @Query("UPDATE comments SET boredes =boredes + 1 WHERE id = :commentId")
    fun boredsUp(commentId: Int)

    @Query("UPDATE comments SET boredes =boredes - 1 WHERE id = :commentId")
    fun boredsDown(commentId: Int)
}
