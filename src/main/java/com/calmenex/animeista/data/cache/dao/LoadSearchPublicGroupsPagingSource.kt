/*
 * Turns each page of a raw SQL query into ChatGroup objects for the Paging library.
 * LimitOffsetPagingSource supplies the query for the page being loaded, and convertRows runs it on
 * a connection of the database held by _Impl. Column positions are looked up by name once per
 * page. Every row is then stepped through, and each column is read into a typed local, with a null
 * check on all but three of them. The locals go positionally into the ChatGroup constructor
 * alongside four literal nulls, and the statement is closed in a finally block once mapping
 * starts.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.ChatGroup

/**
 * The constructor passes query, db and tables unchanged to LimitOffsetPagingSource, which watches
 * those tables so it can invalidate the source when they change. _Impl is kept as a property so
 * that convertRows can reach its __db.
 */
class LoadSearchPublicGroupsPagingSource(
  query: RoomRawQuery,
  private val _Impl: ChatGroupDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ChatGroup>(query, db, *tables) {
  /**
   * Called by the base class for each load with that page's query, and returns one ChatGroup per
   * row in the order the rows come back. The true and false passed to performSuspending ask for a
   * read-only connection and no transaction, and the block's last value becomes the result.
   */
  protected override suspend
      fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ChatGroup> =
      performSuspending(_Impl.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Binds the arguments that limitOffsetQuery carries onto the prepared statement. If the
    // statement were stepped before this, SQLite would treat every parameter as NULL, and the page
    // would not match the query the pager asked for.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Each lookup throws if the result set has no column with exactly that name. The query must
      // therefore project all 47 names below, using matching aliases for any joined or computed
      // values, while extra columns are simply never read. Indices are resolved once per page and
      // reused for every row instead of being looked up per row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfWallpaper: Int = getColumnIndexOrThrow(_stmt, "wallpaper")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
      val _columnIndexOfJoinRequests: Int =
          getColumnIndexOrThrow(_stmt, "joinRequests")
      val _columnIndexOfLatestMessage: Int =
          getColumnIndexOrThrow(_stmt, "latestMessage")
      val _columnIndexOfLatestMessageSeen: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageSeen")
      val _columnIndexOfLatestMessageDelivered: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageDelivered")
      // This membership is the group's own column and is read as an integer. The creator's
      // membership is a separate text column further down, so the two must not share an alias in
      // the query.
      val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
      val _columnIndexOfSettingsNotifications: Int =
          getColumnIndexOrThrow(_stmt, "settingsNotifications")
      val _columnIndexOfSettingsPinned: Int =
          getColumnIndexOrThrow(_stmt, "settingsPinned")
      val _columnIndexOfJoinRequestStatus: Int =
          getColumnIndexOrThrow(_stmt, "joinRequestStatus")
      val _columnIndexOfNewMessages: Int =
          getColumnIndexOrThrow(_stmt, "newMessages")
      val _columnIndexOfDraftedMessage: Int =
          getColumnIndexOrThrow(_stmt, "draftedMessage")
      val _columnIndexOfLatestMessageAuthorId: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageAuthorId")
      val _columnIndexOfLatestMessageAuthorName: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageAuthorName")
      // latestMessageId is a separate column from latestMessage, and each feeds its own
      // constructor slot. If the query swapped these two aliases, the values would swap silently,
      // because both are nullable Ints.
      val _columnIndexOfLatestMessageId: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageId")
      val _columnIndexOfLatestMessageBody: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageBody")
      val _columnIndexOfLatestMessageType: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageType")
      val _columnIndexOfLatestMessageStatus: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageStatus")
      val _columnIndexOfLatestMessageDate: Int =
          getColumnIndexOrThrow(_stmt, "latestMessageDate")
      val _columnIndexOfCreatorUsername: Int =
          getColumnIndexOrThrow(_stmt, "creatorUsername")
      val _columnIndexOfCreatorDisplayName: Int =
          getColumnIndexOrThrow(_stmt, "creatorDisplayName")
      val _columnIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_stmt,
          "creatorIntro")
      val _columnIndexOfCreatorProfilePicture: Int =
          getColumnIndexOrThrow(_stmt, "creatorProfilePicture")
      val _columnIndexOfCreatorGoogleProfilePicture: Int =
          getColumnIndexOrThrow(_stmt, "creatorGoogleProfilePicture")
      val _columnIndexOfCreatorProfileCover: Int =
          getColumnIndexOrThrow(_stmt, "creatorProfileCover")
      val _columnIndexOfCreatorJoinedAt: Int =
          getColumnIndexOrThrow(_stmt, "creatorJoinedAt")
      val _columnIndexOfCreatorMembership: Int =
          getColumnIndexOrThrow(_stmt, "creatorMembership")
      val _columnIndexOfCreatorAcctStatus: Int =
          getColumnIndexOrThrow(_stmt, "creatorAcctStatus")
      val _columnIndexOfCreatorStars: Int = getColumnIndexOrThrow(_stmt,
          "creatorStars")
      val _columnIndexOfCreatorFollowing: Int =
          getColumnIndexOrThrow(_stmt, "creatorFollowing")
      val _columnIndexOfCreatorFollowers: Int =
          getColumnIndexOrThrow(_stmt, "creatorFollowers")
      val _columnIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_stmt,
          "creatorPosts")
      val _columnIndexOfCreatorComments: Int =
          getColumnIndexOrThrow(_stmt, "creatorComments")
      val _columnIndexOfCreatorIsFollowed: Int =
          getColumnIndexOrThrow(_stmt, "creatorIsFollowed")
      val _columnIndexOfCreatorIsFollowing: Int =
          getColumnIndexOrThrow(_stmt, "creatorIsFollowing")
      // label is the last column looked up, and it feeds the last constructor argument.
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // Rows are appended in the order the statement returns them, so a page keeps whatever ORDER
      // BY the query carries.
      val _result: MutableList<ChatGroup> = mutableListOf()
      // step() returns false once no row is left. An empty result skips the loop entirely and
      // returns an empty list.
      while (_stmt.step()) {
        val _item: ChatGroup
        val _tmpId: Int
        // id, mstaId and newMessages are read into non-null Ints with no null check. A SQL NULL in
        // these columns reads back from SQLite as 0 instead of failing. toInt keeps only the low
        // 32 bits, so a stored 4294967297 becomes 1.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpMstaId: Int
        _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
        // Nullable integer columns all follow one pattern. isNull is checked first so that a SQL
        // NULL stays null and is not turned into 0. Only otherwise is the value read as a Long and
        // narrowed to Int.
        val _tmpCreatorId: Int?
        if (_stmt.isNull(_columnIndexOfCreatorId)) {
          _tmpCreatorId = null
        } else {
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
        }
        // Text columns check isNull before getText, so a NULL name reaches ChatGroup as null, and
        // getText is never called on a NULL value here.
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpIntro: String?
        if (_stmt.isNull(_columnIndexOfIntro)) {
          _tmpIntro = null
        } else {
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
        }
        val _tmpLanguage: String?
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpMembers: Int?
        if (_stmt.isNull(_columnIndexOfMembers)) {
          _tmpMembers = null
        } else {
          _tmpMembers = _stmt.getLong(_columnIndexOfMembers).toInt()
        }
        val _tmpIcon: String?
        if (_stmt.isNull(_columnIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        }
        val _tmpWallpaper: String?
        if (_stmt.isNull(_columnIndexOfWallpaper)) {
          _tmpWallpaper = null
        } else {
          _tmpWallpaper = _stmt.getText(_columnIndexOfWallpaper)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpStatus: Int?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
        }
        val _tmpVerified: Int?
        if (_stmt.isNull(_columnIndexOfVerified)) {
          _tmpVerified = null
        } else {
          _tmpVerified = _stmt.getLong(_columnIndexOfVerified).toInt()
        }
        // joinRequests, latestMessage, latestMessageSeen and latestMessageDelivered all use the
        // nullable integer pattern. A group with no stored value for one of them keeps null there
        // and does not get 0.
        val _tmpJoinRequests: Int?
        if (_stmt.isNull(_columnIndexOfJoinRequests)) {
          _tmpJoinRequests = null
        } else {
          _tmpJoinRequests = _stmt.getLong(_columnIndexOfJoinRequests).toInt()
        }
        val _tmpLatestMessage: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessage)) {
          _tmpLatestMessage = null
        } else {
          _tmpLatestMessage = _stmt.getLong(_columnIndexOfLatestMessage).toInt()
        }
        val _tmpLatestMessageSeen: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
          _tmpLatestMessageSeen = null
        } else {
          _tmpLatestMessageSeen =
              _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
        }
        val _tmpLatestMessageDelivered: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
          _tmpLatestMessageDelivered = null
        } else {
          _tmpLatestMessageDelivered =
              _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
        }
        val _tmpMembership: Int?
        if (_stmt.isNull(_columnIndexOfMembership)) {
          _tmpMembership = null
        } else {
          _tmpMembership = _stmt.getLong(_columnIndexOfMembership).toInt()
        }
        val _tmpSettingsNotifications: Int?
        if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
          _tmpSettingsNotifications = null
        } else {
          _tmpSettingsNotifications =
              _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
        }
        val _tmpSettingsPinned: Int?
        if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
          _tmpSettingsPinned = null
        } else {
          _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
        }
        val _tmpJoinRequestStatus: Int?
        if (_stmt.isNull(_columnIndexOfJoinRequestStatus)) {
          _tmpJoinRequestStatus = null
        } else {
          _tmpJoinRequestStatus =
              _stmt.getLong(_columnIndexOfJoinRequestStatus).toInt()
        }
        // Unlike its neighbours, newMessages has no null branch. A stored 3 passes through as 3,
        // and a NULL passes through as 0, never as null.
        val _tmpNewMessages: Int
        _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
        val _tmpDraftedMessage: String?
        if (_stmt.isNull(_columnIndexOfDraftedMessage)) {
          _tmpDraftedMessage = null
        } else {
          _tmpDraftedMessage = _stmt.getText(_columnIndexOfDraftedMessage)
        }
        val _tmpLatestMessageAuthorId: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageAuthorId)) {
          _tmpLatestMessageAuthorId = null
        } else {
          _tmpLatestMessageAuthorId =
              _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
        }
        val _tmpLatestMessageAuthorName: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
          _tmpLatestMessageAuthorName = null
        } else {
          _tmpLatestMessageAuthorName =
              _stmt.getText(_columnIndexOfLatestMessageAuthorName)
        }
        val _tmpLatestMessageId: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
        }
        // latestMessageBody is text while latestMessageType and latestMessageStatus are integers.
        // SQLite converts on access, so a stored integer 5 read with getText would come back as
        // the text 5, and non-numeric text read with getLong would give 0.
        val _tmpLatestMessageBody: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageBody)) {
          _tmpLatestMessageBody = null
        } else {
          _tmpLatestMessageBody = _stmt.getText(_columnIndexOfLatestMessageBody)
        }
        val _tmpLatestMessageType: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageType)) {
          _tmpLatestMessageType = null
        } else {
          _tmpLatestMessageType = _stmt.getLong(_columnIndexOfLatestMessageType).toInt()
        }
        val _tmpLatestMessageStatus: Int?
        if (_stmt.isNull(_columnIndexOfLatestMessageStatus)) {
          _tmpLatestMessageStatus = null
        } else {
          _tmpLatestMessageStatus =
              _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
        }
        val _tmpLatestMessageDate: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
          _tmpLatestMessageDate = null
        } else {
          _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
        }
        val _tmpCreatorUsername: String?
        if (_stmt.isNull(_columnIndexOfCreatorUsername)) {
          _tmpCreatorUsername = null
        } else {
          _tmpCreatorUsername = _stmt.getText(_columnIndexOfCreatorUsername)
        }
        val _tmpCreatorDisplayName: String?
        if (_stmt.isNull(_columnIndexOfCreatorDisplayName)) {
          _tmpCreatorDisplayName = null
        } else {
          _tmpCreatorDisplayName =
              _stmt.getText(_columnIndexOfCreatorDisplayName)
        }
        val _tmpCreatorIntro: String?
        if (_stmt.isNull(_columnIndexOfCreatorIntro)) {
          _tmpCreatorIntro = null
        } else {
          _tmpCreatorIntro = _stmt.getText(_columnIndexOfCreatorIntro)
        }
        val _tmpCreatorProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfCreatorProfilePicture)) {
          _tmpCreatorProfilePicture = null
        } else {
          _tmpCreatorProfilePicture =
              _stmt.getText(_columnIndexOfCreatorProfilePicture)
        }
        val _tmpCreatorGoogleProfilePicture: String?
        if (_stmt.isNull(_columnIndexOfCreatorGoogleProfilePicture)) {
          _tmpCreatorGoogleProfilePicture = null
        } else {
          _tmpCreatorGoogleProfilePicture =
              _stmt.getText(_columnIndexOfCreatorGoogleProfilePicture)
        }
        val _tmpCreatorProfileCover: String?
        if (_stmt.isNull(_columnIndexOfCreatorProfileCover)) {
          _tmpCreatorProfileCover = null
        } else {
          _tmpCreatorProfileCover =
              _stmt.getText(_columnIndexOfCreatorProfileCover)
        }
        val _tmpCreatorJoinedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatorJoinedAt)) {
          _tmpCreatorJoinedAt = null
        } else {
          _tmpCreatorJoinedAt = _stmt.getText(_columnIndexOfCreatorJoinedAt)
        }
        // creatorMembership and creatorAcctStatus are read as text here, even though the group's
        // own membership and status columns are read as integers. Changing one side's type means
        // changing the matching constructor parameter type as well.
        val _tmpCreatorMembership: String?
        if (_stmt.isNull(_columnIndexOfCreatorMembership)) {
          _tmpCreatorMembership = null
        } else {
          _tmpCreatorMembership = _stmt.getText(_columnIndexOfCreatorMembership)
        }
        val _tmpCreatorAcctStatus: String?
        if (_stmt.isNull(_columnIndexOfCreatorAcctStatus)) {
          _tmpCreatorAcctStatus = null
        } else {
          _tmpCreatorAcctStatus = _stmt.getText(_columnIndexOfCreatorAcctStatus)
        }
        val _tmpCreatorStars: Int?
        if (_stmt.isNull(_columnIndexOfCreatorStars)) {
          _tmpCreatorStars = null
        } else {
          _tmpCreatorStars = _stmt.getLong(_columnIndexOfCreatorStars).toInt()
        }
        val _tmpCreatorFollowing: Int?
        if (_stmt.isNull(_columnIndexOfCreatorFollowing)) {
          _tmpCreatorFollowing = null
        } else {
          _tmpCreatorFollowing = _stmt.getLong(_columnIndexOfCreatorFollowing).toInt()
        }
        val _tmpCreatorFollowers: Int?
        if (_stmt.isNull(_columnIndexOfCreatorFollowers)) {
          _tmpCreatorFollowers = null
        } else {
          _tmpCreatorFollowers = _stmt.getLong(_columnIndexOfCreatorFollowers).toInt()
        }
        val _tmpCreatorPosts: Int?
        if (_stmt.isNull(_columnIndexOfCreatorPosts)) {
          _tmpCreatorPosts = null
        } else {
          _tmpCreatorPosts = _stmt.getLong(_columnIndexOfCreatorPosts).toInt()
        }
        val _tmpCreatorComments: Int?
        if (_stmt.isNull(_columnIndexOfCreatorComments)) {
          _tmpCreatorComments = null
        } else {
          _tmpCreatorComments = _stmt.getLong(_columnIndexOfCreatorComments).toInt()
        }
        // Boolean columns are read through an Int first. NULL stays null, 0 becomes false, and any
        // other value, such as 1 or 2, becomes true.
        val _tmpCreatorIsFollowed: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfCreatorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfCreatorIsFollowed).toInt()
        }
        _tmpCreatorIsFollowed = _tmp?.let { it -> it != 0 }
        // creatorIsFollowing uses the same conversion with its own temporary, _tmp_1, because _tmp
        // is already assigned as a val for creatorIsFollowed.
        val _tmpCreatorIsFollowing: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfCreatorIsFollowing)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfCreatorIsFollowing).toInt()
        }
        _tmpCreatorIsFollowing = _tmp_1?.let { it -> it != 0 }
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        // The arguments are positional, 51 in total. Four slots, the 18th, 20th, 43rd and 50th,
        // get a literal null and read no column, so those parameters are null for every group
        // loaded here. Adding or reordering a ChatGroup constructor parameter shifts every later
        // argument. A type mismatch fails to compile, but two neighbouring values of the same type
        // would swap silently.
        _item =
            ChatGroup(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpIntro,_tmpLanguage,_tmpType,_tmpMembers,_tmpIcon,_tmpWallpaper,_tmpCreatedAt,_tmpStatus,_tmpVerified,_tmpJoinRequests,_tmpLatestMessage,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpMembership,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpJoinRequestStatus,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorStars,null,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,null,_tmpLabel)
        _result.add(_item)
      }
      // The list is the value of the try expression, and through it the value of the
      // performSuspending block, so it becomes convertRows' result after the finally has run.
      _result
    } finally {
      // Closing releases the prepared statement. It runs even if a column lookup or a row
      // conversion throws, and the exception still propagates out of convertRows to the pager.
      _stmt.close()
    }
  }
}
