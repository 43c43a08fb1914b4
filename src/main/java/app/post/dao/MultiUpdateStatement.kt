/*
 * Each instance holds two integers and a variant number, and invoke casts its argument to either a
 * DbConnection or an SqlCursor depending on that number. Connection variants prepare a fixed SQL
 * string, bind primaryId to placeholder 1 and secondaryId to placeholder 2, step once, and close
 * the statement in finally, so it is released even when binding or stepping throws. Cursor
 * variants 2, 13, 19 and 22 through 25 only bind the two values onto a statement prepared
 * elsewhere; stepping and closing are left to the caller. Only variants 11 and 14 return a row
 * result, and every other variant returns Unit.
 */
package app.post.dao

import app.model.ChatWallpaper
import dbutil.CursorColumns

/** Runs or binds one of several two-value statements, chosen by [variant]. */
internal class MultiUpdateStatement(
  private val primaryId: Int,
  private val secondaryId: Int,
  private val variant: Int,
) : Function1<Any?, Any?> {

  /**
   * The cast inside each branch decides the expected argument type, so passing a cursor to a
   * connection variant, or the reverse, throws ClassCastException before any SQL runs.
   */
  override fun invoke(p1: Any?): Any? {
      when (variant) {
          0 -> {
              val statement = p1 as db.DbConnection
              // In UPDATE variants, primaryId is the new column value and secondaryId is the
              // mstaId key. For example, primaryId 12 with secondaryId 7 sets episodesSeen to 12
              // on the anime row whose mstaId is 7. The step result is ignored, so a key that
              // matches no row changes nothing and raises no error.
              statement.prepare("UPDATE anime SET episodesSeen = ? WHERE mstaId = ?").apply {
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
              // Boolean-looking columns such as loved receive the raw integer, so a caller passes
              // 1 or 0 as primaryId.
              statement.prepare("UPDATE character SET loved = ? WHERE mstaId = ?").apply {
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

              // Only the two values are bound here; the SQL text, any further placeholders, and
              // stepping and closing belong to the caller that prepared this statement.
              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          3 -> {

              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatcontact SET latestMessageUnavailable = ? WHERE mstaId = ?").apply {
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
              statement.prepare("UPDATE chatcontact SET latestMessageSeen = ? WHERE mstaId = ?").apply {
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
              // Variants 5 through 10 all target chatgroup rows by mstaId and differ only in the
              // column written.
              statement.prepare("UPDATE chatgroup SET joinRequestStatus = ? WHERE mstaId = ?").apply {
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

              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatgroup SET latestMessageUnavailable = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          7 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatgroup SET status = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          8 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatgroup SET membershipStatus = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          9 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatgroup SET settingsPinned = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          10 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE chatgroup SET settingsNotifications = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          11 -> {
              val statement = p1 as db.DbConnection
              // Returns the mstaId of the newest message for a recipientId and recipientType pair,
              // where newest means the greatest sentAt. The run block's value becomes invoke's
              // result, which bypasses the final return Unit.
              return statement.prepare("SELECT mstaId FROM message WHERE recipientId = ? AND recipientType = ? ORDER BY sentAt DESC LIMIT 1").run {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      // A null is returned both when no message matches and when the matching
                      // row's mstaId is NULL. The isNull check is what makes the !! below unable
                      // to throw.
                      if(step() && !isNull(0)) {
                          // The 64-bit column value is narrowed with toInt, so ids above
                          // Int.MAX_VALUE would wrap around.
                          getLong(0)!!.toInt()
                      } else {
                          null
                      }
                  } finally {
                      close()
                  }
              }
          }
          12 -> {
              val statement = p1 as db.DbConnection
              // Both values are filters here, so this deletes every message sent to that recipient
              // of that type, not a single row.
              statement.prepare("DELETE FROM message WHERE recipientId = ? AND recipientType = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          13 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          14 -> {

              val statement = p1 as db.DbConnection
              // Reads at most one wallpaper row for a recipientId and recipientType pair and
              // returns it as a ChatWallpaper, or null when none exists.
              return statement.prepare("SELECT * FROM chatwallpaper WHERE recipientId = ? AND recipientType = ? LIMIT 1").run {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      // Column indexes are resolved by name before stepping, so the mapping below
                      // does not depend on the table's column order behind SELECT *.
                      val idColumn = CursorColumns.columnIndex(this, "id")
                      val recipientIdColumn = CursorColumns.columnIndex(this, "recipientId")
                      val recipientTypeColumn = CursorColumns.columnIndex(this, "recipientType")
                      val uriColumn = CursorColumns.columnIndex(this, "uri")
                      if(step()) {
                          // Each nullable column is checked with isNull before getLong or
                          // getString, so SQL NULL maps to a Kotlin null instead of a zero or an
                          // empty value.
                          ChatWallpaper(
                              id = getLong(idColumn)!!.toInt(),
                              recipientId = if (isNull(recipientIdColumn)) null else getLong(recipientIdColumn)!!.toInt(),
                              recipientType = if (isNull(recipientTypeColumn)) null else getLong(recipientTypeColumn)!!.toInt(),
                              uri = if (isNull(uriColumn)) null else getString(uriColumn)
                          )
                      } else {
                          null
                      }
                  }
                   finally {
                      close()
                  }
              }
          }
          15 -> {
              val statement = p1 as db.DbConnection
              // This deletes every wallpaper row for the pair; combined with variant 14's LIMIT 1
              // lookup, it clears all matches and not only the one that variant would return.
              statement.prepare("DELETE FROM chatwallpaper WHERE recipientId = ? AND recipientType = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          16 -> {
              val statement = p1 as db.DbConnection
              // In this DELETE, primaryId is the topic and secondaryId is the topicId, so all
              // comments under that one topic item are removed.
              statement.prepare("DELETE FROM comment WHERE topic = ? AND topicId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          17 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE comment SET status = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          18 -> {
              val statement = p1 as db.DbConnection
              // Variants 18 and 20 both write to event by mstaId and differ only in the column
              // written.
              statement.prepare("UPDATE event SET userReaction = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          19 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          20 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE event SET status = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          21 -> {
              val statement = p1 as db.DbConnection
              // For example, primaryId 40 with secondaryId 3 sets chaptersRead to 40 for the manga
              // whose mstaId is 3.
              statement.prepare("UPDATE manga SET chaptersRead = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          22 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          23 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          24 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          25 -> {

              val statement = p1 as db.SqlCursor
              statement.bindLong(1, primaryId.toLong())
              statement.bindLong(2, secondaryId.toLong())
          }
          26 -> {
              val statement = p1 as db.DbConnection
              // primaryId is matched against authorId and secondaryId against label, so this
              // removes every post by that author that carries that label.
              statement.prepare("DELETE FROM post WHERE authorId = ? AND label = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          27 -> {
              val statement = p1 as db.DbConnection
              statement.prepare("UPDATE post SET commentsOff = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          28 -> {
              val statement = p1 as db.DbConnection
              // Unlike variant 26, this matches by mstaId and label together, so a post is deleted
              // only when both values agree.
              statement.prepare("DELETE FROM post WHERE mstaId = ? AND label = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
          else -> {
              val statement = p1 as db.DbConnection
              // Any variant not listed above, including negative numbers and values above 28,
              // falls through to this post status update.
              statement.prepare("UPDATE post SET status = ? WHERE mstaId = ?").apply {
                  try {
                      bindLong(1, primaryId.toLong())
                      bindLong(2, secondaryId.toLong())
                      step()
                  } finally {
                      close()
                  }
              }
          }
      }
      // Reached by every variant except 11 and 14, which return from inside their branches.
      return Unit
  }
}
