package app.cache.callback

import connection.DbConnection
import delegate.OpenDelegate
import reader.TableSchemaReader
import schema.ColumnSchema
import schema.IndexSchema
import schema.TableSchema
import validation.ValidationResult

/**
 * Holds the expected layout of every cached table and checks it against the database that is
 * actually opened. One method does all the work. It builds an expected TableSchema for each table,
 * reads the live one, and compares them in a fixed order.
 */
class AppDatabaseSchema : OpenDelegate() {

    // Compares the expected schema of every table with the one found in the database.
    override fun validateSchema(connection: DbConnection): ValidationResult {
        // Each map key must be exactly the column name given inside its ColumnSchema. The expected
        // schema is compared as a whole, so a key that differs from the name would make the table
        // differ from what the reader returns. In this table the first argument is 1 only for "id"
        // and 0 for every other column.
        val columnsRemoteConfig = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "statusServerMaintenance" to ColumnSchema(0, 1, "statusServerMaintenance", "INTEGER", null, false),
            "statusStarsSendingDisabled" to ColumnSchema(0, 1, "statusStarsSendingDisabled", "INTEGER", null, false),
            "statusRecentFeedsHidden" to ColumnSchema(0, 1, "statusRecentFeedsHidden", "INTEGER", null, false),
            "statusStaffPanelHidden" to ColumnSchema(0, 1, "statusStaffPanelHidden", "INTEGER", null, false),
            "appCurrentVersion" to ColumnSchema(0, 1, "appCurrentVersion", "INTEGER", null, false),
            "appRequiredVersion" to ColumnSchema(0, 1, "appRequiredVersion", "INTEGER", null, false),
            "appCurrentVersionName" to ColumnSchema(0, 1, "appCurrentVersionName", "TEXT", null, false),
            "urlPlayStore" to ColumnSchema(0, 1, "urlPlayStore", "TEXT", null, false),
            "urlAppStore" to ColumnSchema(0, 1, "urlAppStore", "TEXT", null, false),
            "urlWebsite" to ColumnSchema(0, 1, "urlWebsite", "TEXT", null, false),
            "urlFacebook" to ColumnSchema(0, 1, "urlFacebook", "TEXT", null, true),
            "urlTwitter" to ColumnSchema(0, 1, "urlTwitter", "TEXT", null, false),
            "urlYoutube" to ColumnSchema(0, 1, "urlYoutube", "TEXT", null, false),
            "urlInstagram" to ColumnSchema(0, 1, "urlInstagram", "TEXT", null, false),
            "seasonCurrent" to ColumnSchema(0, 1, "seasonCurrent", "INTEGER", null, false),
            "seasonCurrentYear" to ColumnSchema(0, 1, "seasonCurrentYear", "INTEGER", null, false),
            "seasonNext" to ColumnSchema(0, 1, "seasonNext", "INTEGER", null, false),
            "seasonNextYear" to ColumnSchema(0, 1, "seasonNextYear", "INTEGER", null, false),
            "seasonPrevious" to ColumnSchema(0, 1, "seasonPrevious", "INTEGER", null, false),
            "seasonPreviousYear" to ColumnSchema(0, 1, "seasonPreviousYear", "INTEGER", null, false),
            "chartArticles" to ColumnSchema(0, 1, "chartArticles", "INTEGER", null, false),
            "chartEvents" to ColumnSchema(0, 1, "chartEvents", "INTEGER", null, false),
            "maxGroupMembers" to ColumnSchema(0, 1, "maxGroupMembers", "INTEGER", null, false),
            "maxEventModerators" to ColumnSchema(0, 1, "maxEventModerators", "INTEGER", null, false),
            "maxEventWinners" to ColumnSchema(0, 1, "maxEventWinners", "INTEGER", null, false),
            "priceGroupCreation" to ColumnSchema(0, 1, "priceGroupCreation", "INTEGER", null, false),
            "priceEventCreation" to ColumnSchema(0, 1, "priceEventCreation", "INTEGER", null, false),
            "priceAnimatedProfilePicture" to ColumnSchema(0, 1, "priceAnimatedProfilePicture", "INTEGER", null, false),
            "priceAnimatedProfileCover" to ColumnSchema(0, 1, "priceAnimatedProfileCover", "INTEGER", null, false),
            "priceVerificationStandard" to ColumnSchema(0, 1, "priceVerificationStandard", "INTEGER", null, false),
            "priceMembershipPremium" to ColumnSchema(0, 1, "priceMembershipPremium", "INTEGER", null, false),
            "levelStarsSending" to ColumnSchema(0, 1, "levelStarsSending", "INTEGER", null, false),
            "levelEventCreation" to ColumnSchema(0, 1, "levelEventCreation", "INTEGER", null, false),
            "adsCappingAdMobChats" to ColumnSchema(0, 1, "adsCappingAdMobChats", "INTEGER", null, false),
            "adsCappingAdMobArticles" to ColumnSchema(0, 1, "adsCappingAdMobArticles", "INTEGER", null, false),
            "adsCappingAdMobEvents" to ColumnSchema(0, 1, "adsCappingAdMobEvents", "INTEGER", null, false),
            "adsCappingAdMobVideos" to ColumnSchema(0, 1, "adsCappingAdMobVideos", "INTEGER", null, false),
            "adsCappingAdMobStarsRedeem" to ColumnSchema(0, 1, "adsCappingAdMobStarsRedeem", "INTEGER", null, false),
            "adsCappingUnityChats" to ColumnSchema(0, 1, "adsCappingUnityChats", "INTEGER", null, false),
            "adsCappingUnityArticles" to ColumnSchema(0, 1, "adsCappingUnityArticles", "INTEGER", null, false),
            "adsCappingUnityEvents" to ColumnSchema(0, 1, "adsCappingUnityEvents", "INTEGER", null, false),
            "adsCappingUnityVideos" to ColumnSchema(0, 1, "adsCappingUnityVideos", "INTEGER", null, false),
            "adsCappingUnityStarsRedeem" to ColumnSchema(0, 1, "adsCappingUnityStarsRedeem", "INTEGER", null, false),
            "adsListNativePerItems" to ColumnSchema(0, 1, "adsListNativePerItems", "INTEGER", null, false),
            "membershipContentCreatorRequiredLevel" to ColumnSchema(0, 1, "membershipContentCreatorRequiredLevel", "INTEGER", null, false),
            "membershipContentCreatorRequiredFollowers" to ColumnSchema(0, 1, "membershipContentCreatorRequiredFollowers", "INTEGER", null, false),
            "membershipContentCreatorRequiredAccountAge" to ColumnSchema(0, 1, "membershipContentCreatorRequiredAccountAge", "INTEGER", null, false),
            "membershipContentCreatorRequiredPosts" to ColumnSchema(0, 1, "membershipContentCreatorRequiredPosts", "INTEGER", null, false),
            "membershipContentCreatorRequiredComments" to ColumnSchema(0, 1, "membershipContentCreatorRequiredComments", "INTEGER", null, false),
            "verificationStandardRequiredLevel" to ColumnSchema(0, 1, "verificationStandardRequiredLevel", "INTEGER", null, false),
            "verificationStandardRequiredFollowers" to ColumnSchema(0, 1, "verificationStandardRequiredFollowers", "INTEGER", null, false),
            "verificationStandardRequiredAccountAge" to ColumnSchema(0, 1, "verificationStandardRequiredAccountAge", "INTEGER", null, false),
            "verificationStandardRequiredPosts" to ColumnSchema(0, 1, "verificationStandardRequiredPosts", "INTEGER", null, false),
            "verificationStandardRequiredComments" to ColumnSchema(0, 1, "verificationStandardRequiredComments", "INTEGER", null, false),
        )
        // RemoteConfig declares no indices, so the expected index set stays empty. The table only
        // matches if the database has no index on it either.
        val indicesRemoteConfig = mutableSetOf<IndexSchema>()
        // The third argument is a new empty set for every table in this method. Each table is
        // therefore expected to have nothing in that slot.
        val infoRemoteConfig = TableSchema("RemoteConfig", columnsRemoteConfig, mutableSetOf(), indicesRemoteConfig)
        // The live schema is read by table name. The name string here must match the name passed
        // to TableSchema on the line above, or the two can never be equal.
        val existingRemoteConfig = TableSchemaReader.read(connection, "RemoteConfig")
        // equals compares the whole TableSchema: name, columns, the empty set and the indices. A
        // difference in any one of them fails the check.
        if (!infoRemoteConfig.equals(existingRemoteConfig)) {
            // The message is a raw string with no trimIndent. The leading spaces before
            // "Expected:" and "Found:" are kept as written, and both schemas are printed through
            // their string form.
            return ValidationResult(
                false,
                """RemoteConfig(com.calmenex.animeista.data.models.RemoteConfig).
 Expected:
$infoRemoteConfig
 Found:
$existingRemoteConfig""")
        }

        // RemoteKeys is keyed by the TEXT column "label", not by an integer id. It has only two
        // columns.
        val columnsRemoteKeys = mapOf(
            "label" to ColumnSchema(1, 1, "label", "TEXT", null, true),
            "nextKey" to ColumnSchema(0, 1, "nextKey", "INTEGER", null, false),
        )
        // RemoteKeys has no indices beyond whatever comes with its key column, so this set stays
        // empty.
        val indicesRemoteKeys = mutableSetOf<IndexSchema>()
        val infoRemoteKeys = TableSchema("RemoteKeys", columnsRemoteKeys, mutableSetOf(), indicesRemoteKeys)
        val existingRemoteKeys = TableSchemaReader.read(connection, "RemoteKeys")
        if (!infoRemoteKeys.equals(existingRemoteKeys)) {
            return ValidationResult(
                false,
                """RemoteKeys(com.calmenex.animeista.data.models.RemoteKeys).
 Expected:
$infoRemoteKeys
 Found:
$existingRemoteKeys""")
        }

