/*
 * Stores and reads Anime rows in the `anime` table for the user's lists. insertRange upserts a
 * whole batch in one transaction. updateProgress, deleteMyListItem, clearListType and clearAll
 * each run one prepared statement: it is acquired, bound, executed inside a transaction and then
 * released for reuse. loadMyList returns a paging source that runs its SELECT page by page and
 * rebuilds each cursor row into an Anime through the constructor. Every write first asserts it is
 * not inside a suspending transaction, so all these blocking calls must run off
 * coroutine-transaction contexts.
 */
package com.calmenex.animeista.data.cache.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Anime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, including the anonymous
 * adapter, statement and paging subclasses below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAnimeListDao_Impl implements MyAnimeListDao {
  // Shared by every method: it runs the transactions for writes and is handed to the paging source
  // so table changes can invalidate loaded pages.
  private final RoomDatabase __db;

  // Builds and binds the upsert statement used by insertRange; its bind indices must line up
  // one-to-one with the 45 columns listed in its query.
  private final EntityInsertionAdapter<Anime> __insertionAdapterOfAnime;

  // Each SharedSQLiteStatement is compiled once, lent out by acquire and returned by release, so
  // concurrent callers never share a statement that is still bound.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyListItem;

  private final SharedSQLiteStatement __preparedStmtOfClearListType;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public MyAnimeListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnime = new EntityInsertionAdapter<Anime>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a key replace the stored one instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, while any other id is kept, e.g. id 0
        // is sent as NULL and id 7 as 7.
        return "INSERT OR REPLACE INTO `anime` (`id`,`mstaId`,`malId`,`title`,`titleEn`,`localeTitle`,`genres`,`synopsis`,`background`,`status`,`episodes`,`duration`,`broadcastDay`,`broadcastTime`,`year`,`airingFrom`,`airingTo`,`season`,`seasonNo`,`source`,`rating`,`rank`,`popularity`,`score`,`type`,`image`,`favorites`,`watching`,`completed`,`onHold`,`dropped`,`planToWatch`,`rate1`,`rate2`,`rate3`,`rate4`,`rate5`,`rate6`,`rate7`,`rate8`,`rate9`,`rate10`,`myListType`,`episodesSeen`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Anime value) {
        // Parameters are numbered from 1 in the same order as the column list. Nullable wrapper
        // fields get an explicit bindNull branch, while id, mstaId, title and the counters from
        // favorites on have none.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMstaId());
        // A null malId is written as SQL NULL; this null check and bindNull branch repeats for
        // every nullable column down to image.
        if (value.getMalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMalId());
        }
        // Title is bound with no null branch, unlike the optional text columns that follow.
        stmt.bindString(4, value.getTitle());
        if (value.getTitleEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleEn());
        }
        if (value.getLocaleTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocaleTitle());
        }
        if (value.getGenres() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenres());
        }
        if (value.getSynopsis() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSynopsis());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackground());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
        if (value.getEpisodes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEpisodes());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        if (value.getBroadcastDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBroadcastDay());
        }
        if (value.getBroadcastTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBroadcastTime());
        }
        if (value.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getYear());
        }
        if (value.getAiringFrom() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAiringFrom());
        }
        if (value.getAiringTo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAiringTo());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSeason());
        }
        if (value.getSeasonNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSeasonNo());
        }
        if (value.getSource() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSource());
        }
        if (value.getRating() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRating());
        }
        if (value.getRank() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getRank());
        }
        if (value.getPopularity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPopularity());
        }
        if (value.getScore() == null) {
          stmt.bindNull(24);
        } else {
          // Score is widened to double for binding and read back with getFloat in loadMyList;
          // widening is exact, so a value such as 8.25f survives the round trip unchanged.
          stmt.bindDouble(24, value.getScore());
        }
        if (value.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImage());
        }
        // From here on every column is a primitive int bound directly as a long. These are the
        // list-state fields myListType, episodesSeen and label plus the counter and rate columns.
        stmt.bindLong(27, value.getFavorites());
        stmt.bindLong(28, value.getWatching());
        stmt.bindLong(29, value.getCompleted());
        stmt.bindLong(30, value.getOnHold());
        stmt.bindLong(31, value.getDropped());
        stmt.bindLong(32, value.getPlanToWatch());
        stmt.bindLong(33, value.getRate1());
        stmt.bindLong(34, value.getRate2());
        stmt.bindLong(35, value.getRate3());
        stmt.bindLong(36, value.getRate4());
        stmt.bindLong(37, value.getRate5());
        stmt.bindLong(38, value.getRate6());
        stmt.bindLong(39, value.getRate7());
        stmt.bindLong(40, value.getRate8());
        stmt.bindLong(41, value.getRate9());
        stmt.bindLong(42, value.getRate10());
        stmt.bindLong(43, value.getMyListType());
        stmt.bindLong(44, value.getEpisodesSeen());
        stmt.bindLong(45, value.getLabel());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new episode count and placeholder 2 the mstaId; every row with that
        // mstaId is updated, not only one.
        final String _query = "UPDATE anime SET episodesSeen = ? WHERE mstaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose mstaId matches, whatever list it sits in.
        final String _query = "DELETE FROM anime WHERE mstaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearListType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties one list by its myListType value and leaves rows of other list types in place.
        final String _query = "DELETE FROM anime WHERE myListType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: wipes the whole table, every list type included.
        final String _query = "DELETE FROM anime";
        return _query;
      }
    };
  }

  @Override
  public void insertRange(final List<Anime> animeList) {
    // Room's guard that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole batch: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the call. An empty list commits with nothing
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnime.insert(animeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the watched-episode count. The animeId argument is matched against the mstaId column,
  // not id.
  @Override
  public void updateProgress(final int animeId, final int episodesSeen) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the outer finally, so it goes back
    // to the pool even if beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Bind order follows the placeholders, not the parameter order. For example,
    // updateProgress(42, 7) binds 7 to index 1 and 42 to index 2, giving episodesSeen = 7 WHERE
    // mstaId = 42.
    _stmt.bindLong(_argIndex, episodesSeen);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, animeId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded. If no row has that mstaId, nothing changes and no
        // error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // Deletes by mstaId using the same acquire, bind, transaction and release pattern as
  // updateProgress.
  @Override
  public void deleteMyListItem(final int animeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyListItem.acquire();
    int _argIndex = 1;
    // The only placeholder is the mstaId. For example, deleteMyListItem(42) removes every row
    // whose mstaId is 42.
    _stmt.bindLong(_argIndex, animeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned to the pool in finally so a failed delete does not leave the shared statement
      // checked out.
      __preparedStmtOfDeleteMyListItem.release(_stmt);
    }
  }

  // Deletes all rows of one list type in a single statement. For example, clearListType(2) leaves
  // rows with myListType 1 or 3 untouched.
  @Override
  public void clearListType(final int myListType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearListType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, myListType);
    try {
      __db.beginTransaction();
      try {
        // The row count is ignored, so clearing an already empty list type completes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearListType.release(_stmt);
    }
  }

  // Clears the whole table; there is nothing to bind, so the acquired statement is executed as is.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction, so table observers see one change for the whole wipe.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Returns a PagingSource rather than a list: rows are fetched lazily, page by page, each time
  // the pager asks for more.
  @Override
  public PagingSource<Integer, Anime> loadMyList(final int myListType) {
    final String _sql = "SELECT * FROM anime WHERE myListType = ?";
    // Takes a pooled query object with room for exactly one bound argument, the myListType
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myListType);
    // LimitOffsetPagingSource wraps the query with LIMIT/OFFSET for each page and watches the
    // `anime` table. Any write above invalidates it and makes the pager reload. With no ORDER BY,
    // rows come in SQLite's scan order.
    return new LimitOffsetPagingSource<Anime>(_statement, __db, "anime") {
      @Override
      protected List<Anime> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page. getColumnIndexOrThrow fails fast
        // if a column expected by the constructor is missing from the result.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMstaId = CursorUtil.getColumnIndexOrThrow(cursor, "mstaId");
        final int _cursorIndexOfMalId = CursorUtil.getColumnIndexOrThrow(cursor, "malId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(cursor, "titleEn");
        final int _cursorIndexOfLocaleTitle = CursorUtil.getColumnIndexOrThrow(cursor, "localeTitle");
        final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
        final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(cursor, "synopsis");
        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "episodes");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfBroadcastDay = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastDay");
        final int _cursorIndexOfBroadcastTime = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastTime");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        final int _cursorIndexOfAiringFrom = CursorUtil.getColumnIndexOrThrow(cursor, "airingFrom");
        final int _cursorIndexOfAiringTo = CursorUtil.getColumnIndexOrThrow(cursor, "airingTo");
        final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(cursor, "season");
        final int _cursorIndexOfSeasonNo = CursorUtil.getColumnIndexOrThrow(cursor, "seasonNo");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
        final int _cursorIndexOfWatching = CursorUtil.getColumnIndexOrThrow(cursor, "watching");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
        final int _cursorIndexOfOnHold = CursorUtil.getColumnIndexOrThrow(cursor, "onHold");
        final int _cursorIndexOfDropped = CursorUtil.getColumnIndexOrThrow(cursor, "dropped");
        final int _cursorIndexOfPlanToWatch = CursorUtil.getColumnIndexOrThrow(cursor, "planToWatch");
        final int _cursorIndexOfRate1 = CursorUtil.getColumnIndexOrThrow(cursor, "rate1");
        final int _cursorIndexOfRate2 = CursorUtil.getColumnIndexOrThrow(cursor, "rate2");
        final int _cursorIndexOfRate3 = CursorUtil.getColumnIndexOrThrow(cursor, "rate3");
        final int _cursorIndexOfRate4 = CursorUtil.getColumnIndexOrThrow(cursor, "rate4");
        final int _cursorIndexOfRate5 = CursorUtil.getColumnIndexOrThrow(cursor, "rate5");
        final int _cursorIndexOfRate6 = CursorUtil.getColumnIndexOrThrow(cursor, "rate6");
        final int _cursorIndexOfRate7 = CursorUtil.getColumnIndexOrThrow(cursor, "rate7");
        final int _cursorIndexOfRate8 = CursorUtil.getColumnIndexOrThrow(cursor, "rate8");
        final int _cursorIndexOfRate9 = CursorUtil.getColumnIndexOrThrow(cursor, "rate9");
        final int _cursorIndexOfRate10 = CursorUtil.getColumnIndexOrThrow(cursor, "rate10");
        final int _cursorIndexOfMyListType = CursorUtil.getColumnIndexOrThrow(cursor, "myListType");
        final int _cursorIndexOfEpisodesSeen = CursorUtil.getColumnIndexOrThrow(cursor, "episodesSeen");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        // Sized from the page's row count so the list does not grow while rows are added.
        final List<Anime> _result = new ArrayList<Anime>(cursor.getCount());
        // moveToNext both advances and tests, so an empty page yields an empty list without
        // entering the loop.
        while (cursor.moveToNext()) {
          final Anime _item;
          final int _tmpId;
          // id and mstaId are read straight as ints with no NULL check, matching their
          // unconditional binding on insert.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpMstaId;
          _tmpMstaId = cursor.getInt(_cursorIndexOfMstaId);
          final Integer _tmpMalId;
          // Nullable columns are checked with isNull first, so SQL NULL becomes a null wrapper
          // instead of a primitive value; the same pattern covers each optional column through
          // image.
          if (cursor.isNull(_cursorIndexOfMalId)) {
            _tmpMalId = null;
          } else {
            _tmpMalId = cursor.getInt(_cursorIndexOfMalId);
          }
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpTitleEn;
          if (cursor.isNull(_cursorIndexOfTitleEn)) {
            _tmpTitleEn = null;
          } else {
            _tmpTitleEn = cursor.getString(_cursorIndexOfTitleEn);
          }
          final String _tmpLocaleTitle;
          if (cursor.isNull(_cursorIndexOfLocaleTitle)) {
            _tmpLocaleTitle = null;
          } else {
            _tmpLocaleTitle = cursor.getString(_cursorIndexOfLocaleTitle);
          }
          final String _tmpGenres;
          if (cursor.isNull(_cursorIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = cursor.getString(_cursorIndexOfGenres);
          }
          final String _tmpSynopsis;
          if (cursor.isNull(_cursorIndexOfSynopsis)) {
            _tmpSynopsis = null;
          } else {
            _tmpSynopsis = cursor.getString(_cursorIndexOfSynopsis);
          }
          final String _tmpBackground;
          if (cursor.isNull(_cursorIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = cursor.getString(_cursorIndexOfBackground);
          }
          final Integer _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
          }
          final Integer _tmpEpisodes;
          if (cursor.isNull(_cursorIndexOfEpisodes)) {
            _tmpEpisodes = null;
          } else {
            _tmpEpisodes = cursor.getInt(_cursorIndexOfEpisodes);
          }
          final Integer _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
          }
          final Integer _tmpBroadcastDay;
          if (cursor.isNull(_cursorIndexOfBroadcastDay)) {
            _tmpBroadcastDay = null;
          } else {
            _tmpBroadcastDay = cursor.getInt(_cursorIndexOfBroadcastDay);
          }
          final String _tmpBroadcastTime;
          if (cursor.isNull(_cursorIndexOfBroadcastTime)) {
            _tmpBroadcastTime = null;
          } else {
            _tmpBroadcastTime = cursor.getString(_cursorIndexOfBroadcastTime);
          }
          final Integer _tmpYear;
          if (cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = cursor.getInt(_cursorIndexOfYear);
          }
          final String _tmpAiringFrom;
          if (cursor.isNull(_cursorIndexOfAiringFrom)) {
            _tmpAiringFrom = null;
          } else {
            _tmpAiringFrom = cursor.getString(_cursorIndexOfAiringFrom);
          }
          final String _tmpAiringTo;
          if (cursor.isNull(_cursorIndexOfAiringTo)) {
            _tmpAiringTo = null;
          } else {
            _tmpAiringTo = cursor.getString(_cursorIndexOfAiringTo);
          }
          final Integer _tmpSeason;
          if (cursor.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = cursor.getInt(_cursorIndexOfSeason);
          }
          final Integer _tmpSeasonNo;
          if (cursor.isNull(_cursorIndexOfSeasonNo)) {
            _tmpSeasonNo = null;
          } else {
            _tmpSeasonNo = cursor.getInt(_cursorIndexOfSeasonNo);
          }
          final String _tmpSource;
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = cursor.getString(_cursorIndexOfSource);
          }
          final Integer _tmpRating;
          if (cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = cursor.getInt(_cursorIndexOfRating);
          }
          final Integer _tmpRank;
          if (cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = cursor.getInt(_cursorIndexOfRank);
          }
          final Integer _tmpPopularity;
          if (cursor.isNull(_cursorIndexOfPopularity)) {
            _tmpPopularity = null;
          } else {
            _tmpPopularity = cursor.getInt(_cursorIndexOfPopularity);
          }
          final Float _tmpScore;
          if (cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            // Read as a float to fit the Float field, the counterpart of bindDouble on insert.
            _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          }
          final Integer _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getInt(_cursorIndexOfType);
          }
          final String _tmpImage;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfImage);
          }
          // The counters, rates and list fields are primitive ints, read directly with no isNull
          // check, as they were bound on insert.
          final int _tmpFavorites;
          _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
          final int _tmpWatching;
          _tmpWatching = cursor.getInt(_cursorIndexOfWatching);
          final int _tmpCompleted;
          _tmpCompleted = cursor.getInt(_cursorIndexOfCompleted);
          final int _tmpOnHold;
          _tmpOnHold = cursor.getInt(_cursorIndexOfOnHold);
          final int _tmpDropped;
          _tmpDropped = cursor.getInt(_cursorIndexOfDropped);
          final int _tmpPlanToWatch;
          _tmpPlanToWatch = cursor.getInt(_cursorIndexOfPlanToWatch);
          final int _tmpRate1;
          _tmpRate1 = cursor.getInt(_cursorIndexOfRate1);
          final int _tmpRate2;
          _tmpRate2 = cursor.getInt(_cursorIndexOfRate2);
          final int _tmpRate3;
          _tmpRate3 = cursor.getInt(_cursorIndexOfRate3);
          final int _tmpRate4;
          _tmpRate4 = cursor.getInt(_cursorIndexOfRate4);
          final int _tmpRate5;
          _tmpRate5 = cursor.getInt(_cursorIndexOfRate5);
          final int _tmpRate6;
          _tmpRate6 = cursor.getInt(_cursorIndexOfRate6);
          final int _tmpRate7;
          _tmpRate7 = cursor.getInt(_cursorIndexOfRate7);
          final int _tmpRate8;
          _tmpRate8 = cursor.getInt(_cursorIndexOfRate8);
          final int _tmpRate9;
          _tmpRate9 = cursor.getInt(_cursorIndexOfRate9);
          final int _tmpRate10;
          _tmpRate10 = cursor.getInt(_cursorIndexOfRate10);
          final int _tmpMyListType;
          _tmpMyListType = cursor.getInt(_cursorIndexOfMyListType);
          final int _tmpEpisodesSeen;
          _tmpEpisodesSeen = cursor.getInt(_cursorIndexOfEpisodesSeen);
          final int _tmpLabel;
          _tmpLabel = cursor.getInt(_cursorIndexOfLabel);
          // Arguments follow the constructor's order. The two nulls after rate10 fill constructor
          // parameters that have no column in this table, so every Anime loaded here has them
          // unset whatever they held when inserted.
          _item = new Anime(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpLocaleTitle,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpEpisodes,_tmpDuration,_tmpBroadcastDay,_tmpBroadcastTime,_tmpYear,_tmpAiringFrom,_tmpAiringTo,_tmpSeason,_tmpSeasonNo,_tmpSource,_tmpRating,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpWatching,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToWatch,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,null,null,_tmpMyListType,_tmpEpisodesSeen,_tmpLabel);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Reports to Room that this DAO needs no type converters. Every column maps to a plain int,
  // long, float, double or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
