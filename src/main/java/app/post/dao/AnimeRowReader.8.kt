/*
 * Turns the rows of one stored query into lists of Manga or Person objects. Each reader takes a
 * connection, prepares the query's SQL and lets the query's binder bind its arguments. It then
 * looks up every column position by name once and steps through the rows, building one object per
 * row. Finally it closes the statement in a finally block. The only shared state is the query held
 * by the class, which is read and never changed. Each call prepares its own statement, so the
 * readers can run in any order.
 */
package app.post.dao

import callback.Callback
import db.QueryRequest
import app.model.Manga
import app.model.Person
import sqlite.DbConnection
import util.CursorColumns

/**
 * Wraps a single QueryRequest, whose sql and binder every reader uses as given. The readers differ
 * only in the row type they build. Each takes the connection and returns the list as Any?. The
 * caller must cast the result back to a list of the expected row type.
 */
class AnimeRowReader(
    @JvmField val query: QueryRequest
) : Callback {

    /** Runs the query on the given connection and reads every row into a [Manga]. */
    private fun readMangaList(p1: Any?): Any? {
        // The connection arrives untyped, so this cast is the only check. A null or
        // non-DbConnection argument throws here, before any statement exists, so nothing is left
        // open.
        val connection = p1 as DbConnection
        val bundle = query
        // Each call gets a fresh statement from the connection. Results from an earlier call are
        // never reused, and a change in the table shows up on the next call.
        val _result = connection.prepare(bundle.sql)
        // The binder attaches the query's arguments to the fresh statement. This has to happen
        // before the first step, since the row set is fixed once stepping starts.
        bundle.binder.invoke(_result)
        try {
            // Positions are looked up by column name, not assumed from the SELECT order. A query
            // that reorders or adds columns still maps correctly, as long as every name below is
            // present in its result.
            var _tmp0_id = CursorColumns.columnIndex(_result, "id")
            var _tmp1_mstaId = CursorColumns.columnIndex(_result, "mstaId")
            var _tmp2_malId = CursorColumns.columnIndex(_result, "malId")
            var _tmp3_title = CursorColumns.columnIndex(_result, "title")
            var _tmp4_titleEn = CursorColumns.columnIndex(_result, "titleEn")
            var _tmp5_genres = CursorColumns.columnIndex(_result, "genres")
            var _tmp6_synopsis = CursorColumns.columnIndex(_result, "synopsis")
            var _tmp7_background = CursorColumns.columnIndex(_result, "background")
            var _tmp8_status = CursorColumns.columnIndex(_result, "status")
            var _tmp9_chapters = CursorColumns.columnIndex(_result, "chapters")
            var _tmp10_volumes = CursorColumns.columnIndex(_result, "volumes")
            var _tmp11_publishedFrom = CursorColumns.columnIndex(_result, "publishedFrom")
            var _tmp12_publishedTo = CursorColumns.columnIndex(_result, "publishedTo")
            var _tmp13_rank = CursorColumns.columnIndex(_result, "rank")
            var _tmp14_popularity = CursorColumns.columnIndex(_result, "popularity")
            var _tmp15_score = CursorColumns.columnIndex(_result, "score")
            var _tmp16_type = CursorColumns.columnIndex(_result, "type")
            var _tmp17_image = CursorColumns.columnIndex(_result, "image")
            var _tmp18_favorites = CursorColumns.columnIndex(_result, "favorites")
            var _tmp19_reading = CursorColumns.columnIndex(_result, "reading")
            var _tmp20_completed = CursorColumns.columnIndex(_result, "completed")
            var _tmp21_onHold = CursorColumns.columnIndex(_result, "onHold")
            var _tmp22_dropped = CursorColumns.columnIndex(_result, "dropped")
            var _tmp23_planToRead = CursorColumns.columnIndex(_result, "planToRead")
            var _tmp24_rate1 = CursorColumns.columnIndex(_result, "rate1")
            var _tmp25_rate2 = CursorColumns.columnIndex(_result, "rate2")
            var _tmp26_rate3 = CursorColumns.columnIndex(_result, "rate3")
            var _tmp27_rate4 = CursorColumns.columnIndex(_result, "rate4")
            var _tmp28_rate5 = CursorColumns.columnIndex(_result, "rate5")
            var _tmp29_rate6 = CursorColumns.columnIndex(_result, "rate6")
            var _tmp30_rate7 = CursorColumns.columnIndex(_result, "rate7")
            var _tmp31_rate8 = CursorColumns.columnIndex(_result, "rate8")
            var _tmp32_rate9 = CursorColumns.columnIndex(_result, "rate9")
            var _tmp33_rate10 = CursorColumns.columnIndex(_result, "rate10")
            var _tmp34_libraryId = CursorColumns.columnIndex(_result, "libraryId")
            var _tmp35_libraryOwnerId = CursorColumns.columnIndex(_result, "libraryOwnerId")
            var _tmp36_myListType = CursorColumns.columnIndex(_result, "myListType")
            var _tmp37_volumesRead = CursorColumns.columnIndex(_result, "volumesRead")
            var _tmp38_chaptersRead = CursorColumns.columnIndex(_result, "chaptersRead")
            var _tmp39_label = CursorColumns.columnIndex(_result, "label")
            // Rows are appended in the order the statement returns them. A query that matches
            // nothing returns this empty list, never null.
            val _collectionTarget = ArrayList<Manga>()
            // Each step moves to the next row and returns false once the rows run out. That false
            // ends the loop after the last row.
            while (_result.step()) {
                // The arguments follow Manga's constructor order exactly: id, mstaId, then the
                // forty-column list ending with label. Only id and mstaId are read without a null
                // test. Every other column becomes null when SQL NULL, and is read otherwise.
                // Integers are read as Long and cut to Int, keeping the low 32 bits, so a stored
                // 4294967297 becomes 1. The score is read as a double and narrowed to Float, so
                // 8.123456789 becomes about 8.123457.
                val _tmp = Manga(
                    _result.getLong(_tmp0_id).toInt(),
                    _result.getLong(_tmp1_mstaId).toInt(),
                    if (_result.isNull(_tmp2_malId)) null else _result.getLong(_tmp2_malId).toInt(),
                    if (_result.isNull(_tmp3_title)) null else _result.getText(_tmp3_title),
                    if (_result.isNull(_tmp4_titleEn)) null else _result.getText(_tmp4_titleEn),
                    if (_result.isNull(_tmp5_genres)) null else _result.getText(_tmp5_genres),
                    if (_result.isNull(_tmp6_synopsis)) null else _result.getText(_tmp6_synopsis),
                    if (_result.isNull(_tmp7_background)) null else _result.getText(_tmp7_background),
                    if (_result.isNull(_tmp8_status)) null else _result.getLong(_tmp8_status).toInt(),
                    if (_result.isNull(_tmp9_chapters)) null else _result.getLong(_tmp9_chapters).toInt(),
                    if (_result.isNull(_tmp10_volumes)) null else _result.getLong(_tmp10_volumes).toInt(),
                    if (_result.isNull(_tmp11_publishedFrom)) null else _result.getText(_tmp11_publishedFrom),
                    if (_result.isNull(_tmp12_publishedTo)) null else _result.getText(_tmp12_publishedTo),
                    if (_result.isNull(_tmp13_rank)) null else _result.getLong(_tmp13_rank).toInt(),
                    if (_result.isNull(_tmp14_popularity)) null else _result.getLong(_tmp14_popularity).toInt(),
                    if (_result.isNull(_tmp15_score)) null else _result.getDouble(_tmp15_score).toFloat(),
                    if (_result.isNull(_tmp16_type)) null else _result.getLong(_tmp16_type).toInt(),
                    if (_result.isNull(_tmp17_image)) null else _result.getText(_tmp17_image),
                    if (_result.isNull(_tmp18_favorites)) null else _result.getLong(_tmp18_favorites).toInt(),
                    if (_result.isNull(_tmp19_reading)) null else _result.getLong(_tmp19_reading).toInt(),
                    if (_result.isNull(_tmp20_completed)) null else _result.getLong(_tmp20_completed).toInt(),
                    if (_result.isNull(_tmp21_onHold)) null else _result.getLong(_tmp21_onHold).toInt(),
                    if (_result.isNull(_tmp22_dropped)) null else _result.getLong(_tmp22_dropped).toInt(),
                    if (_result.isNull(_tmp23_planToRead)) null else _result.getLong(_tmp23_planToRead).toInt(),
                    if (_result.isNull(_tmp24_rate1)) null else _result.getLong(_tmp24_rate1).toInt(),
                    if (_result.isNull(_tmp25_rate2)) null else _result.getLong(_tmp25_rate2).toInt(),
                    if (_result.isNull(_tmp26_rate3)) null else _result.getLong(_tmp26_rate3).toInt(),
                    if (_result.isNull(_tmp27_rate4)) null else _result.getLong(_tmp27_rate4).toInt(),
                    if (_result.isNull(_tmp28_rate5)) null else _result.getLong(_tmp28_rate5).toInt(),
                    if (_result.isNull(_tmp29_rate6)) null else _result.getLong(_tmp29_rate6).toInt(),
                    if (_result.isNull(_tmp30_rate7)) null else _result.getLong(_tmp30_rate7).toInt(),
                    if (_result.isNull(_tmp31_rate8)) null else _result.getLong(_tmp31_rate8).toInt(),
                    if (_result.isNull(_tmp32_rate9)) null else _result.getLong(_tmp32_rate9).toInt(),
                    if (_result.isNull(_tmp33_rate10)) null else _result.getLong(_tmp33_rate10).toInt(),
                    if (_result.isNull(_tmp34_libraryId)) null else _result.getLong(_tmp34_libraryId).toInt(),
                    if (_result.isNull(_tmp35_libraryOwnerId)) null else _result.getLong(_tmp35_libraryOwnerId).toInt(),
                    if (_result.isNull(_tmp36_myListType)) null else _result.getLong(_tmp36_myListType).toInt(),
                    if (_result.isNull(_tmp37_volumesRead)) null else _result.getLong(_tmp37_volumesRead).toInt(),
                    if (_result.isNull(_tmp38_chaptersRead)) null else _result.getLong(_tmp38_chaptersRead).toInt(),
                    if (_result.isNull(_tmp39_label)) null else _result.getLong(_tmp39_label).toInt()
                )
                // Adds the finished row to the list, which stays in query order.
                _collectionTarget += _tmp
            }
            // The list is fully built before this return, so closing the statement in finally
            // cannot empty or change it. The caller gets a plain list that no longer depends on
            // the statement.
            return _collectionTarget
        } finally {
            // Runs after a normal return and also when a read or a constructor call throws. The
            // statement is released once its rows have been read.
            _result.close()
        }
    }

    /** Runs the query on the given connection and reads every row into a [Manga]. */
    private fun readSecondMangaList(p1: Any?): Any? {
        // Same untyped connection cast as the first Manga reader. A wrong or null argument fails
        // before preparing anything.
        val connection = p1 as DbConnection
        val bundle = query
        // This reader prepares, binds and maps exactly like the first Manga reader. Because the
        // two share no helper, a change to Manga's constructor or columns has to be made in both.
        val _result = connection.prepare(bundle.sql)
        bundle.binder.invoke(_result)
        try {
            // These are the same forty column names as in the first Manga reader. A name missing
            // here but present there would make the two readers disagree on one query.
            var _tmp0_id = CursorColumns.columnIndex(_result, "id")
            var _tmp1_mstaId = CursorColumns.columnIndex(_result, "mstaId")
            var _tmp2_malId = CursorColumns.columnIndex(_result, "malId")
            var _tmp3_title = CursorColumns.columnIndex(_result, "title")
            var _tmp4_titleEn = CursorColumns.columnIndex(_result, "titleEn")
            var _tmp5_genres = CursorColumns.columnIndex(_result, "genres")
            var _tmp6_synopsis = CursorColumns.columnIndex(_result, "synopsis")
            var _tmp7_background = CursorColumns.columnIndex(_result, "background")
            var _tmp8_status = CursorColumns.columnIndex(_result, "status")
            var _tmp9_chapters = CursorColumns.columnIndex(_result, "chapters")
            var _tmp10_volumes = CursorColumns.columnIndex(_result, "volumes")
            var _tmp11_publishedFrom = CursorColumns.columnIndex(_result, "publishedFrom")
            var _tmp12_publishedTo = CursorColumns.columnIndex(_result, "publishedTo")
            var _tmp13_rank = CursorColumns.columnIndex(_result, "rank")
            var _tmp14_popularity = CursorColumns.columnIndex(_result, "popularity")
            var _tmp15_score = CursorColumns.columnIndex(_result, "score")
            var _tmp16_type = CursorColumns.columnIndex(_result, "type")
            var _tmp17_image = CursorColumns.columnIndex(_result, "image")
            var _tmp18_favorites = CursorColumns.columnIndex(_result, "favorites")
            var _tmp19_reading = CursorColumns.columnIndex(_result, "reading")
            var _tmp20_completed = CursorColumns.columnIndex(_result, "completed")
            var _tmp21_onHold = CursorColumns.columnIndex(_result, "onHold")
            var _tmp22_dropped = CursorColumns.columnIndex(_result, "dropped")
            var _tmp23_planToRead = CursorColumns.columnIndex(_result, "planToRead")
            var _tmp24_rate1 = CursorColumns.columnIndex(_result, "rate1")
            var _tmp25_rate2 = CursorColumns.columnIndex(_result, "rate2")
            var _tmp26_rate3 = CursorColumns.columnIndex(_result, "rate3")
            var _tmp27_rate4 = CursorColumns.columnIndex(_result, "rate4")
            var _tmp28_rate5 = CursorColumns.columnIndex(_result, "rate5")
            var _tmp29_rate6 = CursorColumns.columnIndex(_result, "rate6")
            var _tmp30_rate7 = CursorColumns.columnIndex(_result, "rate7")
            var _tmp31_rate8 = CursorColumns.columnIndex(_result, "rate8")
            var _tmp32_rate9 = CursorColumns.columnIndex(_result, "rate9")
            var _tmp33_rate10 = CursorColumns.columnIndex(_result, "rate10")
            var _tmp34_libraryId = CursorColumns.columnIndex(_result, "libraryId")
            var _tmp35_libraryOwnerId = CursorColumns.columnIndex(_result, "libraryOwnerId")
            var _tmp36_myListType = CursorColumns.columnIndex(_result, "myListType")
            var _tmp37_volumesRead = CursorColumns.columnIndex(_result, "volumesRead")
            var _tmp38_chaptersRead = CursorColumns.columnIndex(_result, "chaptersRead")
            var _tmp39_label = CursorColumns.columnIndex(_result, "label")
            // An empty result gives an empty list here too, not null.
            val _collectionTarget = ArrayList<Manga>()
            while (_result.step()) {
                // The column-to-argument mapping is the same as the first reader's. id and mstaId
                // are mandatory, integers are truncated from Long to Int, and the score is
                // narrowed from double to Float. Keep the argument order aligned with Manga's
                // constructor. Two adjacent nullable Ints swapped by mistake, such as volumes and
                // chapters, would still compile and quietly exchange values.
                val _tmp = Manga(
                    _result.getLong(_tmp0_id).toInt(),
                    _result.getLong(_tmp1_mstaId).toInt(),
                    if (_result.isNull(_tmp2_malId)) null else _result.getLong(_tmp2_malId).toInt(),
                    if (_result.isNull(_tmp3_title)) null else _result.getText(_tmp3_title),
                    if (_result.isNull(_tmp4_titleEn)) null else _result.getText(_tmp4_titleEn),
                    if (_result.isNull(_tmp5_genres)) null else _result.getText(_tmp5_genres),
                    if (_result.isNull(_tmp6_synopsis)) null else _result.getText(_tmp6_synopsis),
                    if (_result.isNull(_tmp7_background)) null else _result.getText(_tmp7_background),
                    if (_result.isNull(_tmp8_status)) null else _result.getLong(_tmp8_status).toInt(),
                    if (_result.isNull(_tmp9_chapters)) null else _result.getLong(_tmp9_chapters).toInt(),
                    if (_result.isNull(_tmp10_volumes)) null else _result.getLong(_tmp10_volumes).toInt(),
                    if (_result.isNull(_tmp11_publishedFrom)) null else _result.getText(_tmp11_publishedFrom),
                    if (_result.isNull(_tmp12_publishedTo)) null else _result.getText(_tmp12_publishedTo),
                    if (_result.isNull(_tmp13_rank)) null else _result.getLong(_tmp13_rank).toInt(),
                    if (_result.isNull(_tmp14_popularity)) null else _result.getLong(_tmp14_popularity).toInt(),
                    if (_result.isNull(_tmp15_score)) null else _result.getDouble(_tmp15_score).toFloat(),
                    if (_result.isNull(_tmp16_type)) null else _result.getLong(_tmp16_type).toInt(),
                    if (_result.isNull(_tmp17_image)) null else _result.getText(_tmp17_image),
                    if (_result.isNull(_tmp18_favorites)) null else _result.getLong(_tmp18_favorites).toInt(),
                    if (_result.isNull(_tmp19_reading)) null else _result.getLong(_tmp19_reading).toInt(),
                    if (_result.isNull(_tmp20_completed)) null else _result.getLong(_tmp20_completed).toInt(),
                    if (_result.isNull(_tmp21_onHold)) null else _result.getLong(_tmp21_onHold).toInt(),
                    if (_result.isNull(_tmp22_dropped)) null else _result.getLong(_tmp22_dropped).toInt(),
                    if (_result.isNull(_tmp23_planToRead)) null else _result.getLong(_tmp23_planToRead).toInt(),
                    if (_result.isNull(_tmp24_rate1)) null else _result.getLong(_tmp24_rate1).toInt(),
                    if (_result.isNull(_tmp25_rate2)) null else _result.getLong(_tmp25_rate2).toInt(),
                    if (_result.isNull(_tmp26_rate3)) null else _result.getLong(_tmp26_rate3).toInt(),
                    if (_result.isNull(_tmp27_rate4)) null else _result.getLong(_tmp27_rate4).toInt(),
                    if (_result.isNull(_tmp28_rate5)) null else _result.getLong(_tmp28_rate5).toInt(),
                    if (_result.isNull(_tmp29_rate6)) null else _result.getLong(_tmp29_rate6).toInt(),
                    if (_result.isNull(_tmp30_rate7)) null else _result.getLong(_tmp30_rate7).toInt(),
                    if (_result.isNull(_tmp31_rate8)) null else _result.getLong(_tmp31_rate8).toInt(),
                    if (_result.isNull(_tmp32_rate9)) null else _result.getLong(_tmp32_rate9).toInt(),
                    if (_result.isNull(_tmp33_rate10)) null else _result.getLong(_tmp33_rate10).toInt(),
                    if (_result.isNull(_tmp34_libraryId)) null else _result.getLong(_tmp34_libraryId).toInt(),
                    if (_result.isNull(_tmp35_libraryOwnerId)) null else _result.getLong(_tmp35_libraryOwnerId).toInt(),
                    if (_result.isNull(_tmp36_myListType)) null else _result.getLong(_tmp36_myListType).toInt(),
                    if (_result.isNull(_tmp37_volumesRead)) null else _result.getLong(_tmp37_volumesRead).toInt(),
                    if (_result.isNull(_tmp38_chaptersRead)) null else _result.getLong(_tmp38_chaptersRead).toInt(),
                    if (_result.isNull(_tmp39_label)) null else _result.getLong(_tmp39_label).toInt()
                )
                _collectionTarget += _tmp
            }
            // The list is complete before the finally block runs, so it survives the close.
            return _collectionTarget
        } finally {
            // Closes the statement on every exit path out of the try block.
            _result.close()
        }
    }

    /** Runs the query on the given connection and reads every row into a [Person]. */
    private fun readPersonList(p1: Any?): Any? {
        // Person rows take the same kind of untyped connection, checked by this cast.
        val connection = p1 as DbConnection
        val bundle = query
        val _result = connection.prepare(bundle.sql)
        // The same query and binder feed this reader. The SQL must therefore select the person
        // columns named below for this mapping to work.
        bundle.binder.invoke(_result)
        try {
            // Fifteen column names are resolved once before the loop, so each row costs only
            // indexed reads.
            var _tmp0_id = CursorColumns.columnIndex(_result, "id")
            var _tmp1_mstaId = CursorColumns.columnIndex(_result, "mstaId")
            var _tmp2_name = CursorColumns.columnIndex(_result, "name")
            var _tmp3_localeName = CursorColumns.columnIndex(_result, "localeName")
            var _tmp4_givenName = CursorColumns.columnIndex(_result, "givenName")
            var _tmp5_familyName = CursorColumns.columnIndex(_result, "familyName")
            var _tmp6_altNames = CursorColumns.columnIndex(_result, "altNames")
            var _tmp7_websiteUrl = CursorColumns.columnIndex(_result, "websiteUrl")
            var _tmp8_birthday = CursorColumns.columnIndex(_result, "birthday")
            var _tmp9_positions = CursorColumns.columnIndex(_result, "positions")
            var _tmp10_photo = CursorColumns.columnIndex(_result, "photo")
            var _tmp11_favorites = CursorColumns.columnIndex(_result, "favorites")
            var _tmp12_libraryId = CursorColumns.columnIndex(_result, "libraryId")
            var _tmp13_libraryOwnerId = CursorColumns.columnIndex(_result, "libraryOwnerId")
            var _tmp14_label = CursorColumns.columnIndex(_result, "label")
            // Holds one Person per row. A query with no matching rows yields an empty list.
            val _collectionTarget = ArrayList<Person>()
            while (_result.step()) {
                // As with Manga, id and mstaId are read without a null test, and every other
                // column turns SQL NULL into null. The birthday, altNames, positions and
                // websiteUrl columns are taken as raw text with no parsing. Only favorites,
                // libraryId, libraryOwnerId and label are read as integers, cut from Long to Int.
                val _tmp = Person(
                    _result.getLong(_tmp0_id).toInt(),
                    _result.getLong(_tmp1_mstaId).toInt(),
                    if (_result.isNull(_tmp2_name)) null else _result.getText(_tmp2_name),
                    if (_result.isNull(_tmp3_localeName)) null else _result.getText(_tmp3_localeName),
                    if (_result.isNull(_tmp4_givenName)) null else _result.getText(_tmp4_givenName),
                    if (_result.isNull(_tmp5_familyName)) null else _result.getText(_tmp5_familyName),
                    if (_result.isNull(_tmp6_altNames)) null else _result.getText(_tmp6_altNames),
                    if (_result.isNull(_tmp7_websiteUrl)) null else _result.getText(_tmp7_websiteUrl),
                    if (_result.isNull(_tmp8_birthday)) null else _result.getText(_tmp8_birthday),
                    if (_result.isNull(_tmp9_positions)) null else _result.getText(_tmp9_positions),
                    if (_result.isNull(_tmp10_photo)) null else _result.getText(_tmp10_photo),
                    if (_result.isNull(_tmp11_favorites)) null else _result.getLong(_tmp11_favorites).toInt(),
                    if (_result.isNull(_tmp12_libraryId)) null else _result.getLong(_tmp12_libraryId).toInt(),
                    if (_result.isNull(_tmp13_libraryOwnerId)) null else _result.getLong(_tmp13_libraryOwnerId).toInt(),
                    if (_result.isNull(_tmp14_label)) null else _result.getLong(_tmp14_label).toInt()
                )
                _collectionTarget += _tmp
            }
            // The list is complete before the finally block runs, so closing the statement leaves
            // it intact.
            return _collectionTarget
        } finally {
            // Releases the statement after the last row, or after any failure while reading.
            _result.close()
        }
    }
}
