/*
 * Room data-access interface for cached articles: a paged feed ordered newest id first, a paged
 * list of one user's saved articles ordered by libId, and inserts and deletes.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Article

@Dao
interface ArticlesDao {

    @Query("SELECT * FROM article ORDER BY id DESC")
     fun loadArticles(): PagingSource<Int, Article>

    @Query("SELECT * FROM article WHERE libOwnerId = :userId ORDER BY libId DESC")
     fun loadSavedArticles(userId: Int): PagingSource<Int, Article>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insertRange(articlesList: List<Article>)

    @Query("DELETE FROM article WHERE id = :articleId")
     fun delete(articleId: Int)

    @Query("DELETE FROM article")
     fun clearAll()

    /**
     * Like insertRange, a row that conflicts on an existing key is silently dropped rather than
     * replacing the cached one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insert(articleId: Article)

}
