/*
 * Keeps Article rows in the local SQLite table article through Room, writing them in blocking
 * calls and reading them back page by page for the paging library. Writes go through one insert
 * adapter whose SQL column list and bind indices must match position for position. The two read
 * paths repeat the same row-to-Article mapping: they look up each column by name and rebuild
 * nullable numbers, strings and booleans. Each write runs inside a write transaction on the shared
 * RoomDatabase, and each page read runs as a suspending read-only call. Each paging source watches
 * the article table, so any insert or delete made here invalidates open sources and the pager
 * reloads.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.data.models.Article
import kotlin.reflect.KClass

/**
 * Implements ArticlesDao over the RoomDatabase passed to the constructor. Its only state is that
 * database and one insert adapter built in init, and every method takes a fresh connection from
 * the database for each call.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ArticlesDao_Impl(
  __db: RoomDatabase,
) : ArticlesDao {
  /**
   * Database that every method here runs against. Blocking writes and suspending page reads both
   * get their connections from it, and the paging sources also use it to watch the article table
   * for changes.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertRange. It supplies the INSERT OR REPLACE
   * text and fills its 31 placeholders from one Article each time a row is written.
   */
  private val __insertAdapterOfArticle: EntityInsertAdapter<Article>

  init {
    this.__db = __db
    // The adapter turns one Article into one bound row. Both single and list inserts reuse this
    // object, so any change to the SQL or to bind changes both write paths.
    this.__insertAdapterOfArticle = object : EntityInsertAdapter<Article>() {
      // nullif(?, 0) stores an id of 0 as NULL, so an Article built with id 0 is written without
      // an explicit id, and any other id is written as given. OR REPLACE means a row that clashes
      // on a unique key is deleted and the new row takes its place, so inserting the same id twice
      // keeps only the later values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Article` (`id`,`mstaId`,`authorId`,`publishedAt`,`topic`,`heading`,`body`,`featured`,`status`,`type`,`thumbnail`,`saves`,`views`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`isSaved`,`authorIsFollowed`,`libraryId`,`libraryOwnerId`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields in the same order as the column list in the SQL, placeholders 1 through 31.
      // Adding, removing or reordering a column means changing the SQL text and these indices
      // together, or values land silently in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Article) {
        // id is always bound, even when it is 0, because the SQL's nullif decides what 0 means.
        // With id 0 the row is stored without a given id, while id 12 writes or replaces the row
        // holding 12.
        statement.bindLong(1, entity.id.toLong())
        // mstaId is non-null and always bound. It is also the sort key of both paging queries and
        // the match key of delete, so its value decides where the article appears and how it is
        // removed.
        statement.bindLong(2, entity.mstaId.toLong())
        // Each nullable field is copied to a local so it is read once, then bound either as SQL
        // NULL or as a value. A null count stays null in the table rather than becoming 0.
        val _tmpAuthorId: Int? = entity.authorId
        if (_tmpAuthorId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAuthorId.toLong())
        }
        val _tmpPublishedAt: String? = entity.publishedAt
        if (_tmpPublishedAt == null) {
          statement.bindNull(4)
        } else {
          // The timestamp is stored verbatim as text, with no parsing or format check at write
          // time.
          statement.bindText(4, _tmpPublishedAt)
        }
        val _tmpTopic: Int? = entity.topic
        if (_tmpTopic == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTopic.toLong())
        }
        val _tmpHeading: String? = entity.heading
        if (_tmpHeading == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpHeading)
        }
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBody)
        }
        // Numeric flags such as featured, status and type are stored as plain integers, with
        // whatever values the Article holds; no range is checked here.
        val _tmpFeatured: Int? = entity.featured
        if (_tmpFeatured == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpFeatured.toLong())
        }
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpType.toLong())
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpThumbnail)
        }
        val _tmpSaves: Int? = entity.saves
        if (_tmpSaves == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSaves.toLong())
        }
        val _tmpViews: Int? = entity.views
        if (_tmpViews == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpViews.toLong())
        }
        // Author fields are copied flat into the article row. Two articles by the same author each
        // hold their own copy, and updating one row does not touch the other.
        val _tmpAuthorUsername: String? = entity.authorUsername
        if (_tmpAuthorUsername == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAuthorUsername)
        }
        val _tmpAuthorDisplayName: String? = entity.authorDisplayName
        if (_tmpAuthorDisplayName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpAuthorDisplayName)
        }
        val _tmpAuthorIntro: String? = entity.authorIntro
        if (_tmpAuthorIntro == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpAuthorIntro)
        }
        val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
        if (_tmpAuthorProfilePicture == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAuthorProfilePicture)
        }
        val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
        if (_tmpAuthorGoogleProfilePicture == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpAuthorGoogleProfilePicture)
        }
        val _tmpAuthorProfileCover: String? = entity.authorProfileCover
        if (_tmpAuthorProfileCover == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAuthorProfileCover)
        }
        val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
        if (_tmpAuthorJoinedAt == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpAuthorJoinedAt)
        }
        val _tmpAuthorMembership: String? = entity.authorMembership
        if (_tmpAuthorMembership == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAuthorMembership)
        }
        val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
        if (_tmpAuthorAcctStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAuthorAcctStatus)
        }
        val _tmpAuthorStars: Int? = entity.authorStars
        if (_tmpAuthorStars == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpAuthorStars.toLong())
        }
        val _tmpAuthorFollowing: Int? = entity.authorFollowing
        if (_tmpAuthorFollowing == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpAuthorFollowing.toLong())
        }
        val _tmpAuthorFollowers: Int? = entity.authorFollowers
        if (_tmpAuthorFollowers == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpAuthorFollowers.toLong())
        }
        val _tmpAuthorPosts: Int? = entity.authorPosts
        if (_tmpAuthorPosts == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpAuthorPosts.toLong())
        }
        // A nullable Boolean keeps three states in the column: true becomes 1, false becomes 0 and
        // null becomes SQL NULL. The readers turn these back with a nonzero test.
        val _tmp: Boolean? = entity.isSaved
        val _tmp_1: Int?
        if (_tmp == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmp) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_1.toLong())
        }
        // authorIsFollowed is written with the same three-state mapping as isSaved, 1, 0 or NULL.
        val _tmp_2: Boolean? = entity.authorIsFollowed
        val _tmp_3: Int?
        if (_tmp_2 == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmp_2) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmp_3.toLong())
        }
        // libraryId is stored as given, and null stays NULL.
        val _tmpLibraryId: Int? = entity.libraryId
        if (_tmpLibraryId == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpLibraryId.toLong())
        }
        // libraryOwnerId is the column loadSavedArticles filters on. A row written with null here
        // never matches that filter, because NULL compared with = is never true in SQL.
        val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
        if (_tmpLibraryOwnerId == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpLibraryOwnerId.toLong())
        }
        // label fills the last placeholder, 31. Any new column must extend both the SQL list and
        // these indices past this point.
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpLabel.toLong())
        }
      }
    }
  }

  /**
   * Writes one row inside a write transaction and blocks the caller until the write finishes. It
   * replaces any existing row it clashes with.
   */
  public override fun insert(articleId: Article): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArticle.insert(_connection, articleId)
  }

  /**
   * Writes the whole list inside one write transaction, so open paging sources see a single batch
   * of changes and not one change per row. An empty list writes nothing. When two items share an
   * id, the later one in the list is the one that remains.
   */
  public override fun insertRange(articlesList: List<Article>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArticle.insert(_connection, articlesList)
  }

  /**
   * Returns a fresh paging source over every article. Each call builds a new source, which the
   * pager needs because an invalidated source cannot be reused.
   */
  public override fun loadArticles(): PagingSource<Int, Article> {
    // Newest-first by mstaId: for rows with mstaId 9, 4 and 7, pages come out 9, 7, 4. The sort is
    // on the table's mstaId, not on id or publishedAt.
    val _sql: String = "SELECT * FROM article ORDER BY mstaId DESC"
    val _rawStmt: RoomRawQuery = RoomRawQuery(_sql)
    // Tables the paging source observes. A write to article through any path on this database
    // invalidates the source.
    val _tables: Array<String> = arrayOf("article")
    // LimitOffsetPagingSource counts the matching rows and runs this query again with LIMIT and
    // OFFSET for each page. It hands each page query to convertRows, so this object only has to
    // map rows.
    return object : LimitOffsetPagingSource<Article>(_rawStmt, __db, *_tables) {
      // Maps every row of one page query to an Article. An empty page yields an empty list.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): MutableList<Article> {
        // Runs on a read-only connection without opening a transaction, and suspends instead of
        // blocking the caller.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Column positions are looked up by name once per page, not once per row. If the
            // result lacks any named column, the lookup throws before a row is read, so the
            // Article table must keep every column listed here.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
            val _columnIndexOfViews: Int = getColumnIndexOrThrow(_stmt, "views")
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
            val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
            val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // Collects the page in query order, so the newest-first order from ORDER BY is kept.
            val _result: MutableList<Article> = mutableListOf()
            // step advances one row and returns false after the last, so the loop ends cleanly on
            // an empty result.
            while (_stmt.step()) {
              val _item: Article
              val _tmpId: Int
              // Reads as Long and narrows to Int, which keeps only the low 32 bits. A stored
              // 4294967297 would come back as 1, so ids must fit in Int.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpAuthorId: Int?
              if (_stmt.isNull(_columnIndexOfAuthorId)) {
                _tmpAuthorId = null
              } else {
                _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
              }
              val _tmpPublishedAt: String?
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null
              } else {
                // Text columns also go through isNull first, so a NULL stays null and does not
                // become an empty string.
                _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
              }
              val _tmpTopic: Int?
              if (_stmt.isNull(_columnIndexOfTopic)) {
                _tmpTopic = null
              } else {
                _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
              }
              val _tmpHeading: String?
              if (_stmt.isNull(_columnIndexOfHeading)) {
                _tmpHeading = null
              } else {
                _tmpHeading = _stmt.getText(_columnIndexOfHeading)
              }
              val _tmpBody: String?
              if (_stmt.isNull(_columnIndexOfBody)) {
                _tmpBody = null
              } else {
                _tmpBody = _stmt.getText(_columnIndexOfBody)
              }
              val _tmpFeatured: Int?
              if (_stmt.isNull(_columnIndexOfFeatured)) {
                _tmpFeatured = null
              } else {
                _tmpFeatured = _stmt.getLong(_columnIndexOfFeatured).toInt()
              }
              val _tmpStatus: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              val _tmpType: Int?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
              }
              val _tmpThumbnail: String?
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
              }
              val _tmpSaves: Int?
              if (_stmt.isNull(_columnIndexOfSaves)) {
                _tmpSaves = null
              } else {
                _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
              }
              val _tmpViews: Int?
              if (_stmt.isNull(_columnIndexOfViews)) {
                _tmpViews = null
              } else {
                _tmpViews = _stmt.getLong(_columnIndexOfViews).toInt()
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
              val _tmpIsSaved: Boolean?
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfIsSaved)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
              }
              // Any nonzero stored value counts as true. For example, 1 or 2 gives true, 0 gives
              // false and NULL gives null.
              _tmpIsSaved = _tmp?.let({ it != 0 })
              val _tmpAuthorIsFollowed: Boolean?
              val _tmp_1: Int?
              if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
              }
              // authorIsFollowed is decoded with the same rule: nonzero is true, 0 is false, NULL
              // is null.
              _tmpAuthorIsFollowed = _tmp_1?.let({ it != 0 })
              val _tmpLibraryId: Int?
              if (_stmt.isNull(_columnIndexOfLibraryId)) {
                _tmpLibraryId = null
              } else {
                _tmpLibraryId = _stmt.getLong(_columnIndexOfLibraryId).toInt()
              }
              val _tmpLibraryOwnerId: Int?
              if (_stmt.isNull(_columnIndexOfLibraryOwnerId)) {
                _tmpLibraryOwnerId = null
              } else {
                _tmpLibraryOwnerId = _stmt.getLong(_columnIndexOfLibraryOwnerId).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              // Arguments are positional and must follow the Article constructor's parameter
              // order. The 24th and 32nd positions receive null because no column is read for
              // them, so those values do not come back from this table.
              _item = Article(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpPublishedAt,_tmpTopic,_tmpHeading,_tmpBody,_tmpFeatured,_tmpStatus,_tmpType,_tmpThumbnail,_tmpSaves,_tmpViews,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpIsSaved,_tmpAuthorIsFollowed,_tmpLibraryId,_tmpLibraryOwnerId,null,_tmpLabel)
              _result.add(_item)
            }
            // The page list is the value of the try block and becomes the result of
            // performSuspending.
            _result
          } finally {
            // Closes the statement whether mapping succeeds or throws partway through a page.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Returns a paging source over the rows whose libraryOwnerId equals userId. It uses the same
   * order and row mapping as loadArticles.
   */
  public override fun loadSavedArticles(userId: Int): PagingSource<Int, Article> {
    // The filter is an exact match. A userId with no rows gives an empty source, and rows with
    // NULL owner never match.
    val _sql: String = "SELECT * FROM article WHERE libraryOwnerId = ? ORDER BY mstaId DESC"
    // The binding lambda travels with the query, so every LIMIT/OFFSET page query made from it is
    // bound with the same userId. Without it, page queries would run with the placeholder unbound.
    val _rawStmt: RoomRawQuery = RoomRawQuery(_sql) {
        _stmt ->
      var _argIndex: Int = 1
      // userId fills placeholder 1, the only one in the query.
      _stmt.bindLong(_argIndex, userId.toLong())
    }
    // This source also watches only article, so saving or deleting a row for any user invalidates
    // it.
    val _tables: Array<String> = arrayOf("article")
    return object : LimitOffsetPagingSource<Article>(_rawStmt, __db, *_tables) {
      // Maps rows exactly as loadArticles does. A change to the Article columns or constructor
      // must be made in both mappings, or one of the two lists will read the wrong data.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): MutableList<Article> {
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Applies the userId binding to the page query before any row is read.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Throws before reading rows if any named column is missing from the result.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "publishedAt")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "featured")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
            val _columnIndexOfViews: Int = getColumnIndexOrThrow(_stmt, "views")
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
            val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
            val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _result: MutableList<Article> = mutableListOf()
            while (_stmt.step()) {
              val _item: Article
              val _tmpId: Int
              // Narrowed to Int, keeping only the low 32 bits, the same as in loadArticles.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpAuthorId: Int?
              if (_stmt.isNull(_columnIndexOfAuthorId)) {
                _tmpAuthorId = null
              } else {
                _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
              }
              val _tmpPublishedAt: String?
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null
              } else {
                _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
              }
              val _tmpTopic: Int?
              if (_stmt.isNull(_columnIndexOfTopic)) {
                _tmpTopic = null
              } else {
                _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
              }
              val _tmpHeading: String?
              if (_stmt.isNull(_columnIndexOfHeading)) {
                _tmpHeading = null
              } else {
                _tmpHeading = _stmt.getText(_columnIndexOfHeading)
              }
              val _tmpBody: String?
              if (_stmt.isNull(_columnIndexOfBody)) {
                _tmpBody = null
              } else {
                _tmpBody = _stmt.getText(_columnIndexOfBody)
              }
              val _tmpFeatured: Int?
              if (_stmt.isNull(_columnIndexOfFeatured)) {
                _tmpFeatured = null
              } else {
                _tmpFeatured = _stmt.getLong(_columnIndexOfFeatured).toInt()
              }
              val _tmpStatus: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              val _tmpType: Int?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
              }
              val _tmpThumbnail: String?
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
              }
              val _tmpSaves: Int?
              if (_stmt.isNull(_columnIndexOfSaves)) {
                _tmpSaves = null
              } else {
                _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
              }
              val _tmpViews: Int?
              if (_stmt.isNull(_columnIndexOfViews)) {
                _tmpViews = null
              } else {
                _tmpViews = _stmt.getLong(_columnIndexOfViews).toInt()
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
              val _tmpIsSaved: Boolean?
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfIsSaved)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
              }
              // Nonzero means true, 0 means false and NULL stays null.
              _tmpIsSaved = _tmp?.let({ it != 0 })
              val _tmpAuthorIsFollowed: Boolean?
              val _tmp_1: Int?
              if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
              }
              // Same nonzero rule for authorIsFollowed.
              _tmpAuthorIsFollowed = _tmp_1?.let({ it != 0 })
              val _tmpLibraryId: Int?
              if (_stmt.isNull(_columnIndexOfLibraryId)) {
                _tmpLibraryId = null
              } else {
                _tmpLibraryId = _stmt.getLong(_columnIndexOfLibraryId).toInt()
              }
              val _tmpLibraryOwnerId: Int?
              if (_stmt.isNull(_columnIndexOfLibraryOwnerId)) {
                _tmpLibraryOwnerId = null
              } else {
                _tmpLibraryOwnerId = _stmt.getLong(_columnIndexOfLibraryOwnerId).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              // Same positional construction as in loadArticles, with null passed in the 24th and
              // 32nd positions.
              _item = Article(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpPublishedAt,_tmpTopic,_tmpHeading,_tmpBody,_tmpFeatured,_tmpStatus,_tmpType,_tmpThumbnail,_tmpSaves,_tmpViews,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpIsSaved,_tmpAuthorIsFollowed,_tmpLibraryId,_tmpLibraryOwnerId,null,_tmpLabel)
              _result.add(_item)
            }
            _result
          } finally {
            // Frees the statement even if mapping throws.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Deletes by mstaId, not by the id column. Every row whose mstaId equals the argument is
   * removed, and a value that matches no row deletes nothing without any error. It runs in a
   * blocking write transaction, and open paging sources are invalidated.
   */
  public override fun delete(articleId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM article WHERE mstaId = ?"
    // use closes the statement when the block ends, including when step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, articleId.toLong())
      // A single step runs the DELETE. The number of removed rows is not returned, so callers
      // cannot tell whether anything matched.
      _stmt.step()
    }
  }

  /**
   * Empties the whole article table in one blocking write transaction. Saved-article rows for
   * every user go with it, and every open paging source is invalidated.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM article"
    // A single step runs the unfiltered DELETE, and use closes the statement afterward.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every Article field here maps directly to an integer or text
     * column, with booleans turned into 1 and 0 inline. No type converter class is needed to build
     * this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
