/*
 * Marks one conversation's messages as seen up to a given mstaId, or binds the same four integers
 * into a statement the caller prepared. Kind 0 takes a SQLiteConnection and owns its statement
 * from prepare to close. Every other kind takes a ready SQLiteStatement and leaves step and close
 * to the caller. invoke always returns Unit.
 */
package app.post.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MessageSeenUpdater(

    @JvmField val firstInt: Int,

    @JvmField val secondInt: Int,

    @JvmField val thirdInt: Int,

    @JvmField val fourthInt: Int,

    /** Selects whether this instance runs the update itself or only binds an already prepared statement. */
    @JvmField val kind: Int

) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {

        when (kind) {

            0 -> {

                val connection = argument as SQLiteConnection

                // Both 0 and NULL count as unseen, so rows never marked are updated too. mstaId <=
                // fourthInt bounds the change: with fourthInt 120, rows 118 and 120 are marked but
                // 121 is not.
                val statement = connection.prepare(
                    "UPDATE message " +
                        "SET isSeen = 1" +
                        " WHERE (isSeen == 0 OR isSeen IS NULL)" +
                        " AND authorId = ?" +
                        " AND recipientId = ?" +
                        " AND recipientType = ?" +
                        " AND mstaId <= ?"
                )

                try {

                    statement.bindLong(1, firstInt.toLong())

                    statement.bindLong(2, secondInt.toLong())

                    statement.bindLong(3, thirdInt.toLong())

                    statement.bindLong(4, fourthInt.toLong())

                    statement.step()

                } finally {

                    statement.close()
                }
            }

            // Kind 1 and every other value bind slots 1 to 4 in the kind 0 order: author,
            // recipientId, recipientType, then the mstaId bound.
            1 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                statement.bindLong(4, fourthInt.toLong())
            }

            else -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindLong(3, thirdInt.toLong())

                statement.bindLong(4, fourthInt.toLong())
            }
        }

        return Unit
    }
}
