/*
 * Implements CharactersDao against a RoomDatabase, spelling out the SQL, bindings and row mapping
 * directly. Writes run through performBlocking inside a write transaction, and each one prepares,
 * binds, steps and closes a single statement; batch inserts go through one INSERT OR REPLACE
 * adapter built once in init. The paged read hands LimitOffsetPagingSource a raw query with its
 * two arguments, and that source calls convertRows for each page, which maps every row back into a
 * Character by column name.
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
import com.calmenex.animeista.data.models.Character
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CharactersDao_Impl(
  __db: RoomDatabase,
) : CharactersDao {
  /**
   * Database that every method runs against; the paging source also receives it to watch the
   * character table.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertRange for every batch.
   */
  private val __insertAdapterOfCharacter: EntityInsertAdapter<Character>
  init {
    this.__db = __db
    this.__insertAdapterOfCharacter = object : EntityInsertAdapter<Character>() {
      // INSERT OR REPLACE deletes any row that clashes on a unique key and inserts the new one, so
      // re-inserting a character updates it. nullif(?, 0) stores an id of 0 as NULL, and for an
      // INTEGER PRIMARY KEY column SQLite then assigns the next rowid.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Character` (`id`,`mstaId`,`malId`,`name`,`localeName`,`nameKanji`,`birthday`,`bloodType`,`age`,`height`,`role`,`photo`,`loved`,`unloved`,`libraryId`,`libraryOwnerId`,`libraryLoved`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 18 placeholders in the same order as the column list, with 1-based indexes. Each
      // nullable field binds SQL NULL when it is null instead of a default, e.g. a null malId
      // leaves column 3 NULL rather than 0.
      protected override fun bind(statement: SQLiteStatement, entity: Character) {
        // id is bound with no null check; nullif in the SQL handles the 0 case.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mstaId.toLong())
        val _tmpMalId: Int? = entity.malId
        if (_tmpMalId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpMalId.toLong())
        }
        // name is non-null, so it is always bound as text.
        statement.bindText(4, entity.name)
        val _tmpLocaleName: String? = entity.localeName
        if (_tmpLocaleName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLocaleName)
        }
        val _tmpNameKanji: String? = entity.nameKanji
        if (_tmpNameKanji == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNameKanji)
        }
        val _tmpBirthday: String? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBirthday)
        }
        val _tmpBloodType: String? = entity.bloodType
        if (_tmpBloodType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBloodType)
        }
        val _tmpAge: String? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAge)
        }
        val _tmpHeight: String? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpHeight)
        }
        val _tmpRole: Int? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpRole.toLong())
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPhoto)
        }
        val _tmpLoved: Int? = entity.loved
        if (_tmpLoved == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLoved.toLong())
        }
        val _tmpUnloved: Int? = entity.unloved
        if (_tmpUnloved == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpUnloved.toLong())
        }
        val _tmpLibraryId: Int? = entity.libraryId
        if (_tmpLibraryId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpLibraryId.toLong())
        }
        val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
        if (_tmpLibraryOwnerId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpLibraryOwnerId.toLong())
        }
        val _tmpLibraryLoved: Int? = entity.libraryLoved
        if (_tmpLibraryLoved == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpLibraryLoved.toLong())
        }
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLabel.toLong())
        }
      }
    }
  }

  /**
   * Runs in a write transaction (read-only false, transaction true), so an exception partway
   * through rolls back the whole list instead of leaving part of it stored. An empty list inserts
   * nothing.
   */
  public override fun insertRange(charactersList: List<Character>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCharacter.insert(_connection, charactersList)
  }

  public override fun loadFavoriteCharacters(userId: Int, loved: Int): PagingSource<Int, Character> {
    val _sql: String = "SELECT * FROM character WHERE libraryOwnerId = ? AND libraryLoved = ? ORDER BY libraryId DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, loved.toLong())
    }
    // Passing the table name invalidates the source whenever the character table changes, so
    // Paging reloads after insertRange, changeLovingStatus, delete or clearAll. The source wraps
    // the query with LIMIT and OFFSET for each page.
    return object : LimitOffsetPagingSource<Character>(_rawQuery, __db, "character") {
      /**
       * Runs on a read-only connection outside a transaction (performSuspending with true, false);
       * limitOffsetQuery already carries the LIMIT/OFFSET text for this page.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Character> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Reuses the binding lambda from the raw query, so the page query gets the same userId and
        // loved values.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // try/finally closes the statement even if a column lookup or a row read throws.
        try {
          // Columns are found by name once, before the loop, so the column order of SELECT * does
          // not matter; a missing column throws here before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
          val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfLocaleName: Int = getColumnIndexOrThrow(_stmt, "localeName")
          val _columnIndexOfNameKanji: Int = getColumnIndexOrThrow(_stmt, "nameKanji")
          val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
          val _columnIndexOfBloodType: Int = getColumnIndexOrThrow(_stmt, "bloodType")
          val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
          val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
          val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
          val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
          val _columnIndexOfLoved: Int = getColumnIndexOrThrow(_stmt, "loved")
          val _columnIndexOfUnloved: Int = getColumnIndexOrThrow(_stmt, "unloved")
          val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
          val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
          val _columnIndexOfLibraryLoved: Int = getColumnIndexOrThrow(_stmt, "libraryLoved")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          // An empty page returns an empty list, not null.
          val _result: MutableList<Character> = mutableListOf()
          // step() returns false after the last row, which ends the loop.
          while (_stmt.step()) {
            val _item: Character
            val _tmpId: Int
            // id, mstaId and name are read without a null check. The nullable fields below check
            // isNull first because getLong returns 0 for NULL, which would lose the difference
            // between NULL and 0. toInt keeps only the low 32 bits, e.g. a stored 4294967297 reads
            // back as 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpMstaId: Int
            _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
            val _tmpMalId: Int?
            if (_stmt.isNull(_columnIndexOfMalId)) {
              _tmpMalId = null
            } else {
              _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpLocaleName: String?
            if (_stmt.isNull(_columnIndexOfLocaleName)) {
              _tmpLocaleName = null
            } else {
              _tmpLocaleName = _stmt.getText(_columnIndexOfLocaleName)
            }
            val _tmpNameKanji: String?
            if (_stmt.isNull(_columnIndexOfNameKanji)) {
              _tmpNameKanji = null
            } else {
              _tmpNameKanji = _stmt.getText(_columnIndexOfNameKanji)
            }
            val _tmpBirthday: String?
            if (_stmt.isNull(_columnIndexOfBirthday)) {
              _tmpBirthday = null
            } else {
              _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
            }
            val _tmpBloodType: String?
            if (_stmt.isNull(_columnIndexOfBloodType)) {
              _tmpBloodType = null
            } else {
              _tmpBloodType = _stmt.getText(_columnIndexOfBloodType)
            }
            val _tmpAge: String?
            if (_stmt.isNull(_columnIndexOfAge)) {
              _tmpAge = null
            } else {
              _tmpAge = _stmt.getText(_columnIndexOfAge)
            }
            val _tmpHeight: String?
            if (_stmt.isNull(_columnIndexOfHeight)) {
              _tmpHeight = null
            } else {
              _tmpHeight = _stmt.getText(_columnIndexOfHeight)
            }
            val _tmpRole: Int?
            if (_stmt.isNull(_columnIndexOfRole)) {
              _tmpRole = null
            } else {
              _tmpRole = _stmt.getLong(_columnIndexOfRole).toInt()
            }
            val _tmpPhoto: String?
            if (_stmt.isNull(_columnIndexOfPhoto)) {
              _tmpPhoto = null
            } else {
              _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            }
            val _tmpLoved: Int?
            if (_stmt.isNull(_columnIndexOfLoved)) {
              _tmpLoved = null
            } else {
              _tmpLoved = _stmt.getLong(_columnIndexOfLoved).toInt()
            }
            val _tmpUnloved: Int?
            if (_stmt.isNull(_columnIndexOfUnloved)) {
              _tmpUnloved = null
            } else {
              _tmpUnloved = _stmt.getLong(_columnIndexOfUnloved).toInt()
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
            val _tmpLibraryLoved: Int?
            if (_stmt.isNull(_columnIndexOfLibraryLoved)) {
              _tmpLibraryLoved = null
            } else {
              _tmpLibraryLoved = _stmt.getLong(_columnIndexOfLibraryLoved).toInt()
            }
            val _tmpLabel: Int?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
            }
            // Arguments are positional, so their order must match the Character constructor;
            // adding or reordering a property means changing this call and the bind order in the
            // adapter.
            _item =
                Character(_tmpId,_tmpMstaId,_tmpMalId,_tmpName,_tmpLocaleName,_tmpNameKanji,_tmpBirthday,_tmpBloodType,_tmpAge,_tmpHeight,_tmpRole,_tmpPhoto,_tmpLoved,_tmpUnloved,_tmpLibraryId,_tmpLibraryOwnerId,_tmpLibraryLoved,_tmpLabel)
            _result.add(_item)
          }
          // The last expression of the try block is the list returned for this page.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Matches on mstaId, not id, and sets loved to the given value; an unknown mstaId matches no row
   * and nothing changes.
   */
  public override fun changeLovingStatus(characterId: Int, loved: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE character SET loved = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, loved.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, characterId.toLong())
      // step() runs the UPDATE; its return value is not needed because the statement yields no
      // rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by mstaId, so if several rows share that mstaId, all of them are removed.
   */
  public override fun delete(characterId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM character WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, characterId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every cached character in one statement, which in turn invalidates the paging source
   * above.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM character"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Int or String without a TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
