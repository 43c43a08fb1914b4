/*
 * Turns the rows of a database query into a list of Event objects. AnimeRowReader holds a
 * QueryRequest. When it is invoked as a one-argument function with a DbConnection, it hands both
 * to readEvents in its companion object. readEvents runs the request's SQL and lets the request
 * bind the cursor, then resolves 47 column positions by name once. It then walks the cursor row by
 * row, building one Event per row, and closes the cursor in a finally block. readEventList in the
 * same companion object follows the same steps and builds the same kind of list.
 */
package app.post.dao

import app.model.Event

/**
 * Implements Function1<Any, Any?> so an instance can be passed wherever a one-argument function is
 * expected. The QueryRequest given at construction is reused unchanged by every invoke, so one
 * instance runs the same request each time it is called.
 */
class AnimeRowReader(val query: QueryRequest) : Function1<Any, Any?> {

    /**
     * The argument must be a DbConnection; any other type fails the cast with a ClassCastException
     * before any query runs. The result is whatever readEvents returns, which here is an
     * ArrayList<Event>, typed as Any? to fit Function1.
     */
    override fun invoke(p1: Any): Any? =
        readEvents(p1 as DbConnection, query)

    /**
     * Keeps the row-reading code in private functions with no per-instance state; the connection
     * and the request arrive as parameters on each call.
     */
    companion object {
        // Returns an ArrayList<Event> with one entry per cursor row, in the order the cursor
        // yields them. A query with no rows returns an empty list, not null, even though the
        // return type allows null.
        private fun readEvents(c: DbConnection, query: QueryRequest): Any? {
            // query.sql supplies the statement text, and query.bind then receives the new cursor;
            // everything read below comes from this one cursor.
            val cursor = c.rawQuery(query.sql); query.bind(cursor)

            // The try/finally closes the cursor whether the loop finishes or a lookup or
            // conversion throws partway through. The built list is only returned on the normal
            // path.
            try {
                // Each column name is turned into a position once, before any row is read, so the
                // lookups cost the same for one row or a thousand; the loop then reads by index
                // only. These names must match the result columns of query.sql. Adding a field to
                // Event means adding a lookup here and a read in the loop, in both functions.
                val col0 = getColumnIndexOrThrow(cursor, "id")
                val col1 = getColumnIndexOrThrow(cursor, "mstaId")
                val col2 = getColumnIndexOrThrow(cursor, "creatorId")
                val col3 = getColumnIndexOrThrow(cursor, "name")
                val col4 = getColumnIndexOrThrow(cursor, "description")
                val col5 = getColumnIndexOrThrow(cursor, "language")
                val col6 = getColumnIndexOrThrow(cursor, "rewards")
                val col7 = getColumnIndexOrThrow(cursor, "hashtag")
                val col8 = getColumnIndexOrThrow(cursor, "status")
                val col9 = getColumnIndexOrThrow(cursor, "section")
                val col10 = getColumnIndexOrThrow(cursor, "image")
                val col11 = getColumnIndexOrThrow(cursor, "showActionButton")
                val col12 = getColumnIndexOrThrow(cursor, "notificationsAllowed")
                val col13 = getColumnIndexOrThrow(cursor, "startDate")
                val col14 = getColumnIndexOrThrow(cursor, "endDate")
                val col15 = getColumnIndexOrThrow(cursor, "likes")
                val col16 = getColumnIndexOrThrow(cursor, "dislikes")
                val col17 = getColumnIndexOrThrow(cursor, "participations")
                val col18 = getColumnIndexOrThrow(cursor, "reports")
                val col19 = getColumnIndexOrThrow(cursor, "userReaction")
                // col20, together with col39 to col42, holds the five columns the loop turns into
                // Booleans; every other integer column stays an Int.
                val col20 = getColumnIndexOrThrow(cursor, "isNotificationsEnabled")
                // col21 to col42 are the creator-prefixed columns, read from the same row as the
                // event's own columns, so every Event carries its creator's fields alongside its
                // own.
                val col21 = getColumnIndexOrThrow(cursor, "creatorUsername")
                val col22 = getColumnIndexOrThrow(cursor, "creatorDisplayName")
                val col23 = getColumnIndexOrThrow(cursor, "creatorIntro")
                val col24 = getColumnIndexOrThrow(cursor, "creatorChatNote")
                val col25 = getColumnIndexOrThrow(cursor, "creatorProfilePicture")
                val col26 = getColumnIndexOrThrow(cursor, "creatorGoogleProfilePicture")
                val col27 = getColumnIndexOrThrow(cursor, "creatorProfileCover")
                val col28 = getColumnIndexOrThrow(cursor, "creatorJoinedAt")
                val col29 = getColumnIndexOrThrow(cursor, "creatorLastLoginAt")
                val col30 = getColumnIndexOrThrow(cursor, "creatorMembership")
                val col31 = getColumnIndexOrThrow(cursor, "creatorAcctStatus")
                val col32 = getColumnIndexOrThrow(cursor, "creatorSettingPMLocked")
                val col33 = getColumnIndexOrThrow(cursor, "creatorSettingStatusHidden")
                val col34 = getColumnIndexOrThrow(cursor, "creatorStars")
                val col35 = getColumnIndexOrThrow(cursor, "creatorFollowing")
                val col36 = getColumnIndexOrThrow(cursor, "creatorFollowers")
                val col37 = getColumnIndexOrThrow(cursor, "creatorPosts")
                val col38 = getColumnIndexOrThrow(cursor, "creatorComments")
                val col39 = getColumnIndexOrThrow(cursor, "creatorIsFollowed")
                val col40 = getColumnIndexOrThrow(cursor, "creatorIsFollowing")
                val col41 = getColumnIndexOrThrow(cursor, "creatorIsBlocked")
                val col42 = getColumnIndexOrThrow(cursor, "creatorIsBlocking")
                val col43 = getColumnIndexOrThrow(cursor, "reportType")
                val col44 = getColumnIndexOrThrow(cursor, "reportNote")
                val col45 = getColumnIndexOrThrow(cursor, "sorted")
                val col46 = getColumnIndexOrThrow(cursor, "label")
                // Starts empty and grows as rows are appended; the cursor's row count is never
                // consulted.
                val result = ArrayList<Event>()
                // The loop ends the first time moveToNext returns false. Rows are appended in the
                // order the cursor yields them, so the list keeps whatever ordering the SQL
                // produced.
                while (cursor.moveToNext()) {
                    // Each Event is built field by field from the current row. id, mstaId and
                    // creatorId are read with getLong and no null check, unlike every column after
                    // them, where a NULL cell yields null. Integer columns go through
                    // Long.toInt(), which keeps only the low 32 bits: 4294967297 becomes 1 and
                    // 2147483648 becomes -2147483648. The five Boolean fields compare that Int
                    // with 0, so 1 or 2 gives true, 0 gives false, 4294967296 narrows to 0 and
                    // gives false, and NULL stays null.
                    result.add(
                        Event(
                            id = cursor.getLong(col0).toInt(),
                            mstaId = cursor.getLong(col1).toInt(),
                            creatorId = cursor.getLong(col2).toInt(),
                            name = if (cursor.isNull(col3)) null else cursor.getString(col3),
                            description = if (cursor.isNull(col4)) null else cursor.getString(col4),
                            language = if (cursor.isNull(col5)) null else cursor.getString(col5),
                            rewards = if (cursor.isNull(col6)) null else cursor.getString(col6),
                            hashtag = if (cursor.isNull(col7)) null else cursor.getString(col7),
                            status = if (cursor.isNull(col8)) null else cursor.getLong(col8).toInt(),
                            section = if (cursor.isNull(col9)) null else cursor.getLong(col9).toInt(),
                            image = if (cursor.isNull(col10)) null else cursor.getString(col10),
                            showActionButton = if (cursor.isNull(col11)) null else cursor.getLong(col11)
                                .toInt(),
                            notificationsAllowed = if (cursor.isNull(col12)) null else cursor.getLong(col12)
                                .toInt(),
                            startDate = if (cursor.isNull(col13)) null else cursor.getString(col13),
                            endDate = if (cursor.isNull(col14)) null else cursor.getString(col14),
                            likes = if (cursor.isNull(col15)) null else cursor.getLong(col15).toInt(),
                            dislikes = if (cursor.isNull(col16)) null else cursor.getLong(col16)
                                .toInt(),
                            participations = if (cursor.isNull(col17)) null else cursor.getLong(col17)
                                .toInt(),
                            reports = if (cursor.isNull(col18)) null else cursor.getLong(col18)
                                .toInt(),
                            userReaction = if (cursor.isNull(col19)) null else cursor.getLong(col19)
                                .toInt(),
                            isNotificationsEnabled = if (cursor.isNull(col20)) null else cursor.getLong(
                                col20
                            ).toInt() != 0,
                            creatorUsername = if (cursor.isNull(col21)) null else cursor.getString(col21),
                            creatorDisplayName = if (cursor.isNull(col22)) null else cursor.getString(col22),
                            creatorIntro = if (cursor.isNull(col23)) null else cursor.getString(col23),
                            creatorChatNote = if (cursor.isNull(col24)) null else cursor.getString(col24),
                            creatorProfilePicture = if (cursor.isNull(col25)) null else cursor.getString(
                                col25
                            ),
                            creatorGoogleProfilePicture = if (cursor.isNull(col26)) null else cursor.getString(
                                col26
                            ),
                            creatorProfileCover = if (cursor.isNull(col27)) null else cursor.getString(col27),
                            creatorJoinedAt = if (cursor.isNull(col28)) null else cursor.getString(col28),
                            creatorLastLoginAt = if (cursor.isNull(col29)) null else cursor.getString(col29),
                            creatorMembership = if (cursor.isNull(col30)) null else cursor.getString(col30),
                            creatorAcctStatus = if (cursor.isNull(col31)) null else cursor.getString(col31),
                            creatorSettingPMLocked = if (cursor.isNull(col32)) null else cursor.getLong(
                                col32
                            ).toInt(),
                            creatorSettingStatusHidden = if (cursor.isNull(col33)) null else cursor.getLong(
                                col33
                            ).toInt(),
                            creatorStars = if (cursor.isNull(col34)) null else cursor.getLong(col34)
                                .toInt(),
                            creatorFollowing = if (cursor.isNull(col35)) null else cursor.getLong(col35)
                                .toInt(),
                            creatorFollowers = if (cursor.isNull(col36)) null else cursor.getLong(col36)
                                .toInt(),
                            creatorPosts = if (cursor.isNull(col37)) null else cursor.getLong(col37)
                                .toInt(),
                            creatorComments = if (cursor.isNull(col38)) null else cursor.getLong(col38)
                                .toInt(),
                            creatorIsFollowed = if (cursor.isNull(col39)) null else cursor.getLong(
                                col39
                            ).toInt() != 0,
                            creatorIsFollowing = if (cursor.isNull(col40)) null else cursor.getLong(
                                col40
                            ).toInt() != 0,
                            creatorIsBlocked = if (cursor.isNull(col41)) null else cursor.getLong(
                                col41
                            ).toInt() != 0,
                            creatorIsBlocking = if (cursor.isNull(col42)) null else cursor.getLong(
                                col42
                            ).toInt() != 0,
                            reportType = if (cursor.isNull(col43)) null else cursor.getString(col43),
                            reportNote = if (cursor.isNull(col44)) null else cursor.getString(col44),
                            sorted = if (cursor.isNull(col45)) null else cursor.getLong(col45).toInt(),
                            label = if (cursor.isNull(col46)) null else cursor.getLong(col46).toInt(),
                        )
                    )
                }
                // Returned from inside the try, so the finally block still runs and closes the
                // cursor before the caller receives the list.
                return result
            } finally {
                // Runs on every exit from the try, normal or exceptional. The Events hold Ints,
                // Booleans and Strings read from the cursor, not the cursor itself, so the
                // returned list stays usable after this close.
                cursor.close()
            }
        }
        // Follows the same steps as readEvents and yields the same result shape. It runs
        // query.sql, looks up the same 47 columns, and builds one Event per row with the same null
        // and conversion rules, closing the cursor in finally. A change to how a column is read in
        // one of the two functions has to be made in the other to keep their results equal.
        private fun readEventList(c: DbConnection, query: QueryRequest): Any? {
            // As in readEvents, the cursor comes from c.rawQuery and is then passed to query.bind.
            val cursor = c.rawQuery(query.sql); query.bind(cursor)

            // Guards the cursor exactly as in readEvents: it is closed whether reading finishes or
            // throws.
            try {
                // The lookups match those in readEvents name for name and in the same order, so
                // colN refers to the same column in both functions.
                val col0 = getColumnIndexOrThrow(cursor, "id")
                val col1 = getColumnIndexOrThrow(cursor, "mstaId")
                val col2 = getColumnIndexOrThrow(cursor, "creatorId")
                val col3 = getColumnIndexOrThrow(cursor, "name")
                val col4 = getColumnIndexOrThrow(cursor, "description")
                val col5 = getColumnIndexOrThrow(cursor, "language")
                val col6 = getColumnIndexOrThrow(cursor, "rewards")
                val col7 = getColumnIndexOrThrow(cursor, "hashtag")
                val col8 = getColumnIndexOrThrow(cursor, "status")
                val col9 = getColumnIndexOrThrow(cursor, "section")
                val col10 = getColumnIndexOrThrow(cursor, "image")
                val col11 = getColumnIndexOrThrow(cursor, "showActionButton")
                val col12 = getColumnIndexOrThrow(cursor, "notificationsAllowed")
                val col13 = getColumnIndexOrThrow(cursor, "startDate")
                val col14 = getColumnIndexOrThrow(cursor, "endDate")
                val col15 = getColumnIndexOrThrow(cursor, "likes")
                val col16 = getColumnIndexOrThrow(cursor, "dislikes")
                val col17 = getColumnIndexOrThrow(cursor, "participations")
                val col18 = getColumnIndexOrThrow(cursor, "reports")
                val col19 = getColumnIndexOrThrow(cursor, "userReaction")
                val col20 = getColumnIndexOrThrow(cursor, "isNotificationsEnabled")
                val col21 = getColumnIndexOrThrow(cursor, "creatorUsername")
                val col22 = getColumnIndexOrThrow(cursor, "creatorDisplayName")
                val col23 = getColumnIndexOrThrow(cursor, "creatorIntro")
                val col24 = getColumnIndexOrThrow(cursor, "creatorChatNote")
                val col25 = getColumnIndexOrThrow(cursor, "creatorProfilePicture")
                val col26 = getColumnIndexOrThrow(cursor, "creatorGoogleProfilePicture")
                val col27 = getColumnIndexOrThrow(cursor, "creatorProfileCover")
                val col28 = getColumnIndexOrThrow(cursor, "creatorJoinedAt")
                val col29 = getColumnIndexOrThrow(cursor, "creatorLastLoginAt")
                val col30 = getColumnIndexOrThrow(cursor, "creatorMembership")
                val col31 = getColumnIndexOrThrow(cursor, "creatorAcctStatus")
                val col32 = getColumnIndexOrThrow(cursor, "creatorSettingPMLocked")
                val col33 = getColumnIndexOrThrow(cursor, "creatorSettingStatusHidden")
                val col34 = getColumnIndexOrThrow(cursor, "creatorStars")
                val col35 = getColumnIndexOrThrow(cursor, "creatorFollowing")
                val col36 = getColumnIndexOrThrow(cursor, "creatorFollowers")
                val col37 = getColumnIndexOrThrow(cursor, "creatorPosts")
                val col38 = getColumnIndexOrThrow(cursor, "creatorComments")
                val col39 = getColumnIndexOrThrow(cursor, "creatorIsFollowed")
                val col40 = getColumnIndexOrThrow(cursor, "creatorIsFollowing")
                val col41 = getColumnIndexOrThrow(cursor, "creatorIsBlocked")
                val col42 = getColumnIndexOrThrow(cursor, "creatorIsBlocking")
                val col43 = getColumnIndexOrThrow(cursor, "reportType")
                val col44 = getColumnIndexOrThrow(cursor, "reportNote")
                val col45 = getColumnIndexOrThrow(cursor, "sorted")
                val col46 = getColumnIndexOrThrow(cursor, "label")
                // A fresh list is created on each call; nothing in this class keeps a reference to
                // it after it is returned.
                val result = ArrayList<Event>()
                // Ends when moveToNext returns false; with zero rows the body never runs and the
                // empty list is returned.
                while (cursor.moveToNext()) {
                    // The field mapping matches readEvents. NULL cells become null except for id,
                    // mstaId and creatorId, and integer columns are narrowed with toInt(). The
                    // five Boolean fields are true for any non-zero value, so a stored 3 in
                    // creatorIsBlocked reads as true.
                    result.add(
                        Event(
                            id = cursor.getLong(col0).toInt(),
                            mstaId = cursor.getLong(col1).toInt(),
                            creatorId = cursor.getLong(col2).toInt(),
                            name = if (cursor.isNull(col3)) null else cursor.getString(col3),
                            description = if (cursor.isNull(col4)) null else cursor.getString(col4),
                            language = if (cursor.isNull(col5)) null else cursor.getString(col5),
                            rewards = if (cursor.isNull(col6)) null else cursor.getString(col6),
                            hashtag = if (cursor.isNull(col7)) null else cursor.getString(col7),
                            status = if (cursor.isNull(col8)) null else cursor.getLong(col8).toInt(),
                            section = if (cursor.isNull(col9)) null else cursor.getLong(col9).toInt(),
                            image = if (cursor.isNull(col10)) null else cursor.getString(col10),
                            showActionButton = if (cursor.isNull(col11)) null else cursor.getLong(col11)
                                .toInt(),
                            notificationsAllowed = if (cursor.isNull(col12)) null else cursor.getLong(col12)
                                .toInt(),
                            startDate = if (cursor.isNull(col13)) null else cursor.getString(col13),
                            endDate = if (cursor.isNull(col14)) null else cursor.getString(col14),
                            likes = if (cursor.isNull(col15)) null else cursor.getLong(col15).toInt(),
                            dislikes = if (cursor.isNull(col16)) null else cursor.getLong(col16)
                                .toInt(),
                            participations = if (cursor.isNull(col17)) null else cursor.getLong(col17)
                                .toInt(),
                            reports = if (cursor.isNull(col18)) null else cursor.getLong(col18)
                                .toInt(),
                            userReaction = if (cursor.isNull(col19)) null else cursor.getLong(col19)
                                .toInt(),
                            isNotificationsEnabled = if (cursor.isNull(col20)) null else cursor.getLong(
                                col20
                            ).toInt() != 0,
                            creatorUsername = if (cursor.isNull(col21)) null else cursor.getString(col21),
                            creatorDisplayName = if (cursor.isNull(col22)) null else cursor.getString(col22),
                            creatorIntro = if (cursor.isNull(col23)) null else cursor.getString(col23),
                            creatorChatNote = if (cursor.isNull(col24)) null else cursor.getString(col24),
                            creatorProfilePicture = if (cursor.isNull(col25)) null else cursor.getString(
                                col25
                            ),
                            creatorGoogleProfilePicture = if (cursor.isNull(col26)) null else cursor.getString(
                                col26
                            ),
                            creatorProfileCover = if (cursor.isNull(col27)) null else cursor.getString(col27),
                            creatorJoinedAt = if (cursor.isNull(col28)) null else cursor.getString(col28),
                            creatorLastLoginAt = if (cursor.isNull(col29)) null else cursor.getString(col29),
                            creatorMembership = if (cursor.isNull(col30)) null else cursor.getString(col30),
                            creatorAcctStatus = if (cursor.isNull(col31)) null else cursor.getString(col31),
                            creatorSettingPMLocked = if (cursor.isNull(col32)) null else cursor.getLong(
                                col32
                            ).toInt(),
                            creatorSettingStatusHidden = if (cursor.isNull(col33)) null else cursor.getLong(
                                col33
                            ).toInt(),
                            creatorStars = if (cursor.isNull(col34)) null else cursor.getLong(col34)
                                .toInt(),
                            creatorFollowing = if (cursor.isNull(col35)) null else cursor.getLong(col35)
                                .toInt(),
                            creatorFollowers = if (cursor.isNull(col36)) null else cursor.getLong(col36)
                                .toInt(),
                            creatorPosts = if (cursor.isNull(col37)) null else cursor.getLong(col37)
                                .toInt(),
                            creatorComments = if (cursor.isNull(col38)) null else cursor.getLong(col38)
                                .toInt(),
                            creatorIsFollowed = if (cursor.isNull(col39)) null else cursor.getLong(
                                col39
                            ).toInt() != 0,
                            creatorIsFollowing = if (cursor.isNull(col40)) null else cursor.getLong(
                                col40
                            ).toInt() != 0,
                            creatorIsBlocked = if (cursor.isNull(col41)) null else cursor.getLong(
                                col41
                            ).toInt() != 0,
                            creatorIsBlocking = if (cursor.isNull(col42)) null else cursor.getLong(
                                col42
                            ).toInt() != 0,
                            reportType = if (cursor.isNull(col43)) null else cursor.getString(col43),
                            reportNote = if (cursor.isNull(col44)) null else cursor.getString(col44),
                            sorted = if (cursor.isNull(col45)) null else cursor.getLong(col45).toInt(),
                            label = if (cursor.isNull(col46)) null else cursor.getLong(col46).toInt(),
                        )
                    )
                }
                // As in readEvents, the finally block closes the cursor after this value is chosen
                // and before it reaches the caller.
                return result
            } finally {
                // Closes the cursor on every exit from the try, including exceptions thrown by a
                // column lookup or a row conversion.
                cursor.close()
            }
        }
    }
}
