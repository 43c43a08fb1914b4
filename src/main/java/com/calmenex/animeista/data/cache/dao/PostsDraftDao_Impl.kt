/*
 * Keeps one post draft in the postdraft table. insert writes all seventeen columns through
 * insertAdapterOfPostDraft. load exposes the first row as a Flow that runs its query again
 * whenever the table changes. clearAll deletes every row. Writes block the caller until their
 * transaction finishes. The column list in the INSERT, the bind indices and the constructor
 * argument order in load all follow one order, so a new PostDraft field has to be added to all
 * three.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.PostDraft
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PostsDraftDao_Impl(
  private val db: RoomDatabase,
) : PostsDraftDao {
  /**
   * Reused for every insert: it prepares the INSERT OR REPLACE text, binds one PostDraft and steps
   * the statement on the connection it is handed.
   */
  private val insertAdapterOfPostDraft: EntityInsertAdapter<PostDraft> = object :
      EntityInsertAdapter<PostDraft>() {
    // OR REPLACE deletes the row a new one conflicts with and writes the new one, instead of
    // failing. `PostDraft` here and postdraft in the queries name the same table, because SQLite
    // ignores case in table names.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PostDraft` (`userId`,`type`,`postBody`,`gifUrl`,`gifPreviewUrl`,`youtubeUrl`,`pollType`,`pollLength`,`sharedId`,`pollChoice1`,`pollChoice1Icon`,`pollChoice2`,`pollChoice2Icon`,`pollChoice3`,`pollChoice3Icon`,`pollChoice4`,`pollChoice4Icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Indices are 1-based and match the column order above; for example, pollLength is the 8th
    // column, so it binds at 8. Nullable fields bind SQL NULL when absent, so load can bring them
    // back as null.
    protected override fun bind(statement: SQLiteStatement, entity: PostDraft) {
      // userId, type and postBody are non-null and bind directly; Int values widen to Long because
      // SQLite integers are bound as 64-bit.
      statement.bindLong(1, entity.userId.toLong())
      statement.bindLong(2, entity.type.toLong())
      statement.bindText(3, entity.postBody)
      val _tmpGifUrl: String? = entity.gifUrl
      if (_tmpGifUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGifUrl)
      }
      val _tmpGifPreviewUrl: String? = entity.gifPreviewUrl
      if (_tmpGifPreviewUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpGifPreviewUrl)
      }
      val _tmpYoutubeUrl: String? = entity.youtubeUrl
      if (_tmpYoutubeUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpYoutubeUrl)
      }
      // The Int? poll and share fields are stored as INTEGER or NULL, and load checks isNull
      // before narrowing them back to Int.
      val _tmpPollType: Int? = entity.pollType
      if (_tmpPollType == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPollType.toLong())
      }
      val _tmpPollLength: Int? = entity.pollLength
      if (_tmpPollLength == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpPollLength.toLong())
      }
      val _tmpSharedId: Int? = entity.sharedId
      if (_tmpSharedId == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpSharedId.toLong())
      }
      val _tmpPollChoice1: String? = entity.pollChoice1
      if (_tmpPollChoice1 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpPollChoice1)
      }
      val _tmpPollChoice1Icon: String? = entity.pollChoice1Icon
      if (_tmpPollChoice1Icon == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpPollChoice1Icon)
      }
      val _tmpPollChoice2: String? = entity.pollChoice2
      if (_tmpPollChoice2 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPollChoice2)
      }
      val _tmpPollChoice2Icon: String? = entity.pollChoice2Icon
      if (_tmpPollChoice2Icon == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpPollChoice2Icon)
      }
      val _tmpPollChoice3: String? = entity.pollChoice3
      if (_tmpPollChoice3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpPollChoice3)
      }
      val _tmpPollChoice3Icon: String? = entity.pollChoice3Icon
      if (_tmpPollChoice3Icon == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpPollChoice3Icon)
      }
      val _tmpPollChoice4: String? = entity.pollChoice4
      if (_tmpPollChoice4 == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpPollChoice4)
      }
      val _tmpPollChoice4Icon: String? = entity.pollChoice4Icon
      if (_tmpPollChoice4Icon == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpPollChoice4Icon)
      }
    }
  }

  /**
   * With isReadOnly false and inTransaction true, performBlocking runs the insert in a write
   * transaction and returns only after it finishes; the write to postdraft makes load() collectors
   * query again.
   */
  public override fun insert(posts: PostDraft): Unit = performBlocking(db, false, true) {
      _connection ->
    insertAdapterOfPostDraft.insert(_connection, posts)
  }

  /**
   * createFlow watches the postdraft table name: the block runs on first collection and again
   * after each write that touches the table, emitting a fresh PostDraft or null.
   */
  public override fun load(): Flow<PostDraft?> = createFlow(db, false, arrayOf(
      "postdraft")) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM postdraft")
    try {
      // Columns are looked up by name, so the order in which SELECT * returns them does not
      // matter; a missing column throws instead of reading the wrong one.
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfPostBody: Int = getColumnIndexOrThrow(_stmt, "postBody")
      val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
      val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
      val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtubeUrl")
      val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
      val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(_stmt, "pollLength")
      val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(_stmt, "sharedId")
      val _columnIndexOfPollChoice1: Int = getColumnIndexOrThrow(_stmt, "pollChoice1")
      val _columnIndexOfPollChoice1Icon: Int = getColumnIndexOrThrow(_stmt, "pollChoice1Icon")
      val _columnIndexOfPollChoice2: Int = getColumnIndexOrThrow(_stmt, "pollChoice2")
      val _columnIndexOfPollChoice2Icon: Int = getColumnIndexOrThrow(_stmt, "pollChoice2Icon")
      val _columnIndexOfPollChoice3: Int = getColumnIndexOrThrow(_stmt, "pollChoice3")
      val _columnIndexOfPollChoice3Icon: Int = getColumnIndexOrThrow(_stmt, "pollChoice3Icon")
      val _columnIndexOfPollChoice4: Int = getColumnIndexOrThrow(_stmt, "pollChoice4")
      val _columnIndexOfPollChoice4Icon: Int = getColumnIndexOrThrow(_stmt, "pollChoice4Icon")
      val _result: PostDraft?
      if (_stmt.step()) {
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpPostBody: String
        _tmpPostBody = _stmt.getText(_columnIndexOfPostBody)
        // isNull is checked first so that a stored NULL comes back as null in the draft; the same
        // pattern repeats for each optional column below.
        val _tmpGifUrl: String?
        if (_stmt.isNull(_columnIndexOfGifUrl)) {
          _tmpGifUrl = null
        } else {
          _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
        }
        val _tmpGifPreviewUrl: String?
        if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
          _tmpGifPreviewUrl = null
        } else {
          _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
        }
        val _tmpYoutubeUrl: String?
        if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
          _tmpYoutubeUrl = null
        } else {
          _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
        }
        val _tmpPollType: Int?
        if (_stmt.isNull(_columnIndexOfPollType)) {
          _tmpPollType = null
        } else {
          _tmpPollType = _stmt.getLong(_columnIndexOfPollType).toInt()
        }
        val _tmpPollLength: Int?
        if (_stmt.isNull(_columnIndexOfPollLength)) {
          _tmpPollLength = null
        } else {
          _tmpPollLength = _stmt.getLong(_columnIndexOfPollLength).toInt()
        }
        val _tmpSharedId: Int?
        if (_stmt.isNull(_columnIndexOfSharedId)) {
          _tmpSharedId = null
        } else {
          _tmpSharedId = _stmt.getLong(_columnIndexOfSharedId).toInt()
        }
        val _tmpPollChoice1: String?
        if (_stmt.isNull(_columnIndexOfPollChoice1)) {
          _tmpPollChoice1 = null
        } else {
          _tmpPollChoice1 = _stmt.getText(_columnIndexOfPollChoice1)
        }
        val _tmpPollChoice1Icon: String?
        if (_stmt.isNull(_columnIndexOfPollChoice1Icon)) {
          _tmpPollChoice1Icon = null
        } else {
          _tmpPollChoice1Icon = _stmt.getText(_columnIndexOfPollChoice1Icon)
        }
        val _tmpPollChoice2: String?
        if (_stmt.isNull(_columnIndexOfPollChoice2)) {
          _tmpPollChoice2 = null
        } else {
          _tmpPollChoice2 = _stmt.getText(_columnIndexOfPollChoice2)
        }
        val _tmpPollChoice2Icon: String?
        if (_stmt.isNull(_columnIndexOfPollChoice2Icon)) {
          _tmpPollChoice2Icon = null
        } else {
          _tmpPollChoice2Icon = _stmt.getText(_columnIndexOfPollChoice2Icon)
        }
        val _tmpPollChoice3: String?
        if (_stmt.isNull(_columnIndexOfPollChoice3)) {
          _tmpPollChoice3 = null
        } else {
          _tmpPollChoice3 = _stmt.getText(_columnIndexOfPollChoice3)
        }
        val _tmpPollChoice3Icon: String?
        if (_stmt.isNull(_columnIndexOfPollChoice3Icon)) {
          _tmpPollChoice3Icon = null
        } else {
          _tmpPollChoice3Icon = _stmt.getText(_columnIndexOfPollChoice3Icon)
        }
        val _tmpPollChoice4: String?
        if (_stmt.isNull(_columnIndexOfPollChoice4)) {
          _tmpPollChoice4 = null
        } else {
          _tmpPollChoice4 = _stmt.getText(_columnIndexOfPollChoice4)
        }
        val _tmpPollChoice4Icon: String?
        if (_stmt.isNull(_columnIndexOfPollChoice4Icon)) {
          _tmpPollChoice4Icon = null
        } else {
          _tmpPollChoice4Icon = _stmt.getText(_columnIndexOfPollChoice4Icon)
        }
        // Arguments are positional and must keep PostDraft's constructor order, which matches the
        // column order used in bind.
        _result =
            PostDraft(_tmpUserId,_tmpType,_tmpPostBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeUrl,_tmpPollType,_tmpPollLength,_tmpSharedId,_tmpPollChoice1,_tmpPollChoice1Icon,_tmpPollChoice2,_tmpPollChoice2Icon,_tmpPollChoice3,_tmpPollChoice3Icon,_tmpPollChoice4,_tmpPollChoice4Icon)
      } else {
        _result = null
      }
      _result
    } finally {
      // finally closes the statement even when a column lookup or read throws.
      _stmt.close()
    }
  }

  /**
   * Deletes every row in one write transaction; a load() collector then queries again and emits
   * null.
   */
  public override fun clearAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM postdraft")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every PostDraft column maps directly to an integer or
     * text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
