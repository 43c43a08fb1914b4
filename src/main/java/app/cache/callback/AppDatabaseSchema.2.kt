package app.cache.callback

import app.database.DbConnection
import app.runnables.ArticleClickHandler
import app.util.FlowUtil
import com.bumptech.glide.c_2
import com.calmenex.animeista.data.cache.AppDatabase_Impl

// Database schema callbacks: drop all tables, set up the opened database and run migration steps.
class AppDatabaseSchema(
    val database: AppDatabase_Impl
) : ArticleClickHandler() {
    /**
     * Runs one DROP per table in this fixed order; IF EXISTS lets it run on a database where some
     * or all tables are already gone without failing.
     */
    public override fun dropAllTables(connection: DbConnection) {
        c_2.p(connection, "DROP TABLE IF EXISTS `RemoteConfig`")
        c_2.p(connection, "DROP TABLE IF EXISTS `RemoteKeys`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Anime`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Manga`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Article`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Character`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Company`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Person`")
        c_2.p(connection, "DROP TABLE IF EXISTS `User`")
        c_2.p(connection, "DROP TABLE IF EXISTS `UserNotification`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Post`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Comment`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Review`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Event`")
        c_2.p(connection, "DROP TABLE IF EXISTS `PostDraft`")
        c_2.p(connection, "DROP TABLE IF EXISTS `PhotoUri`")
        c_2.p(connection, "DROP TABLE IF EXISTS `SearchHistory`")
        c_2.p(connection, "DROP TABLE IF EXISTS `GifsHistory`")
        c_2.p(connection, "DROP TABLE IF EXISTS `ChatGroup`")
        c_2.p(connection, "DROP TABLE IF EXISTS `ChatContact`")
        c_2.p(connection, "DROP TABLE IF EXISTS `Message`")
        c_2.p(connection, "DROP TABLE IF EXISTS `ChatWallpaper`")
        c_2.p(connection, "DROP TABLE IF EXISTS `SupportTicket`")
        c_2.p(connection, "DROP TABLE IF EXISTS `SupportTicketReply`")
    }

    /**
     * Left empty: creating a new database needs no extra step here.
     */
    public override fun onCreate(connection: DbConnection) {
    }

    public override fun onOpen(connection: DbConnection) {
        // Sets up invalidation tracking on every open, so change notifications work for this
        // connection before any query runs.
        database.initInvalidationTracker(connection)
    }

    /**
     * Left empty: no step runs before migration.
     */
    public override fun onPreMigrate(connection: DbConnection) {
    }

    public override fun onPostMigrate(connection: DbConnection) {
        // Runs after every migration step; FTS sync triggers are dropped here so none left by a
        // migration stay on the migrated database.
        FlowUtil.dropFtsSyncTriggers(connection)
    }
}
