package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.ChatContact

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChatContactDao_Impl(
  __db: RoomDatabase,
) : ChatContactDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChatContact: EntityInsertAdapter<ChatContact>
  init {
    this.__db = __db
    this.__insertAdapterOfChatContact = object : EntityInsertAdapter<ChatContact>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ChatContact` (`mstaId`,`userId`,`startedAt`,`status`,`accepted`,`latestMessageSeen`,`latestMessageDelivered`,`settingsNotifications`,`settingsPinned`,`newMessages`,`draftedMessage`,`latestMessageAuthorId`,`latestMessageAuthorName`,`latestMessageId`,`latestMessageBody`,`latestMessageType`,`latestMessageStatus`,`latestMessageDate`,`contactUserId`,`contactUserUsername`,`contactUserDisplayName`,`contactUserIntro`,`contactUserChatNote`,`contactUserProfilePicture`,`contactUserGoogleProfilePicture`,`contactUserProfileCover`,`contactUserJoinedAt`,`contactUserLastLoginAt`,`contactUserMembership`,`contactUserAcctStatus`,`contactSettingPMLocked`,`contactSettingStatusHidden`,`contactUserStars`,`contactUserFollowing`,`contactUserFollowers`,`contactUserPosts`,`contactUserComments`,`contactUserIsFollowed`,`contactUserIsFollowing`,`contactUserIsBlocked`,`contactUserIsBlocking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatContact) {
        statement.bindLong(1, entity.mstaId.toLong())
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUserId.toLong())
        }
        val _tmpStartedAt: String? = entity.startedAt
        if (_tmpStartedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStartedAt)
        }
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpStatus.toLong())
        }
        val _tmpAccepted: Int? = entity.accepted
        if (_tmpAccepted == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpAccepted.toLong())
        }
        val _tmpLatestMessageSeen: Int? = entity.latestMessageSeen
        if (_tmpLatestMessageSeen == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLatestMessageSeen.toLong())
        }
        val _tmpLatestMessageDelivered: Int? = entity.latestMessageDelivered
        if (_tmpLatestMessageDelivered == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLatestMessageDelivered.toLong())
        }
        val _tmpSettingsNotifications: Int? = entity.settingsNotifications
        if (_tmpSettingsNotifications == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSettingsNotifications.toLong())
        }
        val _tmpSettingsPinned: Int? = entity.settingsPinned
        if (_tmpSettingsPinned == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpSettingsPinned.toLong())
        }
        statement.bindLong(10, entity.newMessages.toLong())
        val _tmpDraftedMessage: String? = entity.draftedMessage
        if (_tmpDraftedMessage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDraftedMessage)
        }
        val _tmpLatestMessageAuthorId: Int? = entity.latestMessageAuthorId
        if (_tmpLatestMessageAuthorId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLatestMessageAuthorId.toLong())
        }
        val _tmpLatestMessageAuthorName: String? = entity.latestMessageAuthorName
        if (_tmpLatestMessageAuthorName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLatestMessageAuthorName)
        }
        val _tmpLatestMessageId: Int? = entity.latestMessageId
        if (_tmpLatestMessageId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpLatestMessageId.toLong())
        }
        val _tmpLatestMessageBody: String? = entity.latestMessageBody
        if (_tmpLatestMessageBody == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLatestMessageBody)
        }
        val _tmpLatestMessageType: Int? = entity.latestMessageType
        if (_tmpLatestMessageType == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpLatestMessageType.toLong())
        }
        val _tmpLatestMessageStatus: Int? = entity.latestMessageStatus
        if (_tmpLatestMessageStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpLatestMessageStatus.toLong())
        }
        val _tmpLatestMessageDate: String? = entity.latestMessageDate
        if (_tmpLatestMessageDate == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLatestMessageDate)
        }
        val _tmpContactUserId: Int? = entity.contactUserId
        if (_tmpContactUserId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpContactUserId.toLong())
        }
        val _tmpContactUserUsername: String? = entity.contactUserUsername
        if (_tmpContactUserUsername == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpContactUserUsername)
        }
        val _tmpContactUserDisplayName: String? = entity.contactUserDisplayName
        if (_tmpContactUserDisplayName == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpContactUserDisplayName)
        }
        val _tmpContactUserIntro: String? = entity.contactUserIntro
        if (_tmpContactUserIntro == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpContactUserIntro)
        }
        val _tmpContactUserChatNote: String? = entity.contactUserChatNote
        if (_tmpContactUserChatNote == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpContactUserChatNote)
        }
        val _tmpContactUserProfilePicture: String? = entity.contactUserProfilePicture
        if (_tmpContactUserProfilePicture == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpContactUserProfilePicture)
        }
        val _tmpContactUserGoogleProfilePicture: String? = entity.contactUserGoogleProfilePicture
        if (_tmpContactUserGoogleProfilePicture == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpContactUserGoogleProfilePicture)
        }
        val _tmpContactUserProfileCover: String? = entity.contactUserProfileCover
        if (_tmpContactUserProfileCover == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpContactUserProfileCover)
        }
        val _tmpContactUserJoinedAt: String? = entity.contactUserJoinedAt
        if (_tmpContactUserJoinedAt == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpContactUserJoinedAt)
        }
        val _tmpContactUserLastLoginAt: String? = entity.contactUserLastLoginAt
        if (_tmpContactUserLastLoginAt == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpContactUserLastLoginAt)
        }
        val _tmpContactUserMembership: String? = entity.contactUserMembership
        if (_tmpContactUserMembership == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpContactUserMembership)
        }
        val _tmpContactUserAcctStatus: String? = entity.contactUserAcctStatus
        if (_tmpContactUserAcctStatus == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpContactUserAcctStatus)
        }
        val _tmpContactSettingPMLocked: Int? = entity.contactSettingPMLocked
        if (_tmpContactSettingPMLocked == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpContactSettingPMLocked.toLong())
        }
        val _tmpContactSettingStatusHidden: Int? = entity.contactSettingStatusHidden
        if (_tmpContactSettingStatusHidden == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpContactSettingStatusHidden.toLong())
        }
        val _tmpContactUserStars: Int? = entity.contactUserStars
        if (_tmpContactUserStars == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpContactUserStars.toLong())
        }
        val _tmpContactUserFollowing: Int? = entity.contactUserFollowing
        if (_tmpContactUserFollowing == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpContactUserFollowing.toLong())
        }
        val _tmpContactUserFollowers: Int? = entity.contactUserFollowers
        if (_tmpContactUserFollowers == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpContactUserFollowers.toLong())
        }
        val _tmpContactUserPosts: Int? = entity.contactUserPosts
        if (_tmpContactUserPosts == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpContactUserPosts.toLong())
        }
        val _tmpContactUserComments: Int? = entity.contactUserComments
        if (_tmpContactUserComments == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmpContactUserComments.toLong())
        }
        val _tmpContactUserIsFollowed: Boolean? = entity.contactUserIsFollowed
        val _tmp: Int? = _tmpContactUserIsFollowed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp.toLong())
        }
        val _tmpContactUserIsFollowing: Boolean? = entity.contactUserIsFollowing
        val _tmp_1: Int? = _tmpContactUserIsFollowing?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmp_1.toLong())
        }
        val _tmpContactUserIsBlocked: Boolean? = entity.contactUserIsBlocked
        val _tmp_2: Int? = _tmpContactUserIsBlocked?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmp_2.toLong())
        }
        val _tmpContactUserIsBlocking: Boolean? = entity.contactUserIsBlocking
        val _tmp_3: Int? = _tmpContactUserIsBlocking?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmp_3.toLong())
        }
      }
    }
  }

  public override fun insert(contact: ChatContact) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfChatContact.insert(_connection, contact)
    }
  }

  public override fun insertRange(contact: List<ChatContact>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfChatContact.insert(_connection, contact)
    }
  }

  public override fun loadContacts(): PagingSource<Int, ChatContact> {
    val _sql: String = "SELECT * FROM chatcontact WHERE status = 1 ORDER BY settingsPinned = 1 DESC, latestMessageDate DESC, mstaId DESC"
    return object : LimitOffsetPagingSource<ChatContact>(RoomRawQuery(_sql), __db, "chatcontact") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ChatContact> {
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfAccepted: Int = getColumnIndexOrThrow(_stmt, "accepted")
            val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt, "latestMessageSeen")
            val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt, "latestMessageDelivered")
            val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt, "settingsNotifications")
            val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
            val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
            val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
            val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorId")
            val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorName")
            val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
            val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
            val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt, "latestMessageType")
            val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt, "latestMessageStatus")
            val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
            val _columnIndexOfContactUserId: Int = getColumnIndexOrThrow(_stmt, "contactUserId")
            val _columnIndexOfContactUserUsername: Int = getColumnIndexOrThrow(_stmt, "contactUserUsername")
            val _columnIndexOfContactUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "contactUserDisplayName")
            val _columnIndexOfContactUserIntro: Int = getColumnIndexOrThrow(_stmt, "contactUserIntro")
            val _columnIndexOfContactUserChatNote: Int = getColumnIndexOrThrow(_stmt, "contactUserChatNote")
            val _columnIndexOfContactUserProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserProfilePicture")
            val _columnIndexOfContactUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserGoogleProfilePicture")
            val _columnIndexOfContactUserProfileCover: Int = getColumnIndexOrThrow(_stmt, "contactUserProfileCover")
            val _columnIndexOfContactUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "contactUserJoinedAt")
            val _columnIndexOfContactUserLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "contactUserLastLoginAt")
            val _columnIndexOfContactUserMembership: Int = getColumnIndexOrThrow(_stmt, "contactUserMembership")
            val _columnIndexOfContactUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "contactUserAcctStatus")
            val _columnIndexOfContactSettingPMLocked: Int = getColumnIndexOrThrow(_stmt, "contactSettingPMLocked")
            val _columnIndexOfContactSettingStatusHidden: Int = getColumnIndexOrThrow(_stmt, "contactSettingStatusHidden")
            val _columnIndexOfContactUserStars: Int = getColumnIndexOrThrow(_stmt, "contactUserStars")
            val _columnIndexOfContactUserFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowing")
            val _columnIndexOfContactUserFollowers: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowers")
            val _columnIndexOfContactUserPosts: Int = getColumnIndexOrThrow(_stmt, "contactUserPosts")
            val _columnIndexOfContactUserComments: Int = getColumnIndexOrThrow(_stmt, "contactUserComments")
            val _columnIndexOfContactUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowed")
            val _columnIndexOfContactUserIsFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowing")
            val _columnIndexOfContactUserIsBlocked: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocked")
            val _columnIndexOfContactUserIsBlocking: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocking")
            val _result: MutableList<ChatContact> = mutableListOf()
            while (_stmt.step()) {
              val _item: ChatContact
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpUserId: Int?
              if (_stmt.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
              }
              val _tmpStartedAt: String?
              if (_stmt.isNull(_columnIndexOfStartedAt)) {
                _tmpStartedAt = null
              } else {
                _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
              }
              val _tmpStatus: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              val _tmpAccepted: Int?
              if (_stmt.isNull(_columnIndexOfAccepted)) {
                _tmpAccepted = null
              } else {
                _tmpAccepted = _stmt.getLong(_columnIndexOfAccepted).toInt()
              }
              val _tmpLatestMessageSeen: Int?
              if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
                _tmpLatestMessageSeen = null
              } else {
                _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
              }
              val _tmpLatestMessageDelivered: Int?
              if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
                _tmpLatestMessageDelivered = null
              } else {
                _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
              }
              val _tmpSettingsNotifications: Int?
              if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
                _tmpSettingsNotifications = null
              } else {
                _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
              }
              val _tmpSettingsPinned: Int?
              if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
                _tmpSettingsPinned = null
              } else {
                _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
              }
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
                _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
              }
              val _tmpLatestMessageAuthorName: String?
              if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
                _tmpLatestMessageAuthorName = null
              } else {
                _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
              }
              val _tmpLatestMessageId: Int?
              if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
                _tmpLatestMessageId = null
              } else {
                _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
              }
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
                _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
              }
              val _tmpLatestMessageDate: String?
              if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
                _tmpLatestMessageDate = null
              } else {
                _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
              }
              val _tmpContactUserId: Int?
              if (_stmt.isNull(_columnIndexOfContactUserId)) {
                _tmpContactUserId = null
              } else {
                _tmpContactUserId = _stmt.getLong(_columnIndexOfContactUserId).toInt()
              }
              val _tmpContactUserUsername: String?
              if (_stmt.isNull(_columnIndexOfContactUserUsername)) {
                _tmpContactUserUsername = null
              } else {
                _tmpContactUserUsername = _stmt.getText(_columnIndexOfContactUserUsername)
              }
              val _tmpContactUserDisplayName: String?
              if (_stmt.isNull(_columnIndexOfContactUserDisplayName)) {
                _tmpContactUserDisplayName = null
              } else {
                _tmpContactUserDisplayName = _stmt.getText(_columnIndexOfContactUserDisplayName)
              }
              val _tmpContactUserIntro: String?
              if (_stmt.isNull(_columnIndexOfContactUserIntro)) {
                _tmpContactUserIntro = null
              } else {
                _tmpContactUserIntro = _stmt.getText(_columnIndexOfContactUserIntro)
              }
              val _tmpContactUserChatNote: String?
              if (_stmt.isNull(_columnIndexOfContactUserChatNote)) {
                _tmpContactUserChatNote = null
              } else {
                _tmpContactUserChatNote = _stmt.getText(_columnIndexOfContactUserChatNote)
              }
              val _tmpContactUserProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfContactUserProfilePicture)) {
                _tmpContactUserProfilePicture = null
              } else {
                _tmpContactUserProfilePicture = _stmt.getText(_columnIndexOfContactUserProfilePicture)
              }
              val _tmpContactUserGoogleProfilePicture: String?
              if (_stmt.isNull(_columnIndexOfContactUserGoogleProfilePicture)) {
                _tmpContactUserGoogleProfilePicture = null
              } else {
                _tmpContactUserGoogleProfilePicture = _stmt.getText(_columnIndexOfContactUserGoogleProfilePicture)
              }
              val _tmpContactUserProfileCover: String?
              if (_stmt.isNull(_columnIndexOfContactUserProfileCover)) {
                _tmpContactUserProfileCover = null
              } else {
                _tmpContactUserProfileCover = _stmt.getText(_columnIndexOfContactUserProfileCover)
              }
              val _tmpContactUserJoinedAt: String?
              if (_stmt.isNull(_columnIndexOfContactUserJoinedAt)) {
                _tmpContactUserJoinedAt = null
              } else {
                _tmpContactUserJoinedAt = _stmt.getText(_columnIndexOfContactUserJoinedAt)
              }
              val _tmpContactUserLastLoginAt: String?
              if (_stmt.isNull(_columnIndexOfContactUserLastLoginAt)) {
                _tmpContactUserLastLoginAt = null
              } else {
                _tmpContactUserLastLoginAt = _stmt.getText(_columnIndexOfContactUserLastLoginAt)
              }
              val _tmpContactUserMembership: String?
              if (_stmt.isNull(_columnIndexOfContactUserMembership)) {
                _tmpContactUserMembership = null
              } else {
                _tmpContactUserMembership = _stmt.getText(_columnIndexOfContactUserMembership)
              }
              val _tmpContactUserAcctStatus: String?
              if (_stmt.isNull(_columnIndexOfContactUserAcctStatus)) {
                _tmpContactUserAcctStatus = null
              } else {
                _tmpContactUserAcctStatus = _stmt.getText(_columnIndexOfContactUserAcctStatus)
              }
              val _tmpContactSettingPMLocked: Int?
              if (_stmt.isNull(_columnIndexOfContactSettingPMLocked)) {
                _tmpContactSettingPMLocked = null
              } else {
                _tmpContactSettingPMLocked = _stmt.getLong(_columnIndexOfContactSettingPMLocked).toInt()
              }
              val _tmpContactSettingStatusHidden: Int?
              if (_stmt.isNull(_columnIndexOfContactSettingStatusHidden)) {
                _tmpContactSettingStatusHidden = null
              } else {
                _tmpContactSettingStatusHidden = _stmt.getLong(_columnIndexOfContactSettingStatusHidden).toInt()
              }
              val _tmpContactUserStars: Int?
              if (_stmt.isNull(_columnIndexOfContactUserStars)) {
                _tmpContactUserStars = null
              } else {
                _tmpContactUserStars = _stmt.getLong(_columnIndexOfContactUserStars).toInt()
              }
              val _tmpContactUserFollowing: Int?
              if (_stmt.isNull(_columnIndexOfContactUserFollowing)) {
                _tmpContactUserFollowing = null
              } else {
                _tmpContactUserFollowing = _stmt.getLong(_columnIndexOfContactUserFollowing).toInt()
              }
              val _tmpContactUserFollowers: Int?
              if (_stmt.isNull(_columnIndexOfContactUserFollowers)) {
                _tmpContactUserFollowers = null
              } else {
                _tmpContactUserFollowers = _stmt.getLong(_columnIndexOfContactUserFollowers).toInt()
              }
              val _tmpContactUserPosts: Int?
              if (_stmt.isNull(_columnIndexOfContactUserPosts)) {
                _tmpContactUserPosts = null
              } else {
                _tmpContactUserPosts = _stmt.getLong(_columnIndexOfContactUserPosts).toInt()
              }
              val _tmpContactUserComments: Int?
              if (_stmt.isNull(_columnIndexOfContactUserComments)) {
                _tmpContactUserComments = null
              } else {
                _tmpContactUserComments = _stmt.getLong(_columnIndexOfContactUserComments).toInt()
              }
              val _tmpContactUserIsFollowed: Boolean?
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfContactUserIsFollowed)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfContactUserIsFollowed).toInt()
              }
              _tmpContactUserIsFollowed = _tmp?.let { it != 0 }
              val _tmpContactUserIsFollowing: Boolean?
              val _tmp_1: Int?
              if (_stmt.isNull(_columnIndexOfContactUserIsFollowing)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfContactUserIsFollowing).toInt()
              }
              _tmpContactUserIsFollowing = _tmp_1?.let { it != 0 }
              val _tmpContactUserIsBlocked: Boolean?
              val _tmp_2: Int?
              if (_stmt.isNull(_columnIndexOfContactUserIsBlocked)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfContactUserIsBlocked).toInt()
              }
              _tmpContactUserIsBlocked = _tmp_2?.let { it != 0 }
              val _tmpContactUserIsBlocking: Boolean?
              val _tmp_3: Int?
              if (_stmt.isNull(_columnIndexOfContactUserIsBlocking)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfContactUserIsBlocking).toInt()
              }
              _tmpContactUserIsBlocking = _tmp_3?.let { it != 0 }
              _item = ChatContact(_tmpMstaId,_tmpUserId,_tmpStartedAt,_tmpStatus,_tmpAccepted,null,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpContactUserId,_tmpContactUserUsername,_tmpContactUserDisplayName,_tmpContactUserIntro,_tmpContactUserChatNote,_tmpContactUserProfilePicture,_tmpContactUserGoogleProfilePicture,_tmpContactUserProfileCover,_tmpContactUserJoinedAt,_tmpContactUserLastLoginAt,_tmpContactUserMembership,_tmpContactUserAcctStatus,_tmpContactSettingPMLocked,_tmpContactSettingStatusHidden,_tmpContactUserStars,null,_tmpContactUserFollowing,_tmpContactUserFollowers,_tmpContactUserPosts,_tmpContactUserComments,_tmpContactUserIsFollowed,_tmpContactUserIsFollowing,_tmpContactUserIsBlocked,_tmpContactUserIsBlocking,null)
              _result.add(_item)
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        }
      }
    }
  }

  public override fun getContactFlow(contactId: Int): Flow<ChatContact?> {
    val _sql: String = "SELECT * FROM chatcontact WHERE mstaId = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("chatcontact"), { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAccepted: Int = getColumnIndexOrThrow(_stmt, "accepted")
        val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt, "latestMessageSeen")
        val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt, "latestMessageDelivered")
        val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt, "settingsNotifications")
        val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
        val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
        val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
        val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorId")
        val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorName")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
        val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt, "latestMessageType")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt, "latestMessageStatus")
        val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
        val _columnIndexOfContactUserId: Int = getColumnIndexOrThrow(_stmt, "contactUserId")
        val _columnIndexOfContactUserUsername: Int = getColumnIndexOrThrow(_stmt, "contactUserUsername")
        val _columnIndexOfContactUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "contactUserDisplayName")
        val _columnIndexOfContactUserIntro: Int = getColumnIndexOrThrow(_stmt, "contactUserIntro")
        val _columnIndexOfContactUserChatNote: Int = getColumnIndexOrThrow(_stmt, "contactUserChatNote")
        val _columnIndexOfContactUserProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserProfilePicture")
        val _columnIndexOfContactUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserGoogleProfilePicture")
        val _columnIndexOfContactUserProfileCover: Int = getColumnIndexOrThrow(_stmt, "contactUserProfileCover")
        val _columnIndexOfContactUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "contactUserJoinedAt")
        val _columnIndexOfContactUserLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "contactUserLastLoginAt")
        val _columnIndexOfContactUserMembership: Int = getColumnIndexOrThrow(_stmt, "contactUserMembership")
        val _columnIndexOfContactUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "contactUserAcctStatus")
        val _columnIndexOfContactSettingPMLocked: Int = getColumnIndexOrThrow(_stmt, "contactSettingPMLocked")
        val _columnIndexOfContactSettingStatusHidden: Int = getColumnIndexOrThrow(_stmt, "contactSettingStatusHidden")
        val _columnIndexOfContactUserStars: Int = getColumnIndexOrThrow(_stmt, "contactUserStars")
        val _columnIndexOfContactUserFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowing")
        val _columnIndexOfContactUserFollowers: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowers")
        val _columnIndexOfContactUserPosts: Int = getColumnIndexOrThrow(_stmt, "contactUserPosts")
        val _columnIndexOfContactUserComments: Int = getColumnIndexOrThrow(_stmt, "contactUserComments")
        val _columnIndexOfContactUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowed")
        val _columnIndexOfContactUserIsFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowing")
        val _columnIndexOfContactUserIsBlocked: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocked")
        val _columnIndexOfContactUserIsBlocking: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocking")
        val _result: ChatContact?
        if (_stmt.step()) {
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpStartedAt: String?
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmpStartedAt = null
          } else {
            _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAccepted: Int?
          if (_stmt.isNull(_columnIndexOfAccepted)) {
            _tmpAccepted = null
          } else {
            _tmpAccepted = _stmt.getLong(_columnIndexOfAccepted).toInt()
          }
          val _tmpLatestMessageSeen: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
            _tmpLatestMessageSeen = null
          } else {
            _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
          }
          val _tmpLatestMessageDelivered: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
            _tmpLatestMessageDelivered = null
          } else {
            _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
          }
          val _tmpSettingsNotifications: Int?
          if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
            _tmpSettingsNotifications = null
          } else {
            _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
          }
          val _tmpSettingsPinned: Int?
          if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
            _tmpSettingsPinned = null
          } else {
            _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
          }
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
            _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
          }
          val _tmpLatestMessageAuthorName: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
            _tmpLatestMessageAuthorName = null
          } else {
            _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
          }
          val _tmpLatestMessageId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
          }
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
            _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
          }
          val _tmpLatestMessageDate: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
            _tmpLatestMessageDate = null
          } else {
            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
          }
          val _tmpContactUserId: Int?
          if (_stmt.isNull(_columnIndexOfContactUserId)) {
            _tmpContactUserId = null
          } else {
            _tmpContactUserId = _stmt.getLong(_columnIndexOfContactUserId).toInt()
          }
          val _tmpContactUserUsername: String?
          if (_stmt.isNull(_columnIndexOfContactUserUsername)) {
            _tmpContactUserUsername = null
          } else {
            _tmpContactUserUsername = _stmt.getText(_columnIndexOfContactUserUsername)
          }
          val _tmpContactUserDisplayName: String?
          if (_stmt.isNull(_columnIndexOfContactUserDisplayName)) {
            _tmpContactUserDisplayName = null
          } else {
            _tmpContactUserDisplayName = _stmt.getText(_columnIndexOfContactUserDisplayName)
          }
          val _tmpContactUserIntro: String?
          if (_stmt.isNull(_columnIndexOfContactUserIntro)) {
            _tmpContactUserIntro = null
          } else {
            _tmpContactUserIntro = _stmt.getText(_columnIndexOfContactUserIntro)
          }
          val _tmpContactUserChatNote: String?
          if (_stmt.isNull(_columnIndexOfContactUserChatNote)) {
            _tmpContactUserChatNote = null
          } else {
            _tmpContactUserChatNote = _stmt.getText(_columnIndexOfContactUserChatNote)
          }
          val _tmpContactUserProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfContactUserProfilePicture)) {
            _tmpContactUserProfilePicture = null
          } else {
            _tmpContactUserProfilePicture = _stmt.getText(_columnIndexOfContactUserProfilePicture)
          }
          val _tmpContactUserGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfContactUserGoogleProfilePicture)) {
            _tmpContactUserGoogleProfilePicture = null
          } else {
            _tmpContactUserGoogleProfilePicture = _stmt.getText(_columnIndexOfContactUserGoogleProfilePicture)
          }
          val _tmpContactUserProfileCover: String?
          if (_stmt.isNull(_columnIndexOfContactUserProfileCover)) {
            _tmpContactUserProfileCover = null
          } else {
            _tmpContactUserProfileCover = _stmt.getText(_columnIndexOfContactUserProfileCover)
          }
          val _tmpContactUserJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfContactUserJoinedAt)) {
            _tmpContactUserJoinedAt = null
          } else {
            _tmpContactUserJoinedAt = _stmt.getText(_columnIndexOfContactUserJoinedAt)
          }
          val _tmpContactUserLastLoginAt: String?
          if (_stmt.isNull(_columnIndexOfContactUserLastLoginAt)) {
            _tmpContactUserLastLoginAt = null
          } else {
            _tmpContactUserLastLoginAt = _stmt.getText(_columnIndexOfContactUserLastLoginAt)
          }
          val _tmpContactUserMembership: String?
          if (_stmt.isNull(_columnIndexOfContactUserMembership)) {
            _tmpContactUserMembership = null
          } else {
            _tmpContactUserMembership = _stmt.getText(_columnIndexOfContactUserMembership)
          }
          val _tmpContactUserAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfContactUserAcctStatus)) {
            _tmpContactUserAcctStatus = null
          } else {
            _tmpContactUserAcctStatus = _stmt.getText(_columnIndexOfContactUserAcctStatus)
          }
          val _tmpContactSettingPMLocked: Int?
          if (_stmt.isNull(_columnIndexOfContactSettingPMLocked)) {
            _tmpContactSettingPMLocked = null
          } else {
            _tmpContactSettingPMLocked = _stmt.getLong(_columnIndexOfContactSettingPMLocked).toInt()
          }
          val _tmpContactSettingStatusHidden: Int?
          if (_stmt.isNull(_columnIndexOfContactSettingStatusHidden)) {
            _tmpContactSettingStatusHidden = null
          } else {
            _tmpContactSettingStatusHidden = _stmt.getLong(_columnIndexOfContactSettingStatusHidden).toInt()
          }
          val _tmpContactUserStars: Int?
          if (_stmt.isNull(_columnIndexOfContactUserStars)) {
            _tmpContactUserStars = null
          } else {
            _tmpContactUserStars = _stmt.getLong(_columnIndexOfContactUserStars).toInt()
          }
          val _tmpContactUserFollowing: Int?
          if (_stmt.isNull(_columnIndexOfContactUserFollowing)) {
            _tmpContactUserFollowing = null
          } else {
            _tmpContactUserFollowing = _stmt.getLong(_columnIndexOfContactUserFollowing).toInt()
          }
          val _tmpContactUserFollowers: Int?
          if (_stmt.isNull(_columnIndexOfContactUserFollowers)) {
            _tmpContactUserFollowers = null
          } else {
            _tmpContactUserFollowers = _stmt.getLong(_columnIndexOfContactUserFollowers).toInt()
          }
          val _tmpContactUserPosts: Int?
          if (_stmt.isNull(_columnIndexOfContactUserPosts)) {
            _tmpContactUserPosts = null
          } else {
            _tmpContactUserPosts = _stmt.getLong(_columnIndexOfContactUserPosts).toInt()
          }
          val _tmpContactUserComments: Int?
          if (_stmt.isNull(_columnIndexOfContactUserComments)) {
            _tmpContactUserComments = null
          } else {
            _tmpContactUserComments = _stmt.getLong(_columnIndexOfContactUserComments).toInt()
          }
          val _tmpContactUserIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfContactUserIsFollowed).toInt()
          }
          _tmpContactUserIsFollowed = _tmp?.let { it != 0 }
          val _tmpContactUserIsFollowing: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfContactUserIsFollowing).toInt()
          }
          _tmpContactUserIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpContactUserIsBlocked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfContactUserIsBlocked).toInt()
          }
          _tmpContactUserIsBlocked = _tmp_2?.let { it != 0 }
          val _tmpContactUserIsBlocking: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContactUserIsBlocking).toInt()
          }
          _tmpContactUserIsBlocking = _tmp_3?.let { it != 0 }
          _result = ChatContact(_tmpMstaId,_tmpUserId,_tmpStartedAt,_tmpStatus,_tmpAccepted,null,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpContactUserId,_tmpContactUserUsername,_tmpContactUserDisplayName,_tmpContactUserIntro,_tmpContactUserChatNote,_tmpContactUserProfilePicture,_tmpContactUserGoogleProfilePicture,_tmpContactUserProfileCover,_tmpContactUserJoinedAt,_tmpContactUserLastLoginAt,_tmpContactUserMembership,_tmpContactUserAcctStatus,_tmpContactSettingPMLocked,_tmpContactSettingStatusHidden,_tmpContactUserStars,null,_tmpContactUserFollowing,_tmpContactUserFollowers,_tmpContactUserPosts,_tmpContactUserComments,_tmpContactUserIsFollowed,_tmpContactUserIsFollowing,_tmpContactUserIsBlocked,_tmpContactUserIsBlocking,null)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getContact(contactId: Int): ChatContact? {
    val _sql: String = "SELECT * FROM chatcontact WHERE mstaId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAccepted: Int = getColumnIndexOrThrow(_stmt, "accepted")
        val _columnIndexOfLatestMessageSeen: Int = getColumnIndexOrThrow(_stmt, "latestMessageSeen")
        val _columnIndexOfLatestMessageDelivered: Int = getColumnIndexOrThrow(_stmt, "latestMessageDelivered")
        val _columnIndexOfSettingsNotifications: Int = getColumnIndexOrThrow(_stmt, "settingsNotifications")
        val _columnIndexOfSettingsPinned: Int = getColumnIndexOrThrow(_stmt, "settingsPinned")
        val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
        val _columnIndexOfDraftedMessage: Int = getColumnIndexOrThrow(_stmt, "draftedMessage")
        val _columnIndexOfLatestMessageAuthorId: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorId")
        val _columnIndexOfLatestMessageAuthorName: Int = getColumnIndexOrThrow(_stmt, "latestMessageAuthorName")
        val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latestMessageId")
        val _columnIndexOfLatestMessageBody: Int = getColumnIndexOrThrow(_stmt, "latestMessageBody")
        val _columnIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_stmt, "latestMessageType")
        val _columnIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_stmt, "latestMessageStatus")
        val _columnIndexOfLatestMessageDate: Int = getColumnIndexOrThrow(_stmt, "latestMessageDate")
        val _columnIndexOfContactUserId: Int = getColumnIndexOrThrow(_stmt, "contactUserId")
        val _columnIndexOfContactUserUsername: Int = getColumnIndexOrThrow(_stmt, "contactUserUsername")
        val _columnIndexOfContactUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "contactUserDisplayName")
        val _columnIndexOfContactUserIntro: Int = getColumnIndexOrThrow(_stmt, "contactUserIntro")
        val _columnIndexOfContactUserChatNote: Int = getColumnIndexOrThrow(_stmt, "contactUserChatNote")
        val _columnIndexOfContactUserProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserProfilePicture")
        val _columnIndexOfContactUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "contactUserGoogleProfilePicture")
        val _columnIndexOfContactUserProfileCover: Int = getColumnIndexOrThrow(_stmt, "contactUserProfileCover")
        val _columnIndexOfContactUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "contactUserJoinedAt")
        val _columnIndexOfContactUserLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "contactUserLastLoginAt")
        val _columnIndexOfContactUserMembership: Int = getColumnIndexOrThrow(_stmt, "contactUserMembership")
        val _columnIndexOfContactUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "contactUserAcctStatus")
        val _columnIndexOfContactSettingPMLocked: Int = getColumnIndexOrThrow(_stmt, "contactSettingPMLocked")
        val _columnIndexOfContactSettingStatusHidden: Int = getColumnIndexOrThrow(_stmt, "contactSettingStatusHidden")
        val _columnIndexOfContactUserStars: Int = getColumnIndexOrThrow(_stmt, "contactUserStars")
        val _columnIndexOfContactUserFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowing")
        val _columnIndexOfContactUserFollowers: Int = getColumnIndexOrThrow(_stmt, "contactUserFollowers")
        val _columnIndexOfContactUserPosts: Int = getColumnIndexOrThrow(_stmt, "contactUserPosts")
        val _columnIndexOfContactUserComments: Int = getColumnIndexOrThrow(_stmt, "contactUserComments")
        val _columnIndexOfContactUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowed")
        val _columnIndexOfContactUserIsFollowing: Int = getColumnIndexOrThrow(_stmt, "contactUserIsFollowing")
        val _columnIndexOfContactUserIsBlocked: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocked")
        val _columnIndexOfContactUserIsBlocking: Int = getColumnIndexOrThrow(_stmt, "contactUserIsBlocking")
        val _result: ChatContact?
        if (_stmt.step()) {
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpStartedAt: String?
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmpStartedAt = null
          } else {
            _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAccepted: Int?
          if (_stmt.isNull(_columnIndexOfAccepted)) {
            _tmpAccepted = null
          } else {
            _tmpAccepted = _stmt.getLong(_columnIndexOfAccepted).toInt()
          }
          val _tmpLatestMessageSeen: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageSeen)) {
            _tmpLatestMessageSeen = null
          } else {
            _tmpLatestMessageSeen = _stmt.getLong(_columnIndexOfLatestMessageSeen).toInt()
          }
          val _tmpLatestMessageDelivered: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageDelivered)) {
            _tmpLatestMessageDelivered = null
          } else {
            _tmpLatestMessageDelivered = _stmt.getLong(_columnIndexOfLatestMessageDelivered).toInt()
          }
          val _tmpSettingsNotifications: Int?
          if (_stmt.isNull(_columnIndexOfSettingsNotifications)) {
            _tmpSettingsNotifications = null
          } else {
            _tmpSettingsNotifications = _stmt.getLong(_columnIndexOfSettingsNotifications).toInt()
          }
          val _tmpSettingsPinned: Int?
          if (_stmt.isNull(_columnIndexOfSettingsPinned)) {
            _tmpSettingsPinned = null
          } else {
            _tmpSettingsPinned = _stmt.getLong(_columnIndexOfSettingsPinned).toInt()
          }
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
            _tmpLatestMessageAuthorId = _stmt.getLong(_columnIndexOfLatestMessageAuthorId).toInt()
          }
          val _tmpLatestMessageAuthorName: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageAuthorName)) {
            _tmpLatestMessageAuthorName = null
          } else {
            _tmpLatestMessageAuthorName = _stmt.getText(_columnIndexOfLatestMessageAuthorName)
          }
          val _tmpLatestMessageId: Int?
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _stmt.getLong(_columnIndexOfLatestMessageId).toInt()
          }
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
            _tmpLatestMessageStatus = _stmt.getLong(_columnIndexOfLatestMessageStatus).toInt()
          }
          val _tmpLatestMessageDate: String?
          if (_stmt.isNull(_columnIndexOfLatestMessageDate)) {
            _tmpLatestMessageDate = null
          } else {
            _tmpLatestMessageDate = _stmt.getText(_columnIndexOfLatestMessageDate)
          }
          val _tmpContactUserId: Int?
          if (_stmt.isNull(_columnIndexOfContactUserId)) {
            _tmpContactUserId = null
          } else {
            _tmpContactUserId = _stmt.getLong(_columnIndexOfContactUserId).toInt()
          }
          val _tmpContactUserUsername: String?
          if (_stmt.isNull(_columnIndexOfContactUserUsername)) {
            _tmpContactUserUsername = null
          } else {
            _tmpContactUserUsername = _stmt.getText(_columnIndexOfContactUserUsername)
          }
          val _tmpContactUserDisplayName: String?
          if (_stmt.isNull(_columnIndexOfContactUserDisplayName)) {
            _tmpContactUserDisplayName = null
          } else {
            _tmpContactUserDisplayName = _stmt.getText(_columnIndexOfContactUserDisplayName)
          }
          val _tmpContactUserIntro: String?
          if (_stmt.isNull(_columnIndexOfContactUserIntro)) {
            _tmpContactUserIntro = null
          } else {
            _tmpContactUserIntro = _stmt.getText(_columnIndexOfContactUserIntro)
          }
          val _tmpContactUserChatNote: String?
          if (_stmt.isNull(_columnIndexOfContactUserChatNote)) {
            _tmpContactUserChatNote = null
          } else {
            _tmpContactUserChatNote = _stmt.getText(_columnIndexOfContactUserChatNote)
          }
          val _tmpContactUserProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfContactUserProfilePicture)) {
            _tmpContactUserProfilePicture = null
          } else {
            _tmpContactUserProfilePicture = _stmt.getText(_columnIndexOfContactUserProfilePicture)
          }
          val _tmpContactUserGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfContactUserGoogleProfilePicture)) {
            _tmpContactUserGoogleProfilePicture = null
          } else {
            _tmpContactUserGoogleProfilePicture = _stmt.getText(_columnIndexOfContactUserGoogleProfilePicture)
          }
          val _tmpContactUserProfileCover: String?
          if (_stmt.isNull(_columnIndexOfContactUserProfileCover)) {
            _tmpContactUserProfileCover = null
          } else {
            _tmpContactUserProfileCover = _stmt.getText(_columnIndexOfContactUserProfileCover)
          }
          val _tmpContactUserJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfContactUserJoinedAt)) {
            _tmpContactUserJoinedAt = null
          } else {
            _tmpContactUserJoinedAt = _stmt.getText(_columnIndexOfContactUserJoinedAt)
          }
          val _tmpContactUserLastLoginAt: String?
          if (_stmt.isNull(_columnIndexOfContactUserLastLoginAt)) {
            _tmpContactUserLastLoginAt = null
          } else {
            _tmpContactUserLastLoginAt = _stmt.getText(_columnIndexOfContactUserLastLoginAt)
          }
          val _tmpContactUserMembership: String?
          if (_stmt.isNull(_columnIndexOfContactUserMembership)) {
            _tmpContactUserMembership = null
          } else {
            _tmpContactUserMembership = _stmt.getText(_columnIndexOfContactUserMembership)
          }
          val _tmpContactUserAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfContactUserAcctStatus)) {
            _tmpContactUserAcctStatus = null
          } else {
            _tmpContactUserAcctStatus = _stmt.getText(_columnIndexOfContactUserAcctStatus)
          }
          val _tmpContactSettingPMLocked: Int?
          if (_stmt.isNull(_columnIndexOfContactSettingPMLocked)) {
            _tmpContactSettingPMLocked = null
          } else {
            _tmpContactSettingPMLocked = _stmt.getLong(_columnIndexOfContactSettingPMLocked).toInt()
          }
          val _tmpContactSettingStatusHidden: Int?
          if (_stmt.isNull(_columnIndexOfContactSettingStatusHidden)) {
            _tmpContactSettingStatusHidden = null
          } else {
            _tmpContactSettingStatusHidden = _stmt.getLong(_columnIndexOfContactSettingStatusHidden).toInt()
          }
          val _tmpContactUserStars: Int?
          if (_stmt.isNull(_columnIndexOfContactUserStars)) {
            _tmpContactUserStars = null
          } else {
            _tmpContactUserStars = _stmt.getLong(_columnIndexOfContactUserStars).toInt()
          }
          val _tmpContactUserFollowing: Int?
          if (_stmt.isNull(_columnIndexOfContactUserFollowing)) {
            _tmpContactUserFollowing = null
          } else {
            _tmpContactUserFollowing = _stmt.getLong(_columnIndexOfContactUserFollowing).toInt()
          }
          val _tmpContactUserFollowers: Int?
          if (_stmt.isNull(_columnIndexOfContactUserFollowers)) {
            _tmpContactUserFollowers = null
          } else {
            _tmpContactUserFollowers = _stmt.getLong(_columnIndexOfContactUserFollowers).toInt()
          }
          val _tmpContactUserPosts: Int?
          if (_stmt.isNull(_columnIndexOfContactUserPosts)) {
            _tmpContactUserPosts = null
          } else {
            _tmpContactUserPosts = _stmt.getLong(_columnIndexOfContactUserPosts).toInt()
          }
          val _tmpContactUserComments: Int?
          if (_stmt.isNull(_columnIndexOfContactUserComments)) {
            _tmpContactUserComments = null
          } else {
            _tmpContactUserComments = _stmt.getLong(_columnIndexOfContactUserComments).toInt()
          }
          val _tmpContactUserIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfContactUserIsFollowed).toInt()
          }
          _tmpContactUserIsFollowed = _tmp?.let { it != 0 }
          val _tmpContactUserIsFollowing: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfContactUserIsFollowing).toInt()
          }
          _tmpContactUserIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpContactUserIsBlocked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfContactUserIsBlocked).toInt()
          }
          _tmpContactUserIsBlocked = _tmp_2?.let { it != 0 }
          val _tmpContactUserIsBlocking: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContactUserIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContactUserIsBlocking).toInt()
          }
          _tmpContactUserIsBlocking = _tmp_3?.let { it != 0 }
          _result = ChatContact(_tmpMstaId,_tmpUserId,_tmpStartedAt,_tmpStatus,_tmpAccepted,null,_tmpLatestMessageSeen,_tmpLatestMessageDelivered,null,_tmpSettingsNotifications,_tmpSettingsPinned,_tmpNewMessages,_tmpDraftedMessage,_tmpLatestMessageAuthorId,_tmpLatestMessageAuthorName,_tmpLatestMessageId,_tmpLatestMessageBody,_tmpLatestMessageType,_tmpLatestMessageStatus,_tmpLatestMessageDate,_tmpContactUserId,_tmpContactUserUsername,_tmpContactUserDisplayName,_tmpContactUserIntro,_tmpContactUserChatNote,_tmpContactUserProfilePicture,_tmpContactUserGoogleProfilePicture,_tmpContactUserProfileCover,_tmpContactUserJoinedAt,_tmpContactUserLastLoginAt,_tmpContactUserMembership,_tmpContactUserAcctStatus,_tmpContactSettingPMLocked,_tmpContactSettingStatusHidden,_tmpContactUserStars,null,_tmpContactUserFollowing,_tmpContactUserFollowers,_tmpContactUserPosts,_tmpContactUserComments,_tmpContactUserIsFollowed,_tmpContactUserIsFollowing,_tmpContactUserIsBlocked,_tmpContactUserIsBlocking,null)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadNewMessagesCount(): Flow<Int?> {
    val _sql: String = "SELECT SUM(newMessages) AS totalMessages FROM chatcontact WHERE newMessages > 0 AND status = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("chatcontact"), { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun loadDraftedMessage(contactId: Int): Flow<String?> {
    val _sql: String = "SELECT draftedMessage FROM chatcontact WHERE mstaId = ?"
    return createFlow(__db, false, arrayOf("chatcontact"), { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, contactId.toLong())
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun markAsRead(contactId: Int): Unit {
    val _sql: String = "UPDATE chatcontact SET newMessages = 0 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, contactId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun refreshLatestSeenMessage(contactId: Int, messageId: Int): Unit {
    val _sql: String = "UPDATE chatcontact SET latestMessageSeen = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, messageId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, contactId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun draftMessage(contactId: Int, message: String): Unit {
    val _sql: String = "UPDATE chatcontact SET draftedMessage = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, message)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contactId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun followContact(userId: Int, isFollowed: Boolean): Unit {
    val _sql: String = "UPDATE chatcontact SET contactUserIsFollowed = ? WHERE contactUserId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (isFollowed) 1 else 0
      try {
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun changeContactStatus(contactId: Int, status: Int): Unit {
    val _sql: String = "UPDATE chatcontact SET status = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, contactId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearAll(): Unit {
    val _sql: String = "DELETE FROM chatcontact"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
