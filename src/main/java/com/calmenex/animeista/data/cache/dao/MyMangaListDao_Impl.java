/*
 * Stores Manga rows in a Room-managed SQLite table and reads them back as paged lists filtered by
 * a list-type number. Writes use one insertion adapter for batches and three reusable shared
 * statements: one for progress updates, one for a single delete and one for clearing the table.
 * Each write runs in its own transaction on the RoomDatabase given to the constructor, and each
 * shared statement is acquired, bound, executed and then released. Reads bind a RoomSQLiteQuery
 * that a LimitOffsetPagingSource runs page by page, turning each cursor page into Manga objects by
 * column name. Each write method first checks that it is not running inside a suspending
 * transaction.
 */
package com.calmenex.animeista.data.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Manga;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyMangaListDao_Impl implements MyMangaListDao {
  // The one database that every statement, transaction and paging source here runs against, so all
  // of them share its connection and transaction state.
  private final RoomDatabase __db;

  // Batch inserter built on an INSERT OR REPLACE statement, so a row that clashes on a key
  // replaces the stored row instead of failing the batch.
  private final EntityInsertionAdapter<Manga> __insertionAdapterOfManga;

  // Shared statements hand out one compiled statement through acquire and expect it back through
  // release, which is why every caller releases in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyListItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Only the SQL text and binding rules are set up here; no statement is executed until one of the
  // DAO methods is called.
  public MyMangaListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManga = new EntityInsertionAdapter<Manga>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a new Manga with id 0 never stores the
        // literal 0 as its id, while a non-zero id, under OR REPLACE, overwrites the row already
        // holding it. The 37 placeholders must stay in the same order as the column list and as
        // the bind indexes below.
        return "INSERT OR REPLACE INTO `Manga` (`id`,`mstaId`,`malId`,`title`,`titleEn`,`genres`,`synopsis`,`background`,`status`,`chapters`,`volumes`,`publishedFrom`,`publishedTo`,`rank`,`popularity`,`score`,`type`,`image`,`favorites`,`reading`,`completed`,`onHold`,`dropped`,`planToRead`,`rate1`,`rate2`,`rate3`,`rate4`,`rate5`,`rate6`,`rate7`,`rate8`,`rate9`,`rate10`,`myListType`,`volumesRead`,`chaptersRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final Manga value) {
        // Bind indexes are 1-based and follow the column list, so index 1 is id and index 37 is
        // chaptersRead; moving a column means renumbering every later bind.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getMstaId());
        // Each optional field is null-checked before binding, because passing a null boxed number
        // to bindLong would unbox it and throw a NullPointerException.
        if (value.getMalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getMalId());
        }
        // title is bound with no null check, unlike the optional text columns that follow it.
        statement.bindString(4, value.getTitle());
        if (value.getTitleEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitleEn());
        }
        if (value.getGenres() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGenres());
        }
        if (value.getSynopsis() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSynopsis());
        }
        if (value.getBackground() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBackground());
        }
        if (value.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getStatus());
        }
        if (value.getChapters() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getChapters());
        }
        if (value.getVolumes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getVolumes());
        }
        if (value.getPublishedFrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPublishedFrom());
        }
        if (value.getPublishedTo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPublishedTo());
        }
        if (value.getRank() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getRank());
        }
        if (value.getPopularity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getPopularity());
        }
        if (value.getScore() == null) {
          statement.bindNull(16);
        } else {
          // score is written with bindDouble but read back in loadMyList with getFloat into a
          // Float, so it is widened on the way in and narrowed on the way out.
          statement.bindDouble(16, value.getScore());
        }
        if (value.getType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getType());
        }
        if (value.getImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getImage());
        }
        // Columns 19 through 37 are bound unconditionally as numbers, with no null branch, and
        // loadMyList reads them back the same way.
        statement.bindLong(19, value.getFavorites());
        statement.bindLong(20, value.getReading());
        statement.bindLong(21, value.getCompleted());
        statement.bindLong(22, value.getOnHold());
        statement.bindLong(23, value.getDropped());
        statement.bindLong(24, value.getPlanToRead());
        statement.bindLong(25, value.getRate1());
        statement.bindLong(26, value.getRate2());
        statement.bindLong(27, value.getRate3());
        statement.bindLong(28, value.getRate4());
        statement.bindLong(29, value.getRate5());
        statement.bindLong(30, value.getRate6());
        statement.bindLong(31, value.getRate7());
        statement.bindLong(32, value.getRate8());
        statement.bindLong(33, value.getRate9());
        statement.bindLong(34, value.getRate10());
        statement.bindLong(35, value.getMyListType());
        statement.bindLong(36, value.getVolumesRead());
        statement.bindLong(37, value.getChaptersRead());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new chaptersRead and placeholder 2 is the mstaId to match, so
        // updateProgress must bind in that order. Rows are matched on mstaId, not on the id
        // column, so every row sharing that mstaId is updated. The lowercase table name reaches
        // the same table as `Manga` in the insert, since SQLite table names are case-insensitive.
        final String _query = "UPDATE manga SET chaptersRead = ? WHERE mstaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyListItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on mstaId, so every row with that value is deleted, whatever its
        // myListType.
        final String _query = "DELETE FROM manga WHERE mstaId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this empties the whole table, across all list types.
        final String _query = "DELETE FROM manga";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction: if any row's insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
  // empty list commits a transaction that writes nothing.
  @Override
  public void insertRange(final List<Manga> mangaList) {
    // Fails fast when called from inside a suspending transaction, where these blocking
    // transaction calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManga.insert(mangaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The parameter named mangaId is matched against mstaId. For example, updateProgress(42, 7) runs
  // UPDATE manga SET chaptersRead = 7 WHERE mstaId = 42; if no row has mstaId 42, no rows change
  // and no error is raised.
  @Override
  public void updateProgress(final int mangaId, final int chaptersRead) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens, and the bind order must follow the
    // placeholder order in the SQL above.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chaptersRead);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mangaId);
    // The outer finally returns the statement to its shared slot whether the update succeeds or
    // throws. The inner finally ends the transaction and rolls it back when
    // setTransactionSuccessful was not reached.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // Deletes by mstaId using the same acquire, bind, transaction and release sequence as
  // updateProgress; a value that matches no row deletes nothing and raises no error.
  @Override
  public void deleteMyListItem(final int mangaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyListItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mangaId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyListItem.release(_stmt);
    }
  }

  // Nothing is bound because the statement has no placeholders; otherwise this follows the same
  // transaction and release sequence as the other writes.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // The query is not run here: the returned source runs it lazily as pages are requested. It
  // watches the "manga" table, so a write to that table, including one made by the methods above,
  // invalidates the source and paging reloads. The SQL has no ORDER BY, so row order across pages
  // follows SQLite's scan order.
  @Override
  public PagingSource<Integer, Manga> loadMyList(final int myListType) {
    final String _sql = "SELECT * FROM manga WHERE myListType = ?";
    // Takes a pooled query sized for one argument and binds the list type into it; the paging
    // source then owns the query for its lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myListType);
    return new LimitOffsetPagingSource<Manga>(_statement, __db, "manga") {
      @Override
      @NonNull
      protected List<Manga> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are looked up by name once per page, so the column order of SELECT * does
        // not matter, but a missing column throws instead of being read from the wrong index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMstaId = CursorUtil.getColumnIndexOrThrow(cursor, "mstaId");
        final int _cursorIndexOfMalId = CursorUtil.getColumnIndexOrThrow(cursor, "malId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(cursor, "titleEn");
        final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
        final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(cursor, "synopsis");
        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfChapters = CursorUtil.getColumnIndexOrThrow(cursor, "chapters");
        final int _cursorIndexOfVolumes = CursorUtil.getColumnIndexOrThrow(cursor, "volumes");
        final int _cursorIndexOfPublishedFrom = CursorUtil.getColumnIndexOrThrow(cursor, "publishedFrom");
        final int _cursorIndexOfPublishedTo = CursorUtil.getColumnIndexOrThrow(cursor, "publishedTo");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(cursor, "favorites");
        final int _cursorIndexOfReading = CursorUtil.getColumnIndexOrThrow(cursor, "reading");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
        final int _cursorIndexOfOnHold = CursorUtil.getColumnIndexOrThrow(cursor, "onHold");
        final int _cursorIndexOfDropped = CursorUtil.getColumnIndexOrThrow(cursor, "dropped");
        final int _cursorIndexOfPlanToRead = CursorUtil.getColumnIndexOrThrow(cursor, "planToRead");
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
        final int _cursorIndexOfVolumesRead = CursorUtil.getColumnIndexOrThrow(cursor, "volumesRead");
        final int _cursorIndexOfChaptersRead = CursorUtil.getColumnIndexOrThrow(cursor, "chaptersRead");
        // The list is presized to the page's row count, so a page of 20 rows fills a 20-slot list
        // without growing.
        final List<Manga> _result = new ArrayList<Manga>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext visits each row once; an empty
        // page returns an empty list.
        while (cursor.moveToNext()) {
          final Manga _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpMstaId;
          _tmpMstaId = cursor.getInt(_cursorIndexOfMstaId);
          final Integer _tmpMalId;
          // Optional columns check isNull first, because getInt or getString on a NULL would
          // otherwise give back a value instead of the null the field is meant to hold.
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
          final Integer _tmpChapters;
          if (cursor.isNull(_cursorIndexOfChapters)) {
            _tmpChapters = null;
          } else {
            _tmpChapters = cursor.getInt(_cursorIndexOfChapters);
          }
          final Integer _tmpVolumes;
          if (cursor.isNull(_cursorIndexOfVolumes)) {
            _tmpVolumes = null;
          } else {
            _tmpVolumes = cursor.getInt(_cursorIndexOfVolumes);
          }
          final String _tmpPublishedFrom;
          if (cursor.isNull(_cursorIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = cursor.getString(_cursorIndexOfPublishedFrom);
          }
          final String _tmpPublishedTo;
          if (cursor.isNull(_cursorIndexOfPublishedTo)) {
            _tmpPublishedTo = null;
          } else {
            _tmpPublishedTo = cursor.getString(_cursorIndexOfPublishedTo);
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
          // These counters and progress columns are read with no null check, matching how they are
          // always bound on insert.
          final int _tmpFavorites;
          _tmpFavorites = cursor.getInt(_cursorIndexOfFavorites);
          final int _tmpReading;
          _tmpReading = cursor.getInt(_cursorIndexOfReading);
          final int _tmpCompleted;
          _tmpCompleted = cursor.getInt(_cursorIndexOfCompleted);
          final int _tmpOnHold;
          _tmpOnHold = cursor.getInt(_cursorIndexOfOnHold);
          final int _tmpDropped;
          _tmpDropped = cursor.getInt(_cursorIndexOfDropped);
          final int _tmpPlanToRead;
          _tmpPlanToRead = cursor.getInt(_cursorIndexOfPlanToRead);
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
          final int _tmpVolumesRead;
          _tmpVolumesRead = cursor.getInt(_cursorIndexOfVolumesRead);
          final int _tmpChaptersRead;
          _tmpChaptersRead = cursor.getInt(_cursorIndexOfChaptersRead);
          // The Manga constructor takes 40 arguments. Positions 35, 36 and 40 receive literal
          // nulls because no column backs them, so those fields always come back null from this
          // query, however they were set before the insert.
          _item = new Manga(_tmpId,_tmpMstaId,_tmpMalId,_tmpTitle,_tmpTitleEn,_tmpGenres,_tmpSynopsis,_tmpBackground,_tmpStatus,_tmpChapters,_tmpVolumes,_tmpPublishedFrom,_tmpPublishedTo,_tmpRank,_tmpPopularity,_tmpScore,_tmpType,_tmpImage,_tmpFavorites,_tmpReading,_tmpCompleted,_tmpOnHold,_tmpDropped,_tmpPlanToRead,_tmpRate1,_tmpRate2,_tmpRate3,_tmpRate4,_tmpRate5,_tmpRate6,_tmpRate7,_tmpRate8,_tmpRate9,_tmpRate10,null,null,_tmpMyListType,_tmpVolumesRead,_tmpChaptersRead,null);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list because every column here maps straight to a primitive, a boxed number
  // or a String, so no type converter is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
