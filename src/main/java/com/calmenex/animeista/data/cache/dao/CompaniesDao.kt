package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calmenex.animeista.data.models.Company

/**
 * Room DAO for the cached company_table.
 */
@Dao
interface CompaniesDao {

    /**
     * Rows are matched where libraryOwnerId equals the given user id, so only that
     * user's favourites are returned.
     */
    @Query("SELECT * FROM company_table WHERE libraryOwnerId = :userId")
    fun loadFavoriteCompany(userId: Int): PagingSource<Int, Company>

    /**
     * With REPLACE, a row whose primary key conflicts is deleted and then reinserted, not updated
     * in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(companiesList: List<Company>)

    @Query("DELETE FROM company_table")
    fun clearAll()

    /**
     * Deletes by mstaId, not by primary key; every row with that mstaId is removed.
     */
    @Query("DELETE FROM company_table WHERE mstaId = :companyId")
    fun delete(companyId: Int)
}
