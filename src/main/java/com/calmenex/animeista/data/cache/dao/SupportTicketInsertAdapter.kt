/*
 * Writes one SupportTicket as a row of the SupportTicket table, replacing any row it clashes with
 * on a unique or primary key. Room's EntityInsertAdapter gets the SQL from createQuery, prepares
 * it once, then calls bind for each entity to fill the placeholders before stepping the statement.
 * bind walks the entity's properties in the same order as the column list, so the positional
 * indexes 1 to 51 must stay matched to that list. Null properties become SQL NULL, whole numbers
 * go in as 64-bit integers, strings as text, and nullable booleans as 1, 0 or NULL.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.SupportTicket

/**
 * Holds no fields, so one instance can bind any number of tickets in turn.
 */
internal class SupportTicketInsertAdapter : EntityInsertAdapter<SupportTicket>() {
  /**
   * There are 51 column names and 51 placeholders, paired by position. The first placeholder is
   * wrapped in nullif(?, 0), so an id bound as 0 is stored as NULL. If id is an integer primary
   * key, SQLite then assigns a fresh id instead of writing 0. With OR REPLACE, a clash deletes the
   * old row and inserts this one whole, so every column is overwritten, including ones bound as
   * NULL below.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `SupportTicket` (`id`,`mstaId`,`moderatorId`,`userId`,`userName`,`userEmail`,`ticketType`,`ticketSubject`,`status`,`date`,`language`,`replies`,`latestReplyId`,`latestReplyUserId`,`latestReplyDate`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorExpPoints`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`authorIsBlocked`,`authorIsBlocking`,`moderatorUsername`,`moderatorDisplayName`,`moderatorIntro`,`moderatorProfilePicture`,`moderatorGoogleProfilePicture`,`moderatorProfileCover`,`moderatorJoinedAt`,`moderatorMembership`,`moderatorAcctStatus`,`moderatorExpPoints`,`moderatorStars`,`moderatorFollowing`,`moderatorFollowers`,`moderatorPosts`,`moderatorIsFollowed`,`moderatorIsBlocked`,`moderatorIsBlocking`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * SQLite parameter indexes are 1-based, and each index here must equal the column's position in
   * createQuery. Every branch binds exactly one value per index, so no parameter keeps a value
   * from the previous entity.
   */
  protected override fun bind(statement: SQLiteStatement, entity: SupportTicket) {
    // id is non-null and bound directly. The SQL then turns 0 into NULL, while a value such as 42
    // is stored unchanged.
    statement.bindLong(1, entity.id.toLong())
    // Reading the property into a local lets the null check smart-cast it, so the check and the
    // bind see the same value.
    val _tmpMstaId: Int? = entity.mstaId
    if (_tmpMstaId == null) {
      statement.bindNull(2)
    } else {
      // Widening Int to Long is lossless, so for example -5 is stored as -5. The same holds for
      // every Int column below.
      statement.bindLong(2, _tmpMstaId.toLong())
    }
    val _tmpModeratorId: Int? = entity.moderatorId
    if (_tmpModeratorId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpModeratorId.toLong())
    }
    val _tmpUserId: Int? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpUserId.toLong())
    }
    // Nullable strings follow the same shape: NULL when absent, otherwise the text exactly as
    // held, with no trimming.
    val _tmpUserName: String? = entity.userName
    if (_tmpUserName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpUserName)
    }
    val _tmpUserEmail: String? = entity.userEmail
    if (_tmpUserEmail == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpUserEmail)
    }
    val _tmpTicketType: String? = entity.ticketType
    if (_tmpTicketType == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpTicketType)
    }
    val _tmpTicketSubject: String? = entity.ticketSubject
    if (_tmpTicketSubject == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTicketSubject)
    }
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpStatus.toLong())
    }
    // The date is stored as the entity's text, not parsed or reformatted. Any ordering or
    // comparison in SQL is therefore by text.
    val _tmpDate: String? = entity.date
    if (_tmpDate == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpDate)
    }
    // language, status and replies are stored as plain integers. Their meaning lives in the
    // entity, not in this adapter.
    val _tmpLanguage: Int? = entity.language
    if (_tmpLanguage == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpLanguage.toLong())
    }
    val _tmpReplies: Int? = entity.replies
    if (_tmpReplies == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpReplies.toLong())
    }
    val _tmpLatestReplyId: Int? = entity.latestReplyId
    if (_tmpLatestReplyId == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpLatestReplyId.toLong())
    }
    val _tmpLatestReplyUserId: Int? = entity.latestReplyUserId
    if (_tmpLatestReplyUserId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpLatestReplyUserId.toLong())
    }
    // Like date, the latest reply date is stored as raw text.
    val _tmpLatestReplyDate: String? = entity.latestReplyDate
    if (_tmpLatestReplyDate == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpLatestReplyDate)
    }
    // Indexes 16 through 32 hold the author's profile snapshot in a fixed order: text fields
    // first, then counts, then flags.
    val _tmpAuthorUsername: String? = entity.authorUsername
    if (_tmpAuthorUsername == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpAuthorUsername)
    }
    val _tmpAuthorDisplayName: String? = entity.authorDisplayName
    if (_tmpAuthorDisplayName == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpAuthorDisplayName)
    }
    val _tmpAuthorIntro: String? = entity.authorIntro
    if (_tmpAuthorIntro == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpAuthorIntro)
    }
    val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
    if (_tmpAuthorProfilePicture == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpAuthorProfilePicture)
    }
    val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
    if (_tmpAuthorGoogleProfilePicture == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpAuthorGoogleProfilePicture)
    }
    val _tmpAuthorProfileCover: String? = entity.authorProfileCover
    if (_tmpAuthorProfileCover == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpAuthorProfileCover)
    }
    // The join time is also stored as raw text.
    val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
    if (_tmpAuthorJoinedAt == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpAuthorJoinedAt)
    }
    val _tmpAuthorMembership: String? = entity.authorMembership
    if (_tmpAuthorMembership == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpAuthorMembership)
    }
    val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
    if (_tmpAuthorAcctStatus == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpAuthorAcctStatus)
    }
    // The five author counts, at indexes 25 to 29, are stored as integers, and a missing count
    // stays NULL rather than 0.
    val _tmpAuthorExpPoints: Int? = entity.authorExpPoints
    if (_tmpAuthorExpPoints == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpAuthorExpPoints.toLong())
    }
    val _tmpAuthorStars: Int? = entity.authorStars
    if (_tmpAuthorStars == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpAuthorStars.toLong())
    }
    val _tmpAuthorFollowing: Int? = entity.authorFollowing
    if (_tmpAuthorFollowing == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpAuthorFollowing.toLong())
    }
    val _tmpAuthorFollowers: Int? = entity.authorFollowers
    if (_tmpAuthorFollowers == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpAuthorFollowers.toLong())
    }
    val _tmpAuthorPosts: Int? = entity.authorPosts
    if (_tmpAuthorPosts == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmpAuthorPosts.toLong())
    }
    // A nullable Boolean is first mapped to a nullable Int so three states survive: true becomes
    // 1, false becomes 0, and null stays null. For example, authorIsFollowed = false binds 0 at
    // index 30, while an unknown value binds NULL.
    val _tmp: Int?
    val _tmpAuthorIsFollowed: Boolean? = entity.authorIsFollowed
    _tmp = if (_tmpAuthorIsFollowed == null) {
      null
    } else {
      if (_tmpAuthorIsFollowed) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmp.toLong())
    }
    // Same three-state mapping for the blocked flag at index 31.
    val _tmp_1: Int?
    val _tmpAuthorIsBlocked: Boolean? = entity.authorIsBlocked
    _tmp_1 = if (_tmpAuthorIsBlocked == null) {
      null
    } else {
      if (_tmpAuthorIsBlocked) 1 else 0
    }
    if (_tmp_1 == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmp_1.toLong())
    }
    // Same three-state mapping for the blocking flag at index 32.
    val _tmp_2: Int?
    val _tmpAuthorIsBlocking: Boolean? = entity.authorIsBlocking
    _tmp_2 = if (_tmpAuthorIsBlocking == null) {
      null
    } else {
      if (_tmpAuthorIsBlocking) 1 else 0
    }
    if (_tmp_2 == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmp_2.toLong())
    }
    // Indexes 33 to 49 mirror the author block field for field, shifted by 17. For example,
    // authorExpPoints is at 25 and moderatorExpPoints is at 42.
    val _tmpModeratorUsername: String? = entity.moderatorUsername
    if (_tmpModeratorUsername == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpModeratorUsername)
    }
    val _tmpModeratorDisplayName: String? = entity.moderatorDisplayName
    if (_tmpModeratorDisplayName == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpModeratorDisplayName)
    }
    val _tmpModeratorIntro: String? = entity.moderatorIntro
    if (_tmpModeratorIntro == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpModeratorIntro)
    }
    val _tmpModeratorProfilePicture: String? = entity.moderatorProfilePicture
    if (_tmpModeratorProfilePicture == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpModeratorProfilePicture)
    }
    val _tmpModeratorGoogleProfilePicture: String? = entity.moderatorGoogleProfilePicture
    if (_tmpModeratorGoogleProfilePicture == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpModeratorGoogleProfilePicture)
    }
    val _tmpModeratorProfileCover: String? = entity.moderatorProfileCover
    if (_tmpModeratorProfileCover == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpModeratorProfileCover)
    }
    val _tmpModeratorJoinedAt: String? = entity.moderatorJoinedAt
    if (_tmpModeratorJoinedAt == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpModeratorJoinedAt)
    }
    val _tmpModeratorMembership: String? = entity.moderatorMembership
    if (_tmpModeratorMembership == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmpModeratorMembership)
    }
    val _tmpModeratorAcctStatus: String? = entity.moderatorAcctStatus
    if (_tmpModeratorAcctStatus == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpModeratorAcctStatus)
    }
    // The moderator counts sit at 42 to 46, matching the author counts at 25 to 29.
    val _tmpModeratorExpPoints: Int? = entity.moderatorExpPoints
    if (_tmpModeratorExpPoints == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmpModeratorExpPoints.toLong())
    }
    val _tmpModeratorStars: Int? = entity.moderatorStars
    if (_tmpModeratorStars == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, _tmpModeratorStars.toLong())
    }
    val _tmpModeratorFollowing: Int? = entity.moderatorFollowing
    if (_tmpModeratorFollowing == null) {
      statement.bindNull(44)
    } else {
      statement.bindLong(44, _tmpModeratorFollowing.toLong())
    }
    val _tmpModeratorFollowers: Int? = entity.moderatorFollowers
    if (_tmpModeratorFollowers == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, _tmpModeratorFollowers.toLong())
    }
    val _tmpModeratorPosts: Int? = entity.moderatorPosts
    if (_tmpModeratorPosts == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, _tmpModeratorPosts.toLong())
    }
    // The moderator flags use the same true to 1, false to 0, null to NULL mapping as the author
    // flags, at indexes 47 to 49.
    val _tmp_3: Int?
    val _tmpModeratorIsFollowed: Boolean? = entity.moderatorIsFollowed
    _tmp_3 = if (_tmpModeratorIsFollowed == null) {
      null
    } else {
      if (_tmpModeratorIsFollowed) 1 else 0
    }
    if (_tmp_3 == null) {
      statement.bindNull(47)
    } else {
      statement.bindLong(47, _tmp_3.toLong())
    }
    val _tmp_4: Int?
    val _tmpModeratorIsBlocked: Boolean? = entity.moderatorIsBlocked
    _tmp_4 = if (_tmpModeratorIsBlocked == null) {
      null
    } else {
      if (_tmpModeratorIsBlocked) 1 else 0
    }
    if (_tmp_4 == null) {
      statement.bindNull(48)
    } else {
      statement.bindLong(48, _tmp_4.toLong())
    }
    val _tmp_5: Int?
    val _tmpModeratorIsBlocking: Boolean? = entity.moderatorIsBlocking
    _tmp_5 = if (_tmpModeratorIsBlocking == null) {
      null
    } else {
      if (_tmpModeratorIsBlocking) 1 else 0
    }
    if (_tmp_5 == null) {
      statement.bindNull(49)
    } else {
      statement.bindLong(49, _tmp_5.toLong())
    }
    // sorted and label fill the last two columns, 50 and 51. A new column needs its name, one more
    // placeholder and a bind call at the next index, all kept in the same order.
    val _tmpSorted: Int? = entity.sorted
    if (_tmpSorted == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, _tmpSorted.toLong())
    }
    val _tmpLabel: Int? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmpLabel.toLong())
    }
  }
}
