/*
 * Writes Event objects into the `Event` table of a Room database, one row per entity, through an
 * insert adapter. Room prepares the SQL returned by createQuery and then calls bind for each
 * entity before running the statement. Each of the 47 placeholders is bound in column-list order,
 * so the SQL text and the bind indexes must change together. Nullable properties become SQL NULL,
 * and nullable Booleans are stored as 1, 0 or NULL. An existing row with the same key is replaced
 * rather than causing a conflict error.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Event

/**
 * Holds no state of its own, so one instance can bind any number of Event objects in turn; each
 * bind call reads only the entity it is given.
 */
class EventInsertAdapter : EntityInsertAdapter<Event>() {
	/**
	 * With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
	 * row is written in its place. nullif(?, 0) turns an id of 0 into NULL, so id 0 means "no id
	 * yet". If `id` is the table's integer primary key, SQLite then picks a new rowid. Adding a
	 * column means adding both the name and a `?` at the same position, plus a bind call with that
	 * 1-based index.
	 */
	protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Event` (`id`,`mstaId`,`creatorId`,`name`,`description`,`language`,`rewards`,`hashtag`,`status`,`section`,`image`,`showActionButton`,`notificationsAllowed`,`startDate`,`endDate`,`likes`,`dislikes`,`participations`,`reports`,`userReaction`,`isNotificationsEnabled`,`creatorUsername`,`creatorDisplayName`,`creatorIntro`,`creatorChatNote`,`creatorProfilePicture`,`creatorGoogleProfilePicture`,`creatorProfileCover`,`creatorJoinedAt`,`creatorLastLoginAt`,`creatorMembership`,`creatorAcctStatus`,`creatorSettingPMLocked`,`creatorSettingStatusHidden`,`creatorStars`,`creatorFollowing`,`creatorFollowers`,`creatorPosts`,`creatorComments`,`creatorIsFollowed`,`creatorIsFollowing`,`creatorIsBlocked`,`creatorIsBlocking`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
	
	/**
	 * Placeholder indexes are 1-based and follow the column list in createQuery exactly. Index 4
	 * is `name` and index 47 is `label`. Any index left unbound stays NULL or keeps an earlier
	 * value, depending on how the statement was reset.
	 */
	protected override fun bind(statement: SQLiteStatement, entity: Event) {
		// Bound unconditionally because `id` is a non-null Int. For example, id = 0 is bound as 0,
		// then nullif maps it to NULL. An id of 42 is stored as 42.
		statement.bindLong(1, entity.id.toLong())
		// `mstaId` and `creatorId` are non-null Ints, widened to Long because SQLite integers are
		// 64-bit.
		statement.bindLong(2, entity.mstaId.toLong())
		statement.bindLong(3, entity.creatorId.toLong())
		// Each nullable text field is copied to a local first, so the null check and the bind read
		// the same value. A null becomes SQL NULL, not an empty string.
		val _tmpname: String? = entity.name
		if (_tmpname == null) {
			statement.bindNull(4)
		} else {
			statement.bindText(4, _tmpname)
		}
		val _tmpdescription: String? = entity.description
		if (_tmpdescription == null) {
			statement.bindNull(5)
		} else {
			statement.bindText(5, _tmpdescription)
		}
		val _tmplanguage: String? = entity.language
		if (_tmplanguage == null) {
			statement.bindNull(6)
		} else {
			statement.bindText(6, _tmplanguage)
		}
		val _tmprewards: String? = entity.rewards
		if (_tmprewards == null) {
			statement.bindNull(7)
		} else {
			statement.bindText(7, _tmprewards)
		}
		val _tmphashtag: String? = entity.hashtag
		if (_tmphashtag == null) {
			statement.bindNull(8)
		} else {
			statement.bindText(8, _tmphashtag)
		}
		// Nullable Int fields follow the same pattern, using bindLong with the value widened to
		// Long. For example, status = 3 binds 3 and status = null binds NULL.
		val _tmpstatus: Int? = entity.status
		if (_tmpstatus == null) {
			statement.bindNull(9)
		} else {
			statement.bindLong(9, _tmpstatus.toLong())
		}
		val _tmpsection: Int? = entity.section
		if (_tmpsection == null) {
			statement.bindNull(10)
		} else {
			statement.bindLong(10, _tmpsection.toLong())
		}
		val _tmpimage: String? = entity.image
		if (_tmpimage == null) {
			statement.bindNull(11)
		} else {
			statement.bindText(11, _tmpimage)
		}
		val _tmpshowActionButton: Int? = entity.showActionButton
		if (_tmpshowActionButton == null) {
			statement.bindNull(12)
		} else {
			statement.bindLong(12, _tmpshowActionButton.toLong())
		}
		val _tmpnotificationsAllowed: Int? = entity.notificationsAllowed
		if (_tmpnotificationsAllowed == null) {
			statement.bindNull(13)
		} else {
			statement.bindLong(13, _tmpnotificationsAllowed.toLong())
		}
		// Dates are bound as text exactly as held on the entity. Nothing here parses or checks
		// their format.
		val _tmpstartDate: String? = entity.startDate
		if (_tmpstartDate == null) {
			statement.bindNull(14)
		} else {
			statement.bindText(14, _tmpstartDate)
		}
		val _tmpendDate: String? = entity.endDate
		if (_tmpendDate == null) {
			statement.bindNull(15)
		} else {
			statement.bindText(15, _tmpendDate)
		}
		// These counters are stored as given. Negative or missing counts are not rejected, and a
		// null count is stored as NULL rather than 0.
		val _tmplikes: Int? = entity.likes
		if (_tmplikes == null) {
			statement.bindNull(16)
		} else {
			statement.bindLong(16, _tmplikes.toLong())
		}
		val _tmpdislikes: Int? = entity.dislikes
		if (_tmpdislikes == null) {
			statement.bindNull(17)
		} else {
			statement.bindLong(17, _tmpdislikes.toLong())
		}
		val _tmpparticipations: Int? = entity.participations
		if (_tmpparticipations == null) {
			statement.bindNull(18)
		} else {
			statement.bindLong(18, _tmpparticipations.toLong())
		}
		val _tmpreports: Int? = entity.reports
		if (_tmpreports == null) {
			statement.bindNull(19)
		} else {
			statement.bindLong(19, _tmpreports.toLong())
		}
		val _tmpuserReaction: Int? = entity.userReaction
		if (_tmpuserReaction == null) {
			statement.bindNull(20)
		} else {
			statement.bindLong(20, _tmpuserReaction.toLong())
		}
		// A nullable Boolean is first mapped to a nullable Int, because SQLite has no boolean
		// type. true gives 1, false gives 0, and null stays null.
		val _tmpisNotificationsEnabled: Boolean? = entity.isNotificationsEnabled
		val _tmp_1: Int?
		if (_tmpisNotificationsEnabled == null) {
			_tmp_1 = null
		} else {
			_tmp_1 = if (_tmpisNotificationsEnabled) 1 else 0
		}
		// Keeping null separate from false lets readers of the row tell "unknown" apart from
		// "disabled".
		if (_tmp_1 == null) {
			statement.bindNull(21)
		} else {
			statement.bindLong(21, _tmp_1.toLong())
		}
		val _tmpcreatorUsername: String? = entity.creatorUsername
		if (_tmpcreatorUsername == null) {
			statement.bindNull(22)
		} else {
			statement.bindText(22, _tmpcreatorUsername)
		}
		val _tmpcreatorDisplayName: String? = entity.creatorDisplayName
		if (_tmpcreatorDisplayName == null) {
			statement.bindNull(23)
		} else {
			statement.bindText(23, _tmpcreatorDisplayName)
		}
		val _tmpcreatorIntro: String? = entity.creatorIntro
		if (_tmpcreatorIntro == null) {
			statement.bindNull(24)
		} else {
			statement.bindText(24, _tmpcreatorIntro)
		}
		val _tmpcreatorChatNote: String? = entity.creatorChatNote
		if (_tmpcreatorChatNote == null) {
			statement.bindNull(25)
		} else {
			statement.bindText(25, _tmpcreatorChatNote)
		}
		val _tmpcreatorProfilePicture: String? = entity.creatorProfilePicture
		if (_tmpcreatorProfilePicture == null) {
			statement.bindNull(26)
		} else {
			statement.bindText(26, _tmpcreatorProfilePicture)
		}
		val _tmpcreatorGoogleProfilePicture: String? = entity.creatorGoogleProfilePicture
		if (_tmpcreatorGoogleProfilePicture == null) {
			statement.bindNull(27)
		} else {
			statement.bindText(27, _tmpcreatorGoogleProfilePicture)
		}
		val _tmpcreatorProfileCover: String? = entity.creatorProfileCover
		if (_tmpcreatorProfileCover == null) {
			statement.bindNull(28)
		} else {
			statement.bindText(28, _tmpcreatorProfileCover)
		}
		val _tmpcreatorJoinedAt: String? = entity.creatorJoinedAt
		if (_tmpcreatorJoinedAt == null) {
			statement.bindNull(29)
		} else {
			statement.bindText(29, _tmpcreatorJoinedAt)
		}
		val _tmpcreatorLastLoginAt: String? = entity.creatorLastLoginAt
		if (_tmpcreatorLastLoginAt == null) {
			statement.bindNull(30)
		} else {
			statement.bindText(30, _tmpcreatorLastLoginAt)
		}
		val _tmpcreatorMembership: String? = entity.creatorMembership
		if (_tmpcreatorMembership == null) {
			statement.bindNull(31)
		} else {
			statement.bindText(31, _tmpcreatorMembership)
		}
		val _tmpcreatorAcctStatus: String? = entity.creatorAcctStatus
		if (_tmpcreatorAcctStatus == null) {
			statement.bindNull(32)
		} else {
			statement.bindText(32, _tmpcreatorAcctStatus)
		}
		val _tmpcreatorSettingPMLocked: Int? = entity.creatorSettingPMLocked
		if (_tmpcreatorSettingPMLocked == null) {
			statement.bindNull(33)
		} else {
			statement.bindLong(33, _tmpcreatorSettingPMLocked.toLong())
		}
		val _tmpcreatorSettingStatusHidden: Int? = entity.creatorSettingStatusHidden
		if (_tmpcreatorSettingStatusHidden == null) {
			statement.bindNull(34)
		} else {
			statement.bindLong(34, _tmpcreatorSettingStatusHidden.toLong())
		}
		val _tmpcreatorStars: Int? = entity.creatorStars
		if (_tmpcreatorStars == null) {
			statement.bindNull(35)
		} else {
			statement.bindLong(35, _tmpcreatorStars.toLong())
		}
		val _tmpcreatorFollowing: Int? = entity.creatorFollowing
		if (_tmpcreatorFollowing == null) {
			statement.bindNull(36)
		} else {
			statement.bindLong(36, _tmpcreatorFollowing.toLong())
		}
		val _tmpcreatorFollowers: Int? = entity.creatorFollowers
		if (_tmpcreatorFollowers == null) {
			statement.bindNull(37)
		} else {
			statement.bindLong(37, _tmpcreatorFollowers.toLong())
		}
		val _tmpcreatorPosts: Int? = entity.creatorPosts
		if (_tmpcreatorPosts == null) {
			statement.bindNull(38)
		} else {
			statement.bindLong(38, _tmpcreatorPosts.toLong())
		}
		val _tmpcreatorComments: Int? = entity.creatorComments
		if (_tmpcreatorComments == null) {
			statement.bindNull(39)
		} else {
			statement.bindLong(39, _tmpcreatorComments.toLong())
		}
		// The four creator relationship flags at indexes 40 to 43 use the same three-way mapping:
		// true to 1, false to 0, null to NULL.
		val _tmpcreatorIsFollowed: Boolean? = entity.creatorIsFollowed
		val _tmp_2: Int?
		if (_tmpcreatorIsFollowed == null) {
			_tmp_2 = null
		} else {
			_tmp_2 = if (_tmpcreatorIsFollowed) 1 else 0
		}
		if (_tmp_2 == null) {
			statement.bindNull(40)
		} else {
			statement.bindLong(40, _tmp_2.toLong())
		}
		val _tmpcreatorIsFollowing: Boolean? = entity.creatorIsFollowing
		val _tmp_3: Int?
		if (_tmpcreatorIsFollowing == null) {
			_tmp_3 = null
		} else {
			_tmp_3 = if (_tmpcreatorIsFollowing) 1 else 0
		}
		if (_tmp_3 == null) {
			statement.bindNull(41)
		} else {
			statement.bindLong(41, _tmp_3.toLong())
		}
		val _tmpcreatorIsBlocked: Boolean? = entity.creatorIsBlocked
		val _tmp_4: Int?
		if (_tmpcreatorIsBlocked == null) {
			_tmp_4 = null
		} else {
			_tmp_4 = if (_tmpcreatorIsBlocked) 1 else 0
		}
		if (_tmp_4 == null) {
			statement.bindNull(42)
		} else {
			statement.bindLong(42, _tmp_4.toLong())
		}
		val _tmpcreatorIsBlocking: Boolean? = entity.creatorIsBlocking
		val _tmp_5: Int?
		if (_tmpcreatorIsBlocking == null) {
			_tmp_5 = null
		} else {
			_tmp_5 = if (_tmpcreatorIsBlocking) 1 else 0
		}
		if (_tmp_5 == null) {
			statement.bindNull(43)
		} else {
			statement.bindLong(43, _tmp_5.toLong())
		}
		// Report fields are nullable text. An Event that was never reported simply stores NULL
		// here.
		val _tmpreportType: String? = entity.reportType
		if (_tmpreportType == null) {
			statement.bindNull(44)
		} else {
			statement.bindText(44, _tmpreportType)
		}
		val _tmpreportNote: String? = entity.reportNote
		if (_tmpreportNote == null) {
			statement.bindNull(45)
		} else {
			statement.bindText(45, _tmpreportNote)
		}
		// Index 46 is `sorted`, an Int stored as-is. This adapter does not compute or check any
		// ordering.
		val _tmpsorted: Int? = entity.sorted
		if (_tmpsorted == null) {
			statement.bindNull(46)
		} else {
			statement.bindLong(46, _tmpsorted.toLong())
		}
		// `label` is the last placeholder, index 47. It must stay in step with the final column in
		// createQuery, or binding will target a missing parameter.
		val _tmplabel: Int? = entity.label
		if (_tmplabel == null) {
			statement.bindNull(47)
		} else {
			statement.bindLong(47, _tmplabel.toLong())
		}
	}
}
