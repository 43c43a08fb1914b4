/*
 * Declares the Room queries for the Reviews table. The paged listings filter by user, label, topic
 * and topic id. Single reviews can be fetched once or observed as a Flow, and rows can be
 * inserted, edited and deleted. Every listing sorts by id descending, so higher ids come first.
 * Each listing returns a PagingSource that Room invalidates when the table changes.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calmenex.animeista.data.models.Review

import kotlinx.coroutines.flow.Flow

@Dao
interface ReviewsDao {

    @Query("SELECT * FROM Reviews WHERE userId = :userId AND label = :label AND topic = :topic AND topicId = :topicId ORDER BY id DESC")
    fun loadReviews(
        userId: Int,
        label: Int,
        topic: Int,
        topicId: Int,
    ): PagingSource<Int, Review>

    @Query("SELECT * FROM Reviews WHERE userId = :userId AND label = :label AND topic = :topic ORDER BY id DESC")
    fun loadTopicReviews(
        userId: Int,
        label: Int,
        topic: Int,
    ): PagingSource<Int, Review>

    @Query("SELECT * FROM Reviews WHERE userId = :userId AND label = :label AND topic = :topic ORDER BY id DESC")
    fun loadAuthorTopicReviews(
        userId: Int,
        label: Int,
        topic: Int,
    ): PagingSource<Int, Review>

    @Query("SELECT * FROM Reviews WHERE userId = :userId AND label = :label ORDER BY id DESC")
    fun loadAuthorAllReviews(
        userId: Int,
        label: Int,
    ): PagingSource<Int, Review>

    @Query("SELECT * FROM Reviews WHERE label = :label ORDER BY id DESC")
    fun loadReportedReviews(
        label: Int,
    ): PagingSource<Int, Review>

    /**
     * This returns null when no row has the id, and it is a blocking call.
     */
    @Query("SELECT * FROM Reviews WHERE id = :reviewId")
    fun getReview(reviewId: Int): Review?

    @Query("SELECT * FROM Reviews WHERE id = :reviewId")
    fun getReviewFlow(reviewId: Int): Flow<Review?>

    /**
     * This removes every review, whatever its user, label or topic.
     */
    @Query("DELETE FROM Reviews")
    fun clearAll()

    /**
     * REPLACE overwrites any stored review that has the same key with this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reviewId: Review)

    /**
     * IGNORE skips reviews whose key is already stored, so existing rows keep their current
     * values, including bodies changed by update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRange(reviews: List<Review>)

    @Query("DELETE FROM Reviews WHERE id = :reviewId")
    fun delete(reviewId: Int)

    /**
     * Only body changes here, and the review's other columns keep their values.
     */
    @Query("UPDATE Reviews SET body = :body WHERE id = :reviewId")
    fun update(reviewId: Int, body: String)
}
