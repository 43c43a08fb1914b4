/*
 * Handles search history and RemoteKeys rows, plus two small string and pair checks, selected by
 * caseIndex. The argument can be a caller-prepared statement (case 0), a connection (cases 1 to
 * 3), a String (case 4) or a Pair (else), and text supplies the bound or compared value. Case 3
 * returns a RemoteKeys or null, case 4 a String and the else branch a Boolean; the other cases
 * return Unit.
 */
package app.post.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.RemoteKeys

class SearchHistoryAction(
    val text: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only binds text to placeholder 1 of the caller's statement. The caller must
                // still step and close it.
                val statement = p0 as SQLiteStatement
                statement.bindText( index = 1, value = text)
            }
            1 -> {
                val connection = p0 as SQLiteConnection
                val keyword = text
                connection.prepare("INSERT INTO searchhistory (recentSearch) VALUES (?)").also { statement ->
                    try {
                        statement.bindText( index = 1, value = keyword)
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            2 -> {
                val connection = p0 as SQLiteConnection
                val label = text
                // Removes every RemoteKeys row with this label, not just one. If no row matches,
                // nothing is deleted.
                connection.prepare("DELETE FROM RemoteKeys WHERE label = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = label)
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            3 -> {
                val connection = p0 as SQLiteConnection
                val label = text
                return connection.prepare("SELECT * FROM RemoteKeys WHERE label = ?").let { statement ->
                    try {
                        statement.bindText( index = 1, value = label)
                        val _idx_label: Int = getColumnIndexOrThrow(statement, "label")
                        val _idx_nextKey: Int = getColumnIndexOrThrow(statement, "nextKey")
                        // Only the first row is read. Any further rows with the same label are
                        // ignored.
                        if (statement.step()) {
                            val _tmplabel: String
                            // label is read without an isNull check because it is mapped to a
                            // non-null String.
                            _tmplabel = statement.getText(_idx_label)
                            val _tmpnextKey: Int?
                            if (statement.isNull(_idx_nextKey)) {
                                _tmpnextKey = null
                            } else {
                                _tmpnextKey = statement.getLong(_idx_nextKey).toInt()
                            }
                            RemoteKeys(_tmpnextKey,_tmplabel)
                        } else {
                            // An empty result returns null: no key is stored for this label yet.
                            null
                        }
                    } finally {
                        statement.close()
                    }
                }
            }
            4 -> {
                // Blank lines shorter than text become text; other lines are combined with text
                val searchableString = p0 as String
                return if (searchableString.isBlank()) {
                    // With text "abc", a blank input of 2 spaces returns "abc", while a blank
                    // input of 5 spaces is returned unchanged because it is not shorter than text.
                    if (searchableString.length < text.length) text else searchableString
                } else nj.m_2.i(text, searchableString)
            }
            else -> {
                val pair = p0 as Pair<*, *>
                // Compares the pair's first element to text with equals, so Pair("cats", 3) with
                // text "cats" gives true. This makes the instance usable as a predicate.
                return pair.first == text
            }
        }
        return Unit
    }
}
