/*
 * Writes a post's body text, bodyColor, commentsOff and spoiler values to the row whose mstaId is
 * postId. It binds placeholders 1 through 5 in the order the SQL lists them, steps once, closes
 * the statement in finally, and returns Unit.
 */
package app.post.dao

internal class PostBodyUpdateStatement(
  private val commentsOff: Int,
  private val spoiler: Int,
  private val postId: Int,
  private val body: String,
  private val bodyColor: String,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val statement = p1 as db.DbConnection
    statement.prepare("UPDATE post SET body = ?, bodyColor = ?, commentsOff = ?, spoiler = ? WHERE mstaId = ?").apply {
        try {
            bindText(1, body)
            bindText(2, bodyColor)
            bindLong(3, commentsOff.toLong())
            bindLong(4, spoiler.toLong())
            bindLong(5, postId.toLong())
            step()
        } finally {
            close()
        }
    }
    return Unit
  }
}
