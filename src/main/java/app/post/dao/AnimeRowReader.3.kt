/*
 * Turns the rows of one bound SQL query into a list of ChatGroup values, one object per row, in
 * the order the statement yields them. Both private readers take a DbConnection, prepare the SQL
 * held by the query field and let that QueryRequest bind its arguments. They then resolve every
 * column name to a position once, step through the rows and map each column to a constructor
 * argument. The only state they share is the immutable query, so each call works on its own
 * freshly prepared statement and closes it before returning. The two readers prepare, bind, look
 * up and convert columns in the same way.
 */
package app.post.dao

import app.model.ChatGroup

// Reads chat group rows from a prepared database statement into ChatGroup objects.
class AnimeRowReader(
    val query: QueryRequest,
) {
    /**
     * Runs query against connection and returns one ChatGroup per result row; an empty result
     * gives an empty list. The order of steps matters: prepare, bind, look up column positions,
     * step through rows, then close. The list is built fully before it is returned, so callers
     * never see a half-read result. Once the try block is entered, the statement is closed even
     * when a row fails to convert.
     */
    private fun readGroups(connection: DbConnection): List<ChatGroup> {
        // A new statement is prepared on every call, so this reader holds no open statement
        // between calls and the same instance can run the query again.
        val statement = connection.prepare(query.sql)
        // Arguments are bound before the first step, since the bound values decide which rows step
        // will produce. Only the QueryRequest knows how many parameters its SQL has and in what
        // order.
        query.bindArguments(statement)
        // Rows are appended in the order step returns them, so the list order follows whatever
        // ordering the SQL itself imposes.
        val result = mutableListOf<ChatGroup>()
        // Everything from the column lookups to the last row sits inside this try, so the finally
        // block closes the statement whatever goes wrong during reading.
        try {
            // Column positions are resolved by name once, before the loop, so the per-row code
            // below reads by position only. This ties the reader to the names in the SELECT list
            // rather than to their order: columns may be reordered in the SQL, but their names
            // must stay as written here.
            val idIndex = statement.columnIndex("id")
            // mstaId, like id and newMessages, is later read without a null check, so the query is
            // expected to give a value in these three columns on every row. Every other column is
            // checked with isNull first.
            val mstaIdIndex = statement.columnIndex("mstaId")
            val creatorIdIndex = statement.columnIndex("creatorId")
            val nameIndex = statement.columnIndex("name")
            val introIndex = statement.columnIndex("intro")
            val languageIndex = statement.columnIndex("language")
            val typeIndex = statement.columnIndex("type")
            val membersIndex = statement.columnIndex("members")
            val iconIndex = statement.columnIndex("icon")
            val wallpaperIndex = statement.columnIndex("wallpaper")
            val createdAtIndex = statement.columnIndex("createdAt")
            val statusIndex = statement.columnIndex("status")
            val verifiedIndex = statement.columnIndex("verified")
            val joinRequestsIndex = statement.columnIndex("joinRequests")
            val latestMessageIndex = statement.columnIndex("latestMessage")
            val latestMessageSeenIndex = statement.columnIndex("latestMessageSeen")
            val latestMessageDeliveredIndex = statement.columnIndex("latestMessageDelivered")
            val latestMessageUnavailableIndex = statement.columnIndex("latestMessageUnavailable")
            val membershipIndex = statement.columnIndex("membership")
            val membershipStatusIndex = statement.columnIndex("membershipStatus")
            val settingsNotificationsIndex = statement.columnIndex("settingsNotifications")
            val settingsPinnedIndex = statement.columnIndex("settingsPinned")
            val joinRequestStatusIndex = statement.columnIndex("joinRequestStatus")
            // newMessages is read as a plain number rather than through isNull, so ChatGroup
            // always receives a value here, unlike the nullable latestMessage fields around it.
            val newMessagesIndex = statement.columnIndex("newMessages")
            val draftedMessageIndex = statement.columnIndex("draftedMessage")
            val latestMessageAuthorIdIndex = statement.columnIndex("latestMessageAuthorId")
            val latestMessageAuthorNameIndex = statement.columnIndex("latestMessageAuthorName")
            val latestMessageIdIndex = statement.columnIndex("latestMessageId")
            val latestMessageBodyIndex = statement.columnIndex("latestMessageBody")
            val latestMessageTypeIndex = statement.columnIndex("latestMessageType")
            val latestMessageStatusIndex = statement.columnIndex("latestMessageStatus")
            val latestMessageDateIndex = statement.columnIndex("latestMessageDate")
            val creatorUsernameIndex = statement.columnIndex("creatorUsername")
            val creatorDisplayNameIndex = statement.columnIndex("creatorDisplayName")
            val creatorIntroIndex = statement.columnIndex("creatorIntro")
            val creatorProfilePictureIndex = statement.columnIndex("creatorProfilePicture")
            val creatorGoogleProfilePictureIndex = statement.columnIndex("creatorGoogleProfilePicture")
            val creatorProfileCoverIndex = statement.columnIndex("creatorProfileCover")
            val creatorJoinedAtIndex = statement.columnIndex("creatorJoinedAt")
            val creatorMembershipIndex = statement.columnIndex("creatorMembership")
            val creatorAcctStatusIndex = statement.columnIndex("creatorAcctStatus")
            val creatorStarsIndex = statement.columnIndex("creatorStars")
            val creatorBadgeIndex = statement.columnIndex("creatorBadge")
            val creatorFollowingIndex = statement.columnIndex("creatorFollowing")
            val creatorFollowersIndex = statement.columnIndex("creatorFollowers")
            val creatorPostsIndex = statement.columnIndex("creatorPosts")
            val creatorCommentsIndex = statement.columnIndex("creatorComments")
            // creatorIsFollowed and the next column are the only ones turned into Booleans. NULL
            // stays null, 0 becomes false, and any other stored integer, for example 1 or 2,
            // becomes true.
            val creatorIsFollowedIndex = statement.columnIndex("creatorIsFollowed")
            val creatorIsFollowingIndex = statement.columnIndex("creatorIsFollowing")
            val sortedIndex = statement.columnIndex("sorted")
            val labelIndex = statement.columnIndex("label")
            // step advances to the next row and returns false once none remain, which ends the
            // loop. A query matching nothing never enters the body.
            while (statement.step()) {
                // Each nullable field tests isNull before reading, so a NULL column becomes Kotlin
                // null instead of whatever number or text the typed getter would give. Integer
                // columns are read as Long and narrowed with toInt, which keeps the low 32 bits:
                // 42 stays 42, while 2147483648 would become -2147483648. Text columns go through
                // getText unchanged. Arguments are passed by name, so their order here need not
                // match the column order.
                result += ChatGroup(
                     id = statement.getLong(idIndex).toInt(),
                     mstaId = statement.getLong(mstaIdIndex).toInt(),
                     creatorId = if (statement.isNull(creatorIdIndex)) null else statement.getLong(creatorIdIndex).toInt(),
                     name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex),
                     intro = if (statement.isNull(introIndex)) null else statement.getText(introIndex),
                     language = if (statement.isNull(languageIndex)) null else statement.getText(languageIndex),
                     type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex),
                     members = if (statement.isNull(membersIndex)) null else statement.getLong(membersIndex).toInt(),
                     icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex),
                     wallpaper = if (statement.isNull(wallpaperIndex)) null else statement.getText(wallpaperIndex),
                     createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                     status = if (statement.isNull(statusIndex)) null else statement.getLong(statusIndex).toInt(),
                     verified = if (statement.isNull(verifiedIndex)) null else statement.getLong(verifiedIndex).toInt(),
                     joinRequests = if (statement.isNull(joinRequestsIndex)) null else statement.getLong(joinRequestsIndex).toInt(),
                     latestMessage = if (statement.isNull(latestMessageIndex)) null else statement.getLong(latestMessageIndex).toInt(),
                     latestMessageSeen = if (statement.isNull(latestMessageSeenIndex)) null else statement.getLong(latestMessageSeenIndex).toInt(),
                     latestMessageDelivered = if (statement.isNull(latestMessageDeliveredIndex)) null else statement.getLong(latestMessageDeliveredIndex).toInt(),
                     latestMessageUnavailable = if (statement.isNull(latestMessageUnavailableIndex)) null else statement.getLong(latestMessageUnavailableIndex).toInt(),
                     membership = if (statement.isNull(membershipIndex)) null else statement.getLong(membershipIndex).toInt(),
                     membershipStatus = if (statement.isNull(membershipStatusIndex)) null else statement.getLong(membershipStatusIndex).toInt(),
                     settingsNotifications = if (statement.isNull(settingsNotificationsIndex)) null else statement.getLong(settingsNotificationsIndex).toInt(),
                     settingsPinned = if (statement.isNull(settingsPinnedIndex)) null else statement.getLong(settingsPinnedIndex).toInt(),
                     joinRequestStatus = if (statement.isNull(joinRequestStatusIndex)) null else statement.getLong(joinRequestStatusIndex).toInt(),
                     newMessages = statement.getLong(newMessagesIndex).toInt(),
                     draftedMessage = if (statement.isNull(draftedMessageIndex)) null else statement.getText(draftedMessageIndex),
                     latestMessageAuthorId = if (statement.isNull(latestMessageAuthorIdIndex)) null else statement.getLong(latestMessageAuthorIdIndex).toInt(),
                     latestMessageAuthorName = if (statement.isNull(latestMessageAuthorNameIndex)) null else statement.getText(latestMessageAuthorNameIndex),
                     latestMessageId = if (statement.isNull(latestMessageIdIndex)) null else statement.getLong(latestMessageIdIndex).toInt(),
                     latestMessageBody = if (statement.isNull(latestMessageBodyIndex)) null else statement.getText(latestMessageBodyIndex),
                     latestMessageType = if (statement.isNull(latestMessageTypeIndex)) null else statement.getLong(latestMessageTypeIndex).toInt(),
                     latestMessageStatus = if (statement.isNull(latestMessageStatusIndex)) null else statement.getLong(latestMessageStatusIndex).toInt(),
                     latestMessageDate = if (statement.isNull(latestMessageDateIndex)) null else statement.getText(latestMessageDateIndex),
                     creatorUsername = if (statement.isNull(creatorUsernameIndex)) null else statement.getText(creatorUsernameIndex),
                     creatorDisplayName = if (statement.isNull(creatorDisplayNameIndex)) null else statement.getText(creatorDisplayNameIndex),
                     creatorIntro = if (statement.isNull(creatorIntroIndex)) null else statement.getText(creatorIntroIndex),
                     creatorProfilePicture = if (statement.isNull(creatorProfilePictureIndex)) null else statement.getText(creatorProfilePictureIndex),
                     creatorGoogleProfilePicture = if (statement.isNull(creatorGoogleProfilePictureIndex)) null else statement.getText(creatorGoogleProfilePictureIndex),
                     creatorProfileCover = if (statement.isNull(creatorProfileCoverIndex)) null else statement.getText(creatorProfileCoverIndex),
                     creatorJoinedAt = if (statement.isNull(creatorJoinedAtIndex)) null else statement.getText(creatorJoinedAtIndex),
                     creatorMembership = if (statement.isNull(creatorMembershipIndex)) null else statement.getText(creatorMembershipIndex),
                     creatorAcctStatus = if (statement.isNull(creatorAcctStatusIndex)) null else statement.getText(creatorAcctStatusIndex),
                     creatorStars = if (statement.isNull(creatorStarsIndex)) null else statement.getLong(creatorStarsIndex).toInt(),
                     creatorBadge = if (statement.isNull(creatorBadgeIndex)) null else statement.getLong(creatorBadgeIndex).toInt(),
                     creatorFollowing = if (statement.isNull(creatorFollowingIndex)) null else statement.getLong(creatorFollowingIndex).toInt(),
                     creatorFollowers = if (statement.isNull(creatorFollowersIndex)) null else statement.getLong(creatorFollowersIndex).toInt(),
                     creatorPosts = if (statement.isNull(creatorPostsIndex)) null else statement.getLong(creatorPostsIndex).toInt(),
                     creatorComments = if (statement.isNull(creatorCommentsIndex)) null else statement.getLong(creatorCommentsIndex).toInt(),
                     creatorIsFollowed = if (statement.isNull(creatorIsFollowedIndex)) null else (statement.getLong(creatorIsFollowedIndex).toInt() != 0),
                     creatorIsFollowing = if (statement.isNull(creatorIsFollowingIndex)) null else (statement.getLong(creatorIsFollowingIndex).toInt() != 0),
                     sorted = if (statement.isNull(sortedIndex)) null else statement.getLong(sortedIndex).toInt(),
                     label = if (statement.isNull(labelIndex)) null else statement.getText(labelIndex),
                )
            }
        } finally {
            // Closing in finally releases the prepared statement after the last row. It also runs
            // when a getter or the ChatGroup constructor throws, and the statement must not be
            // used after this point.
            statement.close()
        }
        // Returned only after the statement is closed, so the list holds plain values that stay
        // valid without the statement.
        return result
    }

    /**
     * Follows the same steps as readGroups. It prepares the same query.sql, binds through the same
     * QueryRequest and resolves the same column names. It also builds each ChatGroup with the same
     * null checks and conversions, so over the same data both methods yield the same rows in the
     * same order. A change to the column set or to a conversion has to be made in both methods to
     * keep them matching.
     */
    private fun readGroupsFallback(connection: DbConnection): List<ChatGroup> {
        // Like readGroups, this prepares its own statement, so neither method depends on the other
        // having run first.
        val statement = connection.prepare(query.sql)
        // Binding happens before any column lookup or step, at the same point as in readGroups.
        query.bindArguments(statement)
        // Rows are collected in step order; an empty result set leaves this list empty.
        val result = mutableListOf<ChatGroup>()
        // The try starts before the column lookups, so the finally below closes the statement even
        // if a lookup fails.
        try {
            // Positions are looked up once per call and reused for every row. The names must stay
            // in step with those used by readGroups and with the SELECT list of query.sql.
            val idIndex = statement.columnIndex("id")
            val mstaIdIndex = statement.columnIndex("mstaId")
            val creatorIdIndex = statement.columnIndex("creatorId")
            val nameIndex = statement.columnIndex("name")
            val introIndex = statement.columnIndex("intro")
            val languageIndex = statement.columnIndex("language")
            val typeIndex = statement.columnIndex("type")
            val membersIndex = statement.columnIndex("members")
            val iconIndex = statement.columnIndex("icon")
            val wallpaperIndex = statement.columnIndex("wallpaper")
            val createdAtIndex = statement.columnIndex("createdAt")
            val statusIndex = statement.columnIndex("status")
            val verifiedIndex = statement.columnIndex("verified")
            val joinRequestsIndex = statement.columnIndex("joinRequests")
            val latestMessageIndex = statement.columnIndex("latestMessage")
            val latestMessageSeenIndex = statement.columnIndex("latestMessageSeen")
            val latestMessageDeliveredIndex = statement.columnIndex("latestMessageDelivered")
            val latestMessageUnavailableIndex = statement.columnIndex("latestMessageUnavailable")
            val membershipIndex = statement.columnIndex("membership")
            val membershipStatusIndex = statement.columnIndex("membershipStatus")
            val settingsNotificationsIndex = statement.columnIndex("settingsNotifications")
            val settingsPinnedIndex = statement.columnIndex("settingsPinned")
            val joinRequestStatusIndex = statement.columnIndex("joinRequestStatus")
            // As in readGroups, newMessages, id and mstaId are the three columns read without
            // isNull, so the SQL has to supply a value for them in every row.
            val newMessagesIndex = statement.columnIndex("newMessages")
            val draftedMessageIndex = statement.columnIndex("draftedMessage")
            val latestMessageAuthorIdIndex = statement.columnIndex("latestMessageAuthorId")
            val latestMessageAuthorNameIndex = statement.columnIndex("latestMessageAuthorName")
            val latestMessageIdIndex = statement.columnIndex("latestMessageId")
            val latestMessageBodyIndex = statement.columnIndex("latestMessageBody")
            val latestMessageTypeIndex = statement.columnIndex("latestMessageType")
            val latestMessageStatusIndex = statement.columnIndex("latestMessageStatus")
            val latestMessageDateIndex = statement.columnIndex("latestMessageDate")
            val creatorUsernameIndex = statement.columnIndex("creatorUsername")
            val creatorDisplayNameIndex = statement.columnIndex("creatorDisplayName")
            val creatorIntroIndex = statement.columnIndex("creatorIntro")
            val creatorProfilePictureIndex = statement.columnIndex("creatorProfilePicture")
            val creatorGoogleProfilePictureIndex = statement.columnIndex("creatorGoogleProfilePicture")
            val creatorProfileCoverIndex = statement.columnIndex("creatorProfileCover")
            val creatorJoinedAtIndex = statement.columnIndex("creatorJoinedAt")
            val creatorMembershipIndex = statement.columnIndex("creatorMembership")
            val creatorAcctStatusIndex = statement.columnIndex("creatorAcctStatus")
            val creatorStarsIndex = statement.columnIndex("creatorStars")
            val creatorBadgeIndex = statement.columnIndex("creatorBadge")
            val creatorFollowingIndex = statement.columnIndex("creatorFollowing")
            val creatorFollowersIndex = statement.columnIndex("creatorFollowers")
            val creatorPostsIndex = statement.columnIndex("creatorPosts")
            val creatorCommentsIndex = statement.columnIndex("creatorComments")
            // Together with creatorIsFollowingIndex, this feeds one of the two Boolean fields,
            // where any non-zero integer maps to true and 0 maps to false.
            val creatorIsFollowedIndex = statement.columnIndex("creatorIsFollowed")
            val creatorIsFollowingIndex = statement.columnIndex("creatorIsFollowing")
            val sortedIndex = statement.columnIndex("sorted")
            val labelIndex = statement.columnIndex("label")
            // The loop runs once per row that step reports. When step returns false on the first
            // call, the method closes the statement and returns an empty list.
            while (statement.step()) {
                // Built the same way as in readGroups. NULL checks guard every column except id,
                // mstaId and newMessages, integers are narrowed from Long with toInt, and text is
                // copied through getText. For example, a row whose verified column holds 1 and
                // whose name is NULL gives verified = 1 and name = null.
                result += ChatGroup(
                     id = statement.getLong(idIndex).toInt(),
                     mstaId = statement.getLong(mstaIdIndex).toInt(),
                     creatorId = if (statement.isNull(creatorIdIndex)) null else statement.getLong(creatorIdIndex).toInt(),
                     name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex),
                     intro = if (statement.isNull(introIndex)) null else statement.getText(introIndex),
                     language = if (statement.isNull(languageIndex)) null else statement.getText(languageIndex),
                     type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex),
                     members = if (statement.isNull(membersIndex)) null else statement.getLong(membersIndex).toInt(),
                     icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex),
                     wallpaper = if (statement.isNull(wallpaperIndex)) null else statement.getText(wallpaperIndex),
                     createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                     status = if (statement.isNull(statusIndex)) null else statement.getLong(statusIndex).toInt(),
                     verified = if (statement.isNull(verifiedIndex)) null else statement.getLong(verifiedIndex).toInt(),
                     joinRequests = if (statement.isNull(joinRequestsIndex)) null else statement.getLong(joinRequestsIndex).toInt(),
                     latestMessage = if (statement.isNull(latestMessageIndex)) null else statement.getLong(latestMessageIndex).toInt(),
                     latestMessageSeen = if (statement.isNull(latestMessageSeenIndex)) null else statement.getLong(latestMessageSeenIndex).toInt(),
                     latestMessageDelivered = if (statement.isNull(latestMessageDeliveredIndex)) null else statement.getLong(latestMessageDeliveredIndex).toInt(),
                     latestMessageUnavailable = if (statement.isNull(latestMessageUnavailableIndex)) null else statement.getLong(latestMessageUnavailableIndex).toInt(),
                     membership = if (statement.isNull(membershipIndex)) null else statement.getLong(membershipIndex).toInt(),
                     membershipStatus = if (statement.isNull(membershipStatusIndex)) null else statement.getLong(membershipStatusIndex).toInt(),
                     settingsNotifications = if (statement.isNull(settingsNotificationsIndex)) null else statement.getLong(settingsNotificationsIndex).toInt(),
                     settingsPinned = if (statement.isNull(settingsPinnedIndex)) null else statement.getLong(settingsPinnedIndex).toInt(),
                     joinRequestStatus = if (statement.isNull(joinRequestStatusIndex)) null else statement.getLong(joinRequestStatusIndex).toInt(),
                     newMessages = statement.getLong(newMessagesIndex).toInt(),
                     draftedMessage = if (statement.isNull(draftedMessageIndex)) null else statement.getText(draftedMessageIndex),
                     latestMessageAuthorId = if (statement.isNull(latestMessageAuthorIdIndex)) null else statement.getLong(latestMessageAuthorIdIndex).toInt(),
                     latestMessageAuthorName = if (statement.isNull(latestMessageAuthorNameIndex)) null else statement.getText(latestMessageAuthorNameIndex),
                     latestMessageId = if (statement.isNull(latestMessageIdIndex)) null else statement.getLong(latestMessageIdIndex).toInt(),
                     latestMessageBody = if (statement.isNull(latestMessageBodyIndex)) null else statement.getText(latestMessageBodyIndex),
                     latestMessageType = if (statement.isNull(latestMessageTypeIndex)) null else statement.getLong(latestMessageTypeIndex).toInt(),
                     latestMessageStatus = if (statement.isNull(latestMessageStatusIndex)) null else statement.getLong(latestMessageStatusIndex).toInt(),
                     latestMessageDate = if (statement.isNull(latestMessageDateIndex)) null else statement.getText(latestMessageDateIndex),
                     creatorUsername = if (statement.isNull(creatorUsernameIndex)) null else statement.getText(creatorUsernameIndex),
                     creatorDisplayName = if (statement.isNull(creatorDisplayNameIndex)) null else statement.getText(creatorDisplayNameIndex),
                     creatorIntro = if (statement.isNull(creatorIntroIndex)) null else statement.getText(creatorIntroIndex),
                     creatorProfilePicture = if (statement.isNull(creatorProfilePictureIndex)) null else statement.getText(creatorProfilePictureIndex),
                     creatorGoogleProfilePicture = if (statement.isNull(creatorGoogleProfilePictureIndex)) null else statement.getText(creatorGoogleProfilePictureIndex),
                     creatorProfileCover = if (statement.isNull(creatorProfileCoverIndex)) null else statement.getText(creatorProfileCoverIndex),
                     creatorJoinedAt = if (statement.isNull(creatorJoinedAtIndex)) null else statement.getText(creatorJoinedAtIndex),
                     creatorMembership = if (statement.isNull(creatorMembershipIndex)) null else statement.getText(creatorMembershipIndex),
                     creatorAcctStatus = if (statement.isNull(creatorAcctStatusIndex)) null else statement.getText(creatorAcctStatusIndex),
                     creatorStars = if (statement.isNull(creatorStarsIndex)) null else statement.getLong(creatorStarsIndex).toInt(),
                     creatorBadge = if (statement.isNull(creatorBadgeIndex)) null else statement.getLong(creatorBadgeIndex).toInt(),
                     creatorFollowing = if (statement.isNull(creatorFollowingIndex)) null else statement.getLong(creatorFollowingIndex).toInt(),
                     creatorFollowers = if (statement.isNull(creatorFollowersIndex)) null else statement.getLong(creatorFollowersIndex).toInt(),
                     creatorPosts = if (statement.isNull(creatorPostsIndex)) null else statement.getLong(creatorPostsIndex).toInt(),
                     creatorComments = if (statement.isNull(creatorCommentsIndex)) null else statement.getLong(creatorCommentsIndex).toInt(),
                     creatorIsFollowed = if (statement.isNull(creatorIsFollowedIndex)) null else (statement.getLong(creatorIsFollowedIndex).toInt() != 0),
                     creatorIsFollowing = if (statement.isNull(creatorIsFollowingIndex)) null else (statement.getLong(creatorIsFollowingIndex).toInt() != 0),
                     sorted = if (statement.isNull(sortedIndex)) null else statement.getLong(sortedIndex).toInt(),
                     label = if (statement.isNull(labelIndex)) null else statement.getText(labelIndex),
                )
            }
        } finally {
            // Closing here pairs with the prepare call above. The statement is released both
            // before the result is returned and when an exception from reading leaves the method.
            statement.close()
        }
        // The returned list is completely filled, and nothing in it refers back to the closed
        // statement.
        return result
    }
}
