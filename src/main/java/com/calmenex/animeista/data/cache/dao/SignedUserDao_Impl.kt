/*
 * Stores the signed-in user's profile in the Room table User and reads it back, implementing
 * SignedUserDao over the RoomDatabase it is given. Writes go through one insert adapter, which
 * binds the 76 columns of a User in a fixed order under INSERT OR REPLACE. Reads run SELECT * FROM
 * User LIMIT 1 and rebuild a User one column at a time, either once on the calling thread or as a
 * Flow that runs again whenever the User table changes. One smaller query fetches only mstaId, and
 * clearAll empties the table. Nulls map to SQL NULL in both directions, the is* flags travel as 0
 * or 1, and integers are widened to Long for SQLite and narrowed back to Int on read.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.User

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements each SignedUserDao method on the RoomDatabase passed to the constructor, which
 * supplies every connection used here. Its only state is that database and one insert adapter, so
 * a single instance can serve all callers that share the database. The Suppress annotation
 * silences warnings about name shadowing, unchecked casts and the underscore-prefixed local names
 * used throughout the class.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SignedUserDao_Impl(
  private val __db: RoomDatabase,
) : SignedUserDao {
  /**
   * Holds the write path used by setSignedUser: createQuery supplies the SQL and bind fills it for
   * one User. The placeholder order in the SQL and the index order in bind have to match exactly,
   * because SQLite pairs them only by position and never by name.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>() {
    // The 76 backticked column names and the 76 question marks pair up by position, so placeholder
    // n receives whatever bind writes at index n. OR REPLACE makes SQLite delete any existing row
    // that clashes on a primary key or a unique constraint and then insert, instead of failing. A
    // row that clashes on nothing is simply added next to the old one. Adding, removing or
    // reordering a column means changing this list, the placeholder count, bind and both full-row
    // readers together.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `User` (`mstaId`,`googleUserId`,`facebookUserId`,`username`,`displayName`,`email`,`emailVerified`,`password`,`gender`,`intro`,`chatNote`,`birthday`,`countryCode`,`location`,`language`,`communityLanguage`,`profilePicture`,`googleProfilePicture`,`profileCover`,`lastLoginAt`,`joinedAt`,`dnLastUpdateAt`,`ipAddress`,`membership`,`badge`,`avatarFrame`,`acctStatus`,`banLength`,`acctDeletionSchedule`,`settingProfileLocked`,`settingPMLocked`,`settingStatusHidden`,`settingBirthdayHidden`,`settingMyListHidden`,`settingFavoritesHidden`,`level`,`expPoints`,`stars`,`followers`,`following`,`notifications`,`notificationsRead`,`messages`,`posts`,`savedPosts`,`savedArticles`,`comments`,`replies`,`events`,`animeReviews`,`mangaReviews`,`favoriteAnime`,`favoriteManga`,`lovedCharacters`,`unlovedCharacters`,`favoriteCompanies`,`favoritePeople`,`animeWatching`,`animeCompleted`,`animeOnHold`,`animeDropped`,`mangaPlanToWatch`,`mangaReading`,`mangaCompleted`,`mangaOnHold`,`mangaDropped`,`mangaPlanToRead`,`profileVisits`,`reports`,`isFollowed`,`isFollowing`,`isBlocked`,`isBlocking`,`isNotificationsEnabled`,`reaction`,`groupMembership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Writes one User into the prepared statement using SQLite's 1-based parameter indices, from
    // mstaId at 1 to groupMembership at 76. Each nullable property follows the same pattern. A
    // null binds SQL NULL, so the column stays NULL and does not become 0 or an empty string. A
    // present value binds as TEXT for a String field or as a 64-bit integer for an Int field. Each
    // property is copied into a local once, so the null check and the bind see the same value.
    protected override fun bind(statement: SQLiteStatement, entity: User) {
      // mstaId is the only property bound without a null check, because its type here is a plain
      // Int. toLong widens it without loss, so a value such as -5 is stored as -5 and reads back
      // as -5.
      statement.bindLong(1, entity.mstaId.toLong())
      // Strings are bound as TEXT exactly as held. An empty string is stored as an empty string
      // and stays distinct from NULL, which the readers keep apart with isNull.
      val _tmpGoogleUserId: String? = entity.googleUserId
      if (_tmpGoogleUserId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpGoogleUserId)
      }
      // facebookUserId takes placeholder 3, while the readers pass it to the User constructor in
      // position 4. The constructor has one parameter between googleUserId and facebookUserId that
      // no column backs, so from here on each bind index runs one behind the matching constructor
      // position.
      val _tmpFacebookUserId: String? = entity.facebookUserId
      if (_tmpFacebookUserId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpFacebookUserId)
      }
      val _tmpUsername: String? = entity.username
      if (_tmpUsername == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpUsername)
      }
      val _tmpDisplayName: String? = entity.displayName
      if (_tmpDisplayName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDisplayName)
      }
      val _tmpEmail: String? = entity.email
      if (_tmpEmail == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpEmail)
      }
      // emailVerified is an Int on the entity, not a Boolean, so it skips the 0/1 mapping used for
      // the is* flags further down. Whatever integer it holds is stored as is: a value of 2 is
      // written as 2 and read back as 2.
      val _tmpEmailVerified: Int? = entity.emailVerified
      if (_tmpEmailVerified == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpEmailVerified.toLong())
      }
      val _tmpPassword: String? = entity.password
      if (_tmpPassword == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpPassword)
      }
      val _tmpGender: Int? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpGender.toLong())
      }
      val _tmpIntro: String? = entity.intro
      if (_tmpIntro == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpIntro)
      }
      val _tmpChatNote: String? = entity.chatNote
      if (_tmpChatNote == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpChatNote)
      }
      val _tmpBirthday: String? = entity.birthday
      if (_tmpBirthday == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpBirthday)
      }
      val _tmpCountryCode: String? = entity.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpCountryCode)
      }
      val _tmpLocation: String? = entity.location
      if (_tmpLocation == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpLocation)
      }
      // language is an Int column and communityLanguage, just below, is a String column, so one
      // uses bindLong and the other bindText. Changing the type of either field on the entity
      // means changing this bind call and the matching getLong or getText call in both readers.
      val _tmpLanguage: Int? = entity.language
      if (_tmpLanguage == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpLanguage.toLong())
      }
      val _tmpCommunityLanguage: String? = entity.communityLanguage
      if (_tmpCommunityLanguage == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpCommunityLanguage)
      }
      val _tmpProfilePicture: String? = entity.profilePicture
      if (_tmpProfilePicture == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpProfilePicture)
      }
      val _tmpGoogleProfilePicture: String? = entity.googleProfilePicture
      if (_tmpGoogleProfilePicture == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpGoogleProfilePicture)
      }
      val _tmpProfileCover: String? = entity.profileCover
      if (_tmpProfileCover == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpProfileCover)
      }
      // lastLoginAt, joinedAt and dnLastUpdateAt are Strings on the entity. They are stored as
      // TEXT with no parsing or checking here, so they keep whatever format the caller supplied,
      // and SQLite compares them as text.
      val _tmpLastLoginAt: String? = entity.lastLoginAt
      if (_tmpLastLoginAt == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpLastLoginAt)
      }
      val _tmpJoinedAt: String? = entity.joinedAt
      if (_tmpJoinedAt == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpJoinedAt)
      }
      val _tmpDnLastUpdateAt: String? = entity.dnLastUpdateAt
      if (_tmpDnLastUpdateAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpDnLastUpdateAt)
      }
      val _tmpIpAddress: String? = entity.ipAddress
      if (_tmpIpAddress == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpIpAddress)
      }
      val _tmpMembership: String? = entity.membership
      if (_tmpMembership == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpMembership)
      }
      val _tmpBadge: Int? = entity.badge
      if (_tmpBadge == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmpBadge.toLong())
      }
      val _tmpAvatarFrame: String? = entity.avatarFrame
      if (_tmpAvatarFrame == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpAvatarFrame)
      }
      val _tmpAcctStatus: String? = entity.acctStatus
      if (_tmpAcctStatus == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpAcctStatus)
      }
      // banLength goes through toLong on the way in and toInt on the way out. Every value that
      // started as an Int therefore comes back exactly the same, negative values included.
      val _tmpBanLength: Int? = entity.banLength
      if (_tmpBanLength == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmpBanLength.toLong())
      }
      val _tmpAcctDeletionSchedule: String? = entity.acctDeletionSchedule
      if (_tmpAcctDeletionSchedule == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpAcctDeletionSchedule)
      }
      // The six setting* columns, placeholders 30 to 35, are Int fields rather than Boolean
      // fields. They are stored as raw integers and skip the true-to-1, false-to-0 conversion that
      // only the is* columns at 70 to 74 go through.
      val _tmpSettingProfileLocked: Int? = entity.settingProfileLocked
      if (_tmpSettingProfileLocked == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, _tmpSettingProfileLocked.toLong())
      }
      val _tmpSettingPMLocked: Int? = entity.settingPMLocked
      if (_tmpSettingPMLocked == null) {
        statement.bindNull(31)
      } else {
        statement.bindLong(31, _tmpSettingPMLocked.toLong())
      }
      val _tmpSettingStatusHidden: Int? = entity.settingStatusHidden
      if (_tmpSettingStatusHidden == null) {
        statement.bindNull(32)
      } else {
        statement.bindLong(32, _tmpSettingStatusHidden.toLong())
      }
      val _tmpSettingBirthdayHidden: Int? = entity.settingBirthdayHidden
      if (_tmpSettingBirthdayHidden == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmpSettingBirthdayHidden.toLong())
      }
      val _tmpSettingMyListHidden: Int? = entity.settingMyListHidden
      if (_tmpSettingMyListHidden == null) {
        statement.bindNull(34)
      } else {
        statement.bindLong(34, _tmpSettingMyListHidden.toLong())
      }
      val _tmpSettingFavoritesHidden: Int? = entity.settingFavoritesHidden
      if (_tmpSettingFavoritesHidden == null) {
        statement.bindNull(35)
      } else {
        statement.bindLong(35, _tmpSettingFavoritesHidden.toLong())
      }
      // level is the next column after settingFavoritesHidden. The User constructor has a second
      // column-less parameter between those two fields, so from level onward a bind index is two
      // lower than the constructor position: level binds at 36 but is the 38th constructor
      // argument.
      val _tmpLevel: Int? = entity.level
      if (_tmpLevel == null) {
        statement.bindNull(36)
      } else {
        statement.bindLong(36, _tmpLevel.toLong())
      }
      val _tmpExpPoints: Int? = entity.expPoints
      if (_tmpExpPoints == null) {
        statement.bindNull(37)
      } else {
        statement.bindLong(37, _tmpExpPoints.toLong())
      }
      val _tmpStars: Int? = entity.stars
      if (_tmpStars == null) {
        statement.bindNull(38)
      } else {
        statement.bindLong(38, _tmpStars.toLong())
      }
      // followers and following sit at adjacent placeholders 39 and 40, and both are integers. If
      // their indices were swapped, SQLite would raise no error and would silently store each
      // count in the other's column, so only the indices keep them apart.
      val _tmpFollowers: Int? = entity.followers
      if (_tmpFollowers == null) {
        statement.bindNull(39)
      } else {
        statement.bindLong(39, _tmpFollowers.toLong())
      }
      val _tmpFollowing: Int? = entity.following
      if (_tmpFollowing == null) {
        statement.bindNull(40)
      } else {
        statement.bindLong(40, _tmpFollowing.toLong())
      }
      val _tmpNotifications: Int? = entity.notifications
      if (_tmpNotifications == null) {
        statement.bindNull(41)
      } else {
        statement.bindLong(41, _tmpNotifications.toLong())
      }
      // notificationsRead, at 42, comes right after notifications at 41. The two are independent
      // nullable counters, so one may be NULL while the other holds a number.
      val _tmpNotificationsRead: Int? = entity.notificationsRead
      if (_tmpNotificationsRead == null) {
        statement.bindNull(42)
      } else {
        statement.bindLong(42, _tmpNotificationsRead.toLong())
      }
      val _tmpMessages: Int? = entity.messages
      if (_tmpMessages == null) {
        statement.bindNull(43)
      } else {
        statement.bindLong(43, _tmpMessages.toLong())
      }
      val _tmpPosts: Int? = entity.posts
      if (_tmpPosts == null) {
        statement.bindNull(44)
      } else {
        statement.bindLong(44, _tmpPosts.toLong())
      }
      val _tmpSavedPosts: Int? = entity.savedPosts
      if (_tmpSavedPosts == null) {
        statement.bindNull(45)
      } else {
        statement.bindLong(45, _tmpSavedPosts.toLong())
      }
      val _tmpSavedArticles: Int? = entity.savedArticles
      if (_tmpSavedArticles == null) {
        statement.bindNull(46)
      } else {
        statement.bindLong(46, _tmpSavedArticles.toLong())
      }
      val _tmpComments: Int? = entity.comments
      if (_tmpComments == null) {
        statement.bindNull(47)
      } else {
        statement.bindLong(47, _tmpComments.toLong())
      }
      val _tmpReplies: Int? = entity.replies
      if (_tmpReplies == null) {
        statement.bindNull(48)
      } else {
        statement.bindLong(48, _tmpReplies.toLong())
      }
      // events, at 49, is the last column before the third constructor parameter that has no
      // column. From animeReviews at 50 onward, a bind index is three lower than the constructor
      // position: animeReviews is the 53rd argument.
      val _tmpEvents: Int? = entity.events
      if (_tmpEvents == null) {
        statement.bindNull(49)
      } else {
        statement.bindLong(49, _tmpEvents.toLong())
      }
      val _tmpAnimeReviews: Int? = entity.animeReviews
      if (_tmpAnimeReviews == null) {
        statement.bindNull(50)
      } else {
        statement.bindLong(50, _tmpAnimeReviews.toLong())
      }
      val _tmpMangaReviews: Int? = entity.mangaReviews
      if (_tmpMangaReviews == null) {
        statement.bindNull(51)
      } else {
        statement.bindLong(51, _tmpMangaReviews.toLong())
      }
      val _tmpFavoriteAnime: Int? = entity.favoriteAnime
      if (_tmpFavoriteAnime == null) {
        statement.bindNull(52)
      } else {
        statement.bindLong(52, _tmpFavoriteAnime.toLong())
      }
      val _tmpFavoriteManga: Int? = entity.favoriteManga
      if (_tmpFavoriteManga == null) {
        statement.bindNull(53)
      } else {
        statement.bindLong(53, _tmpFavoriteManga.toLong())
      }
      val _tmpLovedCharacters: Int? = entity.lovedCharacters
      if (_tmpLovedCharacters == null) {
        statement.bindNull(54)
      } else {
        statement.bindLong(54, _tmpLovedCharacters.toLong())
      }
      val _tmpUnlovedCharacters: Int? = entity.unlovedCharacters
      if (_tmpUnlovedCharacters == null) {
        statement.bindNull(55)
      } else {
        statement.bindLong(55, _tmpUnlovedCharacters.toLong())
      }
      val _tmpFavoriteCompanies: Int? = entity.favoriteCompanies
      if (_tmpFavoriteCompanies == null) {
        statement.bindNull(56)
      } else {
        statement.bindLong(56, _tmpFavoriteCompanies.toLong())
      }
      val _tmpFavoritePeople: Int? = entity.favoritePeople
      if (_tmpFavoritePeople == null) {
        statement.bindNull(57)
      } else {
        statement.bindLong(57, _tmpFavoritePeople.toLong())
      }
      // The anime list counters take placeholders 58 to 61, and the manga list counters take 62 to
      // 67. The ten columns must stay in this order to match both the INSERT list and the
      // constructor call in the readers.
      val _tmpAnimeWatching: Int? = entity.animeWatching
      if (_tmpAnimeWatching == null) {
        statement.bindNull(58)
      } else {
        statement.bindLong(58, _tmpAnimeWatching.toLong())
      }
      val _tmpAnimeCompleted: Int? = entity.animeCompleted
      if (_tmpAnimeCompleted == null) {
        statement.bindNull(59)
      } else {
        statement.bindLong(59, _tmpAnimeCompleted.toLong())
      }
      val _tmpAnimeOnHold: Int? = entity.animeOnHold
      if (_tmpAnimeOnHold == null) {
        statement.bindNull(60)
      } else {
        statement.bindLong(60, _tmpAnimeOnHold.toLong())
      }
      val _tmpAnimeDropped: Int? = entity.animeDropped
      if (_tmpAnimeDropped == null) {
        statement.bindNull(61)
      } else {
        statement.bindLong(61, _tmpAnimeDropped.toLong())
      }
      // The column is named mangaPlanToWatch in the SQL, in this bind and in the
      // getColumnIndexOrThrow lookups. The name has to stay identical in all three places, or the
      // lookup throws when the row is read back.
      val _tmpMangaPlanToWatch: Int? = entity.mangaPlanToWatch
      if (_tmpMangaPlanToWatch == null) {
        statement.bindNull(62)
      } else {
        statement.bindLong(62, _tmpMangaPlanToWatch.toLong())
      }
      val _tmpMangaReading: Int? = entity.mangaReading
      if (_tmpMangaReading == null) {
        statement.bindNull(63)
      } else {
        statement.bindLong(63, _tmpMangaReading.toLong())
      }
      val _tmpMangaCompleted: Int? = entity.mangaCompleted
      if (_tmpMangaCompleted == null) {
        statement.bindNull(64)
      } else {
        statement.bindLong(64, _tmpMangaCompleted.toLong())
      }
      val _tmpMangaOnHold: Int? = entity.mangaOnHold
      if (_tmpMangaOnHold == null) {
        statement.bindNull(65)
      } else {
        statement.bindLong(65, _tmpMangaOnHold.toLong())
      }
      val _tmpMangaDropped: Int? = entity.mangaDropped
      if (_tmpMangaDropped == null) {
        statement.bindNull(66)
      } else {
        statement.bindLong(66, _tmpMangaDropped.toLong())
      }
      val _tmpMangaPlanToRead: Int? = entity.mangaPlanToRead
      if (_tmpMangaPlanToRead == null) {
        statement.bindNull(67)
      } else {
        statement.bindLong(67, _tmpMangaPlanToRead.toLong())
      }
      // profileVisits and reports, at 68 and 69, are the last plain Int columns before the Boolean
      // flags begin at 70.
      val _tmpProfileVisits: Int? = entity.profileVisits
      if (_tmpProfileVisits == null) {
        statement.bindNull(68)
      } else {
        statement.bindLong(68, _tmpProfileVisits.toLong())
      }
      val _tmpReports: Int? = entity.reports
      if (_tmpReports == null) {
        statement.bindNull(69)
      } else {
        statement.bindLong(69, _tmpReports.toLong())
      }
      val _tmpIsFollowed: Boolean? = entity.isFollowed
      // SQLite has no Boolean storage class, so each is* flag is first turned into a nullable Int:
      // true becomes 1, false becomes 0, and null stays null. For example, isFollowed = false
      // binds 0, while an unknown isFollowed binds NULL, so all three states stay distinct in the
      // table.
      val _tmp: Int? = if (_tmpIsFollowed == null) null else if (_tmpIsFollowed) 1 else 0
      if (_tmp == null) {
        statement.bindNull(70)
      } else {
        statement.bindLong(70, _tmp.toLong())
      }
      val _tmpIsFollowing: Boolean? = entity.isFollowing
      // isFollowing, isBlocked, isBlocking and isNotificationsEnabled use the same three-way
      // mapping, each in its own temporary, and bind at placeholders 71 to 74.
      val _tmp_1: Int? = if (_tmpIsFollowing == null) null else if (_tmpIsFollowing) 1 else 0
      if (_tmp_1 == null) {
        statement.bindNull(71)
      } else {
        statement.bindLong(71, _tmp_1.toLong())
      }
      val _tmpIsBlocked: Boolean? = entity.isBlocked
      val _tmp_2: Int? = if (_tmpIsBlocked == null) null else if (_tmpIsBlocked) 1 else 0
      if (_tmp_2 == null) {
        statement.bindNull(72)
      } else {
        statement.bindLong(72, _tmp_2.toLong())
      }
      val _tmpIsBlocking: Boolean? = entity.isBlocking
      val _tmp_3: Int? = if (_tmpIsBlocking == null) null else if (_tmpIsBlocking) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(73)
      } else {
        statement.bindLong(73, _tmp_3.toLong())
      }
      val _tmpIsNotificationsEnabled: Boolean? = entity.isNotificationsEnabled
      val _tmp_4: Int? = if (_tmpIsNotificationsEnabled == null) null else if (_tmpIsNotificationsEnabled) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(74)
      } else {
        statement.bindLong(74, _tmp_4.toLong())
      }
      // reaction and groupMembership are Int fields again, so they go straight to bindLong without
      // the Boolean step. groupMembership, at 76, is the last placeholder. The statement has no
      // parameter beyond 76, so binding a higher index would fail.
      val _tmpReaction: Int? = entity.reaction
      if (_tmpReaction == null) {
        statement.bindNull(75)
      } else {
        statement.bindLong(75, _tmpReaction.toLong())
      }
      val _tmpGroupMembership: Int? = entity.groupMembership
      if (_tmpGroupMembership == null) {
        statement.bindNull(76)
      } else {
        statement.bindLong(76, _tmpGroupMembership.toLong())
      }
    }
  }

  /**
   * Inserts or replaces the given user and blocks until the write is done. performBlocking is told
   * the work is not read-only and should run in a transaction, so the write either completes or is
   * rolled back as a whole. Because the User table changes, any active getSignedUserFlow collector
   * runs its query again. A user that clashes with no existing key is added as a second row rather
   * than overwriting the first, and the readers below then return only one of the rows.
   */
  public override fun setSignedUser(user: User): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUser.insert(_connection, user)
  }

  /**
   * Returns a cold Flow that runs the single-row query when collected, and again each time Room
   * reports a change to the User table. Each run emits the mapped User, or null when the table is
   * empty. The false argument means the query is not wrapped in a transaction. The array lists
   * User as the only table that triggers a rerun, so if the query ever reads another table, that
   * table must be added here or its changes will not emit.
   */
  public override fun getSignedUserFlow(): Flow<User?> {
    // There is no ORDER BY, so if the table ever holds more than one row, SQLite does not promise
    // which one LIMIT 1 returns. Consumers always get one row or none.
    val _sql: String = "SELECT * FROM User LIMIT 1"
    return createFlow(__db, false, arrayOf("User")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name rather than assumed from the order of SELECT *,
        // so a table whose columns are in a different order still maps correctly. If a column is
        // missing, this throws before any row is read, instead of returning data from the wrong
        // columns.
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfGoogleUserId: Int = getColumnIndexOrThrow(_stmt, "googleUserId")
        val _columnIndexOfFacebookUserId: Int = getColumnIndexOrThrow(_stmt, "facebookUserId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfEmailVerified: Int = getColumnIndexOrThrow(_stmt, "emailVerified")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfChatNote: Int = getColumnIndexOrThrow(_stmt, "chatNote")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfCommunityLanguage: Int = getColumnIndexOrThrow(_stmt, "communityLanguage")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profilePicture")
        val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "googleProfilePicture")
        val _columnIndexOfProfileCover: Int = getColumnIndexOrThrow(_stmt, "profileCover")
        val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "lastLoginAt")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joinedAt")
        val _columnIndexOfDnLastUpdateAt: Int = getColumnIndexOrThrow(_stmt, "dnLastUpdateAt")
        val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_stmt, "ipAddress")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
        val _columnIndexOfBadge: Int = getColumnIndexOrThrow(_stmt, "badge")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "avatarFrame")
        val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "acctStatus")
        val _columnIndexOfBanLength: Int = getColumnIndexOrThrow(_stmt, "banLength")
        val _columnIndexOfAcctDeletionSchedule: Int = getColumnIndexOrThrow(_stmt, "acctDeletionSchedule")
        val _columnIndexOfSettingProfileLocked: Int = getColumnIndexOrThrow(_stmt, "settingProfileLocked")
        val _columnIndexOfSettingPMLocked: Int = getColumnIndexOrThrow(_stmt, "settingPMLocked")
        val _columnIndexOfSettingStatusHidden: Int = getColumnIndexOrThrow(_stmt, "settingStatusHidden")
        val _columnIndexOfSettingBirthdayHidden: Int = getColumnIndexOrThrow(_stmt, "settingBirthdayHidden")
        val _columnIndexOfSettingMyListHidden: Int = getColumnIndexOrThrow(_stmt, "settingMyListHidden")
        val _columnIndexOfSettingFavoritesHidden: Int = getColumnIndexOrThrow(_stmt, "settingFavoritesHidden")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfExpPoints: Int = getColumnIndexOrThrow(_stmt, "expPoints")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "following")
        val _columnIndexOfNotifications: Int = getColumnIndexOrThrow(_stmt, "notifications")
        val _columnIndexOfNotificationsRead: Int = getColumnIndexOrThrow(_stmt, "notificationsRead")
        val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_stmt, "messages")
        val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "posts")
        val _columnIndexOfSavedPosts: Int = getColumnIndexOrThrow(_stmt, "savedPosts")
        val _columnIndexOfSavedArticles: Int = getColumnIndexOrThrow(_stmt, "savedArticles")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
        val _columnIndexOfEvents: Int = getColumnIndexOrThrow(_stmt, "events")
        val _columnIndexOfAnimeReviews: Int = getColumnIndexOrThrow(_stmt, "animeReviews")
        val _columnIndexOfMangaReviews: Int = getColumnIndexOrThrow(_stmt, "mangaReviews")
        val _columnIndexOfFavoriteAnime: Int = getColumnIndexOrThrow(_stmt, "favoriteAnime")
        val _columnIndexOfFavoriteManga: Int = getColumnIndexOrThrow(_stmt, "favoriteManga")
        val _columnIndexOfLovedCharacters: Int = getColumnIndexOrThrow(_stmt, "lovedCharacters")
        val _columnIndexOfUnlovedCharacters: Int = getColumnIndexOrThrow(_stmt, "unlovedCharacters")
        val _columnIndexOfFavoriteCompanies: Int = getColumnIndexOrThrow(_stmt, "favoriteCompanies")
        val _columnIndexOfFavoritePeople: Int = getColumnIndexOrThrow(_stmt, "favoritePeople")
        val _columnIndexOfAnimeWatching: Int = getColumnIndexOrThrow(_stmt, "animeWatching")
        val _columnIndexOfAnimeCompleted: Int = getColumnIndexOrThrow(_stmt, "animeCompleted")
        val _columnIndexOfAnimeOnHold: Int = getColumnIndexOrThrow(_stmt, "animeOnHold")
        val _columnIndexOfAnimeDropped: Int = getColumnIndexOrThrow(_stmt, "animeDropped")
        val _columnIndexOfMangaPlanToWatch: Int = getColumnIndexOrThrow(_stmt, "mangaPlanToWatch")
        val _columnIndexOfMangaReading: Int = getColumnIndexOrThrow(_stmt, "mangaReading")
        val _columnIndexOfMangaCompleted: Int = getColumnIndexOrThrow(_stmt, "mangaCompleted")
        val _columnIndexOfMangaOnHold: Int = getColumnIndexOrThrow(_stmt, "mangaOnHold")
        val _columnIndexOfMangaDropped: Int = getColumnIndexOrThrow(_stmt, "mangaDropped")
        val _columnIndexOfMangaPlanToRead: Int = getColumnIndexOrThrow(_stmt, "mangaPlanToRead")
        val _columnIndexOfProfileVisits: Int = getColumnIndexOrThrow(_stmt, "profileVisits")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "isFollowed")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "isBlocked")
        val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "isBlocking")
        val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt, "isNotificationsEnabled")
        val _columnIndexOfReaction: Int = getColumnIndexOrThrow(_stmt, "reaction")
        // That makes 76 lookups, one for each column bound on insert. Any extra column the table
        // might hold is ignored by this mapping.
        val _columnIndexOfGroupMembership: Int = getColumnIndexOrThrow(_stmt, "groupMembership")
        // _result is a val assigned on exactly one branch: a mapped User when step() finds a row,
        // or null when the table is empty.
        val _result: User?
        if (_stmt.step()) {
          // step() has moved to the first row. mstaId is read without a NULL check because the
          // entity field is a plain Int. SQLite returns 0 from an integer read on a NULL value, so
          // a NULL in this column would come through as id 0.
          val _tmpMstaId: Int
          // getLong returns 64 bits, and toInt keeps only the low 32. A stored 4294967301, which
          // is 2^32 + 5, would arrive as 5. Values written through bind started as Int, so they
          // round-trip exactly.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          // Each nullable text column is checked with isNull before getText, so an SQL NULL
          // becomes a Kotlin null and an empty string stays an empty string.
          val _tmpGoogleUserId: String?
          if (_stmt.isNull(_columnIndexOfGoogleUserId)) {
            _tmpGoogleUserId = null
          } else {
            _tmpGoogleUserId = _stmt.getText(_columnIndexOfGoogleUserId)
          }
          // Read into its own local and passed to the constructor in position 4, after the literal
          // null in position 3 that no column backs.
          val _tmpFacebookUserId: String?
          if (_stmt.isNull(_columnIndexOfFacebookUserId)) {
            _tmpFacebookUserId = null
          } else {
            _tmpFacebookUserId = _stmt.getText(_columnIndexOfFacebookUserId)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          // Read as an integer even though the name suggests a flag. Any stored number, not just 0
          // or 1, comes back unchanged.
          val _tmpEmailVerified: Int?
          if (_stmt.isNull(_columnIndexOfEmailVerified)) {
            _tmpEmailVerified = null
          } else {
            _tmpEmailVerified = _stmt.getLong(_columnIndexOfEmailVerified).toInt()
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpGender: Int?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpChatNote: String?
          if (_stmt.isNull(_columnIndexOfChatNote)) {
            _tmpChatNote = null
          } else {
            _tmpChatNote = _stmt.getText(_columnIndexOfChatNote)
          }
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // language is read with getLong. If a row held text in this column, SQLite would convert
          // it when read as an integer: '12' would come back as 12 and 'abc' as 0.
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpCommunityLanguage: String?
          if (_stmt.isNull(_columnIndexOfCommunityLanguage)) {
            _tmpCommunityLanguage = null
          } else {
            _tmpCommunityLanguage = _stmt.getText(_columnIndexOfCommunityLanguage)
          }
          val _tmpProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfProfilePicture)) {
            _tmpProfilePicture = null
          } else {
            _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          }
          val _tmpGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) {
            _tmpGoogleProfilePicture = null
          } else {
            _tmpGoogleProfilePicture = _stmt.getText(_columnIndexOfGoogleProfilePicture)
          }
          val _tmpProfileCover: String?
          if (_stmt.isNull(_columnIndexOfProfileCover)) {
            _tmpProfileCover = null
          } else {
            _tmpProfileCover = _stmt.getText(_columnIndexOfProfileCover)
          }
          val _tmpLastLoginAt: String?
          if (_stmt.isNull(_columnIndexOfLastLoginAt)) {
            _tmpLastLoginAt = null
          } else {
            _tmpLastLoginAt = _stmt.getText(_columnIndexOfLastLoginAt)
          }
          val _tmpJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getText(_columnIndexOfJoinedAt)
          }
          val _tmpDnLastUpdateAt: String?
          if (_stmt.isNull(_columnIndexOfDnLastUpdateAt)) {
            _tmpDnLastUpdateAt = null
          } else {
            _tmpDnLastUpdateAt = _stmt.getText(_columnIndexOfDnLastUpdateAt)
          }
          val _tmpIpAddress: String?
          if (_stmt.isNull(_columnIndexOfIpAddress)) {
            _tmpIpAddress = null
          } else {
            _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
          }
          val _tmpMembership: String?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership)
          }
          // badge follows the common Int pattern: a NULL check, then getLong narrowed with toInt.
          val _tmpBadge: Int?
          if (_stmt.isNull(_columnIndexOfBadge)) {
            _tmpBadge = null
          } else {
            _tmpBadge = _stmt.getLong(_columnIndexOfBadge).toInt()
          }
          val _tmpAvatarFrame: String?
          if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null
          } else {
            _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
          }
          val _tmpAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfAcctStatus)) {
            _tmpAcctStatus = null
          } else {
            _tmpAcctStatus = _stmt.getText(_columnIndexOfAcctStatus)
          }
          val _tmpBanLength: Int?
          if (_stmt.isNull(_columnIndexOfBanLength)) {
            _tmpBanLength = null
          } else {
            _tmpBanLength = _stmt.getLong(_columnIndexOfBanLength).toInt()
          }
          val _tmpAcctDeletionSchedule: String?
          if (_stmt.isNull(_columnIndexOfAcctDeletionSchedule)) {
            _tmpAcctDeletionSchedule = null
          } else {
            _tmpAcctDeletionSchedule = _stmt.getText(_columnIndexOfAcctDeletionSchedule)
          }
          // The setting* values come back as plain Ints, with no Boolean decoding. A stored 1 is
          // returned as 1, not as true.
          val _tmpSettingProfileLocked: Int?
          if (_stmt.isNull(_columnIndexOfSettingProfileLocked)) {
            _tmpSettingProfileLocked = null
          } else {
            _tmpSettingProfileLocked = _stmt.getLong(_columnIndexOfSettingProfileLocked).toInt()
          }
          val _tmpSettingPMLocked: Int?
          if (_stmt.isNull(_columnIndexOfSettingPMLocked)) {
            _tmpSettingPMLocked = null
          } else {
            _tmpSettingPMLocked = _stmt.getLong(_columnIndexOfSettingPMLocked).toInt()
          }
          val _tmpSettingStatusHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingStatusHidden)) {
            _tmpSettingStatusHidden = null
          } else {
            _tmpSettingStatusHidden = _stmt.getLong(_columnIndexOfSettingStatusHidden).toInt()
          }
          val _tmpSettingBirthdayHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingBirthdayHidden)) {
            _tmpSettingBirthdayHidden = null
          } else {
            _tmpSettingBirthdayHidden = _stmt.getLong(_columnIndexOfSettingBirthdayHidden).toInt()
          }
          val _tmpSettingMyListHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingMyListHidden)) {
            _tmpSettingMyListHidden = null
          } else {
            _tmpSettingMyListHidden = _stmt.getLong(_columnIndexOfSettingMyListHidden).toInt()
          }
          val _tmpSettingFavoritesHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingFavoritesHidden)) {
            _tmpSettingFavoritesHidden = null
          } else {
            _tmpSettingFavoritesHidden = _stmt.getLong(_columnIndexOfSettingFavoritesHidden).toInt()
          }
          // The 34 integer columns from level through reports all decode the same way. Only their
          // order in the constructor call below decides which field each one fills.
          val _tmpLevel: Int?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfExpPoints)) {
            _tmpExpPoints = null
          } else {
            _tmpExpPoints = _stmt.getLong(_columnIndexOfExpPoints).toInt()
          }
          val _tmpStars: Int?
          if (_stmt.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpFollowers: Int?
          if (_stmt.isNull(_columnIndexOfFollowers)) {
            _tmpFollowers = null
          } else {
            _tmpFollowers = _stmt.getLong(_columnIndexOfFollowers).toInt()
          }
          val _tmpFollowing: Int?
          if (_stmt.isNull(_columnIndexOfFollowing)) {
            _tmpFollowing = null
          } else {
            _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing).toInt()
          }
          val _tmpNotifications: Int?
          if (_stmt.isNull(_columnIndexOfNotifications)) {
            _tmpNotifications = null
          } else {
            _tmpNotifications = _stmt.getLong(_columnIndexOfNotifications).toInt()
          }
          val _tmpNotificationsRead: Int?
          if (_stmt.isNull(_columnIndexOfNotificationsRead)) {
            _tmpNotificationsRead = null
          } else {
            _tmpNotificationsRead = _stmt.getLong(_columnIndexOfNotificationsRead).toInt()
          }
          val _tmpMessages: Int?
          if (_stmt.isNull(_columnIndexOfMessages)) {
            _tmpMessages = null
          } else {
            _tmpMessages = _stmt.getLong(_columnIndexOfMessages).toInt()
          }
          val _tmpPosts: Int?
          if (_stmt.isNull(_columnIndexOfPosts)) {
            _tmpPosts = null
          } else {
            _tmpPosts = _stmt.getLong(_columnIndexOfPosts).toInt()
          }
          val _tmpSavedPosts: Int?
          if (_stmt.isNull(_columnIndexOfSavedPosts)) {
            _tmpSavedPosts = null
          } else {
            _tmpSavedPosts = _stmt.getLong(_columnIndexOfSavedPosts).toInt()
          }
          val _tmpSavedArticles: Int?
          if (_stmt.isNull(_columnIndexOfSavedArticles)) {
            _tmpSavedArticles = null
          } else {
            _tmpSavedArticles = _stmt.getLong(_columnIndexOfSavedArticles).toInt()
          }
          val _tmpComments: Int?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
          }
          val _tmpReplies: Int?
          if (_stmt.isNull(_columnIndexOfReplies)) {
            _tmpReplies = null
          } else {
            _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
          }
          val _tmpEvents: Int?
          if (_stmt.isNull(_columnIndexOfEvents)) {
            _tmpEvents = null
          } else {
            _tmpEvents = _stmt.getLong(_columnIndexOfEvents).toInt()
          }
          val _tmpAnimeReviews: Int?
          if (_stmt.isNull(_columnIndexOfAnimeReviews)) {
            _tmpAnimeReviews = null
          } else {
            _tmpAnimeReviews = _stmt.getLong(_columnIndexOfAnimeReviews).toInt()
          }
          val _tmpMangaReviews: Int?
          if (_stmt.isNull(_columnIndexOfMangaReviews)) {
            _tmpMangaReviews = null
          } else {
            _tmpMangaReviews = _stmt.getLong(_columnIndexOfMangaReviews).toInt()
          }
          val _tmpFavoriteAnime: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteAnime)) {
            _tmpFavoriteAnime = null
          } else {
            _tmpFavoriteAnime = _stmt.getLong(_columnIndexOfFavoriteAnime).toInt()
          }
          val _tmpFavoriteManga: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteManga)) {
            _tmpFavoriteManga = null
          } else {
            _tmpFavoriteManga = _stmt.getLong(_columnIndexOfFavoriteManga).toInt()
          }
          val _tmpLovedCharacters: Int?
          if (_stmt.isNull(_columnIndexOfLovedCharacters)) {
            _tmpLovedCharacters = null
          } else {
            _tmpLovedCharacters = _stmt.getLong(_columnIndexOfLovedCharacters).toInt()
          }
          val _tmpUnlovedCharacters: Int?
          if (_stmt.isNull(_columnIndexOfUnlovedCharacters)) {
            _tmpUnlovedCharacters = null
          } else {
            _tmpUnlovedCharacters = _stmt.getLong(_columnIndexOfUnlovedCharacters).toInt()
          }
          val _tmpFavoriteCompanies: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCompanies)) {
            _tmpFavoriteCompanies = null
          } else {
            _tmpFavoriteCompanies = _stmt.getLong(_columnIndexOfFavoriteCompanies).toInt()
          }
          val _tmpFavoritePeople: Int?
          if (_stmt.isNull(_columnIndexOfFavoritePeople)) {
            _tmpFavoritePeople = null
          } else {
            _tmpFavoritePeople = _stmt.getLong(_columnIndexOfFavoritePeople).toInt()
          }
          // The anime and manga list counters are read in the same order they were bound, 58 to
          // 67, which is also the order they appear in the constructor call.
          val _tmpAnimeWatching: Int?
          if (_stmt.isNull(_columnIndexOfAnimeWatching)) {
            _tmpAnimeWatching = null
          } else {
            _tmpAnimeWatching = _stmt.getLong(_columnIndexOfAnimeWatching).toInt()
          }
          val _tmpAnimeCompleted: Int?
          if (_stmt.isNull(_columnIndexOfAnimeCompleted)) {
            _tmpAnimeCompleted = null
          } else {
            _tmpAnimeCompleted = _stmt.getLong(_columnIndexOfAnimeCompleted).toInt()
          }
          val _tmpAnimeOnHold: Int?
          if (_stmt.isNull(_columnIndexOfAnimeOnHold)) {
            _tmpAnimeOnHold = null
          } else {
            _tmpAnimeOnHold = _stmt.getLong(_columnIndexOfAnimeOnHold).toInt()
          }
          val _tmpAnimeDropped: Int?
          if (_stmt.isNull(_columnIndexOfAnimeDropped)) {
            _tmpAnimeDropped = null
          } else {
            _tmpAnimeDropped = _stmt.getLong(_columnIndexOfAnimeDropped).toInt()
          }
          val _tmpMangaPlanToWatch: Int?
          if (_stmt.isNull(_columnIndexOfMangaPlanToWatch)) {
            _tmpMangaPlanToWatch = null
          } else {
            _tmpMangaPlanToWatch = _stmt.getLong(_columnIndexOfMangaPlanToWatch).toInt()
          }
          val _tmpMangaReading: Int?
          if (_stmt.isNull(_columnIndexOfMangaReading)) {
            _tmpMangaReading = null
          } else {
            _tmpMangaReading = _stmt.getLong(_columnIndexOfMangaReading).toInt()
          }
          val _tmpMangaCompleted: Int?
          if (_stmt.isNull(_columnIndexOfMangaCompleted)) {
            _tmpMangaCompleted = null
          } else {
            _tmpMangaCompleted = _stmt.getLong(_columnIndexOfMangaCompleted).toInt()
          }
          val _tmpMangaOnHold: Int?
          if (_stmt.isNull(_columnIndexOfMangaOnHold)) {
            _tmpMangaOnHold = null
          } else {
            _tmpMangaOnHold = _stmt.getLong(_columnIndexOfMangaOnHold).toInt()
          }
          val _tmpMangaDropped: Int?
          if (_stmt.isNull(_columnIndexOfMangaDropped)) {
            _tmpMangaDropped = null
          } else {
            _tmpMangaDropped = _stmt.getLong(_columnIndexOfMangaDropped).toInt()
          }
          val _tmpMangaPlanToRead: Int?
          if (_stmt.isNull(_columnIndexOfMangaPlanToRead)) {
            _tmpMangaPlanToRead = null
          } else {
            _tmpMangaPlanToRead = _stmt.getLong(_columnIndexOfMangaPlanToRead).toInt()
          }
          val _tmpProfileVisits: Int?
          if (_stmt.isNull(_columnIndexOfProfileVisits)) {
            _tmpProfileVisits = null
          } else {
            _tmpProfileVisits = _stmt.getLong(_columnIndexOfProfileVisits).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          // Each Boolean flag comes back in two steps. First the column is read as a nullable Int.
          // Then any nonzero value becomes true, 0 becomes false, and NULL stays null. A stored 1
          // gives true and a stored 0 gives false. A stored 7 written by other code also gives
          // true, but saving that user again would write 1.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsFollowed).toInt()
          }
          val _tmpIsFollowed: Boolean?
          if (_tmp == null) {
            _tmpIsFollowed = null
          } else {
            _tmpIsFollowed = _tmp != 0
          }
          // isFollowing, isBlocked, isBlocking and isNotificationsEnabled go through the same two
          // steps, using the temporaries _tmp_1 to _tmp_4.
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          }
          val _tmpIsFollowing: Boolean?
          if (_tmp_1 == null) {
            _tmpIsFollowing = null
          } else {
            _tmpIsFollowing = _tmp_1 != 0
          }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          }
          val _tmpIsBlocked: Boolean?
          if (_tmp_2 == null) {
            _tmpIsBlocked = null
          } else {
            _tmpIsBlocked = _tmp_2 != 0
          }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsBlocking).toInt()
          }
          val _tmpIsBlocking: Boolean?
          if (_tmp_3 == null) {
            _tmpIsBlocking = null
          } else {
            _tmpIsBlocking = _tmp_3 != 0
          }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt()
          }
          val _tmpIsNotificationsEnabled: Boolean?
          if (_tmp_4 == null) {
            _tmpIsNotificationsEnabled = null
          } else {
            _tmpIsNotificationsEnabled = _tmp_4 != 0
          }
          // reaction and groupMembership go back to the plain Int pattern, because their entity
          // fields are Int rather than Boolean.
          val _tmpReaction: Int?
          if (_stmt.isNull(_columnIndexOfReaction)) {
            _tmpReaction = null
          } else {
            _tmpReaction = _stmt.getLong(_columnIndexOfReaction).toInt()
          }
          val _tmpGroupMembership: Int?
          if (_stmt.isNull(_columnIndexOfGroupMembership)) {
            _tmpGroupMembership = null
          } else {
            _tmpGroupMembership = _stmt.getLong(_columnIndexOfGroupMembership).toInt()
          }
          // Arguments are positional, so their order must match the User constructor. The 3rd,
          // 37th and 52nd slots receive a literal null because no column backs them, so this DAO
          // always passes null for those parameters, whatever they held when the user was saved.
          // The other 76 arguments are the column values, in the same order as the INSERT list.
          _result = User(_tmpMstaId,_tmpGoogleUserId,null,_tmpFacebookUserId,_tmpUsername,_tmpDisplayName,_tmpEmail,_tmpEmailVerified,_tmpPassword,_tmpGender,_tmpIntro,_tmpChatNote,_tmpBirthday,_tmpCountryCode,_tmpLocation,_tmpLanguage,_tmpCommunityLanguage,_tmpProfilePicture,_tmpGoogleProfilePicture,_tmpProfileCover,_tmpLastLoginAt,_tmpJoinedAt,_tmpDnLastUpdateAt,_tmpIpAddress,_tmpMembership,_tmpBadge,_tmpAvatarFrame,_tmpAcctStatus,_tmpBanLength,_tmpAcctDeletionSchedule,_tmpSettingProfileLocked,_tmpSettingPMLocked,_tmpSettingStatusHidden,_tmpSettingBirthdayHidden,_tmpSettingMyListHidden,_tmpSettingFavoritesHidden,null,_tmpLevel,_tmpExpPoints,_tmpStars,_tmpFollowers,_tmpFollowing,_tmpNotifications,_tmpNotificationsRead,_tmpMessages,_tmpPosts,_tmpSavedPosts,_tmpSavedArticles,_tmpComments,_tmpReplies,_tmpEvents,null,_tmpAnimeReviews,_tmpMangaReviews,_tmpFavoriteAnime,_tmpFavoriteManga,_tmpLovedCharacters,_tmpUnlovedCharacters,_tmpFavoriteCompanies,_tmpFavoritePeople,_tmpAnimeWatching,_tmpAnimeCompleted,_tmpAnimeOnHold,_tmpAnimeDropped,_tmpMangaPlanToWatch,_tmpMangaReading,_tmpMangaCompleted,_tmpMangaOnHold,_tmpMangaDropped,_tmpMangaPlanToRead,_tmpProfileVisits,_tmpReports,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpIsNotificationsEnabled,_tmpReaction,_tmpGroupMembership)
        } else {
          // No row was found, for example after clearAll, so this run of the flow emits null.
          _result = null
        }
        // The last expression of the lambda is its value, so createFlow emits this object for the
        // current run.
        _result
      } finally {
        // Closing in finally releases the statement on the normal path and also when any lookup or
        // read above throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and mapping as getSignedUserFlow, but once, and returns the result
   * directly while the calling thread waits. performBlocking is told the work is read-only and
   * needs no transaction. It returns null when the User table is empty and does not observe later
   * changes. The two method bodies are separate copies, so any change to the mapping in one must
   * be made in the other too.
   */
  public override fun getSignedUser(): User? {
    // Reads the same single row as the flow query, under the same rule: with no ORDER BY, a table
    // holding several rows gives no fixed choice.
    val _sql: String = "SELECT * FROM User LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The index lookups happen once per call, before step(). They depend only on the
        // statement's result columns, not on any row.
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfGoogleUserId: Int = getColumnIndexOrThrow(_stmt, "googleUserId")
        val _columnIndexOfFacebookUserId: Int = getColumnIndexOrThrow(_stmt, "facebookUserId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfEmailVerified: Int = getColumnIndexOrThrow(_stmt, "emailVerified")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfChatNote: Int = getColumnIndexOrThrow(_stmt, "chatNote")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfCommunityLanguage: Int = getColumnIndexOrThrow(_stmt, "communityLanguage")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profilePicture")
        val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "googleProfilePicture")
        val _columnIndexOfProfileCover: Int = getColumnIndexOrThrow(_stmt, "profileCover")
        val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_stmt, "lastLoginAt")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joinedAt")
        val _columnIndexOfDnLastUpdateAt: Int = getColumnIndexOrThrow(_stmt, "dnLastUpdateAt")
        val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_stmt, "ipAddress")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
        val _columnIndexOfBadge: Int = getColumnIndexOrThrow(_stmt, "badge")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "avatarFrame")
        val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_stmt, "acctStatus")
        val _columnIndexOfBanLength: Int = getColumnIndexOrThrow(_stmt, "banLength")
        val _columnIndexOfAcctDeletionSchedule: Int = getColumnIndexOrThrow(_stmt, "acctDeletionSchedule")
        val _columnIndexOfSettingProfileLocked: Int = getColumnIndexOrThrow(_stmt, "settingProfileLocked")
        val _columnIndexOfSettingPMLocked: Int = getColumnIndexOrThrow(_stmt, "settingPMLocked")
        val _columnIndexOfSettingStatusHidden: Int = getColumnIndexOrThrow(_stmt, "settingStatusHidden")
        val _columnIndexOfSettingBirthdayHidden: Int = getColumnIndexOrThrow(_stmt, "settingBirthdayHidden")
        val _columnIndexOfSettingMyListHidden: Int = getColumnIndexOrThrow(_stmt, "settingMyListHidden")
        val _columnIndexOfSettingFavoritesHidden: Int = getColumnIndexOrThrow(_stmt, "settingFavoritesHidden")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfExpPoints: Int = getColumnIndexOrThrow(_stmt, "expPoints")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_stmt, "following")
        val _columnIndexOfNotifications: Int = getColumnIndexOrThrow(_stmt, "notifications")
        val _columnIndexOfNotificationsRead: Int = getColumnIndexOrThrow(_stmt, "notificationsRead")
        val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_stmt, "messages")
        val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_stmt, "posts")
        val _columnIndexOfSavedPosts: Int = getColumnIndexOrThrow(_stmt, "savedPosts")
        val _columnIndexOfSavedArticles: Int = getColumnIndexOrThrow(_stmt, "savedArticles")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
        val _columnIndexOfEvents: Int = getColumnIndexOrThrow(_stmt, "events")
        val _columnIndexOfAnimeReviews: Int = getColumnIndexOrThrow(_stmt, "animeReviews")
        val _columnIndexOfMangaReviews: Int = getColumnIndexOrThrow(_stmt, "mangaReviews")
        val _columnIndexOfFavoriteAnime: Int = getColumnIndexOrThrow(_stmt, "favoriteAnime")
        val _columnIndexOfFavoriteManga: Int = getColumnIndexOrThrow(_stmt, "favoriteManga")
        val _columnIndexOfLovedCharacters: Int = getColumnIndexOrThrow(_stmt, "lovedCharacters")
        val _columnIndexOfUnlovedCharacters: Int = getColumnIndexOrThrow(_stmt, "unlovedCharacters")
        val _columnIndexOfFavoriteCompanies: Int = getColumnIndexOrThrow(_stmt, "favoriteCompanies")
        val _columnIndexOfFavoritePeople: Int = getColumnIndexOrThrow(_stmt, "favoritePeople")
        val _columnIndexOfAnimeWatching: Int = getColumnIndexOrThrow(_stmt, "animeWatching")
        val _columnIndexOfAnimeCompleted: Int = getColumnIndexOrThrow(_stmt, "animeCompleted")
        val _columnIndexOfAnimeOnHold: Int = getColumnIndexOrThrow(_stmt, "animeOnHold")
        val _columnIndexOfAnimeDropped: Int = getColumnIndexOrThrow(_stmt, "animeDropped")
        val _columnIndexOfMangaPlanToWatch: Int = getColumnIndexOrThrow(_stmt, "mangaPlanToWatch")
        val _columnIndexOfMangaReading: Int = getColumnIndexOrThrow(_stmt, "mangaReading")
        val _columnIndexOfMangaCompleted: Int = getColumnIndexOrThrow(_stmt, "mangaCompleted")
        val _columnIndexOfMangaOnHold: Int = getColumnIndexOrThrow(_stmt, "mangaOnHold")
        val _columnIndexOfMangaDropped: Int = getColumnIndexOrThrow(_stmt, "mangaDropped")
        val _columnIndexOfMangaPlanToRead: Int = getColumnIndexOrThrow(_stmt, "mangaPlanToRead")
        val _columnIndexOfProfileVisits: Int = getColumnIndexOrThrow(_stmt, "profileVisits")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_stmt, "isFollowed")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_stmt, "isFollowing")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "isBlocked")
        val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_stmt, "isBlocking")
        val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt, "isNotificationsEnabled")
        val _columnIndexOfReaction: Int = getColumnIndexOrThrow(_stmt, "reaction")
        val _columnIndexOfGroupMembership: Int = getColumnIndexOrThrow(_stmt, "groupMembership")
        // Either a fully built User or null. No partly filled object is ever returned, because
        // _result is set only after every column has been read.
        val _result: User?
        if (_stmt.step()) {
          val _tmpMstaId: Int
          // The same 32-bit narrowing and NULL-as-0 behavior as in the flow apply here, so both
          // paths report the same id for the same row.
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          // From here on, each column is decoded exactly as in getSignedUserFlow, so the two
          // readers give the same values for the same row.
          val _tmpGoogleUserId: String?
          if (_stmt.isNull(_columnIndexOfGoogleUserId)) {
            _tmpGoogleUserId = null
          } else {
            _tmpGoogleUserId = _stmt.getText(_columnIndexOfGoogleUserId)
          }
          val _tmpFacebookUserId: String?
          if (_stmt.isNull(_columnIndexOfFacebookUserId)) {
            _tmpFacebookUserId = null
          } else {
            _tmpFacebookUserId = _stmt.getText(_columnIndexOfFacebookUserId)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpEmailVerified: Int?
          if (_stmt.isNull(_columnIndexOfEmailVerified)) {
            _tmpEmailVerified = null
          } else {
            _tmpEmailVerified = _stmt.getLong(_columnIndexOfEmailVerified).toInt()
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpGender: Int?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
          }
          val _tmpIntro: String?
          if (_stmt.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          }
          val _tmpChatNote: String?
          if (_stmt.isNull(_columnIndexOfChatNote)) {
            _tmpChatNote = null
          } else {
            _tmpChatNote = _stmt.getText(_columnIndexOfChatNote)
          }
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpCommunityLanguage: String?
          if (_stmt.isNull(_columnIndexOfCommunityLanguage)) {
            _tmpCommunityLanguage = null
          } else {
            _tmpCommunityLanguage = _stmt.getText(_columnIndexOfCommunityLanguage)
          }
          val _tmpProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfProfilePicture)) {
            _tmpProfilePicture = null
          } else {
            _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          }
          val _tmpGoogleProfilePicture: String?
          if (_stmt.isNull(_columnIndexOfGoogleProfilePicture)) {
            _tmpGoogleProfilePicture = null
          } else {
            _tmpGoogleProfilePicture = _stmt.getText(_columnIndexOfGoogleProfilePicture)
          }
          val _tmpProfileCover: String?
          if (_stmt.isNull(_columnIndexOfProfileCover)) {
            _tmpProfileCover = null
          } else {
            _tmpProfileCover = _stmt.getText(_columnIndexOfProfileCover)
          }
          val _tmpLastLoginAt: String?
          if (_stmt.isNull(_columnIndexOfLastLoginAt)) {
            _tmpLastLoginAt = null
          } else {
            _tmpLastLoginAt = _stmt.getText(_columnIndexOfLastLoginAt)
          }
          val _tmpJoinedAt: String?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getText(_columnIndexOfJoinedAt)
          }
          val _tmpDnLastUpdateAt: String?
          if (_stmt.isNull(_columnIndexOfDnLastUpdateAt)) {
            _tmpDnLastUpdateAt = null
          } else {
            _tmpDnLastUpdateAt = _stmt.getText(_columnIndexOfDnLastUpdateAt)
          }
          val _tmpIpAddress: String?
          if (_stmt.isNull(_columnIndexOfIpAddress)) {
            _tmpIpAddress = null
          } else {
            _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
          }
          val _tmpMembership: String?
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership)
          }
          val _tmpBadge: Int?
          if (_stmt.isNull(_columnIndexOfBadge)) {
            _tmpBadge = null
          } else {
            _tmpBadge = _stmt.getLong(_columnIndexOfBadge).toInt()
          }
          val _tmpAvatarFrame: String?
          if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null
          } else {
            _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
          }
          val _tmpAcctStatus: String?
          if (_stmt.isNull(_columnIndexOfAcctStatus)) {
            _tmpAcctStatus = null
          } else {
            _tmpAcctStatus = _stmt.getText(_columnIndexOfAcctStatus)
          }
          val _tmpBanLength: Int?
          if (_stmt.isNull(_columnIndexOfBanLength)) {
            _tmpBanLength = null
          } else {
            _tmpBanLength = _stmt.getLong(_columnIndexOfBanLength).toInt()
          }
          val _tmpAcctDeletionSchedule: String?
          if (_stmt.isNull(_columnIndexOfAcctDeletionSchedule)) {
            _tmpAcctDeletionSchedule = null
          } else {
            _tmpAcctDeletionSchedule = _stmt.getText(_columnIndexOfAcctDeletionSchedule)
          }
          val _tmpSettingProfileLocked: Int?
          if (_stmt.isNull(_columnIndexOfSettingProfileLocked)) {
            _tmpSettingProfileLocked = null
          } else {
            _tmpSettingProfileLocked = _stmt.getLong(_columnIndexOfSettingProfileLocked).toInt()
          }
          val _tmpSettingPMLocked: Int?
          if (_stmt.isNull(_columnIndexOfSettingPMLocked)) {
            _tmpSettingPMLocked = null
          } else {
            _tmpSettingPMLocked = _stmt.getLong(_columnIndexOfSettingPMLocked).toInt()
          }
          val _tmpSettingStatusHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingStatusHidden)) {
            _tmpSettingStatusHidden = null
          } else {
            _tmpSettingStatusHidden = _stmt.getLong(_columnIndexOfSettingStatusHidden).toInt()
          }
          val _tmpSettingBirthdayHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingBirthdayHidden)) {
            _tmpSettingBirthdayHidden = null
          } else {
            _tmpSettingBirthdayHidden = _stmt.getLong(_columnIndexOfSettingBirthdayHidden).toInt()
          }
          val _tmpSettingMyListHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingMyListHidden)) {
            _tmpSettingMyListHidden = null
          } else {
            _tmpSettingMyListHidden = _stmt.getLong(_columnIndexOfSettingMyListHidden).toInt()
          }
          val _tmpSettingFavoritesHidden: Int?
          if (_stmt.isNull(_columnIndexOfSettingFavoritesHidden)) {
            _tmpSettingFavoritesHidden = null
          } else {
            _tmpSettingFavoritesHidden = _stmt.getLong(_columnIndexOfSettingFavoritesHidden).toInt()
          }
          val _tmpLevel: Int?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfExpPoints)) {
            _tmpExpPoints = null
          } else {
            _tmpExpPoints = _stmt.getLong(_columnIndexOfExpPoints).toInt()
          }
          val _tmpStars: Int?
          if (_stmt.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpFollowers: Int?
          if (_stmt.isNull(_columnIndexOfFollowers)) {
            _tmpFollowers = null
          } else {
            _tmpFollowers = _stmt.getLong(_columnIndexOfFollowers).toInt()
          }
          val _tmpFollowing: Int?
          if (_stmt.isNull(_columnIndexOfFollowing)) {
            _tmpFollowing = null
          } else {
            _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing).toInt()
          }
          val _tmpNotifications: Int?
          if (_stmt.isNull(_columnIndexOfNotifications)) {
            _tmpNotifications = null
          } else {
            _tmpNotifications = _stmt.getLong(_columnIndexOfNotifications).toInt()
          }
          val _tmpNotificationsRead: Int?
          if (_stmt.isNull(_columnIndexOfNotificationsRead)) {
            _tmpNotificationsRead = null
          } else {
            _tmpNotificationsRead = _stmt.getLong(_columnIndexOfNotificationsRead).toInt()
          }
          val _tmpMessages: Int?
          if (_stmt.isNull(_columnIndexOfMessages)) {
            _tmpMessages = null
          } else {
            _tmpMessages = _stmt.getLong(_columnIndexOfMessages).toInt()
          }
          val _tmpPosts: Int?
          if (_stmt.isNull(_columnIndexOfPosts)) {
            _tmpPosts = null
          } else {
            _tmpPosts = _stmt.getLong(_columnIndexOfPosts).toInt()
          }
          val _tmpSavedPosts: Int?
          if (_stmt.isNull(_columnIndexOfSavedPosts)) {
            _tmpSavedPosts = null
          } else {
            _tmpSavedPosts = _stmt.getLong(_columnIndexOfSavedPosts).toInt()
          }
          val _tmpSavedArticles: Int?
          if (_stmt.isNull(_columnIndexOfSavedArticles)) {
            _tmpSavedArticles = null
          } else {
            _tmpSavedArticles = _stmt.getLong(_columnIndexOfSavedArticles).toInt()
          }
          val _tmpComments: Int?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
          }
          val _tmpReplies: Int?
          if (_stmt.isNull(_columnIndexOfReplies)) {
            _tmpReplies = null
          } else {
            _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
          }
          val _tmpEvents: Int?
          if (_stmt.isNull(_columnIndexOfEvents)) {
            _tmpEvents = null
          } else {
            _tmpEvents = _stmt.getLong(_columnIndexOfEvents).toInt()
          }
          val _tmpAnimeReviews: Int?
          if (_stmt.isNull(_columnIndexOfAnimeReviews)) {
            _tmpAnimeReviews = null
          } else {
            _tmpAnimeReviews = _stmt.getLong(_columnIndexOfAnimeReviews).toInt()
          }
          val _tmpMangaReviews: Int?
          if (_stmt.isNull(_columnIndexOfMangaReviews)) {
            _tmpMangaReviews = null
          } else {
            _tmpMangaReviews = _stmt.getLong(_columnIndexOfMangaReviews).toInt()
          }
          val _tmpFavoriteAnime: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteAnime)) {
            _tmpFavoriteAnime = null
          } else {
            _tmpFavoriteAnime = _stmt.getLong(_columnIndexOfFavoriteAnime).toInt()
          }
          val _tmpFavoriteManga: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteManga)) {
            _tmpFavoriteManga = null
          } else {
            _tmpFavoriteManga = _stmt.getLong(_columnIndexOfFavoriteManga).toInt()
          }
          val _tmpLovedCharacters: Int?
          if (_stmt.isNull(_columnIndexOfLovedCharacters)) {
            _tmpLovedCharacters = null
          } else {
            _tmpLovedCharacters = _stmt.getLong(_columnIndexOfLovedCharacters).toInt()
          }
          val _tmpUnlovedCharacters: Int?
          if (_stmt.isNull(_columnIndexOfUnlovedCharacters)) {
            _tmpUnlovedCharacters = null
          } else {
            _tmpUnlovedCharacters = _stmt.getLong(_columnIndexOfUnlovedCharacters).toInt()
          }
          val _tmpFavoriteCompanies: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCompanies)) {
            _tmpFavoriteCompanies = null
          } else {
            _tmpFavoriteCompanies = _stmt.getLong(_columnIndexOfFavoriteCompanies).toInt()
          }
          val _tmpFavoritePeople: Int?
          if (_stmt.isNull(_columnIndexOfFavoritePeople)) {
            _tmpFavoritePeople = null
          } else {
            _tmpFavoritePeople = _stmt.getLong(_columnIndexOfFavoritePeople).toInt()
          }
          val _tmpAnimeWatching: Int?
          if (_stmt.isNull(_columnIndexOfAnimeWatching)) {
            _tmpAnimeWatching = null
          } else {
            _tmpAnimeWatching = _stmt.getLong(_columnIndexOfAnimeWatching).toInt()
          }
          val _tmpAnimeCompleted: Int?
          if (_stmt.isNull(_columnIndexOfAnimeCompleted)) {
            _tmpAnimeCompleted = null
          } else {
            _tmpAnimeCompleted = _stmt.getLong(_columnIndexOfAnimeCompleted).toInt()
          }
          val _tmpAnimeOnHold: Int?
          if (_stmt.isNull(_columnIndexOfAnimeOnHold)) {
            _tmpAnimeOnHold = null
          } else {
            _tmpAnimeOnHold = _stmt.getLong(_columnIndexOfAnimeOnHold).toInt()
          }
          val _tmpAnimeDropped: Int?
          if (_stmt.isNull(_columnIndexOfAnimeDropped)) {
            _tmpAnimeDropped = null
          } else {
            _tmpAnimeDropped = _stmt.getLong(_columnIndexOfAnimeDropped).toInt()
          }
          val _tmpMangaPlanToWatch: Int?
          if (_stmt.isNull(_columnIndexOfMangaPlanToWatch)) {
            _tmpMangaPlanToWatch = null
          } else {
            _tmpMangaPlanToWatch = _stmt.getLong(_columnIndexOfMangaPlanToWatch).toInt()
          }
          val _tmpMangaReading: Int?
          if (_stmt.isNull(_columnIndexOfMangaReading)) {
            _tmpMangaReading = null
          } else {
            _tmpMangaReading = _stmt.getLong(_columnIndexOfMangaReading).toInt()
          }
          val _tmpMangaCompleted: Int?
          if (_stmt.isNull(_columnIndexOfMangaCompleted)) {
            _tmpMangaCompleted = null
          } else {
            _tmpMangaCompleted = _stmt.getLong(_columnIndexOfMangaCompleted).toInt()
          }
          val _tmpMangaOnHold: Int?
          if (_stmt.isNull(_columnIndexOfMangaOnHold)) {
            _tmpMangaOnHold = null
          } else {
            _tmpMangaOnHold = _stmt.getLong(_columnIndexOfMangaOnHold).toInt()
          }
          val _tmpMangaDropped: Int?
          if (_stmt.isNull(_columnIndexOfMangaDropped)) {
            _tmpMangaDropped = null
          } else {
            _tmpMangaDropped = _stmt.getLong(_columnIndexOfMangaDropped).toInt()
          }
          val _tmpMangaPlanToRead: Int?
          if (_stmt.isNull(_columnIndexOfMangaPlanToRead)) {
            _tmpMangaPlanToRead = null
          } else {
            _tmpMangaPlanToRead = _stmt.getLong(_columnIndexOfMangaPlanToRead).toInt()
          }
          val _tmpProfileVisits: Int?
          if (_stmt.isNull(_columnIndexOfProfileVisits)) {
            _tmpProfileVisits = null
          } else {
            _tmpProfileVisits = _stmt.getLong(_columnIndexOfProfileVisits).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          // The decoding tests != 0, so a negative stored value such as -1 also decodes as true.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsFollowed).toInt()
          }
          val _tmpIsFollowed: Boolean?
          if (_tmp == null) {
            _tmpIsFollowed = null
          } else {
            _tmpIsFollowed = _tmp != 0
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          }
          val _tmpIsFollowing: Boolean?
          if (_tmp_1 == null) {
            _tmpIsFollowing = null
          } else {
            _tmpIsFollowing = _tmp_1 != 0
          }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          }
          val _tmpIsBlocked: Boolean?
          if (_tmp_2 == null) {
            _tmpIsBlocked = null
          } else {
            _tmpIsBlocked = _tmp_2 != 0
          }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsBlocking).toInt()
          }
          val _tmpIsBlocking: Boolean?
          if (_tmp_3 == null) {
            _tmpIsBlocking = null
          } else {
            _tmpIsBlocking = _tmp_3 != 0
          }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsNotificationsEnabled)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt()
          }
          val _tmpIsNotificationsEnabled: Boolean?
          if (_tmp_4 == null) {
            _tmpIsNotificationsEnabled = null
          } else {
            _tmpIsNotificationsEnabled = _tmp_4 != 0
          }
          val _tmpReaction: Int?
          if (_stmt.isNull(_columnIndexOfReaction)) {
            _tmpReaction = null
          } else {
            _tmpReaction = _stmt.getLong(_columnIndexOfReaction).toInt()
          }
          val _tmpGroupMembership: Int?
          if (_stmt.isNull(_columnIndexOfGroupMembership)) {
            _tmpGroupMembership = null
          } else {
            _tmpGroupMembership = _stmt.getLong(_columnIndexOfGroupMembership).toInt()
          }
          // Built with the same argument order as the User in the flow, so a given row produces
          // the same field values from either reader, including null in the three slots that no
          // column backs.
          _result = User(_tmpMstaId,_tmpGoogleUserId,null,_tmpFacebookUserId,_tmpUsername,_tmpDisplayName,_tmpEmail,_tmpEmailVerified,_tmpPassword,_tmpGender,_tmpIntro,_tmpChatNote,_tmpBirthday,_tmpCountryCode,_tmpLocation,_tmpLanguage,_tmpCommunityLanguage,_tmpProfilePicture,_tmpGoogleProfilePicture,_tmpProfileCover,_tmpLastLoginAt,_tmpJoinedAt,_tmpDnLastUpdateAt,_tmpIpAddress,_tmpMembership,_tmpBadge,_tmpAvatarFrame,_tmpAcctStatus,_tmpBanLength,_tmpAcctDeletionSchedule,_tmpSettingProfileLocked,_tmpSettingPMLocked,_tmpSettingStatusHidden,_tmpSettingBirthdayHidden,_tmpSettingMyListHidden,_tmpSettingFavoritesHidden,null,_tmpLevel,_tmpExpPoints,_tmpStars,_tmpFollowers,_tmpFollowing,_tmpNotifications,_tmpNotificationsRead,_tmpMessages,_tmpPosts,_tmpSavedPosts,_tmpSavedArticles,_tmpComments,_tmpReplies,_tmpEvents,null,_tmpAnimeReviews,_tmpMangaReviews,_tmpFavoriteAnime,_tmpFavoriteManga,_tmpLovedCharacters,_tmpUnlovedCharacters,_tmpFavoriteCompanies,_tmpFavoritePeople,_tmpAnimeWatching,_tmpAnimeCompleted,_tmpAnimeOnHold,_tmpAnimeDropped,_tmpMangaPlanToWatch,_tmpMangaReading,_tmpMangaCompleted,_tmpMangaOnHold,_tmpMangaDropped,_tmpMangaPlanToRead,_tmpProfileVisits,_tmpReports,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpIsNotificationsEnabled,_tmpReaction,_tmpGroupMembership)
        } else {
          // An empty table gives the caller null rather than an exception.
          _result = null
        }
        // This value becomes the return value of performBlocking, and so of getSignedUser.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches only the first column of the same single row, so it avoids reading and converting the
   * other 75 columns. It runs read-only without a transaction and returns null when the table is
   * empty.
   */
  public override fun getSignedUserId(): Int? {
    // Selecting mstaId alone puts it at result index 0, which is why the reads below use 0
    // directly instead of a name lookup. Putting any column before mstaId in this SELECT would
    // shift it away from index 0.
    val _sql: String = "SELECT mstaId FROM User LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          // Unlike the full-row readers, this path checks for NULL. A NULL mstaId therefore gives
          // null here, while getSignedUser would report 0 for the same row.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // Narrowed from Long to Int like every other integer read here, with the same loss of
            // everything above the low 32 bits.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // With no row there is no id, so null is returned. The caller cannot tell this apart
          // from a row whose mstaId is NULL.
          _result = null
        }
        _result
      } finally {
        // The statement is released in finally whether step() found a row, found none, or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of User and blocks until done, inside a write transaction. Afterwards
   * getSignedUser and getSignedUserId return null, and once rows have been removed, a collecting
   * getSignedUserFlow runs again and emits null. On a table that is already empty the call
   * succeeds and changes nothing.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM User"
    // The DELETE is prepared on the connection that performBlocking passes in, so it runs inside
    // the same transaction.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step() runs the whole DELETE. The statement returns no rows, so the Boolean that
      // step() returns is not needed.
      _stmt.step()
    } finally {
      // Closed in finally, so the statement is released even if the delete throws, for example on
      // a constraint error.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports that no type converter is needed. Every column here is handled inline as text, as an
     * integer, or as a 0/1 flag decoded in the readers above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
