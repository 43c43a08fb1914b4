/*
 * Reacts to LiveData emissions for the company details screen, with one instance per observed
 * stream and the constructor index choosing how the untyped value is cast and applied. Index 0
 * switches between loading shimmers, content and the error panel, 1 and 2 keep the favorite count
 * and heart icon in step with a favorite toggle, 3 stores the user and asks the activity to load
 * details, and 4 and 5 show toasts. Any other index fills the screen from a CompanyDetails. The
 * observer keeps no state of its own; it writes into the activity's binding, aboutState and
 * companyId, which other branches then read.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import app.analytics.AppHelpers
import app.ui.callbacks3.AboutUi
import app.model.CompanyDetails
import app.model.User
import java.text.DecimalFormat
import com.calmenex.animeista.data.network.NetworkResultStatus

class CompanyDetailsActivityObserver(
    private val activity: CompanyDetailsActivity,
    private val index: Int
) :
    Observer<Any?> {
    /**
     * Read through the activity on each access, so it reflects whatever binding the activity holds
     * at that moment.
     */
    private val binding get() = activity.binding

    /**
     * Each branch casts t to the type it expects, so a value of another type throws
     * ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (index) {
            // Loading and Success each show one group and hide the rest, while a null status or
            // any other value falls through to the error layout.
            0 -> when (t as NetworkResultStatus?) {
                NetworkResultStatus.Loading -> {
                    binding.headerContent.visibility = View.GONE
                    binding.aboutsContent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.headerProgressShimmer.visibility = View.VISIBLE
                    binding.footerProgressShimmer.visibility = View.VISIBLE
                }

                NetworkResultStatus.Success -> {
                    binding.headerContent.visibility = View.VISIBLE
                    binding.aboutsContent.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.headerProgressShimmer.visibility = View.GONE
                    binding.footerProgressShimmer.visibility = View.GONE
                }

                else -> {
                    binding.headerContent.visibility = View.GONE
                    binding.aboutsContent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.headerProgressShimmer.visibility = View.GONE
                    binding.footerProgressShimmer.visibility = View.GONE
                }
            }

            1 -> {
                // The new flag is stored on the cached details first, so a later error in branch 2
                // can restore the icon from it.
                val condition = t as Boolean?
                activity.aboutState?.userLibrary?.isFavorite = condition
                // Only true increments, and false or null both decrement. The count changes only
                // when the shown text parses as an integer, so abbreviated text such as 1.2K stays
                // as it is.
                if (condition == true) {
                    (binding.memberFavoritesBody.text.toString().toIntOrNull()?.plus(1))?.toString()?.also {
                        binding.memberFavoritesBody.text = it
                    }
                } else {
                    (binding.memberFavoritesBody.text.toString().toIntOrNull()?.minus(1))?.toString()?.also {
                        binding.memberFavoritesBody.text = it
                    }
                }
            }

            // On a failed favorite request the heart is redrawn from the stored isFavorite flag.
            // Other statuses leave the icon untouched.
            2 -> if ((t as NetworkResultStatus?) == NetworkResultStatus.Error) binding.actionAddFavorite.setImageResource(
                if (activity.aboutState?.userLibrary?.isFavorite == true) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24
            )


            3 -> {
                // The user is stored before loadCompanyDetails is called, so it is already set
                // when that call runs.
                activity.user = t as User?
                activity.loadCompanyDetails()
            }

            4 -> Toast.makeText(activity, t as String?, Toast.LENGTH_LONG).show()
            5 -> Toast.makeText(activity, t as String?, Toast.LENGTH_LONG).show()
            else -> {
                // aboutState is replaced even with null, before the early return, so branches 1
                // and 2 then find no user library.
                val data = t as CompanyDetails?
                activity.aboutState = data

                if (data == null) return


                data.run {
                    company.run {
                        activity.companyId = id.toString()
                        binding.run {
                            name.text = company.name
                            val uri = company.logo
                            // A null or empty logo value loads the fixed placeholder image. Any
                            // other value is put into the logo path with a .png suffix.
                            if (uri.isNullOrEmpty()) logo.load(
                                "https://media.example/cdn/res/assets/no-company-logo.png"
                            )
                            else logo.load("https://media.example/cdn/res/companies/logos/$uri.png")

                            heading.text =
                                "${company.name} ${activity.resources.getString(R.string.type_anime)}"
                            val date = company.established
                            // The established row is hidden when no date is given, and its text is
                            // set only when there is one.
                            establishedParent.visibility = if (date == null) View.GONE else View.VISIBLE
                            if (date != null) established.text =
                                AppHelpers.formatRelativeDay(activity, date)
                            // Only visibility is set here, and any non-null URL, even an empty
                            // one, shows the button.
                            actionOfficialWebsite.visibility = if (websiteUrl == null) View.GONE else View.VISIBLE

                            // Abbreviate large counts, e.g. 1.2K
                            memberFavoritesBody.text = favorites?.let { count ->
                                val format = DecimalFormat("###.#")
                                val value = count.toDouble()
                                // Below 1000 the count is printed as it is, and a null favorites
                                // value leaves the text null. Otherwise exp counts the thousands
                                // groups. For 2,500,000, log(2,500,000)/log(1000) is about 2.13,
                                // so exp is 2. The value divided by 1000^2 is 2.5, and index exp -
                                // 1 = 1 picks M, giving 2.5M.
                                if (value < 1000.0) format.format(count)
                                else {
                                    val exp = (Math.log(value) / Math.log(1000.0)).toInt()
                                    format.format(value / Math.pow(1000.0, exp.toDouble())) + "KMGTPE"[exp - 1]
                                }
                            }

                            actionAddFavorite.setImageResource(if (userLibrary?.isFavorite == true) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24)

                            // When names is null, the locale row keeps its previous visibility and
                            // text.
                            names?.let { list ->
                                val mes = list.find { name1 -> name1.languageCode == activity.getString(R.string.app_language_code) }
                                // A localized name is shown only when an entry matches the app's
                                // language code and that code is not en.
                                val translated = mes != null && mes.languageCode != "en"
                                if (translated) localeNameBody.text = mes?.name
                                localeNameParent.visibility =
                                    if (translated) View.VISIBLE else View.GONE
                            }

                            // The whole about section hides when the list is null or empty.
                            aboutsParent.visibility = if (abouts.isNullOrEmpty()) View.GONE else View.VISIBLE
                            abouts?.let { abouts ->
                                abouts.filter { it.body?.length ?: 0 <= 25 }.also { info ->
                                    val view = listOf(
                                        AboutUi(
                                            titleView = shortAbout1Title,
                                            bodyView = shortAbout1Body,
                                            parentView = shortAbout1Parent
                                        ),
                                        AboutUi(
                                            titleView = shortAbout2Title,
                                            bodyView = shortAbout2Body,
                                            parentView = shortAbout2Parent
                                        ),
                                        AboutUi(
                                            titleView = shortAbout3Title,
                                            bodyView = shortAbout3Body,
                                            parentView = shortAbout3Parent
                                        ),
                                    )
                                    // Abouts whose body is at most 25 characters, with a null body
                                    // counted as 0, go to the three short slots. A group with zero
                                    // or more than three entries fills none of them.
                                    if (info.size in 1..3) {
                                        info.indices.forEach { index ->
                                            view[index].titleView.visibility =
                                                if (info[index].title.isNullOrEmpty()) View.GONE else View.VISIBLE
                                            // Short titles get a trailing colon.
                                            view[index].titleView.text =
                                                "${info[index].title}:"
                                            // Slot visibility follows the body, so a slot with a
                                            // title but an empty body is hidden.
                                            view[index].parentView.visibility =
                                                if (info[index].body.isNullOrEmpty()) View.GONE else View.VISIBLE
                                            view[index].bodyView.text = info[index].body
                                        }
                                    }
                                }
                                // Bodies longer than 25 characters go to the three long slots
                                // under the same 1..3 rule. Unlike the short slots, their titles
                                // carry no colon.
                                abouts.filter { it.body?.length ?: 0 > 25 }.also { data ->
                                    val view = listOf(AboutUi(
                                        titleView = about1Title,
                                        bodyView = about1Body,
                                        parentView = about1Parent
                                    ),
                                        AboutUi(
                                            titleView = about2Title,
                                            bodyView = about2Body,
                                            parentView = about2Parent
                                        ),
                                        AboutUi(
                                            titleView = about3Title,
                                            bodyView = about3Body,
                                            parentView = about3Parent
                                        )
                                    )
                                    if (data.size in 1..3) {
                                        data.indices.forEach { index ->
                                            view[index].titleView.visibility =
                                                if (data[index].title.isNullOrEmpty()) View.GONE else View.VISIBLE
                                            view[index].titleView.text = data[index].title
                                            view[index].parentView.visibility =
                                                if (data[index].body.isNullOrEmpty()) View.GONE else View.VISIBLE
                                            view[index].bodyView.text = data[index].body
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
