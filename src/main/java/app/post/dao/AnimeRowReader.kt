package app.post.dao

import data.QueryRequest
import db.DbConnection
import app.model.Anime
import util.CursorColumns

// Runs the prepared query on the given connection and maps every anime row into an Anime;
// [kind] selects which mapping is used.
class AnimeRowReader(
    val query: QueryRequest,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * The argument and the result are untyped because the class implements Function1<Any?, Any>,
     * so a caller gets back a MutableList<Anime> typed as Any and has to cast it. The when on kind
     * is checked before the connection is touched. Any value other than 0 or 1 falls to the else
     * branch, where error() throws IllegalStateException naming the kind.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        // Kind 0 prepares the statement, binds it, reads every row into an Anime, closes the
        // statement and yields the list. A query that matches nothing still yields a list, just an
        // empty one, never null.
        0 -> {
            // The cast throws if p1 is null or of any other type, and no statement is prepared in
            // that case, so callers must always pass the connection itself.
            val _connection = p1 as DbConnection
        // The SQL text is used exactly as the QueryRequest holds it; this reader adds no clause,
        // so which rows come back and in what order is decided by the query alone.
        val _stmt = _connection.prepare(query.sql)
        // Binding runs before the first step(), so every placeholder already carries its value
        // when the statement executes. The bind lambda receives the prepared statement itself and
        // sets its parameters on it.
        query.bind.invoke(_stmt)
        // Rows are appended in the order step() produces them, so the list keeps whatever ordering
        // the SQL asked for and adds none of its own.
        val _result = mutableListOf<Anime>()
        // The try covers the column lookups, every row read and each Anime construction, so the
        // finally block closes the statement on both the normal path and any exception thrown
        // inside.
        try {
            // Column positions are resolved by name once per query, before any row is read, and
            // then reused for every row. This means the mapping does not depend on the column
            // order in the SELECT, only on the names below matching the result columns.
            val _columnIdIndex = CursorColumns.columnIndex(_stmt, "id")
            // 47 columns are resolved in all: 11 hold text, one holds a floating value (score),
            // and the remaining 35 are integers, matching the 47 constructor arguments of Anime
            // further down.
            val _columnMstaIdIndex = CursorColumns.columnIndex(_stmt, "mstaId")
            val _columnMalIdIndex = CursorColumns.columnIndex(_stmt, "malId")
            val _columnTitleIndex = CursorColumns.columnIndex(_stmt, "title")
            val _columnTitleEnIndex = CursorColumns.columnIndex(_stmt, "titleEn")
            val _columnLocaleTitleIndex = CursorColumns.columnIndex(_stmt, "localeTitle")
            // genres is resolved like any text column; it is read later as one String per row, and
            // nothing here splits it.
            val _columnGenresIndex = CursorColumns.columnIndex(_stmt, "genres")
            val _columnSynopsisIndex = CursorColumns.columnIndex(_stmt, "synopsis")
            val _columnBackgroundIndex = CursorColumns.columnIndex(_stmt, "background")
            val _columnStatusIndex = CursorColumns.columnIndex(_stmt, "status")
            val _columnEpisodesIndex = CursorColumns.columnIndex(_stmt, "episodes")
            val _columnDurationIndex = CursorColumns.columnIndex(_stmt, "duration")
            val _columnBroadcastDayIndex = CursorColumns.columnIndex(_stmt, "broadcastDay")
            val _columnBroadcastTimeIndex = CursorColumns.columnIndex(_stmt, "broadcastTime")
            val _columnYearIndex = CursorColumns.columnIndex(_stmt, "year")
            val _columnAiringFromIndex = CursorColumns.columnIndex(_stmt, "airingFrom")
            val _columnAiringToIndex = CursorColumns.columnIndex(_stmt, "airingTo")
            val _columnSeasonIndex = CursorColumns.columnIndex(_stmt, "season")
            val _columnSeasonNoIndex = CursorColumns.columnIndex(_stmt, "seasonNo")
            val _columnSourceIndex = CursorColumns.columnIndex(_stmt, "source")
            val _columnRatingIndex = CursorColumns.columnIndex(_stmt, "rating")
            val _columnRankIndex = CursorColumns.columnIndex(_stmt, "rank")
            val _columnPopularityIndex = CursorColumns.columnIndex(_stmt, "popularity")
            // score is the only column read with getDouble; every other non-text column goes
            // through getLong.
            val _columnScoreIndex = CursorColumns.columnIndex(_stmt, "score")
            val _columnTypeIndex = CursorColumns.columnIndex(_stmt, "type")
            val _columnImageIndex = CursorColumns.columnIndex(_stmt, "image")
            val _columnFavoritesIndex = CursorColumns.columnIndex(_stmt, "favorites")
            val _columnWatchingIndex = CursorColumns.columnIndex(_stmt, "watching")
            val _columnCompletedIndex = CursorColumns.columnIndex(_stmt, "completed")
            val _columnOnHoldIndex = CursorColumns.columnIndex(_stmt, "onHold")
            val _columnDroppedIndex = CursorColumns.columnIndex(_stmt, "dropped")
            val _columnPlanToWatchIndex = CursorColumns.columnIndex(_stmt, "planToWatch")
            // rate1 to rate10 are ten separate columns, each with its own lookup, read and
            // constructor argument. Adding or removing one means touching all three places, in
            // both branches.
            val _columnRate1Index = CursorColumns.columnIndex(_stmt, "rate1")
            val _columnRate2Index = CursorColumns.columnIndex(_stmt, "rate2")
            val _columnRate3Index = CursorColumns.columnIndex(_stmt, "rate3")
            val _columnRate4Index = CursorColumns.columnIndex(_stmt, "rate4")
            val _columnRate5Index = CursorColumns.columnIndex(_stmt, "rate5")
            val _columnRate6Index = CursorColumns.columnIndex(_stmt, "rate6")
            val _columnRate7Index = CursorColumns.columnIndex(_stmt, "rate7")
            val _columnRate8Index = CursorColumns.columnIndex(_stmt, "rate8")
            val _columnRate9Index = CursorColumns.columnIndex(_stmt, "rate9")
            val _columnRate10Index = CursorColumns.columnIndex(_stmt, "rate10")
            // The last five columns, from libraryId to label, are resolved the same way as the
            // others and may be null per row, depending on the query.
            val _columnLibraryIdIndex = CursorColumns.columnIndex(_stmt, "libraryId")
            val _columnLibraryOwnerIdIndex = CursorColumns.columnIndex(_stmt, "libraryOwnerId")
            val _columnMyListTypeIndex = CursorColumns.columnIndex(_stmt, "myListType")
            val _columnEpisodesSeenIndex = CursorColumns.columnIndex(_stmt, "episodesSeen")
            val _columnLabelIndex = CursorColumns.columnIndex(_stmt, "label")
            // step() moves to the next row and returns false once rows run out, which ends the
            // loop. Each pass turns the current row into exactly one Anime.
            while (_stmt.step()) {
                // id and mstaId are the only two columns read without an isNull check, so they are
                // the only two fields passed as non-null Int. The mapping relies on the query
                // always giving them a value.
                val _tmpid: Int
                // toInt() keeps just the low 32 bits of the Long and raises no error. A stored
                // 4294967297 becomes 1, and 2147483648 becomes -2147483648.
                _tmpid = _stmt.getLong(_columnIdIndex).toInt()
                val _tmpmstaId: Int
                _tmpmstaId = _stmt.getLong(_columnMstaIdIndex).toInt()
                // From malId onward, each column is tested with isNull before it is read. A SQL
                // NULL therefore reaches Anime as Kotlin null instead of going through getLong or
                // getText.
                val _tmpmalId: Int?
                if (_stmt.isNull(_columnMalIdIndex)) {
                    _tmpmalId = null
                } else {
                    _tmpmalId = _stmt.getLong(_columnMalIdIndex).toInt()
                }
                // Text columns are read with getText and passed on unchanged, with no trimming,
                // parsing or empty-string handling.
                val _tmptitle: String?
                if (_stmt.isNull(_columnTitleIndex)) {
                    _tmptitle = null
                } else {
                    _tmptitle = _stmt.getText(_columnTitleIndex)
                }
                val _tmptitleEn: String?
                if (_stmt.isNull(_columnTitleEnIndex)) {
                    _tmptitleEn = null
                } else {
                    _tmptitleEn = _stmt.getText(_columnTitleEnIndex)
                }
                val _tmplocaleTitle: String?
                if (_stmt.isNull(_columnLocaleTitleIndex)) {
                    _tmplocaleTitle = null
                } else {
                    _tmplocaleTitle = _stmt.getText(_columnLocaleTitleIndex)
                }
                // genres stays a single String per row; no splitting into separate genres happens
                // in this reader.
                val _tmpgenres: String?
                if (_stmt.isNull(_columnGenresIndex)) {
                    _tmpgenres = null
                } else {
                    _tmpgenres = _stmt.getText(_columnGenresIndex)
                }
                val _tmpsynopsis: String?
                if (_stmt.isNull(_columnSynopsisIndex)) {
                    _tmpsynopsis = null
                } else {
                    _tmpsynopsis = _stmt.getText(_columnSynopsisIndex)
                }
                val _tmpbackground: String?
                if (_stmt.isNull(_columnBackgroundIndex)) {
                    _tmpbackground = null
                } else {
                    _tmpbackground = _stmt.getText(_columnBackgroundIndex)
                }
                // status is kept as the raw integer stored in the column. Likewise, broadcastDay,
                // season, rating, type, myListType and label reach Anime as plain Int? values with
                // no translation to names.
                val _tmpstatus: Int?
                if (_stmt.isNull(_columnStatusIndex)) {
                    _tmpstatus = null
                } else {
                    _tmpstatus = _stmt.getLong(_columnStatusIndex).toInt()
                }
                // episodes and duration are narrowed from Long to Int the same way as id, so any
                // value beyond the Int range would wrap rather than fail.
                val _tmpepisodes: Int?
                if (_stmt.isNull(_columnEpisodesIndex)) {
                    _tmpepisodes = null
                } else {
                    _tmpepisodes = _stmt.getLong(_columnEpisodesIndex).toInt()
                }
                val _tmpduration: Int?
                if (_stmt.isNull(_columnDurationIndex)) {
                    _tmpduration = null
                } else {
                    _tmpduration = _stmt.getLong(_columnDurationIndex).toInt()
                }
                val _tmpbroadcastDay: Int?
                if (_stmt.isNull(_columnBroadcastDayIndex)) {
                    _tmpbroadcastDay = null
                } else {
                    _tmpbroadcastDay = _stmt.getLong(_columnBroadcastDayIndex).toInt()
                }
                // broadcastTime is a text column, so it is read with getText even though its
                // neighbour broadcastDay is an integer.
                val _tmpbroadcastTime: String?
                if (_stmt.isNull(_columnBroadcastTimeIndex)) {
                    _tmpbroadcastTime = null
                } else {
                    _tmpbroadcastTime = _stmt.getText(_columnBroadcastTimeIndex)
                }
                val _tmpyear: Int?
                if (_stmt.isNull(_columnYearIndex)) {
                    _tmpyear = null
                } else {
                    _tmpyear = _stmt.getLong(_columnYearIndex).toInt()
                }
                // airingFrom and airingTo are passed on as strings with no date parsing, so their
                // format is whatever the column stores.
                val _tmpairingFrom: String?
                if (_stmt.isNull(_columnAiringFromIndex)) {
                    _tmpairingFrom = null
                } else {
                    _tmpairingFrom = _stmt.getText(_columnAiringFromIndex)
                }
                val _tmpairingTo: String?
                if (_stmt.isNull(_columnAiringToIndex)) {
                    _tmpairingTo = null
                } else {
                    _tmpairingTo = _stmt.getText(_columnAiringToIndex)
                }
                val _tmpseason: Int?
                if (_stmt.isNull(_columnSeasonIndex)) {
                    _tmpseason = null
                } else {
                    _tmpseason = _stmt.getLong(_columnSeasonIndex).toInt()
                }
                val _tmpseasonNo: Int?
                if (_stmt.isNull(_columnSeasonNoIndex)) {
                    _tmpseasonNo = null
                } else {
                    _tmpseasonNo = _stmt.getLong(_columnSeasonNoIndex).toInt()
                }
                val _tmpsource: String?
                if (_stmt.isNull(_columnSourceIndex)) {
                    _tmpsource = null
                } else {
                    _tmpsource = _stmt.getText(_columnSourceIndex)
                }
                val _tmprating: Int?
                if (_stmt.isNull(_columnRatingIndex)) {
                    _tmprating = null
                } else {
                    _tmprating = _stmt.getLong(_columnRatingIndex).toInt()
                }
                val _tmprank: Int?
                if (_stmt.isNull(_columnRankIndex)) {
                    _tmprank = null
                } else {
                    _tmprank = _stmt.getLong(_columnRankIndex).toInt()
                }
                val _tmppopularity: Int?
                if (_stmt.isNull(_columnPopularityIndex)) {
                    _tmppopularity = null
                } else {
                    _tmppopularity = _stmt.getLong(_columnPopularityIndex).toInt()
                }
                // score is the only Float? field in the row.
                val _tmpscore: Float?
                if (_stmt.isNull(_columnScoreIndex)) {
                    _tmpscore = null
                } else {
                    // getDouble reads a Double and toFloat narrows it. For example, 8.123456789
                    // becomes about 8.123457f, and a value beyond the Float range turns into
                    // Infinity.
                    _tmpscore = _stmt.getDouble(_columnScoreIndex).toFloat()
                }
                val _tmptype: Int?
                if (_stmt.isNull(_columnTypeIndex)) {
                    _tmptype = null
                } else {
                    _tmptype = _stmt.getLong(_columnTypeIndex).toInt()
                }
                val _tmpimage: String?
                if (_stmt.isNull(_columnImageIndex)) {
                    _tmpimage = null
                } else {
                    _tmpimage = _stmt.getText(_columnImageIndex)
                }
                // favorites through planToWatch are six integer counters, each read with the same
                // null check and Long-to-Int narrowing.
                val _tmpfavorites: Int?
                if (_stmt.isNull(_columnFavoritesIndex)) {
                    _tmpfavorites = null
                } else {
                    _tmpfavorites = _stmt.getLong(_columnFavoritesIndex).toInt()
                }
                val _tmpwatching: Int?
                if (_stmt.isNull(_columnWatchingIndex)) {
                    _tmpwatching = null
                } else {
                    _tmpwatching = _stmt.getLong(_columnWatchingIndex).toInt()
                }
                val _tmpcompleted: Int?
                if (_stmt.isNull(_columnCompletedIndex)) {
                    _tmpcompleted = null
                } else {
                    _tmpcompleted = _stmt.getLong(_columnCompletedIndex).toInt()
                }
                val _tmponHold: Int?
                if (_stmt.isNull(_columnOnHoldIndex)) {
                    _tmponHold = null
                } else {
                    _tmponHold = _stmt.getLong(_columnOnHoldIndex).toInt()
                }
                val _tmpdropped: Int?
                if (_stmt.isNull(_columnDroppedIndex)) {
                    _tmpdropped = null
                } else {
                    _tmpdropped = _stmt.getLong(_columnDroppedIndex).toInt()
                }
                val _tmpplanToWatch: Int?
                if (_stmt.isNull(_columnPlanToWatchIndex)) {
                    _tmpplanToWatch = null
                } else {
                    _tmpplanToWatch = _stmt.getLong(_columnPlanToWatchIndex).toInt()
                }
                // The ten rate columns are read in order from rate1 to rate10, and the constructor
                // call expects them in that same order.
                val _tmprate1: Int?
                if (_stmt.isNull(_columnRate1Index)) {
                    _tmprate1 = null
                } else {
                    _tmprate1 = _stmt.getLong(_columnRate1Index).toInt()
                }
                val _tmprate2: Int?
                if (_stmt.isNull(_columnRate2Index)) {
                    _tmprate2 = null
                } else {
                    _tmprate2 = _stmt.getLong(_columnRate2Index).toInt()
                }
                val _tmprate3: Int?
                if (_stmt.isNull(_columnRate3Index)) {
                    _tmprate3 = null
                } else {
                    _tmprate3 = _stmt.getLong(_columnRate3Index).toInt()
                }
                val _tmprate4: Int?
                if (_stmt.isNull(_columnRate4Index)) {
                    _tmprate4 = null
                } else {
                    _tmprate4 = _stmt.getLong(_columnRate4Index).toInt()
                }
                val _tmprate5: Int?
                if (_stmt.isNull(_columnRate5Index)) {
                    _tmprate5 = null
                } else {
                    _tmprate5 = _stmt.getLong(_columnRate5Index).toInt()
                }
                val _tmprate6: Int?
                if (_stmt.isNull(_columnRate6Index)) {
                    _tmprate6 = null
                } else {
                    _tmprate6 = _stmt.getLong(_columnRate6Index).toInt()
                }
                val _tmprate7: Int?
                if (_stmt.isNull(_columnRate7Index)) {
                    _tmprate7 = null
                } else {
                    _tmprate7 = _stmt.getLong(_columnRate7Index).toInt()
                }
                val _tmprate8: Int?
                if (_stmt.isNull(_columnRate8Index)) {
                    _tmprate8 = null
                } else {
                    _tmprate8 = _stmt.getLong(_columnRate8Index).toInt()
                }
                val _tmprate9: Int?
                if (_stmt.isNull(_columnRate9Index)) {
                    _tmprate9 = null
                } else {
                    _tmprate9 = _stmt.getLong(_columnRate9Index).toInt()
                }
                val _tmprate10: Int?
                if (_stmt.isNull(_columnRate10Index)) {
                    _tmprate10 = null
                } else {
                    _tmprate10 = _stmt.getLong(_columnRate10Index).toInt()
                }
                // libraryId and libraryOwnerId are nullable here like every column after mstaId,
                // so an anime row with no library data still maps to an Anime.
                val _tmplibraryId: Int?
                if (_stmt.isNull(_columnLibraryIdIndex)) {
                    _tmplibraryId = null
                } else {
                    _tmplibraryId = _stmt.getLong(_columnLibraryIdIndex).toInt()
                }
                val _tmplibraryOwnerId: Int?
                if (_stmt.isNull(_columnLibraryOwnerIdIndex)) {
                    _tmplibraryOwnerId = null
                } else {
                    _tmplibraryOwnerId = _stmt.getLong(_columnLibraryOwnerIdIndex).toInt()
                }
                val _tmpmyListType: Int?
                if (_stmt.isNull(_columnMyListTypeIndex)) {
                    _tmpmyListType = null
                } else {
                    _tmpmyListType = _stmt.getLong(_columnMyListTypeIndex).toInt()
                }
                val _tmpepisodesSeen: Int?
                if (_stmt.isNull(_columnEpisodesSeenIndex)) {
                    _tmpepisodesSeen = null
                } else {
                    _tmpepisodesSeen = _stmt.getLong(_columnEpisodesSeenIndex).toInt()
                }
                val _tmplabel: Int?
                if (_stmt.isNull(_columnLabelIndex)) {
                    _tmplabel = null
                } else {
                    _tmplabel = _stmt.getLong(_columnLabelIndex).toInt()
                }
                // Arguments are positional and must follow the Anime constructor's parameter
                // order. Because most of them share the types Int? or String?, swapping two
                // neighbours still compiles and quietly stores values in the wrong fields.
                _result.add(
                    Anime(_tmpid,_tmpmstaId,_tmpmalId,_tmptitle,_tmptitleEn,_tmplocaleTitle,_tmpgenres,_tmpsynopsis,_tmpbackground,_tmpstatus,_tmpepisodes,_tmpduration,_tmpbroadcastDay,_tmpbroadcastTime,_tmpyear,_tmpairingFrom,_tmpairingTo,_tmpseason,_tmpseasonNo,_tmpsource,_tmprating,_tmprank,_tmppopularity,_tmpscore,_tmptype,_tmpimage,_tmpfavorites,_tmpwatching,_tmpcompleted,_tmponHold,_tmpdropped,_tmpplanToWatch,_tmprate1,_tmprate2,_tmprate3,_tmprate4,_tmprate5,_tmprate6,_tmprate7,_tmprate8,_tmprate9,_tmprate10,_tmplibraryId,_tmplibraryOwnerId,_tmpmyListType,_tmpepisodesSeen,_tmplabel)
                )
            }
        } finally {
            // The statement is closed in finally so it is released whether the loop ends normally
            // or throws. The list already holds fully built Anime objects, so it stays usable
            // after the close.
            _stmt.close()
        }
        // The list is the value of this branch and therefore what invoke returns for kind 0.
        _result
        }
        // Kind 1 runs the same steps as kind 0. It resolves the same 47 column names, applies the
        // same null checks and narrowing, and builds Anime in the same argument order, so a change
        // to one branch has to be repeated here for both to keep returning the same shape.
        1 -> {
            // As in kind 0, a null or non-DbConnection argument makes this cast throw before any
            // statement exists.
            val _connection = p1 as DbConnection
        // The statement is prepared from the same QueryRequest the instance was built with. A
        // reader created with kind 1 therefore uses this branch for every call and never switches
        // to kind 0.
        val _stmt = _connection.prepare(query.sql)
        // Binding happens before any column lookup or step(), so the statement runs with its
        // parameters already set.
        query.bind.invoke(_stmt)
        // A new list is created on every call, so results from separate invocations never share
        // storage.
        val _result = mutableListOf<Anime>()
        // The finally tied to this try closes the statement even if a lookup, a read or a
        // constructor call below throws.
        try {
            // Positions are again looked up by name once per query and reused for every row, so
            // the SELECT may list these columns in any order.
            val _columnIdIndex = CursorColumns.columnIndex(_stmt, "id")
            val _columnMstaIdIndex = CursorColumns.columnIndex(_stmt, "mstaId")
            val _columnMalIdIndex = CursorColumns.columnIndex(_stmt, "malId")
            val _columnTitleIndex = CursorColumns.columnIndex(_stmt, "title")
            val _columnTitleEnIndex = CursorColumns.columnIndex(_stmt, "titleEn")
            val _columnLocaleTitleIndex = CursorColumns.columnIndex(_stmt, "localeTitle")
            val _columnGenresIndex = CursorColumns.columnIndex(_stmt, "genres")
            val _columnSynopsisIndex = CursorColumns.columnIndex(_stmt, "synopsis")
            val _columnBackgroundIndex = CursorColumns.columnIndex(_stmt, "background")
            val _columnStatusIndex = CursorColumns.columnIndex(_stmt, "status")
            val _columnEpisodesIndex = CursorColumns.columnIndex(_stmt, "episodes")
            val _columnDurationIndex = CursorColumns.columnIndex(_stmt, "duration")
            val _columnBroadcastDayIndex = CursorColumns.columnIndex(_stmt, "broadcastDay")
            val _columnBroadcastTimeIndex = CursorColumns.columnIndex(_stmt, "broadcastTime")
            val _columnYearIndex = CursorColumns.columnIndex(_stmt, "year")
            val _columnAiringFromIndex = CursorColumns.columnIndex(_stmt, "airingFrom")
            val _columnAiringToIndex = CursorColumns.columnIndex(_stmt, "airingTo")
            val _columnSeasonIndex = CursorColumns.columnIndex(_stmt, "season")
            val _columnSeasonNoIndex = CursorColumns.columnIndex(_stmt, "seasonNo")
            val _columnSourceIndex = CursorColumns.columnIndex(_stmt, "source")
            val _columnRatingIndex = CursorColumns.columnIndex(_stmt, "rating")
            val _columnRankIndex = CursorColumns.columnIndex(_stmt, "rank")
            val _columnPopularityIndex = CursorColumns.columnIndex(_stmt, "popularity")
            // score is resolved here and later read as a Double, the only non-integer numeric
            // column in this branch as well.
            val _columnScoreIndex = CursorColumns.columnIndex(_stmt, "score")
            val _columnTypeIndex = CursorColumns.columnIndex(_stmt, "type")
            val _columnImageIndex = CursorColumns.columnIndex(_stmt, "image")
            val _columnFavoritesIndex = CursorColumns.columnIndex(_stmt, "favorites")
            val _columnWatchingIndex = CursorColumns.columnIndex(_stmt, "watching")
            val _columnCompletedIndex = CursorColumns.columnIndex(_stmt, "completed")
            val _columnOnHoldIndex = CursorColumns.columnIndex(_stmt, "onHold")
            val _columnDroppedIndex = CursorColumns.columnIndex(_stmt, "dropped")
            val _columnPlanToWatchIndex = CursorColumns.columnIndex(_stmt, "planToWatch")
            // rate1 to rate10 are looked up one at a time, in the same order the constructor call
            // expects them.
            val _columnRate1Index = CursorColumns.columnIndex(_stmt, "rate1")
            val _columnRate2Index = CursorColumns.columnIndex(_stmt, "rate2")
            val _columnRate3Index = CursorColumns.columnIndex(_stmt, "rate3")
            val _columnRate4Index = CursorColumns.columnIndex(_stmt, "rate4")
            val _columnRate5Index = CursorColumns.columnIndex(_stmt, "rate5")
            val _columnRate6Index = CursorColumns.columnIndex(_stmt, "rate6")
            val _columnRate7Index = CursorColumns.columnIndex(_stmt, "rate7")
            val _columnRate8Index = CursorColumns.columnIndex(_stmt, "rate8")
            val _columnRate9Index = CursorColumns.columnIndex(_stmt, "rate9")
            val _columnRate10Index = CursorColumns.columnIndex(_stmt, "rate10")
            val _columnLibraryIdIndex = CursorColumns.columnIndex(_stmt, "libraryId")
            val _columnLibraryOwnerIdIndex = CursorColumns.columnIndex(_stmt, "libraryOwnerId")
            val _columnMyListTypeIndex = CursorColumns.columnIndex(_stmt, "myListType")
            val _columnEpisodesSeenIndex = CursorColumns.columnIndex(_stmt, "episodesSeen")
            val _columnLabelIndex = CursorColumns.columnIndex(_stmt, "label")
            // Each successful step() produces one Anime. A result with zero rows skips the loop
            // body entirely and returns the empty list.
            while (_stmt.step()) {
                val _tmpid: Int
                // id is read without a NULL check and narrowed by dropping the upper 32 bits. For
                // example, 4294967301 becomes 5.
                _tmpid = _stmt.getLong(_columnIdIndex).toInt()
                val _tmpmstaId: Int
                _tmpmstaId = _stmt.getLong(_columnMstaIdIndex).toInt()
                // Every column after mstaId gets an isNull test first, so its Anime field can be
                // null.
                val _tmpmalId: Int?
                if (_stmt.isNull(_columnMalIdIndex)) {
                    _tmpmalId = null
                } else {
                    _tmpmalId = _stmt.getLong(_columnMalIdIndex).toInt()
                }
                val _tmptitle: String?
                if (_stmt.isNull(_columnTitleIndex)) {
                    _tmptitle = null
                } else {
                    _tmptitle = _stmt.getText(_columnTitleIndex)
                }
                val _tmptitleEn: String?
                if (_stmt.isNull(_columnTitleEnIndex)) {
                    _tmptitleEn = null
                } else {
                    _tmptitleEn = _stmt.getText(_columnTitleEnIndex)
                }
                val _tmplocaleTitle: String?
                if (_stmt.isNull(_columnLocaleTitleIndex)) {
                    _tmplocaleTitle = null
                } else {
                    _tmplocaleTitle = _stmt.getText(_columnLocaleTitleIndex)
                }
                // genres, synopsis and background are copied as plain text with no processing.
                val _tmpgenres: String?
                if (_stmt.isNull(_columnGenresIndex)) {
                    _tmpgenres = null
                } else {
                    _tmpgenres = _stmt.getText(_columnGenresIndex)
                }
                val _tmpsynopsis: String?
                if (_stmt.isNull(_columnSynopsisIndex)) {
                    _tmpsynopsis = null
                } else {
                    _tmpsynopsis = _stmt.getText(_columnSynopsisIndex)
                }
                val _tmpbackground: String?
                if (_stmt.isNull(_columnBackgroundIndex)) {
                    _tmpbackground = null
                } else {
                    _tmpbackground = _stmt.getText(_columnBackgroundIndex)
                }
                val _tmpstatus: Int?
                if (_stmt.isNull(_columnStatusIndex)) {
                    _tmpstatus = null
                } else {
                    _tmpstatus = _stmt.getLong(_columnStatusIndex).toInt()
                }
                val _tmpepisodes: Int?
                if (_stmt.isNull(_columnEpisodesIndex)) {
                    _tmpepisodes = null
                } else {
                    _tmpepisodes = _stmt.getLong(_columnEpisodesIndex).toInt()
                }
                val _tmpduration: Int?
                if (_stmt.isNull(_columnDurationIndex)) {
                    _tmpduration = null
                } else {
                    _tmpduration = _stmt.getLong(_columnDurationIndex).toInt()
                }
                val _tmpbroadcastDay: Int?
                if (_stmt.isNull(_columnBroadcastDayIndex)) {
                    _tmpbroadcastDay = null
                } else {
                    _tmpbroadcastDay = _stmt.getLong(_columnBroadcastDayIndex).toInt()
                }
                val _tmpbroadcastTime: String?
                if (_stmt.isNull(_columnBroadcastTimeIndex)) {
                    _tmpbroadcastTime = null
                } else {
                    _tmpbroadcastTime = _stmt.getText(_columnBroadcastTimeIndex)
                }
                val _tmpyear: Int?
                if (_stmt.isNull(_columnYearIndex)) {
                    _tmpyear = null
                } else {
                    _tmpyear = _stmt.getLong(_columnYearIndex).toInt()
                }
                // The airing dates remain strings exactly as stored.
                val _tmpairingFrom: String?
                if (_stmt.isNull(_columnAiringFromIndex)) {
                    _tmpairingFrom = null
                } else {
                    _tmpairingFrom = _stmt.getText(_columnAiringFromIndex)
                }
                val _tmpairingTo: String?
                if (_stmt.isNull(_columnAiringToIndex)) {
                    _tmpairingTo = null
                } else {
                    _tmpairingTo = _stmt.getText(_columnAiringToIndex)
                }
                val _tmpseason: Int?
                if (_stmt.isNull(_columnSeasonIndex)) {
                    _tmpseason = null
                } else {
                    _tmpseason = _stmt.getLong(_columnSeasonIndex).toInt()
                }
                val _tmpseasonNo: Int?
                if (_stmt.isNull(_columnSeasonNoIndex)) {
                    _tmpseasonNo = null
                } else {
                    _tmpseasonNo = _stmt.getLong(_columnSeasonNoIndex).toInt()
                }
                val _tmpsource: String?
                if (_stmt.isNull(_columnSourceIndex)) {
                    _tmpsource = null
                } else {
                    _tmpsource = _stmt.getText(_columnSourceIndex)
                }
                val _tmprating: Int?
                if (_stmt.isNull(_columnRatingIndex)) {
                    _tmprating = null
                } else {
                    _tmprating = _stmt.getLong(_columnRatingIndex).toInt()
                }
                val _tmprank: Int?
                if (_stmt.isNull(_columnRankIndex)) {
                    _tmprank = null
                } else {
                    _tmprank = _stmt.getLong(_columnRankIndex).toInt()
                }
                val _tmppopularity: Int?
                if (_stmt.isNull(_columnPopularityIndex)) {
                    _tmppopularity = null
                } else {
                    _tmppopularity = _stmt.getLong(_columnPopularityIndex).toInt()
                }
                val _tmpscore: Float?
                if (_stmt.isNull(_columnScoreIndex)) {
                    _tmpscore = null
                } else {
                    // Narrowing the Double to Float loses precision past about seven significant
                    // digits. For example, 7.987654321 becomes roughly 7.987654f.
                    _tmpscore = _stmt.getDouble(_columnScoreIndex).toFloat()
                }
                val _tmptype: Int?
                if (_stmt.isNull(_columnTypeIndex)) {
                    _tmptype = null
                } else {
                    _tmptype = _stmt.getLong(_columnTypeIndex).toInt()
                }
                val _tmpimage: String?
                if (_stmt.isNull(_columnImageIndex)) {
                    _tmpimage = null
                } else {
                    _tmpimage = _stmt.getText(_columnImageIndex)
                }
                val _tmpfavorites: Int?
                if (_stmt.isNull(_columnFavoritesIndex)) {
                    _tmpfavorites = null
                } else {
                    _tmpfavorites = _stmt.getLong(_columnFavoritesIndex).toInt()
                }
                val _tmpwatching: Int?
                if (_stmt.isNull(_columnWatchingIndex)) {
                    _tmpwatching = null
                } else {
                    _tmpwatching = _stmt.getLong(_columnWatchingIndex).toInt()
                }
                val _tmpcompleted: Int?
                if (_stmt.isNull(_columnCompletedIndex)) {
                    _tmpcompleted = null
                } else {
                    _tmpcompleted = _stmt.getLong(_columnCompletedIndex).toInt()
                }
                val _tmponHold: Int?
                if (_stmt.isNull(_columnOnHoldIndex)) {
                    _tmponHold = null
                } else {
                    _tmponHold = _stmt.getLong(_columnOnHoldIndex).toInt()
                }
                val _tmpdropped: Int?
                if (_stmt.isNull(_columnDroppedIndex)) {
                    _tmpdropped = null
                } else {
                    _tmpdropped = _stmt.getLong(_columnDroppedIndex).toInt()
                }
                val _tmpplanToWatch: Int?
                if (_stmt.isNull(_columnPlanToWatchIndex)) {
                    _tmpplanToWatch = null
                } else {
                    _tmpplanToWatch = _stmt.getLong(_columnPlanToWatchIndex).toInt()
                }
                val _tmprate1: Int?
                if (_stmt.isNull(_columnRate1Index)) {
                    _tmprate1 = null
                } else {
                    _tmprate1 = _stmt.getLong(_columnRate1Index).toInt()
                }
                val _tmprate2: Int?
                if (_stmt.isNull(_columnRate2Index)) {
                    _tmprate2 = null
                } else {
                    _tmprate2 = _stmt.getLong(_columnRate2Index).toInt()
                }
                val _tmprate3: Int?
                if (_stmt.isNull(_columnRate3Index)) {
                    _tmprate3 = null
                } else {
                    _tmprate3 = _stmt.getLong(_columnRate3Index).toInt()
                }
                val _tmprate4: Int?
                if (_stmt.isNull(_columnRate4Index)) {
                    _tmprate4 = null
                } else {
                    _tmprate4 = _stmt.getLong(_columnRate4Index).toInt()
                }
                val _tmprate5: Int?
                if (_stmt.isNull(_columnRate5Index)) {
                    _tmprate5 = null
                } else {
                    _tmprate5 = _stmt.getLong(_columnRate5Index).toInt()
                }
                val _tmprate6: Int?
                if (_stmt.isNull(_columnRate6Index)) {
                    _tmprate6 = null
                } else {
                    _tmprate6 = _stmt.getLong(_columnRate6Index).toInt()
                }
                val _tmprate7: Int?
                if (_stmt.isNull(_columnRate7Index)) {
                    _tmprate7 = null
                } else {
                    _tmprate7 = _stmt.getLong(_columnRate7Index).toInt()
                }
                val _tmprate8: Int?
                if (_stmt.isNull(_columnRate8Index)) {
                    _tmprate8 = null
                } else {
                    _tmprate8 = _stmt.getLong(_columnRate8Index).toInt()
                }
                val _tmprate9: Int?
                if (_stmt.isNull(_columnRate9Index)) {
                    _tmprate9 = null
                } else {
                    _tmprate9 = _stmt.getLong(_columnRate9Index).toInt()
                }
                val _tmprate10: Int?
                if (_stmt.isNull(_columnRate10Index)) {
                    _tmprate10 = null
                } else {
                    _tmprate10 = _stmt.getLong(_columnRate10Index).toInt()
                }
                val _tmplibraryId: Int?
                if (_stmt.isNull(_columnLibraryIdIndex)) {
                    _tmplibraryId = null
                } else {
                    _tmplibraryId = _stmt.getLong(_columnLibraryIdIndex).toInt()
                }
                val _tmplibraryOwnerId: Int?
                if (_stmt.isNull(_columnLibraryOwnerIdIndex)) {
                    _tmplibraryOwnerId = null
                } else {
                    _tmplibraryOwnerId = _stmt.getLong(_columnLibraryOwnerIdIndex).toInt()
                }
                // myListType, episodesSeen and label are the last three reads, each following the
                // same null-or-narrowed-Int pattern.
                val _tmpmyListType: Int?
                if (_stmt.isNull(_columnMyListTypeIndex)) {
                    _tmpmyListType = null
                } else {
                    _tmpmyListType = _stmt.getLong(_columnMyListTypeIndex).toInt()
                }
                val _tmpepisodesSeen: Int?
                if (_stmt.isNull(_columnEpisodesSeenIndex)) {
                    _tmpepisodesSeen = null
                } else {
                    _tmpepisodesSeen = _stmt.getLong(_columnEpisodesSeenIndex).toInt()
                }
                val _tmplabel: Int?
                if (_stmt.isNull(_columnLabelIndex)) {
                    _tmplabel = null
                } else {
                    _tmplabel = _stmt.getLong(_columnLabelIndex).toInt()
                }
                // The argument list must stay aligned with both the Anime constructor and the
                // matching call in kind 0. A mismatch in order between same-typed parameters would
                // not be caught at compile time.
                _result.add(
                    Anime(_tmpid,_tmpmstaId,_tmpmalId,_tmptitle,_tmptitleEn,_tmplocaleTitle,_tmpgenres,_tmpsynopsis,_tmpbackground,_tmpstatus,_tmpepisodes,_tmpduration,_tmpbroadcastDay,_tmpbroadcastTime,_tmpyear,_tmpairingFrom,_tmpairingTo,_tmpseason,_tmpseasonNo,_tmpsource,_tmprating,_tmprank,_tmppopularity,_tmpscore,_tmptype,_tmpimage,_tmpfavorites,_tmpwatching,_tmpcompleted,_tmponHold,_tmpdropped,_tmpplanToWatch,_tmprate1,_tmprate2,_tmprate3,_tmprate4,_tmprate5,_tmprate6,_tmprate7,_tmprate8,_tmprate9,_tmprate10,_tmplibraryId,_tmplibraryOwnerId,_tmpmyListType,_tmpepisodesSeen,_tmplabel)
                )
            }
        } finally {
            // The statement is closed here on every path out of the try, after all rows have been
            // copied into the list.
            _stmt.close()
        }
        // This list becomes the return value of invoke when kind is 1.
        _result
        }
        else -> error("Unknown mapper ${kind}")
    }
}
