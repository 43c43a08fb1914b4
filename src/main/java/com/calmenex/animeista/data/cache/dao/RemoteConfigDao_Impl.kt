/*
 * Stores and watches `RemoteConfig` rows in a Room database. `insert` sends one entity through a
 * prepared INSERT OR REPLACE statement, whose 40 placeholders the adapter's `bind` fills in column
 * order inside a blocking write transaction. `load` returns a Flow that re-runs SELECT * each time
 * Room reports a change to the table. It maps the first row's columns by name into a
 * `RemoteConfig`, and yields null when the table is empty. Both calls share the database handle
 * and the insert adapter, which `init` sets once. The column list, the bind indexes and the reads
 * in `load` must stay in step with one another.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.RemoteConfig

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements `RemoteConfigDao` on the `RoomDatabase` given to the constructor. The instance keeps
 * no row data of its own, so every read queries the database again, and every write replaces any
 * conflicting row. The suppressions only quiet warnings about the underscore-style local names,
 * unchecked casts and the field that shadows the constructor parameter of the same name.
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST",
        "LocalVariableName")
public class RemoteConfigDao_Impl(
    __db: RoomDatabase,
) : RemoteConfigDao {
    /**
     * This is the database that both `insert` and the query behind `load` run against. It is
     * assigned once in `init` from the constructor parameter, which this field shadows.
     */
    private val __db: RoomDatabase

    /**
     * Built once in `init` and reused on every `insert` call, so the SQL text and the binding
     * logic for an entity live in one place.
     */
    private val __insertAdapterOfRemoteConfig: EntityInsertAdapter<RemoteConfig>

    /**
     * Both fields are assigned here rather than at declaration. The adapter is an anonymous
     * subclass whose two overrides supply the statement text and the per-entity binding that its
     * `insert` uses.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfRemoteConfig = object : EntityInsertAdapter<RemoteConfig>() {
            // The statement lists 40 columns and 40 placeholders, and placeholder N receives
            // whatever `bind` puts at index N. Adding, removing or reordering a column therefore
            // means changing this string and every later index in `bind` together. OR REPLACE
            // deletes a row that conflicts on a unique constraint and writes the new one. Repeated
            // inserts with the same conflicting key therefore leave one row holding the newest
            // values instead of failing.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `RemoteConfig` (`id`,`statusServerMaintenance`,`statusStarsSendingDisabled`,`appCurrentVersion`,`appRequiredVersion`,`appCurrentVersionName`,`urlPlayStore`,`urlAppStore`,`urlWebsite`,`urlFacebook`,`urlTwitter`,`urlYoutube`,`urlInstagram`,`seasonCurrent`,`seasonCurrentYear`,`seasonNext`,`seasonNextYear`,`seasonPrevious`,`seasonPreviousYear`,`chartArticles`,`chartEvents`,`maxGroupMembers`,`maxEventModerators`,`maxEventWinners`,`priceGroupCreation`,`priceEventCreation`,`priceAnimatedProfilePicture`,`priceAnimatedProfileCover`,`levelStarsSending`,`levelEventCreation`,`adsCappingAdMobChats`,`adsCappingAdMobArticles`,`adsCappingAdMobEvents`,`adsCappingAdMobVideos`,`adsCappingAdMobStarsRedeem`,`adsCappingUnityChats`,`adsCappingUnityArticles`,`adsCappingUnityEvents`,`adsCappingUnityVideos`,`adsCappingUnityStarsRedeem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds indexes 1 through 40 in the same order as the column list in `createQuery`.
            // Each nullable property is read once into a local. It is then either bound as NULL,
            // widened to Long for an integer column, or bound as text. Widening is lossless: an
            // Int 3 becomes 3L.
            protected override fun bind(statement: SQLiteStatement, entity: RemoteConfig) {
                // The id goes to index 1 with no null branch because the property is a non-null
                // Int. `load` reads it back the same way.
                statement.bindLong(1, entity.id.toLong())
                // This pattern repeats for every nullable Int. A null property stores SQL NULL
                // rather than 0, which lets `load` tell an unset value from a real zero.
                val _tmpStatusServerMaintenance: Int? = entity.statusServerMaintenance
                if (_tmpStatusServerMaintenance == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpStatusServerMaintenance.toLong())
                }
                // Index 3 follows the same null-or-Long rule as index 2. The two status values are
                // the only integers bound before the version fields.
                val _tmpStatusStarsSendingDisabled: Int? = entity.statusStarsSendingDisabled
                if (_tmpStatusStarsSendingDisabled == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpStatusStarsSendingDisabled.toLong())
                }
                // Indexes 4 and 5 hold the two integer version values. Index 6 then takes the
                // version name as text.
                val _tmpAppCurrentVersion: Int? = entity.appCurrentVersion
                if (_tmpAppCurrentVersion == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpAppCurrentVersion.toLong())
                }
                val _tmpAppRequiredVersion: Int? = entity.appRequiredVersion
                if (_tmpAppRequiredVersion == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpAppRequiredVersion.toLong())
                }
                // Text properties use the same null check but bind with `bindText`, storing the
                // string unchanged.
                val _tmpAppCurrentVersionName: String? = entity.appCurrentVersionName
                if (_tmpAppCurrentVersionName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAppCurrentVersionName)
                }
                // Indexes 7 through 13 are the seven URL columns. All except index 10 go through
                // the same null-or-text branch.
                val _tmpUrlPlayStore: String? = entity.urlPlayStore
                if (_tmpUrlPlayStore == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpUrlPlayStore)
                }
                val _tmpUrlAppStore: String? = entity.urlAppStore
                if (_tmpUrlAppStore == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpUrlAppStore)
                }
                val _tmpUrlWebsite: String? = entity.urlWebsite
                if (_tmpUrlWebsite == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpUrlWebsite)
                }
                // `urlFacebook` is bound with no null branch, so the property is handled here as a
                // non-null String. `load` reads it back the same way, without an `isNull` check.
                statement.bindText(10, entity.urlFacebook)
                val _tmpUrlTwitter: String? = entity.urlTwitter
                if (_tmpUrlTwitter == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpUrlTwitter)
                }
                val _tmpUrlYoutube: String? = entity.urlYoutube
                if (_tmpUrlYoutube == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpUrlYoutube)
                }
                val _tmpUrlInstagram: String? = entity.urlInstagram
                if (_tmpUrlInstagram == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpUrlInstagram)
                }
                // Indexes 14 through 19 hold three season values, each followed by its year, in
                // the order current, next, previous.
                val _tmpSeasonCurrent: Int? = entity.seasonCurrent
                if (_tmpSeasonCurrent == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpSeasonCurrent.toLong())
                }
                val _tmpSeasonCurrentYear: Int? = entity.seasonCurrentYear
                if (_tmpSeasonCurrentYear == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmpSeasonCurrentYear.toLong())
                }
                val _tmpSeasonNext: Int? = entity.seasonNext
                if (_tmpSeasonNext == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpSeasonNext.toLong())
                }
                val _tmpSeasonNextYear: Int? = entity.seasonNextYear
                if (_tmpSeasonNextYear == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpSeasonNextYear.toLong())
                }
                val _tmpSeasonPrevious: Int? = entity.seasonPrevious
                if (_tmpSeasonPrevious == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpSeasonPrevious.toLong())
                }
                val _tmpSeasonPreviousYear: Int? = entity.seasonPreviousYear
                if (_tmpSeasonPreviousYear == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpSeasonPreviousYear.toLong())
                }
                // Indexes 20 and 21 carry the two chart values, still as nullable integers.
                val _tmpChartArticles: Int? = entity.chartArticles
                if (_tmpChartArticles == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpChartArticles.toLong())
                }
                val _tmpChartEvents: Int? = entity.chartEvents
                if (_tmpChartEvents == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmpChartEvents.toLong())
                }
                // Indexes 22 through 24 are the three maximum counts. A null here is stored as
                // NULL, not as a limit of zero.
                val _tmpMaxGroupMembers: Int? = entity.maxGroupMembers
                if (_tmpMaxGroupMembers == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, _tmpMaxGroupMembers.toLong())
                }
                val _tmpMaxEventModerators: Int? = entity.maxEventModerators
                if (_tmpMaxEventModerators == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, _tmpMaxEventModerators.toLong())
                }
                val _tmpMaxEventWinners: Int? = entity.maxEventWinners
                if (_tmpMaxEventWinners == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmpMaxEventWinners.toLong())
                }
                // Indexes 25 through 28 hold the four price values.
                val _tmpPriceGroupCreation: Int? = entity.priceGroupCreation
                if (_tmpPriceGroupCreation == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, _tmpPriceGroupCreation.toLong())
                }
                val _tmpPriceEventCreation: Int? = entity.priceEventCreation
                if (_tmpPriceEventCreation == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindLong(26, _tmpPriceEventCreation.toLong())
                }
                val _tmpPriceAnimatedProfilePicture: Int? = entity.priceAnimatedProfilePicture
                if (_tmpPriceAnimatedProfilePicture == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindLong(27, _tmpPriceAnimatedProfilePicture.toLong())
                }
                val _tmpPriceAnimatedProfileCover: Int? = entity.priceAnimatedProfileCover
                if (_tmpPriceAnimatedProfileCover == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindLong(28, _tmpPriceAnimatedProfileCover.toLong())
                }
                // Indexes 29 and 30 are the two level values. They sit in the column list right
                // after the prices, although the entity constructor places two extra parameters
                // between them.
                val _tmpLevelStarsSending: Int? = entity.levelStarsSending
                if (_tmpLevelStarsSending == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, _tmpLevelStarsSending.toLong())
                }
                val _tmpLevelEventCreation: Int? = entity.levelEventCreation
                if (_tmpLevelEventCreation == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindLong(30, _tmpLevelEventCreation.toLong())
                }
                // Indexes 31 through 35 and 36 through 40 form two groups of five ad-capping
                // values. The first group holds the AdMob-prefixed properties and the second the
                // Unity-prefixed ones, each in the sub-order chats, articles, events, videos,
                // stars redeem.
                val _tmpAdsCappingAdMobChats: Int? = entity.adsCappingAdMobChats
                if (_tmpAdsCappingAdMobChats == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindLong(31, _tmpAdsCappingAdMobChats.toLong())
                }
                val _tmpAdsCappingAdMobArticles: Int? = entity.adsCappingAdMobArticles
                if (_tmpAdsCappingAdMobArticles == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindLong(32, _tmpAdsCappingAdMobArticles.toLong())
                }
                val _tmpAdsCappingAdMobEvents: Int? = entity.adsCappingAdMobEvents
                if (_tmpAdsCappingAdMobEvents == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpAdsCappingAdMobEvents.toLong())
                }
                val _tmpAdsCappingAdMobVideos: Int? = entity.adsCappingAdMobVideos
                if (_tmpAdsCappingAdMobVideos == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindLong(34, _tmpAdsCappingAdMobVideos.toLong())
                }
                val _tmpAdsCappingAdMobStarsRedeem: Int? = entity.adsCappingAdMobStarsRedeem
                if (_tmpAdsCappingAdMobStarsRedeem == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindLong(35, _tmpAdsCappingAdMobStarsRedeem.toLong())
                }
                val _tmpAdsCappingUnityChats: Int? = entity.adsCappingUnityChats
                if (_tmpAdsCappingUnityChats == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindLong(36, _tmpAdsCappingUnityChats.toLong())
                }
                val _tmpAdsCappingUnityArticles: Int? = entity.adsCappingUnityArticles
                if (_tmpAdsCappingUnityArticles == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindLong(37, _tmpAdsCappingUnityArticles.toLong())
                }
                val _tmpAdsCappingUnityEvents: Int? = entity.adsCappingUnityEvents
                if (_tmpAdsCappingUnityEvents == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindLong(38, _tmpAdsCappingUnityEvents.toLong())
                }
                val _tmpAdsCappingUnityVideos: Int? = entity.adsCappingUnityVideos
                if (_tmpAdsCappingUnityVideos == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindLong(39, _tmpAdsCappingUnityVideos.toLong())
                }
                // This last bind uses index 40, which must match the placeholder count in
                // `createQuery`.
                val _tmpAdsCappingUnityStarsRedeem: Int? = entity.adsCappingUnityStarsRedeem
                if (_tmpAdsCappingUnityStarsRedeem == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindLong(40, _tmpAdsCappingUnityStarsRedeem.toLong())
                }
            }
        }
    }

    /**
     * Writes one entity and returns nothing, so a caller cannot tell whether a new row was added
     * or an existing one was replaced.
     */
    public override fun insert(remoteConfig: RemoteConfig) {
        // The flags request a writable connection (read-only false) inside a transaction (true).
        // The call blocks the calling thread until the block returns. Once the write commits,
        // Room's change tracking can make an active Flow from `load` query again and emit the new
        // values.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRemoteConfig.insert(_connection, remoteConfig)
        }
    }

    /**
     * Returns a cold Flow. Its lambda runs when collected and again whenever Room reports a change
     * to the named table, for example after `insert`. Each run emits either the first row mapped
     * to a `RemoteConfig` or null.
     */
    public override fun load(): Flow<RemoteConfig?> {
        // The query has no WHERE or ORDER BY. It returns every row, but only the first row stepped
        // to is used, so with several rows the one chosen depends on SQLite's scan order.
        val _sql: String = "SELECT * FROM remoteconfig"
        // `false` runs the read without a wrapping transaction. The one-element array names the
        // table whose changes trigger a fresh query and emission.
        return createFlow(__db, false, arrayOf("remoteconfig")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name because SELECT * fixes no order in this
                // code. `getColumnIndexOrThrow` throws when a name is absent from the result, and
                // that exception then reaches the collector of the Flow instead of a value.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfStatusServerMaintenance: Int = getColumnIndexOrThrow(_stmt,
                        "statusServerMaintenance")
                val _columnIndexOfStatusStarsSendingDisabled: Int = getColumnIndexOrThrow(_stmt,
                        "statusStarsSendingDisabled")
                val _columnIndexOfAppCurrentVersion: Int = getColumnIndexOrThrow(_stmt, "appCurrentVersion")
                // Every lookup happens before `step`, so a missing column fails the run even when
                // the table is empty.
                val _columnIndexOfAppRequiredVersion: Int = getColumnIndexOrThrow(_stmt, "appRequiredVersion")
                val _columnIndexOfAppCurrentVersionName: Int = getColumnIndexOrThrow(_stmt, "appCurrentVersionName")
                val _columnIndexOfUrlPlayStore: Int = getColumnIndexOrThrow(_stmt, "urlPlayStore")
                val _columnIndexOfUrlAppStore: Int = getColumnIndexOrThrow(_stmt, "urlAppStore")
                val _columnIndexOfUrlWebsite: Int = getColumnIndexOrThrow(_stmt, "urlWebsite")
                // `urlFacebook` is looked up like the nullable columns. Only the read below treats
                // it differently.
                val _columnIndexOfUrlFacebook: Int = getColumnIndexOrThrow(_stmt, "urlFacebook")
                val _columnIndexOfUrlTwitter: Int = getColumnIndexOrThrow(_stmt, "urlTwitter")
                val _columnIndexOfUrlYoutube: Int = getColumnIndexOrThrow(_stmt, "urlYoutube")
                val _columnIndexOfUrlInstagram: Int = getColumnIndexOrThrow(_stmt, "urlInstagram")
                val _columnIndexOfSeasonCurrent: Int = getColumnIndexOrThrow(_stmt, "seasonCurrent")
                val _columnIndexOfSeasonCurrentYear: Int = getColumnIndexOrThrow(_stmt, "seasonCurrentYear")
                val _columnIndexOfSeasonNext: Int = getColumnIndexOrThrow(_stmt, "seasonNext")
                val _columnIndexOfSeasonNextYear: Int = getColumnIndexOrThrow(_stmt, "seasonNextYear")
                val _columnIndexOfSeasonPrevious: Int = getColumnIndexOrThrow(_stmt, "seasonPrevious")
                val _columnIndexOfSeasonPreviousYear: Int = getColumnIndexOrThrow(_stmt, "seasonPreviousYear")
                val _columnIndexOfChartArticles: Int = getColumnIndexOrThrow(_stmt, "chartArticles")
                val _columnIndexOfChartEvents: Int = getColumnIndexOrThrow(_stmt, "chartEvents")
                val _columnIndexOfMaxGroupMembers: Int = getColumnIndexOrThrow(_stmt, "maxGroupMembers")
                val _columnIndexOfMaxEventModerators: Int = getColumnIndexOrThrow(_stmt, "maxEventModerators")
                val _columnIndexOfMaxEventWinners: Int = getColumnIndexOrThrow(_stmt, "maxEventWinners")
                val _columnIndexOfPriceGroupCreation: Int = getColumnIndexOrThrow(_stmt, "priceGroupCreation")
                val _columnIndexOfPriceEventCreation: Int = getColumnIndexOrThrow(_stmt, "priceEventCreation")
                val _columnIndexOfPriceAnimatedProfilePicture: Int = getColumnIndexOrThrow(_stmt,
                        "priceAnimatedProfilePicture")
                val _columnIndexOfPriceAnimatedProfileCover: Int = getColumnIndexOrThrow(_stmt,
                        "priceAnimatedProfileCover")
                val _columnIndexOfLevelStarsSending: Int = getColumnIndexOrThrow(_stmt, "levelStarsSending")
                val _columnIndexOfLevelEventCreation: Int = getColumnIndexOrThrow(_stmt, "levelEventCreation")
                // The ten ad-capping lookups follow the bind order: AdMob first, then Unity.
                val _columnIndexOfAdsCappingAdMobChats: Int = getColumnIndexOrThrow(_stmt, "adsCappingAdMobChats")
                val _columnIndexOfAdsCappingAdMobArticles: Int = getColumnIndexOrThrow(_stmt,
                        "adsCappingAdMobArticles")
                val _columnIndexOfAdsCappingAdMobEvents: Int = getColumnIndexOrThrow(_stmt, "adsCappingAdMobEvents")
                val _columnIndexOfAdsCappingAdMobVideos: Int = getColumnIndexOrThrow(_stmt, "adsCappingAdMobVideos")
                val _columnIndexOfAdsCappingAdMobStarsRedeem: Int = getColumnIndexOrThrow(_stmt,
                        "adsCappingAdMobStarsRedeem")
                val _columnIndexOfAdsCappingUnityChats: Int = getColumnIndexOrThrow(_stmt, "adsCappingUnityChats")
                val _columnIndexOfAdsCappingUnityArticles: Int = getColumnIndexOrThrow(_stmt,
                        "adsCappingUnityArticles")
                val _columnIndexOfAdsCappingUnityEvents: Int = getColumnIndexOrThrow(_stmt, "adsCappingUnityEvents")
                val _columnIndexOfAdsCappingUnityVideos: Int = getColumnIndexOrThrow(_stmt, "adsCappingUnityVideos")
                val _columnIndexOfAdsCappingUnityStarsRedeem: Int = getColumnIndexOrThrow(_stmt,
                        "adsCappingUnityStarsRedeem")
                // Holds the single value the lambda yields. Kotlin requires each branch below to
                // assign it exactly once. `step` moves to the first row and returns false when the
                // table is empty, which selects the null branch.
                val _result: RemoteConfig?
                if (_stmt.step()) {
                    // The id is read without an `isNull` check, as a non-null Int.
                    val _tmpId: Int
                    // `getLong` followed by `toInt` keeps only the low 32 bits. A stored
                    // 4294967297 would come back as 1, and 2147483648 as -2147483648. Values
                    // written by `insert` always fit, because they start as Int.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // Nullable integers are checked with `isNull` first, because `getLong` on a
                    // NULL column returns 0. The check keeps a stored NULL as null in the entity
                    // instead of turning it into 0.
                    val _tmpStatusServerMaintenance: Int?
                    if (_stmt.isNull(_columnIndexOfStatusServerMaintenance)) {
                        _tmpStatusServerMaintenance = null
                    } else {
                        _tmpStatusServerMaintenance = _stmt.getLong(_columnIndexOfStatusServerMaintenance).toInt()
                    }
                    val _tmpStatusStarsSendingDisabled: Int?
                    if (_stmt.isNull(_columnIndexOfStatusStarsSendingDisabled)) {
                        _tmpStatusStarsSendingDisabled = null
                    } else {
                        _tmpStatusStarsSendingDisabled =
                        _stmt.getLong(_columnIndexOfStatusStarsSendingDisabled).toInt()
                    }
                    // The version values use the same guard, so an unset required version stays
                    // null rather than reading as version 0.
                    val _tmpAppCurrentVersion: Int?
                    if (_stmt.isNull(_columnIndexOfAppCurrentVersion)) {
                        _tmpAppCurrentVersion = null
                    } else {
                        _tmpAppCurrentVersion = _stmt.getLong(_columnIndexOfAppCurrentVersion).toInt()
                    }
                    val _tmpAppRequiredVersion: Int?
                    if (_stmt.isNull(_columnIndexOfAppRequiredVersion)) {
                        _tmpAppRequiredVersion = null
                    } else {
                        _tmpAppRequiredVersion = _stmt.getLong(_columnIndexOfAppRequiredVersion).toInt()
                    }
                    // Text columns use the same `isNull` guard before `getText`, which keeps SQL
                    // NULL distinct from an empty string.
                    val _tmpAppCurrentVersionName: String?
                    if (_stmt.isNull(_columnIndexOfAppCurrentVersionName)) {
                        _tmpAppCurrentVersionName = null
                    } else {
                        _tmpAppCurrentVersionName = _stmt.getText(_columnIndexOfAppCurrentVersionName)
                    }
                    val _tmpUrlPlayStore: String?
                    if (_stmt.isNull(_columnIndexOfUrlPlayStore)) {
                        _tmpUrlPlayStore = null
                    } else {
                        _tmpUrlPlayStore = _stmt.getText(_columnIndexOfUrlPlayStore)
                    }
                    val _tmpUrlAppStore: String?
                    if (_stmt.isNull(_columnIndexOfUrlAppStore)) {
                        _tmpUrlAppStore = null
                    } else {
                        _tmpUrlAppStore = _stmt.getText(_columnIndexOfUrlAppStore)
                    }
                    val _tmpUrlWebsite: String?
                    if (_stmt.isNull(_columnIndexOfUrlWebsite)) {
                        _tmpUrlWebsite = null
                    } else {
                        _tmpUrlWebsite = _stmt.getText(_columnIndexOfUrlWebsite)
                    }
                    // `urlFacebook` skips the `isNull` guard and is read straight into a non-null
                    // String, mirroring its bind with no null branch.
                    val _tmpUrlFacebook: String
                    _tmpUrlFacebook = _stmt.getText(_columnIndexOfUrlFacebook)
                    val _tmpUrlTwitter: String?
                    if (_stmt.isNull(_columnIndexOfUrlTwitter)) {
                        _tmpUrlTwitter = null
                    } else {
                        _tmpUrlTwitter = _stmt.getText(_columnIndexOfUrlTwitter)
                    }
                    val _tmpUrlYoutube: String?
                    if (_stmt.isNull(_columnIndexOfUrlYoutube)) {
                        _tmpUrlYoutube = null
                    } else {
                        _tmpUrlYoutube = _stmt.getText(_columnIndexOfUrlYoutube)
                    }
                    val _tmpUrlInstagram: String?
                    if (_stmt.isNull(_columnIndexOfUrlInstagram)) {
                        _tmpUrlInstagram = null
                    } else {
                        _tmpUrlInstagram = _stmt.getText(_columnIndexOfUrlInstagram)
                    }
                    // The six season reads follow the same null-or-Int mapping, in the order the
                    // values were bound.
                    val _tmpSeasonCurrent: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonCurrent)) {
                        _tmpSeasonCurrent = null
                    } else {
                        _tmpSeasonCurrent = _stmt.getLong(_columnIndexOfSeasonCurrent).toInt()
                    }
                    val _tmpSeasonCurrentYear: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonCurrentYear)) {
                        _tmpSeasonCurrentYear = null
                    } else {
                        _tmpSeasonCurrentYear = _stmt.getLong(_columnIndexOfSeasonCurrentYear).toInt()
                    }
                    val _tmpSeasonNext: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonNext)) {
                        _tmpSeasonNext = null
                    } else {
                        _tmpSeasonNext = _stmt.getLong(_columnIndexOfSeasonNext).toInt()
                    }
                    val _tmpSeasonNextYear: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonNextYear)) {
                        _tmpSeasonNextYear = null
                    } else {
                        _tmpSeasonNextYear = _stmt.getLong(_columnIndexOfSeasonNextYear).toInt()
                    }
                    val _tmpSeasonPrevious: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonPrevious)) {
                        _tmpSeasonPrevious = null
                    } else {
                        _tmpSeasonPrevious = _stmt.getLong(_columnIndexOfSeasonPrevious).toInt()
                    }
                    val _tmpSeasonPreviousYear: Int?
                    if (_stmt.isNull(_columnIndexOfSeasonPreviousYear)) {
                        _tmpSeasonPreviousYear = null
                    } else {
                        _tmpSeasonPreviousYear = _stmt.getLong(_columnIndexOfSeasonPreviousYear).toInt()
                    }
                    val _tmpChartArticles: Int?
                    if (_stmt.isNull(_columnIndexOfChartArticles)) {
                        _tmpChartArticles = null
                    } else {
                        _tmpChartArticles = _stmt.getLong(_columnIndexOfChartArticles).toInt()
                    }
                    val _tmpChartEvents: Int?
                    if (_stmt.isNull(_columnIndexOfChartEvents)) {
                        _tmpChartEvents = null
                    } else {
                        _tmpChartEvents = _stmt.getLong(_columnIndexOfChartEvents).toInt()
                    }
                    // Limits, prices and levels below keep NULL as null, matching the NULL written
                    // by `bind` for a null property.
                    val _tmpMaxGroupMembers: Int?
                    if (_stmt.isNull(_columnIndexOfMaxGroupMembers)) {
                        _tmpMaxGroupMembers = null
                    } else {
                        _tmpMaxGroupMembers = _stmt.getLong(_columnIndexOfMaxGroupMembers).toInt()
                    }
                    val _tmpMaxEventModerators: Int?
                    if (_stmt.isNull(_columnIndexOfMaxEventModerators)) {
                        _tmpMaxEventModerators = null
                    } else {
                        _tmpMaxEventModerators = _stmt.getLong(_columnIndexOfMaxEventModerators).toInt()
                    }
                    val _tmpMaxEventWinners: Int?
                    if (_stmt.isNull(_columnIndexOfMaxEventWinners)) {
                        _tmpMaxEventWinners = null
                    } else {
                        _tmpMaxEventWinners = _stmt.getLong(_columnIndexOfMaxEventWinners).toInt()
                    }
                    val _tmpPriceGroupCreation: Int?
                    if (_stmt.isNull(_columnIndexOfPriceGroupCreation)) {
                        _tmpPriceGroupCreation = null
                    } else {
                        _tmpPriceGroupCreation = _stmt.getLong(_columnIndexOfPriceGroupCreation).toInt()
                    }
                    val _tmpPriceEventCreation: Int?
                    if (_stmt.isNull(_columnIndexOfPriceEventCreation)) {
                        _tmpPriceEventCreation = null
                    } else {
                        _tmpPriceEventCreation = _stmt.getLong(_columnIndexOfPriceEventCreation).toInt()
                    }
                    val _tmpPriceAnimatedProfilePicture: Int?
                    if (_stmt.isNull(_columnIndexOfPriceAnimatedProfilePicture)) {
                        _tmpPriceAnimatedProfilePicture = null
                    } else {
                        _tmpPriceAnimatedProfilePicture =
                        _stmt.getLong(_columnIndexOfPriceAnimatedProfilePicture).toInt()
                    }
                    val _tmpPriceAnimatedProfileCover: Int?
                    if (_stmt.isNull(_columnIndexOfPriceAnimatedProfileCover)) {
                        _tmpPriceAnimatedProfileCover = null
                    } else {
                        _tmpPriceAnimatedProfileCover = _stmt.getLong(_columnIndexOfPriceAnimatedProfileCover).toInt()
                    }
                    val _tmpLevelStarsSending: Int?
                    if (_stmt.isNull(_columnIndexOfLevelStarsSending)) {
                        _tmpLevelStarsSending = null
                    } else {
                        _tmpLevelStarsSending = _stmt.getLong(_columnIndexOfLevelStarsSending).toInt()
                    }
                    val _tmpLevelEventCreation: Int?
                    if (_stmt.isNull(_columnIndexOfLevelEventCreation)) {
                        _tmpLevelEventCreation = null
                    } else {
                        _tmpLevelEventCreation = _stmt.getLong(_columnIndexOfLevelEventCreation).toInt()
                    }
                    // The ten ad-capping reads follow the bind order: AdMob chats through stars
                    // redeem, then the Unity group in the same sub-order.
                    val _tmpAdsCappingAdMobChats: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingAdMobChats)) {
                        _tmpAdsCappingAdMobChats = null
                    } else {
                        _tmpAdsCappingAdMobChats = _stmt.getLong(_columnIndexOfAdsCappingAdMobChats).toInt()
                    }
                    val _tmpAdsCappingAdMobArticles: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingAdMobArticles)) {
                        _tmpAdsCappingAdMobArticles = null
                    } else {
                        _tmpAdsCappingAdMobArticles = _stmt.getLong(_columnIndexOfAdsCappingAdMobArticles).toInt()
                    }
                    val _tmpAdsCappingAdMobEvents: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingAdMobEvents)) {
                        _tmpAdsCappingAdMobEvents = null
                    } else {
                        _tmpAdsCappingAdMobEvents = _stmt.getLong(_columnIndexOfAdsCappingAdMobEvents).toInt()
                    }
                    val _tmpAdsCappingAdMobVideos: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingAdMobVideos)) {
                        _tmpAdsCappingAdMobVideos = null
                    } else {
                        _tmpAdsCappingAdMobVideos = _stmt.getLong(_columnIndexOfAdsCappingAdMobVideos).toInt()
                    }
                    val _tmpAdsCappingAdMobStarsRedeem: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingAdMobStarsRedeem)) {
                        _tmpAdsCappingAdMobStarsRedeem = null
                    } else {
                        _tmpAdsCappingAdMobStarsRedeem = _stmt.getLong(_columnIndexOfAdsCappingAdMobStarsRedeem).toInt()
                    }
                    val _tmpAdsCappingUnityChats: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingUnityChats)) {
                        _tmpAdsCappingUnityChats = null
                    } else {
                        _tmpAdsCappingUnityChats = _stmt.getLong(_columnIndexOfAdsCappingUnityChats).toInt()
                    }
                    val _tmpAdsCappingUnityArticles: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingUnityArticles)) {
                        _tmpAdsCappingUnityArticles = null
                    } else {
                        _tmpAdsCappingUnityArticles = _stmt.getLong(_columnIndexOfAdsCappingUnityArticles).toInt()
                    }
                    val _tmpAdsCappingUnityEvents: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingUnityEvents)) {
                        _tmpAdsCappingUnityEvents = null
                    } else {
                        _tmpAdsCappingUnityEvents = _stmt.getLong(_columnIndexOfAdsCappingUnityEvents).toInt()
                    }
                    val _tmpAdsCappingUnityVideos: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingUnityVideos)) {
                        _tmpAdsCappingUnityVideos = null
                    } else {
                        _tmpAdsCappingUnityVideos = _stmt.getLong(_columnIndexOfAdsCappingUnityVideos).toInt()
                    }
                    val _tmpAdsCappingUnityStarsRedeem: Int?
                    if (_stmt.isNull(_columnIndexOfAdsCappingUnityStarsRedeem)) {
                        _tmpAdsCappingUnityStarsRedeem = null
                    } else {
                        _tmpAdsCappingUnityStarsRedeem = _stmt.getLong(_columnIndexOfAdsCappingUnityStarsRedeem).toInt()
                    }
                    // Arguments are positional. The constructor receives 55 values: the 40 column
                    // reads plus 15 literal nulls, at positions 4 and 5, 31 and 32, and 45 through
                    // 55. No column backs those parameters and `bind` never writes them, so every
                    // entity built here carries null there, whatever was set before `insert`. If
                    // the constructor's parameter order changes, these positions must change with
                    // it.
                    _result = RemoteConfig(_tmpId,_tmpStatusServerMaintenance,_tmpStatusStarsSendingDisabled,null,null,_tmpAppCurrentVersion,_tmpAppRequiredVersion,_tmpAppCurrentVersionName,_tmpUrlPlayStore,_tmpUrlAppStore,_tmpUrlWebsite,_tmpUrlFacebook,_tmpUrlTwitter,_tmpUrlYoutube,_tmpUrlInstagram,_tmpSeasonCurrent,_tmpSeasonCurrentYear,_tmpSeasonNext,_tmpSeasonNextYear,_tmpSeasonPrevious,_tmpSeasonPreviousYear,_tmpChartArticles,_tmpChartEvents,_tmpMaxGroupMembers,_tmpMaxEventModerators,_tmpMaxEventWinners,_tmpPriceGroupCreation,_tmpPriceEventCreation,_tmpPriceAnimatedProfilePicture,_tmpPriceAnimatedProfileCover,null,null,_tmpLevelStarsSending,_tmpLevelEventCreation,_tmpAdsCappingAdMobChats,_tmpAdsCappingAdMobArticles,_tmpAdsCappingAdMobEvents,_tmpAdsCappingAdMobVideos,_tmpAdsCappingAdMobStarsRedeem,_tmpAdsCappingUnityChats,_tmpAdsCappingUnityArticles,_tmpAdsCappingUnityEvents,_tmpAdsCappingUnityVideos,_tmpAdsCappingUnityStarsRedeem,null,null,null,null,null,null,null,null,null,null,null)
                } else {
                    // Reached when `step` returns false, meaning the table has no rows. The Flow
                    // then emits null rather than throwing.
                    _result = null
                }
                // The last expression of the `try` block is the lambda's result, which
                // `createFlow` emits. The `finally` block still runs after this value is computed.
                _result
            } finally {
                // Closing in `finally` releases the prepared statement even when a column lookup
                // or a read throws partway through.
                _stmt.close()
            }
        }
    }

    /**
     * Room calls this companion's function to learn which type converters the DAO needs.
     */
    public companion object {
        /**
         * Returns an empty list because every column is bound and read directly as Long or text,
         * so no converter class is needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
