/*
 * Caches Post rows in one SQLite table named post and reads them back as paged lists, as a live
 * Flow or as a single object. Every write goes through the shared insert adapter or a short UPDATE
 * or DELETE statement. Reads map columns back by name, either through the readPostRows helper that
 * every paging source uses or through the inline mappers in getPostFlow and getPost. All
 * statements run against the one RoomDatabase held in __db. Writes run in a transaction and paged
 * and single reads run read-only. Most updates match rows by mstaId, so they change every copy of
 * a post cached under different label values.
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
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Post

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements PostsDao on top of one RoomDatabase. Its only state is __db and the insert adapter,
 * both assigned once in init. Every method that prepares its own statement closes it in a finally
 * block, so no statement outlives the call that opened it, even when binding or stepping throws.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PostsDao_Impl(
  __db: RoomDatabase,
) : PostsDao {
  /**
   * Database handle that every insert, query, update and flow in this class runs through. It is
   * assigned once in init and never reassigned. Its internal visibility lets other code in the
   * same module reach this same database instance.
   */
  internal val __db: RoomDatabase

  /**
   * Built once and reused by insert and insertRange. It owns both the INSERT text and the
   * per-property binding, so those two methods differ only in whether they hand it one Post or a
   * list.
   */
  private val __insertAdapterOfPost: EntityInsertAdapter<Post>
  /**
   * Both fields are set here before any method can run. The adapter has to be an anonymous
   * subclass because createQuery and bind are protected hooks that the library calls while it
   * performs an insert.
   */
  init {
    this.__db = __db
    // createQuery and bind must agree column for column. The nth name in the column list, the nth
    // placeholder and the index used in bind all refer to the same Post property. Adding a column
    // means extending all three together, along with the name array and constructor order in
    // readPostRows and the inline readers.
    this.__insertAdapterOfPost = object : EntityInsertAdapter<Post>() {
      // INSERT OR REPLACE means that a new row clashing on a unique key of post first deletes the
      // clashing row and then inserts, so re-caching a post overwrites it instead of failing. The
      // first value is nullif(?, 0): an id of 0 is stored as NULL, while an id of 42 is stored as
      // 42. The placeholders add up to 1 + 10 × 10 + 3 = 104, one for each listed column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `post` (`id`,`mstaId`,`authorId`,`createdAt`,`updatedAt`,`type`,`language`,`body`,`bodyColor`,`gifUrl`,`gifPreviewUrl`,`youtubeVideoId`,`pollType`,`pollLength`,`shareType`,`sharedId`,`photosLayoutType`,`eventId`,`status`,`announcement`,`commentsOff`,`spoiler`,`pinned`,`stats`,`comments`,`stars`,`saves`,`reports`,`reactionsLike`,`reactionsLove`,`reactionsCare`,`reactionsLaugh`,`reactionsWow`,`reactionsBoring`,`reactionsSad`,`reactionsAngry`,`photos`,`photosWidths`,`photosHeights`,`video`,`videoDuration`,`videoThumbnail`,`videoThumbnailWidth`,`videoThumbnailHeight`,`pollChoicesIds`,`pollChoices`,`pollChoicesIcons`,`pollChoicesVotes`,`pollMinutesLeft`,`pollUserChoiceId`,`sharedUserUsername`,`sharedUserDisplayName`,`sharedUserIntro`,`sharedUserProfilePicture`,`sharedUserGoogleProfilePicture`,`sharedUserProfileCover`,`sharedUserJoinedAt`,`sharedUserMembership`,`sharedUserAcctStatus`,`sharedUserStars`,`sharedUserFollowing`,`sharedUserFollowers`,`sharedUserPosts`,`sharedUserIsFollowed`,`sharedAnimeTitle`,`sharedAnimeStatus`,`sharedAnimeEpisodes`,`sharedAnimeYear`,`sharedAnimeType`,`sharedAnimeImage`,`sharedMangaTitle`,`sharedMangaStatus`,`sharedMangaVolumes`,`sharedMangaPublishedFrom`,`sharedMangaType`,`sharedMangaImage`,`participationEventId`,`participationEventName`,`participationEventSection`,`participationEventImage`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorExpPoints`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`authorIsBlocked`,`authorIsBlocking`,`isStarGiven`,`userReaction`,`mentionedUserId`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0)," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?,?,?,?,?," +
          "?,?,?)"

      // Binds each Post property to its 1-based placeholder in column order. Non-null numbers go
      // through bindLong and strings through bindText. Every nullable property binds SQL NULL when
      // it is null, so a missing value is stored as NULL rather than as 0 or an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: Post) {
        // id, mstaId and authorId are non-null in Post and are always bound as numbers. An id of 0
        // still becomes NULL because of the nullif wrapper in the SQL, not because of anything
        // done here.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mstaId.toLong())
        statement.bindLong(3, entity.authorId.toLong())
        // In the ?.let { } ?: bindNull pattern, let returns the Unit from bindText, and that Unit
        // is non-null. The elvis branch therefore runs only when the property itself is null,
        // never after a successful bind.
        entity.createdAt?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
        entity.updatedAt?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        // type and language are non-null Ints, so they are bound unconditionally. A Kotlin Int
        // always fits in the Long that bindLong takes.
        statement.bindLong(6, entity.type.toLong())
        statement.bindLong(7, entity.language.toLong())
        // body is the text that updatePost and editPost later overwrite. A null body is stored as
        // NULL until one of those updates writes a non-null string into it.
        entity.body?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
        entity.bodyColor?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        entity.gifUrl?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
        entity.gifPreviewUrl?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
        entity.youtubeVideoId?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
        // Nullable Ints follow the same let/elvis pattern with toLong. For example, a pollType of
        // 3 is stored as 3 and a null pollType as NULL.
        entity.pollType?.let { statement.bindLong(13, it.toLong()) } ?: statement.bindNull(13)
        entity.pollLength?.let { statement.bindLong(14, it.toLong()) } ?: statement.bindNull(14)
        entity.shareType?.let { statement.bindLong(15, it.toLong()) } ?: statement.bindNull(15)
        entity.sharedId?.let { statement.bindLong(16, it.toLong()) } ?: statement.bindNull(16)
        entity.photosLayoutType?.let { statement.bindLong(17, it.toLong()) } ?: statement.bindNull(17)
        entity.eventId?.let { statement.bindLong(18, it.toLong()) } ?: statement.bindNull(18)
        // status is stored exactly as given. The paging queries filter on status 1, 2 or 3, so a
        // post stored with NULL or any other status never appears in any of them.
        entity.status?.let { statement.bindLong(19, it.toLong()) } ?: statement.bindNull(19)
        // announcement, commentsOff, spoiler and pinned are Int flags, not Booleans, so whatever
        // number Post holds is stored. loadAuthorPosts treats a post as pinned only when pinned is
        // exactly 1.
        entity.announcement?.let { statement.bindLong(20, it.toLong()) } ?: statement.bindNull(20)
        entity.commentsOff?.let { statement.bindLong(21, it.toLong()) } ?: statement.bindNull(21)
        entity.spoiler?.let { statement.bindLong(22, it.toLong()) } ?: statement.bindNull(22)
        entity.pinned?.let { statement.bindLong(23, it.toLong()) } ?: statement.bindNull(23)
        entity.stats?.let { statement.bindLong(24, it.toLong()) } ?: statement.bindNull(24)
        // comments is the column that addCommentCount increments in place. Inserting the post
        // again replaces that incremented value with the count carried by the new Post.
        entity.comments?.let { statement.bindLong(25, it.toLong()) } ?: statement.bindNull(25)
        // stars is the column that starsUp increments, and the same overwrite-on-reinsert rule
        // applies to it.
        entity.stars?.let { statement.bindLong(26, it.toLong()) } ?: statement.bindNull(26)
        entity.saves?.let { statement.bindLong(27, it.toLong()) } ?: statement.bindNull(27)
        entity.reports?.let { statement.bindLong(28, it.toLong()) } ?: statement.bindNull(28)
        // The eight reaction counters at placeholders 29 to 36 are the columns that likesUp
        // through angersDown adjust. A counter inserted as NULL stays NULL under those updates,
        // because NULL + 1 is NULL in SQLite.
        entity.reactionsLike?.let { statement.bindLong(29, it.toLong()) } ?: statement.bindNull(29)
        entity.reactionsLove?.let { statement.bindLong(30, it.toLong()) } ?: statement.bindNull(30)
        entity.reactionsCare?.let { statement.bindLong(31, it.toLong()) } ?: statement.bindNull(31)
        entity.reactionsLaugh?.let { statement.bindLong(32, it.toLong()) } ?: statement.bindNull(32)
        entity.reactionsWow?.let { statement.bindLong(33, it.toLong()) } ?: statement.bindNull(33)
        entity.reactionsBoring?.let { statement.bindLong(34, it.toLong()) } ?: statement.bindNull(34)
        entity.reactionsSad?.let { statement.bindLong(35, it.toLong()) } ?: statement.bindNull(35)
        entity.reactionsAngry?.let { statement.bindLong(36, it.toLong()) } ?: statement.bindNull(36)
        // photos, photosWidths and photosHeights are stored as three separate strings. Nothing
        // here checks that they line up, so any pairing of a photo with its width and height
        // depends on the format the caller puts into these texts.
        entity.photos?.let { statement.bindText(37, it) } ?: statement.bindNull(37)
        entity.photosWidths?.let { statement.bindText(38, it) } ?: statement.bindNull(38)
        entity.photosHeights?.let { statement.bindText(39, it) } ?: statement.bindNull(39)
        entity.video?.let { statement.bindText(40, it) } ?: statement.bindNull(40)
        // videoDuration and the two thumbnail sizes are nullable Ints, while video and
        // videoThumbnail are text. A post without a video stores NULL in all five columns when
        // Post carries nulls.
        entity.videoDuration?.let { statement.bindLong(41, it.toLong()) } ?: statement.bindNull(41)
        entity.videoThumbnail?.let { statement.bindText(42, it) } ?: statement.bindNull(42)
        entity.videoThumbnailWidth?.let { statement.bindLong(43, it.toLong()) } ?: statement.bindNull(43)
        entity.videoThumbnailHeight?.let { statement.bindLong(44, it.toLong()) } ?: statement.bindNull(44)
        // The four poll choice columns are plain text. pollVote later replaces pollChoicesVotes as
        // a whole string and sets pollUserChoiceId, which is bound at placeholder 50.
        entity.pollChoicesIds?.let { statement.bindText(45, it) } ?: statement.bindNull(45)
        entity.pollChoices?.let { statement.bindText(46, it) } ?: statement.bindNull(46)
        entity.pollChoicesIcons?.let { statement.bindText(47, it) } ?: statement.bindNull(47)
        entity.pollChoicesVotes?.let { statement.bindText(48, it) } ?: statement.bindNull(48)
        entity.pollMinutesLeft?.let { statement.bindLong(49, it.toLong()) } ?: statement.bindNull(49)
        entity.pollUserChoiceId?.let { statement.bindLong(50, it.toLong()) } ?: statement.bindNull(50)
        // Placeholders 51 to 64 store a copy of a shared user's profile inside the post row.
        // followSharedUser changes only this row's copy, matched by mstaId, not the copies held by
        // other posts.
        entity.sharedUserUsername?.let { statement.bindText(51, it) } ?: statement.bindNull(51)
        entity.sharedUserDisplayName?.let { statement.bindText(52, it) } ?: statement.bindNull(52)
        entity.sharedUserIntro?.let { statement.bindText(53, it) } ?: statement.bindNull(53)
        entity.sharedUserProfilePicture?.let { statement.bindText(54, it) } ?: statement.bindNull(54)
        entity.sharedUserGoogleProfilePicture?.let { statement.bindText(55, it) } ?: statement.bindNull(55)
        entity.sharedUserProfileCover?.let { statement.bindText(56, it) } ?: statement.bindNull(56)
        entity.sharedUserJoinedAt?.let { statement.bindText(57, it) } ?: statement.bindNull(57)
        entity.sharedUserMembership?.let { statement.bindText(58, it) } ?: statement.bindNull(58)
        entity.sharedUserAcctStatus?.let { statement.bindText(59, it) } ?: statement.bindNull(59)
        entity.sharedUserStars?.let { statement.bindLong(60, it.toLong()) } ?: statement.bindNull(60)
        entity.sharedUserFollowing?.let { statement.bindLong(61, it.toLong()) } ?: statement.bindNull(61)
        entity.sharedUserFollowers?.let { statement.bindLong(62, it.toLong()) } ?: statement.bindNull(62)
        entity.sharedUserPosts?.let { statement.bindLong(63, it.toLong()) } ?: statement.bindNull(63)
        // SQLite has no Boolean type, so true is stored as 1 and false as 0. readBooleanOrNull and
        // the inline readers turn any non-zero value back into true, and NULL back into null.
        entity.sharedUserIsFollowed?.let { statement.bindLong(64, if (it) 1L else 0L) } ?: statement.bindNull(64)
        // Placeholders 65 to 70 hold shared anime fields. Episodes, year, status and type are
        // numeric, while title and image are text.
        entity.sharedAnimeTitle?.let { statement.bindText(65, it) } ?: statement.bindNull(65)
        entity.sharedAnimeStatus?.let { statement.bindLong(66, it.toLong()) } ?: statement.bindNull(66)
        entity.sharedAnimeEpisodes?.let { statement.bindLong(67, it.toLong()) } ?: statement.bindNull(67)
        entity.sharedAnimeYear?.let { statement.bindLong(68, it.toLong()) } ?: statement.bindNull(68)
        entity.sharedAnimeType?.let { statement.bindLong(69, it.toLong()) } ?: statement.bindNull(69)
        entity.sharedAnimeImage?.let { statement.bindText(70, it) } ?: statement.bindNull(70)
        // Placeholders 71 to 76 hold shared manga fields. sharedMangaPublishedFrom is stored as
        // text, not as a number, so it round-trips exactly as the string given.
        entity.sharedMangaTitle?.let { statement.bindText(71, it) } ?: statement.bindNull(71)
        entity.sharedMangaStatus?.let { statement.bindLong(72, it.toLong()) } ?: statement.bindNull(72)
        entity.sharedMangaVolumes?.let { statement.bindLong(73, it.toLong()) } ?: statement.bindNull(73)
        entity.sharedMangaPublishedFrom?.let { statement.bindText(74, it) } ?: statement.bindNull(74)
        entity.sharedMangaType?.let { statement.bindLong(75, it.toLong()) } ?: statement.bindNull(75)
        entity.sharedMangaImage?.let { statement.bindText(76, it) } ?: statement.bindNull(76)
        // Placeholders 77 to 80 describe a participation event: its id and section are numeric,
        // and its name and image are text.
        entity.participationEventId?.let { statement.bindLong(77, it.toLong()) } ?: statement.bindNull(77)
        entity.participationEventName?.let { statement.bindText(78, it) } ?: statement.bindNull(78)
        entity.participationEventSection?.let { statement.bindLong(79, it.toLong()) } ?: statement.bindNull(79)
        entity.participationEventImage?.let { statement.bindText(80, it) } ?: statement.bindNull(80)
        // Placeholders 81 to 97 copy the author's profile into each post row. Two posts by the
        // same author can hold different copies until followAuthor rewrites authorIsFollowed
        // across all of them.
        entity.authorUsername?.let { statement.bindText(81, it) } ?: statement.bindNull(81)
        entity.authorDisplayName?.let { statement.bindText(82, it) } ?: statement.bindNull(82)
        entity.authorIntro?.let { statement.bindText(83, it) } ?: statement.bindNull(83)
        entity.authorProfilePicture?.let { statement.bindText(84, it) } ?: statement.bindNull(84)
        entity.authorGoogleProfilePicture?.let { statement.bindText(85, it) } ?: statement.bindNull(85)
        entity.authorProfileCover?.let { statement.bindText(86, it) } ?: statement.bindNull(86)
        entity.authorJoinedAt?.let { statement.bindText(87, it) } ?: statement.bindNull(87)
        entity.authorMembership?.let { statement.bindText(88, it) } ?: statement.bindNull(88)
        entity.authorAcctStatus?.let { statement.bindText(89, it) } ?: statement.bindNull(89)
        entity.authorExpPoints?.let { statement.bindLong(90, it.toLong()) } ?: statement.bindNull(90)
        entity.authorStars?.let { statement.bindLong(91, it.toLong()) } ?: statement.bindNull(91)
        entity.authorFollowing?.let { statement.bindLong(92, it.toLong()) } ?: statement.bindNull(92)
        entity.authorFollowers?.let { statement.bindLong(93, it.toLong()) } ?: statement.bindNull(93)
        entity.authorPosts?.let { statement.bindLong(94, it.toLong()) } ?: statement.bindNull(94)
        // authorIsFollowed is the one author column that followAuthor updates for every row with
        // the same authorId.
        entity.authorIsFollowed?.let { statement.bindLong(95, if (it) 1L else 0L) } ?: statement.bindNull(95)
        entity.authorIsBlocked?.let { statement.bindLong(96, if (it) 1L else 0L) } ?: statement.bindNull(96)
        entity.authorIsBlocking?.let { statement.bindLong(97, if (it) 1L else 0L) } ?: statement.bindNull(97)
        // isStarGiven is later flipped by givePostAuthorStar using the same 1/0 encoding as here.
        entity.isStarGiven?.let { statement.bindLong(98, if (it) 1L else 0L) } ?: statement.bindNull(98)
        // userReaction is a separate numeric column from the eight counters. It changes only
        // through insert and updateUserReaction.
        entity.userReaction?.let { statement.bindLong(99, it.toLong()) } ?: statement.bindNull(99)
        entity.mentionedUserId?.let { statement.bindLong(100, it.toLong()) } ?: statement.bindNull(100)
        // reportType and reportNote are free text. They are bound as given and are not part of any
        // WHERE clause in this class.
        entity.reportType?.let { statement.bindText(101, it) } ?: statement.bindNull(101)
        entity.reportNote?.let { statement.bindText(102, it) } ?: statement.bindNull(102)
        // sorted is the second ORDER BY key in load and the only key in loadReportedPosts. In
        // ascending SQLite order a NULL sorts before any number, so posts with a null sorted come
        // first.
        entity.sorted?.let { statement.bindLong(103, it.toLong()) } ?: statement.bindNull(103)
        // label is bound last, at placeholder 104, and it scopes every paging query,
        // clearByAuthor, clearByLabel and deletePostByLabel.
        entity.label?.let { statement.bindLong(104, it.toLong()) } ?: statement.bindNull(104)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, blocking the calling thread until it finishes. The
   * adapter prepares the statement, binds this Post and steps it once. Any SQLite failure
   * propagates out of performBlocking to the caller.
   */
  public override fun insert(posts: Post): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPost.insert(_connection, posts)
  }

  /**
   * Binds and executes each Post in order within one transaction, so a row that throws aborts the
   * whole batch. An empty list writes nothing. Two posts in the list that clash on a key leave
   * only the later one, because of the replace rule.
   */
  public override fun insertRange(posts: List<Post>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPost.insert(_connection, posts)
  }

  /**
   * Builds a paging source over posts with status 1 and the given label. The SQL text is fixed;
   * only label and userId are bound, and they are bound again every time a page is loaded.
   */
  public override fun load(
    userId: Int,
    label: Int,
  ): PagingSource<Int, Post> {
    // authorId = ? evaluates to 1 for the user's own posts and 0 otherwise, so DESC lists the
    // user's posts first, with ties ordered by sorted ascending. With userId 7, posts by author 7
    // with sorted values 5 and 2 come out as 2 then 5, followed by everyone else's posts in sorted
    // order.
    val _sql: String = "SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY authorId = ? DESC, sorted"
    // The lambda is stored, not run now. The paging source calls it through getBindingFunction for
    // each page, so the same two values are bound to every fresh statement.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // Placeholder 1 is label and placeholder 2 is userId. This follows their order in the SQL,
      // not the order of the method parameters.
      _stmt.bindLong(_argIndex, label.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
    }
    // LimitOffsetPagingSource adds LIMIT and OFFSET for each page and watches the post table. Any
    // insert, update or delete on that table invalidates the source so the pager reloads. The Int
    // key is a row position.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      /**
       * Receives the already paged query and turns one page of rows into Posts. It runs read-only
       * without a transaction, and the itemCount argument is not used here.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          // The binding function binds the original arguments plus the page bounds. It must run
          // after prepare and before readPostRows steps the statement, or the placeholders would
          // still be unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          readPostRows(_stmt)
        } finally {
          // Closing in finally releases the statement even when a column lookup in readPostRows
          // throws.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Pages through one author's live posts under a label. A user's profile list can page this
   * without pulling in other authors' rows.
   */
  public override fun loadAuthorPosts(
    userId: Int,
    label: Int,
  ): PagingSource<Int, Post> {
    // pinned = 1 DESC puts rows whose pinned is exactly 1 first. Any other value, including NULL
    // or 2, falls into the second group. Within each group a higher mstaId comes first, so mstaId
    // 300 comes before 120.
    val _sql: String = "SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 1 ORDER BY pinned = 1 DESC, mstaId DESC"
    // The binder captures userId and label by value when the source is built, so a later page
    // cannot see different arguments.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // Here userId fills placeholder 1 because authorId comes first in the WHERE clause, which is
      // the reverse of load.
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // Each call returns a new source. After the table changes, the old source is invalidated and
    // the pager asks PostsDao for a fresh one.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      /**
       * Same read-only row conversion as load. Only the SQL that produced limitOffsetQuery
       * differs.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // Because the query selects every column, the name lookups inside readPostRows find all
          // 104 columns.
          readPostRows(_stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns status 2 rows for one author and label as a paging source.
   */
  public override fun loadHiddenPosts(
    userId: Int,
    label: Int,
  ): PagingSource<Int, Post> {
    // There is no ORDER BY clause, so the row order, and with it which rows land on which LIMIT
    // and OFFSET page, is whatever SQLite's query plan produces.
    val _sql: String = "SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 2"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // authorId is bound first and label second, matching the WHERE clause.
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // updatePostStatus moving a row into or out of status 2 invalidates this source through the
    // watched post table.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          // Binds this source's two arguments plus the page bounds onto the freshly prepared
          // statement.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          readPostRows(_stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Filters only on label and status 1 and orders by sorted. Unlike load it takes no user id, so
   * no author is moved to the top. The result depends entirely on which posts were cached under
   * the given label.
   */
  public override fun loadReportedPosts(label: Int): PagingSource<Int, Post> {
    // Ascending sorted order places rows with a NULL sorted value ahead of every numbered row.
    val _sql: String = "SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY sorted"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex = 1
      // Only one placeholder exists in this SQL, so only label is bound.
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // The same watched-table rule applies: any write to post reloads this list.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // readPostRows reads each row by column name, so the different ORDER BY here does not
          // affect how columns are mapped.
          readPostRows(_stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns status 3 rows for one author and label. Like loadHiddenPosts, it has no ORDER BY.
   */
  public override fun loadArchivedPosts(
    userId: Int,
    label: Int,
  ): PagingSource<Int, Post> {
    // This is the same query as loadHiddenPosts except for the status value, so a row with status
    // 3 never appears in the status 2 or status 1 lists.
    val _sql: String = "SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 3"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // The paging source is invalidated whenever post changes, including when updatePostStatus
    // moves a row to or from status 3.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // An empty page comes back from readPostRows as an empty list.
          readPostRows(_stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Pages through every status 1 post under a label, from all authors.
   */
  public override fun loadVideoReels(label: Int): PagingSource<Int, Post> {
    // No author filter and no ORDER BY, so the row order comes from SQLite's plan. Whether a post
    // counts as a reel is decided only by the label it was cached under.
    val _sql: String = "SELECT * FROM post WHERE label = ? AND status = 1"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex = 1
      _stmt.bindLong(_argIndex, label.toLong())
    }
    // Watches the same post table as every other source here.
    return object : LimitOffsetPagingSource<Post>(_rawQuery, __db, "post") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Post> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // Rows are mapped the same way as in every other paging source.
          readPostRows(_stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  // Reads every remaining row of a "SELECT * FROM post" statement into Post objects
  private fun readPostRows(_stmt: SQLiteStatement): List<Post> {
    // Column indices in the order of the Post constructor parameters
    val _columnIndices: IntArray = arrayOf(
        "id", "mstaId", "authorId", "createdAt", "updatedAt", "type", "language", "body", "bodyColor",
        "gifUrl", "gifPreviewUrl", "youtubeVideoId", "pollType", "pollLength", "shareType", "sharedId",
        "photosLayoutType", "eventId", "status", "announcement", "commentsOff", "spoiler", "pinned", "stats",
        "comments", "stars", "saves", "reports", "reactionsLike", "reactionsLove", "reactionsCare",
        "reactionsLaugh", "reactionsWow", "reactionsBoring", "reactionsSad", "reactionsAngry", "photos",
        "photosWidths", "photosHeights", "video", "videoDuration", "videoThumbnail", "videoThumbnailWidth",
        "videoThumbnailHeight", "pollChoicesIds", "pollChoices", "pollChoicesIcons", "pollChoicesVotes",
        "pollMinutesLeft", "pollUserChoiceId", "sharedUserUsername", "sharedUserDisplayName", "sharedUserIntro",
        "sharedUserProfilePicture", "sharedUserGoogleProfilePicture", "sharedUserProfileCover",
        "sharedUserJoinedAt", "sharedUserMembership", "sharedUserAcctStatus", "sharedUserStars",
        "sharedUserFollowing", "sharedUserFollowers", "sharedUserPosts", "sharedUserIsFollowed",
        "sharedAnimeTitle", "sharedAnimeStatus", "sharedAnimeEpisodes", "sharedAnimeYear", "sharedAnimeType",
        "sharedAnimeImage", "sharedMangaTitle", "sharedMangaStatus", "sharedMangaVolumes",
        "sharedMangaPublishedFrom", "sharedMangaType", "sharedMangaImage", "participationEventId",
        "participationEventName", "participationEventSection", "participationEventImage", "authorUsername",
        "authorDisplayName", "authorIntro", "authorProfilePicture", "authorGoogleProfilePicture",
        "authorProfileCover", "authorJoinedAt", "authorMembership", "authorAcctStatus", "authorExpPoints",
        "authorStars", "authorFollowing", "authorFollowers", "authorPosts", "authorIsFollowed",
        "authorIsBlocked", "authorIsBlocking", "isStarGiven", "userReaction", "mentionedUserId", "reportType",
        "reportNote", "sorted", "label",
    ).map { getColumnIndexOrThrow(_stmt, it) }.toIntArray()
    // Each helper takes a position in _columnIndices, not a column number: readTextOrNull(3) looks
    // up the index stored for createdAt and reads that column. getLong followed by toInt keeps the
    // low 32 bits, so a stored 4294967297 becomes 1.
    fun readInt(index: Int): Int = _stmt.getLong(_columnIndices[index]).toInt()
    // The NULL check must come first because getLong on a NULL column yields 0, which would turn a
    // missing count into a real zero.
    fun readIntOrNull(index: Int): Int? = if (_stmt.isNull(_columnIndices[index])) null else readInt(index)
    // getText runs only for non-NULL columns, so a NULL never reaches Post as an empty string.
    fun readTextOrNull(index: Int): String? =
        if (_stmt.isNull(_columnIndices[index])) null else _stmt.getText(_columnIndices[index])
    // Built on readIntOrNull, so NULL stays null. Any non-zero number, such as 1 or 2, becomes
    // true and 0 becomes false.
    fun readBooleanOrNull(index: Int): Boolean? = readIntOrNull(index)?.let { it != 0 }
    // One Post is added per row, so an empty page yields an empty list rather than null.
    val _result: MutableList<Post> = mutableListOf()
    // step() moves to the next row and returns false after the last one, so the loop reads exactly
    // the rows that the LIMIT and OFFSET page produced.
    while (_stmt.step()) {
      // Arguments follow the Post constructor order. Positions 0 to 103 cover the 104 columns, but
      // the constructor takes 105 arguments. A literal null is passed between authorStars
      // (position 90) and authorFollowing (position 91), so that Post property is never filled
      // from the database. A column added to the table means shifting every later position here
      // and in the name array.
      _result.add(
          Post(
              readInt(0), readInt(1), readInt(2), readTextOrNull(3), readTextOrNull(4), readInt(5), readInt(6),
              readTextOrNull(7), readTextOrNull(8), readTextOrNull(9), readTextOrNull(10), readTextOrNull(11),
              readIntOrNull(12), readIntOrNull(13), readIntOrNull(14), readIntOrNull(15), readIntOrNull(16),
              readIntOrNull(17), readIntOrNull(18), readIntOrNull(19), readIntOrNull(20), readIntOrNull(21),
              readIntOrNull(22), readIntOrNull(23), readIntOrNull(24), readIntOrNull(25), readIntOrNull(26),
              readIntOrNull(27), readIntOrNull(28), readIntOrNull(29), readIntOrNull(30), readIntOrNull(31),
              readIntOrNull(32), readIntOrNull(33), readIntOrNull(34), readIntOrNull(35),
              readTextOrNull(36), readTextOrNull(37), readTextOrNull(38), readTextOrNull(39),
              readIntOrNull(40), readTextOrNull(41), readIntOrNull(42), readIntOrNull(43),
              readTextOrNull(44), readTextOrNull(45), readTextOrNull(46), readTextOrNull(47),
              readIntOrNull(48), readIntOrNull(49),
              readTextOrNull(50), readTextOrNull(51), readTextOrNull(52), readTextOrNull(53), readTextOrNull(54),
              readTextOrNull(55), readTextOrNull(56), readTextOrNull(57), readTextOrNull(58),
              readIntOrNull(59), readIntOrNull(60), readIntOrNull(61), readIntOrNull(62),
              readBooleanOrNull(63),
              readTextOrNull(64), readIntOrNull(65), readIntOrNull(66), readIntOrNull(67), readIntOrNull(68),
              readTextOrNull(69),
              readTextOrNull(70), readIntOrNull(71), readIntOrNull(72), readTextOrNull(73), readIntOrNull(74),
              readTextOrNull(75),
              readIntOrNull(76), readTextOrNull(77), readIntOrNull(78), readTextOrNull(79),
              readTextOrNull(80), readTextOrNull(81), readTextOrNull(82), readTextOrNull(83), readTextOrNull(84),
              readTextOrNull(85), readTextOrNull(86), readTextOrNull(87), readTextOrNull(88),
              readIntOrNull(89), readIntOrNull(90),null, readIntOrNull(91), readIntOrNull(92), readIntOrNull(93),
              readBooleanOrNull(94), readBooleanOrNull(95), readBooleanOrNull(96), readBooleanOrNull(97),
              readIntOrNull(98), readIntOrNull(99), readTextOrNull(100), readTextOrNull(101),
              readIntOrNull(102), readIntOrNull(103),
          )
      )
    }
    // The list is built fully before returning, so the statement can be closed safely by the
    // caller's finally block.
    return _result
  }

  /**
   * Returns a Flow that runs the lookup when collected and again whenever the post table changes.
   * It emits the matching Post, or null when no row has that mstaId. A change to any post row
   * triggers a new query, not only a change to the watched row.
   */
  public override fun getPostFlow(postId: Int): Flow<Post?> {
    // The lookup matches mstaId, not id. Because of LIMIT 1, when several rows share an mstaId,
    // for example the same post cached under two labels, only the first row SQLite returns is
    // read.
    val _sql: String = "SELECT * FROM post WHERE mstaId = ? LIMIT 1"
    // The false argument runs each query outside a transaction, and the array names post as the
    // only table whose changes re-run the block.
    return createFlow(__db, false, arrayOf("post")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything from binding to mapping sits inside try so that the statement is closed on
      // every run of the block, including runs that throw.
      try {
        var _argIndex: Int = 1
        // postId is the only bound value; it fills the single placeholder for mstaId.
        _stmt.bindLong(_argIndex, postId.toLong())
        // Column indices are looked up by name on each run, so a result missing any of these 104
        // columns throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfBodyColor: Int = getColumnIndexOrThrow(_stmt, "bodyColor")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
        val _columnIndexOfYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
        val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
        val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(_stmt, "pollLength")
        val _columnIndexOfShareType: Int = getColumnIndexOrThrow(_stmt, "shareType")
        val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(_stmt, "sharedId")
        val _columnIndexOfPhotosLayoutType: Int = getColumnIndexOrThrow(_stmt, "photosLayoutType")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAnnouncement: Int = getColumnIndexOrThrow(_stmt, "announcement")
        val _columnIndexOfCommentsOff: Int = getColumnIndexOrThrow(_stmt, "commentsOff")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
        val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
        val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
        val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
        val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
        val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
        val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
        val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
        val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
        val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
        val _columnIndexOfVideoThumbnailWidth: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
        val _columnIndexOfVideoThumbnailHeight: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
        val _columnIndexOfPollChoicesIds: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIds")
        val _columnIndexOfPollChoices: Int = getColumnIndexOrThrow(_stmt, "pollChoices")
        val _columnIndexOfPollChoicesIcons: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
        val _columnIndexOfPollChoicesVotes: Int = getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
        val _columnIndexOfPollMinutesLeft: Int = getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
        val _columnIndexOfPollUserChoiceId: Int = getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
        val _columnIndexOfSharedUserUsername: Int = getColumnIndexOrThrow(_stmt, "sharedUserUsername")
        val _columnIndexOfSharedUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
        val _columnIndexOfSharedUserIntro: Int = getColumnIndexOrThrow(_stmt, "sharedUserIntro")
        // A line break inside a call does not change anything; the lookup is the same by-name
        // search as the one-line calls.
        val _columnIndexOfSharedUserProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserProfilePicture")
        val _columnIndexOfSharedUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserGoogleProfilePicture")
        val _columnIndexOfSharedUserProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserProfileCover")
        val _columnIndexOfSharedUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
        val _columnIndexOfSharedUserMembership: Int = getColumnIndexOrThrow(_stmt, "sharedUserMembership")
        val _columnIndexOfSharedUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
        val _columnIndexOfSharedUserStars: Int = getColumnIndexOrThrow(_stmt, "sharedUserStars")
        val _columnIndexOfSharedUserFollowing: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
        val _columnIndexOfSharedUserFollowers: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
        val _columnIndexOfSharedUserPosts: Int = getColumnIndexOrThrow(_stmt, "sharedUserPosts")
        val _columnIndexOfSharedUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
        val _columnIndexOfSharedAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
        val _columnIndexOfSharedAnimeStatus: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
        val _columnIndexOfSharedAnimeEpisodes: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
        val _columnIndexOfSharedAnimeYear: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
        val _columnIndexOfSharedAnimeType: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeType")
        val _columnIndexOfSharedAnimeImage: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
        val _columnIndexOfSharedMangaTitle: Int = getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
        val _columnIndexOfSharedMangaStatus: Int = getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
        val _columnIndexOfSharedMangaVolumes: Int = getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
        val _columnIndexOfSharedMangaPublishedFrom: Int = getColumnIndexOrThrow(_stmt,
            "sharedMangaPublishedFrom")
        val _columnIndexOfSharedMangaType: Int = getColumnIndexOrThrow(_stmt, "sharedMangaType")
        val _columnIndexOfSharedMangaImage: Int = getColumnIndexOrThrow(_stmt, "sharedMangaImage")
        val _columnIndexOfParticipationEventId: Int = getColumnIndexOrThrow(_stmt,
            "participationEventId")
        val _columnIndexOfParticipationEventName: Int = getColumnIndexOrThrow(_stmt,
            "participationEventName")
        val _columnIndexOfParticipationEventSection: Int = getColumnIndexOrThrow(_stmt,
            "participationEventSection")
        val _columnIndexOfParticipationEventImage: Int = getColumnIndexOrThrow(_stmt,
            "participationEventImage")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
        val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
        val _columnIndexOfIsStarGiven: Int = getColumnIndexOrThrow(_stmt, "isStarGiven")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfMentionedUserId: Int = getColumnIndexOrThrow(_stmt, "mentionedUserId")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        // label is the last of the lookups; its index is needed only if step finds a row.
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // _result is a val assigned exactly once, in one of the two branches. step() returning
        // false means no row matched, and the Flow emits null.
        val _result: Post?
        if (_stmt.step()) {
          val _tmpId: Int
          // Non-null columns are read straight through getLong. A NULL stored in id, mstaId or
          // authorId reads back as 0 rather than failing, so a post whose id was stored as NULL
          // through the nullif rule comes back with id 0.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int
          _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
          // Each nullable text column checks isNull first and calls getText only afterwards, so
          // NULL reaches Post as null.
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpType: Int
          // type and language are non-null in Post, so they skip the isNull check and a stored
          // NULL becomes 0.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpLanguage: Int
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpBodyColor: String?
          if (_stmt.isNull(_columnIndexOfBodyColor)) {
            _tmpBodyColor = null
          } else {
            _tmpBodyColor = _stmt.getText(_columnIndexOfBodyColor)
          }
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
          val _tmpYoutubeVideoId: String?
          if (_stmt.isNull(_columnIndexOfYoutubeVideoId)) {
            _tmpYoutubeVideoId = null
          } else {
            _tmpYoutubeVideoId = _stmt.getText(_columnIndexOfYoutubeVideoId)
          }
          // Nullable integer columns use the same check before narrowing with toInt, so NULL stays
          // null and, for example, 7 stays 7.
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
          val _tmpShareType: Int?
          if (_stmt.isNull(_columnIndexOfShareType)) {
            _tmpShareType = null
          } else {
            _tmpShareType = _stmt.getLong(_columnIndexOfShareType).toInt()
          }
          val _tmpSharedId: Int?
          if (_stmt.isNull(_columnIndexOfSharedId)) {
            _tmpSharedId = null
          } else {
            _tmpSharedId = _stmt.getLong(_columnIndexOfSharedId).toInt()
          }
          val _tmpPhotosLayoutType: Int?
          if (_stmt.isNull(_columnIndexOfPhotosLayoutType)) {
            _tmpPhotosLayoutType = null
          } else {
            _tmpPhotosLayoutType = _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt()
          }
          val _tmpEventId: Int?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getLong(_columnIndexOfEventId).toInt()
          }
          // status is read as a nullable Int even though every paging query filters on it; this
          // single-row lookup returns a post whatever its status is.
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAnnouncement: Int?
          if (_stmt.isNull(_columnIndexOfAnnouncement)) {
            _tmpAnnouncement = null
          } else {
            _tmpAnnouncement = _stmt.getLong(_columnIndexOfAnnouncement).toInt()
          }
          val _tmpCommentsOff: Int?
          if (_stmt.isNull(_columnIndexOfCommentsOff)) {
            _tmpCommentsOff = null
          } else {
            _tmpCommentsOff = _stmt.getLong(_columnIndexOfCommentsOff).toInt()
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpPinned: Int?
          if (_stmt.isNull(_columnIndexOfPinned)) {
            _tmpPinned = null
          } else {
            _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
          }
          val _tmpStats: Int?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
          }
          val _tmpComments: Int?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
          }
          val _tmpStars: Int?
          if (_stmt.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpReactionsLike: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLike)) {
            _tmpReactionsLike = null
          } else {
            _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
          }
          val _tmpReactionsLove: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLove)) {
            _tmpReactionsLove = null
          } else {
            _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
          }
          val _tmpReactionsCare: Int?
          if (_stmt.isNull(_columnIndexOfReactionsCare)) {
            _tmpReactionsCare = null
          } else {
            _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
          }
          val _tmpReactionsLaugh: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
            _tmpReactionsLaugh = null
          } else {
            _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
          }
          val _tmpReactionsWow: Int?
          if (_stmt.isNull(_columnIndexOfReactionsWow)) {
            _tmpReactionsWow = null
          } else {
            _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
          }
          val _tmpReactionsBoring: Int?
          if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
            _tmpReactionsBoring = null
          } else {
            _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
          }
          val _tmpReactionsSad: Int?
          if (_stmt.isNull(_columnIndexOfReactionsSad)) {
            _tmpReactionsSad = null
          } else {
            _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
          }
          val _tmpReactionsAngry: Int?
          if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
            _tmpReactionsAngry = null
          } else {
            _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
          }
          // The photo texts come back exactly as stored, without splitting or parsing.
          val _tmpPhotos: String?
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmpPhotos = null
          } else {
            _tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
          }
          val _tmpPhotosWidths: String?
          if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
            _tmpPhotosWidths = null
          } else {
            _tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
          }
          val _tmpPhotosHeights: String?
          if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
            _tmpPhotosHeights = null
          } else {
            _tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
          }
          val _tmpVideo: String?
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmpVideo = null
          } else {
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
          }
          val _tmpVideoDuration: Int?
          if (_stmt.isNull(_columnIndexOfVideoDuration)) {
            _tmpVideoDuration = null
          } else {
            _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
          }
          val _tmpVideoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
            _tmpVideoThumbnail = null
          } else {
            _tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
          }
          val _tmpVideoThumbnailWidth: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
            _tmpVideoThumbnailWidth = null
          } else {
            _tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
          }
          val _tmpVideoThumbnailHeight: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
            _tmpVideoThumbnailHeight = null
          } else {
            _tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
          }
          val _tmpPollChoicesIds: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesIds)) {
            _tmpPollChoicesIds = null
          } else {
            _tmpPollChoicesIds = _stmt.getText(_columnIndexOfPollChoicesIds)
          }
          val _tmpPollChoices: String?
          if (_stmt.isNull(_columnIndexOfPollChoices)) {
            _tmpPollChoices = null
          } else {
            _tmpPollChoices = _stmt.getText(_columnIndexOfPollChoices)
          }
          val _tmpPollChoicesIcons: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesIcons)) {
            _tmpPollChoicesIcons = null
          } else {
            _tmpPollChoicesIcons = _stmt.getText(_columnIndexOfPollChoicesIcons)
          }
          val _tmpPollChoicesVotes: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesVotes)) {
            _tmpPollChoicesVotes = null
          } else {
            _tmpPollChoicesVotes = _stmt.getText(_columnIndexOfPollChoicesVotes)
          }
          val _tmpPollMinutesLeft: Int?
          if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) {
            _tmpPollMinutesLeft = null
          } else {
            _tmpPollMinutesLeft = _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt()
          }
          val _tmpPollUserChoiceId: Int?
          if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) {
            _tmpPollUserChoiceId = null
          } else {
            _tmpPollUserChoiceId = _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt()
          }
          val _tmpSharedUserUsername: String?
          if (_stmt.isNull(_columnIndexOfSharedUserUsername)) {
            _tmpSharedUserUsername = null
          } else {
            _tmpSharedUserUsername = _stmt.getText(_columnIndexOfSharedUserUsername)
          }
          val _tmpSharedUserDisplayName: String?
          if (_stmt.isNull(_columnIndexOfSharedUserDisplayName)) {
            _tmpSharedUserDisplayName = null
          } else {
            _tmpSharedUserDisplayName = _stmt.getText(_columnIndexOfSharedUserDisplayName)
          }
          val _tmpSharedUserIntro: String?
          if (_stmt.isNull(_columnIndexOfSharedUserIntro)) {
            _tmpSharedUserIntro = null
          } else {
            _tmpSharedUserIntro = _stmt.getText(_columnIndexOfSharedUserIntro)
          }
          val _tmpSharedUserProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfSharedUserProfilePicture)) {
            _tmpSharedUserProfilePicture = null
          } else {
            _tmpSharedUserProfilePicture = _stmt.getText(_columnIndexOfSharedUserProfilePicture)
          }
          val _tmpSharedUserGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) {
            _tmpSharedUserGoogleProfilePicture = null
          } else {
            _tmpSharedUserGoogleProfilePicture =
                _stmt.getText(_columnIndexOfSharedUserGoogleProfilePicture)
          }
          val _tmpSharedUserProfileCover: String?
          if (_stmt.isNull(_columnIndexOfSharedUserProfileCover)) {
            _tmpSharedUserProfileCover = null
          } else {
            _tmpSharedUserProfileCover = _stmt.getText(_columnIndexOfSharedUserProfileCover)
          }
          val _tmpSharedUserJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfSharedUserJoinedAt)) {
            _tmpSharedUserJoinedAt = null
          } else {
            _tmpSharedUserJoinedAt = _stmt.getText(_columnIndexOfSharedUserJoinedAt)
          }
          val _tmpSharedUserMembership: String?
          if (_stmt.isNull(_columnIndexOfSharedUserMembership)) {
            _tmpSharedUserMembership = null
          } else {
            _tmpSharedUserMembership = _stmt.getText(_columnIndexOfSharedUserMembership)
          }
          val _tmpSharedUserAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfSharedUserAcctStatus)) {
            _tmpSharedUserAcctStatus = null
          } else {
            _tmpSharedUserAcctStatus = _stmt.getText(_columnIndexOfSharedUserAcctStatus)
          }
          val _tmpSharedUserStars: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserStars)) {
            _tmpSharedUserStars = null
          } else {
            _tmpSharedUserStars = _stmt.getLong(_columnIndexOfSharedUserStars).toInt()
          }
          val _tmpSharedUserFollowing: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserFollowing)) {
            _tmpSharedUserFollowing = null
          } else {
            _tmpSharedUserFollowing = _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt()
          }
          val _tmpSharedUserFollowers: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) {
            _tmpSharedUserFollowers = null
          } else {
            _tmpSharedUserFollowers = _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt()
          }
          val _tmpSharedUserPosts: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserPosts)) {
            _tmpSharedUserPosts = null
          } else {
            _tmpSharedUserPosts = _stmt.getLong(_columnIndexOfSharedUserPosts).toInt()
          }
          // _tmp holds the raw integer for sharedUserIsFollowed. The let that follows maps NULL to
          // null, 0 to false and any other value to true.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
          }
          // This conversion matches readBooleanOrNull in readPostRows, so paged reads and this
          // Flow decode the flag the same way.
          val _tmpSharedUserIsFollowed: Boolean?
          _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
          val _tmpSharedAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfSharedAnimeTitle)) {
            _tmpSharedAnimeTitle = null
          } else {
            _tmpSharedAnimeTitle = _stmt.getText(_columnIndexOfSharedAnimeTitle)
          }
          val _tmpSharedAnimeStatus: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeStatus)) {
            _tmpSharedAnimeStatus = null
          } else {
            _tmpSharedAnimeStatus = _stmt.getLong(_columnIndexOfSharedAnimeStatus).toInt()
          }
          val _tmpSharedAnimeEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeEpisodes)) {
            _tmpSharedAnimeEpisodes = null
          } else {
            _tmpSharedAnimeEpisodes = _stmt.getLong(_columnIndexOfSharedAnimeEpisodes).toInt()
          }
          val _tmpSharedAnimeYear: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeYear)) {
            _tmpSharedAnimeYear = null
          } else {
            _tmpSharedAnimeYear = _stmt.getLong(_columnIndexOfSharedAnimeYear).toInt()
          }
          val _tmpSharedAnimeType: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeType)) {
            _tmpSharedAnimeType = null
          } else {
            _tmpSharedAnimeType = _stmt.getLong(_columnIndexOfSharedAnimeType).toInt()
          }
          val _tmpSharedAnimeImage: String?
          if (_stmt.isNull(_columnIndexOfSharedAnimeImage)) {
            _tmpSharedAnimeImage = null
          } else {
            _tmpSharedAnimeImage = _stmt.getText(_columnIndexOfSharedAnimeImage)
          }
          val _tmpSharedMangaTitle: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaTitle)) {
            _tmpSharedMangaTitle = null
          } else {
            _tmpSharedMangaTitle = _stmt.getText(_columnIndexOfSharedMangaTitle)
          }
          val _tmpSharedMangaStatus: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaStatus)) {
            _tmpSharedMangaStatus = null
          } else {
            _tmpSharedMangaStatus = _stmt.getLong(_columnIndexOfSharedMangaStatus).toInt()
          }
          val _tmpSharedMangaVolumes: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaVolumes)) {
            _tmpSharedMangaVolumes = null
          } else {
            _tmpSharedMangaVolumes = _stmt.getLong(_columnIndexOfSharedMangaVolumes).toInt()
          }
          val _tmpSharedMangaPublishedFrom: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaPublishedFrom)) {
            _tmpSharedMangaPublishedFrom = null
          } else {
            _tmpSharedMangaPublishedFrom = _stmt.getText(_columnIndexOfSharedMangaPublishedFrom)
          }
          val _tmpSharedMangaType: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaType)) {
            _tmpSharedMangaType = null
          } else {
            _tmpSharedMangaType = _stmt.getLong(_columnIndexOfSharedMangaType).toInt()
          }
          val _tmpSharedMangaImage: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaImage)) {
            _tmpSharedMangaImage = null
          } else {
            _tmpSharedMangaImage = _stmt.getText(_columnIndexOfSharedMangaImage)
          }
          val _tmpParticipationEventId: Int?
          if (_stmt.isNull(_columnIndexOfParticipationEventId)) {
            _tmpParticipationEventId = null
          } else {
            _tmpParticipationEventId = _stmt.getLong(_columnIndexOfParticipationEventId).toInt()
          }
          val _tmpParticipationEventName: String?
          if (_stmt.isNull(_columnIndexOfParticipationEventName)) {
            _tmpParticipationEventName = null
          } else {
            _tmpParticipationEventName = _stmt.getText(_columnIndexOfParticipationEventName)
          }
          val _tmpParticipationEventSection: Int?
          if (_stmt.isNull(_columnIndexOfParticipationEventSection)) {
            _tmpParticipationEventSection = null
          } else {
            _tmpParticipationEventSection =
                _stmt.getLong(_columnIndexOfParticipationEventSection).toInt()
          }
          val _tmpParticipationEventImage: String?
          if (_stmt.isNull(_columnIndexOfParticipationEventImage)) {
            _tmpParticipationEventImage = null
          } else {
            _tmpParticipationEventImage = _stmt.getText(_columnIndexOfParticipationEventImage)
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
          val _tmpAuthorExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
            _tmpAuthorExpPoints = null
          } else {
            _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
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
          // The numbered temporaries _tmp_1 to _tmp_4 hold the raw integers for authorIsFollowed,
          // authorIsBlocked, authorIsBlocking and isStarGiven before each is turned into a
          // Boolean.
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          val _tmpAuthorIsFollowed: Boolean?
          _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
          }
          val _tmpAuthorIsBlocked: Boolean?
          _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
          }
          val _tmpAuthorIsBlocking: Boolean?
          _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
          // isStarGiven uses the same decoding rule, so the 1 written by givePostAuthorStar comes
          // back as true.
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsStarGiven)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsStarGiven).toInt()
          }
          val _tmpIsStarGiven: Boolean?
          _tmpIsStarGiven = _tmp_4?.let { it != 0 }
          val _tmpUserReaction: Int?
          if (_stmt.isNull(_columnIndexOfUserReaction)) {
            _tmpUserReaction = null
          } else {
            _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
          }
          val _tmpMentionedUserId: Int?
          if (_stmt.isNull(_columnIndexOfMentionedUserId)) {
            _tmpMentionedUserId = null
          } else {
            _tmpMentionedUserId = _stmt.getLong(_columnIndexOfMentionedUserId).toInt()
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
          // sorted and label are nullable here even though they appear in queries. A post with a
          // NULL label is still found by mstaId.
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
          // The arguments are in the same order as in readPostRows, including the literal null
          // between _tmpAuthorStars and _tmpAuthorFollowing for the one Post parameter that has no
          // column.
          _result =
              Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          // With no matching row the Flow emits null instead of throwing, unlike getPost.
          _result = null
        }
        // The value of the try block is what the Flow emits for this run.
        _result
      } finally {
        // The statement is closed after each run; the next table change prepares a new one.
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the caller until the row is read and always returns a non-null Post. When no row has
   * that mstaId it throws instead of returning null.
   */
  public override fun getPost(postId: Int): Post {
    val _sql: String = "SELECT * FROM post WHERE mstaId = ? LIMIT 1"
    // The (true, false) arguments run the work read-only and outside a transaction, and
    // performBlocking returns the lambda's final value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // As in getPostFlow, postId is matched against mstaId, not against id.
        _stmt.bindLong(_argIndex, postId.toLong())
        // These by-name lookups throw before stepping if the result lacks a column, so a schema
        // mismatch fails even when no row would have matched.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfBodyColor: Int = getColumnIndexOrThrow(_stmt, "bodyColor")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
        val _columnIndexOfYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt, "youtubeVideoId")
        val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
        val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(_stmt, "pollLength")
        val _columnIndexOfShareType: Int = getColumnIndexOrThrow(_stmt, "shareType")
        val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(_stmt, "sharedId")
        val _columnIndexOfPhotosLayoutType: Int = getColumnIndexOrThrow(_stmt, "photosLayoutType")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAnnouncement: Int = getColumnIndexOrThrow(_stmt, "announcement")
        val _columnIndexOfCommentsOff: Int = getColumnIndexOrThrow(_stmt, "commentsOff")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
        val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
        val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
        val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
        val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
        val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
        val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
        val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
        val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
        val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
        val _columnIndexOfVideoThumbnailWidth: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
        val _columnIndexOfVideoThumbnailHeight: Int = getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
        val _columnIndexOfPollChoicesIds: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIds")
        val _columnIndexOfPollChoices: Int = getColumnIndexOrThrow(_stmt, "pollChoices")
        val _columnIndexOfPollChoicesIcons: Int = getColumnIndexOrThrow(_stmt, "pollChoicesIcons")
        val _columnIndexOfPollChoicesVotes: Int = getColumnIndexOrThrow(_stmt, "pollChoicesVotes")
        val _columnIndexOfPollMinutesLeft: Int = getColumnIndexOrThrow(_stmt, "pollMinutesLeft")
        val _columnIndexOfPollUserChoiceId: Int = getColumnIndexOrThrow(_stmt, "pollUserChoiceId")
        val _columnIndexOfSharedUserUsername: Int = getColumnIndexOrThrow(_stmt, "sharedUserUsername")
        val _columnIndexOfSharedUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "sharedUserDisplayName")
        val _columnIndexOfSharedUserIntro: Int = getColumnIndexOrThrow(_stmt, "sharedUserIntro")
        val _columnIndexOfSharedUserProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserProfilePicture")
        val _columnIndexOfSharedUserGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserGoogleProfilePicture")
        val _columnIndexOfSharedUserProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "sharedUserProfileCover")
        val _columnIndexOfSharedUserJoinedAt: Int = getColumnIndexOrThrow(_stmt, "sharedUserJoinedAt")
        val _columnIndexOfSharedUserMembership: Int = getColumnIndexOrThrow(_stmt, "sharedUserMembership")
        val _columnIndexOfSharedUserAcctStatus: Int = getColumnIndexOrThrow(_stmt, "sharedUserAcctStatus")
        val _columnIndexOfSharedUserStars: Int = getColumnIndexOrThrow(_stmt, "sharedUserStars")
        val _columnIndexOfSharedUserFollowing: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowing")
        val _columnIndexOfSharedUserFollowers: Int = getColumnIndexOrThrow(_stmt, "sharedUserFollowers")
        val _columnIndexOfSharedUserPosts: Int = getColumnIndexOrThrow(_stmt, "sharedUserPosts")
        val _columnIndexOfSharedUserIsFollowed: Int = getColumnIndexOrThrow(_stmt, "sharedUserIsFollowed")
        val _columnIndexOfSharedAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeTitle")
        val _columnIndexOfSharedAnimeStatus: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeStatus")
        val _columnIndexOfSharedAnimeEpisodes: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeEpisodes")
        val _columnIndexOfSharedAnimeYear: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeYear")
        val _columnIndexOfSharedAnimeType: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeType")
        val _columnIndexOfSharedAnimeImage: Int = getColumnIndexOrThrow(_stmt, "sharedAnimeImage")
        val _columnIndexOfSharedMangaTitle: Int = getColumnIndexOrThrow(_stmt, "sharedMangaTitle")
        val _columnIndexOfSharedMangaStatus: Int = getColumnIndexOrThrow(_stmt, "sharedMangaStatus")
        val _columnIndexOfSharedMangaVolumes: Int = getColumnIndexOrThrow(_stmt, "sharedMangaVolumes")
        val _columnIndexOfSharedMangaPublishedFrom: Int = getColumnIndexOrThrow(_stmt,
            "sharedMangaPublishedFrom")
        val _columnIndexOfSharedMangaType: Int = getColumnIndexOrThrow(_stmt, "sharedMangaType")
        val _columnIndexOfSharedMangaImage: Int = getColumnIndexOrThrow(_stmt, "sharedMangaImage")
        val _columnIndexOfParticipationEventId: Int = getColumnIndexOrThrow(_stmt,
            "participationEventId")
        val _columnIndexOfParticipationEventName: Int = getColumnIndexOrThrow(_stmt,
            "participationEventName")
        val _columnIndexOfParticipationEventSection: Int = getColumnIndexOrThrow(_stmt,
            "participationEventSection")
        val _columnIndexOfParticipationEventImage: Int = getColumnIndexOrThrow(_stmt,
            "participationEventImage")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt,
            "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt,
            "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
        val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
        val _columnIndexOfIsStarGiven: Int = getColumnIndexOrThrow(_stmt, "isStarGiven")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfMentionedUserId: Int = getColumnIndexOrThrow(_stmt, "mentionedUserId")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // Declared non-null, so the else branch must either assign it or throw, and it throws.
        val _result: Post
        // Only the first row is stepped; LIMIT 1 already keeps any further rows out of the result.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int
          // A NULL in any non-null column reads back as 0 here as well.
          _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpLanguage: Int
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpBodyColor: String?
          if (_stmt.isNull(_columnIndexOfBodyColor)) {
            _tmpBodyColor = null
          } else {
            _tmpBodyColor = _stmt.getText(_columnIndexOfBodyColor)
          }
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
          val _tmpYoutubeVideoId: String?
          if (_stmt.isNull(_columnIndexOfYoutubeVideoId)) {
            _tmpYoutubeVideoId = null
          } else {
            _tmpYoutubeVideoId = _stmt.getText(_columnIndexOfYoutubeVideoId)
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
          val _tmpShareType: Int?
          if (_stmt.isNull(_columnIndexOfShareType)) {
            _tmpShareType = null
          } else {
            _tmpShareType = _stmt.getLong(_columnIndexOfShareType).toInt()
          }
          val _tmpSharedId: Int?
          if (_stmt.isNull(_columnIndexOfSharedId)) {
            _tmpSharedId = null
          } else {
            _tmpSharedId = _stmt.getLong(_columnIndexOfSharedId).toInt()
          }
          val _tmpPhotosLayoutType: Int?
          if (_stmt.isNull(_columnIndexOfPhotosLayoutType)) {
            _tmpPhotosLayoutType = null
          } else {
            _tmpPhotosLayoutType = _stmt.getLong(_columnIndexOfPhotosLayoutType).toInt()
          }
          val _tmpEventId: Int?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getLong(_columnIndexOfEventId).toInt()
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAnnouncement: Int?
          if (_stmt.isNull(_columnIndexOfAnnouncement)) {
            _tmpAnnouncement = null
          } else {
            _tmpAnnouncement = _stmt.getLong(_columnIndexOfAnnouncement).toInt()
          }
          val _tmpCommentsOff: Int?
          if (_stmt.isNull(_columnIndexOfCommentsOff)) {
            _tmpCommentsOff = null
          } else {
            _tmpCommentsOff = _stmt.getLong(_columnIndexOfCommentsOff).toInt()
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpPinned: Int?
          if (_stmt.isNull(_columnIndexOfPinned)) {
            _tmpPinned = null
          } else {
            _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
          }
          val _tmpStats: Int?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
          }
          val _tmpComments: Int?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
          }
          val _tmpStars: Int?
          if (_stmt.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpReactionsLike: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLike)) {
            _tmpReactionsLike = null
          } else {
            _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
          }
          val _tmpReactionsLove: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLove)) {
            _tmpReactionsLove = null
          } else {
            _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
          }
          val _tmpReactionsCare: Int?
          if (_stmt.isNull(_columnIndexOfReactionsCare)) {
            _tmpReactionsCare = null
          } else {
            _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
          }
          val _tmpReactionsLaugh: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
            _tmpReactionsLaugh = null
          } else {
            _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
          }
          val _tmpReactionsWow: Int?
          if (_stmt.isNull(_columnIndexOfReactionsWow)) {
            _tmpReactionsWow = null
          } else {
            _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
          }
          val _tmpReactionsBoring: Int?
          if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
            _tmpReactionsBoring = null
          } else {
            _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
          }
          val _tmpReactionsSad: Int?
          if (_stmt.isNull(_columnIndexOfReactionsSad)) {
            _tmpReactionsSad = null
          } else {
            _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
          }
          val _tmpReactionsAngry: Int?
          if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
            _tmpReactionsAngry = null
          } else {
            _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
          }
          val _tmpPhotos: String?
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmpPhotos = null
          } else {
            _tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
          }
          val _tmpPhotosWidths: String?
          if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
            _tmpPhotosWidths = null
          } else {
            _tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
          }
          val _tmpPhotosHeights: String?
          if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
            _tmpPhotosHeights = null
          } else {
            _tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
          }
          val _tmpVideo: String?
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmpVideo = null
          } else {
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
          }
          val _tmpVideoDuration: Int?
          if (_stmt.isNull(_columnIndexOfVideoDuration)) {
            _tmpVideoDuration = null
          } else {
            _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
          }
          val _tmpVideoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
            _tmpVideoThumbnail = null
          } else {
            _tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
          }
          val _tmpVideoThumbnailWidth: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
            _tmpVideoThumbnailWidth = null
          } else {
            _tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
          }
          val _tmpVideoThumbnailHeight: Int?
          if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
            _tmpVideoThumbnailHeight = null
          } else {
            _tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
          }
          val _tmpPollChoicesIds: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesIds)) {
            _tmpPollChoicesIds = null
          } else {
            _tmpPollChoicesIds = _stmt.getText(_columnIndexOfPollChoicesIds)
          }
          val _tmpPollChoices: String?
          if (_stmt.isNull(_columnIndexOfPollChoices)) {
            _tmpPollChoices = null
          } else {
            _tmpPollChoices = _stmt.getText(_columnIndexOfPollChoices)
          }
          val _tmpPollChoicesIcons: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesIcons)) {
            _tmpPollChoicesIcons = null
          } else {
            _tmpPollChoicesIcons = _stmt.getText(_columnIndexOfPollChoicesIcons)
          }
          val _tmpPollChoicesVotes: String?
          if (_stmt.isNull(_columnIndexOfPollChoicesVotes)) {
            _tmpPollChoicesVotes = null
          } else {
            _tmpPollChoicesVotes = _stmt.getText(_columnIndexOfPollChoicesVotes)
          }
          val _tmpPollMinutesLeft: Int?
          if (_stmt.isNull(_columnIndexOfPollMinutesLeft)) {
            _tmpPollMinutesLeft = null
          } else {
            _tmpPollMinutesLeft = _stmt.getLong(_columnIndexOfPollMinutesLeft).toInt()
          }
          val _tmpPollUserChoiceId: Int?
          if (_stmt.isNull(_columnIndexOfPollUserChoiceId)) {
            _tmpPollUserChoiceId = null
          } else {
            _tmpPollUserChoiceId = _stmt.getLong(_columnIndexOfPollUserChoiceId).toInt()
          }
          val _tmpSharedUserUsername: String?
          if (_stmt.isNull(_columnIndexOfSharedUserUsername)) {
            _tmpSharedUserUsername = null
          } else {
            _tmpSharedUserUsername = _stmt.getText(_columnIndexOfSharedUserUsername)
          }
          val _tmpSharedUserDisplayName: String?
          if (_stmt.isNull(_columnIndexOfSharedUserDisplayName)) {
            _tmpSharedUserDisplayName = null
          } else {
            _tmpSharedUserDisplayName = _stmt.getText(_columnIndexOfSharedUserDisplayName)
          }
          val _tmpSharedUserIntro: String?
          if (_stmt.isNull(_columnIndexOfSharedUserIntro)) {
            _tmpSharedUserIntro = null
          } else {
            _tmpSharedUserIntro = _stmt.getText(_columnIndexOfSharedUserIntro)
          }
          val _tmpSharedUserProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfSharedUserProfilePicture)) {
            _tmpSharedUserProfilePicture = null
          } else {
            _tmpSharedUserProfilePicture = _stmt.getText(_columnIndexOfSharedUserProfilePicture)
          }
          val _tmpSharedUserGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfSharedUserGoogleProfilePicture)) {
            _tmpSharedUserGoogleProfilePicture = null
          } else {
            _tmpSharedUserGoogleProfilePicture =
                _stmt.getText(_columnIndexOfSharedUserGoogleProfilePicture)
          }
          val _tmpSharedUserProfileCover: String?
          if (_stmt.isNull(_columnIndexOfSharedUserProfileCover)) {
            _tmpSharedUserProfileCover = null
          } else {
            _tmpSharedUserProfileCover = _stmt.getText(_columnIndexOfSharedUserProfileCover)
          }
          val _tmpSharedUserJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfSharedUserJoinedAt)) {
            _tmpSharedUserJoinedAt = null
          } else {
            _tmpSharedUserJoinedAt = _stmt.getText(_columnIndexOfSharedUserJoinedAt)
          }
          val _tmpSharedUserMembership: String?
          if (_stmt.isNull(_columnIndexOfSharedUserMembership)) {
            _tmpSharedUserMembership = null
          } else {
            _tmpSharedUserMembership = _stmt.getText(_columnIndexOfSharedUserMembership)
          }
          val _tmpSharedUserAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfSharedUserAcctStatus)) {
            _tmpSharedUserAcctStatus = null
          } else {
            _tmpSharedUserAcctStatus = _stmt.getText(_columnIndexOfSharedUserAcctStatus)
          }
          val _tmpSharedUserStars: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserStars)) {
            _tmpSharedUserStars = null
          } else {
            _tmpSharedUserStars = _stmt.getLong(_columnIndexOfSharedUserStars).toInt()
          }
          val _tmpSharedUserFollowing: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserFollowing)) {
            _tmpSharedUserFollowing = null
          } else {
            _tmpSharedUserFollowing = _stmt.getLong(_columnIndexOfSharedUserFollowing).toInt()
          }
          val _tmpSharedUserFollowers: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserFollowers)) {
            _tmpSharedUserFollowers = null
          } else {
            _tmpSharedUserFollowers = _stmt.getLong(_columnIndexOfSharedUserFollowers).toInt()
          }
          val _tmpSharedUserPosts: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserPosts)) {
            _tmpSharedUserPosts = null
          } else {
            _tmpSharedUserPosts = _stmt.getLong(_columnIndexOfSharedUserPosts).toInt()
          }
          // The sharedUserIsFollowed flag is decoded the same way as in getPostFlow: NULL gives
          // null, 0 gives false, anything else gives true.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSharedUserIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSharedUserIsFollowed).toInt()
          }
          val _tmpSharedUserIsFollowed: Boolean?
          _tmpSharedUserIsFollowed = _tmp?.let { it != 0 }
          val _tmpSharedAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfSharedAnimeTitle)) {
            _tmpSharedAnimeTitle = null
          } else {
            _tmpSharedAnimeTitle = _stmt.getText(_columnIndexOfSharedAnimeTitle)
          }
          val _tmpSharedAnimeStatus: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeStatus)) {
            _tmpSharedAnimeStatus = null
          } else {
            _tmpSharedAnimeStatus = _stmt.getLong(_columnIndexOfSharedAnimeStatus).toInt()
          }
          val _tmpSharedAnimeEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeEpisodes)) {
            _tmpSharedAnimeEpisodes = null
          } else {
            _tmpSharedAnimeEpisodes = _stmt.getLong(_columnIndexOfSharedAnimeEpisodes).toInt()
          }
          val _tmpSharedAnimeYear: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeYear)) {
            _tmpSharedAnimeYear = null
          } else {
            _tmpSharedAnimeYear = _stmt.getLong(_columnIndexOfSharedAnimeYear).toInt()
          }
          val _tmpSharedAnimeType: Int?
          if (_stmt.isNull(_columnIndexOfSharedAnimeType)) {
            _tmpSharedAnimeType = null
          } else {
            _tmpSharedAnimeType = _stmt.getLong(_columnIndexOfSharedAnimeType).toInt()
          }
          val _tmpSharedAnimeImage: String?
          if (_stmt.isNull(_columnIndexOfSharedAnimeImage)) {
            _tmpSharedAnimeImage = null
          } else {
            _tmpSharedAnimeImage = _stmt.getText(_columnIndexOfSharedAnimeImage)
          }
          val _tmpSharedMangaTitle: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaTitle)) {
            _tmpSharedMangaTitle = null
          } else {
            _tmpSharedMangaTitle = _stmt.getText(_columnIndexOfSharedMangaTitle)
          }
          val _tmpSharedMangaStatus: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaStatus)) {
            _tmpSharedMangaStatus = null
          } else {
            _tmpSharedMangaStatus = _stmt.getLong(_columnIndexOfSharedMangaStatus).toInt()
          }
          val _tmpSharedMangaVolumes: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaVolumes)) {
            _tmpSharedMangaVolumes = null
          } else {
            _tmpSharedMangaVolumes = _stmt.getLong(_columnIndexOfSharedMangaVolumes).toInt()
          }
          val _tmpSharedMangaPublishedFrom: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaPublishedFrom)) {
            _tmpSharedMangaPublishedFrom = null
          } else {
            _tmpSharedMangaPublishedFrom = _stmt.getText(_columnIndexOfSharedMangaPublishedFrom)
          }
          val _tmpSharedMangaType: Int?
          if (_stmt.isNull(_columnIndexOfSharedMangaType)) {
            _tmpSharedMangaType = null
          } else {
            _tmpSharedMangaType = _stmt.getLong(_columnIndexOfSharedMangaType).toInt()
          }
          val _tmpSharedMangaImage: String?
          if (_stmt.isNull(_columnIndexOfSharedMangaImage)) {
            _tmpSharedMangaImage = null
          } else {
            _tmpSharedMangaImage = _stmt.getText(_columnIndexOfSharedMangaImage)
          }
          val _tmpParticipationEventId: Int?
          if (_stmt.isNull(_columnIndexOfParticipationEventId)) {
            _tmpParticipationEventId = null
          } else {
            _tmpParticipationEventId = _stmt.getLong(_columnIndexOfParticipationEventId).toInt()
          }
          val _tmpParticipationEventName: String?
          if (_stmt.isNull(_columnIndexOfParticipationEventName)) {
            _tmpParticipationEventName = null
          } else {
            _tmpParticipationEventName = _stmt.getText(_columnIndexOfParticipationEventName)
          }
          val _tmpParticipationEventSection: Int?
          if (_stmt.isNull(_columnIndexOfParticipationEventSection)) {
            _tmpParticipationEventSection = null
          } else {
            _tmpParticipationEventSection =
                _stmt.getLong(_columnIndexOfParticipationEventSection).toInt()
          }
          val _tmpParticipationEventImage: String?
          if (_stmt.isNull(_columnIndexOfParticipationEventImage)) {
            _tmpParticipationEventImage = null
          } else {
            _tmpParticipationEventImage = _stmt.getText(_columnIndexOfParticipationEventImage)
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
          val _tmpAuthorExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
            _tmpAuthorExpPoints = null
          } else {
            _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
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
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          val _tmpAuthorIsFollowed: Boolean?
          _tmpAuthorIsFollowed = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
          }
          val _tmpAuthorIsBlocked: Boolean?
          _tmpAuthorIsBlocked = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
          }
          val _tmpAuthorIsBlocking: Boolean?
          _tmpAuthorIsBlocking = _tmp_3?.let { it != 0 }
          // isStarGiven is decoded from its raw integer the same way as the three author flags
          // before it.
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsStarGiven)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsStarGiven).toInt()
          }
          val _tmpIsStarGiven: Boolean?
          _tmpIsStarGiven = _tmp_4?.let { it != 0 }
          val _tmpUserReaction: Int?
          if (_stmt.isNull(_columnIndexOfUserReaction)) {
            _tmpUserReaction = null
          } else {
            _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
          }
          val _tmpMentionedUserId: Int?
          if (_stmt.isNull(_columnIndexOfMentionedUserId)) {
            _tmpMentionedUserId = null
          } else {
            _tmpMentionedUserId = _stmt.getLong(_columnIndexOfMentionedUserId).toInt()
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
          // The constructor call is identical to the one in getPostFlow, so both single-row
          // readers build the same Post from the same row.
          _result =
              Post(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpBodyColor,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeVideoId,_tmpPollType,_tmpPollLength,_tmpShareType,_tmpSharedId,_tmpPhotosLayoutType,_tmpEventId,_tmpStatus,_tmpAnnouncement,_tmpCommentsOff,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpComments,_tmpStars,_tmpSaves,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpPollChoicesIds,_tmpPollChoices,_tmpPollChoicesIcons,_tmpPollChoicesVotes,_tmpPollMinutesLeft,_tmpPollUserChoiceId,_tmpSharedUserUsername,_tmpSharedUserDisplayName,_tmpSharedUserIntro,_tmpSharedUserProfilePicture,_tmpSharedUserGoogleProfilePicture,_tmpSharedUserProfileCover,_tmpSharedUserJoinedAt,_tmpSharedUserMembership,_tmpSharedUserAcctStatus,_tmpSharedUserStars,_tmpSharedUserFollowing,_tmpSharedUserFollowers,_tmpSharedUserPosts,_tmpSharedUserIsFollowed,_tmpSharedAnimeTitle,_tmpSharedAnimeStatus,_tmpSharedAnimeEpisodes,_tmpSharedAnimeYear,_tmpSharedAnimeType,_tmpSharedAnimeImage,_tmpSharedMangaTitle,_tmpSharedMangaStatus,_tmpSharedMangaVolumes,_tmpSharedMangaPublishedFrom,_tmpSharedMangaType,_tmpSharedMangaImage,_tmpParticipationEventId,_tmpParticipationEventName,_tmpParticipationEventSection,_tmpParticipationEventImage,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpIsStarGiven,_tmpUserReaction,_tmpMentionedUserId,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          // error throws IllegalStateException with this message. With postId 99 and no row whose
          // mstaId is 99, callers get that exception rather than a Post, so they must either know
          // the row exists or catch it.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.calmenex.animeista.`data`.models.Post>.")
        }
        // Reached only after a row was read, so the returned value is never null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces body on every row whose mstaId equals postId, across all labels. Zero matching rows
   * is not an error and changes nothing.
   */
  public override fun updatePost(postId: Int, body: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET body = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // body is bound to placeholder 1 and postId to 2, in the same order as the SET clause comes
      // before WHERE.
      _stmt.bindText(_argIndex, body)
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      // A single step runs the UPDATE. It returns no rows, and the number of changed rows is not
      // checked.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the post under every label at once, because only mstaId is matched. Open paging
   * sources and flows see the table change and reload, and getPostFlow then emits null.
   */
  public override fun deletePost(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      // One step is enough for a DELETE. Deleting an mstaId that is not cached succeeds silently.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the post only from one label's cache. Copies stored under other labels with the same
   * mstaId stay untouched.
   */
  public override fun deletePostByLabel(postId: Int, label: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post WHERE mstaId = ? AND label = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // label is placeholder 2, after mstaId, matching the WHERE clause.
      _stmt.bindLong(_argIndex, postId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * comments + 1 is evaluated inside SQLite, so a stored 4 becomes 5 without a read first. A NULL
   * comments value stays NULL, since NULL + 1 is NULL.
   */
  public override fun addCommentCount(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET comments = comments + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      // Every cached copy of the post with this mstaId is incremented in the same statement.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps the rows whose mstaId is among the 1000 highest and deletes the rest. With rows for
   * mstaId 1 to 1500 and one label, rows 1 to 500 are removed. The subquery counts rows, not
   * distinct ids, so an mstaId cached under two labels takes two of the 1000 places.
   */
  public override fun clearOldCache(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post WHERE mstaId NOT IN (SELECT mstaId FROM post ORDER BY mstaId DESC LIMIT 1000)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The subquery and the delete run as one statement inside one transaction, so the set of
      // rows kept is fixed before any row is removed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes one author's posts under one label only; the same author's posts under other labels
   * remain.
   */
  public override fun clearByAuthor(authorId: Int, label: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post WHERE authorId = ? AND label = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, authorId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, label.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties one label's cache whatever the author or status, which resets every paging source
   * built for that label.
   */
  public override fun clearByLabel(label: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post WHERE label = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, label.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row in post. No WHERE clause and no bound values, so the statement is stepped
   * directly.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM post"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Records the user's choice and replaces pollChoicesVotes with the string given. The new votes
   * text is stored exactly as passed in; no counts are computed here.
   */
  public override fun pollVote(
    postId: Int,
    choiceId: Int,
    choiceVotes: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET pollUserChoiceId = ?, pollChoicesVotes = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // choiceId is placeholder 1, so it goes to pollUserChoiceId.
      _stmt.bindLong(_argIndex, choiceId.toLong())
      _argIndex = 2
      // choiceVotes is bound as text at placeholder 2, and postId as the mstaId match at 3.
      _stmt.bindText(_argIndex, choiceVotes)
      _argIndex = 3
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Moving status between 1, 2 and 3 moves a row between the status 1 queries, loadHiddenPosts and
   * loadArchivedPosts. The paging sources watching post reload afterwards.
   */
  public override fun updatePostStatus(postId: Int, status: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET status = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes isEnabled unchanged into commentsOff. No inversion happens here, so the number the
   * caller passes is exactly what readers later see in commentsOff.
   */
  public override fun enablePostComments(postId: Int, isEnabled: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET commentsOff = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, isEnabled.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * loadAuthorPosts lists rows with pinned = 1 first, so passing 1 moves a post into the top
   * group, while 0 or any other value moves it back.
   */
  public override fun pinPost(postId: Int, pinned: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET pinned = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, pinned.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the star flag on every cached copy of this post.
   */
  public override fun givePostAuthorStar(postId: Int, isStarGiven: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET isStarGiven = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The Boolean is turned into 1 or 0 before binding, the same encoding used on insert, so the
      // readers decode it back to the same value.
      val _tmp: Int = if (isStarGiven) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Raises stars by one for every row with this mstaId. It never lowers the count, and a NULL
   * stars value stays NULL.
   */
  public override fun starsUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET stars = stars + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rewrites four columns in one statement and one transaction, so readers never see a new body
   * with the old bodyColor.
   */
  public override fun editPost(
    postId: Int,
    body: String,
    bodyColor: String,
    commentsEnabled: Int,
    spoiler: Int,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET body = ?, bodyColor = ?, commentsOff = ?, spoiler = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, body)
      _argIndex = 2
      _stmt.bindText(_argIndex, bodyColor)
      _argIndex = 3
      // commentsEnabled is written as given into commentsOff, the same column that
      // enablePostComments writes.
      _stmt.bindLong(_argIndex, commentsEnabled.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, spoiler.toLong())
      _argIndex = 5
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the reaction number as given. The eight reaction counters are separate columns that
   * this call does not touch.
   */
  public override fun updateUserReaction(postId: Int, userReaction: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET userReaction = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userReaction.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches by authorId, not mstaId, so every cached post by that author under every label gets
   * the same authorIsFollowed value.
   */
  public override fun followAuthor(authorId: Int, isFollow: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET authorIsFollowed = ? WHERE authorId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // true becomes 1 and false becomes 0, matching how insert stores authorIsFollowed.
      val _tmp: Int = if (isFollow) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, authorId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches by mstaId, so only this post's copy of the shared user changes; other posts that share
   * the same user keep their stored flag.
   */
  public override fun followSharedUser(postId: Int, isFollow: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET sharedUserIsFollowed = ? WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isFollow) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Adds one to reactionsLike inside SQLite, so the new value comes from what is stored now rather
   * than from a value the caller read earlier; 3 becomes 4 on every row with that mstaId.
   */
  public override fun likesUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLike = reactionsLike + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Subtracts one with no lower bound in the SQL, so a stored 0 becomes -1. The counter stays at
   * or above zero only if every call follows an earlier likesUp on the same post.
   */
  public override fun likesDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLike = reactionsLike - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same increment applied to reactionsLove. A row whose reactionsLove is NULL still matches
   * but keeps NULL.
   */
  public override fun lovesUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLove = reactionsLove + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Decrements reactionsLove on each cached copy of the post. When no row has that mstaId, the
   * statement succeeds and changes nothing.
   */
  public override fun lovesDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLove = reactionsLove - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each reaction counter needs its own pair of methods because the column name is part of the SQL
   * text. Bound placeholders can carry only values, not column names.
   */
  public override fun caresUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsCare = reactionsCare + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in its own write transaction, so pairing it with another counter's Up call produces two
   * separate commits rather than one atomic change.
   */
  public override fun caresDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsCare = reactionsCare - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Touches only reactionsLaugh; userReaction is a separate column that changes only through
   * updateUserReaction.
   */
  public override fun laughsUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLaugh = reactionsLaugh + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Once this decrement commits, the table change invalidates the paging sources and re-runs
   * getPostFlow, so open lists and flows show the new count.
   */
  public override fun laughsDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsLaugh = reactionsLaugh - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Readers get this counter through getLong followed by toInt, so it comes back as a 32-bit Int
   * even though SQLite stores a 64-bit integer.
   */
  public override fun wowsUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsWow = reactionsWow + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * postId is bound as a Long, the same way mstaId is bound on insert, so postId 0 matches only
   * rows whose mstaId was stored as 0.
   */
  public override fun wowsDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsWow = reactionsWow - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Adjusts reactionsBoring, the sixth of the eight reaction counters, bound at placeholder 34 on
   * insert.
   */
  public override fun boredsUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsBoring = reactionsBoring + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counters change only in the cache. A later insert of the same post replaces the row, and with
   * it this adjusted value, with whatever that Post carries.
   */
  public override fun boredsDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsBoring = reactionsBoring - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Increments reactionsSad for all labels at once, so lists that cache the same post under
   * different labels show the same count afterwards.
   */
  public override fun sadsUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsSad = reactionsSad + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * As with every write here, the statement is closed in finally even when step throws.
   */
  public override fun sadsDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsSad = reactionsSad - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * reactionsAngry is the last reaction counter, at placeholder 36 on insert. This method and
   * angersDown are the only writes to it besides insert.
   */
  public override fun angersUp(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsAngry = reactionsAngry + 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Mirrors angersUp except for the sign, so calling both once with the same postId leaves
   * reactionsAngry where it started, including when it is NULL.
   */
  public override fun angersDown(postId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE post SET reactionsAngry = reactionsAngry - 1 WHERE mstaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The companion holds only a class-level query that needs no instance or database.
   */
  public companion object {
    /**
     * Returns an empty list because every Post column is bound directly as a Long or as text, with
     * Booleans handled inline as 1 and 0, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
