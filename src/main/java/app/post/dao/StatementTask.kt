/*
 * Runs one of thirty SQLite operations, chosen by an integer code and keyed by a single integer.
 * invoke switches on operation. Most branches take an open SQLiteConnection, prepare their own
 * statement, bind key, step it once and close it in a finally block. Four codes only bind key into
 * a statement the caller has already prepared. Write branches return Unit. Row reads go through
 * private loaders that map the named columns of one chatcontact, chatgroup, message or comment row
 * into a model object, or return null when no row matches. Callers must pass the input type their
 * code casts to, and cast the Any? result back themselves.
 */
package app.post.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.ChatContact
import app.model.ChatGroup
import app.model.Comment
import app.model.Message

/**
 * Holds two values fixed at construction: key and operation. key is the integer bound into every
 * branch's statement, widened with toLong, so 42 becomes 42L. operation selects the branch in
 * invoke. Implementing Function1 lets an instance go wherever a one-argument lambda over Any? is
 * expected. It can therefore serve as a connection block for codes that need a SQLiteConnection,
 * or as a binder for codes that need a SQLiteStatement. Both fields are vals, so one instance
 * repeats the same operation on the same key on every call.
 */
class StatementTask(
    private val key: Int,
    private val operation: Int
) : Function1<Any?, Any?> {

    /**
     * Dispatches on operation and returns that branch's value. Writes and binders return Unit, row
     * loads return a model object or null, and draft reads return a String or null. The parameter
     * is untyped, so each branch casts it; passing null, or the wrong kind of object, fails at the
     * cast before any SQL is prepared. Codes 0 to 28 have explicit branches. Any other value, such
     * as 29, -1 or 100, falls to the else branch, which decrements reactionsLike.
     */
    override operator fun invoke(p1: Any?): Any? = when (operation) {
        // Removes every anime row whose mstaId equals key. If no row matches, the DELETE affects
        // nothing and raises no error; the step result is not checked, so the caller cannot tell
        // the two outcomes apart.
        0 -> { // delete anime by mstaId
            // The cast requires a live connection; the statement prepared from it is owned by this
            // branch and closed by it.
            val c = p1 as SQLiteConnection
            // Compiles SQL with one positional placeholder. The placeholder must be bound before
            // stepping: an unbound parameter is NULL in SQLite, and mstaId = NULL matches no row.
            val cursor = c.prepare("DELETE FROM anime WHERE mstaId = ?")
            // The try starts right after prepare, so the statement is released even if binding or
            // stepping throws; the exception still reaches the caller.
            try {
                // Placeholder indices start at 1, so index 1 is the single ? in the WHERE clause;
                // a key of 12 is bound as 12L.
                cursor.bindLong(1, key.toLong())
                // A single step runs the DELETE to completion. A write produces no result row, so
                // the boolean step returns is not used.
                cursor.step()
            } finally {
                // Closing in finally frees the native statement on both the normal and the
                // exceptional path.
                cursor.close()
            }
            // A block's last expression is its value, so Unit is what invoke returns for this
            // code.
            Unit
        }
        // This code receives a statement that is already prepared rather than a connection. It
        // binds key to the first placeholder and returns without stepping or closing, so the
        // caller owns execution and cleanup.
        1 -> { // bind key as the first argument
            // The cast throws unless p1 is a SQLiteStatement; a connection or null cannot be used
            // with this code.
            val cursor = p1 as SQLiteStatement
            // The position is fixed at 1, so the caller's SQL must expect this key in its first
            // placeholder.
            val idx = 1
            // Binding overwrites whatever value was already at position 1, so only the most recent
            // bind on a statement counts.
            cursor.bindLong(idx, key.toLong())
            // Unit signals that nothing was read; any result comes from the caller stepping the
            // statement afterwards.
            Unit
        }
        // Code 2 binds exactly as code 1 does: key goes into position 1 of the caller's statement,
        // which stays open and unstepped.
        2 -> { // bind key as the first argument
            // A connection or null passed here fails this cast, as it does for the other binder
            // codes.
            val cursor = p1 as SQLiteStatement
            val idx = 1
            // toLong keeps the sign of the Int key, so a key of -5 is bound as -5L.
            cursor.bindLong(idx, key.toLong())
            Unit
        }
        // Compares key against myListType rather than mstaId, so every row with that list type is
        // removed in one call; a key of 2 deletes all rows with myListType = 2.
        3 -> { // delete anime by list type
            val c = p1 as SQLiteConnection
            // Table and column names are fixed text; only the compared value comes from key,
            // passed through the placeholder rather than placed into the SQL.
            val cursor = c.prepare("DELETE FROM anime WHERE myListType = ?")
            try {
                // Binding happens before step; in the reverse order the DELETE would run with a
                // NULL parameter and remove nothing.
                cursor.bindLong(1, key.toLong())
                // Executes the delete for all matching rows in this one step.
                cursor.step()
            } finally {
                // Released here whether or not the DELETE succeeded.
                cursor.close()
            }
            // Unit; the number of deleted rows is not reported.
            Unit
        }
        // Removes article rows by mstaId, using the same prepare, bind, step and close order as
        // code 0 but on the article table.
        4 -> { // delete article by mstaId
            // The cast to SQLiteConnection means this code cannot take the statements that codes
            // 1, 2, 5 and 23 expect.
            val c = p1 as SQLiteConnection
            // If prepare throws, for example because the table is absent, control never reaches
            // the try, so there is no statement to close.
            val cursor = c.prepare("DELETE FROM article WHERE mstaId = ?")
            try {
                // The bound value is key widened to Long; a key of 300 becomes 300L.
                cursor.bindLong(1, key.toLong())
                // Runs the delete; matching zero rows is not an error, and control continues
                // normally.
                cursor.step()
            } finally {
                // The statement is closed whether the delete ran or the bind threw.
                cursor.close()
            }
            // Unit; a caller that needs to know what was removed must query separately.
            Unit
        }
        // A third binder code with the same effect as codes 1 and 2: key is placed at index 1 of
        // the caller's statement.
        5 -> { // bind key as the first argument
            // p1 must be a SQLiteStatement; this branch neither steps nor closes it.
            val cursor = p1 as SQLiteStatement
            val idx = 1
            // The same fixed position 1 is used here, so the caller's first placeholder receives
            // key.
            cursor.bindLong(idx, key.toLong())
            Unit
        }
        // Has one placeholder and discards the step result, so the caller cannot tell whether any
        // character row was removed.
        6 -> { // delete character by mstaId
            // A connection is required; a statement argument fails the cast.
            val c = p1 as SQLiteConnection
            val cursor = c.prepare("DELETE FROM character WHERE mstaId = ?")
            // Because try is entered only after prepare has returned, a failed prepare leaves
            // nothing to clean up.
            try {
                // A key of 0 is an ordinary bind and targets rows whose mstaId is 0.
                cursor.bindLong(1, key.toLong())
                // One step completes the delete.
                cursor.step()
            } finally {
                // Closed on every exit from the try.
                cursor.close()
            }
            // Unit, since a delete yields no value.
            Unit
        }
        // Sets newMessages to 0 for the chatcontact row whose mstaId is key. A contact that had 5
        // reads 0 afterwards when loaded through code 8 or 9.
        7 -> { // clear the contact's new message count
            // Casts p1 to the connection on which this update is prepared.
            val c = p1 as SQLiteConnection
            // The zero is an SQL literal, so only one placeholder exists and key binds at index 1.
            val cursor = c.prepare("UPDATE chatcontact SET newMessages = 0 WHERE mstaId = ?")
            // The try covers the bind and the step, so the statement is closed on every exit.
            try {
                cursor.bindLong(1, key.toLong())
                // Performs the update. Running it on an already-zero counter leaves the counter at
                // 0, so repeated calls are harmless.
                cursor.step()
            } finally {
                // Releases the UPDATE statement before invoke returns.
                cursor.close()
            }
            // Unit, whether or not a row matched.
            Unit
        }
        // Reads one chatcontact row by mstaId and maps it to a ChatContact, or yields null when
        // none matches. It builds the same query and column mapping as loadChatContact, which code
        // 9 calls.
        8 -> { // load contact by mstaId
            // The connection supplies a fresh statement on each call; nothing is kept between
            // invocations.
            val c = p1 as SQLiteConnection
            // SELECT * returns every table column. LIMIT 1 caps the result, so at most one row is
            // mapped even if several share the mstaId.
            val cursor = c.prepare("SELECT * FROM chatcontact WHERE mstaId = ? LIMIT 1")
            // The try is an expression, so its value, a ChatContact or null, becomes this branch's
            // result while finally still closes the statement.
            try {
                // key is bound before the column lookups and the step; binding it later would
                // leave the placeholder NULL, and the query would find no row.
                cursor.bindLong(1, key.toLong())
                // Column positions are found by name, so the table's physical column order does
                // not matter. A name missing from the result makes the lookup throw before any row
                // is read.
                val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
                val _userId = getColumnIndexOrThrow(cursor, "userId")
                val _startedAt = getColumnIndexOrThrow(cursor, "startedAt")
                val _status = getColumnIndexOrThrow(cursor, "status")
                val _accepted = getColumnIndexOrThrow(cursor, "accepted")
                val _membershipStatus = getColumnIndexOrThrow(cursor, "membershipStatus")
                val _latestMessageSeen = getColumnIndexOrThrow(cursor, "latestMessageSeen")
                val _latestMessageDelivered = getColumnIndexOrThrow(cursor, "latestMessageDelivered")
                val _latestMessageUnavailable = getColumnIndexOrThrow(cursor, "latestMessageUnavailable")
                val _settingsNotifications = getColumnIndexOrThrow(cursor, "settingsNotifications")
                val _settingsPinned = getColumnIndexOrThrow(cursor, "settingsPinned")
                // newMessages is looked up like the other columns but, unlike them, is read later
                // without an isNull guard, so a stored NULL would come back as 0.
                val _newMessages = getColumnIndexOrThrow(cursor, "newMessages")
                val _draftedMessage = getColumnIndexOrThrow(cursor, "draftedMessage")
                val _latestMessageAuthorId = getColumnIndexOrThrow(cursor, "latestMessageAuthorId")
                val _latestMessageAuthorName = getColumnIndexOrThrow(cursor, "latestMessageAuthorName")
                val _latestMessageId = getColumnIndexOrThrow(cursor, "latestMessageId")
                val _latestMessageBody = getColumnIndexOrThrow(cursor, "latestMessageBody")
                val _latestMessageType = getColumnIndexOrThrow(cursor, "latestMessageType")
                val _latestMessageStatus = getColumnIndexOrThrow(cursor, "latestMessageStatus")
                val _latestMessageDate = getColumnIndexOrThrow(cursor, "latestMessageDate")
                val _contactUserId = getColumnIndexOrThrow(cursor, "contactUserId")
                val _contactUserUsername = getColumnIndexOrThrow(cursor, "contactUserUsername")
                val _contactUserDisplayName = getColumnIndexOrThrow(cursor, "contactUserDisplayName")
                val _contactUserIntro = getColumnIndexOrThrow(cursor, "contactUserIntro")
                val _contactUserChatNote = getColumnIndexOrThrow(cursor, "contactUserChatNote")
                val _contactUserProfilePicture = getColumnIndexOrThrow(cursor, "contactUserProfilePicture")
                val _contactUserGoogleProfilePicture = getColumnIndexOrThrow(cursor, "contactUserGoogleProfilePicture")
                val _contactUserProfileCover = getColumnIndexOrThrow(cursor, "contactUserProfileCover")
                val _contactUserJoinedAt = getColumnIndexOrThrow(cursor, "contactUserJoinedAt")
                val _contactUserLastLoginAt = getColumnIndexOrThrow(cursor, "contactUserLastLoginAt")
                val _contactUserMembership = getColumnIndexOrThrow(cursor, "contactUserMembership")
                val _contactUserAcctStatus = getColumnIndexOrThrow(cursor, "contactUserAcctStatus")
                val _contactSettingPMLocked = getColumnIndexOrThrow(cursor, "contactSettingPMLocked")
                val _contactSettingStatusHidden = getColumnIndexOrThrow(cursor, "contactSettingStatusHidden")
                val _contactUserStars = getColumnIndexOrThrow(cursor, "contactUserStars")
                val _contactUserBadge = getColumnIndexOrThrow(cursor, "contactUserBadge")
                val _contactUserFollowing = getColumnIndexOrThrow(cursor, "contactUserFollowing")
                val _contactUserFollowers = getColumnIndexOrThrow(cursor, "contactUserFollowers")
                val _contactUserPosts = getColumnIndexOrThrow(cursor, "contactUserPosts")
                val _contactUserComments = getColumnIndexOrThrow(cursor, "contactUserComments")
                val _contactUserIsFollowed = getColumnIndexOrThrow(cursor, "contactUserIsFollowed")
                val _contactUserIsFollowing = getColumnIndexOrThrow(cursor, "contactUserIsFollowing")
                val _contactUserIsBlocked = getColumnIndexOrThrow(cursor, "contactUserIsBlocked")
                val _contactUserIsBlocking = getColumnIndexOrThrow(cursor, "contactUserIsBlocking")
                // sorted is the last lookup. Because every lookup runs before step, a missing
                // column fails even when no row would have matched.
                val _sorted = getColumnIndexOrThrow(cursor, "sorted")
                // step returns true when a row is available; false means no contact has this
                // mstaId, and the branch yields null.
                if (cursor.step()) {
                    // Arguments are positional, so their order must match the ChatContact
                    // constructor. Each nullable column is checked with isNull first, because
                    // getLong returns 0 for NULL and a stored 0 could not otherwise be told apart
                    // from a missing value. Flags such as contactUserIsBlocked become Booleans
                    // through != 0, so 1 or 2 gives true and 0 gives false.
                    ChatContact(
                        cursor.getLong(_mstaId).toInt(),
                        if (cursor.isNull(_userId)) null else cursor.getLong(_userId).toInt(),
                        if (cursor.isNull(_startedAt)) null else cursor.getText(_startedAt),
                        if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                        if (cursor.isNull(_accepted)) null else cursor.getLong(_accepted).toInt(),
                        if (cursor.isNull(_membershipStatus)) null else cursor.getLong(_membershipStatus).toInt(),
                        if (cursor.isNull(_latestMessageSeen)) null else cursor.getLong(_latestMessageSeen).toInt(),
                        if (cursor.isNull(_latestMessageDelivered)) null else cursor.getLong(_latestMessageDelivered).toInt(),
                        if (cursor.isNull(_latestMessageUnavailable)) null else cursor.getLong(_latestMessageUnavailable).toInt(),
                        if (cursor.isNull(_settingsNotifications)) null else cursor.getLong(_settingsNotifications).toInt(),
                        if (cursor.isNull(_settingsPinned)) null else cursor.getLong(_settingsPinned).toInt(),
                        cursor.getLong(_newMessages).toInt(),
                        if (cursor.isNull(_draftedMessage)) null else cursor.getText(_draftedMessage),
                        if (cursor.isNull(_latestMessageAuthorId)) null else cursor.getLong(_latestMessageAuthorId).toInt(),
                        if (cursor.isNull(_latestMessageAuthorName)) null else cursor.getText(_latestMessageAuthorName),
                        if (cursor.isNull(_latestMessageId)) null else cursor.getLong(_latestMessageId).toInt(),
                        if (cursor.isNull(_latestMessageBody)) null else cursor.getText(_latestMessageBody),
                        if (cursor.isNull(_latestMessageType)) null else cursor.getLong(_latestMessageType).toInt(),
                        if (cursor.isNull(_latestMessageStatus)) null else cursor.getLong(_latestMessageStatus).toInt(),
                        if (cursor.isNull(_latestMessageDate)) null else cursor.getText(_latestMessageDate),
                        if (cursor.isNull(_contactUserId)) null else cursor.getLong(_contactUserId).toInt(),
                        if (cursor.isNull(_contactUserUsername)) null else cursor.getText(_contactUserUsername),
                        if (cursor.isNull(_contactUserDisplayName)) null else cursor.getText(_contactUserDisplayName),
                        if (cursor.isNull(_contactUserIntro)) null else cursor.getText(_contactUserIntro),
                        if (cursor.isNull(_contactUserChatNote)) null else cursor.getText(_contactUserChatNote),
                        if (cursor.isNull(_contactUserProfilePicture)) null else cursor.getText(_contactUserProfilePicture),
                        if (cursor.isNull(_contactUserGoogleProfilePicture)) null else cursor.getText(_contactUserGoogleProfilePicture),
                        if (cursor.isNull(_contactUserProfileCover)) null else cursor.getText(_contactUserProfileCover),
                        if (cursor.isNull(_contactUserJoinedAt)) null else cursor.getText(_contactUserJoinedAt),
                        if (cursor.isNull(_contactUserLastLoginAt)) null else cursor.getText(_contactUserLastLoginAt),
                        if (cursor.isNull(_contactUserMembership)) null else cursor.getText(_contactUserMembership),
                        if (cursor.isNull(_contactUserAcctStatus)) null else cursor.getText(_contactUserAcctStatus),
                        if (cursor.isNull(_contactSettingPMLocked)) null else cursor.getLong(_contactSettingPMLocked).toInt(),
                        if (cursor.isNull(_contactSettingStatusHidden)) null else cursor.getLong(_contactSettingStatusHidden).toInt(),
                        if (cursor.isNull(_contactUserStars)) null else cursor.getLong(_contactUserStars).toInt(),
                        if (cursor.isNull(_contactUserBadge)) null else cursor.getLong(_contactUserBadge).toInt(),
                        if (cursor.isNull(_contactUserFollowing)) null else cursor.getLong(_contactUserFollowing).toInt(),
                        if (cursor.isNull(_contactUserFollowers)) null else cursor.getLong(_contactUserFollowers).toInt(),
                        if (cursor.isNull(_contactUserPosts)) null else cursor.getLong(_contactUserPosts).toInt(),
                        if (cursor.isNull(_contactUserComments)) null else cursor.getLong(_contactUserComments).toInt(),
                        if (cursor.isNull(_contactUserIsFollowed)) null else cursor.getLong(_contactUserIsFollowed).toInt() != 0,
                        if (cursor.isNull(_contactUserIsFollowing)) null else cursor.getLong(_contactUserIsFollowing).toInt() != 0,
                        if (cursor.isNull(_contactUserIsBlocked)) null else cursor.getLong(_contactUserIsBlocked).toInt() != 0,
                        if (cursor.isNull(_contactUserIsBlocking)) null else cursor.getLong(_contactUserIsBlocking).toInt() != 0,
                        if (cursor.isNull(_sorted)) null else cursor.getLong(_sorted).toInt()
                    )
                } else null
            } finally {
                // Runs after the ChatContact has been built, so every getter above ran while the
                // statement was still open.
                cursor.close()
            }
        }
        // Delegates to loadChatContact, which gives the same ChatContact or null as code 8 for the
        // same key.
        9 -> loadChatContact(p1)
        // Returns only the draftedMessage text of the chatcontact row whose mstaId is key. It
        // gives null when no row matches or when the column holds NULL.
        10 -> { // drafted message of a contact
            // Casts to SQLiteConnection, on which the single-column query is prepared.
            val c = p1 as SQLiteConnection
            // With only one selected column the value sits at index 0, so no name lookup is
            // needed. The query has no LIMIT, but only the first row is ever read.
            val cursor = c.prepare("SELECT draftedMessage FROM chatcontact WHERE mstaId = ?")
            try {
                // Binds key to the only placeholder before stepping.
                cursor.bindLong(1, key.toLong())
                // The && short-circuits: isNull(0) is checked only after step has found a row, and
                // getText runs only when the value is non-null. Otherwise the expression is null.
                if (cursor.step() && !cursor.isNull(0)) cursor.getText(0) else null
            } finally {
                // The statement is released after the text has been copied out into the returned
                // String.
                cursor.close()
            }
        }
        // Writes the fixed value 3 into status for the chatcontact row whose mstaId equals key.
        11 -> { // set the contact's status to 3
            // idx names the first placeholder. In this statement that placeholder is the new
            // status, not the key.
            val idx = 1
            // The cast still comes before any SQL, so a wrong argument fails without touching the
            // database.
            val c = p1 as SQLiteConnection
            // The statement has two placeholders: the first takes the status value, the second the
            // mstaId to match. Binding them in swapped positions would instead set status to key
            // on the row whose mstaId is 3.
            val cursor = c.prepare("UPDATE chatcontact SET status = ? WHERE mstaId = ?")
            try {
                // Position 1 receives 3L, so a matching row reads status 3 afterwards, whatever
                // its previous value.
                cursor.bindLong(idx, 3L)
                // Position 2 receives key; for a key of 17 the UPDATE targets mstaId 17.
                cursor.bindLong(2, key.toLong())
                // Both placeholders are filled by now, so this step applies the update with no
                // NULL parameters.
                cursor.step()
            } finally {
                // Closed on every exit from the try.
                cursor.close()
            }
            // Unit is returned whether or not a row had mstaId equal to key.
            Unit
        }
        // Delegates to loadChatGroup, which returns the ChatGroup for the chatgroup row whose
        // mstaId is key, or null.
        12 -> loadChatGroup(p1)
        // Sets membership to NULL on the matching chatgroup row. loadChatGroup's isNull check then
        // reports membership as null rather than 0.
        13 -> { // clear the group membership
            val c = p1 as SQLiteConnection
            // NULL is written as a literal, so key is the only bound value, at index 1.
            val cursor = c.prepare("UPDATE chatgroup SET membership = NULL WHERE mstaId = ?")
            try {
                // Binds the group's mstaId.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                // Closes the statement whether the update succeeded or threw.
                cursor.close()
            }
            // Unit; the previous membership value is not returned.
            Unit
        }
        // Sets both latestMessageType and latestMessageStatus to 0 on one chatgroup row in a
        // single statement, so the two columns change together.
        14 -> { // reset the group's latest message type and status
            val c = p1 as SQLiteConnection
            // Both assignments are literals; only the WHERE clause takes a parameter.
            val cursor = c.prepare("UPDATE chatgroup SET latestMessageType = 0, latestMessageStatus = 0 WHERE mstaId = ?")
            try {
                // key selects the group row whose latest-message fields are reset.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit, as for the other write codes.
            Unit
        }
        // Removes the chatgroup rows whose mstaId equals key; a later loadChatGroup for that key
        // then returns null.
        15 -> { // delete group by mstaId
            val c = p1 as SQLiteConnection
            // Has a single placeholder, filled with key below.
            val cursor = c.prepare("DELETE FROM chatgroup WHERE mstaId = ?")
            try {
                // Binding the key here keeps the WHERE clause from comparing against NULL.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit; the deleted row's data is not returned.
            Unit
        }
        // Sets the group's newMessages to 0. This is the chatgroup counterpart of code 7, which
        // does the same for chatcontact.
        16 -> { // clear the group's new message count
            val c = p1 as SQLiteConnection
            // The literal 0 leaves key as the only bound value.
            val cursor = c.prepare("UPDATE chatgroup SET newMessages = 0 WHERE mstaId = ?")
            try {
                // Binds the group's mstaId.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit after the reset.
            Unit
        }
        // Returns the draftedMessage of the chatgroup row matched by key, using the same
        // single-column pattern as code 10 but on chatgroup.
        17 -> { // drafted message of a group
            val c = p1 as SQLiteConnection
            // There is no LIMIT, but step is called only once, so several matching rows still
            // yield just the first.
            val cursor = c.prepare("SELECT draftedMessage FROM chatgroup WHERE mstaId = ?")
            try {
                // key fills the only placeholder.
                cursor.bindLong(1, key.toLong())
                // Gives null both for a missing row and for a stored NULL, so the result cannot
                // tell those two cases apart.
                if (cursor.step() && !cursor.isNull(0)) cursor.getText(0) else null
            } finally {
                // Released after the draft text has been read.
                cursor.close()
            }
        }
        // Delegates to loadChatGroupSnapshot, whose query and mapping are the same as
        // loadChatGroup's.
        18 -> loadChatGroupSnapshot(p1)
        // Writes the fixed value 2 into status for the message row whose mstaId equals key.
        19 -> { // set the message's status to 2
            val idx = 1
            val c = p1 as SQLiteConnection
            // status comes first in the SQL, so it takes index 1 and the mstaId match takes index
            // 2.
            val cursor = c.prepare("UPDATE message SET status = ? WHERE mstaId = ?")
            try {
                // Binds the constant 2L through idx, which is 1.
                cursor.bindLong(idx, 2L)
                // key at index 2 selects which message row changes.
                cursor.bindLong(2, key.toLong())
                // Applies the update once both parameters are set.
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit, whether or not a message row matched.
            Unit
        }
        // Delegates to loadMessage for the message row whose mstaId equals key.
        20 -> loadMessage(p1)
        // Delegates to loadMessageSnapshot, which runs the same query and mapping as loadMessage.
        21 -> loadMessageSnapshot(p1)
        // Delegates to loadComment for the comment row whose mstaId equals key.
        22 -> loadComment(p1)
        // The fourth binder code, matching codes 1, 2 and 5: key goes to index 1 of the caller's
        // statement.
        23 -> { // bind key as the first argument
            // Requires a SQLiteStatement. This branch leaves it open, and the caller steps and
            // closes it.
            val cursor = p1 as SQLiteStatement
            val idx = 1
            // For a key of 9 this binds 9L at position 1.
            cursor.bindLong(idx, key.toLong())
            Unit
        }
        // Adds 1 to reactionsLike of the matching comment inside SQLite, so reading and writing
        // the count happen in one statement rather than a read in Kotlin followed by a write; a
        // count of 4 becomes 5. A NULL count stays NULL, because NULL + 1 is NULL in SQL.
        24 -> { // add a like reaction
            val c = p1 as SQLiteConnection
            // The increment is computed from the stored value; only the row selector is a
            // parameter.
            val cursor = c.prepare("UPDATE comment SET reactionsLike = reactionsLike + 1 WHERE mstaId = ?")
            try {
                // key picks the comment whose like count changes.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit; the new count is not read back.
            Unit
        }
        // Increments reactionsCare in the same way; code 28 reverses it.
        25 -> { // add a care reaction
            val c = p1 as SQLiteConnection
            // reactionsCare + 1 is evaluated per matching row inside the UPDATE.
            val cursor = c.prepare("UPDATE comment SET reactionsCare = reactionsCare + 1 WHERE mstaId = ?")
            try {
                // Binds the comment's mstaId.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            Unit
        }
        // Increments reactionsAngry for the matching comment; a count of 0 becomes 1.
        26 -> { // add an angry reaction
            val c = p1 as SQLiteConnection
            // Has one placeholder, for mstaId.
            val cursor = c.prepare("UPDATE comment SET reactionsAngry = reactionsAngry + 1 WHERE mstaId = ?")
            try {
                // key selects the comment.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            Unit
        }
        // Subtracts 1 from reactionsSad of the matching comment; a count of 3 becomes 2.
        27 -> { // remove a sad reaction
            val c = p1 as SQLiteConnection
            // The subtraction is applied to the stored value, so concurrent increments made
            // through other statements are not overwritten by a stale Kotlin copy.
            val cursor = c.prepare("UPDATE comment SET reactionsSad = reactionsSad - 1 WHERE mstaId = ?")
            try {
                cursor.bindLong(1, key.toLong())
                // Binds the comment's mstaId.
                cursor.step()
            } finally {
                cursor.close()
            }
            Unit
        }
        // Reverses code 25 by subtracting 1 from reactionsCare; after one call of each, the count
        // is back where it started.
        28 -> { // remove a care reaction
            val c = p1 as SQLiteConnection
            // The decrement happens entirely in SQL; nothing is read first.
            val cursor = c.prepare("UPDATE comment SET reactionsCare = reactionsCare - 1 WHERE mstaId = ?")
            try {
                cursor.bindLong(1, key.toLong())
                // key selects the comment whose care count drops.
                cursor.step()
            } finally {
                cursor.close()
            }
            Unit
        }
        else -> { // remove a like reaction
            // Reached for any operation outside 0 to 28, and decrements reactionsLike, reversing
            // code 24. For example, operation 29 with key 8 changes a reactionsLike of 6 to 5 on
            // the comment whose mstaId is 8.
            val c = p1 as SQLiteConnection
            // Like the other reaction updates, the arithmetic happens in SQL, and key is the only
            // parameter.
            val cursor = c.prepare("UPDATE comment SET reactionsLike = reactionsLike - 1 WHERE mstaId = ?")
            try {
                // Binds the mstaId of the comment to update.
                cursor.bindLong(1, key.toLong())
                cursor.step()
            } finally {
                cursor.close()
            }
            // Unit closes out the when, so each branch produces some value for invoke to return.
            Unit
        }
    }

    /**
     * Loads the chatcontact row whose mstaId equals key into a ChatContact, or returns null if
     * none matches. It prepares the query, binds key, resolves every column index by name, steps
     * once, builds the object from the current row and closes the statement in finally. Code 9
     * calls it.
     */
    private fun loadChatContact(p1: Any?): ChatContact? {
        val c = p1 as SQLiteConnection
        // LIMIT 1 keeps the result to at most one row, and the single step reads only that row.
        val cursor = c.prepare("SELECT * FROM chatcontact WHERE mstaId = ? LIMIT 1")
        return try {
            // Binding comes before stepping; the column lookups that follow do not depend on the
            // bound value.
            cursor.bindLong(1, key.toLong())
            // Each index is resolved once here and reused in the constructor call. Renaming a
            // column means changing its string here, and a name missing from the result throws
            // rather than returning an index.
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _userId = getColumnIndexOrThrow(cursor, "userId")
            val _startedAt = getColumnIndexOrThrow(cursor, "startedAt")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _accepted = getColumnIndexOrThrow(cursor, "accepted")
            val _membershipStatus = getColumnIndexOrThrow(cursor, "membershipStatus")
            val _latestMessageSeen = getColumnIndexOrThrow(cursor, "latestMessageSeen")
            val _latestMessageDelivered = getColumnIndexOrThrow(cursor, "latestMessageDelivered")
            val _latestMessageUnavailable = getColumnIndexOrThrow(cursor, "latestMessageUnavailable")
            val _settingsNotifications = getColumnIndexOrThrow(cursor, "settingsNotifications")
            val _settingsPinned = getColumnIndexOrThrow(cursor, "settingsPinned")
            // newMessages feeds the only argument after mstaId that skips the isNull check, so a
            // NULL stored there arrives as 0.
            val _newMessages = getColumnIndexOrThrow(cursor, "newMessages")
            val _draftedMessage = getColumnIndexOrThrow(cursor, "draftedMessage")
            val _latestMessageAuthorId = getColumnIndexOrThrow(cursor, "latestMessageAuthorId")
            val _latestMessageAuthorName = getColumnIndexOrThrow(cursor, "latestMessageAuthorName")
            val _latestMessageId = getColumnIndexOrThrow(cursor, "latestMessageId")
            val _latestMessageBody = getColumnIndexOrThrow(cursor, "latestMessageBody")
            val _latestMessageType = getColumnIndexOrThrow(cursor, "latestMessageType")
            val _latestMessageStatus = getColumnIndexOrThrow(cursor, "latestMessageStatus")
            val _latestMessageDate = getColumnIndexOrThrow(cursor, "latestMessageDate")
            val _contactUserId = getColumnIndexOrThrow(cursor, "contactUserId")
            val _contactUserUsername = getColumnIndexOrThrow(cursor, "contactUserUsername")
            val _contactUserDisplayName = getColumnIndexOrThrow(cursor, "contactUserDisplayName")
            val _contactUserIntro = getColumnIndexOrThrow(cursor, "contactUserIntro")
            val _contactUserChatNote = getColumnIndexOrThrow(cursor, "contactUserChatNote")
            val _contactUserProfilePicture = getColumnIndexOrThrow(cursor, "contactUserProfilePicture")
            val _contactUserGoogleProfilePicture = getColumnIndexOrThrow(cursor, "contactUserGoogleProfilePicture")
            val _contactUserProfileCover = getColumnIndexOrThrow(cursor, "contactUserProfileCover")
            val _contactUserJoinedAt = getColumnIndexOrThrow(cursor, "contactUserJoinedAt")
            val _contactUserLastLoginAt = getColumnIndexOrThrow(cursor, "contactUserLastLoginAt")
            val _contactUserMembership = getColumnIndexOrThrow(cursor, "contactUserMembership")
            val _contactUserAcctStatus = getColumnIndexOrThrow(cursor, "contactUserAcctStatus")
            val _contactSettingPMLocked = getColumnIndexOrThrow(cursor, "contactSettingPMLocked")
            val _contactSettingStatusHidden = getColumnIndexOrThrow(cursor, "contactSettingStatusHidden")
            val _contactUserStars = getColumnIndexOrThrow(cursor, "contactUserStars")
            val _contactUserBadge = getColumnIndexOrThrow(cursor, "contactUserBadge")
            val _contactUserFollowing = getColumnIndexOrThrow(cursor, "contactUserFollowing")
            val _contactUserFollowers = getColumnIndexOrThrow(cursor, "contactUserFollowers")
            val _contactUserPosts = getColumnIndexOrThrow(cursor, "contactUserPosts")
            val _contactUserComments = getColumnIndexOrThrow(cursor, "contactUserComments")
            val _contactUserIsFollowed = getColumnIndexOrThrow(cursor, "contactUserIsFollowed")
            val _contactUserIsFollowing = getColumnIndexOrThrow(cursor, "contactUserIsFollowing")
            val _contactUserIsBlocked = getColumnIndexOrThrow(cursor, "contactUserIsBlocked")
            val _contactUserIsBlocking = getColumnIndexOrThrow(cursor, "contactUserIsBlocking")
            // Last lookup; all indices are known before the row is read.
            val _sorted = getColumnIndexOrThrow(cursor, "sorted")
            // With no matching row, step returns false and the function returns null without
            // calling any getter.
            if (cursor.step()) {
                // Arguments are positional: a column added to the table needs both a lookup above
                // and an argument at the right position here. Text columns use getText; integer
                // columns use getLong narrowed by toInt, which keeps only the low 32 bits, so
                // 4294967297 stored in SQLite becomes 1.
                ChatContact(
                    cursor.getLong(_mstaId).toInt(),
                    if (cursor.isNull(_userId)) null else cursor.getLong(_userId).toInt(),
                    if (cursor.isNull(_startedAt)) null else cursor.getText(_startedAt),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_accepted)) null else cursor.getLong(_accepted).toInt(),
                    if (cursor.isNull(_membershipStatus)) null else cursor.getLong(_membershipStatus).toInt(),
                    if (cursor.isNull(_latestMessageSeen)) null else cursor.getLong(_latestMessageSeen).toInt(),
                    if (cursor.isNull(_latestMessageDelivered)) null else cursor.getLong(_latestMessageDelivered).toInt(),
                    if (cursor.isNull(_latestMessageUnavailable)) null else cursor.getLong(_latestMessageUnavailable).toInt(),
                    if (cursor.isNull(_settingsNotifications)) null else cursor.getLong(_settingsNotifications).toInt(),
                    if (cursor.isNull(_settingsPinned)) null else cursor.getLong(_settingsPinned).toInt(),
                    cursor.getLong(_newMessages).toInt(),
                    if (cursor.isNull(_draftedMessage)) null else cursor.getText(_draftedMessage),
                    if (cursor.isNull(_latestMessageAuthorId)) null else cursor.getLong(_latestMessageAuthorId).toInt(),
                    if (cursor.isNull(_latestMessageAuthorName)) null else cursor.getText(_latestMessageAuthorName),
                    if (cursor.isNull(_latestMessageId)) null else cursor.getLong(_latestMessageId).toInt(),
                    if (cursor.isNull(_latestMessageBody)) null else cursor.getText(_latestMessageBody),
                    if (cursor.isNull(_latestMessageType)) null else cursor.getLong(_latestMessageType).toInt(),
                    if (cursor.isNull(_latestMessageStatus)) null else cursor.getLong(_latestMessageStatus).toInt(),
                    if (cursor.isNull(_latestMessageDate)) null else cursor.getText(_latestMessageDate),
                    if (cursor.isNull(_contactUserId)) null else cursor.getLong(_contactUserId).toInt(),
                    if (cursor.isNull(_contactUserUsername)) null else cursor.getText(_contactUserUsername),
                    if (cursor.isNull(_contactUserDisplayName)) null else cursor.getText(_contactUserDisplayName),
                    if (cursor.isNull(_contactUserIntro)) null else cursor.getText(_contactUserIntro),
                    if (cursor.isNull(_contactUserChatNote)) null else cursor.getText(_contactUserChatNote),
                    if (cursor.isNull(_contactUserProfilePicture)) null else cursor.getText(_contactUserProfilePicture),
                    if (cursor.isNull(_contactUserGoogleProfilePicture)) null else cursor.getText(_contactUserGoogleProfilePicture),
                    if (cursor.isNull(_contactUserProfileCover)) null else cursor.getText(_contactUserProfileCover),
                    if (cursor.isNull(_contactUserJoinedAt)) null else cursor.getText(_contactUserJoinedAt),
                    if (cursor.isNull(_contactUserLastLoginAt)) null else cursor.getText(_contactUserLastLoginAt),
                    if (cursor.isNull(_contactUserMembership)) null else cursor.getText(_contactUserMembership),
                    if (cursor.isNull(_contactUserAcctStatus)) null else cursor.getText(_contactUserAcctStatus),
                    if (cursor.isNull(_contactSettingPMLocked)) null else cursor.getLong(_contactSettingPMLocked).toInt(),
                    if (cursor.isNull(_contactSettingStatusHidden)) null else cursor.getLong(_contactSettingStatusHidden).toInt(),
                    if (cursor.isNull(_contactUserStars)) null else cursor.getLong(_contactUserStars).toInt(),
                    if (cursor.isNull(_contactUserBadge)) null else cursor.getLong(_contactUserBadge).toInt(),
                    if (cursor.isNull(_contactUserFollowing)) null else cursor.getLong(_contactUserFollowing).toInt(),
                    if (cursor.isNull(_contactUserFollowers)) null else cursor.getLong(_contactUserFollowers).toInt(),
                    if (cursor.isNull(_contactUserPosts)) null else cursor.getLong(_contactUserPosts).toInt(),
                    if (cursor.isNull(_contactUserComments)) null else cursor.getLong(_contactUserComments).toInt(),
                    if (cursor.isNull(_contactUserIsFollowed)) null else cursor.getLong(_contactUserIsFollowed).toInt() != 0,
                    if (cursor.isNull(_contactUserIsFollowing)) null else cursor.getLong(_contactUserIsFollowing).toInt() != 0,
                    if (cursor.isNull(_contactUserIsBlocked)) null else cursor.getLong(_contactUserIsBlocked).toInt() != 0,
                    if (cursor.isNull(_contactUserIsBlocking)) null else cursor.getLong(_contactUserIsBlocking).toInt() != 0,
                    if (cursor.isNull(_sorted)) null else cursor.getLong(_sorted).toInt()
                )
            } else null
        } finally {
            // The try expression's value, a ChatContact or null, is returned after this close has
            // run.
            cursor.close()
        }
    }

    /**
     * Loads the chatgroup row whose mstaId equals key into a ChatGroup, or returns null. It
     * follows the same prepare, bind, lookup, step, map and close order as loadChatContact, over
     * chatgroup's columns, including the creator fields, sorted and label. Code 12 calls it.
     */
    private fun loadChatGroup(p1: Any?): ChatGroup? {
        val c = p1 as SQLiteConnection
        // Selects all columns of at most one group row.
        val cursor = c.prepare("SELECT * FROM chatgroup WHERE mstaId = ? LIMIT 1")
        return try {
            // Binds the group's mstaId to the only placeholder.
            cursor.bindLong(1, key.toLong())
            // id is a separate column from mstaId. Both are read without null checks and become
            // the first two constructor arguments.
            val _id = getColumnIndexOrThrow(cursor, "id")
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _creatorId = getColumnIndexOrThrow(cursor, "creatorId")
            val _name = getColumnIndexOrThrow(cursor, "name")
            val _intro = getColumnIndexOrThrow(cursor, "intro")
            val _language = getColumnIndexOrThrow(cursor, "language")
            val _type = getColumnIndexOrThrow(cursor, "type")
            val _members = getColumnIndexOrThrow(cursor, "members")
            val _icon = getColumnIndexOrThrow(cursor, "icon")
            val _wallpaper = getColumnIndexOrThrow(cursor, "wallpaper")
            val _createdAt = getColumnIndexOrThrow(cursor, "createdAt")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _verified = getColumnIndexOrThrow(cursor, "verified")
            val _joinRequests = getColumnIndexOrThrow(cursor, "joinRequests")
            val _latestMessage = getColumnIndexOrThrow(cursor, "latestMessage")
            val _latestMessageSeen = getColumnIndexOrThrow(cursor, "latestMessageSeen")
            val _latestMessageDelivered = getColumnIndexOrThrow(cursor, "latestMessageDelivered")
            val _latestMessageUnavailable = getColumnIndexOrThrow(cursor, "latestMessageUnavailable")
            val _membership = getColumnIndexOrThrow(cursor, "membership")
            val _membershipStatus = getColumnIndexOrThrow(cursor, "membershipStatus")
            val _settingsNotifications = getColumnIndexOrThrow(cursor, "settingsNotifications")
            val _settingsPinned = getColumnIndexOrThrow(cursor, "settingsPinned")
            val _joinRequestStatus = getColumnIndexOrThrow(cursor, "joinRequestStatus")
            // newMessages is again read without an isNull guard, so a NULL stored there becomes 0
            // in the ChatGroup.
            val _newMessages = getColumnIndexOrThrow(cursor, "newMessages")
            val _draftedMessage = getColumnIndexOrThrow(cursor, "draftedMessage")
            val _latestMessageAuthorId = getColumnIndexOrThrow(cursor, "latestMessageAuthorId")
            val _latestMessageAuthorName = getColumnIndexOrThrow(cursor, "latestMessageAuthorName")
            val _latestMessageId = getColumnIndexOrThrow(cursor, "latestMessageId")
            val _latestMessageBody = getColumnIndexOrThrow(cursor, "latestMessageBody")
            val _latestMessageType = getColumnIndexOrThrow(cursor, "latestMessageType")
            val _latestMessageStatus = getColumnIndexOrThrow(cursor, "latestMessageStatus")
            val _latestMessageDate = getColumnIndexOrThrow(cursor, "latestMessageDate")
            val _creatorUsername = getColumnIndexOrThrow(cursor, "creatorUsername")
            val _creatorDisplayName = getColumnIndexOrThrow(cursor, "creatorDisplayName")
            val _creatorIntro = getColumnIndexOrThrow(cursor, "creatorIntro")
            val _creatorProfilePicture = getColumnIndexOrThrow(cursor, "creatorProfilePicture")
            val _creatorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "creatorGoogleProfilePicture")
            val _creatorProfileCover = getColumnIndexOrThrow(cursor, "creatorProfileCover")
            val _creatorJoinedAt = getColumnIndexOrThrow(cursor, "creatorJoinedAt")
            val _creatorMembership = getColumnIndexOrThrow(cursor, "creatorMembership")
            val _creatorAcctStatus = getColumnIndexOrThrow(cursor, "creatorAcctStatus")
            val _creatorStars = getColumnIndexOrThrow(cursor, "creatorStars")
            val _creatorBadge = getColumnIndexOrThrow(cursor, "creatorBadge")
            val _creatorFollowing = getColumnIndexOrThrow(cursor, "creatorFollowing")
            val _creatorFollowers = getColumnIndexOrThrow(cursor, "creatorFollowers")
            val _creatorPosts = getColumnIndexOrThrow(cursor, "creatorPosts")
            val _creatorComments = getColumnIndexOrThrow(cursor, "creatorComments")
            val _creatorIsFollowed = getColumnIndexOrThrow(cursor, "creatorIsFollowed")
            val _creatorIsFollowing = getColumnIndexOrThrow(cursor, "creatorIsFollowing")
            val _sorted = getColumnIndexOrThrow(cursor, "sorted")
            // label is the last column and is read as text here, whereas loadComment reads its
            // label column as an integer.
            val _label = getColumnIndexOrThrow(cursor, "label")
            // A false step means no group has this mstaId, and null is returned.
            if (cursor.step()) {
                // Nullable integers go through isNull and then getLong.toInt; text goes through
                // isNull and then getText. creatorIsFollowed and creatorIsFollowing become
                // Booleans by comparison with 0, so a stored 0 gives false, any other integer
                // gives true and NULL gives null.
                ChatGroup(
                    cursor.getLong(_id).toInt(),
                    cursor.getLong(_mstaId).toInt(),
                    if (cursor.isNull(_creatorId)) null else cursor.getLong(_creatorId).toInt(),
                    if (cursor.isNull(_name)) null else cursor.getText(_name),
                    if (cursor.isNull(_intro)) null else cursor.getText(_intro),
                    if (cursor.isNull(_language)) null else cursor.getText(_language),
                    if (cursor.isNull(_type)) null else cursor.getText(_type),
                    if (cursor.isNull(_members)) null else cursor.getLong(_members).toInt(),
                    if (cursor.isNull(_icon)) null else cursor.getText(_icon),
                    if (cursor.isNull(_wallpaper)) null else cursor.getText(_wallpaper),
                    if (cursor.isNull(_createdAt)) null else cursor.getText(_createdAt),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_verified)) null else cursor.getLong(_verified).toInt(),
                    if (cursor.isNull(_joinRequests)) null else cursor.getLong(_joinRequests).toInt(),
                    if (cursor.isNull(_latestMessage)) null else cursor.getLong(_latestMessage).toInt(),
                    if (cursor.isNull(_latestMessageSeen)) null else cursor.getLong(_latestMessageSeen).toInt(),
                    if (cursor.isNull(_latestMessageDelivered)) null else cursor.getLong(_latestMessageDelivered).toInt(),
                    if (cursor.isNull(_latestMessageUnavailable)) null else cursor.getLong(_latestMessageUnavailable).toInt(),
                    if (cursor.isNull(_membership)) null else cursor.getLong(_membership).toInt(),
                    if (cursor.isNull(_membershipStatus)) null else cursor.getLong(_membershipStatus).toInt(),
                    if (cursor.isNull(_settingsNotifications)) null else cursor.getLong(_settingsNotifications).toInt(),
                    if (cursor.isNull(_settingsPinned)) null else cursor.getLong(_settingsPinned).toInt(),
                    if (cursor.isNull(_joinRequestStatus)) null else cursor.getLong(_joinRequestStatus).toInt(),
                    cursor.getLong(_newMessages).toInt(),
                    if (cursor.isNull(_draftedMessage)) null else cursor.getText(_draftedMessage),
                    if (cursor.isNull(_latestMessageAuthorId)) null else cursor.getLong(_latestMessageAuthorId).toInt(),
                    if (cursor.isNull(_latestMessageAuthorName)) null else cursor.getText(_latestMessageAuthorName),
                    if (cursor.isNull(_latestMessageId)) null else cursor.getLong(_latestMessageId).toInt(),
                    if (cursor.isNull(_latestMessageBody)) null else cursor.getText(_latestMessageBody),
                    if (cursor.isNull(_latestMessageType)) null else cursor.getLong(_latestMessageType).toInt(),
                    if (cursor.isNull(_latestMessageStatus)) null else cursor.getLong(_latestMessageStatus).toInt(),
                    if (cursor.isNull(_latestMessageDate)) null else cursor.getText(_latestMessageDate),
                    if (cursor.isNull(_creatorUsername)) null else cursor.getText(_creatorUsername),
                    if (cursor.isNull(_creatorDisplayName)) null else cursor.getText(_creatorDisplayName),
                    if (cursor.isNull(_creatorIntro)) null else cursor.getText(_creatorIntro),
                    if (cursor.isNull(_creatorProfilePicture)) null else cursor.getText(_creatorProfilePicture),
                    if (cursor.isNull(_creatorGoogleProfilePicture)) null else cursor.getText(_creatorGoogleProfilePicture),
                    if (cursor.isNull(_creatorProfileCover)) null else cursor.getText(_creatorProfileCover),
                    if (cursor.isNull(_creatorJoinedAt)) null else cursor.getText(_creatorJoinedAt),
                    if (cursor.isNull(_creatorMembership)) null else cursor.getText(_creatorMembership),
                    if (cursor.isNull(_creatorAcctStatus)) null else cursor.getText(_creatorAcctStatus),
                    if (cursor.isNull(_creatorStars)) null else cursor.getLong(_creatorStars).toInt(),
                    if (cursor.isNull(_creatorBadge)) null else cursor.getLong(_creatorBadge).toInt(),
                    if (cursor.isNull(_creatorFollowing)) null else cursor.getLong(_creatorFollowing).toInt(),
                    if (cursor.isNull(_creatorFollowers)) null else cursor.getLong(_creatorFollowers).toInt(),
                    if (cursor.isNull(_creatorPosts)) null else cursor.getLong(_creatorPosts).toInt(),
                    if (cursor.isNull(_creatorComments)) null else cursor.getLong(_creatorComments).toInt(),
                    if (cursor.isNull(_creatorIsFollowed)) null else cursor.getLong(_creatorIsFollowed).toInt() != 0,
                    if (cursor.isNull(_creatorIsFollowing)) null else cursor.getLong(_creatorIsFollowing).toInt() != 0,
                    if (cursor.isNull(_sorted)) null else cursor.getLong(_sorted).toInt(),
                    if (cursor.isNull(_label)) null else cursor.getText(_label)
                )
            } else null
        } finally {
            // Frees the statement after the ChatGroup, or null, has been produced.
            cursor.close()
        }
    }

    /**
     * Loads the message row whose mstaId equals key into a Message, or returns null when none
     * matches. It follows the same order: bind key, resolve column indices by name, step once, map
     * the row positionally and close in finally. Code 20 calls it.
     */
    private fun loadMessage(p1: Any?): Message? {
        val c = p1 as SQLiteConnection
        // Selects every column of at most one message row.
        val cursor = c.prepare("SELECT * FROM message WHERE mstaId = ? LIMIT 1")
        return try {
            // Binds the message's mstaId.
            cursor.bindLong(1, key.toLong())
            // mstaId is the only Message column read without an isNull check, so a NULL there
            // would arrive as 0.
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _clientId = getColumnIndexOrThrow(cursor, "clientId")
            val _authorId = getColumnIndexOrThrow(cursor, "authorId")
            val _recipientId = getColumnIndexOrThrow(cursor, "recipientId")
            val _recipientType = getColumnIndexOrThrow(cursor, "recipientType")
            val _body = getColumnIndexOrThrow(cursor, "body")
            val _type = getColumnIndexOrThrow(cursor, "type")
            val _gifId = getColumnIndexOrThrow(cursor, "gifId")
            val _gifPreviewId = getColumnIndexOrThrow(cursor, "gifPreviewId")
            val _gifSource = getColumnIndexOrThrow(cursor, "gifSource")
            val _stickerId = getColumnIndexOrThrow(cursor, "stickerId")
            val _stickerImage = getColumnIndexOrThrow(cursor, "stickerImage")
            val _replyToMessageId = getColumnIndexOrThrow(cursor, "replyToMessageId")
            val _sentAt = getColumnIndexOrThrow(cursor, "sentAt")
            val _updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _pinned = getColumnIndexOrThrow(cursor, "pinned")
            // reactions is read as a single integer, separately from the emoji1 to emoji3 columns
            // and their Stat counts looked up below.
            val _reactions = getColumnIndexOrThrow(cursor, "reactions")
            val _isSending = getColumnIndexOrThrow(cursor, "isSending")
            val _isUnsent = getColumnIndexOrThrow(cursor, "isUnsent")
            val _isSeen = getColumnIndexOrThrow(cursor, "isSeen")
            val _isHighlighted = getColumnIndexOrThrow(cursor, "isHighlighted")
            // photos, photosWidths and photosHeights are read as text; any structure inside them
            // is left to the Message class.
            val _photos = getColumnIndexOrThrow(cursor, "photos")
            val _photosWidths = getColumnIndexOrThrow(cursor, "photosWidths")
            val _photosHeights = getColumnIndexOrThrow(cursor, "photosHeights")
            // The video, its duration and its thumbnail dimensions are separate columns, each of
            // which may be NULL on its own.
            val _video = getColumnIndexOrThrow(cursor, "video")
            val _videoDuration = getColumnIndexOrThrow(cursor, "videoDuration")
            val _videoThumbnail = getColumnIndexOrThrow(cursor, "videoThumbnail")
            val _videoThumbnailWidth = getColumnIndexOrThrow(cursor, "videoThumbnailWidth")
            val _videoThumbnailHeight = getColumnIndexOrThrow(cursor, "videoThumbnailHeight")
            val _voiceNote = getColumnIndexOrThrow(cursor, "voiceNote")
            val _voiceNoteDuration = getColumnIndexOrThrow(cursor, "voiceNoteDuration")
            val _replyToMessageMessageBody = getColumnIndexOrThrow(cursor, "replyToMessageMessageBody")
            val _replyToMessageAuthorDisplayName = getColumnIndexOrThrow(cursor, "replyToMessageAuthorDisplayName")
            val _replyToMessageMessageType = getColumnIndexOrThrow(cursor, "replyToMessageMessageType")
            val _replyToMessageMessageStatus = getColumnIndexOrThrow(cursor, "replyToMessageMessageStatus")
            val _authorUsername = getColumnIndexOrThrow(cursor, "authorUsername")
            val _authorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")
            val _authorIntro = getColumnIndexOrThrow(cursor, "authorIntro")
            val _authorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")
            val _authorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")
            val _authorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")
            val _authorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")
            val _authorMembership = getColumnIndexOrThrow(cursor, "authorMembership")
            val _authorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")
            val _authorStars = getColumnIndexOrThrow(cursor, "authorStars")
            val _authorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")
            val _authorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")
            val _authorPosts = getColumnIndexOrThrow(cursor, "authorPosts")
            val _authorComments = getColumnIndexOrThrow(cursor, "authorComments")
            val _authorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")
            val _authorIsFollowing = getColumnIndexOrThrow(cursor, "authorIsFollowing")
            // The emoji columns come in pairs: emoji1 is text and emoji1Stat an integer count, and
            // likewise for 2 and 3.
            val _emoji1 = getColumnIndexOrThrow(cursor, "emoji1")
            val _emoji1Stat = getColumnIndexOrThrow(cursor, "emoji1Stat")
            val _emoji2 = getColumnIndexOrThrow(cursor, "emoji2")
            val _emoji2Stat = getColumnIndexOrThrow(cursor, "emoji2Stat")
            val _emoji3 = getColumnIndexOrThrow(cursor, "emoji3")
            val _emoji3Stat = getColumnIndexOrThrow(cursor, "emoji3Stat")
            // userReaction is read as text for messages, unlike loadComment, where the column of
            // the same name is read as an integer.
            val _userReaction = getColumnIndexOrThrow(cursor, "userReaction")
            // With no matching message, step is false and null is returned.
            if (cursor.step()) {
                // isSending, isUnsent, isSeen and isHighlighted, together with authorIsFollowed
                // and authorIsFollowing, become Booleans through != 0. A NULL in any of them
                // yields null rather than false.
                Message(
                    cursor.getLong(_mstaId).toInt(),
                    if (cursor.isNull(_clientId)) null else cursor.getText(_clientId),
                    if (cursor.isNull(_authorId)) null else cursor.getLong(_authorId).toInt(),
                    if (cursor.isNull(_recipientId)) null else cursor.getLong(_recipientId).toInt(),
                    if (cursor.isNull(_recipientType)) null else cursor.getLong(_recipientType).toInt(),
                    if (cursor.isNull(_body)) null else cursor.getText(_body),
                    if (cursor.isNull(_type)) null else cursor.getLong(_type).toInt(),
                    if (cursor.isNull(_gifId)) null else cursor.getText(_gifId),
                    if (cursor.isNull(_gifPreviewId)) null else cursor.getText(_gifPreviewId),
                    if (cursor.isNull(_gifSource)) null else cursor.getText(_gifSource),
                    if (cursor.isNull(_stickerId)) null else cursor.getLong(_stickerId).toInt(),
                    if (cursor.isNull(_stickerImage)) null else cursor.getText(_stickerImage),
                    if (cursor.isNull(_replyToMessageId)) null else cursor.getLong(_replyToMessageId).toInt(),
                    if (cursor.isNull(_sentAt)) null else cursor.getText(_sentAt),
                    if (cursor.isNull(_updatedAt)) null else cursor.getText(_updatedAt),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_pinned)) null else cursor.getLong(_pinned).toInt(),
                    if (cursor.isNull(_reactions)) null else cursor.getLong(_reactions).toInt(),
                    if (cursor.isNull(_isSending)) null else cursor.getLong(_isSending).toInt() != 0,
                    if (cursor.isNull(_isUnsent)) null else cursor.getLong(_isUnsent).toInt() != 0,
                    if (cursor.isNull(_isSeen)) null else cursor.getLong(_isSeen).toInt() != 0,
                    if (cursor.isNull(_isHighlighted)) null else cursor.getLong(_isHighlighted).toInt() != 0,
                    if (cursor.isNull(_photos)) null else cursor.getText(_photos),
                    if (cursor.isNull(_photosWidths)) null else cursor.getText(_photosWidths),
                    if (cursor.isNull(_photosHeights)) null else cursor.getText(_photosHeights),
                    if (cursor.isNull(_video)) null else cursor.getText(_video),
                    if (cursor.isNull(_videoDuration)) null else cursor.getLong(_videoDuration).toInt(),
                    if (cursor.isNull(_videoThumbnail)) null else cursor.getText(_videoThumbnail),
                    if (cursor.isNull(_videoThumbnailWidth)) null else cursor.getLong(_videoThumbnailWidth).toInt(),
                    if (cursor.isNull(_videoThumbnailHeight)) null else cursor.getLong(_videoThumbnailHeight).toInt(),
                    if (cursor.isNull(_voiceNote)) null else cursor.getText(_voiceNote),
                    if (cursor.isNull(_voiceNoteDuration)) null else cursor.getLong(_voiceNoteDuration).toInt(),
                    if (cursor.isNull(_replyToMessageMessageBody)) null else cursor.getText(_replyToMessageMessageBody),
                    if (cursor.isNull(_replyToMessageAuthorDisplayName)) null else cursor.getText(_replyToMessageAuthorDisplayName),
                    if (cursor.isNull(_replyToMessageMessageType)) null else cursor.getLong(_replyToMessageMessageType).toInt(),
                    if (cursor.isNull(_replyToMessageMessageStatus)) null else cursor.getLong(_replyToMessageMessageStatus).toInt(),
                    if (cursor.isNull(_authorUsername)) null else cursor.getText(_authorUsername),
                    if (cursor.isNull(_authorDisplayName)) null else cursor.getText(_authorDisplayName),
                    if (cursor.isNull(_authorIntro)) null else cursor.getText(_authorIntro),
                    if (cursor.isNull(_authorProfilePicture)) null else cursor.getText(_authorProfilePicture),
                    if (cursor.isNull(_authorGoogleProfilePicture)) null else cursor.getText(_authorGoogleProfilePicture),
                    if (cursor.isNull(_authorProfileCover)) null else cursor.getText(_authorProfileCover),
                    if (cursor.isNull(_authorJoinedAt)) null else cursor.getText(_authorJoinedAt),
                    if (cursor.isNull(_authorMembership)) null else cursor.getText(_authorMembership),
                    if (cursor.isNull(_authorAcctStatus)) null else cursor.getText(_authorAcctStatus),
                    if (cursor.isNull(_authorStars)) null else cursor.getLong(_authorStars).toInt(),
                    if (cursor.isNull(_authorFollowing)) null else cursor.getLong(_authorFollowing).toInt(),
                    if (cursor.isNull(_authorFollowers)) null else cursor.getLong(_authorFollowers).toInt(),
                    if (cursor.isNull(_authorPosts)) null else cursor.getLong(_authorPosts).toInt(),
                    if (cursor.isNull(_authorComments)) null else cursor.getLong(_authorComments).toInt(),
                    if (cursor.isNull(_authorIsFollowed)) null else cursor.getLong(_authorIsFollowed).toInt() != 0,
                    if (cursor.isNull(_authorIsFollowing)) null else cursor.getLong(_authorIsFollowing).toInt() != 0,
                    if (cursor.isNull(_emoji1)) null else cursor.getText(_emoji1),
                    if (cursor.isNull(_emoji1Stat)) null else cursor.getLong(_emoji1Stat).toInt(),
                    if (cursor.isNull(_emoji2)) null else cursor.getText(_emoji2),
                    if (cursor.isNull(_emoji2Stat)) null else cursor.getLong(_emoji2Stat).toInt(),
                    if (cursor.isNull(_emoji3)) null else cursor.getText(_emoji3),
                    if (cursor.isNull(_emoji3Stat)) null else cursor.getLong(_emoji3Stat).toInt(),
                    if (cursor.isNull(_userReaction)) null else cursor.getText(_userReaction)
                )
            } else null
        } finally {
            // Closed after the Message is built, so all getters ran on an open statement.
            cursor.close()
        }
    }

    /**
     * Loads the chatgroup row whose mstaId equals key into a ChatGroup, or returns null. It uses
     * the same SQL, column lookups and argument order as loadChatGroup, so any change to the
     * chatgroup mapping must be made in both functions to keep codes 12 and 18 consistent. Code 18
     * calls it.
     */
    private fun loadChatGroupSnapshot(p1: Any?): ChatGroup? {
        val c = p1 as SQLiteConnection
        // Same query text as loadChatGroup: all columns, one row at most.
        val cursor = c.prepare("SELECT * FROM chatgroup WHERE mstaId = ? LIMIT 1")
        return try {
            // Binds key before the lookups and the step.
            cursor.bindLong(1, key.toLong())
            val _id = getColumnIndexOrThrow(cursor, "id")
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _creatorId = getColumnIndexOrThrow(cursor, "creatorId")
            val _name = getColumnIndexOrThrow(cursor, "name")
            val _intro = getColumnIndexOrThrow(cursor, "intro")
            val _language = getColumnIndexOrThrow(cursor, "language")
            val _type = getColumnIndexOrThrow(cursor, "type")
            val _members = getColumnIndexOrThrow(cursor, "members")
            val _icon = getColumnIndexOrThrow(cursor, "icon")
            val _wallpaper = getColumnIndexOrThrow(cursor, "wallpaper")
            val _createdAt = getColumnIndexOrThrow(cursor, "createdAt")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _verified = getColumnIndexOrThrow(cursor, "verified")
            val _joinRequests = getColumnIndexOrThrow(cursor, "joinRequests")
            val _latestMessage = getColumnIndexOrThrow(cursor, "latestMessage")
            val _latestMessageSeen = getColumnIndexOrThrow(cursor, "latestMessageSeen")
            val _latestMessageDelivered = getColumnIndexOrThrow(cursor, "latestMessageDelivered")
            val _latestMessageUnavailable = getColumnIndexOrThrow(cursor, "latestMessageUnavailable")
            val _membership = getColumnIndexOrThrow(cursor, "membership")
            val _membershipStatus = getColumnIndexOrThrow(cursor, "membershipStatus")
            val _settingsNotifications = getColumnIndexOrThrow(cursor, "settingsNotifications")
            val _settingsPinned = getColumnIndexOrThrow(cursor, "settingsPinned")
            val _joinRequestStatus = getColumnIndexOrThrow(cursor, "joinRequestStatus")
            val _newMessages = getColumnIndexOrThrow(cursor, "newMessages")
            val _draftedMessage = getColumnIndexOrThrow(cursor, "draftedMessage")
            val _latestMessageAuthorId = getColumnIndexOrThrow(cursor, "latestMessageAuthorId")
            val _latestMessageAuthorName = getColumnIndexOrThrow(cursor, "latestMessageAuthorName")
            val _latestMessageId = getColumnIndexOrThrow(cursor, "latestMessageId")
            val _latestMessageBody = getColumnIndexOrThrow(cursor, "latestMessageBody")
            val _latestMessageType = getColumnIndexOrThrow(cursor, "latestMessageType")
            val _latestMessageStatus = getColumnIndexOrThrow(cursor, "latestMessageStatus")
            val _latestMessageDate = getColumnIndexOrThrow(cursor, "latestMessageDate")
            val _creatorUsername = getColumnIndexOrThrow(cursor, "creatorUsername")
            val _creatorDisplayName = getColumnIndexOrThrow(cursor, "creatorDisplayName")
            val _creatorIntro = getColumnIndexOrThrow(cursor, "creatorIntro")
            val _creatorProfilePicture = getColumnIndexOrThrow(cursor, "creatorProfilePicture")
            val _creatorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "creatorGoogleProfilePicture")
            val _creatorProfileCover = getColumnIndexOrThrow(cursor, "creatorProfileCover")
            val _creatorJoinedAt = getColumnIndexOrThrow(cursor, "creatorJoinedAt")
            val _creatorMembership = getColumnIndexOrThrow(cursor, "creatorMembership")
            val _creatorAcctStatus = getColumnIndexOrThrow(cursor, "creatorAcctStatus")
            val _creatorStars = getColumnIndexOrThrow(cursor, "creatorStars")
            val _creatorBadge = getColumnIndexOrThrow(cursor, "creatorBadge")
            val _creatorFollowing = getColumnIndexOrThrow(cursor, "creatorFollowing")
            val _creatorFollowers = getColumnIndexOrThrow(cursor, "creatorFollowers")
            val _creatorPosts = getColumnIndexOrThrow(cursor, "creatorPosts")
            val _creatorComments = getColumnIndexOrThrow(cursor, "creatorComments")
            val _creatorIsFollowed = getColumnIndexOrThrow(cursor, "creatorIsFollowed")
            val _creatorIsFollowing = getColumnIndexOrThrow(cursor, "creatorIsFollowing")
            val _sorted = getColumnIndexOrThrow(cursor, "sorted")
            val _label = getColumnIndexOrThrow(cursor, "label")
            // A false step yields null, exactly as in loadChatGroup.
            if (cursor.step()) {
                // The argument list matches loadChatGroup's position for position, from id through
                // label.
                ChatGroup(
                    cursor.getLong(_id).toInt(),
                    cursor.getLong(_mstaId).toInt(),
                    if (cursor.isNull(_creatorId)) null else cursor.getLong(_creatorId).toInt(),
                    if (cursor.isNull(_name)) null else cursor.getText(_name),
                    if (cursor.isNull(_intro)) null else cursor.getText(_intro),
                    if (cursor.isNull(_language)) null else cursor.getText(_language),
                    if (cursor.isNull(_type)) null else cursor.getText(_type),
                    if (cursor.isNull(_members)) null else cursor.getLong(_members).toInt(),
                    if (cursor.isNull(_icon)) null else cursor.getText(_icon),
                    if (cursor.isNull(_wallpaper)) null else cursor.getText(_wallpaper),
                    if (cursor.isNull(_createdAt)) null else cursor.getText(_createdAt),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_verified)) null else cursor.getLong(_verified).toInt(),
                    if (cursor.isNull(_joinRequests)) null else cursor.getLong(_joinRequests).toInt(),
                    if (cursor.isNull(_latestMessage)) null else cursor.getLong(_latestMessage).toInt(),
                    if (cursor.isNull(_latestMessageSeen)) null else cursor.getLong(_latestMessageSeen).toInt(),
                    if (cursor.isNull(_latestMessageDelivered)) null else cursor.getLong(_latestMessageDelivered).toInt(),
                    if (cursor.isNull(_latestMessageUnavailable)) null else cursor.getLong(_latestMessageUnavailable).toInt(),
                    if (cursor.isNull(_membership)) null else cursor.getLong(_membership).toInt(),
                    if (cursor.isNull(_membershipStatus)) null else cursor.getLong(_membershipStatus).toInt(),
                    if (cursor.isNull(_settingsNotifications)) null else cursor.getLong(_settingsNotifications).toInt(),
                    if (cursor.isNull(_settingsPinned)) null else cursor.getLong(_settingsPinned).toInt(),
                    if (cursor.isNull(_joinRequestStatus)) null else cursor.getLong(_joinRequestStatus).toInt(),
                    cursor.getLong(_newMessages).toInt(),
                    if (cursor.isNull(_draftedMessage)) null else cursor.getText(_draftedMessage),
                    if (cursor.isNull(_latestMessageAuthorId)) null else cursor.getLong(_latestMessageAuthorId).toInt(),
                    if (cursor.isNull(_latestMessageAuthorName)) null else cursor.getText(_latestMessageAuthorName),
                    if (cursor.isNull(_latestMessageId)) null else cursor.getLong(_latestMessageId).toInt(),
                    if (cursor.isNull(_latestMessageBody)) null else cursor.getText(_latestMessageBody),
                    if (cursor.isNull(_latestMessageType)) null else cursor.getLong(_latestMessageType).toInt(),
                    if (cursor.isNull(_latestMessageStatus)) null else cursor.getLong(_latestMessageStatus).toInt(),
                    if (cursor.isNull(_latestMessageDate)) null else cursor.getText(_latestMessageDate),
                    if (cursor.isNull(_creatorUsername)) null else cursor.getText(_creatorUsername),
                    if (cursor.isNull(_creatorDisplayName)) null else cursor.getText(_creatorDisplayName),
                    if (cursor.isNull(_creatorIntro)) null else cursor.getText(_creatorIntro),
                    if (cursor.isNull(_creatorProfilePicture)) null else cursor.getText(_creatorProfilePicture),
                    if (cursor.isNull(_creatorGoogleProfilePicture)) null else cursor.getText(_creatorGoogleProfilePicture),
                    if (cursor.isNull(_creatorProfileCover)) null else cursor.getText(_creatorProfileCover),
                    if (cursor.isNull(_creatorJoinedAt)) null else cursor.getText(_creatorJoinedAt),
                    if (cursor.isNull(_creatorMembership)) null else cursor.getText(_creatorMembership),
                    if (cursor.isNull(_creatorAcctStatus)) null else cursor.getText(_creatorAcctStatus),
                    if (cursor.isNull(_creatorStars)) null else cursor.getLong(_creatorStars).toInt(),
                    if (cursor.isNull(_creatorBadge)) null else cursor.getLong(_creatorBadge).toInt(),
                    if (cursor.isNull(_creatorFollowing)) null else cursor.getLong(_creatorFollowing).toInt(),
                    if (cursor.isNull(_creatorFollowers)) null else cursor.getLong(_creatorFollowers).toInt(),
                    if (cursor.isNull(_creatorPosts)) null else cursor.getLong(_creatorPosts).toInt(),
                    if (cursor.isNull(_creatorComments)) null else cursor.getLong(_creatorComments).toInt(),
                    if (cursor.isNull(_creatorIsFollowed)) null else cursor.getLong(_creatorIsFollowed).toInt() != 0,
                    if (cursor.isNull(_creatorIsFollowing)) null else cursor.getLong(_creatorIsFollowing).toInt() != 0,
                    if (cursor.isNull(_sorted)) null else cursor.getLong(_sorted).toInt(),
                    if (cursor.isNull(_label)) null else cursor.getText(_label)
                )
            } else null
        } finally {
            // Releases the statement after mapping.
            cursor.close()
        }
    }

    /**
     * Loads the message row whose mstaId equals key into a Message, or returns null, with the same
     * query and mapping as loadMessage. While the two mappings match, codes 20 and 21 return equal
     * results for the same stored row. Code 21 calls it.
     */
    private fun loadMessageSnapshot(p1: Any?): Message? {
        val c = p1 as SQLiteConnection
        // Same query text as loadMessage.
        val cursor = c.prepare("SELECT * FROM message WHERE mstaId = ? LIMIT 1")
        return try {
            // Binds key to the single placeholder.
            cursor.bindLong(1, key.toLong())
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _clientId = getColumnIndexOrThrow(cursor, "clientId")
            val _authorId = getColumnIndexOrThrow(cursor, "authorId")
            val _recipientId = getColumnIndexOrThrow(cursor, "recipientId")
            val _recipientType = getColumnIndexOrThrow(cursor, "recipientType")
            val _body = getColumnIndexOrThrow(cursor, "body")
            val _type = getColumnIndexOrThrow(cursor, "type")
            val _gifId = getColumnIndexOrThrow(cursor, "gifId")
            val _gifPreviewId = getColumnIndexOrThrow(cursor, "gifPreviewId")
            val _gifSource = getColumnIndexOrThrow(cursor, "gifSource")
            val _stickerId = getColumnIndexOrThrow(cursor, "stickerId")
            val _stickerImage = getColumnIndexOrThrow(cursor, "stickerImage")
            val _replyToMessageId = getColumnIndexOrThrow(cursor, "replyToMessageId")
            val _sentAt = getColumnIndexOrThrow(cursor, "sentAt")
            val _updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _pinned = getColumnIndexOrThrow(cursor, "pinned")
            val _reactions = getColumnIndexOrThrow(cursor, "reactions")
            val _isSending = getColumnIndexOrThrow(cursor, "isSending")
            val _isUnsent = getColumnIndexOrThrow(cursor, "isUnsent")
            val _isSeen = getColumnIndexOrThrow(cursor, "isSeen")
            val _isHighlighted = getColumnIndexOrThrow(cursor, "isHighlighted")
            val _photos = getColumnIndexOrThrow(cursor, "photos")
            val _photosWidths = getColumnIndexOrThrow(cursor, "photosWidths")
            val _photosHeights = getColumnIndexOrThrow(cursor, "photosHeights")
            val _video = getColumnIndexOrThrow(cursor, "video")
            val _videoDuration = getColumnIndexOrThrow(cursor, "videoDuration")
            val _videoThumbnail = getColumnIndexOrThrow(cursor, "videoThumbnail")
            val _videoThumbnailWidth = getColumnIndexOrThrow(cursor, "videoThumbnailWidth")
            val _videoThumbnailHeight = getColumnIndexOrThrow(cursor, "videoThumbnailHeight")
            val _voiceNote = getColumnIndexOrThrow(cursor, "voiceNote")
            val _voiceNoteDuration = getColumnIndexOrThrow(cursor, "voiceNoteDuration")
            val _replyToMessageMessageBody = getColumnIndexOrThrow(cursor, "replyToMessageMessageBody")
            val _replyToMessageAuthorDisplayName = getColumnIndexOrThrow(cursor, "replyToMessageAuthorDisplayName")
            val _replyToMessageMessageType = getColumnIndexOrThrow(cursor, "replyToMessageMessageType")
            val _replyToMessageMessageStatus = getColumnIndexOrThrow(cursor, "replyToMessageMessageStatus")
            val _authorUsername = getColumnIndexOrThrow(cursor, "authorUsername")
            val _authorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")
            val _authorIntro = getColumnIndexOrThrow(cursor, "authorIntro")
            val _authorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")
            val _authorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")
            val _authorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")
            val _authorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")
            val _authorMembership = getColumnIndexOrThrow(cursor, "authorMembership")
            val _authorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")
            val _authorStars = getColumnIndexOrThrow(cursor, "authorStars")
            val _authorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")
            val _authorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")
            val _authorPosts = getColumnIndexOrThrow(cursor, "authorPosts")
            val _authorComments = getColumnIndexOrThrow(cursor, "authorComments")
            val _authorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")
            val _authorIsFollowing = getColumnIndexOrThrow(cursor, "authorIsFollowing")
            val _emoji1 = getColumnIndexOrThrow(cursor, "emoji1")
            val _emoji1Stat = getColumnIndexOrThrow(cursor, "emoji1Stat")
            val _emoji2 = getColumnIndexOrThrow(cursor, "emoji2")
            val _emoji2Stat = getColumnIndexOrThrow(cursor, "emoji2Stat")
            val _emoji3 = getColumnIndexOrThrow(cursor, "emoji3")
            val _emoji3Stat = getColumnIndexOrThrow(cursor, "emoji3Stat")
            val _userReaction = getColumnIndexOrThrow(cursor, "userReaction")
            // No row means a null result.
            if (cursor.step()) {
                // Same positional order as loadMessage, so a reordering in one function must be
                // repeated in the other.
                Message(
                    cursor.getLong(_mstaId).toInt(),
                    if (cursor.isNull(_clientId)) null else cursor.getText(_clientId),
                    if (cursor.isNull(_authorId)) null else cursor.getLong(_authorId).toInt(),
                    if (cursor.isNull(_recipientId)) null else cursor.getLong(_recipientId).toInt(),
                    if (cursor.isNull(_recipientType)) null else cursor.getLong(_recipientType).toInt(),
                    if (cursor.isNull(_body)) null else cursor.getText(_body),
                    if (cursor.isNull(_type)) null else cursor.getLong(_type).toInt(),
                    if (cursor.isNull(_gifId)) null else cursor.getText(_gifId),
                    if (cursor.isNull(_gifPreviewId)) null else cursor.getText(_gifPreviewId),
                    if (cursor.isNull(_gifSource)) null else cursor.getText(_gifSource),
                    if (cursor.isNull(_stickerId)) null else cursor.getLong(_stickerId).toInt(),
                    if (cursor.isNull(_stickerImage)) null else cursor.getText(_stickerImage),
                    if (cursor.isNull(_replyToMessageId)) null else cursor.getLong(_replyToMessageId).toInt(),
                    if (cursor.isNull(_sentAt)) null else cursor.getText(_sentAt),
                    if (cursor.isNull(_updatedAt)) null else cursor.getText(_updatedAt),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_pinned)) null else cursor.getLong(_pinned).toInt(),
                    if (cursor.isNull(_reactions)) null else cursor.getLong(_reactions).toInt(),
                    if (cursor.isNull(_isSending)) null else cursor.getLong(_isSending).toInt() != 0,
                    if (cursor.isNull(_isUnsent)) null else cursor.getLong(_isUnsent).toInt() != 0,
                    if (cursor.isNull(_isSeen)) null else cursor.getLong(_isSeen).toInt() != 0,
                    if (cursor.isNull(_isHighlighted)) null else cursor.getLong(_isHighlighted).toInt() != 0,
                    if (cursor.isNull(_photos)) null else cursor.getText(_photos),
                    if (cursor.isNull(_photosWidths)) null else cursor.getText(_photosWidths),
                    if (cursor.isNull(_photosHeights)) null else cursor.getText(_photosHeights),
                    if (cursor.isNull(_video)) null else cursor.getText(_video),
                    if (cursor.isNull(_videoDuration)) null else cursor.getLong(_videoDuration).toInt(),
                    if (cursor.isNull(_videoThumbnail)) null else cursor.getText(_videoThumbnail),
                    if (cursor.isNull(_videoThumbnailWidth)) null else cursor.getLong(_videoThumbnailWidth).toInt(),
                    if (cursor.isNull(_videoThumbnailHeight)) null else cursor.getLong(_videoThumbnailHeight).toInt(),
                    if (cursor.isNull(_voiceNote)) null else cursor.getText(_voiceNote),
                    if (cursor.isNull(_voiceNoteDuration)) null else cursor.getLong(_voiceNoteDuration).toInt(),
                    if (cursor.isNull(_replyToMessageMessageBody)) null else cursor.getText(_replyToMessageMessageBody),
                    if (cursor.isNull(_replyToMessageAuthorDisplayName)) null else cursor.getText(_replyToMessageAuthorDisplayName),
                    if (cursor.isNull(_replyToMessageMessageType)) null else cursor.getLong(_replyToMessageMessageType).toInt(),
                    if (cursor.isNull(_replyToMessageMessageStatus)) null else cursor.getLong(_replyToMessageMessageStatus).toInt(),
                    if (cursor.isNull(_authorUsername)) null else cursor.getText(_authorUsername),
                    if (cursor.isNull(_authorDisplayName)) null else cursor.getText(_authorDisplayName),
                    if (cursor.isNull(_authorIntro)) null else cursor.getText(_authorIntro),
                    if (cursor.isNull(_authorProfilePicture)) null else cursor.getText(_authorProfilePicture),
                    if (cursor.isNull(_authorGoogleProfilePicture)) null else cursor.getText(_authorGoogleProfilePicture),
                    if (cursor.isNull(_authorProfileCover)) null else cursor.getText(_authorProfileCover),
                    if (cursor.isNull(_authorJoinedAt)) null else cursor.getText(_authorJoinedAt),
                    if (cursor.isNull(_authorMembership)) null else cursor.getText(_authorMembership),
                    if (cursor.isNull(_authorAcctStatus)) null else cursor.getText(_authorAcctStatus),
                    if (cursor.isNull(_authorStars)) null else cursor.getLong(_authorStars).toInt(),
                    if (cursor.isNull(_authorFollowing)) null else cursor.getLong(_authorFollowing).toInt(),
                    if (cursor.isNull(_authorFollowers)) null else cursor.getLong(_authorFollowers).toInt(),
                    if (cursor.isNull(_authorPosts)) null else cursor.getLong(_authorPosts).toInt(),
                    if (cursor.isNull(_authorComments)) null else cursor.getLong(_authorComments).toInt(),
                    if (cursor.isNull(_authorIsFollowed)) null else cursor.getLong(_authorIsFollowed).toInt() != 0,
                    if (cursor.isNull(_authorIsFollowing)) null else cursor.getLong(_authorIsFollowing).toInt() != 0,
                    if (cursor.isNull(_emoji1)) null else cursor.getText(_emoji1),
                    if (cursor.isNull(_emoji1Stat)) null else cursor.getLong(_emoji1Stat).toInt(),
                    if (cursor.isNull(_emoji2)) null else cursor.getText(_emoji2),
                    if (cursor.isNull(_emoji2Stat)) null else cursor.getLong(_emoji2Stat).toInt(),
                    if (cursor.isNull(_emoji3)) null else cursor.getText(_emoji3),
                    if (cursor.isNull(_emoji3Stat)) null else cursor.getLong(_emoji3Stat).toInt(),
                    if (cursor.isNull(_userReaction)) null else cursor.getText(_userReaction)
                )
            } else null
        } finally {
            // Closes the statement on both the mapped and the null path.
            cursor.close()
        }
    }

    /**
     * Loads the comment row whose mstaId equals key into a Comment, or returns null when none
     * matches, following the same bind, lookup, step, map and close order as the other loaders.
     * Code 22 calls it; codes 24 to 28 and the else branch change reaction counts that it reads.
     */
    private fun loadComment(p1: Any?): Comment? {
        val c = p1 as SQLiteConnection
        // Selects all columns of at most one comment row.
        val cursor = c.prepare("SELECT * FROM comment WHERE mstaId = ? LIMIT 1")
        return try {
            // Binds the comment's mstaId.
            cursor.bindLong(1, key.toLong())
            // id, mstaId, authorId, type and language are read without isNull checks, so a NULL in
            // any of them becomes 0 in the Comment.
            val _id = getColumnIndexOrThrow(cursor, "id")
            val _mstaId = getColumnIndexOrThrow(cursor, "mstaId")
            val _authorId = getColumnIndexOrThrow(cursor, "authorId")
            val _topic = getColumnIndexOrThrow(cursor, "topic")
            val _topicId = getColumnIndexOrThrow(cursor, "topicId")
            val _createdAt = getColumnIndexOrThrow(cursor, "createdAt")
            val _updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            val _type = getColumnIndexOrThrow(cursor, "type")
            val _language = getColumnIndexOrThrow(cursor, "language")
            val _body = getColumnIndexOrThrow(cursor, "body")
            val _gifUrl = getColumnIndexOrThrow(cursor, "gifUrl")
            val _gifPreviewUrl = getColumnIndexOrThrow(cursor, "gifPreviewUrl")
            val _status = getColumnIndexOrThrow(cursor, "status")
            val _spoiler = getColumnIndexOrThrow(cursor, "spoiler")
            val _pinned = getColumnIndexOrThrow(cursor, "pinned")
            val _stats = getColumnIndexOrThrow(cursor, "stats")
            val _replies = getColumnIndexOrThrow(cursor, "replies")
            val _reports = getColumnIndexOrThrow(cursor, "reports")
            // Of these eight reaction counters, reactionsLike, reactionsCare, reactionsSad and
            // reactionsAngry are the ones the write branches of invoke change; reactionsLove,
            // reactionsLaugh, reactionsWow and reactionsBoring are only read here.
            val _reactionsLike = getColumnIndexOrThrow(cursor, "reactionsLike")
            val _reactionsLove = getColumnIndexOrThrow(cursor, "reactionsLove")
            val _reactionsCare = getColumnIndexOrThrow(cursor, "reactionsCare")
            val _reactionsLaugh = getColumnIndexOrThrow(cursor, "reactionsLaugh")
            val _reactionsWow = getColumnIndexOrThrow(cursor, "reactionsWow")
            val _reactionsBoring = getColumnIndexOrThrow(cursor, "reactionsBoring")
            val _reactionsSad = getColumnIndexOrThrow(cursor, "reactionsSad")
            val _reactionsAngry = getColumnIndexOrThrow(cursor, "reactionsAngry")
            val _photos = getColumnIndexOrThrow(cursor, "photos")
            val _photosWidths = getColumnIndexOrThrow(cursor, "photosWidths")
            val _photosHeights = getColumnIndexOrThrow(cursor, "photosHeights")
            val _authorUsername = getColumnIndexOrThrow(cursor, "authorUsername")
            val _authorDisplayName = getColumnIndexOrThrow(cursor, "authorDisplayName")
            val _authorIntro = getColumnIndexOrThrow(cursor, "authorIntro")
            val _authorProfilePicture = getColumnIndexOrThrow(cursor, "authorProfilePicture")
            val _authorGoogleProfilePicture = getColumnIndexOrThrow(cursor, "authorGoogleProfilePicture")
            val _authorProfileCover = getColumnIndexOrThrow(cursor, "authorProfileCover")
            val _authorJoinedAt = getColumnIndexOrThrow(cursor, "authorJoinedAt")
            val _authorMembership = getColumnIndexOrThrow(cursor, "authorMembership")
            val _authorAcctStatus = getColumnIndexOrThrow(cursor, "authorAcctStatus")
            // authorExpPoints appears only in this loader; the message and group loaders have no
            // matching column.
            val _authorExpPoints = getColumnIndexOrThrow(cursor, "authorExpPoints")
            val _authorStars = getColumnIndexOrThrow(cursor, "authorStars")
            val _authorBadge = getColumnIndexOrThrow(cursor, "authorBadge")
            val _authorFollowing = getColumnIndexOrThrow(cursor, "authorFollowing")
            val _authorFollowers = getColumnIndexOrThrow(cursor, "authorFollowers")
            val _authorPosts = getColumnIndexOrThrow(cursor, "authorPosts")
            val _authorIsFollowed = getColumnIndexOrThrow(cursor, "authorIsFollowed")
            val _authorIsBlocked = getColumnIndexOrThrow(cursor, "authorIsBlocked")
            val _authorIsBlocking = getColumnIndexOrThrow(cursor, "authorIsBlocking")
            // userReaction is an integer column for comments, read with getLong and toInt.
            val _userReaction = getColumnIndexOrThrow(cursor, "userReaction")
            val _reportType = getColumnIndexOrThrow(cursor, "reportType")
            val _reportNote = getColumnIndexOrThrow(cursor, "reportNote")
            val _sorted = getColumnIndexOrThrow(cursor, "sorted")
            // label is read as an integer here, while loadChatGroup reads its label as text.
            val _label = getColumnIndexOrThrow(cursor, "label")
            // A false step means no comment has this mstaId, and null is returned.
            if (cursor.step()) {
                // authorIsFollowed, authorIsBlocked and authorIsBlocking become Booleans through
                // != 0, and reportType and reportNote are read as text. Positions must follow the
                // Comment constructor, so a reaction count placed one slot off would be stored
                // under the neighbouring reaction.
                Comment(
                    cursor.getLong(_id).toInt(),
                    cursor.getLong(_mstaId).toInt(),
                    cursor.getLong(_authorId).toInt(),
                    if (cursor.isNull(_topic)) null else cursor.getLong(_topic).toInt(),
                    if (cursor.isNull(_topicId)) null else cursor.getLong(_topicId).toInt(),
                    if (cursor.isNull(_createdAt)) null else cursor.getText(_createdAt),
                    if (cursor.isNull(_updatedAt)) null else cursor.getText(_updatedAt),
                    cursor.getLong(_type).toInt(),
                    cursor.getLong(_language).toInt(),
                    if (cursor.isNull(_body)) null else cursor.getText(_body),
                    if (cursor.isNull(_gifUrl)) null else cursor.getText(_gifUrl),
                    if (cursor.isNull(_gifPreviewUrl)) null else cursor.getText(_gifPreviewUrl),
                    if (cursor.isNull(_status)) null else cursor.getLong(_status).toInt(),
                    if (cursor.isNull(_spoiler)) null else cursor.getLong(_spoiler).toInt(),
                    if (cursor.isNull(_pinned)) null else cursor.getLong(_pinned).toInt(),
                    if (cursor.isNull(_stats)) null else cursor.getLong(_stats).toInt(),
                    if (cursor.isNull(_replies)) null else cursor.getLong(_replies).toInt(),
                    if (cursor.isNull(_reports)) null else cursor.getLong(_reports).toInt(),
                    if (cursor.isNull(_reactionsLike)) null else cursor.getLong(_reactionsLike).toInt(),
                    if (cursor.isNull(_reactionsLove)) null else cursor.getLong(_reactionsLove).toInt(),
                    if (cursor.isNull(_reactionsCare)) null else cursor.getLong(_reactionsCare).toInt(),
                    if (cursor.isNull(_reactionsLaugh)) null else cursor.getLong(_reactionsLaugh).toInt(),
                    if (cursor.isNull(_reactionsWow)) null else cursor.getLong(_reactionsWow).toInt(),
                    if (cursor.isNull(_reactionsBoring)) null else cursor.getLong(_reactionsBoring).toInt(),
                    if (cursor.isNull(_reactionsSad)) null else cursor.getLong(_reactionsSad).toInt(),
                    if (cursor.isNull(_reactionsAngry)) null else cursor.getLong(_reactionsAngry).toInt(),
                    if (cursor.isNull(_photos)) null else cursor.getText(_photos),
                    if (cursor.isNull(_photosWidths)) null else cursor.getText(_photosWidths),
                    if (cursor.isNull(_photosHeights)) null else cursor.getText(_photosHeights),
                    if (cursor.isNull(_authorUsername)) null else cursor.getText(_authorUsername),
                    if (cursor.isNull(_authorDisplayName)) null else cursor.getText(_authorDisplayName),
                    if (cursor.isNull(_authorIntro)) null else cursor.getText(_authorIntro),
                    if (cursor.isNull(_authorProfilePicture)) null else cursor.getText(_authorProfilePicture),
                    if (cursor.isNull(_authorGoogleProfilePicture)) null else cursor.getText(_authorGoogleProfilePicture),
                    if (cursor.isNull(_authorProfileCover)) null else cursor.getText(_authorProfileCover),
                    if (cursor.isNull(_authorJoinedAt)) null else cursor.getText(_authorJoinedAt),
                    if (cursor.isNull(_authorMembership)) null else cursor.getText(_authorMembership),
                    if (cursor.isNull(_authorAcctStatus)) null else cursor.getText(_authorAcctStatus),
                    if (cursor.isNull(_authorExpPoints)) null else cursor.getLong(_authorExpPoints).toInt(),
                    if (cursor.isNull(_authorStars)) null else cursor.getLong(_authorStars).toInt(),
                    if (cursor.isNull(_authorBadge)) null else cursor.getLong(_authorBadge).toInt(),
                    if (cursor.isNull(_authorFollowing)) null else cursor.getLong(_authorFollowing).toInt(),
                    if (cursor.isNull(_authorFollowers)) null else cursor.getLong(_authorFollowers).toInt(),
                    if (cursor.isNull(_authorPosts)) null else cursor.getLong(_authorPosts).toInt(),
                    if (cursor.isNull(_authorIsFollowed)) null else cursor.getLong(_authorIsFollowed).toInt() != 0,
                    if (cursor.isNull(_authorIsBlocked)) null else cursor.getLong(_authorIsBlocked).toInt() != 0,
                    if (cursor.isNull(_authorIsBlocking)) null else cursor.getLong(_authorIsBlocking).toInt() != 0,
                    if (cursor.isNull(_userReaction)) null else cursor.getLong(_userReaction).toInt(),
                    if (cursor.isNull(_reportType)) null else cursor.getText(_reportType),
                    if (cursor.isNull(_reportNote)) null else cursor.getText(_reportNote),
                    if (cursor.isNull(_sorted)) null else cursor.getLong(_sorted).toInt(),
                    if (cursor.isNull(_label)) null else cursor.getLong(_label).toInt()
                )
            } else null
        } finally {
            // Runs after the Comment is built or null is chosen, and frees the statement before
            // the value is returned.
            cursor.close()
        }
    }
}
