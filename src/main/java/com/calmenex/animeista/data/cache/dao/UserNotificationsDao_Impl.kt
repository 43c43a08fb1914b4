/*
 * Caches user notifications in a Room table and reads them back one page at a time for the paging
 * library. insertRange hands a list to an insert adapter built once in init, which binds each
 * UserNotification's 26 fields to an insert-or-replace statement. loadNotifications returns a
 * LimitOffsetPagingSource that reads rows in descending id order and rebuilds each object by
 * looking up columns by name. The read-marking and delete methods each run one fixed UPDATE or
 * DELETE statement. Every method works through the one RoomDatabase kept in __db, so writes made
 * here can invalidate a page source that is already loaded.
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

import com.calmenex.animeista.data.models.UserNotification

import kotlin.reflect.KClass

/**
 * The class only needs a RoomDatabase to be constructed; no method depends on another having run
 * first.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class UserNotificationsDao_Impl(
  __db: RoomDatabase,
) : UserNotificationsDao {
  /**
   * The single database shared by the insert adapter, the paging source and every blocking write,
   * so all of them see the same connections and invalidation tracking.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused for every insertRange call, so the insert SQL text and the
   * binding logic are not rebuilt for each batch.
   */
  private val __insertAdapterOfUserNotification: EntityInsertAdapter<UserNotification>
  init {
    this.__db = __db
    // The adapter pairs a fixed insert statement with a bind routine that fills its placeholders
    // for one entity at a time; insert runs this for each element of the list it is given.
    this.__insertAdapterOfUserNotification = object : EntityInsertAdapter<UserNotification>() {
      // OR REPLACE means a row that breaks a key or unique constraint is removed and the new row
      // is written in its place, so inserting the same notification twice updates it instead of
      // aborting the batch. The column list sets placeholder order: the nth column here must match
      // bind index n below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserNotification` (`id`,`userId`,`action`,`actionUserId`,`topic`,`topicId`,`secondaryTopicId`,`topicSecondaryId`,`topicType`,`amount`,`date`,`isRead`,`topicBody`,`actionUserUsername`,`actionUserDisplayName`,`actionUserIntro`,`actionUserProfilePicture`,`actionUserGoogleProfilePicture`,`actionUserProfileCover`,`actionUserJoinedAt`,`actionUserMembership`,`actionUserAcctStatus`,`actionUserStars`,`actionUserFollowing`,`actionUserFollowers`,`actionUserPosts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field becomes SQL NULL when absent. Otherwise Int fields are widened to Long
      // for bindLong and String fields go through bindText. For example, actionUserStars = 7 binds
      // 7 at index 23, and a null actionUserStars binds NULL there.
      protected override fun bind(statement: SQLiteStatement, entity: UserNotification) {
        // The id field is non-nullable, so index 1 is always bound as a number and never as NULL,
        // unlike the other 25 placeholders.
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUserId.toLong())
        }
        val _tmpAction: Int? = entity.action
        if (_tmpAction == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAction.toLong())
        }
        val _tmpActionUserId: Int? = entity.actionUserId
        if (_tmpActionUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpActionUserId.toLong())
        }
        val _tmpTopic: Int? = entity.topic
        if (_tmpTopic == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTopic.toLong())
        }
        val _tmpTopicId: Int? = entity.topicId
        if (_tmpTopicId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpTopicId.toLong())
        }
        val _tmpSecondaryTopicId: Int? = entity.secondaryTopicId
        if (_tmpSecondaryTopicId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSecondaryTopicId.toLong())
        }
        val _tmpTopicSecondaryId: Int? = entity.topicSecondaryId
        if (_tmpTopicSecondaryId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTopicSecondaryId.toLong())
        }
        val _tmpTopicType: Int? = entity.topicType
        if (_tmpTopicType == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpTopicType.toLong())
        }
        val _tmpAmount: Int? = entity.amount
        if (_tmpAmount == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAmount.toLong())
        }
        // The date is stored as whatever text the entity holds. No parsing or normalising happens,
        // so ordering and filtering by date are left to the caller.
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDate)
        }
        // The read flag is an Int rather than a Boolean. The read-marking methods below write 1
        // into this same column.
        val _tmpIsRead: Int? = entity.isRead
        if (_tmpIsRead == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpIsRead.toLong())
        }
        val _tmpTopicBody: String? = entity.topicBody
        if (_tmpTopicBody == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTopicBody)
        }
        val _tmpActionUserUsername: String? = entity.actionUserUsername
        if (_tmpActionUserUsername == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpActionUserUsername)
        }
        val _tmpActionUserDisplayName: String? = entity.actionUserDisplayName
        if (_tmpActionUserDisplayName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpActionUserDisplayName)
        }
        val _tmpActionUserIntro: String? = entity.actionUserIntro
        if (_tmpActionUserIntro == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpActionUserIntro)
        }
        val _tmpActionUserProfilePicture: String? = entity.actionUserProfilePicture
        if (_tmpActionUserProfilePicture == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpActionUserProfilePicture)
        }
        val _tmpActionUserGoogleProfilePicture: String? = entity.actionUserGoogleProfilePicture
        if (_tmpActionUserGoogleProfilePicture == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpActionUserGoogleProfilePicture)
        }
        val _tmpActionUserProfileCover: String? = entity.actionUserProfileCover
        if (_tmpActionUserProfileCover == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpActionUserProfileCover)
        }
        val _tmpActionUserJoinedAt: String? = entity.actionUserJoinedAt
        if (_tmpActionUserJoinedAt == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpActionUserJoinedAt)
        }
        val _tmpActionUserMembership: String? = entity.actionUserMembership
        if (_tmpActionUserMembership == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpActionUserMembership)
        }
        val _tmpActionUserAcctStatus: String? = entity.actionUserAcctStatus
        if (_tmpActionUserAcctStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpActionUserAcctStatus)
        }
        val _tmpActionUserStars: Int? = entity.actionUserStars
        if (_tmpActionUserStars == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpActionUserStars.toLong())
        }
        val _tmpActionUserFollowing: Int? = entity.actionUserFollowing
        if (_tmpActionUserFollowing == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpActionUserFollowing.toLong())
        }
        val _tmpActionUserFollowers: Int? = entity.actionUserFollowers
        if (_tmpActionUserFollowers == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpActionUserFollowers.toLong())
        }
        val _tmpActionUserPosts: Int? = entity.actionUserPosts
        if (_tmpActionUserPosts == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpActionUserPosts.toLong())
        }
      }
    }
  }

  /**
   * Passes read-only false and transaction true to performBlocking, so the whole list is written
   * in one transaction. If a row fails partway, the earlier rows of the batch are not kept. An
   * empty list writes nothing. The call blocks the calling thread until the transaction ends.
   */
  public override fun insertRange(notifications: List<UserNotification>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserNotification.insert(_connection, notifications)
  }

  /**
   * A new PagingSource is built on every call. The paging library is expected to call this again
   * whenever the previous source is invalidated.
   */
  public override fun loadNotifications(): PagingSource<Int, UserNotification> {
    // Sorting by id descending puts the highest ids first. For example, ids 3, 10 and 7 come back
    // as 10, 7, 3. This assumes a larger id means a newer notification.
    val _sql: String = "SELECT * FROM usernotification ORDER BY id DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    // The table name given here is watched by Room's invalidation tracker. Any write to
    // usernotification, including the inserts, updates and deletes in this class, invalidates the
    // current source so a fresh one reloads the pages.
    return object : LimitOffsetPagingSource<UserNotification>(_rawQuery, __db, "usernotification") {
      // Called by LimitOffsetPagingSource for each page. It runs read-only and outside a
      // transaction, and it suspends instead of blocking. The query it receives is the base SELECT
      // wrapped with the page's LIMIT and OFFSET.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<UserNotification> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binds the LIMIT and OFFSET values that the paging source computed for this page. Without
        // this step the wrapped query's placeholders would stay unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          buildList {
            // Columns are found by name rather than by position, so the order of columns in the
            // table does not matter to SELECT *. A column missing from the result makes
            // getColumnIndexOrThrow throw, and the finally block still closes the statement.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
            val _columnIndexOfActionUserId: Int = getColumnIndexOrThrow(_stmt, "actionUserId")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
            val _columnIndexOfSecondaryTopicId: Int = getColumnIndexOrThrow(_stmt, "secondaryTopicId")
            val _columnIndexOfTopicSecondaryId: Int = getColumnIndexOrThrow(_stmt, "topicSecondaryId")
            val _columnIndexOfTopicType: Int = getColumnIndexOrThrow(_stmt, "topicType")
            val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfTopicBody: Int = getColumnIndexOrThrow(_stmt, "topicBody")
            val _columnIndexOfActionUserUsername: Int = getColumnIndexOrThrow(_stmt, "actionUserUsername")
            val _columnIndexOfActionUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "actionUserDisplayName")
            val _columnIndexOfActionUserIntro: Int = getColumnIndexOrThrow(_stmt, "actionUserIntro")
            val _columnIndexOfActionUserProfilePicture: Int = getColumnIndexOrThrow(_stmt, "actionUserProfilePicture")
            val _columnIndexOfActionUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "actionUserGoogleProfilePicture")
            val _columnIndexOfActionUserProfileCover: Int = getColumnIndexOrThrow(_stmt, "actionUserProfileCover")
            val _columnIndexOfActionUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "actionUserJoinedAt")
            val _columnIndexOfActionUserMembership: Int = getColumnIndexOrThrow(_stmt, "actionUserMembership")
            val _columnIndexOfActionUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "actionUserAcctStatus")
            val _columnIndexOfActionUserStars: Int = getColumnIndexOrThrow(_stmt, "actionUserStars")
            val _columnIndexOfActionUserFollowing: Int = getColumnIndexOrThrow(_stmt, "actionUserFollowing")
            val _columnIndexOfActionUserFollowers: Int = getColumnIndexOrThrow(_stmt, "actionUserFollowers")
            val _columnIndexOfActionUserPosts: Int = getColumnIndexOrThrow(_stmt, "actionUserPosts")
            // Each step moves to the next row in the page. When step returns false the page is
            // complete, so an empty page gives an empty list.
            while (_stmt.step()) {
              val _item: UserNotification
              val _tmpId: Int
              // The id column is read with no null check, matching the non-nullable id field.
              // Long.toInt keeps only the low 32 bits, so a stored 4294967297 would come back as
              // 1. The same narrowing applies to every integer column read below.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpUserId: Int?
              if (_stmt.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
              }
              val _tmpAction: Int?
              if (_stmt.isNull(_columnIndexOfAction)) {
                _tmpAction = null
              } else {
                _tmpAction = _stmt.getLong(_columnIndexOfAction).toInt()
              }
              val _tmpActionUserId: Int?
              if (_stmt.isNull(_columnIndexOfActionUserId)) {
                _tmpActionUserId = null
              } else {
                _tmpActionUserId = _stmt.getLong(_columnIndexOfActionUserId).toInt()
              }
              val _tmpTopic: Int?
              if (_stmt.isNull(_columnIndexOfTopic)) {
                _tmpTopic = null
              } else {
                _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
              }
              val _tmpTopicId: Int?
              if (_stmt.isNull(_columnIndexOfTopicId)) {
                _tmpTopicId = null
              } else {
                _tmpTopicId = _stmt.getLong(_columnIndexOfTopicId).toInt()
              }
              val _tmpSecondaryTopicId: Int?
              if (_stmt.isNull(_columnIndexOfSecondaryTopicId)) {
                _tmpSecondaryTopicId = null
              } else {
                _tmpSecondaryTopicId = _stmt.getLong(_columnIndexOfSecondaryTopicId).toInt()
              }
              val _tmpTopicSecondaryId: Int?
              if (_stmt.isNull(_columnIndexOfTopicSecondaryId)) {
                _tmpTopicSecondaryId = null
              } else {
                _tmpTopicSecondaryId = _stmt.getLong(_columnIndexOfTopicSecondaryId).toInt()
              }
              val _tmpTopicType: Int?
              if (_stmt.isNull(_columnIndexOfTopicType)) {
                _tmpTopicType = null
              } else {
                _tmpTopicType = _stmt.getLong(_columnIndexOfTopicType).toInt()
              }
              val _tmpAmount: Int?
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmpAmount = null
              } else {
                _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
              }
              val _tmpDate: String?
              if (_stmt.isNull(_columnIndexOfDate)) {
                _tmpDate = null
              } else {
                _tmpDate = _stmt.getText(_columnIndexOfDate)
              }
              val _tmpIsRead: Int?
              if (_stmt.isNull(_columnIndexOfIsRead)) {
                _tmpIsRead = null
              } else {
                _tmpIsRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
              }
              val _tmpTopicBody: String?
              if (_stmt.isNull(_columnIndexOfTopicBody)) {
                _tmpTopicBody = null
              } else {
                _tmpTopicBody = _stmt.getText(_columnIndexOfTopicBody)
              }
              val _tmpActionUserUsername: String?
              if (_stmt.isNull(_columnIndexOfActionUserUsername)) {
                _tmpActionUserUsername = null
              } else {
                _tmpActionUserUsername = _stmt.getText(_columnIndexOfActionUserUsername)
              }
              val _tmpActionUserDisplayName: String?
              if (_stmt.isNull(_columnIndexOfActionUserDisplayName)) {
                _tmpActionUserDisplayName = null
              } else {
                _tmpActionUserDisplayName = _stmt.getText(_columnIndexOfActionUserDisplayName)
              }
              val _tmpActionUserIntro: String?
              if (_stmt.isNull(_columnIndexOfActionUserIntro)) {
                _tmpActionUserIntro = null
              } else {
                _tmpActionUserIntro = _stmt.getText(_columnIndexOfActionUserIntro)
              }
              val _tmpActionUserProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfActionUserProfilePicture)) {
                _tmpActionUserProfilePicture = null
              } else {
                _tmpActionUserProfilePicture = _stmt.getText(_columnIndexOfActionUserProfilePicture)
              }
              val _tmpActionUserGoogleProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfActionUserGoogleProfilePicture)) {
                _tmpActionUserGoogleProfilePicture = null
              } else {
                _tmpActionUserGoogleProfilePicture = _stmt.getText(_columnIndexOfActionUserGoogleProfilePicture)
              }
              val _tmpActionUserProfileCover: String?
              if (_stmt.isNull(_columnIndexOfActionUserProfileCover)) {
                _tmpActionUserProfileCover = null
              } else {
                _tmpActionUserProfileCover = _stmt.getText(_columnIndexOfActionUserProfileCover)
              }
              val _tmpActionUserJoinedAt: String?
              if (_stmt.isNull(_columnIndexOfActionUserJoinedAt)) {
                _tmpActionUserJoinedAt = null
              } else {
                _tmpActionUserJoinedAt = _stmt.getText(_columnIndexOfActionUserJoinedAt)
              }
              val _tmpActionUserMembership: String?
              if (_stmt.isNull(_columnIndexOfActionUserMembership)) {
                _tmpActionUserMembership = null
              } else {
                _tmpActionUserMembership = _stmt.getText(_columnIndexOfActionUserMembership)
              }
              val _tmpActionUserAcctStatus: String?
              if (_stmt.isNull(_columnIndexOfActionUserAcctStatus)) {
                _tmpActionUserAcctStatus = null
              } else {
                _tmpActionUserAcctStatus = _stmt.getText(_columnIndexOfActionUserAcctStatus)
              }
              val _tmpActionUserStars: Int?
              if (_stmt.isNull(_columnIndexOfActionUserStars)) {
                _tmpActionUserStars = null
              } else {
                _tmpActionUserStars = _stmt.getLong(_columnIndexOfActionUserStars).toInt()
              }
              val _tmpActionUserFollowing: Int?
              if (_stmt.isNull(_columnIndexOfActionUserFollowing)) {
                _tmpActionUserFollowing = null
              } else {
                _tmpActionUserFollowing = _stmt.getLong(_columnIndexOfActionUserFollowing).toInt()
              }
              val _tmpActionUserFollowers: Int?
              if (_stmt.isNull(_columnIndexOfActionUserFollowers)) {
                _tmpActionUserFollowers = null
              } else {
                _tmpActionUserFollowers = _stmt.getLong(_columnIndexOfActionUserFollowers).toInt()
              }
              val _tmpActionUserPosts: Int?
              if (_stmt.isNull(_columnIndexOfActionUserPosts)) {
                _tmpActionUserPosts = null
              } else {
                _tmpActionUserPosts = _stmt.getLong(_columnIndexOfActionUserPosts).toInt()
              }
              // Arguments are passed by position in the same order as the insert column list.
              // Reordering the UserNotification constructor parameters means changing this call to
              // match.
              _item = UserNotification(_tmpId,_tmpUserId,_tmpAction,_tmpActionUserId,_tmpTopic,_tmpTopicId,_tmpSecondaryTopicId,_tmpTopicSecondaryId,_tmpTopicType,_tmpAmount,_tmpDate,_tmpIsRead,_tmpTopicBody,_tmpActionUserUsername,_tmpActionUserDisplayName,_tmpActionUserIntro,_tmpActionUserProfilePicture,_tmpActionUserGoogleProfilePicture,_tmpActionUserProfileCover,_tmpActionUserJoinedAt,_tmpActionUserMembership,_tmpActionUserAcctStatus,_tmpActionUserStars,_tmpActionUserFollowing,_tmpActionUserFollowers,_tmpActionUserPosts)
              add(_item)
            }
          }
        } finally {
          // The statement is closed in finally, so it is released even when a column lookup or
          // read throws. This is needed because the list is produced inside try and returned from
          // it.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Runs one UPDATE inside a write transaction and blocks until it finishes. An id that matches no
   * row changes nothing and raises no error. Marking an already-read row sets it to 1 again.
   */
  public override fun readNotification(notificationId: Int): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE usernotification SET isRead = 1 WHERE id = ?"
    // use closes the prepared statement when the block ends, including when step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // SQLite parameters are numbered from 1, so the single placeholder in the UPDATE is bound at
      // index 1.
      _stmt.bindLong(_argIndex, notificationId.toLong())
      _stmt.step()
    }
  }

  /**
   * Sets isRead to 1 on every row in the table, including rows whose isRead is NULL. On an empty
   * table it does nothing.
   */
  public override fun readAllNotification(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE usernotification SET isRead = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes at most the one row whose id matches. A missing id deletes nothing and does not fail.
   * As with every write here, the change invalidates any open paging source.
   */
  public override fun deleteNotification(notificationId: Int): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM usernotification WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, notificationId.toLong())
      _stmt.step()
    }
  }

  /**
   * Deletes every row but keeps the table itself. After this call, loadNotifications sources
   * produce empty pages until insertRange adds rows again.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM usernotification"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Room calls this when building the database to find the type converters this DAO needs.
   */
  public companion object {
    /**
     * An empty list is enough because every mapped field is an Int, a String or a nullable form of
     * one, and SQLite stores those directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
