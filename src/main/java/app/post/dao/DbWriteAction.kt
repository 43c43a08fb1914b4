/*
 * Runs one of a fixed set of SQL operations on chatcontact, chatgroup, comment, post and review
 * rows, chosen by caseIndex when invoke is called. Most cases receive a SQLiteConnection; case 8
 * instead receives a statement that the caller has already prepared. The constructor captures a
 * row key, mstaId, and a single payload, value, and invoke casts that payload to the type its case
 * expects, so a type mismatch only surfaces when the object runs, not when it is built. Each
 * connection case prepares its own statement, binds the payload and the key, steps once and closes
 * the statement in a finally block. Case 4 is the only read: it maps at most one chatgroup row
 * into a ChatGroup and returns it, while every other case returns Unit.
 */
package app.post.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.ChatGroup

/**
 * Implementing Function1 with Any? in and out lets one instance be passed wherever a one-argument
 * function is expected, but the types are not checked at compile time: the caller must pass the
 * argument kind that matches caseIndex, either a connection or, for case 8, a statement.
 */
class DbWriteAction : Function1<Any?, Any?> {

    // Selects which statement invoke() runs
    val caseIndex: Int
    /**
     * Bound as a Long to the mstaId placeholder of every update and of the case 4 query, and in
     * case 8 to placeholder 1 of the caller's statement.
     */
    val mstaId: Int
    /**
     * Stays untyped until invoke. Cases 0, 1, 3 and 5 to 10 cast it to a non-null String, case 2
     * to String?, and the else branch to Int?. A null or a value of another type reaching a
     * non-null cast throws at invoke time.
     */
    val value: Any?

    constructor(mstaId: Int, value: String, caseIndex: Int) {
        // This overload accepts only a non-null String, so an instance built through it can never
        // trip the null check in the String casts. It can still reach the else branch, where a
        // String fails the Int? cast.
        this.caseIndex = caseIndex
        this.mstaId = mstaId
        this.value = value
    }

    /**
     * The value-first parameter order keeps this overload distinct from the String one. It is the
     * route for payloads that may be null or non-String, such as a cleared wallpaper in case 2 or
     * a user reaction Int? in the else branch.
     */
    constructor(value: Any?, mstaId: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.mstaId = mstaId
        this.value = value
    }

