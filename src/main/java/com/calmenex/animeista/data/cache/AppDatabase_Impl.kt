/*
 * Implements the app's Room database by binding every DAO accessor to one implementation object
 * that is built on first use and receives this database instance. The invalidation tracker and
 * clearAllTables list the same 24 tables, so change-observers and full wipes cover the same set of
 * tables. Opening and schema work are handed to AppDatabaseSchema, which gets this instance and so
 * can reach initInvalidationTracker. The database declares no auto-migrations and no
 * auto-migration specs, and the type-converter map gives every DAO an empty list.
 */
package com.calmenex.animeista.data.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.calmenex.animeista.data.cache.dao.AnimeDao
import com.calmenex.animeista.data.cache.dao.AnimeDao_Impl
import com.calmenex.animeista.data.cache.dao.ArticlesDao
import com.calmenex.animeista.data.cache.dao.ArticlesDao_Impl
import com.calmenex.animeista.data.cache.dao.CharactersDao
import com.calmenex.animeista.data.cache.dao.CharactersDao_Impl
import com.calmenex.animeista.data.cache.dao.ChatContactDao
import com.calmenex.animeista.data.cache.dao.ChatContactDao_Impl
import com.calmenex.animeista.data.cache.dao.ChatGroupDao
import com.calmenex.animeista.data.cache.dao.ChatGroupDao_Impl
import com.calmenex.animeista.data.cache.dao.ChatWallpaperDao
import com.calmenex.animeista.data.cache.dao.ChatWallpaperDao_Impl
import com.calmenex.animeista.data.cache.dao.CommentsDao
import com.calmenex.animeista.data.cache.dao.CommentsDao_Impl
import com.calmenex.animeista.data.cache.dao.CompaniesDao
import com.calmenex.animeista.data.cache.dao.CompaniesDao_Impl
import com.calmenex.animeista.data.cache.dao.EventsDao
import com.calmenex.animeista.data.cache.dao.EventsDao_Impl
import com.calmenex.animeista.data.cache.dao.RecentSelectedGifDao
import com.calmenex.animeista.data.cache.dao.RecentSelectedGifDao_Impl
import com.calmenex.animeista.data.cache.dao.MangaDao
import com.calmenex.animeista.data.cache.dao.MangaDao_Impl
import com.calmenex.animeista.data.cache.dao.ChatMessagesDao
import com.calmenex.animeista.data.cache.dao.ChatMessagesDao_Impl
import com.calmenex.animeista.data.cache.dao.PeopleDao
import com.calmenex.animeista.data.cache.dao.PeopleDao_Impl
import com.calmenex.animeista.data.cache.dao.PhotosDraftDao
import com.calmenex.animeista.data.cache.dao.PhotosDraftDao_Impl
import com.calmenex.animeista.data.cache.dao.PostsDao
import com.calmenex.animeista.data.cache.dao.PostsDao_Impl
import com.calmenex.animeista.data.cache.dao.PostsDraftDao
import com.calmenex.animeista.data.cache.dao.PostsDraftDao_Impl
import com.calmenex.animeista.data.cache.dao.RemoteConfigDao
import com.calmenex.animeista.data.cache.dao.RemoteConfigDao_Impl
import com.calmenex.animeista.data.cache.dao.RemoteKeysDao
import com.calmenex.animeista.data.cache.dao.RemoteKeysDao_Impl
import com.calmenex.animeista.data.cache.dao.ReviewsDao
import com.calmenex.animeista.data.cache.dao.ReviewsDao_Impl
import com.calmenex.animeista.data.cache.dao.RecentSearchesDao
import com.calmenex.animeista.data.cache.dao.RecentSearchesDao_Impl
import com.calmenex.animeista.data.cache.dao.SupportTicketDao
import com.calmenex.animeista.data.cache.dao.SupportTicketDao_Impl
import com.calmenex.animeista.data.cache.dao.SupportTicketReplyDao
import com.calmenex.animeista.data.cache.dao.SupportTicketReplyDao_Impl
import com.calmenex.animeista.data.cache.dao.SignedUserDao
import com.calmenex.animeista.data.cache.dao.SignedUserDao_Impl
import com.calmenex.animeista.data.cache.dao.UserNotificationsDao
import com.calmenex.animeista.data.cache.dao.UserNotificationsDao_Impl
import app.cache.callback.AppDatabaseSchema
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Every DAO implementation below is built with this instance, so all DAOs share one database and
 * one invalidation tracker.
 */
class AppDatabase_Impl : AppDatabase() {
    // Each DAO implementation is created on first access; the index selects which one.
    @JvmField
    val _remoteConfigDao: Lazy<RemoteConfigDao> = lazy { RemoteConfigDao_Impl(this) }

    @JvmField
    val _remoteKeysDao: Lazy<RemoteKeysDao> = lazy { RemoteKeysDao_Impl(this) }

