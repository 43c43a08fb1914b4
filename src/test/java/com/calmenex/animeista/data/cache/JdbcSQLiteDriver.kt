package com.calmenex.animeista.data.cache

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Properties

// Robolectric ships Android's native SQLite for Linux x86_64 and macOS only; on Linux Arm the tests give
// Room this driver over sqlite-jdbc (the same SQLite engine) instead. Only what Room calls is mapped.
class JdbcSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection =
        JdbcConnection(org.sqlite.JDBC().connect("jdbc:sqlite:$fileName", Properties()))

    private class JdbcConnection(val jdbc: java.sql.Connection) : SQLiteConnection {
        var transaction = false
        override fun inTransaction() = transaction
        override fun prepare(sql: String): SQLiteStatement = JdbcStatement(this, sql, jdbc.prepareStatement(sql))
        override fun close() = jdbc.close()
    }

    private class JdbcStatement(val owner: JdbcConnection, val sql: String, val ps: PreparedStatement) : SQLiteStatement {
        private var rows: ResultSet? = null
        private var done = false

        override fun bindBlob(index: Int, value: ByteArray) = ps.setBytes(index, value)
        override fun bindDouble(index: Int, value: Double) = ps.setDouble(index, value)
        override fun bindLong(index: Int, value: Long) = ps.setLong(index, value)
        override fun bindText(index: Int, value: String) = ps.setString(index, value)
        override fun bindNull(index: Int) = ps.setNull(index, java.sql.Types.NULL)

        private fun value(index: Int): Any? = rows!!.getObject(index + 1)
        override fun getBlob(index: Int): ByteArray = rows!!.getBytes(index + 1)
        override fun getDouble(index: Int) = rows!!.getDouble(index + 1)
        override fun getLong(index: Int) = rows!!.getLong(index + 1)
        override fun getText(index: Int): String = rows!!.getString(index + 1)
        override fun isNull(index: Int) = value(index) == null
        override fun getColumnType(index: Int) = when (value(index)) {
            null -> 5; is Int, is Long -> 1; is Double, is Float -> 2; is ByteArray -> 4; else -> 3
        }
        override fun getColumnCount() = (rows?.metaData ?: ps.metaData)?.columnCount ?: 0
        override fun getColumnName(index: Int): String = (rows?.metaData ?: ps.metaData).getColumnName(index + 1)

        override fun step(): Boolean {
            rows?.let { return it.next() }
            if (done) return false
            done = true
            val word = sql.trimStart().substringBefore(' ').uppercase()
            if (word == "BEGIN") owner.transaction = true
            if (word == "COMMIT" || word == "END" || (word == "ROLLBACK" && !sql.uppercase().contains(" TO "))) owner.transaction = false
            if (!ps.execute()) return false
            rows = ps.resultSet
            return rows!!.next()
        }

        override fun reset() {
            rows?.close()
            rows = null
            done = false
        }

        override fun clearBindings() = ps.clearParameters()
        override fun close() {
            rows?.close()
            ps.close()
        }
    }
}
