/*
 * Handles clicks on a character quote row, choosing the work by action. 0 opens the character's
 * details, 1 and 2 send a reaction and toggle it on the row, 3 copies the quote to the clipboard,
 * and any other value opens a share chooser. Every branch reaches the hosting
 * CharactersQuotesFragment through owner.listener, which must be a MultiEventListener whose target
 * is that fragment, or a cast throws ClassCastException.
 */
package app.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.AppHelpers
import app.dialog.AlertDialogs
import app.model.CharacterQuote
import app.ui.callbacks2.MultiEventListener
import app.viewmodel.AuthViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment

class QuoteActionListener(

    val owner: MultiViewAdapter3,
    val positionProvider: ConstraintHolderWh,
    val quote: CharacterQuote,
    val action: Int

) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            0 -> {

                // This is a bare cast statement: it throws when listener is another type, and
                // otherwise smart-casts it so target can be read below.
                owner.listener as MultiEventListener

                positionProvider.b()
                AppHelpers.openCharacterDetails((owner.listener.target as CharactersQuotesFragment).Q(), quote.characterId, null, 48)

            }

            1 -> {

                owner.listener as MultiEventListener

                val position = positionProvider.b()
                val fragment = owner.listener.target as CharactersQuotesFragment

                // Signed-out users get a sign-in dialog instead, with no request sent and no
                // change to the row.
                if (fragment.currentUser != null) {

                    with(fragment.authViewModel.value as AuthViewModel) {

                        // A null mstaId is sent as 0, and the third argument is the reaction value
                        // this branch stands for.
                        requestRegister(fragment.currentUser?.mstaId ?: 0, quote.quoteId, 1, fragment.n(R.string.app_language_code))

                        fragment.adapter?.let {

                            // This is a toggle: a quote with reaction 2 or 0 is set to 1, and one
                            // with 1 is set to 0. The old value comes from the captured quote, but
                            // the new one is written to the adapter item at the value of
                            // positionProvider.b(), and only if that item is a CharacterQuote.
                            val reaction = if (quote.userReaction != 1) 1 else 0
                            (it.r(position) as? CharacterQuote)?.userReaction = reaction
                            it.d(position)

                        }
                    }

                } else {

                    AlertDialogs.showSignInDialog(fragment.Q(), fragment.P())

                }

            }

            2 -> {

                owner.listener as MultiEventListener

                val position = positionProvider.b()
                val fragment = owner.listener.target as CharactersQuotesFragment

                if (fragment.currentUser != null) {

                    with(fragment.authViewModel.value as AuthViewModel) {

                        requestRegister(fragment.currentUser?.mstaId ?: 0, quote.quoteId, 2, fragment.n(R.string.app_language_code))

                        fragment.adapter?.let {

                            // This works like the branch above with 2: a reaction of 0 or 1
                            // becomes 2, and 2 becomes 0.
                            val reaction = if (quote.userReaction != 2) 2 else 0
                            (it.r(position) as? CharacterQuote)?.userReaction = reaction
                            it.d(position)

                        }
                    }

                } else {

                    AlertDialogs.showSignInDialog(fragment.Q(), fragment.P())

                }

            }

            3 -> {

                owner.listener as MultiEventListener

                positionProvider.b()
                val cm = (owner.listener.target as CharactersQuotesFragment).Q().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val label = (owner.listener.target as CharactersQuotesFragment).m().getString(R.string.quote)

                // The copied text is the quote in double quotes, a period, a space and the
                // character name. For quote Hi by A it reads "Hi". A
                val clip: ClipData = ClipData.newPlainText(label, "\"" + quote.quote + "\". " + quote.characterName)
                cm.setPrimaryClip(clip)

            }

            else -> {

                owner.listener as MultiEventListener

                positionProvider.b()

                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, (owner.listener.target as CharactersQuotesFragment).n(R.string.quote) + "\n")
                // The shared text uses the copy format followed by a newline and the store link,
                // and the subject ends with a newline.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\"" + quote.quote + "\". " + quote.characterName + "\n" + "https://play.google.com/store/apps/details?id=com.example.app")
                (owner.listener.target as CharactersQuotesFragment).U(Intent.createChooser(shareIntent, (owner.listener.target as CharactersQuotesFragment).n(R.string.share_via)), null)

            }
        }
    }
}