    @JvmField
    val _animeDao: Lazy<AnimeDao> = lazy { AnimeDao_Impl(this) }

    @JvmField
    val _mangaDao: Lazy<MangaDao> = lazy { MangaDao_Impl(this) }

    @JvmField
    val _articleDao: Lazy<ArticlesDao> = lazy { ArticlesDao_Impl(this) }

    @JvmField
    val _characterDao: Lazy<CharactersDao> = lazy { CharactersDao_Impl(this) }

    @JvmField
    val _companyDao: Lazy<CompaniesDao> = lazy { CompaniesDao_Impl(this) }

    @JvmField
    val _personDao: Lazy<PeopleDao> = lazy { PeopleDao_Impl(this) }

    /**
     * Field names do not always match accessor names: _userDao backs signedUserDao(), _messageDao
     * backs chatMessagesDao(), _photoUriDao backs photosDraftDao(), _searchHistoryDao backs
     * recentSearchesDao(), _gifsHistoryDao backs recentSelectedGifDao() and _postDraftDao backs
     * postsDraftedDao().
     */
    @JvmField
    val _userDao: Lazy<SignedUserDao> = lazy { SignedUserDao_Impl(this) }

    @JvmField
    val _userNotificationDao: Lazy<UserNotificationsDao> = lazy { UserNotificationsDao_Impl(this) }

    @JvmField
    val _postDao: Lazy<PostsDao> = lazy { PostsDao_Impl(this) }

    @JvmField
    val _commentDao: Lazy<CommentsDao> = lazy { CommentsDao_Impl(this) }

    @JvmField
    val _reviewDao: Lazy<ReviewsDao> = lazy { ReviewsDao_Impl(this) }

    @JvmField
    val _eventDao: Lazy<EventsDao> = lazy { EventsDao_Impl(this) }

    @JvmField
    val _postDraftDao: Lazy<PostsDraftDao> = lazy { PostsDraftDao_Impl(this) }

    @JvmField
    val _photoUriDao: Lazy<PhotosDraftDao> = lazy { PhotosDraftDao_Impl(this) }

    @JvmField
    val _searchHistoryDao: Lazy<RecentSearchesDao> = lazy { RecentSearchesDao_Impl(this) }

    @JvmField
    val _gifsHistoryDao: Lazy<RecentSelectedGifDao> = lazy { RecentSelectedGifDao_Impl(this) }

    @JvmField
    val _chatGroupDao: Lazy<ChatGroupDao> = lazy { ChatGroupDao_Impl(this) }

    @JvmField
    val _chatContactDao: Lazy<ChatContactDao> = lazy { ChatContactDao_Impl(this) }

    @JvmField
    val _messageDao: Lazy<ChatMessagesDao> = lazy { ChatMessagesDao_Impl(this) }

    @JvmField
    val _chatWallpaperDao: Lazy<ChatWallpaperDao> = lazy { ChatWallpaperDao_Impl(this) }

    @JvmField
    val _supportTicketDao: Lazy<SupportTicketDao> = lazy { SupportTicketDao_Impl(this) }

    @JvmField
    val _supportTicketReplyDao: Lazy<SupportTicketReplyDao> = lazy { SupportTicketReplyDao_Impl(this) }

    /**
     * Reading value builds the DAO on the first call, and every later call returns that same
     * instance.
     */
    override fun chatContactDao(): ChatContactDao {
        return _chatContactDao.value
    }

    override fun chatGroupDao(): ChatGroupDao {
        return _chatGroupDao.value
    }

    override fun chatMessagesDao(): ChatMessagesDao {
        return _messageDao.value
    }

    override fun chatWallpaperDao(): ChatWallpaperDao {
        return _chatWallpaperDao.value
    }

    override fun commentsDao(): CommentsDao {
        return _commentDao.value
    }

    override fun companiesDao(): CompaniesDao {
        return _companyDao.value
    }

    override fun eventsDao(): EventsDao {
        return _eventDao.value
    }

    override fun mangaDao(): MangaDao {
        return _mangaDao.value
    }

    override fun personDao(): PeopleDao {
        return _personDao.value
    }

    override fun photosDraftDao(): PhotosDraftDao {
        return _photoUriDao.value
    }

    override fun postsDao(): PostsDao {
        return _postDao.value
    }

    override fun postsDraftedDao(): PostsDraftDao {
        return _postDraftDao.value
    }

    override fun recentSearchesDao(): RecentSearchesDao {
        return _searchHistoryDao.value
    }

    override fun recentSelectedGifDao(): RecentSelectedGifDao {
        return _gifsHistoryDao.value
    }

    override fun remoteConfigDao(): RemoteConfigDao {
        return _remoteConfigDao.value
    }

    override fun remoteKeysDao(): RemoteKeysDao {
        return _remoteKeysDao.value
    }

