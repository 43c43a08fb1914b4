/*
 * Stores and reads Manga rows in the manga table of the Room database passed to the constructor.
 * Writes go through one insert adapter that binds all 40 columns in a fixed order, or through
 * single-statement updates and deletes. Each write runs synchronously on the calling thread inside
 * a write transaction. Reads are returned as PagingSources: each one builds a filtered query, lets
 * LimitOffsetPagingSource add per-page bounds and watch the manga table, and maps every fetched
 * row back into a Manga column by column. Because the reads and the writes name the same table, a
 * committed write here makes Room invalidate any open paging source over it, and the source then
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

import com.calmenex.animeista.data.models.Manga

import kotlin.reflect.KClass

/**
 * Silences compiler warnings about casts and about the underscore-prefixed local names used
 * throughout the class; it has no effect at run time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MangaDao_Impl(
  __db: RoomDatabase,
) : MangaDao {
  /**
   * The only database handle the class uses. performBlocking and performSuspending take their
   * connections from it, and the paging sources register with it for table invalidation. It is set
   * once in init and never reassigned.
   */
  private val db: RoomDatabase

  init {
    this.db = __db
  }

  /**
   * A single adapter, reused for every insertRange call, that owns the insert SQL and the mapping
   * from a Manga to the statement's 40 parameters. createQuery and bind must stay in step: the Nth
   * column named in the SQL receives the value bound at index N.
   */
  private val insertAdapterOfManga: EntityInsertAdapter<Manga> = object : EntityInsertAdapter<Manga>() {
    // Because of OR REPLACE, a new row that clashes with an existing row on the primary key or a
    // unique constraint replaces it instead of failing. nullif(?, 0) turns a bound id of 0 into
    // NULL. If id is the table's integer primary key, SQLite then picks a fresh rowid, so a Manga
    // built with id 0 is always added as a new row. Any other id overwrites the row that already
    // has that id.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Manga` (`id`,`mstaId`,`malId`,`title`,`titleEn`,`genres`,`synopsis`,`background`,`status`,`chapters`,`volumes`,`publishedFrom`,`publishedTo`,`rank`,`popularity`,`score`,`type`,`image`,`favorites`,`reading`,`completed`,`onHold`,`dropped`,`planToRead`,`rate1`,`rate2`,`rate3`,`rate4`,`rate5`,`rate6`,`rate7`,`rate8`,`rate9`,`rate10`,`libraryId`,`libraryOwnerId`,`myListType`,`volumesRead`,`chaptersRead`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills parameters 1 to 40 in the same order as the column list. A nullable property that is
    // null is bound as SQL NULL. Int properties are widened to Long, and the single Float property
    // is widened to Double, because SQLiteStatement binds only 64-bit integers and doubles.
    protected override fun bind(statement: SQLiteStatement, entity: Manga) {
      // Bound even when it is 0; the nullif in the SQL, not this code, turns 0 into NULL. For
      // example, id = 0 becomes NULL and gets a new rowid, while id = 7 replaces row 7.
      statement.bindLong(1, entity.id.toLong())
      // mstaId is non-nullable, so it is bound directly. updateProgress and delete look rows up by
      // this column, not by id.
      statement.bindLong(2, entity.mstaId.toLong())
      // Each nullable property is copied to a local once, so the null check and the bind use the
      // same value. The same pattern repeats for every remaining parameter up to index 40.
      val _tmpMalId: Int? = entity.malId
      if (_tmpMalId == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpMalId.toLong())
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTitle)
      }
      val _tmpTitleEn: String? = entity.titleEn
      if (_tmpTitleEn == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTitleEn)
      }
      val _tmpGenres: String? = entity.genres
      if (_tmpGenres == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpGenres)
      }
      val _tmpSynopsis: String? = entity.synopsis
      if (_tmpSynopsis == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpSynopsis)
      }
      val _tmpBackground: String? = entity.background
      if (_tmpBackground == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpBackground)
      }
      val _tmpStatus: Int? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpStatus.toLong())
      }
      val _tmpChapters: Int? = entity.chapters
      if (_tmpChapters == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpChapters.toLong())
      }
      val _tmpVolumes: Int? = entity.volumes
      if (_tmpVolumes == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpVolumes.toLong())
      }
      val _tmpPublishedFrom: String? = entity.publishedFrom
      if (_tmpPublishedFrom == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPublishedFrom)
      }
      val _tmpPublishedTo: String? = entity.publishedTo
      if (_tmpPublishedTo == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpPublishedTo)
      }
      val _tmpRank: Int? = entity.rank
      if (_tmpRank == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpRank.toLong())
      }
      val _tmpPopularity: Int? = entity.popularity
      if (_tmpPopularity == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpPopularity.toLong())
      }
      // score is the only floating-point column. A Float such as 8.7f widens to the double
      // 8.699999809265137, and the toFloat() on read turns that back into 8.7f, so the value
      // survives a round trip unchanged.
      val _tmpScore: Float? = entity.score
      if (_tmpScore == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpScore.toDouble())
      }
      val _tmpType: Int? = entity.type
      if (_tmpType == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpType.toLong())
      }
      val _tmpImage: String? = entity.image
      if (_tmpImage == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpImage)
      }
      val _tmpFavorites: Int? = entity.favorites
      if (_tmpFavorites == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmpFavorites.toLong())
      }
      val _tmpReading: Int? = entity.reading
      if (_tmpReading == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpReading.toLong())
      }
      val _tmpCompleted: Int? = entity.completed
      if (_tmpCompleted == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpCompleted.toLong())
      }
      val _tmpOnHold: Int? = entity.onHold
      if (_tmpOnHold == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpOnHold.toLong())
      }
      val _tmpDropped: Int? = entity.dropped
      if (_tmpDropped == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpDropped.toLong())
      }
      val _tmpPlanToRead: Int? = entity.planToRead
      if (_tmpPlanToRead == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _tmpPlanToRead.toLong())
      }
      val _tmpRate1: Int? = entity.rate1
      if (_tmpRate1 == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmpRate1.toLong())
      }
      val _tmpRate2: Int? = entity.rate2
      if (_tmpRate2 == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _tmpRate2.toLong())
      }
      val _tmpRate3: Int? = entity.rate3
      if (_tmpRate3 == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _tmpRate3.toLong())
      }
      val _tmpRate4: Int? = entity.rate4
      if (_tmpRate4 == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmpRate4.toLong())
      }
      val _tmpRate5: Int? = entity.rate5
      if (_tmpRate5 == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmpRate5.toLong())
      }
      val _tmpRate6: Int? = entity.rate6
      if (_tmpRate6 == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, _tmpRate6.toLong())
      }
      val _tmpRate7: Int? = entity.rate7
      if (_tmpRate7 == null) {
        statement.bindNull(31)
      } else {
        statement.bindLong(31, _tmpRate7.toLong())
      }
      val _tmpRate8: Int? = entity.rate8
      if (_tmpRate8 == null) {
        statement.bindNull(32)
      } else {
        statement.bindLong(32, _tmpRate8.toLong())
      }
      val _tmpRate9: Int? = entity.rate9
      if (_tmpRate9 == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmpRate9.toLong())
      }
      val _tmpRate10: Int? = entity.rate10
      if (_tmpRate10 == null) {
        statement.bindNull(34)
      } else {
        statement.bindLong(34, _tmpRate10.toLong())
      }
      val _tmpLibraryId: Int? = entity.libraryId
      if (_tmpLibraryId == null) {
        statement.bindNull(35)
      } else {
        statement.bindLong(35, _tmpLibraryId.toLong())
      }
      val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
      if (_tmpLibraryOwnerId == null) {
        statement.bindNull(36)
      } else {
        statement.bindLong(36, _tmpLibraryOwnerId.toLong())
      }
      val _tmpMyListType: Int? = entity.myListType
      if (_tmpMyListType == null) {
        statement.bindNull(37)
      } else {
        statement.bindLong(37, _tmpMyListType.toLong())
      }
      val _tmpVolumesRead: Int? = entity.volumesRead
      if (_tmpVolumesRead == null) {
        statement.bindNull(38)
      } else {
        statement.bindLong(38, _tmpVolumesRead.toLong())
      }
      val _tmpChaptersRead: Int? = entity.chaptersRead
      if (_tmpChaptersRead == null) {
        statement.bindNull(39)
      } else {
        statement.bindLong(39, _tmpChaptersRead.toLong())
      }
      // label is parameter 40, the last of the 40 placeholders. A column added to the SQL needs
      // both a new placeholder and a new bind at the matching index.
      val _tmpLabel: Int? = entity.label
      if (_tmpLabel == null) {
        statement.bindNull(40)
      } else {
        statement.bindLong(40, _tmpLabel.toLong())
      }
    }
  }

  /**
   * Inserts or replaces every Manga in the list, in list order, through the shared adapter. If two
   * entries clash on a key, the later one wins because of OR REPLACE. An empty list writes
   * nothing.
   */
  public override fun insertRange(mangaList: List<Manga>) {
    // The arguments mean "not read-only" and "in a transaction". The whole list is therefore
    // written atomically: if one row fails, none of the list stays in the table. The call blocks
    // the calling thread until the transaction ends.
    performBlocking(db, false, true) { _connection ->
      insertAdapterOfManga.insert(_connection, mangaList)
    }
  }

  /**
   * Pages through the rows whose libraryOwnerId equals userId, newest libraryId first. The
   * returned source is tied to one set of query results; after any write to the manga table, Room
   * invalidates it and the pager must request a new one.
   */
  public override fun loadFavoriteManga(userId: Int): PagingSource<Int, Manga> {
    // Rows with a NULL libraryOwnerId never match the = comparison, so they never appear here.
    // Sorting by libraryId DESC gives a stable order across pages. For example, with 20 rows per
    // page, the second page holds the 21st to 40th rows of that order.
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM manga WHERE libraryOwnerId = ? ORDER BY libraryId DESC",
        fun(_stmt: SQLiteStatement) {
          // This binder is stored inside the RoomRawQuery and invoked again for every page. userId
          // is therefore bound the same way on each page's query, not just once.
          _stmt.bindLong(1, userId.toLong())
        }
    )
    // LimitOffsetPagingSource adds the limit and offset for each page and watches the table named
    // "manga". SQLite table names are case-insensitive, so this is the same table the insert
    // writes to as `Manga`, and an insertRange invalidates this source.
    return object : LimitOffsetPagingSource<Manga>(_rawStmt, db, "manga") {
      // Called once per page with the query that already carries that page's bounds. It returns
      // that page's rows as Manga objects, in query order.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Manga> {
        // The arguments mean "read-only" and "no transaction". The read suspends instead of
        // blocking, so it can run from a coroutine.
        return performSuspending(db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // The binder has to run before the first step(); an unbound parameter would take the
          // value NULL and match no rows.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // The finally block closes the statement whether mapping finishes or a column lookup or
          // a read throws, so no prepared statement is left open on the connection.
          try {
            // Column positions are looked up by name once per page, not once per row, so the
            // SELECT * column order does not matter. getColumnIndexOrThrow throws if a name is
            // missing from the result, for example after a schema change that drops or renames a
            // column.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
            val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
            val _columnIndexOfSynopsis: Int = getColumnIndexOrThrow(_stmt, "synopsis")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
            val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt, "volumes")
            val _columnIndexOfPublishedFrom: Int = getColumnIndexOrThrow(_stmt,
                "publishedFrom")
            val _columnIndexOfPublishedTo: Int = getColumnIndexOrThrow(_stmt,
                "publishedTo")
            val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
            val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt,
                "popularity")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt,
                "favorites")
            val _columnIndexOfReading: Int = getColumnIndexOrThrow(_stmt, "reading")
            val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt,
                "completed")
            val _columnIndexOfOnHold: Int = getColumnIndexOrThrow(_stmt, "onHold")
            val _columnIndexOfDropped: Int = getColumnIndexOrThrow(_stmt, "dropped")
            val _columnIndexOfPlanToRead: Int = getColumnIndexOrThrow(_stmt,
                "planToRead")
            val _columnIndexOfRate1: Int = getColumnIndexOrThrow(_stmt, "rate1")
            val _columnIndexOfRate2: Int = getColumnIndexOrThrow(_stmt, "rate2")
            val _columnIndexOfRate3: Int = getColumnIndexOrThrow(_stmt, "rate3")
            val _columnIndexOfRate4: Int = getColumnIndexOrThrow(_stmt, "rate4")
            val _columnIndexOfRate5: Int = getColumnIndexOrThrow(_stmt, "rate5")
            val _columnIndexOfRate6: Int = getColumnIndexOrThrow(_stmt, "rate6")
            val _columnIndexOfRate7: Int = getColumnIndexOrThrow(_stmt, "rate7")
            val _columnIndexOfRate8: Int = getColumnIndexOrThrow(_stmt, "rate8")
            val _columnIndexOfRate9: Int = getColumnIndexOrThrow(_stmt, "rate9")
            val _columnIndexOfRate10: Int = getColumnIndexOrThrow(_stmt, "rate10")
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt,
                "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt,
                "libraryOwnerId")
            val _columnIndexOfMyListType: Int = getColumnIndexOrThrow(_stmt,
                "myListType")
            val _columnIndexOfVolumesRead: Int = getColumnIndexOrThrow(_stmt,
                "volumesRead")
            val _columnIndexOfChaptersRead: Int = getColumnIndexOrThrow(_stmt,
                "chaptersRead")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // If the page has no rows, the loop never runs and this stays an empty list, which the
            // paging source treats as the end of the data.
            val _result: MutableList<Manga> = mutableListOf()
            // step() moves to the next row and returns false after the last one. One Manga is
            // built per row.
            while (_stmt.step()) {
              val _item: Manga
              val _tmpId: Int
              // id and mstaId are read without a null check because Manga declares them non-null.
              // SQLite reads a NULL integer as 0. toInt() keeps only the low 32 bits, so a stored
              // 4294967297 would come back as 1.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              // Nullable columns are checked with isNull first, because getLong and getText cannot
              // tell a stored NULL apart from 0 or an empty value. Every remaining column repeats
              // this check-then-read pattern.
              val _tmpMalId: Int?
              if (_stmt.isNull(_columnIndexOfMalId)) {
                _tmpMalId = null
              } else {
                _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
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
              val _tmpGenres: String?
              if (_stmt.isNull(_columnIndexOfGenres)) {
                _tmpGenres = null
              } else {
                _tmpGenres = _stmt.getText(_columnIndexOfGenres)
              }
              val _tmpSynopsis: String?
              if (_stmt.isNull(_columnIndexOfSynopsis)) {
                _tmpSynopsis = null
              } else {
                _tmpSynopsis = _stmt.getText(_columnIndexOfSynopsis)
              }
              val _tmpBackground: String?
              if (_stmt.isNull(_columnIndexOfBackground)) {
                _tmpBackground = null
              } else {
                _tmpBackground = _stmt.getText(_columnIndexOfBackground)
              }
              val _tmpStatus: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              val _tmpChapters: Int?
              if (_stmt.isNull(_columnIndexOfChapters)) {
                _tmpChapters = null
              } else {
                _tmpChapters = _stmt.getLong(_columnIndexOfChapters).toInt()
              }
              val _tmpVolumes: Int?
              if (_stmt.isNull(_columnIndexOfVolumes)) {
                _tmpVolumes = null
              } else {
                _tmpVolumes = _stmt.getLong(_columnIndexOfVolumes).toInt()
              }
              val _tmpPublishedFrom: String?
              if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
                _tmpPublishedFrom = null
              } else {
                _tmpPublishedFrom = _stmt.getText(_columnIndexOfPublishedFrom)
              }
              val _tmpPublishedTo: String?
              if (_stmt.isNull(_columnIndexOfPublishedTo)) {
                _tmpPublishedTo = null
              } else {
                _tmpPublishedTo = _stmt.getText(_columnIndexOfPublishedTo)
              }
              val _tmpRank: Int?
              if (_stmt.isNull(_columnIndexOfRank)) {
                _tmpRank = null
              } else {
                _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
              }
              val _tmpPopularity: Int?
              if (_stmt.isNull(_columnIndexOfPopularity)) {
                _tmpPopularity = null
              } else {
                _tmpPopularity = _stmt.getLong(_columnIndexOfPopularity).toInt()
              }
              val _tmpScore: Float?
              if (_stmt.isNull(_columnIndexOfScore)) {
                _tmpScore = null
              } else {
                // Read as a double and narrowed back to Float, which reverses the widening done in
                // bind.
                _tmpScore = _stmt.getDouble(_columnIndexOfScore).toFloat()
              }
              val _tmpType: Int?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
              }
              val _tmpImage: String?
              if (_stmt.isNull(_columnIndexOfImage)) {
                _tmpImage = null
              } else {
                _tmpImage = _stmt.getText(_columnIndexOfImage)
              }
              val _tmpFavorites: Int?
              if (_stmt.isNull(_columnIndexOfFavorites)) {
                _tmpFavorites = null
              } else {
                _tmpFavorites = _stmt.getLong(_columnIndexOfFavorites).toInt()
              }
              val _tmpReading: Int?
              if (_stmt.isNull(_columnIndexOfReading)) {
                _tmpReading = null
              } else {
                _tmpReading = _stmt.getLong(_columnIndexOfReading).toInt()
              }
              val _tmpCompleted: Int?
              if (_stmt.isNull(_columnIndexOfCompleted)) {
                _tmpCompleted = null
              } else {
                _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt()
              }
              val _tmpOnHold: Int?
              if (_stmt.isNull(_columnIndexOfOnHold)) {
                _tmpOnHold = null
              } else {
                _tmpOnHold = _stmt.getLong(_columnIndexOfOnHold).toInt()
              }
              val _tmpDropped: Int?
              if (_stmt.isNull(_columnIndexOfDropped)) {
                _tmpDropped = null
              } else {
                _tmpDropped = _stmt.getLong(_columnIndexOfDropped).toInt()
              }
              val _tmpPlanToRead: Int?
              if (_stmt.isNull(_columnIndexOfPlanToRead)) {
                _tmpPlanToRead = null
              } else {
                _tmpPlanToRead = _stmt.getLong(_columnIndexOfPlanToRead).toInt()
              }
              val _tmpRate1: Int?
              if (_stmt.isNull(_columnIndexOfRate1)) {
                _tmpRate1 = null
              } else {
                _tmpRate1 = _stmt.getLong(_columnIndexOfRate1).toInt()
              }
              val _tmpRate2: Int?
              if (_stmt.isNull(_columnIndexOfRate2)) {
                _tmpRate2 = null
              } else {
                _tmpRate2 = _stmt.getLong(_columnIndexOfRate2).toInt()
              }
              val _tmpRate3: Int?
              if (_stmt.isNull(_columnIndexOfRate3)) {
                _tmpRate3 = null
              } else {
                _tmpRate3 = _stmt.getLong(_columnIndexOfRate3).toInt()
              }
              val _tmpRate4: Int?
              if (_stmt.isNull(_columnIndexOfRate4)) {
                _tmpRate4 = null
              } else {
                _tmpRate4 = _stmt.getLong(_columnIndexOfRate4).toInt()
              }
              val _tmpRate5: Int?
              if (_stmt.isNull(_columnIndexOfRate5)) {
                _tmpRate5 = null
              } else {
                _tmpRate5 = _stmt.getLong(_columnIndexOfRate5).toInt()
              }
              val _tmpRate6: Int?
              if (_stmt.isNull(_columnIndexOfRate6)) {
                _tmpRate6 = null
              } else {
                _tmpRate6 = _stmt.getLong(_columnIndexOfRate6).toInt()
              }
              val _tmpRate7: Int?
              if (_stmt.isNull(_columnIndexOfRate7)) {
                _tmpRate7 = null
              } else {
                _tmpRate7 = _stmt.getLong(_columnIndexOfRate7).toInt()
              }
              val _tmpRate8: Int?
              if (_stmt.isNull(_columnIndexOfRate8)) {
                _tmpRate8 = null
              } else {
                _tmpRate8 = _stmt.getLong(_columnIndexOfRate8).toInt()
              }
              val _tmpRate9: Int?
              if (_stmt.isNull(_columnIndexOfRate9)) {
                _tmpRate9 = null
              } else {
                _tmpRate9 = _stmt.getLong(_columnIndexOfRate9).toInt()
              }
              val _tmpRate10: Int?
              if (_stmt.isNull(_columnIndexOfRate10)) {
                _tmpRate10 = null
              } else {
                _tmpRate10 = _stmt.getLong(_columnIndexOfRate10).toInt()
              }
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
              val _tmpMyListType: Int?
              if (_stmt.isNull(_columnIndexOfMyListType)) {
                _tmpMyListType = null
              } else {
                _tmpMyListType = _stmt.getLong(_columnIndexOfMyListType).toInt()
              }
              val _tmpVolumesRead: Int?
              if (_stmt.isNull(_columnIndexOfVolumesRead)) {
                _tmpVolumesRead = null
              } else {
                _tmpVolumesRead = _stmt.getLong(_columnIndexOfVolumesRead).toInt()
              }
              val _tmpChaptersRead: Int?
              if (_stmt.isNull(_columnIndexOfChaptersRead)) {
                _tmpChaptersRead = null
              } else {
                _tmpChaptersRead = _stmt.getLong(_columnIndexOfChaptersRead).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              // Arguments are passed by position, so their order must match Manga's constructor
              // exactly. Swapping two same-typed values, such as rate1 and rate2, would still
              // compile but would put the data in the wrong fields.
              _item = Manga(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpChapters,_tmpVolumes,_tmpPublishedFrom,_tmpPublishedTo,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpReading,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToRead,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,_tmpLibraryId,_tmpLibraryOwnerId,_tmpMyListType,_tmpVolumesRead,_tmpChaptersRead,_tmpLabel)
              _result.add(_item)
            }
            // The list is the last expression of the try block, so it becomes the block's value.
            // performSuspending then returns it as the page.
            _result
          } finally {
            // Closing here frees the prepared statement after the last row, or after an exception,
            // before the connection goes back to the database.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Pages through every row whose myListType equals the argument. It uses the same mapping and
   * invalidation behaviour as loadFavoriteManga.
   */
  public override fun loadMyList(myListType: Int): PagingSource<Int, Manga> {
    // No ORDER BY is given, so rows come in SQLite's scan order. Rows with a NULL myListType never
    // match the = comparison.
    val _rawStmt: RoomRawQuery = RoomRawQuery("SELECT * FROM manga WHERE myListType = ?",
        fun(_stmt: SQLiteStatement) {
          // Runs again for every page, so each page's query is filtered by the same myListType
          // value.
          _stmt.bindLong(1, myListType.toLong())
        }
    )
    // Watches the same "manga" table, so a write here, such as clearListType for this same list
    // type, invalidates the source.
    return object : LimitOffsetPagingSource<Manga>(_rawStmt, db, "manga") {
      // Builds one page the same way as the loadFavoriteManga source: bind, resolve columns by
      // name, then read every row.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Manga> {
        // A read-only read outside a transaction, run by suspending rather than blocking the
        // caller.
        return performSuspending(db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Looked up once per page. A missing column throws here, before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
            val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
            val _columnIndexOfSynopsis: Int = getColumnIndexOrThrow(_stmt, "synopsis")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
            val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt, "volumes")
            val _columnIndexOfPublishedFrom: Int = getColumnIndexOrThrow(_stmt,
                "publishedFrom")
            val _columnIndexOfPublishedTo: Int = getColumnIndexOrThrow(_stmt,
                "publishedTo")
            val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
            val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt,
                "popularity")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt,
                "favorites")
            val _columnIndexOfReading: Int = getColumnIndexOrThrow(_stmt, "reading")
            val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt,
                "completed")
            val _columnIndexOfOnHold: Int = getColumnIndexOrThrow(_stmt, "onHold")
            val _columnIndexOfDropped: Int = getColumnIndexOrThrow(_stmt, "dropped")
            val _columnIndexOfPlanToRead: Int = getColumnIndexOrThrow(_stmt,
                "planToRead")
            val _columnIndexOfRate1: Int = getColumnIndexOrThrow(_stmt, "rate1")
            val _columnIndexOfRate2: Int = getColumnIndexOrThrow(_stmt, "rate2")
            val _columnIndexOfRate3: Int = getColumnIndexOrThrow(_stmt, "rate3")
            val _columnIndexOfRate4: Int = getColumnIndexOrThrow(_stmt, "rate4")
            val _columnIndexOfRate5: Int = getColumnIndexOrThrow(_stmt, "rate5")
            val _columnIndexOfRate6: Int = getColumnIndexOrThrow(_stmt, "rate6")
            val _columnIndexOfRate7: Int = getColumnIndexOrThrow(_stmt, "rate7")
            val _columnIndexOfRate8: Int = getColumnIndexOrThrow(_stmt, "rate8")
            val _columnIndexOfRate9: Int = getColumnIndexOrThrow(_stmt, "rate9")
            val _columnIndexOfRate10: Int = getColumnIndexOrThrow(_stmt, "rate10")
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt,
                "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt,
                "libraryOwnerId")
            val _columnIndexOfMyListType: Int = getColumnIndexOrThrow(_stmt,
                "myListType")
            val _columnIndexOfVolumesRead: Int = getColumnIndexOrThrow(_stmt,
                "volumesRead")
            val _columnIndexOfChaptersRead: Int = getColumnIndexOrThrow(_stmt,
                "chaptersRead")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _result: MutableList<Manga> = mutableListOf()
            // Each step() yields one row, which is turned into one Manga. A page with no rows
            // returns an empty list.
            while (_stmt.step()) {
              val _item: Manga
              val _tmpId: Int
              // No null check on the two non-null columns; a NULL would read as 0, and toInt()
              // keeps only the low 32 bits of the stored value.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpMalId: Int?
              if (_stmt.isNull(_columnIndexOfMalId)) {
                _tmpMalId = null
              } else {
                _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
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
              val _tmpGenres: String?
              if (_stmt.isNull(_columnIndexOfGenres)) {
                _tmpGenres = null
              } else {
                _tmpGenres = _stmt.getText(_columnIndexOfGenres)
              }
              val _tmpSynopsis: String?
              if (_stmt.isNull(_columnIndexOfSynopsis)) {
                _tmpSynopsis = null
              } else {
                _tmpSynopsis = _stmt.getText(_columnIndexOfSynopsis)
              }
              val _tmpBackground: String?
              if (_stmt.isNull(_columnIndexOfBackground)) {
                _tmpBackground = null
              } else {
                _tmpBackground = _stmt.getText(_columnIndexOfBackground)
              }
              val _tmpStatus: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              val _tmpChapters: Int?
              if (_stmt.isNull(_columnIndexOfChapters)) {
                _tmpChapters = null
              } else {
                _tmpChapters = _stmt.getLong(_columnIndexOfChapters).toInt()
              }
              val _tmpVolumes: Int?
              if (_stmt.isNull(_columnIndexOfVolumes)) {
                _tmpVolumes = null
              } else {
                _tmpVolumes = _stmt.getLong(_columnIndexOfVolumes).toInt()
              }
              val _tmpPublishedFrom: String?
              if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
                _tmpPublishedFrom = null
              } else {
                _tmpPublishedFrom = _stmt.getText(_columnIndexOfPublishedFrom)
              }
              val _tmpPublishedTo: String?
              if (_stmt.isNull(_columnIndexOfPublishedTo)) {
                _tmpPublishedTo = null
              } else {
                _tmpPublishedTo = _stmt.getText(_columnIndexOfPublishedTo)
              }
              val _tmpRank: Int?
              if (_stmt.isNull(_columnIndexOfRank)) {
                _tmpRank = null
              } else {
                _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
              }
              val _tmpPopularity: Int?
              if (_stmt.isNull(_columnIndexOfPopularity)) {
                _tmpPopularity = null
              } else {
                _tmpPopularity = _stmt.getLong(_columnIndexOfPopularity).toInt()
              }
              val _tmpScore: Float?
              if (_stmt.isNull(_columnIndexOfScore)) {
                _tmpScore = null
              } else {
                // Narrows the stored double back to the Float type of score.
                _tmpScore = _stmt.getDouble(_columnIndexOfScore).toFloat()
              }
              val _tmpType: Int?
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
              }
              val _tmpImage: String?
              if (_stmt.isNull(_columnIndexOfImage)) {
                _tmpImage = null
              } else {
                _tmpImage = _stmt.getText(_columnIndexOfImage)
              }
              val _tmpFavorites: Int?
              if (_stmt.isNull(_columnIndexOfFavorites)) {
                _tmpFavorites = null
              } else {
                _tmpFavorites = _stmt.getLong(_columnIndexOfFavorites).toInt()
              }
              val _tmpReading: Int?
              if (_stmt.isNull(_columnIndexOfReading)) {
                _tmpReading = null
              } else {
                _tmpReading = _stmt.getLong(_columnIndexOfReading).toInt()
              }
              val _tmpCompleted: Int?
              if (_stmt.isNull(_columnIndexOfCompleted)) {
                _tmpCompleted = null
              } else {
                _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt()
              }
              val _tmpOnHold: Int?
              if (_stmt.isNull(_columnIndexOfOnHold)) {
                _tmpOnHold = null
              } else {
                _tmpOnHold = _stmt.getLong(_columnIndexOfOnHold).toInt()
              }
              val _tmpDropped: Int?
              if (_stmt.isNull(_columnIndexOfDropped)) {
                _tmpDropped = null
              } else {
                _tmpDropped = _stmt.getLong(_columnIndexOfDropped).toInt()
              }
              val _tmpPlanToRead: Int?
              if (_stmt.isNull(_columnIndexOfPlanToRead)) {
                _tmpPlanToRead = null
              } else {
                _tmpPlanToRead = _stmt.getLong(_columnIndexOfPlanToRead).toInt()
              }
              val _tmpRate1: Int?
              if (_stmt.isNull(_columnIndexOfRate1)) {
                _tmpRate1 = null
              } else {
                _tmpRate1 = _stmt.getLong(_columnIndexOfRate1).toInt()
              }
              val _tmpRate2: Int?
              if (_stmt.isNull(_columnIndexOfRate2)) {
                _tmpRate2 = null
              } else {
                _tmpRate2 = _stmt.getLong(_columnIndexOfRate2).toInt()
              }
              val _tmpRate3: Int?
              if (_stmt.isNull(_columnIndexOfRate3)) {
                _tmpRate3 = null
              } else {
                _tmpRate3 = _stmt.getLong(_columnIndexOfRate3).toInt()
              }
              val _tmpRate4: Int?
              if (_stmt.isNull(_columnIndexOfRate4)) {
                _tmpRate4 = null
              } else {
                _tmpRate4 = _stmt.getLong(_columnIndexOfRate4).toInt()
              }
              val _tmpRate5: Int?
              if (_stmt.isNull(_columnIndexOfRate5)) {
                _tmpRate5 = null
              } else {
                _tmpRate5 = _stmt.getLong(_columnIndexOfRate5).toInt()
              }
              val _tmpRate6: Int?
              if (_stmt.isNull(_columnIndexOfRate6)) {
                _tmpRate6 = null
              } else {
                _tmpRate6 = _stmt.getLong(_columnIndexOfRate6).toInt()
              }
              val _tmpRate7: Int?
              if (_stmt.isNull(_columnIndexOfRate7)) {
                _tmpRate7 = null
              } else {
                _tmpRate7 = _stmt.getLong(_columnIndexOfRate7).toInt()
              }
              val _tmpRate8: Int?
              if (_stmt.isNull(_columnIndexOfRate8)) {
                _tmpRate8 = null
              } else {
                _tmpRate8 = _stmt.getLong(_columnIndexOfRate8).toInt()
              }
              val _tmpRate9: Int?
              if (_stmt.isNull(_columnIndexOfRate9)) {
                _tmpRate9 = null
              } else {
                _tmpRate9 = _stmt.getLong(_columnIndexOfRate9).toInt()
              }
              val _tmpRate10: Int?
              if (_stmt.isNull(_columnIndexOfRate10)) {
                _tmpRate10 = null
              } else {
                _tmpRate10 = _stmt.getLong(_columnIndexOfRate10).toInt()
              }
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
              val _tmpMyListType: Int?
              if (_stmt.isNull(_columnIndexOfMyListType)) {
                _tmpMyListType = null
              } else {
                _tmpMyListType = _stmt.getLong(_columnIndexOfMyListType).toInt()
              }
              val _tmpVolumesRead: Int?
              if (_stmt.isNull(_columnIndexOfVolumesRead)) {
                _tmpVolumesRead = null
              } else {
                _tmpVolumesRead = _stmt.getLong(_columnIndexOfVolumesRead).toInt()
              }
              val _tmpChaptersRead: Int?
              if (_stmt.isNull(_columnIndexOfChaptersRead)) {
                _tmpChaptersRead = null
              } else {
                _tmpChaptersRead = _stmt.getLong(_columnIndexOfChaptersRead).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              // The constructor order must match Manga exactly. It has to be kept in step with the
              // same call in the loadFavoriteManga source.
              _item = Manga(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpChapters,_tmpVolumes,_tmpPublishedFrom,_tmpPublishedTo,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpReading,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToRead,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,_tmpLibraryId,_tmpLibraryOwnerId,_tmpMyListType,_tmpVolumesRead,_tmpChaptersRead,_tmpLabel)
              _result.add(_item)
            }
            _result
          } finally {
            // Runs on both normal and exceptional exit, so the prepared statement is always
            // released.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Sets chaptersRead on the rows whose mstaId is mangaId. The lookup uses mstaId, not the id
   * column, so callers must pass mstaId values.
   */
  public override fun updateProgress(mangaId: Int, chaptersRead: Int) {
    // Every row sharing that mstaId is updated. If no row matches, nothing changes and no error is
    // raised.
    val _sql: String = "UPDATE manga SET chaptersRead = ? WHERE mstaId = ?"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are numbered in the order the ? marks appear in the SQL. The SET value comes
        // first at index 1, and the WHERE key is at index 2.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, chaptersRead.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, mangaId.toLong())
        // A single step() carries out the UPDATE. It runs inside a write transaction, so open
        // paging sources over manga are invalidated once it commits.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose mstaId is mangaId. Like updateProgress, it keys on mstaId rather than
   * on the id column.
   */
  public override fun delete(mangaId: Int) {
    // Deleting a mstaId that has no rows is not an error; the statement simply affects no rows.
    val _sql: String = "DELETE FROM manga WHERE mstaId = ?"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mangaId.toLong())
        // One step() carries out the DELETE inside a write transaction, so watching paging sources
        // reload after it commits.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the given myListType in one statement and one transaction. Rows of other
   * list types, and rows where myListType is NULL, are kept.
   */
  public override fun clearListType(myListType: Int) {
    val _sql: String = "DELETE FROM manga WHERE myListType = ?"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only one parameter is bound. It goes through the same widening to Long as the insert
        // uses for this column.
        _stmt.bindLong(_argIndex, myListType.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the manga table in a single write transaction. Every paging source over the table is
   * then invalidated, and on reload it sees no rows.
   */
  public override fun clearAll() {
    val _sql: String = "DELETE FROM manga"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE without a WHERE clause needs no bindings, so step() is called straight away.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A companion that Room's database class can query for the type converters this DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because every column maps directly to a Long, Double or String binding, so
     * no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
