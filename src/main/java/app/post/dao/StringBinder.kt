/*
 * Binds text values onto a statement the caller has prepared and later steps and closes: two
 * values for case 0, four for any other caseIndex.
 */
package app.post.dao

import androidx.sqlite.SQLiteStatement

class StringBinder(
    val firstValue: String,
    val secondValue: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Unit {
        val cursor: SQLiteStatement = p1 as SQLiteStatement
        when (caseIndex) {
            0 -> {
                cursor.bindText( index = 1, value = firstValue)
                cursor.bindText( index = 2, value = secondValue)
            }
            else -> {
                // secondValue fills placeholders 2, 3 and 4, so the caller's SQL must take that
                // same value in three positions.
                cursor.bindText( index = 1, value = firstValue)
                cursor.bindText( index = 2, value = secondValue)
                cursor.bindText( index = 3, value = secondValue)
                cursor.bindText( index = 4, value = secondValue)
            }
        }
    }
}