    override fun reviewsDao(): ReviewsDao {
        return _reviewDao.value
    }

    override fun signedUserDao(): SignedUserDao {
        return _userDao.value
    }

    override fun supportTicketDao(): SupportTicketDao {
        return _supportTicketDao.value
    }

    override fun supportTicketReplyDao(): SupportTicketReplyDao {
        return _supportTicketReplyDao.value
    }

    override fun userNotificationsDao(): UserNotificationsDao {
        return _userNotificationDao.value
    }

    /**
     * The spec map is ignored here because no auto-migrations exist.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // A new empty list is returned on every call, so Room runs no auto-migrations. Schema
        // changes therefore have to come through whatever the open delegate does.
        return ArrayList()
    }

    /**
     * Queries and observers are matched to these table names. A table that is missing here would
     * never notify its observers, so a new entity table must be added both here and in
     * clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because the database has no shadow tables and no views.
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "RemoteConfig", "RemoteKeys", "Anime", "Manga", "Article", "Character",
            "Company", "Person", "User", "UserNotification", "Post", "Comment", "Review", "Event", "PostDraft",
            "PhotoUri", "SearchHistory", "GifsHistory", "ChatGroup", "ChatContact", "Message", "ChatWallpaper",
            "SupportTicket", "SupportTicketReply",
        )
    }

    /**
     * Deletes the rows of exactly the 24 tables that the tracker lists. A table that is left out
     * of this list keeps its rows after a clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "RemoteConfig", "RemoteKeys", "Anime", "Manga", "Article", "Character", "Company",
            "Person", "User", "UserNotification", "Post", "Comment", "Review", "Event", "PostDraft", "PhotoUri",
            "SearchHistory", "GifsHistory", "ChatGroup", "ChatContact", "Message", "ChatWallpaper", "SupportTicket",
            "SupportTicketReply")
    }

    // Called by the open delegate on every open; the tracker's set-up is protected in RoomDatabase.
    fun initInvalidationTracker(connection: SQLiteConnection) {
        // The connection is passed straight through, so the tracker is set up on whichever
        // connection the caller is opening at that moment.
        internalInitInvalidationTracker(connection)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // A fresh delegate is built on each call and holds this instance, which is how it reaches
        // initInvalidationTracker during an open.
        return AppDatabaseSchema(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // The set is empty to match createAutoMigrations, which builds no migrations that would
        // need spec classes.
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // LinkedHashMap keeps the DAOs in insertion order. Each of the 24 entries points to the
        // one shared empty list, and a newly added DAO should get its own entry here.
        val typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // No DAO needs type converters.
        val noConverters = emptyList<KClass<*>>()
        typeConvertersMap.put(RemoteConfigDao::class, noConverters)
        typeConvertersMap.put(RemoteKeysDao::class, noConverters)
        typeConvertersMap.put(AnimeDao::class, noConverters)
        typeConvertersMap.put(MangaDao::class, noConverters)
        typeConvertersMap.put(ArticlesDao::class, noConverters)
        typeConvertersMap.put(CharactersDao::class, noConverters)
        typeConvertersMap.put(CompaniesDao::class, noConverters)
        typeConvertersMap.put(PeopleDao::class, noConverters)
        typeConvertersMap.put(SignedUserDao::class, noConverters)
        typeConvertersMap.put(UserNotificationsDao::class, noConverters)
        typeConvertersMap.put(PostsDao::class, noConverters)
        typeConvertersMap.put(CommentsDao::class, noConverters)
        typeConvertersMap.put(ReviewsDao::class, noConverters)
        typeConvertersMap.put(EventsDao::class, noConverters)
        typeConvertersMap.put(PostsDraftDao::class, noConverters)
        typeConvertersMap.put(PhotosDraftDao::class, noConverters)
        typeConvertersMap.put(RecentSearchesDao::class, noConverters)
        typeConvertersMap.put(RecentSelectedGifDao::class, noConverters)
        typeConvertersMap.put(ChatGroupDao::class, noConverters)
        typeConvertersMap.put(ChatContactDao::class, noConverters)
        typeConvertersMap.put(ChatMessagesDao::class, noConverters)
        typeConvertersMap.put(ChatWallpaperDao::class, noConverters)
        typeConvertersMap.put(SupportTicketDao::class, noConverters)
        typeConvertersMap.put(SupportTicketReplyDao::class, noConverters)
        return typeConvertersMap
    }

    /**
     * Uses the same lazy pattern as the accessors above. The first call builds AnimeDao_Impl, and
     * later calls reuse it.
     */
    override fun animeDao(): AnimeDao {
        return _animeDao.value
    }

    override fun articlesDao(): ArticlesDao {
        return _articleDao.value
    }

    override fun charactersDao(): CharactersDao {
        return _characterDao.value
    }
}
