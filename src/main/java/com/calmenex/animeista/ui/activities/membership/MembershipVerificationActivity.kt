/*
 * Shows the membership verification screen and decides which application buttons are enabled from
 * the held user profile, a remote config and an existing application. onCreate inflates the
 * layout, checks that every required child view exists, stores them in a b9_2 binding, and
 * registers observers and click listeners on the profile view model. onResume calls refreshStatus,
 * which asks that view model to reload using the held user. updateViews reads the user and
 * verificationConfig fields, falling back to built-in thresholds and zero counts where values are
 * missing, and sets enabled state, visibility and note text. attachBaseContext applies the saved
 * language before any of this runs.
 */
package com.calmenex.animeista.ui.activities.membership

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.utils.LevelUp
import app.dispatch.ContextHolder
import app.display.AnimeListHolder
import app.membership.MembershipClickListener
import app.membership.MembershipVerificationObserver
import app.model.MembershipApplication
import app.model.RemoteConfig
import app.model.UserProfile
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.b9_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class MembershipVerificationActivity : ContextHolder() {
    private val membershipViewModel by viewModels<SearchViewModel>()
    private val verificationViewModel by viewModels<ProfileViewModel>()
    lateinit var binding: b9_2
    /**
     * Both fields are public and mutable and start null; until something assigns them, updateViews
     * treats the profile as empty and uses the default thresholds.
     */
    var user: UserProfile? = null
    var verificationConfig: RemoteConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already in effect when the window and
        // views are created.
        setTheme(R.style.Theme_Animeista_Dark_Dim_NoActionBar)
        super.onCreate(savedInstanceState)
        AnimeListHolder.enableEdgeToEdge(this)
        val view = layoutInflater.inflate(R.layout.activity_membership_verification, null, false)

        // Looks up a child of the inflated layout and fails when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requiredView(id: Int): T {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found as T? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Each lookup throws if its id is absent, so a layout without one of these views fails
        // here at startup; lookups whose result is discarded (app bar, headings, toolbar) only
        // enforce presence.
        binding = b9_2().apply {
            a = requiredView<MaterialButton>(R.id.action_activate)
            b = requiredView<ImageView>(R.id.action_back)
            c = requiredView<MaterialButton>(R.id.action_content_creator_apply)
            d = requiredView<MaterialButton>(R.id.action_content_creator_learn_more)
            requiredView<AppBarLayout>(R.id.app_bar)
            e = requiredView<ImageView>(R.id.background)
            f = requiredView<RecyclerView>(R.id.content_creator_recycler_view)
            requiredView<LinearLayout>(R.id.content_creator_verification_heading)
            g = requiredView<TextView>(R.id.content_creator_verification_note)
            h = requiredView<TextView>(R.id.footer_note)
            i = requiredView<RecyclerView>(R.id.standard_recycler_view)
            j = requiredView<TextView>(R.id.standard_verification_cost)
            k = requiredView<TextView>(R.id.standard_verification_cost_note)
            requiredView<LinearLayout>(R.id.standard_verification_heading)
            requiredView<LinearLayout>(R.id.standard_verification_note)
            requiredView<Toolbar>(R.id.toolbar)
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        setContentView(view as ConstraintLayout)

        verificationViewModel.membershipState.observe(this, MembershipVerificationObserver(this, 2))

        (binding.b as ImageView).setOnClickListener(MembershipClickListener(this, 0))
        (binding.c as MaterialButton).setOnClickListener(MembershipClickListener(this, 1))
        (binding.d as MaterialButton).setOnClickListener(MembershipClickListener(this, 2))
        
        verificationViewModel.userState.observe(this, MembershipVerificationObserver(this, 0))
        verificationViewModel.statusState.observe(this, MembershipVerificationObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The status is requested again on every return to the foreground, not only on first
        // creation.
        refreshStatus()
    }

    /**
     * Does nothing while user is null; otherwise passes mstaId, or 0 when it is null, and
     * password, falling back to googleUserId and then to an empty string.
     */
    fun refreshStatus() {
        user?.let { user ->
            verificationViewModel.setLanguageCode(user.mstaId?:0, user.password?:user.googleUserId.orEmpty())
        }
    }

    /**
     * Recomputes both eligibility checks on each call and writes only view state, so repeated
     * calls are harmless; a null items counts as no application, which hides the footer and means
     * not under review.
     */
    fun updateViews(items: MembershipApplication?) {
        val contentCreatorVerificationNote = binding.g as TextView
        val contentCreatorApply = binding.c as MaterialButton
        val activate = binding.a as MaterialButton
        val standardVerificationCostNote = binding.k as TextView
        val config = verificationConfig

        // Each threshold falls back to a built-in value when the config or that field is null;
        // with no config the standard check needs 150 stars, level 6, 30 days and 100 followers.
        val requiredStars = config?.priceVerificationStandard ?: 150
        val requiredLevel = config?.verificationStandardRequiredLevel ?: 6
        val requiredAge = config?.verificationStandardRequiredAccountAge ?: 30
        val requiredFollowers = config?.verificationStandardRequiredFollowers ?: 100
        
        // These two values feed the standard check, not the content creator one: by default 10
        // posts and 5 comments.
        val ccRequiredPosts = config?.verificationStandardRequiredPosts ?: 10
        val ccRequiredComments = config?.verificationStandardRequiredComments ?: 5
        // The content creator check defaults to level 10, 60 days, 300 followers and 5 posts and
        // has no comment threshold.
        val ccRequiredLevel = config?.membershipContentCreatorRequiredLevel ?: 10
        val ccRequiredAge = config?.membershipContentCreatorRequiredAccountAge ?: 60
        val ccRequiredFollowers = config?.membershipContentCreatorRequiredFollowers ?: 300
        val ccRequiredPostsVal = config?.membershipContentCreatorRequiredPosts ?: 5

        val currentLevel = LevelUp.getUserLevel(user?.expPoints?:DEFAULT_VALUE)
        
        val joinedDate = user?.joinedAt.orEmpty()
        // between(now, joined) is negative for a past join time, so abs makes it positive: joining
        // 45 days ago gives -45, then 45, which passes the default 30-day standard rule but not
        // the 60-day creator rule. A blank or unparsable date gives 0.
        val accountAgeDays = if (joinedDate.isNotBlank()) {
            try {
                val joined = LocalDateTime.parse(joinedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                val now = LocalDateTime.now()
                abs(try { ChronoUnit.DAYS.between(now, joined) } catch (_: Exception) { 0L })
            } catch (_: Exception) { 0L }
        } else 0L

        val followers = user?.followers?:DEFAULT_VALUE
        val totalPosts = user?.posts?:DEFAULT_VALUE
        val totalComments = user?.comments?:DEFAULT_VALUE

        // A picture, cover, intro and location are required for either kind of verification
        val hasFulfilledContentCreatorRequirement = (
                !user?.profilePicture.isNullOrEmpty() ||
                !user?.googleProfilePicture.isNullOrEmpty()
            ) &&
            !user?.profileCover.isNullOrEmpty() &&
            !user?.intro.isNullOrEmpty() &&
            !user?.location.isNullOrEmpty()

        // Every condition must hold; with defaults, a level 12 user with 400 followers and 8 posts
        // still fails if the account is 50 days old.
        val eligibleContentCreator = currentLevel >= ccRequiredLevel &&
            accountAgeDays >= ccRequiredAge &&
            followers >= ccRequiredFollowers &&
            totalPosts >= ccRequiredPostsVal &&
            hasFulfilledContentCreatorRequirement

        val eligibleVerification = currentLevel >= requiredLevel &&
            accountAgeDays >= requiredAge &&
            followers >= requiredFollowers &&
            totalPosts >= ccRequiredPosts &&
            totalComments >= ccRequiredComments &&
            hasFulfilledContentCreatorRequirement

        // An eligible user still gets a disabled button unless acctStatus is "OK" and membership
        // is "NORMAL"; a verified account has the button removed from the layout instead.
        activate.isEnabled = eligibleVerification && user?.acctStatus == "OK" && user?.membership == "NORMAL"
        activate.visibility = if (user?.acctStatus == "VERIFIED") View.GONE else View.VISIBLE
        
        // Verified is checked first, so it shows the green note even with too few stars;
        // otherwise, for example 120 stars against the default 150 shows the red note, and enough
        // stars hides it. A null user counts as 0 stars.
        if (user?.acctStatus == "VERIFIED") {
            standardVerificationCostNote.visibility = View.VISIBLE
            standardVerificationCostNote.setText(R.string.your_account_is_currently_verified)
            standardVerificationCostNote.setTextColor(getColor(R.color.green))
        } else if ((user?.stars ?: 0) < requiredStars) {
            standardVerificationCostNote.visibility = View.VISIBLE
            standardVerificationCostNote.setText(R.string.no_enough_stars)
            standardVerificationCostNote.setTextColor(getColor(R.color.red))
        } else {
            standardVerificationCostNote.visibility = View.GONE
        }
        
        // Only status 1 counts as under review; any other status leaves the apply button governed
        // by eligibility and membership alone.
        val underReview = items?.status == 1
        // The learn-more button, set from action_content_creator_learn_more, is shown exactly when
        // apply ends up disabled.
        contentCreatorApply.isEnabled = eligibleContentCreator && user?.membership == "NORMAL" && !underReview
        (binding.d as MaterialButton).visibility = if (contentCreatorApply.isEnabled) View.GONE else View.VISIBLE

        // Text and colour depend only on the review flag, not on eligibility.
        contentCreatorVerificationNote.apply {
            setText(if (underReview) R.string.under_review else R.string.review_required)
            setTextColor(getColor(if (underReview) R.color.yellow_500 else R.color.orange))
        }
        
        (binding.h as TextView).visibility = if (items == null) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        // Reads the app language from default shared preferences, falling back to "en", and
        // applies it to a new Configuration before the base context is attached, so resources
        // resolved in onCreate use that language. A null newBase is passed through as null.
        val context = newBase?.let { ctx ->
            val code = BundleUtils.getString(PreferenceManager.getDefaultSharedPreferences(ctx), ctx.resources?.getString(R.string.preference_app_language)) ?: "en"
            val config = Configuration()
            BundleUtils.applyLocale(code, config, ctx, config)
        }
        super.attachBaseContext(context)
    }
}
