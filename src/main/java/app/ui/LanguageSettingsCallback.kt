/*
 * Handles language choices and user loads for the settings screen, choosing its job by kind. Kind
 * 0 stores the chosen app language and relabels it. Kind 1 sends a signed-in user's community
 * language to the profile view model or, when signed out, stores it locally and relabels it. Any
 * other kind takes a user, fills both language labels and builds the terms and privacy text with
 * bold tappable links. Each label shows Arabic only for the code "ar" and English for anything
 * else.
 */
package app.ui

import android.content.SharedPreferences
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.model.User
import app.ui.callbacks3.LinkClickableSpan
import app.util.BundleUtils
import app.viewmodel.ProfileViewModel
import com.calmenex.animeista.R

class LanguageSettingsCallback (private val fragment: AnimeListHolder, private val kind: Int): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-String argument makes this cast throw.
                val language = p1 as String
                with (fragment) {
                    // Put saved language
                    val key: String = getString(R.string.preference_app_language)
                    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    val editor = sharedPreferences.edit()
                    editor.putString(key, language)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a read right after sees the new value.
                    editor.apply()

                    (binding.appLanguageText as TextView).setText(when (language) {
                        "ar" -> R.string.language_ln_arabic
                        else -> R.string.language_ln_english
                    })
                }
            }

            1 -> {
                val language = p1 as String
                with (fragment) {
                    user?.let {
                        // An unchanged language sends no request. A changed one goes to the view
                        // model with -1 and a token taken from the password, else the Google id,
                        // else an empty string.
                        if (it.communityLanguage != language) {
                            (profileViewModel.value as ProfileViewModel).updateLanguage(
                                it.mstaId,
                                -1,
                                language,
                                it.password ?: it.googleUserId ?: ""
                            )
                        }
                    } ?:run {
                        // Not signed in
                        (binding.communityLanguageText as TextView).setText(when (language) {
                            "ar" -> R.string.language_ln_arabic
                            else -> R.string.language_ln_english
                        })

                        // Put saved language
                        val key: String = getString(R.string.preference_user_community_language)
                        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                        val editor = sharedPreferences.edit()
                        editor.putString(key, language)
                        editor.apply()
                    }
                    
                }
            }

            else -> {
                // Unlike the other kinds, a null argument is allowed here and means no user is
                // signed in.
                val value = p1 as User?
                with (fragment) {
                    // Stored before the labels are set, so the community label below reads the new
                    // user.
                    user = value

                    (binding.appLanguageText as TextView).setText(
                        when (BundleUtils.getString(PreferenceManager.getDefaultSharedPreferences(requireContext()),
                            getString(R.string.preference_app_language))) {
                            "ar" -> R.string.language_ln_arabic
                            else -> R.string.language_ln_english
                        }
                    )


                    // A signed-in user's own community language wins over the saved preference,
                    // which is read only when user is null.
                    user?.let {
                        (binding.communityLanguageText as TextView).setText(when (it.communityLanguage) {
                            "ar" -> R.string.language_ln_arabic
                            else -> R.string.language_ln_english
                        })
                    }?:run {
                        (binding.communityLanguageText as TextView).setText(
                            when (BundleUtils.getString(PreferenceManager.getDefaultSharedPreferences(requireContext()),
                                getString(R.string.preference_user_community_language))) {
                                "ar" -> R.string.language_ln_arabic
                                else -> R.string.language_ln_english
                            }
                        )
                    }

                    val policyUrlTxt = SpannableStringBuilder()

                    policyUrlTxt.append("${resources.getString(R.string.by_continuing)} ${resources.getString(R.string.you_agree_to_our)} ")
                    // The offsets taken before and after each append bracket just that title; for
                    // example, a 30-character prefix and a 16-character title give a span from 30
                    // to 46.
                    val startIndex1 = policyUrlTxt.length
                    policyUrlTxt.append("${resources.getString(R.string.terms_of_service)}")
                    val endIndex1 = policyUrlTxt.length
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended next from joining the bold
                    // and link spans.
                    policyUrlTxt.setSpan(StyleSpan(android.graphics.Typeface.BOLD), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    policyUrlTxt.setSpan(LinkClickableSpan(1, this, "https://site.example/terms-of-service"), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    policyUrlTxt.append(" ${resources.getString(R.string.and)} ")
                    val startIndex2 = policyUrlTxt.length
                    policyUrlTxt.append("${resources.getString(R.string.privacy_policy)}")
                    val endIndex2 = policyUrlTxt.length
                    policyUrlTxt.setSpan(StyleSpan(android.graphics.Typeface.BOLD), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    policyUrlTxt.setSpan(LinkClickableSpan(1, this, "https://site.example/privacy-policy"), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // After the closing period, the view gets LinkMovementMethod so the clickable
                    // spans receive taps, and the text is set as SPANNABLE.
                    policyUrlTxt.append('.')
                    (binding.policyText as TextView).movementMethod = LinkMovementMethod.getInstance()
                    (binding.policyText as TextView).setText(policyUrlTxt, TextView.BufferType.SPANNABLE)
                }
            }
        }
        // Every kind returns Unit, so callers get no result.
        return Unit
    }
}
