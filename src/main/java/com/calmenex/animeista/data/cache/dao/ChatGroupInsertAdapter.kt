/*
 * Writes ChatGroup objects into the `ChatGroup` SQLite table through Room's insert machinery. Room
 * calls createQuery for the SQL text and then bind for each entity, which fills the 47 positional
 * placeholders in the same column order the statement lists. Nullable fields become SQL NULL, Int
 * fields are widened to Long, and the two Boolean creator flags are stored as 1 or 0. Because the
 * statement uses INSERT OR REPLACE, writing a group whose key already exists puts in the whole new
 * row rather than merging it with the old one.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.ChatGroup

/**
 * Room's EntityInsertAdapter prepares the statement from createQuery and calls bind once per
 * entity, so this class only supplies the SQL text and the mapping from fields to placeholders.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ChatGroupInsertAdapter : EntityInsertAdapter<ChatGroup>() {
  /**
   * Each of the 47 columns maps to one placeholder, and the n-th column takes the value bound at
   * index n in bind, so adding, removing or reordering a column means changing both places
   * together. OR REPLACE deletes a conflicting row and inserts the new one, so any field the
   * caller leaves null overwrites a stored value with NULL. The first placeholder is wrapped in
   * nullif, so an id of 0 is inserted as NULL while any other id goes in unchanged.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ChatGroup` (`id`,`mstaId`,`creatorId`,`name`,`intro`,`language`,`type`,`members`,`icon`,`wallpaper`,`createdAt`,`status`,`verified`,`joinRequests`,`latestMessage`,`latestMessageSeen`,`latestMessageDelivered`,`membership`,`settingsNotifications`,`settingsPinned`,`joinRequestStatus`,`newMessages`,`draftedMessage`,`latestMessageAuthorId`,`latestMessageAuthorName`,`latestMessageId`,`latestMessageBody`,`latestMessageType`,`latestMessageStatus`,`latestMessageDate`,`creatorUsername`,`creatorDisplayName`,`creatorIntro`,`creatorProfilePicture`,`creatorGoogleProfilePicture`,`creatorProfileCover`,`creatorJoinedAt`,`creatorMembership`,`creatorAcctStatus`,`creatorStars`,`creatorFollowing`,`creatorFollowers`,`creatorPosts`,`creatorComments`,`creatorIsFollowed`,`creatorIsFollowing`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes are 1-based and every index from 1 to 47 is bound on each call, so no placeholder
   * keeps a value from an entity bound earlier on the same statement.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ChatGroup) {
    // id and mstaId are non-null and bound without a null check; toLong only widens, so no Int
    // value can overflow here. An id of 0 still reaches the nullif in the SQL and is stored as
    // NULL.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.mstaId.toLong())
    // Each nullable field is read once into a local so the null check and the bind use the same
    // read; null is bound as SQL NULL rather than 0 or an empty string, so a group with no
    // creatorId stores NULL at index 3.
    val _tmpCreatorId: Int? = entity.creatorId
    if (_tmpCreatorId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCreatorId.toLong())
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpName)
    }
    val _tmpIntro: String? = entity.intro
    if (_tmpIntro == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpIntro)
    }
    val _tmpLanguage: String? = entity.language
    if (_tmpLanguage == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpLanguage)
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpType)
    }
    // A null count stays NULL instead of becoming 0, so in the table an unknown members value and
    // a members value of 0 remain distinguishable.
    val _tmpMembers: Int? = entity.members
    if (_tmpMembers == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpMembers.toLong())
    }
    val _tmpIcon: String? = entity.icon
    if (_tmpIcon == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpIcon)
    }
    val _tmpWallpaper: String? = entity.wallpaper
    if (_tmpWallpaper == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpWallpaper)
    }
    // The createdAt text is stored exactly as held in the entity; nothing here parses or checks
    // its format.
    val _tmpCreatedAt: String? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpCreatedAt)
    }
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpStatus.toLong())
    }
    val _tmpVerified: Int? = entity.verified
    if (_tmpVerified == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpVerified.toLong())
    }
    val _tmpJoinRequests: Int? = entity.joinRequests
    if (_tmpJoinRequests == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpJoinRequests.toLong())
    }
    val _tmpLatestMessage: Int? = entity.latestMessage
    if (_tmpLatestMessage == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpLatestMessage.toLong())
    }
    val _tmpLatestMessageSeen: Int? = entity.latestMessageSeen
    if (_tmpLatestMessageSeen == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpLatestMessageSeen.toLong())
    }
    val _tmpLatestMessageDelivered: Int? = entity.latestMessageDelivered
    if (_tmpLatestMessageDelivered == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpLatestMessageDelivered.toLong())
    }
    val _tmpMembership: Int? = entity.membership
    if (_tmpMembership == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpMembership.toLong())
    }
    val _tmpSettingsNotifications: Int? = entity.settingsNotifications
    if (_tmpSettingsNotifications == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpSettingsNotifications.toLong())
    }
    val _tmpSettingsPinned: Int? = entity.settingsPinned
    if (_tmpSettingsPinned == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpSettingsPinned.toLong())
    }
    val _tmpJoinRequestStatus: Int? = entity.joinRequestStatus
    if (_tmpJoinRequestStatus == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpJoinRequestStatus.toLong())
    }
    // newMessages is non-null, so this column always receives a number; a newMessages of 0 is
    // stored as 0, never as NULL.
    statement.bindLong(22, entity.newMessages.toLong())
    val _tmpDraftedMessage: String? = entity.draftedMessage
    if (_tmpDraftedMessage == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpDraftedMessage)
    }
    val _tmpLatestMessageAuthorId: Int? = entity.latestMessageAuthorId
    if (_tmpLatestMessageAuthorId == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpLatestMessageAuthorId.toLong())
    }
    val _tmpLatestMessageAuthorName: String? = entity.latestMessageAuthorName
    if (_tmpLatestMessageAuthorName == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpLatestMessageAuthorName)
    }
    val _tmpLatestMessageId: Int? = entity.latestMessageId
    if (_tmpLatestMessageId == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpLatestMessageId.toLong())
    }
    val _tmpLatestMessageBody: String? = entity.latestMessageBody
    if (_tmpLatestMessageBody == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpLatestMessageBody)
    }
    val _tmpLatestMessageType: Int? = entity.latestMessageType
    if (_tmpLatestMessageType == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpLatestMessageType.toLong())
    }
    val _tmpLatestMessageStatus: Int? = entity.latestMessageStatus
    if (_tmpLatestMessageStatus == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmpLatestMessageStatus.toLong())
    }
    val _tmpLatestMessageDate: String? = entity.latestMessageDate
    if (_tmpLatestMessageDate == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpLatestMessageDate)
    }
    val _tmpCreatorUsername: String? = entity.creatorUsername
    if (_tmpCreatorUsername == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpCreatorUsername)
    }
    val _tmpCreatorDisplayName: String? = entity.creatorDisplayName
    if (_tmpCreatorDisplayName == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, _tmpCreatorDisplayName)
    }
    val _tmpCreatorIntro: String? = entity.creatorIntro
    if (_tmpCreatorIntro == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpCreatorIntro)
    }
    val _tmpCreatorProfilePicture: String? = entity.creatorProfilePicture
    if (_tmpCreatorProfilePicture == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpCreatorProfilePicture)
    }
    val _tmpCreatorGoogleProfilePicture: String? = entity.creatorGoogleProfilePicture
    if (_tmpCreatorGoogleProfilePicture == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpCreatorGoogleProfilePicture)
    }
    val _tmpCreatorProfileCover: String? = entity.creatorProfileCover
    if (_tmpCreatorProfileCover == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpCreatorProfileCover)
    }
    val _tmpCreatorJoinedAt: String? = entity.creatorJoinedAt
    if (_tmpCreatorJoinedAt == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpCreatorJoinedAt)
    }
    // creatorMembership is bound as text, while the group's own membership at index 18 is bound as
    // an integer, so the two columns hold different SQL value types.
    val _tmpCreatorMembership: String? = entity.creatorMembership
    if (_tmpCreatorMembership == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpCreatorMembership)
    }
    val _tmpCreatorAcctStatus: String? = entity.creatorAcctStatus
    if (_tmpCreatorAcctStatus == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpCreatorAcctStatus)
    }
    val _tmpCreatorStars: Int? = entity.creatorStars
    if (_tmpCreatorStars == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, _tmpCreatorStars.toLong())
    }
    val _tmpCreatorFollowing: Int? = entity.creatorFollowing
    if (_tmpCreatorFollowing == null) {
      statement.bindNull(41)
    } else {
      statement.bindLong(41, _tmpCreatorFollowing.toLong())
    }
    val _tmpCreatorFollowers: Int? = entity.creatorFollowers
    if (_tmpCreatorFollowers == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmpCreatorFollowers.toLong())
    }
    val _tmpCreatorPosts: Int? = entity.creatorPosts
    if (_tmpCreatorPosts == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, _tmpCreatorPosts.toLong())
    }
    val _tmpCreatorComments: Int? = entity.creatorComments
    if (_tmpCreatorComments == null) {
      statement.bindNull(44)
    } else {
      statement.bindLong(44, _tmpCreatorComments.toLong())
    }
    // The nullable Boolean maps to three states: true binds 1, false binds 0 and null binds NULL,
    // so a reader must treat NULL separately from false. For example, creatorIsFollowed = false
    // stores 0 at index 45, and an absent value stores NULL there.
    val _tmp: Int? = entity.creatorIsFollowed?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, _tmp.toLong())
    }
    // This uses the same three-state mapping as the flag above; the _tmp_1 name only keeps this
    // local apart from _tmp.
    val _tmp_1: Int? = entity.creatorIsFollowing?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, _tmp_1.toLong())
    }
    // label fills index 47, the last placeholder in createQuery, so the bound indexes and the
    // VALUES list end together.
    val _tmpLabel: String? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(47)
    } else {
      statement.bindText(47, _tmpLabel)
    }
  }
}
