/*
 * Saves Comment objects through Room as rows of the `Comment` table. Room first asks createQuery
 * for the SQL text, prepares it once, and then calls bind for each entity to fill that statement's
 * placeholders. The two methods depend on each other by position: the nth column named in the
 * query receives the value bound at index n. Nullable properties become SQL NULL rather than a
 * default, and nullable Booleans become 1, 0 or NULL.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Comment

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class CommentInsertAdapter() : EntityInsertAdapter<Comment>() {
  /**
   * INSERT OR REPLACE is standard SQLite conflict handling: any row that clashes on a primary or
   * unique key is deleted and this row is written in its place, so saving a comment that is
   * already cached overwrites it instead of failing. The first placeholder is wrapped in nullif(?,
   * 0), so an id bound as 0 is stored as NULL while other ids pass through unchanged (0 becomes
   * NULL, 42 stays 42). The statement has 51 placeholders, one for each listed column.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Comment` (`id`,`mstaId`,`authorId`,`topic`,`topicId`,`createdAt`,`updatedAt`,`type`,`language`,`body`,`gifUrl`,`gifPreviewUrl`,`status`,`spoiler`,`pinned`,`stats`,`replies`,`reports`,`reactionsLike`,`reactionsLove`,`reactionsCare`,`reactionsLaugh`,`reactionsWow`,`reactionsBoring`,`reactionsSad`,`reactionsAngry`,`photos`,`photosWidths`,`photosHeights`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorExpPoints`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`authorIsBlocked`,`authorIsBlocking`,`userReaction`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Parameter indices are 1-based as SQLite requires and must follow the column order in
   * createQuery; moving a bind to the wrong index silently writes values into the wrong columns.
   * Each nullable property is read once into a local, and that same value is used for both the
   * null check and the bind.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Comment) {
    // id, mstaId and authorId are bound unconditionally and widened with toLong because integer
    // binding takes a Long; id then passes through the nullif in the query.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.mstaId.toLong())
    statement.bindLong(3, entity.authorId.toLong())
    // topic and topicId may be absent; null is written as SQL NULL, not 0, so readers can tell a
    // missing topic from a zero value.
    val _tmpTopic: Long? = entity.topic?.toLong()
    if (_tmpTopic == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpTopic)
    }
    val _tmpTopicId: Long? = entity.topicId?.toLong()
    if (_tmpTopicId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpTopicId)
    }
    // Timestamps are stored as the exact text held on the entity; nothing here parses or
    // normalises them.
    val _tmpCreatedAt: String? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCreatedAt)
    }
    val _tmpUpdatedAt: String? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUpdatedAt)
    }
    // type and language are always bound as integers, with no null branch.
    statement.bindLong(8, entity.type.toLong())
    statement.bindLong(9, entity.language.toLong())
    // The text fields body, gifUrl and gifPreviewUrl are each bound as text or NULL.
    val _tmpBody: String? = entity.body
    if (_tmpBody == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpBody)
    }
    val _tmpGifUrl: String? = entity.gifUrl
    if (_tmpGifUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpGifUrl)
    }
    val _tmpGifPreviewUrl: String? = entity.gifPreviewUrl
    if (_tmpGifPreviewUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpGifPreviewUrl)
    }
    // status, spoiler, pinned and the counters that follow are nullable Ints. A null becomes NULL
    // rather than 0, so an unknown count stays distinct from a count of zero.
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpStatus.toLong())
    }
    val _tmpSpoiler: Int? = entity.spoiler
    if (_tmpSpoiler == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSpoiler.toLong())
    }
    val _tmpPinned: Int? = entity.pinned
    if (_tmpPinned == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpPinned.toLong())
    }
    val _tmpStats: Int? = entity.stats
    if (_tmpStats == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpStats.toLong())
    }
    val _tmpReplies: Int? = entity.replies
    if (_tmpReplies == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpReplies.toLong())
    }
    val _tmpReports: Int? = entity.reports
    if (_tmpReports == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpReports.toLong())
    }
    // The eight reaction counters occupy indices 19 to 26 in the same order as the reaction
    // columns in the query.
    val _tmpReactionsLike: Int? = entity.reactionsLike
    if (_tmpReactionsLike == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpReactionsLike.toLong())
    }
    val _tmpReactionsLove: Int? = entity.reactionsLove
    if (_tmpReactionsLove == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpReactionsLove.toLong())
    }
    val _tmpReactionsCare: Int? = entity.reactionsCare
    if (_tmpReactionsCare == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpReactionsCare.toLong())
    }
    val _tmpReactionsLaugh: Int? = entity.reactionsLaugh
    if (_tmpReactionsLaugh == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpReactionsLaugh.toLong())
    }
    val _tmpReactionsWow: Int? = entity.reactionsWow
    if (_tmpReactionsWow == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpReactionsWow.toLong())
    }
    val _tmpReactionsBoring: Int? = entity.reactionsBoring
    if (_tmpReactionsBoring == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpReactionsBoring.toLong())
    }
    val _tmpReactionsSad: Int? = entity.reactionsSad
    if (_tmpReactionsSad == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpReactionsSad.toLong())
    }
    val _tmpReactionsAngry: Int? = entity.reactionsAngry
    if (_tmpReactionsAngry == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpReactionsAngry.toLong())
    }
    // photos, photosWidths and photosHeights are stored as plain text; any structure inside those
    // strings is neither built nor checked here.
    val _tmpPhotos: String? = entity.photos
    if (_tmpPhotos == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpPhotos)
    }
    val _tmpPhotosWidths: String? = entity.photosWidths
    if (_tmpPhotosWidths == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpPhotosWidths)
    }
    val _tmpPhotosHeights: String? = entity.photosHeights
    if (_tmpPhotosHeights == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpPhotosHeights)
    }
    // The author's profile fields are written into the comment row itself, so one insert stores
    // both the comment and the snapshot of its author taken at that moment.
    val _tmpAuthorUsername: String? = entity.authorUsername
    if (_tmpAuthorUsername == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpAuthorUsername)
    }
    val _tmpAuthorDisplayName: String? = entity.authorDisplayName
    if (_tmpAuthorDisplayName == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpAuthorDisplayName)
    }
    val _tmpAuthorIntro: String? = entity.authorIntro
    if (_tmpAuthorIntro == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, _tmpAuthorIntro)
    }
    val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
    if (_tmpAuthorProfilePicture == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpAuthorProfilePicture)
    }
    val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
    if (_tmpAuthorGoogleProfilePicture == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpAuthorGoogleProfilePicture)
    }
    val _tmpAuthorProfileCover: String? = entity.authorProfileCover
    if (_tmpAuthorProfileCover == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpAuthorProfileCover)
    }
    val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
    if (_tmpAuthorJoinedAt == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpAuthorJoinedAt)
    }
    val _tmpAuthorMembership: String? = entity.authorMembership
    if (_tmpAuthorMembership == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpAuthorMembership)
    }
    val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
    if (_tmpAuthorAcctStatus == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpAuthorAcctStatus)
    }
    // The author's numeric stats at indices 39 to 43 follow the same rule: null is written as NULL
    // and any other value is widened to Long.
    val _tmpAuthorExpPoints: Int? = entity.authorExpPoints
    if (_tmpAuthorExpPoints == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, _tmpAuthorExpPoints.toLong())
    }
    val _tmpAuthorStars: Int? = entity.authorStars
    if (_tmpAuthorStars == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, _tmpAuthorStars.toLong())
    }
    val _tmpAuthorFollowing: Int? = entity.authorFollowing
    if (_tmpAuthorFollowing == null) {
      statement.bindNull(41)
    } else {
      statement.bindLong(41, _tmpAuthorFollowing.toLong())
    }
    val _tmpAuthorFollowers: Int? = entity.authorFollowers
    if (_tmpAuthorFollowers == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmpAuthorFollowers.toLong())
    }
    val _tmpAuthorPosts: Int? = entity.authorPosts
    if (_tmpAuthorPosts == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, _tmpAuthorPosts.toLong())
    }
    // Nullable Booleans are mapped to three states: true becomes 1, false becomes 0, and null
    // stays NULL. The same mapping is repeated for authorIsBlocked and authorIsBlocking.
    val _tmpAuthorIsFollowed: Int? = entity.authorIsFollowed?.let { if (it) 1 else 0 }
    if (_tmpAuthorIsFollowed == null) {
      statement.bindNull(44)
    } else {
      statement.bindLong(44, _tmpAuthorIsFollowed.toLong())
    }
    val _tmpAuthorIsBlocked: Int? = entity.authorIsBlocked?.let { if (it) 1 else 0 }
    if (_tmpAuthorIsBlocked == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, _tmpAuthorIsBlocked.toLong())
    }
    val _tmpAuthorIsBlocking: Int? = entity.authorIsBlocking?.let { if (it) 1 else 0 }
    if (_tmpAuthorIsBlocking == null) {
      statement.bindNull(46)
    } else {
      statement.bindLong(46, _tmpAuthorIsBlocking.toLong())
    }
    // userReaction is bound as an integer or NULL.
    val _tmpUserReaction: Int? = entity.userReaction
    if (_tmpUserReaction == null) {
      statement.bindNull(47)
    } else {
      statement.bindLong(47, _tmpUserReaction.toLong())
    }
    // The report fields reportType and reportNote are bound as text and stay NULL when the entity
    // carries no report.
    val _tmpReportType: String? = entity.reportType
    if (_tmpReportType == null) {
      statement.bindNull(48)
    } else {
      statement.bindText(48, _tmpReportType)
    }
    val _tmpReportNote: String? = entity.reportNote
    if (_tmpReportNote == null) {
      statement.bindNull(49)
    } else {
      statement.bindText(49, _tmpReportNote)
    }
    // sorted is bound as an integer or NULL at index 50.
    val _tmpSorted: Int? = entity.sorted
    if (_tmpSorted == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, _tmpSorted.toLong())
    }
    // label is the last parameter, at index 51, which equals the placeholder count. Adding a
    // column means extending the column list, the VALUES list and this sequence together.
    val _tmpLabel: Int? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmpLabel.toLong())
    }
  }
}
