/*
 * Implements RecentSelectedGifDao over the gifshistory table. insert writes a GifsHistory through
 * insertAdapterOfGifsHistory inside a blocking write transaction. load emits up to 20 rows as a
 * Flow that queries again after each write to the table, and clearAll deletes them all. The INSERT
 * column order, the bind indices and the GifsHistory constructor order in load must stay aligned.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.GifsHistory
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RecentSelectedGifDao_Impl(
  private val db: RoomDatabase,
) : RecentSelectedGifDao {
  private val insertAdapterOfGifsHistory: EntityInsertAdapter<GifsHistory> = object :
      EntityInsertAdapter<GifsHistory>() {
    // OR REPLACE removes the row a new one conflicts with before inserting, so a conflicting
    // insert does not fail. `GifsHistory` and gifshistory refer to one table because SQLite
    // ignores case in table names.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `GifsHistory` (`id`,`gifUrl`,`gifTinyUrl`,`gifPreviewUrl`,`source`) VALUES (?,?,?,?,?)"

    // id binds at 1 as non-null text. The four optional fields bind NULL when absent; for example,
    // a gif with no tiny URL stores NULL at index 3.
    protected override fun bind(statement: SQLiteStatement, entity: GifsHistory) {
      statement.bindText(1, entity.id)
      val _tmpGifUrl: String? = entity.gifUrl
      if (_tmpGifUrl == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpGifUrl)
      }
      val _tmpGifTinyUrl: String? = entity.gifTinyUrl
      if (_tmpGifTinyUrl == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpGifTinyUrl)
      }
      val _tmpGifPreviewUrl: String? = entity.gifPreviewUrl
      if (_tmpGifPreviewUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGifPreviewUrl)
      }
      val _tmpSource: String? = entity.source
      if (_tmpSource == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpSource)
      }
    }
  }

  public override fun insert(gif: GifsHistory): Unit =
      performBlocking(db, false, true) { _connection ->
    insertAdapterOfGifsHistory.insert(_connection, gif)
  }

  /**
   * rowid is SQLite's implicit row number, not a GifsHistory column, so it orders the rows while
   * SELECT * does not return it.
   */
  public override fun load(): Flow<List<GifsHistory>> = createFlow(db, false, arrayOf(
      "gifshistory")) {
      _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT * FROM gifshistory ORDER BY rowid DESC LIMIT 20")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
      val _columnIndexOfGifTinyUrl: Int = getColumnIndexOrThrow(_stmt, "gifTinyUrl")
      val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _result: MutableList<GifsHistory> = mutableListOf()
      // Each row becomes one GifsHistory; an empty table gives an empty list.
      while (_stmt.step()) {
        val _item: GifsHistory
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpGifUrl: String?
        if (_stmt.isNull(_columnIndexOfGifUrl)) {
          _tmpGifUrl = null
        } else {
          _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
        }
        val _tmpGifTinyUrl: String?
        if (_stmt.isNull(_columnIndexOfGifTinyUrl)) {
          _tmpGifTinyUrl = null
        } else {
          _tmpGifTinyUrl = _stmt.getText(_columnIndexOfGifTinyUrl)
        }
        val _tmpGifPreviewUrl: String?
        if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
          _tmpGifPreviewUrl = null
        } else {
          _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        _item =
            GifsHistory(_tmpId,_tmpGifUrl,_tmpGifTinyUrl,_tmpGifPreviewUrl,_tmpSource)
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is closed in finally even if a column lookup or read throws.
      _stmt.close()
    }
  }

  public override fun clearAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM gifshistory")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converters are needed because every column is read and written as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
