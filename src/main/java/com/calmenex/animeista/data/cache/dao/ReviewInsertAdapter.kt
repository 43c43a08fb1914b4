/*
 * Writes one Review into the Review table as a single 44-column row. EntityInsertAdapter takes the
 * SQL from createQuery, prepares it and calls bind for each entity before executing. bind must
 * therefore fill exactly the placeholders the SQL declares, in the same order. Each encoding here
 * is what LoadAuthorAllReviewsPagingSource decodes: Ints as Long, Strings as text, the follow flag
 * as 1 or 0, the rating as Double, and nulls as SQL NULL.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.Review

/**
 * Keeps no state of its own, so the same instance can bind any number of Reviews one after
 * another.
 */
internal class ReviewInsertAdapter : EntityInsertAdapter<Review>() {
  /**
   * With INSERT OR REPLACE, a Review that clashes with a stored row on its key or a unique column
   * deletes that row and is inserted in its place, instead of failing. nullif(?, 0) turns an id of
   * 0 into NULL: for an integer primary key SQLite then picks the id itself, otherwise NULL is
   * stored. The order of the column list is the binding order that bind follows.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Review` (`id`,`mstaId`,`authorId`,`topic`,`topicId`,`publishedAt`,`updatedAt`,`language`,`body`,`spoiler`,`recommendation`,`status`,`votesUp`,`votesDown`,`reports`,`title`,`titleEn`,`titleId`,`titleType`,`titleImage`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`rating`,`storyRating`,`charactersRating`,`graphicsRating`,`musicRating`,`userVoting`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes start at 1 and follow the column list: 1 is id, 30 is authorStars, 31 is
   * authorFollowing and 44 is label. Adding or reordering a Review column means changing the SQL,
   * every index after that column and the paging source's reader together.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Review) {
    // id and mstaId are non-null Ints, widened to Long without loss; an id of 0 is still bound as
    // 0, and only the nullif in the SQL turns it into NULL.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.mstaId.toLong())
    val _tmpAuthorId: Int? = entity.authorId
    // Each nullable field binds NULL explicitly rather than being skipped. If the statement is
    // reset and reused for the next entity, a placeholder that is not bound again keeps its
    // earlier value.
    if (_tmpAuthorId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpAuthorId.toLong())
    }
    val _tmpTopic: Int? = entity.topic
    if (_tmpTopic == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpTopic.toLong())
    }
    val _tmpTopicId: Int? = entity.topicId
    if (_tmpTopicId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpTopicId.toLong())
    }
    val _tmpPublishedAt: String? = entity.publishedAt
    if (_tmpPublishedAt == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPublishedAt)
    }
    val _tmpUpdatedAt: String? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUpdatedAt)
    }
    val _tmpLanguage: Int? = entity.language
    if (_tmpLanguage == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpLanguage.toLong())
    }
    val _tmpBody: String? = entity.body
    if (_tmpBody == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpBody)
    }
    val _tmpSpoiler: Int? = entity.spoiler
    if (_tmpSpoiler == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpSpoiler.toLong())
    }
    val _tmpRecommendation: Int? = entity.recommendation
    if (_tmpRecommendation == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpRecommendation.toLong())
    }
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpStatus.toLong())
    }
    val _tmpVotesUp: Int? = entity.votesUp
    if (_tmpVotesUp == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpVotesUp.toLong())
    }
    val _tmpVotesDown: Int? = entity.votesDown
    if (_tmpVotesDown == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpVotesDown.toLong())
    }
    val _tmpReports: Int? = entity.reports
    if (_tmpReports == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpReports.toLong())
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpTitle)
    }
    val _tmpTitleEn: String? = entity.titleEn
    if (_tmpTitleEn == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpTitleEn)
    }
    val _tmpTitleId: Int? = entity.titleId
    if (_tmpTitleId == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpTitleId.toLong())
    }
    val _tmpTitleType: Int? = entity.titleType
    if (_tmpTitleType == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpTitleType.toLong())
    }
    val _tmpTitleImage: String? = entity.titleImage
    if (_tmpTitleImage == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpTitleImage)
    }
    val _tmpAuthorUsername: String? = entity.authorUsername
    if (_tmpAuthorUsername == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpAuthorUsername)
    }
    val _tmpAuthorDisplayName: String? = entity.authorDisplayName
    if (_tmpAuthorDisplayName == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpAuthorDisplayName)
    }
    val _tmpAuthorIntro: String? = entity.authorIntro
    if (_tmpAuthorIntro == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpAuthorIntro)
    }
    val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
    if (_tmpAuthorProfilePicture == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpAuthorProfilePicture)
    }
    val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
    if (_tmpAuthorGoogleProfilePicture == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpAuthorGoogleProfilePicture)
    }
    val _tmpAuthorProfileCover: String? = entity.authorProfileCover
    if (_tmpAuthorProfileCover == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpAuthorProfileCover)
    }
    val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
    if (_tmpAuthorJoinedAt == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpAuthorJoinedAt)
    }
    val _tmpAuthorMembership: String? = entity.authorMembership
    if (_tmpAuthorMembership == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpAuthorMembership)
    }
    val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
    if (_tmpAuthorAcctStatus == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpAuthorAcctStatus)
    }
    val _tmpAuthorStars: Int? = entity.authorStars
    if (_tmpAuthorStars == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmpAuthorStars.toLong())
    }
    val _tmpAuthorFollowing: Int? = entity.authorFollowing
    if (_tmpAuthorFollowing == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpAuthorFollowing.toLong())
    }
    val _tmpAuthorFollowers: Int? = entity.authorFollowers
    if (_tmpAuthorFollowers == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpAuthorFollowers.toLong())
    }
    val _tmpAuthorPosts: Int? = entity.authorPosts
    if (_tmpAuthorPosts == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpAuthorPosts.toLong())
    }
    // true becomes 1, false becomes 0 and null stays NULL; the paging source reads any nonzero
    // value back as true.
    val _tmpAuthorIsFollowed: Int? = entity.authorIsFollowed?.let { if (it) 1 else 0 }
    if (_tmpAuthorIsFollowed == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmpAuthorIsFollowed.toLong())
    }
    val _tmpRating: Float? = entity.rating
    if (_tmpRating == null) {
      statement.bindNull(35)
    } else {
      // Widening a Float to Double is exact, so 4.5f is stored as 4.5 and reads back as 4.5f.
      statement.bindDouble(35, _tmpRating.toDouble())
    }
    val _tmpStoryRating: Int? = entity.storyRating
    if (_tmpStoryRating == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmpStoryRating.toLong())
    }
    val _tmpCharactersRating: Int? = entity.charactersRating
    if (_tmpCharactersRating == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, _tmpCharactersRating.toLong())
    }
    val _tmpGraphicsRating: Int? = entity.graphicsRating
    if (_tmpGraphicsRating == null) {
      statement.bindNull(38)
    } else {
      statement.bindLong(38, _tmpGraphicsRating.toLong())
    }
    val _tmpMusicRating: Int? = entity.musicRating
    if (_tmpMusicRating == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, _tmpMusicRating.toLong())
    }
    val _tmpUserVoting: Int? = entity.userVoting
    if (_tmpUserVoting == null) {
      statement.bindNull(40)
    } else {
      statement.bindLong(40, _tmpUserVoting.toLong())
    }
    val _tmpReportType: String? = entity.reportType
    if (_tmpReportType == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpReportType)
    }
    val _tmpReportNote: String? = entity.reportNote
    if (_tmpReportNote == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmpReportNote)
    }
    val _tmpSorted: Int? = entity.sorted
    if (_tmpSorted == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, _tmpSorted.toLong())
    }
    val _tmpLabel: Int? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(44)
    } else {
      // label fills the 44th and last placeholder, the count the SQL declares, so no placeholder
      // is left unbound.
      statement.bindLong(44, _tmpLabel.toLong())
    }
  }
}
