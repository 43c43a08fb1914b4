/*
 * Implements PeopleDao on a RoomDatabase for the Person table. The constructor keeps the database
 * and builds one INSERT OR REPLACE adapter that every insertRange call reuses. The write methods
 * insertRange, delete and clearAll run blocking on a writable connection inside a transaction.
 * loadFavoritePeople returns a LimitOffsetPagingSource whose convertRows reads each page on a
 * read-only connection. Reads map columns to Person by name, while writes bind by fixed position 1
 * to 15 in column-list order, so both must stay in step with the Person constructor and table.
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
import com.calmenex.animeista.data.models.Person
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PeopleDao_Impl(
  __db: RoomDatabase,
) : PeopleDao {
  /**
   * Every method opens its connections on this database, and it is also handed to the paging
   * source so that source can watch the person table.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by all insertRange calls; it binds one Person into the 15
   * placeholders of its INSERT statement.
   */
  private val __insertAdapterOfPerson: EntityInsertAdapter<Person>

  init {
    this@PeopleDao_Impl.__db = __db
    this.__insertAdapterOfPerson = object : EntityInsertAdapter<Person>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id: a Person with id 0
      // is added as a new row, while one with id 7 replaces any existing row it clashes with. OR
      // REPLACE deletes the conflicting row first, so the old row is overwritten, not merged.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Person` (`id`,`mstaId`,`name`,`localeName`,`givenName`,`familyName`,`altNames`,`websiteUrl`,`birthday`,`positions`,`photo`,`favorites`,`libraryId`,`libraryOwnerId`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions follow the column list of createQuery: 1 is id, 2 is mstaId, 3 to 11 are the
      // nullable text columns and 12 to 15 the nullable Int columns. Absent values are bound as
      // NULL, not as an empty string or 0.
      protected override fun bind(statement: SQLiteStatement, entity: Person) {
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
        val _tmpGivenName: String? = entity.givenName
        if (_tmpGivenName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpGivenName)
        }
        val _tmpFamilyName: String? = entity.familyName
        if (_tmpFamilyName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFamilyName)
        }
        val _tmpAltNames: String? = entity.altNames
        if (_tmpAltNames == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAltNames)
        }
        val _tmpWebsiteUrl: String? = entity.websiteUrl
        if (_tmpWebsiteUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWebsiteUrl)
        }
        val _tmpBirthday: String? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBirthday)
        }
        val _tmpPositions: String? = entity.positions
        if (_tmpPositions == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPositions)
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhoto)
        }
        val _tmpFavorites: Int? = entity.favorites
        if (_tmpFavorites == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpFavorites.toLong())
        }
        val _tmpLibraryId: Int? = entity.libraryId
        if (_tmpLibraryId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLibraryId.toLong())
        }
        val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
        if (_tmpLibraryOwnerId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpLibraryOwnerId.toLong())
        }
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpLabel.toLong())
        }
      }
    }
  }

  public override fun insertRange(peopleList: List<Person>) {
    // The arguments are (isReadOnly = false, inTransaction = true), so the whole list is written
    // in one transaction and a failure part-way leaves none of it committed; an empty list writes
    // nothing.
    performBlocking(this.__db, false, true) { _connection ->
      __insertAdapterOfPerson.insert(_connection, peopleList)
    }
  }

  /**
   * Pages the people whose libraryOwnerId equals userId, highest libraryId first. Rows with a NULL
   * libraryId sort last under DESC, and rows with a NULL libraryOwnerId never match.
   */
  public override fun loadFavoritePeople(userId: Int): PagingSource<Int, Person> {
    val _sql: String = "SELECT * FROM person WHERE libraryOwnerId = ? ORDER BY libraryId DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
    }
    // For each page the paging source appends LIMIT and OFFSET to this query, and it is
    // invalidated when the person table changes, so inserts and deletes through this DAO make the
    // pager reload.
    return object : LimitOffsetPagingSource<Person>(_rawQuery, __db, "person") {
      /**
       * Runs read-only and outside a transaction (true, false). The bound query already carries
       * the page's LIMIT and OFFSET, so itemCount is not used here.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<Person> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Column positions are looked up by name once per page, before the loop; a missing
          // column throws instead of reading the wrong field.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfLocaleName: Int = getColumnIndexOrThrow(_stmt, "localeName")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_stmt, "givenName")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_stmt, "familyName")
          val _columnIndexOfAltNames: Int = getColumnIndexOrThrow(_stmt, "altNames")
          val _columnIndexOfWebsiteUrl: Int = getColumnIndexOrThrow(_stmt, "websiteUrl")
          val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
          val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
          val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
          val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt, "favorites")
          val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
          val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          val _result: MutableList<Person> = mutableListOf()
          while (_stmt.step()) {
            val _item: Person
            val _tmpId: Int
            // id and mstaId are read without a NULL check, and their stored 64-bit values are
            // narrowed to Int.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int
            _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
            // Each nullable column is tested with isNull first because getText and getLong cannot
            // express NULL; without the check, a NULL favorites count would come back as 0.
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
            val _tmpGivenName: String?
            if (_stmt.isNull(_columnIndexOfGivenName)) {
              _tmpGivenName = null
            } else {
              _tmpGivenName = _stmt.getText(_columnIndexOfGivenName)
            }
            val _tmpFamilyName: String?
            if (_stmt.isNull(_columnIndexOfFamilyName)) {
              _tmpFamilyName = null
            } else {
              _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
            }
            val _tmpAltNames: String?
            if (_stmt.isNull(_columnIndexOfAltNames)) {
              _tmpAltNames = null
            } else {
              _tmpAltNames = _stmt.getText(_columnIndexOfAltNames)
            }
            val _tmpWebsiteUrl: String?
            if (_stmt.isNull(_columnIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null
            } else {
              _tmpWebsiteUrl = _stmt.getText(_columnIndexOfWebsiteUrl)
            }
            val _tmpBirthday: String?
            if (_stmt.isNull(_columnIndexOfBirthday)) {
              _tmpBirthday = null
            } else {
              _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
            }
            val _tmpPositions: String?
            if (_stmt.isNull(_columnIndexOfPositions)) {
              _tmpPositions = null
            } else {
              _tmpPositions = _stmt.getText(_columnIndexOfPositions)
            }
            val _tmpPhoto: String?
            if (_stmt.isNull(_columnIndexOfPhoto)) {
              _tmpPhoto = null
            } else {
              _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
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
            // The arguments are positional and must match the order of the Person parameters.
            _item =
                Person(_tmpId,_tmpMstaId,_tmpName,_tmpLocaleName,_tmpGivenName,_tmpFamilyName,_tmpAltNames,_tmpWebsiteUrl,_tmpBirthday,_tmpPositions,_tmpPhoto,_tmpFavorites,_tmpLibraryId,_tmpLibraryOwnerId,_tmpLabel)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Deletes by the mstaId column, not the row id, so every Person row with that mstaId is removed,
   * whatever its libraryOwnerId; if nothing matches, nothing is deleted.
   */
  public override fun delete(personId: Int) {
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM person WHERE mstaId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, personId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearAll() {
    // Empties the whole person table in one write transaction, so open favorite-people paging
    // sources see the change and reload as empty.
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM person"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every Person field binds directly as INTEGER or TEXT, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
