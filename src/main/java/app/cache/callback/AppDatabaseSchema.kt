/*
 * Builds, tears down and checks the Room database schema for the cache, through the
 * RoomOpenDelegate hooks that Room calls while opening the database. createAllTables runs on a
 * brand-new file. dropAllTables runs when the schema is rebuilt from nothing. onOpen runs once the
 * database is usable, onPostMigrate after migrations, and onValidateSchema confirms that the
 * tables on disk match the expected layout. The SQL in createAllTables and the TableInfo
 * descriptions in onValidateSchema describe the same 24 tables, and validation compares every
 * column, primary key and index by name, so the two must always change together. The identity
 * string written into room_master_table equals the second constructor argument, and Room compares
 * the two to decide whether the stored schema belongs to this class.
 */
package app.cache.callback

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.calmenex.animeista.data.cache.AppDatabase_Impl
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

// Schema-creation callback of the database: it keeps the database handle and, when the database
// is first created, runs the statements that build every table, index and the room master row.
class AppDatabaseSchema(@JvmField val database: AppDatabase_Impl) : RoomOpenDelegate(554, "e72b17ad89799df92e442797b95f15b8",
    "9fe39c30d6afd5ce38fddd88d2d62ccb") {
    /**
     * Creates every table and index on a brand-new database, then records the schema's identity
     * string. Statements run one after another on the given connection, and each table is followed
     * by its indices because CREATE INDEX needs its table to exist already. IF NOT EXISTS means a
     * table that is already present keeps its old columns untouched, so this method cannot reshape
     * an existing table; only dropAllTables followed by a new call, or a migration, can do that.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Only id and one URL column are NOT NULL here, so every other setting may be stored as
        // NULL and readers of this row must handle absent values. The id is a plain INTEGER
        // primary key without AUTOINCREMENT, so SQLite uses it as the rowid. Inserting a second
        // row with an id that is already present conflicts instead of adding a row; a replacing
        // insert overwrites the old one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RemoteConfig` (`id` INTEGER NOT NULL, `statusServerMaintenance` INTEGER, `statusStarsSendingDisabled` INTEGER, `statusRecentFeedsHidden` INTEGER, `statusStaffPanelHidden` INTEGER, `appCurrentVersion` INTEGER, `appRequiredVersion` INTEGER, `appCurrentVersionName` TEXT, `urlPlayStore` TEXT, `urlAppStore` TEXT, `urlWebsite` TEXT, `urlFacebook` TEXT NOT NULL, `urlTwitter` TEXT, `urlYoutube` TEXT, `urlInstagram` TEXT, `seasonCurrent` INTEGER, `seasonCurrentYear` INTEGER, `seasonNext` INTEGER, `seasonNextYear` INTEGER, `seasonPrevious` INTEGER, `seasonPreviousYear` INTEGER, `chartArticles` INTEGER, `chartEvents` INTEGER, `maxGroupMembers` INTEGER, `maxEventModerators` INTEGER, `maxEventWinners` INTEGER, `priceGroupCreation` INTEGER, `priceEventCreation` INTEGER, `priceAnimatedProfilePicture` INTEGER, `priceAnimatedProfileCover` INTEGER, `priceVerificationStandard` INTEGER, `priceMembershipPremium` INTEGER, `levelStarsSending` INTEGER, `levelEventCreation` INTEGER, `adsCappingAdMobChats` INTEGER, `adsCappingAdMobArticles` INTEGER, `adsCappingAdMobEvents` INTEGER, `adsCappingAdMobVideos` INTEGER, `adsCappingAdMobStarsRedeem` INTEGER, `adsCappingUnityChats` INTEGER, `adsCappingUnityArticles` INTEGER, `adsCappingUnityEvents` INTEGER, `adsCappingUnityVideos` INTEGER, `adsCappingUnityStarsRedeem` INTEGER, `adsListNativePerItems` INTEGER, `membershipContentCreatorRequiredLevel` INTEGER, `membershipContentCreatorRequiredFollowers` INTEGER, `membershipContentCreatorRequiredAccountAge` INTEGER, `membershipContentCreatorRequiredPosts` INTEGER, `membershipContentCreatorRequiredComments` INTEGER, `verificationStandardRequiredLevel` INTEGER, `verificationStandardRequiredFollowers` INTEGER, `verificationStandardRequiredAccountAge` INTEGER, `verificationStandardRequiredPosts` INTEGER, `verificationStandardRequiredComments` INTEGER, PRIMARY KEY(`id`))")
        // Keyed by the TEXT label, so each label holds exactly one row, and writing the same label
        // twice conflicts unless the insert replaces. nextKey is nullable, so a label can be
        // stored with no next key at all, which readers have to tell apart from a stored number.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeys` (`label` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`label`))")
        // id is an AUTOINCREMENT surrogate key: SQLite fills it when a row is inserted with a NULL
        // id, and it never hands out a value used by a deleted row. mstaId is the only other NOT
        // NULL column. The same mstaId may appear in several rows as long as their label differs,
        // which the unique index created next enforces.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Anime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `malId` INTEGER, `title` TEXT, `titleEn` TEXT, `localeTitle` TEXT, `genres` TEXT, `synopsis` TEXT, `background` TEXT, `status` INTEGER, `episodes` INTEGER, `duration` INTEGER, `broadcastDay` INTEGER, `broadcastTime` TEXT, `year` INTEGER, `airingFrom` TEXT, `airingTo` TEXT, `season` INTEGER, `seasonNo` INTEGER, `source` TEXT, `rating` INTEGER, `rank` INTEGER, `popularity` INTEGER, `score` REAL, `type` INTEGER, `image` TEXT, `favorites` INTEGER, `watching` INTEGER, `completed` INTEGER, `onHold` INTEGER, `dropped` INTEGER, `planToWatch` INTEGER, `rate1` INTEGER, `rate2` INTEGER, `rate3` INTEGER, `rate4` INTEGER, `rate5` INTEGER, `rate6` INTEGER, `rate7` INTEGER, `rate8` INTEGER, `rate9` INTEGER, `rate10` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `myListType` INTEGER, `episodesSeen` INTEGER, `label` INTEGER)")
        // Allows only one row per (mstaId, label) pair. With mstaId 7, rows labelled 1 and 2 may
        // both exist, but a second (7, 1) row fails or, with a replacing insert, takes the place
        // of the first. label is nullable and SQLite treats NULLs as distinct in a unique index,
        // so several (7, NULL) rows can coexist.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Anime_mstaId_label` ON `Anime` (`mstaId`, `label`)")
        // A single-column index on myListType, so lookups filtered by that value can avoid
        // scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Anime_myListType` ON `Anime` (`myListType`)")
        // Two-column index with episodesSeen first. SQLite can use it for a filter on episodesSeen
        // alone, or on episodesSeen together with mstaId, but not for mstaId alone, since only a
        // leftmost prefix of an index is usable.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Anime_episodesSeen_mstaId` ON `Anime` (`episodesSeen`, `mstaId`)")
        // Indexes the (libraryOwnerId, libraryId) pair. The same pair is indexed on Manga,
        // Article, Character, Company and Person as well, so library lookups get the same kind of
        // index on each of those tables.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Anime_libraryOwnerId_libraryId` ON `Anime` (`libraryOwnerId`, `libraryId`)")
        // Same key layout as Anime: an AUTOINCREMENT id, a required mstaId and a nullable label.
        // The reading-progress columns volumesRead and chaptersRead stand where Anime has
        // episodesSeen, and there is no localeTitle column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Manga` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `malId` INTEGER, `title` TEXT, `titleEn` TEXT, `genres` TEXT, `synopsis` TEXT, `background` TEXT, `status` INTEGER, `chapters` INTEGER, `volumes` INTEGER, `publishedFrom` TEXT, `publishedTo` TEXT, `rank` INTEGER, `popularity` INTEGER, `score` REAL, `type` INTEGER, `image` TEXT, `favorites` INTEGER, `reading` INTEGER, `completed` INTEGER, `onHold` INTEGER, `dropped` INTEGER, `planToRead` INTEGER, `rate1` INTEGER, `rate2` INTEGER, `rate3` INTEGER, `rate4` INTEGER, `rate5` INTEGER, `rate6` INTEGER, `rate7` INTEGER, `rate8` INTEGER, `rate9` INTEGER, `rate10` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `myListType` INTEGER, `volumesRead` INTEGER, `chaptersRead` INTEGER, `label` INTEGER)")
        // Same (mstaId, label) uniqueness as on Anime; rows whose label is NULL are not held to
        // it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Manga_mstaId_label` ON `Manga` (`mstaId`, `label`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Manga_myListType` ON `Manga` (`myListType`)")
        // Leads with chaptersRead, the counterpart of the episodesSeen index on Anime; a filter on
        // mstaId alone cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Manga_chaptersRead_mstaId` ON `Manga` (`chaptersRead`, `mstaId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Manga_libraryOwnerId_libraryId` ON `Manga` (`libraryOwnerId`, `libraryId`)")
        // Article rows store author fields next to the article's own fields. No trigger or foreign
        // key links them to the User table, so a change to the author stored elsewhere leaves
        // these columns as they were until the article row itself is written again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `authorId` INTEGER, `publishedAt` TEXT, `topic` INTEGER, `heading` TEXT, `body` TEXT, `featured` INTEGER, `status` INTEGER, `type` INTEGER, `thumbnail` TEXT, `saves` INTEGER, `views` INTEGER, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorStars` INTEGER, `authorBadge` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `isSaved` INTEGER, `authorIsFollowed` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `sorted` INTEGER, `label` INTEGER)")
        // One row per (mstaId, label) pair, with the same NULL-label exception as on the other
        // catalogue tables.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Article_mstaId_label` ON `Article` (`mstaId`, `label`)")
        // Library index, named after this table so that the index name differs from the identical
        // one on Anime.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_libraryOwnerId_libraryId` ON `Article` (`libraryOwnerId`, `libraryId`)")
        // Besides id and mstaId, Character also declares name NOT NULL, unlike Company and Person,
        // so inserting a character that has no name fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Character` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `malId` INTEGER, `name` TEXT NOT NULL, `localeName` TEXT, `nameKanji` TEXT, `birthday` TEXT, `bloodType` TEXT, `age` TEXT, `height` TEXT, `role` INTEGER, `photo` TEXT, `loved` INTEGER, `unloved` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `libraryLoved` INTEGER, `label` INTEGER)")
        // Unique on (mstaId, label): mstaId 12 can be cached once per label, and a second row with
        // the same pair is rejected or replaced.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Character_mstaId_label` ON `Character` (`mstaId`, `label`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Character_libraryOwnerId_libraryId` ON `Character` (`libraryOwnerId`, `libraryId`)")
        // Only id and mstaId are required; every descriptive column, including name, may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `name` TEXT, `localeName` TEXT, `established` TEXT, `websiteUrl` TEXT, `positions` TEXT, `logo` TEXT, `favicon` TEXT, `favorites` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `label` INTEGER)")
        // Keeps one Company row per (mstaId, label) pair.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Company_mstaId_label` ON `Company` (`mstaId`, `label`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Company_libraryOwnerId_libraryId` ON `Company` (`libraryOwnerId`, `libraryId`)")
        // Same required columns as Company. altNames and positions are single TEXT columns, so any
        // list they carry is held as one string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `name` TEXT, `localeName` TEXT, `givenName` TEXT, `familyName` TEXT, `altNames` TEXT, `websiteUrl` TEXT, `birthday` TEXT, `positions` TEXT, `photo` TEXT, `favorites` INTEGER, `libraryId` INTEGER, `libraryOwnerId` INTEGER, `label` INTEGER)")
        // Keeps one Person row per (mstaId, label) pair.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Person_mstaId_label` ON `Person` (`mstaId`, `label`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Person_libraryOwnerId_libraryId` ON `Person` (`libraryOwnerId`, `libraryId`)")
        // User rows are keyed directly by mstaId with no surrogate id, so a second insert with the
        // same mstaId conflicts instead of adding a row. There is no label column, so unlike the
        // catalogue tables the same user cannot be held in several labelled copies. No index is
        // created beyond the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`mstaId` INTEGER NOT NULL, `googleUserId` TEXT, `appleUserId` TEXT, `facebookUserId` TEXT, `username` TEXT, `displayName` TEXT, `email` TEXT, `emailVerified` INTEGER, `password` TEXT, `gender` INTEGER, `intro` TEXT, `chatNote` TEXT, `birthday` TEXT, `countryCode` TEXT, `location` TEXT, `language` INTEGER, `communityLanguage` TEXT, `profilePicture` TEXT, `googleProfilePicture` TEXT, `profileCover` TEXT, `lastLoginAt` TEXT, `joinedAt` TEXT, `dnLastUpdateAt` TEXT, `ipAddress` TEXT, `membership` TEXT, `badge` INTEGER, `avatarFrame` TEXT, `acctStatus` TEXT, `banLength` INTEGER, `acctDeletionSchedule` TEXT, `settingProfileLocked` INTEGER, `settingPMLocked` INTEGER, `settingStatusHidden` INTEGER, `settingBirthdayHidden` INTEGER, `settingMyListHidden` INTEGER, `settingFavoritesHidden` INTEGER, `settingAllowGroupsAdd` INTEGER, `level` INTEGER, `expPoints` INTEGER, `stars` INTEGER, `followers` INTEGER, `following` INTEGER, `notifications` INTEGER, `notificationsRead` INTEGER, `messages` INTEGER, `posts` INTEGER, `savedPosts` INTEGER, `savedArticles` INTEGER, `comments` INTEGER, `replies` INTEGER, `events` INTEGER, `groupInvitations` INTEGER, `animeReviews` INTEGER, `mangaReviews` INTEGER, `favoriteAnime` INTEGER, `favoriteManga` INTEGER, `lovedCharacters` INTEGER, `unlovedCharacters` INTEGER, `favoriteCompanies` INTEGER, `favoritePeople` INTEGER, `animeWatching` INTEGER, `animeCompleted` INTEGER, `animeOnHold` INTEGER, `animeDropped` INTEGER, `mangaPlanToWatch` INTEGER, `mangaReading` INTEGER, `mangaCompleted` INTEGER, `mangaOnHold` INTEGER, `mangaDropped` INTEGER, `mangaPlanToRead` INTEGER, `profileVisits` INTEGER, `reports` INTEGER, `isFollowed` INTEGER, `isFollowing` INTEGER, `isBlocked` INTEGER, `isBlocking` INTEGER, `isNotificationsEnabled` INTEGER, `reaction` INTEGER, `groupMembership` INTEGER, PRIMARY KEY(`mstaId`))")
        // id is supplied by the writer: it is an INTEGER primary key without AUTOINCREMENT, so
        // storing the same notification id twice conflicts unless the insert replaces the row.
        // Every other column is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserNotification` (`id` INTEGER NOT NULL, `userId` INTEGER, `action` INTEGER, `actionUserId` INTEGER, `topic` INTEGER, `topicId` INTEGER, `secondaryTopicId` INTEGER, `topicSecondaryId` INTEGER, `topicType` INTEGER, `amount` INTEGER, `date` TEXT, `isRead` INTEGER, `topicBody` TEXT, `actionUserUsername` TEXT, `actionUserDisplayName` TEXT, `actionUserIntro` TEXT, `actionUserProfilePicture` TEXT, `actionUserGoogleProfilePicture` TEXT, `actionUserProfileCover` TEXT, `actionUserJoinedAt` TEXT, `actionUserMembership` TEXT, `actionUserAcctStatus` TEXT, `actionUserStars` INTEGER, `actionUserFollowing` INTEGER, `actionUserFollowers` INTEGER, `actionUserPosts` INTEGER, PRIMARY KEY(`id`))")
        // Creates a named unique index on id. onValidateSchema expects an index with this exact
        // name and column, so dropping this statement without also dropping the matching
        // TableInfo.Index makes validation fail for UserNotification.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserNotification_id` ON `UserNotification` (`id`)")
        // Besides id, Post declares mstaId, authorId, type and language NOT NULL, and inserting a
        // post that lacks any of them fails. Photo lists, poll choices and their votes each live
        // in a single TEXT column, so whatever list they hold is stored as one string per column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `type` INTEGER NOT NULL, `language` INTEGER NOT NULL, `body` TEXT, `bodyColor` TEXT, `gifUrl` TEXT, `gifPreviewUrl` TEXT, `youtubeVideoId` TEXT, `pollType` INTEGER, `pollLength` INTEGER, `shareType` INTEGER, `sharedId` INTEGER, `photosLayoutType` INTEGER, `eventId` INTEGER, `status` INTEGER, `announcement` INTEGER, `commentsOff` INTEGER, `spoiler` INTEGER, `pinned` INTEGER, `stats` INTEGER, `comments` INTEGER, `stars` INTEGER, `saves` INTEGER, `reports` INTEGER, `reactionsLike` INTEGER, `reactionsLove` INTEGER, `reactionsCare` INTEGER, `reactionsLaugh` INTEGER, `reactionsWow` INTEGER, `reactionsBoring` INTEGER, `reactionsSad` INTEGER, `reactionsAngry` INTEGER, `photos` TEXT, `photosWidths` TEXT, `photosHeights` TEXT, `video` TEXT, `videoDuration` INTEGER, `videoThumbnail` TEXT, `videoThumbnailWidth` INTEGER, `videoThumbnailHeight` INTEGER, `pollChoicesIds` TEXT, `pollChoices` TEXT, `pollChoicesIcons` TEXT, `pollChoicesVotes` TEXT, `pollMinutesLeft` INTEGER, `pollUserChoiceId` INTEGER, `sharedUserUsername` TEXT, `sharedUserDisplayName` TEXT, `sharedUserIntro` TEXT, `sharedUserProfilePicture` TEXT, `sharedUserGoogleProfilePicture` TEXT, `sharedUserProfileCover` TEXT, `sharedUserJoinedAt` TEXT, `sharedUserMembership` TEXT, `sharedUserAcctStatus` TEXT, `sharedUserStars` INTEGER, `sharedUserFollowing` INTEGER, `sharedUserFollowers` INTEGER, `sharedUserPosts` INTEGER, `sharedUserIsFollowed` INTEGER, `sharedAnimeTitle` TEXT, `sharedAnimeStatus` INTEGER, `sharedAnimeEpisodes` INTEGER, `sharedAnimeYear` INTEGER, `sharedAnimeType` INTEGER, `sharedAnimeImage` TEXT, `sharedMangaTitle` TEXT, `sharedMangaStatus` INTEGER, `sharedMangaVolumes` INTEGER, `sharedMangaPublishedFrom` TEXT, `sharedMangaType` INTEGER, `sharedMangaImage` TEXT, `participationEventId` INTEGER, `participationEventName` TEXT, `participationEventSection` INTEGER, `participationEventImage` TEXT, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorExpPoints` INTEGER, `authorStars` INTEGER, `authorBadge` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorIsFollowed` INTEGER, `authorIsBlocked` INTEGER, `authorIsBlocking` INTEGER, `isStarGiven` INTEGER, `userReaction` INTEGER, `mentionedUserId` INTEGER, `reportType` TEXT, `reportNote` TEXT, `sorted` INTEGER, `label` INTEGER)")
        // One row per (mstaId, label) pair. The same post can sit under two labels as two rows
        // with different ids.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Post_mstaId_label` ON `Post` (`mstaId`, `label`)")
        // Index led by label, then status, then authorId. A filter on label alone, or on label and
        // status, can use it; a filter on authorId alone cannot.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Post_label_status_authorId` ON `Post` (`label`, `status`, `authorId`)")
        // Five-column index beginning with mstaId. It can serve queries that fix mstaId and then
        // any leading run of authorId, label, status and pinned, in that order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Post_mstaId_authorId_label_status_pinned` ON `Post` (`mstaId`, `authorId`, `label`, `status`, `pinned`)")
        // Led by authorId, so a query for one author's posts by label and status can use it, while
        // a query by label alone cannot.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Post_authorId_label_status` ON `Post` (`authorId`, `label`, `status`)")
        // Two-column index on authorId then label; a filter on authorId alone can use it too.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Post_authorId_label` ON `Post` (`authorId`, `label`)")
        // Covers label then status; the leading pair of the label-first index above has the same
        // columns in the same order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Post_label_status` ON `Post` (`label`, `status`)")
        // Same four required columns as Post. topic and topicId are nullable, so a comment can be
        // stored without any topic.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `topic` INTEGER, `topicId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `type` INTEGER NOT NULL, `language` INTEGER NOT NULL, `body` TEXT, `gifUrl` TEXT, `gifPreviewUrl` TEXT, `status` INTEGER, `spoiler` INTEGER, `pinned` INTEGER, `stats` INTEGER, `replies` INTEGER, `reports` INTEGER, `reactionsLike` INTEGER, `reactionsLove` INTEGER, `reactionsCare` INTEGER, `reactionsLaugh` INTEGER, `reactionsWow` INTEGER, `reactionsBoring` INTEGER, `reactionsSad` INTEGER, `reactionsAngry` INTEGER, `photos` TEXT, `photosWidths` TEXT, `photosHeights` TEXT, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorExpPoints` INTEGER, `authorStars` INTEGER, `authorBadge` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorIsFollowed` INTEGER, `authorIsBlocked` INTEGER, `authorIsBlocking` INTEGER, `userReaction` INTEGER, `reportType` TEXT, `reportNote` TEXT, `sorted` INTEGER, `label` INTEGER)")
        // One Comment row per (mstaId, label) pair.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Comment_mstaId_label` ON `Comment` (`mstaId`, `label`)")
        // Led by topic, then topicId, then authorId. Fetching the comments on one topic entry, for
        // example topic 2 with topicId 40, uses the first two columns, and adding an author filter
        // uses all three.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_topic_topicId_authorId` ON `Comment` (`topic`, `topicId`, `authorId`)")
        // Only id and mstaId are required. rating is declared REAL while the aspect ratings are
        // INTEGER, and these declared types are what onValidateSchema has to repeat for the Review
        // table to pass.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Review` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `authorId` INTEGER, `topic` INTEGER, `topicId` INTEGER, `publishedAt` TEXT, `updatedAt` TEXT, `language` INTEGER, `body` TEXT, `spoiler` INTEGER, `recommendation` INTEGER, `status` INTEGER, `votesUp` INTEGER, `votesDown` INTEGER, `reports` INTEGER, `title` TEXT, `titleEn` TEXT, `titleId` INTEGER, `titleType` INTEGER, `titleImage` TEXT, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorStars` INTEGER, `authorBadge` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorIsFollowed` INTEGER, `rating` REAL, `storyRating` INTEGER, `charactersRating` INTEGER, `graphicsRating` INTEGER, `musicRating` INTEGER, `userVoting` INTEGER, `reportType` TEXT, `reportNote` TEXT, `sorted` INTEGER, `label` INTEGER)")
        // One row per (mstaId, label) pair for this table.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Review_mstaId_label` ON `Review` (`mstaId`, `label`)")
        // Event requires mstaId and creatorId. language is TEXT here, while Post and Comment store
        // language as INTEGER, so the column types differ between these tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `language` TEXT, `rewards` TEXT, `hashtag` TEXT, `status` INTEGER, `section` INTEGER, `image` TEXT, `showActionButton` INTEGER, `notificationsAllowed` INTEGER, `startDate` TEXT, `endDate` TEXT, `likes` INTEGER, `dislikes` INTEGER, `participations` INTEGER, `reports` INTEGER, `userReaction` INTEGER, `isNotificationsEnabled` INTEGER, `creatorUsername` TEXT, `creatorDisplayName` TEXT, `creatorIntro` TEXT, `creatorChatNote` TEXT, `creatorProfilePicture` TEXT, `creatorGoogleProfilePicture` TEXT, `creatorProfileCover` TEXT, `creatorJoinedAt` TEXT, `creatorLastLoginAt` TEXT, `creatorMembership` TEXT, `creatorAcctStatus` TEXT, `creatorSettingPMLocked` INTEGER, `creatorSettingStatusHidden` INTEGER, `creatorStars` INTEGER, `creatorFollowing` INTEGER, `creatorFollowers` INTEGER, `creatorPosts` INTEGER, `creatorComments` INTEGER, `creatorIsFollowed` INTEGER, `creatorIsFollowing` INTEGER, `creatorIsBlocked` INTEGER, `creatorIsBlocking` INTEGER, `reportType` TEXT, `reportNote` TEXT, `sorted` INTEGER, `label` INTEGER)")
        // One Event row per (mstaId, label) pair.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Event_mstaId_label` ON `Event` (`mstaId`, `label`)")
        // Keyed by userId, so each user has at most one stored draft, and saving again for the
        // same user conflicts unless the insert replaces the old row. type and postBody are NOT
        // NULL, so even a draft with no text needs a non-null postBody. Up to four poll choices
        // fit, each with its own icon column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PostDraft` (`userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `postBody` TEXT NOT NULL, `gifUrl` TEXT, `gifPreviewUrl` TEXT, `youtubeUrl` TEXT, `pollType` INTEGER, `pollLength` INTEGER, `sharedId` INTEGER, `pollChoice1` TEXT, `pollChoice1Icon` TEXT, `pollChoice2` TEXT, `pollChoice2Icon` TEXT, `pollChoice3` TEXT, `pollChoice3Icon` TEXT, `pollChoice4` TEXT, `pollChoice4Icon` TEXT, PRIMARY KEY(`userId`))")
        // All three columns are NOT NULL, so every stored row needs an id, a label and a uri. id
        // is the primary key without AUTOINCREMENT, so the writer chooses it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PhotoUri` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT id with a required recentSearch. No index is placed on recentSearch, so
        // the same search text can be stored in several rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentSearch` TEXT NOT NULL)")
        // Named unique index on id. onValidateSchema lists it, so it must exist under this name
        // for the check to pass.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistory_id` ON `SearchHistory` (`id`)")
        // Keyed by a TEXT id, so storing the same id twice conflicts unless the insert replaces.
        // All the URL and source columns are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GifsHistory` (`id` TEXT NOT NULL, `gifUrl` TEXT, `gifTinyUrl` TEXT, `gifPreviewUrl` TEXT, `source` TEXT, PRIMARY KEY(`id`))")
        // mstaId and newMessages are NOT NULL here. label is TEXT on this table, while the
        // catalogue and social tables declare label as INTEGER, so code that writes labels must
        // use a string here. The latest message is stored as copied columns on the group row
        // itself.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER NOT NULL, `creatorId` INTEGER, `name` TEXT, `intro` TEXT, `language` TEXT, `type` TEXT, `members` INTEGER, `icon` TEXT, `wallpaper` TEXT, `createdAt` TEXT, `status` INTEGER, `verified` INTEGER, `joinRequests` INTEGER, `latestMessage` INTEGER, `latestMessageSeen` INTEGER, `latestMessageDelivered` INTEGER, `latestMessageUnavailable` INTEGER, `membership` INTEGER, `membershipStatus` INTEGER, `settingsNotifications` INTEGER, `settingsPinned` INTEGER, `joinRequestStatus` INTEGER, `newMessages` INTEGER NOT NULL, `draftedMessage` TEXT, `latestMessageAuthorId` INTEGER, `latestMessageAuthorName` TEXT, `latestMessageId` INTEGER, `latestMessageBody` TEXT, `latestMessageType` INTEGER, `latestMessageStatus` INTEGER, `latestMessageDate` TEXT, `creatorUsername` TEXT, `creatorDisplayName` TEXT, `creatorIntro` TEXT, `creatorProfilePicture` TEXT, `creatorGoogleProfilePicture` TEXT, `creatorProfileCover` TEXT, `creatorJoinedAt` TEXT, `creatorMembership` TEXT, `creatorAcctStatus` TEXT, `creatorStars` INTEGER, `creatorBadge` INTEGER, `creatorFollowing` INTEGER, `creatorFollowers` INTEGER, `creatorPosts` INTEGER, `creatorComments` INTEGER, `creatorIsFollowed` INTEGER, `creatorIsFollowing` INTEGER, `sorted` INTEGER, `label` TEXT)")
        // One ChatGroup row per (mstaId, label) pair, and since label is TEXT the pair is compared
        // as an integer and a string.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatGroup_mstaId_label` ON `ChatGroup` (`mstaId`, `label`)")
        // Single-column index for looking groups up by creatorId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatGroup_creatorId` ON `ChatGroup` (`creatorId`)")
        // Led by mstaId and label, then status, settingsPinned and latestMessageDate, so a query
        // that fixes the first columns can read groups already ordered by pin state and then by
        // date from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatGroup_mstaId_label_status_settingsPinned_latestMessageDate` ON `ChatGroup` (`mstaId`, `label`, `status`, `settingsPinned`, `latestMessageDate`)")
        // Eight-column index that adds name and the creator's names between status and
        // settingsPinned. Its name is long but must match the TableInfo.Index entry exactly,
        // character for character.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatGroup_mstaId_label_status_name_creatorUsername_creatorDisplayName_settingsPinned_latestMessageDate` ON `ChatGroup` (`mstaId`, `label`, `status`, `name`, `creatorUsername`, `creatorDisplayName`, `settingsPinned`, `latestMessageDate`)")
        // Keyed by mstaId with no label, so a contact is held once. newMessages is the only other
        // NOT NULL column, so a contact row must always carry a count, even zero.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatContact` (`mstaId` INTEGER NOT NULL, `userId` INTEGER, `startedAt` TEXT, `status` INTEGER, `accepted` INTEGER, `membershipStatus` INTEGER, `latestMessageSeen` INTEGER, `latestMessageDelivered` INTEGER, `latestMessageUnavailable` INTEGER, `settingsNotifications` INTEGER, `settingsPinned` INTEGER, `newMessages` INTEGER NOT NULL, `draftedMessage` TEXT, `latestMessageAuthorId` INTEGER, `latestMessageAuthorName` TEXT, `latestMessageId` INTEGER, `latestMessageBody` TEXT, `latestMessageType` INTEGER, `latestMessageStatus` INTEGER, `latestMessageDate` TEXT, `contactUserId` INTEGER, `contactUserUsername` TEXT, `contactUserDisplayName` TEXT, `contactUserIntro` TEXT, `contactUserChatNote` TEXT, `contactUserProfilePicture` TEXT, `contactUserGoogleProfilePicture` TEXT, `contactUserProfileCover` TEXT, `contactUserJoinedAt` TEXT, `contactUserLastLoginAt` TEXT, `contactUserMembership` TEXT, `contactUserAcctStatus` TEXT, `contactSettingPMLocked` INTEGER, `contactSettingStatusHidden` INTEGER, `contactUserStars` INTEGER, `contactUserBadge` INTEGER, `contactUserFollowing` INTEGER, `contactUserFollowers` INTEGER, `contactUserPosts` INTEGER, `contactUserComments` INTEGER, `contactUserIsFollowed` INTEGER, `contactUserIsFollowing` INTEGER, `contactUserIsBlocked` INTEGER, `contactUserIsBlocking` INTEGER, `sorted` INTEGER, PRIMARY KEY(`mstaId`))")
        // Named unique index on the primary-key column; onValidateSchema expects it under this
        // name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatContact_mstaId` ON `ChatContact` (`mstaId`)")
        // Led by mstaId, then status, settingsPinned and latestMessageDate, the same trailing
        // order as the ChatGroup listing index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatContact_mstaId_status_settingsPinned_latestMessageDate` ON `ChatContact` (`mstaId`, `status`, `settingsPinned`, `latestMessageDate`)")
        // Led by newMessages then status, so a query on newMessages, with or without status, can
        // use it; status alone cannot.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatContact_newMessages_status` ON `ChatContact` (`newMessages`, `status`)")
        // Keyed by mstaId, so each message is stored once and a second insert with the same mstaId
        // conflicts. clientId and isSending are plain nullable columns. The reply preview, the
        // author and up to three emoji counts are copied onto the message row rather than joined
        // from other tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`mstaId` INTEGER NOT NULL, `clientId` TEXT, `authorId` INTEGER, `recipientId` INTEGER, `recipientType` INTEGER, `body` TEXT, `type` INTEGER, `gifId` TEXT, `gifPreviewId` TEXT, `gifSource` TEXT, `stickerId` INTEGER, `stickerImage` TEXT, `replyToMessageId` INTEGER, `sentAt` TEXT, `updatedAt` TEXT, `status` INTEGER, `pinned` INTEGER, `reactions` INTEGER, `isSending` INTEGER, `isUnsent` INTEGER, `isSeen` INTEGER, `isHighlighted` INTEGER, `photos` TEXT, `photosWidths` TEXT, `photosHeights` TEXT, `video` TEXT, `videoDuration` INTEGER, `videoThumbnail` TEXT, `videoThumbnailWidth` INTEGER, `videoThumbnailHeight` INTEGER, `voiceNote` TEXT, `voiceNoteDuration` INTEGER, `replyToMessageMessageBody` TEXT, `replyToMessageAuthorDisplayName` TEXT, `replyToMessageMessageType` INTEGER, `replyToMessageMessageStatus` INTEGER, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorStars` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorComments` INTEGER, `authorIsFollowed` INTEGER, `authorIsFollowing` INTEGER, `emoji1` TEXT, `emoji1Stat` INTEGER, `emoji2` TEXT, `emoji2Stat` INTEGER, `emoji3` TEXT, `emoji3Stat` INTEGER, `userReaction` TEXT, PRIMARY KEY(`mstaId`))")
        // Named unique index on mstaId; onValidateSchema must list it with the same name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_mstaId` ON `Message` (`mstaId`)")
        // Led by mstaId, then the recipient pair and status.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_mstaId_recipientId_recipientType_status` ON `Message` (`mstaId`, `recipientId`, `recipientType`, `status`)")
        // Six-column index from mstaId through isSeen. The next index but five has the same
        // columns without status, and each needs its own TableInfo.Index entry.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_mstaId_authorId_recipientId_recipientType_status_isSeen` ON `Message` (`mstaId`, `authorId`, `recipientId`, `recipientType`, `status`, `isSeen`)")
        // Led by clientId then isSending, so a lookup by clientId alone can use it too.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_clientId_isSending` ON `Message` (`clientId`, `isSending`)")
        // Led by recipientId and recipientType, then sentAt, so messages for one recipient can be
        // read in sentAt order from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_recipientId_recipientType_sentAt` ON `Message` (`recipientId`, `recipientType`, `sentAt`)")
        // Covers just the recipient pair, which is also the leading pair of the sentAt index
        // above.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_recipientId_recipientType` ON `Message` (`recipientId`, `recipientType`)")
        // Same columns as the status-bearing index above but without status. Its name differs from
        // that one only by the missing word, so the two names are easy to swap by mistake.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_mstaId_authorId_recipientId_recipientType_isSeen` ON `Message` (`mstaId`, `authorId`, `recipientId`, `recipientType`, `isSeen`)")
        // id is a writer-supplied primary key. The recipient pair and uri are nullable, and no
        // index is created on the recipient pair, so a lookup by recipient reads the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatWallpaper` (`id` INTEGER NOT NULL, `recipientId` INTEGER, `recipientType` INTEGER, `uri` TEXT, PRIMARY KEY(`id`))")
        // mstaId is nullable on this table, unlike every other table that carries it, so a row may
        // be stored without one. The unique index created next therefore does not stop several
        // rows that have a NULL mstaId or a NULL label.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportTicket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mstaId` INTEGER, `moderatorId` INTEGER, `userId` INTEGER, `userName` TEXT, `userEmail` TEXT, `ticketType` TEXT, `ticketSubject` TEXT, `status` INTEGER, `date` TEXT, `language` INTEGER, `replies` INTEGER, `latestReplyId` INTEGER, `latestReplyUserId` INTEGER, `latestReplyDate` TEXT, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorExpPoints` INTEGER, `authorStars` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorIsFollowed` INTEGER, `authorIsBlocked` INTEGER, `authorIsBlocking` INTEGER, `moderatorUsername` TEXT, `moderatorDisplayName` TEXT, `moderatorIntro` TEXT, `moderatorProfilePicture` TEXT, `moderatorGoogleProfilePicture` TEXT, `moderatorProfileCover` TEXT, `moderatorJoinedAt` TEXT, `moderatorMembership` TEXT, `moderatorAcctStatus` TEXT, `moderatorExpPoints` INTEGER, `moderatorStars` INTEGER, `moderatorFollowing` INTEGER, `moderatorFollowers` INTEGER, `moderatorPosts` INTEGER, `moderatorIsFollowed` INTEGER, `moderatorIsBlocked` INTEGER, `moderatorIsBlocking` INTEGER, `sorted` INTEGER, `label` INTEGER)")
        // One row per (mstaId, label) pair whenever both values are present.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SupportTicket_mstaId_label` ON `SupportTicket` (`mstaId`, `label`)")
        // AUTOINCREMENT id, and every other column is nullable. There is no label column and no
        // index on ticketId, so replies for one ticket are found by scanning the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportTicketReply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `ticketId` INTEGER, `replyBody` TEXT, `date` TEXT, `language` INTEGER, `attachments` TEXT, `attachmentTypes` TEXT, `authorUsername` TEXT, `authorDisplayName` TEXT, `authorIntro` TEXT, `authorProfilePicture` TEXT, `authorGoogleProfilePicture` TEXT, `authorProfileCover` TEXT, `authorJoinedAt` TEXT, `authorMembership` TEXT, `authorAcctStatus` TEXT, `authorExpPoints` INTEGER, `authorStars` INTEGER, `authorFollowing` INTEGER, `authorFollowers` INTEGER, `authorPosts` INTEGER, `authorIsFollowed` INTEGER, `authorIsBlocked` INTEGER, `authorIsBlocking` INTEGER, `sorted` INTEGER)")
        // Creates Room's bookkeeping table: an integer id key and the stored identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for that key, so running createAllTables again, as
        // after dropAllTables, overwrites the hash instead of adding a second row. The quoted
        // string must equal the constructor's second argument for the check on open to match.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e72b17ad89799df92e442797b95f15b8')")
    }

    // Database schema callbacks: drop all tables, set up the opened database and run migration steps.
    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops each of the 24 tables that createAllTables builds, in the same order. SQLite
        // removes a table's indices together with the table, so no DROP INDEX is needed. IF EXISTS
        // lets a partly built database be dropped without errors. room_master_table is left in
        // place, and the next createAllTables replaces its row.
        connection.execSQL("DROP TABLE IF EXISTS `RemoteConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `RemoteKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `Anime`")
        connection.execSQL("DROP TABLE IF EXISTS `Manga`")
        connection.execSQL("DROP TABLE IF EXISTS `Article`")
        connection.execSQL("DROP TABLE IF EXISTS `Character`")
        connection.execSQL("DROP TABLE IF EXISTS `Company`")
        connection.execSQL("DROP TABLE IF EXISTS `Person`")
        // No foreign keys tie other tables to User, so dropping it removes no rows from Post,
        // Message or any table that copies user fields; each table is dropped on its own.
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `UserNotification`")
        connection.execSQL("DROP TABLE IF EXISTS `Post`")
        connection.execSQL("DROP TABLE IF EXISTS `Comment`")
        connection.execSQL("DROP TABLE IF EXISTS `Review`")
        connection.execSQL("DROP TABLE IF EXISTS `Event`")
        connection.execSQL("DROP TABLE IF EXISTS `PostDraft`")
        connection.execSQL("DROP TABLE IF EXISTS `PhotoUri`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `GifsHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `ChatGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `ChatContact`")
        // Dropping Message also removes its six named indices, the unique one included.
        connection.execSQL("DROP TABLE IF EXISTS `Message`")
        connection.execSQL("DROP TABLE IF EXISTS `ChatWallpaper`")
        connection.execSQL("DROP TABLE IF EXISTS `SupportTicket`")
        // Last of the list. A table added to createAllTables without a matching line here survives
        // a rebuild, and CREATE TABLE IF NOT EXISTS would then keep its old layout.
        connection.execSQL("DROP TABLE IF EXISTS `SupportTicketReply`")
    }

    /**
     * Runs after createAllTables on a new database. No rows are seeded here, so every table starts
     * empty except room_master_table.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Called once the database is open and ready for use.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // Room's invalidation tracker sets up its tracking on this connection, which is how
        // observable queries learn that a table they read has changed.
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before any migration step; nothing is done here, so tables enter migration exactly as
     * stored.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    /**
     * Runs after the migration steps have finished, before the schema is checked.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes any sync triggers that Room keeps for full-text-search tables from this
        // connection.
        dropFtsSyncTriggers(connection)
    }


    /**
     * Holds the expected layout of every cached table and checks it against the database that is
     * actually opened. One method does all the work. It builds an expected TableInfo for each table,
     * reads the live one, and compares them in a fixed order.
     */
    // Compares the expected schema of every table with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each map key must be exactly the column name given inside its TableInfo.Column. The expected
        // schema is compared as a whole, so a key that differs from the name would make the table
        // differ from what the reader returns. In this table the first argument is 1 only for "id"
        // and 0 for every other column.
        val columnsRemoteConfig = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "statusServerMaintenance" to TableInfo.Column("statusServerMaintenance", "INTEGER", false, 0, null, 1),
            "statusStarsSendingDisabled" to TableInfo.Column("statusStarsSendingDisabled", "INTEGER", false, 0, null, 1),
            "statusRecentFeedsHidden" to TableInfo.Column("statusRecentFeedsHidden", "INTEGER", false, 0, null, 1),
            "statusStaffPanelHidden" to TableInfo.Column("statusStaffPanelHidden", "INTEGER", false, 0, null, 1),
            "appCurrentVersion" to TableInfo.Column("appCurrentVersion", "INTEGER", false, 0, null, 1),
            "appRequiredVersion" to TableInfo.Column("appRequiredVersion", "INTEGER", false, 0, null, 1),
            "appCurrentVersionName" to TableInfo.Column("appCurrentVersionName", "TEXT", false, 0, null, 1),
            "urlPlayStore" to TableInfo.Column("urlPlayStore", "TEXT", false, 0, null, 1),
            "urlAppStore" to TableInfo.Column("urlAppStore", "TEXT", false, 0, null, 1),
            "urlWebsite" to TableInfo.Column("urlWebsite", "TEXT", false, 0, null, 1),
            "urlFacebook" to TableInfo.Column("urlFacebook", "TEXT", true, 0, null, 1),
            "urlTwitter" to TableInfo.Column("urlTwitter", "TEXT", false, 0, null, 1),
            "urlYoutube" to TableInfo.Column("urlYoutube", "TEXT", false, 0, null, 1),
            "urlInstagram" to TableInfo.Column("urlInstagram", "TEXT", false, 0, null, 1),
            "seasonCurrent" to TableInfo.Column("seasonCurrent", "INTEGER", false, 0, null, 1),
            "seasonCurrentYear" to TableInfo.Column("seasonCurrentYear", "INTEGER", false, 0, null, 1),
            "seasonNext" to TableInfo.Column("seasonNext", "INTEGER", false, 0, null, 1),
            "seasonNextYear" to TableInfo.Column("seasonNextYear", "INTEGER", false, 0, null, 1),
            "seasonPrevious" to TableInfo.Column("seasonPrevious", "INTEGER", false, 0, null, 1),
            "seasonPreviousYear" to TableInfo.Column("seasonPreviousYear", "INTEGER", false, 0, null, 1),
            "chartArticles" to TableInfo.Column("chartArticles", "INTEGER", false, 0, null, 1),
            "chartEvents" to TableInfo.Column("chartEvents", "INTEGER", false, 0, null, 1),
            "maxGroupMembers" to TableInfo.Column("maxGroupMembers", "INTEGER", false, 0, null, 1),
            "maxEventModerators" to TableInfo.Column("maxEventModerators", "INTEGER", false, 0, null, 1),
            "maxEventWinners" to TableInfo.Column("maxEventWinners", "INTEGER", false, 0, null, 1),
            "priceGroupCreation" to TableInfo.Column("priceGroupCreation", "INTEGER", false, 0, null, 1),
            "priceEventCreation" to TableInfo.Column("priceEventCreation", "INTEGER", false, 0, null, 1),
            "priceAnimatedProfilePicture" to TableInfo.Column("priceAnimatedProfilePicture", "INTEGER", false, 0, null, 1),
            "priceAnimatedProfileCover" to TableInfo.Column("priceAnimatedProfileCover", "INTEGER", false, 0, null, 1),
            "priceVerificationStandard" to TableInfo.Column("priceVerificationStandard", "INTEGER", false, 0, null, 1),
            "priceMembershipPremium" to TableInfo.Column("priceMembershipPremium", "INTEGER", false, 0, null, 1),
            "levelStarsSending" to TableInfo.Column("levelStarsSending", "INTEGER", false, 0, null, 1),
            "levelEventCreation" to TableInfo.Column("levelEventCreation", "INTEGER", false, 0, null, 1),
            "adsCappingAdMobChats" to TableInfo.Column("adsCappingAdMobChats", "INTEGER", false, 0, null, 1),
            "adsCappingAdMobArticles" to TableInfo.Column("adsCappingAdMobArticles", "INTEGER", false, 0, null, 1),
            "adsCappingAdMobEvents" to TableInfo.Column("adsCappingAdMobEvents", "INTEGER", false, 0, null, 1),
            "adsCappingAdMobVideos" to TableInfo.Column("adsCappingAdMobVideos", "INTEGER", false, 0, null, 1),
            "adsCappingAdMobStarsRedeem" to TableInfo.Column("adsCappingAdMobStarsRedeem", "INTEGER", false, 0, null, 1),
            "adsCappingUnityChats" to TableInfo.Column("adsCappingUnityChats", "INTEGER", false, 0, null, 1),
            "adsCappingUnityArticles" to TableInfo.Column("adsCappingUnityArticles", "INTEGER", false, 0, null, 1),
            "adsCappingUnityEvents" to TableInfo.Column("adsCappingUnityEvents", "INTEGER", false, 0, null, 1),
            "adsCappingUnityVideos" to TableInfo.Column("adsCappingUnityVideos", "INTEGER", false, 0, null, 1),
            "adsCappingUnityStarsRedeem" to TableInfo.Column("adsCappingUnityStarsRedeem", "INTEGER", false, 0, null, 1),
            "adsListNativePerItems" to TableInfo.Column("adsListNativePerItems", "INTEGER", false, 0, null, 1),
            "membershipContentCreatorRequiredLevel" to TableInfo.Column("membershipContentCreatorRequiredLevel", "INTEGER", false, 0, null, 1),
            "membershipContentCreatorRequiredFollowers" to TableInfo.Column("membershipContentCreatorRequiredFollowers", "INTEGER", false, 0, null, 1),
            "membershipContentCreatorRequiredAccountAge" to TableInfo.Column("membershipContentCreatorRequiredAccountAge", "INTEGER", false, 0, null, 1),
            "membershipContentCreatorRequiredPosts" to TableInfo.Column("membershipContentCreatorRequiredPosts", "INTEGER", false, 0, null, 1),
            "membershipContentCreatorRequiredComments" to TableInfo.Column("membershipContentCreatorRequiredComments", "INTEGER", false, 0, null, 1),
            "verificationStandardRequiredLevel" to TableInfo.Column("verificationStandardRequiredLevel", "INTEGER", false, 0, null, 1),
            "verificationStandardRequiredFollowers" to TableInfo.Column("verificationStandardRequiredFollowers", "INTEGER", false, 0, null, 1),
            "verificationStandardRequiredAccountAge" to TableInfo.Column("verificationStandardRequiredAccountAge", "INTEGER", false, 0, null, 1),
            "verificationStandardRequiredPosts" to TableInfo.Column("verificationStandardRequiredPosts", "INTEGER", false, 0, null, 1),
            "verificationStandardRequiredComments" to TableInfo.Column("verificationStandardRequiredComments", "INTEGER", false, 0, null, 1),
        )
        // RemoteConfig has no indices, so the expected set stays empty. An index added to this
        // table in SQL would make the found set non-empty and fail the comparison.
        val indicesRemoteConfig = mutableSetOf<TableInfo.Index>()
        // The third argument is the expected set of foreign keys. It is empty for RemoteConfig and
        // for every table after it, so a REFERENCES clause added in SQL would also need a matching
        // entry here.
        val infoRemoteConfig = TableInfo("RemoteConfig", columnsRemoteConfig, mutableSetOf(), indicesRemoteConfig)
        // The live schema is read by table name. The name string here must match the name passed
        // to TableInfo on the line above, or the two can never be equal.
        val existingRemoteConfig = TableInfo.read(connection, "RemoteConfig")
        // equals compares the whole TableInfo: name, columns, the empty set and the indices. A
        // difference in any one of them fails the check.
        if (!infoRemoteConfig.equals(existingRemoteConfig)) {
            // Stops at the first table that does not match: later tables are not read, and the
            // message names this table and prints both layouts so the differing column or index
            // can be found by eye. Room treats a false result as an error while opening the
            // database.
            return ValidationResult(
                false,
                """RemoteConfig(com.calmenex.animeista.data.models.RemoteConfig).
 Expected:
$infoRemoteConfig
 Found:
$existingRemoteConfig""")
        }

        // label is the TEXT primary key, so it carries notNull true and primary-key position 1.
        // nextKey is the only other column and is nullable.
        val columnsRemoteKeys = mapOf(
            "label" to TableInfo.Column("label", "TEXT", true, 1, null, 1),
            "nextKey" to TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1),
        )
        // RemoteKeys declares no indices beyond its primary key, so the expected set is empty.
        val indicesRemoteKeys = mutableSetOf<TableInfo.Index>()
        val infoRemoteKeys = TableInfo("RemoteKeys", columnsRemoteKeys, mutableSetOf(), indicesRemoteKeys)
        // The name read here and the name given to TableInfo above are the same string; a table
        // renamed in SQL needs both changed.
        val existingRemoteKeys = TableInfo.read(connection, "RemoteKeys")
        // Reached only when RemoteConfig has already passed.
        if (!infoRemoteKeys.equals(existingRemoteKeys)) {
            return ValidationResult(
                false,
                """RemoteKeys(com.calmenex.animeista.data.models.RemoteKeys).
 Expected:
$infoRemoteKeys
 Found:
$existingRemoteKeys""")
        }

        // Anime columns as Room expects them: id and mstaId carry notNull true, matching NOT NULL
        // in the SQL, and only id has primary-key position 1. Each type string is that column's
        // SQL type, and the null default means no DEFAULT clause is declared. If the stored table
        // declared mstaId without NOT NULL, the column read back would have notNull false and the
        // comparison below would fail for Anime.
        val columnsAnime = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "malId" to TableInfo.Column("malId", "INTEGER", false, 0, null, 1),
            "title" to TableInfo.Column("title", "TEXT", false, 0, null, 1),
            "titleEn" to TableInfo.Column("titleEn", "TEXT", false, 0, null, 1),
            "localeTitle" to TableInfo.Column("localeTitle", "TEXT", false, 0, null, 1),
            "genres" to TableInfo.Column("genres", "TEXT", false, 0, null, 1),
            "synopsis" to TableInfo.Column("synopsis", "TEXT", false, 0, null, 1),
            "background" to TableInfo.Column("background", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "episodes" to TableInfo.Column("episodes", "INTEGER", false, 0, null, 1),
            "duration" to TableInfo.Column("duration", "INTEGER", false, 0, null, 1),
            "broadcastDay" to TableInfo.Column("broadcastDay", "INTEGER", false, 0, null, 1),
            "broadcastTime" to TableInfo.Column("broadcastTime", "TEXT", false, 0, null, 1),
            "year" to TableInfo.Column("year", "INTEGER", false, 0, null, 1),
            "airingFrom" to TableInfo.Column("airingFrom", "TEXT", false, 0, null, 1),
            "airingTo" to TableInfo.Column("airingTo", "TEXT", false, 0, null, 1),
            "season" to TableInfo.Column("season", "INTEGER", false, 0, null, 1),
            "seasonNo" to TableInfo.Column("seasonNo", "INTEGER", false, 0, null, 1),
            "source" to TableInfo.Column("source", "TEXT", false, 0, null, 1),
            "rating" to TableInfo.Column("rating", "INTEGER", false, 0, null, 1),
            "rank" to TableInfo.Column("rank", "INTEGER", false, 0, null, 1),
            "popularity" to TableInfo.Column("popularity", "INTEGER", false, 0, null, 1),
            "score" to TableInfo.Column("score", "REAL", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", false, 0, null, 1),
            "image" to TableInfo.Column("image", "TEXT", false, 0, null, 1),
            "favorites" to TableInfo.Column("favorites", "INTEGER", false, 0, null, 1),
            "watching" to TableInfo.Column("watching", "INTEGER", false, 0, null, 1),
            "completed" to TableInfo.Column("completed", "INTEGER", false, 0, null, 1),
            "onHold" to TableInfo.Column("onHold", "INTEGER", false, 0, null, 1),
            "dropped" to TableInfo.Column("dropped", "INTEGER", false, 0, null, 1),
            "planToWatch" to TableInfo.Column("planToWatch", "INTEGER", false, 0, null, 1),
            "rate1" to TableInfo.Column("rate1", "INTEGER", false, 0, null, 1),
            "rate2" to TableInfo.Column("rate2", "INTEGER", false, 0, null, 1),
            "rate3" to TableInfo.Column("rate3", "INTEGER", false, 0, null, 1),
            "rate4" to TableInfo.Column("rate4", "INTEGER", false, 0, null, 1),
            "rate5" to TableInfo.Column("rate5", "INTEGER", false, 0, null, 1),
            "rate6" to TableInfo.Column("rate6", "INTEGER", false, 0, null, 1),
            "rate7" to TableInfo.Column("rate7", "INTEGER", false, 0, null, 1),
            "rate8" to TableInfo.Column("rate8", "INTEGER", false, 0, null, 1),
            "rate9" to TableInfo.Column("rate9", "INTEGER", false, 0, null, 1),
            "rate10" to TableInfo.Column("rate10", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "myListType" to TableInfo.Column("myListType", "INTEGER", false, 0, null, 1),
            "episodesSeen" to TableInfo.Column("episodesSeen", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Starts the expected index set empty and adds one entry for each CREATE INDEX statement
        // on Anime. Because it is a set, entries compare without regard to the order in which they
        // were added.
        val indicesAnime = mutableSetOf<TableInfo.Index>()
        // The true flag mirrors CREATE UNIQUE INDEX. An index created without UNIQUE reads back
        // with false and would not equal this entry.
        indicesAnime.add(TableInfo.Index("index_Anime_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // The column list and the order list of every TableInfo.Index are the same length here: one
        // "ASC" per column. Adding a column to an index means adding an order entry too.
        indicesAnime.add(TableInfo.Index("index_Anime_myListType", false, listOf("myListType"), listOf("ASC")))
        // Column order inside the list matters: (episodesSeen, mstaId) and (mstaId, episodesSeen)
        // are different indices, and the list must follow the order in the CREATE INDEX statement.
        indicesAnime.add(TableInfo.Index("index_Anime_episodesSeen_mstaId", false, listOf("episodesSeen", "mstaId"), listOf("ASC", "ASC")))
        // Each table declares its own copy of this library-pair index, named after that table.
        indicesAnime.add(TableInfo.Index("index_Anime_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        // Combines the name, the columns, an empty foreign-key set and the indices into the layout
        // that the live table must equal.
        val infoAnime = TableInfo("Anime", columnsAnime, mutableSetOf(), indicesAnime)
        // Reads Anime's current columns and indices from the open connection. A table that does
        // not exist reads back with no columns, which cannot equal the expected map.
        val existingAnime = TableInfo.read(connection, "Anime")
        // Any difference in Anime's columns or indices leads to the failure return below; both
        // tables checked before it have already passed.
        if (!infoAnime.equals(existingAnime)) {
            // The message holds the table name, a qualified model name and both layouts inserted
            // through string templates, so the two TableInfo values print one after the other.
            return ValidationResult(
                false,
                """Anime(com.calmenex.animeista.data.models.Anime).
 Expected:
$infoAnime
 Found:
$existingAnime""")
        }

        // Follows the Manga CREATE statement column for column: volumesRead and chaptersRead stand
        // where Anime has episodesSeen, and localeTitle is absent. Removing a column from the SQL
        // while leaving it here makes the found layout lack it, and validation fails for Manga.
        val columnsManga = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "malId" to TableInfo.Column("malId", "INTEGER", false, 0, null, 1),
            "title" to TableInfo.Column("title", "TEXT", false, 0, null, 1),
            "titleEn" to TableInfo.Column("titleEn", "TEXT", false, 0, null, 1),
            "genres" to TableInfo.Column("genres", "TEXT", false, 0, null, 1),
            "synopsis" to TableInfo.Column("synopsis", "TEXT", false, 0, null, 1),
            "background" to TableInfo.Column("background", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "chapters" to TableInfo.Column("chapters", "INTEGER", false, 0, null, 1),
            "volumes" to TableInfo.Column("volumes", "INTEGER", false, 0, null, 1),
            "publishedFrom" to TableInfo.Column("publishedFrom", "TEXT", false, 0, null, 1),
            "publishedTo" to TableInfo.Column("publishedTo", "TEXT", false, 0, null, 1),
            "rank" to TableInfo.Column("rank", "INTEGER", false, 0, null, 1),
            "popularity" to TableInfo.Column("popularity", "INTEGER", false, 0, null, 1),
            "score" to TableInfo.Column("score", "REAL", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", false, 0, null, 1),
            "image" to TableInfo.Column("image", "TEXT", false, 0, null, 1),
            "favorites" to TableInfo.Column("favorites", "INTEGER", false, 0, null, 1),
            "reading" to TableInfo.Column("reading", "INTEGER", false, 0, null, 1),
            "completed" to TableInfo.Column("completed", "INTEGER", false, 0, null, 1),
            "onHold" to TableInfo.Column("onHold", "INTEGER", false, 0, null, 1),
            "dropped" to TableInfo.Column("dropped", "INTEGER", false, 0, null, 1),
            "planToRead" to TableInfo.Column("planToRead", "INTEGER", false, 0, null, 1),
            "rate1" to TableInfo.Column("rate1", "INTEGER", false, 0, null, 1),
            "rate2" to TableInfo.Column("rate2", "INTEGER", false, 0, null, 1),
            "rate3" to TableInfo.Column("rate3", "INTEGER", false, 0, null, 1),
            "rate4" to TableInfo.Column("rate4", "INTEGER", false, 0, null, 1),
            "rate5" to TableInfo.Column("rate5", "INTEGER", false, 0, null, 1),
            "rate6" to TableInfo.Column("rate6", "INTEGER", false, 0, null, 1),
            "rate7" to TableInfo.Column("rate7", "INTEGER", false, 0, null, 1),
            "rate8" to TableInfo.Column("rate8", "INTEGER", false, 0, null, 1),
            "rate9" to TableInfo.Column("rate9", "INTEGER", false, 0, null, 1),
            "rate10" to TableInfo.Column("rate10", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "myListType" to TableInfo.Column("myListType", "INTEGER", false, 0, null, 1),
            "volumesRead" to TableInfo.Column("volumesRead", "INTEGER", false, 0, null, 1),
            "chaptersRead" to TableInfo.Column("chaptersRead", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Four entries, one for each CREATE INDEX on Manga; only the first is unique.
        val indicesManga = mutableSetOf<TableInfo.Index>()
        indicesManga.add(TableInfo.Index("index_Manga_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesManga.add(TableInfo.Index("index_Manga_myListType", false, listOf("myListType"), listOf("ASC")))
        // Lists chaptersRead before mstaId, the same order as the SQL; listing them the other way
        // round would describe an index that does not exist.
        indicesManga.add(TableInfo.Index("index_Manga_chaptersRead_mstaId", false, listOf("chaptersRead", "mstaId"), listOf("ASC", "ASC")))
        indicesManga.add(TableInfo.Index("index_Manga_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        // Same shape as the Anime layout, with Manga's own name, columns and indices.
        val infoManga = TableInfo("Manga", columnsManga, mutableSetOf(), indicesManga)
        val existingManga = TableInfo.read(connection, "Manga")
        // Reached only when RemoteConfig, RemoteKeys and Anime have all passed.
        if (!infoManga.equals(existingManga)) {
            // Names Manga in the failure text so the failing table is clear without reading both
            // printed layouts.
            return ValidationResult(
                false,
                """Manga(com.calmenex.animeista.data.models.Manga).
 Expected:
$infoManga
 Found:
$existingManga""")
        }

        // Article keeps author details as plain columns beside the article fields. None of these
        // columns is tied to the User table by a foreign key, since the third argument to
        // TableInfo is empty.
        val columnsArticle = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "authorId" to TableInfo.Column("authorId", "INTEGER", false, 0, null, 1),
            "publishedAt" to TableInfo.Column("publishedAt", "TEXT", false, 0, null, 1),
            "topic" to TableInfo.Column("topic", "INTEGER", false, 0, null, 1),
            "heading" to TableInfo.Column("heading", "TEXT", false, 0, null, 1),
            "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
            "featured" to TableInfo.Column("featured", "INTEGER", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", false, 0, null, 1),
            "thumbnail" to TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1),
            "saves" to TableInfo.Column("saves", "INTEGER", false, 0, null, 1),
            "views" to TableInfo.Column("views", "INTEGER", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorBadge" to TableInfo.Column("authorBadge", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "isSaved" to TableInfo.Column("isSaved", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Two indices: the unique (mstaId, label) pair and the non-unique library pair.
        val indicesArticle = mutableSetOf<TableInfo.Index>()
        indicesArticle.add(TableInfo.Index("index_Article_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesArticle.add(TableInfo.Index("index_Article_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        // Empty foreign keys here agree with the SQL, which declares no REFERENCES clause for
        // authorId.
        val infoArticle = TableInfo("Article", columnsArticle, mutableSetOf(), indicesArticle)
        val existingArticle = TableInfo.read(connection, "Article")
        // A difference in any of the copied author columns, such as one dropped from the SQL,
        // fails Article even when the article's own columns match.
        if (!infoArticle.equals(existingArticle)) {
            return ValidationResult(
                false,
                """Article(com.calmenex.animeista.data.models.Article).
 Expected:
$infoArticle
 Found:
$existingArticle""")
        }

        // name has notNull true here, matching NOT NULL in the Character SQL; if either side
        // changes alone, validation fails for Character.
        val columnsCharacter = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "malId" to TableInfo.Column("malId", "INTEGER", false, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
            "localeName" to TableInfo.Column("localeName", "TEXT", false, 0, null, 1),
            "nameKanji" to TableInfo.Column("nameKanji", "TEXT", false, 0, null, 1),
            "birthday" to TableInfo.Column("birthday", "TEXT", false, 0, null, 1),
            "bloodType" to TableInfo.Column("bloodType", "TEXT", false, 0, null, 1),
            "age" to TableInfo.Column("age", "TEXT", false, 0, null, 1),
            "height" to TableInfo.Column("height", "TEXT", false, 0, null, 1),
            "role" to TableInfo.Column("role", "INTEGER", false, 0, null, 1),
            "photo" to TableInfo.Column("photo", "TEXT", false, 0, null, 1),
            "loved" to TableInfo.Column("loved", "INTEGER", false, 0, null, 1),
            "unloved" to TableInfo.Column("unloved", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "libraryLoved" to TableInfo.Column("libraryLoved", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Unique pair plus library pair, in the same two index names the SQL creates.
        val indicesCharacter = mutableSetOf<TableInfo.Index>()
        indicesCharacter.add(TableInfo.Index("index_Character_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesCharacter.add(TableInfo.Index("index_Character_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoCharacter = TableInfo("Character", columnsCharacter, mutableSetOf(), indicesCharacter)
        // Reads the live Character table by the same name used for the expected layout.
        val existingCharacter = TableInfo.read(connection, "Character")
        // Fails for Character whenever the name column's nullability, or any other column, differs
        // from the map above.
        if (!infoCharacter.equals(existingCharacter)) {
            return ValidationResult(
                false,
                """Character(com.calmenex.animeista.data.models.Character).
 Expected:
$infoCharacter
 Found:
$existingCharacter""")
        }

        // Only id and mstaId carry notNull true; every descriptive Company column is expected to
        // be nullable.
        val columnsCompany = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "localeName" to TableInfo.Column("localeName", "TEXT", false, 0, null, 1),
            "established" to TableInfo.Column("established", "TEXT", false, 0, null, 1),
            "websiteUrl" to TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1),
            "positions" to TableInfo.Column("positions", "TEXT", false, 0, null, 1),
            "logo" to TableInfo.Column("logo", "TEXT", false, 0, null, 1),
            "favicon" to TableInfo.Column("favicon", "TEXT", false, 0, null, 1),
            "favorites" to TableInfo.Column("favorites", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Two indices are expected, matching the two CREATE INDEX statements on Company.
        val indicesCompany = mutableSetOf<TableInfo.Index>()
        indicesCompany.add(TableInfo.Index("index_Company_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesCompany.add(TableInfo.Index("index_Company_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        // Foreign keys are expected to be empty and indices to be exactly the two entries above.
        val infoCompany = TableInfo("Company", columnsCompany, mutableSetOf(), indicesCompany)
        val existingCompany = TableInfo.read(connection, "Company")
        // Company is compared only after every earlier table has passed; a mismatch here still
        // reports just Company.
        if (!infoCompany.equals(existingCompany)) {
            return ValidationResult(
                false,
                """Company(com.calmenex.animeista.data.models.Company).
 Expected:
$infoCompany
 Found:
$existingCompany""")
        }

        // Person expects id and mstaId as its only non-null columns; name, givenName and
        // familyName are all nullable.
        val columnsPerson = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "localeName" to TableInfo.Column("localeName", "TEXT", false, 0, null, 1),
            "givenName" to TableInfo.Column("givenName", "TEXT", false, 0, null, 1),
            "familyName" to TableInfo.Column("familyName", "TEXT", false, 0, null, 1),
            "altNames" to TableInfo.Column("altNames", "TEXT", false, 0, null, 1),
            "websiteUrl" to TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1),
            "birthday" to TableInfo.Column("birthday", "TEXT", false, 0, null, 1),
            "positions" to TableInfo.Column("positions", "TEXT", false, 0, null, 1),
            "photo" to TableInfo.Column("photo", "TEXT", false, 0, null, 1),
            "favorites" to TableInfo.Column("favorites", "INTEGER", false, 0, null, 1),
            "libraryId" to TableInfo.Column("libraryId", "INTEGER", false, 0, null, 1),
            "libraryOwnerId" to TableInfo.Column("libraryOwnerId", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Same two-index pattern as Company, with Person's own index names.
        val indicesPerson = mutableSetOf<TableInfo.Index>()
        indicesPerson.add(TableInfo.Index("index_Person_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesPerson.add(TableInfo.Index("index_Person_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        // Layout for Person: name, columns, empty foreign keys and the two indices.
        val infoPerson = TableInfo("Person", columnsPerson, mutableSetOf(), indicesPerson)
        val existingPerson = TableInfo.read(connection, "Person")
        // Any mismatch returns here with Person's layouts in the message.
        if (!infoPerson.equals(existingPerson)) {
            return ValidationResult(
                false,
                """Person(com.calmenex.animeista.data.models.Person).
 Expected:
$infoPerson
 Found:
$existingPerson""")
        }

        // mstaId alone has primary-key position 1 and notNull true, matching PRIMARY KEY(mstaId)
        // in the SQL. Every other User column is expected to be nullable.
        val columnsUser = mapOf(
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 1, null, 1),
            "googleUserId" to TableInfo.Column("googleUserId", "TEXT", false, 0, null, 1),
            "appleUserId" to TableInfo.Column("appleUserId", "TEXT", false, 0, null, 1),
            "facebookUserId" to TableInfo.Column("facebookUserId", "TEXT", false, 0, null, 1),
            "username" to TableInfo.Column("username", "TEXT", false, 0, null, 1),
            "displayName" to TableInfo.Column("displayName", "TEXT", false, 0, null, 1),
            "email" to TableInfo.Column("email", "TEXT", false, 0, null, 1),
            "emailVerified" to TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1),
            "password" to TableInfo.Column("password", "TEXT", false, 0, null, 1),
            "gender" to TableInfo.Column("gender", "INTEGER", false, 0, null, 1),
            "intro" to TableInfo.Column("intro", "TEXT", false, 0, null, 1),
            "chatNote" to TableInfo.Column("chatNote", "TEXT", false, 0, null, 1),
            "birthday" to TableInfo.Column("birthday", "TEXT", false, 0, null, 1),
            "countryCode" to TableInfo.Column("countryCode", "TEXT", false, 0, null, 1),
            "location" to TableInfo.Column("location", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", false, 0, null, 1),
            "communityLanguage" to TableInfo.Column("communityLanguage", "TEXT", false, 0, null, 1),
            "profilePicture" to TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1),
            "googleProfilePicture" to TableInfo.Column("googleProfilePicture", "TEXT", false, 0, null, 1),
            "profileCover" to TableInfo.Column("profileCover", "TEXT", false, 0, null, 1),
            "lastLoginAt" to TableInfo.Column("lastLoginAt", "TEXT", false, 0, null, 1),
            "joinedAt" to TableInfo.Column("joinedAt", "TEXT", false, 0, null, 1),
            "dnLastUpdateAt" to TableInfo.Column("dnLastUpdateAt", "TEXT", false, 0, null, 1),
            "ipAddress" to TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1),
            "membership" to TableInfo.Column("membership", "TEXT", false, 0, null, 1),
            "badge" to TableInfo.Column("badge", "INTEGER", false, 0, null, 1),
            "avatarFrame" to TableInfo.Column("avatarFrame", "TEXT", false, 0, null, 1),
            "acctStatus" to TableInfo.Column("acctStatus", "TEXT", false, 0, null, 1),
            "banLength" to TableInfo.Column("banLength", "INTEGER", false, 0, null, 1),
            "acctDeletionSchedule" to TableInfo.Column("acctDeletionSchedule", "TEXT", false, 0, null, 1),
            "settingProfileLocked" to TableInfo.Column("settingProfileLocked", "INTEGER", false, 0, null, 1),
            "settingPMLocked" to TableInfo.Column("settingPMLocked", "INTEGER", false, 0, null, 1),
            "settingStatusHidden" to TableInfo.Column("settingStatusHidden", "INTEGER", false, 0, null, 1),
            "settingBirthdayHidden" to TableInfo.Column("settingBirthdayHidden", "INTEGER", false, 0, null, 1),
            "settingMyListHidden" to TableInfo.Column("settingMyListHidden", "INTEGER", false, 0, null, 1),
            "settingFavoritesHidden" to TableInfo.Column("settingFavoritesHidden", "INTEGER", false, 0, null, 1),
            "settingAllowGroupsAdd" to TableInfo.Column("settingAllowGroupsAdd", "INTEGER", false, 0, null, 1),
            "level" to TableInfo.Column("level", "INTEGER", false, 0, null, 1),
            "expPoints" to TableInfo.Column("expPoints", "INTEGER", false, 0, null, 1),
            "stars" to TableInfo.Column("stars", "INTEGER", false, 0, null, 1),
            "followers" to TableInfo.Column("followers", "INTEGER", false, 0, null, 1),
            "following" to TableInfo.Column("following", "INTEGER", false, 0, null, 1),
            "notifications" to TableInfo.Column("notifications", "INTEGER", false, 0, null, 1),
            "notificationsRead" to TableInfo.Column("notificationsRead", "INTEGER", false, 0, null, 1),
            "messages" to TableInfo.Column("messages", "INTEGER", false, 0, null, 1),
            "posts" to TableInfo.Column("posts", "INTEGER", false, 0, null, 1),
            "savedPosts" to TableInfo.Column("savedPosts", "INTEGER", false, 0, null, 1),
            "savedArticles" to TableInfo.Column("savedArticles", "INTEGER", false, 0, null, 1),
            "comments" to TableInfo.Column("comments", "INTEGER", false, 0, null, 1),
            "replies" to TableInfo.Column("replies", "INTEGER", false, 0, null, 1),
            "events" to TableInfo.Column("events", "INTEGER", false, 0, null, 1),
            "groupInvitations" to TableInfo.Column("groupInvitations", "INTEGER", false, 0, null, 1),
            "animeReviews" to TableInfo.Column("animeReviews", "INTEGER", false, 0, null, 1),
            "mangaReviews" to TableInfo.Column("mangaReviews", "INTEGER", false, 0, null, 1),
            "favoriteAnime" to TableInfo.Column("favoriteAnime", "INTEGER", false, 0, null, 1),
            "favoriteManga" to TableInfo.Column("favoriteManga", "INTEGER", false, 0, null, 1),
            "lovedCharacters" to TableInfo.Column("lovedCharacters", "INTEGER", false, 0, null, 1),
            "unlovedCharacters" to TableInfo.Column("unlovedCharacters", "INTEGER", false, 0, null, 1),
            "favoriteCompanies" to TableInfo.Column("favoriteCompanies", "INTEGER", false, 0, null, 1),
            "favoritePeople" to TableInfo.Column("favoritePeople", "INTEGER", false, 0, null, 1),
            "animeWatching" to TableInfo.Column("animeWatching", "INTEGER", false, 0, null, 1),
            "animeCompleted" to TableInfo.Column("animeCompleted", "INTEGER", false, 0, null, 1),
            "animeOnHold" to TableInfo.Column("animeOnHold", "INTEGER", false, 0, null, 1),
            "animeDropped" to TableInfo.Column("animeDropped", "INTEGER", false, 0, null, 1),
            "mangaPlanToWatch" to TableInfo.Column("mangaPlanToWatch", "INTEGER", false, 0, null, 1),
            "mangaReading" to TableInfo.Column("mangaReading", "INTEGER", false, 0, null, 1),
            "mangaCompleted" to TableInfo.Column("mangaCompleted", "INTEGER", false, 0, null, 1),
            "mangaOnHold" to TableInfo.Column("mangaOnHold", "INTEGER", false, 0, null, 1),
            "mangaDropped" to TableInfo.Column("mangaDropped", "INTEGER", false, 0, null, 1),
            "mangaPlanToRead" to TableInfo.Column("mangaPlanToRead", "INTEGER", false, 0, null, 1),
            "profileVisits" to TableInfo.Column("profileVisits", "INTEGER", false, 0, null, 1),
            "reports" to TableInfo.Column("reports", "INTEGER", false, 0, null, 1),
            "isFollowed" to TableInfo.Column("isFollowed", "INTEGER", false, 0, null, 1),
            "isFollowing" to TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1),
            "isBlocked" to TableInfo.Column("isBlocked", "INTEGER", false, 0, null, 1),
            "isBlocking" to TableInfo.Column("isBlocking", "INTEGER", false, 0, null, 1),
            "isNotificationsEnabled" to TableInfo.Column("isNotificationsEnabled", "INTEGER", false, 0, null, 1),
            "reaction" to TableInfo.Column("reaction", "INTEGER", false, 0, null, 1),
            "groupMembership" to TableInfo.Column("groupMembership", "INTEGER", false, 0, null, 1),
        )
        // User has no declared index, so the expected set stays empty; one added in SQL would need
        // an entry here too.
        val indicesUser = mutableSetOf<TableInfo.Index>()
        // Foreign keys and indices are both empty for User.
        val infoUser = TableInfo("User", columnsUser, mutableSetOf(), indicesUser)
        val existingUser = TableInfo.read(connection, "User")
        // With this many columns, a single column whose type or nullability differs from the SQL
        // is enough to fail User.
        if (!infoUser.equals(existingUser)) {
            return ValidationResult(
                false,
                """User(com.calmenex.animeista.data.models.User).
 Expected:
$infoUser
 Found:
$existingUser""")
        }

        // id is the primary key at position 1 with notNull true; every other UserNotification
        // column is nullable.
        val columnsUserNotification = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "userId" to TableInfo.Column("userId", "INTEGER", false, 0, null, 1),
            "action" to TableInfo.Column("action", "INTEGER", false, 0, null, 1),
            "actionUserId" to TableInfo.Column("actionUserId", "INTEGER", false, 0, null, 1),
            "topic" to TableInfo.Column("topic", "INTEGER", false, 0, null, 1),
            "topicId" to TableInfo.Column("topicId", "INTEGER", false, 0, null, 1),
            "secondaryTopicId" to TableInfo.Column("secondaryTopicId", "INTEGER", false, 0, null, 1),
            "topicSecondaryId" to TableInfo.Column("topicSecondaryId", "INTEGER", false, 0, null, 1),
            "topicType" to TableInfo.Column("topicType", "INTEGER", false, 0, null, 1),
            "amount" to TableInfo.Column("amount", "INTEGER", false, 0, null, 1),
            "date" to TableInfo.Column("date", "TEXT", false, 0, null, 1),
            "isRead" to TableInfo.Column("isRead", "INTEGER", false, 0, null, 1),
            "topicBody" to TableInfo.Column("topicBody", "TEXT", false, 0, null, 1),
            "actionUserUsername" to TableInfo.Column("actionUserUsername", "TEXT", false, 0, null, 1),
            "actionUserDisplayName" to TableInfo.Column("actionUserDisplayName", "TEXT", false, 0, null, 1),
            "actionUserIntro" to TableInfo.Column("actionUserIntro", "TEXT", false, 0, null, 1),
            "actionUserProfilePicture" to TableInfo.Column("actionUserProfilePicture", "TEXT", false, 0, null, 1),
            "actionUserGoogleProfilePicture" to TableInfo.Column("actionUserGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "actionUserProfileCover" to TableInfo.Column("actionUserProfileCover", "TEXT", false, 0, null, 1),
            "actionUserJoinedAt" to TableInfo.Column("actionUserJoinedAt", "TEXT", false, 0, null, 1),
            "actionUserMembership" to TableInfo.Column("actionUserMembership", "TEXT", false, 0, null, 1),
            "actionUserAcctStatus" to TableInfo.Column("actionUserAcctStatus", "TEXT", false, 0, null, 1),
            "actionUserStars" to TableInfo.Column("actionUserStars", "INTEGER", false, 0, null, 1),
            "actionUserFollowing" to TableInfo.Column("actionUserFollowing", "INTEGER", false, 0, null, 1),
            "actionUserFollowers" to TableInfo.Column("actionUserFollowers", "INTEGER", false, 0, null, 1),
            "actionUserPosts" to TableInfo.Column("actionUserPosts", "INTEGER", false, 0, null, 1),
        )
        // Expects the single named unique index on id, next to the primary key.
        val indicesUserNotification = mutableSetOf<TableInfo.Index>()
        // Unique flag true and one ASC order entry for the single column, matching the CREATE
        // UNIQUE INDEX statement.
        indicesUserNotification.add(TableInfo.Index("index_UserNotification_id", true, listOf("id"), listOf("ASC")))
        val infoUserNotification = TableInfo("UserNotification", columnsUserNotification, mutableSetOf(), indicesUserNotification)
        val existingUserNotification = TableInfo.read(connection, "UserNotification")
        // Fails when the named index is missing, even if every column matches.
        if (!infoUserNotification.equals(existingUserNotification)) {
            return ValidationResult(
                false,
                """UserNotification(com.calmenex.animeista.data.models.UserNotification).
 Expected:
$infoUserNotification
 Found:
$existingUserNotification""")
        }

        // Expects notNull true for id, mstaId, authorId, type and language, the same five NOT NULL
        // columns the Post SQL declares.
        val columnsPost = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "authorId" to TableInfo.Column("authorId", "INTEGER", true, 0, null, 1),
            "createdAt" to TableInfo.Column("createdAt", "TEXT", false, 0, null, 1),
            "updatedAt" to TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", true, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", true, 0, null, 1),
            "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
            "bodyColor" to TableInfo.Column("bodyColor", "TEXT", false, 0, null, 1),
            "gifUrl" to TableInfo.Column("gifUrl", "TEXT", false, 0, null, 1),
            "gifPreviewUrl" to TableInfo.Column("gifPreviewUrl", "TEXT", false, 0, null, 1),
            "youtubeVideoId" to TableInfo.Column("youtubeVideoId", "TEXT", false, 0, null, 1),
            "pollType" to TableInfo.Column("pollType", "INTEGER", false, 0, null, 1),
            "pollLength" to TableInfo.Column("pollLength", "INTEGER", false, 0, null, 1),
            "shareType" to TableInfo.Column("shareType", "INTEGER", false, 0, null, 1),
            "sharedId" to TableInfo.Column("sharedId", "INTEGER", false, 0, null, 1),
            "photosLayoutType" to TableInfo.Column("photosLayoutType", "INTEGER", false, 0, null, 1),
            "eventId" to TableInfo.Column("eventId", "INTEGER", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "announcement" to TableInfo.Column("announcement", "INTEGER", false, 0, null, 1),
            "commentsOff" to TableInfo.Column("commentsOff", "INTEGER", false, 0, null, 1),
            "spoiler" to TableInfo.Column("spoiler", "INTEGER", false, 0, null, 1),
            "pinned" to TableInfo.Column("pinned", "INTEGER", false, 0, null, 1),
            "stats" to TableInfo.Column("stats", "INTEGER", false, 0, null, 1),
            "comments" to TableInfo.Column("comments", "INTEGER", false, 0, null, 1),
            "stars" to TableInfo.Column("stars", "INTEGER", false, 0, null, 1),
            "saves" to TableInfo.Column("saves", "INTEGER", false, 0, null, 1),
            "reports" to TableInfo.Column("reports", "INTEGER", false, 0, null, 1),
            "reactionsLike" to TableInfo.Column("reactionsLike", "INTEGER", false, 0, null, 1),
            "reactionsLove" to TableInfo.Column("reactionsLove", "INTEGER", false, 0, null, 1),
            "reactionsCare" to TableInfo.Column("reactionsCare", "INTEGER", false, 0, null, 1),
            "reactionsLaugh" to TableInfo.Column("reactionsLaugh", "INTEGER", false, 0, null, 1),
            "reactionsWow" to TableInfo.Column("reactionsWow", "INTEGER", false, 0, null, 1),
            "reactionsBoring" to TableInfo.Column("reactionsBoring", "INTEGER", false, 0, null, 1),
            "reactionsSad" to TableInfo.Column("reactionsSad", "INTEGER", false, 0, null, 1),
            "reactionsAngry" to TableInfo.Column("reactionsAngry", "INTEGER", false, 0, null, 1),
            "photos" to TableInfo.Column("photos", "TEXT", false, 0, null, 1),
            "photosWidths" to TableInfo.Column("photosWidths", "TEXT", false, 0, null, 1),
            "photosHeights" to TableInfo.Column("photosHeights", "TEXT", false, 0, null, 1),
            "video" to TableInfo.Column("video", "TEXT", false, 0, null, 1),
            "videoDuration" to TableInfo.Column("videoDuration", "INTEGER", false, 0, null, 1),
            "videoThumbnail" to TableInfo.Column("videoThumbnail", "TEXT", false, 0, null, 1),
            "videoThumbnailWidth" to TableInfo.Column("videoThumbnailWidth", "INTEGER", false, 0, null, 1),
            "videoThumbnailHeight" to TableInfo.Column("videoThumbnailHeight", "INTEGER", false, 0, null, 1),
            "pollChoicesIds" to TableInfo.Column("pollChoicesIds", "TEXT", false, 0, null, 1),
            "pollChoices" to TableInfo.Column("pollChoices", "TEXT", false, 0, null, 1),
            "pollChoicesIcons" to TableInfo.Column("pollChoicesIcons", "TEXT", false, 0, null, 1),
            "pollChoicesVotes" to TableInfo.Column("pollChoicesVotes", "TEXT", false, 0, null, 1),
            "pollMinutesLeft" to TableInfo.Column("pollMinutesLeft", "INTEGER", false, 0, null, 1),
            "pollUserChoiceId" to TableInfo.Column("pollUserChoiceId", "INTEGER", false, 0, null, 1),
            "sharedUserUsername" to TableInfo.Column("sharedUserUsername", "TEXT", false, 0, null, 1),
            "sharedUserDisplayName" to TableInfo.Column("sharedUserDisplayName", "TEXT", false, 0, null, 1),
            "sharedUserIntro" to TableInfo.Column("sharedUserIntro", "TEXT", false, 0, null, 1),
            "sharedUserProfilePicture" to TableInfo.Column("sharedUserProfilePicture", "TEXT", false, 0, null, 1),
            "sharedUserGoogleProfilePicture" to TableInfo.Column("sharedUserGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "sharedUserProfileCover" to TableInfo.Column("sharedUserProfileCover", "TEXT", false, 0, null, 1),
            "sharedUserJoinedAt" to TableInfo.Column("sharedUserJoinedAt", "TEXT", false, 0, null, 1),
            "sharedUserMembership" to TableInfo.Column("sharedUserMembership", "TEXT", false, 0, null, 1),
            "sharedUserAcctStatus" to TableInfo.Column("sharedUserAcctStatus", "TEXT", false, 0, null, 1),
            "sharedUserStars" to TableInfo.Column("sharedUserStars", "INTEGER", false, 0, null, 1),
            "sharedUserFollowing" to TableInfo.Column("sharedUserFollowing", "INTEGER", false, 0, null, 1),
            "sharedUserFollowers" to TableInfo.Column("sharedUserFollowers", "INTEGER", false, 0, null, 1),
            "sharedUserPosts" to TableInfo.Column("sharedUserPosts", "INTEGER", false, 0, null, 1),
            "sharedUserIsFollowed" to TableInfo.Column("sharedUserIsFollowed", "INTEGER", false, 0, null, 1),
            "sharedAnimeTitle" to TableInfo.Column("sharedAnimeTitle", "TEXT", false, 0, null, 1),
            "sharedAnimeStatus" to TableInfo.Column("sharedAnimeStatus", "INTEGER", false, 0, null, 1),
            "sharedAnimeEpisodes" to TableInfo.Column("sharedAnimeEpisodes", "INTEGER", false, 0, null, 1),
            "sharedAnimeYear" to TableInfo.Column("sharedAnimeYear", "INTEGER", false, 0, null, 1),
            "sharedAnimeType" to TableInfo.Column("sharedAnimeType", "INTEGER", false, 0, null, 1),
            "sharedAnimeImage" to TableInfo.Column("sharedAnimeImage", "TEXT", false, 0, null, 1),
            "sharedMangaTitle" to TableInfo.Column("sharedMangaTitle", "TEXT", false, 0, null, 1),
            "sharedMangaStatus" to TableInfo.Column("sharedMangaStatus", "INTEGER", false, 0, null, 1),
            "sharedMangaVolumes" to TableInfo.Column("sharedMangaVolumes", "INTEGER", false, 0, null, 1),
            "sharedMangaPublishedFrom" to TableInfo.Column("sharedMangaPublishedFrom", "TEXT", false, 0, null, 1),
            "sharedMangaType" to TableInfo.Column("sharedMangaType", "INTEGER", false, 0, null, 1),
            "sharedMangaImage" to TableInfo.Column("sharedMangaImage", "TEXT", false, 0, null, 1),
            "participationEventId" to TableInfo.Column("participationEventId", "INTEGER", false, 0, null, 1),
            "participationEventName" to TableInfo.Column("participationEventName", "TEXT", false, 0, null, 1),
            "participationEventSection" to TableInfo.Column("participationEventSection", "INTEGER", false, 0, null, 1),
            "participationEventImage" to TableInfo.Column("participationEventImage", "TEXT", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorExpPoints" to TableInfo.Column("authorExpPoints", "INTEGER", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorBadge" to TableInfo.Column("authorBadge", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "authorIsBlocked" to TableInfo.Column("authorIsBlocked", "INTEGER", false, 0, null, 1),
            "authorIsBlocking" to TableInfo.Column("authorIsBlocking", "INTEGER", false, 0, null, 1),
            "isStarGiven" to TableInfo.Column("isStarGiven", "INTEGER", false, 0, null, 1),
            "userReaction" to TableInfo.Column("userReaction", "INTEGER", false, 0, null, 1),
            "mentionedUserId" to TableInfo.Column("mentionedUserId", "INTEGER", false, 0, null, 1),
            "reportType" to TableInfo.Column("reportType", "TEXT", false, 0, null, 1),
            "reportNote" to TableInfo.Column("reportNote", "TEXT", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Six entries, one per Post index, and only the first is unique.
        val indicesPost = mutableSetOf<TableInfo.Index>()
        indicesPost.add(TableInfo.Index("index_Post_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // Three columns, with three ASC entries in matching positions.
        indicesPost.add(TableInfo.Index("index_Post_label_status_authorId", false, listOf("label", "status", "authorId"), listOf("ASC", "ASC", "ASC")))
        // Five columns and five orders. This index name is the one most easily mistyped, and any
        // difference from the SQL name fails the check.
        indicesPost.add(TableInfo.Index("index_Post_mstaId_authorId_label_status_pinned", false, listOf("mstaId", "authorId", "label", "status", "pinned"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        indicesPost.add(TableInfo.Index("index_Post_authorId_label_status", false, listOf("authorId", "label", "status"), listOf("ASC", "ASC", "ASC")))
        indicesPost.add(TableInfo.Index("index_Post_authorId_label", false, listOf("authorId", "label"), listOf("ASC", "ASC")))
        // The label-then-status pair; listing status first would describe an index that does not
        // exist.
        indicesPost.add(TableInfo.Index("index_Post_label_status", false, listOf("label", "status"), listOf("ASC", "ASC")))
        // Expected Post layout with all six indices.
        val infoPost = TableInfo("Post", columnsPost, mutableSetOf(), indicesPost)
        val existingPost = TableInfo.read(connection, "Post")
        // Post fails on any difference in its columns or in any of its six indices.
        if (!infoPost.equals(existingPost)) {
            return ValidationResult(
                false,
                """Post(com.calmenex.animeista.data.models.Post).
 Expected:
$infoPost
 Found:
$existingPost""")
        }

        // Expects the same five non-null columns as Post: id, mstaId, authorId, type and language.
        val columnsComment = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "authorId" to TableInfo.Column("authorId", "INTEGER", true, 0, null, 1),
            "topic" to TableInfo.Column("topic", "INTEGER", false, 0, null, 1),
            "topicId" to TableInfo.Column("topicId", "INTEGER", false, 0, null, 1),
            "createdAt" to TableInfo.Column("createdAt", "TEXT", false, 0, null, 1),
            "updatedAt" to TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", true, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", true, 0, null, 1),
            "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
            "gifUrl" to TableInfo.Column("gifUrl", "TEXT", false, 0, null, 1),
            "gifPreviewUrl" to TableInfo.Column("gifPreviewUrl", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "spoiler" to TableInfo.Column("spoiler", "INTEGER", false, 0, null, 1),
            "pinned" to TableInfo.Column("pinned", "INTEGER", false, 0, null, 1),
            "stats" to TableInfo.Column("stats", "INTEGER", false, 0, null, 1),
            "replies" to TableInfo.Column("replies", "INTEGER", false, 0, null, 1),
            "reports" to TableInfo.Column("reports", "INTEGER", false, 0, null, 1),
            "reactionsLike" to TableInfo.Column("reactionsLike", "INTEGER", false, 0, null, 1),
            "reactionsLove" to TableInfo.Column("reactionsLove", "INTEGER", false, 0, null, 1),
            "reactionsCare" to TableInfo.Column("reactionsCare", "INTEGER", false, 0, null, 1),
            "reactionsLaugh" to TableInfo.Column("reactionsLaugh", "INTEGER", false, 0, null, 1),
            "reactionsWow" to TableInfo.Column("reactionsWow", "INTEGER", false, 0, null, 1),
            "reactionsBoring" to TableInfo.Column("reactionsBoring", "INTEGER", false, 0, null, 1),
            "reactionsSad" to TableInfo.Column("reactionsSad", "INTEGER", false, 0, null, 1),
            "reactionsAngry" to TableInfo.Column("reactionsAngry", "INTEGER", false, 0, null, 1),
            "photos" to TableInfo.Column("photos", "TEXT", false, 0, null, 1),
            "photosWidths" to TableInfo.Column("photosWidths", "TEXT", false, 0, null, 1),
            "photosHeights" to TableInfo.Column("photosHeights", "TEXT", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorExpPoints" to TableInfo.Column("authorExpPoints", "INTEGER", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorBadge" to TableInfo.Column("authorBadge", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "authorIsBlocked" to TableInfo.Column("authorIsBlocked", "INTEGER", false, 0, null, 1),
            "authorIsBlocking" to TableInfo.Column("authorIsBlocking", "INTEGER", false, 0, null, 1),
            "userReaction" to TableInfo.Column("userReaction", "INTEGER", false, 0, null, 1),
            "reportType" to TableInfo.Column("reportType", "TEXT", false, 0, null, 1),
            "reportNote" to TableInfo.Column("reportNote", "TEXT", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Two indices, the unique pair and the topic-led three-column index.
        val indicesComment = mutableSetOf<TableInfo.Index>()
        indicesComment.add(TableInfo.Index("index_Comment_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // Lists topic, topicId and authorId in the SQL order, each with ASC.
        indicesComment.add(TableInfo.Index("index_Comment_topic_topicId_authorId", false, listOf("topic", "topicId", "authorId"), listOf("ASC", "ASC", "ASC")))
        val infoComment = TableInfo("Comment", columnsComment, mutableSetOf(), indicesComment)
        val existingComment = TableInfo.read(connection, "Comment")
        // Comment is checked only once Post has passed.
        if (!infoComment.equals(existingComment)) {
            return ValidationResult(
                false,
                """Comment(com.calmenex.animeista.data.models.Comment).
 Expected:
$infoComment
 Found:
$existingComment""")
        }

        // Expects rating with type REAL and the aspect ratings with INTEGER, the same declared
        // types as the SQL; only id and mstaId are non-null.
        val columnsReview = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "authorId" to TableInfo.Column("authorId", "INTEGER", false, 0, null, 1),
            "topic" to TableInfo.Column("topic", "INTEGER", false, 0, null, 1),
            "topicId" to TableInfo.Column("topicId", "INTEGER", false, 0, null, 1),
            "publishedAt" to TableInfo.Column("publishedAt", "TEXT", false, 0, null, 1),
            "updatedAt" to TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", false, 0, null, 1),
            "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
            "spoiler" to TableInfo.Column("spoiler", "INTEGER", false, 0, null, 1),
            "recommendation" to TableInfo.Column("recommendation", "INTEGER", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "votesUp" to TableInfo.Column("votesUp", "INTEGER", false, 0, null, 1),
            "votesDown" to TableInfo.Column("votesDown", "INTEGER", false, 0, null, 1),
            "reports" to TableInfo.Column("reports", "INTEGER", false, 0, null, 1),
            "title" to TableInfo.Column("title", "TEXT", false, 0, null, 1),
            "titleEn" to TableInfo.Column("titleEn", "TEXT", false, 0, null, 1),
            "titleId" to TableInfo.Column("titleId", "INTEGER", false, 0, null, 1),
            "titleType" to TableInfo.Column("titleType", "INTEGER", false, 0, null, 1),
            "titleImage" to TableInfo.Column("titleImage", "TEXT", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorBadge" to TableInfo.Column("authorBadge", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "rating" to TableInfo.Column("rating", "REAL", false, 0, null, 1),
            "storyRating" to TableInfo.Column("storyRating", "INTEGER", false, 0, null, 1),
            "charactersRating" to TableInfo.Column("charactersRating", "INTEGER", false, 0, null, 1),
            "graphicsRating" to TableInfo.Column("graphicsRating", "INTEGER", false, 0, null, 1),
            "musicRating" to TableInfo.Column("musicRating", "INTEGER", false, 0, null, 1),
            "userVoting" to TableInfo.Column("userVoting", "INTEGER", false, 0, null, 1),
            "reportType" to TableInfo.Column("reportType", "TEXT", false, 0, null, 1),
            "reportNote" to TableInfo.Column("reportNote", "TEXT", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Single unique index on (mstaId, label).
        val indicesReview = mutableSetOf<TableInfo.Index>()
        indicesReview.add(TableInfo.Index("index_Review_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // Expected layout for this table with its one index.
        val infoReview = TableInfo("Review", columnsReview, mutableSetOf(), indicesReview)
        val existingReview = TableInfo.read(connection, "Review")
        // Fails when the declared type of rating or any other column differs from the map.
        if (!infoReview.equals(existingReview)) {
            return ValidationResult(
                false,
                """Review(com.calmenex.animeista.data.models.Review).
 Expected:
$infoReview
 Found:
$existingReview""")
        }

        // Expects id, mstaId and creatorId non-null, and language typed as TEXT rather than
        // INTEGER.
        val columnsEvent = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "creatorId" to TableInfo.Column("creatorId", "INTEGER", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "description" to TableInfo.Column("description", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "TEXT", false, 0, null, 1),
            "rewards" to TableInfo.Column("rewards", "TEXT", false, 0, null, 1),
            "hashtag" to TableInfo.Column("hashtag", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "section" to TableInfo.Column("section", "INTEGER", false, 0, null, 1),
            "image" to TableInfo.Column("image", "TEXT", false, 0, null, 1),
            "showActionButton" to TableInfo.Column("showActionButton", "INTEGER", false, 0, null, 1),
            "notificationsAllowed" to TableInfo.Column("notificationsAllowed", "INTEGER", false, 0, null, 1),
            "startDate" to TableInfo.Column("startDate", "TEXT", false, 0, null, 1),
            "endDate" to TableInfo.Column("endDate", "TEXT", false, 0, null, 1),
            "likes" to TableInfo.Column("likes", "INTEGER", false, 0, null, 1),
            "dislikes" to TableInfo.Column("dislikes", "INTEGER", false, 0, null, 1),
            "participations" to TableInfo.Column("participations", "INTEGER", false, 0, null, 1),
            "reports" to TableInfo.Column("reports", "INTEGER", false, 0, null, 1),
            "userReaction" to TableInfo.Column("userReaction", "INTEGER", false, 0, null, 1),
            "isNotificationsEnabled" to TableInfo.Column("isNotificationsEnabled", "INTEGER", false, 0, null, 1),
            "creatorUsername" to TableInfo.Column("creatorUsername", "TEXT", false, 0, null, 1),
            "creatorDisplayName" to TableInfo.Column("creatorDisplayName", "TEXT", false, 0, null, 1),
            "creatorIntro" to TableInfo.Column("creatorIntro", "TEXT", false, 0, null, 1),
            "creatorChatNote" to TableInfo.Column("creatorChatNote", "TEXT", false, 0, null, 1),
            "creatorProfilePicture" to TableInfo.Column("creatorProfilePicture", "TEXT", false, 0, null, 1),
            "creatorGoogleProfilePicture" to TableInfo.Column("creatorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "creatorProfileCover" to TableInfo.Column("creatorProfileCover", "TEXT", false, 0, null, 1),
            "creatorJoinedAt" to TableInfo.Column("creatorJoinedAt", "TEXT", false, 0, null, 1),
            "creatorLastLoginAt" to TableInfo.Column("creatorLastLoginAt", "TEXT", false, 0, null, 1),
            "creatorMembership" to TableInfo.Column("creatorMembership", "TEXT", false, 0, null, 1),
            "creatorAcctStatus" to TableInfo.Column("creatorAcctStatus", "TEXT", false, 0, null, 1),
            "creatorSettingPMLocked" to TableInfo.Column("creatorSettingPMLocked", "INTEGER", false, 0, null, 1),
            "creatorSettingStatusHidden" to TableInfo.Column("creatorSettingStatusHidden", "INTEGER", false, 0, null, 1),
            "creatorStars" to TableInfo.Column("creatorStars", "INTEGER", false, 0, null, 1),
            "creatorFollowing" to TableInfo.Column("creatorFollowing", "INTEGER", false, 0, null, 1),
            "creatorFollowers" to TableInfo.Column("creatorFollowers", "INTEGER", false, 0, null, 1),
            "creatorPosts" to TableInfo.Column("creatorPosts", "INTEGER", false, 0, null, 1),
            "creatorComments" to TableInfo.Column("creatorComments", "INTEGER", false, 0, null, 1),
            "creatorIsFollowed" to TableInfo.Column("creatorIsFollowed", "INTEGER", false, 0, null, 1),
            "creatorIsFollowing" to TableInfo.Column("creatorIsFollowing", "INTEGER", false, 0, null, 1),
            "creatorIsBlocked" to TableInfo.Column("creatorIsBlocked", "INTEGER", false, 0, null, 1),
            "creatorIsBlocking" to TableInfo.Column("creatorIsBlocking", "INTEGER", false, 0, null, 1),
            "reportType" to TableInfo.Column("reportType", "TEXT", false, 0, null, 1),
            "reportNote" to TableInfo.Column("reportNote", "TEXT", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Single unique index on (mstaId, label).
        val indicesEvent = mutableSetOf<TableInfo.Index>()
        indicesEvent.add(TableInfo.Index("index_Event_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // Layout for Event with no foreign keys.
        val infoEvent = TableInfo("Event", columnsEvent, mutableSetOf(), indicesEvent)
        val existingEvent = TableInfo.read(connection, "Event")
        // Event fails if language is declared INTEGER in SQL while the map expects TEXT.
        if (!infoEvent.equals(existingEvent)) {
            return ValidationResult(
                false,
                """Event(com.calmenex.animeista.data.models.Event).
 Expected:
$infoEvent
 Found:
$existingEvent""")
        }

        // userId is the primary key, and type and postBody also carry notNull true, matching NOT
        // NULL in the PostDraft SQL.
        val columnsPostDraft = mapOf(
            "userId" to TableInfo.Column("userId", "INTEGER", true, 1, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", true, 0, null, 1),
            "postBody" to TableInfo.Column("postBody", "TEXT", true, 0, null, 1),
            "gifUrl" to TableInfo.Column("gifUrl", "TEXT", false, 0, null, 1),
            "gifPreviewUrl" to TableInfo.Column("gifPreviewUrl", "TEXT", false, 0, null, 1),
            "youtubeUrl" to TableInfo.Column("youtubeUrl", "TEXT", false, 0, null, 1),
            "pollType" to TableInfo.Column("pollType", "INTEGER", false, 0, null, 1),
            "pollLength" to TableInfo.Column("pollLength", "INTEGER", false, 0, null, 1),
            "sharedId" to TableInfo.Column("sharedId", "INTEGER", false, 0, null, 1),
            "pollChoice1" to TableInfo.Column("pollChoice1", "TEXT", false, 0, null, 1),
            "pollChoice1Icon" to TableInfo.Column("pollChoice1Icon", "TEXT", false, 0, null, 1),
            "pollChoice2" to TableInfo.Column("pollChoice2", "TEXT", false, 0, null, 1),
            "pollChoice2Icon" to TableInfo.Column("pollChoice2Icon", "TEXT", false, 0, null, 1),
            "pollChoice3" to TableInfo.Column("pollChoice3", "TEXT", false, 0, null, 1),
            "pollChoice3Icon" to TableInfo.Column("pollChoice3Icon", "TEXT", false, 0, null, 1),
            "pollChoice4" to TableInfo.Column("pollChoice4", "TEXT", false, 0, null, 1),
            "pollChoice4Icon" to TableInfo.Column("pollChoice4Icon", "TEXT", false, 0, null, 1),
        )
        // PostDraft has no indices, so the expected set stays empty.
        val indicesPostDraft = mutableSetOf<TableInfo.Index>()
        val infoPostDraft = TableInfo("PostDraft", columnsPostDraft, mutableSetOf(), indicesPostDraft)
        val existingPostDraft = TableInfo.read(connection, "PostDraft")
        // Fails if any of the eight poll-choice and icon columns is missing or typed differently.
        if (!infoPostDraft.equals(existingPostDraft)) {
            return ValidationResult(
                false,
                """PostDraft(com.calmenex.animeista.data.models.PostDraft).
 Expected:
$infoPostDraft
 Found:
$existingPostDraft""")
        }

        // All three columns carry notNull true, and id alone has primary-key position 1.
        val columnsPhotoUri = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "label" to TableInfo.Column("label", "TEXT", true, 0, null, 1),
            "uri" to TableInfo.Column("uri", "TEXT", true, 0, null, 1),
        )
        // No indices expected for PhotoUri.
        val indicesPhotoUri = mutableSetOf<TableInfo.Index>()
        val infoPhotoUri = TableInfo("PhotoUri", columnsPhotoUri, mutableSetOf(), indicesPhotoUri)
        val existingPhotoUri = TableInfo.read(connection, "PhotoUri")
        // Fails if label or uri loses NOT NULL in the stored table.
        if (!infoPhotoUri.equals(existingPhotoUri)) {
            return ValidationResult(
                false,
                """PhotoUri(com.calmenex.animeista.data.models.PhotoUri).
 Expected:
$infoPhotoUri
 Found:
$existingPhotoUri""")
        }

        // id is the primary key, and recentSearch is the only other column, also non-null.
        val columnsSearchHistory = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "recentSearch" to TableInfo.Column("recentSearch", "TEXT", true, 0, null, 1),
        )
        // Holds the one named unique index on id.
        val indicesSearchHistory = mutableSetOf<TableInfo.Index>()
        // Unique, on the single id column, ascending.
        indicesSearchHistory.add(TableInfo.Index("index_SearchHistory_id", true, listOf("id"), listOf("ASC")))
        val infoSearchHistory = TableInfo("SearchHistory", columnsSearchHistory, mutableSetOf(), indicesSearchHistory)
        val existingSearchHistory = TableInfo.read(connection, "SearchHistory")
        // Fails if the named index is absent, even though id still identifies each row through the
        // primary key.
        if (!infoSearchHistory.equals(existingSearchHistory)) {
            return ValidationResult(
                false,
                """SearchHistory(com.calmenex.animeista.data.models.SearchHistory).
 Expected:
$infoSearchHistory
 Found:
$existingSearchHistory""")
        }

        // id is typed TEXT with primary-key position 1 and notNull true; every other column is a
        // nullable TEXT.
        val columnsGifsHistory = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "gifUrl" to TableInfo.Column("gifUrl", "TEXT", false, 0, null, 1),
            "gifTinyUrl" to TableInfo.Column("gifTinyUrl", "TEXT", false, 0, null, 1),
            "gifPreviewUrl" to TableInfo.Column("gifPreviewUrl", "TEXT", false, 0, null, 1),
            "source" to TableInfo.Column("source", "TEXT", false, 0, null, 1),
        )
        // GifsHistory has no indices, so the expected set is empty.
        val indicesGifsHistory = mutableSetOf<TableInfo.Index>()
        val infoGifsHistory = TableInfo("GifsHistory", columnsGifsHistory, mutableSetOf(), indicesGifsHistory)
        val existingGifsHistory = TableInfo.read(connection, "GifsHistory")
        // Fails if id is declared with any type other than TEXT.
        if (!infoGifsHistory.equals(existingGifsHistory)) {
            return ValidationResult(
                false,
                """GifsHistory(com.calmenex.animeista.data.models.GifsHistory).
 Expected:
$infoGifsHistory
 Found:
$existingGifsHistory""")
        }

        // mstaId and newMessages carry notNull true, and label is typed TEXT. Writing INTEGER for
        // label here, or changing it in SQL alone, fails ChatGroup.
        val columnsChatGroup = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 0, null, 1),
            "creatorId" to TableInfo.Column("creatorId", "INTEGER", false, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "intro" to TableInfo.Column("intro", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "TEXT", false, 0, null, 1),
            "type" to TableInfo.Column("type", "TEXT", false, 0, null, 1),
            "members" to TableInfo.Column("members", "INTEGER", false, 0, null, 1),
            "icon" to TableInfo.Column("icon", "TEXT", false, 0, null, 1),
            "wallpaper" to TableInfo.Column("wallpaper", "TEXT", false, 0, null, 1),
            "createdAt" to TableInfo.Column("createdAt", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "verified" to TableInfo.Column("verified", "INTEGER", false, 0, null, 1),
            "joinRequests" to TableInfo.Column("joinRequests", "INTEGER", false, 0, null, 1),
            "latestMessage" to TableInfo.Column("latestMessage", "INTEGER", false, 0, null, 1),
            "latestMessageSeen" to TableInfo.Column("latestMessageSeen", "INTEGER", false, 0, null, 1),
            "latestMessageDelivered" to TableInfo.Column("latestMessageDelivered", "INTEGER", false, 0, null, 1),
            "latestMessageUnavailable" to TableInfo.Column("latestMessageUnavailable", "INTEGER", false, 0, null, 1),
            "membership" to TableInfo.Column("membership", "INTEGER", false, 0, null, 1),
            "membershipStatus" to TableInfo.Column("membershipStatus", "INTEGER", false, 0, null, 1),
            "settingsNotifications" to TableInfo.Column("settingsNotifications", "INTEGER", false, 0, null, 1),
            "settingsPinned" to TableInfo.Column("settingsPinned", "INTEGER", false, 0, null, 1),
            "joinRequestStatus" to TableInfo.Column("joinRequestStatus", "INTEGER", false, 0, null, 1),
            "newMessages" to TableInfo.Column("newMessages", "INTEGER", true, 0, null, 1),
            "draftedMessage" to TableInfo.Column("draftedMessage", "TEXT", false, 0, null, 1),
            "latestMessageAuthorId" to TableInfo.Column("latestMessageAuthorId", "INTEGER", false, 0, null, 1),
            "latestMessageAuthorName" to TableInfo.Column("latestMessageAuthorName", "TEXT", false, 0, null, 1),
            "latestMessageId" to TableInfo.Column("latestMessageId", "INTEGER", false, 0, null, 1),
            "latestMessageBody" to TableInfo.Column("latestMessageBody", "TEXT", false, 0, null, 1),
            "latestMessageType" to TableInfo.Column("latestMessageType", "INTEGER", false, 0, null, 1),
            "latestMessageStatus" to TableInfo.Column("latestMessageStatus", "INTEGER", false, 0, null, 1),
            "latestMessageDate" to TableInfo.Column("latestMessageDate", "TEXT", false, 0, null, 1),
            "creatorUsername" to TableInfo.Column("creatorUsername", "TEXT", false, 0, null, 1),
            "creatorDisplayName" to TableInfo.Column("creatorDisplayName", "TEXT", false, 0, null, 1),
            "creatorIntro" to TableInfo.Column("creatorIntro", "TEXT", false, 0, null, 1),
            "creatorProfilePicture" to TableInfo.Column("creatorProfilePicture", "TEXT", false, 0, null, 1),
            "creatorGoogleProfilePicture" to TableInfo.Column("creatorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "creatorProfileCover" to TableInfo.Column("creatorProfileCover", "TEXT", false, 0, null, 1),
            "creatorJoinedAt" to TableInfo.Column("creatorJoinedAt", "TEXT", false, 0, null, 1),
            "creatorMembership" to TableInfo.Column("creatorMembership", "TEXT", false, 0, null, 1),
            "creatorAcctStatus" to TableInfo.Column("creatorAcctStatus", "TEXT", false, 0, null, 1),
            "creatorStars" to TableInfo.Column("creatorStars", "INTEGER", false, 0, null, 1),
            "creatorBadge" to TableInfo.Column("creatorBadge", "INTEGER", false, 0, null, 1),
            "creatorFollowing" to TableInfo.Column("creatorFollowing", "INTEGER", false, 0, null, 1),
            "creatorFollowers" to TableInfo.Column("creatorFollowers", "INTEGER", false, 0, null, 1),
            "creatorPosts" to TableInfo.Column("creatorPosts", "INTEGER", false, 0, null, 1),
            "creatorComments" to TableInfo.Column("creatorComments", "INTEGER", false, 0, null, 1),
            "creatorIsFollowed" to TableInfo.Column("creatorIsFollowed", "INTEGER", false, 0, null, 1),
            "creatorIsFollowing" to TableInfo.Column("creatorIsFollowing", "INTEGER", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "TEXT", false, 0, null, 1),
        )
        // Four entries, one for each CREATE INDEX on ChatGroup.
        val indicesChatGroup = mutableSetOf<TableInfo.Index>()
        indicesChatGroup.add(TableInfo.Index("index_ChatGroup_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesChatGroup.add(TableInfo.Index("index_ChatGroup_creatorId", false, listOf("creatorId"), listOf("ASC")))
        // Five columns and five orders, in the SQL order from mstaId to latestMessageDate.
        indicesChatGroup.add(TableInfo.Index("index_ChatGroup_mstaId_label_status_settingsPinned_latestMessageDate", false, listOf("mstaId", "label", "status", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        // Eight columns and eight orders. The index name string has to equal the SQL name exactly,
        // including every joined column name.
        indicesChatGroup.add(TableInfo.Index("index_ChatGroup_mstaId_label_status_name_creatorUsername_creatorDisplayName_settingsPinned_latestMessageDate", false, listOf("mstaId", "label", "status", "name", "creatorUsername", "creatorDisplayName", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")))
        // Expected ChatGroup layout with all four indices.
        val infoChatGroup = TableInfo("ChatGroup", columnsChatGroup, mutableSetOf(), indicesChatGroup)
        val existingChatGroup = TableInfo.read(connection, "ChatGroup")
        // Fails on any difference among ChatGroup's columns or its four indices.
        if (!infoChatGroup.equals(existingChatGroup)) {
            return ValidationResult(
                false,
                """ChatGroup(com.calmenex.animeista.data.models.ChatGroup).
 Expected:
$infoChatGroup
 Found:
$existingChatGroup""")
        }

        // mstaId is the primary key, newMessages is the only other non-null column, and no label
        // column is expected.
        val columnsChatContact = mapOf(
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 1, null, 1),
            "userId" to TableInfo.Column("userId", "INTEGER", false, 0, null, 1),
            "startedAt" to TableInfo.Column("startedAt", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "accepted" to TableInfo.Column("accepted", "INTEGER", false, 0, null, 1),
            "membershipStatus" to TableInfo.Column("membershipStatus", "INTEGER", false, 0, null, 1),
            "latestMessageSeen" to TableInfo.Column("latestMessageSeen", "INTEGER", false, 0, null, 1),
            "latestMessageDelivered" to TableInfo.Column("latestMessageDelivered", "INTEGER", false, 0, null, 1),
            "latestMessageUnavailable" to TableInfo.Column("latestMessageUnavailable", "INTEGER", false, 0, null, 1),
            "settingsNotifications" to TableInfo.Column("settingsNotifications", "INTEGER", false, 0, null, 1),
            "settingsPinned" to TableInfo.Column("settingsPinned", "INTEGER", false, 0, null, 1),
            "newMessages" to TableInfo.Column("newMessages", "INTEGER", true, 0, null, 1),
            "draftedMessage" to TableInfo.Column("draftedMessage", "TEXT", false, 0, null, 1),
            "latestMessageAuthorId" to TableInfo.Column("latestMessageAuthorId", "INTEGER", false, 0, null, 1),
            "latestMessageAuthorName" to TableInfo.Column("latestMessageAuthorName", "TEXT", false, 0, null, 1),
            "latestMessageId" to TableInfo.Column("latestMessageId", "INTEGER", false, 0, null, 1),
            "latestMessageBody" to TableInfo.Column("latestMessageBody", "TEXT", false, 0, null, 1),
            "latestMessageType" to TableInfo.Column("latestMessageType", "INTEGER", false, 0, null, 1),
            "latestMessageStatus" to TableInfo.Column("latestMessageStatus", "INTEGER", false, 0, null, 1),
            "latestMessageDate" to TableInfo.Column("latestMessageDate", "TEXT", false, 0, null, 1),
            "contactUserId" to TableInfo.Column("contactUserId", "INTEGER", false, 0, null, 1),
            "contactUserUsername" to TableInfo.Column("contactUserUsername", "TEXT", false, 0, null, 1),
            "contactUserDisplayName" to TableInfo.Column("contactUserDisplayName", "TEXT", false, 0, null, 1),
            "contactUserIntro" to TableInfo.Column("contactUserIntro", "TEXT", false, 0, null, 1),
            "contactUserChatNote" to TableInfo.Column("contactUserChatNote", "TEXT", false, 0, null, 1),
            "contactUserProfilePicture" to TableInfo.Column("contactUserProfilePicture", "TEXT", false, 0, null, 1),
            "contactUserGoogleProfilePicture" to TableInfo.Column("contactUserGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "contactUserProfileCover" to TableInfo.Column("contactUserProfileCover", "TEXT", false, 0, null, 1),
            "contactUserJoinedAt" to TableInfo.Column("contactUserJoinedAt", "TEXT", false, 0, null, 1),
            "contactUserLastLoginAt" to TableInfo.Column("contactUserLastLoginAt", "TEXT", false, 0, null, 1),
            "contactUserMembership" to TableInfo.Column("contactUserMembership", "TEXT", false, 0, null, 1),
            "contactUserAcctStatus" to TableInfo.Column("contactUserAcctStatus", "TEXT", false, 0, null, 1),
            "contactSettingPMLocked" to TableInfo.Column("contactSettingPMLocked", "INTEGER", false, 0, null, 1),
            "contactSettingStatusHidden" to TableInfo.Column("contactSettingStatusHidden", "INTEGER", false, 0, null, 1),
            "contactUserStars" to TableInfo.Column("contactUserStars", "INTEGER", false, 0, null, 1),
            "contactUserBadge" to TableInfo.Column("contactUserBadge", "INTEGER", false, 0, null, 1),
            "contactUserFollowing" to TableInfo.Column("contactUserFollowing", "INTEGER", false, 0, null, 1),
            "contactUserFollowers" to TableInfo.Column("contactUserFollowers", "INTEGER", false, 0, null, 1),
            "contactUserPosts" to TableInfo.Column("contactUserPosts", "INTEGER", false, 0, null, 1),
            "contactUserComments" to TableInfo.Column("contactUserComments", "INTEGER", false, 0, null, 1),
            "contactUserIsFollowed" to TableInfo.Column("contactUserIsFollowed", "INTEGER", false, 0, null, 1),
            "contactUserIsFollowing" to TableInfo.Column("contactUserIsFollowing", "INTEGER", false, 0, null, 1),
            "contactUserIsBlocked" to TableInfo.Column("contactUserIsBlocked", "INTEGER", false, 0, null, 1),
            "contactUserIsBlocking" to TableInfo.Column("contactUserIsBlocking", "INTEGER", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
        )
        // Three entries: the named unique index on mstaId and two listing indices.
        val indicesChatContact = mutableSetOf<TableInfo.Index>()
        indicesChatContact.add(TableInfo.Index("index_ChatContact_mstaId", true, listOf("mstaId"), listOf("ASC")))
        // Four columns with four ASC orders, matching the SQL from mstaId to latestMessageDate.
        indicesChatContact.add(TableInfo.Index("index_ChatContact_mstaId_status_settingsPinned_latestMessageDate", false, listOf("mstaId", "status", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC")))
        // newMessages before status, in the same order as the SQL.
        indicesChatContact.add(TableInfo.Index("index_ChatContact_newMessages_status", false, listOf("newMessages", "status"), listOf("ASC", "ASC")))
        // Expected ChatContact layout with its three indices.
        val infoChatContact = TableInfo("ChatContact", columnsChatContact, mutableSetOf(), indicesChatContact)
        val existingChatContact = TableInfo.read(connection, "ChatContact")
        // Fails on any difference in ChatContact's columns or indices.
        if (!infoChatContact.equals(existingChatContact)) {
            return ValidationResult(
                false,
                """ChatContact(com.calmenex.animeista.data.models.ChatContact).
 Expected:
$infoChatContact
 Found:
$existingChatContact""")
        }

        // mstaId is the primary key and the only non-null column. userReaction is typed TEXT on
        // this table, while Post, Comment and Event expect INTEGER for theirs.
        val columnsMessage = mapOf(
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", true, 1, null, 1),
            "clientId" to TableInfo.Column("clientId", "TEXT", false, 0, null, 1),
            "authorId" to TableInfo.Column("authorId", "INTEGER", false, 0, null, 1),
            "recipientId" to TableInfo.Column("recipientId", "INTEGER", false, 0, null, 1),
            "recipientType" to TableInfo.Column("recipientType", "INTEGER", false, 0, null, 1),
            "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", false, 0, null, 1),
            "gifId" to TableInfo.Column("gifId", "TEXT", false, 0, null, 1),
            "gifPreviewId" to TableInfo.Column("gifPreviewId", "TEXT", false, 0, null, 1),
            "gifSource" to TableInfo.Column("gifSource", "TEXT", false, 0, null, 1),
            "stickerId" to TableInfo.Column("stickerId", "INTEGER", false, 0, null, 1),
            "stickerImage" to TableInfo.Column("stickerImage", "TEXT", false, 0, null, 1),
            "replyToMessageId" to TableInfo.Column("replyToMessageId", "INTEGER", false, 0, null, 1),
            "sentAt" to TableInfo.Column("sentAt", "TEXT", false, 0, null, 1),
            "updatedAt" to TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "pinned" to TableInfo.Column("pinned", "INTEGER", false, 0, null, 1),
            "reactions" to TableInfo.Column("reactions", "INTEGER", false, 0, null, 1),
            "isSending" to TableInfo.Column("isSending", "INTEGER", false, 0, null, 1),
            "isUnsent" to TableInfo.Column("isUnsent", "INTEGER", false, 0, null, 1),
            "isSeen" to TableInfo.Column("isSeen", "INTEGER", false, 0, null, 1),
            "isHighlighted" to TableInfo.Column("isHighlighted", "INTEGER", false, 0, null, 1),
            "photos" to TableInfo.Column("photos", "TEXT", false, 0, null, 1),
            "photosWidths" to TableInfo.Column("photosWidths", "TEXT", false, 0, null, 1),
            "photosHeights" to TableInfo.Column("photosHeights", "TEXT", false, 0, null, 1),
            "video" to TableInfo.Column("video", "TEXT", false, 0, null, 1),
            "videoDuration" to TableInfo.Column("videoDuration", "INTEGER", false, 0, null, 1),
            "videoThumbnail" to TableInfo.Column("videoThumbnail", "TEXT", false, 0, null, 1),
            "videoThumbnailWidth" to TableInfo.Column("videoThumbnailWidth", "INTEGER", false, 0, null, 1),
            "videoThumbnailHeight" to TableInfo.Column("videoThumbnailHeight", "INTEGER", false, 0, null, 1),
            "voiceNote" to TableInfo.Column("voiceNote", "TEXT", false, 0, null, 1),
            "voiceNoteDuration" to TableInfo.Column("voiceNoteDuration", "INTEGER", false, 0, null, 1),
            "replyToMessageMessageBody" to TableInfo.Column("replyToMessageMessageBody", "TEXT", false, 0, null, 1),
            "replyToMessageAuthorDisplayName" to TableInfo.Column("replyToMessageAuthorDisplayName", "TEXT", false, 0, null, 1),
            "replyToMessageMessageType" to TableInfo.Column("replyToMessageMessageType", "INTEGER", false, 0, null, 1),
            "replyToMessageMessageStatus" to TableInfo.Column("replyToMessageMessageStatus", "INTEGER", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorComments" to TableInfo.Column("authorComments", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "authorIsFollowing" to TableInfo.Column("authorIsFollowing", "INTEGER", false, 0, null, 1),
            "emoji1" to TableInfo.Column("emoji1", "TEXT", false, 0, null, 1),
            "emoji1Stat" to TableInfo.Column("emoji1Stat", "INTEGER", false, 0, null, 1),
            "emoji2" to TableInfo.Column("emoji2", "TEXT", false, 0, null, 1),
            "emoji2Stat" to TableInfo.Column("emoji2Stat", "INTEGER", false, 0, null, 1),
            "emoji3" to TableInfo.Column("emoji3", "TEXT", false, 0, null, 1),
            "emoji3Stat" to TableInfo.Column("emoji3Stat", "INTEGER", false, 0, null, 1),
            "userReaction" to TableInfo.Column("userReaction", "TEXT", false, 0, null, 1),
        )
        // Seven entries, one for each CREATE INDEX on Message; only the first is unique.
        val indicesMessage = mutableSetOf<TableInfo.Index>()
        indicesMessage.add(TableInfo.Index("index_Message_mstaId", true, listOf("mstaId"), listOf("ASC")))
        indicesMessage.add(TableInfo.Index("index_Message_mstaId_recipientId_recipientType_status", false, listOf("mstaId", "recipientId", "recipientType", "status"), listOf("ASC", "ASC", "ASC", "ASC")))
        // Six columns with six orders; it differs from the last entry only by status.
        indicesMessage.add(TableInfo.Index("index_Message_mstaId_authorId_recipientId_recipientType_status_isSeen", false, listOf("mstaId", "authorId", "recipientId", "recipientType", "status", "isSeen"), listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")))
        indicesMessage.add(TableInfo.Index("index_Message_clientId_isSending", false, listOf("clientId", "isSending"), listOf("ASC", "ASC")))
        indicesMessage.add(TableInfo.Index("index_Message_recipientId_recipientType_sentAt", false, listOf("recipientId", "recipientType", "sentAt"), listOf("ASC", "ASC", "ASC")))
        indicesMessage.add(TableInfo.Index("index_Message_recipientId_recipientType", false, listOf("recipientId", "recipientType"), listOf("ASC", "ASC")))
        // Five columns with five orders, the same as the six-column entry above minus status.
        indicesMessage.add(TableInfo.Index("index_Message_mstaId_authorId_recipientId_recipientType_isSeen", false, listOf("mstaId", "authorId", "recipientId", "recipientType", "isSeen"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        // Expected Message layout with all seven indices.
        val infoMessage = TableInfo("Message", columnsMessage, mutableSetOf(), indicesMessage)
        val existingMessage = TableInfo.read(connection, "Message")
        // Fails if any of the seven indices is missing, renamed or ordered differently in the
        // stored table.
        if (!infoMessage.equals(existingMessage)) {
            return ValidationResult(
                false,
                """Message(com.calmenex.animeista.data.models.Message).
 Expected:
$infoMessage
 Found:
$existingMessage""")
        }

        // id is the primary key; recipientId, recipientType and uri are expected to be nullable.
        val columnsChatWallpaper = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "recipientId" to TableInfo.Column("recipientId", "INTEGER", false, 0, null, 1),
            "recipientType" to TableInfo.Column("recipientType", "INTEGER", false, 0, null, 1),
            "uri" to TableInfo.Column("uri", "TEXT", false, 0, null, 1),
        )
        // ChatWallpaper has no indices, so the expected set is empty.
        val indicesChatWallpaper = mutableSetOf<TableInfo.Index>()
        val infoChatWallpaper = TableInfo("ChatWallpaper", columnsChatWallpaper, mutableSetOf(), indicesChatWallpaper)
        val existingChatWallpaper = TableInfo.read(connection, "ChatWallpaper")
        // Fails if an index on the recipient pair is added in SQL without an entry here.
        if (!infoChatWallpaper.equals(existingChatWallpaper)) {
            return ValidationResult(
                false,
                """ChatWallpaper(com.calmenex.animeista.data.models.ChatWallpaper).
 Expected:
$infoChatWallpaper
 Found:
$existingChatWallpaper""")
        }

        // mstaId has notNull false here, matching the SQL, which leaves it nullable only on this
        // table; id alone is the primary key.
        val columnsSupportTicket = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "mstaId" to TableInfo.Column("mstaId", "INTEGER", false, 0, null, 1),
            "moderatorId" to TableInfo.Column("moderatorId", "INTEGER", false, 0, null, 1),
            "userId" to TableInfo.Column("userId", "INTEGER", false, 0, null, 1),
            "userName" to TableInfo.Column("userName", "TEXT", false, 0, null, 1),
            "userEmail" to TableInfo.Column("userEmail", "TEXT", false, 0, null, 1),
            "ticketType" to TableInfo.Column("ticketType", "TEXT", false, 0, null, 1),
            "ticketSubject" to TableInfo.Column("ticketSubject", "TEXT", false, 0, null, 1),
            "status" to TableInfo.Column("status", "INTEGER", false, 0, null, 1),
            "date" to TableInfo.Column("date", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", false, 0, null, 1),
            "replies" to TableInfo.Column("replies", "INTEGER", false, 0, null, 1),
            "latestReplyId" to TableInfo.Column("latestReplyId", "INTEGER", false, 0, null, 1),
            "latestReplyUserId" to TableInfo.Column("latestReplyUserId", "INTEGER", false, 0, null, 1),
            "latestReplyDate" to TableInfo.Column("latestReplyDate", "TEXT", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorExpPoints" to TableInfo.Column("authorExpPoints", "INTEGER", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "authorIsBlocked" to TableInfo.Column("authorIsBlocked", "INTEGER", false, 0, null, 1),
            "authorIsBlocking" to TableInfo.Column("authorIsBlocking", "INTEGER", false, 0, null, 1),
            "moderatorUsername" to TableInfo.Column("moderatorUsername", "TEXT", false, 0, null, 1),
            "moderatorDisplayName" to TableInfo.Column("moderatorDisplayName", "TEXT", false, 0, null, 1),
            "moderatorIntro" to TableInfo.Column("moderatorIntro", "TEXT", false, 0, null, 1),
            "moderatorProfilePicture" to TableInfo.Column("moderatorProfilePicture", "TEXT", false, 0, null, 1),
            "moderatorGoogleProfilePicture" to TableInfo.Column("moderatorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "moderatorProfileCover" to TableInfo.Column("moderatorProfileCover", "TEXT", false, 0, null, 1),
            "moderatorJoinedAt" to TableInfo.Column("moderatorJoinedAt", "TEXT", false, 0, null, 1),
            "moderatorMembership" to TableInfo.Column("moderatorMembership", "TEXT", false, 0, null, 1),
            "moderatorAcctStatus" to TableInfo.Column("moderatorAcctStatus", "TEXT", false, 0, null, 1),
            "moderatorExpPoints" to TableInfo.Column("moderatorExpPoints", "INTEGER", false, 0, null, 1),
            "moderatorStars" to TableInfo.Column("moderatorStars", "INTEGER", false, 0, null, 1),
            "moderatorFollowing" to TableInfo.Column("moderatorFollowing", "INTEGER", false, 0, null, 1),
            "moderatorFollowers" to TableInfo.Column("moderatorFollowers", "INTEGER", false, 0, null, 1),
            "moderatorPosts" to TableInfo.Column("moderatorPosts", "INTEGER", false, 0, null, 1),
            "moderatorIsFollowed" to TableInfo.Column("moderatorIsFollowed", "INTEGER", false, 0, null, 1),
            "moderatorIsBlocked" to TableInfo.Column("moderatorIsBlocked", "INTEGER", false, 0, null, 1),
            "moderatorIsBlocking" to TableInfo.Column("moderatorIsBlocking", "INTEGER", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
            "label" to TableInfo.Column("label", "INTEGER", false, 0, null, 1),
        )
        // Single unique index on (mstaId, label).
        val indicesSupportTicket = mutableSetOf<TableInfo.Index>()
        indicesSupportTicket.add(TableInfo.Index("index_SupportTicket_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // Expected SupportTicket layout, including both the author and the moderator columns.
        val infoSupportTicket = TableInfo("SupportTicket", columnsSupportTicket, mutableSetOf(), indicesSupportTicket)
        val existingSupportTicket = TableInfo.read(connection, "SupportTicket")
        // Fails on any difference in the many copied author and moderator columns as well as in
        // the ticket's own fields.
        if (!infoSupportTicket.equals(existingSupportTicket)) {
            return ValidationResult(
                false,
                """SupportTicket(com.calmenex.animeista.data.models.SupportTicket).
 Expected:
$infoSupportTicket
 Found:
$existingSupportTicket""")
        }

        // id is the primary key and every other column is nullable; neither label nor ticketId is
        // indexed.
        val columnsSupportTicketReply = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "userId" to TableInfo.Column("userId", "INTEGER", false, 0, null, 1),
            "ticketId" to TableInfo.Column("ticketId", "INTEGER", false, 0, null, 1),
            "replyBody" to TableInfo.Column("replyBody", "TEXT", false, 0, null, 1),
            "date" to TableInfo.Column("date", "TEXT", false, 0, null, 1),
            "language" to TableInfo.Column("language", "INTEGER", false, 0, null, 1),
            "attachments" to TableInfo.Column("attachments", "TEXT", false, 0, null, 1),
            "attachmentTypes" to TableInfo.Column("attachmentTypes", "TEXT", false, 0, null, 1),
            "authorUsername" to TableInfo.Column("authorUsername", "TEXT", false, 0, null, 1),
            "authorDisplayName" to TableInfo.Column("authorDisplayName", "TEXT", false, 0, null, 1),
            "authorIntro" to TableInfo.Column("authorIntro", "TEXT", false, 0, null, 1),
            "authorProfilePicture" to TableInfo.Column("authorProfilePicture", "TEXT", false, 0, null, 1),
            "authorGoogleProfilePicture" to TableInfo.Column("authorGoogleProfilePicture", "TEXT", false, 0, null, 1),
            "authorProfileCover" to TableInfo.Column("authorProfileCover", "TEXT", false, 0, null, 1),
            "authorJoinedAt" to TableInfo.Column("authorJoinedAt", "TEXT", false, 0, null, 1),
            "authorMembership" to TableInfo.Column("authorMembership", "TEXT", false, 0, null, 1),
            "authorAcctStatus" to TableInfo.Column("authorAcctStatus", "TEXT", false, 0, null, 1),
            "authorExpPoints" to TableInfo.Column("authorExpPoints", "INTEGER", false, 0, null, 1),
            "authorStars" to TableInfo.Column("authorStars", "INTEGER", false, 0, null, 1),
            "authorFollowing" to TableInfo.Column("authorFollowing", "INTEGER", false, 0, null, 1),
            "authorFollowers" to TableInfo.Column("authorFollowers", "INTEGER", false, 0, null, 1),
            "authorPosts" to TableInfo.Column("authorPosts", "INTEGER", false, 0, null, 1),
            "authorIsFollowed" to TableInfo.Column("authorIsFollowed", "INTEGER", false, 0, null, 1),
            "authorIsBlocked" to TableInfo.Column("authorIsBlocked", "INTEGER", false, 0, null, 1),
            "authorIsBlocking" to TableInfo.Column("authorIsBlocking", "INTEGER", false, 0, null, 1),
            "sorted" to TableInfo.Column("sorted", "INTEGER", false, 0, null, 1),
        )
        // SupportTicketReply has no indices, so the expected set is empty.
        val indicesSupportTicketReply = mutableSetOf<TableInfo.Index>()
        val infoSupportTicketReply = TableInfo("SupportTicketReply", columnsSupportTicketReply, mutableSetOf(), indicesSupportTicketReply)
        val existingSupportTicketReply = TableInfo.read(connection, "SupportTicketReply")
        // Last table compared; reaching it means all 23 earlier tables matched.
        if (!infoSupportTicketReply.equals(existingSupportTicketReply)) {
            return ValidationResult(
                false,
                """SupportTicketReply(com.calmenex.animeista.data.models.SupportTicketReply).
 Expected:
$infoSupportTicketReply
 Found:
$existingSupportTicketReply""")
        }

        // Reached only when all 24 tables matched, so the result carries no message.
        return ValidationResult(true, null)
    }
}
