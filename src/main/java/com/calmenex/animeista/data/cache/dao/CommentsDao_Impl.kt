/*
 * Stores Comment records in the SQLite table comment through Room and reads them back, binding and
 * reading all 51 columns by hand. Writes go two ways: the insert adapter built in init upserts
 * whole rows, and single UPDATE or DELETE statements change rows matched by mstaId or by topic and
 * topicId, each on a writable connection inside a transaction. Reads come back three ways: paging
 * sources filtered on label, topic, topicId and status 1, a Flow that follows one comment, and a
 * blocking lookup. Each read rebuilds a Comment column by column. The paging sources and the Flow
 * watch the comment table, so any write made here makes open lists reload and the Flow query
 * again.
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
import com.calmenex.animeista.data.models.Comment
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The suppressions turn off naming warnings for the underscore-prefixed class, field and local
 * names used throughout. __db is the one RoomDatabase that every method here runs its statements
 * against. So all reads and writes share its connections, and one invalidation tracker watches the
 * comment table for all of them.
 */
@Suppress("ClassName", "LocalVariableName")
public class CommentsDao_Impl(
  internal val __db: RoomDatabase,
) : CommentsDao {
  /**
   * Upsert adapter for whole Comment rows, set once in init and shared by insert and insertRange.
   * It holds the SQL text and the binding rules. The statement itself is prepared against
   * whichever connection the caller passes in, so the adapter can be reused across calls and
   * connections.
   */
  private val __insertAdapterOfComment: EntityInsertAdapter<Comment>

  /**
   * The field is assigned here, not where it is declared, but still during construction. So insert
   * and insertRange always find the adapter set before they can be called.
   */
  init {
    // Anonymous subclass: createQuery gives the statement text, and bind fills its placeholders
    // from one Comment each time a row is written.
    this.__insertAdapterOfComment = object : EntityInsertAdapter<Comment>() {
      // INSERT OR REPLACE: when a new row clashes with a stored row on a key or unique column,
      // SQLite deletes the stored row and inserts the new one. Re-saving a comment therefore
      // refreshes every column instead of failing. The order of the column list sets the
      // placeholder numbers that bind uses, so the two must be changed together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comment` (`id`,`mstaId`,`authorId`,`topic`,`topicId`,`createdAt`,`updatedAt`,`type`,`language`,`body`,`gifUrl`,`gifPreviewUrl`,`status`,`spoiler`,`pinned`,`stats`,`replies`,`reports`,`reactionsLike`,`reactionsLove`,`reactionsCare`,`reactionsLaugh`,`reactionsWow`,`reactionsBoring`,`reactionsSad`,`reactionsAngry`,`photos`,`photosWidths`,`photosHeights`,`authorUsername`,`authorDisplayName`,`authorIntro`,`authorProfilePicture`,`authorGoogleProfilePicture`,`authorProfileCover`,`authorJoinedAt`,`authorMembership`,`authorAcctStatus`,`authorExpPoints`,`authorStars`,`authorFollowing`,`authorFollowers`,`authorPosts`,`authorIsFollowed`,`authorIsBlocked`,`authorIsBlocking`,`userReaction`,`reportType`,`reportNote`,`sorted`,`label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 51 from one Comment, in the same order as the column list in
      // createQuery. A nullable field holding null is written as SQL NULL. Each Int is widened to
      // Long for bindLong. Adding or moving a field means editing this method, the column list and
      // every reader below in step.
      protected override fun bind(statement: SQLiteStatement, entity: Comment) {
        // id, mstaId and authorId are non-null and bound directly. type and language, further
        // down, follow the same rule. Every other field may be stored as NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mstaId.toLong())
        statement.bindLong(3, entity.authorId.toLong())
        // Each nullable field is copied into a local first, so the null check and the bind read
        // the same value. topic and topicId are what loadComments and loadReplies later filter on.
        // A row stored with NULL in either never matches those filters, because NULL = ? is never
        // true in SQL.
        val _tmpTopic: Int? = entity.topic
        if (_tmpTopic == null) statement.bindNull(4) else statement.bindLong(4, _tmpTopic.toLong())
        val _tmpTopicId: Int? = entity.topicId
        if (_tmpTopicId == null) statement.bindNull(5) else statement.bindLong(5, _tmpTopicId.toLong())
        // Timestamps are stored as text exactly as given; nothing here parses them or checks their
        // format.
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) statement.bindNull(6) else statement.bindText(6, _tmpCreatedAt)
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) statement.bindNull(7) else statement.bindText(7, _tmpUpdatedAt)
        // type and language are non-null Ints, written as plain integers with no null branch.
        statement.bindLong(8, entity.type.toLong())
        statement.bindLong(9, entity.language.toLong())
        // body is the column that updateComment and editComment later overwrite in place for a
        // given mstaId.
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) statement.bindNull(10) else statement.bindText(10, _tmpBody)
        val _tmpGifUrl: String? = entity.gifUrl
        if (_tmpGifUrl == null) statement.bindNull(11) else statement.bindText(11, _tmpGifUrl)
        val _tmpGifPreviewUrl: String? = entity.gifPreviewUrl
        if (_tmpGifPreviewUrl == null) statement.bindNull(12) else statement.bindText(12, _tmpGifPreviewUrl)
        // status is what all three paging queries compare with 1. Storing NULL or any other value
        // keeps the row out of those lists, but getComment and getCommentFlow still return it.
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) statement.bindNull(13) else statement.bindLong(13, _tmpStatus.toLong())
        // spoiler is the second column that editComment rewrites, alongside body.
        val _tmpSpoiler: Int? = entity.spoiler
        if (_tmpSpoiler == null) statement.bindNull(14) else statement.bindLong(14, _tmpSpoiler.toLong())
        val _tmpPinned: Int? = entity.pinned
        if (_tmpPinned == null) statement.bindNull(15) else statement.bindLong(15, _tmpPinned.toLong())
        val _tmpStats: Int? = entity.stats
        if (_tmpStats == null) statement.bindNull(16) else statement.bindLong(16, _tmpStats.toLong())
        // replies is the counter that addReplyCount later raises by one inside SQLite. If it is
        // stored as NULL here, that later increment leaves it NULL.
        val _tmpReplies: Int? = entity.replies
        if (_tmpReplies == null) statement.bindNull(17) else statement.bindLong(17, _tmpReplies.toLong())
        val _tmpReports: Int? = entity.reports
        if (_tmpReports == null) statement.bindNull(18) else statement.bindLong(18, _tmpReports.toLong())
        // The eight reaction counters are stored as given here. The Up and Down methods later
        // change them in place with arithmetic in SQL, and a counter stored as NULL stays NULL
        // under that arithmetic.
        val _tmpReactionsLike: Int? = entity.reactionsLike
        if (_tmpReactionsLike == null) statement.bindNull(19) else statement.bindLong(19, _tmpReactionsLike.toLong())
        val _tmpReactionsLove: Int? = entity.reactionsLove
        if (_tmpReactionsLove == null) statement.bindNull(20) else statement.bindLong(20, _tmpReactionsLove.toLong())
        val _tmpReactionsCare: Int? = entity.reactionsCare
        if (_tmpReactionsCare == null) statement.bindNull(21) else statement.bindLong(21, _tmpReactionsCare.toLong())
        val _tmpReactionsLaugh: Int? = entity.reactionsLaugh
        if (_tmpReactionsLaugh == null) statement.bindNull(22) else statement.bindLong(22, _tmpReactionsLaugh.toLong())
        val _tmpReactionsWow: Int? = entity.reactionsWow
        if (_tmpReactionsWow == null) statement.bindNull(23) else statement.bindLong(23, _tmpReactionsWow.toLong())
        val _tmpReactionsBoring: Int? = entity.reactionsBoring
        if (_tmpReactionsBoring == null) statement.bindNull(24) else statement.bindLong(24, _tmpReactionsBoring.toLong())
        val _tmpReactionsSad: Int? = entity.reactionsSad
        if (_tmpReactionsSad == null) statement.bindNull(25) else statement.bindLong(25, _tmpReactionsSad.toLong())
        val _tmpReactionsAngry: Int? = entity.reactionsAngry
        if (_tmpReactionsAngry == null) statement.bindNull(26) else statement.bindLong(26, _tmpReactionsAngry.toLong())
        // photos, photosWidths and photosHeights are each stored and read back as one whole
        // string. Nothing in this class splits or joins them.
        val _tmpPhotos: String? = entity.photos
        if (_tmpPhotos == null) statement.bindNull(27) else statement.bindText(27, _tmpPhotos)
        val _tmpPhotosWidths: String? = entity.photosWidths
        if (_tmpPhotosWidths == null) statement.bindNull(28) else statement.bindText(28, _tmpPhotosWidths)
        val _tmpPhotosHeights: String? = entity.photosHeights
        if (_tmpPhotosHeights == null) statement.bindNull(29) else statement.bindText(29, _tmpPhotosHeights)
        // Author details are copied onto every comment row. The same author's data is therefore
        // stored once per comment, and each copy is only as current as the last insert of that
        // particular comment.
        val _tmpAuthorUsername: String? = entity.authorUsername
        if (_tmpAuthorUsername == null) statement.bindNull(30) else statement.bindText(30, _tmpAuthorUsername)
        val _tmpAuthorDisplayName: String? = entity.authorDisplayName
        if (_tmpAuthorDisplayName == null) statement.bindNull(31) else statement.bindText(31, _tmpAuthorDisplayName)
        val _tmpAuthorIntro: String? = entity.authorIntro
        if (_tmpAuthorIntro == null) statement.bindNull(32) else statement.bindText(32, _tmpAuthorIntro)
        val _tmpAuthorProfilePicture: String? = entity.authorProfilePicture
        if (_tmpAuthorProfilePicture == null) statement.bindNull(33) else statement.bindText(33, _tmpAuthorProfilePicture)
        val _tmpAuthorGoogleProfilePicture: String? = entity.authorGoogleProfilePicture
        if (_tmpAuthorGoogleProfilePicture == null) statement.bindNull(34) else statement.bindText(34, _tmpAuthorGoogleProfilePicture)
        val _tmpAuthorProfileCover: String? = entity.authorProfileCover
        if (_tmpAuthorProfileCover == null) statement.bindNull(35) else statement.bindText(35, _tmpAuthorProfileCover)
        val _tmpAuthorJoinedAt: String? = entity.authorJoinedAt
        if (_tmpAuthorJoinedAt == null) statement.bindNull(36) else statement.bindText(36, _tmpAuthorJoinedAt)
        val _tmpAuthorMembership: String? = entity.authorMembership
        if (_tmpAuthorMembership == null) statement.bindNull(37) else statement.bindText(37, _tmpAuthorMembership)
        val _tmpAuthorAcctStatus: String? = entity.authorAcctStatus
        if (_tmpAuthorAcctStatus == null) statement.bindNull(38) else statement.bindText(38, _tmpAuthorAcctStatus)
        // Author counts are nullable Ints, bound as integers when present and as NULL otherwise.
        val _tmpAuthorExpPoints: Int? = entity.authorExpPoints
        if (_tmpAuthorExpPoints == null) statement.bindNull(39) else statement.bindLong(39, _tmpAuthorExpPoints.toLong())
        val _tmpAuthorStars: Int? = entity.authorStars
        if (_tmpAuthorStars == null) statement.bindNull(40) else statement.bindLong(40, _tmpAuthorStars.toLong())
        val _tmpAuthorFollowing: Int? = entity.authorFollowing
        if (_tmpAuthorFollowing == null) statement.bindNull(41) else statement.bindLong(41, _tmpAuthorFollowing.toLong())
        val _tmpAuthorFollowers: Int? = entity.authorFollowers
        if (_tmpAuthorFollowers == null) statement.bindNull(42) else statement.bindLong(42, _tmpAuthorFollowers.toLong())
        val _tmpAuthorPosts: Int? = entity.authorPosts
        if (_tmpAuthorPosts == null) statement.bindNull(43) else statement.bindLong(43, _tmpAuthorPosts.toLong())
        // Booleans are stored as 0/1 integers
        val _tmpAuthorIsFollowed: Int? = entity.authorIsFollowed?.let { if (it) 1 else 0 }
        // A null Boolean stays NULL instead of becoming 0. This lets the readers return null,
        // false or true and keep "unknown" apart from false.
        if (_tmpAuthorIsFollowed == null) statement.bindNull(44) else statement.bindLong(44, _tmpAuthorIsFollowed.toLong())
        val _tmpAuthorIsBlocked: Int? = entity.authorIsBlocked?.let { if (it) 1 else 0 }
        if (_tmpAuthorIsBlocked == null) statement.bindNull(45) else statement.bindLong(45, _tmpAuthorIsBlocked.toLong())
        val _tmpAuthorIsBlocking: Int? = entity.authorIsBlocking?.let { if (it) 1 else 0 }
        if (_tmpAuthorIsBlocking == null) statement.bindNull(46) else statement.bindLong(46, _tmpAuthorIsBlocking.toLong())
        // userReaction is the column that updateUserReaction later overwrites, possibly with NULL.
        val _tmpUserReaction: Int? = entity.userReaction
        if (_tmpUserReaction == null) statement.bindNull(47) else statement.bindLong(47, _tmpUserReaction.toLong())
        val _tmpReportType: String? = entity.reportType
        if (_tmpReportType == null) statement.bindNull(48) else statement.bindText(48, _tmpReportType)
        val _tmpReportNote: String? = entity.reportNote
        if (_tmpReportNote == null) statement.bindNull(49) else statement.bindText(49, _tmpReportNote)
        // sorted is the ascending sort key of all three paging queries, so this value decides
        // where the comment falls in a list.
        val _tmpSorted: Int? = entity.sorted
        if (_tmpSorted == null) statement.bindNull(50) else statement.bindLong(50, _tmpSorted.toLong())
        // label is placeholder 51, the last one. The highest index bound here must equal the
        // number of ? marks in createQuery.
        val _tmpLabel: Int? = entity.label
        if (_tmpLabel == null) statement.bindNull(51) else statement.bindLong(51, _tmpLabel.toLong())
      }
    }
  }

  /**
   * Upserts one comment through the shared adapter. The flags passed to performBlocking ask for a
   * writable connection inside a transaction. The calling thread waits until the write is done.
   */
  public override fun insert(comment: Comment) {
    // The write marks the comment table as changed, so open paging sources and getCommentFlow
    // refresh afterwards.
    performBlocking(__db, false, true) { _connection ->
      this.__insertAdapterOfComment.insert(_connection, comment)
    }
  }

  /**
   * Upserts a whole list in one transaction, so an exception part way through rolls back the rows
   * already written by this call. An empty list writes nothing. If two entries clash on a key, the
   * later one is left in the table, because each REPLACE overwrites the row before it.
   */
  public override fun insertRange(comments: List<Comment>) {
    // One transaction for the whole list, not one per element, so listeners see a single change
    // once the call ends.
    performBlocking(__db, false, true) { _connection ->
      this.__insertAdapterOfComment.insert(_connection, comments)
    }
  }

  /**
   * Returns a paging source over one topic's visible comments with a given label, putting rows
   * written by userId ahead of the rest. Only the query is built here. Rows are read later, one
   * page at a time, in convertRows.
   */
  public override fun loadComments(
    userId: Int,
    label: Int,
    topic: Int,
    topicId: Int,
  ): PagingSource<Int, Comment> {
    // The given user's own comments come first
    val _sql: String =
        "SELECT * FROM comment WHERE label = ? AND topic = ? AND topicId = ? AND status = 1 ORDER BY authorId = ? DESC, sorted"
    // The binding lambda must follow placeholder order: label, topic and topicId for the WHERE
    // clause, then userId for the ORDER BY expression authorId = ?. SQLite evaluates that
    // expression to 1 for that user's rows and 0 otherwise. Example with userId 7 and rows
    // (authorId 3, sorted 1), (7, 9), (7, 2): DESC puts the two rows scoring 1 first, then sorted
    // orders each group, giving (7, 2), (7, 9), (3, 1).
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
      // label is the first filter. A comment stored under another label never shows here, even in
      // the same topic.
      it.bindLong(1, label.toLong())
      it.bindLong(2, topic.toLong())
      it.bindLong(3, topicId.toLong())
      // userId only changes the order, never which rows come back. With a userId that wrote
      // nothing in this topic, every row scores 0 and the plain sorted order remains.
      it.bindLong(4, userId.toLong())
    }
    // LimitOffsetPagingSource reads the query in LIMIT and OFFSET windows, using the row offset as
    // the paging key. It becomes invalid when the comment table changes, so any insert, update or
    // delete here makes Paging reload from a fresh source. The table names passed must cover every
    // table the query reads, or changes to a missing table would go unnoticed.
    return object : LimitOffsetPagingSource<Comment>(_rawQuery, __db, "comment") {
      /**
       * Called for each page with the query already wrapped for that page's window, and returns
       * that window's rows in query order.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Comment> {
        // Takes the SQL from the wrapped query, not _sql above, so the page's LIMIT and OFFSET are
        // part of it.
        val _sqlPage: String = limitOffsetQuery.sql
        // Reads on a read-only connection without a transaction. The caller suspends, instead of
        // blocking, while the page is fetched.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sqlPage)
          // Applies the four bindings from _rawQuery to the newly prepared page statement. Without
          // this step the ? marks would stay unbound, which SQLite treats as NULL. label = NULL is
          // never true, so the page would come back empty.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // The try starts after the statement is prepared and bound, so the finally below closes
          // it whether reading the rows finishes or throws.
          try {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a name is missing from the SELECT * result, so
            // renaming a column without updating these strings fails on the first page instead of
            // returning wrong data.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
            val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
            val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
            val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
            val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
            val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
            val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
            val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
            val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
            val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
            val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
            val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
            val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
            val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
            val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
            val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
            val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
            val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
            val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
            val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
            val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
            val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
            val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
            val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
            val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
            val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
            val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
            val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
            val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
            val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
            val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
            val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
            val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
            val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
            val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
            val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
            val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
            val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // A new list for each page. A window that starts past the last matching row yields an
            // empty list.
            val _result: MutableList<Comment> = mutableListOf()
            // step moves to the next row and returns false after the last one, so the loop builds
            // exactly one Comment per row in the window.
            while (_stmt.step()) {
              // Integer columns come back as Long and are narrowed with toInt, which keeps only
              // the low 32 bits. A stored 4294967297 would read as 1. Values written through bind
              // fit, because they started as Int.
              val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpAuthorId: Int = _stmt.getLong(_columnIndexOfAuthorId).toInt()
              // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null
              // instead of a number or text.
              val _tmpTopic: Int? = if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getLong(_columnIndexOfTopic).toInt()
              val _tmpTopicId: Int? = if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getLong(_columnIndexOfTopicId).toInt()
              val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
              val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
              // type and language have no null check because the Comment fields are non-null, and
              // bind never stores NULL in them.
              val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
              val _tmpLanguage: Int = _stmt.getLong(_columnIndexOfLanguage).toInt()
              val _tmpBody: String? = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody)
              val _tmpGifUrl: String? = if (_stmt.isNull(_columnIndexOfGifUrl)) null else _stmt.getText(_columnIndexOfGifUrl)
              val _tmpGifPreviewUrl: String? = if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) null else _stmt.getText(_columnIndexOfGifPreviewUrl)
              val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
              val _tmpSpoiler: Int? = if (_stmt.isNull(_columnIndexOfSpoiler)) null else _stmt.getLong(_columnIndexOfSpoiler).toInt()
              val _tmpPinned: Int? = if (_stmt.isNull(_columnIndexOfPinned)) null else _stmt.getLong(_columnIndexOfPinned).toInt()
              val _tmpStats: Int? = if (_stmt.isNull(_columnIndexOfStats)) null else _stmt.getLong(_columnIndexOfStats).toInt()
              val _tmpReplies: Int? = if (_stmt.isNull(_columnIndexOfReplies)) null else _stmt.getLong(_columnIndexOfReplies).toInt()
              val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
              val _tmpReactionsLike: Int? = if (_stmt.isNull(_columnIndexOfReactionsLike)) null else _stmt.getLong(_columnIndexOfReactionsLike).toInt()
              val _tmpReactionsLove: Int? = if (_stmt.isNull(_columnIndexOfReactionsLove)) null else _stmt.getLong(_columnIndexOfReactionsLove).toInt()
              val _tmpReactionsCare: Int? = if (_stmt.isNull(_columnIndexOfReactionsCare)) null else _stmt.getLong(_columnIndexOfReactionsCare).toInt()
              val _tmpReactionsLaugh: Int? = if (_stmt.isNull(_columnIndexOfReactionsLaugh)) null else _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
              val _tmpReactionsWow: Int? = if (_stmt.isNull(_columnIndexOfReactionsWow)) null else _stmt.getLong(_columnIndexOfReactionsWow).toInt()
              val _tmpReactionsBoring: Int? = if (_stmt.isNull(_columnIndexOfReactionsBoring)) null else _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
              val _tmpReactionsSad: Int? = if (_stmt.isNull(_columnIndexOfReactionsSad)) null else _stmt.getLong(_columnIndexOfReactionsSad).toInt()
              val _tmpReactionsAngry: Int? = if (_stmt.isNull(_columnIndexOfReactionsAngry)) null else _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
              val _tmpPhotos: String? = if (_stmt.isNull(_columnIndexOfPhotos)) null else _stmt.getText(_columnIndexOfPhotos)
              val _tmpPhotosWidths: String? = if (_stmt.isNull(_columnIndexOfPhotosWidths)) null else _stmt.getText(_columnIndexOfPhotosWidths)
              val _tmpPhotosHeights: String? = if (_stmt.isNull(_columnIndexOfPhotosHeights)) null else _stmt.getText(_columnIndexOfPhotosHeights)
              val _tmpAuthorUsername: String? = if (_stmt.isNull(_columnIndexOfAuthorUsername)) null else _stmt.getText(_columnIndexOfAuthorUsername)
              val _tmpAuthorDisplayName: String? = if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) null else _stmt.getText(_columnIndexOfAuthorDisplayName)
              val _tmpAuthorIntro: String? = if (_stmt.isNull(_columnIndexOfAuthorIntro)) null else _stmt.getText(_columnIndexOfAuthorIntro)
              val _tmpAuthorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorProfilePicture)
              val _tmpAuthorGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
              val _tmpAuthorProfileCover: String? = if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) null else _stmt.getText(_columnIndexOfAuthorProfileCover)
              val _tmpAuthorJoinedAt: String? = if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) null else _stmt.getText(_columnIndexOfAuthorJoinedAt)
              val _tmpAuthorMembership: String? = if (_stmt.isNull(_columnIndexOfAuthorMembership)) null else _stmt.getText(_columnIndexOfAuthorMembership)
              val _tmpAuthorAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) null else _stmt.getText(_columnIndexOfAuthorAcctStatus)
              val _tmpAuthorExpPoints: Int? = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
              val _tmpAuthorStars: Int? = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else _stmt.getLong(_columnIndexOfAuthorStars).toInt()
              val _tmpAuthorFollowing: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
              val _tmpAuthorFollowers: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
              val _tmpAuthorPosts: Int? = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
              // Any non-zero integer reads back as true. So 1 and 5 both give true, 0 gives false,
              // and NULL gives null.
              val _tmpAuthorIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0
              val _tmpAuthorIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt() != 0
              val _tmpAuthorIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt() != 0
              val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
              val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
              val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
              val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
              val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
              // Arguments are positional and must follow the Comment constructor order. The null
              // between authorStars and authorFollowing fills a constructor parameter that has no
              // column in the table, so that field is null on every comment read here.
              _result.add(
                  Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,
                      _tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
            }
            // The list is the value of the block, so performSuspending hands it back as the page.
            _result
          } finally {
            // Closing in finally releases the prepared statement even when a column lookup or a
            // read throws.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Pages every visible comment with the given label across all topics, ordered by sorted alone.
   * Unlike loadComments, it filters on no topic and moves no author's rows to the top. The query
   * never checks reportType, reportNote or reports. Which rows appear here depends only on the
   * label value the caller passes and on status being 1.
   */
  public override fun loadReportedComments(label: Int): PagingSource<Int, Comment> {
    // In an ascending sort, SQLite puts rows whose sorted value is NULL before any number.
    val _sql: String = "SELECT * FROM comment WHERE label = ? AND status = 1 ORDER BY sorted"
    // A single binding for label. As in loadComments, the page query reuses this lambda for every
    // window.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
      it.bindLong(1, label.toLong())
    }
    // Watches the whole comment table. A write to any comment, including one under another label,
    // invalidates this source.
    return object : LimitOffsetPagingSource<Comment>(_rawQuery, __db, "comment") {
      /**
       * Same row conversion as in loadComments; only the query and its binding differ.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Comment> {
        val _sqlPage: String = limitOffsetQuery.sql
        // Read-only and outside a transaction. A write that lands between two page loads
        // invalidates the source instead of changing a page already returned.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sqlPage)
          // Reapplies the label binding, plus the page window, to the prepared page statement.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Looking columns up by name means the conversion does not depend on the order of
            // columns in the table. Reordering them breaks nothing; renaming them does.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
            val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
            val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
            val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
            val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
            val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
            val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
            val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
            val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
            val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
            val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
            val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
            val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
            val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
            val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
            val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
            val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
            val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
            val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
            val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
            val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
            val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
            val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
            val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
            val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
            val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
            val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
            val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
            val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
            val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
            val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
            val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
            val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
            val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
            val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
            val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
            val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
            val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // Holds only this window's rows. Pages are not merged here.
            val _result: MutableList<Comment> = mutableListOf()
            // One Comment per row, in the order set by sorted.
            while (_stmt.step()) {
              // The same 32-bit narrowing applies here as in loadComments.
              val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpAuthorId: Int = _stmt.getLong(_columnIndexOfAuthorId).toInt()
              val _tmpTopic: Int? = if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getLong(_columnIndexOfTopic).toInt()
              val _tmpTopicId: Int? = if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getLong(_columnIndexOfTopicId).toInt()
              val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
              val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
              val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
              val _tmpLanguage: Int = _stmt.getLong(_columnIndexOfLanguage).toInt()
              val _tmpBody: String? = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody)
              val _tmpGifUrl: String? = if (_stmt.isNull(_columnIndexOfGifUrl)) null else _stmt.getText(_columnIndexOfGifUrl)
              val _tmpGifPreviewUrl: String? = if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) null else _stmt.getText(_columnIndexOfGifPreviewUrl)
              val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
              val _tmpSpoiler: Int? = if (_stmt.isNull(_columnIndexOfSpoiler)) null else _stmt.getLong(_columnIndexOfSpoiler).toInt()
              val _tmpPinned: Int? = if (_stmt.isNull(_columnIndexOfPinned)) null else _stmt.getLong(_columnIndexOfPinned).toInt()
              val _tmpStats: Int? = if (_stmt.isNull(_columnIndexOfStats)) null else _stmt.getLong(_columnIndexOfStats).toInt()
              val _tmpReplies: Int? = if (_stmt.isNull(_columnIndexOfReplies)) null else _stmt.getLong(_columnIndexOfReplies).toInt()
              val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
              val _tmpReactionsLike: Int? = if (_stmt.isNull(_columnIndexOfReactionsLike)) null else _stmt.getLong(_columnIndexOfReactionsLike).toInt()
              val _tmpReactionsLove: Int? = if (_stmt.isNull(_columnIndexOfReactionsLove)) null else _stmt.getLong(_columnIndexOfReactionsLove).toInt()
              val _tmpReactionsCare: Int? = if (_stmt.isNull(_columnIndexOfReactionsCare)) null else _stmt.getLong(_columnIndexOfReactionsCare).toInt()
              val _tmpReactionsLaugh: Int? = if (_stmt.isNull(_columnIndexOfReactionsLaugh)) null else _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
              val _tmpReactionsWow: Int? = if (_stmt.isNull(_columnIndexOfReactionsWow)) null else _stmt.getLong(_columnIndexOfReactionsWow).toInt()
              val _tmpReactionsBoring: Int? = if (_stmt.isNull(_columnIndexOfReactionsBoring)) null else _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
              val _tmpReactionsSad: Int? = if (_stmt.isNull(_columnIndexOfReactionsSad)) null else _stmt.getLong(_columnIndexOfReactionsSad).toInt()
              val _tmpReactionsAngry: Int? = if (_stmt.isNull(_columnIndexOfReactionsAngry)) null else _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
              val _tmpPhotos: String? = if (_stmt.isNull(_columnIndexOfPhotos)) null else _stmt.getText(_columnIndexOfPhotos)
              val _tmpPhotosWidths: String? = if (_stmt.isNull(_columnIndexOfPhotosWidths)) null else _stmt.getText(_columnIndexOfPhotosWidths)
              val _tmpPhotosHeights: String? = if (_stmt.isNull(_columnIndexOfPhotosHeights)) null else _stmt.getText(_columnIndexOfPhotosHeights)
              val _tmpAuthorUsername: String? = if (_stmt.isNull(_columnIndexOfAuthorUsername)) null else _stmt.getText(_columnIndexOfAuthorUsername)
              val _tmpAuthorDisplayName: String? = if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) null else _stmt.getText(_columnIndexOfAuthorDisplayName)
              val _tmpAuthorIntro: String? = if (_stmt.isNull(_columnIndexOfAuthorIntro)) null else _stmt.getText(_columnIndexOfAuthorIntro)
              val _tmpAuthorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorProfilePicture)
              val _tmpAuthorGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
              val _tmpAuthorProfileCover: String? = if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) null else _stmt.getText(_columnIndexOfAuthorProfileCover)
              val _tmpAuthorJoinedAt: String? = if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) null else _stmt.getText(_columnIndexOfAuthorJoinedAt)
              val _tmpAuthorMembership: String? = if (_stmt.isNull(_columnIndexOfAuthorMembership)) null else _stmt.getText(_columnIndexOfAuthorMembership)
              val _tmpAuthorAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) null else _stmt.getText(_columnIndexOfAuthorAcctStatus)
              val _tmpAuthorExpPoints: Int? = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
              val _tmpAuthorStars: Int? = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else _stmt.getLong(_columnIndexOfAuthorStars).toInt()
              val _tmpAuthorFollowing: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
              val _tmpAuthorFollowers: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
              val _tmpAuthorPosts: Int? = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
              // The three flags read as in the other readers: non-zero is true, 0 is false, NULL
              // is null.
              val _tmpAuthorIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0
              val _tmpAuthorIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt() != 0
              val _tmpAuthorIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt() != 0
              val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
              val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
              val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
              val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
              val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
              // Same positional order, with the same null in the one constructor slot that has no
              // column.
              _result.add(
                  Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,
                      _tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
            }
            // Returned as the page for this window.
            _result
          } finally {
            // Released whether the loop finished or threw.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Pages the visible comments of one topic and label in plain sorted order. It runs the same
   * filters as loadComments but does not order any author's rows first, so it takes no user id.
   */
  public override fun loadReplies(
    label: Int,
    topic: Int,
    topicId: Int,
  ): PagingSource<Int, Comment> {
    // All three filters must match, and status must be 1. A row stored with NULL topic or topicId
    // never appears, because NULL = ? is not true in SQL.
    val _sql: String =
        "SELECT * FROM comment WHERE label = ? AND topic = ? AND topicId = ? AND status = 1 ORDER BY sorted"
    // Three bindings, in placeholder order. The page query reapplies them through
    // getBindingFunction.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
      it.bindLong(1, label.toLong())
      it.bindLong(2, topic.toLong())
      it.bindLong(3, topicId.toLong())
    }
    // Watching only the comment table is enough, because the query reads no other table.
    return object : LimitOffsetPagingSource<Comment>(_rawQuery, __db, "comment") {
      /**
       * Same conversion as the other two paging sources; only the SQL and bindings passed in
       * differ.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Comment> {
        val _sqlPage: String = limitOffsetQuery.sql
        // Read-only, outside a transaction, suspending while the page is read.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sqlPage)
          // Binds label, topic and topicId, plus this page's window, to the new statement.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Looked up once per page by name; a missing column throws here before any row is
            // read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
            val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
            val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
            val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
            val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
            val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
            val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
            val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
            val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
            val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
            val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
            val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
            val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
            val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
            val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
            val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
            val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
            val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
            val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
            val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
            val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
            val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
            val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
            val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
            val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
            val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
            val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
            val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
            val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
            val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
            val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
            val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
            val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
            val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
            val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
            val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
            val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
            val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
            val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            // The page's rows, in sorted order.
            val _result: MutableList<Comment> = mutableListOf()
            // Stops after the last row of the window.
            while (_stmt.step()) {
              val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
              val _tmpMstaId: Int = _stmt.getLong(_columnIndexOfMstaId).toInt()
              val _tmpAuthorId: Int = _stmt.getLong(_columnIndexOfAuthorId).toInt()
              val _tmpTopic: Int? = if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getLong(_columnIndexOfTopic).toInt()
              val _tmpTopicId: Int? = if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getLong(_columnIndexOfTopicId).toInt()
              val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
              val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
              val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
              val _tmpLanguage: Int = _stmt.getLong(_columnIndexOfLanguage).toInt()
              val _tmpBody: String? = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody)
              val _tmpGifUrl: String? = if (_stmt.isNull(_columnIndexOfGifUrl)) null else _stmt.getText(_columnIndexOfGifUrl)
              val _tmpGifPreviewUrl: String? = if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) null else _stmt.getText(_columnIndexOfGifPreviewUrl)
              val _tmpStatus: Int? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getLong(_columnIndexOfStatus).toInt()
              val _tmpSpoiler: Int? = if (_stmt.isNull(_columnIndexOfSpoiler)) null else _stmt.getLong(_columnIndexOfSpoiler).toInt()
              val _tmpPinned: Int? = if (_stmt.isNull(_columnIndexOfPinned)) null else _stmt.getLong(_columnIndexOfPinned).toInt()
              val _tmpStats: Int? = if (_stmt.isNull(_columnIndexOfStats)) null else _stmt.getLong(_columnIndexOfStats).toInt()
              val _tmpReplies: Int? = if (_stmt.isNull(_columnIndexOfReplies)) null else _stmt.getLong(_columnIndexOfReplies).toInt()
              val _tmpReports: Int? = if (_stmt.isNull(_columnIndexOfReports)) null else _stmt.getLong(_columnIndexOfReports).toInt()
              val _tmpReactionsLike: Int? = if (_stmt.isNull(_columnIndexOfReactionsLike)) null else _stmt.getLong(_columnIndexOfReactionsLike).toInt()
              val _tmpReactionsLove: Int? = if (_stmt.isNull(_columnIndexOfReactionsLove)) null else _stmt.getLong(_columnIndexOfReactionsLove).toInt()
              val _tmpReactionsCare: Int? = if (_stmt.isNull(_columnIndexOfReactionsCare)) null else _stmt.getLong(_columnIndexOfReactionsCare).toInt()
              val _tmpReactionsLaugh: Int? = if (_stmt.isNull(_columnIndexOfReactionsLaugh)) null else _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
              val _tmpReactionsWow: Int? = if (_stmt.isNull(_columnIndexOfReactionsWow)) null else _stmt.getLong(_columnIndexOfReactionsWow).toInt()
              val _tmpReactionsBoring: Int? = if (_stmt.isNull(_columnIndexOfReactionsBoring)) null else _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
              val _tmpReactionsSad: Int? = if (_stmt.isNull(_columnIndexOfReactionsSad)) null else _stmt.getLong(_columnIndexOfReactionsSad).toInt()
              val _tmpReactionsAngry: Int? = if (_stmt.isNull(_columnIndexOfReactionsAngry)) null else _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
              val _tmpPhotos: String? = if (_stmt.isNull(_columnIndexOfPhotos)) null else _stmt.getText(_columnIndexOfPhotos)
              val _tmpPhotosWidths: String? = if (_stmt.isNull(_columnIndexOfPhotosWidths)) null else _stmt.getText(_columnIndexOfPhotosWidths)
              val _tmpPhotosHeights: String? = if (_stmt.isNull(_columnIndexOfPhotosHeights)) null else _stmt.getText(_columnIndexOfPhotosHeights)
              val _tmpAuthorUsername: String? = if (_stmt.isNull(_columnIndexOfAuthorUsername)) null else _stmt.getText(_columnIndexOfAuthorUsername)
              val _tmpAuthorDisplayName: String? = if (_stmt.isNull(_columnIndexOfAuthorDisplayName)) null else _stmt.getText(_columnIndexOfAuthorDisplayName)
              val _tmpAuthorIntro: String? = if (_stmt.isNull(_columnIndexOfAuthorIntro)) null else _stmt.getText(_columnIndexOfAuthorIntro)
              val _tmpAuthorProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorProfilePicture)
              val _tmpAuthorGoogleProfilePicture: String? = if (_stmt.isNull(_columnIndexOfAuthorGoogleProfilePicture)) null else _stmt.getText(_columnIndexOfAuthorGoogleProfilePicture)
              val _tmpAuthorProfileCover: String? = if (_stmt.isNull(_columnIndexOfAuthorProfileCover)) null else _stmt.getText(_columnIndexOfAuthorProfileCover)
              val _tmpAuthorJoinedAt: String? = if (_stmt.isNull(_columnIndexOfAuthorJoinedAt)) null else _stmt.getText(_columnIndexOfAuthorJoinedAt)
              val _tmpAuthorMembership: String? = if (_stmt.isNull(_columnIndexOfAuthorMembership)) null else _stmt.getText(_columnIndexOfAuthorMembership)
              val _tmpAuthorAcctStatus: String? = if (_stmt.isNull(_columnIndexOfAuthorAcctStatus)) null else _stmt.getText(_columnIndexOfAuthorAcctStatus)
              val _tmpAuthorExpPoints: Int? = if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) null else _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
              val _tmpAuthorStars: Int? = if (_stmt.isNull(_columnIndexOfAuthorStars)) null else _stmt.getLong(_columnIndexOfAuthorStars).toInt()
              val _tmpAuthorFollowing: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowing)) null else _stmt.getLong(_columnIndexOfAuthorFollowing).toInt()
              val _tmpAuthorFollowers: Int? = if (_stmt.isNull(_columnIndexOfAuthorFollowers)) null else _stmt.getLong(_columnIndexOfAuthorFollowers).toInt()
              val _tmpAuthorPosts: Int? = if (_stmt.isNull(_columnIndexOfAuthorPosts)) null else _stmt.getLong(_columnIndexOfAuthorPosts).toInt()
              // Non-zero reads as true, and NULL stays null.
              val _tmpAuthorIsFollowed: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) null else _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt() != 0
              val _tmpAuthorIsBlocked: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt() != 0
              val _tmpAuthorIsBlocking: Boolean? = if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) null else _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt() != 0
              val _tmpUserReaction: Int? = if (_stmt.isNull(_columnIndexOfUserReaction)) null else _stmt.getLong(_columnIndexOfUserReaction).toInt()
              val _tmpReportType: String? = if (_stmt.isNull(_columnIndexOfReportType)) null else _stmt.getText(_columnIndexOfReportType)
              val _tmpReportNote: String? = if (_stmt.isNull(_columnIndexOfReportNote)) null else _stmt.getText(_columnIndexOfReportNote)
              val _tmpSorted: Int? = if (_stmt.isNull(_columnIndexOfSorted)) null else _stmt.getLong(_columnIndexOfSorted).toInt()
              val _tmpLabel: Int? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toInt()
              // Built with the same argument order and the same null slot as the other readers.
              _result.add(
                  Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,
                      _tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel))
            }
            // The page handed back to Paging.
            _result
          } finally {
            // Closed whether reading succeeded or not.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Emits the comment whose mstaId equals commentId, or null when there is none. It emits again
   * each time the comment table changes, so an edit through updateComment or a reaction counter
   * change shows up without a new call. The lookup is by mstaId, not by id.
   */
  public override fun getCommentFlow(commentId: Int): Flow<Comment?> {
    // LIMIT 1 stops at the first match. There is no ORDER BY, so if several rows share a mstaId,
    // SQLite decides which one comes back.
    val _sql: String = "SELECT * FROM comment WHERE mstaId = ? LIMIT 1"
    // createFlow runs the block when the flow is collected and again after every invalidation of
    // the listed table. A change to any comment, not only this one, reruns the query. The false
    // argument means the block runs outside a transaction.
    return createFlow(__db, false, arrayOf("comment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared on every run and closed in the finally, so each emission uses
      // its own statement.
      try {
        // The statement has a single placeholder, index 1.
        var _argIndex: Int = 1
        // commentId is matched against mstaId, as in every single-comment method in this class.
        _stmt.bindLong(_argIndex, commentId.toLong())
        // Indices are looked up on every run, because every run prepares a new statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
        val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
        val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
        val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
        val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
        val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
        val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
        val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
        val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
        val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // Declared without a value, so each branch below must assign it exactly once: a Comment or
        // null.
        val _result: Comment?
        if (_stmt.step()) {
          // Only the first row is read. The if steps once, where the paging readers loop.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int
          _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
          // Same null handling as the paging readers, written as if/else blocks that assign each
          // val once.
          val _tmpTopic: Int?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopic = null
          } else {
            _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
          }
          val _tmpTopicId: Int?
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null
          } else {
            _tmpTopicId = _stmt.getLong(_columnIndexOfTopicId).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          // type and language are read without a null check, since they are non-null on Comment.
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpLanguage: Int
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpGifUrl: String?
          if (_stmt.isNull(_columnIndexOfGifUrl)) {
            _tmpGifUrl = null
          } else {
            _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
          }
          val _tmpGifPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
            _tmpGifPreviewUrl = null
          } else {
            _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpPinned: Int?
          if (_stmt.isNull(_columnIndexOfPinned)) {
            _tmpPinned = null
          } else {
            _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
          }
          val _tmpStats: Int?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
          }
          val _tmpReplies: Int?
          if (_stmt.isNull(_columnIndexOfReplies)) {
            _tmpReplies = null
          } else {
            _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          // Reaction counts come back exactly as stored, including any negative value left by a
          // Down method.
          val _tmpReactionsLike: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLike)) {
            _tmpReactionsLike = null
          } else {
            _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
          }
          val _tmpReactionsLove: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLove)) {
            _tmpReactionsLove = null
          } else {
            _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
          }
          val _tmpReactionsCare: Int?
          if (_stmt.isNull(_columnIndexOfReactionsCare)) {
            _tmpReactionsCare = null
          } else {
            _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
          }
          val _tmpReactionsLaugh: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
            _tmpReactionsLaugh = null
          } else {
            _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
          }
          val _tmpReactionsWow: Int?
          if (_stmt.isNull(_columnIndexOfReactionsWow)) {
            _tmpReactionsWow = null
          } else {
            _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
          }
          val _tmpReactionsBoring: Int?
          if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
            _tmpReactionsBoring = null
          } else {
            _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
          }
          val _tmpReactionsSad: Int?
          if (_stmt.isNull(_columnIndexOfReactionsSad)) {
            _tmpReactionsSad = null
          } else {
            _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
          }
          val _tmpReactionsAngry: Int?
          if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
            _tmpReactionsAngry = null
          } else {
            _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
          }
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
          val _tmpAuthorExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
            _tmpAuthorExpPoints = null
          } else {
            _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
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
          // Each boolean flag goes through an Int? temporary first. NULL stays null through the
          // safe call, and any other integer becomes true unless it is 0.
          val _tmpAuthorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          // The safe call keeps a null temporary as null instead of turning it into false.
          _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
          val _tmpAuthorIsBlocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
          }
          // Same conversion for the blocked flag: 0 is false, any other integer is true.
          _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
          val _tmpAuthorIsBlocking: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
          }
          // Same conversion for the blocking flag, with its own temporary.
          _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
          val _tmpUserReaction: Int?
          if (_stmt.isNull(_columnIndexOfUserReaction)) {
            _tmpUserReaction = null
          } else {
            _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
          }
          val _tmpReportType: String?
          if (_stmt.isNull(_columnIndexOfReportType)) {
            _tmpReportType = null
          } else {
            _tmpReportType = _stmt.getText(_columnIndexOfReportType)
          }
          val _tmpReportNote: String?
          if (_stmt.isNull(_columnIndexOfReportNote)) {
            _tmpReportNote = null
          } else {
            _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
          }
          val _tmpSorted: Int?
          if (_stmt.isNull(_columnIndexOfSorted)) {
            _tmpSorted = null
          } else {
            _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
          }
          val _tmpLabel: Int?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
          }
          // Same positional arguments as the paging readers, with null in the parameter slot that
          // has no column.
          _result =
              Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,
                  _tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          // No row with this mstaId, for example after deleteComment, gives null, and the flow
          // emits that null like any other value.
          _result = null
        }
        // The value of the if/else is what createFlow emits for this run.
        _result
      } finally {
        // Runs after every emission's read, including one that threw.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the comment with the given mstaId once, or null when there is none. The caller waits
   * until the read finishes. Unlike getCommentFlow, it does not follow later changes.
   */
  public override fun getComment(commentId: Int): Comment? {
    // Same query as getCommentFlow, so both agree on which row a mstaId names.
    val _sql: String = "SELECT * FROM comment WHERE mstaId = ? LIMIT 1"
    // The flags ask for a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Starts after prepare, so the statement is closed however the read ends.
      try {
        var _argIndex: Int = 1
        // The single placeholder takes the mstaId being looked up.
        _stmt.bindLong(_argIndex, commentId.toLong())
        // Name lookups throw if the table is missing any of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_stmt, "mstaId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_stmt, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "gifPreviewUrl")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSpoiler: Int = getColumnIndexOrThrow(_stmt, "spoiler")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfStats: Int = getColumnIndexOrThrow(_stmt, "stats")
        val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_stmt, "replies")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_stmt, "reports")
        val _columnIndexOfReactionsLike: Int = getColumnIndexOrThrow(_stmt, "reactionsLike")
        val _columnIndexOfReactionsLove: Int = getColumnIndexOrThrow(_stmt, "reactionsLove")
        val _columnIndexOfReactionsCare: Int = getColumnIndexOrThrow(_stmt, "reactionsCare")
        val _columnIndexOfReactionsLaugh: Int = getColumnIndexOrThrow(_stmt, "reactionsLaugh")
        val _columnIndexOfReactionsWow: Int = getColumnIndexOrThrow(_stmt, "reactionsWow")
        val _columnIndexOfReactionsBoring: Int = getColumnIndexOrThrow(_stmt, "reactionsBoring")
        val _columnIndexOfReactionsSad: Int = getColumnIndexOrThrow(_stmt, "reactionsSad")
        val _columnIndexOfReactionsAngry: Int = getColumnIndexOrThrow(_stmt, "reactionsAngry")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfPhotosWidths: Int = getColumnIndexOrThrow(_stmt, "photosWidths")
        val _columnIndexOfPhotosHeights: Int = getColumnIndexOrThrow(_stmt, "photosHeights")
        val _columnIndexOfAuthorUsername: Int = getColumnIndexOrThrow(_stmt, "authorUsername")
        val _columnIndexOfAuthorDisplayName: Int = getColumnIndexOrThrow(_stmt, "authorDisplayName")
        val _columnIndexOfAuthorIntro: Int = getColumnIndexOrThrow(_stmt, "authorIntro")
        val _columnIndexOfAuthorProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorProfilePicture")
        val _columnIndexOfAuthorGoogleProfilePicture: Int = getColumnIndexOrThrow(_stmt, "authorGoogleProfilePicture")
        val _columnIndexOfAuthorProfileCover: Int = getColumnIndexOrThrow(_stmt, "authorProfileCover")
        val _columnIndexOfAuthorJoinedAt: Int = getColumnIndexOrThrow(_stmt, "authorJoinedAt")
        val _columnIndexOfAuthorMembership: Int = getColumnIndexOrThrow(_stmt, "authorMembership")
        val _columnIndexOfAuthorAcctStatus: Int = getColumnIndexOrThrow(_stmt, "authorAcctStatus")
        val _columnIndexOfAuthorExpPoints: Int = getColumnIndexOrThrow(_stmt, "authorExpPoints")
        val _columnIndexOfAuthorStars: Int = getColumnIndexOrThrow(_stmt, "authorStars")
        val _columnIndexOfAuthorFollowing: Int = getColumnIndexOrThrow(_stmt, "authorFollowing")
        val _columnIndexOfAuthorFollowers: Int = getColumnIndexOrThrow(_stmt, "authorFollowers")
        val _columnIndexOfAuthorPosts: Int = getColumnIndexOrThrow(_stmt, "authorPosts")
        val _columnIndexOfAuthorIsFollowed: Int = getColumnIndexOrThrow(_stmt, "authorIsFollowed")
        val _columnIndexOfAuthorIsBlocked: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocked")
        val _columnIndexOfAuthorIsBlocking: Int = getColumnIndexOrThrow(_stmt, "authorIsBlocking")
        val _columnIndexOfUserReaction: Int = getColumnIndexOrThrow(_stmt, "userReaction")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfReportNote: Int = getColumnIndexOrThrow(_stmt, "reportNote")
        val _columnIndexOfSorted: Int = getColumnIndexOrThrow(_stmt, "sorted")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        // Either the first matching row as a Comment, or null.
        val _result: Comment?
        if (_stmt.step()) {
          // Non-null ids are read without a null check.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMstaId: Int
          _tmpMstaId = _stmt.getLong(_columnIndexOfMstaId).toInt()
          val _tmpAuthorId: Int
          _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
          val _tmpTopic: Int?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopic = null
          } else {
            _tmpTopic = _stmt.getLong(_columnIndexOfTopic).toInt()
          }
          val _tmpTopicId: Int?
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null
          } else {
            _tmpTopicId = _stmt.getLong(_columnIndexOfTopicId).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          // type and language follow the same non-null rule.
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpLanguage: Int
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpGifUrl: String?
          if (_stmt.isNull(_columnIndexOfGifUrl)) {
            _tmpGifUrl = null
          } else {
            _tmpGifUrl = _stmt.getText(_columnIndexOfGifUrl)
          }
          val _tmpGifPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfGifPreviewUrl)) {
            _tmpGifPreviewUrl = null
          } else {
            _tmpGifPreviewUrl = _stmt.getText(_columnIndexOfGifPreviewUrl)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpSpoiler: Int?
          if (_stmt.isNull(_columnIndexOfSpoiler)) {
            _tmpSpoiler = null
          } else {
            _tmpSpoiler = _stmt.getLong(_columnIndexOfSpoiler).toInt()
          }
          val _tmpPinned: Int?
          if (_stmt.isNull(_columnIndexOfPinned)) {
            _tmpPinned = null
          } else {
            _tmpPinned = _stmt.getLong(_columnIndexOfPinned).toInt()
          }
          val _tmpStats: Int?
          if (_stmt.isNull(_columnIndexOfStats)) {
            _tmpStats = null
          } else {
            _tmpStats = _stmt.getLong(_columnIndexOfStats).toInt()
          }
          val _tmpReplies: Int?
          if (_stmt.isNull(_columnIndexOfReplies)) {
            _tmpReplies = null
          } else {
            _tmpReplies = _stmt.getLong(_columnIndexOfReplies).toInt()
          }
          val _tmpReports: Int?
          if (_stmt.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _stmt.getLong(_columnIndexOfReports).toInt()
          }
          val _tmpReactionsLike: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLike)) {
            _tmpReactionsLike = null
          } else {
            _tmpReactionsLike = _stmt.getLong(_columnIndexOfReactionsLike).toInt()
          }
          val _tmpReactionsLove: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLove)) {
            _tmpReactionsLove = null
          } else {
            _tmpReactionsLove = _stmt.getLong(_columnIndexOfReactionsLove).toInt()
          }
          val _tmpReactionsCare: Int?
          if (_stmt.isNull(_columnIndexOfReactionsCare)) {
            _tmpReactionsCare = null
          } else {
            _tmpReactionsCare = _stmt.getLong(_columnIndexOfReactionsCare).toInt()
          }
          val _tmpReactionsLaugh: Int?
          if (_stmt.isNull(_columnIndexOfReactionsLaugh)) {
            _tmpReactionsLaugh = null
          } else {
            _tmpReactionsLaugh = _stmt.getLong(_columnIndexOfReactionsLaugh).toInt()
          }
          val _tmpReactionsWow: Int?
          if (_stmt.isNull(_columnIndexOfReactionsWow)) {
            _tmpReactionsWow = null
          } else {
            _tmpReactionsWow = _stmt.getLong(_columnIndexOfReactionsWow).toInt()
          }
          val _tmpReactionsBoring: Int?
          if (_stmt.isNull(_columnIndexOfReactionsBoring)) {
            _tmpReactionsBoring = null
          } else {
            _tmpReactionsBoring = _stmt.getLong(_columnIndexOfReactionsBoring).toInt()
          }
          val _tmpReactionsSad: Int?
          if (_stmt.isNull(_columnIndexOfReactionsSad)) {
            _tmpReactionsSad = null
          } else {
            _tmpReactionsSad = _stmt.getLong(_columnIndexOfReactionsSad).toInt()
          }
          val _tmpReactionsAngry: Int?
          if (_stmt.isNull(_columnIndexOfReactionsAngry)) {
            _tmpReactionsAngry = null
          } else {
            _tmpReactionsAngry = _stmt.getLong(_columnIndexOfReactionsAngry).toInt()
          }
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
          val _tmpAuthorExpPoints: Int?
          if (_stmt.isNull(_columnIndexOfAuthorExpPoints)) {
            _tmpAuthorExpPoints = null
          } else {
            _tmpAuthorExpPoints = _stmt.getLong(_columnIndexOfAuthorExpPoints).toInt()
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
          // The flags go through Int? temporaries, exactly as in getCommentFlow.
          val _tmpAuthorIsFollowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAuthorIsFollowed).toInt()
          }
          // 0 reads as false, any other integer as true, and NULL stays null.
          _tmpAuthorIsFollowed = _tmp?.let { it != 0 }
          val _tmpAuthorIsBlocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAuthorIsBlocked).toInt()
          }
          // Same rule for the blocked flag.
          _tmpAuthorIsBlocked = _tmp_1?.let { it != 0 }
          val _tmpAuthorIsBlocking: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfAuthorIsBlocking)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfAuthorIsBlocking).toInt()
          }
          // Same rule for the blocking flag.
          _tmpAuthorIsBlocking = _tmp_2?.let { it != 0 }
          val _tmpUserReaction: Int?
          if (_stmt.isNull(_columnIndexOfUserReaction)) {
            _tmpUserReaction = null
          } else {
            _tmpUserReaction = _stmt.getLong(_columnIndexOfUserReaction).toInt()
          }
          val _tmpReportType: String?
          if (_stmt.isNull(_columnIndexOfReportType)) {
            _tmpReportType = null
          } else {
            _tmpReportType = _stmt.getText(_columnIndexOfReportType)
          }
          val _tmpReportNote: String?
          if (_stmt.isNull(_columnIndexOfReportNote)) {
            _tmpReportNote = null
          } else {
            _tmpReportNote = _stmt.getText(_columnIndexOfReportNote)
          }
          val _tmpSorted: Int?
          if (_stmt.isNull(_columnIndexOfSorted)) {
            _tmpSorted = null
          } else {
            _tmpSorted = _stmt.getLong(_columnIndexOfSorted).toInt()
          }
          val _tmpLabel: Int?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getLong(_columnIndexOfLabel).toInt()
          }
          // Same constructor order and the same null slot as the other readers.
          _result =
              Comment(_tmpId,_tmpMstaId,_tmpAuthorId,_tmpTopic,_tmpTopicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpLanguage,_tmpBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpStatus,_tmpSpoiler,_tmpPinned,_tmpStats,_tmpReplies,_tmpReports,_tmpReactionsLike,_tmpReactionsLove,_tmpReactionsCare,_tmpReactionsLaugh,_tmpReactionsWow,_tmpReactionsBoring,_tmpReactionsSad,_tmpReactionsAngry,_tmpPhotos,_tmpPhotosWidths,_tmpPhotosHeights,_tmpAuthorUsername,_tmpAuthorDisplayName,_tmpAuthorIntro,_tmpAuthorProfilePicture,_tmpAuthorGoogleProfilePicture,_tmpAuthorProfileCover,_tmpAuthorJoinedAt,
                  _tmpAuthorMembership,_tmpAuthorAcctStatus,_tmpAuthorExpPoints,_tmpAuthorStars,null,_tmpAuthorFollowing,_tmpAuthorFollowers,_tmpAuthorPosts,_tmpAuthorIsFollowed,_tmpAuthorIsBlocked,_tmpAuthorIsBlocking,_tmpUserReaction,_tmpReportType,_tmpReportNote,_tmpSorted,_tmpLabel)
        } else {
          // No matching row gives null instead of an exception.
          _result = null
        }
        // The if/else value is what performBlocking returns to the caller.
        _result
      } finally {
        // Released on every path out of the read.
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to the replies count of the comments with this mstaId, doing the sum inside SQLite so
   * the row is never read first. If no row has that mstaId, nothing changes and nothing reports
   * it. A NULL replies value stays NULL, since NULL + 1 is NULL in SQL. Example: 4 becomes 5.
   */
  public override fun addReplyCount(commentId: Int) {
    // Every row with this mstaId is updated, not just the first.
    val _sql: String = "UPDATE comment SET replies = replies + 1 WHERE mstaId = ?"
    // Writable and in a transaction. The change marks the comment table, so getCommentFlow and
    // open paging sources refresh.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        // One step runs the UPDATE. It returns no rows, so the result of step is not needed.
        _stmt.step()
      } finally {
        // Closed even if the UPDATE throws.
        _stmt.close()
      }
    }
  }

  /**
   * Sets status on every row with this mstaId. The paging queries keep only status = 1, so any
   * other value drops the comment from those lists on their next reload, and setting 1 brings it
   * back. getComment and getCommentFlow ignore status.
   */
  public override fun updateCommentStatus(commentId: Int, status: Int) {
    val _sql: String = "UPDATE comment SET status = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // status binds to the first ? and the comment id to the second, following the order in the
        // SQL. Swapping them would update rows matched by the status value instead.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, commentId.toLong())
        // Runs the UPDATE once. Zero matching rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces only body and leaves spoiler and every other column as they were. editComment also
   * sets spoiler.
   */
  public override fun updateComment(commentId: Int, body: String) {
    val _sql: String = "UPDATE comment SET body = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindText takes a non-null String, so this method cannot set body to NULL. An empty
        // string is stored as it is.
        _stmt.bindText(_argIndex, body)
        _argIndex = 2
        // The comment id goes to the second placeholder, matching WHERE mstaId = ?.
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets body and spoiler together in one UPDATE, so no reader sees one changed without the other.
   */
  public override fun editComment(
    commentId: Int,
    body: String,
    spoiler: Int,
  ) {
    // Three placeholders, in the order body, spoiler, mstaId. The indices bound below follow that
    // order.
    val _sql: String = "UPDATE comment SET body = ?, spoiler = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, body)
        _argIndex = 2
        // spoiler is written as the plain integer given; no range is enforced here.
        _stmt.bindLong(_argIndex, spoiler.toLong())
        _argIndex = 3
        // The id is bound last, at index 3, to fill the WHERE clause.
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row or rows with this mstaId. A missing id deletes nothing and reports nothing.
   * Open paging lists then reload without the comment, and getCommentFlow emits null.
   */
  public override fun deleteComment(commentId: Int) {
    // Matches on mstaId alone, whatever the label, topic or status.
    val _sql: String = "DELETE FROM comment WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        // One step performs the DELETE.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every comment of one topic and topicId, whatever its label or status. This also
   * removes rows the paging queries hide, such as those with a status other than 1.
   */
  public override fun clearPostComments(topic: Int, topicId: Int) {
    // topic binds first and topicId second, in the order they appear in the SQL.
    val _sql: String = "DELETE FROM comment WHERE topic = ? AND topicId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, topic.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, topicId.toLong())
        // The whole matching set is deleted by this single step.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the comment table in one statement. Afterwards every paging source here loads nothing,
   * and getCommentFlow emits null.
   */
  public override fun clearAll() {
    // No WHERE clause, so every row goes, whatever its label or topic.
    val _sql: String = "DELETE FROM comment"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step clears the table; no binding is needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the reaction value as given, with null clearing it to SQL NULL. It leaves the reaction
   * counters unchanged; those change through the Up and Down methods or a fresh insert.
   */
  public override fun updateUserReaction(commentId: Int, userReaction: Int?) {
    val _sql: String = "UPDATE comment SET userReaction = ? WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null argument binds NULL instead of a number, so the column goes back to having no
        // reaction.
        if (userReaction == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, userReaction.toLong())
        }
        _argIndex = 2
        // The comment id fills the second placeholder, after the reaction value.
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsLike for the rows with this mstaId. As in addReplyCount, the sum happens
   * inside SQLite and a NULL count stays NULL. Example: 3 becomes 4.
   */
  public override fun likesUp(commentId: Int) {
    // The column is updated from its own current value, so concurrent calls each add one instead
    // of overwriting one another.
    val _sql: String = "UPDATE comment SET reactionsLike = reactionsLike + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsLike. The statement sets no lower bound: 3 becomes 2, and 0
   * becomes -1.
   */
  public override fun likesDown(commentId: Int) {
    // Same shape as likesUp, with minus in place of plus.
    val _sql: String = "UPDATE comment SET reactionsLike = reactionsLike - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsLove, following the likesUp pattern. A NULL count stays NULL.
   */
  public override fun lovesUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsLove = reactionsLove + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsLove. As in likesDown, 0 becomes -1.
   */
  public override fun lovesDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsLove = reactionsLove - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsCare for the rows with this mstaId.
   */
  public override fun caresUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsCare = reactionsCare + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsCare, with no lower bound.
   */
  public override fun caresDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsCare = reactionsCare - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsLaugh. An unknown mstaId changes nothing.
   */
  public override fun laughsUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsLaugh = reactionsLaugh + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsLaugh, using the same pattern as likesDown.
   */
  public override fun laughsDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsLaugh = reactionsLaugh - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsWow. The counter must already hold a number to change, since NULL plus
   * one stays NULL.
   */
  public override fun wowsUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsWow = reactionsWow + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsWow; 1 becomes 0, and 0 becomes -1.
   */
  public override fun wowsDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsWow = reactionsWow - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsBoring, the column behind the bored reaction.
   */
  public override fun boredsUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsBoring = reactionsBoring + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsBoring, with no lower bound.
   */
  public override fun boredsDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsBoring = reactionsBoring - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsSad for the rows with this mstaId.
   */
  public override fun sadsUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsSad = reactionsSad + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsSad; a NULL count stays NULL.
   */
  public override fun sadsDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsSad = reactionsSad - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one to reactionsAngry, the last of the eight counters.
   */
  public override fun angersUp(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsAngry = reactionsAngry + 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Subtracts one from reactionsAngry. Each Up or Down call is its own transaction and its own
   * table change, so listeners refresh after every call.
   */
  public override fun angersDown(commentId: Int) {
    val _sql: String = "UPDATE comment SET reactionsAngry = reactionsAngry - 1 WHERE mstaId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, commentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * requiredConverters lists the type converter classes this DAO needs. It is empty because every
   * column is bound and read with the built-in long and text calls above, the boolean flags
   * included.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
