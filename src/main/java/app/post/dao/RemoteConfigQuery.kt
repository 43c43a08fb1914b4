/*
 * Maps an integer opcode to one fixed action on a local SQLite database or, for any opcode outside
 * the handled set, to a night-mode check on Android Resources. A caller builds RemoteConfigQuery
 * with an opcode and then invokes it as a one-argument function, passing a SQLiteConnection for
 * every database opcode and a Resources object otherwise. Each database branch prepares one
 * statement, runs it or reads from it, and closes it in a finally block, so no statement outlives
 * the call. The result type depends on the opcode: a model object or null, a list, a nullable Int,
 * Unit, or a Boolean, so callers must cast the Any? they get back.
 */
package app.post.dao

import android.content.res.Resources
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.GifsHistory
import app.model.PhotoUri
import app.model.PostDraft
import app.model.RemoteConfig
import app.model.SearchHistory
import app.model.User

/**
 * The only state is the opcode, so an instance always runs the same branch and can be invoked
 * repeatedly. Each call opens and closes its own statement on the connection it is given.
 * Implementing Function1 lets an instance go wherever a (Any?) -> Any? function is expected. The
 * caller must pair the opcode with the input type its branch casts to, because a mismatch shows up
 * only as a ClassCastException at run time.
 */
class RemoteConfigQuery(
  @JvmField val opcode: Int,
) : Function1<kotlin.Any?, kotlin.Any?> {
  /**
   * The when expression's branch value is the return value. Each database branch follows the same
   * pattern: cast the input, prepare the SQL, resolve the needed column indices by name, step, map
   * the row or rows, and close in finally. The try block's value is what the branch returns; the
   * finally block only releases the statement and does not replace that value.
   */
  override fun invoke(input: kotlin.Any?): kotlin.Any? = when (opcode) {
    // Reads the remote configuration row into a RemoteConfig, or returns null when the
    // remoteconfig table has no rows.
    21 -> {
      // If the caller passed anything other than a SQLiteConnection, the cast throws before any
      // SQL runs. prepare sits outside the try, so if preparing throws, for example because the
      // table does not exist, there is no statement to close.
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM remoteconfig")
      try {
        // Column positions are looked up by name, so the order in which SELECT * returns columns
        // does not matter. getColumnIndexOrThrow throws when a name is absent, so a table missing
        // any one of these columns fails here, before step is called, even if the table holds no
        // rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_result, "id")
        val _columnIndexOfStatusServerMaintenance: Int = getColumnIndexOrThrow(_result, "statusServerMaintenance")
        val _columnIndexOfStatusStarsSendingDisabled: Int = getColumnIndexOrThrow(_result, "statusStarsSendingDisabled")
        val _columnIndexOfStatusRecentFeedsHidden: Int = getColumnIndexOrThrow(_result, "statusRecentFeedsHidden")
        val _columnIndexOfStatusStaffPanelHidden: Int = getColumnIndexOrThrow(_result, "statusStaffPanelHidden")
        val _columnIndexOfAppCurrentVersion: Int = getColumnIndexOrThrow(_result, "appCurrentVersion")
        val _columnIndexOfAppRequiredVersion: Int = getColumnIndexOrThrow(_result, "appRequiredVersion")
        val _columnIndexOfAppCurrentVersionName: Int = getColumnIndexOrThrow(_result, "appCurrentVersionName")
        val _columnIndexOfUrlPlayStore: Int = getColumnIndexOrThrow(_result, "urlPlayStore")
        val _columnIndexOfUrlAppStore: Int = getColumnIndexOrThrow(_result, "urlAppStore")
        val _columnIndexOfUrlWebsite: Int = getColumnIndexOrThrow(_result, "urlWebsite")
        val _columnIndexOfUrlFacebook: Int = getColumnIndexOrThrow(_result, "urlFacebook")
        val _columnIndexOfUrlTwitter: Int = getColumnIndexOrThrow(_result, "urlTwitter")
        val _columnIndexOfUrlYoutube: Int = getColumnIndexOrThrow(_result, "urlYoutube")
        val _columnIndexOfUrlInstagram: Int = getColumnIndexOrThrow(_result, "urlInstagram")
        val _columnIndexOfSeasonCurrent: Int = getColumnIndexOrThrow(_result, "seasonCurrent")
        val _columnIndexOfSeasonCurrentYear: Int = getColumnIndexOrThrow(_result, "seasonCurrentYear")
        val _columnIndexOfSeasonNext: Int = getColumnIndexOrThrow(_result, "seasonNext")
        val _columnIndexOfSeasonNextYear: Int = getColumnIndexOrThrow(_result, "seasonNextYear")
        val _columnIndexOfSeasonPrevious: Int = getColumnIndexOrThrow(_result, "seasonPrevious")
        val _columnIndexOfSeasonPreviousYear: Int = getColumnIndexOrThrow(_result, "seasonPreviousYear")
        val _columnIndexOfChartArticles: Int = getColumnIndexOrThrow(_result, "chartArticles")
        val _columnIndexOfChartEvents: Int = getColumnIndexOrThrow(_result, "chartEvents")
        val _columnIndexOfMaxGroupMembers: Int = getColumnIndexOrThrow(_result, "maxGroupMembers")
        val _columnIndexOfMaxEventModerators: Int = getColumnIndexOrThrow(_result, "maxEventModerators")
        val _columnIndexOfMaxEventWinners: Int = getColumnIndexOrThrow(_result, "maxEventWinners")
        val _columnIndexOfPriceGroupCreation: Int = getColumnIndexOrThrow(_result, "priceGroupCreation")
        val _columnIndexOfPriceEventCreation: Int = getColumnIndexOrThrow(_result, "priceEventCreation")
        val _columnIndexOfPriceAnimatedProfilePicture: Int = getColumnIndexOrThrow(_result, "priceAnimatedProfilePicture")
        val _columnIndexOfPriceAnimatedProfileCover: Int = getColumnIndexOrThrow(_result, "priceAnimatedProfileCover")
        val _columnIndexOfPriceVerificationStandard: Int = getColumnIndexOrThrow(_result, "priceVerificationStandard")
        val _columnIndexOfPriceMembershipPremium: Int = getColumnIndexOrThrow(_result, "priceMembershipPremium")
        val _columnIndexOfLevelStarsSending: Int = getColumnIndexOrThrow(_result, "levelStarsSending")
        val _columnIndexOfLevelEventCreation: Int = getColumnIndexOrThrow(_result, "levelEventCreation")
        val _columnIndexOfAdsCappingAdMobChats: Int = getColumnIndexOrThrow(_result, "adsCappingAdMobChats")
        val _columnIndexOfAdsCappingAdMobArticles: Int = getColumnIndexOrThrow(_result, "adsCappingAdMobArticles")
        val _columnIndexOfAdsCappingAdMobEvents: Int = getColumnIndexOrThrow(_result, "adsCappingAdMobEvents")
        val _columnIndexOfAdsCappingAdMobVideos: Int = getColumnIndexOrThrow(_result, "adsCappingAdMobVideos")
        val _columnIndexOfAdsCappingAdMobStarsRedeem: Int = getColumnIndexOrThrow(_result, "adsCappingAdMobStarsRedeem")
        val _columnIndexOfAdsCappingUnityChats: Int = getColumnIndexOrThrow(_result, "adsCappingUnityChats")
        val _columnIndexOfAdsCappingUnityArticles: Int = getColumnIndexOrThrow(_result, "adsCappingUnityArticles")
        val _columnIndexOfAdsCappingUnityEvents: Int = getColumnIndexOrThrow(_result, "adsCappingUnityEvents")
        val _columnIndexOfAdsCappingUnityVideos: Int = getColumnIndexOrThrow(_result, "adsCappingUnityVideos")
        val _columnIndexOfAdsCappingUnityStarsRedeem: Int = getColumnIndexOrThrow(_result, "adsCappingUnityStarsRedeem")
        val _columnIndexOfAdsListNativePerItems: Int = getColumnIndexOrThrow(_result, "adsListNativePerItems")
        val _columnIndexOfMembershipContentCreatorRequiredLevel: Int = getColumnIndexOrThrow(_result, "membershipContentCreatorRequiredLevel")
        val _columnIndexOfMembershipContentCreatorRequiredFollowers: Int = getColumnIndexOrThrow(_result, "membershipContentCreatorRequiredFollowers")
        val _columnIndexOfMembershipContentCreatorRequiredAccountAge: Int = getColumnIndexOrThrow(_result, "membershipContentCreatorRequiredAccountAge")
        val _columnIndexOfMembershipContentCreatorRequiredPosts: Int = getColumnIndexOrThrow(_result, "membershipContentCreatorRequiredPosts")
        val _columnIndexOfMembershipContentCreatorRequiredComments: Int = getColumnIndexOrThrow(_result, "membershipContentCreatorRequiredComments")
        val _columnIndexOfVerificationStandardRequiredLevel: Int = getColumnIndexOrThrow(_result, "verificationStandardRequiredLevel")
        val _columnIndexOfVerificationStandardRequiredFollowers: Int = getColumnIndexOrThrow(_result, "verificationStandardRequiredFollowers")
        val _columnIndexOfVerificationStandardRequiredAccountAge: Int = getColumnIndexOrThrow(_result, "verificationStandardRequiredAccountAge")
        val _columnIndexOfVerificationStandardRequiredPosts: Int = getColumnIndexOrThrow(_result, "verificationStandardRequiredPosts")
        val _columnIndexOfVerificationStandardRequiredComments: Int = getColumnIndexOrThrow(_result, "verificationStandardRequiredComments")
        // Declared without a value and assigned exactly once on each path of the following if,
        // which lets it stay a val while holding either a built object or null.
        val _result_1: RemoteConfig?
        if (_result.step()) {
          // Only the first row is consumed. The query has neither a LIMIT nor an ORDER BY, so if
          // the table held several rows, SQLite decides which one comes first, and the rest are
          // discarded when the statement closes.
          val _tmpId: kotlin.Int
          // id is read without a null check because RemoteConfig takes a non-null Int in this
          // position. getLong returns a 64-bit value and toInt keeps only its low 32 bits, so a
          // stored 4294967297 would arrive as 1.
          _tmpId = _result.getLong(_columnIndexOfId).toInt()
          // Each nullable column uses the same two-step read: isNull first, then getLong or
          // getText only when a value is present. A SQL NULL therefore reaches RemoteConfig as a
          // Kotlin null instead of being passed through getLong.
          val _tmpStatusServerMaintenance: kotlin.Int?
          if (_result.isNull(_columnIndexOfStatusServerMaintenance)) {
            _tmpStatusServerMaintenance = null
          } else {
            // The same truncating toInt applies here. A stored 1 becomes 1 and a NULL stays null,
            // so whatever reads RemoteConfig can tell an unset value from a zero.
            _tmpStatusServerMaintenance = _result.getLong(_columnIndexOfStatusServerMaintenance).toInt()
          }
          val _tmpStatusStarsSendingDisabled: kotlin.Int?
          if (_result.isNull(_columnIndexOfStatusStarsSendingDisabled)) {
            _tmpStatusStarsSendingDisabled = null
          } else {
            _tmpStatusStarsSendingDisabled = _result.getLong(_columnIndexOfStatusStarsSendingDisabled).toInt()
          }
          val _tmpStatusRecentFeedsHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfStatusRecentFeedsHidden)) {
            _tmpStatusRecentFeedsHidden = null
          } else {
            _tmpStatusRecentFeedsHidden = _result.getLong(_columnIndexOfStatusRecentFeedsHidden).toInt()
          }
          val _tmpStatusStaffPanelHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfStatusStaffPanelHidden)) {
            _tmpStatusStaffPanelHidden = null
          } else {
            _tmpStatusStaffPanelHidden = _result.getLong(_columnIndexOfStatusStaffPanelHidden).toInt()
          }
          // Version numbers are kept as Int?, like the other numeric settings. A NULL here reaches
          // RemoteConfig as null rather than 0, so a missing version and a version of zero stay
          // distinguishable.
          val _tmpAppCurrentVersion: kotlin.Int?
          if (_result.isNull(_columnIndexOfAppCurrentVersion)) {
            _tmpAppCurrentVersion = null
          } else {
            _tmpAppCurrentVersion = _result.getLong(_columnIndexOfAppCurrentVersion).toInt()
          }
          val _tmpAppRequiredVersion: kotlin.Int?
          if (_result.isNull(_columnIndexOfAppRequiredVersion)) {
            _tmpAppRequiredVersion = null
          } else {
            _tmpAppRequiredVersion = _result.getLong(_columnIndexOfAppRequiredVersion).toInt()
          }
          // Text columns switch from getLong to getText but keep the isNull guard, which gives
          // String? values in the RemoteConfig.
          val _tmpAppCurrentVersionName: kotlin.String?
          if (_result.isNull(_columnIndexOfAppCurrentVersionName)) {
            _tmpAppCurrentVersionName = null
          } else {
            _tmpAppCurrentVersionName = _result.getText(_columnIndexOfAppCurrentVersionName)
          }
          val _tmpUrlPlayStore: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlPlayStore)) {
            _tmpUrlPlayStore = null
          } else {
            _tmpUrlPlayStore = _result.getText(_columnIndexOfUrlPlayStore)
          }
          val _tmpUrlAppStore: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlAppStore)) {
            _tmpUrlAppStore = null
          } else {
            _tmpUrlAppStore = _result.getText(_columnIndexOfUrlAppStore)
          }
          val _tmpUrlWebsite: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlWebsite)) {
            _tmpUrlWebsite = null
          } else {
            _tmpUrlWebsite = _result.getText(_columnIndexOfUrlWebsite)
          }
          // Unlike the URL columns around it, this column is read with getText and no isNull
          // check, matching the non-null String that RemoteConfig takes in this position. This
          // branch relies on the stored row holding text here.
          val _tmpUrlFacebook: kotlin.String
          _tmpUrlFacebook = _result.getText(_columnIndexOfUrlFacebook)
          val _tmpUrlTwitter: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlTwitter)) {
            _tmpUrlTwitter = null
          } else {
            _tmpUrlTwitter = _result.getText(_columnIndexOfUrlTwitter)
          }
          val _tmpUrlYoutube: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlYoutube)) {
            _tmpUrlYoutube = null
          } else {
            _tmpUrlYoutube = _result.getText(_columnIndexOfUrlYoutube)
          }
          val _tmpUrlInstagram: kotlin.String?
          if (_result.isNull(_columnIndexOfUrlInstagram)) {
            _tmpUrlInstagram = null
          } else {
            _tmpUrlInstagram = _result.getText(_columnIndexOfUrlInstagram)
          }
          // The season columns come in value-and-year pairs for current, next and previous. Each
          // column is read on its own, so one half of a pair can be null while the other is set.
          val _tmpSeasonCurrent: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonCurrent)) {
            _tmpSeasonCurrent = null
          } else {
            _tmpSeasonCurrent = _result.getLong(_columnIndexOfSeasonCurrent).toInt()
          }
          val _tmpSeasonCurrentYear: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonCurrentYear)) {
            _tmpSeasonCurrentYear = null
          } else {
            _tmpSeasonCurrentYear = _result.getLong(_columnIndexOfSeasonCurrentYear).toInt()
          }
          val _tmpSeasonNext: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonNext)) {
            _tmpSeasonNext = null
          } else {
            _tmpSeasonNext = _result.getLong(_columnIndexOfSeasonNext).toInt()
          }
          val _tmpSeasonNextYear: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonNextYear)) {
            _tmpSeasonNextYear = null
          } else {
            _tmpSeasonNextYear = _result.getLong(_columnIndexOfSeasonNextYear).toInt()
          }
          val _tmpSeasonPrevious: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonPrevious)) {
            _tmpSeasonPrevious = null
          } else {
            _tmpSeasonPrevious = _result.getLong(_columnIndexOfSeasonPrevious).toInt()
          }
          val _tmpSeasonPreviousYear: kotlin.Int?
          if (_result.isNull(_columnIndexOfSeasonPreviousYear)) {
            _tmpSeasonPreviousYear = null
          } else {
            _tmpSeasonPreviousYear = _result.getLong(_columnIndexOfSeasonPreviousYear).toInt()
          }
          val _tmpChartArticles: kotlin.Int?
          if (_result.isNull(_columnIndexOfChartArticles)) {
            _tmpChartArticles = null
          } else {
            _tmpChartArticles = _result.getLong(_columnIndexOfChartArticles).toInt()
          }
          val _tmpChartEvents: kotlin.Int?
          if (_result.isNull(_columnIndexOfChartEvents)) {
            _tmpChartEvents = null
          } else {
            _tmpChartEvents = _result.getLong(_columnIndexOfChartEvents).toInt()
          }
          // The limits, prices and level thresholds that follow are read as plain integers. No
          // unit is attached at this layer, and the branch does not check ranges, so a negative or
          // very large stored value passes through as it is after toInt.
          val _tmpMaxGroupMembers: kotlin.Int?
          if (_result.isNull(_columnIndexOfMaxGroupMembers)) {
            _tmpMaxGroupMembers = null
          } else {
            _tmpMaxGroupMembers = _result.getLong(_columnIndexOfMaxGroupMembers).toInt()
          }
          val _tmpMaxEventModerators: kotlin.Int?
          if (_result.isNull(_columnIndexOfMaxEventModerators)) {
            _tmpMaxEventModerators = null
          } else {
            _tmpMaxEventModerators = _result.getLong(_columnIndexOfMaxEventModerators).toInt()
          }
          val _tmpMaxEventWinners: kotlin.Int?
          if (_result.isNull(_columnIndexOfMaxEventWinners)) {
            _tmpMaxEventWinners = null
          } else {
            _tmpMaxEventWinners = _result.getLong(_columnIndexOfMaxEventWinners).toInt()
          }
          val _tmpPriceGroupCreation: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceGroupCreation)) {
            _tmpPriceGroupCreation = null
          } else {
            _tmpPriceGroupCreation = _result.getLong(_columnIndexOfPriceGroupCreation).toInt()
          }
          val _tmpPriceEventCreation: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceEventCreation)) {
            _tmpPriceEventCreation = null
          } else {
            _tmpPriceEventCreation = _result.getLong(_columnIndexOfPriceEventCreation).toInt()
          }
          val _tmpPriceAnimatedProfilePicture: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceAnimatedProfilePicture)) {
            _tmpPriceAnimatedProfilePicture = null
          } else {
            _tmpPriceAnimatedProfilePicture = _result.getLong(_columnIndexOfPriceAnimatedProfilePicture).toInt()
          }
          val _tmpPriceAnimatedProfileCover: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceAnimatedProfileCover)) {
            _tmpPriceAnimatedProfileCover = null
          } else {
            _tmpPriceAnimatedProfileCover = _result.getLong(_columnIndexOfPriceAnimatedProfileCover).toInt()
          }
          val _tmpPriceVerificationStandard: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceVerificationStandard)) {
            _tmpPriceVerificationStandard = null
          } else {
            _tmpPriceVerificationStandard = _result.getLong(_columnIndexOfPriceVerificationStandard).toInt()
          }
          val _tmpPriceMembershipPremium: kotlin.Int?
          if (_result.isNull(_columnIndexOfPriceMembershipPremium)) {
            _tmpPriceMembershipPremium = null
          } else {
            _tmpPriceMembershipPremium = _result.getLong(_columnIndexOfPriceMembershipPremium).toInt()
          }
          val _tmpLevelStarsSending: kotlin.Int?
          if (_result.isNull(_columnIndexOfLevelStarsSending)) {
            _tmpLevelStarsSending = null
          } else {
            _tmpLevelStarsSending = _result.getLong(_columnIndexOfLevelStarsSending).toInt()
          }
          val _tmpLevelEventCreation: kotlin.Int?
          if (_result.isNull(_columnIndexOfLevelEventCreation)) {
            _tmpLevelEventCreation = null
          } else {
            _tmpLevelEventCreation = _result.getLong(_columnIndexOfLevelEventCreation).toInt()
          }
          // The ads-capping columns form two parallel groups of five, one group per provider
          // prefix in the column names. Each group covers chats, articles, events, videos and
          // stars redeem in the same order, and each value is an independent Int?.
          val _tmpAdsCappingAdMobChats: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingAdMobChats)) {
            _tmpAdsCappingAdMobChats = null
          } else {
            _tmpAdsCappingAdMobChats = _result.getLong(_columnIndexOfAdsCappingAdMobChats).toInt()
          }
          val _tmpAdsCappingAdMobArticles: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingAdMobArticles)) {
            _tmpAdsCappingAdMobArticles = null
          } else {
            _tmpAdsCappingAdMobArticles = _result.getLong(_columnIndexOfAdsCappingAdMobArticles).toInt()
          }
          val _tmpAdsCappingAdMobEvents: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingAdMobEvents)) {
            _tmpAdsCappingAdMobEvents = null
          } else {
            _tmpAdsCappingAdMobEvents = _result.getLong(_columnIndexOfAdsCappingAdMobEvents).toInt()
          }
          val _tmpAdsCappingAdMobVideos: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingAdMobVideos)) {
            _tmpAdsCappingAdMobVideos = null
          } else {
            _tmpAdsCappingAdMobVideos = _result.getLong(_columnIndexOfAdsCappingAdMobVideos).toInt()
          }
          val _tmpAdsCappingAdMobStarsRedeem: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingAdMobStarsRedeem)) {
            _tmpAdsCappingAdMobStarsRedeem = null
          } else {
            _tmpAdsCappingAdMobStarsRedeem = _result.getLong(_columnIndexOfAdsCappingAdMobStarsRedeem).toInt()
          }
          val _tmpAdsCappingUnityChats: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingUnityChats)) {
            _tmpAdsCappingUnityChats = null
          } else {
            _tmpAdsCappingUnityChats = _result.getLong(_columnIndexOfAdsCappingUnityChats).toInt()
          }
          val _tmpAdsCappingUnityArticles: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingUnityArticles)) {
            _tmpAdsCappingUnityArticles = null
          } else {
            _tmpAdsCappingUnityArticles = _result.getLong(_columnIndexOfAdsCappingUnityArticles).toInt()
          }
          val _tmpAdsCappingUnityEvents: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingUnityEvents)) {
            _tmpAdsCappingUnityEvents = null
          } else {
            _tmpAdsCappingUnityEvents = _result.getLong(_columnIndexOfAdsCappingUnityEvents).toInt()
          }
          val _tmpAdsCappingUnityVideos: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingUnityVideos)) {
            _tmpAdsCappingUnityVideos = null
          } else {
            _tmpAdsCappingUnityVideos = _result.getLong(_columnIndexOfAdsCappingUnityVideos).toInt()
          }
          val _tmpAdsCappingUnityStarsRedeem: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsCappingUnityStarsRedeem)) {
            _tmpAdsCappingUnityStarsRedeem = null
          } else {
            _tmpAdsCappingUnityStarsRedeem = _result.getLong(_columnIndexOfAdsCappingUnityStarsRedeem).toInt()
          }
          val _tmpAdsListNativePerItems: kotlin.Int?
          if (_result.isNull(_columnIndexOfAdsListNativePerItems)) {
            _tmpAdsListNativePerItems = null
          } else {
            _tmpAdsListNativePerItems = _result.getLong(_columnIndexOfAdsListNativePerItems).toInt()
          }
          // The content-creator and standard-verification requirement columns mirror each other
          // field for field: level, followers, account age, posts and comments. Each is read as
          // its own nullable Int, so one requirement can be unset while the others hold values.
          val _tmpMembershipContentCreatorRequiredLevel: kotlin.Int?
          if (_result.isNull(_columnIndexOfMembershipContentCreatorRequiredLevel)) {
            _tmpMembershipContentCreatorRequiredLevel = null
          } else {
            _tmpMembershipContentCreatorRequiredLevel = _result.getLong(_columnIndexOfMembershipContentCreatorRequiredLevel).toInt()
          }
          val _tmpMembershipContentCreatorRequiredFollowers: kotlin.Int?
          if (_result.isNull(_columnIndexOfMembershipContentCreatorRequiredFollowers)) {
            _tmpMembershipContentCreatorRequiredFollowers = null
          } else {
            _tmpMembershipContentCreatorRequiredFollowers = _result.getLong(_columnIndexOfMembershipContentCreatorRequiredFollowers).toInt()
          }
          val _tmpMembershipContentCreatorRequiredAccountAge: kotlin.Int?
          if (_result.isNull(_columnIndexOfMembershipContentCreatorRequiredAccountAge)) {
            _tmpMembershipContentCreatorRequiredAccountAge = null
          } else {
            _tmpMembershipContentCreatorRequiredAccountAge = _result.getLong(_columnIndexOfMembershipContentCreatorRequiredAccountAge).toInt()
          }
          val _tmpMembershipContentCreatorRequiredPosts: kotlin.Int?
          if (_result.isNull(_columnIndexOfMembershipContentCreatorRequiredPosts)) {
            _tmpMembershipContentCreatorRequiredPosts = null
          } else {
            _tmpMembershipContentCreatorRequiredPosts = _result.getLong(_columnIndexOfMembershipContentCreatorRequiredPosts).toInt()
          }
          val _tmpMembershipContentCreatorRequiredComments: kotlin.Int?
          if (_result.isNull(_columnIndexOfMembershipContentCreatorRequiredComments)) {
            _tmpMembershipContentCreatorRequiredComments = null
          } else {
            _tmpMembershipContentCreatorRequiredComments = _result.getLong(_columnIndexOfMembershipContentCreatorRequiredComments).toInt()
          }
          val _tmpVerificationStandardRequiredLevel: kotlin.Int?
          if (_result.isNull(_columnIndexOfVerificationStandardRequiredLevel)) {
            _tmpVerificationStandardRequiredLevel = null
          } else {
            _tmpVerificationStandardRequiredLevel = _result.getLong(_columnIndexOfVerificationStandardRequiredLevel).toInt()
          }
          val _tmpVerificationStandardRequiredFollowers: kotlin.Int?
          if (_result.isNull(_columnIndexOfVerificationStandardRequiredFollowers)) {
            _tmpVerificationStandardRequiredFollowers = null
          } else {
            _tmpVerificationStandardRequiredFollowers = _result.getLong(_columnIndexOfVerificationStandardRequiredFollowers).toInt()
          }
          val _tmpVerificationStandardRequiredAccountAge: kotlin.Int?
          if (_result.isNull(_columnIndexOfVerificationStandardRequiredAccountAge)) {
            _tmpVerificationStandardRequiredAccountAge = null
          } else {
            _tmpVerificationStandardRequiredAccountAge = _result.getLong(_columnIndexOfVerificationStandardRequiredAccountAge).toInt()
          }
          val _tmpVerificationStandardRequiredPosts: kotlin.Int?
          if (_result.isNull(_columnIndexOfVerificationStandardRequiredPosts)) {
            _tmpVerificationStandardRequiredPosts = null
          } else {
            _tmpVerificationStandardRequiredPosts = _result.getLong(_columnIndexOfVerificationStandardRequiredPosts).toInt()
          }
          val _tmpVerificationStandardRequiredComments: kotlin.Int?
          if (_result.isNull(_columnIndexOfVerificationStandardRequiredComments)) {
            _tmpVerificationStandardRequiredComments = null
          } else {
            _tmpVerificationStandardRequiredComments = _result.getLong(_columnIndexOfVerificationStandardRequiredComments).toInt()
          }
          // Arguments are positional, so their order must match the RemoteConfig constructor
          // exactly. Most neighbours share the type Int? or String?, so swapping two of them would
          // still compile and put values in the wrong fields. Adding a column means adding an
          // index lookup, a read and an argument in the matching position.
          _result_1 = RemoteConfig(_tmpId,_tmpStatusServerMaintenance,_tmpStatusStarsSendingDisabled,_tmpStatusRecentFeedsHidden,_tmpStatusStaffPanelHidden,_tmpAppCurrentVersion,_tmpAppRequiredVersion,_tmpAppCurrentVersionName,_tmpUrlPlayStore,_tmpUrlAppStore,_tmpUrlWebsite,_tmpUrlFacebook,_tmpUrlTwitter,_tmpUrlYoutube,_tmpUrlInstagram,_tmpSeasonCurrent,_tmpSeasonCurrentYear,_tmpSeasonNext,_tmpSeasonNextYear,_tmpSeasonPrevious,_tmpSeasonPreviousYear,_tmpChartArticles,_tmpChartEvents,_tmpMaxGroupMembers,_tmpMaxEventModerators,_tmpMaxEventWinners,_tmpPriceGroupCreation,_tmpPriceEventCreation,_tmpPriceAnimatedProfilePicture,_tmpPriceAnimatedProfileCover,_tmpPriceVerificationStandard,_tmpPriceMembershipPremium,_tmpLevelStarsSending,_tmpLevelEventCreation,_tmpAdsCappingAdMobChats,_tmpAdsCappingAdMobArticles,_tmpAdsCappingAdMobEvents,_tmpAdsCappingAdMobVideos,_tmpAdsCappingAdMobStarsRedeem,_tmpAdsCappingUnityChats,_tmpAdsCappingUnityArticles,_tmpAdsCappingUnityEvents,_tmpAdsCappingUnityVideos,_tmpAdsCappingUnityStarsRedeem,_tmpAdsListNativePerItems,_tmpMembershipContentCreatorRequiredLevel,_tmpMembershipContentCreatorRequiredFollowers,_tmpMembershipContentCreatorRequiredAccountAge,_tmpMembershipContentCreatorRequiredPosts,_tmpMembershipContentCreatorRequiredComments,_tmpVerificationStandardRequiredLevel,_tmpVerificationStandardRequiredFollowers,_tmpVerificationStandardRequiredAccountAge,_tmpVerificationStandardRequiredPosts,_tmpVerificationStandardRequiredComments)
        } else {
          // An empty remoteconfig table yields null rather than an exception, so a null result
          // here means the table had no row.
          _result_1 = null
        }
        _result_1
      } finally {
        // Runs on the normal path and also when any lookup or read above throws, so a schema
        // mismatch never leaves the prepared statement open on the connection.
        _result.close()
      }
    }
    // Opcodes 23 and 25 run the identical query and mapping, so either one returns the first User
    // row or null. LIMIT 1 lets SQLite stop after a single row.
    23, 25 -> {
      // The connection is only borrowed: this branch closes the statement it prepares but leaves
      // the connection itself open for the caller.
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM User LIMIT 1")
      try {
        // All 79 column indices are resolved before stepping. Each lookup throws if the User table
        // lacks that column, so renaming a User column without updating its name here breaks this
        // branch even when the table is empty.
        val _columnIndexOfMstaId: Int = getColumnIndexOrThrow(_result, "mstaId")
        val _columnIndexOfGoogleUserId: Int = getColumnIndexOrThrow(_result, "googleUserId")
        val _columnIndexOfAppleUserId: Int = getColumnIndexOrThrow(_result, "appleUserId")
        val _columnIndexOfFacebookUserId: Int = getColumnIndexOrThrow(_result, "facebookUserId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_result, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_result, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_result, "email")
        val _columnIndexOfEmailVerified: Int = getColumnIndexOrThrow(_result, "emailVerified")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_result, "password")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_result, "gender")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_result, "intro")
        val _columnIndexOfChatNote: Int = getColumnIndexOrThrow(_result, "chatNote")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_result, "birthday")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_result, "countryCode")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_result, "location")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_result, "language")
        val _columnIndexOfCommunityLanguage: Int = getColumnIndexOrThrow(_result, "communityLanguage")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_result, "profilePicture")
        val _columnIndexOfGoogleProfilePicture: Int = getColumnIndexOrThrow(_result, "googleProfilePicture")
        val _columnIndexOfProfileCover: Int = getColumnIndexOrThrow(_result, "profileCover")
        val _columnIndexOfLastLoginAt: Int = getColumnIndexOrThrow(_result, "lastLoginAt")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_result, "joinedAt")
        val _columnIndexOfDnLastUpdateAt: Int = getColumnIndexOrThrow(_result, "dnLastUpdateAt")
        val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_result, "ipAddress")
        val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_result, "membership")
        val _columnIndexOfBadge: Int = getColumnIndexOrThrow(_result, "badge")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_result, "avatarFrame")
        val _columnIndexOfAcctStatus: Int = getColumnIndexOrThrow(_result, "acctStatus")
        val _columnIndexOfBanLength: Int = getColumnIndexOrThrow(_result, "banLength")
        val _columnIndexOfAcctDeletionSchedule: Int = getColumnIndexOrThrow(_result, "acctDeletionSchedule")
        val _columnIndexOfSettingProfileLocked: Int = getColumnIndexOrThrow(_result, "settingProfileLocked")
        val _columnIndexOfSettingPMLocked: Int = getColumnIndexOrThrow(_result, "settingPMLocked")
        val _columnIndexOfSettingStatusHidden: Int = getColumnIndexOrThrow(_result, "settingStatusHidden")
        val _columnIndexOfSettingBirthdayHidden: Int = getColumnIndexOrThrow(_result, "settingBirthdayHidden")
        val _columnIndexOfSettingMyListHidden: Int = getColumnIndexOrThrow(_result, "settingMyListHidden")
        val _columnIndexOfSettingFavoritesHidden: Int = getColumnIndexOrThrow(_result, "settingFavoritesHidden")
        val _columnIndexOfSettingAllowGroupsAdd: Int = getColumnIndexOrThrow(_result, "settingAllowGroupsAdd")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_result, "level")
        val _columnIndexOfExpPoints: Int = getColumnIndexOrThrow(_result, "expPoints")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_result, "stars")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_result, "followers")
        val _columnIndexOfFollowing: Int = getColumnIndexOrThrow(_result, "following")
        val _columnIndexOfNotifications: Int = getColumnIndexOrThrow(_result, "notifications")
        val _columnIndexOfNotificationsRead: Int = getColumnIndexOrThrow(_result, "notificationsRead")
        val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_result, "messages")
        val _columnIndexOfPosts: Int = getColumnIndexOrThrow(_result, "posts")
        val _columnIndexOfSavedPosts: Int = getColumnIndexOrThrow(_result, "savedPosts")
        val _columnIndexOfSavedArticles: Int = getColumnIndexOrThrow(_result, "savedArticles")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_result, "comments")
        val _columnIndexOfReplies: Int = getColumnIndexOrThrow(_result, "replies")
        val _columnIndexOfEvents: Int = getColumnIndexOrThrow(_result, "events")
        val _columnIndexOfGroupInvitations: Int = getColumnIndexOrThrow(_result, "groupInvitations")
        val _columnIndexOfAnimeReviews: Int = getColumnIndexOrThrow(_result, "animeReviews")
        val _columnIndexOfMangaReviews: Int = getColumnIndexOrThrow(_result, "mangaReviews")
        val _columnIndexOfFavoriteAnime: Int = getColumnIndexOrThrow(_result, "favoriteAnime")
        val _columnIndexOfFavoriteManga: Int = getColumnIndexOrThrow(_result, "favoriteManga")
        val _columnIndexOfLovedCharacters: Int = getColumnIndexOrThrow(_result, "lovedCharacters")
        val _columnIndexOfUnlovedCharacters: Int = getColumnIndexOrThrow(_result, "unlovedCharacters")
        val _columnIndexOfFavoriteCompanies: Int = getColumnIndexOrThrow(_result, "favoriteCompanies")
        val _columnIndexOfFavoritePeople: Int = getColumnIndexOrThrow(_result, "favoritePeople")
        val _columnIndexOfAnimeWatching: Int = getColumnIndexOrThrow(_result, "animeWatching")
        val _columnIndexOfAnimeCompleted: Int = getColumnIndexOrThrow(_result, "animeCompleted")
        val _columnIndexOfAnimeOnHold: Int = getColumnIndexOrThrow(_result, "animeOnHold")
        val _columnIndexOfAnimeDropped: Int = getColumnIndexOrThrow(_result, "animeDropped")
        val _columnIndexOfMangaPlanToWatch: Int = getColumnIndexOrThrow(_result, "mangaPlanToWatch")
        val _columnIndexOfMangaReading: Int = getColumnIndexOrThrow(_result, "mangaReading")
        val _columnIndexOfMangaCompleted: Int = getColumnIndexOrThrow(_result, "mangaCompleted")
        val _columnIndexOfMangaOnHold: Int = getColumnIndexOrThrow(_result, "mangaOnHold")
        val _columnIndexOfMangaDropped: Int = getColumnIndexOrThrow(_result, "mangaDropped")
        val _columnIndexOfMangaPlanToRead: Int = getColumnIndexOrThrow(_result, "mangaPlanToRead")
        val _columnIndexOfProfileVisits: Int = getColumnIndexOrThrow(_result, "profileVisits")
        val _columnIndexOfReports: Int = getColumnIndexOrThrow(_result, "reports")
        val _columnIndexOfIsFollowed: Int = getColumnIndexOrThrow(_result, "isFollowed")
        val _columnIndexOfIsFollowing: Int = getColumnIndexOrThrow(_result, "isFollowing")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_result, "isBlocked")
        val _columnIndexOfIsBlocking: Int = getColumnIndexOrThrow(_result, "isBlocking")
        val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_result, "isNotificationsEnabled")
        val _columnIndexOfReaction: Int = getColumnIndexOrThrow(_result, "reaction")
        val _columnIndexOfGroupMembership: Int = getColumnIndexOrThrow(_result, "groupMembership")
        val _result_1: User?
        if (_result.step()) {
          // mstaId is the only User column read without an isNull check, which makes it the one
          // field the constructor receives as non-null.
          val _tmpMstaId: kotlin.Int
          _tmpMstaId = _result.getLong(_columnIndexOfMstaId).toInt()
          val _tmpGoogleUserId: kotlin.String?
          if (_result.isNull(_columnIndexOfGoogleUserId)) {
            _tmpGoogleUserId = null
          } else {
            _tmpGoogleUserId = _result.getText(_columnIndexOfGoogleUserId)
          }
          val _tmpAppleUserId: kotlin.String?
          if (_result.isNull(_columnIndexOfAppleUserId)) {
            _tmpAppleUserId = null
          } else {
            _tmpAppleUserId = _result.getText(_columnIndexOfAppleUserId)
          }
          val _tmpFacebookUserId: kotlin.String?
          if (_result.isNull(_columnIndexOfFacebookUserId)) {
            _tmpFacebookUserId = null
          } else {
            _tmpFacebookUserId = _result.getText(_columnIndexOfFacebookUserId)
          }
          val _tmpUsername: kotlin.String?
          if (_result.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _result.getText(_columnIndexOfUsername)
          }
          val _tmpDisplayName: kotlin.String?
          if (_result.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _result.getText(_columnIndexOfDisplayName)
          }
          val _tmpEmail: kotlin.String?
          if (_result.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _result.getText(_columnIndexOfEmail)
          }
          // Flag-like columns such as this one stay Int? rather than becoming Boolean, unlike the
          // is* columns further down, so a caller sees the stored number, whether 0, 1 or anything
          // else, unchanged.
          val _tmpEmailVerified: kotlin.Int?
          if (_result.isNull(_columnIndexOfEmailVerified)) {
            _tmpEmailVerified = null
          } else {
            _tmpEmailVerified = _result.getLong(_columnIndexOfEmailVerified).toInt()
          }
          val _tmpPassword: kotlin.String?
          if (_result.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _result.getText(_columnIndexOfPassword)
          }
          val _tmpGender: kotlin.Int?
          if (_result.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _result.getLong(_columnIndexOfGender).toInt()
          }
          val _tmpIntro: kotlin.String?
          if (_result.isNull(_columnIndexOfIntro)) {
            _tmpIntro = null
          } else {
            _tmpIntro = _result.getText(_columnIndexOfIntro)
          }
          val _tmpChatNote: kotlin.String?
          if (_result.isNull(_columnIndexOfChatNote)) {
            _tmpChatNote = null
          } else {
            _tmpChatNote = _result.getText(_columnIndexOfChatNote)
          }
          // Dates and times such as this one are read as raw text with no parsing, so whatever
          // format the column holds reaches User as is.
          val _tmpBirthday: kotlin.String?
          if (_result.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _result.getText(_columnIndexOfBirthday)
          }
          val _tmpCountryCode: kotlin.String?
          if (_result.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _result.getText(_columnIndexOfCountryCode)
          }
          val _tmpLocation: kotlin.String?
          if (_result.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _result.getText(_columnIndexOfLocation)
          }
          // language is stored as an integer, while communityLanguage just below is read as text,
          // so the two values arrive in different types.
          val _tmpLanguage: kotlin.Int?
          if (_result.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _result.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpCommunityLanguage: kotlin.String?
          if (_result.isNull(_columnIndexOfCommunityLanguage)) {
            _tmpCommunityLanguage = null
          } else {
            _tmpCommunityLanguage = _result.getText(_columnIndexOfCommunityLanguage)
          }
          val _tmpProfilePicture: kotlin.String?
          if (_result.isNull(_columnIndexOfProfilePicture)) {
            _tmpProfilePicture = null
          } else {
            _tmpProfilePicture = _result.getText(_columnIndexOfProfilePicture)
          }
          val _tmpGoogleProfilePicture: kotlin.String?
          if (_result.isNull(_columnIndexOfGoogleProfilePicture)) {
            _tmpGoogleProfilePicture = null
          } else {
            _tmpGoogleProfilePicture = _result.getText(_columnIndexOfGoogleProfilePicture)
          }
          val _tmpProfileCover: kotlin.String?
          if (_result.isNull(_columnIndexOfProfileCover)) {
            _tmpProfileCover = null
          } else {
            _tmpProfileCover = _result.getText(_columnIndexOfProfileCover)
          }
          val _tmpLastLoginAt: kotlin.String?
          if (_result.isNull(_columnIndexOfLastLoginAt)) {
            _tmpLastLoginAt = null
          } else {
            _tmpLastLoginAt = _result.getText(_columnIndexOfLastLoginAt)
          }
          val _tmpJoinedAt: kotlin.String?
          if (_result.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _result.getText(_columnIndexOfJoinedAt)
          }
          val _tmpDnLastUpdateAt: kotlin.String?
          if (_result.isNull(_columnIndexOfDnLastUpdateAt)) {
            _tmpDnLastUpdateAt = null
          } else {
            _tmpDnLastUpdateAt = _result.getText(_columnIndexOfDnLastUpdateAt)
          }
          val _tmpIpAddress: kotlin.String?
          if (_result.isNull(_columnIndexOfIpAddress)) {
            _tmpIpAddress = null
          } else {
            _tmpIpAddress = _result.getText(_columnIndexOfIpAddress)
          }
          val _tmpMembership: kotlin.String?
          if (_result.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null
          } else {
            _tmpMembership = _result.getText(_columnIndexOfMembership)
          }
          val _tmpBadge: kotlin.Int?
          if (_result.isNull(_columnIndexOfBadge)) {
            _tmpBadge = null
          } else {
            _tmpBadge = _result.getLong(_columnIndexOfBadge).toInt()
          }
          val _tmpAvatarFrame: kotlin.String?
          if (_result.isNull(_columnIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null
          } else {
            _tmpAvatarFrame = _result.getText(_columnIndexOfAvatarFrame)
          }
          val _tmpAcctStatus: kotlin.String?
          if (_result.isNull(_columnIndexOfAcctStatus)) {
            _tmpAcctStatus = null
          } else {
            _tmpAcctStatus = _result.getText(_columnIndexOfAcctStatus)
          }
          val _tmpBanLength: kotlin.Int?
          if (_result.isNull(_columnIndexOfBanLength)) {
            _tmpBanLength = null
          } else {
            _tmpBanLength = _result.getLong(_columnIndexOfBanLength).toInt()
          }
          val _tmpAcctDeletionSchedule: kotlin.String?
          if (_result.isNull(_columnIndexOfAcctDeletionSchedule)) {
            _tmpAcctDeletionSchedule = null
          } else {
            _tmpAcctDeletionSchedule = _result.getText(_columnIndexOfAcctDeletionSchedule)
          }
          val _tmpSettingProfileLocked: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingProfileLocked)) {
            _tmpSettingProfileLocked = null
          } else {
            _tmpSettingProfileLocked = _result.getLong(_columnIndexOfSettingProfileLocked).toInt()
          }
          val _tmpSettingPMLocked: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingPMLocked)) {
            _tmpSettingPMLocked = null
          } else {
            _tmpSettingPMLocked = _result.getLong(_columnIndexOfSettingPMLocked).toInt()
          }
          val _tmpSettingStatusHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingStatusHidden)) {
            _tmpSettingStatusHidden = null
          } else {
            _tmpSettingStatusHidden = _result.getLong(_columnIndexOfSettingStatusHidden).toInt()
          }
          val _tmpSettingBirthdayHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingBirthdayHidden)) {
            _tmpSettingBirthdayHidden = null
          } else {
            _tmpSettingBirthdayHidden = _result.getLong(_columnIndexOfSettingBirthdayHidden).toInt()
          }
          val _tmpSettingMyListHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingMyListHidden)) {
            _tmpSettingMyListHidden = null
          } else {
            _tmpSettingMyListHidden = _result.getLong(_columnIndexOfSettingMyListHidden).toInt()
          }
          val _tmpSettingFavoritesHidden: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingFavoritesHidden)) {
            _tmpSettingFavoritesHidden = null
          } else {
            _tmpSettingFavoritesHidden = _result.getLong(_columnIndexOfSettingFavoritesHidden).toInt()
          }
          val _tmpSettingAllowGroupsAdd: kotlin.Int?
          if (_result.isNull(_columnIndexOfSettingAllowGroupsAdd)) {
            _tmpSettingAllowGroupsAdd = null
          } else {
            _tmpSettingAllowGroupsAdd = _result.getLong(_columnIndexOfSettingAllowGroupsAdd).toInt()
          }
          // The counters from here on, such as level, experience, stars and followers, all use the
          // truncating toInt read. A count above Int.MAX_VALUE, 2147483647, would wrap: for
          // example, 2147483648 becomes -2147483648.
          val _tmpLevel: kotlin.Int?
          if (_result.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _result.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpExpPoints: kotlin.Int?
          if (_result.isNull(_columnIndexOfExpPoints)) {
            _tmpExpPoints = null
          } else {
            _tmpExpPoints = _result.getLong(_columnIndexOfExpPoints).toInt()
          }
          val _tmpStars: kotlin.Int?
          if (_result.isNull(_columnIndexOfStars)) {
            _tmpStars = null
          } else {
            _tmpStars = _result.getLong(_columnIndexOfStars).toInt()
          }
          val _tmpFollowers: kotlin.Int?
          if (_result.isNull(_columnIndexOfFollowers)) {
            _tmpFollowers = null
          } else {
            _tmpFollowers = _result.getLong(_columnIndexOfFollowers).toInt()
          }
          val _tmpFollowing: kotlin.Int?
          if (_result.isNull(_columnIndexOfFollowing)) {
            _tmpFollowing = null
          } else {
            _tmpFollowing = _result.getLong(_columnIndexOfFollowing).toInt()
          }
          val _tmpNotifications: kotlin.Int?
          if (_result.isNull(_columnIndexOfNotifications)) {
            _tmpNotifications = null
          } else {
            _tmpNotifications = _result.getLong(_columnIndexOfNotifications).toInt()
          }
          val _tmpNotificationsRead: kotlin.Int?
          if (_result.isNull(_columnIndexOfNotificationsRead)) {
            _tmpNotificationsRead = null
          } else {
            _tmpNotificationsRead = _result.getLong(_columnIndexOfNotificationsRead).toInt()
          }
          val _tmpMessages: kotlin.Int?
          if (_result.isNull(_columnIndexOfMessages)) {
            _tmpMessages = null
          } else {
            _tmpMessages = _result.getLong(_columnIndexOfMessages).toInt()
          }
          val _tmpPosts: kotlin.Int?
          if (_result.isNull(_columnIndexOfPosts)) {
            _tmpPosts = null
          } else {
            _tmpPosts = _result.getLong(_columnIndexOfPosts).toInt()
          }
          val _tmpSavedPosts: kotlin.Int?
          if (_result.isNull(_columnIndexOfSavedPosts)) {
            _tmpSavedPosts = null
          } else {
            _tmpSavedPosts = _result.getLong(_columnIndexOfSavedPosts).toInt()
          }
          val _tmpSavedArticles: kotlin.Int?
          if (_result.isNull(_columnIndexOfSavedArticles)) {
            _tmpSavedArticles = null
          } else {
            _tmpSavedArticles = _result.getLong(_columnIndexOfSavedArticles).toInt()
          }
          val _tmpComments: kotlin.Int?
          if (_result.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _result.getLong(_columnIndexOfComments).toInt()
          }
          val _tmpReplies: kotlin.Int?
          if (_result.isNull(_columnIndexOfReplies)) {
            _tmpReplies = null
          } else {
            _tmpReplies = _result.getLong(_columnIndexOfReplies).toInt()
          }
          val _tmpEvents: kotlin.Int?
          if (_result.isNull(_columnIndexOfEvents)) {
            _tmpEvents = null
          } else {
            _tmpEvents = _result.getLong(_columnIndexOfEvents).toInt()
          }
          val _tmpGroupInvitations: kotlin.Int?
          if (_result.isNull(_columnIndexOfGroupInvitations)) {
            _tmpGroupInvitations = null
          } else {
            _tmpGroupInvitations = _result.getLong(_columnIndexOfGroupInvitations).toInt()
          }
          val _tmpAnimeReviews: kotlin.Int?
          if (_result.isNull(_columnIndexOfAnimeReviews)) {
            _tmpAnimeReviews = null
          } else {
            _tmpAnimeReviews = _result.getLong(_columnIndexOfAnimeReviews).toInt()
          }
          val _tmpMangaReviews: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaReviews)) {
            _tmpMangaReviews = null
          } else {
            _tmpMangaReviews = _result.getLong(_columnIndexOfMangaReviews).toInt()
          }
          val _tmpFavoriteAnime: kotlin.Int?
          if (_result.isNull(_columnIndexOfFavoriteAnime)) {
            _tmpFavoriteAnime = null
          } else {
            _tmpFavoriteAnime = _result.getLong(_columnIndexOfFavoriteAnime).toInt()
          }
          val _tmpFavoriteManga: kotlin.Int?
          if (_result.isNull(_columnIndexOfFavoriteManga)) {
            _tmpFavoriteManga = null
          } else {
            _tmpFavoriteManga = _result.getLong(_columnIndexOfFavoriteManga).toInt()
          }
          val _tmpLovedCharacters: kotlin.Int?
          if (_result.isNull(_columnIndexOfLovedCharacters)) {
            _tmpLovedCharacters = null
          } else {
            _tmpLovedCharacters = _result.getLong(_columnIndexOfLovedCharacters).toInt()
          }
          val _tmpUnlovedCharacters: kotlin.Int?
          if (_result.isNull(_columnIndexOfUnlovedCharacters)) {
            _tmpUnlovedCharacters = null
          } else {
            _tmpUnlovedCharacters = _result.getLong(_columnIndexOfUnlovedCharacters).toInt()
          }
          val _tmpFavoriteCompanies: kotlin.Int?
          if (_result.isNull(_columnIndexOfFavoriteCompanies)) {
            _tmpFavoriteCompanies = null
          } else {
            _tmpFavoriteCompanies = _result.getLong(_columnIndexOfFavoriteCompanies).toInt()
          }
          val _tmpFavoritePeople: kotlin.Int?
          if (_result.isNull(_columnIndexOfFavoritePeople)) {
            _tmpFavoritePeople = null
          } else {
            _tmpFavoritePeople = _result.getLong(_columnIndexOfFavoritePeople).toInt()
          }
          val _tmpAnimeWatching: kotlin.Int?
          if (_result.isNull(_columnIndexOfAnimeWatching)) {
            _tmpAnimeWatching = null
          } else {
            _tmpAnimeWatching = _result.getLong(_columnIndexOfAnimeWatching).toInt()
          }
          val _tmpAnimeCompleted: kotlin.Int?
          if (_result.isNull(_columnIndexOfAnimeCompleted)) {
            _tmpAnimeCompleted = null
          } else {
            _tmpAnimeCompleted = _result.getLong(_columnIndexOfAnimeCompleted).toInt()
          }
          val _tmpAnimeOnHold: kotlin.Int?
          if (_result.isNull(_columnIndexOfAnimeOnHold)) {
            _tmpAnimeOnHold = null
          } else {
            _tmpAnimeOnHold = _result.getLong(_columnIndexOfAnimeOnHold).toInt()
          }
          val _tmpAnimeDropped: kotlin.Int?
          if (_result.isNull(_columnIndexOfAnimeDropped)) {
            _tmpAnimeDropped = null
          } else {
            _tmpAnimeDropped = _result.getLong(_columnIndexOfAnimeDropped).toInt()
          }
          val _tmpMangaPlanToWatch: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaPlanToWatch)) {
            _tmpMangaPlanToWatch = null
          } else {
            _tmpMangaPlanToWatch = _result.getLong(_columnIndexOfMangaPlanToWatch).toInt()
          }
          val _tmpMangaReading: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaReading)) {
            _tmpMangaReading = null
          } else {
            _tmpMangaReading = _result.getLong(_columnIndexOfMangaReading).toInt()
          }
          val _tmpMangaCompleted: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaCompleted)) {
            _tmpMangaCompleted = null
          } else {
            _tmpMangaCompleted = _result.getLong(_columnIndexOfMangaCompleted).toInt()
          }
          val _tmpMangaOnHold: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaOnHold)) {
            _tmpMangaOnHold = null
          } else {
            _tmpMangaOnHold = _result.getLong(_columnIndexOfMangaOnHold).toInt()
          }
          val _tmpMangaDropped: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaDropped)) {
            _tmpMangaDropped = null
          } else {
            _tmpMangaDropped = _result.getLong(_columnIndexOfMangaDropped).toInt()
          }
          val _tmpMangaPlanToRead: kotlin.Int?
          if (_result.isNull(_columnIndexOfMangaPlanToRead)) {
            _tmpMangaPlanToRead = null
          } else {
            _tmpMangaPlanToRead = _result.getLong(_columnIndexOfMangaPlanToRead).toInt()
          }
          val _tmpProfileVisits: kotlin.Int?
          if (_result.isNull(_columnIndexOfProfileVisits)) {
            _tmpProfileVisits = null
          } else {
            _tmpProfileVisits = _result.getLong(_columnIndexOfProfileVisits).toInt()
          }
          val _tmpReports: kotlin.Int?
          if (_result.isNull(_columnIndexOfReports)) {
            _tmpReports = null
          } else {
            _tmpReports = _result.getLong(_columnIndexOfReports).toInt()
          }
          // The five is* columns are the only ones in this branch converted to Boolean. The stored
          // integer is first read into a temporary Int? and then mapped. NULL stays null, 0
          // becomes false, and any other value, such as 1, 2 or -1, becomes true.
          val _tmpIsFollowed: kotlin.Boolean?
          val _tmp: kotlin.Int?
          if (_result.isNull(_columnIndexOfIsFollowed)) {
            _tmp = null
          } else {
            _tmp = _result.getLong(_columnIndexOfIsFollowed).toInt()
          }
          // let runs only on a non-null temporary, which keeps a NULL column from turning into
          // false.
          _tmpIsFollowed = _tmp?.let { it != 0 }
          // This uses the same three-way mapping as the previous flag. _tmp_1 is a separate
          // temporary because each val can be assigned only once in this scope.
          val _tmpIsFollowing: kotlin.Boolean?
          val _tmp_1: kotlin.Int?
          if (_result.isNull(_columnIndexOfIsFollowing)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _result.getLong(_columnIndexOfIsFollowing).toInt()
          }
          _tmpIsFollowing = _tmp_1?.let { it != 0 }
          val _tmpIsBlocked: kotlin.Boolean?
          val _tmp_2: kotlin.Int?
          if (_result.isNull(_columnIndexOfIsBlocked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _result.getLong(_columnIndexOfIsBlocked).toInt()
          }
          _tmpIsBlocked = _tmp_2?.let { it != 0 }
          val _tmpIsBlocking: kotlin.Boolean?
          val _tmp_3: kotlin.Int?
          if (_result.isNull(_columnIndexOfIsBlocking)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _result.getLong(_columnIndexOfIsBlocking).toInt()
          }
          _tmpIsBlocking = _tmp_3?.let { it != 0 }
          // isNotificationsEnabled follows the same rule, so a NULL here is neither on nor off but
          // null.
          val _tmpIsNotificationsEnabled: kotlin.Boolean?
          val _tmp_4: kotlin.Int?
          if (_result.isNull(_columnIndexOfIsNotificationsEnabled)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _result.getLong(_columnIndexOfIsNotificationsEnabled).toInt()
          }
          _tmpIsNotificationsEnabled = _tmp_4?.let { it != 0 }
          // reaction and groupMembership are the last two columns. They stay plain Int?, not
          // Boolean, even though they follow the flag columns.
          val _tmpReaction: kotlin.Int?
          if (_result.isNull(_columnIndexOfReaction)) {
            _tmpReaction = null
          } else {
            _tmpReaction = _result.getLong(_columnIndexOfReaction).toInt()
          }
          val _tmpGroupMembership: kotlin.Int?
          if (_result.isNull(_columnIndexOfGroupMembership)) {
            _tmpGroupMembership = null
          } else {
            _tmpGroupMembership = _result.getLong(_columnIndexOfGroupMembership).toInt()
          }
          // These are 79 positional arguments in the User constructor's order. Adjacent String? or
          // Int? values can be swapped without a compile error, so any change to User's parameters
          // must be mirrored here in the same position.
          _result_1 = User(_tmpMstaId,_tmpGoogleUserId,_tmpAppleUserId,_tmpFacebookUserId,_tmpUsername,_tmpDisplayName,_tmpEmail,_tmpEmailVerified,_tmpPassword,_tmpGender,_tmpIntro,_tmpChatNote,_tmpBirthday,_tmpCountryCode,_tmpLocation,_tmpLanguage,_tmpCommunityLanguage,_tmpProfilePicture,_tmpGoogleProfilePicture,_tmpProfileCover,_tmpLastLoginAt,_tmpJoinedAt,_tmpDnLastUpdateAt,_tmpIpAddress,_tmpMembership,_tmpBadge,_tmpAvatarFrame,_tmpAcctStatus,_tmpBanLength,_tmpAcctDeletionSchedule,_tmpSettingProfileLocked,_tmpSettingPMLocked,_tmpSettingStatusHidden,_tmpSettingBirthdayHidden,_tmpSettingMyListHidden,_tmpSettingFavoritesHidden,_tmpSettingAllowGroupsAdd,_tmpLevel,_tmpExpPoints,_tmpStars,_tmpFollowers,_tmpFollowing,_tmpNotifications,_tmpNotificationsRead,_tmpMessages,_tmpPosts,_tmpSavedPosts,_tmpSavedArticles,_tmpComments,_tmpReplies,_tmpEvents,_tmpGroupInvitations,_tmpAnimeReviews,_tmpMangaReviews,_tmpFavoriteAnime,_tmpFavoriteManga,_tmpLovedCharacters,_tmpUnlovedCharacters,_tmpFavoriteCompanies,_tmpFavoritePeople,_tmpAnimeWatching,_tmpAnimeCompleted,_tmpAnimeOnHold,_tmpAnimeDropped,_tmpMangaPlanToWatch,_tmpMangaReading,_tmpMangaCompleted,_tmpMangaOnHold,_tmpMangaDropped,_tmpMangaPlanToRead,_tmpProfileVisits,_tmpReports,_tmpIsFollowed,_tmpIsFollowing,_tmpIsBlocked,_tmpIsBlocking,_tmpIsNotificationsEnabled,_tmpReaction,_tmpGroupMembership)
        } else {
          // When User has no rows the result is null, the same result opcode 26 gives for an empty
          // table.
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Removes every row of usernotification. With no WHERE clause nothing is kept, and the branch
    // returns Unit whether zero or many rows were deleted.
    27 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM usernotification")
      try {
        // A statement that returns no rows is executed in full by a single step call. The Boolean
        // that step returns is ignored because there is no row to read.
        _result.step()
        // Unit is the branch's value, so invoke still produces an Any?. Callers learn nothing
        // about how many rows were removed.
        Unit
      } finally {
        _result.close()
      }
    }
    // Empties the User table. Afterwards opcodes 23, 25 and 26 return null until a row is written
    // again.
    24 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM User")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Fetches only mstaId from the first User row, which avoids the 79-column mapping of opcodes
    // 23 and 25 when only the id is needed.
    26 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT mstaId FROM User LIMIT 1")
      try {
        val _result_1: kotlin.Int?
        if (_result.step()) {
          val _tmp: kotlin.Int?
          if (_result.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _result.getLong(0).toInt()
          }
          _result_1 = _tmp
        } else {
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Clears the whole searchhistory table that opcode 17 reads, so opcode 17 returns an empty
    // list afterwards.
    18 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM searchhistory")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Clears gifshistory; opcode 19 then returns an empty list.
    20 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM gifshistory")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Deletes every chatcontact row. Opcode 4 then has nothing to sum and yields null.
    3 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM chatcontact")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Totals newMessages over chatcontact rows that have at least one new message and a status of
    // 1. For two matching rows holding 3 and 5, the result is 8. If no row matches, the result is
    // null, not 0.
    4 -> {
      // An aggregate with no GROUP BY always produces exactly one row, so step returns true even
      // when nothing matches. The newMessages > 0 condition drops zero and negative values;
      // without it, a row holding -2 would lower the total.
      val _result = (input as SQLiteConnection).prepare("SELECT SUM(newMessages) AS totalMessages FROM chatcontact WHERE newMessages > 0 AND status = 1 LIMIT 1")
      try {
        val _result_1: kotlin.Int?
        if (_result.step()) {
          val _tmp: kotlin.Int?
          if (_result.isNull(0)) {
            // SUM over zero rows gives NULL, and this check turns that into a Kotlin null. That is
            // how the no-match case reaches the caller.
            _tmp = null
          } else {
            // SUM of integer columns gives an integer, which is read through getLong and narrowed
            // by toInt. A total above 2147483647 would wrap.
            _tmp = _result.getLong(0).toInt()
          }
          _result_1 = _tmp
        } else {
          // Because the aggregate always yields one row, a null result comes from the isNull
          // branch above rather than from this path.
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Deletes all chatgroup rows, which leaves opcodes 7 and 5 summing over an empty table and
    // returning null.
    6 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM chatgroup")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Sums newMessages across chatgroup rows whose label equals the text JOINED. Under SQLite's
    // default binary collation this comparison is case-sensitive, so a row labelled joined is not
    // counted unless the column declares another collation. As with opcode 4, no matching rows
    // gives null.
    7 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT SUM(newMessages) AS totalMessages FROM chatgroup WHERE newMessages > 0 AND label = 'JOINED' LIMIT 1")
      try {
        val _result_1: kotlin.Int?
        if (_result.step()) {
          val _tmp: kotlin.Int?
          if (_result.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _result.getLong(0).toInt()
          }
          _result_1 = _tmp
        } else {
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Totals joinRequests across chatgroup rows whose membership is 1 or 3. Rows with any other
    // membership value, or NULL, are skipped. For matching rows holding 2, 0 and 4 the result is
    // 6. If every matching row has NULL joinRequests, the result is also null, because SUM ignores
    // NULLs.
    5 -> {
      // Unlike opcodes 4 and 7 there is no > 0 filter. Zero counts are included without changing
      // the sum, and the query has no LIMIT because the aggregate already returns a single row.
      val _result = (input as SQLiteConnection).prepare("SELECT SUM(joinRequests) AS totalJoinRequests FROM chatgroup WHERE membership = 1 OR membership = 3")
      try {
        val _result_1: kotlin.Int?
        if (_result.step()) {
          val _tmp: kotlin.Int?
          if (_result.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _result.getLong(0).toInt()
          }
          _result_1 = _tmp
        } else {
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Clears chatwallpaper in one statement and returns Unit.
    8 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM chatwallpaper")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Empties the article table. SQLite applies a single statement fully or not at all, so a
    // failure partway leaves the table as it was. With no open transaction on the connection, the
    // statement commits on its own.
    1 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM article")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Empties anime. Calling it on a table that is already empty does no harm and still returns
    // Unit.
    0 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM anime")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Clears manga. Running this and opcode 0 in either order gives the same end state, because
    // neither statement reads the other's table.
    11 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM manga")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Clears review with no filter, removing every row regardless of any column value.
    22 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM review")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Clears character. The statement runs inside any transaction the caller has open on this
    // connection, or on its own if there is none.
    2 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM character")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Opcodes 12, 9 and 10 clear person, company and event in the same way, each as a separate
    // statement. Several clears together are not atomic across tables unless the caller wraps them
    // in one transaction.
    12 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM person")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    9 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM company")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    10 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM event")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Marks every usernotification row as read by setting isRead to 1, including rows that are
    // already read. The rows are kept, unlike with opcode 27, which deletes them.
    28 -> {
      val _result = (input as SQLiteConnection).prepare("UPDATE usernotification SET isRead = 1")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Returns all photouri rows labelled label_saved_post as a list, in whatever order SQLite
    // yields them, because there is no ORDER BY. No matching rows gives an empty list, never null.
    13 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM photouri  WHERE label = ?")
      try {
        // SQLite placeholder indices start at 1, so this fills the single ? in the query, and the
        // bind must happen before step. The bound value is a fixed string rather than a caller
        // value, so this opcode always filters on the same label.
        _result.bindText(1, "label_saved_post")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_result, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_result, "label")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_result, "uri")
        // Unlike the single-row branches, this branch collects every row, so it starts from an
        // empty mutable list that each step adds to.
        val _result_1: MutableList<PhotoUri> = mutableListOf()
        // step returns true once per row and false after the last row, which ends the loop. A new
        // PhotoUri is built for each row.
        while (_result.step()) {
          val _item: PhotoUri
          val _tmpId: kotlin.Int
          // id, label and uri are all read without null checks, because PhotoUri takes them as
          // non-null. Because of the WHERE clause, label always equals the bound value here.
          _tmpId = _result.getLong(_columnIndexOfId).toInt()
          val _tmpLabel: kotlin.String
          _tmpLabel = _result.getText(_columnIndexOfLabel)
          val _tmpUri: kotlin.String
          _tmpUri = _result.getText(_columnIndexOfUri)
          _item = PhotoUri(_tmpId,_tmpLabel,_tmpUri)
          _result_1.add(_item)
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Deletes exactly the rows that opcode 13 returns, using the same fixed label, so running 14
    // and then 13 yields an empty list. photouri rows with any other label are left untouched.
    14 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM photouri WHERE label = ?")
      try {
        _result.bindText(1, "label_saved_post")
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Returns up to 20 gifshistory rows, highest id first. id is read as text, so if the ids are
    // stored as text the ordering is by text comparison: in descending order '9' comes before
    // '10'.
    19 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM gifshistory ORDER BY id DESC LIMIT 20")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_result, "id")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_result, "gifUrl")
        val _columnIndexOfGifTinyUrl: Int = getColumnIndexOrThrow(_result, "gifTinyUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_result, "gifPreviewUrl")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_result, "source")
        val _result_1: MutableList<GifsHistory> = mutableListOf()
        while (_result.step()) {
          val _item_1: GifsHistory
          val _tmpId_1: kotlin.String
          // The id is the only gifshistory value read without a null check. The three URLs and the
          // source can each be null on their own.
          _tmpId_1 = _result.getText(_columnIndexOfId)
          val _tmpGifUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfGifUrl)) {
            _tmpGifUrl = null
          } else {
            _tmpGifUrl = _result.getText(_columnIndexOfGifUrl)
          }
          val _tmpGifTinyUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfGifTinyUrl)) {
            _tmpGifTinyUrl = null
          } else {
            _tmpGifTinyUrl = _result.getText(_columnIndexOfGifTinyUrl)
          }
          val _tmpGifPreviewUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfGifPreviewUrl)) {
            _tmpGifPreviewUrl = null
          } else {
            _tmpGifPreviewUrl = _result.getText(_columnIndexOfGifPreviewUrl)
          }
          val _tmpSource: kotlin.String?
          if (_result.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _result.getText(_columnIndexOfSource)
          }
          // A row whose URLs are all NULL still produces a GifsHistory entry, because nothing in
          // the loop skips incomplete rows.
          _item_1 = GifsHistory(_tmpId_1,_tmpGifUrl,_tmpGifTinyUrl,_tmpGifPreviewUrl,_tmpSource)
          _result_1.add(_item_1)
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Returns up to seven search entries, one row for each distinct recentSearch text, compared
    // exactly, so differently cased searches form separate groups. With GROUP BY and SELECT *,
    // SQLite takes each group's id from one of that group's rows. For a as id 1, b as id 2 and a
    // as id 3, the results are a and b, a's id is 1 or 3, and that id decides whether a sorts
    // first.
    17 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM searchhistory GROUP BY recentSearch ORDER BY id DESC LIMIT 7")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_result, "id")
        val _columnIndexOfRecentSearch: Int = getColumnIndexOrThrow(_result, "recentSearch")
        val _result_1: MutableList<SearchHistory> = mutableListOf()
        while (_result.step()) {
          val _item_1: SearchHistory
          val _tmpId_1: kotlin.Int
          _tmpId_1 = _result.getLong(_columnIndexOfId).toInt()
          val _tmpRecentSearch: kotlin.String
          _tmpRecentSearch = _result.getText(_columnIndexOfRecentSearch)
          // Both fields are read without null checks, because SearchHistory takes them as
          // non-null.
          _item_1 = SearchHistory(_tmpId_1,_tmpRecentSearch)
          _result_1.add(_item_1)
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    // Clears postdraft, so opcode 15 returns null afterwards.
    16 -> {
      val _result = (input as SQLiteConnection).prepare("DELETE FROM postdraft")
      try {
        _result.step()
        Unit
      } finally {
        _result.close()
      }
    }
    // Returns the first postdraft row as a PostDraft, or null when the table is empty. With no
    // LIMIT or ORDER BY, only one of several stored drafts is returned, and SQLite decides which
    // one.
    15 -> {
      val _result = (input as SQLiteConnection).prepare("SELECT * FROM postdraft")
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_result, "userId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_result, "type")
        val _columnIndexOfPostBody: Int = getColumnIndexOrThrow(_result, "postBody")
        val _columnIndexOfGifUrl: Int = getColumnIndexOrThrow(_result, "gifUrl")
        val _columnIndexOfGifPreviewUrl: Int = getColumnIndexOrThrow(_result, "gifPreviewUrl")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_result, "youtubeUrl")
        val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_result, "pollType")
        val _columnIndexOfPollLength: Int = getColumnIndexOrThrow(_result, "pollLength")
        val _columnIndexOfSharedId: Int = getColumnIndexOrThrow(_result, "sharedId")
        val _columnIndexOfPollChoice1: Int = getColumnIndexOrThrow(_result, "pollChoice1")
        val _columnIndexOfPollChoice1Icon: Int = getColumnIndexOrThrow(_result, "pollChoice1Icon")
        val _columnIndexOfPollChoice2: Int = getColumnIndexOrThrow(_result, "pollChoice2")
        val _columnIndexOfPollChoice2Icon: Int = getColumnIndexOrThrow(_result, "pollChoice2Icon")
        val _columnIndexOfPollChoice3: Int = getColumnIndexOrThrow(_result, "pollChoice3")
        val _columnIndexOfPollChoice3Icon: Int = getColumnIndexOrThrow(_result, "pollChoice3Icon")
        val _columnIndexOfPollChoice4: Int = getColumnIndexOrThrow(_result, "pollChoice4")
        val _columnIndexOfPollChoice4Icon: Int = getColumnIndexOrThrow(_result, "pollChoice4Icon")
        val _result_1: PostDraft?
        if (_result.step()) {
          // userId, type and postBody are the non-null part of PostDraft and are read without
          // isNull checks; every field after them is optional.
          val _tmpUserId: kotlin.Int
          _tmpUserId = _result.getLong(_columnIndexOfUserId).toInt()
          val _tmpType: kotlin.Int
          _tmpType = _result.getLong(_columnIndexOfType).toInt()
          val _tmpPostBody: kotlin.String
          _tmpPostBody = _result.getText(_columnIndexOfPostBody)
          val _tmpGifUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfGifUrl)) {
            _tmpGifUrl = null
          } else {
            _tmpGifUrl = _result.getText(_columnIndexOfGifUrl)
          }
          val _tmpGifPreviewUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfGifPreviewUrl)) {
            _tmpGifPreviewUrl = null
          } else {
            _tmpGifPreviewUrl = _result.getText(_columnIndexOfGifPreviewUrl)
          }
          val _tmpYoutubeUrl: kotlin.String?
          if (_result.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _result.getText(_columnIndexOfYoutubeUrl)
          }
          // pollType and pollLength are read independently, so a draft can carry one without the
          // other. The four choices and their icons also map NULL to null each on their own.
          val _tmpPollType: kotlin.Int?
          if (_result.isNull(_columnIndexOfPollType)) {
            _tmpPollType = null
          } else {
            _tmpPollType = _result.getLong(_columnIndexOfPollType).toInt()
          }
          val _tmpPollLength: kotlin.Int?
          if (_result.isNull(_columnIndexOfPollLength)) {
            _tmpPollLength = null
          } else {
            _tmpPollLength = _result.getLong(_columnIndexOfPollLength).toInt()
          }
          val _tmpSharedId: kotlin.Int?
          if (_result.isNull(_columnIndexOfSharedId)) {
            _tmpSharedId = null
          } else {
            _tmpSharedId = _result.getLong(_columnIndexOfSharedId).toInt()
          }
          val _tmpPollChoice1: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice1)) {
            _tmpPollChoice1 = null
          } else {
            _tmpPollChoice1 = _result.getText(_columnIndexOfPollChoice1)
          }
          val _tmpPollChoice1Icon: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice1Icon)) {
            _tmpPollChoice1Icon = null
          } else {
            _tmpPollChoice1Icon = _result.getText(_columnIndexOfPollChoice1Icon)
          }
          val _tmpPollChoice2: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice2)) {
            _tmpPollChoice2 = null
          } else {
            _tmpPollChoice2 = _result.getText(_columnIndexOfPollChoice2)
          }
          val _tmpPollChoice2Icon: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice2Icon)) {
            _tmpPollChoice2Icon = null
          } else {
            _tmpPollChoice2Icon = _result.getText(_columnIndexOfPollChoice2Icon)
          }
          val _tmpPollChoice3: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice3)) {
            _tmpPollChoice3 = null
          } else {
            _tmpPollChoice3 = _result.getText(_columnIndexOfPollChoice3)
          }
          val _tmpPollChoice3Icon: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice3Icon)) {
            _tmpPollChoice3Icon = null
          } else {
            _tmpPollChoice3Icon = _result.getText(_columnIndexOfPollChoice3Icon)
          }
          val _tmpPollChoice4: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice4)) {
            _tmpPollChoice4 = null
          } else {
            _tmpPollChoice4 = _result.getText(_columnIndexOfPollChoice4)
          }
          val _tmpPollChoice4Icon: kotlin.String?
          if (_result.isNull(_columnIndexOfPollChoice4Icon)) {
            _tmpPollChoice4Icon = null
          } else {
            _tmpPollChoice4Icon = _result.getText(_columnIndexOfPollChoice4Icon)
          }
          // Seventeen arguments in the constructor's order. Choice and icon strings alternate and
          // share the type String?, so putting an icon where a choice belongs would compile
          // without complaint.
          _result_1 = PostDraft(_tmpUserId,_tmpType,_tmpPostBody,_tmpGifUrl,_tmpGifPreviewUrl,_tmpYoutubeUrl,_tmpPollType,_tmpPollLength,_tmpSharedId,_tmpPollChoice1,_tmpPollChoice1Icon,_tmpPollChoice2,_tmpPollChoice2Icon,_tmpPollChoice3,_tmpPollChoice3Icon,_tmpPollChoice4,_tmpPollChoice4Icon)
        } else {
          _result_1 = null
        }
        _result_1
      } finally {
        _result.close()
      }
    }
    else -> {
      // Reached for every opcode outside 0 through 28, where the input must be Android Resources;
      // a SQLiteConnection passed with such an opcode fails here with ClassCastException. This
      // branch returns a Boolean, the only non-database result of invoke. With uiMode 0x21 the
      // masked value is 0x20, which is 32, so the result is true. With 0x11 it is 16, so the
      // result is false.
      val resources = input as Resources
      // true when the configuration's night-mode bits say night mode is on
      (resources.configuration.uiMode and 0x30) == 32
    }
  }
}
