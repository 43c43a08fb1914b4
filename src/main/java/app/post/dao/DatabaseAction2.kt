/*
 * Wraps one numeric operation code and one integer key into a callable that database code can
 * invoke with either an open SQLiteConnection or an already prepared SQLiteStatement. invoke picks
 * a branch by operation. Most branches prepare one SQL statement, bind mstaId as its first
 * parameter, step it once, close it and return Unit. Two branches read at most one row into a
 * Comment or an Event, returning it or null. Several branches only bind the key onto a statement
 * the caller supplies and leave running it to the caller. The instance keeps only its two
 * constructor values, so it can be invoked again with the same result shape, but each branch casts
 * the input unchecked.
 */
package app.post.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.Comment
import app.model.Event

/**
 * Implements Function1 so an instance can be passed wherever a one-argument lambda over a
 * connection or statement is expected; the declared Any? types mean the compiler cannot check
 * which input or result type a given operation uses.
 */
class DatabaseAction2(
  val mstaId: Int,
  val operation: Int,
) : Function1<Any?, Any?> {
  /**
   * Reads the single event row whose mstaId equals the key and maps every column onto an Event, or
   * returns null when no row matches. Steps in order: bind the key, resolve all column positions
   * by name, step once, read the row, and close the statement in the finally block whether the
   * method returns or throws.
   */
  private fun queryEvent(input: Any?): Event? {
    // The cast throws if the caller passed anything other than a connection, including null,
    // before any SQL is prepared.
    val connection: SQLiteConnection = input as SQLiteConnection
    // LIMIT 1 caps the result at one row; with no ORDER BY, which row comes back is left to SQLite
    // when several events share the same mstaId.
    val statement: SQLiteStatement = connection.prepare("SELECT * FROM event WHERE mstaId = ? LIMIT 1")
    // The key is captured from the constructor property here, before the row's own mstaId value
    // shadows that name inside the if block below.
    val key: Long = mstaId.toLong()
    try {
      // Parameter positions are 1-based, so index 1 fills the only placeholder in the WHERE
      // clause.
      statement.bindLong(1, key)
      // Column positions are looked up by name from the prepared statement's result columns, so
      // this works before step is called; a column missing from the event table makes the call
      // throw and ends the method before any row is read.
      val idIndex: Int = getColumnIndexOrThrow(statement, "id")
      val mstaIdIndex: Int = getColumnIndexOrThrow(statement, "mstaId")
      val creatorIdIndex: Int = getColumnIndexOrThrow(statement, "creatorId")
      val nameIndex: Int = getColumnIndexOrThrow(statement, "name")
      val descriptionIndex: Int = getColumnIndexOrThrow(statement, "description")
      val languageIndex: Int = getColumnIndexOrThrow(statement, "language")
      val rewardsIndex: Int = getColumnIndexOrThrow(statement, "rewards")
      val hashtagIndex: Int = getColumnIndexOrThrow(statement, "hashtag")
      val statusIndex: Int = getColumnIndexOrThrow(statement, "status")
      val sectionIndex: Int = getColumnIndexOrThrow(statement, "section")
      val imageIndex: Int = getColumnIndexOrThrow(statement, "image")
      val showActionButtonIndex: Int = getColumnIndexOrThrow(statement, "showActionButton")
      val notificationsAllowedIndex: Int = getColumnIndexOrThrow(statement, "notificationsAllowed")
      val startDateIndex: Int = getColumnIndexOrThrow(statement, "startDate")
      val endDateIndex: Int = getColumnIndexOrThrow(statement, "endDate")
      val likesIndex: Int = getColumnIndexOrThrow(statement, "likes")
      val dislikesIndex: Int = getColumnIndexOrThrow(statement, "dislikes")
      val participationsIndex: Int = getColumnIndexOrThrow(statement, "participations")
      val reportsIndex: Int = getColumnIndexOrThrow(statement, "reports")
      val userReactionIndex: Int = getColumnIndexOrThrow(statement, "userReaction")
      val isNotificationsEnabledIndex: Int = getColumnIndexOrThrow(statement, "isNotificationsEnabled")
      val creatorUsernameIndex: Int = getColumnIndexOrThrow(statement, "creatorUsername")
      val creatorDisplayNameIndex: Int = getColumnIndexOrThrow(statement, "creatorDisplayName")
      val creatorIntroIndex: Int = getColumnIndexOrThrow(statement, "creatorIntro")
      val creatorChatNoteIndex: Int = getColumnIndexOrThrow(statement, "creatorChatNote")
      val creatorProfilePictureIndex: Int = getColumnIndexOrThrow(statement, "creatorProfilePicture")
      val creatorGoogleProfilePictureIndex: Int = getColumnIndexOrThrow(statement,
          "creatorGoogleProfilePicture")
      val creatorProfileCoverIndex: Int = getColumnIndexOrThrow(statement, "creatorProfileCover")
      val creatorJoinedAtIndex: Int = getColumnIndexOrThrow(statement, "creatorJoinedAt")
      val creatorLastLoginAtIndex: Int = getColumnIndexOrThrow(statement, "creatorLastLoginAt")
      val creatorMembershipIndex: Int = getColumnIndexOrThrow(statement, "creatorMembership")
      val creatorAcctStatusIndex: Int = getColumnIndexOrThrow(statement, "creatorAcctStatus")
      val creatorSettingPMLockedIndex: Int = getColumnIndexOrThrow(statement, "creatorSettingPMLocked")
      val creatorSettingStatusHiddenIndex: Int = getColumnIndexOrThrow(statement,
          "creatorSettingStatusHidden")
      val creatorStarsIndex: Int = getColumnIndexOrThrow(statement, "creatorStars")
      val creatorFollowingIndex: Int = getColumnIndexOrThrow(statement, "creatorFollowing")
      val creatorFollowersIndex: Int = getColumnIndexOrThrow(statement, "creatorFollowers")
      val creatorPostsIndex: Int = getColumnIndexOrThrow(statement, "creatorPosts")
      val creatorCommentsIndex: Int = getColumnIndexOrThrow(statement, "creatorComments")
      val creatorIsFollowedIndex: Int = getColumnIndexOrThrow(statement, "creatorIsFollowed")
      val creatorIsFollowingIndex: Int = getColumnIndexOrThrow(statement, "creatorIsFollowing")
      val creatorIsBlockedIndex: Int = getColumnIndexOrThrow(statement, "creatorIsBlocked")
      val creatorIsBlockingIndex: Int = getColumnIndexOrThrow(statement, "creatorIsBlocking")
      val reportTypeIndex: Int = getColumnIndexOrThrow(statement, "reportType")
      val reportNoteIndex: Int = getColumnIndexOrThrow(statement, "reportNote")
      val sortedIndex: Int = getColumnIndexOrThrow(statement, "sorted")
      val labelIndex: Int = getColumnIndexOrThrow(statement, "label")
      // step returns true only when a row is available; a false result means no event has this
      // mstaId and the method falls through to return null.
      if (statement.step()) {
        // The three identifier columns are read without a null check, unlike every optional column
        // below; toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
        val id: Int = statement.getLong(idIndex).toInt()
        // This local shadows the constructor property of the same name for the rest of the block;
        // it holds the value stored in the row, which the query already forced to equal the key.
        val mstaId: Int = statement.getLong(mstaIdIndex).toInt()
        val creatorId: Int = statement.getLong(creatorIdIndex).toInt()
        // Each nullable text column follows the same rule: an SQL NULL becomes a Kotlin null, and
        // any other value is read as text.
        val name: String? = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
        val description: String? = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
        val language: String? = if (statement.isNull(languageIndex)) null else statement.getText(languageIndex)
        val rewards: String? = if (statement.isNull(rewardsIndex)) null else statement.getText(rewardsIndex)
        val hashtag: String? = if (statement.isNull(hashtagIndex)) null else statement.getText(hashtagIndex)
        // Nullable integer columns map NULL to null and otherwise read a 64-bit value narrowed to
        // Int, so 0 stays distinct from a missing value.
        val status: Int? = if (statement.isNull(statusIndex)) null else statement.getLong(statusIndex).toInt()
        val section: Int? = if (statement.isNull(sectionIndex)) null else statement.getLong(sectionIndex).toInt()
        val image: String? = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
        val showActionButton: Int? = if (statement.isNull(showActionButtonIndex)) null else statement.getLong(showActionButtonIndex).toInt()
        val notificationsAllowed: Int? = if (statement.isNull(notificationsAllowedIndex)) null else statement.getLong(notificationsAllowedIndex).toInt()
        val startDate: String? = if (statement.isNull(startDateIndex)) null else statement.getText(startDateIndex)
        val endDate: String? = if (statement.isNull(endDateIndex)) null else statement.getText(endDateIndex)
        val likes: Int? = if (statement.isNull(likesIndex)) null else statement.getLong(likesIndex).toInt()
        val dislikes: Int? = if (statement.isNull(dislikesIndex)) null else statement.getLong(dislikesIndex).toInt()
        val participations: Int? = if (statement.isNull(participationsIndex)) null else statement.getLong(participationsIndex).toInt()
        val reports: Int? = if (statement.isNull(reportsIndex)) null else statement.getLong(reportsIndex).toInt()
        val userReaction: Int? = if (statement.isNull(userReactionIndex)) null else statement.getLong(userReactionIndex).toInt()
        // Flags are stored as integers; this two-step read keeps three states, so NULL gives null,
        // 0 gives false, and any other value, for example 2, gives true.
        val tmpIsNotificationsEnabled: Int? = if (statement.isNull(isNotificationsEnabledIndex)) null else statement.getLong(isNotificationsEnabledIndex).toInt()
        val isNotificationsEnabled: Boolean? = tmpIsNotificationsEnabled?.let { it != 0 }
        val creatorUsername: String? = if (statement.isNull(creatorUsernameIndex)) null else statement.getText(creatorUsernameIndex)
        val creatorDisplayName: String? = if (statement.isNull(creatorDisplayNameIndex)) null else statement.getText(creatorDisplayNameIndex)
        val creatorIntro: String? = if (statement.isNull(creatorIntroIndex)) null else statement.getText(creatorIntroIndex)
        val creatorChatNote: String? = if (statement.isNull(creatorChatNoteIndex)) null else statement.getText(creatorChatNoteIndex)
        val creatorProfilePicture: String? = if (statement.isNull(creatorProfilePictureIndex)) null else statement.getText(creatorProfilePictureIndex)
        val creatorGoogleProfilePicture: String? = if (statement.isNull(creatorGoogleProfilePictureIndex)) null else statement.getText(creatorGoogleProfilePictureIndex)
        val creatorProfileCover: String? = if (statement.isNull(creatorProfileCoverIndex)) null else statement.getText(creatorProfileCoverIndex)
        val creatorJoinedAt: String? = if (statement.isNull(creatorJoinedAtIndex)) null else statement.getText(creatorJoinedAtIndex)
        val creatorLastLoginAt: String? = if (statement.isNull(creatorLastLoginAtIndex)) null else statement.getText(creatorLastLoginAtIndex)
        val creatorMembership: String? = if (statement.isNull(creatorMembershipIndex)) null else statement.getText(creatorMembershipIndex)
        val creatorAcctStatus: String? = if (statement.isNull(creatorAcctStatusIndex)) null else statement.getText(creatorAcctStatusIndex)
        val creatorSettingPMLocked: Int? = if (statement.isNull(creatorSettingPMLockedIndex)) null else statement.getLong(creatorSettingPMLockedIndex).toInt()
        val creatorSettingStatusHidden: Int? = if (statement.isNull(creatorSettingStatusHiddenIndex)) null else statement.getLong(creatorSettingStatusHiddenIndex).toInt()
        val creatorStars: Int? = if (statement.isNull(creatorStarsIndex)) null else statement.getLong(creatorStarsIndex).toInt()
        val creatorFollowing: Int? = if (statement.isNull(creatorFollowingIndex)) null else statement.getLong(creatorFollowingIndex).toInt()
        val creatorFollowers: Int? = if (statement.isNull(creatorFollowersIndex)) null else statement.getLong(creatorFollowersIndex).toInt()
        val creatorPosts: Int? = if (statement.isNull(creatorPostsIndex)) null else statement.getLong(creatorPostsIndex).toInt()
        val creatorComments: Int? = if (statement.isNull(creatorCommentsIndex)) null else statement.getLong(creatorCommentsIndex).toInt()
        // The four creator relationship flags use the same integer-to-Boolean rule as the
        // notification flag above: null stays null and only 0 is false.
        val tmpCreatorIsFollowed: Int? = if (statement.isNull(creatorIsFollowedIndex)) null else statement.getLong(creatorIsFollowedIndex).toInt()
        val creatorIsFollowed: Boolean? = tmpCreatorIsFollowed?.let { it != 0 }
        val tmpCreatorIsFollowing: Int? = if (statement.isNull(creatorIsFollowingIndex)) null else statement.getLong(creatorIsFollowingIndex).toInt()
        val creatorIsFollowing: Boolean? = tmpCreatorIsFollowing?.let { it != 0 }
        val tmpCreatorIsBlocked: Int? = if (statement.isNull(creatorIsBlockedIndex)) null else statement.getLong(creatorIsBlockedIndex).toInt()
        val creatorIsBlocked: Boolean? = tmpCreatorIsBlocked?.let { it != 0 }
        val tmpCreatorIsBlocking: Int? = if (statement.isNull(creatorIsBlockingIndex)) null else statement.getLong(creatorIsBlockingIndex).toInt()
        val creatorIsBlocking: Boolean? = tmpCreatorIsBlocking?.let { it != 0 }
        val reportType: String? = if (statement.isNull(reportTypeIndex)) null else statement.getText(reportTypeIndex)
        val reportNote: String? = if (statement.isNull(reportNoteIndex)) null else statement.getText(reportNoteIndex)
        val sorted: Int? = if (statement.isNull(sortedIndex)) null else statement.getLong(sortedIndex).toInt()
        val label: Int? = if (statement.isNull(labelIndex)) null else statement.getLong(labelIndex).toInt()
        // Arguments are passed by position, so their order must match the Event constructor
        // exactly; adding or moving a column means changing both the reads above and this list.
        return Event(id,mstaId,creatorId,name,description,language,rewards,hashtag,status,section,image,showActionButton,notificationsAllowed,startDate,endDate,likes,dislikes,participations,reports,userReaction,isNotificationsEnabled,creatorUsername,creatorDisplayName,creatorIntro,creatorChatNote,creatorProfilePicture,creatorGoogleProfilePicture,creatorProfileCover,creatorJoinedAt,creatorLastLoginAt,creatorMembership,creatorAcctStatus,creatorSettingPMLocked,creatorSettingStatusHidden,creatorStars,creatorFollowing,creatorFollowers,creatorPosts,creatorComments,creatorIsFollowed,creatorIsFollowing,creatorIsBlocked,creatorIsBlocking,reportType,reportNote,sorted,label)
      }
      // Reached only when step found no row; the finally block below still closes the statement
      // before null is returned.
      return null
    }
    finally {
      // Runs on every exit path, including the return of a built Event and any exception from
      // binding, lookup or reading, so the prepared statement is never left open by this method.
      statement.close()
    }
  }

  /**
   * Dispatches on operation and returns Unit for writes and bind-only branches, a Comment or null
   * for operation 4, an Event or null for operation 16, and whatever the helper returns for
   * operation 24. The input must be a SQLiteConnection except in operations 14, 19, 20, 22 and 28,
   * which need a SQLiteStatement.
   */
  override operator fun invoke(input: Any?): Any? {
    when (operation) {
      // Lowers the comment's reactionsBoring count by one; nothing floors the value, so a count of
      // 0 becomes -1, and a NULL count stays NULL under SQL arithmetic.
      0 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsBoring = reactionsBoring - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          // A single step runs the UPDATE to completion; when no comment has this mstaId, no row
          // changes and no error is raised.
          statement.step()
        }
        finally {
          // Closing in finally releases the statement even when bind or step throws; the exception
          // still propagates to the caller.
          statement.close()
        }
        // Write branches return Unit rather than a row count, so callers cannot tell from the
        // result whether any row matched.
        return Unit
      }
      // Lowers the comment's reactionsLaugh count by one, with the same no-floor and no-match
      // behaviour as operation 0.
      1 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsLaugh = reactionsLaugh - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the comment's reactionsLove count by one; operation 9 is the matching decrement on
      // the same column.
      2 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsLove = reactionsLove + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Lowers the comment's reactionsWow count by one; operation 10 raises the same column.
      3 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsWow = reactionsWow - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Reads the single comment row with this mstaId and returns it as a Comment, or null when
      // none exists, using the same bind, index lookup, step and close sequence as queryEvent.
      4 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        // As with the event query, LIMIT 1 without ORDER BY leaves the choice among duplicate
        // mstaId rows to SQLite.
        val statement: SQLiteStatement = connection.prepare("SELECT * FROM comment WHERE mstaId = ? LIMIT 1")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          // All column positions are resolved before stepping; a missing column throws here, and
          // the finally block still closes the statement.
          val idIndex: Int = getColumnIndexOrThrow(statement, "id")
          val mstaIdIndex: Int = getColumnIndexOrThrow(statement, "mstaId")
          val authorIdIndex: Int = getColumnIndexOrThrow(statement, "authorId")
          val topicIndex: Int = getColumnIndexOrThrow(statement, "topic")
          val topicIdIndex: Int = getColumnIndexOrThrow(statement, "topicId")
          val createdAtIndex: Int = getColumnIndexOrThrow(statement, "createdAt")
          val updatedAtIndex: Int = getColumnIndexOrThrow(statement, "updatedAt")
          val typeIndex: Int = getColumnIndexOrThrow(statement, "type")
          val languageIndex: Int = getColumnIndexOrThrow(statement, "language")
          val bodyIndex: Int = getColumnIndexOrThrow(statement, "body")
          val gifUrlIndex: Int = getColumnIndexOrThrow(statement, "gifUrl")
          val gifPreviewUrlIndex: Int = getColumnIndexOrThrow(statement, "gifPreviewUrl")
          val statusIndex: Int = getColumnIndexOrThrow(statement, "status")
          val spoilerIndex: Int = getColumnIndexOrThrow(statement, "spoiler")
          val pinnedIndex: Int = getColumnIndexOrThrow(statement, "pinned")
          val statsIndex: Int = getColumnIndexOrThrow(statement, "stats")
          val repliesIndex: Int = getColumnIndexOrThrow(statement, "replies")
          val reportsIndex: Int = getColumnIndexOrThrow(statement, "reports")
          val reactionsLikeIndex: Int = getColumnIndexOrThrow(statement, "reactionsLike")
          val reactionsLoveIndex: Int = getColumnIndexOrThrow(statement, "reactionsLove")
          val reactionsCareIndex: Int = getColumnIndexOrThrow(statement, "reactionsCare")
          val reactionsLaughIndex: Int = getColumnIndexOrThrow(statement, "reactionsLaugh")
          val reactionsWowIndex: Int = getColumnIndexOrThrow(statement, "reactionsWow")
          val reactionsBoringIndex: Int = getColumnIndexOrThrow(statement, "reactionsBoring")
          val reactionsSadIndex: Int = getColumnIndexOrThrow(statement, "reactionsSad")
          val reactionsAngryIndex: Int = getColumnIndexOrThrow(statement, "reactionsAngry")
          val photosIndex: Int = getColumnIndexOrThrow(statement, "photos")
          val photosWidthsIndex: Int = getColumnIndexOrThrow(statement, "photosWidths")
          val photosHeightsIndex: Int = getColumnIndexOrThrow(statement, "photosHeights")
          val authorUsernameIndex: Int = getColumnIndexOrThrow(statement, "authorUsername")
          val authorDisplayNameIndex: Int = getColumnIndexOrThrow(statement, "authorDisplayName")
          val authorIntroIndex: Int = getColumnIndexOrThrow(statement, "authorIntro")
          val authorProfilePictureIndex: Int = getColumnIndexOrThrow(statement, "authorProfilePicture")
          val authorGoogleProfilePictureIndex: Int = getColumnIndexOrThrow(statement,
              "authorGoogleProfilePicture")
          val authorProfileCoverIndex: Int = getColumnIndexOrThrow(statement, "authorProfileCover")
          val authorJoinedAtIndex: Int = getColumnIndexOrThrow(statement, "authorJoinedAt")
          val authorMembershipIndex: Int = getColumnIndexOrThrow(statement, "authorMembership")
          val authorAcctStatusIndex: Int = getColumnIndexOrThrow(statement, "authorAcctStatus")
          val authorExpPointsIndex: Int = getColumnIndexOrThrow(statement, "authorExpPoints")
          val authorStarsIndex: Int = getColumnIndexOrThrow(statement, "authorStars")
          val authorBadgeIndex: Int = getColumnIndexOrThrow(statement, "authorBadge")
          val authorFollowingIndex: Int = getColumnIndexOrThrow(statement, "authorFollowing")
          val authorFollowersIndex: Int = getColumnIndexOrThrow(statement, "authorFollowers")
          val authorPostsIndex: Int = getColumnIndexOrThrow(statement, "authorPosts")
          val authorIsFollowedIndex: Int = getColumnIndexOrThrow(statement, "authorIsFollowed")
          val authorIsBlockedIndex: Int = getColumnIndexOrThrow(statement, "authorIsBlocked")
          val authorIsBlockingIndex: Int = getColumnIndexOrThrow(statement, "authorIsBlocking")
          val userReactionIndex: Int = getColumnIndexOrThrow(statement, "userReaction")
          val reportTypeIndex: Int = getColumnIndexOrThrow(statement, "reportType")
          val reportNoteIndex: Int = getColumnIndexOrThrow(statement, "reportNote")
          val sortedIndex: Int = getColumnIndexOrThrow(statement, "sorted")
          val labelIndex: Int = getColumnIndexOrThrow(statement, "label")
          // False from step means no matching comment, and control reaches return null.
          if (statement.step()) {
            val id: Int = statement.getLong(idIndex).toInt()
            // Shadows the constructor property within this block; the bound key was already taken
            // above, so the shadowing does not change the query.
            val mstaId: Int = statement.getLong(mstaIdIndex).toInt()
            val authorId: Int = statement.getLong(authorIdIndex).toInt()
            val topic: Int? = if (statement.isNull(topicIndex)) null else statement.getLong(topicIndex).toInt()
            val topicId: Int? = if (statement.isNull(topicIdIndex)) null else statement.getLong(topicIdIndex).toInt()
            val createdAt: String? = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex)
            val updatedAt: String? = if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex)
            // type and language are read without a null check and become non-null Ints in the
            // Comment, unlike the nullable topic and status columns around them.
            val type: Int = statement.getLong(typeIndex).toInt()
            val language: Int = statement.getLong(languageIndex).toInt()
            val body: String? = if (statement.isNull(bodyIndex)) null else statement.getText(bodyIndex)
            val gifUrl: String? = if (statement.isNull(gifUrlIndex)) null else statement.getText(gifUrlIndex)
            val gifPreviewUrl: String? = if (statement.isNull(gifPreviewUrlIndex)) null else statement.getText(gifPreviewUrlIndex)
            val status: Int? = if (statement.isNull(statusIndex)) null else statement.getLong(statusIndex).toInt()
            val spoiler: Int? = if (statement.isNull(spoilerIndex)) null else statement.getLong(spoilerIndex).toInt()
            val pinned: Int? = if (statement.isNull(pinnedIndex)) null else statement.getLong(pinnedIndex).toInt()
            val stats: Int? = if (statement.isNull(statsIndex)) null else statement.getLong(statsIndex).toInt()
            val replies: Int? = if (statement.isNull(repliesIndex)) null else statement.getLong(repliesIndex).toInt()
            val reports: Int? = if (statement.isNull(reportsIndex)) null else statement.getLong(reportsIndex).toInt()
            // The eight reaction counts read here are the same columns that the increment and
            // decrement branches in this method change.
            val reactionsLike: Int? = if (statement.isNull(reactionsLikeIndex)) null else statement.getLong(reactionsLikeIndex).toInt()
            val reactionsLove: Int? = if (statement.isNull(reactionsLoveIndex)) null else statement.getLong(reactionsLoveIndex).toInt()
            val reactionsCare: Int? = if (statement.isNull(reactionsCareIndex)) null else statement.getLong(reactionsCareIndex).toInt()
            val reactionsLaugh: Int? = if (statement.isNull(reactionsLaughIndex)) null else statement.getLong(reactionsLaughIndex).toInt()
            val reactionsWow: Int? = if (statement.isNull(reactionsWowIndex)) null else statement.getLong(reactionsWowIndex).toInt()
            val reactionsBoring: Int? = if (statement.isNull(reactionsBoringIndex)) null else statement.getLong(reactionsBoringIndex).toInt()
            val reactionsSad: Int? = if (statement.isNull(reactionsSadIndex)) null else statement.getLong(reactionsSadIndex).toInt()
            val reactionsAngry: Int? = if (statement.isNull(reactionsAngryIndex)) null else statement.getLong(reactionsAngryIndex).toInt()
            val photos: String? = if (statement.isNull(photosIndex)) null else statement.getText(photosIndex)
            val photosWidths: String? = if (statement.isNull(photosWidthsIndex)) null else statement.getText(photosWidthsIndex)
            val photosHeights: String? = if (statement.isNull(photosHeightsIndex)) null else statement.getText(photosHeightsIndex)
            val authorUsername: String? = if (statement.isNull(authorUsernameIndex)) null else statement.getText(authorUsernameIndex)
            val authorDisplayName: String? = if (statement.isNull(authorDisplayNameIndex)) null else statement.getText(authorDisplayNameIndex)
            val authorIntro: String? = if (statement.isNull(authorIntroIndex)) null else statement.getText(authorIntroIndex)
            val authorProfilePicture: String? = if (statement.isNull(authorProfilePictureIndex)) null else statement.getText(authorProfilePictureIndex)
            val authorGoogleProfilePicture: String? = if (statement.isNull(authorGoogleProfilePictureIndex)) null else statement.getText(authorGoogleProfilePictureIndex)
            val authorProfileCover: String? = if (statement.isNull(authorProfileCoverIndex)) null else statement.getText(authorProfileCoverIndex)
            val authorJoinedAt: String? = if (statement.isNull(authorJoinedAtIndex)) null else statement.getText(authorJoinedAtIndex)
            val authorMembership: String? = if (statement.isNull(authorMembershipIndex)) null else statement.getText(authorMembershipIndex)
            val authorAcctStatus: String? = if (statement.isNull(authorAcctStatusIndex)) null else statement.getText(authorAcctStatusIndex)
            val authorExpPoints: Int? = if (statement.isNull(authorExpPointsIndex)) null else statement.getLong(authorExpPointsIndex).toInt()
            val authorStars: Int? = if (statement.isNull(authorStarsIndex)) null else statement.getLong(authorStarsIndex).toInt()
            val authorBadge: Int? = if (statement.isNull(authorBadgeIndex)) null else statement.getLong(authorBadgeIndex).toInt()
            val authorFollowing: Int? = if (statement.isNull(authorFollowingIndex)) null else statement.getLong(authorFollowingIndex).toInt()
            val authorFollowers: Int? = if (statement.isNull(authorFollowersIndex)) null else statement.getLong(authorFollowersIndex).toInt()
            val authorPosts: Int? = if (statement.isNull(authorPostsIndex)) null else statement.getLong(authorPostsIndex).toInt()
            // Author flags keep three states: NULL gives null, 0 gives false and any other integer
            // gives true.
            val tmpAuthorIsFollowed: Int? = if (statement.isNull(authorIsFollowedIndex)) null else statement.getLong(authorIsFollowedIndex).toInt()
            val authorIsFollowed: Boolean? = tmpAuthorIsFollowed?.let { it != 0 }
            val tmpAuthorIsBlocked: Int? = if (statement.isNull(authorIsBlockedIndex)) null else statement.getLong(authorIsBlockedIndex).toInt()
            val authorIsBlocked: Boolean? = tmpAuthorIsBlocked?.let { it != 0 }
            val tmpAuthorIsBlocking: Int? = if (statement.isNull(authorIsBlockingIndex)) null else statement.getLong(authorIsBlockingIndex).toInt()
            val authorIsBlocking: Boolean? = tmpAuthorIsBlocking?.let { it != 0 }
            val userReaction: Int? = if (statement.isNull(userReactionIndex)) null else statement.getLong(userReactionIndex).toInt()
            val reportType: String? = if (statement.isNull(reportTypeIndex)) null else statement.getText(reportTypeIndex)
            val reportNote: String? = if (statement.isNull(reportNoteIndex)) null else statement.getText(reportNoteIndex)
            val sorted: Int? = if (statement.isNull(sortedIndex)) null else statement.getLong(sortedIndex).toInt()
            val label: Int? = if (statement.isNull(labelIndex)) null else statement.getLong(labelIndex).toInt()
            // Positional arguments must stay in the exact order of the Comment constructor; the
            // local values survive the statement's close in the finally block because they were
            // already copied out.
            return Comment(id,mstaId,authorId,topic,topicId,createdAt,updatedAt,type,language,body,gifUrl,gifPreviewUrl,status,spoiler,pinned,stats,replies,reports,reactionsLike,reactionsLove,reactionsCare,reactionsLaugh,reactionsWow,reactionsBoring,reactionsSad,reactionsAngry,photos,photosWidths,photosHeights,authorUsername,authorDisplayName,authorIntro,authorProfilePicture,authorGoogleProfilePicture,authorProfileCover,authorJoinedAt,authorMembership,authorAcctStatus,authorExpPoints,authorStars,authorBadge,authorFollowing,authorFollowers,authorPosts,authorIsFollowed,authorIsBlocked,authorIsBlocking,userReaction,reportType,reportNote,sorted,label)
          }
          // Returned when no row matched; the statement is still closed by the finally block.
          return null
        }
        finally {
          statement.close()
        }
      }
      // Raises the comment's reactionsBoring count by one, undoing operation 0.
      5 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsBoring = reactionsBoring + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Removes every comment row whose mstaId equals the key; no row matching is not an error,
      // and the result does not report how many rows went.
      6 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM comment WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the comment's replies count by one; no branch in this class lowers it.
      7 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET replies = replies + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the comment's reactionsLaugh count by one, undoing operation 1.
      8 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsLaugh = reactionsLaugh + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Lowers the comment's reactionsLove count by one, with no floor at zero.
      9 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsLove = reactionsLove - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the comment's reactionsWow count by one, undoing operation 3.
      10 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsWow = reactionsWow + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the comment's reactionsSad count by one; no branch here lowers reactionsSad on the
      // comment table.
      11 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsSad = reactionsSad + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Lowers the comment's reactionsAngry count by one, with no floor at zero.
      12 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE comment SET reactionsAngry = reactionsAngry - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Deletes rows from the company table whose mstaId equals the key, using the same prepare,
      // bind, step and close pattern as the comment deletion.
      13 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM company WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      14 -> {  // binds the id as the first argument of an already prepared statement
        // Here the input must be a statement, not a connection; the caller owns it, so this branch
        // neither steps nor closes it.
        val statement: SQLiteStatement = input as SQLiteStatement
        statement.bindLong(1, mstaId.toLong())
        return Unit
      }
      // Deletes the event rows whose mstaId equals the key; operation 16 reads the same table.
      15 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM event WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Delegates to queryEvent, which performs its own cast of the input to a connection and
      // returns an Event or null.
      16 -> {
        return queryEvent(input)
      }
      // Deletes the manga rows whose mstaId equals the key.
      17 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM manga WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Deletes all manga rows whose myListType column equals the bound value, so one call can
      // remove many rows sharing that list type.
      18 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM manga WHERE myListType = ?")
        // The constructor key is bound unchanged as the myListType value to compare against.
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      19 -> {  // binds the id as the first argument of an already prepared statement
        // Same bind-only contract as operation 14: the caller supplies, runs and closes the
        // statement.
        val statement: SQLiteStatement = input as SQLiteStatement
        statement.bindLong(1, mstaId.toLong())
        return Unit
      }
      20 -> {  // binds the id as the first argument of an already prepared statement
        // Bind-only like operation 14; any other placeholders in the caller's statement are left
        // for the caller to bind.
        val statement: SQLiteStatement = input as SQLiteStatement
        statement.bindLong(1, mstaId.toLong())
        return Unit
      }
      // Deletes the person rows whose mstaId equals the key.
      21 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM person WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      22 -> {  // binds the id as the first argument of an already prepared statement
        // Bind-only like operation 14; the statement must have at least one placeholder, or the
        // bind call fails.
        val statement: SQLiteStatement = input as SQLiteStatement
        statement.bindLong(1, mstaId.toLong())
        return Unit
      }
      // Deletes photouri rows only when both the id column equals the key and the label equals the
      // fixed text bound below; rows with the same id but another label remain.
      23 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("DELETE FROM photouri WHERE id = ? AND label = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          // Text parameters are bound by position just like integers; index 2 fills the second
          // placeholder, the label condition.
          statement.bindText(2, "label_saved_post")
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      24 -> {
        // Passes the key and the connection to deleteGroupConfirmForId and returns its result
        // unchanged; the cast throws before the call if the input is not a connection.
        return deleteGroupConfirmForId(mstaId, input as SQLiteConnection)
      }
      // Lowers the post's reactionsAngry count by one, the first of the branches that act on the
      // post table rather than comment.
      25 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE post SET reactionsAngry = reactionsAngry - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Raises the post's reactionsWow count by one.
      26 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE post SET reactionsWow = reactionsWow + 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      // Lowers the post's reactionsSad count by one, with no floor at zero.
      27 -> {
        val connection: SQLiteConnection = input as SQLiteConnection
        val statement: SQLiteStatement = connection.prepare("UPDATE post SET reactionsSad = reactionsSad - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
      28 -> {  // binds the id as the first argument of an already prepared statement
        // Bind-only like operation 14; the statement is neither stepped nor closed here.
        val statement: SQLiteStatement = input as SQLiteStatement
        statement.bindLong(1, mstaId.toLong())
        return Unit
      }
      else -> {
        // Every operation code without its own branch lands here, so an out-of-range code still
        // runs a write instead of failing.
        val connection: SQLiteConnection = input as SQLiteConnection
        // Lowers the post's reactionsLaugh count by one for the matching mstaId; no match leaves
        // the table unchanged.
        val statement: SQLiteStatement = connection.prepare("UPDATE post SET reactionsLaugh = reactionsLaugh - 1 WHERE mstaId = ?")
        val key: Long = mstaId.toLong()
        try {
          statement.bindLong(1, key)
          statement.step()
        }
        finally {
          statement.close()
        }
        return Unit
      }
    }
  }
}
