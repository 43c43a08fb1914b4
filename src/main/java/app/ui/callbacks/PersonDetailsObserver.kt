/*
 * Fills the person-details screen and reacts to later updates by dispatching on `kind`, so each
 * instance serves one LiveData stream. Kind 5 stores the loaded `PersonDetails` in
 * `activity.personDetails` and fills every section of `activity.binding` from it. Kinds 0 and 1
 * then read and change `activity.personDetails.userLibrary` to keep the like count and heart icon
 * in step, so they rely on kind 5 having delivered data first. Kind 2 hands a user to the
 * activity, kinds 3 and 4 show toasts, and any other kind switches the screen between content,
 * loading shimmer and error views.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import coil.load
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow
import app.model.PersonDetails
import app.model.User
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.data.network.NetworkResultStatus

/**
 * `kind` is fixed at construction, so each instance must observe a stream whose value type matches
 * its branch; the `as` casts throw ClassCastException on any other non-null type.
 */
class PersonDetailsObserver(
    private val activity: PersonDetailsActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?): Unit {
        when (kind) {
            0 -> {
                // A null value is not `true`, so it takes the decrement branch just like `false`.
                val isFavorite = data as Boolean?
                val personDetails = activity.personDetails
                val userLibrary = personDetails?.userLibrary
                if (userLibrary != null) {
                    // The stored flag is what kind 1 later uses to redraw the heart, so it must be
                    // updated even though the icon itself is not touched here.
                    userLibrary.isFavorite = isFavorite
                }
                if (isFavorite == true) {
                    val view = activity.binding.memberFavoritesBody
                    // The shown count is parsed back from the view, so "41" becomes "42"; a
                    // shortened value such as "1.2K" does not parse, and the text is then left
                    // unchanged.
                    view.setText(
                        ((view.text.toString().toIntOrNull()?.plus(1)))
                            ?.toString() ?: view.text
                    )
                }
                else {
                    val view = activity.binding.memberFavoritesBody
                    // Same round trip as the increment, so "42" becomes "41" and a non-numeric
                    // text stays as it is.
                    view.setText(
                        ((view.text.toString().toIntOrNull()?.minus(1)))
                            ?.toString() ?: view.text
                    )
                }
                return
            }
            1 -> {
                val status = data as NetworkResultStatus?
                if (status == NetworkResultStatus.Error) {
                    val avatarImage = activity.binding.actionAddFavorite
                    val personDetails = activity.personDetails
                    val userLibrary = personDetails?.userLibrary
                    // Redraws the heart from the flag last stored by kind 0, or plain when no user
                    // library is loaded.
                    avatarImage.setImageResource(
                        if (userLibrary?.isFavorite == true)
                            R.drawable.ic_heart_red_24
                        else
                            R.drawable.ic_baseline_heart_24
                    )
                }
                return
            }
            2 -> {
                // The user must be stored before `observeLocaleState` runs.
                activity.languageIndex = data as User?
                activity.observeLocaleState()
                return
            }
            3 -> {
                val message = data as String?
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                return
            }
            4 -> {
                val message = data as String?
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                return
            }
            5 -> {
                val response = data as PersonDetails?
                activity.personDetails = response
                if (response != null) {
                    val mediaView = activity.binding.photo
                    // The id is kept as its string form.
                    activity.personId = response.person.mstaId.toString()
                    activity.binding.name.text = response.person.name
                    // Load person photo, or the placeholder when there is none.
                    if (response.person.photo.isNullOrEmpty()) {
                        mediaView.load("https://media.example/cdn/res/assets/no-person-photo.png")
                    } else {
                        // The stored photo value is used as a file stem, with ".jpg" appended
                        // after the people-photo path.
                        val photoUrl = "https://media.example/cdn/res/people/photos/" +
                            response.person.photo + ".jpg"
                        mediaView.load(photoUrl)
                    }
                    // Load given name.
                    val containerView = activity.binding.givenNameParent
                    val givenName: String? = response.person.givenName
                    // Visibility is set first, and the text only when present; a null name hides
                    // the row but leaves its old text in place.
                    val givenNameVisibility: Int = if (givenName != null) View.VISIBLE else View.GONE
                    containerView.visibility = givenNameVisibility
                    val givenName2: String? = response.person.givenName
                    if (givenName2 != null) {
                        activity.binding.givenName.text = givenName2
                    }
                    // Load family name.
                    val imageView = activity.binding.familyNameParent
                    val familyName: String? = response.person.familyName
                    // Same pattern as the given name: hidden when null, text set only when
                    // present.
                    val familyNameVisibility: Int = if (familyName != null) View.VISIBLE else View.GONE
                    imageView.visibility = familyNameVisibility
                    val familyName2: String? = response.person.familyName
                    if (familyName2 != null) {
                        activity.binding.familyName.text = familyName2
                    }
                    // Load birthday.
                    val view = activity.binding.birthdayParent
                    val birthday: String? = response.person.birthday

                    // A null birthday hides the row before any formatting is attempted.
                    val birthdayVisibility = if (birthday != null) View.VISIBLE else View.GONE
                    view.visibility = birthdayVisibility
                    val birthday2: String? = response.person.birthday
                    if (birthday2 != null) {
                        // The birthday is reformatted for display. Unlike the names above, it is
                        // not shown as the raw string.
                        activity.binding.birthday.text = birthday2.toDateReadableString(
                            activity
                        )
                    }
                    // Load the official website link.
                    val linearLayout = activity.binding.actionOfficialWebsite
                    val websiteUrl = response.person.websiteUrl
                    // The link's visibility depends only on whether the address is non-null; an
                    // empty address still shows it.
                    val websiteVisibility: Int = if (websiteUrl != null) View.VISIBLE else View.GONE
                    linearLayout.visibility = websiteVisibility
                    // Load likes count, shortened with a K/M/G/... suffix from 1000 on.
                    val likesCount: Int? = response.person.favorites
                    // A null count clears the text instead of keeping a stale value.
                    activity.binding.memberFavoritesBody.text = if (likesCount != null)
                        // "###.#" keeps at most one decimal digit, and DecimalFormat built from a
                        // pattern uses the default locale's separators.
                        DecimalFormat("###.#")
                            .let { decimalFormat ->
                                (likesCount.toDouble()).let { count ->
                                    if (count < 1000)
                                        // Counts below 1000 are shown whole, so 999 prints as
                                        // "999".
                                        decimalFormat.format(likesCount)
                                    else {
                                        // The exponent is the whole number of thousands: for 1234,
                                        // ln(1234)/ln(1000) is about 1.03, giving 1, so 1234/1000
                                        // = 1.234 is printed as "1.2" plus "KMGTPE"[0], giving
                                        // "1.2K". For 1,500,000 the exponent is 2 and the result
                                        // is "1.5M".
                                        val log = (ln(count) / ln(1000.0)).toInt()
                                        decimalFormat.format(count / 1000.0.pow(log)) + "KMGTPE"[log - 1]
                                    }
                                }
                            }
                    else null
                    // Load like state.
                    activity.binding.actionAddFavorite.setImageResource(
                        if (response.userLibrary?.isFavorite == true)
                            R.drawable.ic_heart_red_24
                        else
                            R.drawable.ic_baseline_heart_24
                    )
                    // Determine if adding an appropriate name is necessary.
                    val names = response.names
                    // When `names` is null, the locale-name row keeps whatever visibility it
                    // already had.
                    if (names != null) {
                        val firstOrNull =
                            names.firstOrNull { namedUrl ->
                                namedUrl.languageCode == activity.resources.getString(R.string.app_language_code)
                            }
                        val localeNameParent = activity.binding.localeNameParent
                        // The row appears only if a name matches the app's language code and that
                        // code is not "en", so English builds never show it.
                        var hasLocalName =
                            firstOrNull != null && firstOrNull.languageCode != "en"
                        if (hasLocalName) {
                            activity.binding.localeNameBody.text = firstOrNull?.name
                        }
                        localeNameParent.visibility = if (hasLocalName) View.VISIBLE else View.GONE
                    }

                    val aboutsParent = activity.binding.aboutsParent
                    val abouts = response.abouts
                    // The section is shown whenever any about exists, even if neither group below
                    // ends up filled.
                    aboutsParent.visibility =
                        if (abouts.isNullOrEmpty()) View.GONE
                        else View.VISIBLE

                    // Abouts split by body length: bodies of 1 to 25 characters go to the
                    // short-quote slots and longer ones to the paragraph slots, while null or
                    // empty bodies go to neither.
                    response.abouts?.let { abouts ->

                        val shortAbouts =
                            abouts.filter { about -> !about.body.isNullOrEmpty() && about.body!!.length <= 25 }

                        val paragraphs =
                            abouts.filter { about -> (about.body?.length ?: 0) > 25 }

                        // Load short quote section.
                        val quotePartViews = listOf(
                            AboutUi2(
                                parentView = activity.binding.shortAbout1Parent,
                                titleView = activity.binding.shortAbout1Title,
                                bodyView = activity.binding.shortAbout1Body
                            ),
                            AboutUi2(
                                parentView = activity.binding.shortAbout2Parent,
                                titleView = activity.binding.shortAbout2Title,
                                bodyView = activity.binding.shortAbout2Body
                            ),
                            AboutUi2(
                                parentView = activity.binding.shortAbout3Parent,
                                titleView = activity.binding.shortAbout3Title,
                                bodyView = activity.binding.shortAbout3Body
                            )
                        )

                        // Load paragraph section.
                        val paragraphPartViews = listOf(
                            AboutUi2(
                                parentView = activity.binding.about1Parent,
                                titleView = activity.binding.about1Title,
                                bodyView = activity.binding.about1Body
                            ),
                            AboutUi2(
                                parentView = activity.binding.about2Parent,
                                titleView = activity.binding.about2Title,
                                bodyView = activity.binding.about2Body
                            ),
                            AboutUi2(
                                parentView = activity.binding.about3Parent,
                                titleView = activity.binding.about3Title,
                                bodyView = activity.binding.about3Body
                            )
                        )

                        // Each group is written only when it has 1 to 3 items, matching the three
                        // slots; with 0 or more than 3 items, no slot of that group is touched and
                        // all keep their earlier state.
                        if (shortAbouts.size in 1..3) {
                            shortAbouts.indices.forEach { partIndex ->
                                val isNullOrEmpty =
                                    shortAbouts[partIndex]?.title
                                        .isNullOrEmpty()
                                // An empty title hides just the title, so the body can still show
                                // without it.
                                quotePartViews[partIndex].titleView.visibility =
                                    if (isNullOrEmpty) View.GONE
                                    else View.VISIBLE

                                // A colon is appended for the quote style, and it is only seen
                                // when the title view is visible.
                                quotePartViews[partIndex].titleView.setText(
                                    shortAbouts[partIndex]?.title + ":"
                                )

                                val isNullOrEmpty2 =
                                    shortAbouts[partIndex]?.body.isNullOrEmpty()
                                // The filter already excludes empty bodies, so in this group the
                                // slot is always made visible.
                                quotePartViews[partIndex].parentView.visibility =
                                    if (isNullOrEmpty2) View.GONE
                                    else View.VISIBLE

                                quotePartViews[partIndex].bodyView.text =
                                    shortAbouts[partIndex]?.body
                            }
                        }

                        // Same 1-to-3 rule for paragraphs; slots beyond the list's size are left
                        // untouched.
                        if (paragraphs.size in 1..3) {
                            paragraphs.indices.forEach { partIndex ->
                                val isNullOrEmpty =
                                    paragraphs[partIndex]?.title
                                        .isNullOrEmpty()
                                paragraphPartViews[partIndex].titleView.visibility =
                                    if (isNullOrEmpty)
                                        View.GONE
                                    else
                                        View.VISIBLE
                                // Unlike the short quotes, paragraph titles are shown without an
                                // added colon.
                                paragraphPartViews[partIndex].titleView.text =
                                    paragraphs[partIndex]?.title
                                val isNullOrEmpty2 =
                                    paragraphs[partIndex]?.body.isNullOrEmpty()
                                paragraphPartViews[partIndex].parentView.visibility =
                                    if (isNullOrEmpty2)
                                        View.GONE
                                    else
                                        View.VISIBLE
                                paragraphPartViews[partIndex].bodyView.text =
                                    paragraphs[partIndex]?.body
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // Every kind outside 0 to 5, negative ones included, is treated as a load-status
                // stream.
                val state: NetworkResultStatus? = data as NetworkResultStatus?
                val index: Int = if (state == null) {
                    -1
                } else {
                    // Maps the status to 1 for Success, 2 for Loading and 3 for any other value,
                    // with -1 for null.
                    when (state) { NetworkResultStatus.Success -> 1; NetworkResultStatus.Loading -> 2; else -> 3 }
                }
                when {
                    // Null (-1) falls through to the same views as the error case, so a missing
                    // status shows the error block.
                    index != 1 -> when (index) {

                        2 -> {
                            // Loading hides both content areas and the error block and shows the
                            // two shimmers.
                            activity.binding.headerContent.visibility = View.GONE
                            activity.binding.aboutsContent.visibility = View.GONE
                            activity.binding.loadingErrorParent.visibility = View.GONE
                            activity.binding.headerProgressShimmer.visibility = View.VISIBLE
                            activity.binding.footerProgressShimmer.visibility = View.VISIBLE
                        }
                        3 -> {
                            // Error hides content and shimmers and shows only the error block.
                            activity.binding.headerContent.visibility = View.GONE
                            activity.binding.aboutsContent.visibility = View.GONE
                            activity.binding.loadingErrorParent.visibility = View.VISIBLE
                            activity.binding.headerProgressShimmer.visibility = View.GONE
                            activity.binding.footerProgressShimmer.visibility = View.GONE
                        }
                        else -> {
                            activity.binding.headerContent.visibility = View.GONE
                            activity.binding.aboutsContent.visibility = View.GONE
                            activity.binding.loadingErrorParent.visibility = View.VISIBLE
                            activity.binding.headerProgressShimmer.visibility = View.GONE
                            activity.binding.footerProgressShimmer.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Success shows the header and abouts content and hides the shimmers and
                        // the error block.
                        activity.binding.headerContent.visibility = View.VISIBLE
                        activity.binding.aboutsContent.visibility = View.VISIBLE
                        activity.binding.loadingErrorParent.visibility = View.GONE
                        activity.binding.headerProgressShimmer.visibility = View.GONE
                        activity.binding.footerProgressShimmer.visibility = View.GONE
                    }
                }
                return
            }
        }
    }
}
