package com.calmenex.animeista.ui.fragments

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.adapters.GenresChipsListAdapter

/**
 * Opens the by-genre list for a tapped genre chip, animating the chip into the new screen.
 */
class GenreChipClickListener(
    private val recyclerView: RecyclerView,
    private val activity: FragmentActivity,
    private val fragment: MangaDetailsFragment
) : GenresChipsListAdapter.OnItemInteractionListener {

    override fun onItemClick(v: View, position: Int, item: Genre) {

        val i = Intent(recyclerView.context, LoadByGenreActivity::class.java)
        i.putExtras(Bundle().apply {
            // The receiver reads these keys; load type 2 is passed as given.
            putInt("load_type", 2)
            putInt("genre_id", item.mstaId)
            putString("genre_title", item.name)
        })

        // The chip's own transition name pairs it with the shared element in the opened screen.
        val pairs = arrayOf(
            Pair(v, v.transitionName)
        )

        val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(
            fragment.requireActivity(), *pairs
        )

        // Started from the activity, while the transition options come from the fragment's host.
        activity.startActivity(i, activityOptionsCompat.toBundle())
    }

}
