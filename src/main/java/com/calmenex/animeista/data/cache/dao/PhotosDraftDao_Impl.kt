/*
 * Implements PhotosDraftDao on a RoomDatabase. Inserts and both deletes run blocking on a writable
 * connection inside a transaction. load returns a Flow that reruns its select whenever the
 * photouri table changes, so an insert or delete made here pushes a fresh list to collectors.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.PhotoUri
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PhotosDraftDao_Impl(
  __db: RoomDatabase,
) : PhotosDraftDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPhotoUri: EntityInsertAdapter<PhotoUri>

  init {
    this@PhotosDraftDao_Impl.__db = __db
    this.__insertAdapterOfPhotoUri = object : EntityInsertAdapter<PhotoUri>() {
      // Unlike the Person insert, id is bound as given with no nullif, so a PhotoUri with id 0 is
      // stored with id 0, and OR REPLACE overwrites any row it clashes with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PhotoUri` (`id`,`label`,`uri`) VALUES (?,?,?)"

      // label and uri are non-null fields and are bound with bindText directly, with no NULL
      // checks.
      protected override fun bind(statement: SQLiteStatement, entity: PhotoUri) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.label)
        statement.bindText(3, entity.uri)
      }
    }
  }

  public override fun insertAll(uris: List<PhotoUri>) {
    performBlocking(this.__db, false, true) { _connection ->
      __insertAdapterOfPhotoUri.insert(_connection, uris)
    }
  }

  public override fun load(label: String): Flow<List<PhotoUri>> {
    val _sql: String = "SELECT * FROM photouri  WHERE label = ?"
    // The arguments are (inTransaction = false, tables = photouri). The block runs once per
    // emission and prepares a new statement each time, so it keeps no state between runs.
    return createFlow(__db, false, arrayOf("photouri")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, label)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _result: MutableList<PhotoUri> = mutableListOf()
        // An unknown label yields an empty list, not an error.
        while (_stmt.step()) {
          val _item: PhotoUri
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          _item = PhotoUri(_tmpId,_tmpLabel,_tmpUri)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun removeImgByIdAndLabel(id: Int, label: String) {
    // Only the row matching both id and label is deleted; the same id under another label is kept.
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM photouri WHERE id = ? AND label = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, label)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun removeImgByLabel(label: String) {
    // Clears every photo under one label and leaves the other labels untouched.
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM photouri WHERE label = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, label)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because id, label and uri bind as INTEGER and TEXT without converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
