/*
 * Opens LoadByMagazineActivity for a tapped serialization, passing its id and name as the
 * magazine_id and magazine_title extras. The recycler view supplies only the context, and the
 * fragment supplies the activity for the transition and starts the intent.
 */
package com.calmenex.animeista.ui.fragments

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Serialization
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.adapters.SerializationHyperNamesListAdapter

class SerializationClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: MangaDetailsFragment
) : SerializationHyperNamesListAdapter.OnItemInteractionListener {

    override fun onItemClick(v: View, position: Int, item: Serialization) {

        val intent = Intent(recyclerView.context, LoadByMagazineActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("magazine_id", item.mstaId)
            putString("magazine_title", item.name)
        })

        val pairs = arrayOf(
            Pair(v, v.transitionName)
        )

        // The tapped view becomes the shared element under its transitionName, so the target
        // screen needs a view with the same transition name for it to animate.
        val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(
            fragment.requireActivity(), *pairs
        )

        fragment.startActivity(intent, activityOptionsCompat.toBundle())

    }
}
