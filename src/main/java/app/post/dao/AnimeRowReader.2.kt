/*
 * Turns the rows of one SQL query into lists of posts (Article), character profiles
 * (CharacterProfile) or chat contacts (ChatContact). All three readers follow the same path. Each
 * casts the untyped connection to DbConnection, prepares the shared query's SQL and lets the query
 * bind its arguments. It then resolves each column's index by name and steps through the result,
 * building one object per row until step() returns false. The QueryRequest held in the class is
 * the only shared state, so which reader fits depends on the columns that SQL selects. Reading
 * sits inside a try whose finally closes the statement.
 */
package app.post.dao

import app.model.ChatContact
import app.model.Article
import app.model.CharacterProfile

// Maps query result rows into Article, CharacterProfile and ChatContact lists.
class AnimeRowReader(
    val query: QueryRequest,
) : Function1<Any, Any> {
    /**
     * Builds one Article per result row and returns them in the order step() produces them; a
     * query that matches nothing yields an empty list, never null. Only id and mstaId are read
     * without an isNull test, so the query has to supply both on every row. Every other Article
     * field accepts SQL NULL and becomes Kotlin null.
     */
    private fun readPosts(connection: Any): ArrayList<Article> {
        // The parameter is typed Any, so the cast is the only type check: passing any object that
        // is not a DbConnection throws ClassCastException here, before a statement exists.
        val driver: DbConnection = connection as DbConnection
        // The SQL text comes from the shared query rather than being written here, so this reader
        // only works when that SQL selects the post and author columns named below.
        val statement: PreparedStatement = driver.prepare(query.sql)
        // Arguments are bound once, before the first step(), and never rebound inside the loop, so
        // every row comes from the same set of parameter values.
        query.bind(statement)
        // Rows are appended in step order and nothing sorts or deduplicates them afterwards; two
        // identical result rows produce two equal Article entries.
        val rows: ArrayList<Article> = ArrayList<Article>()
        try {
            // Each column position is looked up by name once, before the loop, and the same index
            // is reused for every row. The SELECT may list columns in any order, but each name
            // here has to match a result column name in query.sql.
            val columnId: Int = columnIndex(statement, "id")
            val columnMstaId: Int = columnIndex(statement, "mstaId")
            // authorId and the author columns after it are resolved separately from the post's own
            // columns, so the author columns can be NULL while the post columns hold values.
            val columnAuthorId: Int = columnIndex(statement, "authorId")
            val columnPublishedAt: Int = columnIndex(statement, "publishedAt")
            val columnTopic: Int = columnIndex(statement, "topic")
            val columnHeading: Int = columnIndex(statement, "heading")
            val columnBody: Int = columnIndex(statement, "body")
            val columnFeatured: Int = columnIndex(statement, "featured")
            val columnStatus: Int = columnIndex(statement, "status")
            val columnType: Int = columnIndex(statement, "type")
            val columnThumbnail: Int = columnIndex(statement, "thumbnail")
            // saves and views are resolved like any other column; they are read as plain counts,
            // and a NULL count later becomes null rather than 0.
            val columnSaves: Int = columnIndex(statement, "saves")
            val columnViews: Int = columnIndex(statement, "views")
            val columnAuthorUsername: Int = columnIndex(statement, "authorUsername")
            val columnAuthorDisplayName: Int = columnIndex(statement, "authorDisplayName")
            val columnAuthorIntro: Int = columnIndex(statement, "authorIntro")
            val columnAuthorProfilePicture: Int = columnIndex(statement, "authorProfilePicture")
            // The Google picture column is resolved alongside authorProfilePicture; both are
            // passed to Article as read, and neither is chosen over the other here.
            val columnAuthorGoogleProfilePicture: Int =
                columnIndex(statement, "authorGoogleProfilePicture")
            val columnAuthorProfileCover: Int = columnIndex(statement, "authorProfileCover")
            val columnAuthorJoinedAt: Int = columnIndex(statement, "authorJoinedAt")
            val columnAuthorMembership: Int = columnIndex(statement, "authorMembership")
            val columnAuthorAcctStatus: Int = columnIndex(statement, "authorAcctStatus")
            val columnAuthorStars: Int = columnIndex(statement, "authorStars")
            val columnAuthorBadge: Int = columnIndex(statement, "authorBadge")
            val columnAuthorFollowing: Int = columnIndex(statement, "authorFollowing")
            val columnAuthorFollowers: Int = columnIndex(statement, "authorFollowers")
            val columnAuthorPosts: Int = columnIndex(statement, "authorPosts")
            // isSaved and authorIsFollowed are later turned into Boolean by testing the Int
            // against zero: 1 or 2 gives true, 0 gives false and NULL gives null. The Long is
            // narrowed before the test, so 4294967296 narrows to 0 and gives false.
            val columnIsSaved: Int = columnIndex(statement, "isSaved")
            val columnAuthorIsFollowed: Int = columnIndex(statement, "authorIsFollowed")
            // libraryId, libraryOwnerId, sorted and label are resolved like the rest and read as
            // nullable Ints. A post row with no values in them still maps, with those four fields
            // set to null.
            val columnLibraryId: Int = columnIndex(statement, "libraryId")
            val columnLibraryOwnerId: Int = columnIndex(statement, "libraryOwnerId")
            val columnSorted: Int = columnIndex(statement, "sorted")
            val columnLabel: Int = columnIndex(statement, "label")
            // Each step() call moves to the next result row, and the loop stops on the first
            // false. All the getters inside therefore read the current row only.
            while (statement.step()) {
                // id and mstaId, the first two arguments, skip the isNull test and go straight
                // through getLong and toInt. A NULL in either column is not turned into Kotlin
                // null.
                rows.add(
                    Article(
                        id = statement.getLong(columnId).toInt(),
                        mstaId = statement.getLong(columnMstaId).toInt(),
                        authorId =
                            if (statement.isNull(columnAuthorId)) {
                                // isNull is asked before any getter, so a NULL authorId becomes
                                // Kotlin null instead of a number read through getLong. The same
                                // test-then-read shape repeats for every nullable field below.
                                null
                            } else {
                                // getLong yields a 64-bit value and toInt() keeps only its low 32
                                // bits. 2147483648 becomes -2147483648 and 4294967297 becomes 1,
                                // so ids beyond Int range wrap silently rather than failing.
                                statement
                                    .getLong(columnAuthorId)
                                    .toInt()
                            },
                        publishedAt =
                            if (statement.isNull(columnPublishedAt)) {
                                null
                            } else {
                                // publishedAt is kept as the column's raw text. No date parsing or
                                // format check happens here, so a malformed value reaches Article
                                // unchanged.
                                statement
                                    .getText(columnPublishedAt)
                            },
                        topic =
                            if (statement.isNull(columnTopic)) {
                                null
                            } else {
                                // topic is passed through as its stored number, narrowed to Int;
                                // this reader attaches no meaning to the code.
                                statement
                                    .getLong(columnTopic)
                                    .toInt()
                            },
                        heading =
                            if (statement.isNull(columnHeading)) {
                                null
                            } else {
                                statement
                                    .getText(columnHeading)
                            },
                        body =
                            if (statement.isNull(columnBody)) {
                                null
                            } else {
                                statement
                                    .getText(columnBody)
                            },
                        featured =
                            if (statement.isNull(columnFeatured)) {
                                null
                            } else {
                                // featured stays an Int, unlike isSaved, so a stored 2 reaches
                                // Article as 2 and not as true.
                                statement
                                    .getLong(columnFeatured)
                                    .toInt()
                            },
                        status =
                            if (statement.isNull(columnStatus)) {
                                null
                            } else {
                                // status and type come from the post's own columns. They are
                                // distinct from authorAcctStatus, which is read later as text.
                                statement
                                    .getLong(columnStatus)
                                    .toInt()
                            },
                        type =
                            if (statement.isNull(columnType)) {
                                null
                            } else {
                                statement
                                    .getLong(columnType)
                                    .toInt()
                            },
                        thumbnail =
                            if (statement.isNull(columnThumbnail)) {
                                null
                            } else {
                                // thumbnail is passed through as text without any check of its
                                // content.
                                statement
                                    .getText(columnThumbnail)
                            },
                        saves =
                            if (statement.isNull(columnSaves)) {
                                null
                            } else {
                                // A NULL saves count gives null, not 0, so code that adds saves or
                                // views across posts has to treat null on its own.
                                statement
                                    .getLong(columnSaves)
                                    .toInt()
                            },
                        views =
                            if (statement.isNull(columnViews)) {
                                null
                            } else {
                                statement
                                    .getLong(columnViews)
                                    .toInt()
                            },
                        authorUsername =
                            if (statement.isNull(columnAuthorUsername)) {
                                null
                            } else {
                                // Each author field carries its own null test, so a row can hold
                                // an authorId while authorUsername or authorDisplayName is null.
                                // Nothing here requires the author columns to be all present or
                                // all absent.
                                statement
                                    .getText(columnAuthorUsername)
                            },
                        authorDisplayName =
                            if (statement.isNull(columnAuthorDisplayName)) {
                                null
                            } else {
                                statement
                                    .getText(columnAuthorDisplayName)
                            },
                        authorIntro =
                            if (statement.isNull(columnAuthorIntro)) {
                                null
                            } else {
                                statement
                                    .getText(columnAuthorIntro)
                            },
                        authorProfilePicture =
                            if (statement.isNull(columnAuthorProfilePicture)) {
                                null
                            } else {
                                // The picture, Google picture and cover columns are read as text
                                // one by one. A NULL in one of them leaves the others untouched.
                                statement
                                    .getText(columnAuthorProfilePicture)
                            },
                        authorGoogleProfilePicture =
                            if (statement.isNull(columnAuthorGoogleProfilePicture)) {
                                null
                            } else {
                                statement
                                    .getText(columnAuthorGoogleProfilePicture)
                            },
                        authorProfileCover =
                            if (statement.isNull(columnAuthorProfileCover)) {
                                null
                            } else {
                                statement
                                    .getText(columnAuthorProfileCover)
                            },
                        authorJoinedAt =
                            if (statement.isNull(columnAuthorJoinedAt)) {
                                null
                            } else {
                                // authorJoinedAt, like publishedAt, stays unparsed text.
                                statement
                                    .getText(columnAuthorJoinedAt)
                            },
                        authorMembership =
                            if (statement.isNull(columnAuthorMembership)) {
                                null
                            } else {
                                // authorMembership and authorAcctStatus are read with getText
                                // while authorStars and authorBadge use getLong. Each getter has
                                // to match the type the matching Article parameter declares, or
                                // the file stops compiling.
                                statement
                                    .getText(columnAuthorMembership)
                            },
                        authorAcctStatus =
                            if (statement.isNull(columnAuthorAcctStatus)) {
                                null
                            } else {
                                statement
                                    .getText(columnAuthorAcctStatus)
                            },
                        authorStars =
                            if (statement.isNull(columnAuthorStars)) {
                                null
                            } else {
                                // authorStars through authorPosts are author-level counters
                                // narrowed from Long to Int in the same way as the ids.
                                statement
                                    .getLong(columnAuthorStars)
                                    .toInt()
                            },
                        authorBadge =
                            if (statement.isNull(columnAuthorBadge)) {
                                null
                            } else {
                                statement
                                    .getLong(columnAuthorBadge)
                                    .toInt()
                            },
                        authorFollowing =
                            if (statement.isNull(columnAuthorFollowing)) {
                                null
                            } else {
                                statement
                                    .getLong(columnAuthorFollowing)
                                    .toInt()
                            },
                        authorFollowers =
                            if (statement.isNull(columnAuthorFollowers)) {
                                null
                            } else {
                                statement
                                    .getLong(columnAuthorFollowers)
                                    .toInt()
                            },
                        authorPosts =
                            if (statement.isNull(columnAuthorPosts)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnAuthorPosts,
                                    ).toInt()
                            },
                        isSaved = if (statement.isNull(columnIsSaved)) null else statement.getLong(columnIsSaved).toInt() != 0,
                        authorIsFollowed = if (statement.isNull(columnAuthorIsFollowed)) null else statement.getLong(columnAuthorIsFollowed).toInt() != 0,
                        libraryId =
                            if (statement.isNull(columnLibraryId)) {
                                null
                            } else {
                                // libraryId is nullable like libraryOwnerId after it, so a post
                                // outside any library still maps cleanly with both set to null.
                                statement
                                    .getLong(columnLibraryId)
                                    .toInt()
                            },
                        libraryOwnerId = if (statement.isNull(columnLibraryOwnerId)) null else statement.getLong(columnLibraryOwnerId).toInt(),
                        sorted =
                            if (statement.isNull(columnSorted)) {
                                null
                            } else {
                                // sorted is read as a number narrowed to Int; this reader does not
                                // order the list by it.
                                statement
                                    .getLong(columnSorted)
                                    .toInt()
                            },
                        label =
                            if (statement.isNull(columnLabel)) {
                                null
                            } else {
                                // label is the last Article argument and takes the same
                                // null-or-Int path as the library fields.
                                statement
                                    .getLong(columnLabel)
                                    .toInt()
                            },
                    ),
                )
            }
        } finally {
            // The finally runs after the last row and also when a getter or the Article
            // constructor throws during reading, so the statement is closed before the exception
            // leaves the method.
            statement.close()
        }
        // The list is returned only after close() has run, so the caller never receives rows while
        // the statement is still open.
        return rows
    }

    /**
     * Builds one CharacterProfile per result row, in step order, with an empty list for no
     * matches. id, mstaId and name skip the isNull test, so the query has to supply those three on
     * every row. Every other field may be NULL and maps to null.
     */
    private fun readPeople(connection: Any): ArrayList<CharacterProfile> {
        // As in readPosts, anything other than a DbConnection fails at this cast before SQL is
        // prepared.
        val driver: DbConnection = connection as DbConnection
        // The same shared query.sql is prepared here as in the other readers. It has to select the
        // character column names below for this mapping to line up.
        val statement: PreparedStatement = driver.prepare(query.sql)
        // Binding before the try means the parameters are in place before any column lookup or
        // step().
        query.bind(statement)
        val rows: ArrayList<CharacterProfile> = ArrayList<CharacterProfile>()
        try {
            // Indices are resolved once, before the loop. The list mixes character data (names,
            // birthday, age, height, role, photo), reaction counts (loved, unloved) and library
            // columns (libraryId, libraryOwnerId, libraryLoved, label).
            val columnId: Int = columnIndex(statement, "id")
            val columnMstaId: Int = columnIndex(statement, "mstaId")
            val columnMalId: Int = columnIndex(statement, "malId")
            val columnName: Int = columnIndex(statement, "name")
            val columnLocaleName: Int = columnIndex(statement, "localeName")
            val columnNameKanji: Int = columnIndex(statement, "nameKanji")
            val columnBirthday: Int = columnIndex(statement, "birthday")
            val columnBloodType: Int = columnIndex(statement, "bloodType")
            // age and height are resolved here and read later with getText, not getLong. Whatever
            // text is stored passes through without numeric parsing or range checks.
            val columnAge: Int = columnIndex(statement, "age")
            val columnHeight: Int = columnIndex(statement, "height")
            val columnRole: Int = columnIndex(statement, "role")
            val columnPhoto: Int = columnIndex(statement, "photo")
            // loved and unloved are separate columns, each narrowed to Int on its own. No total or
            // difference is computed here.
            val columnLoved: Int = columnIndex(statement, "loved")
            val columnUnloved: Int = columnIndex(statement, "unloved")
            val columnLibraryId: Int = columnIndex(statement, "libraryId")
            val columnLibraryOwnerId: Int = columnIndex(statement, "libraryOwnerId")
            // libraryLoved is resolved apart from loved; one is a library column and the other a
            // count on the character.
            val columnLibraryLoved: Int = columnIndex(statement, "libraryLoved")
            val columnLabel: Int = columnIndex(statement, "label")
            // Each row that step() reaches becomes exactly one CharacterProfile.
            while (statement.step()) {
                // id and mstaId go through getLong and toInt, and name through getText, all with
                // no null test. Those are the only three non-null reads in this mapping.
                rows.add(
                    CharacterProfile(
                        id = statement.getLong(columnId).toInt(),
                        mstaId = statement.getLong(columnMstaId).toInt(),
                        malId =
                            if (statement.isNull(columnMalId)) {
                                null
                            } else {
                                // malId is nullable. A stored value wraps past Int range as the
                                // other narrowed ids do: 4294967297 becomes 1.
                                statement
                                    .getLong(
                                        columnMalId,
                                    ).toInt()
                            },
                        name = statement.getText(columnName),
                        localeName =
                            if (statement.isNull(columnLocaleName)) {
                                null
                            } else {
                                // localeName and nameKanji are separate optional texts. Either can
                                // be null while name is present.
                                statement
                                    .getText(columnLocaleName)
                            },
                        nameKanji =
                            if (statement.isNull(columnNameKanji)) {
                                null
                            } else {
                                statement
                                    .getText(columnNameKanji)
                            },
                        birthday =
                            if (statement.isNull(columnBirthday)) {
                                null
                            } else {
                                // birthday stays text with no date parsing, so any stored format
                                // passes through.
                                statement
                                    .getText(columnBirthday)
                            },
                        bloodType =
                            if (statement.isNull(columnBloodType)) {
                                null
                            } else {
                                statement
                                    .getText(columnBloodType)
                            },
                        age =
                            if (statement.isNull(columnAge)) {
                                null
                            } else {
                                statement
                                    .getText(columnAge)
                            },
                        height =
                            if (statement.isNull(columnHeight)) {
                                null
                            } else {
                                statement
                                    .getText(columnHeight)
                            },
                        role =
                            if (statement.isNull(columnRole)) {
                                null
                            } else {
                                // role is kept as its stored number narrowed to Int; this reader
                                // does not map it to a name.
                                statement
                                    .getLong(columnRole)
                                    .toInt()
                            },
                        photo =
                            if (statement.isNull(columnPhoto)) {
                                null
                            } else {
                                // photo is passed through as text without any check of its
                                // content.
                                statement
                                    .getText(columnPhoto)
                            },
                        loved =
                            if (statement.isNull(columnLoved)) {
                                null
                            } else {
                                // A NULL loved count becomes null, not 0, and the same holds for
                                // unloved below.
                                statement
                                    .getLong(columnLoved)
                                    .toInt()
                            },
                        unloved =
                            if (statement.isNull(columnUnloved)) {
                                null
                            } else {
                                statement
                                    .getLong(columnUnloved)
                                    .toInt()
                            },
                        libraryId =
                            if (statement.isNull(columnLibraryId)) {
                                null
                            } else {
                                // The library fields are each tested for NULL on their own, so a
                                // character outside any library maps with libraryId,
                                // libraryOwnerId, libraryLoved and label all null.
                                statement
                                    .getLong(columnLibraryId)
                                    .toInt()
                            },
                        libraryOwnerId =
                            if (statement.isNull(columnLibraryOwnerId)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnLibraryOwnerId,
                                    ).toInt()
                            },
                        libraryLoved =
                            if (statement.isNull(columnLibraryLoved)) {
                                null
                            } else {
                                // libraryLoved stays an Int and is not turned into Boolean, so a
                                // stored 2 stays 2.
                                statement
                                    .getLong(columnLibraryLoved)
                                    .toInt()
                            },
                        label =
                            if (statement.isNull(columnLabel)) {
                                null
                            } else {
                                // label is the last CharacterProfile argument and follows the same
                                // nullable Int path.
                                statement
                                    .getLong(columnLabel)
                                    .toInt()
                            },
                    ),
                )
            }
        } finally {
            // Closing in finally releases the statement whether the loop ends normally or a read
            // throws.
            statement.close()
        }
        // The returned list holds the CharacterProfile objects built during the loop, returned
        // after the statement is closed.
        return rows
    }

    /**
     * Builds one ChatContact per result row, in step order, with an empty list for no matches.
     * Unlike the other two mappings it has no id column. mstaId and newMessages are the only
     * fields read without an isNull test, so the query has to supply both on every row.
     */
    private fun readChats(connection: Any): ArrayList<ChatContact> {
        // A connection of any other type throws ClassCastException here, before prepare.
        val driver: DbConnection = connection as DbConnection
        // The same query.sql as the other readers; here it has to select the chat, latest-message
        // and contact-user column names listed below.
        val statement: PreparedStatement = driver.prepare(query.sql)
        // Parameters are bound once, before reading starts, just as in the other two readers.
        query.bind(statement)
        val rows: ArrayList<ChatContact> = ArrayList<ChatContact>()
        try {
            // Column lookup by name lets the SELECT order its columns freely. Every name below,
            // down to sorted, has to match a result column name or the lookup for it cannot find
            // it.
            val columnMstaId: Int = columnIndex(statement, "mstaId")
            val columnUserId: Int = columnIndex(statement, "userId")
            val columnStartedAt: Int = columnIndex(statement, "startedAt")
            val columnStatus: Int = columnIndex(statement, "status")
            val columnAccepted: Int = columnIndex(statement, "accepted")
            val columnMembershipStatus: Int = columnIndex(statement, "membershipStatus")
            // The three latestMessage state columns are resolved here and later kept as Ints, not
            // Booleans.
            val columnLatestMessageSeen: Int = columnIndex(statement, "latestMessageSeen")
            val columnLatestMessageDelivered: Int = columnIndex(statement, "latestMessageDelivered")
            val columnLatestMessageUnavailable: Int = columnIndex(statement, "latestMessageUnavailable")
            // settingsNotifications and settingsPinned are also read as nullable Ints and passed
            // through unchanged.
            val columnSettingsNotifications: Int = columnIndex(statement, "settingsNotifications")
            val columnSettingsPinned: Int = columnIndex(statement, "settingsPinned")
            val columnNewMessages: Int = columnIndex(statement, "newMessages")
            val columnDraftedMessage: Int = columnIndex(statement, "draftedMessage")
            val columnLatestMessageAuthorId: Int = columnIndex(statement, "latestMessageAuthorId")
            val columnLatestMessageAuthorName: Int = columnIndex(statement, "latestMessageAuthorName")
            val columnLatestMessageId: Int = columnIndex(statement, "latestMessageId")
            val columnLatestMessageBody: Int = columnIndex(statement, "latestMessageBody")
            val columnLatestMessageType: Int = columnIndex(statement, "latestMessageType")
            val columnLatestMessageStatus: Int = columnIndex(statement, "latestMessageStatus")
            val columnLatestMessageDate: Int = columnIndex(statement, "latestMessageDate")
            // Every column from contactUserId on describes the other user in the chat, and each is
            // nullable on its own, independent of userId.
            val columnContactUserId: Int = columnIndex(statement, "contactUserId")
            val columnContactUserUsername: Int = columnIndex(statement, "contactUserUsername")
            val columnContactUserDisplayName: Int = columnIndex(statement, "contactUserDisplayName")
            val columnContactUserIntro: Int = columnIndex(statement, "contactUserIntro")
            val columnContactUserChatNote: Int = columnIndex(statement, "contactUserChatNote")
            val columnContactUserProfilePicture: Int = columnIndex(statement, "contactUserProfilePicture")
            val columnContactUserGoogleProfilePicture: Int =
                columnIndex(statement, "contactUserGoogleProfilePicture")
            val columnContactUserProfileCover: Int = columnIndex(statement, "contactUserProfileCover")
            val columnContactUserJoinedAt: Int = columnIndex(statement, "contactUserJoinedAt")
            val columnContactUserLastLoginAt: Int = columnIndex(statement, "contactUserLastLoginAt")
            val columnContactUserMembership: Int = columnIndex(statement, "contactUserMembership")
            val columnContactUserAcctStatus: Int = columnIndex(statement, "contactUserAcctStatus")
            // The two contactSetting columns are read as Ints. The four contactUserIs columns
            // further down become Booleans.
            val columnContactSettingPMLocked: Int = columnIndex(statement, "contactSettingPMLocked")
            val columnContactSettingStatusHidden: Int = columnIndex(statement, "contactSettingStatusHidden")
            val columnContactUserStars: Int = columnIndex(statement, "contactUserStars")
            val columnContactUserBadge: Int = columnIndex(statement, "contactUserBadge")
            val columnContactUserFollowing: Int = columnIndex(statement, "contactUserFollowing")
            val columnContactUserFollowers: Int = columnIndex(statement, "contactUserFollowers")
            val columnContactUserPosts: Int = columnIndex(statement, "contactUserPosts")
            val columnContactUserComments: Int = columnIndex(statement, "contactUserComments")
            // contactUserIsFollowed, IsFollowing, IsBlocked and IsBlocking map to Boolean by
            // testing the narrowed Int against zero: 1 gives true, 0 gives false and NULL gives
            // null.
            val columnContactUserIsFollowed: Int = columnIndex(statement, "contactUserIsFollowed")
            val columnContactUserIsFollowing: Int = columnIndex(statement, "contactUserIsFollowing")
            val columnContactUserIsBlocked: Int = columnIndex(statement, "contactUserIsBlocked")
            val columnContactUserIsBlocking: Int = columnIndex(statement, "contactUserIsBlocking")
            // sorted is the last column resolved and the last ChatContact argument.
            val columnSorted: Int = columnIndex(statement, "sorted")
            // The loop reads one chat row per step() and stops on the first false.
            while (statement.step()) {
                // mstaId goes straight through getLong and toInt. So does newMessages further
                // down, so a NULL in that count is not turned into null as the other counters are.
                rows.add(
                    ChatContact(
                        mstaId = statement.getLong(columnMstaId).toInt(),
                        userId =
                            if (statement.isNull(columnUserId)) {
                                null
                            } else {
                                // userId is nullable even though mstaId is not, so a ChatContact
                                // can exist with no userId.
                                statement
                                    .getLong(columnUserId)
                                    .toInt()
                            },
                        startedAt =
                            if (statement.isNull(columnStartedAt)) {
                                null
                            } else {
                                // startedAt stays unparsed text, like every date column in this
                                // file.
                                statement
                                    .getText(
                                        columnStartedAt,
                                    )
                            },
                        status =
                            if (statement.isNull(columnStatus)) {
                                null
                            } else {
                                statement
                                    .getLong(columnStatus)
                                    .toInt()
                            },
                        accepted =
                            if (statement.isNull(columnAccepted)) {
                                null
                            } else {
                                // accepted is kept as an Int, not a Boolean, so values other than
                                // 0 and 1 pass through unchanged.
                                statement
                                    .getLong(columnAccepted)
                                    .toInt()
                            },
                        membershipStatus =
                            if (statement.isNull(columnMembershipStatus)) {
                                null
                            } else {
                                // membershipStatus is a separate column from
                                // contactUserMembership, which is read later as text.
                                statement
                                    .getLong(
                                        columnMembershipStatus,
                                    ).toInt()
                            },
                        latestMessageSeen =
                            if (statement.isNull(columnLatestMessageSeen)) {
                                null
                            } else {
                                // latestMessageSeen, Delivered and Unavailable are each tested and
                                // narrowed on their own. A row with no latest message gives null
                                // for any column that is NULL.
                                statement
                                    .getLong(
                                        columnLatestMessageSeen,
                                    ).toInt()
                            },
                        latestMessageDelivered =
                            if (statement.isNull(columnLatestMessageDelivered)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnLatestMessageDelivered,
                                    ).toInt()
                            },
                        latestMessageUnavailable =
                            if (statement.isNull(columnLatestMessageUnavailable)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnLatestMessageUnavailable,
                                    ).toInt()
                            },
                        settingsNotifications =
                            if (statement.isNull(columnSettingsNotifications)) {
                                null
                            } else {
                                // Both chat settings are passed through as their stored numbers
                                // narrowed to Int.
                                statement
                                    .getLong(
                                        columnSettingsNotifications,
                                    ).toInt()
                            },
                        settingsPinned =
                            if (statement.isNull(columnSettingsPinned)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnSettingsPinned,
                                    ).toInt()
                            },
                        newMessages = statement.getLong(columnNewMessages).toInt(),
                        draftedMessage =
                            if (statement.isNull(columnDraftedMessage)) {
                                null
                            } else {
                                // draftedMessage is text, with null when the column is NULL.
                                statement
                                    .getText(
                                        columnDraftedMessage,
                                    )
                            },
                        latestMessageAuthorId =
                            if (statement.isNull(columnLatestMessageAuthorId)) {
                                null
                            } else {
                                // The latest-message fields, from author id to date, are each
                                // tested for NULL separately. They can be partly filled if the
                                // query returns only some of them.
                                statement
                                    .getLong(
                                        columnLatestMessageAuthorId,
                                    ).toInt()
                            },
                        latestMessageAuthorName =
                            if (statement.isNull(columnLatestMessageAuthorName)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnLatestMessageAuthorName,
                                    )
                            },
                        latestMessageId =
                            if (statement.isNull(columnLatestMessageId)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnLatestMessageId,
                                    ).toInt()
                            },
                        latestMessageBody =
                            if (statement.isNull(columnLatestMessageBody)) {
                                null
                            } else {
                                // latestMessageBody is passed through as text with no length or
                                // content handling.
                                statement
                                    .getText(
                                        columnLatestMessageBody,
                                    )
                            },
                        latestMessageType =
                            if (statement.isNull(columnLatestMessageType)) {
                                null
                            } else {
                                // latestMessageType and latestMessageStatus are numbers narrowed
                                // to Int; this reader does not interpret them.
                                statement
                                    .getLong(
                                        columnLatestMessageType,
                                    ).toInt()
                            },
                        latestMessageStatus =
                            if (statement.isNull(columnLatestMessageStatus)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnLatestMessageStatus,
                                    ).toInt()
                            },
                        latestMessageDate =
                            if (statement.isNull(columnLatestMessageDate)) {
                                null
                            } else {
                                // latestMessageDate stays text. Comparing dates between chats is
                                // left to code that reads ChatContact.
                                statement
                                    .getText(
                                        columnLatestMessageDate,
                                    )
                            },
                        contactUserId =
                            if (statement.isNull(columnContactUserId)) {
                                null
                            } else {
                                // contactUserId is nullable, so a chat row can carry contact
                                // columns that are all null.
                                statement
                                    .getLong(
                                        columnContactUserId,
                                    ).toInt()
                            },
                        contactUserUsername =
                            if (statement.isNull(columnContactUserUsername)) {
                                null
                            } else {
                                // Username, display name, intro and chat note are four separate
                                // optional texts, each tested for NULL on its own.
                                statement
                                    .getText(
                                        columnContactUserUsername,
                                    )
                            },
                        contactUserDisplayName =
                            if (statement.isNull(columnContactUserDisplayName)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserDisplayName,
                                    )
                            },
                        contactUserIntro =
                            if (statement.isNull(columnContactUserIntro)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserIntro,
                                    )
                            },
                        contactUserChatNote =
                            if (statement.isNull(columnContactUserChatNote)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserChatNote,
                                    )
                            },
                        contactUserProfilePicture =
                            if (statement.isNull(columnContactUserProfilePicture)) {
                                null
                            } else {
                                // The plain and Google profile pictures are both passed through.
                                // Neither one replaces the other when it is null.
                                statement
                                    .getText(
                                        columnContactUserProfilePicture,
                                    )
                            },
                        contactUserGoogleProfilePicture =
                            if (statement.isNull(columnContactUserGoogleProfilePicture)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserGoogleProfilePicture,
                                    )
                            },
                        contactUserProfileCover =
                            if (statement.isNull(columnContactUserProfileCover)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserProfileCover,
                                    )
                            },
                        contactUserJoinedAt =
                            if (statement.isNull(columnContactUserJoinedAt)) {
                                null
                            } else {
                                // contactUserJoinedAt and contactUserLastLoginAt are unparsed
                                // text, like the other date columns.
                                statement
                                    .getText(
                                        columnContactUserJoinedAt,
                                    )
                            },
                        contactUserLastLoginAt =
                            if (statement.isNull(columnContactUserLastLoginAt)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserLastLoginAt,
                                    )
                            },
                        contactUserMembership =
                            if (statement.isNull(columnContactUserMembership)) {
                                null
                            } else {
                                // contactUserMembership and contactUserAcctStatus use getText;
                                // their matching ChatContact parameters take String, not Int.
                                statement
                                    .getText(
                                        columnContactUserMembership,
                                    )
                            },
                        contactUserAcctStatus =
                            if (statement.isNull(columnContactUserAcctStatus)) {
                                null
                            } else {
                                statement
                                    .getText(
                                        columnContactUserAcctStatus,
                                    )
                            },
                        contactSettingPMLocked =
                            if (statement.isNull(columnContactSettingPMLocked)) {
                                null
                            } else {
                                // contactSettingPMLocked stays an Int; only the four contactUserIs
                                // columns become Boolean in this mapping.
                                statement
                                    .getLong(
                                        columnContactSettingPMLocked,
                                    ).toInt()
                            },
                        contactSettingStatusHidden =
                            if (statement.isNull(columnContactSettingStatusHidden)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactSettingStatusHidden,
                                    ).toInt()
                            },
                        contactUserStars =
                            if (statement.isNull(columnContactUserStars)) {
                                null
                            } else {
                                // The contact's stars, badge, following, followers, posts and
                                // comments are counters narrowed from Long to Int, each null when
                                // its column is NULL.
                                statement
                                    .getLong(
                                        columnContactUserStars,
                                    ).toInt()
                            },
                        contactUserBadge =
                            if (statement.isNull(columnContactUserBadge)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactUserBadge,
                                    ).toInt()
                            },
                        contactUserFollowing =
                            if (statement.isNull(columnContactUserFollowing)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactUserFollowing,
                                    ).toInt()
                            },
                        contactUserFollowers =
                            if (statement.isNull(columnContactUserFollowers)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactUserFollowers,
                                    ).toInt()
                            },
                        contactUserPosts =
                            if (statement.isNull(columnContactUserPosts)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactUserPosts,
                                    ).toInt()
                            },
                        contactUserComments =
                            if (statement.isNull(columnContactUserComments)) {
                                null
                            } else {
                                statement
                                    .getLong(
                                        columnContactUserComments,
                                    ).toInt()
                            },
                        contactUserIsFollowed = if (statement.isNull(columnContactUserIsFollowed)) null else statement.getLong(columnContactUserIsFollowed).toInt() != 0,
                        contactUserIsFollowing = if (statement.isNull(columnContactUserIsFollowing)) null else statement.getLong(columnContactUserIsFollowing).toInt() != 0,
                        contactUserIsBlocked = if (statement.isNull(columnContactUserIsBlocked)) null else statement.getLong(columnContactUserIsBlocked).toInt() != 0,
                        contactUserIsBlocking = if (statement.isNull(columnContactUserIsBlocking)) null else statement.getLong(columnContactUserIsBlocking).toInt() != 0,
                        sorted =
                            if (statement.isNull(columnSorted)) {
                                null
                            } else {
                                // sorted is passed through as a narrowed Int; the list keeps step
                                // order and is not re-sorted by this value.
                                statement
                                    .getLong(columnSorted)
                                    .toInt()
                            },
                    ),
                )
            }
        } finally {
            // The finally closes the statement whether reading finishes or a getter or the
            // ChatContact constructor throws.
            statement.close()
        }
        // Returns the ChatContact list built during the loop, in step order, after the statement
        // is closed.
        return rows
    }
}
