/*
 * Declares the Room cache with its entity tables and one DAO getter per data area, and hands out a
 * single shared instance. Callers reach it through getDatabase or getInstance, and both paths end
 * at the same instance field; callers then ask for the DAO they need. Because the builder allows
 * destructive fallback, any version change that has no migration wipes every cached table instead
 * of converting it.
 */
package com.calmenex.animeista.data.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calmenex.animeista.data.cache.dao.AnimeDao
import com.calmenex.animeista.data.cache.dao.ArticlesDao
import com.calmenex.animeista.data.cache.dao.CharactersDao
import com.calmenex.animeista.data.cache.dao.ChatContactDao
import com.calmenex.animeista.data.cache.dao.ChatGroupDao
import com.calmenex.animeista.data.cache.dao.ChatMessagesDao
import com.calmenex.animeista.data.cache.dao.ChatWallpaperDao
import com.calmenex.animeista.data.cache.dao.CommentsDao
import com.calmenex.animeista.data.cache.dao.CompaniesDao
import com.calmenex.animeista.data.cache.dao.EventsDao
import com.calmenex.animeista.data.cache.dao.MangaDao
import com.calmenex.animeista.data.cache.dao.PeopleDao
import com.calmenex.animeista.data.cache.dao.PhotosDraftDao
import com.calmenex.animeista.data.cache.dao.PostsDao
import com.calmenex.animeista.data.cache.dao.PostsDraftDao
import com.calmenex.animeista.data.cache.dao.RecentSearchesDao
import com.calmenex.animeista.data.cache.dao.RecentSelectedGifDao
import com.calmenex.animeista.data.cache.dao.RemoteConfigDao
import com.calmenex.animeista.data.cache.dao.RemoteKeysDao
import com.calmenex.animeista.data.cache.dao.ReviewsDao
import com.calmenex.animeista.data.cache.dao.SignedUserDao
import com.calmenex.animeista.data.cache.dao.SupportTicketDao
import com.calmenex.animeista.data.cache.dao.SupportTicketReplyDao
import com.calmenex.animeista.data.cache.dao.UserNotificationsDao
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Article
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.ChatWallpaper
import com.calmenex.animeista.data.models.Comment
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Event
import com.calmenex.animeista.data.models.GifsHistory
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.PhotoUri
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.models.PostDraft
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.RemoteKeys
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.SearchHistory
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.SupportTicketReply
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.UserNotification

// The app's local cache. AppDatabase_Impl (the generated half) builds the DAOs and the schema
// (app.cache.callback.AppDatabaseSchema, version 554).
@Database(
    entities = [RemoteConfig::class, RemoteKeys::class, Anime::class, Manga::class, Article::class, Character::class,
        Company::class, Person::class, User::class, UserNotification::class, Post::class, Comment::class, Review::class,
        Event::class, PostDraft::class, PhotoUri::class, SearchHistory::class, GifsHistory::class, ChatGroup::class,
        ChatContact::class, Message::class, ChatWallpaper::class, SupportTicket::class, SupportTicketReply::class],
    version = 554,
    exportSchema = false
)
/**
 * Room's generated subclass implements each abstract getter, and Room checks the DAOs' queries
 * against the entity tables listed above at compile time, so a new table needs both an entity
 * entry and its DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun remoteConfigDao(): RemoteConfigDao
    abstract fun remoteKeysDao(): RemoteKeysDao
    abstract fun animeDao(): AnimeDao
    abstract fun mangaDao(): MangaDao
    abstract fun articlesDao(): ArticlesDao
    abstract fun charactersDao(): CharactersDao
    abstract fun companiesDao(): CompaniesDao
    abstract fun personDao(): PeopleDao
    abstract fun signedUserDao(): SignedUserDao
    abstract fun userNotificationsDao(): UserNotificationsDao
    abstract fun postsDao(): PostsDao
    abstract fun commentsDao(): CommentsDao
    abstract fun reviewsDao(): ReviewsDao
    abstract fun eventsDao(): EventsDao
    abstract fun postsDraftedDao(): PostsDraftDao
    abstract fun photosDraftDao(): PhotosDraftDao
    abstract fun recentSearchesDao(): RecentSearchesDao
    abstract fun recentSelectedGifDao(): RecentSelectedGifDao
    abstract fun chatGroupDao(): ChatGroupDao
    abstract fun chatContactDao(): ChatContactDao
    abstract fun chatMessagesDao(): ChatMessagesDao
    abstract fun chatWallpaperDao(): ChatWallpaperDao
    abstract fun supportTicketDao(): SupportTicketDao
    abstract fun supportTicketReplyDao(): SupportTicketReplyDao

    companion object {
        /**
         * Volatile makes a database assigned inside the lock visible to threads that read the
         * field in the unlocked fast path.
         */
        @Volatile
        private var instance: AppDatabase? = null

        // One database per process, file "database"; an old or newer schema is dropped and rebuilt.
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase {
            instance?.let { return it }
            // The field is checked again inside the lock because another thread may have built the
            // database between the first check and taking the lock; without this, two databases
            // could be created.
            synchronized(this) {
                // Using applicationContext keeps the process-wide instance from holding on to an
                // activity. Passing true drops all tables, not only the entity tables, when no
                // migration reaches version 554; the downgrade setting does the same when the
                // stored version is higher. A schema changed without raising the version is not
                // covered, and Room refuses to open it.
                return instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "database")
                    .fallbackToDestructiveMigration(true)
                    .fallbackToDestructiveMigrationOnDowngrade(true)
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * Alias for getDatabase; both return the same object.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = getDatabase(context)
    }
}
