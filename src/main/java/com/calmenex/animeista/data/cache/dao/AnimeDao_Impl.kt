/*
 * Stores and reads Anime rows in the SQLite table anime through Room. All writes run on blocking
 * connections inside a write transaction. Bulk inserts go through one insert adapter that binds
 * the 47 Anime properties to numbered placeholders. Updates and deletes each prepare, bind, step
 * and close a single statement. The two paging loaders hand a parameterised query to a
 * LimitOffsetPagingSource, which adds LIMIT and OFFSET for each page and watches the anime table,
 * and each page's rows are turned back into Anime objects. The INSERT column list, the bind
 * positions and the Anime constructor argument order all have to stay in step with each other.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.EntityInsertAdapter
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.paging.PagingSource
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Anime

import kotlin.reflect.KClass

/**
 * Implements AnimeDao on top of the RoomDatabase it is given. The database and the insert adapter
 * are set once at construction, so one instance can serve every call; each method opens its own
 * connection through performBlocking or performSuspending and does not hold one between calls.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class AnimeDao_Impl(
  __db: RoomDatabase,
) : AnimeDao {
  /**
   * Source of every connection this class uses. The paging sources also receive it so they can
   * register their interest in the anime table.
   */
  private val __db: RoomDatabase

  /**
   * Holds only the INSERT text and the binding logic, never a connection. Each insert call
   * supplies its own connection, so this one adapter is shared by every call to insertRange.
   */
  private val __insertAdapterOfAnime: EntityInsertAdapter<Anime>
  /**
   * Both fields are declared without initializers and set here. The constructor parameter has the
   * same name as the field, so "this." is needed to tell the field apart from the parameter.
   */
  init {
    this.__db = __db
    // Passes the SQL and a per-entity bind step to the library. On insert, the library prepares
    // the statement on the given connection, then binds and steps it once for each entity.
    this.__insertAdapterOfAnime = object : EntityInsertAdapter<Anime>() {
      // With OR REPLACE, a new row that clashes with an existing row on a uniqueness constraint
      // deletes the old row and takes its place instead of aborting. nullif(?, 0) turns an id of 0
      // into NULL before it reaches the column, so zero is never stored as a literal id; any other
      // value, such as 42, passes through unchanged. The 47 placeholders match the 47 listed
      // columns one to one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Anime` (`id`,`mstaId`,`malId`,`title`,`titleEn`,`localeTitle`,`genres`,`synopsis`,`background`,`status`,`episodes`,`duration`,`broadcastDay`,`broadcastTime`,`year`,`airingFrom`,`airingTo`,`season`,`seasonNo`,`source`,`rating`,`rank`,`popularity`,`score`,`type`,`image`,`favorites`,`watching`,`completed`,`onHold`,`dropped`,`planToWatch`,`rate1`,`rate2`,`rate3`,`rate4`,`rate5`,`rate6`,`rate7`,`rate8`,`rate9`,`rate10`,`libraryId`,`libraryOwnerId`,`myListType`,`episodesSeen`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by 1-based position in the order of the column list above. Moving a column in the
      // SQL without moving its bind would put values into the wrong columns. Most neighbouring
      // columns are both integers or both text, and SQLite's flexible typing would not necessarily
      // reject such a mix-up.
      protected override fun bind(statement: SQLiteStatement, entity: Anime) {
        // id and mstaId are non-null Int properties, so they are bound without a null check.
        // Widening Int to Long loses nothing; for example, 7 is bound as 7L.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mstaId.toLong())
        // Every nullable property from here on follows the same pattern: a null value is bound as
        // SQL NULL, and anything else is bound as an integer, text or real. An absent malId is
        // therefore stored as NULL, not as 0.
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
        val _tmpLocaleTitle: String? = entity.localeTitle
        if (_tmpLocaleTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocaleTitle)
        }
        // Genres are written as one text value exactly as the caller supplied them. No splitting
        // or joining happens here, so whatever separator format the caller uses is what the
        // loaders read back.
        val _tmpGenres: String? = entity.genres
        if (_tmpGenres == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGenres)
        }
        val _tmpSynopsis: String? = entity.synopsis
        if (_tmpSynopsis == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSynopsis)
        }
        val _tmpBackground: String? = entity.background
        if (_tmpBackground == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBackground)
        }
        // Status is stored as a plain integer code. There is no mapping or check on its range in
        // this class.
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpStatus.toLong())
        }
        val _tmpEpisodes: Int? = entity.episodes
        if (_tmpEpisodes == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpEpisodes.toLong())
        }
        val _tmpDuration: Int? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpDuration.toLong())
        }
        val _tmpBroadcastDay: Int? = entity.broadcastDay
        if (_tmpBroadcastDay == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpBroadcastDay.toLong())
        }
        // Broadcast time is kept as text with no parsing. Malformed strings are stored as given
        // and returned unchanged on read.
        val _tmpBroadcastTime: String? = entity.broadcastTime
        if (_tmpBroadcastTime == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpBroadcastTime)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpYear.toLong())
        }
        // Both airing dates are stored as text, not as a date type. Any sorting or comparison of
        // them in SQL would be by string order.
        val _tmpAiringFrom: String? = entity.airingFrom
        if (_tmpAiringFrom == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpAiringFrom)
        }
        val _tmpAiringTo: String? = entity.airingTo
        if (_tmpAiringTo == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAiringTo)
        }
        val _tmpSeason: Int? = entity.season
        if (_tmpSeason == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpSeason.toLong())
        }
        val _tmpSeasonNo: Int? = entity.seasonNo
        if (_tmpSeasonNo == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpSeasonNo.toLong())
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpSource)
        }
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpRating.toLong())
        }
        val _tmpRank: Int? = entity.rank
        if (_tmpRank == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpRank.toLong())
        }
        val _tmpPopularity: Int? = entity.popularity
        if (_tmpPopularity == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpPopularity.toLong())
        }
        // Float is widened to Double for binding, which exposes its binary value. For example,
        // 8.1f is stored as about 8.100000381, and narrowing it on read gives back exactly 8.1f. A
        // value such as 8.75 is stored exactly.
        val _tmpScore: Float? = entity.score
        if (_tmpScore == null) {
          statement.bindNull(24)
        } else {
          statement.bindDouble(24, _tmpScore.toDouble())
        }
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpType.toLong())
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpImage)
        }
        val _tmpFavorites: Int? = entity.favorites
        if (_tmpFavorites == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpFavorites.toLong())
        }
        val _tmpWatching: Int? = entity.watching
        if (_tmpWatching == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpWatching.toLong())
        }
        val _tmpCompleted: Int? = entity.completed
        if (_tmpCompleted == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpCompleted.toLong())
        }
        val _tmpOnHold: Int? = entity.onHold
        if (_tmpOnHold == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpOnHold.toLong())
        }
        val _tmpDropped: Int? = entity.dropped
        if (_tmpDropped == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpDropped.toLong())
        }
        val _tmpPlanToWatch: Int? = entity.planToWatch
        if (_tmpPlanToWatch == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpPlanToWatch.toLong())
        }
        // rate1 to rate10 take ten consecutive placeholders, positions 33 to 42. rateN sits at
        // position 32 + N, so rate5 binds at 37 and rate10 at 42.
        val _tmpRate1: Int? = entity.rate1
        if (_tmpRate1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpRate1.toLong())
        }
        val _tmpRate2: Int? = entity.rate2
        if (_tmpRate2 == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpRate2.toLong())
        }
        val _tmpRate3: Int? = entity.rate3
        if (_tmpRate3 == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpRate3.toLong())
        }
        val _tmpRate4: Int? = entity.rate4
        if (_tmpRate4 == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpRate4.toLong())
        }
        val _tmpRate5: Int? = entity.rate5
        if (_tmpRate5 == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmpRate5.toLong())
        }
        val _tmpRate6: Int? = entity.rate6
        if (_tmpRate6 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpRate6.toLong())
        }
        val _tmpRate7: Int? = entity.rate7
        if (_tmpRate7 == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpRate7.toLong())
        }
        val _tmpRate8: Int? = entity.rate8
        if (_tmpRate8 == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpRate8.toLong())
        }
        val _tmpRate9: Int? = entity.rate9
        if (_tmpRate9 == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpRate9.toLong())
        }
        val _tmpRate10: Int? = entity.rate10
        if (_tmpRate10 == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmpRate10.toLong())
        }
        // libraryId and libraryOwnerId feed loadFavoriteAnime. The owner id is the filter, and the
        // library id sets the order. A null in either one keeps the row out of the favourites
        // filter or moves it to the end of the order.
        val _tmpLibraryId: Int? = entity.libraryId
        if (_tmpLibraryId == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmpLibraryId.toLong())
        }
        val _tmpLibraryOwnerId: Int? = entity.libraryOwnerId
        if (_tmpLibraryOwnerId == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmpLibraryOwnerId.toLong())
        }
        // myListType is the column that loadMyList filters on and that clearListType deletes by. A
        // null here keeps the row out of both.
        val _tmpMyListType: Int? = entity.myListType
        if (_tmpMyListType == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmpMyListType.toLong())
        }
        // episodesSeen is also the only column that updateProgress overwrites after the row has
        // been inserted.
        val _tmpEpisodesSeen: Int? = entity.episodesSeen
        if (_tmpEpisodesSeen == null) {
          statement.bindNull(46)
        } else {
          statement.bindLong(46, _tmpEpisodesSeen.toLong())
        }
        // label fills the last placeholder, 47. A new column added after it needs one more "?" in
        // the VALUES list as well as its bind here.
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(47)
        } else {
          statement.bindLong(47, _tmpLabel.toLong())
        }
      }
    }
  }

  /**
   * Runs the adapter in a write transaction (isReadOnly false, inTransaction true), so the whole
   * list is committed together. If one insert throws, the transaction rolls back and none of the
   * list stays. An empty list binds nothing and leaves the table unchanged. Because of OR REPLACE,
   * two conflicting elements in one list leave only the later one in the table.
   */
  public override fun insertRange(animeList: List<Anime>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAnime.insert(_connection, animeList)
  }

  /**
   * Pages the rows whose libraryOwnerId equals userId, with the largest libraryId first. Rows with
   * a NULL libraryOwnerId never match, because comparing NULL with a value is never true. Rows
   * with a NULL libraryId come last, because SQLite sorts NULL below every other value and DESC
   * reverses that order.
   */
  public override fun loadFavoriteAnime(userId: Int): PagingSource<Int, Anime> {
    val _sql: String = "SELECT * FROM anime WHERE libraryOwnerId = ? ORDER BY libraryId DESC"
    // The binding lambda is stored, not run here. The paging source runs it again on every
    // statement it prepares from this query. userId is an Int captured when this method is called,
    // so later changes elsewhere do not affect this source.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
      it.bindLong(1, userId.toLong())
    }
    // Passing "anime" tells the paging source which table to watch. Any write to that table,
    // including insertRange, updateProgress and the deletes below, invalidates the source so the
    // pager reloads. The load key is a row offset: with a page size of 20 and a key of 40, the
    // page covers the 41st to 60th matching rows.
    return object : LimitOffsetPagingSource<Anime>(_rawQuery, __db, "anime") {
      /**
       * Reads each page on a read-only connection outside a transaction (isReadOnly true,
       * inTransaction false). The call suspends instead of blocking the caller's thread.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Anime> = performSuspending(__db, true, false) { _connection ->
        buildList {
          // limitOffsetQuery is the paged form of the query built above, so its SQL already
          // carries LIMIT and OFFSET. The binding function has to run before stepping; otherwise
          // the userId placeholder stays NULL and no row matches.
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // The try/finally closes the statement even when a column lookup or a row conversion
          // throws partway through the page.
          try {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if the result lacks a name, so every column listed
            // below has to exist in the anime table for SELECT * to succeed.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
            val _columnIndexOfLocaleTitle: Int = getColumnIndexOrThrow(_stmt, "localeTitle")
            val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
            val _columnIndexOfSynopsis: Int = getColumnIndexOrThrow(_stmt, "synopsis")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "episodes")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfBroadcastDay: Int = getColumnIndexOrThrow(_stmt, "broadcastDay")
            val _columnIndexOfBroadcastTime: Int = getColumnIndexOrThrow(_stmt, "broadcastTime")
            val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfAiringFrom: Int = getColumnIndexOrThrow(_stmt, "airingFrom")
            val _columnIndexOfAiringTo: Int = getColumnIndexOrThrow(_stmt, "airingTo")
            val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
            val _columnIndexOfSeasonNo: Int = getColumnIndexOrThrow(_stmt, "seasonNo")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
            val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt, "popularity")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt, "favorites")
            val _columnIndexOfWatching: Int = getColumnIndexOrThrow(_stmt, "watching")
            val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
            val _columnIndexOfOnHold: Int = getColumnIndexOrThrow(_stmt, "onHold")
            val _columnIndexOfDropped: Int = getColumnIndexOrThrow(_stmt, "dropped")
            val _columnIndexOfPlanToWatch: Int = getColumnIndexOrThrow(_stmt, "planToWatch")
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
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
            val _columnIndexOfMyListType: Int = getColumnIndexOrThrow(_stmt, "myListType")
            val _columnIndexOfEpisodesSeen: Int = getColumnIndexOrThrow(_stmt, "episodesSeen")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // step() moves to the next row and returns false once the rows run out. A page with no
            // matching rows therefore returns an empty list without error.
            while (_stmt.step()) {
              val _item: Anime
              val _tmpId: Int
              // id and mstaId are read without a null check. SQLite returns 0 for a NULL integer,
              // so a NULL stored here would come back as 0. toInt keeps the low 32 bits, so a
              // stored 4294967297 would read back as 1.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int
              _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
              // Each nullable column is checked with isNull first, so SQL NULL maps back to Kotlin
              // null rather than to 0 or an empty string. This matches the null branches on the
              // binding side.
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
              val _tmpLocaleTitle: String?
              if (_stmt.isNull(_columnIndexOfLocaleTitle)) {
                _tmpLocaleTitle = null
              } else {
                _tmpLocaleTitle = _stmt.getText(_columnIndexOfLocaleTitle)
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
              val _tmpEpisodes: Int?
              if (_stmt.isNull(_columnIndexOfEpisodes)) {
                _tmpEpisodes = null
              } else {
                _tmpEpisodes = _stmt.getLong(_columnIndexOfEpisodes).toInt()
              }
              val _tmpDuration: Int?
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null
              } else {
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
              }
              val _tmpBroadcastDay: Int?
              if (_stmt.isNull(_columnIndexOfBroadcastDay)) {
                _tmpBroadcastDay = null
              } else {
                _tmpBroadcastDay = _stmt.getLong(_columnIndexOfBroadcastDay).toInt()
              }
              val _tmpBroadcastTime: String?
              if (_stmt.isNull(_columnIndexOfBroadcastTime)) {
                _tmpBroadcastTime = null
              } else {
                _tmpBroadcastTime = _stmt.getText(_columnIndexOfBroadcastTime)
              }
              val _tmpYear: Int?
              if (_stmt.isNull(_columnIndexOfYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
              }
              val _tmpAiringFrom: String?
              if (_stmt.isNull(_columnIndexOfAiringFrom)) {
                _tmpAiringFrom = null
              } else {
                _tmpAiringFrom = _stmt.getText(_columnIndexOfAiringFrom)
              }
              val _tmpAiringTo: String?
              if (_stmt.isNull(_columnIndexOfAiringTo)) {
                _tmpAiringTo = null
              } else {
                _tmpAiringTo = _stmt.getText(_columnIndexOfAiringTo)
              }
              val _tmpSeason: Int?
              if (_stmt.isNull(_columnIndexOfSeason)) {
                _tmpSeason = null
              } else {
                _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
              }
              val _tmpSeasonNo: Int?
              if (_stmt.isNull(_columnIndexOfSeasonNo)) {
                _tmpSeasonNo = null
              } else {
                _tmpSeasonNo = _stmt.getLong(_columnIndexOfSeasonNo).toInt()
              }
              val _tmpSource: String?
              if (_stmt.isNull(_columnIndexOfSource)) {
                _tmpSource = null
              } else {
                _tmpSource = _stmt.getText(_columnIndexOfSource)
              }
              val _tmpRating: Int?
              if (_stmt.isNull(_columnIndexOfRating)) {
                _tmpRating = null
              } else {
                _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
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
                // score is read as a Double and narrowed to Float, the reverse of the widening in
                // bind. A value written through insertRange therefore reads back as the same
                // Float.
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
              val _tmpWatching: Int?
              if (_stmt.isNull(_columnIndexOfWatching)) {
                _tmpWatching = null
              } else {
                _tmpWatching = _stmt.getLong(_columnIndexOfWatching).toInt()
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
              val _tmpPlanToWatch: Int?
              if (_stmt.isNull(_columnIndexOfPlanToWatch)) {
                _tmpPlanToWatch = null
              } else {
                _tmpPlanToWatch = _stmt.getLong(_columnIndexOfPlanToWatch).toInt()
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
              val _tmpEpisodesSeen: Int?
              if (_stmt.isNull(_columnIndexOfEpisodesSeen)) {
                _tmpEpisodesSeen = null
              } else {
                _tmpEpisodesSeen = _stmt.getLong(_columnIndexOfEpisodesSeen).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              // Arguments are passed by position in the same field order as the INSERT column
              // list. Reordering the Anime constructor parameters would shift values into the
              // wrong fields wherever neighbouring parameters share a type, and the compiler would
              // not catch that.
              _item =
                  Anime(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpLocaleTitle,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpEpisodes,_tmpDuration,_tmpBroadcastDay,_tmpBroadcastTime,_tmpYear,_tmpAiringFrom,_tmpAiringTo,_tmpSeason,_tmpSeasonNo,_tmpSource,_tmpRating,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpWatching,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToWatch,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,_tmpLibraryId,_tmpLibraryOwnerId,_tmpMyListType,_tmpEpisodesSeen,_tmpLabel)
              // Rows are added in cursor order, so the page keeps the ORDER BY libraryId DESC
              // order of the query.
              add(_item)
            }
          } finally {
            // Frees the prepared statement. The connection itself is handed back by
            // performSuspending when the block ends.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Pages the rows whose myListType equals the argument; a NULL myListType never matches. With no
   * ORDER BY, row order is whatever SQLite produces for the scan.
   */
  public override fun loadMyList(myListType: Int): PagingSource<Int, Anime> {
    val _sql: String = "SELECT * FROM anime WHERE myListType = ?"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
      it.bindLong(1, myListType.toLong())
    }
    // This source watches the same table, so any write to anime invalidates it. That includes
    // clearListType for a different list type and writes to rows of other lists.
    return object : LimitOffsetPagingSource<Anime>(_rawQuery, __db, "anime") {
      /**
       * The page conversion reads the same columns in the same way as loadFavoriteAnime. A column
       * added to Anime has to be read in both loaders and bound in the insert adapter.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Anime> = performSuspending(__db, true, false) { _connection ->
        buildList {
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Binds myListType to the only placeholder in the paged SQL. Without this step the
          // filter would compare against NULL and the page would be empty.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfTitleEn: Int = getColumnIndexOrThrow(_stmt, "titleEn")
            val _columnIndexOfLocaleTitle: Int = getColumnIndexOrThrow(_stmt, "localeTitle")
            val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
            val _columnIndexOfSynopsis: Int = getColumnIndexOrThrow(_stmt, "synopsis")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "episodes")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfBroadcastDay: Int = getColumnIndexOrThrow(_stmt, "broadcastDay")
            val _columnIndexOfBroadcastTime: Int = getColumnIndexOrThrow(_stmt, "broadcastTime")
            val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfAiringFrom: Int = getColumnIndexOrThrow(_stmt, "airingFrom")
            val _columnIndexOfAiringTo: Int = getColumnIndexOrThrow(_stmt, "airingTo")
            val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
            val _columnIndexOfSeasonNo: Int = getColumnIndexOrThrow(_stmt, "seasonNo")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
            val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt, "popularity")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt, "favorites")
            val _columnIndexOfWatching: Int = getColumnIndexOrThrow(_stmt, "watching")
            val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
            val _columnIndexOfOnHold: Int = getColumnIndexOrThrow(_stmt, "onHold")
            val _columnIndexOfDropped: Int = getColumnIndexOrThrow(_stmt, "dropped")
            val _columnIndexOfPlanToWatch: Int = getColumnIndexOrThrow(_stmt, "planToWatch")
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
            val _columnIndexOfLibraryId: Int = getColumnIndexOrThrow(_stmt, "libraryId")
            val _columnIndexOfLibraryOwnerId: Int = getColumnIndexOrThrow(_stmt, "libraryOwnerId")
            val _columnIndexOfMyListType: Int = getColumnIndexOrThrow(_stmt, "myListType")
            val _columnIndexOfEpisodesSeen: Int = getColumnIndexOrThrow(_stmt, "episodesSeen")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // Each result row becomes exactly one Anime; no row is skipped or merged. Rows that
            // match the list type under different mstaId values all appear.
            while (_stmt.step()) {
              val _item: Anime
              val _tmpId: Int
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
              val _tmpLocaleTitle: String?
              if (_stmt.isNull(_columnIndexOfLocaleTitle)) {
                _tmpLocaleTitle = null
              } else {
                _tmpLocaleTitle = _stmt.getText(_columnIndexOfLocaleTitle)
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
              val _tmpEpisodes: Int?
              if (_stmt.isNull(_columnIndexOfEpisodes)) {
                _tmpEpisodes = null
              } else {
                // Counts such as episodes are narrowed from Long with toInt, the reverse of the
                // widening in bind. Any Int written through insertRange therefore comes back
                // unchanged.
                _tmpEpisodes = _stmt.getLong(_columnIndexOfEpisodes).toInt()
              }
              val _tmpDuration: Int?
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null
              } else {
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
              }
              val _tmpBroadcastDay: Int?
              if (_stmt.isNull(_columnIndexOfBroadcastDay)) {
                _tmpBroadcastDay = null
              } else {
                _tmpBroadcastDay = _stmt.getLong(_columnIndexOfBroadcastDay).toInt()
              }
              val _tmpBroadcastTime: String?
              if (_stmt.isNull(_columnIndexOfBroadcastTime)) {
                _tmpBroadcastTime = null
              } else {
                _tmpBroadcastTime = _stmt.getText(_columnIndexOfBroadcastTime)
              }
              val _tmpYear: Int?
              if (_stmt.isNull(_columnIndexOfYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
              }
              val _tmpAiringFrom: String?
              if (_stmt.isNull(_columnIndexOfAiringFrom)) {
                _tmpAiringFrom = null
              } else {
                _tmpAiringFrom = _stmt.getText(_columnIndexOfAiringFrom)
              }
              val _tmpAiringTo: String?
              if (_stmt.isNull(_columnIndexOfAiringTo)) {
                _tmpAiringTo = null
              } else {
                _tmpAiringTo = _stmt.getText(_columnIndexOfAiringTo)
              }
              val _tmpSeason: Int?
              if (_stmt.isNull(_columnIndexOfSeason)) {
                _tmpSeason = null
              } else {
                _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
              }
              val _tmpSeasonNo: Int?
              if (_stmt.isNull(_columnIndexOfSeasonNo)) {
                _tmpSeasonNo = null
              } else {
                _tmpSeasonNo = _stmt.getLong(_columnIndexOfSeasonNo).toInt()
              }
              val _tmpSource: String?
              if (_stmt.isNull(_columnIndexOfSource)) {
                _tmpSource = null
              } else {
                _tmpSource = _stmt.getText(_columnIndexOfSource)
              }
              val _tmpRating: Int?
              if (_stmt.isNull(_columnIndexOfRating)) {
                _tmpRating = null
              } else {
                _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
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
              val _tmpWatching: Int?
              if (_stmt.isNull(_columnIndexOfWatching)) {
                _tmpWatching = null
              } else {
                _tmpWatching = _stmt.getLong(_columnIndexOfWatching).toInt()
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
              val _tmpPlanToWatch: Int?
              if (_stmt.isNull(_columnIndexOfPlanToWatch)) {
                _tmpPlanToWatch = null
              } else {
                _tmpPlanToWatch = _stmt.getLong(_columnIndexOfPlanToWatch).toInt()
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
              val _tmpEpisodesSeen: Int?
              if (_stmt.isNull(_columnIndexOfEpisodesSeen)) {
                _tmpEpisodesSeen = null
              } else {
                _tmpEpisodesSeen = _stmt.getLong(_columnIndexOfEpisodesSeen).toInt()
              }
              val _tmpLabel: Int?
              if (_stmt.isNull(_columnIndexOfLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
              }
              _item =
                  Anime(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpLocaleTitle,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpEpisodes,_tmpDuration,_tmpBroadcastDay,_tmpBroadcastTime,_tmpYear,_tmpAiringFrom,_tmpAiringTo,_tmpSeason,_tmpSeasonNo,_tmpSource,_tmpRating,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpWatching,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToWatch,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,_tmpLibraryId,_tmpLibraryOwnerId,_tmpMyListType,_tmpEpisodesSeen,_tmpLabel)
              add(_item)
            }
          } finally {
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Sets episodesSeen on every row whose mstaId equals animeId; the WHERE clause matches mstaId,
   * not the id column. If no row matches, nothing changes and no error is raised. If several rows
   * share that mstaId, all of them are updated. It runs in a write transaction like insertRange.
   */
  public override fun updateProgress(animeId: Int, episodesSeen: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE anime SET episodesSeen = ? WHERE mstaId = ?"
    // use closes the statement after the step, and also when binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Bind positions follow the placeholder order. episodesSeen fills the SET placeholder at 1
      // and animeId the WHERE placeholder at 2; swapping them would store the id as the progress.
      // For example, updateProgress(17, 5) runs SET episodesSeen = 5 WHERE mstaId = 17.
      _stmt.bindLong(_argIndex, episodesSeen.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, animeId.toLong())
      // One step runs the UPDATE. A write statement returns no rows, so its result is not read.
      _stmt.step()
    }
  }

  /**
   * Removes every row with that mstaId, whatever its myListType or libraryOwnerId, so an entry
   * disappears from both paging views. An id that matches no row changes nothing.
   */
  public override fun delete(animeId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM anime WHERE mstaId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, animeId.toLong())
      _stmt.step()
    }
  }

  /**
   * Deletes only the rows of the given list type. Rows whose myListType is NULL are kept, because
   * NULL = ? is never true. For example, clearListType(2) leaves rows of type 1 untouched.
   */
  public override fun clearListType(myListType: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM anime WHERE myListType = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, myListType.toLong())
      _stmt.step()
    }
  }

  /**
   * The statement has no WHERE clause, so it empties the whole anime table and invalidates every
   * open paging source over it.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM anime"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reports that this DAO needs no type converter classes. Every property is bound directly with
   * bindLong, bindText or bindDouble and read back with the matching getter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
