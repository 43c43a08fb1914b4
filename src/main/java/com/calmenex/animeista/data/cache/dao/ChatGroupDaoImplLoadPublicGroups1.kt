/*
 * Supplies the Room paging library with pages of chat groups by turning the rows of a limit/offset
 * query into ChatGroup objects. The base LimitOffsetPagingSource chooses the page window and
 * builds limitOffsetQuery. convertRows then runs that query on a read-only connection to the dao's
 * database, binds its arguments, finds each needed column by name and walks the rows in the order
 * the query returns them. Each row's 47 columns are copied into locals, and SQL NULL stays null
 * for nullable fields. The locals go to the ChatGroup constructor by position, together with four
 * fixed nulls. The statement is closed in a finally block, so it is released whether mapping
 * finishes or throws.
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
 * The table names go to the base class, which watches those tables and invalidates the paging
 * source when they change, so pages are reloaded. The dao is kept only to reach its database
 * inside convertRows. The db argument is used only by the base class.
 */
@Suppress("UNCHECKED_CAST","DEPRECATION")
class ChatGroupDaoImplLoadPublicGroups1(
  query: RoomRawQuery,
  private val dao: ChatGroupDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ChatGroup>(query, db, * tables) {
  /**
   * performSuspending is called with read-only set to true and in-transaction set to false, so the
   * page is read without opening a transaction. Whatever the block returns, here the filled list,
   * becomes the result of convertRows. An exception thrown in the block propagates to the paging
   * machinery.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): MutableList<ChatGroup> = performSuspending(dao.__db, true, false) { _connection ->
    val _cursor: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // The query's arguments must be bound before the first step(). Stepping first would run the
    // statement with its placeholders unbound.
    limitOffsetQuery.getBindingFunction().invoke(_cursor)
    // Every read below happens inside try, so the finally block at the end closes the statement no
    // matter where a failure occurs.
    try {
      // Column positions are looked up once per page rather than once per row.
      // getColumnIndexOrThrow throws when a name is absent from the result. The query must
      // therefore select all 47 of these names exactly as written, though their order in the
      // SELECT does not matter.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMstaId: Int = getColumnIndexOrThrow(_cursor, "mstaId")
      val _cursorIndexOfCreatorId: Int = getColumnIndexOrThrow(_cursor, "creatorId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
      val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfMembers: Int = getColumnIndexOrThrow(_cursor, "members")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfWallpaper: Int = getColumnIndexOrThrow(_cursor, "wallpaper")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfVerified: Int = getColumnIndexOrThrow(_cursor, "verified")
      val _cursorIndexOfJoinRequests: Int = getColumnIndexOrThrow(_cursor, "joinRequests")
      val _cursorIndexOfLatestMessage: Int = getColumnIndexOrThrow(_cursor, "latestMessage")
      val _cursorIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_cursor, "latestMessageSeen")
      val _cursorIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_cursor, "latestMessageDelivered")
      val _cursorIndexOfMembership: Int = getColumnIndexOrThrow(_cursor, "membership")
      val _cursorIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_cursor, "settingsNotifications")
      val _cursorIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_cursor, "settingsPinned")
      val _cursorIndexOfJoinRequestStatus: Int = getColumnIndexOrThrow(_cursor, "joinRequestStatus")
      val _cursorIndexOfNewMessages: Int = getColumnIndexOrThrow(_cursor, "newMessages")
      val _cursorIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_cursor, "draftedMessage")
      val _cursorIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_cursor, "latestMessageAuthorId")
      val _cursorIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_cursor, "latestMessageAuthorName")
      val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor, "latestMessageId")
      val _cursorIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_cursor, "latestMessageBody")
      val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor, "latestMessageType")
      val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor, "latestMessageStatus")
      val _cursorIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_cursor, "latestMessageDate")
      val _cursorIndexOfCreatorUsername: Int = getColumnIndexOrThrow(_cursor, "creatorUsername")
      val _cursorIndexOfCreatorDisplayName: Int = getColumnIndexOrThrow(_cursor, "creatorDisplayName")
      val _cursorIndexOfCreatorIntro: Int = getColumnIndexOrThrow(_cursor, "creatorIntro")
      val _cursorIndexOfCreatorProfilePicture: Int = getColumnIndexOrThrow(_cursor, "creatorProfilePicture")
      val _cursorIndexOfCreatorGoogleProfilePicture: Int = getColumnIndexOrThrow(_cursor, "creatorGoogleProfilePicture")
      val _cursorIndexOfCreatorProfileCover: Int = getColumnIndexOrThrow(_cursor, "creatorProfileCover")
      val _cursorIndexOfCreatorJoinedAt: Int = getColumnIndexOrThrow(_cursor, "creatorJoinedAt")
      val _cursorIndexOfCreatorMembership: Int = getColumnIndexOrThrow(_cursor, "creatorMembership")
      val _cursorIndexOfCreatorAcctStatus: Int = getColumnIndexOrThrow(_cursor, "creatorAcctStatus")
      val _cursorIndexOfCreatorStars: Int = getColumnIndexOrThrow(_cursor, "creatorStars")
      val _cursorIndexOfCreatorFollowing: Int = getColumnIndexOrThrow(_cursor, "creatorFollowing")
      val _cursorIndexOfCreatorFollowers: Int = getColumnIndexOrThrow(_cursor, "creatorFollowers")
      val _cursorIndexOfCreatorPosts: Int = getColumnIndexOrThrow(_cursor, "creatorPosts")
      val _cursorIndexOfCreatorComments: Int = getColumnIndexOrThrow(_cursor, "creatorComments")
      val _cursorIndexOfCreatorIsFollowed: Int = getColumnIndexOrThrow(_cursor, "creatorIsFollowed")
      val _cursorIndexOfCreatorIsFollowing: Int = getColumnIndexOrThrow(_cursor, "creatorIsFollowing")
      // label is the last column looked up. Its local is also the last argument of the ChatGroup
      // constructor call below.
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      // If the page has no rows, the loop never runs and this empty list is returned. An empty
      // page is not an error.
      val _result: MutableList<ChatGroup> = mutableListOf<ChatGroup>()
      // step() moves to the next row and returns false after the last one, which ends the loop.
      // List order therefore follows the query's own ordering.
      while (_cursor.step()) {
        val _item: ChatGroup
        val _tmpId: Int
        // id is read with no null check, so this column is expected to hold a value. toInt keeps
        // only the low 32 bits of the Long, so 4294967297 would become 1. Stored ids must fit in
        // an Int to come through unchanged.
        _tmpId = _cursor.getLong(_cursorIndexOfId).toInt()
        val _tmpMstaId: Int
        // mstaId follows the same rule as id: no null check, and the value is narrowed from Long
        // to Int.
        _tmpMstaId = _cursor.getLong(_cursorIndexOfMstaId).toInt()
        // isNull is checked before reading. Without that check, a NULL would come back as a number
        // instead of null. Every nullable field below follows this same pattern.
        val _tmpCreatorId: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null
        } else {
          _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId).toInt()
        }
        // Text columns are read with getText. Integer columns are read with getLong and then
        // narrowed with toInt.
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getText(_cursorIndexOfName)
        }
        val _tmpIntro: String?
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null
        } else {
          _tmpIntro = _cursor.getText(_cursorIndexOfIntro)
        }
        val _tmpLanguage: String?
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _cursor.getText(_cursorIndexOfLanguage)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getText(_cursorIndexOfType)
        }
        // Counts such as members take the same nullable integer path. A stored 12 becomes 12, and
        // NULL becomes null rather than 0.
        val _tmpMembers: Int?
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmpMembers = null
        } else {
          _tmpMembers = _cursor.getLong(_cursorIndexOfMembers).toInt()
        }
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getText(_cursorIndexOfIcon)
        }
        val _tmpWallpaper: String?
        if (_cursor.isNull(_cursorIndexOfWallpaper)) {
          _tmpWallpaper = null
        } else {
          _tmpWallpaper = _cursor.getText(_cursorIndexOfWallpaper)
        }
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getText(_cursorIndexOfCreatedAt)
        }
        // status and verified are kept as raw integers here. They are not converted to Boolean,
        // unlike the two creator flags further down.
        val _tmpStatus: Int?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getLong(_cursorIndexOfStatus).toInt()
        }
        val _tmpVerified: Int?
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmpVerified = null
        } else {
          _tmpVerified = _cursor.getLong(_cursorIndexOfVerified).toInt()
        }
        val _tmpJoinRequests: Int?
        if (_cursor.isNull(_cursorIndexOfJoinRequests)) {
          _tmpJoinRequests = null
        } else {
          _tmpJoinRequests = _cursor.getLong(_cursorIndexOfJoinRequests).toInt()
        }
        // The latest-message fields come from columns of the same row, so a group with no latest
        // message simply carries nulls in all of them.
        val _tmpLatestMessage: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessage)) {
          _tmpLatestMessage = null
        } else {
          _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage).toInt()
        }
        val _tmpLatestMessageSeen: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageSeen)) {
          _tmpLatestMessageSeen = null
        } else {
          _tmpLatestMessageSeen = _cursor.getLong(_cursorIndexOfLatestMessageSeen).toInt()
        }
        val _tmpLatestMessageDelivered: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageDelivered)) {
          _tmpLatestMessageDelivered = null
        } else {
          _tmpLatestMessageDelivered = _cursor.getLong(_cursorIndexOfLatestMessageDelivered).toInt()
        }
        val _tmpMembership: Int?
        if (_cursor.isNull(_cursorIndexOfMembership)) {
          _tmpMembership = null
        } else {
          _tmpMembership = _cursor.getLong(_cursorIndexOfMembership).toInt()
        }
        val _tmpSettingsNotifications: Int?
        if (_cursor.isNull(_cursorIndexOfSettingsNotifications)) {
          _tmpSettingsNotifications = null
        } else {
          _tmpSettingsNotifications = _cursor.getLong(_cursorIndexOfSettingsNotifications).toInt()
        }
        val _tmpSettingsPinned: Int?
        if (_cursor.isNull(_cursorIndexOfSettingsPinned)) {
          _tmpSettingsPinned = null
        } else {
          _tmpSettingsPinned = _cursor.getLong(_cursorIndexOfSettingsPinned).toInt()
        }
        val _tmpJoinRequestStatus: Int?
        if (_cursor.isNull(_cursorIndexOfJoinRequestStatus)) {
          _tmpJoinRequestStatus = null
        } else {
          _tmpJoinRequestStatus = _cursor.getLong(_cursorIndexOfJoinRequestStatus).toInt()
        }
        // newMessages is one of only three columns, together with id and mstaId, that are read
        // without a null check. That makes it a non-null Int in ChatGroup.
        val _tmpNewMessages: Int
        _tmpNewMessages = _cursor.getLong(_cursorIndexOfNewMessages).toInt()
        // draftedMessage is read as text. NULL gives null, and an empty string stays an empty
        // string.
        val _tmpDraftedMessage: String?
        if (_cursor.isNull(_cursorIndexOfDraftedMessage)) {
          _tmpDraftedMessage = null
        } else {
          _tmpDraftedMessage = _cursor.getText(_cursorIndexOfDraftedMessage)
        }
        val _tmpLatestMessageAuthorId: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageAuthorId)) {
          _tmpLatestMessageAuthorId = null
        } else {
          _tmpLatestMessageAuthorId = _cursor.getLong(_cursorIndexOfLatestMessageAuthorId).toInt()
        }
        val _tmpLatestMessageAuthorName: String?
        if (_cursor.isNull(_cursorIndexOfLatestMessageAuthorName)) {
          _tmpLatestMessageAuthorName = null
        } else {
          _tmpLatestMessageAuthorName = _cursor.getText(_cursorIndexOfLatestMessageAuthorName)
        }
        val _tmpLatestMessageId: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _cursor.getLong(_cursorIndexOfLatestMessageId).toInt()
        }
        val _tmpLatestMessageBody: String?
        if (_cursor.isNull(_cursorIndexOfLatestMessageBody)) {
          _tmpLatestMessageBody = null
        } else {
          _tmpLatestMessageBody = _cursor.getText(_cursorIndexOfLatestMessageBody)
        }
        val _tmpLatestMessageType: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageType)) {
          _tmpLatestMessageType = null
        } else {
          _tmpLatestMessageType = _cursor.getLong(_cursorIndexOfLatestMessageType).toInt()
        }
        val _tmpLatestMessageStatus: Int?
        if (_cursor.isNull(_cursorIndexOfLatestMessageStatus)) {
          _tmpLatestMessageStatus = null
        } else {
          _tmpLatestMessageStatus = _cursor.getLong(_cursorIndexOfLatestMessageStatus).toInt()
        }
        val _tmpLatestMessageDate: String?
        if (_cursor.isNull(_cursorIndexOfLatestMessageDate)) {
          _tmpLatestMessageDate = null
        } else {
          _tmpLatestMessageDate = _cursor.getText(_cursorIndexOfLatestMessageDate)
        }
        // The creator fields come from the same row, so a group whose creator columns are NULL
        // gets nulls in every one of these fields.
        val _tmpCreatorUsername: String?
        if (_cursor.isNull(_cursorIndexOfCreatorUsername)) {
          _tmpCreatorUsername = null
        } else {
          _tmpCreatorUsername = _cursor.getText(_cursorIndexOfCreatorUsername)
        }
        val _tmpCreatorDisplayName: String?
        if (_cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
          _tmpCreatorDisplayName = null
        } else {
          _tmpCreatorDisplayName = _cursor.getText(_cursorIndexOfCreatorDisplayName)
        }
        val _tmpCreatorIntro: String?
        if (_cursor.isNull(_cursorIndexOfCreatorIntro)) {
          _tmpCreatorIntro = null
        } else {
          _tmpCreatorIntro = _cursor.getText(_cursorIndexOfCreatorIntro)
        }
        val _tmpCreatorProfilePicture: String?
        if (_cursor.isNull(_cursorIndexOfCreatorProfilePicture)) {
          _tmpCreatorProfilePicture = null
        } else {
          _tmpCreatorProfilePicture = _cursor.getText(_cursorIndexOfCreatorProfilePicture)
        }
        val _tmpCreatorGoogleProfilePicture: String?
        if (_cursor.isNull(_cursorIndexOfCreatorGoogleProfilePicture)) {
          _tmpCreatorGoogleProfilePicture = null
        } else {
          _tmpCreatorGoogleProfilePicture = _cursor.getText(_cursorIndexOfCreatorGoogleProfilePicture)
        }
        val _tmpCreatorProfileCover: String?
        if (_cursor.isNull(_cursorIndexOfCreatorProfileCover)) {
          _tmpCreatorProfileCover = null
        } else {
          _tmpCreatorProfileCover = _cursor.getText(_cursorIndexOfCreatorProfileCover)
        }
        val _tmpCreatorJoinedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatorJoinedAt)) {
          _tmpCreatorJoinedAt = null
        } else {
          _tmpCreatorJoinedAt = _cursor.getText(_cursorIndexOfCreatorJoinedAt)
        }
        val _tmpCreatorMembership: String?
        if (_cursor.isNull(_cursorIndexOfCreatorMembership)) {
          _tmpCreatorMembership = null
        } else {
          _tmpCreatorMembership = _cursor.getText(_cursorIndexOfCreatorMembership)
        }
        val _tmpCreatorAcctStatus: String?
        if (_cursor.isNull(_cursorIndexOfCreatorAcctStatus)) {
          _tmpCreatorAcctStatus = null
        } else {
          _tmpCreatorAcctStatus = _cursor.getText(_cursorIndexOfCreatorAcctStatus)
        }
        // The creator counters use the same Long-to-Int narrowing as the group fields. A value
        // beyond the Int range would wrap around instead of failing.
        val _tmpCreatorStars: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorStars)) {
          _tmpCreatorStars = null
        } else {
          _tmpCreatorStars = _cursor.getLong(_cursorIndexOfCreatorStars).toInt()
        }
        val _tmpCreatorFollowing: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorFollowing)) {
          _tmpCreatorFollowing = null
        } else {
          _tmpCreatorFollowing = _cursor.getLong(_cursorIndexOfCreatorFollowing).toInt()
        }
        val _tmpCreatorFollowers: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorFollowers)) {
          _tmpCreatorFollowers = null
        } else {
          _tmpCreatorFollowers = _cursor.getLong(_cursorIndexOfCreatorFollowers).toInt()
        }
        val _tmpCreatorPosts: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorPosts)) {
          _tmpCreatorPosts = null
        } else {
          _tmpCreatorPosts = _cursor.getLong(_cursorIndexOfCreatorPosts).toInt()
        }
        val _tmpCreatorComments: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorComments)) {
          _tmpCreatorComments = null
        } else {
          _tmpCreatorComments = _cursor.getLong(_cursorIndexOfCreatorComments).toInt()
        }
        // Boolean columns are stored as integers. The value is first read into a temporary
        // nullable Int so that NULL can be kept apart from 0.
        val _tmpCreatorIsFollowed: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorIsFollowed)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatorIsFollowed).toInt()
        }
        // Any nonzero value counts as true, so 1 or 7 gives true and 0 gives false. NULL stays
        // null because let is skipped.
        _tmpCreatorIsFollowed = _tmp?.let { it != 0 }
        val _tmpCreatorIsFollowing: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfCreatorIsFollowing)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatorIsFollowing).toInt()
        }
        // creatorIsFollowing is converted exactly like creatorIsFollowed above, with its own
        // temporary variable.
        _tmpCreatorIsFollowing = _tmp_1?.let { it != 0 }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getText(_cursorIndexOfLabel)
        }
        // The arguments are positional: 51 values in ChatGroup's parameter order. Literal nulls
        // sit in positions 18, 20, 43 and 50, so those four fields are never filled from the
        // database in this mapping. If ChatGroup gains, loses or reorders parameters, this call
        // must change to match. Swapping two fields of the same type would still compile but would
        // put values in the wrong fields.
        _item = ChatGroup(_tmpId,_tmpMstaId,_tmpCreatorId,_tmpName,_tmpIntro,_tmpLanguage,_tmpType,_tmpMembers,_tmpIcon,_tmpWallpaper,_tmpCreatedAt,_tmpStatus,_tmpVerified,_tmpJoinRequests,_tmpLatestMessage,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpMembership,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpJoinRequestStatus,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpCreatorUsername,_tmpCreatorDisplayName,_tmpCreatorIntro,_tmpCreatorProfilePicture,_tmpCreatorGoogleProfilePicture,_tmpCreatorProfileCover,_tmpCreatorJoinedAt,_tmpCreatorMembership,_tmpCreatorAcctStatus,_tmpCreatorStars,null,_tmpCreatorFollowing,_tmpCreatorFollowers,_tmpCreatorPosts,_tmpCreatorComments,_tmpCreatorIsFollowed,_tmpCreatorIsFollowing,null,_tmpLabel)
        // Items are added in cursor order, so position in the list matches the row's position
        // within the page.
        _result.add(_item)
      }
      // The list is the value of the try expression, and so of the block. performSuspending hands
      // it back as the page's items.
      _result
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup throws or a
      // row fails to map, so a failed page leaves no open statement on the connection.
      _cursor.close()
    }
  }
}
