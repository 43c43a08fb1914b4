/*
 * Clickable span that, on tap, opens the details screen for title, chosen by mode: 1 for anime, 2
 * for manga and 4 for a character. Any other mode does nothing. The span draws as non-underlined
 * hashtag_blue text. kind picks a branch in both methods, but every branch behaves identically, so
 * only mode changes what happens.
 */
package app.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.AppHelpers
import com.calmenex.animeista.R

class ActionSpan(val context: Context, val title: String, val mode: Int, val kind: Int) : ClickableSpan() {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // This when has no else, so modes such as 0 or 3 leave the tap unhandled. The
                // second argument is always null, anime and manga pass 96, and characters pass 32.
                when (mode) {
                    1 -> {
                        AppHelpers.openAnimeDetailsWithDefaults(context, null, title, 96)
                    }
                    2 -> {
                        AppHelpers.openMangaDetailsWithDefaults(context, null, title, 96)
                    }

                    4 -> {
                        AppHelpers.openCharacterDetails(context, null, title, 32)
                    }
                }
            }
            1 -> {
                when (mode) {
                    1 -> {
                        AppHelpers.openAnimeDetailsWithDefaults(context, null, title, 96)
                    }
                    2 -> {
                        AppHelpers.openMangaDetailsWithDefaults(context, null, title, 96)
                    }

                    4 -> {
                        AppHelpers.openCharacterDetails(context, null, title, 32)
                    }
                }
            }
            else -> {
                when (mode) {
                    1 -> {
                        AppHelpers.openAnimeDetailsWithDefaults(context, null, title, 96)
                    }
                    2 -> {
                        AppHelpers.openMangaDetailsWithDefaults(context, null, title, 96)
                    }

                    4 -> {
                        AppHelpers.openCharacterDetails(context, null, title, 32)
                    }
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // super runs first, so the two settings after it replace the default link
                // underline and colour. The colour resource is read again on every draw.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor( R.color.hashtag_blue)
            }
            1 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor( R.color.hashtag_blue)
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
        }
    }
}
