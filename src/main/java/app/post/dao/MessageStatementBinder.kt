/*
 * Each kind works on one row using two integers and a text. Kind 0 inserts a chatwallpaper row,
 * and kind 1 updates a comment's body and spoiler. Kind 2 only binds into a statement the caller
 * prepared, while kind 3 and any unlisted value update a post's poll columns. Branches that
 * prepare their own statement close it in finally; kind 2 leaves step and close to the caller.
 */
package app.post.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Runs or binds one of several statements taking two integers and a text, chosen by [kind]. */
class MessageStatementBinder(

    @JvmField val firstInt: Int,

    @JvmField val secondInt: Int,

    @JvmField val kind: Int,

    @JvmField val text: String

) : (Any?) -> Any {

    /**
     * The (Int, String, Int) order yields kind 3, the post poll update. For example (2, text, 9)
     * sets pollUserChoiceId 2 and pollChoicesVotes to text on the post whose mstaId is 9.
     */
    constructor(

        firstInt: Int,

        text: String,

        secondInt: Int

    ) : this(firstInt, secondInt, 3, text)

    /**
     * The (String, Int, Int) order yields kind 1. ("hi", 1, 9) sets body "hi" and spoiler 1 on
     * comment 9. Kinds 0 and 2 are reachable only through the primary constructor.
     */
    constructor(

        text: String,

        firstInt: Int,

        secondInt: Int

    ) : this(firstInt, secondInt, 1, text)

    override fun invoke(argument: Any?): Any {

        when (kind) {

            0 -> {

                val connection = argument as SQLiteConnection

                val statement = connection.prepare(
                    "INSERT INTO chatwallpaper" +
                        " (recipientId," +
                        " recipientType," +
                        " uri)" +
                        " VALUES (?, ?, ?)"
                )

                try {

                    statement.bindLong(1, firstInt.toLong())

                    statement.bindLong(2, secondInt.toLong())

                    statement.bindText(3, text)

                    statement.step()

                } finally {

                    statement.close()
                }
            }

            1 -> {

                val connection = argument as SQLiteConnection

                // Text goes into slot 1 here, unlike the other kinds, because body is the first
                // placeholder.
                val statement = connection.prepare(
                    "UPDATE comment " +
                        "SET body = ?," +
                        " spoiler = ?" +
                        " WHERE mstaId = ?"
                )

                try {

                    statement.bindText(1, text)

                    statement.bindLong(2, firstInt.toLong())

                    statement.bindLong(3, secondInt.toLong())

                    statement.step()

                } finally {

                    statement.close()
                }
            }

            // Slots follow the kind 0 insert order: firstInt, secondInt, then text.
            2 -> {

                val statement = argument as SQLiteStatement

                statement.bindLong(1, firstInt.toLong())

                statement.bindLong(2, secondInt.toLong())

                statement.bindText(3, text)
            }

            else -> {

                // Any unexpected kind value also lands here and runs the post update.
                val connection = argument as SQLiteConnection

                val statement = connection.prepare(
                    "UPDATE post " +
                        "SET pollUserChoiceId = ?," +
                        " pollChoicesVotes = ?" +
                        " WHERE mstaId = ?"
                )

                try {

                    statement.bindLong(1, firstInt.toLong())

                    statement.bindText(2, text)

                    statement.bindLong(3, secondInt.toLong())

                    statement.step()

                } finally {

                    statement.close()
                }
            }
        }

        return Unit
    }
}
