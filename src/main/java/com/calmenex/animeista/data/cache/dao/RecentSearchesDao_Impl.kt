/*
 * Implements RecentSearchesDao with Room: insert and clearAll run as blocking write transactions,
 * while load returns a Flow over searchhistory that runs its query again after each such write.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.SearchHistory
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RecentSearchesDao_Impl(
  private val db: RoomDatabase,
) : RecentSearchesDao {
  /**
   * GROUP BY recentSearch yields one row per distinct text, so a repeated search appears once.
   * ORDER BY id DESC puts higher ids first, and LIMIT 7 caps the list.
   */
  public override fun load(): Flow<List<SearchHistory>> = createFlow(db, false, arrayOf(
      "searchhistory")) {
      _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT * FROM searchhistory GROUP BY recentSearch ORDER BY id DESC LIMIT 7")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRecentSearch: Int = getColumnIndexOrThrow(_stmt, "recentSearch")
      val _result: MutableList<SearchHistory> = mutableListOf()
      // step() returns false once rows run out, so an empty table yields an empty list, never
      // null.
      while (_stmt.step()) {
        val _item: SearchHistory
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpRecentSearch: String
        _tmpRecentSearch = _stmt.getText(_columnIndexOfRecentSearch)
        _item = SearchHistory(_tmpId,_tmpRecentSearch)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun insert(recentSearch: String): Unit =
      performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("INSERT INTO searchhistory (recentSearch) VALUES (?)")
    try {
      // The single ? placeholder binds at index 1; id is not in the column list, so it takes
      // whatever the table assigns.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, recentSearch)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun clearAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM searchhistory")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