    /**
     * The updates run their statement inside also, whose result is discarded, and then fall
     * through to the final return of Unit. Only case 4 returns early, with the value produced by
     * its let block.
     */
    override fun invoke(p0: Any?): Any? {
        // Any caseIndex outside 0 to 10, for example -1 or 11, is not rejected. It lands in the
        // else branch and runs the comment userReaction update.
        when (caseIndex) {
            0 -> {
                // The cast throws immediately if the caller passes anything other than a
                // connection, before any SQL is prepared.
                val connection = p0 as SQLiteConnection
                val draftedMessage = value as String
                // A fresh statement is prepared on each call. The finally block below closes it
                // even when a bind or step throws, so no statement outlives the call.
                connection.prepare("UPDATE chatcontact SET draftedMessage = ? WHERE mstaId = ?").also { statement ->
                    try {
                        // Placeholder indices are 1-based and follow the order of the question
                        // marks in the SQL, so the payload goes to 1 and the key to 2.
                        statement.bindText( index = 1, value = draftedMessage)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        // Stepping an UPDATE executes it once. The boolean result is ignored, so
                        // an mstaId that matches no row changes nothing and raises no error.
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Same flow as case 0, but it writes the draft to the chatgroup table instead of
            // chatcontact.
            1 -> {
                val connection = p0 as SQLiteConnection
                val draftedMessage = value as String
                connection.prepare("UPDATE chatgroup SET draftedMessage = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = draftedMessage)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Unlike the other text updates, this case lets the payload be null so that the
            // wallpaper can be cleared.
            2 -> {
                val connection = p0 as SQLiteConnection
                val wallpaper = value as String?
                connection.prepare("UPDATE chatgroup SET wallpaper = ? WHERE mstaId = ?").also { statement ->
                    try {
                        // bindText takes a non-null String, so a null wallpaper has to be bound
                        // explicitly as SQL NULL, which empties the column.
                        if (wallpaper == null) {
                            statement.bindNull( index = 1)
                        } else {
                            statement.bindText( index = 1, value = wallpaper)
                        }
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Stores the group's type as text. A null payload fails the String cast before the
            // statement is prepared.
            3 -> {
                val connection = p0 as SQLiteConnection
                val type = value as String
                connection.prepare("UPDATE chatgroup SET type = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = type)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // The only read in this class. It looks up a group by both mstaId and label, so a row
            // with the right mstaId but a different label is not returned.
            4 -> {
                val connection = p0 as SQLiteConnection
                val label = value as String
                // let, unlike also, yields its block's last expression, so the ChatGroup or null
                // built below becomes the return value of invoke.
                return connection.prepare("SELECT * FROM chatgroup WHERE mstaId = ? AND label = ? LIMIT 1").let { statement ->
                    var _result: ChatGroup? = null
                    try {
                        // The order here is the reverse of the updates: the key fills placeholder
                        // 1 and the payload, used as the label, fills placeholder 2.
                        statement.bindLong(index = 1, value = mstaId.toLong())
                        statement.bindText(index = 2, value = label)
                        // Every column index is resolved by name before stepping, so the code
                        // never depends on the column order of SELECT *. If any listed column is
                        // missing, this throws before a row is read, and finally still closes the
                        // statement.
                        val _idx_id: Int = getColumnIndexOrThrow(statement, "id")
                        val _idx_mstaId: Int = getColumnIndexOrThrow(statement, "mstaId")
                        val _idx_creatorId: Int = getColumnIndexOrThrow(statement, "creatorId")
                        val _idx_name: Int = getColumnIndexOrThrow(statement, "name")
                        val _idx_intro: Int = getColumnIndexOrThrow(statement, "intro")
                        val _idx_language: Int = getColumnIndexOrThrow(statement, "language")
                        val _idx_type: Int = getColumnIndexOrThrow(statement, "type")
                        val _idx_members: Int = getColumnIndexOrThrow(statement, "members")
                        val _idx_icon: Int = getColumnIndexOrThrow(statement, "icon")
                        val _idx_wallpaper: Int = getColumnIndexOrThrow(statement, "wallpaper")
                        val _idx_createdAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                        val _idx_status: Int = getColumnIndexOrThrow(statement, "status")
                        val _idx_verified: Int = getColumnIndexOrThrow(statement, "verified")
                        val _idx_joinRequests: Int = getColumnIndexOrThrow(statement, "joinRequests")
                        val _idx_latestMessage: Int = getColumnIndexOrThrow(statement, "latestMessage")
                        val _idx_latestMessageSeen: Int = getColumnIndexOrThrow(statement, "latestMessageSeen")
                        val _idx_latestMessageDelivered: Int = getColumnIndexOrThrow(statement, "latestMessageDelivered")
                        val _idx_latestMessageUnavailable: Int = getColumnIndexOrThrow(statement, "latestMessageUnavailable")
                        val _idx_membership: Int = getColumnIndexOrThrow(statement, "membership")
                        val _idx_membershipStatus: Int = getColumnIndexOrThrow(statement, "membershipStatus")
                        val _idx_settingsNotifications: Int = getColumnIndexOrThrow(statement, "settingsNotifications")
                        val _idx_settingsPinned: Int = getColumnIndexOrThrow(statement, "settingsPinned")
                        val _idx_joinRequestStatus: Int = getColumnIndexOrThrow(statement, "joinRequestStatus")
                        val _idx_newMessages: Int = getColumnIndexOrThrow(statement, "newMessages")
                        val _idx_draftedMessage: Int = getColumnIndexOrThrow(statement, "draftedMessage")
                        val _idx_latestMessageAuthorId: Int =
                            getColumnIndexOrThrow(statement, "latestMessageAuthorId")
                        val _idx_latestMessageAuthorName: Int =
                            getColumnIndexOrThrow(statement, "latestMessageAuthorName")
                        val _idx_latestMessageId: Int = getColumnIndexOrThrow(statement, "latestMessageId")
                        val _idx_latestMessageBody: Int = getColumnIndexOrThrow(statement, "latestMessageBody")
                        val _idx_latestMessageType: Int = getColumnIndexOrThrow(statement, "latestMessageType")
                        val _idx_latestMessageStatus: Int = getColumnIndexOrThrow(statement, "latestMessageStatus")
                        val _idx_latestMessageDate: Int = getColumnIndexOrThrow(statement, "latestMessageDate")
                        val _idx_creatorUsername: Int = getColumnIndexOrThrow(statement, "creatorUsername")
                        val _idx_creatorDisplayName: Int = getColumnIndexOrThrow(statement, "creatorDisplayName")
                        val _idx_creatorIntro: Int = getColumnIndexOrThrow(statement, "creatorIntro")
                        val _idx_creatorProfilePicture: Int =
                            getColumnIndexOrThrow(statement, "creatorProfilePicture")
                        val _idx_creatorGoogleProfilePicture: Int =
                            getColumnIndexOrThrow(statement, "creatorGoogleProfilePicture")
                        val _idx_creatorProfileCover: Int = getColumnIndexOrThrow(statement, "creatorProfileCover")
                        val _idx_creatorJoinedAt: Int = getColumnIndexOrThrow(statement, "creatorJoinedAt")
                        val _idx_creatorMembership: Int = getColumnIndexOrThrow(statement, "creatorMembership")
                        val _idx_creatorAcctStatus: Int = getColumnIndexOrThrow(statement, "creatorAcctStatus")
                        val _idx_creatorStars: Int = getColumnIndexOrThrow(statement, "creatorStars")
                        val _idx_creatorBadge: Int = getColumnIndexOrThrow(statement, "creatorBadge")
                        val _idx_creatorFollowing: Int = getColumnIndexOrThrow(statement, "creatorFollowing")
                        val _idx_creatorFollowers: Int = getColumnIndexOrThrow(statement, "creatorFollowers")
                        val _idx_creatorPosts: Int = getColumnIndexOrThrow(statement, "creatorPosts")
                        val _idx_creatorComments: Int = getColumnIndexOrThrow(statement, "creatorComments")
                        val _idx_creatorIsFollowed: Int = getColumnIndexOrThrow(statement, "creatorIsFollowed")
                        val _idx_creatorIsFollowing: Int = getColumnIndexOrThrow(statement, "creatorIsFollowing")
                        val _idx_sorted: Int = getColumnIndexOrThrow(statement, "sorted")
                        val _idx_label: Int = getColumnIndexOrThrow(statement, "label")
                        // A single step is enough because of LIMIT 1. If no row matches, step
                        // returns false, nothing is mapped and _result stays null.
                        if (statement.step()) {
                            val _tmpid: Int
                            // id is read without a null check because it is mapped to a non-null
                            // Int. toInt keeps only the low 32 bits, so a stored 4294967298 would
                            // come out as 2.
                            _tmpid = statement.getLong(_idx_id).toInt()
                            val _tmpmstaId: Int
                            _tmpmstaId = statement.getLong(_idx_mstaId).toInt()
                            val _tmpcreatorId: Int?
                            if (statement.isNull(_idx_creatorId)) {
                                _tmpcreatorId = null
                            } else {
                                _tmpcreatorId = statement.getLong(_idx_creatorId).toInt()
                            }
                            val _tmpname: String?
                            if (statement.isNull(_idx_name)) {
                                _tmpname = null
                            } else {
                                _tmpname = statement.getText(_idx_name)
                            }
                            val _tmpintro: String?
                            if (statement.isNull(_idx_intro)) {
                                _tmpintro = null
                            } else {
                                _tmpintro = statement.getText(_idx_intro)
                            }
                            val _tmplanguage: String?
                            if (statement.isNull(_idx_language)) {
                                _tmplanguage = null
                            } else {
                                _tmplanguage = statement.getText(_idx_language)
                            }
                            val _tmptype: String?
                            if (statement.isNull(_idx_type)) {
                                _tmptype = null
                            } else {
                                _tmptype = statement.getText(_idx_type)
                            }
                            val _tmpmembers: Int?
                            if (statement.isNull(_idx_members)) {
                                _tmpmembers = null
                            } else {
                                _tmpmembers = statement.getLong(_idx_members).toInt()
                            }
                            val _tmpicon: String?
                            if (statement.isNull(_idx_icon)) {
                                _tmpicon = null
                            } else {
                                _tmpicon = statement.getText(_idx_icon)
                            }
                            val _tmpwallpaper: String?
                            if (statement.isNull(_idx_wallpaper)) {
                                _tmpwallpaper = null
                            } else {
                                _tmpwallpaper = statement.getText(_idx_wallpaper)
                            }
                            val _tmpcreatedAt: String?
                            if (statement.isNull(_idx_createdAt)) {
                                _tmpcreatedAt = null
                            } else {
                                _tmpcreatedAt = statement.getText(_idx_createdAt)
                            }
                            val _tmpstatus: Int?
                            if (statement.isNull(_idx_status)) {
                                _tmpstatus = null
                            } else {
                                _tmpstatus = statement.getLong(_idx_status).toInt()
                            }
                            val _tmpverified: Int?
                            if (statement.isNull(_idx_verified)) {
                                _tmpverified = null
                            } else {
                                _tmpverified = statement.getLong(_idx_verified).toInt()
                            }
                            val _tmpjoinRequests: Int?
                            if (statement.isNull(_idx_joinRequests)) {
                                _tmpjoinRequests = null
                            } else {
                                _tmpjoinRequests = statement.getLong(_idx_joinRequests).toInt()
                            }
                            val _tmplatestMessage: Int?
                            if (statement.isNull(_idx_latestMessage)) {
                                _tmplatestMessage = null
                            } else {
                                _tmplatestMessage = statement.getLong(_idx_latestMessage).toInt()
                            }
                            val _tmplatestMessageSeen: Int?
                            if (statement.isNull(_idx_latestMessageSeen)) {
                                _tmplatestMessageSeen = null
                            } else {
                                _tmplatestMessageSeen =
                                    statement.getLong(_idx_latestMessageSeen).toInt()
                            }
                            val _tmplatestMessageDelivered: Int?
                            if (statement.isNull(_idx_latestMessageDelivered)) {
                                _tmplatestMessageDelivered = null
                            } else {
                                _tmplatestMessageDelivered =
                                    statement.getLong(_idx_latestMessageDelivered).toInt()
                            }
                            val _tmplatestMessageUnavailable: Int?
                            if (statement.isNull(_idx_latestMessageUnavailable)) {
                                _tmplatestMessageUnavailable = null
                            } else {
                                _tmplatestMessageUnavailable =
                                    statement.getLong(_idx_latestMessageUnavailable).toInt()
                            }
                            val _tmpmembership: Int?
                            if (statement.isNull(_idx_membership)) {
                                _tmpmembership = null
                            } else {
                                _tmpmembership = statement.getLong(_idx_membership).toInt()
                            }
                            val _tmpmembershipStatus: Int?
                            if (statement.isNull(_idx_membershipStatus)) {
                                _tmpmembershipStatus = null
                            } else {
                                _tmpmembershipStatus = statement.getLong(_idx_membershipStatus).toInt()
                            }
                            val _tmpsettingsNotifications: Int?
                            if (statement.isNull(_idx_settingsNotifications)) {
                                _tmpsettingsNotifications = null
                            } else {
                                _tmpsettingsNotifications =
                                    statement.getLong(_idx_settingsNotifications).toInt()
                            }
                            val _tmpsettingsPinned: Int?
                            if (statement.isNull(_idx_settingsPinned)) {
                                _tmpsettingsPinned = null
                            } else {
                                _tmpsettingsPinned = statement.getLong(_idx_settingsPinned).toInt()
                            }
                            val _tmpjoinRequestStatus: Int?
                            if (statement.isNull(_idx_joinRequestStatus)) {
                                _tmpjoinRequestStatus = null
                            } else {
                                _tmpjoinRequestStatus =
                                    statement.getLong(_idx_joinRequestStatus).toInt()
                            }
                            val _tmpnewMessages: Int
                            // newMessages, like id and mstaId, is mapped to a non-null Int and is
                            // read directly, with no isNull branch.
                            _tmpnewMessages = statement.getLong(_idx_newMessages).toInt()
                            val _tmpdraftedMessage: String?
                            if (statement.isNull(_idx_draftedMessage)) {
                                _tmpdraftedMessage = null
                            } else {
                                _tmpdraftedMessage = statement.getText(_idx_draftedMessage)
                            }
                            val _tmplatestMessageAuthorId: Int?
                            if (statement.isNull(_idx_latestMessageAuthorId)) {
                                _tmplatestMessageAuthorId = null
                            } else {
                                _tmplatestMessageAuthorId =
                                    statement.getLong(_idx_latestMessageAuthorId).toInt()
                            }
                            val _tmplatestMessageAuthorName: String?
                            if (statement.isNull(_idx_latestMessageAuthorName)) {
                                _tmplatestMessageAuthorName = null
                            } else {
                                _tmplatestMessageAuthorName =
                                    statement.getText(_idx_latestMessageAuthorName)
                            }
                            val _tmplatestMessageId: Int?
                            if (statement.isNull(_idx_latestMessageId)) {
                                _tmplatestMessageId = null
                            } else {
                                _tmplatestMessageId = statement.getLong(_idx_latestMessageId).toInt()
                            }
                            val _tmplatestMessageBody: String?
                            if (statement.isNull(_idx_latestMessageBody)) {
                                _tmplatestMessageBody = null
                            } else {
                                _tmplatestMessageBody = statement.getText(_idx_latestMessageBody)
                            }
                            val _tmplatestMessageType: Int?
                            if (statement.isNull(_idx_latestMessageType)) {
                                _tmplatestMessageType = null
                            } else {
                                _tmplatestMessageType = statement.getLong(_idx_latestMessageType).toInt()
                            }
                            val _tmplatestMessageStatus: Int?
                            if (statement.isNull(_idx_latestMessageStatus)) {
                                _tmplatestMessageStatus = null
                            } else {
                                _tmplatestMessageStatus =
                                    statement.getLong(_idx_latestMessageStatus).toInt()
                            }
                            val _tmplatestMessageDate: String?
                            if (statement.isNull(_idx_latestMessageDate)) {
                                _tmplatestMessageDate = null
                            } else {
                                _tmplatestMessageDate = statement.getText(_idx_latestMessageDate)
                            }
                            val _tmpcreatorUsername: String?
                            if (statement.isNull(_idx_creatorUsername)) {
                                _tmpcreatorUsername = null
                            } else {
                                _tmpcreatorUsername = statement.getText(_idx_creatorUsername)
                            }
                            val _tmpcreatorDisplayName: String?
                            if (statement.isNull(_idx_creatorDisplayName)) {
                                _tmpcreatorDisplayName = null
                            } else {
                                _tmpcreatorDisplayName = statement.getText(_idx_creatorDisplayName)
                            }
                            val _tmpcreatorIntro: String?
                            if (statement.isNull(_idx_creatorIntro)) {
                                _tmpcreatorIntro = null
                            } else {
                                _tmpcreatorIntro = statement.getText(_idx_creatorIntro)
                            }
                            val _tmpcreatorProfilePicture: String?
                            if (statement.isNull(_idx_creatorProfilePicture)) {
                                _tmpcreatorProfilePicture = null
                            } else {
                                _tmpcreatorProfilePicture = statement.getText(_idx_creatorProfilePicture)
                            }
                            val _tmpcreatorGoogleProfilePicture: String?
                            if (statement.isNull(_idx_creatorGoogleProfilePicture)) {
                                _tmpcreatorGoogleProfilePicture = null
                            } else {
                                _tmpcreatorGoogleProfilePicture =
                                    statement.getText(_idx_creatorGoogleProfilePicture)
                            }
                            val _tmpcreatorProfileCover: String?
                            if (statement.isNull(_idx_creatorProfileCover)) {
                                _tmpcreatorProfileCover = null
                            } else {
                                _tmpcreatorProfileCover = statement.getText(_idx_creatorProfileCover)
                            }
                            val _tmpcreatorJoinedAt: String?
                            if (statement.isNull(_idx_creatorJoinedAt)) {
                                _tmpcreatorJoinedAt = null
                            } else {
                                _tmpcreatorJoinedAt = statement.getText(_idx_creatorJoinedAt)
                            }
                            val _tmpcreatorMembership: String?
                            if (statement.isNull(_idx_creatorMembership)) {
                                _tmpcreatorMembership = null
                            } else {
                                _tmpcreatorMembership = statement.getText(_idx_creatorMembership)
                            }
                            val _tmpcreatorAcctStatus: String?
                            if (statement.isNull(_idx_creatorAcctStatus)) {
                                _tmpcreatorAcctStatus = null
                            } else {
                                _tmpcreatorAcctStatus = statement.getText(_idx_creatorAcctStatus)
                            }
                            val _tmpcreatorStars: Int?
                            if (statement.isNull(_idx_creatorStars)) {
                                _tmpcreatorStars = null
                            } else {
                                _tmpcreatorStars = statement.getLong(_idx_creatorStars).toInt()
                            }
                            val _tmpcreatorBadge: Int?
                            if (statement.isNull(_idx_creatorBadge)) {
                                _tmpcreatorBadge = null
                            } else {
                                _tmpcreatorBadge = statement.getLong(_idx_creatorBadge).toInt()
                            }
                            val _tmpcreatorFollowing: Int?
                            if (statement.isNull(_idx_creatorFollowing)) {
                                _tmpcreatorFollowing = null
                            } else {
                                _tmpcreatorFollowing = statement.getLong(_idx_creatorFollowing).toInt()
                            }
                            val _tmpcreatorFollowers: Int?
                            if (statement.isNull(_idx_creatorFollowers)) {
                                _tmpcreatorFollowers = null
                            } else {
                                _tmpcreatorFollowers = statement.getLong(_idx_creatorFollowers).toInt()
                            }
                            val _tmpcreatorPosts: Int?
                            if (statement.isNull(_idx_creatorPosts)) {
                                _tmpcreatorPosts = null
                            } else {
                                _tmpcreatorPosts = statement.getLong(_idx_creatorPosts).toInt()
                            }
                            val _tmpcreatorComments: Int?
                            if (statement.isNull(_idx_creatorComments)) {
                                _tmpcreatorComments = null
                            } else {
                                _tmpcreatorComments = statement.getLong(_idx_creatorComments).toInt()
                            }
                            val _tmpcreatorIsFollowed: Boolean?
                            val _tmp: Int?
                            if (statement.isNull(_idx_creatorIsFollowed)) {
                                _tmp = null
                            } else {
                                _tmp = statement.getLong(_idx_creatorIsFollowed).toInt()
                            }
                            // The flag is stored as an integer and any non-zero value counts as
                            // true: 1 or 2 becomes true, 0 becomes false, and a NULL column stays
                            // null.
                            _tmpcreatorIsFollowed = _tmp?.let { it != 0 }
                            val _tmpcreatorIsFollowing: Boolean?
                            val _tmp_1: Int?
                            if (statement.isNull(_idx_creatorIsFollowing)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = statement.getLong(_idx_creatorIsFollowing).toInt()
                            }
                            // Same integer-to-Boolean mapping as creatorIsFollowed, with its own
                            // temporary so the two reads stay independent.
                            _tmpcreatorIsFollowing = _tmp_1?.let { it != 0 }
                            val _tmpsorted: Int?
                            if (statement.isNull(_idx_sorted)) {
                                _tmpsorted = null
                            } else {
                                _tmpsorted = statement.getLong(_idx_sorted).toInt()
                            }
                            val _tmplabel: String?
                            if (statement.isNull(_idx_label)) {
                                _tmplabel = null
                            } else {
                                _tmplabel = statement.getText(_idx_label)
                            }
                            // Arguments are passed by position, so this list has to match the
                            // ChatGroup parameter order exactly. If two parameters of the same
                            // type were swapped, values would land in the wrong fields without any
                            // compile error.
                            _result = ChatGroup(_tmpid,_tmpmstaId,_tmpcreatorId,_tmpname,_tmpintro,_tmplanguage,_tmptype,_tmpmembers,_tmpicon,_tmpwallpaper,_tmpcreatedAt,_tmpstatus,_tmpverified,_tmpjoinRequests,_tmplatestMessage,_tmplatestMessageSeen,_tmplatestMessageDelivered,_tmplatestMessageUnavailable,_tmpmembership,_tmpmembershipStatus,_tmpsettingsNotifications,_tmpsettingsPinned,_tmpjoinRequestStatus,_tmpnewMessages,_tmpdraftedMessage,_tmplatestMessageAuthorId,_tmplatestMessageAuthorName,_tmplatestMessageId,_tmplatestMessageBody,_tmplatestMessageType,_tmplatestMessageStatus,_tmplatestMessageDate,_tmpcreatorUsername,_tmpcreatorDisplayName,_tmpcreatorIntro,_tmpcreatorProfilePicture,_tmpcreatorGoogleProfilePicture,_tmpcreatorProfileCover,_tmpcreatorJoinedAt,_tmpcreatorMembership,_tmpcreatorAcctStatus,_tmpcreatorStars,_tmpcreatorBadge,_tmpcreatorFollowing,_tmpcreatorFollowers,_tmpcreatorPosts,_tmpcreatorComments,_tmpcreatorIsFollowed,_tmpcreatorIsFollowing,_tmpsorted,_tmplabel)
                        }
                    } finally {
                        // Closing in finally also covers failures during mapping, such as a
                        // getColumnIndexOrThrow miss or an exception from the ChatGroup
                        // constructor.
                        statement.close()
                    }
                    // Either the mapped group or null when no row matched. This is the value
                    // returned from invoke for case 4.
                    _result
                }
            }
            // Sets the group's language text, using the same prepare, bind, step and close flow as
            // the other chatgroup updates.
            5 -> {
                val connection = p0 as SQLiteConnection
                val language = value as String
                connection.prepare("UPDATE chatgroup SET language = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = language)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Sets the group's icon text. Unlike wallpaper, a null icon cannot be bound here
            // because the String cast throws first.
            6 -> {
                val connection = p0 as SQLiteConnection
                val icon = value as String
                connection.prepare("UPDATE chatgroup SET icon = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = icon)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Rewrites the body of a comment row identified by mstaId.
            7 -> {
                val connection = p0 as SQLiteConnection
                val body = value as String
                connection.prepare("UPDATE comment SET body = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = body)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // The caller owns this statement, including its SQL, its execution and its closing.
            // This branch only binds values and neither steps nor closes it.
            8 -> {
                val statement = p0 as SQLiteStatement
                val mentions = value as String
                // The caller's SQL must put the key placeholder first and the mentions text
                // second, because only indices 1 and 2 are filled.
                statement.bindLong( index = 1, value = mstaId.toLong())
                statement.bindText( index = 2, value = mentions)
            }
            // Same body rewrite as case 7, applied to the post table.
            9 -> {
                val connection = p0 as SQLiteConnection
                val body = value as String
                connection.prepare("UPDATE post SET body = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = body)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            // Same body rewrite, applied to the review table.
            10 -> {
                val connection = p0 as SQLiteConnection
                val body = value as String
                connection.prepare("UPDATE review SET body = ? WHERE mstaId = ?").also { statement ->
                    try {
                        statement.bindText( index = 1, value = body)
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
            else -> {
                // Reached by caseIndex 11 and by any other value outside 0 to 10.
                val connection = p0 as SQLiteConnection
                // A nullable Int cast, so a null payload is accepted here but a String payload
                // throws.
                val userReaction = value as Int?
                connection.prepare("UPDATE comment SET userReaction = ? WHERE mstaId = ?").also { statement ->
                    try {
                        // A null reaction is written as SQL NULL, which clears the user's reaction
                        // on that comment.
                        if (userReaction == null) {
                            statement.bindNull(index = 1)
                        } else {
                            // Widening an Int to a Long loses nothing, so any reaction value,
                            // negative ones included, is stored as given.
                            statement.bindLong( index = 1, value = userReaction.toLong())
                        }
                        statement.bindLong( index = 2, value = mstaId.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
        // Every branch except case 4 ends here, so the caller receives Unit rather than a row
        // count or any success flag.
        return Unit
    }
}
