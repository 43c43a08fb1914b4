/*
 * Opens LoadByGenreActivity when a genre chip is tapped, passing the load type, genre id and genre
 * name as extras and animating the tapped chip as a shared element. The secondary constructors fix
 * the load type by which details fragment builds the listener: 1 for anime, 2 for manga.
 */
package com.calmenex.animeista.ui.fragments

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.adapters.GenresChipsListAdapter

class GenreChipClickListener(
    private val view: RecyclerView,
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val loadType: Int
) : GenresChipsListAdapter.OnItemInteractionListener {

    /**
     * Anime details build this listener with load type 1.
     */
    constructor(view: RecyclerView, activity: FragmentActivity, fragment: AnimeDetailsFragment) : this(view, activity, fragment, 1)

    // The manga details twin: load type 2 is passed as given.
    constructor(recyclerView: RecyclerView, activity: FragmentActivity, fragment: MangaDetailsFragment) : this(recyclerView, activity, fragment, 2)

    override fun onItemClick(v: View, position: Int, item: Genre) {
        // The intent takes its context from the chip list, while the activity field is what starts
        // the new screen.
        val intent = Intent(view.context, LoadByGenreActivity::class.java)
        val extras = Bundle()
        extras.putInt("load_type", loadType)
        extras.putInt("genre_id", item.mstaId)
        extras.putString("genre_title", item.name)
        intent.putExtras(extras)
        // The tapped chip is paired with its own transitionName, so the opened screen needs a view
        // with that same name for the animation to match.
        val sharedElement = Pair<View, String>(v, v.transitionName)
        // The transition is built from the fragment's host activity; requireActivity throws if the
        // fragment was detached before the tap.
        val ao =
            ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), sharedElement)
        activity.startActivity(intent, ao.toBundle())
    }

}
