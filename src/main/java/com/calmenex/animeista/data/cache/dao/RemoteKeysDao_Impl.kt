/*
 * Stores, reads and deletes one page key per label in the RemoteKeys table. Each call runs its SQL
 * through performBlocking on a connection from the database. Writes go through an insert adapter
 * built once in init. Because its SQL uses INSERT OR REPLACE, a row that clashes on a unique
 * column is overwritten. Reads and deletes prepare their statement on each call and close it in
 * finally.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.RemoteKeys

import kotlin.reflect.KClass

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "LocalVariableName"
)
public class RemoteKeysDao_Impl(
  __db: RoomDatabase
) : RemoteKeysDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRemoteKeys: EntityInsertAdapter<RemoteKeys>
  init {
    this.__db = __db
    // A null nextKey is bound as SQL NULL rather than a number, and remoteKeyByLabel turns that
    // NULL back into null.
    this.__insertAdapterOfRemoteKeys = object : EntityInsertAdapter<RemoteKeys>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RemoteKeys` (`label`,`nextKey`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RemoteKeys) {
          statement.bindText(1, entity.label)
          val _tmpNextKey: Int? = entity.nextKey
          if (_tmpNextKey == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpNextKey.toLong())
          }
      }
    }
  }

  /**
   * The flags mark this as a write that runs inside a transaction, and the adapter prepares and
   * binds its own statement.
   */
  public override fun insertOrReplace(remoteKey: RemoteKeys): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfRemoteKeys.insert(_connection, remoteKey)
  }

  /**
   * The flags mark this as a read-only call with no transaction.
   */
  public override fun remoteKeyByLabel(label: String): RemoteKeys? = performBlocking(__db, true,
      false) { _connection ->
    val _stmtSql: String = "SELECT * FROM RemoteKeys WHERE label = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, label)
      // Columns are looked up by name because SELECT * does not fix their order, and a missing
      // column throws instead of misreading.
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfNextKey: Int = getColumnIndexOrThrow(_stmt, "nextKey")
      val _result: RemoteKeys?
      if (_stmt.step()) {
        val _tmpLabel: String
        _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        val _tmpNextKey: Int?
        if (_stmt.isNull(_columnIndexOfNextKey)) {
          _tmpNextKey = null
        } else {
          // SQLite hands back a 64-bit integer, and toInt() keeps only its low 32 bits.
          _tmpNextKey = _stmt.getLong(_columnIndexOfNextKey).toInt()
        }
        _result = RemoteKeys(_tmpLabel,_tmpNextKey)
      } else {
        // An absent label gives null, so callers can tell that no page key has been stored yet.
        _result = null
      }
      _result
    } finally {
        _stmt.close()
    }
  }

  /**
   * A label with no stored row deletes nothing and returns normally.
   */
  public override fun clearByLabel(label: String): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _stmtSql: String = "DELETE FROM RemoteKeys WHERE label = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, label)
      _stmt.step()
    } finally {
        _stmt.close()
    }
  }

  /**
   * This is empty because every column maps to String or Int? without a type converter.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
