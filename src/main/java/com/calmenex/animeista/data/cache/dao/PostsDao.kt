/*
 * Declares the queries on the cached post table. Every list query filters on an Int label, so one
 * table holds several independent lists, and each returns a PagingSource ordered newest createdAt
 * first. Status, edits, reactions, polls, follows and counters are changed in place by single
 * UPDATE statements. Open paging sources and getPostFlow collectors then pick up the change from
 * the table.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Post
import kotlinx.coroutines.flow.Flow

@Dao
interface PostsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(posts: Post)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(posts: List<Post>)

    /**
     * Load a user's post list by user Id.
     */
    @Query("SELECT * FROM post " +
            "WHERE authorId = :userId " +
            "AND label = :label " +
            "ORDER BY createdAt DESC")
    /**
     * Matches the same rows as loadAuthorPosts; only the order of the WHERE conditions differs.
     */
    fun load(userId: Int, label: Int): PagingSource<Int, Post>

    /**
     * Load a user's archived posts.
     */
    @Query("SELECT * FROM post " +
            "WHERE (effectiveVisibility = 'archive') " +
            "AND label = :label " +
            "AND authorId = :userId " +
            "ORDER BY createdAt DESC")
    /**
     * effectiveVisibility is compared as text. updatePostStatus with status 3 is what sets
     * 'archive' here, and status 2 sets 'hidden' for loadHiddenPosts.
     */
    fun loadArchivedPosts(userId: Int, label: Int): PagingSource<Int, Post>

    /**
     * Load a user's hidden posts.
     */
    @Query("SELECT * FROM post " +
            "WHERE (effectiveVisibility = 'hidden') " +
            "AND label = :label " +
            "AND authorId = :userId " +
            "ORDER BY createdAt DESC")
    fun loadHiddenPosts(userId: Int, label: Int): PagingSource<Int, Post>

    /**
     * Load reported posts.
     */
    @Query("SELECT * FROM post " +
            "WHERE (effectiveVisibility = 'reported') " +
            "AND label = :label " +
            "ORDER BY createdAt DESC")
    /**
     * Not limited to one author: every reported post under the label is returned.
     */
    fun loadReportedPosts(label: Int): PagingSource<Int, Post>

    /**
     * Load an author's cached posts by user Id.
     */
    @Query("SELECT * FROM post " +
            "WHERE label = :label " +
            "AND authorId = :userId " +
            "ORDER BY createdAt DESC")
    fun loadAuthorPosts(userId: Int, label: Int): PagingSource<Int, Post>


    /**
     * Matches when an extension's text appears anywhere in contentUris. LIKE ignores ASCII case in
     * SQLite, so '.MP4' matches too, and a path such as 'a.movie.jpg' also matches through
     * '%.mov%'.
     */
    @Query("SELECT * FROM post " +
            "WHERE label = :label " +
            "AND (contentUris LIKE '%.mp4%' " +
            "OR contentUris LIKE '%.mov%' " +
            "OR contentUris LIKE '%.avi%' " +
            "OR contentUris LIKE '%.wmv%' " +
            "OR contentUris LIKE '%.mkv%' " +
            "OR contentUris LIKE '%.webm%') " +
            "ORDER BY createdAt DESC")
    fun loadVideoReels(label: Int): PagingSource<Int, Post>

    /**
     * Both read one row by id. The Flow variant re-emits after each change to the post table and
     * types a missing row as null.
     */
    @Query("SELECT * FROM post WHERE id=:postId")
    fun getPost(postId:Int): Post

    @Query("SELECT * FROM post WHERE id=:postId")
    fun getPostFlow(postId:Int): Flow<Post?>

    /**
     * Updates every row whose sharedAuthorId equals the argument, in all labels at once.
     */
    @Query("UPDATE post set sharedIsFollowedByMe=:isFollow WHERE sharedAuthorId = :postId")
    fun followSharedUser(postId:Int, isFollow:Boolean)

    /**
     * Updates every cached post by this author across all labels, so the follow state agrees in
     * every list.
     */
    @Query("UPDATE post set authorIsFollowedByMe=:isFollow WHERE authorId = :authorId")
    fun followAuthor(authorId:Int, isFollow:Boolean)

    @Query("DELETE FROM post WHERE id = :postId")
    fun deletePost(postId:Int)

    /**
     * Removes the post only from the list with that label, while deletePost removes it from all of
     * them.
     */
    @Query("DELETE FROM post WHERE id = :postId AND label = :label")
    fun deletePostByLabel(postId:Int, label:Int)

    @Query("DELETE FROM post WHERE label = :label")
    fun clearByLabel(label:Int)

    @Query("DELETE FROM post WHERE label = :label AND authorId = :authorId")
    fun clearByAuthor(authorId:Int, label:Int)

    /**
     * Keeps only rows within 10 of the newest sys_start_at: with a maximum of 1000, rows below 990
     * are deleted and a row at 990 stays. On an empty table MAX is NULL, the comparison is never
     * true, and nothing is deleted.
     */
    @Query("DELETE FROM post WHERE sys_start_at < (SELECT MAX(sys_start_at) - 10 FROM post)")
    fun clearOldCache()

    @Query("DELETE FROM post")
    fun clearAll()

    // Sets both the status and the effective visibility of a post: 2 is 'hidden', 3 is 'archive'.
    @Query("UPDATE post set status=:status, effectiveVisibility=CASE :status WHEN 2 THEN 'hidden' WHEN 3 THEN 'archive' ELSE NULL END WHERE id=:postId")
    fun updatePostStatus(postId:Int, status: Int)

    @Query("UPDATE post set body=:body, isEdited=1 WHERE id=:postId")
    fun updatePost(postId:Int, body:String)

    /**
     * commentsEnabled and spoiler are stored as Int flags. Like updatePost, this also sets
     * isEdited to 1.
     */
    @Query("UPDATE post set body=:body, bodyColor=:bodyColor, allowComments=:commentsEnabled, containsSpoilers=:spoiler, isEdited=1 WHERE id=:postId")
    fun editPost(postId:Int, body:String, bodyColor:String, commentsEnabled:Int, spoiler:Int)

    @Query("UPDATE post set allowComments=:isEnabled WHERE id=:postId")
    fun enablePostComments(postId:Int, isEnabled:Int)

    @Query("UPDATE post set isPinned=:pinned WHERE id=:postId")
    fun pinPost(postId:Int, pinned:Int)

    @Query("UPDATE post set notifiedAuthor=:isStarGiven WHERE id=:postId")
    fun givePostAuthorStar(postId:Int, isStarGiven:Boolean)

    /**
     * Stores the new reaction code and clears all eight per-reaction flags, but every count is
     * left unchanged.
     */
    @Query("UPDATE post set userReaction=:userReaction, isLikedByUser=0, isLovedByUser=0, isAngeredByUser=0, isCaredByUser=0," +
            " isLaughedByUser=0, isWowedByUser=0, isSadByUser=0, isBoredByUser=0 WHERE id=:postId")
    fun updateUserReaction(postId:Int, userReaction:Int)

    /**
     * choiceVotes replaces the whole stored vote text, and userChoices holds a single choice id.
     */
    @Query("UPDATE post set userChoices=:choiceId, choicesVotes=:choiceVotes, userHasVoted=1 WHERE id=:postId")
    fun pollVote(postId:Int, choiceId:Int, choiceVotes:String)

    /**
     * The increment runs inside SQL, so there is no read-then-write in Kotlin; a NULL count stays
     * NULL because NULL + 1 is NULL.
     */
    @Query("UPDATE post set commentsCount=commentsCount+1 WHERE id=:postId")
    fun addCommentCount(postId:Int)

    /**
     * The Up methods do not check the flag first, so two calls add two to the count while the flag
     * stays 1.
     */
    @Query("UPDATE post set likesCount=likesCount+1, isLikedByUser=1 WHERE id=:postId")
    fun likesUp(postId:Int)

    @Query("UPDATE post set lovesCount=lovesCount+1, isLovedByUser=1 WHERE id=:postId")
    fun lovesUp(postId:Int)

    @Query("UPDATE post set angersCount=angersCount+1, isAngeredByUser=1 WHERE id=:postId")
    fun angersUp(postId:Int)

    @Query("UPDATE post set caresCount=caresCount+1, isCaredByUser=1 WHERE id=:postId")
    fun caresUp(postId:Int)

    @Query("UPDATE post set laughsCount=laughsCount+1, isLaughedByUser=1 WHERE id=:postId")
    fun laughsUp(postId:Int)

    @Query("UPDATE post set wowsCount=wowsCount+1, isWowedByUser=1 WHERE id=:postId")
    fun wowsUp(postId:Int)

    @Query("UPDATE post set sadsCount=sadsCount+1, isSadByUser=1 WHERE id=:postId")
    fun sadsUp(postId:Int)

    @Query("UPDATE post set boredsCount=boredsCount+1, isBoredByUser=1 WHERE id=:postId")
    fun boredsUp(postId:Int)

    /**
     * Unlike the reaction counters, stars have no per-user flag here; notifiedAuthor is set
     * separately by givePostAuthorStar.
     */
    @Query("UPDATE post set starsCount=starsCount+1 WHERE id=:postId")
    fun starsUp(postId:Int)

    /**
     * Decrements are unconditional and have no floor: a count of 0 becomes -1.
     */
    @Query("UPDATE post set likesCount=likesCount-1, isLikedByUser=0 WHERE id=:postId")
    fun likesDown(postId:Int)

    @Query("UPDATE post set lovesCount=lovesCount-1, isLovedByUser=0 WHERE id=:postId")
    fun lovesDown(postId:Int)

    @Query("UPDATE post set angersCount=angersCount-1, isAngeredByUser=0 WHERE id=:postId")
    fun angersDown(postId:Int)

    @Query("UPDATE post set caresCount=caresCount-1, isCaredByUser=0 WHERE id=:postId")
    fun caresDown(postId:Int)

    @Query("UPDATE post set laughsCount=laughsCount-1, isLaughedByUser=0 WHERE id=:postId")
    fun laughsDown(postId:Int)

    @Query("UPDATE post set wowsCount=wowsCount-1, isWowedByUser=0 WHERE id=:postId")
    fun wowsDown(postId:Int)

    @Query("UPDATE post set sadsCount=sadsCount-1, isSadByUser=0 WHERE id=:postId")
    fun sadsDown(postId:Int)

    @Query("UPDATE post set boredsCount=boredsCount-1, isBoredByUser=0 WHERE id=:postId")
    fun boredsDown(postId:Int)
}
