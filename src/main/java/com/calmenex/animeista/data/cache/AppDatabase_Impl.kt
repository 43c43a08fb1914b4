package com.calmenex.animeista.data.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.AnimeDao
import dao.ArticleDao
import dao.CharacterDao
import dao.ChatContactDao
import dao.ChatGroupDao
import dao.ChatWallpaperDao
import dao.CommentDao
import app.post.dao.CompanyDao
import dao.EventDao
import dao.GifsHistoryDao
import dao.MangaDao
import dao.MessageDao
import app.post.dao.PersonDao
import dao.PhotoUriDao
import dao.PostDao
import dao.PostDraftDao
import dao.RemoteConfigDao
import dao.RemoteKeysDao
import app.post.dao.ReviewDao
import dao.SearchHistoryDao
import app.post.dao.SupportTicketDao
import app.post.dao.SupportTicketReplyDao
import dao.UserDao
import dao.UserNotificationDao
import database.AppDatabaseOpenDelegate
import database.DaoProvider
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    // Each DAO implementation is created on first access; the index selects which one.
    @JvmField
    val _remoteConfigDao: Lazy<Any> = lazy(DaoProvider(this, 0))

    @JvmField
    val _remoteKeysDao: Lazy<Any> = lazy(DaoProvider(this, 2))

    @JvmField
    val _animeDao: Lazy<Any> = lazy(DaoProvider(this, 7))

    @JvmField
    val _mangaDao: Lazy<Any> = lazy(DaoProvider(this, 8))

    @JvmField
    val _articleDao: Lazy<Any> = lazy(DaoProvider(this, 9))

    @JvmField
    val _characterDao: Lazy<Any> = lazy(DaoProvider(this, 10))

    @JvmField
    val _companyDao: Lazy<Any> = lazy(DaoProvider(this, 12))

    @JvmField
    val _personDao: Lazy<Any> = lazy(DaoProvider(this, 13))

    @JvmField
    val _userDao: Lazy<Any> = lazy(DaoProvider(this, 14))

    @JvmField
    val _userNotificationDao: Lazy<Any> = lazy(DaoProvider(this, 15))

    @JvmField
    val _postDao: Lazy<Any> = lazy(DaoProvider(this, 11))

    @JvmField
    val _commentDao: Lazy<Any> = lazy(DaoProvider(this, 16))

    @JvmField
    val _reviewDao: Lazy<Any> = lazy(DaoProvider(this, 17))

    @JvmField
    val _eventDao: Lazy<Any> = lazy(DaoProvider(this, 18))

    @JvmField
    val _postDraftDao: Lazy<Any> = lazy(DaoProvider(this, 19))

    @JvmField
    val _photoUriDao: Lazy<Any> = lazy(DaoProvider(this, 20))

    @JvmField
    val _searchHistoryDao: Lazy<Any> = lazy(DaoProvider(this, 21))

    @JvmField
    val _gifsHistoryDao: Lazy<Any> = lazy(DaoProvider(this, 22))

    @JvmField
    val _chatGroupDao: Lazy<Any> = lazy(DaoProvider(this, 23))

    @JvmField
    val _chatContactDao: Lazy<Any> = lazy(DaoProvider(this, 1))

    @JvmField
    val _messageDao: Lazy<Any> = lazy(DaoProvider(this, 3))

    @JvmField
    val _chatWallpaperDao: Lazy<Any> = lazy(DaoProvider(this, 4))

    @JvmField
    val _supportTicketDao: Lazy<Any> = lazy(DaoProvider(this, 5))

    @JvmField
    val _supportTicketReplyDao: Lazy<Any> = lazy(DaoProvider(this, 6))

    override fun chatContactDao(): ChatContactDao {
        return _chatContactDao.value as ChatContactDao
    }

    override fun chatGroupDao(): ChatGroupDao {
        return _chatGroupDao.value as ChatGroupDao
    }

    override fun messageDao(): MessageDao {
        return _messageDao.value as MessageDao
    }

    override fun chatWallpaperDao(): ChatWallpaperDao {
        return _chatWallpaperDao.value as ChatWallpaperDao
    }

    override fun commentDao(): CommentDao {
        return _commentDao.value as CommentDao
    }

    override fun companyDao(): CompanyDao {
        return _companyDao.value as CompanyDao
    }

    override fun eventDao(): EventDao {
        return _eventDao.value as EventDao
    }

    override fun mangaDao(): MangaDao {
        return _mangaDao.value as MangaDao
    }

    override fun personDao(): PersonDao {
        return _personDao.value as PersonDao
    }

    override fun photoUriDao(): PhotoUriDao {
        return _photoUriDao.value as PhotoUriDao
    }

    override fun postDao(): PostDao {
        return _postDao.value as PostDao
    }

    override fun postDraftDao(): PostDraftDao {
        return _postDraftDao.value as PostDraftDao
    }

    override fun searchHistoryDao(): SearchHistoryDao {
        return _searchHistoryDao.value as SearchHistoryDao
    }

    override fun gifsHistoryDao(): GifsHistoryDao {
        return _gifsHistoryDao.value as GifsHistoryDao
    }

    override fun remoteConfigDao(): RemoteConfigDao {
        return _remoteConfigDao.value as RemoteConfigDao
    }

    override fun remoteKeysDao(): RemoteKeysDao {
        return _remoteKeysDao.value as RemoteKeysDao
    }

    override fun reviewDao(): ReviewDao {
        return _reviewDao.value as ReviewDao
    }

    override fun userDao(): UserDao {
        return _userDao.value as UserDao
    }

    override fun supportTicketDao(): SupportTicketDao {
        return _supportTicketDao.value as SupportTicketDao
    }

    override fun supportTicketReplyDao(): SupportTicketReplyDao {
        return _supportTicketReplyDao.value as SupportTicketReplyDao
    }

    override fun userNotificationDao(): UserNotificationDao {
        return _userNotificationDao.value as UserNotificationDao
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "RemoteConfig", "RemoteKeys", "Anime", "Manga", "Article", "Character",
            "Company", "Person", "User", "UserNotification", "Post", "Comment", "Review", "Event", "PostDraft",
            "PhotoUri", "SearchHistory", "GifsHistory", "ChatGroup", "ChatContact", "Message", "ChatWallpaper",
            "SupportTicket", "SupportTicketReply",
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // No DAO needs type converters.
        val noConverters = emptyList<KClass<*>>()
        typeConvertersMap.put(RemoteConfigDao::class, noConverters)
        typeConvertersMap.put(RemoteKeysDao::class, noConverters)
        typeConvertersMap.put(AnimeDao::class, noConverters)
        typeConvertersMap.put(MangaDao::class, noConverters)
        typeConvertersMap.put(ArticleDao::class, noConverters)
        typeConvertersMap.put(CharacterDao::class, noConverters)
        typeConvertersMap.put(CompanyDao::class, noConverters)
        typeConvertersMap.put(PersonDao::class, noConverters)
        typeConvertersMap.put(UserDao::class, noConverters)
        typeConvertersMap.put(UserNotificationDao::class, noConverters)
        typeConvertersMap.put(PostDao::class, noConverters)
        typeConvertersMap.put(CommentDao::class, noConverters)
        typeConvertersMap.put(ReviewDao::class, noConverters)
        typeConvertersMap.put(EventDao::class, noConverters)
        typeConvertersMap.put(PostDraftDao::class, noConverters)
        typeConvertersMap.put(PhotoUriDao::class, noConverters)
        typeConvertersMap.put(SearchHistoryDao::class, noConverters)
        typeConvertersMap.put(GifsHistoryDao::class, noConverters)
        typeConvertersMap.put(ChatGroupDao::class, noConverters)
        typeConvertersMap.put(ChatContactDao::class, noConverters)
        typeConvertersMap.put(MessageDao::class, noConverters)
        typeConvertersMap.put(ChatWallpaperDao::class, noConverters)
        typeConvertersMap.put(SupportTicketDao::class, noConverters)
        typeConvertersMap.put(SupportTicketReplyDao::class, noConverters)
        return typeConvertersMap
    }

    override fun animeDao(): AnimeDao {
        return _animeDao.value as AnimeDao
    }

    override fun articleDao(): ArticleDao {
        return _articleDao.value as ArticleDao
    }

    override fun characterDao(): CharacterDao {
        return _characterDao.value as CharacterDao
    }
}
