/*
 * Like the other two-value statement classes, invoke picks its behaviour from the variant number
 * and casts its argument to a DbConnection or an SqlCursor accordingly. Connection variants
 * prepare fixed post or supportticket SQL, bind primaryId then secondaryId, step once, and close
 * in finally. Cursor variants only bind those two values onto a caller-prepared statement. Every
 * variant returns Unit.
 */
package app.post.dao

/** Runs or binds one of several two-value statements, chosen by [variant]. */
internal class PostUpdateStatement(
  private val primaryId: Int,
  private val secondaryId: Int,
  private val variant: Int,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
      when (variant) {
          0 -> {
              val statement = p1 as db.DbConnection
              // primaryId is the new pinned value and secondaryId is the post's mstaId; variant 1
              // follows the same pattern for userReaction.
              statement.prepare("UPDATE post SET pinned = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          1 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE post SET userReaction = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          2 -> {

              // Binding does not execute anything; the caller must step and close this statement
              // after invoke returns.
              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          3 -> {
              val statement = p1 as db.DbConnection
              // Both values are filters: every support ticket with that label and that status is
              // deleted.
              statement.prepare("DELETE FROM supportticket WHERE label = ? AND status = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          4 -> {
              val statement = p1 as db.DbConnection
              // Variants 4 and 5 write status and moderatorId respectively, with primaryId as the
              // value and secondaryId as the ticket's mstaId.
              statement.prepare("UPDATE supportticket SET status = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          5 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE supportticket SET moderatorId = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          6 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          7 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          8 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          else -> {

              // Variants 6, 7, 8 and any unlisted number, including negatives, all end up here and
              // bind identically onto an SqlCursor.
              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
      }
      return Unit
  }
}