        // Anime has an integer "id" as key (first argument 1). "mstaId" is a separate column whose
        // last flag is true, like "id". "score" is the only REAL column in this table.
        val columnsAnime = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "malId" to ColumnSchema(0, 1, "malId", "INTEGER", null, false),
            "title" to ColumnSchema(0, 1, "title", "TEXT", null, false),
            "titleEn" to ColumnSchema(0, 1, "titleEn", "TEXT", null, false),
            "localeTitle" to ColumnSchema(0, 1, "localeTitle", "TEXT", null, false),
            "genres" to ColumnSchema(0, 1, "genres", "TEXT", null, false),
            "synopsis" to ColumnSchema(0, 1, "synopsis", "TEXT", null, false),
            "background" to ColumnSchema(0, 1, "background", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "episodes" to ColumnSchema(0, 1, "episodes", "INTEGER", null, false),
            "duration" to ColumnSchema(0, 1, "duration", "INTEGER", null, false),
            "broadcastDay" to ColumnSchema(0, 1, "broadcastDay", "INTEGER", null, false),
            "broadcastTime" to ColumnSchema(0, 1, "broadcastTime", "TEXT", null, false),
            "year" to ColumnSchema(0, 1, "year", "INTEGER", null, false),
            "airingFrom" to ColumnSchema(0, 1, "airingFrom", "TEXT", null, false),
            "airingTo" to ColumnSchema(0, 1, "airingTo", "TEXT", null, false),
            "season" to ColumnSchema(0, 1, "season", "INTEGER", null, false),
            "seasonNo" to ColumnSchema(0, 1, "seasonNo", "INTEGER", null, false),
            "source" to ColumnSchema(0, 1, "source", "TEXT", null, false),
            "rating" to ColumnSchema(0, 1, "rating", "INTEGER", null, false),
            "rank" to ColumnSchema(0, 1, "rank", "INTEGER", null, false),
            "popularity" to ColumnSchema(0, 1, "popularity", "INTEGER", null, false),
            "score" to ColumnSchema(0, 1, "score", "REAL", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, false),
            "image" to ColumnSchema(0, 1, "image", "TEXT", null, false),
            "favorites" to ColumnSchema(0, 1, "favorites", "INTEGER", null, false),
            "watching" to ColumnSchema(0, 1, "watching", "INTEGER", null, false),
            "completed" to ColumnSchema(0, 1, "completed", "INTEGER", null, false),
            "onHold" to ColumnSchema(0, 1, "onHold", "INTEGER", null, false),
            "dropped" to ColumnSchema(0, 1, "dropped", "INTEGER", null, false),
            "planToWatch" to ColumnSchema(0, 1, "planToWatch", "INTEGER", null, false),
            "rate1" to ColumnSchema(0, 1, "rate1", "INTEGER", null, false),
            "rate2" to ColumnSchema(0, 1, "rate2", "INTEGER", null, false),
            "rate3" to ColumnSchema(0, 1, "rate3", "INTEGER", null, false),
            "rate4" to ColumnSchema(0, 1, "rate4", "INTEGER", null, false),
            "rate5" to ColumnSchema(0, 1, "rate5", "INTEGER", null, false),
            "rate6" to ColumnSchema(0, 1, "rate6", "INTEGER", null, false),
            "rate7" to ColumnSchema(0, 1, "rate7", "INTEGER", null, false),
            "rate8" to ColumnSchema(0, 1, "rate8", "INTEGER", null, false),
            "rate9" to ColumnSchema(0, 1, "rate9", "INTEGER", null, false),
            "rate10" to ColumnSchema(0, 1, "rate10", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "myListType" to ColumnSchema(0, 1, "myListType", "INTEGER", null, false),
            "episodesSeen" to ColumnSchema(0, 1, "episodesSeen", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // The four Anime indices are added one by one. Because they go into a set, the order of
        // the add calls does not affect equality; only the contents do.
        val indicesAnime = mutableSetOf<IndexSchema>()
        // This is the only unique Anime index. It is unique on the pair (mstaId, label), so the
        // same mstaId can appear in several rows as long as each has a different label.
        indicesAnime.add(IndexSchema("index_Anime_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        // The column list and the order list of every IndexSchema are the same length here: one
        // "ASC" per column. Adding a column to an index means adding an order entry too.
        indicesAnime.add(IndexSchema("index_Anime_myListType", false, listOf("myListType"), listOf("ASC")))
        // Column order inside an index is part of its definition. (episodesSeen, mstaId) is a
        // different index from (mstaId, episodesSeen).
        indicesAnime.add(IndexSchema("index_Anime_episodesSeen_mstaId", false, listOf("episodesSeen", "mstaId"), listOf("ASC", "ASC")))
        // The index name repeats the table and column names in the same order as the column list.
        // Every index in this method follows that naming pattern.
        indicesAnime.add(IndexSchema("index_Anime_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoAnime = TableSchema("Anime", columnsAnime, mutableSetOf(), indicesAnime)
        val existingAnime = TableSchemaReader.read(connection, "Anime")
        if (!infoAnime.equals(existingAnime)) {
            return ValidationResult(
                false,
                """Anime(com.calmenex.animeista.data.models.Anime).
 Expected:
$infoAnime
 Found:
$existingAnime""")
        }

        // Manga follows the same layout as Anime. Where Anime has episode and airing columns,
        // Manga has "chapters", "volumes", "publishedFrom"/"publishedTo" and the read counters. It
        // has no "localeTitle" column.
        val columnsManga = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "malId" to ColumnSchema(0, 1, "malId", "INTEGER", null, false),
            "title" to ColumnSchema(0, 1, "title", "TEXT", null, false),
            "titleEn" to ColumnSchema(0, 1, "titleEn", "TEXT", null, false),
            "genres" to ColumnSchema(0, 1, "genres", "TEXT", null, false),
            "synopsis" to ColumnSchema(0, 1, "synopsis", "TEXT", null, false),
            "background" to ColumnSchema(0, 1, "background", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "chapters" to ColumnSchema(0, 1, "chapters", "INTEGER", null, false),
            "volumes" to ColumnSchema(0, 1, "volumes", "INTEGER", null, false),
            "publishedFrom" to ColumnSchema(0, 1, "publishedFrom", "TEXT", null, false),
            "publishedTo" to ColumnSchema(0, 1, "publishedTo", "TEXT", null, false),
            "rank" to ColumnSchema(0, 1, "rank", "INTEGER", null, false),
            "popularity" to ColumnSchema(0, 1, "popularity", "INTEGER", null, false),
            "score" to ColumnSchema(0, 1, "score", "REAL", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, false),
            "image" to ColumnSchema(0, 1, "image", "TEXT", null, false),
            "favorites" to ColumnSchema(0, 1, "favorites", "INTEGER", null, false),
            "reading" to ColumnSchema(0, 1, "reading", "INTEGER", null, false),
            "completed" to ColumnSchema(0, 1, "completed", "INTEGER", null, false),
            "onHold" to ColumnSchema(0, 1, "onHold", "INTEGER", null, false),
            "dropped" to ColumnSchema(0, 1, "dropped", "INTEGER", null, false),
            "planToRead" to ColumnSchema(0, 1, "planToRead", "INTEGER", null, false),
            "rate1" to ColumnSchema(0, 1, "rate1", "INTEGER", null, false),
            "rate2" to ColumnSchema(0, 1, "rate2", "INTEGER", null, false),
            "rate3" to ColumnSchema(0, 1, "rate3", "INTEGER", null, false),
            "rate4" to ColumnSchema(0, 1, "rate4", "INTEGER", null, false),
            "rate5" to ColumnSchema(0, 1, "rate5", "INTEGER", null, false),
            "rate6" to ColumnSchema(0, 1, "rate6", "INTEGER", null, false),
            "rate7" to ColumnSchema(0, 1, "rate7", "INTEGER", null, false),
            "rate8" to ColumnSchema(0, 1, "rate8", "INTEGER", null, false),
            "rate9" to ColumnSchema(0, 1, "rate9", "INTEGER", null, false),
            "rate10" to ColumnSchema(0, 1, "rate10", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "myListType" to ColumnSchema(0, 1, "myListType", "INTEGER", null, false),
            "volumesRead" to ColumnSchema(0, 1, "volumesRead", "INTEGER", null, false),
            "chaptersRead" to ColumnSchema(0, 1, "chaptersRead", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Manga indices mirror the Anime ones. The difference is that "chaptersRead" takes the
        // place of "episodesSeen" in the third index.
        val indicesManga = mutableSetOf<IndexSchema>()
        // This is unique on (mstaId, label), the same rule as for Anime.
        indicesManga.add(IndexSchema("index_Manga_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesManga.add(IndexSchema("index_Manga_myListType", false, listOf("myListType"), listOf("ASC")))
        indicesManga.add(IndexSchema("index_Manga_chaptersRead_mstaId", false, listOf("chaptersRead", "mstaId"), listOf("ASC", "ASC")))
        indicesManga.add(IndexSchema("index_Manga_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoManga = TableSchema("Manga", columnsManga, mutableSetOf(), indicesManga)
        val existingManga = TableSchemaReader.read(connection, "Manga")
        if (!infoManga.equals(existingManga)) {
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
        // TableSchema is empty.
        val columnsArticle = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "authorId" to ColumnSchema(0, 1, "authorId", "INTEGER", null, false),
            "publishedAt" to ColumnSchema(0, 1, "publishedAt", "TEXT", null, false),
            "topic" to ColumnSchema(0, 1, "topic", "INTEGER", null, false),
            "heading" to ColumnSchema(0, 1, "heading", "TEXT", null, false),
            "body" to ColumnSchema(0, 1, "body", "TEXT", null, false),
            "featured" to ColumnSchema(0, 1, "featured", "INTEGER", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, false),
            "thumbnail" to ColumnSchema(0, 1, "thumbnail", "TEXT", null, false),
            "saves" to ColumnSchema(0, 1, "saves", "INTEGER", null, false),
            "views" to ColumnSchema(0, 1, "views", "INTEGER", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorBadge" to ColumnSchema(0, 1, "authorBadge", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "isSaved" to ColumnSchema(0, 1, "isSaved", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Article has the unique (mstaId, label) index and the (libraryOwnerId, libraryId) index
        // found on the other library-style tables.
        val indicesArticle = mutableSetOf<IndexSchema>()
        indicesArticle.add(IndexSchema("index_Article_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesArticle.add(IndexSchema("index_Article_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoArticle = TableSchema("Article", columnsArticle, mutableSetOf(), indicesArticle)
        val existingArticle = TableSchemaReader.read(connection, "Article")
        if (!infoArticle.equals(existingArticle)) {
            return ValidationResult(
                false,
                """Article(com.calmenex.animeista.data.models.Article).
 Expected:
$infoArticle
 Found:
$existingArticle""")
        }

        // In Character, "name" carries the true last flag, unlike "name" in Company and Person.
        // That difference is part of what equals checks.
        val columnsCharacter = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "malId" to ColumnSchema(0, 1, "malId", "INTEGER", null, false),
            "name" to ColumnSchema(0, 1, "name", "TEXT", null, true),
            "localeName" to ColumnSchema(0, 1, "localeName", "TEXT", null, false),
            "nameKanji" to ColumnSchema(0, 1, "nameKanji", "TEXT", null, false),
            "birthday" to ColumnSchema(0, 1, "birthday", "TEXT", null, false),
            "bloodType" to ColumnSchema(0, 1, "bloodType", "TEXT", null, false),
            "age" to ColumnSchema(0, 1, "age", "TEXT", null, false),
            "height" to ColumnSchema(0, 1, "height", "TEXT", null, false),
            "role" to ColumnSchema(0, 1, "role", "INTEGER", null, false),
            "photo" to ColumnSchema(0, 1, "photo", "TEXT", null, false),
            "loved" to ColumnSchema(0, 1, "loved", "INTEGER", null, false),
            "unloved" to ColumnSchema(0, 1, "unloved", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "libraryLoved" to ColumnSchema(0, 1, "libraryLoved", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Character uses the same two index shapes as Article: unique (mstaId, label) and
        // non-unique (libraryOwnerId, libraryId).
        val indicesCharacter = mutableSetOf<IndexSchema>()
        indicesCharacter.add(IndexSchema("index_Character_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesCharacter.add(IndexSchema("index_Character_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoCharacter = TableSchema("Character", columnsCharacter, mutableSetOf(), indicesCharacter)
        val existingCharacter = TableSchemaReader.read(connection, "Character")
        if (!infoCharacter.equals(existingCharacter)) {
            return ValidationResult(
                false,
                """Character(com.calmenex.animeista.data.models.Character).
 Expected:
$infoCharacter
 Found:
$existingCharacter""")
        }

        // Company has thirteen columns and ends with "label" as an INTEGER. Its indices match the
        // other library tables.
        val columnsCompany = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "name" to ColumnSchema(0, 1, "name", "TEXT", null, false),
            "localeName" to ColumnSchema(0, 1, "localeName", "TEXT", null, false),
            "established" to ColumnSchema(0, 1, "established", "TEXT", null, false),
            "websiteUrl" to ColumnSchema(0, 1, "websiteUrl", "TEXT", null, false),
            "positions" to ColumnSchema(0, 1, "positions", "TEXT", null, false),
            "logo" to ColumnSchema(0, 1, "logo", "TEXT", null, false),
            "favicon" to ColumnSchema(0, 1, "favicon", "TEXT", null, false),
            "favorites" to ColumnSchema(0, 1, "favorites", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Company indices: unique (mstaId, label) and (libraryOwnerId, libraryId).
        val indicesCompany = mutableSetOf<IndexSchema>()
        indicesCompany.add(IndexSchema("index_Company_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesCompany.add(IndexSchema("index_Company_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoCompany = TableSchema("Company", columnsCompany, mutableSetOf(), indicesCompany)
        val existingCompany = TableSchemaReader.read(connection, "Company")
        if (!infoCompany.equals(existingCompany)) {
            return ValidationResult(
                false,
                """Company(com.calmenex.animeista.data.models.Company).
 Expected:
$infoCompany
 Found:
$existingCompany""")
        }

        // In Person every column except "id" and "mstaId" has false as its last flag.
        val columnsPerson = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "name" to ColumnSchema(0, 1, "name", "TEXT", null, false),
            "localeName" to ColumnSchema(0, 1, "localeName", "TEXT", null, false),
            "givenName" to ColumnSchema(0, 1, "givenName", "TEXT", null, false),
            "familyName" to ColumnSchema(0, 1, "familyName", "TEXT", null, false),
            "altNames" to ColumnSchema(0, 1, "altNames", "TEXT", null, false),
            "websiteUrl" to ColumnSchema(0, 1, "websiteUrl", "TEXT", null, false),
            "birthday" to ColumnSchema(0, 1, "birthday", "TEXT", null, false),
            "positions" to ColumnSchema(0, 1, "positions", "TEXT", null, false),
            "photo" to ColumnSchema(0, 1, "photo", "TEXT", null, false),
            "favorites" to ColumnSchema(0, 1, "favorites", "INTEGER", null, false),
            "libraryId" to ColumnSchema(0, 1, "libraryId", "INTEGER", null, false),
            "libraryOwnerId" to ColumnSchema(0, 1, "libraryOwnerId", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Person indices follow the same two-index pattern as Company and Character.
        val indicesPerson = mutableSetOf<IndexSchema>()
        indicesPerson.add(IndexSchema("index_Person_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesPerson.add(IndexSchema("index_Person_libraryOwnerId_libraryId", false, listOf("libraryOwnerId", "libraryId"), listOf("ASC", "ASC")))
        val infoPerson = TableSchema("Person", columnsPerson, mutableSetOf(), indicesPerson)
        val existingPerson = TableSchemaReader.read(connection, "Person")
        if (!infoPerson.equals(existingPerson)) {
            return ValidationResult(
                false,
                """Person(com.calmenex.animeista.data.models.Person).
 Expected:
$infoPerson
 Found:
$existingPerson""")
        }

        // In User, "mstaId" is the key column (first argument 1) and there is no separate "id"
        // column. The table has no "label" column.
        val columnsUser = mapOf(
            "mstaId" to ColumnSchema(1, 1, "mstaId", "INTEGER", null, true),
            "googleUserId" to ColumnSchema(0, 1, "googleUserId", "TEXT", null, false),
            "appleUserId" to ColumnSchema(0, 1, "appleUserId", "TEXT", null, false),
            "facebookUserId" to ColumnSchema(0, 1, "facebookUserId", "TEXT", null, false),
            "username" to ColumnSchema(0, 1, "username", "TEXT", null, false),
            "displayName" to ColumnSchema(0, 1, "displayName", "TEXT", null, false),
            "email" to ColumnSchema(0, 1, "email", "TEXT", null, false),
            "emailVerified" to ColumnSchema(0, 1, "emailVerified", "INTEGER", null, false),
            "password" to ColumnSchema(0, 1, "password", "TEXT", null, false),
            "gender" to ColumnSchema(0, 1, "gender", "INTEGER", null, false),
            "intro" to ColumnSchema(0, 1, "intro", "TEXT", null, false),
            "chatNote" to ColumnSchema(0, 1, "chatNote", "TEXT", null, false),
            "birthday" to ColumnSchema(0, 1, "birthday", "TEXT", null, false),
            "countryCode" to ColumnSchema(0, 1, "countryCode", "TEXT", null, false),
            "location" to ColumnSchema(0, 1, "location", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, false),
            "communityLanguage" to ColumnSchema(0, 1, "communityLanguage", "TEXT", null, false),
            "profilePicture" to ColumnSchema(0, 1, "profilePicture", "TEXT", null, false),
            "googleProfilePicture" to ColumnSchema(0, 1, "googleProfilePicture", "TEXT", null, false),
            "profileCover" to ColumnSchema(0, 1, "profileCover", "TEXT", null, false),
            "lastLoginAt" to ColumnSchema(0, 1, "lastLoginAt", "TEXT", null, false),
            "joinedAt" to ColumnSchema(0, 1, "joinedAt", "TEXT", null, false),
            "dnLastUpdateAt" to ColumnSchema(0, 1, "dnLastUpdateAt", "TEXT", null, false),
            "ipAddress" to ColumnSchema(0, 1, "ipAddress", "TEXT", null, false),
            "membership" to ColumnSchema(0, 1, "membership", "TEXT", null, false),
            "badge" to ColumnSchema(0, 1, "badge", "INTEGER", null, false),
            "avatarFrame" to ColumnSchema(0, 1, "avatarFrame", "TEXT", null, false),
            "acctStatus" to ColumnSchema(0, 1, "acctStatus", "TEXT", null, false),
            "banLength" to ColumnSchema(0, 1, "banLength", "INTEGER", null, false),
            "acctDeletionSchedule" to ColumnSchema(0, 1, "acctDeletionSchedule", "TEXT", null, false),
            "settingProfileLocked" to ColumnSchema(0, 1, "settingProfileLocked", "INTEGER", null, false),
            "settingPMLocked" to ColumnSchema(0, 1, "settingPMLocked", "INTEGER", null, false),
            "settingStatusHidden" to ColumnSchema(0, 1, "settingStatusHidden", "INTEGER", null, false),
            "settingBirthdayHidden" to ColumnSchema(0, 1, "settingBirthdayHidden", "INTEGER", null, false),
            "settingMyListHidden" to ColumnSchema(0, 1, "settingMyListHidden", "INTEGER", null, false),
            "settingFavoritesHidden" to ColumnSchema(0, 1, "settingFavoritesHidden", "INTEGER", null, false),
            "settingAllowGroupsAdd" to ColumnSchema(0, 1, "settingAllowGroupsAdd", "INTEGER", null, false),
            "level" to ColumnSchema(0, 1, "level", "INTEGER", null, false),
            "expPoints" to ColumnSchema(0, 1, "expPoints", "INTEGER", null, false),
            "stars" to ColumnSchema(0, 1, "stars", "INTEGER", null, false),
            "followers" to ColumnSchema(0, 1, "followers", "INTEGER", null, false),
            "following" to ColumnSchema(0, 1, "following", "INTEGER", null, false),
            "notifications" to ColumnSchema(0, 1, "notifications", "INTEGER", null, false),
            "notificationsRead" to ColumnSchema(0, 1, "notificationsRead", "INTEGER", null, false),
            "messages" to ColumnSchema(0, 1, "messages", "INTEGER", null, false),
            "posts" to ColumnSchema(0, 1, "posts", "INTEGER", null, false),
            "savedPosts" to ColumnSchema(0, 1, "savedPosts", "INTEGER", null, false),
            "savedArticles" to ColumnSchema(0, 1, "savedArticles", "INTEGER", null, false),
            "comments" to ColumnSchema(0, 1, "comments", "INTEGER", null, false),
            "replies" to ColumnSchema(0, 1, "replies", "INTEGER", null, false),
            "events" to ColumnSchema(0, 1, "events", "INTEGER", null, false),
            "groupInvitations" to ColumnSchema(0, 1, "groupInvitations", "INTEGER", null, false),
            "animeReviews" to ColumnSchema(0, 1, "animeReviews", "INTEGER", null, false),
            "mangaReviews" to ColumnSchema(0, 1, "mangaReviews", "INTEGER", null, false),
            "favoriteAnime" to ColumnSchema(0, 1, "favoriteAnime", "INTEGER", null, false),
            "favoriteManga" to ColumnSchema(0, 1, "favoriteManga", "INTEGER", null, false),
            "lovedCharacters" to ColumnSchema(0, 1, "lovedCharacters", "INTEGER", null, false),
            "unlovedCharacters" to ColumnSchema(0, 1, "unlovedCharacters", "INTEGER", null, false),
            "favoriteCompanies" to ColumnSchema(0, 1, "favoriteCompanies", "INTEGER", null, false),
            "favoritePeople" to ColumnSchema(0, 1, "favoritePeople", "INTEGER", null, false),
            "animeWatching" to ColumnSchema(0, 1, "animeWatching", "INTEGER", null, false),
            "animeCompleted" to ColumnSchema(0, 1, "animeCompleted", "INTEGER", null, false),
            "animeOnHold" to ColumnSchema(0, 1, "animeOnHold", "INTEGER", null, false),
            "animeDropped" to ColumnSchema(0, 1, "animeDropped", "INTEGER", null, false),
            "mangaPlanToWatch" to ColumnSchema(0, 1, "mangaPlanToWatch", "INTEGER", null, false),
            "mangaReading" to ColumnSchema(0, 1, "mangaReading", "INTEGER", null, false),
            "mangaCompleted" to ColumnSchema(0, 1, "mangaCompleted", "INTEGER", null, false),
            "mangaOnHold" to ColumnSchema(0, 1, "mangaOnHold", "INTEGER", null, false),
            "mangaDropped" to ColumnSchema(0, 1, "mangaDropped", "INTEGER", null, false),
            "mangaPlanToRead" to ColumnSchema(0, 1, "mangaPlanToRead", "INTEGER", null, false),
            "profileVisits" to ColumnSchema(0, 1, "profileVisits", "INTEGER", null, false),
            "reports" to ColumnSchema(0, 1, "reports", "INTEGER", null, false),
            "isFollowed" to ColumnSchema(0, 1, "isFollowed", "INTEGER", null, false),
            "isFollowing" to ColumnSchema(0, 1, "isFollowing", "INTEGER", null, false),
            "isBlocked" to ColumnSchema(0, 1, "isBlocked", "INTEGER", null, false),
            "isBlocking" to ColumnSchema(0, 1, "isBlocking", "INTEGER", null, false),
            "isNotificationsEnabled" to ColumnSchema(0, 1, "isNotificationsEnabled", "INTEGER", null, false),
            "reaction" to ColumnSchema(0, 1, "reaction", "INTEGER", null, false),
            "groupMembership" to ColumnSchema(0, 1, "groupMembership", "INTEGER", null, false),
        )
        // User declares no indices, so any index created on this table in the database makes the
        // check fail.
        val indicesUser = mutableSetOf<IndexSchema>()
        val infoUser = TableSchema("User", columnsUser, mutableSetOf(), indicesUser)
        val existingUser = TableSchemaReader.read(connection, "User")
        if (!infoUser.equals(existingUser)) {
            return ValidationResult(
                false,
                """User(com.calmenex.animeista.data.models.User).
 Expected:
$infoUser
 Found:
$existingUser""")
        }

        // UserNotification has both "secondaryTopicId" and "topicSecondaryId" as separate INTEGER
        // columns. Both must exist for the table to match.
        val columnsUserNotification = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "userId" to ColumnSchema(0, 1, "userId", "INTEGER", null, false),
            "action" to ColumnSchema(0, 1, "action", "INTEGER", null, false),
            "actionUserId" to ColumnSchema(0, 1, "actionUserId", "INTEGER", null, false),
            "topic" to ColumnSchema(0, 1, "topic", "INTEGER", null, false),
            "topicId" to ColumnSchema(0, 1, "topicId", "INTEGER", null, false),
            "secondaryTopicId" to ColumnSchema(0, 1, "secondaryTopicId", "INTEGER", null, false),
            "topicSecondaryId" to ColumnSchema(0, 1, "topicSecondaryId", "INTEGER", null, false),
            "topicType" to ColumnSchema(0, 1, "topicType", "INTEGER", null, false),
            "amount" to ColumnSchema(0, 1, "amount", "INTEGER", null, false),
            "date" to ColumnSchema(0, 1, "date", "TEXT", null, false),
            "isRead" to ColumnSchema(0, 1, "isRead", "INTEGER", null, false),
            "topicBody" to ColumnSchema(0, 1, "topicBody", "TEXT", null, false),
            "actionUserUsername" to ColumnSchema(0, 1, "actionUserUsername", "TEXT", null, false),
            "actionUserDisplayName" to ColumnSchema(0, 1, "actionUserDisplayName", "TEXT", null, false),
            "actionUserIntro" to ColumnSchema(0, 1, "actionUserIntro", "TEXT", null, false),
            "actionUserProfilePicture" to ColumnSchema(0, 1, "actionUserProfilePicture", "TEXT", null, false),
            "actionUserGoogleProfilePicture" to ColumnSchema(0, 1, "actionUserGoogleProfilePicture", "TEXT", null, false),
            "actionUserProfileCover" to ColumnSchema(0, 1, "actionUserProfileCover", "TEXT", null, false),
            "actionUserJoinedAt" to ColumnSchema(0, 1, "actionUserJoinedAt", "TEXT", null, false),
            "actionUserMembership" to ColumnSchema(0, 1, "actionUserMembership", "TEXT", null, false),
            "actionUserAcctStatus" to ColumnSchema(0, 1, "actionUserAcctStatus", "TEXT", null, false),
            "actionUserStars" to ColumnSchema(0, 1, "actionUserStars", "INTEGER", null, false),
            "actionUserFollowing" to ColumnSchema(0, 1, "actionUserFollowing", "INTEGER", null, false),
            "actionUserFollowers" to ColumnSchema(0, 1, "actionUserFollowers", "INTEGER", null, false),
            "actionUserPosts" to ColumnSchema(0, 1, "actionUserPosts", "INTEGER", null, false),
        )
        // UserNotification has one index: unique on "id" alone.
        val indicesUserNotification = mutableSetOf<IndexSchema>()
        // This index names only the "id" column, which is also the key column of this table.
        indicesUserNotification.add(IndexSchema("index_UserNotification_id", true, listOf("id"), listOf("ASC")))
        val infoUserNotification = TableSchema("UserNotification", columnsUserNotification, mutableSetOf(), indicesUserNotification)
        val existingUserNotification = TableSchemaReader.read(connection, "UserNotification")
        if (!infoUserNotification.equals(existingUserNotification)) {
            return ValidationResult(
                false,
                """UserNotification(com.calmenex.animeista.data.models.UserNotification).
 Expected:
$infoUserNotification
 Found:
$existingUserNotification""")
        }

        // In Post the last flag is true on "id", "mstaId", "authorId", "type" and "language". All
        // other columns have false.
        val columnsPost = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "authorId" to ColumnSchema(0, 1, "authorId", "INTEGER", null, true),
            "createdAt" to ColumnSchema(0, 1, "createdAt", "TEXT", null, false),
            "updatedAt" to ColumnSchema(0, 1, "updatedAt", "TEXT", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, true),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, true),
            "body" to ColumnSchema(0, 1, "body", "TEXT", null, false),
            "bodyColor" to ColumnSchema(0, 1, "bodyColor", "TEXT", null, false),
            "gifUrl" to ColumnSchema(0, 1, "gifUrl", "TEXT", null, false),
            "gifPreviewUrl" to ColumnSchema(0, 1, "gifPreviewUrl", "TEXT", null, false),
            "youtubeVideoId" to ColumnSchema(0, 1, "youtubeVideoId", "TEXT", null, false),
            "pollType" to ColumnSchema(0, 1, "pollType", "INTEGER", null, false),
            "pollLength" to ColumnSchema(0, 1, "pollLength", "INTEGER", null, false),
            "shareType" to ColumnSchema(0, 1, "shareType", "INTEGER", null, false),
            "sharedId" to ColumnSchema(0, 1, "sharedId", "INTEGER", null, false),
            "photosLayoutType" to ColumnSchema(0, 1, "photosLayoutType", "INTEGER", null, false),
            "eventId" to ColumnSchema(0, 1, "eventId", "INTEGER", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "announcement" to ColumnSchema(0, 1, "announcement", "INTEGER", null, false),
            "commentsOff" to ColumnSchema(0, 1, "commentsOff", "INTEGER", null, false),
            "spoiler" to ColumnSchema(0, 1, "spoiler", "INTEGER", null, false),
            "pinned" to ColumnSchema(0, 1, "pinned", "INTEGER", null, false),
            "stats" to ColumnSchema(0, 1, "stats", "INTEGER", null, false),
            "comments" to ColumnSchema(0, 1, "comments", "INTEGER", null, false),
            "stars" to ColumnSchema(0, 1, "stars", "INTEGER", null, false),
            "saves" to ColumnSchema(0, 1, "saves", "INTEGER", null, false),
            "reports" to ColumnSchema(0, 1, "reports", "INTEGER", null, false),
            "reactionsLike" to ColumnSchema(0, 1, "reactionsLike", "INTEGER", null, false),
            "reactionsLove" to ColumnSchema(0, 1, "reactionsLove", "INTEGER", null, false),
            "reactionsCare" to ColumnSchema(0, 1, "reactionsCare", "INTEGER", null, false),
            "reactionsLaugh" to ColumnSchema(0, 1, "reactionsLaugh", "INTEGER", null, false),
            "reactionsWow" to ColumnSchema(0, 1, "reactionsWow", "INTEGER", null, false),
            "reactionsBoring" to ColumnSchema(0, 1, "reactionsBoring", "INTEGER", null, false),
            "reactionsSad" to ColumnSchema(0, 1, "reactionsSad", "INTEGER", null, false),
            "reactionsAngry" to ColumnSchema(0, 1, "reactionsAngry", "INTEGER", null, false),
            "photos" to ColumnSchema(0, 1, "photos", "TEXT", null, false),
            "photosWidths" to ColumnSchema(0, 1, "photosWidths", "TEXT", null, false),
            "photosHeights" to ColumnSchema(0, 1, "photosHeights", "TEXT", null, false),
            "video" to ColumnSchema(0, 1, "video", "TEXT", null, false),
            "videoDuration" to ColumnSchema(0, 1, "videoDuration", "INTEGER", null, false),
            "videoThumbnail" to ColumnSchema(0, 1, "videoThumbnail", "TEXT", null, false),
            "videoThumbnailWidth" to ColumnSchema(0, 1, "videoThumbnailWidth", "INTEGER", null, false),
            "videoThumbnailHeight" to ColumnSchema(0, 1, "videoThumbnailHeight", "INTEGER", null, false),
            "pollChoicesIds" to ColumnSchema(0, 1, "pollChoicesIds", "TEXT", null, false),
            "pollChoices" to ColumnSchema(0, 1, "pollChoices", "TEXT", null, false),
            "pollChoicesIcons" to ColumnSchema(0, 1, "pollChoicesIcons", "TEXT", null, false),
            "pollChoicesVotes" to ColumnSchema(0, 1, "pollChoicesVotes", "TEXT", null, false),
            "pollMinutesLeft" to ColumnSchema(0, 1, "pollMinutesLeft", "INTEGER", null, false),
            "pollUserChoiceId" to ColumnSchema(0, 1, "pollUserChoiceId", "INTEGER", null, false),
            "sharedUserUsername" to ColumnSchema(0, 1, "sharedUserUsername", "TEXT", null, false),
            "sharedUserDisplayName" to ColumnSchema(0, 1, "sharedUserDisplayName", "TEXT", null, false),
            "sharedUserIntro" to ColumnSchema(0, 1, "sharedUserIntro", "TEXT", null, false),
            "sharedUserProfilePicture" to ColumnSchema(0, 1, "sharedUserProfilePicture", "TEXT", null, false),
            "sharedUserGoogleProfilePicture" to ColumnSchema(0, 1, "sharedUserGoogleProfilePicture", "TEXT", null, false),
            "sharedUserProfileCover" to ColumnSchema(0, 1, "sharedUserProfileCover", "TEXT", null, false),
            "sharedUserJoinedAt" to ColumnSchema(0, 1, "sharedUserJoinedAt", "TEXT", null, false),
            "sharedUserMembership" to ColumnSchema(0, 1, "sharedUserMembership", "TEXT", null, false),
            "sharedUserAcctStatus" to ColumnSchema(0, 1, "sharedUserAcctStatus", "TEXT", null, false),
            "sharedUserStars" to ColumnSchema(0, 1, "sharedUserStars", "INTEGER", null, false),
            "sharedUserFollowing" to ColumnSchema(0, 1, "sharedUserFollowing", "INTEGER", null, false),
            "sharedUserFollowers" to ColumnSchema(0, 1, "sharedUserFollowers", "INTEGER", null, false),
            "sharedUserPosts" to ColumnSchema(0, 1, "sharedUserPosts", "INTEGER", null, false),
            "sharedUserIsFollowed" to ColumnSchema(0, 1, "sharedUserIsFollowed", "INTEGER", null, false),
            "sharedAnimeTitle" to ColumnSchema(0, 1, "sharedAnimeTitle", "TEXT", null, false),
            "sharedAnimeStatus" to ColumnSchema(0, 1, "sharedAnimeStatus", "INTEGER", null, false),
            "sharedAnimeEpisodes" to ColumnSchema(0, 1, "sharedAnimeEpisodes", "INTEGER", null, false),
            "sharedAnimeYear" to ColumnSchema(0, 1, "sharedAnimeYear", "INTEGER", null, false),
            "sharedAnimeType" to ColumnSchema(0, 1, "sharedAnimeType", "INTEGER", null, false),
            "sharedAnimeImage" to ColumnSchema(0, 1, "sharedAnimeImage", "TEXT", null, false),
            "sharedMangaTitle" to ColumnSchema(0, 1, "sharedMangaTitle", "TEXT", null, false),
            "sharedMangaStatus" to ColumnSchema(0, 1, "sharedMangaStatus", "INTEGER", null, false),
            "sharedMangaVolumes" to ColumnSchema(0, 1, "sharedMangaVolumes", "INTEGER", null, false),
            "sharedMangaPublishedFrom" to ColumnSchema(0, 1, "sharedMangaPublishedFrom", "TEXT", null, false),
            "sharedMangaType" to ColumnSchema(0, 1, "sharedMangaType", "INTEGER", null, false),
            "sharedMangaImage" to ColumnSchema(0, 1, "sharedMangaImage", "TEXT", null, false),
            "participationEventId" to ColumnSchema(0, 1, "participationEventId", "INTEGER", null, false),
            "participationEventName" to ColumnSchema(0, 1, "participationEventName", "TEXT", null, false),
            "participationEventSection" to ColumnSchema(0, 1, "participationEventSection", "INTEGER", null, false),
            "participationEventImage" to ColumnSchema(0, 1, "participationEventImage", "TEXT", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorExpPoints" to ColumnSchema(0, 1, "authorExpPoints", "INTEGER", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorBadge" to ColumnSchema(0, 1, "authorBadge", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "authorIsBlocked" to ColumnSchema(0, 1, "authorIsBlocked", "INTEGER", null, false),
            "authorIsBlocking" to ColumnSchema(0, 1, "authorIsBlocking", "INTEGER", null, false),
            "isStarGiven" to ColumnSchema(0, 1, "isStarGiven", "INTEGER", null, false),
            "userReaction" to ColumnSchema(0, 1, "userReaction", "INTEGER", null, false),
            "mentionedUserId" to ColumnSchema(0, 1, "mentionedUserId", "INTEGER", null, false),
            "reportType" to ColumnSchema(0, 1, "reportType", "TEXT", null, false),
            "reportNote" to ColumnSchema(0, 1, "reportNote", "TEXT", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Post has six indices. Several share leading columns: (label, status) is a prefix of
        // (label, status, authorId), and (authorId, label) is a prefix of (authorId, label,
        // status). All six must exist with these exact names and column orders.
        val indicesPost = mutableSetOf<IndexSchema>()
        // The only unique Post index is on (mstaId, label), the same pair used as unique on the
        // other content tables.
        indicesPost.add(IndexSchema("index_Post_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesPost.add(IndexSchema("index_Post_label_status_authorId", false, listOf("label", "status", "authorId"), listOf("ASC", "ASC", "ASC")))
        // This index has five columns and five "ASC" entries. Its name lists the columns in that
        // order.
        indicesPost.add(IndexSchema("index_Post_mstaId_authorId_label_status_pinned", false, listOf("mstaId", "authorId", "label", "status", "pinned"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        indicesPost.add(IndexSchema("index_Post_authorId_label_status", false, listOf("authorId", "label", "status"), listOf("ASC", "ASC", "ASC")))
        indicesPost.add(IndexSchema("index_Post_authorId_label", false, listOf("authorId", "label"), listOf("ASC", "ASC")))
        indicesPost.add(IndexSchema("index_Post_label_status", false, listOf("label", "status"), listOf("ASC", "ASC")))
        val infoPost = TableSchema("Post", columnsPost, mutableSetOf(), indicesPost)
        val existingPost = TableSchemaReader.read(connection, "Post")
        if (!infoPost.equals(existingPost)) {
            return ValidationResult(
                false,
                """Post(com.calmenex.animeista.data.models.Post).
 Expected:
$infoPost
 Found:
$existingPost""")
        }

        // Comment uses the same true-flag set as Post: "id", "mstaId", "authorId", "type" and
        // "language".
        val columnsComment = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "authorId" to ColumnSchema(0, 1, "authorId", "INTEGER", null, true),
            "topic" to ColumnSchema(0, 1, "topic", "INTEGER", null, false),
            "topicId" to ColumnSchema(0, 1, "topicId", "INTEGER", null, false),
            "createdAt" to ColumnSchema(0, 1, "createdAt", "TEXT", null, false),
            "updatedAt" to ColumnSchema(0, 1, "updatedAt", "TEXT", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, true),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, true),
            "body" to ColumnSchema(0, 1, "body", "TEXT", null, false),
            "gifUrl" to ColumnSchema(0, 1, "gifUrl", "TEXT", null, false),
            "gifPreviewUrl" to ColumnSchema(0, 1, "gifPreviewUrl", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "spoiler" to ColumnSchema(0, 1, "spoiler", "INTEGER", null, false),
            "pinned" to ColumnSchema(0, 1, "pinned", "INTEGER", null, false),
            "stats" to ColumnSchema(0, 1, "stats", "INTEGER", null, false),
            "replies" to ColumnSchema(0, 1, "replies", "INTEGER", null, false),
            "reports" to ColumnSchema(0, 1, "reports", "INTEGER", null, false),
            "reactionsLike" to ColumnSchema(0, 1, "reactionsLike", "INTEGER", null, false),
            "reactionsLove" to ColumnSchema(0, 1, "reactionsLove", "INTEGER", null, false),
            "reactionsCare" to ColumnSchema(0, 1, "reactionsCare", "INTEGER", null, false),
            "reactionsLaugh" to ColumnSchema(0, 1, "reactionsLaugh", "INTEGER", null, false),
            "reactionsWow" to ColumnSchema(0, 1, "reactionsWow", "INTEGER", null, false),
            "reactionsBoring" to ColumnSchema(0, 1, "reactionsBoring", "INTEGER", null, false),
            "reactionsSad" to ColumnSchema(0, 1, "reactionsSad", "INTEGER", null, false),
            "reactionsAngry" to ColumnSchema(0, 1, "reactionsAngry", "INTEGER", null, false),
            "photos" to ColumnSchema(0, 1, "photos", "TEXT", null, false),
            "photosWidths" to ColumnSchema(0, 1, "photosWidths", "TEXT", null, false),
            "photosHeights" to ColumnSchema(0, 1, "photosHeights", "TEXT", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorExpPoints" to ColumnSchema(0, 1, "authorExpPoints", "INTEGER", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorBadge" to ColumnSchema(0, 1, "authorBadge", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "authorIsBlocked" to ColumnSchema(0, 1, "authorIsBlocked", "INTEGER", null, false),
            "authorIsBlocking" to ColumnSchema(0, 1, "authorIsBlocking", "INTEGER", null, false),
            "userReaction" to ColumnSchema(0, 1, "userReaction", "INTEGER", null, false),
            "reportType" to ColumnSchema(0, 1, "reportType", "TEXT", null, false),
            "reportNote" to ColumnSchema(0, 1, "reportNote", "TEXT", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Comment adds a three-column index led by "topic" and "topicId" next to the unique
        // (mstaId, label) index.
        val indicesComment = mutableSetOf<IndexSchema>()
        indicesComment.add(IndexSchema("index_Comment_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesComment.add(IndexSchema("index_Comment_topic_topicId_authorId", false, listOf("topic", "topicId", "authorId"), listOf("ASC", "ASC", "ASC")))
        val infoComment = TableSchema("Comment", columnsComment, mutableSetOf(), indicesComment)
        val existingComment = TableSchemaReader.read(connection, "Comment")
        if (!infoComment.equals(existingComment)) {
            return ValidationResult(
                false,
                """Comment(com.calmenex.animeista.data.models.Comment).
 Expected:
$infoComment
 Found:
$existingComment""")
        }

        // In Review, "rating" is REAL while the four per-aspect ratings are INTEGER.
        val columnsReview = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "authorId" to ColumnSchema(0, 1, "authorId", "INTEGER", null, false),
            "topic" to ColumnSchema(0, 1, "topic", "INTEGER", null, false),
            "topicId" to ColumnSchema(0, 1, "topicId", "INTEGER", null, false),
            "publishedAt" to ColumnSchema(0, 1, "publishedAt", "TEXT", null, false),
            "updatedAt" to ColumnSchema(0, 1, "updatedAt", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, false),
            "body" to ColumnSchema(0, 1, "body", "TEXT", null, false),
            "spoiler" to ColumnSchema(0, 1, "spoiler", "INTEGER", null, false),
            "recommendation" to ColumnSchema(0, 1, "recommendation", "INTEGER", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "votesUp" to ColumnSchema(0, 1, "votesUp", "INTEGER", null, false),
            "votesDown" to ColumnSchema(0, 1, "votesDown", "INTEGER", null, false),
            "reports" to ColumnSchema(0, 1, "reports", "INTEGER", null, false),
            "title" to ColumnSchema(0, 1, "title", "TEXT", null, false),
            "titleEn" to ColumnSchema(0, 1, "titleEn", "TEXT", null, false),
            "titleId" to ColumnSchema(0, 1, "titleId", "INTEGER", null, false),
            "titleType" to ColumnSchema(0, 1, "titleType", "INTEGER", null, false),
            "titleImage" to ColumnSchema(0, 1, "titleImage", "TEXT", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorBadge" to ColumnSchema(0, 1, "authorBadge", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "rating" to ColumnSchema(0, 1, "rating", "REAL", null, false),
            "storyRating" to ColumnSchema(0, 1, "storyRating", "INTEGER", null, false),
            "charactersRating" to ColumnSchema(0, 1, "charactersRating", "INTEGER", null, false),
            "graphicsRating" to ColumnSchema(0, 1, "graphicsRating", "INTEGER", null, false),
            "musicRating" to ColumnSchema(0, 1, "musicRating", "INTEGER", null, false),
            "userVoting" to ColumnSchema(0, 1, "userVoting", "INTEGER", null, false),
            "reportType" to ColumnSchema(0, 1, "reportType", "TEXT", null, false),
            "reportNote" to ColumnSchema(0, 1, "reportNote", "TEXT", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Review has only the unique (mstaId, label) index.
        val indicesReview = mutableSetOf<IndexSchema>()
        indicesReview.add(IndexSchema("index_Review_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        val infoReview = TableSchema("Review", columnsReview, mutableSetOf(), indicesReview)
        val existingReview = TableSchemaReader.read(connection, "Review")
        if (!infoReview.equals(existingReview)) {
            return ValidationResult(
                false,
                """Review(com.calmenex.animeista.data.models.Review).
 Expected:
$infoReview
 Found:
$existingReview""")
        }

        // In Event, "language" is TEXT, whereas Post, Comment and Review store "language" as
        // INTEGER. "creatorId" has true as its last flag.
        val columnsEvent = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "creatorId" to ColumnSchema(0, 1, "creatorId", "INTEGER", null, true),
            "name" to ColumnSchema(0, 1, "name", "TEXT", null, false),
            "description" to ColumnSchema(0, 1, "description", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "TEXT", null, false),
            "rewards" to ColumnSchema(0, 1, "rewards", "TEXT", null, false),
            "hashtag" to ColumnSchema(0, 1, "hashtag", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "section" to ColumnSchema(0, 1, "section", "INTEGER", null, false),
            "image" to ColumnSchema(0, 1, "image", "TEXT", null, false),
            "showActionButton" to ColumnSchema(0, 1, "showActionButton", "INTEGER", null, false),
            "notificationsAllowed" to ColumnSchema(0, 1, "notificationsAllowed", "INTEGER", null, false),
            "startDate" to ColumnSchema(0, 1, "startDate", "TEXT", null, false),
            "endDate" to ColumnSchema(0, 1, "endDate", "TEXT", null, false),
            "likes" to ColumnSchema(0, 1, "likes", "INTEGER", null, false),
            "dislikes" to ColumnSchema(0, 1, "dislikes", "INTEGER", null, false),
            "participations" to ColumnSchema(0, 1, "participations", "INTEGER", null, false),
            "reports" to ColumnSchema(0, 1, "reports", "INTEGER", null, false),
            "userReaction" to ColumnSchema(0, 1, "userReaction", "INTEGER", null, false),
            "isNotificationsEnabled" to ColumnSchema(0, 1, "isNotificationsEnabled", "INTEGER", null, false),
            "creatorUsername" to ColumnSchema(0, 1, "creatorUsername", "TEXT", null, false),
            "creatorDisplayName" to ColumnSchema(0, 1, "creatorDisplayName", "TEXT", null, false),
            "creatorIntro" to ColumnSchema(0, 1, "creatorIntro", "TEXT", null, false),
            "creatorChatNote" to ColumnSchema(0, 1, "creatorChatNote", "TEXT", null, false),
            "creatorProfilePicture" to ColumnSchema(0, 1, "creatorProfilePicture", "TEXT", null, false),
            "creatorGoogleProfilePicture" to ColumnSchema(0, 1, "creatorGoogleProfilePicture", "TEXT", null, false),
            "creatorProfileCover" to ColumnSchema(0, 1, "creatorProfileCover", "TEXT", null, false),
            "creatorJoinedAt" to ColumnSchema(0, 1, "creatorJoinedAt", "TEXT", null, false),
            "creatorLastLoginAt" to ColumnSchema(0, 1, "creatorLastLoginAt", "TEXT", null, false),
            "creatorMembership" to ColumnSchema(0, 1, "creatorMembership", "TEXT", null, false),
            "creatorAcctStatus" to ColumnSchema(0, 1, "creatorAcctStatus", "TEXT", null, false),
            "creatorSettingPMLocked" to ColumnSchema(0, 1, "creatorSettingPMLocked", "INTEGER", null, false),
            "creatorSettingStatusHidden" to ColumnSchema(0, 1, "creatorSettingStatusHidden", "INTEGER", null, false),
            "creatorStars" to ColumnSchema(0, 1, "creatorStars", "INTEGER", null, false),
            "creatorFollowing" to ColumnSchema(0, 1, "creatorFollowing", "INTEGER", null, false),
            "creatorFollowers" to ColumnSchema(0, 1, "creatorFollowers", "INTEGER", null, false),
            "creatorPosts" to ColumnSchema(0, 1, "creatorPosts", "INTEGER", null, false),
            "creatorComments" to ColumnSchema(0, 1, "creatorComments", "INTEGER", null, false),
            "creatorIsFollowed" to ColumnSchema(0, 1, "creatorIsFollowed", "INTEGER", null, false),
            "creatorIsFollowing" to ColumnSchema(0, 1, "creatorIsFollowing", "INTEGER", null, false),
            "creatorIsBlocked" to ColumnSchema(0, 1, "creatorIsBlocked", "INTEGER", null, false),
            "creatorIsBlocking" to ColumnSchema(0, 1, "creatorIsBlocking", "INTEGER", null, false),
            "reportType" to ColumnSchema(0, 1, "reportType", "TEXT", null, false),
            "reportNote" to ColumnSchema(0, 1, "reportNote", "TEXT", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // Event has only the unique (mstaId, label) index.
        val indicesEvent = mutableSetOf<IndexSchema>()
        indicesEvent.add(IndexSchema("index_Event_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        val infoEvent = TableSchema("Event", columnsEvent, mutableSetOf(), indicesEvent)
        val existingEvent = TableSchemaReader.read(connection, "Event")
        if (!infoEvent.equals(existingEvent)) {
            return ValidationResult(
                false,
                """Event(com.calmenex.animeista.data.models.Event).
 Expected:
$infoEvent
 Found:
$existingEvent""")
        }

        // PostDraft is keyed by "userId" (first argument 1), so the table holds at most one row
        // per user id. "type" and "postBody" also have true as the last flag.
        val columnsPostDraft = mapOf(
            "userId" to ColumnSchema(1, 1, "userId", "INTEGER", null, true),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, true),
            "postBody" to ColumnSchema(0, 1, "postBody", "TEXT", null, true),
            "gifUrl" to ColumnSchema(0, 1, "gifUrl", "TEXT", null, false),
            "gifPreviewUrl" to ColumnSchema(0, 1, "gifPreviewUrl", "TEXT", null, false),
            "youtubeUrl" to ColumnSchema(0, 1, "youtubeUrl", "TEXT", null, false),
            "pollType" to ColumnSchema(0, 1, "pollType", "INTEGER", null, false),
            "pollLength" to ColumnSchema(0, 1, "pollLength", "INTEGER", null, false),
            "sharedId" to ColumnSchema(0, 1, "sharedId", "INTEGER", null, false),
            "pollChoice1" to ColumnSchema(0, 1, "pollChoice1", "TEXT", null, false),
            "pollChoice1Icon" to ColumnSchema(0, 1, "pollChoice1Icon", "TEXT", null, false),
            "pollChoice2" to ColumnSchema(0, 1, "pollChoice2", "TEXT", null, false),
            "pollChoice2Icon" to ColumnSchema(0, 1, "pollChoice2Icon", "TEXT", null, false),
            "pollChoice3" to ColumnSchema(0, 1, "pollChoice3", "TEXT", null, false),
            "pollChoice3Icon" to ColumnSchema(0, 1, "pollChoice3Icon", "TEXT", null, false),
            "pollChoice4" to ColumnSchema(0, 1, "pollChoice4", "TEXT", null, false),
            "pollChoice4Icon" to ColumnSchema(0, 1, "pollChoice4Icon", "TEXT", null, false),
        )
        // PostDraft declares no indices.
        val indicesPostDraft = mutableSetOf<IndexSchema>()
        val infoPostDraft = TableSchema("PostDraft", columnsPostDraft, mutableSetOf(), indicesPostDraft)
        val existingPostDraft = TableSchemaReader.read(connection, "PostDraft")
        if (!infoPostDraft.equals(existingPostDraft)) {
            return ValidationResult(
                false,
                """PostDraft(com.calmenex.animeista.data.models.PostDraft).
 Expected:
$infoPostDraft
 Found:
$existingPostDraft""")
        }

        // In PhotoUri all three columns have true as the last flag, and "label" is TEXT here.
        val columnsPhotoUri = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "label" to ColumnSchema(0, 1, "label", "TEXT", null, true),
            "uri" to ColumnSchema(0, 1, "uri", "TEXT", null, true),
        )
        // PhotoUri declares no indices.
        val indicesPhotoUri = mutableSetOf<IndexSchema>()
        val infoPhotoUri = TableSchema("PhotoUri", columnsPhotoUri, mutableSetOf(), indicesPhotoUri)
        val existingPhotoUri = TableSchemaReader.read(connection, "PhotoUri")
        if (!infoPhotoUri.equals(existingPhotoUri)) {
            return ValidationResult(
                false,
                """PhotoUri(com.calmenex.animeista.data.models.PhotoUri).
 Expected:
$infoPhotoUri
 Found:
$existingPhotoUri""")
        }

        // SearchHistory has two columns, both with true as the last flag.
        val columnsSearchHistory = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "recentSearch" to ColumnSchema(0, 1, "recentSearch", "TEXT", null, true),
        )
        // SearchHistory adds a unique index on "id", which is also its key column.
        val indicesSearchHistory = mutableSetOf<IndexSchema>()
        indicesSearchHistory.add(IndexSchema("index_SearchHistory_id", true, listOf("id"), listOf("ASC")))
        val infoSearchHistory = TableSchema("SearchHistory", columnsSearchHistory, mutableSetOf(), indicesSearchHistory)
        val existingSearchHistory = TableSchemaReader.read(connection, "SearchHistory")
        if (!infoSearchHistory.equals(existingSearchHistory)) {
            return ValidationResult(
                false,
                """SearchHistory(com.calmenex.animeista.data.models.SearchHistory).
 Expected:
$infoSearchHistory
 Found:
$existingSearchHistory""")
        }

        // GifsHistory is keyed by a TEXT "id", not an INTEGER.
        val columnsGifsHistory = mapOf(
            "id" to ColumnSchema(1, 1, "id", "TEXT", null, true),
            "gifUrl" to ColumnSchema(0, 1, "gifUrl", "TEXT", null, false),
            "gifTinyUrl" to ColumnSchema(0, 1, "gifTinyUrl", "TEXT", null, false),
            "gifPreviewUrl" to ColumnSchema(0, 1, "gifPreviewUrl", "TEXT", null, false),
            "source" to ColumnSchema(0, 1, "source", "TEXT", null, false),
        )
        // GifsHistory declares no indices.
        val indicesGifsHistory = mutableSetOf<IndexSchema>()
        val infoGifsHistory = TableSchema("GifsHistory", columnsGifsHistory, mutableSetOf(), indicesGifsHistory)
        val existingGifsHistory = TableSchemaReader.read(connection, "GifsHistory")
        if (!infoGifsHistory.equals(existingGifsHistory)) {
            return ValidationResult(
                false,
                """GifsHistory(com.calmenex.animeista.data.models.GifsHistory).
 Expected:
$infoGifsHistory
 Found:
$existingGifsHistory""")
        }

        // In ChatGroup, "label" is TEXT, while Anime, Post, Event and the other content tables use
        // an INTEGER "label". "newMessages" has true as the last flag.
        val columnsChatGroup = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, true),
            "creatorId" to ColumnSchema(0, 1, "creatorId", "INTEGER", null, false),
            "name" to ColumnSchema(0, 1, "name", "TEXT", null, false),
            "intro" to ColumnSchema(0, 1, "intro", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "TEXT", null, false),
            "type" to ColumnSchema(0, 1, "type", "TEXT", null, false),
            "members" to ColumnSchema(0, 1, "members", "INTEGER", null, false),
            "icon" to ColumnSchema(0, 1, "icon", "TEXT", null, false),
            "wallpaper" to ColumnSchema(0, 1, "wallpaper", "TEXT", null, false),
            "createdAt" to ColumnSchema(0, 1, "createdAt", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "verified" to ColumnSchema(0, 1, "verified", "INTEGER", null, false),
            "joinRequests" to ColumnSchema(0, 1, "joinRequests", "INTEGER", null, false),
            "latestMessage" to ColumnSchema(0, 1, "latestMessage", "INTEGER", null, false),
            "latestMessageSeen" to ColumnSchema(0, 1, "latestMessageSeen", "INTEGER", null, false),
            "latestMessageDelivered" to ColumnSchema(0, 1, "latestMessageDelivered", "INTEGER", null, false),
            "latestMessageUnavailable" to ColumnSchema(0, 1, "latestMessageUnavailable", "INTEGER", null, false),
            "membership" to ColumnSchema(0, 1, "membership", "INTEGER", null, false),
            "membershipStatus" to ColumnSchema(0, 1, "membershipStatus", "INTEGER", null, false),
            "settingsNotifications" to ColumnSchema(0, 1, "settingsNotifications", "INTEGER", null, false),
            "settingsPinned" to ColumnSchema(0, 1, "settingsPinned", "INTEGER", null, false),
            "joinRequestStatus" to ColumnSchema(0, 1, "joinRequestStatus", "INTEGER", null, false),
            "newMessages" to ColumnSchema(0, 1, "newMessages", "INTEGER", null, true),
            "draftedMessage" to ColumnSchema(0, 1, "draftedMessage", "TEXT", null, false),
            "latestMessageAuthorId" to ColumnSchema(0, 1, "latestMessageAuthorId", "INTEGER", null, false),
            "latestMessageAuthorName" to ColumnSchema(0, 1, "latestMessageAuthorName", "TEXT", null, false),
            "latestMessageId" to ColumnSchema(0, 1, "latestMessageId", "INTEGER", null, false),
            "latestMessageBody" to ColumnSchema(0, 1, "latestMessageBody", "TEXT", null, false),
            "latestMessageType" to ColumnSchema(0, 1, "latestMessageType", "INTEGER", null, false),
            "latestMessageStatus" to ColumnSchema(0, 1, "latestMessageStatus", "INTEGER", null, false),
            "latestMessageDate" to ColumnSchema(0, 1, "latestMessageDate", "TEXT", null, false),
            "creatorUsername" to ColumnSchema(0, 1, "creatorUsername", "TEXT", null, false),
            "creatorDisplayName" to ColumnSchema(0, 1, "creatorDisplayName", "TEXT", null, false),
            "creatorIntro" to ColumnSchema(0, 1, "creatorIntro", "TEXT", null, false),
            "creatorProfilePicture" to ColumnSchema(0, 1, "creatorProfilePicture", "TEXT", null, false),
            "creatorGoogleProfilePicture" to ColumnSchema(0, 1, "creatorGoogleProfilePicture", "TEXT", null, false),
            "creatorProfileCover" to ColumnSchema(0, 1, "creatorProfileCover", "TEXT", null, false),
            "creatorJoinedAt" to ColumnSchema(0, 1, "creatorJoinedAt", "TEXT", null, false),
            "creatorMembership" to ColumnSchema(0, 1, "creatorMembership", "TEXT", null, false),
            "creatorAcctStatus" to ColumnSchema(0, 1, "creatorAcctStatus", "TEXT", null, false),
            "creatorStars" to ColumnSchema(0, 1, "creatorStars", "INTEGER", null, false),
            "creatorBadge" to ColumnSchema(0, 1, "creatorBadge", "INTEGER", null, false),
            "creatorFollowing" to ColumnSchema(0, 1, "creatorFollowing", "INTEGER", null, false),
            "creatorFollowers" to ColumnSchema(0, 1, "creatorFollowers", "INTEGER", null, false),
            "creatorPosts" to ColumnSchema(0, 1, "creatorPosts", "INTEGER", null, false),
            "creatorComments" to ColumnSchema(0, 1, "creatorComments", "INTEGER", null, false),
            "creatorIsFollowed" to ColumnSchema(0, 1, "creatorIsFollowed", "INTEGER", null, false),
            "creatorIsFollowing" to ColumnSchema(0, 1, "creatorIsFollowing", "INTEGER", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "TEXT", null, false),
        )
        // ChatGroup has four indices. The longest has eight columns and eight "ASC" entries. Its
        // name spells out every column in order, and that name must match the database exactly.
        val indicesChatGroup = mutableSetOf<IndexSchema>()
        // Unique on (mstaId, label). With "label" as TEXT here, the pair combines an integer and a
        // text value.
        indicesChatGroup.add(IndexSchema("index_ChatGroup_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        indicesChatGroup.add(IndexSchema("index_ChatGroup_creatorId", false, listOf("creatorId"), listOf("ASC")))
        indicesChatGroup.add(IndexSchema("index_ChatGroup_mstaId_label_status_settingsPinned_latestMessageDate", false, listOf("mstaId", "label", "status", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        indicesChatGroup.add(IndexSchema("index_ChatGroup_mstaId_label_status_name_creatorUsername_creatorDisplayName_settingsPinned_latestMessageDate", false, listOf("mstaId", "label", "status", "name", "creatorUsername", "creatorDisplayName", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")))
        val infoChatGroup = TableSchema("ChatGroup", columnsChatGroup, mutableSetOf(), indicesChatGroup)
        val existingChatGroup = TableSchemaReader.read(connection, "ChatGroup")
        if (!infoChatGroup.equals(existingChatGroup)) {
            return ValidationResult(
                false,
                """ChatGroup(com.calmenex.animeista.data.models.ChatGroup).
 Expected:
$infoChatGroup
 Found:
$existingChatGroup""")
        }

        // ChatContact is keyed by "mstaId" and has no "id" or "label" column.
        val columnsChatContact = mapOf(
            "mstaId" to ColumnSchema(1, 1, "mstaId", "INTEGER", null, true),
            "userId" to ColumnSchema(0, 1, "userId", "INTEGER", null, false),
            "startedAt" to ColumnSchema(0, 1, "startedAt", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "accepted" to ColumnSchema(0, 1, "accepted", "INTEGER", null, false),
            "membershipStatus" to ColumnSchema(0, 1, "membershipStatus", "INTEGER", null, false),
            "latestMessageSeen" to ColumnSchema(0, 1, "latestMessageSeen", "INTEGER", null, false),
            "latestMessageDelivered" to ColumnSchema(0, 1, "latestMessageDelivered", "INTEGER", null, false),
            "latestMessageUnavailable" to ColumnSchema(0, 1, "latestMessageUnavailable", "INTEGER", null, false),
            "settingsNotifications" to ColumnSchema(0, 1, "settingsNotifications", "INTEGER", null, false),
            "settingsPinned" to ColumnSchema(0, 1, "settingsPinned", "INTEGER", null, false),
            "newMessages" to ColumnSchema(0, 1, "newMessages", "INTEGER", null, true),
            "draftedMessage" to ColumnSchema(0, 1, "draftedMessage", "TEXT", null, false),
            "latestMessageAuthorId" to ColumnSchema(0, 1, "latestMessageAuthorId", "INTEGER", null, false),
            "latestMessageAuthorName" to ColumnSchema(0, 1, "latestMessageAuthorName", "TEXT", null, false),
            "latestMessageId" to ColumnSchema(0, 1, "latestMessageId", "INTEGER", null, false),
            "latestMessageBody" to ColumnSchema(0, 1, "latestMessageBody", "TEXT", null, false),
            "latestMessageType" to ColumnSchema(0, 1, "latestMessageType", "INTEGER", null, false),
            "latestMessageStatus" to ColumnSchema(0, 1, "latestMessageStatus", "INTEGER", null, false),
            "latestMessageDate" to ColumnSchema(0, 1, "latestMessageDate", "TEXT", null, false),
            "contactUserId" to ColumnSchema(0, 1, "contactUserId", "INTEGER", null, false),
            "contactUserUsername" to ColumnSchema(0, 1, "contactUserUsername", "TEXT", null, false),
            "contactUserDisplayName" to ColumnSchema(0, 1, "contactUserDisplayName", "TEXT", null, false),
            "contactUserIntro" to ColumnSchema(0, 1, "contactUserIntro", "TEXT", null, false),
            "contactUserChatNote" to ColumnSchema(0, 1, "contactUserChatNote", "TEXT", null, false),
            "contactUserProfilePicture" to ColumnSchema(0, 1, "contactUserProfilePicture", "TEXT", null, false),
            "contactUserGoogleProfilePicture" to ColumnSchema(0, 1, "contactUserGoogleProfilePicture", "TEXT", null, false),
            "contactUserProfileCover" to ColumnSchema(0, 1, "contactUserProfileCover", "TEXT", null, false),
            "contactUserJoinedAt" to ColumnSchema(0, 1, "contactUserJoinedAt", "TEXT", null, false),
            "contactUserLastLoginAt" to ColumnSchema(0, 1, "contactUserLastLoginAt", "TEXT", null, false),
            "contactUserMembership" to ColumnSchema(0, 1, "contactUserMembership", "TEXT", null, false),
            "contactUserAcctStatus" to ColumnSchema(0, 1, "contactUserAcctStatus", "TEXT", null, false),
            "contactSettingPMLocked" to ColumnSchema(0, 1, "contactSettingPMLocked", "INTEGER", null, false),
            "contactSettingStatusHidden" to ColumnSchema(0, 1, "contactSettingStatusHidden", "INTEGER", null, false),
            "contactUserStars" to ColumnSchema(0, 1, "contactUserStars", "INTEGER", null, false),
            "contactUserBadge" to ColumnSchema(0, 1, "contactUserBadge", "INTEGER", null, false),
            "contactUserFollowing" to ColumnSchema(0, 1, "contactUserFollowing", "INTEGER", null, false),
            "contactUserFollowers" to ColumnSchema(0, 1, "contactUserFollowers", "INTEGER", null, false),
            "contactUserPosts" to ColumnSchema(0, 1, "contactUserPosts", "INTEGER", null, false),
            "contactUserComments" to ColumnSchema(0, 1, "contactUserComments", "INTEGER", null, false),
            "contactUserIsFollowed" to ColumnSchema(0, 1, "contactUserIsFollowed", "INTEGER", null, false),
            "contactUserIsFollowing" to ColumnSchema(0, 1, "contactUserIsFollowing", "INTEGER", null, false),
            "contactUserIsBlocked" to ColumnSchema(0, 1, "contactUserIsBlocked", "INTEGER", null, false),
            "contactUserIsBlocking" to ColumnSchema(0, 1, "contactUserIsBlocking", "INTEGER", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
        )
        // ChatContact has three indices. The unique one is on "mstaId" alone, which is also its
        // key column.
        val indicesChatContact = mutableSetOf<IndexSchema>()
        indicesChatContact.add(IndexSchema("index_ChatContact_mstaId", true, listOf("mstaId"), listOf("ASC")))
        indicesChatContact.add(IndexSchema("index_ChatContact_mstaId_status_settingsPinned_latestMessageDate", false, listOf("mstaId", "status", "settingsPinned", "latestMessageDate"), listOf("ASC", "ASC", "ASC", "ASC")))
        // This index leads with "newMessages", the column in this table that has true as its last
        // flag.
        indicesChatContact.add(IndexSchema("index_ChatContact_newMessages_status", false, listOf("newMessages", "status"), listOf("ASC", "ASC")))
        val infoChatContact = TableSchema("ChatContact", columnsChatContact, mutableSetOf(), indicesChatContact)
        val existingChatContact = TableSchemaReader.read(connection, "ChatContact")
        if (!infoChatContact.equals(existingChatContact)) {
            return ValidationResult(
                false,
                """ChatContact(com.calmenex.animeista.data.models.ChatContact).
 Expected:
$infoChatContact
 Found:
$existingChatContact""")
        }

        // Message is keyed by "mstaId". "clientId" is a separate TEXT column, and "userReaction"
        // is TEXT here, while Post, Comment and Event store it as INTEGER.
        val columnsMessage = mapOf(
            "mstaId" to ColumnSchema(1, 1, "mstaId", "INTEGER", null, true),
            "clientId" to ColumnSchema(0, 1, "clientId", "TEXT", null, false),
            "authorId" to ColumnSchema(0, 1, "authorId", "INTEGER", null, false),
            "recipientId" to ColumnSchema(0, 1, "recipientId", "INTEGER", null, false),
            "recipientType" to ColumnSchema(0, 1, "recipientType", "INTEGER", null, false),
            "body" to ColumnSchema(0, 1, "body", "TEXT", null, false),
            "type" to ColumnSchema(0, 1, "type", "INTEGER", null, false),
            "gifId" to ColumnSchema(0, 1, "gifId", "TEXT", null, false),
            "gifPreviewId" to ColumnSchema(0, 1, "gifPreviewId", "TEXT", null, false),
            "gifSource" to ColumnSchema(0, 1, "gifSource", "TEXT", null, false),
            "stickerId" to ColumnSchema(0, 1, "stickerId", "INTEGER", null, false),
            "stickerImage" to ColumnSchema(0, 1, "stickerImage", "TEXT", null, false),
            "replyToMessageId" to ColumnSchema(0, 1, "replyToMessageId", "INTEGER", null, false),
            "sentAt" to ColumnSchema(0, 1, "sentAt", "TEXT", null, false),
            "updatedAt" to ColumnSchema(0, 1, "updatedAt", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "pinned" to ColumnSchema(0, 1, "pinned", "INTEGER", null, false),
            "reactions" to ColumnSchema(0, 1, "reactions", "INTEGER", null, false),
            "isSending" to ColumnSchema(0, 1, "isSending", "INTEGER", null, false),
            "isUnsent" to ColumnSchema(0, 1, "isUnsent", "INTEGER", null, false),
            "isSeen" to ColumnSchema(0, 1, "isSeen", "INTEGER", null, false),
            "isHighlighted" to ColumnSchema(0, 1, "isHighlighted", "INTEGER", null, false),
            "photos" to ColumnSchema(0, 1, "photos", "TEXT", null, false),
            "photosWidths" to ColumnSchema(0, 1, "photosWidths", "TEXT", null, false),
            "photosHeights" to ColumnSchema(0, 1, "photosHeights", "TEXT", null, false),
            "video" to ColumnSchema(0, 1, "video", "TEXT", null, false),
            "videoDuration" to ColumnSchema(0, 1, "videoDuration", "INTEGER", null, false),
            "videoThumbnail" to ColumnSchema(0, 1, "videoThumbnail", "TEXT", null, false),
            "videoThumbnailWidth" to ColumnSchema(0, 1, "videoThumbnailWidth", "INTEGER", null, false),
            "videoThumbnailHeight" to ColumnSchema(0, 1, "videoThumbnailHeight", "INTEGER", null, false),
            "voiceNote" to ColumnSchema(0, 1, "voiceNote", "TEXT", null, false),
            "voiceNoteDuration" to ColumnSchema(0, 1, "voiceNoteDuration", "INTEGER", null, false),
            "replyToMessageMessageBody" to ColumnSchema(0, 1, "replyToMessageMessageBody", "TEXT", null, false),
            "replyToMessageAuthorDisplayName" to ColumnSchema(0, 1, "replyToMessageAuthorDisplayName", "TEXT", null, false),
            "replyToMessageMessageType" to ColumnSchema(0, 1, "replyToMessageMessageType", "INTEGER", null, false),
            "replyToMessageMessageStatus" to ColumnSchema(0, 1, "replyToMessageMessageStatus", "INTEGER", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorComments" to ColumnSchema(0, 1, "authorComments", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "authorIsFollowing" to ColumnSchema(0, 1, "authorIsFollowing", "INTEGER", null, false),
            "emoji1" to ColumnSchema(0, 1, "emoji1", "TEXT", null, false),
            "emoji1Stat" to ColumnSchema(0, 1, "emoji1Stat", "INTEGER", null, false),
            "emoji2" to ColumnSchema(0, 1, "emoji2", "TEXT", null, false),
            "emoji2Stat" to ColumnSchema(0, 1, "emoji2Stat", "INTEGER", null, false),
            "emoji3" to ColumnSchema(0, 1, "emoji3", "TEXT", null, false),
            "emoji3Stat" to ColumnSchema(0, 1, "emoji3Stat", "INTEGER", null, false),
            "userReaction" to ColumnSchema(0, 1, "userReaction", "TEXT", null, false),
        )
        // Message has seven indices. Two differ only by the trailing "status" column: (mstaId,
        // authorId, recipientId, recipientType, isSeen) and the same list with "status" before
        // "isSeen". Both must be present.
        val indicesMessage = mutableSetOf<IndexSchema>()
        indicesMessage.add(IndexSchema("index_Message_mstaId", true, listOf("mstaId"), listOf("ASC")))
        indicesMessage.add(IndexSchema("index_Message_mstaId_recipientId_recipientType_status", false, listOf("mstaId", "recipientId", "recipientType", "status"), listOf("ASC", "ASC", "ASC", "ASC")))
        indicesMessage.add(IndexSchema("index_Message_mstaId_authorId_recipientId_recipientType_status_isSeen", false, listOf("mstaId", "authorId", "recipientId", "recipientType", "status", "isSeen"), listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")))
        // This index pairs "clientId" with "isSending". It is the only Message index that does not
        // involve "mstaId" or "recipientId".
        indicesMessage.add(IndexSchema("index_Message_clientId_isSending", false, listOf("clientId", "isSending"), listOf("ASC", "ASC")))
        indicesMessage.add(IndexSchema("index_Message_recipientId_recipientType_sentAt", false, listOf("recipientId", "recipientType", "sentAt"), listOf("ASC", "ASC", "ASC")))
        indicesMessage.add(IndexSchema("index_Message_recipientId_recipientType", false, listOf("recipientId", "recipientType"), listOf("ASC", "ASC")))
        indicesMessage.add(IndexSchema("index_Message_mstaId_authorId_recipientId_recipientType_isSeen", false, listOf("mstaId", "authorId", "recipientId", "recipientType", "isSeen"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        val infoMessage = TableSchema("Message", columnsMessage, mutableSetOf(), indicesMessage)
        val existingMessage = TableSchemaReader.read(connection, "Message")
        if (!infoMessage.equals(existingMessage)) {
            return ValidationResult(
                false,
                """Message(com.calmenex.animeista.data.models.Message).
 Expected:
$infoMessage
 Found:
$existingMessage""")
        }

        // ChatWallpaper has four columns and no "label" column.
        val columnsChatWallpaper = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "recipientId" to ColumnSchema(0, 1, "recipientId", "INTEGER", null, false),
            "recipientType" to ColumnSchema(0, 1, "recipientType", "INTEGER", null, false),
            "uri" to ColumnSchema(0, 1, "uri", "TEXT", null, false),
        )
        // ChatWallpaper declares no indices.
        val indicesChatWallpaper = mutableSetOf<IndexSchema>()
        val infoChatWallpaper = TableSchema("ChatWallpaper", columnsChatWallpaper, mutableSetOf(), indicesChatWallpaper)
        val existingChatWallpaper = TableSchemaReader.read(connection, "ChatWallpaper")
        if (!infoChatWallpaper.equals(existingChatWallpaper)) {
            return ValidationResult(
                false,
                """ChatWallpaper(com.calmenex.animeista.data.models.ChatWallpaper).
 Expected:
$infoChatWallpaper
 Found:
$existingChatWallpaper""")
        }

        // In SupportTicket, "mstaId" has false as its last flag, unlike the other tables that have
        // an "mstaId" column. Yet it still appears in the unique (mstaId, label) index below.
        val columnsSupportTicket = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "mstaId" to ColumnSchema(0, 1, "mstaId", "INTEGER", null, false),
            "moderatorId" to ColumnSchema(0, 1, "moderatorId", "INTEGER", null, false),
            "userId" to ColumnSchema(0, 1, "userId", "INTEGER", null, false),
            "userName" to ColumnSchema(0, 1, "userName", "TEXT", null, false),
            "userEmail" to ColumnSchema(0, 1, "userEmail", "TEXT", null, false),
            "ticketType" to ColumnSchema(0, 1, "ticketType", "TEXT", null, false),
            "ticketSubject" to ColumnSchema(0, 1, "ticketSubject", "TEXT", null, false),
            "status" to ColumnSchema(0, 1, "status", "INTEGER", null, false),
            "date" to ColumnSchema(0, 1, "date", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, false),
            "replies" to ColumnSchema(0, 1, "replies", "INTEGER", null, false),
            "latestReplyId" to ColumnSchema(0, 1, "latestReplyId", "INTEGER", null, false),
            "latestReplyUserId" to ColumnSchema(0, 1, "latestReplyUserId", "INTEGER", null, false),
            "latestReplyDate" to ColumnSchema(0, 1, "latestReplyDate", "TEXT", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorExpPoints" to ColumnSchema(0, 1, "authorExpPoints", "INTEGER", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "authorIsBlocked" to ColumnSchema(0, 1, "authorIsBlocked", "INTEGER", null, false),
            "authorIsBlocking" to ColumnSchema(0, 1, "authorIsBlocking", "INTEGER", null, false),
            "moderatorUsername" to ColumnSchema(0, 1, "moderatorUsername", "TEXT", null, false),
            "moderatorDisplayName" to ColumnSchema(0, 1, "moderatorDisplayName", "TEXT", null, false),
            "moderatorIntro" to ColumnSchema(0, 1, "moderatorIntro", "TEXT", null, false),
            "moderatorProfilePicture" to ColumnSchema(0, 1, "moderatorProfilePicture", "TEXT", null, false),
            "moderatorGoogleProfilePicture" to ColumnSchema(0, 1, "moderatorGoogleProfilePicture", "TEXT", null, false),
            "moderatorProfileCover" to ColumnSchema(0, 1, "moderatorProfileCover", "TEXT", null, false),
            "moderatorJoinedAt" to ColumnSchema(0, 1, "moderatorJoinedAt", "TEXT", null, false),
            "moderatorMembership" to ColumnSchema(0, 1, "moderatorMembership", "TEXT", null, false),
            "moderatorAcctStatus" to ColumnSchema(0, 1, "moderatorAcctStatus", "TEXT", null, false),
            "moderatorExpPoints" to ColumnSchema(0, 1, "moderatorExpPoints", "INTEGER", null, false),
            "moderatorStars" to ColumnSchema(0, 1, "moderatorStars", "INTEGER", null, false),
            "moderatorFollowing" to ColumnSchema(0, 1, "moderatorFollowing", "INTEGER", null, false),
            "moderatorFollowers" to ColumnSchema(0, 1, "moderatorFollowers", "INTEGER", null, false),
            "moderatorPosts" to ColumnSchema(0, 1, "moderatorPosts", "INTEGER", null, false),
            "moderatorIsFollowed" to ColumnSchema(0, 1, "moderatorIsFollowed", "INTEGER", null, false),
            "moderatorIsBlocked" to ColumnSchema(0, 1, "moderatorIsBlocked", "INTEGER", null, false),
            "moderatorIsBlocking" to ColumnSchema(0, 1, "moderatorIsBlocking", "INTEGER", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
            "label" to ColumnSchema(0, 1, "label", "INTEGER", null, false),
        )
        // SupportTicket has only the unique (mstaId, label) index.
        val indicesSupportTicket = mutableSetOf<IndexSchema>()
        indicesSupportTicket.add(IndexSchema("index_SupportTicket_mstaId_label", true, listOf("mstaId", "label"), listOf("ASC", "ASC")))
        val infoSupportTicket = TableSchema("SupportTicket", columnsSupportTicket, mutableSetOf(), indicesSupportTicket)
        val existingSupportTicket = TableSchemaReader.read(connection, "SupportTicket")
        if (!infoSupportTicket.equals(existingSupportTicket)) {
            return ValidationResult(
                false,
                """SupportTicket(com.calmenex.animeista.data.models.SupportTicket).
 Expected:
$infoSupportTicket
 Found:
$existingSupportTicket""")
        }

        // SupportTicketReply has no "label" or "mstaId" column. "ticketId" is a plain INTEGER with
        // no foreign key declared.
        val columnsSupportTicketReply = mapOf(
            "id" to ColumnSchema(1, 1, "id", "INTEGER", null, true),
            "userId" to ColumnSchema(0, 1, "userId", "INTEGER", null, false),
            "ticketId" to ColumnSchema(0, 1, "ticketId", "INTEGER", null, false),
            "replyBody" to ColumnSchema(0, 1, "replyBody", "TEXT", null, false),
            "date" to ColumnSchema(0, 1, "date", "TEXT", null, false),
            "language" to ColumnSchema(0, 1, "language", "INTEGER", null, false),
            "attachments" to ColumnSchema(0, 1, "attachments", "TEXT", null, false),
            "attachmentTypes" to ColumnSchema(0, 1, "attachmentTypes", "TEXT", null, false),
            "authorUsername" to ColumnSchema(0, 1, "authorUsername", "TEXT", null, false),
            "authorDisplayName" to ColumnSchema(0, 1, "authorDisplayName", "TEXT", null, false),
            "authorIntro" to ColumnSchema(0, 1, "authorIntro", "TEXT", null, false),
            "authorProfilePicture" to ColumnSchema(0, 1, "authorProfilePicture", "TEXT", null, false),
            "authorGoogleProfilePicture" to ColumnSchema(0, 1, "authorGoogleProfilePicture", "TEXT", null, false),
            "authorProfileCover" to ColumnSchema(0, 1, "authorProfileCover", "TEXT", null, false),
            "authorJoinedAt" to ColumnSchema(0, 1, "authorJoinedAt", "TEXT", null, false),
            "authorMembership" to ColumnSchema(0, 1, "authorMembership", "TEXT", null, false),
            "authorAcctStatus" to ColumnSchema(0, 1, "authorAcctStatus", "TEXT", null, false),
            "authorExpPoints" to ColumnSchema(0, 1, "authorExpPoints", "INTEGER", null, false),
            "authorStars" to ColumnSchema(0, 1, "authorStars", "INTEGER", null, false),
            "authorFollowing" to ColumnSchema(0, 1, "authorFollowing", "INTEGER", null, false),
            "authorFollowers" to ColumnSchema(0, 1, "authorFollowers", "INTEGER", null, false),
            "authorPosts" to ColumnSchema(0, 1, "authorPosts", "INTEGER", null, false),
            "authorIsFollowed" to ColumnSchema(0, 1, "authorIsFollowed", "INTEGER", null, false),
            "authorIsBlocked" to ColumnSchema(0, 1, "authorIsBlocked", "INTEGER", null, false),
            "authorIsBlocking" to ColumnSchema(0, 1, "authorIsBlocking", "INTEGER", null, false),
            "sorted" to ColumnSchema(0, 1, "sorted", "INTEGER", null, false),
        )
        // SupportTicketReply declares no indices.
        val indicesSupportTicketReply = mutableSetOf<IndexSchema>()
        val infoSupportTicketReply = TableSchema("SupportTicketReply", columnsSupportTicketReply, mutableSetOf(), indicesSupportTicketReply)
        val existingSupportTicketReply = TableSchemaReader.read(connection, "SupportTicketReply")
        if (!infoSupportTicketReply.equals(existingSupportTicketReply)) {
            return ValidationResult(
                false,
                """SupportTicketReply(com.calmenex.animeista.data.models.SupportTicketReply).
 Expected:
$infoSupportTicketReply
 Found:
$existingSupportTicketReply""")
        }

        // Reached only when all tables above matched. A passing result carries no message, so the
        // second argument is null.
        return ValidationResult(true, null)
    }
}
