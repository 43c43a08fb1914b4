/*
 * Stores and reads Review rows in the SQLite table `review` through Room's connection helpers.
 * Inserts go through two adapters built in init from one template; they differ only in the
 * conflict clause, REPLACE for single inserts and IGNORE for lists. update, delete and clearAll
 * run plain SQL, keyed on mstaId where a key is used, inside a write transaction. Reads come in
 * three forms: five paging sources that filter by label and other ids and share convertReviewRows
 * for each page, a Flow that re-queries one row by mstaId whenever the table changes, and a
 * blocking single-row lookup. All three map the 44 columns back into a Review with the same
 * per-column rules.
 */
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

import com.calmenex.animeista.data.models.Review

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements ReviewsDao against one RoomDatabase. Its only fields are the database and the two
 * insert adapters, all assigned once in init and never reassigned. Each method opens its own
 * connection scope through performBlocking, performSuspending, createFlow or a
 * LimitOffsetPagingSource, so no statement or connection outlives the call that created it.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL_OF_CREATE_FROM_COMPANION", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER"])
public class ReviewsDao_Impl(
  __db: RoomDatabase,
) : ReviewsDao {
  /**
   * The database every method runs against. It is handed to performBlocking, performSuspending,
   * createFlow and each LimitOffsetPagingSource, so all reads and writes share its connections and
   * its tracking of which tables changed.
   */
  internal val __db: RoomDatabase

  /**
   * Adapter whose statement begins INSERT OR REPLACE, used only by insert. When the new row
   * conflicts on a key, SQLite deletes the stored row and writes the new one, so every stored
   * column is overwritten, including those whose new value is NULL.
   */
  private val __insertAdapterOfReview: EntityInsertAdapter<Review>
  /**
   * Adapter whose statement begins INSERT OR IGNORE, used only by insertRange. A conflicting row
   * leaves the stored row untouched, so a list that carries newer data for an existing review does
   * not change what is stored.
   */
  private val __insertAdapterOfReview_1: EntityInsertAdapter<Review>
  /**
   * Assigns the database first, then builds both adapters. The adapter objects are created once
   * per DAO instance and reused by every insert and insertRange call.
   */
  init {
    this.__db = __db
    // One adapter per conflict strategy that the DAO declares (REPLACE for insert, IGNORE for insertRange).
    fun insertAdapter(onConflict: String) = object : EntityInsertAdapter<Review>() {
      // A zero id is stored as NULL so that SQLite assigns a new row id.
      protected override fun createQuery(): String =
          "INSERT OR $onConflict INTO `review` (`id`,`mstaId`,`authorId`,`topic`,`topicId`,`publishedAt`,`updatedAt`,`language`,`body`,`spoiler`,`recommendation`,`status`,`votesUp`,`votesDown`,`reports`,`title`,`titleEn`,`titleId`,`titleType`,`titleImage`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`rating`,`storyRating`,`charactersRating`,`graphicsRating`,`musicRating`,`userVoting`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 44 placeholders in the same order as the column list in createQuery, counting
      // from 1. A new column has to be added at the same position in the column list, in the
      // VALUES clause and here; otherwise values land in the wrong columns without any error. Each
      // nullable property is bound as NULL when it is null, with no default substituted.
      protected override fun bind(statement: SQLiteStatement, entity: Review) {
        // id is bound even when it is 0; the nullif in the VALUES clause, not this code, turns 0
        // into NULL. Example: id 0 is sent as 0 and stored as NULL, so SQLite picks the row id,
        // while id 7 is sent and stored as 7.
        statement.bindLong(1, entity.id.toLong())
        // mstaId is non-null in Review and is always bound as a number. It is the column that
        // getReview, getReviewFlow, update and delete match on, and it is kept apart from the id
        // column.
        statement.bindLong(2, entity.mstaId.toLong())
        // A null authorId is stored as NULL. The author queries never match such a row. In the
        // ORDER BY of loadReviews and loadTopicReviews, the comparison authorId = ? then yields
        // NULL, which sorts after both 1 and 0 under DESC.
        val _tmpAuthorId: Int? = entity.authorId
        if (_tmpAuthorId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAuthorId.toLong())
        }
        // topic is a filter column in four of the paging queries. A row stored with NULL here
        // matches none of them, because NULL = ? is never true in SQL.
        val _tmpTopic: Int? = entity.topic
        if (_tmpTopic == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTopic.toLong())
        }
        // topicId is filtered only by loadReviews. A NULL stored here hides the row from that
        // query alone.
        val _tmpTopicId: Int? = entity.topicId
        if (_tmpTopicId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTopicId.toLong())
        }
        // Timestamps are stored as the exact text the entity holds, with no parsing or format
        // check on the way in or out.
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
        // SQLite has no Boolean type, so true is bound as 1, false as 0 and null as NULL. The
        // two-step conversion through _tmp keeps null distinct from false.
        val _tmpAuthorIsFollowed: Boolean? = entity.authorIsFollowed
        val _tmp: Int?
        if (_tmpAuthorIsFollowed == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpAuthorIsFollowed) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmp.toLong())
        }
        // rating is widened from Float to Double for bindDouble. The widening is exact, so reading
        // it back with getDouble().toFloat() returns the same Float: 4.5f is stored as 4.5 and
        // read back as 4.5f.
        val _tmpRating: Float? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(35)
        } else {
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
        // sorted is the only ORDER BY key of loadReportedReviews. A NULL here puts the row ahead
        // of every numbered row there, since SQLite sorts NULL first in ascending order.
        val _tmpSorted: Int? = entity.sorted
        if (_tmpSorted == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmpSorted.toLong())
        }
        // label is in the WHERE clause of every paging query, so a row stored with a NULL label
        // never appears in any paged list. getReview and getReviewFlow still find it by mstaId.
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmpLabel.toLong())
        }
      }
    }
    // The conflict word becomes part of the SQL text itself. The two calls here are the only
    // places an adapter is made, so the DAO has exactly these two insert behaviours.
    this.__insertAdapterOfReview = insertAdapter("REPLACE")
    this.__insertAdapterOfReview_1 = insertAdapter("IGNORE")
  }

  /**
   * Writes one review inside a write transaction; false means the connection is not read-only, and
   * true means the work is wrapped in a transaction. The calling thread blocks until the
   * transaction ends. If the insert throws, the transaction rolls back and the exception reaches
   * the caller.
   */
  public override fun insert(reviewId: Review) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfReview.insert(_connection, reviewId)
    }
  }

  /**
   * The whole list is written inside one transaction. Under INSERT OR IGNORE, a row whose id is
   * already stored is skipped and the stored row kept. An empty list writes nothing.
   */
  public override fun insertRange(reviews: List<Review>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfReview_1.insert(_connection, reviews)
  }

  /**
   * Returns a paging source over reviews that match label, topic and topicId. Example: with userId
   * 5 and rows (mstaId 10, author 3), (9, 5) and (8, 5), the order is 9, 8, 10. The two rows by
   * author 5 score 1 on the first sort key and lead, then mstaId descends within each group.
   */
  public override fun loadReviews(
    userId: Int,
    label: Int,
    topic: Int,
    topicId: Int,
  ): PagingSource<Int, Review> {
    // Reviews written by the given user are listed first.
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? AND topicId = ? ORDER BY authorId = ? DESC, mstaId DESC",
        fun(_stmt: SQLiteStatement) {
      // Binding order follows the placeholders, not the parameter list. label, topic and topicId
      // fill positions 1 to 3, while userId, though listed first, fills position 4 because its
      // placeholder sits in the ORDER BY.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, topic.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, topicId.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, userId.toLong())
    })
    // LimitOffsetPagingSource runs this query a page at a time with LIMIT and OFFSET. It
    // invalidates itself when the review table changes, so a write through this DAO makes the
    // pager load a fresh source.
    return object : LimitOffsetPagingSource<Review>(_rawStmt, __db, "review") {
      // Each page arrives as a query that still carries the base query's binding function, and
      // convertReviewRows maps its rows. Every paging method in this class uses the same
      // conversion.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
          convertReviewRows(limitOffsetQuery)
    }
  }

  /**
   * Same ordering as loadReviews but without the topicId filter. Reviews from every topicId under
   * one topic are mixed together: the given user's come first, then the others, each group by
   * highest mstaId.
   */
  public override fun loadTopicReviews(
    userId: Int,
    label: Int,
    topic: Int,
  ): PagingSource<Int, Review> {
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? ORDER BY authorId = ? DESC, mstaId DESC",
        fun(_stmt: SQLiteStatement) {
      // userId binds at position 3 here, because its placeholder is the one in the ORDER BY, after
      // the two WHERE placeholders.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, topic.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
    })
    return object : LimitOffsetPagingSource<Review>(_rawStmt, __db, "review") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
          convertReviewRows(limitOffsetQuery)
    }
  }

  /**
   * Lists only the given user's reviews within one label and topic, highest mstaId first. userId
   * acts as a filter here rather than a sort key, so the ordering needs no term for it. Rows with
   * a NULL authorId never match.
   */
  public override fun loadAuthorTopicReviews(
    userId: Int,
    label: Int,
    topic: Int,
  ): PagingSource<Int, Review> {
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? AND authorId = ? ORDER BY mstaId DESC",
        fun(_stmt: SQLiteStatement) {
      // Positions follow the WHERE clause from left to right: label, topic, then userId for
      // authorId.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, topic.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
    })
    return object : LimitOffsetPagingSource<Review>(_rawStmt, __db, "review") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
          convertReviewRows(limitOffsetQuery)
    }
  }

  /**
   * The widest author query: every review by userId under the label, across all topics and
   * topicIds, highest mstaId first.
   */
  public override fun loadAuthorAllReviews(userId: Int, label: Int): PagingSource<Int,
      Review> {
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM review WHERE label = ? AND authorId = ? ORDER BY mstaId DESC",
        fun(_stmt: SQLiteStatement) {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
    })
    return object : LimitOffsetPagingSource<Review>(_rawStmt, __db, "review") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
          convertReviewRows(limitOffsetQuery)
    }
  }

  /**
   * Orders only by sorted, ascending, with no second key. Rows that share a sorted value have no
   * defined order among themselves, and rows with a NULL sorted value come first. No author or
   * topic filter applies, only label.
   */
  public override fun loadReportedReviews(label: Int): PagingSource<Int, Review> {
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM review WHERE label = ? ORDER BY sorted",
        fun(_stmt: SQLiteStatement) {
      val _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
    })
    return object : LimitOffsetPagingSource<Review>(_rawStmt, __db, "review") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Review> =
          convertReviewRows(limitOffsetQuery)
    }
  }

  /**
   * Returns a cold Flow: the lookup runs when the Flow is collected and again each time the review
   * table is reported as changed. Each run emits the current row, or null when no row has that
   * mstaId. The false flag means each run executes without a transaction.
   */
  public override fun getReviewFlow(reviewId: Int): Flow<Review?> {
    // LIMIT 1 caps the result at one row even if several rows share the mstaId. With no ORDER BY,
    // which of them comes back is left to SQLite.
    val _sql: String = "SELECT * FROM review WHERE mstaId = ? LIMIT 1"
    // arrayOf("review") names the only table whose changes trigger a re-run. Writes to any other
    // table leave this Flow quiet.
    return createFlow(__db, false, arrayOf("review"), fun(_connection: SQLiteConnection):
        Review? {
      // The statement is prepared on the connection that createFlow supplies for this run. It is
      // closed in the finally block, so each emission uses a fresh statement.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reviewId.toLong())
        // Column positions are looked up by name rather than assumed, since SELECT * returns
        // whatever order the table has. A column missing from the table makes
        // getColumnIndexOrThrow throw, and the exception reaches the Flow's collector.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfVotesUp: Int = getColumnIndexOrThrow(_stmt, "votesUp")
        val _columnIndexOfVotesDown: Int = getColumnIndexOrThrow(_stmt, "votesDown")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
        val _columnIndexOfTitleId: Int = getColumnIndexOrThrow(_stmt, "titleId")
        val _columnIndexOfTitleType: Int = getColumnIndexOrThrow(_stmt, "titleType")
        val _columnIndexOfTitleImage: Int = getColumnIndexOrThrow(_stmt, "titleImage")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStoryRating: Int = getColumnIndexOrThrow(_stmt, "storyRating")
        val _columnIndexOfCharactersRating: Int = getColumnIndexOrThrow(_stmt, "charactersRating")
        val _columnIndexOfGraphicsRating: Int = getColumnIndexOrThrow(_stmt, "graphicsRating")
        val _columnIndexOfMusicRating: Int = getColumnIndexOrThrow(_stmt, "musicRating")
        val _columnIndexOfUserVoting: Int = getColumnIndexOrThrow(_stmt, "userVoting")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: Review?
        if (_stmt.step()) {
          val _tmpId: Int
          // toInt() keeps the low 32 bits of the stored Long, so a stored 4294967297 would read
          // back as 1. Values written by bind always fit in an Int, because they came from Int
          // properties.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int?
          if (_stmt.isNull(_columnIndexOfAuthorId)) {
            _tmpAuthorId = null
          } else {
            _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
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
          val _tmpPublishedAt: String?
          if (_stmt.isNull(_columnIndexOfPublishedAt)) {
            _tmpPublishedAt = null
          } else {
            _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpRecommendation: Int?
          if (_stmt.isNull(_columnIndexOfRecommendation)) {
            _tmpRecommendation = null
          } else {
            _tmpRecommendation = _stmt.getLong(_columnIndexOfRecommendation).toInt()
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpVotesUp: Int?
          if (_stmt.isNull(_columnIndexOfVotesUp)) {
            _tmpVotesUp = null
          } else {
            _tmpVotesUp = _stmt.getLong(_columnIndexOfVotesUp).toInt()
          }
          val _tmpVotesDown: Int?
          if (_stmt.isNull(_columnIndexOfVotesDown)) {
            _tmpVotesDown = null
          } else {
            _tmpVotesDown = _stmt.getLong(_columnIndexOfVotesDown).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleEn: String?
          if (_stmt.isNull(_columnIndexOfTitleEn)) {
            _tmpTitleEn = null
          } else {
            _tmpTitleEn = _stmt.getText(_columnIndexOfTitleEn)
          }
          val _tmpTitleId: Int?
          if (_stmt.isNull(_columnIndexOfTitleId)) {
            _tmpTitleId = null
          } else {
            _tmpTitleId = _stmt.getLong(_columnIndexOfTitleId).toInt()
          }
          val _tmpTitleType: Int?
          if (_stmt.isNull(_columnIndexOfTitleType)) {
            _tmpTitleType = null
          } else {
            _tmpTitleType = _stmt.getLong(_columnIndexOfTitleType).toInt()
          }
          val _tmpTitleImage: String?
          if (_stmt.isNull(_columnIndexOfTitleImage)) {
            _tmpTitleImage = null
          } else {
            _tmpTitleImage = _stmt.getText(_columnIndexOfTitleImage)
          }
          val _tmpAuthorUsername: String?
          if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
            _tmpAuthorUsername = null
          } else {
            _tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
          }
          val _tmpAuthorDisplayName: String?
          if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
            _tmpAuthorDisplayName = null
          } else {
            _tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
          }
          val _tmpAuthorIntro: String?
          if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
            _tmpAuthorIntro = null
          } else {
            _tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
          }
          val _tmpAuthorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
            _tmpAuthorProfilePicture = null
          } else {
            _tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
          }
          val _tmpAuthorGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
            _tmpAuthorGoogleProfilePicture = null
          } else {
            _tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
          }
          val _tmpAuthorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
            _tmpAuthorProfileCover = null
          } else {
            _tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
          }
          val _tmpAuthorJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
            _tmpAuthorJoinedAt = null
          } else {
            _tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
          }
          val _tmpAuthorMembership: String?
          if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
            _tmpAuthorMembership = null
          } else {
            _tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
          }
          val _tmpAuthorAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
            _tmpAuthorAcctStatus = null
          } else {
            _tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
          }
          val _tmpAuthorStars: Int?
          if (_stmt.isNull(_columnIndexOfAuthorStars)) {
            _tmpAuthorStars = null
          } else {
            _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
          }
          val _tmpAuthorFollowing: Int?
          if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
            _tmpAuthorFollowing = null
          } else {
            _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
          }
          val _tmpAuthorFollowers: Int?
          if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
            _tmpAuthorFollowers = null
          } else {
            _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
          }
          val _tmpAuthorPosts: Int?
          if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
            _tmpAuthorPosts = null
          } else {
            _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
          }
          val _tmpAuthorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          // Any non-zero number reads as true: a stored 2 or -1 becomes true, 0 becomes false and
          // NULL stays null.
          _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            // The REAL is read as a Double and narrowed to Float. A value written by bind comes
            // back unchanged; a value written by other means, such as 0.1 stored as a Double,
            // comes back as the nearest Float.
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpStoryRating: Int?
          if (_stmt.isNull(_columnIndexOfStoryRating)) {
            _tmpStoryRating = null
          } else {
            _tmpStoryRating = _stmt.getLong(_columnIndexOfStoryRating).toInt()
          }
          val _tmpCharactersRating: Int?
          if (_stmt.isNull(_columnIndexOfCharactersRating)) {
            _tmpCharactersRating = null
          } else {
            _tmpCharactersRating = _stmt.getLong(_columnIndexOfCharactersRating).toInt()
          }
          val _tmpGraphicsRating: Int?
          if (_stmt.isNull(_columnIndexOfGraphicsRating)) {
            _tmpGraphicsRating = null
          } else {
            _tmpGraphicsRating = _stmt.getLong(_columnIndexOfGraphicsRating).toInt()
          }
          val _tmpMusicRating: Int?
          if (_stmt.isNull(_columnIndexOfMusicRating)) {
            _tmpMusicRating = null
          } else {
            _tmpMusicRating = _stmt.getLong(_columnIndexOfMusicRating).toInt()
          }
          val _tmpUserVoting: Int?
          if (_stmt.isNull(_columnIndexOfUserVoting)) {
            _tmpUserVoting = null
          } else {
            _tmpUserVoting = _stmt.getLong(_columnIndexOfUserVoting).toInt()
          }
          val _tmpReportType: String?
          if (_stmt.isNull(_columnIndexOfReportType)) {
            _tmpReportType = null
          } else {
            _tmpReportType = _stmt.getText(_columnIndexOfReportType)
          }
          val _tmpReportNote: String?
          if (_stmt.isNull(_columnIndexOfReportNote)) {
            _tmpReportNote = null
          } else {
            _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
          }
          val _tmpSorted: Int?
          if (_stmt.isNull(_columnIndexOfSorted)) {
            _tmpSorted = null
          } else {
            _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
          }
          val _tmpLabel: Int?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
          }
          // The argument after _tmpAuthorStars is always null. No column is read for that
          // constructor slot and bind writes none for it, so the value an entity held there is not
          // kept in the table.
          _result = Review(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpPublishedAt,_tmpUpdatedAt,_tmpLanguage,_tmpBody,_tmpSpoiler,_tmpRecommendation,_tmpStatus,_tmpVotesUp,_tmpVotesDown,_tmpReports,_tmpTitle,_tmpTitleEn,_tmpTitleId,_tmpTitleType,_tmpTitleImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpRating,_tmpStoryRating,_tmpCharactersRating,_tmpGraphicsRating,_tmpMusicRating,_tmpUserVoting,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          _result = null
        }
        return _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    })
  }

  /**
   * Blocking counterpart of getReviewFlow, with the same SQL and the same mapping. It runs once
   * and returns null when no row has that mstaId.
   */
  public override fun getReview(reviewId: Int): Review? {
    val _sql: String = "SELECT * FROM review WHERE mstaId = ? LIMIT 1"
    // The flags request a read-only connection (true) and no transaction (false). The block's
    // return value is passed straight back as getReview's result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reviewId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfVotesUp: Int = getColumnIndexOrThrow(_stmt, "votesUp")
        val _columnIndexOfVotesDown: Int = getColumnIndexOrThrow(_stmt, "votesDown")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
        val _columnIndexOfTitleId: Int = getColumnIndexOrThrow(_stmt, "titleId")
        val _columnIndexOfTitleType: Int = getColumnIndexOrThrow(_stmt, "titleType")
        val _columnIndexOfTitleImage: Int = getColumnIndexOrThrow(_stmt, "titleImage")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfStoryRating: Int = getColumnIndexOrThrow(_stmt, "storyRating")
        val _columnIndexOfCharactersRating: Int = getColumnIndexOrThrow(_stmt, "charactersRating")
        val _columnIndexOfGraphicsRating: Int = getColumnIndexOrThrow(_stmt, "graphicsRating")
        val _columnIndexOfMusicRating: Int = getColumnIndexOrThrow(_stmt, "musicRating")
        val _columnIndexOfUserVoting: Int = getColumnIndexOrThrow(_stmt, "userVoting")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: Review?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int?
          if (_stmt.isNull(_columnIndexOfAuthorId)) {
            _tmpAuthorId = null
          } else {
            _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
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
          val _tmpPublishedAt: String?
          if (_stmt.isNull(_columnIndexOfPublishedAt)) {
            _tmpPublishedAt = null
          } else {
            _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpRecommendation: Int?
          if (_stmt.isNull(_columnIndexOfRecommendation)) {
            _tmpRecommendation = null
          } else {
            _tmpRecommendation = _stmt.getLong(_columnIndexOfRecommendation).toInt()
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpVotesUp: Int?
          if (_stmt.isNull(_columnIndexOfVotesUp)) {
            _tmpVotesUp = null
          } else {
            _tmpVotesUp = _stmt.getLong(_columnIndexOfVotesUp).toInt()
          }
          val _tmpVotesDown: Int?
          if (_stmt.isNull(_columnIndexOfVotesDown)) {
            _tmpVotesDown = null
          } else {
            _tmpVotesDown = _stmt.getLong(_columnIndexOfVotesDown).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleEn: String?
          if (_stmt.isNull(_columnIndexOfTitleEn)) {
            _tmpTitleEn = null
          } else {
            _tmpTitleEn = _stmt.getText(_columnIndexOfTitleEn)
          }
          val _tmpTitleId: Int?
          if (_stmt.isNull(_columnIndexOfTitleId)) {
            _tmpTitleId = null
          } else {
            _tmpTitleId = _stmt.getLong(_columnIndexOfTitleId).toInt()
          }
          val _tmpTitleType: Int?
          if (_stmt.isNull(_columnIndexOfTitleType)) {
            _tmpTitleType = null
          } else {
            _tmpTitleType = _stmt.getLong(_columnIndexOfTitleType).toInt()
          }
          val _tmpTitleImage: String?
          if (_stmt.isNull(_columnIndexOfTitleImage)) {
            _tmpTitleImage = null
          } else {
            _tmpTitleImage = _stmt.getText(_columnIndexOfTitleImage)
          }
          val _tmpAuthorUsername: String?
          if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
            _tmpAuthorUsername = null
          } else {
            _tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
          }
          val _tmpAuthorDisplayName: String?
          if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
            _tmpAuthorDisplayName = null
          } else {
            _tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
          }
          val _tmpAuthorIntro: String?
          if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
            _tmpAuthorIntro = null
          } else {
            _tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
          }
          val _tmpAuthorProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
            _tmpAuthorProfilePicture = null
          } else {
            _tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
          }
          val _tmpAuthorGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
            _tmpAuthorGoogleProfilePicture = null
          } else {
            _tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
          }
          val _tmpAuthorProfileCover: String?
          if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
            _tmpAuthorProfileCover = null
          } else {
            _tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
          }
          val _tmpAuthorJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
            _tmpAuthorJoinedAt = null
          } else {
            _tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
          }
          val _tmpAuthorMembership: String?
          if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
            _tmpAuthorMembership = null
          } else {
            _tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
          }
          val _tmpAuthorAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
            _tmpAuthorAcctStatus = null
          } else {
            _tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
          }
          val _tmpAuthorStars: Int?
          if (_stmt.isNull(_columnIndexOfAuthorStars)) {
            _tmpAuthorStars = null
          } else {
            _tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
          }
          val _tmpAuthorFollowing: Int?
          if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
            _tmpAuthorFollowing = null
          } else {
            _tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
          }
          val _tmpAuthorFollowers: Int?
          if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
            _tmpAuthorFollowers = null
          } else {
            _tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
          }
          val _tmpAuthorPosts: Int?
          if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
            _tmpAuthorPosts = null
          } else {
            _tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
          }
          val _tmpAuthorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpStoryRating: Int?
          if (_stmt.isNull(_columnIndexOfStoryRating)) {
            _tmpStoryRating = null
          } else {
            _tmpStoryRating = _stmt.getLong(_columnIndexOfStoryRating).toInt()
          }
          val _tmpCharactersRating: Int?
          if (_stmt.isNull(_columnIndexOfCharactersRating)) {
            _tmpCharactersRating = null
          } else {
            _tmpCharactersRating = _stmt.getLong(_columnIndexOfCharactersRating).toInt()
          }
          val _tmpGraphicsRating: Int?
          if (_stmt.isNull(_columnIndexOfGraphicsRating)) {
            _tmpGraphicsRating = null
          } else {
            _tmpGraphicsRating = _stmt.getLong(_columnIndexOfGraphicsRating).toInt()
          }
          val _tmpMusicRating: Int?
          if (_stmt.isNull(_columnIndexOfMusicRating)) {
            _tmpMusicRating = null
          } else {
            _tmpMusicRating = _stmt.getLong(_columnIndexOfMusicRating).toInt()
          }
          val _tmpUserVoting: Int?
          if (_stmt.isNull(_columnIndexOfUserVoting)) {
            _tmpUserVoting = null
          } else {
            _tmpUserVoting = _stmt.getLong(_columnIndexOfUserVoting).toInt()
          }
          val _tmpReportType: String?
          if (_stmt.isNull(_columnIndexOfReportType)) {
            _tmpReportType = null
          } else {
            _tmpReportType = _stmt.getText(_columnIndexOfReportType)
          }
          val _tmpReportNote: String?
          if (_stmt.isNull(_columnIndexOfReportNote)) {
            _tmpReportNote = null
          } else {
            _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
          }
          val _tmpSorted: Int?
          if (_stmt.isNull(_columnIndexOfSorted)) {
            _tmpSorted = null
          } else {
            _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
          }
          val _tmpLabel: Int?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
          }
          // Arguments are matched by position, so their order must follow the Review constructor
          // exactly. Swapping two Int? or two String? arguments would still compile but would put
          // values into the wrong fields.
          _result = Review(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpPublishedAt,_tmpUpdatedAt,_tmpLanguage,_tmpBody,_tmpSpoiler,_tmpRecommendation,_tmpStatus,_tmpVotesUp,_tmpVotesDown,_tmpReports,_tmpTitle,_tmpTitleEn,_tmpTitleId,_tmpTitleType,_tmpTitleImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpRating,_tmpStoryRating,_tmpCharactersRating,_tmpGraphicsRating,_tmpMusicRating,_tmpUserVoting,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          _result = null
        }
        // return@performBlocking returns from the lambda, not from getReview. The finally block
        // below still closes the statement before the value leaves.
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces only the body column of rows with this mstaId, inside a write transaction; no other
   * column changes. When no row matches, nothing is written and no error is raised. When a row
   * does change, open Flows and paging sources over the review table reload.
   */
  public override fun update(reviewId: Int, body: String) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE review SET body = ? WHERE mstaId = ?"
      // The statement is prepared inside the transaction block, so it exists only for this call
      // and is closed in finally before the transaction ends.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // body is a non-null String, so bindText is used directly. This method cannot set the
        // column to NULL.
        _stmt.bindText(_argIndex, body)
        _argIndex = 2
        _stmt.bindLong(_argIndex, reviewId.toLong())
        // A single step runs the UPDATE. The statement returns no rows, so the Boolean from step
        // is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose mstaId equals reviewId, which is more than one if several rows share
   * that mstaId. When nothing matches, the table is left unchanged.
   */
  public override fun delete(reviewId: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM review WHERE mstaId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reviewId.toLong())
        // One step executes the DELETE, and the statement is then closed in finally whether or not
        // the step succeeded.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the review table in one write transaction. Afterwards every paging source and Flow
   * from this DAO finds no rows when it reloads.
   */
  public override fun clearAll() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM review"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads all rows of one page query into Review entities for the paging sources.
  private suspend fun convertReviewRows(limitOffsetQuery: RoomRawQuery): List<Review> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Fills the query's placeholders with the arguments its paging method recorded, before the
    // first step reads any row.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Columns are resolved once per page, before the loop, and the same positions are reused for
      // every row of that page.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
      val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
      val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
      val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
      val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfVotesUp: Int = getColumnIndexOrThrow(_stmt, "votesUp")
      val _columnIndexOfVotesDown: Int = getColumnIndexOrThrow(_stmt, "votesDown")
      val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
      val _columnIndexOfTitleId: Int = getColumnIndexOrThrow(_stmt, "titleId")
      val _columnIndexOfTitleType: Int = getColumnIndexOrThrow(_stmt, "titleType")
      val _columnIndexOfTitleImage: Int = getColumnIndexOrThrow(_stmt, "titleImage")
      val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
      val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
      val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
      val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
      val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
      val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
      val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
      val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
      val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
      val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
      val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
      val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
      val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
      val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _columnIndexOfStoryRating: Int = getColumnIndexOrThrow(_stmt, "storyRating")
      val _columnIndexOfCharactersRating: Int = getColumnIndexOrThrow(_stmt, "charactersRating")
      val _columnIndexOfGraphicsRating: Int = getColumnIndexOrThrow(_stmt, "graphicsRating")
      val _columnIndexOfMusicRating: Int = getColumnIndexOrThrow(_stmt, "musicRating")
      val _columnIndexOfUserVoting: Int = getColumnIndexOrThrow(_stmt, "userVoting")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
      val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
      val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      // An empty page, such as one whose offset lies past the last row, yields an empty list
      // rather than null.
      val _result: MutableList<Review> = mutableListOf()
      // Rows arrive in the order of the paging method's ORDER BY. Each step moves to the next row
      // and returns false after the last one.
      while (_stmt.step()) {
        // Builds the entity inline with the same per-column rules as getReview: NULL becomes null,
        // integers narrow to Int, the followed flag is true for any non-zero value, and rating
        // narrows to Float. The bare null argument fills the same unread constructor slot as
        // there.
        val _item: Review = Review(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getLong(_columnIndexOfMstaId).toInt(),
          if (_stmt.isNull(_columnIndexOfAuthorId)) null else _stmt.getLong(_columnIndexOfAuthorId).toInt(),
          if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getLong(_columnIndexOfTopic).toInt(),
          if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getLong(_columnIndexOfTopicId).toInt(),
          if (_stmt.isNull(_columnIndexOfPublishedAt)) null else _stmt.getText(_columnIndexOfPublishedAt),
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt),
          if (_stmt.isNull(_columnIndexOfLanguage)) null else _stmt.getLong(_columnIndexOfLanguage).toInt(),
          if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody),
          if (_stmt.isNull(_columnIndexOfSpoiler)) null else _stmt.getLong(_columnIndexOfSpoiler).toInt(),
          if (_stmt.isNull(_columnIndexOfRecommendation)) null else _stmt.getLong(_columnIndexOfRecommendation).toInt(),
          if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt(),
          if (_stmt.isNull(_columnIndexOfVotesUp)) null else _stmt.getLong(_columnIndexOfVotesUp).toInt(),
          if (_stmt.isNull(_columnIndexOfVotesDown)) null else _stmt.getLong(_columnIndexOfVotesDown).toInt(),
          if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt(),
          if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
          if (_stmt.isNull(_columnIndexOfTitleEn)) null else _stmt.getText(_columnIndexOfTitleEn),
          if (_stmt.isNull(_columnIndexOfTitleId)) null else _stmt.getLong(_columnIndexOfTitleId).toInt(),
          if (_stmt.isNull(_columnIndexOfTitleType)) null else _stmt.getLong(_columnIndexOfTitleType).toInt(),
          if (_stmt.isNull(_columnIndexOfTitleImage)) null else _stmt.getText(_columnIndexOfTitleImage),
          if (_stmt.isNull(_columnIndexOfAuthorUsername)) null else _stmt.getText(_columnIndexOfAuthorUsername),
          if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) null else _stmt.getText(_columnIndexOfAuthorDisplayName),
          if (_stmt.isNull(_columnIndexOfAuthorIntro)) null else _stmt.getText(_columnIndexOfAuthorIntro),
          if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorProfilePicture),
          if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture),
          if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) null else _stmt.getText(_columnIndexOfAuthorProfileCover),
          if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) null else _stmt.getText(_columnIndexOfAuthorJoinedAt),
          if (_stmt.isNull(_columnIndexOfAuthorMembership)) null else _stmt.getText(_columnIndexOfAuthorMembership),
          if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) null else _stmt.getText(_columnIndexOfAuthorAcctStatus),
          if (_stmt.isNull(_columnIndexOfAuthorStars)) null else _stmt.getLong(_columnIndexOfAuthorStars).toInt(),null,
          if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt(),
          if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt(),
          if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else _stmt.getLong(_columnIndexOfAuthorPosts).toInt(),
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0,
          if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getDouble(_columnIndexOfRating).toFloat(),
          if (_stmt.isNull(_columnIndexOfStoryRating)) null else _stmt.getLong(_columnIndexOfStoryRating).toInt(),
          if (_stmt.isNull(_columnIndexOfCharactersRating)) null else _stmt.getLong(_columnIndexOfCharactersRating).toInt(),
          if (_stmt.isNull(_columnIndexOfGraphicsRating)) null else _stmt.getLong(_columnIndexOfGraphicsRating).toInt(),
          if (_stmt.isNull(_columnIndexOfMusicRating)) null else _stmt.getLong(_columnIndexOfMusicRating).toInt(),
          if (_stmt.isNull(_columnIndexOfUserVoting)) null else _stmt.getLong(_columnIndexOfUserVoting).toInt(),
          if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType),
          if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote),
          if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt(),
          if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt(),
        )
        // Items are appended in row order, so the list keeps the query's ordering for the pager.
        _result.add(_item)
      }
      // The list is the value of the block, which performSuspending hands back to convertRows as
      // the page's items.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no type converters: every Review column maps directly to a Long, Double or text value,
   * and the Boolean flag is converted by hand in the code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
