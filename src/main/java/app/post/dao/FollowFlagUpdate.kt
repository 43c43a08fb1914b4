/*
 * Writes a follow flag as 1 or 0 into one of three places, chosen by caseIndex: the chatcontact
 * row of a contact user, every post by an author, or a post's shared-user flag. invoke expects a
 * SQLiteConnection and prepares, runs and closes one UPDATE per call.
 */
package app.post.dao

import androidx.sqlite.SQLiteConnection

class FollowFlagUpdate(
    val userId: Int,
    val caseIndex: Int,
    val followed: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Unit {
        val connection = p0 as SQLiteConnection
        when (caseIndex) {
            0 -> {
                connection.prepare("UPDATE chatcontact SET contactUserIsFollowed = ? WHERE contactUserId = ?").also { statement ->
                    try {
                        // The Boolean is stored as an integer, 1 for true and 0 for false, which
                        // matches the non-zero test used when such flags are read back.
                        statement.bindLong( index = 1, value = (if (followed) 1 else 0).toLong())
                        statement.bindLong( index = 2, value = userId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            1 -> {
                // Matches on authorId, so a single call updates every post by that user.
                connection.prepare("UPDATE post SET authorIsFollowed = ? WHERE authorId = ?").also { statement ->
                    try {
                        statement.bindLong( index = 1, value = (if (followed) 1 else 0).toLong())
                        statement.bindLong( index = 2, value = userId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            else -> {
                // This WHERE clause matches post.mstaId, so userId is bound as that post key
                // rather than as an author or contact id.
                connection.prepare("UPDATE post SET sharedUserIsFollowed = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindLong( index = 1, value = (if (followed) 1 else 0).toLong())
                        statement.bindLong( index = 2, value = userId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
    }
}
