/*
 * Switches the related-titles list to one relation type when a tab is tapped. It marks the tab as
 * selected, rebuilds a list from the anime and manga relations whose relationType equals the tab's
 * type, and passes that list to the relations adapter. The list lives in a Ref.ObjectRef, so the
 * code that created it sees each replacement. The secondary constructors take the relations
 * RecyclerView from either the anime or the manga details binding.
 */
package com.calmenex.animeista.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Related
import com.calmenex.animeista.databinding.FragmentAnimeDetailsBinding
import com.calmenex.animeista.databinding.FragmentMangaDetailsBinding
import com.calmenex.animeista.ui.adapters.RelatedAnimeListAdapter
import com.calmenex.animeista.ui.adapters.RelatedType
import com.calmenex.animeista.ui.adapters.RelatedTypesHorizontalTabsListAdapter
import kotlin.jvm.internal.Ref

class RelatedTabClickListener(
    private val view: RecyclerView,
    private val listOfInitRelateds: Ref.ObjectRef<ArrayList<Related>>,
    private val animeList: List<Related>?,
    private val mangaList: List<Related>?,
    private val relationsRecyclerView: RecyclerView
) : RelatedTypesHorizontalTabsListAdapter.OnItemInteractionListener {

    constructor(view: RecyclerView, listOfInitRelateds: Ref.ObjectRef<ArrayList<Related>>, animeList: List<Related>?, mangaList: List<Related>?, binding: FragmentAnimeDetailsBinding) :
        this(view, listOfInitRelateds, animeList, mangaList, binding.relationsRecyclerView)

    // The manga details twin fills the same kind of list.
    constructor(recyclerView: RecyclerView, listOfInitRelateds: Ref.ObjectRef<ArrayList<Related>>, animeList: MutableList<Related>?, mangaList: MutableList<Related>?, binding: FragmentMangaDetailsBinding) :
        this(recyclerView, listOfInitRelateds, animeList as List<Related>?, mangaList as List<Related>?, binding.relationsRecyclerView)

    override fun onItemClick(position: Int, item: RelatedType) {
        // The tab RecyclerView must already hold a RelatedTypesHorizontalTabsListAdapter, or this
        // cast throws.
        val adapterTab = view.adapter as RelatedTypesHorizontalTabsListAdapter
        adapterTab.selectItem(position, item)
        // A new list replaces the old one instead of clearing it, so anything still holding the
        // previous list keeps its old items.
        listOfInitRelateds.element = ArrayList()
        // Anime relations are added first; a null list adds nothing, and each match is copied into
        // a new Related with the same eight fields. For example, anime entries of types A, B, A
        // under tab A add two copies in that order.
        animeList?.filter { it.relationType == item.type }?.forEach {
            listOfInitRelateds.element.add(
                Related(
                    it.mstaId,
                    it.title,
                    it.titleEn,
                    it.info1,
                    it.type,
                    it.image,
                    it.relationType,
                    it.relatedType
                )
            )
        }
        // Manga matches are appended after the anime ones, so the list shows all anime before all
        // manga; if neither list has a match, the adapter gets an empty list.
        mangaList?.filter { it.relationType == item.type }?.forEach {
            listOfInitRelateds.element.add(
                Related(
                    it.mstaId,
                    it.title,
                    it.titleEn,
                    it.info1,
                    it.type,
                    it.image,
                    it.relationType,
                    it.relatedType
                )
            )
        }
        // The relations RecyclerView must hold a RelatedAnimeListAdapter for this cast to succeed.
        val adapterRelatedRecyclerView =
            relationsRecyclerView.adapter as RelatedAnimeListAdapter
        // The adapter receives the same list object that the ref now holds.
        adapterRelatedRecyclerView.updateItemsList(listOfInitRelateds.element)
    }

}
