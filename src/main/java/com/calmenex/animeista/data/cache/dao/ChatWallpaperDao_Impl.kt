/*
 * Implements ChatWallpaperDao over a RoomDatabase with hand-written SQL. Its two reads wrap one
 * parameterized SELECT in createFlow, which watches the chatwallpaper table so the query runs
 * again and emits whenever that table changes. Its three writes each run one statement through
 * performBlocking as a write transaction. Every method prepares a statement on the connection Room
 * hands in, binds arguments by 1-based position, steps it and closes it in a finally block. Apart
 * from the database handle, the class keeps no state.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.ChatWallpaper
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class ChatWallpaperDao_Impl(
  private val __db: RoomDatabase,
) : ChatWallpaperDao {
  public companion object {
    /**
     * Returns an empty list because every column maps straight to Int, Long or String, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  /**
   * Because the SQL ends in LIMIT 1, the emitted list holds at most one wallpaper, and it is empty
   * when no row matches the recipient pair.
   */
  override fun loadWallpapers(
    recipientId: Int,
    recipientType: Int,
  ): Flow<List<ChatWallpaper>> {
    val _sql: String = "SELECT * FROM chatwallpaper WHERE recipientId = ? AND recipientType = ? LIMIT 1"
    // The second argument, false, means the block does not run in a transaction, and the block
    // runs again on each invalidation of the listed table; `it` is the connection Room supplies.
    return createFlow(__db, false, arrayOf("chatwallpaper"), {
      val _stmt: SQLiteStatement = it.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear, so recipientId goes to the
        // first ? and recipientType to the second.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, recipientId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, recipientType.toLong())
        // Column positions are looked up by name, so the column order that SELECT * returns does
        // not matter; a missing column throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
        val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        buildList {
          while (_stmt.step()) {
            // id is read as non-null, while the other three columns pass through isNull so an SQL
            // NULL becomes a Kotlin null; getLong(...).toInt() keeps only the low 32 bits of
            // larger values.
            add(
              com.calmenex.animeista.data.models.ChatWallpaper(
            id = _stmt.getLong(_columnIndexOfId).toInt(),
            recipientId = if (_stmt.isNull(_columnIndexOfRecipientId)) null else _stmt.getLong(_columnIndexOfRecipientId).toInt(),
            recipientType = if (_stmt.isNull(_columnIndexOfRecipientType)) null else _stmt.getLong(_columnIndexOfRecipientType).toInt(),
            uri = if (_stmt.isNull(_columnIndexOfUri)) null else _stmt.getText(_columnIndexOfUri)
          )
            )
          }
        }
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    })
  }

  /**
   * Steps the cursor at most once, so the flow emits the first matching row or null when there is
   * none.
   */
  override fun loadWallpaper(recipientId: Int, recipientType: Int): Flow<ChatWallpaper?> {
    val _sql: String = "SELECT * FROM chatwallpaper WHERE recipientId = ? AND recipientType = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("chatwallpaper"), {
      val _stmt: SQLiteStatement = it.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, recipientId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, recipientType.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
        val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        var _result: ChatWallpaper?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRecipientId: Int?
          if (_stmt.isNull(_columnIndexOfRecipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
          }
          val _tmpRecipientType: Int?
          if (_stmt.isNull(_columnIndexOfRecipientType)) {
            _tmpRecipientType = null
          } else {
            _tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          _result =
              ChatWallpaper(id = _tmpId,
              recipientId = _tmpRecipientId,
              recipientType = _tmpRecipientType,
              uri = _tmpUri,)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * id is left out of the column list, so its value comes from the table definition rather than
   * from the caller.
   */
  override fun insert(
    recipientId: Int,
    recipientType: Int,
    uri: String,
  ) {
    val _sql: String =
        "INSERT INTO chatwallpaper (" + "recipientId, " + "recipientType, " + "uri" + ") VALUES (?, ?, ?)"
    // false/true mean not read-only and run inside a transaction; the call blocks the current
    // thread until the insert finishes.
    performBlocking(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, recipientId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, recipientType.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, uri)
        // A single step executes the INSERT, and no row is read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes every row for the recipient pair, not just the one that loadWallpaper returns.
   */
  override fun clear(recipientId: Int, recipientType: Int) {
    val _sql: String = "DELETE FROM chatwallpaper WHERE recipientId = ? AND recipientType = ?"
    performBlocking(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, recipientId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, recipientType.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  override fun clearAll() {
    val _sql: String = "DELETE FROM chatwallpaper"
    performBlocking(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the unconditional DELETE, which empties the table; observers of
        // loadWallpaper(s) then emit empty results.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }
}
