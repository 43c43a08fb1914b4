/*
 * Stores and reads rows of the anime table for the HomeTopAnime interface, on top of a Room
 * database. insert writes a whole list of Anime in one transaction. It uses a prepared INSERT OR
 * REPLACE statement whose 45 placeholders are filled, in column order, by the adapter's bind
 * method. load returns a Flow that runs SELECT * FROM anime, turns every cursor row back into an
 * Anime, and runs again whenever Room reports that the anime table changed. The insert column
 * list, the bind indexes and the column names read in load all describe the same table layout, so
 * a change to one must be made in the others too.
 */
package com.calmenex.animeista.data.cache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Anime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeTopAnime_Impl implements HomeTopAnime {
  // Database shared by both operations; it owns the transactions used by insert and the
  // table-change tracking that makes load's Flow emit again.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it prepares the SQL from
  // createQuery and calls bind once per entity before executing.
  private final EntityInsertionAdapter<Anime> __insertionAdapterOfAnime;

  // Only keeps the database and builds the adapter; no SQL runs here, since the adapter prepares
  // its statement when an insert first needs it.
  public HomeTopAnime_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnime = new EntityInsertionAdapter<Anime>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is deleted and this one
        // is written in its place, so inserting the same anime twice updates it rather than
        // failing. nullif(?, 0) stores an id of 0 as NULL; if id is an INTEGER PRIMARY KEY, SQLite
        // then assigns a fresh row id. The 45 placeholders map one to one, left to right, onto the
        // bind indexes below.
        return "INSERT OR REPLACE INTO `anime` (`id`,`mstaId`,`malId`,`title`,`titleEn`,`localeTitle`,`genres`,`synopsis`,`background`,`status`,`episodes`,`duration`,`broadcastDay`,`broadcastTime`,`year`,`airingFrom`,`airingTo`,`season`,`seasonNo`,`source`,`rating`,`rank`,`popularity`,`score`,`type`,`image`,`favorites`,`watching`,`completed`,`onHold`,`dropped`,`planToWatch`,`rate1`,`rate2`,`rate3`,`rate4`,`rate5`,`rate6`,`rate7`,`rate8`,`rate9`,`rate10`,`myListType`,`episodesSeen`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Anime entity) {
        // Bound unchanged; any 0 here becomes NULL through the nullif in the SQL, while an id of 7
        // stays 7.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMstaId());
        // Nullable fields need an explicit bindNull branch, because passing a null boxed value to
        // bindLong would fail on unboxing. For example, a null malId binds NULL at index 3, and 5
        // binds the integer 5.
        if (entity.getMalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getMalId());
        }
        // Bound with no null branch, unlike the optional text fields around it; the Android
        // statement rejects a null string here, so title must be set before insert.
        stmt.bindString(4, entity.getTitle());
        if (entity.getTitleEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTitleEn());
        }
        if (entity.getLocaleTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLocaleTitle());
        }
        if (entity.getGenres() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getGenres());
        }
        if (entity.getSynopsis() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSynopsis());
        }
        if (entity.getBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getBackground());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getStatus());
        }
        if (entity.getEpisodes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.getEpisodes());
        }
        if (entity.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getDuration());
        }
        if (entity.getBroadcastDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getBroadcastDay());
        }
        if (entity.getBroadcastTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getBroadcastTime());
        }
        if (entity.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getYear());
        }
        if (entity.getAiringFrom() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getAiringFrom());
        }
        if (entity.getAiringTo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getAiringTo());
        }
        if (entity.getSeason() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getSeason());
        }
        if (entity.getSeasonNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getSeasonNo());
        }
        if (entity.getSource() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getSource());
        }
        if (entity.getRating() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.getRating());
        }
        if (entity.getRank() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.getRank());
        }
        if (entity.getPopularity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getPopularity());
        }
        if (entity.getScore() == null) {
          stmt.bindNull(24);
        } else {
          // Bound as a double, but load reads this column back with getFloat, so stored scores
          // come back at float precision.
          stmt.bindDouble(24, entity.getScore());
        }
        if (entity.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getType());
        }
        if (entity.getImage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getImage());
        }
        // Indexes 27 to 45 take plain ints with no null branch, in the order favorites, watching,
        // completed, onHold, dropped, planToWatch, rate1 to rate10, myListType, episodesSeen,
        // label. This must match the column list in createQuery.
        stmt.bindLong(27, entity.getFavorites());
        stmt.bindLong(28, entity.getWatching());
        stmt.bindLong(29, entity.getCompleted());
        stmt.bindLong(30, entity.getOnHold());
        stmt.bindLong(31, entity.getDropped());
        stmt.bindLong(32, entity.getPlanToWatch());
        stmt.bindLong(33, entity.getRate1());
        stmt.bindLong(34, entity.getRate2());
        stmt.bindLong(35, entity.getRate3());
        stmt.bindLong(36, entity.getRate4());
        stmt.bindLong(37, entity.getRate5());
        stmt.bindLong(38, entity.getRate6());
        stmt.bindLong(39, entity.getRate7());
        stmt.bindLong(40, entity.getRate8());
        stmt.bindLong(41, entity.getRate9());
        stmt.bindLong(42, entity.getRate10());
        stmt.bindLong(43, entity.getMyListType());
        stmt.bindLong(44, entity.getEpisodesSeen());
        // Last placeholder; a column added to the INSERT needs a new index here, or the statement
        // is left with an unbound parameter.
        stmt.bindLong(45, entity.getLabel());
      }
    };
  }

  @Override
  public void insert(final List<Anime> data) {
    // Room rejects this blocking call when it is made from inside a transaction opened by its
    // coroutine API, so the two styles are not mixed.
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one transaction, so either every row lands or none do.
    __db.beginTransaction();
    try {
      // Binds and executes the shared statement once per element; an empty list writes nothing and
      // the transaction still commits.
      __insertionAdapterOfAnime.insert(data);
      // Marks the transaction for commit; if insert throws first, this is skipped and
      // endTransaction rolls back all rows written so far.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, and either commits or rolls back depending on whether
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Anime>> load() {
    // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM anime";
    // Takes a query object from Room's shared pool with zero bind arguments; it goes back to the
    // pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the anime table. After each change Room reports, the Callable runs again and
    // the new list is emitted; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"anime"}, new Callable<List<Anime>>() {
      @Override
      public List<Anime> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal; each Flow
        // emission opens a fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row; a missing column
          // throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMstaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mstaId");
          final int _cursorIndexOfMalId = CursorUtil.getColumnIndexOrThrow(_cursor, "malId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfLocaleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localeTitle");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsis");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBroadcastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastDay");
          final int _cursorIndexOfBroadcastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastTime");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfAiringFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "airingFrom");
          final int _cursorIndexOfAiringTo = CursorUtil.getColumnIndexOrThrow(_cursor, "airingTo");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "watching");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfOnHold = CursorUtil.getColumnIndexOrThrow(_cursor, "onHold");
          final int _cursorIndexOfDropped = CursorUtil.getColumnIndexOrThrow(_cursor, "dropped");
          final int _cursorIndexOfPlanToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "planToWatch");
          final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate1");
          final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate2");
          final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate3");
          final int _cursorIndexOfRate4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate4");
          final int _cursorIndexOfRate5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate5");
          final int _cursorIndexOfRate6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate6");
          final int _cursorIndexOfRate7 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate7");
          final int _cursorIndexOfRate8 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate8");
          final int _cursorIndexOfRate9 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate9");
          final int _cursorIndexOfRate10 = CursorUtil.getColumnIndexOrThrow(_cursor, "rate10");
          final int _cursorIndexOfMyListType = CursorUtil.getColumnIndexOrThrow(_cursor, "myListType");
          final int _cursorIndexOfEpisodesSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesSeen");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          // Sized from the row count up front, so adding rows does not make the list grow its
          // storage.
          final List<Anime> _result = new ArrayList<Anime>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row exists; with zero rows the loop body never runs and an empty list is
          // returned.
          while(_cursor.moveToNext()) {
            final Anime _item;
            final int _tmpId;
            // Fields that are not nullable are read straight with getInt and have no isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpMstaId;
            _tmpMstaId = _cursor.getInt(_cursorIndexOfMstaId);
            final Integer _tmpMalId;
            // getInt cannot report SQL NULL, so isNull is checked first and a null Integer is kept
            // as null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfMalId)) {
              _tmpMalId = null;
            } else {
              _tmpMalId = _cursor.getInt(_cursorIndexOfMalId);
            }
            final String _tmpTitle;
            // Read without an isNull check, matching the insert side, which also binds title
            // without a null branch.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpLocaleTitle;
            if (_cursor.isNull(_cursorIndexOfLocaleTitle)) {
              _tmpLocaleTitle = null;
            } else {
              _tmpLocaleTitle = _cursor.getString(_cursorIndexOfLocaleTitle);
            }
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final String _tmpSynopsis;
            if (_cursor.isNull(_cursorIndexOfSynopsis)) {
              _tmpSynopsis = null;
            } else {
              _tmpSynopsis = _cursor.getString(_cursorIndexOfSynopsis);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpEpisodes;
            if (_cursor.isNull(_cursorIndexOfEpisodes)) {
              _tmpEpisodes = null;
            } else {
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpBroadcastDay;
            if (_cursor.isNull(_cursorIndexOfBroadcastDay)) {
              _tmpBroadcastDay = null;
            } else {
              _tmpBroadcastDay = _cursor.getInt(_cursorIndexOfBroadcastDay);
            }
            final String _tmpBroadcastTime;
            if (_cursor.isNull(_cursorIndexOfBroadcastTime)) {
              _tmpBroadcastTime = null;
            } else {
              _tmpBroadcastTime = _cursor.getString(_cursorIndexOfBroadcastTime);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final String _tmpAiringFrom;
            if (_cursor.isNull(_cursorIndexOfAiringFrom)) {
              _tmpAiringFrom = null;
            } else {
              _tmpAiringFrom = _cursor.getString(_cursorIndexOfAiringFrom);
            }
            final String _tmpAiringTo;
            if (_cursor.isNull(_cursorIndexOfAiringTo)) {
              _tmpAiringTo = null;
            } else {
              _tmpAiringTo = _cursor.getString(_cursorIndexOfAiringTo);
            }
            final Integer _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            }
            final Integer _tmpSeasonNo;
            if (_cursor.isNull(_cursorIndexOfSeasonNo)) {
              _tmpSeasonNo = null;
            } else {
              _tmpSeasonNo = _cursor.getInt(_cursorIndexOfSeasonNo);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final Integer _tmpPopularity;
            if (_cursor.isNull(_cursorIndexOfPopularity)) {
              _tmpPopularity = null;
            } else {
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
            }
            final Float _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              // Read as a float although the insert binds a double; for instance, a stored 8.7
              // comes back as the nearest float value.
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // The counts and rating fields from favorites onward are plain ints, mirroring bind
            // indexes 27 to 45 on the insert side.
            final int _tmpFavorites;
            _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
            final int _tmpWatching;
            _tmpWatching = _cursor.getInt(_cursorIndexOfWatching);
            final int _tmpCompleted;
            _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
            final int _tmpOnHold;
            _tmpOnHold = _cursor.getInt(_cursorIndexOfOnHold);
            final int _tmpDropped;
            _tmpDropped = _cursor.getInt(_cursorIndexOfDropped);
            final int _tmpPlanToWatch;
            _tmpPlanToWatch = _cursor.getInt(_cursorIndexOfPlanToWatch);
            final int _tmpRate1;
            _tmpRate1 = _cursor.getInt(_cursorIndexOfRate1);
            final int _tmpRate2;
            _tmpRate2 = _cursor.getInt(_cursorIndexOfRate2);
            final int _tmpRate3;
            _tmpRate3 = _cursor.getInt(_cursorIndexOfRate3);
            final int _tmpRate4;
            _tmpRate4 = _cursor.getInt(_cursorIndexOfRate4);
            final int _tmpRate5;
            _tmpRate5 = _cursor.getInt(_cursorIndexOfRate5);
            final int _tmpRate6;
            _tmpRate6 = _cursor.getInt(_cursorIndexOfRate6);
            final int _tmpRate7;
            _tmpRate7 = _cursor.getInt(_cursorIndexOfRate7);
            final int _tmpRate8;
            _tmpRate8 = _cursor.getInt(_cursorIndexOfRate8);
            final int _tmpRate9;
            _tmpRate9 = _cursor.getInt(_cursorIndexOfRate9);
            final int _tmpRate10;
            _tmpRate10 = _cursor.getInt(_cursorIndexOfRate10);
            final int _tmpMyListType;
            _tmpMyListType = _cursor.getInt(_cursorIndexOfMyListType);
            final int _tmpEpisodesSeen;
            _tmpEpisodesSeen = _cursor.getInt(_cursorIndexOfEpisodesSeen);
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            // Arguments are positional and must follow the Anime constructor's parameter order.
            // The two nulls after rate10 fill parameters that no column of this table supplies, so
            // every loaded Anime has them null whatever was set before insert.
            _item = new Anime(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpLocaleTitle,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpEpisodes,_tmpDuration,_tmpBroadcastDay,_tmpBroadcastTime,_tmpYear,_tmpAiringFrom,_tmpAiringTo,_tmpSeason,_tmpSeasonNo,_tmpSource,_tmpRating,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpWatching,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToWatch,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,null,null,_tmpMyListType,_tmpEpisodesSeen,_tmpLabel);
            // Rows are appended in cursor order, so the list keeps the order the query returned.
            _result.add(_item);
          }
          // Becomes one emission of the Flow; a later change to the anime table yields a new list,
          // not an edit of this one.
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if reading a column throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the Callable itself is garbage collected, since the
      // same query object is reused for every run of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because this class reads and writes only strings, numbers and nulls, so it needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
