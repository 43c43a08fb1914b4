/*
 * Runs one of two UPDATEs on a SQLiteConnection, chosen by which constructor built the object. One
 * renames a chat group and sets its intro; the other marks a pending message as sent, giving it
 * its server mstaId and sentAt.
 */
package app.post.dao

import androidx.sqlite.SQLiteConnection

class SentStatusUpdate : Function1<Any?, Any?> {

    val caseIndex: Int
    val mstaId: Int
    val firstText: String
    val secondText: String

    /**
     * Int first selects caseIndex 1, the message update. Here firstText is the sent time and
     * secondText is bound to the clientId placeholder.
     */
    constructor(mstaId: Int, firstText: String, secondText: String) {
        this.caseIndex = 1
        this.mstaId = mstaId
        this.firstText = firstText
        this.secondText = secondText
    }

    /**
     * Int last selects caseIndex 0, which sets the chat group's name and intro for that mstaId.
     */
    constructor(firstText: String, secondText: String, mstaId: Int) {
        this.caseIndex = 0
        this.firstText = firstText
        this.secondText = secondText
        this.mstaId = mstaId
    }

    override fun invoke(p0: Any?): Unit {
        val connection = p0 as SQLiteConnection
        when (caseIndex) {
            0 -> {
                val name = firstText
                val intro = secondText
                connection.prepare("UPDATE chatgroup SET name = ?, intro = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = name)
                        statement.bindText( index = 2, value = intro)
                        statement.bindLong( index = 3, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            else -> {
                val autoidGroupId = mstaId
                val createdAt = firstText
                val mentions = secondText
                // The clause isSending = 1 is part of the WHERE and isSending is set to 0, so a
                // repeated call finds no row and changes nothing.
                connection.prepare("UPDATE message SET mstaId = ?, sentAt = ?, isSending = 0 WHERE clientId = ? AND isSending = 1").also { statement ->
                    try {
                        statement.bindLong( index = 1, value = autoidGroupId.toLong())
                        statement.bindText( index = 2, value = createdAt)
                        statement.bindText( index = 3, value = mentions)
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
    }
}
