/*
 * Handles a click on a related-character row by opening a details screen. Mode 0 opens
 * CharacterDetailsActivity for the item's character, and any other mode opens
 * PersonDetailsActivity for the item's voice actor. Both paths first call handler.handleClick()
 * and then start the activity with extras read from the item. owner.listener must be a
 * PostActionHandler and target must be a CharactersRelatedFragment, or the casts throw
 * ClassCastException before anything is launched.
 */
package app.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.model.CharactersRelated
import app.staff.PostActionHandler
import app.ui.callbacks3.CharactersRelatedFragment
import bundles.BundleUtils
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.google.android.gms.internal.ads.wh_2

class DetailsClickListener(
    val owner: MultiViewAdapter3,
    val handler: RelativeLayoutHolderB,
    val item: CharactersRelated,
    val binding: wh_2,
    val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only mode 0 is treated specially, so every other value, including negatives, takes the
        // voice-actor path.
        when (mode) {
            0 -> {
                (owner.listener as PostActionHandler).run {
                    // The holder is notified before the new screen starts, so its click handling
                    // runs even if the launch below throws.
                    handler.handleClick()
                    (target as CharactersRelatedFragment).run {
                        val context = requireContext()
                        requireActivity()
                        // The activity is started from the fragment's context. It receives the
                        // character id as a string under "character_id", along with "name" and
                        // "photo".
                        context.startActivity(Intent(context, CharacterDetailsActivity::class.java).also {
                            it.putExtras(Bundle().apply {
                                item.run {
                                    putString("character_id", character.id().toString())
                                    putString("name", character.name())
                                    putString("photo", character.photo())
                                }
                            })
                        })
                    }
                }
            }
            else -> {
                (owner.listener as PostActionHandler).run {
                    handler.handleClick()
                    binding.a.run {
                        (target as CharactersRelatedFragment).run {
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached, so no intent is built in that case.
                            requireActivity().also {  activity ->
                                activity.startActivity(Intent(activity, PersonDetailsActivity::class.java).also {
                                    it.putExtras(Bundle().apply {
                                        item.run {
                                            // The voice actor's id and name go to
                                            // BundleUtils.putIdAndName together with this bundle
                                            // and the keys "person_id" and "name". The photo is
                                            // added directly below.
                                            BundleUtils.putIdAndName(
                                                voiceActor.id(),
                                                this@apply,
                                                "person_id",
                                                "name",
                                                voiceActor.name()
                                            )
                                            putString("photo", voiceActor.photo())
                                        }
                                    })
                                })
                            }
                        }
                    }
                }
            }
        }
    }

}
