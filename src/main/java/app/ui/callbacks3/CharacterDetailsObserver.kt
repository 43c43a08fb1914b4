/*
 * Turns each observed value into updates on a character details screen, and the type given at
 * construction fixes how the value is read. Type 0 reads it as CharacterDetails and fills the
 * name, photo, reaction icons, love counts, attribute rows, four lists and up to six about
 * sections. Type 1 reads it as a Boolean reaction and adjusts the stored love and unlove totals.
 * Type 2 reads it as a ProgressState and resets the heart icons on error, and any other type reads
 * it as a User. Branch 0 stores the details on the provider and branches 1 and 2 read that stored
 * copy, so a details emission must come first for their updates to take effect.
 */
package app.ui.callbacks3

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ProgressState
import app.model.CharacterDetails
import app.model.User
import app.staff.FragmentClickHandler
import app.staff.PostActionHandler
import app.ui.adapter.MultiTypeAdapter
import app.ui.callbacks2.MultiEventListener
import app.ui.listeners.ItemClickListener
import app.util.DateFormatter
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

/**
 * One instance serves one stream: the cast in every branch expects the matching class, and a
 * non-null value of another class throws ClassCastException.
 */
class CharacterDetailsObserver(
    val provider: CharacterDetailsFragment,
    val type: Int
) : Observer<Any?> {
    /**
     * Runs on each emission, and t may be null: branch 0 then only clears the stored details,
     * branch 2 does nothing, and branch 1 clears the stored reaction and undoes its count.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The details are stored before the null check, so a null emission also clears
                // provider.characterDetails, which branches 1 and 2 read later.
                provider.characterDetails = t as CharacterDetails?
                if (t != null) {
                    // When the fragment has no activity, only the activity lookups are skipped;
                    // the binding updates further down still run.
                    val activity = provider.baseActivity
                    // Records the character id, as a string, on the host activity, and the cast
                    // expects the host to be CharacterDetailsActivity.
                    if (activity != null) {
                        (provider.baseActivity as CharacterDetailsActivity).characterId =
                            t.character.mstaId.toString()
                        // The name view is looked up without a null check, so the activity layout
                        // must contain it.
                        val character_name = activity.findViewById<TextView>(R.id.name)
                        character_name.text = t.character.name
                        // A null or empty photo value loads the placeholder image. Otherwise the
                        // value is joined into a path ending in .jpg and loaded with Coil.
                        if (!t.character.photo.isNullOrEmpty()) {
                            val photoUrl = t.character.photo

                            val photoView = activity.findViewById<ImageView>(R.id.photo)
                            photoView.load(
                                "https://media.example/cdn/res/characters/photos/" + photoUrl + ".jpg"
                            )

                        } else {
                            activity.findViewById<ImageView>(R.id.photo)
                                .load("https://media.example/cdn/res/assets/no-character-photo.png")
                        }
                        // The love icon is red only when the stored reaction is true; a null
                        // library or a null reaction leaves the plain heart.
                        val imageView =
                            activity.findViewById<ImageView>(R.id.action_love)
                        // findViewById returns null when the layout lacks the view, and the icon
                        // update is then skipped.
                        if (imageView != null) {
                            if (t.userLibrary?.loved == true) imageView.setImageResource(
                                R.drawable.ic_heart_red_24
                            ) else imageView.setImageResource(
                                R.drawable.ic_baseline_heart_24
                            )
                        }
                        // The unlove icon mirrors the love icon and is red only when loved is
                        // exactly false. A null reaction therefore shows plain icons on both.
                        val imageView2 =
                            activity.findViewById<ImageView>(R.id.action_unlove)
                        if (imageView2 != null) {
                            if (t.userLibrary?.loved == false) imageView2.setImageResource(
                                R.drawable.ic_heart_broken_red_24
                            ) else imageView2.setImageResource(
                                R.drawable.ic_baseline_heart_broken_24
                            )
                        }
                        // The secondary name is shown in parentheses and prefers the character's
                        // localeName. Otherwise it takes the first names entry whose languageCode
                        // equals the app_language_code string resource.
                        val localeName = activity.findViewById<TextView>(R.id.locale_name_body)
                        if (t.character.localeName != null) {
                            if (localeName != null) {
                                localeName.text = "(" + t.character.localeName + ")"
                            }
                        } else if (t.names != null) {
                            val englishName =
                                t.names!!.firstOrNull { it.languageCode == activity.resources.getString(R.string.app_language_code) }
                            // With an app language code of "en" and a matching "en" entry, the row
                            // is hidden. It is also hidden when no entry matches or the match has
                            // a null or empty name.
                            if (englishName?.languageCode != null && englishName.languageCode == "en") {
                                if (localeName != null) {
                                    localeName.visibility = View.GONE
                                }
                            } else {
                                // Example: with a non-English app language code and a matching
                                // entry named X, the row reads "(X)".
                                if (englishName?.name != null && englishName.name!!.isNotEmpty()) {
                                    if (localeName != null) {
                                        localeName.text = "(" + englishName.name + ")"
                                    }
                                } else {
                                    if (localeName != null) {
                                        localeName.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            if (localeName != null) {
                                localeName.visibility = View.GONE
                            }
                        }
                        //Load the image
                        if (t.character.photo.isNullOrEmpty()) {
                            activity.findViewById<ImageView>(R.id.photo)
                                .load("https://media.example/cdn/res/assets/no-character-photo.png")
                        } else {
                            val photoUrl = t.character.photo
                            val photoView = activity.findViewById<ImageView>(R.id.photo)
                            photoView.load(
                                "https://media.example/cdn/res/characters/photos/" + photoUrl + ".jpg"
                            )
                        }
                    }
                    // These four values decide both whether the whole attributes block shows and
                    // whether each row below shows.
                    val birthdayVal = t.character.birthday
                    val ageVal = t.character.age
                    val bloodTypeVal = t.character.bloodType
                    val bloodHeightVal = t.character.height
                    //Check if all of these values are null/empty, then hide it
                    if (birthdayVal.isNullOrEmpty() && ageVal.isNullOrEmpty() && bloodTypeVal.isNullOrEmpty() && bloodHeightVal.isNullOrEmpty()) {
                        // The block is hidden only when all four are null or empty; one non-empty
                        // value keeps it visible. Every binding access here expects the view
                        // binding to exist for a non-null details emission.
                        provider.binding!!.actionsLayout.visibility = View.GONE
                    } else {
                        provider.binding!!.actionsLayout.visibility = View.VISIBLE
                    }
                    if (!t.abouts.isNullOrEmpty()) {
                        // loadingLayout is shown when abouts has at least one entry, even if that
                        // count later fills no container.
                        provider.binding!!.loadingLayout.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.loadingLayout.visibility = View.GONE
                    }
                    // The quotes list below is built only when quotes is non-null, so an empty
                    // list still gets an adapter while this section stays hidden.
                    if (!t.quotes.isNullOrEmpty()) {
                        provider.binding!!.moreLayout.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.moreLayout.visibility = View.GONE
                    }
                    val loved = t.character.loved
                    // Both totals pass through formatValue, so 1500 shows as 1.5K. A null total
                    // sets the text to null, which leaves the label empty.
                    val count_love = provider.binding!!.emptyView as TextView
                    count_love.text = loved?.formatValue()
                    val unloved = t.character.unloved
                    val count_unlove = provider.binding!!.buttonLabel as TextView
                    count_unlove.text = unloved?.formatValue()
                    // Each row tests only for null and not for emptiness. An empty string keeps
                    // its row visible with blank text, although the block test above counts it as
                    // missing.
                    if (birthdayVal != null) {
                        provider.binding!!.footerLayout.visibility = View.VISIBLE
                        provider.binding!!.divider.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.footerLayout.visibility = View.GONE
                        provider.binding!!.divider.visibility = View.GONE
                    }
                    val birthDayLabel = provider.binding!!.birthdayText as TextView
                    if (birthdayVal != null) {
                        // The raw birthday is formatted as a short date for the fragment's
                        // context; the result is typed nullable and is shown as it is.
                        val parsedBirthdayValue: String? =
                            DateFormatter.formatShortDate(provider.requireContext(), birthdayVal)
                        birthDayLabel.text = parsedBirthdayValue
                    } else {
                        birthDayLabel.text = null
                    }
                    // The age row shows searchContainer and topDivider together.
                    if (ageVal != null) {
                        provider.binding!!.searchContainer.visibility = View.VISIBLE
                        provider.binding!!.topDivider.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.searchContainer.visibility = View.GONE
                        provider.binding!!.topDivider.visibility = View.GONE
                    }
                    // The age string is shown as it arrives, without formatting.
                    val ageLabel = provider.binding!!.statusLayout as TextView
                    ageLabel.text = ageVal
                    // The blood type row shows listHeaderLayout and bottomDivider together.
                    if (bloodTypeVal != null) {
                        provider.binding!!.listHeaderLayout.visibility = View.VISIBLE
                        provider.binding!!.bottomDivider.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.listHeaderLayout.visibility = View.GONE
                        provider.binding!!.bottomDivider.visibility = View.GONE
                    }
                    // The label named heightLabel receives bloodTypeVal.
                    val heightLabel = provider.binding!!.placeholderView as TextView
                    heightLabel.text = bloodTypeVal
                    // bloodHeightVal holds the character's height; it controls optionsLayout and
                    // its text goes to logoView.
                    if (bloodHeightVal != null) {
                        provider.binding!!.optionsLayout.visibility = View.VISIBLE
                    } else {
                        provider.binding!!.optionsLayout.visibility = View.GONE
                    }
                    val weightLabel = provider.binding!!.logoView as TextView
                    weightLabel.text = bloodHeightVal

                    //Load Quotes Recycler View
                    if (t.quotes != null) {
                        //Get RecyclerView
                        val recyclerView =
                            provider.binding!!.adapterHolder as RecyclerView
                        // Set layout manager
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                provider.requireContext(),
                                RecyclerView.VERTICAL,
                                false
                            )
                        //Set adapter
                        recyclerView.adapter = MultiTypeAdapter(
                            provider.requireContext(), t.quotes ?: emptyList(),
                            ItemClickListener(provider, t, recyclerView, 1),
                            6
                        )
                    }


                    //Load Voice Actors Recycler View
                    if (t.voiceActors != null) {
                        //Get RecyclerView
                        val recyclerView = provider.binding!!.buttonIcon as RecyclerView
                        // Set layout manager
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                provider.requireContext(),
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        //Set adapter
                        recyclerView.adapter = MultiTypeAdapter(
                            provider.requireContext(),
                            t.voiceActors ?: emptyList(),
                            MultiEventListener(provider, 16),
                            7
                        )
                    }


                    // Show the empty label or the list, depending on the animeography
                    provider.binding!!.noAnimeographyText.visibility =
                        if (t.animeography.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // contentContainer is both toggled here and used as the animeography
                    // RecyclerView, so an empty list gets an adapter but stays hidden. A null list
                    // hides it and keeps any earlier adapter. Every details emission installs a
                    // new LinearLayoutManager and MultiTypeAdapter on each non-null list: quotes
                    // vertical with 6, and voice actors (7), animeography (4) and mangaography (5)
                    // horizontal.
                    provider.binding!!.contentContainer.visibility =
                        if (!t.animeography.isNullOrEmpty()) View.VISIBLE else View.GONE
                    //Load Animeography Recycler View
                    if (t.animeography != null) {
                        //Get RecyclerView
                        val recyclerView = provider.binding!!.contentContainer as RecyclerView
                        // Set layout manager
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                provider.requireContext(),
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        //Set adapter
                        recyclerView.adapter = MultiTypeAdapter(
                            provider.requireContext(),
                            t.animeography ?: emptyList(),
                            PostActionHandler(provider, 21),
                            4
                        )
                    }


                    // Show the empty label or the list, depending on the mangaography
                    provider.binding!!.noMangaographyText.visibility =
                        if (t.mangaography.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // progressView follows the same pattern for mangaography: shown only when the
                    // list has entries, and given a new adapter whenever the list is non-null.
                    provider.binding!!.progressView.visibility =
                        if (!t.mangaography.isNullOrEmpty()) View.VISIBLE else View.GONE
                    //Load Mangaography Recycler View
                    if (t.mangaography != null) {
                        //Get RecyclerView
                        val recyclerView = provider.binding!!.progressView as RecyclerView
                        // Set layout manager
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                provider.requireContext(),
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        //Set adapter
                        recyclerView.adapter = MultiTypeAdapter(
                            provider.requireContext(),
                            t.mangaography ?: emptyList(),
                            FragmentClickHandler(provider),
                            5
                        )
                    }

                    //Load abouts
                    val aboutContainers1 = AboutContainer(
                        provider.binding!!.subtitleText as TextView,
                        provider.binding!!.titleText as TextView,
                        provider.binding!!.headerLayout
                    )
                    // Each container groups the two text views and the parent layout of one about
                    // slot.
                    val aboutContainers2 = AboutContainer(
                        provider.binding!!.noteText as TextView,
                        provider.binding!!.countText as TextView,
                        provider.binding!!.filterLayout
                    )
                    val aboutContainers3 = AboutContainer(
                        provider.binding!!.timeText as TextView,
                        provider.binding!!.descriptionText as TextView,
                        provider.binding!!.sortLayout
                    )
                    val aboutContainers4 = AboutContainer(
                        provider.binding!!.titleBar as TextView,
                        provider.binding!!.dateText as TextView,
                        provider.binding!!.tabLayout
                    )
                    val aboutContainers5 = AboutContainer(
                        provider.binding!!.backButton as TextView,
                        provider.binding!!.subtitleBar as TextView,
                        provider.binding!!.emptyStateLayout
                    )
                    val aboutContainers6 = AboutContainer(
                        provider.binding!!.avatarLayout as TextView,
                        provider.binding!!.menuButton as TextView,
                        provider.binding!!.errorLayout
                    )
                    // The list order is the slot order: the about entry at index i is written into
                    // the container at the same index, so reordering this list reorders the
                    // sections on screen.
                    val listOfAboutContainers = mutableListOf(
                        aboutContainers1,
                        aboutContainers2,
                        aboutContainers3,
                        aboutContainers4,
                        aboutContainers5,
                        aboutContainers6
                    )
                    // Only filled when every about fits into one of the six containers
                    val listOfAbouts = t.abouts != null && t.abouts!!.size in 1..6
                    // Only 1 to 6 abouts fill containers. With 0 or with 7 or more none are
                    // touched, and 7 abouts do not fill the first six. With 2 abouts, containers 3
                    // to 6 keep whatever they showed before.
                    if (listOfAbouts) {
                        //Load about items
                        t.abouts!!.indices.forEach { index ->
                            //Load title
                            listOfAboutContainers[index].titleView.visibility =
                                if (t.abouts!![index].title != null && t.abouts!![index].title!!.isNotEmpty())
                                    // The title view is shown only for a non-empty title.
                                    View.VISIBLE
                                else
                                    View.GONE
                            // The text is set in every case, so a null title becomes the text
                            // "null:", but its view is hidden then.
                            listOfAboutContainers[index].titleView.text = "${t.abouts!![index].title}:"
                            //Load body
                            listOfAboutContainers[index].parentView.visibility =
                                if (t.abouts!![index].body != null && t.abouts!![index].body!!.isNotEmpty())
                                    // The body test hides parentView, the whole slot, so a title
                                    // with a null or empty body is hidden along with it.
                                    View.VISIBLE
                                else
                                    View.GONE
                            // The body text is assigned as it is, including null.
                            listOfAboutContainers[index].bodyView.text = t.abouts!![index].body
                        }
                    }
                }
            }

            // Applies a reaction result: true adds a love, false adds an unlove, and the reaction
            // stored before is then undone. Example: stored true with loved 10 and unloved 3, then
            // false gives unloved 4 and loved 9. Repeating true on a stored true adds and removes
            // one love, leaving the total unchanged.
            1 -> {
                val favorite = t as Boolean?
                var wasPreviouslyFavorite: Boolean? = null
                // The previous reaction must be read before the store is overwritten, otherwise
                // the undo step would cancel the new reaction.
                if (provider.characterDetails != null) {
                    if (provider.characterDetails!!.userLibrary != null) {
                        wasPreviouslyFavorite = provider.characterDetails!!.userLibrary!!.loved
                    }
                }
                // With a null userLibrary nothing is stored and nothing is undone later, but the
                // new count still rises if a character is present.
                if (provider.characterDetails?.userLibrary != null) {
                    provider.characterDetails!!.userLibrary!!.loved = favorite
                }
                if (favorite == true) {
                    // A null loved total is read as 0, so the first love gives 1.
                    if (provider.characterDetails?.character != null) {
                        provider.characterDetails!!.character.loved =
                            (provider.characterDetails?.character?.loved ?: 0) + 1
                    }
                    // The label is refreshed right after each increment, and the undo step below
                    // refreshes it again.
                    val count_love = provider.binding!!.emptyView as TextView
                    val formattedCount = provider.characterDetails?.character?.loved?.formatValue()
                    count_love.text = formattedCount

                } else if (favorite == false) {
                    // Same as the love path: a null unloved total is read as 0 before adding one.
                    if (provider.characterDetails?.character != null) {
                        provider.characterDetails!!.character.unloved =
                            (provider.characterDetails?.character?.unloved ?: 0) + 1
                    }
                    val count_unlove = provider.binding!!.buttonLabel as TextView
                    val formattedUnloveCount = provider.characterDetails?.character?.unloved?.formatValue()
                    count_unlove.text = formattedUnloveCount
                }
                // A stored true lowers loved and a stored false lowers unloved; a null total is
                // read as 0 here too.
                if (wasPreviouslyFavorite != null) {
                    if (wasPreviouslyFavorite == true) {
                        if (provider.characterDetails?.character != null) {
                            provider.characterDetails!!.character.loved =
                                (provider.characterDetails?.character?.loved ?: 0) - 1
                        }
                        // Shows the love total after the undo, again through formatValue.
                        val count_love = provider.binding!!.emptyView as TextView
                        val formattedUpdatedCount = provider.characterDetails?.character?.loved?.formatValue()
                        count_love.text = formattedUpdatedCount

                    } else if (wasPreviouslyFavorite == false) {
                        if (provider.characterDetails?.character != null) {
                            provider.characterDetails!!.character.unloved =
                                (provider.characterDetails?.character?.unloved ?: 0) - 1
                        }
                        // Shows the unlove total after the undo, again through formatValue.
                        val count_unlove = provider.binding!!.buttonLabel as TextView
                        val formattedDecreasedCount = provider.characterDetails?.character?.unloved?.formatValue()
                        count_unlove.text = formattedDecreasedCount

                    }
                }
            }

            2 -> {
                // Only the Error state acts: the icons go back to the stored reaction under the
                // same red-only-on-true and red-only-on-false rules as branch 0. Any other state
                // changes nothing.
                val state = t as ProgressState?
                if (state === ProgressState.Error) {
                    // Put the reaction icons back to the stored state
                    val activity: Activity? = provider.baseActivity
                    // Skipped when the fragment has no activity.
                    if (activity != null) {
                        // Unlike branch 0, these lookups have no null check, so both views must
                        // exist in the activity layout.
                        activity.findViewById<ImageView>(R.id.action_love).setImageResource(
                            if (provider.characterDetails?.userLibrary?.loved == true) R.drawable.ic_heart_red_24
                            else R.drawable.ic_baseline_heart_24
                        )
                        activity.findViewById<ImageView>(R.id.action_unlove).setImageResource(
                            if (provider.characterDetails?.userLibrary?.loved == false) R.drawable.ic_heart_broken_red_24
                            else R.drawable.ic_baseline_heart_broken_24
                        )
                    }
                }
            }

            else ->  {

                // Every type value not matched above reads the emission as a User and stores it on
                // the provider.
                val user = t as User?
                val prevUser = provider.user
                // The load runs whenever no user was stored before this emission, even when the
                // new value is also null. While a user is stored, later emissions only replace it.
                val isFirstUser = prevUser == null
                provider.user = user
                if (isFirstUser) {
                    // Null values fall back to 0 for the id and the page limit and to an empty
                    // query. The app_language_code resource is passed as the last argument.
                    provider.authViewModel.loadListViaViewModel(
                        provider.user?.mstaId ?: 0, provider.pageLimit ?: 0, provider.query ?: "",
                        provider.requireContext().getString(R.string.app_language_code)
                    )
                }
            }
        }
    }

    // Shortens large counts, e.g. 1500 becomes 1.5K
    private fun Int.formatValue(): String {
        // The pattern keeps at most one decimal and drops a trailing .0, so 1000 shows as 1K.
        val format = DecimalFormat("###.#")
        val value = toDouble()
        // Counts below 1000 are formatted directly, negative ones included, so -1 shows as -1.
        if (value < 1000.0) {
            return format.format(this)
        }
        // exp is the whole power of 1000 that fits: 2,500,000 gives a log ratio of about 2.13, so
        // exp is 2 and the scaled value is 2.5.
        val exp = (ln(value) / ln(1000.0)).toInt()
        // The suffix letter is taken at index exp - 1, so exp 1 gives K and 2,500,000 gives 2.5M.
        // Int.MAX_VALUE gives exp 3 and shows as 2.1G.
        return format.format(value / 1000.0.pow(exp)) + "KMGTPE"[exp - 1]
    }

}
