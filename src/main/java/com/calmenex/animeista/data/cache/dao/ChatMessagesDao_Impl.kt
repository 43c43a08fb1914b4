/*
 * Persists chat Message rows in the SQLite table message through Room, and reads them back in five
 * forms: a paged list, a short list, a single row, a live Flow or a bare id. Writes go through one
 * INSERT OR REPLACE adapter that binds all 59 entity fields by position, plus a few UPDATE and
 * DELETE statements keyed by mstaId, clientId or the recipientId and recipientType pair. Each read
 * prepares a statement on a connection from the shared RoomDatabase, looks up columns by name,
 * runs an isNull check on every nullable column and builds Message through its positional
 * constructor. Blocking calls run through performBlocking, paging through performSuspending and
 * the Flow through createFlow. Each one wraps statement use in try and finally, so the statement
 * is closed even when binding or mapping throws.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.calmenex.animeista.data.models.Message

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The suppressed warnings cover the naming and declaration style used throughout, such as
 * underscore-prefixed locals and vals that are declared first and assigned in a later branch.
 * Removing the annotation changes only warnings, not behaviour.
 */
@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
	"REDUNDANT_NULLABLE")
/**
 * Implements ChatMessagesDao over the RoomDatabase passed in. That database supplies every
 * connection used here. It is also handed to the paging source and to the Flow, so that writes
 * made through this class invalidate them. Apart from the insert adapter, the class keeps no state
 * of its own.
 */
