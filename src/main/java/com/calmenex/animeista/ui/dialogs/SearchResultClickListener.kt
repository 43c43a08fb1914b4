/*
 * Handles taps in the post dialog's quick-find suggestion list, and the dialog's searchPickType
 * decides the result. In type 1, the partly typed tag (dialog.tagBody) is cut from the end of the
 * body text and a marker for the picked item takes its place; the caret then moves to the end and
 * the suggestion panel is hidden. In type 2, anime, manga and character picks fill the current
 * poll choice instead. Each handler ends with dialog.tagsCheckup().
 */
package com.calmenex.animeista.ui.dialogs

import android.view.View
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Hashtag
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.ui.adapters.QuickFindListAdapter

class SearchResultClickListener(
    private val dialog: CreatePostDialog
) : QuickFindListAdapter.OnItemInteractListener {
    override fun onHashtagItemClick(position: Int, item: Hashtag, type: Int) {
        // Hashtags are inserted only in type 1; any other pick type does nothing but the final
        // tagsCheckup.
        if (dialog.searchPickType == 1) {
            dialog.binding.postBodyEditText.apply {
                // Drops the last tagBody.length characters, so the partial tag must sit at the
                // end. Example: "hello #an" (9 chars) with tagBody "#an" (3 chars) gives
                // subSequence(0, 6), "hello ". A tagBody longer than the text makes subSequence
                // throw IndexOutOfBoundsException.
                setText(
                    text?.subSequence(0, length() - dialog.tagBody.length)?.toString()
                )
                append(item.hashtag + " ")
                // Puts the caret after the inserted text, so typing continues past the new tag.
                setSelection(length())
            }
            dialog.binding.postSuggestionsParent.visibility = View.GONE
        }
        // Runs whether or not anything was inserted, so the dialog rechecks the body's tags after
        // every tap.
        dialog.tagsCheckup()
    }

    override fun onUserItemClick(position: Int, item: User, type: Int) {
        if (dialog.searchPickType == 1) {
            dialog.binding.postBodyEditText.apply {
                setText(
                    text?.subSequence(0, length() - dialog.tagBody.length)?.toString()
                )
                // A user is inserted as "@", the username and a trailing space, e.g. "@kai ".
                append("@${item.username}" + " ")
                setSelection(length())
            }
            dialog.binding.postSuggestionsParent.visibility = View.GONE
        }
        dialog.tagsCheckup()
    }

    override fun onAnimeItemClick(position: Int, item: Anime, type: Int) {
        // Only pick types 1 and 2 do anything; any other value goes straight to tagsCheckup.
        when (dialog.searchPickType) {
            1 -> {
                dialog.binding.postBodyEditText.apply {
                    setText(
                        text?.subSequence(0, length() - dialog.tagBody.length)?.toString()
                    )
                    // The title-language preference falls back to "en" when it is unset.
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                    val appLang =
                        sharedPref.getString(context.getString(R.string.preference_app_titles_language), "en")
                    // The English title is used only when the preference is "en" and titleEn is
                    // non-empty. Example: preference "en" with an empty titleEn appends ">(" +
                    // title + ") ".
                    if (appLang == "en" && !item.titleEn.isNullOrEmpty()) {
                        append(">(${item.titleEn}) ")
                    } else {
                        append(">(${item.title}) ")
                    }

                    setSelection(length())
                }
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
            2 -> {
                // Fills dialog.pollChoice with the title, or "" when title is null, plus the
                // image; the body text is left as it is.
                dialog.handlePollChoiceSelectResult(
                    dialog.pollChoice,
                    item.title ?: "",
                    item.image
                )
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
        }
        dialog.tagsCheckup()
    }

    override fun onMangaItemClick(position: Int, item: Manga, type: Int) {
        when (dialog.searchPickType) {
            1 -> {
                dialog.binding.postBodyEditText.apply {
                    setText(
                        text?.subSequence(0, length() - dialog.tagBody.length)?.toString()
                    )
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                    val appLang =
                        sharedPref.getString(context.getString(R.string.preference_app_titles_language), "en")
                    if (appLang == "en" && !item.titleEn.isNullOrEmpty()) {
                        // Manga get the "<(" prefix, not the anime ">(", so the two kinds look
                        // different in the body.
                        append("<(${item.titleEn}) ")
                    } else {
                        append("<(${item.title}) ")
                    }
                    setSelection(length())
                }
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
            2 -> {
                dialog.handlePollChoiceSelectResult(
                    dialog.pollChoice,
                    item.title ?: "",
                    item.image
                )
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
        }
        dialog.tagsCheckup()
    }

    override fun onCharacterItemClick(position: Int, item: Character, type: Int) {
        when (dialog.searchPickType) {
            1 -> {
                dialog.binding.postBodyEditText.apply {
                    setText(
                        text?.subSequence(0, length() - dialog.tagBody.length)?.toString()
                    )
                    // Characters are marked with "^(" and always use name, with no language
                    // preference lookup.
                    append("^(${item.name}) ")
                    setSelection(length())
                }
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
            2 -> {
                // For characters, photo rather than image is passed as the poll choice picture.
                dialog.handlePollChoiceSelectResult(
                    dialog.pollChoice,
                    item.name,
                    item.photo
                )
                dialog.binding.postSuggestionsParent.visibility = View.GONE
            }
        }
        dialog.tagsCheckup()
    }

}
