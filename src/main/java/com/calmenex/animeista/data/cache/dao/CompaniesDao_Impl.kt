/*
 * Room data access for cached Company rows, all run on the one RoomDatabase given to the
 * constructor. insertRange passes a list through a reusable insert adapter that binds each Company
 * field to a 13-column INSERT OR REPLACE, all inside one write transaction. loadFavoriteCompany
 * returns a paging source: every page it loads re-binds the user id, reads rows by column name and
 * rebuilds Company objects. Because that source watches the company table, writes from
 * insertRange, delete and clearAll make the paging layer reload it.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Company

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "KotlinRedundantDiagnosticSuppress")
class CompaniesDao_Impl(
  __db: RoomDatabase,
) : CompaniesDao {
  /**
   * Set once in init and shared by every query, insert and paging source in this class.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for each insertRange call. Its column list fixes positions 1 to
   * 13, and bind must fill them in that same order.
   */
  private val __insertAdapterOfCompany: EntityInsertAdapter<Company>
  init {
    this.__db = __db
    this.__insertAdapterOfCompany = object : EntityInsertAdapter<Company>() {
      // nullif(?, 0) lets SQLite assign the id when the entity's id is 0
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Company` (`id`,`mstaId`,`name`,`localeName`,`established`,`websiteUrl`,`positions`,`logo`,`favicon`,`favorites`,`libraryId`,`libraryOwnerId`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field binds SQL NULL instead of a value, and Int fields are widened to Long
      // for bindLong. For example, name = null and favorites = 5 bind NULL at position 3 and 5 at
      // position 10.
      protected override fun bind(statement: SQLiteStatement, entity: Company) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mstaId.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpLocaleName: String? = entity.localeName
        if (_tmpLocaleName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLocaleName)
        }
        val _tmpEstablished: String? = entity.established
        if (_tmpEstablished == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEstablished)
        }
        val _tmpWebsiteUrl: String? = entity.websiteUrl
        if (_tmpWebsiteUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWebsiteUrl)
        }
        val _tmpPositions: String? = entity.positions
        if (_tmpPositions == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPositions)
        }
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLogo)
        }
        val _tmpFavicon: String? = entity.favicon
        if (_tmpFavicon == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFavicon)
        }
        val _tmpFavorites: Int? = entity.favorites
        if (_tmpFavorites == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpFavorites.toLong())
        }
        val _tmpLibraryId: Int? = entity.libraryId
        if (_tmpLibraryId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLibraryId.toLong())
        }
        val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
        if (_tmpLibraryOwnerId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLibraryOwnerId.toLong())
        }
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLabel.toLong())
        }
      }
    }
  }

  /**
   * The whole list is written in one write transaction, so a failure partway commits none of its
   * rows. An empty list writes nothing. REPLACE swaps out any existing row that conflicts on a key
   * instead of failing.
   */
  public override fun insertRange(companiesList: List<Company>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCompany.insert(_connection, companiesList)
  }

  /**
   * Returns only rows whose libraryOwnerId equals userId, highest libraryId first. Rows with a
   * NULL libraryOwnerId never match. The binding lambda is kept inside the raw query so it can be
   * applied again to every page's query.
   */
  public override fun loadFavoriteCompany(userId: Int): PagingSource<Int, Company> {
    val _rawStatement: RoomRawQuery = RoomRawQuery("SELECT * FROM company WHERE libraryOwnerId = ? ORDER BY libraryId DESC", {
        _stmt: SQLiteStatement ->
      _stmt.bindLong(1, userId.toLong())
    })
    // Passing the "company" table name lets the source be invalidated when that table changes, so
    // the paging layer then creates a fresh source and reloads.
    return object : LimitOffsetPagingSource<Company>(_rawStatement, __db, "company") {
      // Receives the base query wrapped with a limit and offset for one page. It runs read-only
      // and outside a transaction.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          MutableList<Company> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Re-applies the userId binding to this page's statement; without it the placeholder would
        // be left unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Indices are looked up by column name once per page, not per row, so the column order
          // of SELECT * does not matter. A missing column throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfLocaleName: Int = getColumnIndexOrThrow(_stmt, "localeName")
          val _columnIndexOfEstablished: Int = getColumnIndexOrThrow(_stmt, "established")
          val _columnIndexOfWebsiteUrl: Int = getColumnIndexOrThrow(_stmt, "websiteUrl")
          val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
          val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
          val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
          val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt, "favorites")
          val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
          val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          val _result: MutableList<Company> = mutableListOf()
          // step() moves to the next row and returns false after the last one, so a page with no
          // rows gives an empty list.
          while (_stmt.step()) {
            val _item: Company
            val _tmpId: Int
            // The column is read as a Long and narrowed to Int, which keeps only the low 32 bits
            // of larger values.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int
            _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpLocaleName: String?
            if (_stmt.isNull(_columnIndexOfLocaleName)) {
              _tmpLocaleName = null
            } else {
              _tmpLocaleName = _stmt.getText(_columnIndexOfLocaleName)
            }
            val _tmpEstablished: String?
            if (_stmt.isNull(_columnIndexOfEstablished)) {
              _tmpEstablished = null
            } else {
              _tmpEstablished = _stmt.getText(_columnIndexOfEstablished)
            }
            val _tmpWebsiteUrl: String?
            if (_stmt.isNull(_columnIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null
            } else {
              _tmpWebsiteUrl = _stmt.getText(_columnIndexOfWebsiteUrl)
            }
            val _tmpPositions: String?
            if (_stmt.isNull(_columnIndexOfPositions)) {
              _tmpPositions = null
            } else {
              _tmpPositions = _stmt.getText(_columnIndexOfPositions)
            }
            val _tmpLogo: String?
            if (_stmt.isNull(_columnIndexOfLogo)) {
              _tmpLogo = null
            } else {
              _tmpLogo = _stmt.getText(_columnIndexOfLogo)
            }
            val _tmpFavicon: String?
            if (_stmt.isNull(_columnIndexOfFavicon)) {
              _tmpFavicon = null
            } else {
              _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
            }
            val _tmpFavorites: Int?
            if (_stmt.isNull(_columnIndexOfFavorites)) {
              _tmpFavorites = null
            } else {
              _tmpFavorites = _stmt.getLong(_columnIndexOfFavorites).toInt()
            }
            val _tmpLibraryId: Int?
            if (_stmt.isNull(_columnIndexOfLibraryId)) {
              _tmpLibraryId = null
            } else {
              _tmpLibraryId = _stmt.getLong(_columnIndexOfLibraryId).toInt()
            }
            val _tmpLibraryOwnerId: Int?
            if (_stmt.isNull(_columnIndexOfLibraryOwnerId)) {
              _tmpLibraryOwnerId = null
            } else {
              _tmpLibraryOwnerId = _stmt.getLong(_columnIndexOfLibraryOwnerId).toInt()
            }
            val _tmpLabel: Int?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
            }
            // The arguments are positional, so they must follow the order of Company's constructor
            // parameters.
            _item = Company(_tmpId,_tmpMstaId,_tmpName,_tmpLocaleName,_tmpEstablished,_tmpWebsiteUrl,_tmpPositions,_tmpLogo,_tmpFavicon,_tmpFavorites,_tmpLibraryId,_tmpLibraryOwnerId,_tmpLabel)
            _result.add(_item)
          }
          return@performSuspending _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * companyId is matched against mstaId, not the id primary key. Every row with that mstaId is
   * removed, or none if no row has it.
   */
  public override fun delete(companyId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM company WHERE mstaId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, companyId.toLong())
      _stmt.step()
    }
  }

  /**
   * Removes every cached company for all owners, which also invalidates any open favorite paging
   * sources.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM company"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to an Int or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