public class ChatMessagesDao_Impl(
	internal val __db: RoomDatabase,
) : ChatMessagesDao {
	/**
	 * Insert adapter shared by insert and insertRange. Room prepares the statement from
	 * createQuery on the given connection, calls bind for each entity and steps it. The column
	 * list and the bind indexes live side by side, so a new Message field must be added to both at
	 * the same position, or values land in the wrong column.
	 */
	private val __insertAdapterOfMessage: EntityInsertAdapter<Message> = object : EntityInsertAdapter<Message>() {
		// The column list fixes parameter positions 1 to 59 in the order bind uses. OR REPLACE
		// means that when an insert would violate a primary-key or unique constraint, SQLite
		// deletes the existing row and inserts this one. Every column is overwritten, including
		// with NULL for fields that are null on the new entity, and nothing is merged.
		protected override fun createQuery(): String = "INSERT OR REPLACE INTO `message` (`mstaId`,`clientId`,`authorId`,`recipientId`,`recipientType`,`body`,`type`,`gifId`,`gifPreviewId`,`gifSource`,`stickerId`,`stickerImage`,`replyToMessageId`,`sentAt`,`updatedAt`,`status`,`pinned`,`reactions`,`isSending`,`isUnsent`,`isSeen`,`isHighlighted`,`photos`,`photosWidths`,`photosHeights`,`video`,`videoDuration`,`videoThumbnail`,`videoThumbnailWidth`,`videoThumbnailHeight`,`voiceNote`,`voiceNoteDuration`,`replyToMessageMessageBody`,`replyToMessageAuthorDisplayName`,`replyToMessageMessageType`,`replyToMessageMessageStatus`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorComments`,`authorIsFollowed`,`authorIsFollowing`,`emoji1`,`emoji1Stat`,`emoji2`,`emoji2Stat`,`emoji3`,`emoji3Stat`,`userReaction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

		// Copies each field of entity into its 1-based placeholder, with the same pattern for
		// every nullable field. A null value is written with bindNull so the column stores SQL
		// NULL. Otherwise Int values go through bindLong and String values through bindText.
		// Booleans have no SQLite type of their own, so they are first turned into 1 or 0.
		protected override fun bind(
			statement: SQLiteStatement,
			entity: Message,
		) {
			// mstaId is the only field bound without a null branch, because its Kotlin type is
			// non-null Int. It is widened to Long, so any Int value, negative ones included, is
			// stored exactly.
			statement.bindLong(1, entity.mstaId.toLong())
			// Copying the property into a local before testing it lets the null smart cast hold
			// even for properties the compiler cannot assume stable. It also reads the property
			// only once per bind.
			val _tmpClientId: String? = entity.clientId
			if (_tmpClientId == null) {
				statement.bindNull(2)
			} else {
				statement.bindText(2, _tmpClientId)
			}
			// Same pattern for Int?: null becomes SQL NULL, while 0 is bound as the integer 0. The
			// database therefore keeps a difference between an absent authorId and an authorId of
			// zero, and the read methods preserve it.
			val _tmpAuthorId: Int? = entity.authorId
			if (_tmpAuthorId == null) {
				statement.bindNull(3)
			} else {
				statement.bindLong(3, _tmpAuthorId.toLong())
			}
			val _tmpRecipientId: Int? = entity.recipientId
			if (_tmpRecipientId == null) {
				statement.bindNull(4)
			} else {
				statement.bindLong(4, _tmpRecipientId.toLong())
			}
			// recipientType together with recipientId is the pair that loadMessages,
			// loadRecentMessages, getLatestMessageId and clearAll filter on. A message inserted
			// with either one null matches none of those equality filters.
			val _tmpRecipientType: Int? = entity.recipientType
			if (_tmpRecipientType == null) {
				statement.bindNull(5)
			} else {
				statement.bindLong(5, _tmpRecipientType.toLong())
			}
			val _tmpBody: String? = entity.body
			if (_tmpBody == null) {
				statement.bindNull(6)
			} else {
				statement.bindText(6, _tmpBody)
			}
			val _tmpType: Int? = entity.type
			if (_tmpType == null) {
				statement.bindNull(7)
			} else {
				statement.bindLong(7, _tmpType.toLong())
			}
			val _tmpGifId: String? = entity.gifId
			if (_tmpGifId == null) {
				statement.bindNull(8)
			} else {
				statement.bindText(8, _tmpGifId)
			}
			val _tmpGifPreviewId: String? = entity.gifPreviewId
			if (_tmpGifPreviewId == null) {
				statement.bindNull(9)
			} else {
				statement.bindText(9, _tmpGifPreviewId)
			}
			val _tmpGifSource: String? = entity.gifSource
			if (_tmpGifSource == null) {
				statement.bindNull(10)
			} else {
				statement.bindText(10, _tmpGifSource)
			}
			val _tmpStickerId: Int? = entity.stickerId
			if (_tmpStickerId == null) {
				statement.bindNull(11)
			} else {
				statement.bindLong(11, _tmpStickerId.toLong())
			}
			val _tmpStickerImage: String? = entity.stickerImage
			if (_tmpStickerImage == null) {
				statement.bindNull(12)
			} else {
				statement.bindText(12, _tmpStickerImage)
			}
			// replyToMessageId is stored as a plain Int. No method here checks that a row with
			// that mstaId exists, and none of the reads follow it.
			val _tmpReplyToMessageId: Int? = entity.replyToMessageId
			if (_tmpReplyToMessageId == null) {
				statement.bindNull(13)
			} else {
				statement.bindLong(13, _tmpReplyToMessageId.toLong())
			}
			// sentAt is kept as text exactly as given. getLatestMessageId orders by this column,
			// and SQLite orders text by character comparison. Its notion of latest therefore
			// depends on every sentAt string using one fixed-width format.
			val _tmpSentAt: String? = entity.sentAt
			if (_tmpSentAt == null) {
				statement.bindNull(14)
			} else {
				statement.bindText(14, _tmpSentAt)
			}
			val _tmpUpdatedAt: String? = entity.updatedAt
			if (_tmpUpdatedAt == null) {
				statement.bindNull(15)
			} else {
				statement.bindText(15, _tmpUpdatedAt)
			}
			// status is an unconstrained Int here. changeMessageStatus later rewrites just this
			// column by mstaId without touching the others.
			val _tmpStatus: Int? = entity.status
			if (_tmpStatus == null) {
				statement.bindNull(16)
			} else {
				statement.bindLong(16, _tmpStatus.toLong())
			}
			// pinned is an Int rather than a Boolean, so it goes through bindLong unchanged, and
			// any value, not only 0 or 1, round-trips.
			val _tmpPinned: Int? = entity.pinned
			if (_tmpPinned == null) {
				statement.bindNull(17)
			} else {
				statement.bindLong(17, _tmpPinned.toLong())
			}
			val _tmpReactions: Int? = entity.reactions
			if (_tmpReactions == null) {
				statement.bindNull(18)
			} else {
				statement.bindLong(18, _tmpReactions.toLong())
			}
			// A nullable Boolean becomes 1, 0 or NULL: true binds 1, false binds 0, and null skips
			// let, so the column gets NULL. updateSentMessageId matches only isSending = 1. A row
			// inserted with isSending null or false is therefore never picked up by it.
			val _tmp: Int? = entity.isSending?.let { if (it) 1 else 0 }
			if (_tmp == null) {
				statement.bindNull(19)
			} else {
				statement.bindLong(19, _tmp.toLong())
			}
			val _tmp_1: Int? = entity.isUnsent?.let { if (it) 1 else 0 }
			if (_tmp_1 == null) {
				statement.bindNull(20)
			} else {
				statement.bindLong(20, _tmp_1.toLong())
			}
			// For isSeen all three states matter. loadRecentMessages selects only rows whose
			// isSeen IS NULL, so a message inserted with isSeen = false (stored 0) is not returned
			// there. refreshLatestSeenMessage treats 0 and NULL alike and sets both to 1.
			val _tmp_2: Int? = entity.isSeen?.let { if (it) 1 else 0 }
			if (_tmp_2 == null) {
				statement.bindNull(21)
			} else {
				statement.bindLong(21, _tmp_2.toLong())
			}
			val _tmp_3: Int? = entity.isHighlighted?.let { if (it) 1 else 0 }
			if (_tmp_3 == null) {
				statement.bindNull(22)
			} else {
				statement.bindLong(22, _tmp_3.toLong())
			}
			// photos, photosWidths and photosHeights are three separate text columns stored
			// verbatim. This class neither splits nor validates their contents.
			val _tmpPhotos: String? = entity.photos
			if (_tmpPhotos == null) {
				statement.bindNull(23)
			} else {
				statement.bindText(23, _tmpPhotos)
			}
			val _tmpPhotosWidths: String? = entity.photosWidths
			if (_tmpPhotosWidths == null) {
				statement.bindNull(24)
			} else {
				statement.bindText(24, _tmpPhotosWidths)
			}
			val _tmpPhotosHeights: String? = entity.photosHeights
			if (_tmpPhotosHeights == null) {
				statement.bindNull(25)
			} else {
				statement.bindText(25, _tmpPhotosHeights)
			}
			val _tmpVideo: String? = entity.video
			if (_tmpVideo == null) {
				statement.bindNull(26)
			} else {
				statement.bindText(26, _tmpVideo)
			}
			val _tmpVideoDuration: Int? = entity.videoDuration
			if (_tmpVideoDuration == null) {
				statement.bindNull(27)
			} else {
				statement.bindLong(27, _tmpVideoDuration.toLong())
			}
			val _tmpVideoThumbnail: String? = entity.videoThumbnail
			if (_tmpVideoThumbnail == null) {
				statement.bindNull(28)
			} else {
				statement.bindText(28, _tmpVideoThumbnail)
			}
			val _tmpVideoThumbnailWidth: Int? = entity.videoThumbnailWidth
			if (_tmpVideoThumbnailWidth == null) {
				statement.bindNull(29)
			} else {
				statement.bindLong(29, _tmpVideoThumbnailWidth.toLong())
			}
			val _tmpVideoThumbnailHeight: Int? = entity.videoThumbnailHeight
			if (_tmpVideoThumbnailHeight == null) {
				statement.bindNull(30)
			} else {
				statement.bindLong(30, _tmpVideoThumbnailHeight.toLong())
			}
			val _tmpVoiceNote: String? = entity.voiceNote
			if (_tmpVoiceNote == null) {
				statement.bindNull(31)
			} else {
				statement.bindText(31, _tmpVoiceNote)
			}
			val _tmpVoiceNoteDuration: Int? = entity.voiceNoteDuration
			if (_tmpVoiceNoteDuration == null) {
				statement.bindNull(32)
			} else {
				statement.bindLong(32, _tmpVoiceNoteDuration.toLong())
			}
			// The replyTo* columns are plain values copied onto this row, not a join on
			// replyToMessageId. They keep whatever was bound at insert time, even if the row whose
			// mstaId equals replyToMessageId is later changed or deleted.
			val _tmpReplyToMessageMessageBody: String? = entity.replyToMessageMessageBody
			if (_tmpReplyToMessageMessageBody == null) {
				statement.bindNull(33)
			} else {
				statement.bindText(33, _tmpReplyToMessageMessageBody)
			}
			val _tmpReplyToMessageAuthorDisplayName: String? = entity.replyToMessageAuthorDisplayName
			if (_tmpReplyToMessageAuthorDisplayName == null) {
				statement.bindNull(34)
			} else {
				statement.bindText(34, _tmpReplyToMessageAuthorDisplayName)
			}
			val _tmpReplyToMessageMessageType: Int? = entity.replyToMessageMessageType
			if (_tmpReplyToMessageMessageType == null) {
				statement.bindNull(35)
			} else {
				statement.bindLong(35, _tmpReplyToMessageMessageType.toLong())
			}
			val _tmpReplyToMessageMessageStatus: Int? = entity.replyToMessageMessageStatus
			if (_tmpReplyToMessageMessageStatus == null) {
				statement.bindNull(36)
			} else {
				statement.bindLong(36, _tmpReplyToMessageMessageStatus.toLong())
			}
			// Author fields are likewise stored per message row. The same author can carry
			// different values on different messages until each row is rewritten by another
			// insert.
			val _tmpAuthorUsername: String? = entity.authorUsername
			if (_tmpAuthorUsername == null) {
				statement.bindNull(37)
			} else {
				statement.bindText(37, _tmpAuthorUsername)
			}
			val _tmpAuthorDisplayName: String? = entity.authorDisplayName
			if (_tmpAuthorDisplayName == null) {
				statement.bindNull(38)
			} else {
				statement.bindText(38, _tmpAuthorDisplayName)
			}
			val _tmpAuthorIntro: String? = entity.authorIntro
			if (_tmpAuthorIntro == null) {
				statement.bindNull(39)
			} else {
				statement.bindText(39, _tmpAuthorIntro)
			}
			val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
			if (_tmpAuthorProfilePicture == null) {
				statement.bindNull(40)
			} else {
				statement.bindText(40, _tmpAuthorProfilePicture)
			}
			val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
			if (_tmpAuthorGoogleProfilePicture == null) {
				statement.bindNull(41)
			} else {
				statement.bindText(41, _tmpAuthorGoogleProfilePicture)
			}
			val _tmpAuthorProfileCover: String? = entity.authorProfileCover
			if (_tmpAuthorProfileCover == null) {
				statement.bindNull(42)
			} else {
				statement.bindText(42, _tmpAuthorProfileCover)
			}
			val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
			if (_tmpAuthorJoinedAt == null) {
				statement.bindNull(43)
			} else {
				statement.bindText(43, _tmpAuthorJoinedAt)
			}
			val _tmpAuthorMembership: String? = entity.authorMembership
			if (_tmpAuthorMembership == null) {
				statement.bindNull(44)
			} else {
				statement.bindText(44, _tmpAuthorMembership)
			}
			val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
			if (_tmpAuthorAcctStatus == null) {
				statement.bindNull(45)
			} else {
				statement.bindText(45, _tmpAuthorAcctStatus)
			}
			val _tmpAuthorStars: Int? = entity.authorStars
			if (_tmpAuthorStars == null) {
				statement.bindNull(46)
			} else {
				statement.bindLong(46, _tmpAuthorStars.toLong())
			}
			val _tmpAuthorFollowing: Int? = entity.authorFollowing
			if (_tmpAuthorFollowing == null) {
				statement.bindNull(47)
			} else {
				statement.bindLong(47, _tmpAuthorFollowing.toLong())
			}
			val _tmpAuthorFollowers: Int? = entity.authorFollowers
			if (_tmpAuthorFollowers == null) {
				statement.bindNull(48)
			} else {
				statement.bindLong(48, _tmpAuthorFollowers.toLong())
			}
			val _tmpAuthorPosts: Int? = entity.authorPosts
			if (_tmpAuthorPosts == null) {
				statement.bindNull(49)
			} else {
				statement.bindLong(49, _tmpAuthorPosts.toLong())
			}
			val _tmpAuthorComments: Int? = entity.authorComments
			if (_tmpAuthorComments == null) {
				statement.bindNull(50)
			} else {
				statement.bindLong(50, _tmpAuthorComments.toLong())
			}
			// authorIsFollowed and authorIsFollowing use the same 1, 0 or NULL encoding as the
			// message flags above.
			val _tmp_4: Int? = entity.authorIsFollowed?.let { if (it) 1 else 0 }
			if (_tmp_4 == null) {
				statement.bindNull(51)
			} else {
				statement.bindLong(51, _tmp_4.toLong())
			}
			val _tmp_5: Int? = entity.authorIsFollowing?.let { if (it) 1 else 0 }
			if (_tmp_5 == null) {
				statement.bindNull(52)
			} else {
				statement.bindLong(52, _tmp_5.toLong())
			}
			// Each emoji text slot is paired with the Int column bound right after it, and the
			// three pairs occupy positions 53 to 58. Each is bound on its own, so one slot can be
			// NULL while another holds a value.
			val _tmpEmoji1: String? = entity.emoji1
			if (_tmpEmoji1 == null) {
				statement.bindNull(53)
			} else {
				statement.bindText(53, _tmpEmoji1)
			}
			val _tmpEmoji1Stat: Int? = entity.emoji1Stat
			if (_tmpEmoji1Stat == null) {
				statement.bindNull(54)
			} else {
				statement.bindLong(54, _tmpEmoji1Stat.toLong())
			}
			val _tmpEmoji2: String? = entity.emoji2
			if (_tmpEmoji2 == null) {
				statement.bindNull(55)
			} else {
				statement.bindText(55, _tmpEmoji2)
			}
			val _tmpEmoji2Stat: Int? = entity.emoji2Stat
			if (_tmpEmoji2Stat == null) {
				statement.bindNull(56)
			} else {
				statement.bindLong(56, _tmpEmoji2Stat.toLong())
			}
			val _tmpEmoji3: String? = entity.emoji3
			if (_tmpEmoji3 == null) {
				statement.bindNull(57)
			} else {
				statement.bindText(57, _tmpEmoji3)
			}
			val _tmpEmoji3Stat: Int? = entity.emoji3Stat
			if (_tmpEmoji3Stat == null) {
				statement.bindNull(58)
			} else {
				statement.bindLong(58, _tmpEmoji3Stat.toLong())
			}
			// userReaction takes the last placeholder, 59. The VALUES clause has exactly as many
			// question marks, and adding a column means extending the column list, the VALUES
			// clause and this method together.
			val _tmpUserReaction: String? = entity.userReaction
			if (_tmpUserReaction == null) {
				statement.bindNull(59)
			} else {
				statement.bindText(59, _tmpUserReaction)
			}
		}
	}

	/**
	 * Writes one message inside a read-write transaction on a blocking call. Room's
	 * performBlocking refuses to run on the main thread unless the database allows main-thread
	 * queries, so callers need a background thread. A conflicting existing row is replaced
	 * wholesale, as the OR REPLACE clause dictates.
	 */
	public override fun insert(message: Message) {
		// The flags mark the work as not read-only and as needing a transaction. This makes the
		// write atomic and lets Room notify observers of the message table, such as the paging
		// source and the Flow below, once it commits.
		performBlocking(__db, false, true) { _connection ->
			__insertAdapterOfMessage.insert(_connection, message)
		}
	}

	/**
	 * Writes the whole list in one transaction, binding and stepping the statement once per
	 * element in list order. An empty list executes nothing. If two elements conflict on a unique
	 * value, the later one wins, because it replaces the row the earlier one wrote. If any insert
	 * throws, the transaction is rolled back and none of the list is kept.
	 */
	public override fun insertRange(messages: List<Message>) {
		performBlocking(__db, false, true) { _connection ->
			__insertAdapterOfMessage.insert(_connection, messages)
		}
	}

	/**
	 * Returns a PagingSource over one conversation, identified by the recipientId and
	 * recipientType pair, newest mstaId first. Paging keys are row offsets into that ordering. A
	 * new source is built on each call. When the message table changes, Paging invalidates the
	 * source and asks the pager's factory for a new one, so writes made elsewhere in this class
	 * show up as a reload.
	 */
	public override fun loadMessages(
		recipientId: Int,
		recipientType: Int,
	): PagingSource<Int, Message> {
		// Both filters must match, so a row with a NULL recipientType never appears here.
		// Descending mstaId puts the highest id at offset 0: for rows with ids 5, 9 and 7 the page
		// order is 9, 7, 5. Changing an id through updateSentMessageId moves the row within this
		// order.
		val _sql: String =
			"SELECT * FROM message WHERE recipientId = ? AND recipientType = ? ORDER BY mstaId DESC"
		// The binding lambda is stored, not run now. It is invoked again for the count query and
		// for every page query, so it binds only the two captured Ints, which never change between
		// loads.
		val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
			var _argIndex: Int = 1
			// Placeholder indexes are 1-based and follow the order of question marks in the SQL: 1
			// is recipientId and 2 is recipientType.
			_stmt.bindLong(_argIndex, recipientId.toLong())
			_argIndex = 2
			_stmt.bindLong(_argIndex, recipientType.toLong())
		}
		// The table name tells the paging source which table to watch. Any write to message
		// invalidates it, even one for a different conversation, and this triggers a full reload
		// rather than a partial update.
		return object : LimitOffsetPagingSource<Message>(_rawQuery, __db, "message") {
			/**
			 * Called by the paging source for each page, with a query that already carries the
			 * page's limit and offset. It runs on a read-only connection without a transaction and
			 * turns every returned row into a Message.
			 */
			protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Message> =
				performSuspending(__db, true, false) { _connection ->
					val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
					// Applies the page query's own bindings, which cover the recipient arguments
					// and the page bounds. Without this call, SQLite would treat every placeholder
					// as NULL, and the query would match no rows.
					limitOffsetQuery.getBindingFunction().invoke(_stmt)
					// The finally block closes the statement whether mapping succeeds or throws,
					// for example when a required column is missing.
					try {
						// Columns are resolved by name because SELECT * returns them in table
						// order. getColumnIndexOrThrow fails at once if a name is absent, for
						// instance after a schema change, instead of reading a different column by
						// position.
						val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
						val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
						val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
						val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
						val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
						val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
						val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
						val _columnIndexOfGifId: Int = getColumnIndexOrThrow(_stmt, "gifId")
						val _columnIndexOfGifPreviewId: Int = getColumnIndexOrThrow(_stmt, "gifPreviewId")
						val _columnIndexOfGifSource: Int = getColumnIndexOrThrow(_stmt, "gifSource")
						val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "stickerId")
						val _columnIndexOfStickerImage: Int = getColumnIndexOrThrow(_stmt, "stickerImage")
						val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_stmt, "replyToMessageId")
						val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
						val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
						val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
						val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
						val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
						val _columnIndexOfIsSending: Int = getColumnIndexOrThrow(_stmt, "isSending")
						val _columnIndexOfIsUnsent: Int = getColumnIndexOrThrow(_stmt, "isUnsent")
						val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
						val _columnIndexOfIsHighlighted: Int = getColumnIndexOrThrow(_stmt, "isHighlighted")
						val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
						val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
						val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
						val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
						val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
						val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
						val _columnIndexOfVideoThumbnailWidth: Int =
							getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
						val _columnIndexOfVideoThumbnailHeight: Int =
							getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
						val _columnIndexOfVoiceNote: Int = getColumnIndexOrThrow(_stmt, "voiceNote")
						val _columnIndexOfVoiceNoteDuration: Int = getColumnIndexOrThrow(_stmt, "voiceNoteDuration")
						val _columnIndexOfReplyToMessageMessageBody: Int =
							getColumnIndexOrThrow(_stmt, "replyToMessageMessageBody")
						val _columnIndexOfReplyToMessageAuthorDisplayName: Int =
							getColumnIndexOrThrow(_stmt, "replyToMessageAuthorDisplayName")
						val _columnIndexOfReplyToMessageMessageType: Int =
							getColumnIndexOrThrow(_stmt, "replyToMessageMessageType")
						val _columnIndexOfReplyToMessageMessageStatus: Int =
							getColumnIndexOrThrow(_stmt, "replyToMessageMessageStatus")
						val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
						val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
						val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
						val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
								"authorProfilePicture")
						val _columnIndexOfAuthorGoogleProfilePicture: Int =
							getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
						val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
						val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
						val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
						val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
						val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
						val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
						val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
						val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
						val _columnIndexOfAuthorComments: Int = getColumnIndexOrThrow(_stmt, "authorComments")
						val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
						val _columnIndexOfAuthorIsFollowing: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowing")
						val _columnIndexOfEmoji1: Int = getColumnIndexOrThrow(_stmt, "emoji1")
						val _columnIndexOfEmoji1Stat: Int = getColumnIndexOrThrow(_stmt, "emoji1Stat")
						val _columnIndexOfEmoji2: Int = getColumnIndexOrThrow(_stmt, "emoji2")
						val _columnIndexOfEmoji2Stat: Int = getColumnIndexOrThrow(_stmt, "emoji2Stat")
						val _columnIndexOfEmoji3: Int = getColumnIndexOrThrow(_stmt, "emoji3")
						val _columnIndexOfEmoji3Stat: Int = getColumnIndexOrThrow(_stmt, "emoji3Stat")
						val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
						// Collects the rows of this page in cursor order, so the list keeps the
						// descending mstaId order from the SQL. A page past the end yields no rows
						// and an empty list.
						val _result: MutableList<Message> = mutableListOf<Message>()
						// step advances to the next row and returns false once the rows run out.
						// Each iteration reads only the current row.
						while (_stmt.step()) {
							val _item: Message
							val _tmpMstaId: Int
							// mstaId is read without an isNull check, since the Message field it
							// fills is a non-null Int.
							_tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
							// isNull is tested before reading text, so SQL NULL becomes Kotlin
							// null. Any stored text, however short, is returned as it is.
							val _tmpClientId: String?
							if (_stmt.isNull(_columnIndexOfClientId)) {
								_tmpClientId = null
							} else {
								_tmpClientId = _stmt.getText(_columnIndexOfClientId)
							}
							val _tmpAuthorId: Int?
							if (_stmt.isNull(_columnIndexOfAuthorId)) {
								_tmpAuthorId = null
							} else {
								// Integer columns come back as Long and are narrowed with toInt,
								// which keeps only the low 32 bits: a stored 4294967297 would
								// arrive as 1. Values written by this class fit, because bind only
								// ever widens Ints.
								_tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
							}
							val _tmpRecipientId: Int?
							if (_stmt.isNull(_columnIndexOfRecipientId)) {
								_tmpRecipientId = null
							} else {
								_tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
							}
							val _tmpRecipientType: Int?
							if (_stmt.isNull(_columnIndexOfRecipientType)) {
								_tmpRecipientType = null
							} else {
								_tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
							}
							val _tmpBody: String?
							if (_stmt.isNull(_columnIndexOfBody)) {
								_tmpBody = null
							} else {
								_tmpBody = _stmt.getText(_columnIndexOfBody)
							}
							val _tmpType: Int?
							if (_stmt.isNull(_columnIndexOfType)) {
								_tmpType = null
							} else {
								_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
							}
							val _tmpGifId: String?
							if (_stmt.isNull(_columnIndexOfGifId)) {
								_tmpGifId = null
							} else {
								_tmpGifId = _stmt.getText(_columnIndexOfGifId)
							}
							val _tmpGifPreviewId: String?
							if (_stmt.isNull(_columnIndexOfGifPreviewId)) {
								_tmpGifPreviewId = null
							} else {
								_tmpGifPreviewId = _stmt.getText(_columnIndexOfGifPreviewId)
							}
							val _tmpGifSource: String?
							if (_stmt.isNull(_columnIndexOfGifSource)) {
								_tmpGifSource = null
							} else {
								_tmpGifSource = _stmt.getText(_columnIndexOfGifSource)
							}
							val _tmpStickerId: Int?
							if (_stmt.isNull(_columnIndexOfStickerId)) {
								_tmpStickerId = null
							} else {
								_tmpStickerId = _stmt.getLong(_columnIndexOfStickerId).toInt()
							}
							val _tmpStickerImage: String?
							if (_stmt.isNull(_columnIndexOfStickerImage)) {
								_tmpStickerImage = null
							} else {
								_tmpStickerImage = _stmt.getText(_columnIndexOfStickerImage)
							}
							val _tmpReplyToMessageId: Int?
							if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
								_tmpReplyToMessageId = null
							} else {
								_tmpReplyToMessageId = _stmt.getLong(_columnIndexOfReplyToMessageId).toInt()
							}
							val _tmpSentAt: String?
							if (_stmt.isNull(_columnIndexOfSentAt)) {
								_tmpSentAt = null
							} else {
								_tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
							}
							val _tmpUpdatedAt: String?
							if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
								_tmpUpdatedAt = null
							} else {
								_tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
							}
							val _tmpStatus: Int?
							if (_stmt.isNull(_columnIndexOfStatus)) {
								_tmpStatus = null
							} else {
								_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
							}
							val _tmpPinned: Int?
							if (_stmt.isNull(_columnIndexOfPinned)) {
								_tmpPinned = null
							} else {
								_tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
							}
							val _tmpReactions: Int?
							if (_stmt.isNull(_columnIndexOfReactions)) {
								_tmpReactions = null
							} else {
								_tmpReactions = _stmt.getLong(_columnIndexOfReactions).toInt()
							}
							val _tmpIsSending: Boolean?
							val _tmp: Int?
							if (_stmt.isNull(_columnIndexOfIsSending)) {
								_tmp = null
							} else {
								_tmp = _stmt.getLong(_columnIndexOfIsSending).toInt()
							}
							// Decoding accepts any integer: 0 gives false and every other value
							// gives true, so a stored 2 reads as true. NULL stays null. Writing
							// that Message back through insert then stores 1.
							_tmpIsSending = _tmp?.let { it != 0 }
							val _tmpIsUnsent: Boolean?
							val _tmp_1: Int?
							if (_stmt.isNull(_columnIndexOfIsUnsent)) {
								_tmp_1 = null
							} else {
								_tmp_1 = _stmt.getLong(_columnIndexOfIsUnsent).toInt()
							}
							_tmpIsUnsent = _tmp_1?.let { it != 0 }
							val _tmpIsSeen: Boolean?
							val _tmp_2: Int?
							if (_stmt.isNull(_columnIndexOfIsSeen)) {
								_tmp_2 = null
							} else {
								_tmp_2 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
							}
							_tmpIsSeen = _tmp_2?.let { it != 0 }
							val _tmpIsHighlighted: Boolean?
							val _tmp_3: Int?
							if (_stmt.isNull(_columnIndexOfIsHighlighted)) {
								_tmp_3 = null
							} else {
								_tmp_3 = _stmt.getLong(_columnIndexOfIsHighlighted).toInt()
							}
							_tmpIsHighlighted = _tmp_3?.let { it != 0 }
							val _tmpPhotos: String?
							if (_stmt.isNull(_columnIndexOfPhotos)) {
								_tmpPhotos = null
							} else {
								_tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
							}
							val _tmpPhotosWidths: String?
							if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
								_tmpPhotosWidths = null
							} else {
								_tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
							}
							val _tmpPhotosHeights: String?
							if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
								_tmpPhotosHeights = null
							} else {
								_tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
							}
							val _tmpVideo: String?
							if (_stmt.isNull(_columnIndexOfVideo)) {
								_tmpVideo = null
							} else {
								_tmpVideo = _stmt.getText(_columnIndexOfVideo)
							}
							val _tmpVideoDuration: Int?
							if (_stmt.isNull(_columnIndexOfVideoDuration)) {
								_tmpVideoDuration = null
							} else {
								_tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
							}
							val _tmpVideoThumbnail: String?
							if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
								_tmpVideoThumbnail = null
							} else {
								_tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
							}
							val _tmpVideoThumbnailWidth: Int?
							if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
								_tmpVideoThumbnailWidth = null
							} else {
								_tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
							}
							val _tmpVideoThumbnailHeight: Int?
							if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
								_tmpVideoThumbnailHeight = null
							} else {
								_tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
							}
							val _tmpVoiceNote: String?
							if (_stmt.isNull(_columnIndexOfVoiceNote)) {
								_tmpVoiceNote = null
							} else {
								_tmpVoiceNote = _stmt.getText(_columnIndexOfVoiceNote)
							}
							val _tmpVoiceNoteDuration: Int?
							if (_stmt.isNull(_columnIndexOfVoiceNoteDuration)) {
								_tmpVoiceNoteDuration = null
							} else {
								_tmpVoiceNoteDuration = _stmt.getLong(_columnIndexOfVoiceNoteDuration).toInt()
							}
							val _tmpReplyToMessageMessageBody: String?
							if (_stmt.isNull(_columnIndexOfReplyToMessageMessageBody)) {
								_tmpReplyToMessageMessageBody = null
							} else {
								_tmpReplyToMessageMessageBody = _stmt.getText(_columnIndexOfReplyToMessageMessageBody)
							}
							val _tmpReplyToMessageAuthorDisplayName: String?
							if (_stmt.isNull(_columnIndexOfReplyToMessageAuthorDisplayName)) {
								_tmpReplyToMessageAuthorDisplayName = null
							} else {
								_tmpReplyToMessageAuthorDisplayName = _stmt.getText(_columnIndexOfReplyToMessageAuthorDisplayName)
							}
							val _tmpReplyToMessageMessageType: Int?
							if (_stmt.isNull(_columnIndexOfReplyToMessageMessageType)) {
								_tmpReplyToMessageMessageType = null
							} else {
								_tmpReplyToMessageMessageType =
									_stmt.getLong(_columnIndexOfReplyToMessageMessageType).toInt()
							}
							val _tmpReplyToMessageMessageStatus: Int?
							if (_stmt.isNull(_columnIndexOfReplyToMessageMessageStatus)) {
								_tmpReplyToMessageMessageStatus = null
							} else {
								_tmpReplyToMessageMessageStatus =
									_stmt.getLong(_columnIndexOfReplyToMessageMessageStatus).toInt()
							}
							val _tmpAuthorUsername: String?
							if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
								_tmpAuthorUsername = null
							} else {
								_tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
							}
							val _tmpAuthorDisplayName: String?
							if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
								_tmpAuthorDisplayName = null
							} else {
								_tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
							}
							val _tmpAuthorIntro: String?
							if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
								_tmpAuthorIntro = null
							} else {
								_tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
							}
							val _tmpAuthorProfilePicture: String?
							if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
								_tmpAuthorProfilePicture = null
							} else {
								_tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
							}
							val _tmpAuthorGoogleProfilePicture: String?
							if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
								_tmpAuthorGoogleProfilePicture = null
							} else {
								_tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
							}
							val _tmpAuthorProfileCover: String?
							if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
								_tmpAuthorProfileCover = null
							} else {
								_tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
							}
							val _tmpAuthorJoinedAt: String?
							if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
								_tmpAuthorJoinedAt = null
							} else {
								_tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
							}
							val _tmpAuthorMembership: String?
							if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
								_tmpAuthorMembership = null
							} else {
								_tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
							}
							val _tmpAuthorAcctStatus: String?
							if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
								_tmpAuthorAcctStatus = null
							} else {
								_tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
							}
							val _tmpAuthorStars: Int?
							if (_stmt.isNull(_columnIndexOfAuthorStars)) {
								_tmpAuthorStars = null
							} else {
								_tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
							}
							val _tmpAuthorFollowing: Int?
							if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
								_tmpAuthorFollowing = null
							} else {
								_tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
							}
							val _tmpAuthorFollowers: Int?
							if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
								_tmpAuthorFollowers = null
							} else {
								_tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
							}
							val _tmpAuthorPosts: Int?
							if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
								_tmpAuthorPosts = null
							} else {
								_tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
							}
							val _tmpAuthorComments: Int?
							if (_stmt.isNull(_columnIndexOfAuthorComments)) {
								_tmpAuthorComments = null
							} else {
								_tmpAuthorComments = _stmt.getLong(_columnIndexOfAuthorComments).toInt()
							}
							val _tmpAuthorIsFollowed: Boolean?
							val _tmp_4: Int?
							if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
								_tmp_4 = null
							} else {
								_tmp_4 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
							}
							_tmpAuthorIsFollowed = _tmp_4?.let { it != 0 }
							val _tmpAuthorIsFollowing: Boolean?
							val _tmp_5: Int?
							if (_stmt.isNull(_columnIndexOfAuthorIsFollowing)) {
								_tmp_5 = null
							} else {
								_tmp_5 = _stmt.getLong(_columnIndexOfAuthorIsFollowing).toInt()
							}
							_tmpAuthorIsFollowing = _tmp_5?.let { it != 0 }
							val _tmpEmoji1: String?
							if (_stmt.isNull(_columnIndexOfEmoji1)) {
								_tmpEmoji1 = null
							} else {
								_tmpEmoji1 = _stmt.getText(_columnIndexOfEmoji1)
							}
							val _tmpEmoji1Stat: Int?
							if (_stmt.isNull(_columnIndexOfEmoji1Stat)) {
								_tmpEmoji1Stat = null
							} else {
								_tmpEmoji1Stat = _stmt.getLong(_columnIndexOfEmoji1Stat).toInt()
							}
							val _tmpEmoji2: String?
							if (_stmt.isNull(_columnIndexOfEmoji2)) {
								_tmpEmoji2 = null
							} else {
								_tmpEmoji2 = _stmt.getText(_columnIndexOfEmoji2)
							}
							val _tmpEmoji2Stat: Int?
							if (_stmt.isNull(_columnIndexOfEmoji2Stat)) {
								_tmpEmoji2Stat = null
							} else {
								_tmpEmoji2Stat = _stmt.getLong(_columnIndexOfEmoji2Stat).toInt()
							}
							val _tmpEmoji3: String?
							if (_stmt.isNull(_columnIndexOfEmoji3)) {
								_tmpEmoji3 = null
							} else {
								_tmpEmoji3 = _stmt.getText(_columnIndexOfEmoji3)
							}
							val _tmpEmoji3Stat: Int?
							if (_stmt.isNull(_columnIndexOfEmoji3Stat)) {
								_tmpEmoji3Stat = null
							} else {
								_tmpEmoji3Stat = _stmt.getLong(_columnIndexOfEmoji3Stat).toInt()
							}
							val _tmpUserReaction: String?
							if (_stmt.isNull(_columnIndexOfUserReaction)) {
								_tmpUserReaction = null
							} else {
								_tmpUserReaction = _stmt.getText(_columnIndexOfUserReaction)
							}
							// Arguments are passed by position, so this list must match Message's
							// constructor parameter order exactly. authorFollowing and
							// authorFollowers are both Int?, so swapping them would still compile
							// and would quietly exchange the two values.
							_item =
									Message(_tmpMstaId,_tmpClientId,_tmpAuthorId,_tmpRecipientId,_tmpRecipientType,_tmpBody,_tmpType,_tmpGifId,_tmpGifPreviewId,_tmpGifSource,_tmpStickerId,_tmpStickerImage,_tmpReplyToMessageId,_tmpSentAt,_tmpUpdatedAt,_tmpStatus,_tmpPinned,_tmpReactions,_tmpIsSending,_tmpIsUnsent,_tmpIsSeen,_tmpIsHighlighted,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpVoiceNote,_tmpVoiceNoteDuration,_tmpReplyToMessageMessageBody,_tmpReplyToMessageAuthorDisplayName,_tmpReplyToMessageMessageType,_tmpReplyToMessageMessageStatus,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorComments,_tmpAuthorIsFollowed,_tmpAuthorIsFollowing,_tmpEmoji1,_tmpEmoji1Stat,_tmpEmoji2,_tmpEmoji2Stat,_tmpEmoji3,_tmpEmoji3Stat,_tmpUserReaction)
							_result.add(_item)
						}
						// The list is the value of the try block, which becomes the lambda's
						// result. The finally block runs after the list is computed and does not
						// change it.
						_result
					} finally {
						// Closing releases the statement prepared for this page. Each page
						// prepares its own statement.
						_stmt.close()
					}
				}
		}
	}

	/**
	 * Returns up to six of the newest messages in one conversation that were not written by userId
	 * and have no seen state recorded. It runs on the calling thread, with the same main-thread
	 * restriction as insert. It returns an empty list when nothing matches.
	 */
	public override fun loadRecentMessages(
		userId: Int,
		recipientId: Int,
		recipientType: Int,
	): List<Message> {
		// SQL's NULL rules shape this filter. A row with a NULL authorId fails authorId != ?,
		// because the comparison yields NULL rather than true, so such rows are never returned.
		// isSeen IS NULL skips rows marked 0 as well as rows marked 1. With eight matching rows,
		// ids 1 to 8, the descending order and the cap return 8 down to 3.
		val _sql: String =
			"SELECT * FROM message WHERE authorId != ? AND recipientId = ? AND recipientType = ? AND isSeen IS NULL ORDER BY mstaId DESC LIMIT 6"
		// Read-only and outside a transaction, since this method runs a single SELECT and nothing
		// else.
		return performBlocking(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				// userId fills the first placeholder, the authorId inequality. recipientId and
				// recipientType fill the second and third, in the SQL's left-to-right order.
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, userId.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, recipientId.toLong())
				_argIndex = 3
				_stmt.bindLong(_argIndex, recipientType.toLong())
				// The statement is prepared anew on every call, so these lookups repeat each time.
				// They resolve the same names as the paging reader.
				val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
				val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
				val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
				val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
				val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
				val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
				val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
				val _columnIndexOfGifId: Int = getColumnIndexOrThrow(_stmt, "gifId")
				val _columnIndexOfGifPreviewId: Int = getColumnIndexOrThrow(_stmt, "gifPreviewId")
				val _columnIndexOfGifSource: Int = getColumnIndexOrThrow(_stmt, "gifSource")
				val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "stickerId")
				val _columnIndexOfStickerImage: Int = getColumnIndexOrThrow(_stmt, "stickerImage")
				val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_stmt, "replyToMessageId")
				val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
				val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
				val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
				val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
				val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
				val _columnIndexOfIsSending: Int = getColumnIndexOrThrow(_stmt, "isSending")
				val _columnIndexOfIsUnsent: Int = getColumnIndexOrThrow(_stmt, "isUnsent")
				val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
				val _columnIndexOfIsHighlighted: Int = getColumnIndexOrThrow(_stmt, "isHighlighted")
				val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
				val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
				val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
				val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
				val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
				val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
				val _columnIndexOfVideoThumbnailWidth: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
				val _columnIndexOfVideoThumbnailHeight: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
				val _columnIndexOfVoiceNote: Int = getColumnIndexOrThrow(_stmt, "voiceNote")
				val _columnIndexOfVoiceNoteDuration: Int = getColumnIndexOrThrow(_stmt, "voiceNoteDuration")
				val _columnIndexOfReplyToMessageMessageBody: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageBody")
				val _columnIndexOfReplyToMessageAuthorDisplayName: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageAuthorDisplayName")
				val _columnIndexOfReplyToMessageMessageType: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageType")
				val _columnIndexOfReplyToMessageMessageStatus: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageStatus")
				val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
				val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
				val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
				val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
						"authorProfilePicture")
				val _columnIndexOfAuthorGoogleProfilePicture: Int =
					getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
				val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
				val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
				val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
				val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
				val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
				val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
				val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
				val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
				val _columnIndexOfAuthorComments: Int = getColumnIndexOrThrow(_stmt, "authorComments")
				val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
				val _columnIndexOfAuthorIsFollowing: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowing")
				val _columnIndexOfEmoji1: Int = getColumnIndexOrThrow(_stmt, "emoji1")
				val _columnIndexOfEmoji1Stat: Int = getColumnIndexOrThrow(_stmt, "emoji1Stat")
				val _columnIndexOfEmoji2: Int = getColumnIndexOrThrow(_stmt, "emoji2")
				val _columnIndexOfEmoji2Stat: Int = getColumnIndexOrThrow(_stmt, "emoji2Stat")
				val _columnIndexOfEmoji3: Int = getColumnIndexOrThrow(_stmt, "emoji3")
				val _columnIndexOfEmoji3Stat: Int = getColumnIndexOrThrow(_stmt, "emoji3Stat")
				val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
				// Holds at most six rows, because of the LIMIT in the SQL.
				val _result: MutableList<Message> = mutableListOf<Message>()
				while (_stmt.step()) {
					val _item: Message
					val _tmpMstaId: Int
					_tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
					val _tmpClientId: String?
					if (_stmt.isNull(_columnIndexOfClientId)) {
						_tmpClientId = null
					} else {
						_tmpClientId = _stmt.getText(_columnIndexOfClientId)
					}
					val _tmpAuthorId: Int?
					if (_stmt.isNull(_columnIndexOfAuthorId)) {
						_tmpAuthorId = null
					} else {
						_tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
					}
					val _tmpRecipientId: Int?
					if (_stmt.isNull(_columnIndexOfRecipientId)) {
						_tmpRecipientId = null
					} else {
						_tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
					}
					val _tmpRecipientType: Int?
					if (_stmt.isNull(_columnIndexOfRecipientType)) {
						_tmpRecipientType = null
					} else {
						_tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
					}
					val _tmpBody: String?
					if (_stmt.isNull(_columnIndexOfBody)) {
						_tmpBody = null
					} else {
						_tmpBody = _stmt.getText(_columnIndexOfBody)
					}
					val _tmpType: Int?
					if (_stmt.isNull(_columnIndexOfType)) {
						_tmpType = null
					} else {
						_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
					}
					val _tmpGifId: String?
					if (_stmt.isNull(_columnIndexOfGifId)) {
						_tmpGifId = null
					} else {
						_tmpGifId = _stmt.getText(_columnIndexOfGifId)
					}
					val _tmpGifPreviewId: String?
					if (_stmt.isNull(_columnIndexOfGifPreviewId)) {
						_tmpGifPreviewId = null
					} else {
						_tmpGifPreviewId = _stmt.getText(_columnIndexOfGifPreviewId)
					}
					val _tmpGifSource: String?
					if (_stmt.isNull(_columnIndexOfGifSource)) {
						_tmpGifSource = null
					} else {
						_tmpGifSource = _stmt.getText(_columnIndexOfGifSource)
					}
					val _tmpStickerId: Int?
					if (_stmt.isNull(_columnIndexOfStickerId)) {
						_tmpStickerId = null
					} else {
						_tmpStickerId = _stmt.getLong(_columnIndexOfStickerId).toInt()
					}
					val _tmpStickerImage: String?
					if (_stmt.isNull(_columnIndexOfStickerImage)) {
						_tmpStickerImage = null
					} else {
						_tmpStickerImage = _stmt.getText(_columnIndexOfStickerImage)
					}
					val _tmpReplyToMessageId: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
						_tmpReplyToMessageId = null
					} else {
						_tmpReplyToMessageId = _stmt.getLong(_columnIndexOfReplyToMessageId).toInt()
					}
					val _tmpSentAt: String?
					if (_stmt.isNull(_columnIndexOfSentAt)) {
						_tmpSentAt = null
					} else {
						_tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
					}
					val _tmpUpdatedAt: String?
					if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
						_tmpUpdatedAt = null
					} else {
						_tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
					}
					val _tmpStatus: Int?
					if (_stmt.isNull(_columnIndexOfStatus)) {
						_tmpStatus = null
					} else {
						_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
					}
					val _tmpPinned: Int?
					if (_stmt.isNull(_columnIndexOfPinned)) {
						_tmpPinned = null
					} else {
						_tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
					}
					val _tmpReactions: Int?
					if (_stmt.isNull(_columnIndexOfReactions)) {
						_tmpReactions = null
					} else {
						_tmpReactions = _stmt.getLong(_columnIndexOfReactions).toInt()
					}
					val _tmpIsSending: Boolean?
					val _tmp: Int?
					if (_stmt.isNull(_columnIndexOfIsSending)) {
						_tmp = null
					} else {
						_tmp = _stmt.getLong(_columnIndexOfIsSending).toInt()
					}
					_tmpIsSending = _tmp?.let { it != 0 }
					val _tmpIsUnsent: Boolean?
					val _tmp_1: Int?
					if (_stmt.isNull(_columnIndexOfIsUnsent)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(_columnIndexOfIsUnsent).toInt()
					}
					_tmpIsUnsent = _tmp_1?.let { it != 0 }
					// The WHERE clause admits only rows whose isSeen is NULL, so for rows returned
					// here _tmpIsSeen below always ends up null.
					val _tmpIsSeen: Boolean?
					val _tmp_2: Int?
					if (_stmt.isNull(_columnIndexOfIsSeen)) {
						_tmp_2 = null
					} else {
						_tmp_2 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
					}
					// let on a null _tmp_2 skips its block, which gives null rather than false.
					_tmpIsSeen = _tmp_2?.let { it != 0 }
					val _tmpIsHighlighted: Boolean?
					val _tmp_3: Int?
					if (_stmt.isNull(_columnIndexOfIsHighlighted)) {
						_tmp_3 = null
					} else {
						_tmp_3 = _stmt.getLong(_columnIndexOfIsHighlighted).toInt()
					}
					_tmpIsHighlighted = _tmp_3?.let { it != 0 }
					val _tmpPhotos: String?
					if (_stmt.isNull(_columnIndexOfPhotos)) {
						_tmpPhotos = null
					} else {
						_tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
					}
					val _tmpPhotosWidths: String?
					if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
						_tmpPhotosWidths = null
					} else {
						_tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
					}
					val _tmpPhotosHeights: String?
					if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
						_tmpPhotosHeights = null
					} else {
						_tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
					}
					val _tmpVideo: String?
					if (_stmt.isNull(_columnIndexOfVideo)) {
						_tmpVideo = null
					} else {
						_tmpVideo = _stmt.getText(_columnIndexOfVideo)
					}
					val _tmpVideoDuration: Int?
					if (_stmt.isNull(_columnIndexOfVideoDuration)) {
						_tmpVideoDuration = null
					} else {
						_tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
					}
					val _tmpVideoThumbnail: String?
					if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
						_tmpVideoThumbnail = null
					} else {
						_tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
					}
					val _tmpVideoThumbnailWidth: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
						_tmpVideoThumbnailWidth = null
					} else {
						_tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
					}
					val _tmpVideoThumbnailHeight: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
						_tmpVideoThumbnailHeight = null
					} else {
						_tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
					}
					val _tmpVoiceNote: String?
					if (_stmt.isNull(_columnIndexOfVoiceNote)) {
						_tmpVoiceNote = null
					} else {
						_tmpVoiceNote = _stmt.getText(_columnIndexOfVoiceNote)
					}
					val _tmpVoiceNoteDuration: Int?
					if (_stmt.isNull(_columnIndexOfVoiceNoteDuration)) {
						_tmpVoiceNoteDuration = null
					} else {
						_tmpVoiceNoteDuration = _stmt.getLong(_columnIndexOfVoiceNoteDuration).toInt()
					}
					val _tmpReplyToMessageMessageBody: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageBody)) {
						_tmpReplyToMessageMessageBody = null
					} else {
						_tmpReplyToMessageMessageBody = _stmt.getText(_columnIndexOfReplyToMessageMessageBody)
					}
					val _tmpReplyToMessageAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageAuthorDisplayName)) {
						_tmpReplyToMessageAuthorDisplayName = null
					} else {
						_tmpReplyToMessageAuthorDisplayName = _stmt.getText(_columnIndexOfReplyToMessageAuthorDisplayName)
					}
					val _tmpReplyToMessageMessageType: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageType)) {
						_tmpReplyToMessageMessageType = null
					} else {
						_tmpReplyToMessageMessageType =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageType).toInt()
					}
					val _tmpReplyToMessageMessageStatus: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageStatus)) {
						_tmpReplyToMessageMessageStatus = null
					} else {
						_tmpReplyToMessageMessageStatus =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageStatus).toInt()
					}
					val _tmpAuthorUsername: String?
					if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
						_tmpAuthorUsername = null
					} else {
						_tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
					}
					val _tmpAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
						_tmpAuthorDisplayName = null
					} else {
						_tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
					}
					val _tmpAuthorIntro: String?
					if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
						_tmpAuthorIntro = null
					} else {
						_tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
					}
					val _tmpAuthorProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
						_tmpAuthorProfilePicture = null
					} else {
						_tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
					}
					val _tmpAuthorGoogleProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
						_tmpAuthorGoogleProfilePicture = null
					} else {
						_tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
					}
					val _tmpAuthorProfileCover: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
						_tmpAuthorProfileCover = null
					} else {
						_tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
					}
					val _tmpAuthorJoinedAt: String?
					if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
						_tmpAuthorJoinedAt = null
					} else {
						_tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
					}
					val _tmpAuthorMembership: String?
					if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
						_tmpAuthorMembership = null
					} else {
						_tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
					}
					val _tmpAuthorAcctStatus: String?
					if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
						_tmpAuthorAcctStatus = null
					} else {
						_tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
					}
					val _tmpAuthorStars: Int?
					if (_stmt.isNull(_columnIndexOfAuthorStars)) {
						_tmpAuthorStars = null
					} else {
						_tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
					}
					val _tmpAuthorFollowing: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
						_tmpAuthorFollowing = null
					} else {
						_tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
					}
					val _tmpAuthorFollowers: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
						_tmpAuthorFollowers = null
					} else {
						_tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
					}
					val _tmpAuthorPosts: Int?
					if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
						_tmpAuthorPosts = null
					} else {
						_tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
					}
					val _tmpAuthorComments: Int?
					if (_stmt.isNull(_columnIndexOfAuthorComments)) {
						_tmpAuthorComments = null
					} else {
						_tmpAuthorComments = _stmt.getLong(_columnIndexOfAuthorComments).toInt()
					}
					val _tmpAuthorIsFollowed: Boolean?
					val _tmp_4: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
						_tmp_4 = null
					} else {
						_tmp_4 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
					}
					_tmpAuthorIsFollowed = _tmp_4?.let { it != 0 }
					val _tmpAuthorIsFollowing: Boolean?
					val _tmp_5: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowing)) {
						_tmp_5 = null
					} else {
						_tmp_5 = _stmt.getLong(_columnIndexOfAuthorIsFollowing).toInt()
					}
					_tmpAuthorIsFollowing = _tmp_5?.let { it != 0 }
					val _tmpEmoji1: String?
					if (_stmt.isNull(_columnIndexOfEmoji1)) {
						_tmpEmoji1 = null
					} else {
						_tmpEmoji1 = _stmt.getText(_columnIndexOfEmoji1)
					}
					val _tmpEmoji1Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji1Stat)) {
						_tmpEmoji1Stat = null
					} else {
						_tmpEmoji1Stat = _stmt.getLong(_columnIndexOfEmoji1Stat).toInt()
					}
					val _tmpEmoji2: String?
					if (_stmt.isNull(_columnIndexOfEmoji2)) {
						_tmpEmoji2 = null
					} else {
						_tmpEmoji2 = _stmt.getText(_columnIndexOfEmoji2)
					}
					val _tmpEmoji2Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji2Stat)) {
						_tmpEmoji2Stat = null
					} else {
						_tmpEmoji2Stat = _stmt.getLong(_columnIndexOfEmoji2Stat).toInt()
					}
					val _tmpEmoji3: String?
					if (_stmt.isNull(_columnIndexOfEmoji3)) {
						_tmpEmoji3 = null
					} else {
						_tmpEmoji3 = _stmt.getText(_columnIndexOfEmoji3)
					}
					val _tmpEmoji3Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji3Stat)) {
						_tmpEmoji3Stat = null
					} else {
						_tmpEmoji3Stat = _stmt.getLong(_columnIndexOfEmoji3Stat).toInt()
					}
					val _tmpUserReaction: String?
					if (_stmt.isNull(_columnIndexOfUserReaction)) {
						_tmpUserReaction = null
					} else {
						_tmpUserReaction = _stmt.getText(_columnIndexOfUserReaction)
					}
					// Same positional constructor call as in the paging reader. All four copies of
					// this mapping must change together when Message gains or reorders fields.
					_item =
							Message(_tmpMstaId,_tmpClientId,_tmpAuthorId,_tmpRecipientId,_tmpRecipientType,_tmpBody,_tmpType,_tmpGifId,_tmpGifPreviewId,_tmpGifSource,_tmpStickerId,_tmpStickerImage,_tmpReplyToMessageId,_tmpSentAt,_tmpUpdatedAt,_tmpStatus,_tmpPinned,_tmpReactions,_tmpIsSending,_tmpIsUnsent,_tmpIsSeen,_tmpIsHighlighted,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpVoiceNote,_tmpVoiceNoteDuration,_tmpReplyToMessageMessageBody,_tmpReplyToMessageAuthorDisplayName,_tmpReplyToMessageMessageType,_tmpReplyToMessageMessageStatus,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorComments,_tmpAuthorIsFollowed,_tmpAuthorIsFollowing,_tmpEmoji1,_tmpEmoji1Stat,_tmpEmoji2,_tmpEmoji2Stat,_tmpEmoji3,_tmpEmoji3Stat,_tmpUserReaction)
					_result.add(_item)
				}
				// The returned list is a new MutableList owned by the caller. Later database
				// changes do not update it.
				_result
			} finally {
				// The statement is closed before performBlocking returns, even if binding or a
				// column lookup threw.
				_stmt.close()
			}
		}
	}

	/**
	 * Observes a single message by mstaId. Each collector gets the current row, or null when none
	 * exists. It gets a fresh result after any committed write to the message table, including
	 * writes to other rows, so it can emit the same value again. Collecting starts the query;
	 * nothing runs when this method returns.
	 */
	public override fun getMessageFlow(messageId: Int): Flow<Message?> {
		// LIMIT 1 lets the query stop at the first row whose mstaId matches.
		val _sql: String = "SELECT * FROM message WHERE mstaId = ? LIMIT 1"
		// false means no transaction wraps the query. The array names the table whose invalidation
		// re-runs the block. On every run the block prepares and closes its own statement on a
		// connection supplied by Room.
		return createFlow(__db, false, arrayOf("message")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			// Because the finally block runs on each re-query, repeated emissions do not leave
			// earlier statements open.
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, messageId.toLong())
				// Column indexes are looked up before stepping, so a missing column makes the run
				// fail even when no row matches.
				val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
				val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
				val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
				val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
				val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
				val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
				val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
				val _columnIndexOfGifId: Int = getColumnIndexOrThrow(_stmt, "gifId")
				val _columnIndexOfGifPreviewId: Int = getColumnIndexOrThrow(_stmt, "gifPreviewId")
				val _columnIndexOfGifSource: Int = getColumnIndexOrThrow(_stmt, "gifSource")
				val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "stickerId")
				val _columnIndexOfStickerImage: Int = getColumnIndexOrThrow(_stmt, "stickerImage")
				val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_stmt, "replyToMessageId")
				val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
				val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
				val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
				val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
				val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
				val _columnIndexOfIsSending: Int = getColumnIndexOrThrow(_stmt, "isSending")
				val _columnIndexOfIsUnsent: Int = getColumnIndexOrThrow(_stmt, "isUnsent")
				val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
				val _columnIndexOfIsHighlighted: Int = getColumnIndexOrThrow(_stmt, "isHighlighted")
				val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
				val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
				val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
				val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
				val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
				val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
				val _columnIndexOfVideoThumbnailWidth: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
				val _columnIndexOfVideoThumbnailHeight: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
				val _columnIndexOfVoiceNote: Int = getColumnIndexOrThrow(_stmt, "voiceNote")
				val _columnIndexOfVoiceNoteDuration: Int = getColumnIndexOrThrow(_stmt, "voiceNoteDuration")
				val _columnIndexOfReplyToMessageMessageBody: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageBody")
				val _columnIndexOfReplyToMessageAuthorDisplayName: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageAuthorDisplayName")
				val _columnIndexOfReplyToMessageMessageType: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageType")
				val _columnIndexOfReplyToMessageMessageStatus: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageStatus")
				val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
				val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
				val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
				val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
						"authorProfilePicture")
				val _columnIndexOfAuthorGoogleProfilePicture: Int =
					getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
				val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
				val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
				val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
				val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
				val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
				val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
				val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
				val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
				val _columnIndexOfAuthorComments: Int = getColumnIndexOrThrow(_stmt, "authorComments")
				val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
				val _columnIndexOfAuthorIsFollowing: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowing")
				val _columnIndexOfEmoji1: Int = getColumnIndexOrThrow(_stmt, "emoji1")
				val _columnIndexOfEmoji1Stat: Int = getColumnIndexOrThrow(_stmt, "emoji1Stat")
				val _columnIndexOfEmoji2: Int = getColumnIndexOrThrow(_stmt, "emoji2")
				val _columnIndexOfEmoji2Stat: Int = getColumnIndexOrThrow(_stmt, "emoji2Stat")
				val _columnIndexOfEmoji3: Int = getColumnIndexOrThrow(_stmt, "emoji3")
				val _columnIndexOfEmoji3Stat: Int = getColumnIndexOrThrow(_stmt, "emoji3Stat")
				val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
				// Nullable because a missing row is a normal outcome and is emitted as null.
				val _result: Message?
				if (_stmt.step()) {
					// Only one step is taken. A matching row is mapped, and any further rows are
					// never read.
					val _tmpMstaId: Int
					_tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
					val _tmpClientId: String?
					if (_stmt.isNull(_columnIndexOfClientId)) {
						_tmpClientId = null
					} else {
						_tmpClientId = _stmt.getText(_columnIndexOfClientId)
					}
					val _tmpAuthorId: Int?
					if (_stmt.isNull(_columnIndexOfAuthorId)) {
						_tmpAuthorId = null
					} else {
						_tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
					}
					val _tmpRecipientId: Int?
					if (_stmt.isNull(_columnIndexOfRecipientId)) {
						_tmpRecipientId = null
					} else {
						_tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
					}
					val _tmpRecipientType: Int?
					if (_stmt.isNull(_columnIndexOfRecipientType)) {
						_tmpRecipientType = null
					} else {
						_tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
					}
					val _tmpBody: String?
					if (_stmt.isNull(_columnIndexOfBody)) {
						_tmpBody = null
					} else {
						_tmpBody = _stmt.getText(_columnIndexOfBody)
					}
					val _tmpType: Int?
					if (_stmt.isNull(_columnIndexOfType)) {
						_tmpType = null
					} else {
						_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
					}
					val _tmpGifId: String?
					if (_stmt.isNull(_columnIndexOfGifId)) {
						_tmpGifId = null
					} else {
						_tmpGifId = _stmt.getText(_columnIndexOfGifId)
					}
					val _tmpGifPreviewId: String?
					if (_stmt.isNull(_columnIndexOfGifPreviewId)) {
						_tmpGifPreviewId = null
					} else {
						_tmpGifPreviewId = _stmt.getText(_columnIndexOfGifPreviewId)
					}
					val _tmpGifSource: String?
					if (_stmt.isNull(_columnIndexOfGifSource)) {
						_tmpGifSource = null
					} else {
						_tmpGifSource = _stmt.getText(_columnIndexOfGifSource)
					}
					val _tmpStickerId: Int?
					if (_stmt.isNull(_columnIndexOfStickerId)) {
						_tmpStickerId = null
					} else {
						_tmpStickerId = _stmt.getLong(_columnIndexOfStickerId).toInt()
					}
					val _tmpStickerImage: String?
					if (_stmt.isNull(_columnIndexOfStickerImage)) {
						_tmpStickerImage = null
					} else {
						_tmpStickerImage = _stmt.getText(_columnIndexOfStickerImage)
					}
					val _tmpReplyToMessageId: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
						_tmpReplyToMessageId = null
					} else {
						_tmpReplyToMessageId = _stmt.getLong(_columnIndexOfReplyToMessageId).toInt()
					}
					val _tmpSentAt: String?
					if (_stmt.isNull(_columnIndexOfSentAt)) {
						_tmpSentAt = null
					} else {
						_tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
					}
					val _tmpUpdatedAt: String?
					if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
						_tmpUpdatedAt = null
					} else {
						_tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
					}
					val _tmpStatus: Int?
					if (_stmt.isNull(_columnIndexOfStatus)) {
						_tmpStatus = null
					} else {
						_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
					}
					val _tmpPinned: Int?
					if (_stmt.isNull(_columnIndexOfPinned)) {
						_tmpPinned = null
					} else {
						_tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
					}
					val _tmpReactions: Int?
					if (_stmt.isNull(_columnIndexOfReactions)) {
						_tmpReactions = null
					} else {
						_tmpReactions = _stmt.getLong(_columnIndexOfReactions).toInt()
					}
					val _tmpIsSending: Boolean?
					val _tmp: Int?
					if (_stmt.isNull(_columnIndexOfIsSending)) {
						_tmp = null
					} else {
						_tmp = _stmt.getLong(_columnIndexOfIsSending).toInt()
					}
					_tmpIsSending = _tmp?.let { it != 0 }
					val _tmpIsUnsent: Boolean?
					val _tmp_1: Int?
					if (_stmt.isNull(_columnIndexOfIsUnsent)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(_columnIndexOfIsUnsent).toInt()
					}
					_tmpIsUnsent = _tmp_1?.let { it != 0 }
					val _tmpIsSeen: Boolean?
					val _tmp_2: Int?
					if (_stmt.isNull(_columnIndexOfIsSeen)) {
						_tmp_2 = null
					} else {
						_tmp_2 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
					}
					_tmpIsSeen = _tmp_2?.let { it != 0 }
					val _tmpIsHighlighted: Boolean?
					val _tmp_3: Int?
					if (_stmt.isNull(_columnIndexOfIsHighlighted)) {
						_tmp_3 = null
					} else {
						_tmp_3 = _stmt.getLong(_columnIndexOfIsHighlighted).toInt()
					}
					_tmpIsHighlighted = _tmp_3?.let { it != 0 }
					val _tmpPhotos: String?
					if (_stmt.isNull(_columnIndexOfPhotos)) {
						_tmpPhotos = null
					} else {
						_tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
					}
					val _tmpPhotosWidths: String?
					if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
						_tmpPhotosWidths = null
					} else {
						_tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
					}
					val _tmpPhotosHeights: String?
					if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
						_tmpPhotosHeights = null
					} else {
						_tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
					}
					val _tmpVideo: String?
					if (_stmt.isNull(_columnIndexOfVideo)) {
						_tmpVideo = null
					} else {
						_tmpVideo = _stmt.getText(_columnIndexOfVideo)
					}
					val _tmpVideoDuration: Int?
					if (_stmt.isNull(_columnIndexOfVideoDuration)) {
						_tmpVideoDuration = null
					} else {
						_tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
					}
					val _tmpVideoThumbnail: String?
					if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
						_tmpVideoThumbnail = null
					} else {
						_tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
					}
					val _tmpVideoThumbnailWidth: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
						_tmpVideoThumbnailWidth = null
					} else {
						_tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
					}
					val _tmpVideoThumbnailHeight: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
						_tmpVideoThumbnailHeight = null
					} else {
						_tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
					}
					val _tmpVoiceNote: String?
					if (_stmt.isNull(_columnIndexOfVoiceNote)) {
						_tmpVoiceNote = null
					} else {
						_tmpVoiceNote = _stmt.getText(_columnIndexOfVoiceNote)
					}
					val _tmpVoiceNoteDuration: Int?
					if (_stmt.isNull(_columnIndexOfVoiceNoteDuration)) {
						_tmpVoiceNoteDuration = null
					} else {
						_tmpVoiceNoteDuration = _stmt.getLong(_columnIndexOfVoiceNoteDuration).toInt()
					}
					val _tmpReplyToMessageMessageBody: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageBody)) {
						_tmpReplyToMessageMessageBody = null
					} else {
						_tmpReplyToMessageMessageBody = _stmt.getText(_columnIndexOfReplyToMessageMessageBody)
					}
					val _tmpReplyToMessageAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageAuthorDisplayName)) {
						_tmpReplyToMessageAuthorDisplayName = null
					} else {
						_tmpReplyToMessageAuthorDisplayName = _stmt.getText(_columnIndexOfReplyToMessageAuthorDisplayName)
					}
					val _tmpReplyToMessageMessageType: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageType)) {
						_tmpReplyToMessageMessageType = null
					} else {
						_tmpReplyToMessageMessageType =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageType).toInt()
					}
					val _tmpReplyToMessageMessageStatus: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageStatus)) {
						_tmpReplyToMessageMessageStatus = null
					} else {
						_tmpReplyToMessageMessageStatus =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageStatus).toInt()
					}
					val _tmpAuthorUsername: String?
					if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
						_tmpAuthorUsername = null
					} else {
						_tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
					}
					val _tmpAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
						_tmpAuthorDisplayName = null
					} else {
						_tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
					}
					val _tmpAuthorIntro: String?
					if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
						_tmpAuthorIntro = null
					} else {
						_tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
					}
					val _tmpAuthorProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
						_tmpAuthorProfilePicture = null
					} else {
						_tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
					}
					val _tmpAuthorGoogleProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
						_tmpAuthorGoogleProfilePicture = null
					} else {
						_tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
					}
					val _tmpAuthorProfileCover: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
						_tmpAuthorProfileCover = null
					} else {
						_tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
					}
					val _tmpAuthorJoinedAt: String?
					if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
						_tmpAuthorJoinedAt = null
					} else {
						_tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
					}
					val _tmpAuthorMembership: String?
					if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
						_tmpAuthorMembership = null
					} else {
						_tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
					}
					val _tmpAuthorAcctStatus: String?
					if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
						_tmpAuthorAcctStatus = null
					} else {
						_tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
					}
					val _tmpAuthorStars: Int?
					if (_stmt.isNull(_columnIndexOfAuthorStars)) {
						_tmpAuthorStars = null
					} else {
						_tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
					}
					val _tmpAuthorFollowing: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
						_tmpAuthorFollowing = null
					} else {
						_tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
					}
					val _tmpAuthorFollowers: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
						_tmpAuthorFollowers = null
					} else {
						_tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
					}
					val _tmpAuthorPosts: Int?
					if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
						_tmpAuthorPosts = null
					} else {
						_tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
					}
					val _tmpAuthorComments: Int?
					if (_stmt.isNull(_columnIndexOfAuthorComments)) {
						_tmpAuthorComments = null
					} else {
						_tmpAuthorComments = _stmt.getLong(_columnIndexOfAuthorComments).toInt()
					}
					val _tmpAuthorIsFollowed: Boolean?
					val _tmp_4: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
						_tmp_4 = null
					} else {
						_tmp_4 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
					}
					_tmpAuthorIsFollowed = _tmp_4?.let { it != 0 }
					val _tmpAuthorIsFollowing: Boolean?
					val _tmp_5: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowing)) {
						_tmp_5 = null
					} else {
						_tmp_5 = _stmt.getLong(_columnIndexOfAuthorIsFollowing).toInt()
					}
					_tmpAuthorIsFollowing = _tmp_5?.let { it != 0 }
					val _tmpEmoji1: String?
					if (_stmt.isNull(_columnIndexOfEmoji1)) {
						_tmpEmoji1 = null
					} else {
						_tmpEmoji1 = _stmt.getText(_columnIndexOfEmoji1)
					}
					val _tmpEmoji1Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji1Stat)) {
						_tmpEmoji1Stat = null
					} else {
						_tmpEmoji1Stat = _stmt.getLong(_columnIndexOfEmoji1Stat).toInt()
					}
					val _tmpEmoji2: String?
					if (_stmt.isNull(_columnIndexOfEmoji2)) {
						_tmpEmoji2 = null
					} else {
						_tmpEmoji2 = _stmt.getText(_columnIndexOfEmoji2)
					}
					val _tmpEmoji2Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji2Stat)) {
						_tmpEmoji2Stat = null
					} else {
						_tmpEmoji2Stat = _stmt.getLong(_columnIndexOfEmoji2Stat).toInt()
					}
					val _tmpEmoji3: String?
					if (_stmt.isNull(_columnIndexOfEmoji3)) {
						_tmpEmoji3 = null
					} else {
						_tmpEmoji3 = _stmt.getText(_columnIndexOfEmoji3)
					}
					val _tmpEmoji3Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji3Stat)) {
						_tmpEmoji3Stat = null
					} else {
						_tmpEmoji3Stat = _stmt.getLong(_columnIndexOfEmoji3Stat).toInt()
					}
					val _tmpUserReaction: String?
					if (_stmt.isNull(_columnIndexOfUserReaction)) {
						_tmpUserReaction = null
					} else {
						_tmpUserReaction = _stmt.getText(_columnIndexOfUserReaction)
					}
					// Same column-to-parameter mapping as in the list readers, ending in a single
					// Message instead of a list entry.
					_result =
							Message(_tmpMstaId,_tmpClientId,_tmpAuthorId,_tmpRecipientId,_tmpRecipientType,_tmpBody,_tmpType,_tmpGifId,_tmpGifPreviewId,_tmpGifSource,_tmpStickerId,_tmpStickerImage,_tmpReplyToMessageId,_tmpSentAt,_tmpUpdatedAt,_tmpStatus,_tmpPinned,_tmpReactions,_tmpIsSending,_tmpIsUnsent,_tmpIsSeen,_tmpIsHighlighted,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpVoiceNote,_tmpVoiceNoteDuration,_tmpReplyToMessageMessageBody,_tmpReplyToMessageAuthorDisplayName,_tmpReplyToMessageMessageType,_tmpReplyToMessageMessageStatus,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorComments,_tmpAuthorIsFollowed,_tmpAuthorIsFollowing,_tmpEmoji1,_tmpEmoji1Stat,_tmpEmoji2,_tmpEmoji2Stat,_tmpEmoji3,_tmpEmoji3Stat,_tmpUserReaction)
				} else {
					// When no row has this mstaId, for example after delete removed it, the Flow
					// emits null and keeps running.
					_result = null
				}
				// The value of the try block is what the Flow emits for this run.
				_result
			} finally {
				// Each run closes the statement it prepared, whether or not a row was found.
				_stmt.close()
			}
		}
	}

	/**
	 * Blocking, one-off counterpart of getMessageFlow with the same SQL and mapping. It returns
	 * the current row for messageId, or null, and does not track later changes.
	 */
	public override fun getMessage(messageId: Int): Message? {
		val _sql: String = "SELECT * FROM message WHERE mstaId = ? LIMIT 1"
		// Read-only and without a transaction, with the same main-thread restriction as the other
		// blocking calls.
		return performBlocking(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				// messageId fills the only placeholder. It is widened to Long, so a negative id is
				// compared exactly rather than rejected.
				_stmt.bindLong(_argIndex, messageId.toLong())
				val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
				val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
				val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
				val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
				val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
				val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
				val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
				val _columnIndexOfGifId: Int = getColumnIndexOrThrow(_stmt, "gifId")
				val _columnIndexOfGifPreviewId: Int = getColumnIndexOrThrow(_stmt, "gifPreviewId")
				val _columnIndexOfGifSource: Int = getColumnIndexOrThrow(_stmt, "gifSource")
				val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "stickerId")
				val _columnIndexOfStickerImage: Int = getColumnIndexOrThrow(_stmt, "stickerImage")
				val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_stmt, "replyToMessageId")
				val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
				val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
				val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
				val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
				val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
				val _columnIndexOfIsSending: Int = getColumnIndexOrThrow(_stmt, "isSending")
				val _columnIndexOfIsUnsent: Int = getColumnIndexOrThrow(_stmt, "isUnsent")
				val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
				val _columnIndexOfIsHighlighted: Int = getColumnIndexOrThrow(_stmt, "isHighlighted")
				val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
				val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
				val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
				val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
				val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
				val _columnIndexOfVideoThumbnail: Int = getColumnIndexOrThrow(_stmt, "videoThumbnail")
				val _columnIndexOfVideoThumbnailWidth: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailWidth")
				val _columnIndexOfVideoThumbnailHeight: Int =
					getColumnIndexOrThrow(_stmt, "videoThumbnailHeight")
				val _columnIndexOfVoiceNote: Int = getColumnIndexOrThrow(_stmt, "voiceNote")
				val _columnIndexOfVoiceNoteDuration: Int = getColumnIndexOrThrow(_stmt, "voiceNoteDuration")
				val _columnIndexOfReplyToMessageMessageBody: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageBody")
				val _columnIndexOfReplyToMessageAuthorDisplayName: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageAuthorDisplayName")
				val _columnIndexOfReplyToMessageMessageType: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageType")
				val _columnIndexOfReplyToMessageMessageStatus: Int =
					getColumnIndexOrThrow(_stmt, "replyToMessageMessageStatus")
				val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
				val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
				val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
				val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt,
						"authorProfilePicture")
				val _columnIndexOfAuthorGoogleProfilePicture: Int =
					getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
				val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
				val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
				val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
				val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
				val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
				val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
				val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
				val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
				val _columnIndexOfAuthorComments: Int = getColumnIndexOrThrow(_stmt, "authorComments")
				val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
				val _columnIndexOfAuthorIsFollowing: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowing")
				val _columnIndexOfEmoji1: Int = getColumnIndexOrThrow(_stmt, "emoji1")
				val _columnIndexOfEmoji1Stat: Int = getColumnIndexOrThrow(_stmt, "emoji1Stat")
				val _columnIndexOfEmoji2: Int = getColumnIndexOrThrow(_stmt, "emoji2")
				val _columnIndexOfEmoji2Stat: Int = getColumnIndexOrThrow(_stmt, "emoji2Stat")
				val _columnIndexOfEmoji3: Int = getColumnIndexOrThrow(_stmt, "emoji3")
				val _columnIndexOfEmoji3Stat: Int = getColumnIndexOrThrow(_stmt, "emoji3Stat")
				val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
				// Nullable because asking for an mstaId that is not cached is allowed and yields
				// null.
				val _result: Message?
				if (_stmt.step()) {
					val _tmpMstaId: Int
					_tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
					val _tmpClientId: String?
					if (_stmt.isNull(_columnIndexOfClientId)) {
						_tmpClientId = null
					} else {
						_tmpClientId = _stmt.getText(_columnIndexOfClientId)
					}
					val _tmpAuthorId: Int?
					if (_stmt.isNull(_columnIndexOfAuthorId)) {
						_tmpAuthorId = null
					} else {
						_tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
					}
					val _tmpRecipientId: Int?
					if (_stmt.isNull(_columnIndexOfRecipientId)) {
						_tmpRecipientId = null
					} else {
						_tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId).toInt()
					}
					val _tmpRecipientType: Int?
					if (_stmt.isNull(_columnIndexOfRecipientType)) {
						_tmpRecipientType = null
					} else {
						_tmpRecipientType = _stmt.getLong(_columnIndexOfRecipientType).toInt()
					}
					val _tmpBody: String?
					if (_stmt.isNull(_columnIndexOfBody)) {
						_tmpBody = null
					} else {
						_tmpBody = _stmt.getText(_columnIndexOfBody)
					}
					val _tmpType: Int?
					if (_stmt.isNull(_columnIndexOfType)) {
						_tmpType = null
					} else {
						_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
					}
					val _tmpGifId: String?
					if (_stmt.isNull(_columnIndexOfGifId)) {
						_tmpGifId = null
					} else {
						_tmpGifId = _stmt.getText(_columnIndexOfGifId)
					}
					val _tmpGifPreviewId: String?
					if (_stmt.isNull(_columnIndexOfGifPreviewId)) {
						_tmpGifPreviewId = null
					} else {
						_tmpGifPreviewId = _stmt.getText(_columnIndexOfGifPreviewId)
					}
					val _tmpGifSource: String?
					if (_stmt.isNull(_columnIndexOfGifSource)) {
						_tmpGifSource = null
					} else {
						_tmpGifSource = _stmt.getText(_columnIndexOfGifSource)
					}
					val _tmpStickerId: Int?
					if (_stmt.isNull(_columnIndexOfStickerId)) {
						_tmpStickerId = null
					} else {
						_tmpStickerId = _stmt.getLong(_columnIndexOfStickerId).toInt()
					}
					val _tmpStickerImage: String?
					if (_stmt.isNull(_columnIndexOfStickerImage)) {
						_tmpStickerImage = null
					} else {
						_tmpStickerImage = _stmt.getText(_columnIndexOfStickerImage)
					}
					val _tmpReplyToMessageId: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
						_tmpReplyToMessageId = null
					} else {
						_tmpReplyToMessageId = _stmt.getLong(_columnIndexOfReplyToMessageId).toInt()
					}
					val _tmpSentAt: String?
					if (_stmt.isNull(_columnIndexOfSentAt)) {
						_tmpSentAt = null
					} else {
						_tmpSentAt = _stmt.getText(_columnIndexOfSentAt)
					}
					val _tmpUpdatedAt: String?
					if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
						_tmpUpdatedAt = null
					} else {
						_tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
					}
					val _tmpStatus: Int?
					if (_stmt.isNull(_columnIndexOfStatus)) {
						_tmpStatus = null
					} else {
						_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
					}
					val _tmpPinned: Int?
					if (_stmt.isNull(_columnIndexOfPinned)) {
						_tmpPinned = null
					} else {
						_tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
					}
					val _tmpReactions: Int?
					if (_stmt.isNull(_columnIndexOfReactions)) {
						_tmpReactions = null
					} else {
						_tmpReactions = _stmt.getLong(_columnIndexOfReactions).toInt()
					}
					val _tmpIsSending: Boolean?
					val _tmp: Int?
					if (_stmt.isNull(_columnIndexOfIsSending)) {
						_tmp = null
					} else {
						_tmp = _stmt.getLong(_columnIndexOfIsSending).toInt()
					}
					_tmpIsSending = _tmp?.let { it != 0 }
					val _tmpIsUnsent: Boolean?
					val _tmp_1: Int?
					if (_stmt.isNull(_columnIndexOfIsUnsent)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(_columnIndexOfIsUnsent).toInt()
					}
					_tmpIsUnsent = _tmp_1?.let { it != 0 }
					val _tmpIsSeen: Boolean?
					val _tmp_2: Int?
					if (_stmt.isNull(_columnIndexOfIsSeen)) {
						_tmp_2 = null
					} else {
						_tmp_2 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
					}
					_tmpIsSeen = _tmp_2?.let { it != 0 }
					val _tmpIsHighlighted: Boolean?
					val _tmp_3: Int?
					if (_stmt.isNull(_columnIndexOfIsHighlighted)) {
						_tmp_3 = null
					} else {
						_tmp_3 = _stmt.getLong(_columnIndexOfIsHighlighted).toInt()
					}
					_tmpIsHighlighted = _tmp_3?.let { it != 0 }
					val _tmpPhotos: String?
					if (_stmt.isNull(_columnIndexOfPhotos)) {
						_tmpPhotos = null
					} else {
						_tmpPhotos = _stmt.getText(_columnIndexOfPhotos)
					}
					val _tmpPhotosWidths: String?
					if (_stmt.isNull(_columnIndexOfPhotosWidths)) {
						_tmpPhotosWidths = null
					} else {
						_tmpPhotosWidths = _stmt.getText(_columnIndexOfPhotosWidths)
					}
					val _tmpPhotosHeights: String?
					if (_stmt.isNull(_columnIndexOfPhotosHeights)) {
						_tmpPhotosHeights = null
					} else {
						_tmpPhotosHeights = _stmt.getText(_columnIndexOfPhotosHeights)
					}
					val _tmpVideo: String?
					if (_stmt.isNull(_columnIndexOfVideo)) {
						_tmpVideo = null
					} else {
						_tmpVideo = _stmt.getText(_columnIndexOfVideo)
					}
					val _tmpVideoDuration: Int?
					if (_stmt.isNull(_columnIndexOfVideoDuration)) {
						_tmpVideoDuration = null
					} else {
						_tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
					}
					val _tmpVideoThumbnail: String?
					if (_stmt.isNull(_columnIndexOfVideoThumbnail)) {
						_tmpVideoThumbnail = null
					} else {
						_tmpVideoThumbnail = _stmt.getText(_columnIndexOfVideoThumbnail)
					}
					val _tmpVideoThumbnailWidth: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailWidth)) {
						_tmpVideoThumbnailWidth = null
					} else {
						_tmpVideoThumbnailWidth = _stmt.getLong(_columnIndexOfVideoThumbnailWidth).toInt()
					}
					val _tmpVideoThumbnailHeight: Int?
					if (_stmt.isNull(_columnIndexOfVideoThumbnailHeight)) {
						_tmpVideoThumbnailHeight = null
					} else {
						_tmpVideoThumbnailHeight = _stmt.getLong(_columnIndexOfVideoThumbnailHeight).toInt()
					}
					val _tmpVoiceNote: String?
					if (_stmt.isNull(_columnIndexOfVoiceNote)) {
						_tmpVoiceNote = null
					} else {
						_tmpVoiceNote = _stmt.getText(_columnIndexOfVoiceNote)
					}
					val _tmpVoiceNoteDuration: Int?
					if (_stmt.isNull(_columnIndexOfVoiceNoteDuration)) {
						_tmpVoiceNoteDuration = null
					} else {
						_tmpVoiceNoteDuration = _stmt.getLong(_columnIndexOfVoiceNoteDuration).toInt()
					}
					val _tmpReplyToMessageMessageBody: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageBody)) {
						_tmpReplyToMessageMessageBody = null
					} else {
						_tmpReplyToMessageMessageBody = _stmt.getText(_columnIndexOfReplyToMessageMessageBody)
					}
					val _tmpReplyToMessageAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfReplyToMessageAuthorDisplayName)) {
						_tmpReplyToMessageAuthorDisplayName = null
					} else {
						_tmpReplyToMessageAuthorDisplayName = _stmt.getText(_columnIndexOfReplyToMessageAuthorDisplayName)
					}
					val _tmpReplyToMessageMessageType: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageType)) {
						_tmpReplyToMessageMessageType = null
					} else {
						_tmpReplyToMessageMessageType =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageType).toInt()
					}
					val _tmpReplyToMessageMessageStatus: Int?
					if (_stmt.isNull(_columnIndexOfReplyToMessageMessageStatus)) {
						_tmpReplyToMessageMessageStatus = null
					} else {
						_tmpReplyToMessageMessageStatus =
							_stmt.getLong(_columnIndexOfReplyToMessageMessageStatus).toInt()
					}
					val _tmpAuthorUsername: String?
					if (_stmt.isNull(_columnIndexOfAuthorUsername)) {
						_tmpAuthorUsername = null
					} else {
						_tmpAuthorUsername = _stmt.getText(_columnIndexOfAuthorUsername)
					}
					val _tmpAuthorDisplayName: String?
					if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) {
						_tmpAuthorDisplayName = null
					} else {
						_tmpAuthorDisplayName = _stmt.getText(_columnIndexOfAuthorDisplayName)
					}
					val _tmpAuthorIntro: String?
					if (_stmt.isNull(_columnIndexOfAuthorIntro)) {
						_tmpAuthorIntro = null
					} else {
						_tmpAuthorIntro = _stmt.getText(_columnIndexOfAuthorIntro)
					}
					val _tmpAuthorProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) {
						_tmpAuthorProfilePicture = null
					} else {
						_tmpAuthorProfilePicture = _stmt.getText(_columnIndexOfAuthorProfilePicture)
					}
					val _tmpAuthorGoogleProfilePicture: String?
					if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) {
						_tmpAuthorGoogleProfilePicture = null
					} else {
						_tmpAuthorGoogleProfilePicture = _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
					}
					val _tmpAuthorProfileCover: String?
					if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) {
						_tmpAuthorProfileCover = null
					} else {
						_tmpAuthorProfileCover = _stmt.getText(_columnIndexOfAuthorProfileCover)
					}
					val _tmpAuthorJoinedAt: String?
					if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) {
						_tmpAuthorJoinedAt = null
					} else {
						_tmpAuthorJoinedAt = _stmt.getText(_columnIndexOfAuthorJoinedAt)
					}
					val _tmpAuthorMembership: String?
					if (_stmt.isNull(_columnIndexOfAuthorMembership)) {
						_tmpAuthorMembership = null
					} else {
						_tmpAuthorMembership = _stmt.getText(_columnIndexOfAuthorMembership)
					}
					val _tmpAuthorAcctStatus: String?
					if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) {
						_tmpAuthorAcctStatus = null
					} else {
						_tmpAuthorAcctStatus = _stmt.getText(_columnIndexOfAuthorAcctStatus)
					}
					val _tmpAuthorStars: Int?
					if (_stmt.isNull(_columnIndexOfAuthorStars)) {
						_tmpAuthorStars = null
					} else {
						_tmpAuthorStars = _stmt.getLong(_columnIndexOfAuthorStars).toInt()
					}
					val _tmpAuthorFollowing: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowing)) {
						_tmpAuthorFollowing = null
					} else {
						_tmpAuthorFollowing = _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
					}
					val _tmpAuthorFollowers: Int?
					if (_stmt.isNull(_columnIndexOfAuthorFollowers)) {
						_tmpAuthorFollowers = null
					} else {
						_tmpAuthorFollowers = _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
					}
					val _tmpAuthorPosts: Int?
					if (_stmt.isNull(_columnIndexOfAuthorPosts)) {
						_tmpAuthorPosts = null
					} else {
						_tmpAuthorPosts = _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
					}
					val _tmpAuthorComments: Int?
					if (_stmt.isNull(_columnIndexOfAuthorComments)) {
						_tmpAuthorComments = null
					} else {
						_tmpAuthorComments = _stmt.getLong(_columnIndexOfAuthorComments).toInt()
					}
					val _tmpAuthorIsFollowed: Boolean?
					val _tmp_4: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
						_tmp_4 = null
					} else {
						_tmp_4 = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
					}
					_tmpAuthorIsFollowed = _tmp_4?.let { it != 0 }
					val _tmpAuthorIsFollowing: Boolean?
					val _tmp_5: Int?
					if (_stmt.isNull(_columnIndexOfAuthorIsFollowing)) {
						_tmp_5 = null
					} else {
						_tmp_5 = _stmt.getLong(_columnIndexOfAuthorIsFollowing).toInt()
					}
					_tmpAuthorIsFollowing = _tmp_5?.let { it != 0 }
					val _tmpEmoji1: String?
					if (_stmt.isNull(_columnIndexOfEmoji1)) {
						_tmpEmoji1 = null
					} else {
						_tmpEmoji1 = _stmt.getText(_columnIndexOfEmoji1)
					}
					val _tmpEmoji1Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji1Stat)) {
						_tmpEmoji1Stat = null
					} else {
						_tmpEmoji1Stat = _stmt.getLong(_columnIndexOfEmoji1Stat).toInt()
					}
					val _tmpEmoji2: String?
					if (_stmt.isNull(_columnIndexOfEmoji2)) {
						_tmpEmoji2 = null
					} else {
						_tmpEmoji2 = _stmt.getText(_columnIndexOfEmoji2)
					}
					val _tmpEmoji2Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji2Stat)) {
						_tmpEmoji2Stat = null
					} else {
						_tmpEmoji2Stat = _stmt.getLong(_columnIndexOfEmoji2Stat).toInt()
					}
					val _tmpEmoji3: String?
					if (_stmt.isNull(_columnIndexOfEmoji3)) {
						_tmpEmoji3 = null
					} else {
						_tmpEmoji3 = _stmt.getText(_columnIndexOfEmoji3)
					}
					val _tmpEmoji3Stat: Int?
					if (_stmt.isNull(_columnIndexOfEmoji3Stat)) {
						_tmpEmoji3Stat = null
					} else {
						_tmpEmoji3Stat = _stmt.getLong(_columnIndexOfEmoji3Stat).toInt()
					}
					val _tmpUserReaction: String?
					if (_stmt.isNull(_columnIndexOfUserReaction)) {
						_tmpUserReaction = null
					} else {
						_tmpUserReaction = _stmt.getText(_columnIndexOfUserReaction)
					}
					// The field order mirrors the column lookups above and the bind order of the
					// insert adapter.
					_result =
							Message(_tmpMstaId,_tmpClientId,_tmpAuthorId,_tmpRecipientId,_tmpRecipientType,_tmpBody,_tmpType,_tmpGifId,_tmpGifPreviewId,_tmpGifSource,_tmpStickerId,_tmpStickerImage,_tmpReplyToMessageId,_tmpSentAt,_tmpUpdatedAt,_tmpStatus,_tmpPinned,_tmpReactions,_tmpIsSending,_tmpIsUnsent,_tmpIsSeen,_tmpIsHighlighted,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpVideo,_tmpVideoDuration,_tmpVideoThumbnail,_tmpVideoThumbnailWidth,_tmpVideoThumbnailHeight,_tmpVoiceNote,_tmpVoiceNoteDuration,_tmpReplyToMessageMessageBody,_tmpReplyToMessageAuthorDisplayName,_tmpReplyToMessageMessageType,_tmpReplyToMessageMessageStatus,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,_tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorStars,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorComments,_tmpAuthorIsFollowed,_tmpAuthorIsFollowing,_tmpEmoji1,_tmpEmoji1Stat,_tmpEmoji2,_tmpEmoji2Stat,_tmpEmoji3,_tmpEmoji3Stat,_tmpUserReaction)
				} else {
					// null when no message has this mstaId.
					_result = null
				}
				_result
			} finally {
				// Closed before the row, or null, is returned to the caller.
				_stmt.close()
			}
		}
	}

	/**
	 * Returns the mstaId of the conversation's row with the greatest sentAt, or null. loadMessages
	 * orders by mstaId, while this method picks by sentAt. The two can name different rows as
	 * latest when ids and sentAt values are not in the same order.
	 */
	public override fun getLatestMessageId(recipientId: Int, recipientType: Int): Int? {
		// sentAt is text, so DESC compares strings character by character: "9" ranks above "10".
		// SQLite treats NULL as smaller than any value. Rows with a NULL sentAt therefore come
		// last and are chosen only when every matching row has a NULL sentAt.
		val _sql: String =
			"SELECT mstaId FROM message WHERE recipientId = ? AND recipientType = ? ORDER BY sentAt DESC LIMIT 1"
		// Read-only, no transaction, and only a single integer is read back.
		return performBlocking(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, recipientId.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, recipientType.toLong())
				// Nullable for two different reasons, which are handled separately below.
				val _result: Int?
				if (_stmt.step()) {
					// Column 0 is read directly because the SELECT names only mstaId. A NULL there
					// maps to null.
					if (_stmt.isNull(0)) {
						_result = null
					} else {
						// Narrowed from Long to Int in the same way as the other integer reads.
						_result = _stmt.getLong(0).toInt()
					}
				} else {
					// A conversation with no rows also gives null, so the caller cannot tell an
					// empty conversation from a row whose mstaId is NULL.
					_result = null
				}
				_result
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Moves a locally created message to its confirmed state. The row found by clientId while
	 * isSending is 1 gets the given mstaId and sentAt, and isSending becomes 0. The row then no
	 * longer has isSending = 1, so a second call with the same clientId changes nothing. A
	 * clientId with no sending row is likewise a no-op, with no error.
	 */
	public override fun updateSentMessageId(
		messageId: Int,
		clientId: String,
		sentAt: String,
	) {
		// Updating mstaId changes the value that getMessage, delete and changeMessageStatus use to
		// find the row, and moves the row within the loadMessages order. isSending = 1 matches
		// only rows stored as 1; NULL and 0 are both excluded.
		val _sql: String =
			"UPDATE message SET mstaId = ?, sentAt = ?, isSending = 0 WHERE clientId = ? AND isSending = 1"
		// Runs in a read-write transaction, so the change commits atomically and invalidates
		// observers of the message table.
		performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				// Bind order follows the SQL, not the method signature: messageId goes to 1,
				// sentAt to 2 and clientId to 3, although clientId comes before sentAt in the
				// parameter list. Swapping the two String binds would still compile.
				_stmt.bindLong(_argIndex, messageId.toLong())
				_argIndex = 2
				_stmt.bindText(_argIndex, sentAt)
				_argIndex = 3
				_stmt.bindText(_argIndex, clientId)
				// A single step executes the UPDATE. The number of changed rows is not read, so
				// the caller gets no signal of whether anything matched.
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Marks as seen every message in the conversation that userId wrote, whose mstaId is at or
	 * below latestMessageSeen and that is not yet seen. Example: rows 118, 120 and 121 are
	 * authored by userId with isSeen NULL. A latestMessageSeen of 120 sets 118 and 120 to 1 and
	 * leaves 121 as it is.
	 */
	public override fun refreshLatestSeenMessage(
		userId: Int,
		recipientId: Int,
		recipientType: Int,
		latestMessageSeen: Int,
	) {
		// == is SQLite's equality operator, the same as =. The parentheses keep the OR inside the
		// seen test. Without them, the AND terms would attach only to isSeen IS NULL, and rows
		// with isSeen 0 from any author or conversation would be updated. Rows already at 1 are
		// left alone, so repeating the call changes nothing further.
		val _sql: String =
			"UPDATE message SET isSeen = 1 WHERE (isSeen == 0 OR isSeen IS NULL) AND authorId = ? AND recipientId = ? AND recipientType = ? AND mstaId <= ?"
		performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				// userId is matched against authorId with equality here, the opposite of
				// loadRecentMessages, which excludes that author.
				_stmt.bindLong(_argIndex, userId.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, recipientId.toLong())
				_argIndex = 3
				_stmt.bindLong(_argIndex, recipientType.toLong())
				_argIndex = 4
				// mstaId <= ? is inclusive, so the message whose id equals latestMessageSeen is
				// marked as well.
				_stmt.bindLong(_argIndex, latestMessageSeen.toLong())
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Sets status on the row with this mstaId and leaves every other column as it is. An unknown
	 * id updates nothing and raises no error.
	 */
	public override fun changeMessageStatus(messageId: Int, status: Int) {
		val _sql: String = "UPDATE message SET status = ? WHERE mstaId = ?"
		performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				// status binds first because it is the first placeholder in the SQL, ahead of the
				// WHERE clause's mstaId, even though the parameters are declared in the opposite
				// order.
				_stmt.bindLong(_argIndex, status.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, messageId.toLong())
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Deletes the row with this mstaId, if there is one; an unknown id deletes nothing. Observers
	 * of the message table are invalidated, so a getMessageFlow collector for that id then
	 * receives null.
	 */
	public override fun delete(messageId: Int) {
		val _sql: String = "DELETE FROM message WHERE mstaId = ?"
		performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, messageId.toLong())
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Deletes every cached message of one conversation in a single statement inside a transaction,
	 * so observers see all of the rows removed at once. Other conversations are untouched. A row
	 * with NULL in either key column never matches and stays.
	 */
	public override fun clearAll(recipientId: Int, recipientType: Int) {
		val _sql: String = "DELETE FROM message WHERE recipientId = ? AND recipientType = ?"
		performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, recipientId.toLong())
				_argIndex = 2
				_stmt.bindLong(_argIndex, recipientType.toLong())
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Room queries this list for the type converter classes that must be supplied to the database
	 * for this DAO.
	 */
	public companion object {
		/**
		 * Empty because every column maps directly to an integer, text or NULL, and booleans are
		 * converted inline, so no converter class is needed.
		 */
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
